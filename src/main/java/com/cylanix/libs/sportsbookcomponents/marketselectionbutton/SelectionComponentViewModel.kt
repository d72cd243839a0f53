/*
 * Renders a tappable selection button as a custom ConstraintLayout that shows a price, a handicap
 * or sub text, a lock icon, a loading indicator and a briefly animated odds-change icon. In the
 * default mode, setMarket pushes the price straight from the Market. With native pricing on,
 * setMarket reads a cached price from PricingUsecase.shared, and while the view is attached it
 * subscribes to updates keyed by market and selection id, each of which runs through
 * updatePriceFromStateFlow. All paths write the shared fields displayPrice, handicap, subText,
 * hasPadlock and currentViewStateInfo, which updateButtonStateAndViewsVisibility turns into
 * enabled, clickable and selected state plus view visibility. setUseNativePricing has to be called
 * before setMarket, because setMarket picks its branch from that flag.
 */
package com.cylanix.libs.sportsbookcomponents.marketselectionbutton

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.loadingindicator.DotLoadingIndicator
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PriceChangedInfo
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingUsecase
import com.cylanix.libs.sportsbookcomponents.pricingfetching.ViewStateInfo
import com.cylanix.libs.sportsbookcomponents.pricingfetching.createKey
import com.cylanix.libs.sportsbookcomponents.pricingfetching.formatOddsMovementToOddsChangeState
import com.cylanix.libs.sportsbookcomponents.sharable.HandicapVariant
import com.cylanix.libs.sportsbookcomponents.sharable.Market
import com.cylanix.libs.sportsbookcomponents.sharable.OddsChangeState
import com.cylanix.libs.sportsbookcomponents.sharable.PriceUpdate
import com.cylanix.libs.sportsbookcomponents.theming.ThemedIconView
import com.cylanix.libs.sportsbookcomponents.theming.ThemedTextView
import com.cylanix.libs.sportsbookcomponents.theming.ThemedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class SelectionComponentViewModel
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Fade-in and fade-out each take 200 ms and start together. The fade-out waits 5000 ms first,
    // so the icon appears within 200 ms and is gone at about 5200 ms.
    private val FADE_ANIMATION_DURATION = 200L
    private val FADE_OUT_DELAY = 5000L
    private val DEFAULT_BORDER_SIZE_DP = 1.5F

    // Kept only so that setMarket can skip work when it gets an equal non-null market.
    private var currentMarket: Market? = null
    private var animationSet: AnimatorSet? = null
    // Stored separately because the view is only drawn selected while it is also interactable.
    private var isHighlighted = false
    // Trimmed ids. If either is blank, isButtonInteractable returns false and taps are ignored.
    private var currentMarketId: String = ""
    private var handicap: String = ""
    private var subText: String = ""
    private var displayPrice: String = ""
    private var currentSelectionId: String = ""
    private var currentHandicapVariant: HandicapVariant = HandicapVariant.NONE
    private var hasPadlock: Boolean = false
    // Stays null until updatePriceUpdate first runs, so the very first price never animates an
    // odds change.
    private var previousPrice: String? = null
    // Its isEnabled and isLocked flags feed updateButtonStateAndViewsVisibility. setHasPadlock and
    // updatePriceUpdate adjust them, and each pricing emission replaces the whole value.
    private var currentViewStateInfo: ViewStateInfo =
        ViewStateInfo(
            false,
            "",
            false,
            true,
            false
        )
    private var useNativePricing: Boolean = false
    // Built by createKey from the two ids. While it is blank, no subscription is made on attach.
    private var pricingKey: String = ""
    // A null value means not subscribed, which is what onAttachedToWindow checks before it
    // subscribes.
    private var priceUpdateJob: Job? = null
    // True once a price that is not in initial loading has been applied. It decides whether the
    // loading indicator is shown on attach or resubscribe.
    private var isPriceLoaded = false
    private val pricingUsecase = PricingUsecase.shared
    // A var because unsubscribeToPriceUpdates cancels the scope, and subscribeToPriceUpdates then
    // has to build a new one.
    private var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private lateinit var selectionBackground: ThemedView
    private lateinit var priceTextView: ThemedTextView
    private lateinit var handicapTextView: ThemedTextView
    private lateinit var subTextView: ThemedTextView
    private lateinit var oddsChangeView: OddsChangeIconBorderView
    private lateinit var lockIcon: ThemedIconView

    lateinit var loadingIndicator: DotLoadingIndicator

    // Receives the market id and selection id on tap. While it is null, the button counts as not
    // interactable.
    var onNativePress: ((String, String) -> Unit)? = null

    // Inflates the layout with attachToRoot true into this view, then binds the children. Every
    // setter relies on these lateinit fields, so it must finish first.
    init {
        LayoutInflater.from(context).inflate(
            R.layout.market_selection_button_component,
            this,
            true
        )
        selectionBackground = findViewById(R.id.selectionBackground)
        priceTextView = findViewById(R.id.priceTextView)
        handicapTextView = findViewById(R.id.handicapTextView)
        subTextView = findViewById(R.id.subTextView)
        oddsChangeView = findViewById(R.id.selectionOddsChangeIcon)
        lockIcon = findViewById(R.id.selectionLock)
        loadingIndicator = findViewById(R.id.loadingIndicator)
    }

    // Restarts the odds-change icon animation, so a second change during the 5 s display starts
    // the full cycle over instead of stacking on the old one.
    private fun animateOddsChange() {
        // Cancel and clear any existing animations
        animationSet?.cancel()
        animationSet?.removeAllListeners()

        // Set initial state
        oddsChangeView.alpha = 0f
        oddsChangeView.visibility = View.VISIBLE

        // Fade in
        val fadeIn =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FADE_ANIMATION_DURATION
                addUpdateListener {
                    oddsChangeView.alpha = it.animatedValue as Float
                }
            }

        // Fade out after a delay
        val fadeOut =
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = FADE_ANIMATION_DURATION
                startDelay = FADE_OUT_DELAY
                addUpdateListener {
                    oddsChangeView.alpha = it.animatedValue as Float
                }
            }

        // Two listeners hide the icon: the first on a normal end, the second on cancel, for
        // example when the button becomes disabled or is detached.
        animationSet =
            AnimatorSet().apply {
                playTogether(fadeIn, fadeOut)
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            oddsChangeView.alpha = 0f
                            oddsChangeView.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    }
                )
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {
                            oddsChangeView.alpha = 0f
                            oddsChangeView.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    }
                )
                start()
            }
    }

    // Only DECREASE and INCREASE animate. Any other state resets the icon without touching its
    // visibility.
    private fun changeOddsDisplay(oddsChange: OddsChangeState) {
        when (oddsChange) {
            OddsChangeState.DECREASE -> {
                oddsChangeView.setOddsChangeDecrease()
                animateOddsChange()
            }

            OddsChangeState.INCREASE -> {
                oddsChangeView.setOddsChangeIncrease()
                animateOddsChange()
            }

            else -> {
                oddsChangeView.setOddsChangeNone()
            }
        }
    }

    // Used while loading. The loading indicator itself is left visible.
    private fun hideAllViews() {
        priceTextView.visibility = GONE
        handicapTextView.visibility = GONE
        subTextView.visibility = GONE
        oddsChangeView.visibility = GONE
        lockIcon.visibility = GONE
    }

    // Checked when a tap arrives, as a second gate beside isEnabled and isClickable.
    private fun isButtonInteractable(): Boolean =
        onNativePress != null &&
            currentMarketId.isNotBlank() &&
            currentSelectionId.isNotBlank() &&
            !hasPadlock &&
            displayPrice.isNotBlank()

    // When loading ends, visibility is recomputed in full rather than restored, so values applied
    // during loading are shown.
    private fun setLoading(isLoading: Boolean) {
        if (::loadingIndicator.isInitialized) {
            loadingIndicator.visibility = if (isLoading) VISIBLE else GONE
            if (isLoading) {
                loadingIndicator.visibility = VISIBLE
                hideAllViews()
            } else {
                loadingIndicator.visibility = GONE
                updateButtonStateAndViewsVisibility()
            }
        }
    }

    // Returns early when native pricing is off, when there is no key, or when a job is still
    // active, so repeated attach calls don't double-subscribe.
    private fun subscribeToPriceUpdates() {
        if (!useNativePricing || pricingKey.isBlank()) return
        // Return if already subscribed
        if (priceUpdateJob?.isActive == true) return

        pricingUsecase.resumePolling()

        // Re-create the coroutineScope if its job is missing, cancelled or completed
        val scopeJob = coroutineScope.coroutineContext[Job]
        // After unsubscribeToPriceUpdates the old scope is cancelled, and launching in it would do
        // nothing.
        if (scopeJob == null || scopeJob.isCancelled || scopeJob.isCompleted) {
            coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        }

        priceUpdateJob?.cancel()

        // The scope is passed as a lambda, so the subscription reads whichever scope this field
        // holds when the lambda is invoked.
        priceUpdateJob =
            pricingUsecase.subscribe(
                pricingKey,
                { coroutineScope },
                { priceInfo ->
                    updatePriceFromStateFlow(priceInfo)
                }
            )
    }

    // Cancels the whole scope, not just the job. The next subscribe therefore has to recreate the
    // scope.
    private fun unsubscribeToPriceUpdates() {
        priceUpdateJob?.cancel()
        coroutineScope.cancel()
        priceUpdateJob = null
    }

    /**
     * Updates the handicap text.
     * When handicap is empty, the handicapTextView will be hidden.
     */
    private fun updateHandicap(handicap: String) {
        this.handicap = handicap
        // Always update the text - the view will be hidden if empty
        handicapTextView.text = handicap
    }

    private fun updateHandicapVariant(variant: HandicapVariant) {
        this.currentHandicapVariant = variant
    }

    // Applies one pricing emission. A price of "", "0" or "0.0" becomes blank, which shows as "-"
    // and disables the button.
    private fun updatePriceFromStateFlow(priceInfo: PriceChangedInfo) {
        val newPriceUpdate =
            PriceUpdate(
                price = priceInfo.odds.displayPrice.currentDisplayPrice.let {
                    if (it.isEmpty() || it == "0" || it == "0.0") {
                        ""
                    } else {
                        it
                    }
                },
                oddsChange = formatOddsMovementToOddsChangeState(priceInfo.odds.movement)
            )

        // Falls back to the stored handicap when the emission has none. The sub text shows only if
        // the variant is HIDDEN or no handicap is left, e.g. subText "Over" with handicap "" shows
        // "Over".
        val effectiveHandicap = priceInfo.handicap.displayValue ?: handicap
        val effectiveSubText =
            if (subText.isNotEmpty() &&
                (
                    currentHandicapVariant == HandicapVariant.HIDDEN ||
                        effectiveHandicap.isEmpty()
                )
            ) {
                subText
            } else {
                ""
            }

        // The padlock is set before the price, so a locked emission suppresses the odds-change
        // animation in updatePriceUpdate.
        setHasPadlock(priceInfo.viewStateInfo.isLocked)
        updatePriceUpdate(newPriceUpdate)
        updateHandicap(effectiveHandicap)
        subTextView.text = effectiveSubText
        // Replaces the flags just adjusted by setHasPadlock and updatePriceUpdate with the emitted
        // state.
        currentViewStateInfo = priceInfo.viewStateInfo
        // On the first load, or while the indicator is still showing, setLoading(false) hides the
        // indicator and recomputes views. Later emissions only recompute views.
        if (isPriceLoaded && loadingIndicator.visibility != VISIBLE) {
            updateButtonStateAndViewsVisibility()
        } else {
            setLoading(false)
            isPriceLoaded = true
        }
    }

    /**
     * Updates the price display and triggers animations if the price has changed.
     */
    private fun updatePriceUpdate(priceUpdate: PriceUpdate) {
        // Example: displayPrice "2.10", new price "2.25" with INCREASE, and previousPrice set
        // shows the increase icon. A first price, a blank price or an unchanged price does not
        // animate.
        if (!hasPadlock) {
            // Update odds change display only if price has changed
            if (priceUpdate.price.isNotBlank() &&
                displayPrice.isNotBlank() &&
                priceUpdate.oddsChange != OddsChangeState.NONE &&
                displayPrice != priceUpdate.price &&
                previousPrice != null
            ) {
                changeOddsDisplay(priceUpdate.oddsChange)
            }
        }

        // Update price display
        previousPrice = displayPrice
        displayPrice = priceUpdate.price
        priceTextView.text = displayPrice.ifBlank { "-" }

        // Update viewStateInfo to reflect the new price
        currentViewStateInfo = currentViewStateInfo.copy(
            isEnabled = !hasPadlock && displayPrice.isNotBlank()
        )
    }

    /**
     * Updates the sub text.
     * When subText is empty, the subTextView will be hidden.
     */
    private fun updateSubText(subText: String) {
        this.subText = subText
        // Always update the text - the view will be hidden if empty
        subTextView.text = subText
    }

    // The click listener is set again on each attach. On the first attach with native pricing, the
    // loading indicator shows unless a cached price is already loaded.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnClickListener {
            if (isButtonInteractable()) {
                onNativePress?.invoke(currentMarketId, currentSelectionId)
            }
        }
        if (!useNativePricing || pricingKey.isBlank()) return
        // initial state before subscribe and after resume polling in onStart event.
        if (priceUpdateJob == null) {
            setLoading(!isPriceLoaded)
            subscribeToPriceUpdates()
        }
    }

    // Unsubscribing here stops updates to a detached view. Cancelling the animation runs its
    // cancel listener, which hides the icon, before the listeners are removed.
    override fun onDetachedFromWindow() {
        if (useNativePricing && pricingKey.isNotBlank()) {
            unsubscribeToPriceUpdates()
        }
        animationSet?.cancel()
        animationSet?.removeAllListeners()
        super.onDetachedFromWindow()
    }

    /**
     * Sets the padlock state and updates the locked and enabled flags of the view state.
     */
    fun setHasPadlock(hasPadlock: Boolean) {
        this.hasPadlock = hasPadlock
        currentViewStateInfo = currentViewStateInfo.copy(
            isLocked = hasPadlock,
            isEnabled = !hasPadlock
        )
    }

    /**
     * Sets the highlighted state and marks the view as selected accordingly.
     */
    fun setIsHighlighted(isHighlighted: Boolean) {
        this.isHighlighted = isHighlighted
        isSelected = isHighlighted
    }

    /**
     * Sets the market whose price, handicap and sub text the button shows.
     */
    fun setMarket(market: Market?) {
        val cleanedMarketId = market?.marketId?.trim() ?: ""
        val cleanedSelectionId = market?.selectionId?.trim() ?: ""

        // Early return if market is exactly the same to avoid unnecessary work
        if (market != null && market == currentMarket) {
            return
        }
        currentMarket = market

        // Either way the stored id ends up equal to the trimmed id.
        if (currentMarketId.isBlank() || cleanedMarketId != currentMarketId) {
            currentMarketId = cleanedMarketId
        }

        if (currentSelectionId.isBlank() || cleanedSelectionId != currentSelectionId) {
            currentSelectionId = cleanedSelectionId
        }

        updateSubText(market?.subText ?: "")
        updateHandicap(market?.handicap ?: "")
        // Applies a cached price at once if one is fully loaded. It resubscribes only when the key
        // changed while a job existed; otherwise the subscription starts in onAttachedToWindow.
        if (useNativePricing) {
            val initialCachedPrice =
                pricingUsecase.getCachedPrice(
                    currentMarketId,
                    currentSelectionId
                )
            isPriceLoaded = initialCachedPrice != null && !initialCachedPrice.viewStateInfo.isInitialLoading
            val newPricingKey = createKey(currentMarketId, currentSelectionId)
            val resubscribe = newPricingKey != pricingKey && priceUpdateJob != null
            if (resubscribe) {
                priceUpdateJob?.cancel()
                priceUpdateJob = null
            }
            pricingKey = newPricingKey
            if (isPriceLoaded) {
                // isPriceLoaded being true implies initialCachedPrice was non-null.
                updatePriceFromStateFlow(initialCachedPrice!!)
            }
            if (resubscribe) {
                setLoading(!isPriceLoaded)
                subscribeToPriceUpdates()
            }
        } else {
            // Only this branch applies the market's handicapVariant. It does not recompute
            // visibility itself, so updateButtonStateAndViewsVisibility has to run for the new
            // values to show.
            updatePriceUpdate(market?.priceUpdate ?: PriceUpdate("", OddsChangeState.NONE))
            updateHandicapVariant(market?.handicapVariant ?: HandicapVariant.NONE)
        }
    }

    // Only flips the flag. It does not subscribe or unsubscribe, so it takes effect on the next
    // setMarket or attach.
    fun setUseNativePricing(useNative: Boolean) {
        if (useNativePricing == useNative) return
        useNativePricing = useNative
    }

    // The handicap takes priority over the sub text. For example, with price "1.90", handicap
    // "-1.5" and sub text "Home", only the handicap shows. Both are hidden while locked or while
    // there is no price.
    fun updateButtonStateAndViewsVisibility() {
        val shouldHandicapBeVisible =
            !hasPadlock && displayPrice.isNotBlank() && handicap.isNotBlank()
        val shouldSubTextBeVisible =
            !hasPadlock && displayPrice.isNotBlank() &&
                subText.isNotBlank() && handicap.isBlank()

        // Use viewStateInfo to determine enabled/clickable state
        val isInteractable = currentViewStateInfo.isEnabled && !hasPadlock && displayPrice.isNotEmpty()
        isEnabled = isInteractable
        isClickable = isInteractable
        // Ensure selected state reflects both highlighting and enabled state
        isSelected = isHighlighted && isInteractable

        // Cancel oddsChangeView animation if button is disabled or locked
        if (!isInteractable || currentViewStateInfo.isLocked) {
            animationSet?.let {
                if (it.isRunning || it.isStarted) {
                    it.cancel()
                }
            }
        }

        // Show/hide views based on padlock status
        lockIcon.visibility = if (hasPadlock) VISIBLE else GONE
        // Without a padlock the price view stays visible even when the price is blank, showing
        // "-".
        priceTextView.visibility = if (hasPadlock) GONE else VISIBLE
        handicapTextView.visibility = if (shouldHandicapBeVisible) View.VISIBLE else GONE
        subTextView.visibility = if (shouldSubTextBeVisible) View.VISIBLE else GONE
    }
}
