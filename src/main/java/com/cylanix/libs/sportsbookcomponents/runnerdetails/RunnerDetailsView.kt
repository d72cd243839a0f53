/*
 * Shows a runner as an optional image, a label, a possession icon and an optional score list, all
 * filled in by bind from a RunnerDetailsModel. bind sets each child's visibility, passes
 * sub-models to the child views, and then installs the press callback. A click listener runs that
 * callback. A touch listener dims the view to 0.2 alpha on touch-down and restores full alpha on
 * release, on cancel, or when the finger leaves the view or drifts past the touch slop. The score
 * column width is kept here and pushed into the score list.
 */
package com.cylanix.libs.sportsbookcomponents.runnerdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.runnerimage.RunnerImageView
import com.cylanix.libs.sportsbookcomponents.theming.ThemedIconView
import kotlin.math.abs

/**
 * A view containing image(s), icons, text(s), and/or a possession icon displaying a runner.
 *
 * @constructor creates a RunnerDetailsView
 */
@SuppressLint("ClickableViewAccessibility")
class RunnerDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Last width pushed through setCurrentScoreWidth; bind reuses it for the score list and it
     * stays null until that method is called.
     */
    private var currentScoreWidth: Int? = null
    private var onRunnerDetailsPress: (() -> Unit)? = null
    private var setOpacityEffectOnPress: Boolean = false
    /**
     * The touch-down point; each move event is compared against it to tell a press from a drag.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    /**
     * Used as both the minimum and the maximum image width when only a primary image is shown.
     */
    private var minMaxWidthForPrimaryImageOnly = resources.getDimension(R.dimen.runner_primary_image_min_max_width).toInt()
    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    init {
        inflate(context, R.layout.view_runner_details, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
        }
        clipChildren = false
        clipToPadding = false
    }

    /**
     * These lookups come after the first init block because property initializers and init blocks
     * run in declaration order, so the layout is already inflated here.
     */
    private val runnerImageView: RunnerImageView = findViewById(R.id.runner_image)
    private val runnerLabelView: RunnerLabelView = findViewById(R.id.texts_container)
    private val scoreListView: ScoreListView = findViewById(R.id.score_container)
    private val possessionIcon: ThemedIconView = findViewById(R.id.possession)

    init {
        this.setOnClickListener { onRunnerDetailsPress?.invoke() }

        // Returning false leaves the event unconsumed, so normal click handling still runs and the
        // dimming is only visual.
        setOnTouchListener { view, event ->
            if (setOpacityEffectOnPress && onRunnerDetailsPress != null && isClickable) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownX = event.x
                        touchDownY = event.y
                        setAlpha(0.2f)
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> setAlpha(1f)
                    MotionEvent.ACTION_MOVE -> {
                        // If the slop were 24 px, a touch-down at x=10 followed by a move to x=40
                        // gives 30 > 24, so full alpha is restored.
                        val distanceMoved = abs(event.x - touchDownX) > touchSlop ||
                                abs(event.y - touchDownY) > touchSlop
                        // Event coordinates are local to the view, so any value below 0 or beyond
                        // the width or height lies outside it.
                        val eventOutsideView = event.x < 0 ||
                                event.y < 0 ||
                                event.x > view.width ||
                                event.y > view.height

                        if (distanceMoved || eventOutsideView) {
                            view.alpha = 1f
                        }
                    }
                    else -> Unit
                }
            }

            false
        }
    }

    /**
     * Binds a runner details model to a view, updating text(s), image(s), and visibility(s).
     *
     * @param model A model of by various text(s), image(s), and visibility data required for binding to a runner details view.
     */
    fun bind(model: RunnerDetailsModel) {
        scoreListView.setShowCurrentScore(model.showCurrentScore)
        
        // The width clamp applies only when the secondary URL is non-null and empty; a null
        // secondary URL keeps whatever min and max widths were set before.
        if (model.runnerImage?.primaryImageUrl?.isNotEmpty() == true) {
            model.runnerImage.secondaryImageUrl?.let {
                if (it.isEmpty()) {
                    runnerImageView.minWidth =
                            if (model.isCompact) LayoutParams.WRAP_CONTENT else minMaxWidthForPrimaryImageOnly
                    runnerImageView.maxWidth = minMaxWidthForPrimaryImageOnly
                }
            }

            runnerImageView.isVisible = true
            runnerImageView.bind(model.runnerImage)
        } else {
            runnerImageView.isVisible = false
        }

        runnerLabelView.bind(model.runnerLabel)

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // possession changes.
        possessionIcon.visibility = if (model.hasPossession) View.VISIBLE else View.INVISIBLE

        if (!model.scoreList.isNullOrEmpty()) {
            scoreListView.isVisible = true
            // The width comes from this view's own field, not from the model.
            scoreListView.setCurrentScoreWidth(currentScoreWidth)
            scoreListView.bind(model.scoreList ?: emptyList())
        } else {
            scoreListView.isVisible = false
        }

        // Runs last so the callback and the opacity flag always match the latest model.
        setOnRunnerDetailsPress(model.onRunnerDetailsPress, model.addTouchOpacityEffectOnPress)
    }

    internal fun setCurrentScoreWidth(widthSize: Int?) {
        // Skips the relayout when the width is unchanged.
        if (widthSize == currentScoreWidth) return

        currentScoreWidth = widthSize
        scoreListView.setCurrentScoreWidth(widthSize)
        requestLayout()
    }

    fun setOnRunnerDetailsPress(onPress: (() -> Unit)?, setOpacityOnPress: Boolean?) {
        // The callback is compared by identity, so an equal but newly created lambda still counts
        // as a change; a null opacity flag counts as false.
        if (onRunnerDetailsPress === onPress && setOpacityEffectOnPress == (setOpacityOnPress == true)) return

        onRunnerDetailsPress = onPress
        setOpacityEffectOnPress = setOpacityOnPress == true

        // The touch listener dims only clickable views, so with no callback alpha is reset to keep
        // the view from staying dimmed.
        isClickable = onRunnerDetailsPress != null
        if (!isClickable) setAlpha(1f)
    }
}
