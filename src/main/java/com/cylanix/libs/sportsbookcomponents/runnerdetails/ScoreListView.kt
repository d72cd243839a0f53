/*
 * Lays out a horizontal row of score labels, and can show the last score apart from the rest in a
 * pill with its own background, placed after all the plain labels. bind() reuses the plain text
 * views already present and hides any extras. It creates missing labels in front of the pill, then
 * creates or moves the pill so it is the final child. It sizes the pill after a post, once its
 * text has been measured. setShowCurrentScore and setCurrentScoreWidth only store state that bind
 * reads later, though setCurrentScoreWidth also resizes an existing pill at once.
 */
package com.cylanix.libs.sportsbookcomponents.runnerdetails

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.theming.ThemedTextView
import com.cylanix.libs.sportsbookcomponents.theming.ThemedView

class ScoreListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // cache dimen resources
    private val currentScoreHorizontalPadding = resources.getDimension(R.dimen.current_score_horizontal_padding)
    private val scoreListItemHorizontalPadding = resources.getDimension(R.dimen.score_list_item_horizontal_padding)
    private val additionalScoreMinWidth = resources.getDimension(R.dimen.additional_score_min_width)
    private val additionalScoreHeight = resources.getDimension(R.dimen.additional_score_height)
    /**
     * The pill's inner padding reuses the two spacing dimens, truncated to whole pixels; the
     * vertical padding comes from the list item horizontal spacing.
     */
    private val pillHorizontalPadding = currentScoreHorizontalPadding.toInt()
    private val pillVerticalPadding = scoreListItemHorizontalPadding.toInt()

    private var currentScoreContainer: FrameLayout? = null
    private var currentScoreTextView: ThemedTextView? = null
    /**
     * Null means no fixed pill width. When set, bind and the post block never make the pill
     * narrower than this value.
     */
    private var currentScoreWidth: Int? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private var showCurrentScore: Boolean = true
    /**
     * Holds a copy of the last bound list, so the guard in bind compares contents against a
     * snapshot the caller cannot change.
     */
    private var lastScores: List<String>? = null
    private var lastShowCurrentScore: Boolean = true

    fun bind(scores: List<String>) {
        // guard against unnecessary rebinding, if scores and showCurrentScore properties haven't changed
        if (lastScores == scores && lastShowCurrentScore == showCurrentScore) {
            return
        }

        lastScores = scores.toList() // prevent mutation issues
        lastShowCurrentScore = showCurrentScore

        // An empty list hides every child, including the pill, and clears the pill text. The views
        // are kept for reuse rather than removed.
        if (scores.isEmpty()) {
            for (i in 0 until childCount) {
                getChildAt(i).visibility = View.GONE
            }
            currentScoreContainer?.visibility = View.GONE
            currentScoreTextView?.text = ""
            return
        }

        val shouldShowCurrentScore = showCurrentScore && scores.isNotEmpty()
        // For example, with scores ["1","2","3"] and the pill shown, there are 2 plain labels and
        // "3" goes to the pill. With the pill hidden, all 3 are plain labels.
        val nonCurrentScoresCount = if (shouldShowCurrentScore) scores.size - 1 else scores.size

        // get all non current score TextViews
        val textViews = (0 until childCount)
            .mapNotNull { getChildAt(it) }
            .filter { it != currentScoreContainer && it is ThemedTextView }
            .map { it as ThemedTextView }
            .toMutableList()

        // hide excess views
        if (textViews.size > nonCurrentScoresCount) {
            // Surplus labels are only hidden, so a later bind with more scores can reuse them
            // without creating new views.
            for (i in nonCurrentScoresCount until textViews.size) {
                textViews[i].visibility = View.GONE
            }
        }

        // create additional TextViews if needed
        while (textViews.size < nonCurrentScoresCount) {
            val textView = ThemedTextView(context).apply {
                minWidth = additionalScoreMinWidth.toInt()
                height = additionalScoreHeight.toInt()
                gravity = Gravity.CENTER
                setTextAppearance(context, R.style.SportsbookComponentsTheme_scoreListItemTextAppearance)
                val params = LayoutParams(
                    additionalScoreMinWidth.toInt(),
                    additionalScoreHeight.toInt(),
                ).apply {
                    setMargins(scoreListItemHorizontalPadding.toInt(), 0, 0, 0)
                }
                layoutParams = params

                setThemedTextColorAttr(R.attr.contentSubtle)
            }

            val insertIndex = currentScoreContainer?.let { indexOfChild(it) } ?: childCount
            addView(textView, if (insertIndex >= 0) insertIndex else childCount)
            textViews.add(textView)
        }

        // set text for all non current scores
        for (i in 0 until nonCurrentScoresCount) {
            // Scores fill the labels in order from index 0. When the pill is shown, the last score
            // is left out here.
            textViews[i].text = scores[i]
            textViews[i].visibility = View.VISIBLE
        }

        // handle current score
        if (shouldShowCurrentScore) {
            val currentScore = scores.last()

            // The pill is built on the first bind that shows it and reused after that.
            if (currentScoreContainer == null) {
                currentScoreContainer = FrameLayout(context)
                // For example, a 40px minimum width with 8px padding gives 56px, or
                // currentScoreWidth if that is wider.
                val containerWidth = maxOf(
                    currentScoreWidth ?: 0,
                    (additionalScoreMinWidth + 2 * pillHorizontalPadding).toInt()
                )
                val containerHeight = (additionalScoreHeight + 2 * pillVerticalPadding).toInt()
                val params = LayoutParams(containerWidth, containerHeight).apply {
                    setMargins(currentScoreHorizontalPadding.toInt(), 0, 0, 0)
                }
                currentScoreContainer?.layoutParams = params

                // create background
                val backgroundView = ThemedView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    setThemedBackgroundDrawableRes(R.drawable.score_current_background)
                }

                currentScoreTextView = ThemedTextView(context).apply {
                    setTextAppearance(context, R.style.SportsbookComponentsTheme_scoreListItemTextAppearance)
                    layoutParams = FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                    setThemedTextColorAttr(R.attr.contentDefault)
                }

                // The background is added first, so the text, added after it, is drawn on top.
                currentScoreContainer!!.addView(backgroundView)
                currentScoreContainer!!.addView(currentScoreTextView)

                // make sure current score is the last child
                addView(currentScoreContainer)
            }

            // ensure current score is positioned as the last child
            currentScoreContainer?.let { container ->
                if (indexOfChild(container) != childCount - 1) {
                    removeView(container)
                    addView(container)
                }
                container.visibility = View.VISIBLE
            }

            // update text
            currentScoreTextView?.text = currentScore
            // Posted so that measuredWidth reflects the new text. The width becomes text width
            // plus padding on both sides, or currentScoreWidth if that is larger.
            currentScoreTextView?.post {
                // ensure text size is calculated before adjusting layout
                val textMeasuredWidth = currentScoreTextView?.measuredWidth ?: 0
                val containerWidth = maxOf(
                    textMeasuredWidth + 2 * pillHorizontalPadding,
                    currentScoreWidth ?: 0
                )
                val params = currentScoreContainer!!.layoutParams as LayoutParams
                params.width = containerWidth
                params.height = (additionalScoreHeight + 2 * pillVerticalPadding).toInt()
                currentScoreContainer!!.layoutParams = params
            }
        } else {
            // Hidden but kept, so turning the pill back on reuses it.
            currentScoreContainer?.visibility = View.GONE
        }
    }

    /**
     * Stores the width for later binds. If the pill exists and is shown, its size is replaced
     * right away with the exact width, or WRAP_CONTENT when the value is null, without the minimum
     * width that bind applies. The parent is also asked to lay out again.
     */
    internal fun setCurrentScoreWidth(scoreWidth: Int?) {
        currentScoreWidth = scoreWidth

        if (showCurrentScore && currentScoreContainer != null) {
            val containerHeight = (additionalScoreHeight + 2 * pillVerticalPadding).toInt()
            val containerWidth = scoreWidth ?: LayoutParams.WRAP_CONTENT

            currentScoreContainer?.layoutParams = LayoutParams(containerWidth, containerHeight).apply {
                setMargins(currentScoreHorizontalPadding.toInt(), 0, 0, 0)
            }

            requestLayout()
            (parent as? View)?.requestLayout()
        }

        requestLayout()
    }

    /**
     * Only stores the flag. The row changes on the next bind, which the guard lets through because
     * the flag differs from lastShowCurrentScore.
     */
    fun setShowCurrentScore(showLastScore: Boolean) {
        showCurrentScore = showLastScore
        requestLayout()
    }
}
