/*
 * Builds a native Android card that previews a shared bet for a React Native screen and reports
 * the card's measured height back to JavaScript. Data arrives through either setBetPreviewData
 * overload, as a payload object or a JSON string. updateUIWithBetData turns it into a bet type and
 * rebuilds the whole view tree from scratch; missing data or a parse failure shows an error text
 * instead. The card is a gradient header with logo, title, combined odds and an optional SGP+
 * summary, above a rounded body whose layout depends on whether the bet is straight, parlay,
 * same-game parlay or SGP+. Both setters, and any layout pass that changes the bounds, end in
 * notifyContentSizeChange, which emits an onContentSizeChange event with the content height.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.formation.views.R

import java.net.URL

import org.json.JSONObject

/**
 * This class represents the main bet preview view.
 */
class BetPreviewView(context: Context) : LinearLayout(context) {

    /**
     * Last accepted payload. It is null after an error or empty input, which also keeps
     * setThemeMode from rebuilding the card.
     */
    private var betPreviewData: BetPreviewPayload? = null
    /**
     * Either "DARK" in any letter case, which means dark, or any other value, which is treated as
     * light. isDarkMode reads it each time a themed color is resolved.
     */
    private var themeMode: String = "LIGHT"
    /**
     * Fetched once at construction by casting the context to ReactContext, so creating this view
     * with any other Context type throws ClassCastException.
     */
    private val eventEmitter =
        (context as ReactContext).getJSModule(RCTEventEmitter::class.java)

    /**
     * Created on first use and reused by every main container that createMainContainer builds. A
     * rebuild removes the old container first, so only the attached container draws it.
     */
    private val gradientBackground by lazy {
        object : ShapeDrawable() {
            init {
                // All eight radii are equal, so all four corners get the border_radius040
                // rounding. The null inset arguments make the shape a solid rounded rectangle.
                val radius =
                    getDimensionPixelSize(R.dimen.border_radius040).toFloat()
                shape = RoundRectShape(
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ), null, null
                )
            }

            /**
             * The shader depends on the drawable's size, so it is rebuilt each time the bounds
             * change rather than once in init.
             */
            override fun onBoundsChange(bounds: Rect) {
                super.onBoundsChange(bounds)
                // The gradient axis runs from the top centre to the bottom-right corner; for
                // 400x200 bounds that is (200,0) to (400,200). CLAMP paints everything before the
                // start point core_blue_d1 and everything past the end core_blue_d4.
                val gradient = LinearGradient(
                    bounds.width() / 2f,
                    0f,
                    bounds.width().toFloat(),
                    bounds.height().toFloat(),
                    intArrayOf(getColorResource(R.color.core_blue_d1), getColorResource(R.color.core_blue_d4)),
                    null,
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
            }
        }
    }

    /**
     * Runs at construction, so the container settings and the first size notification are in place
     * before any data arrives.
     */
    init {
        setupView()
    }

    private fun setupView() {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Make the main container transparent
        setBackgroundColor(Color.TRANSPARENT)
        setPadding(0, 0, 0, 0)
        
        // Ensure the layout can exceed bounds
        clipChildren = false
        clipToPadding = false
        
        // Measure after layout to ensure proper height calculation
        post {
            // Posted rather than called directly, so the measurement runs on a later turn of the
            // main thread instead of inside the constructor.
            notifyContentSizeChange()
        }
    }

    /**
     * Reports the height only when the bounds actually changed. A relayout at the same size sends
     * nothing, which leaves the notifications posted by the setters as the report for rebuilds
     * that keep the size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (changed) {
            notifyContentSizeChange()
        }
    }

    /**
     * Accepts an already parsed payload. Null shows the error text and leaves betPreviewData null.
     */
    fun setBetPreviewData(betPreviewData: BetPreviewPayload?) {
        this.betPreviewData = betPreviewData

        if (betPreviewData != null) {
            updateUIWithBetData()
        } else {
            showErrorState("No bet data received")
        }

        // Posted so the height is measured after the new children are in place, whether that is
        // the bet card or the error text.
        post {
            notifyContentSizeChange()
        }
    }

    /**
     * Parses a JSON string into the payload. Null and "" both go straight to the error state
     * without parsing. Any exception from the JSON constructor or from toBetPreviewPayload is
     * caught, the stored payload is cleared, and the exception message goes into the error text; a
     * null message prints as "null".
     */
    fun setBetPreviewData(previewData: String?) {
        if (previewData.isNullOrEmpty()) {
            betPreviewData = null
            showErrorState("No bet data received")
        } else {
            try {
                val payload = JSONObject(previewData).toBetPreviewPayload()
                this.betPreviewData = payload
                // Stored before rebuilding because updateUIWithBetData reads the field, not a
                // parameter.
                updateUIWithBetData()
            } catch (e: Exception) {
                betPreviewData = null
                showErrorState("Error parsing bet data: ${e.message}")
            }
        }

        post {
            notifyContentSizeChange()
        }
    }

    /**
     * Null resets the mode to "LIGHT". The card is rebuilt only when the value changes and a
     * payload exists; in the error state nothing is redrawn. The comparison is case-sensitive, so
     * switching from "dark" to "DARK" causes a rebuild even though isDarkMode gives the same
     * answer for both.
     */
    fun setThemeMode(themeMode: String?) {
        val newThemeMode = themeMode ?: "LIGHT"
        if (this.themeMode != newThemeMode) {
            this.themeMode = newThemeMode
            if (betPreviewData != null) {
                updateUIWithBetData()
            }
        }
    }

    private fun isDarkMode(): Boolean {
        return themeMode.equals("DARK", ignoreCase = true)
    }

    // Color and resource utilities
    private fun getColorResource(lightColorRes: Int, darkColorRes: Int): Int {
        // Chooses the resource by themeMode at the moment of the call. Views built earlier keep
        // the color they were given, which is why a theme change goes through a full rebuild.
        return ContextCompat.getColor(context, if (isDarkMode()) darkColorRes else lightColorRes)
    }

    private fun getColorResource(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    private fun getDimensionPixelSize(dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * ResourcesCompat.getFont may return null. Assigning null as a TextView typeface leaves the
     * text in the default typeface.
     */
    private fun getFontResource(fontRes: Int): Typeface? {
        return ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * Replaces every child, including any card built earlier, with one full-width white text such
     * as "Error: No bet data received".
     */
    private fun showErrorState(message: String) {
        removeAllViews()
        val errorText = TextView(context).apply {
            text = "Error: $message"
            setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
            setTextColor(Color.WHITE)
            getDimensionPixelSize(R.dimen.space2).also { padding ->
                setPadding(padding, padding, padding, padding)
            }
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        addView(errorText)
    }

    private fun updateUIWithBetData() {
        // Returns without touching the children when no payload is stored.
        val data = betPreviewData ?: return
        // toBetType yields one of the four BetPreviewType.Bet kinds. That kind decides the header
        // logo, the SGP+ summary and which body layout is built.
        val betType = data.toBetType()

        // Clearing first means each rebuild replaces the card. Without it, every data or theme
        // update would append another card below the old one.
        removeAllViews()
        createMainContainer(betType, data.combinedOdds)
    }

    /**
     * Stacks the header, a space2 gap and the body inside one vertical child that carries the
     * gradient and a space05 inset. That child is then added as this view's only child.
     */
    private fun createMainContainer(betType: BetPreviewType.Bet, combinedOdds: String?) {
        LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            background = gradientBackground
            getDimensionPixelSize(R.dimen.space05).also { padding ->
                setPadding(padding, padding, padding, padding)
            }
            
            // Don't clip children to allow logos to extend beyond bounds
            clipChildren = false
            clipToPadding = false

            // Create sections
            createHeader(this, betType, combinedOdds)
            addSpacing(this, getDimensionPixelSize(R.dimen.space2))
            createBody(this, betType)

            // The this@BetPreviewView label is needed because inside apply the receiver is the new
            // inner LinearLayout, and a bare addView would add the container to itself.
            this@BetPreviewView.addView(this)
        }
    }

    /**
     * The header is a padded row of logo, title, a flexible spacer and the combined odds. For SGP+
     * bets it is followed by a one-line summary of how many same-game groups and single selections
     * the bet contains.
     */
    private fun createHeader(parent: LinearLayout, betType: BetPreviewType.Bet, combinedOdds: String?) {
        LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            val headerRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Left, top and right padding are space4; the bottom uses space2.
                getDimensionPixelSize(R.dimen.space4).also { padding ->
                    setPadding(
                        padding,
                        padding,
                        padding,
                        getDimensionPixelSize(R.dimen.space2)
                    )
                }

                // Logo + title
                val topLine = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    // Adds nothing for straight and parlay bets, so for those the title starts the
                    // line, offset only by its space1 left margin.
                    addLogoForBetType(this, betType)
                    TextView(context).apply {
                        text = betType.getTitle()
                        setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
                        setTextColor(Color.WHITE)
                        typeface = getFontResource(R.font.proxima_nova_bold)
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = getDimensionPixelSize(R.dimen.space1)
                        }
                        addView(this)
                    }
                }

                // Spacer to force odds to the right
                val spacer = TextView(context).apply {
                    // Zero width with weight 1 makes the spacer take all the free width, which
                    // pushes the odds text to the right edge.
                    layoutParams = LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }

                // Combined odds on the right
                val oddsText = TextView(context).apply {
                    // A null combinedOdds shows as empty text rather than the word "null".
                    text = combinedOdds ?: ""
                    setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
                    setTextColor(Color.WHITE)
                    typeface = getFontResource(R.font.proxima_nova_bold)
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                }

                addView(topLine)
                addView(spacer)
                addView(oddsText)
            }
            addView(headerRow)
            
            // Add informational text for SGP+ bets
            if (betType is BetPreviewType.Bet.SgpPlus) {
                val selections = betType.selections
                // Groups by event, and all selections without an eventId fall into one "unknown"
                // group. A group of more than one selection counts as a same-game parlay; a group
                // of exactly one counts as a single selection. For ids A, A, B, null the groups
                // are A(2), B(1) and unknown(1), giving sgpCount 1 and straightCount 2.
                val groupedSelections = selections.groupBy { it.eventId ?: "unknown" }
                val sgpCount = groupedSelections.values.count { group: List<BetPreviewType.Selection> -> group.size > 1 }
                val straightCount = groupedSelections.values.count { group: List<BetPreviewType.Selection> -> group.size == 1 }
                
                val infoText = TextView(context).apply {
                    // With those example counts the text reads "Includes: 1 Same Game Parlay™ bet
                    // + 2 selections".
                    text = buildSgpPlusHeaderText(sgpCount, straightCount)
                    setTextAppearance(R.style.Formation_TextAppearance_Heading_XSmall)
                    setTextColor(Color.WHITE)
                    typeface = getFontResource(R.font.proxima_nova_bold)
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    val verticalPadding = getDimensionPixelSize(R.dimen.space05)
                    setPadding(
                        getDimensionPixelSize(R.dimen.space5),
                        verticalPadding,
                        getDimensionPixelSize(R.dimen.space1),
                        verticalPadding
                    )
                }
                addView(infoText)
            }

            parent.addView(this)
        }
    }

    /**
     * Builds the singular or plural phrase only for non-zero counts and joins the phrases with " +
     * ". When both counts are zero, for example with no selections, it returns "", and the caller
     * still adds the empty, padded text view.
     */
    private fun buildSgpPlusHeaderText(sgpCount: Int, straightCount: Int): String {
        val parts = mutableListOf<String>()
        
        if (sgpCount > 0) {
            val sgpText = if (sgpCount == 1) "1 Same Game Parlay™ bet" else "$sgpCount Same Game Parlay™ bets"
            parts.add(sgpText)
        }
        
        if (straightCount > 0) {
            val straightText = if (straightCount == 1) "1 selection" else "$straightCount selections"
            parts.add(straightText)
        }
        
        return if (parts.isNotEmpty()) "Includes: ${parts.joinToString(" + ")}" else ""
    }

    /**
     * Builds two layers. The outer row is padded by space2 on every side. The inner rounded panel
     * is padded space5 at the sides and space6 at top and bottom, and its light or dark fill is
     * chosen when the body is built.
     */
    private fun createBody(parent: LinearLayout, betType: BetPreviewType.Bet) {
        LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            getDimensionPixelSize(R.dimen.space2).also { padding ->
                setPadding(padding, padding, padding, padding)
            }
            clipChildren = false

            // Create body content
            val bodyContent = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                getDimensionPixelSize(R.dimen.space5).also { padding ->
                    setPadding(
                        padding,
                        getDimensionPixelSize(R.dimen.space6),
                        padding,
                        getDimensionPixelSize(R.dimen.space6)
                    )
                }
                // Don't clip children to allow overflow
                clipChildren = false
                
                // Background with rounded corners
                background = GradientDrawable().apply {
                    setColor(getColorResource(R.color.core_white, R.color.core_grey_d4))
                    cornerRadius = getDimensionPixelSize(R.dimen.border_radius030).toFloat()
                }

                // Create content based on bet type
                createBetTypeContent(this, betType)
            }
            addView(bodyContent)

            parent.addView(this)
        }
    }

    /**
     * Dispatches on the bet kind. Straight bets pass their single selection; the other kinds pass
     * the whole list.
     */
    private fun createBetTypeContent(parent: LinearLayout, betType: BetPreviewType.Bet) {
        when (betType) {
            is BetPreviewType.Bet.Straight -> createStraightBetContent(parent, betType.selection)
            is BetPreviewType.Bet.Parlay -> createParlayBetContent(parent, betType.selections)
            is BetPreviewType.Bet.Sgp -> createSgpBetContent(parent, betType.selections)
            is BetPreviewType.Bet.SgpPlus -> createSgpPlusBetContent(parent, betType.selections)
        }
    }

    /**
     * Straight bets get no timeline: just the selection (logo stack, name, market), a space3 gap
     * and the event footer.
     */
    private fun createStraightBetContent(parent: LinearLayout, selection: BetPreviewType.Selection) {
        // 1. Selection info with logos
        val selectionView = createSelectionView(selection)
        parent.addView(selectionView)

        // Spacing
        addSpacing(parent, getDimensionPixelSize(R.dimen.space3))

        // 2. Event footer for straight bets
        val eventFooterView = createEventFooter(selection)
        parent.addView(eventFooterView)
    }

    /**
     * Draws a timeline: a vertical line, with the extra space1 top offset, behind a column of
     * legs. Each leg shows a circle, the selection with its own odds, and then its event footer.
     */
    private fun createParlayBetContent(parent: LinearLayout, selections: List<BetPreviewType.Selection>) {
        val lineContainer = createVerticalLine(true)

        // Legs
        val legsColumn = createLegsColumn()
        
        selections.forEachIndexed { index, selection ->
            // Row 1: Circle + Selection with Logo
            val flatRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
                clipChildren = false
                clipToPadding = false
            }
            
            // Circle indicator - perfectly centered with fixed dimensions
            val circleSize = getDimensionPixelSize(R.dimen.space4)
            val borderWidth = getDimensionPixelSize(R.dimen.border_width010)
            val margin = 23
            // Places the circle so its centre lands on the centre of the vertical line, which
            // createVerticalLine draws 23 px from the left at border_width010 width. With a 32 px
            // circle and a 2 px border, leftMargin is 23 - 16 + 1 = 8, so the centre sits at 8 +
            // 16 = 24, the middle of a line spanning 23 to 25. Integer division drops halves, so
            // odd sizes can shift the circle by a pixel.
            val leftMargin = margin - (circleSize / 2) + (borderWidth / 2)
            val circleIndicator = createCircleIndicator(circleSize, leftMargin)
            flatRow.addView(circleIndicator)
            
            // Flat content for each leg
            val legContent = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    this.leftMargin = getDimensionPixelSize(R.dimen.space3)
                }
                
                // Row 1: Selection with Logo + Odds
                val logoRow = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    
                    // Selection
                    val selectionContainer = LinearLayout(context).apply {
                        orientation = HORIZONTAL
                        layoutParams = LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT,
                            1f
                        )
                        val selectionView = createSelectionView(selection)
                        addView(selectionView)
                    }
                    addView(selectionContainer)
                    
                    // Odds
                    val oddsText = TextView(context).apply {
                        text = selection.getDisplayOdds()
                        setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
                        setTextColor(getColorResource(R.color.core_grey))
                        typeface = getFontResource(R.font.proxima_nova_bold)
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            this.leftMargin = getDimensionPixelSize(R.dimen.space1)
                        }
                        addView(this)
                    }
                }
                addView(logoRow)
                
                // Spacing between title and footer
                addSpacing(this, getDimensionPixelSize(R.dimen.space2))
                
                // Row 2: Event footer
                val hasLogo = selection.logoUrl != null || selection.secondaryLogoUrl != null
                // hasLogo is true exactly when createLogoStack returns a view. The footer is
                // therefore pulled up by 8 raw pixels, not density-scaled, only for legs that show
                // a logo stack.
                val footerRow = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        if (hasLogo) {
                            topMargin = -8
                        }
                    }
                    val footer = createEventFooter(selection)
                    addView(footer)
                }
                addView(footerRow)
            }
            
            flatRow.addView(legContent)
            legsColumn.addView(flatRow)
            
            // The gap, separator, gap sequence is added only after a leg that has a successor, so
            // three legs get two separators and the column ends with the last leg rather than a
            // line.
            if (index < selections.size - 1) {
                addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space2))
                legsColumn.addView(createSeparatorLine())
                addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space2))
            }
        }
        
        lineContainer.addView(legsColumn)
        parent.addView(lineContainer)
    }

    /**
     * The group is drawn as one event: the first selection's footer appears once above the
     * timeline, and the legs below show neither odds nor footers of their own. An empty list skips
     * the top footer and leaves an empty timeline.
     */
    private fun createSgpBetContent(parent: LinearLayout, selections: List<BetPreviewType.Selection>) {
        // 1. Event footer for SGP at top
        if (selections.isNotEmpty()) {
            val topFooterView = createEventFooter(selections.first())
            parent.addView(topFooterView)

            // Spacing
            addSpacing(parent, getDimensionPixelSize(R.dimen.space3))
        }

        val lineContainer = createVerticalLine()
        val legsColumn = createLegsColumn()
        
        populateSgpLegs(legsColumn, selections)
        
        lineContainer.addView(legsColumn)
        parent.addView(lineContainer)
    }

    /**
     * Mixes both layouts in one timeline. An event with one selection is drawn like a parlay leg
     * without odds; an event with several selections gets an SGP header followed by odds-free leg
     * rows.
     */
    private fun createSgpPlusBetContent(parent: LinearLayout, selections: List<BetPreviewType.Selection>) {
        val groupedSelections = selections.groupBy { it.eventId ?: "unknown" }
        // Events are drawn in order of first appearance. Null ids map to the "unknown" group,
        // so those selections are drawn too.
        val orderedEventIds = selections.map { it.eventId ?: "unknown" }.distinct()

        val lineContainer = createVerticalLine()
        val legsColumn = createLegsColumn()

        // For event ids B, A, B the order is B then A. B's two selections get an SGP header and
        // two rows, A gets a flat row, and one separator with space4 on each side goes between
        // them. Every id is built with the same mapping as the grouping keys, so the lookup below
        // always finds a group.
        orderedEventIds.forEachIndexed { index, eventId ->
            groupedSelections[eventId]?.let { eventSelections ->
                if (eventSelections.size == 1) {
                    // Single selection (straight bet) behavior
                    val selection = eventSelections.first()
                    val flatRow = LinearLayout(context).apply {
                        orientation = HORIZONTAL
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER_VERTICAL
                        clipChildren = false
                        clipToPadding = false
                    }
                    
                    val circleSize = getDimensionPixelSize(R.dimen.space4)
                    val borderWidth = getDimensionPixelSize(R.dimen.border_width010)
                    val margin = 23
                    // Same centring formula as the parlay legs, which keeps this circle on the
                    // shared vertical line.
                    val leftMargin = margin - (circleSize / 2) + (borderWidth / 2)
                    val circleIndicator = createCircleIndicator(circleSize, leftMargin)
                    flatRow.addView(circleIndicator)
                    
                    val legContent = LinearLayout(context).apply {
                        orientation = VERTICAL
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            this.leftMargin = getDimensionPixelSize(R.dimen.space3)
                        }
                        
                        val selectionView = createSelectionView(selection)
                        addView(selectionView)

                        addSpacing(this, getDimensionPixelSize(R.dimen.space2))
                        
                        val hasLogo = selection.logoUrl != null || selection.secondaryLogoUrl != null
                        val footerRow = LinearLayout(context).apply {
                            orientation = HORIZONTAL
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (hasLogo) {
                                    topMargin = -8
                                }
                            }
                            val footer = createEventFooter(selection)
                            addView(footer)
                        }
                        addView(footerRow)
                    }
                    
                    flatRow.addView(legContent)
                    legsColumn.addView(flatRow)
                } else {
                    // SGP behavior for multiple selections with same eventId
                    legsColumn.addView(createEventHeader(eventSelections.first()))
                    // The header's own 18 px circle marks the group, and each row below carries
                    // its own circle centred on the line.
                    addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space3))
                    eventSelections.forEachIndexed { selectionIndex, selection -> 
                        legsColumn.addView(createLegRow(selection, showOdds = false))
                        if (selectionIndex < eventSelections.size - 1) {
                            addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space2))
                        }
                    }
                }

                // index counts events, not selections, so separators fall only between event
                // groups and never inside one.
                if (index < orderedEventIds.size - 1) {
                    addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space4))
                    legsColumn.addView(createSeparatorLine())
                    addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space4))
                }
            }
        }
        
        lineContainer.addView(legsColumn)
        parent.addView(lineContainer)
    }

    /**
     * The logo stack is added only if the selection has at least one logo URL; otherwise the name
     * and market start at the row's left edge.
     */
    private fun createSelectionView(selection: BetPreviewType.Selection): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            // Don't clip children to allow overflow
            clipChildren = false
            clipToPadding = false

            // Logo
            createLogoStack(selection)?.let { addView(it) }

            // Selection info
            val selectionInfo = createSelectionInfo(selection)
            addView(selectionInfo)
        }
    }

    private fun createLogoStack(selection: BetPreviewType.Selection): FrameLayout? {
        val mainLogo = createMainLogo(selection)
        val secondaryLogo = createSecondaryLogo(selection)

        // Returns null when neither logo URL is present, so callers can skip it with ?.let.
        return if (mainLogo != null || secondaryLogo != null) {
            val size = ShareBetConfig.UI.getMainLogoSize(context)
            // The frame is the main logo size grown by the secondary offset, so the offset
            // secondary logo fits inside. For instance, a 48x48 main logo with an offset of (24,
            // 12) gives a 72x60 frame; toInt drops any fraction. The frame keeps this size even
            // when only the secondary logo exists.
            val computedHeight = size.height + ShareBetConfig.UI.secondaryLogoOffset.y
            val computedWidth = size.width + ShareBetConfig.UI.secondaryLogoOffset.x
            FrameLayout(context).apply {
                // The negative right margin of 20 raw pixels makes the selection text start 20 px
                // inside the frame's right edge.
                layoutParams = LayoutParams(
                    computedWidth.toInt(),
                    computedHeight.toInt()
                ).apply { rightMargin = -20 }
                // Allow overflow outside base size
                clipChildren = false
                clipToPadding = false
                mainLogo?.let { addView(it) }
                secondaryLogo?.let {
                    // Bottom-aligned secondary logo, offset from the main logo
                    val secondarySize = ShareBetConfig.UI.getSecondaryLogoSize(context)
                    // BOTTOM gravity with a left margin of offset.x anchors the secondary logo to
                    // the frame's lower left, shifted right by the offset and lifted by space2.
                    // The main logo stays at the top left, lowered by space3.
                    FrameLayout.LayoutParams(secondarySize.width, secondarySize.height).apply {
                        leftMargin = ShareBetConfig.UI.secondaryLogoOffset.x.toInt()
                        bottomMargin = getDimensionPixelSize(R.dimen.space2)
                        gravity = Gravity.BOTTOM
                        it.layoutParams = this
                    }
                    addView(it)
                }
            }
        } else {
            null
        }
    }

    /**
     * Returns null when there is no logoUrl. The oval background also defines the view's outline,
     * so clipToOutline crops the image to a circle, and the 6 px padding keeps the bitmap inside
     * that circle.
     */
    private fun createMainLogo(selection: BetPreviewType.Selection): ImageView? {
        return selection.logoUrl?.let { url ->
            val size = ShareBetConfig.UI.getMainLogoSize(context)
            ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(size.width, size.height).apply {
                    topMargin = getDimensionPixelSize(R.dimen.space3)
                }
                scaleType = ImageView.ScaleType.FIT_CENTER
                setPadding(6, 6, 6, 6)
                background = createLogoCircleDrawable(
                    R.color.core_grey_l5, R.color.core_grey_d3
                )

                clipToOutline = true

                tag = url
                // The bitmap arrives later on the main thread. The view's size is fixed by its
                // layout params, so loading never changes the card's height or needs another size
                // notification.
                loadImageAsync(url, this)
            }
        }
    }

    /**
     * Like createMainLogo but sized from getSecondaryLogoSize and using CENTER_INSIDE, so a bitmap
     * smaller than the padded area is not scaled up.
     */
    private fun createSecondaryLogo(selection: BetPreviewType.Selection): ImageView? {
        return selection.secondaryLogoUrl?.let { url ->
            val size = ShareBetConfig.UI.getSecondaryLogoSize(context)
            ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(size.width, size.height)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setPadding(6, 6, 6, 6)
                // Filled circle with a contrasting stroke ring on top
                val fillDrawable = createLogoCircleDrawable(
                    R.color.core_grey_l5, R.color.core_black
                )
                val strokeDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.TRANSPARENT)
                    setStroke(
                        3,
                        getColorResource(R.color.core_white, R.color.core_grey_d3)
                    )
                }
                // Layers draw in array order, so the 3 px ring is painted over the fill. The
                // ring's color switches with the theme.
                background = LayerDrawable(arrayOf(fillDrawable, strokeDrawable))

                clipToOutline = true

                tag = url
                loadImageAsync(url, this)
            }
        }
    }

    /**
     * The second resource is used as the fill in dark mode; the oval takes its size from whatever
     * view it backs.
     */
    private fun createLogoCircleDrawable(fillColorRes: Int, darkBorderColorRes: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getColorResource(fillColorRes, darkBorderColorRes))
        }
    }

    /**
     * Stacks the name above the market. The space2 right padding keeps the text away from the odds
     * or the row's end.
     */
    private fun createSelectionInfo(selection: BetPreviewType.Selection): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, getDimensionPixelSize(R.dimen.space2), 0)

            TextView(context).apply {
                text = selection.getDisplayName()
                setTextAppearance(R.style.Formation_TextAppearance_Heading_Medium)
                setTextColor(getColorResource(R.color.core_blue_d1))
                typeface = getFontResource(R.font.proxima_nova_bold)
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                addView(this)
            }

            TextView(context).apply {
                // The market is uppercased and cut to one line with a trailing ellipsis.
                text = selection.getDisplayMarket().uppercase()
                setTextAppearance(R.style.Formation_TextAppearance_Label_Medium)
                setTextColor(getColorResource(R.color.core_grey, R.color.core_grey_l1))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                addView(this)
            }
        }
    }

    /**
     * The event name takes whatever width the start time leaves (zero width, weight 1) and
     * ellipsizes at one line, so a long name never pushes the start time out. A null startTime
     * shows nothing.
     */
    private fun createEventFooter(selection: BetPreviewType.Selection): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            // Event info
            TextView(context).apply {
                text = selection.getDisplayEvent()
                setTextAppearance(R.style.Formation_TextAppearance_Body_Small_Regular)
                setTextColor(getColorResource(R.color.core_grey_d4, R.color.core_grey_l3))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    rightMargin = getDimensionPixelSize(R.dimen.space2)
                }
                addView(this)
            }

            // Start time
            TextView(context).apply {
                text = (selection.startTime ?: "").uppercase()
                setTextAppearance(R.style.Formation_TextAppearance_Label_Medium)
                setTextColor(getColorResource(R.color.core_grey_d1, R.color.core_grey_l1))
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                addView(this)
            }
        }
    }

    /**
     * Returns a FrameLayout holding only the line. Callers add the legs column afterwards, so the
     * column draws on top of the line. The line's height is MATCH_PARENT, so it stretches to the
     * column's height minus its top and bottom margins. Only the parlay layout passes true for
     * extraTopMargin, which adds space1 to the top offset.
     */
    private fun createVerticalLine(extraTopMargin: Boolean = false): FrameLayout {
        val container = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Allow vertical line to extend beyond padding
            clipChildren = false
            clipToPadding = false
        }

        // Vertical line
        val lineWidth = getDimensionPixelSize(R.dimen.border_width010)
        val lineTopPadding = getDimensionPixelSize(R.dimen.space6) +
                if (extraTopMargin) getDimensionPixelSize(R.dimen.space1) else 0
        View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                lineWidth,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // 23 raw pixels, the same constant the circle-centring formulas use; changing it
                // without them moves the circles off the line.
                leftMargin = 23
                topMargin = lineTopPadding
                bottomMargin =
                    getDimensionPixelSize(R.dimen.space6) + getDimensionPixelSize(R.dimen.space1)
            }
            setBackgroundColor(getColorResource(R.color.core_grey_l2, R.color.core_grey))
            container.addView(this)
        }

        return container
    }

    /**
     * Adds odds-free leg rows separated by space3 gaps, with no gap after the last row.
     */
    private fun populateSgpLegs(legsColumn: LinearLayout, selections: List<BetPreviewType.Selection>) {
        selections.forEachIndexed { index, selection ->
            legsColumn.addView(createLegRow(selection, showOdds = false))
            if (index < selections.size - 1) {
                addSpacing(legsColumn, getDimensionPixelSize(R.dimen.space3))
            }
        }
    }

    /**
     * A hairline of border_width010 height that starts 72 raw pixels from the left, to the right
     * of the vertical line at 23 px.
     */
    private fun createSeparatorLine(): View {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                getDimensionPixelSize(R.dimen.border_width010)
            ).apply {
                leftMargin = 72
            }
            setBackgroundColor(getColorResource(R.color.core_grey))
        }
    }

    /**
     * Uses FrameLayout params because every caller adds the column to the container from
     * createVerticalLine.
     */
    private fun createLegsColumn(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Don't clip children to allow logos to extend beyond bounds
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Builds a circle plus a content row. With showOdds, the selection takes the weighted width
     * and the odds sit at the right; every caller in this class passes false.
     */
    private fun createLegRow(selection: BetPreviewType.Selection, showOdds: Boolean): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            // Don't clip children to allow logos to extend beyond bounds
            clipChildren = false
            clipToPadding = false
            
            // Circle indicator - perfectly centered with fixed dimensions
            val circleSize = getDimensionPixelSize(R.dimen.space4)
            val borderWidth = getDimensionPixelSize(R.dimen.border_width010)
            val margin = 23
            val leftMargin = margin - (circleSize / 2) + (borderWidth / 2) // Perfectly center circle on vertical line
            val circleIndicator = createCircleIndicator(circleSize, leftMargin)

            // Content column
            val legContent = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    this.leftMargin = getDimensionPixelSize(R.dimen.space3)
                }

                // Selection row
                val selectionRow = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    if (showOdds) {
                        // Left side with flexible weight for better text wrapping
                        val leftSide = LinearLayout(context).apply {
                            orientation = HORIZONTAL
                            layoutParams = LayoutParams(
                                0,
                                LayoutParams.WRAP_CONTENT,
                                1f // Use weight to allow text to take available space
                            )

                            // Selection view
                            addView(createSelectionView(selection))
                        }
                        addView(leftSide)

                        // Odds on the right
                        val oddsText = TextView(context).apply {
                            text = selection.getDisplayOdds()
                            setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
                            setTextColor(getColorResource(R.color.core_grey))
                            typeface = getFontResource(R.font.proxima_nova_bold)
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                this.leftMargin = getDimensionPixelSize(R.dimen.space1)
                            }
                        }
                        addView(oddsText)
                    } else {
                        // Without odds, give more space to selection
                        addView(createSelectionView(selection))
                    }
                }
                addView(selectionRow)
            }

            // Adding the circle before the content places it at the row's left, on the timeline.
            addView(circleIndicator)
            addView(legContent)
        }
    }

    /**
     * A TextView used only for its oval background, in a fixed square of the given size.
     */
    private fun createCircleIndicator(circleSize: Int, leftMargin: Int): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                circleSize,
                circleSize
            ).apply {
                this.leftMargin = leftMargin
            }
            background = createCircleIndicatorDrawable()
        }
    }

    /**
     * The fill matches the body panel color and the ring matches the vertical line's color and
     * width. Where a circle covers the line, it therefore looks like a hollow ring sitting on the
     * line.
     */
    private fun createCircleIndicatorDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getColorResource(R.color.core_white, R.color.core_grey_d4))
            val borderWidth = getDimensionPixelSize(R.dimen.border_width010)
            val borderColor = getColorResource(R.color.core_grey_l2, R.color.core_grey)
            setStroke(borderWidth, borderColor)
        }
    }

    /**
     * Builds the group header for one event in an SGP+ bet: a small circle, then a column with the
     * SGP logo and "Same Game Parlay™" label above the first selection's event footer.
     */
    private fun createEventHeader(selection: BetPreviewType.Selection): LinearLayout {
        val header = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            clipChildren = false
            clipToPadding = false
        }

        // Circle indicator with fixed dimensions
        val circleSize = 18
        // Fixed raw-pixel size and margin, so this circle spans 16 to 34 px from the row's left
        // edge.
        val margin = 16
        val leftMargin = margin
        val circleIndicator = createCircleIndicator(circleSize, leftMargin)

        // Right column (SGP logo + text | footer)
        val rightColumn = LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.leftMargin = getDimensionPixelSize(R.dimen.space3)
            }
        }

        // Top row: SGP logo + text
        val topRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
        }

        val logoSize = ShareBetConfig.UI.getSgpLogoSize(context)
        // Loads the same fixed SGP logo asset, at the same ShareBetConfig size, as
        // addLogoForBetType uses in the header.
        val sgpLogo = createLogoView(
            "https://assets.sportsbook.example/images/share-bet/sgp-logo.png",
            logoSize
        )
        topRow.addView(sgpLogo)

        val sgpLabel = TextView(context).apply {
            text = "Same Game Parlay™"
            setTextAppearance(R.style.Formation_TextAppearance_Heading_Large)
            setTextColor(getColorResource(R.color.core_grey_d4, R.color.core_grey_l3))
            typeface = getFontResource(R.font.proxima_nova_bold)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.leftMargin = getDimensionPixelSize(R.dimen.space1)
            }
        }
        topRow.addView(sgpLabel)
        rightColumn.addView(topRow)

        addSpacing(rightColumn, getDimensionPixelSize(R.dimen.space05))
        // Event footer beneath
        val footer = createEventFooter(selection)
        rightColumn.addView(footer)
        header.addView(circleIndicator)
        header.addView(rightColumn)

        return header
    }

    /**
     * Only the two same-game kinds get a header logo, each from its own fixed asset and size;
     * other kinds add nothing.
     */
    private fun addLogoForBetType(parent: LinearLayout, betType: BetPreviewType.Bet) {
        when (betType) {
            is BetPreviewType.Bet.Sgp -> {
                val logoSize = ShareBetConfig.UI.getSgpLogoSize(context)
                val sgpLogo = createLogoView("https://assets.sportsbook.example/images/share-bet/sgp-logo.png", logoSize)
                parent.addView(sgpLogo)
            }
            is BetPreviewType.Bet.SgpPlus -> {
                val logoSize = ShareBetConfig.UI.getSgpPlusLogoSize(context)
                val sgpPlusLogo = createLogoView("https://assets.sportsbook.example/images/share-bet/sgp-plus-logo.png", logoSize)
                parent.addView(sgpPlusLogo)
            }
            else -> {
                // No logo for other bet types
            }
        }
    }

    /**
     * Inserts an empty, full-width view of the given pixel height. The gaps are real children, so
     * they count toward the measured height.
     */
    private fun addSpacing(parent: LinearLayout, height: Int) {
        TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
            )
            parent.addView(this)
        }
    }

    /**
     * Builds a logo of the caller's fixed size. It is added to LinearLayout rows, which is why it
     * uses LinearLayout params.
     */
    private fun createLogoView(url: String, size: Size): ImageView {
        return ImageView(context).apply {
            layoutParams = LayoutParams(
                size.width,
                size.height
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            tag = url
            // Load image asynchronously
            loadImageAsync(url, this)
        }
    }

    /**
     * Starts a new thread per image, downloads the URL as a plain stream and decodes it off the
     * main thread, then posts the bitmap to the view's thread. Any exception leaves the image
     * empty. A stream that cannot be decoded yields a null bitmap, which also leaves it empty.
     * Each call downloads afresh, so a rebuild, for example after a theme change, fetches every
     * logo again.
     */
    private fun loadImageAsync(url: String, imageView: ImageView) {
        Thread {
            try {
                // use closes the stream after decoding, including when decoding throws.
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                imageView.post {
                    imageView.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                // The image stays empty if loading fails
            }
        }.start()
    }

    /**
     * Measures with the current width fixed and the height unconstrained, so measuredHeight is the
     * full content height even when the parent allows less. The value is in pixels and goes to
     * JavaScript as the "height" field of an onContentSizeChange event addressed by this view's
     * id.
     */
    private fun notifyContentSizeChange() {
        measure(
            MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val height = this.measuredHeight
        val event = Arguments.createMap().apply {
            putDouble("height", height.toDouble())
        }
        eventEmitter.receiveEvent(id, "onContentSizeChange", event)
    }
}
