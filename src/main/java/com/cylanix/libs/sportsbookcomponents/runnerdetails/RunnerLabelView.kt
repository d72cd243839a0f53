/*
 * Fills a runner label from a RunnerLabelModel: main text always, plus a ranking and a sub label
 * when they are non-empty. Each call to bind sets every visibility again, so the view can be
 * reused for later updates.
 */
package com.cylanix.libs.sportsbookcomponents.runnerdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.theming.ThemedTextView

class RunnerLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_runner_label, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Looked up after the init block, which has inflated the layout.
     */
    private val ranking: ThemedTextView = findViewById(R.id.ranking)
    private val mainTextView: ThemedTextView = findViewById(R.id.main_text)
    private val subRow: LinearLayout = findViewById(R.id.sub_row)
    private val subText: ThemedTextView = findViewById(R.id.sub_text)

    fun bind(model: RunnerLabelModel) {
        mainTextView.text = model.mainLabel

        // The ranking is hidden when null or empty.
        if (!model.ranking.isNullOrEmpty()) {
            ranking.text = model.ranking
            ranking.isVisible = true
        } else {
            ranking.isVisible = false
        }

        // With a sub label, the main text is limited to one line; without one, the sub row is
        // hidden and the main text may wrap to two lines.
        if (!model.subLabel.isNullOrEmpty()) {
            subText.text = model.subLabel ?: ""
            mainTextView.maxLines = 1
            subRow.isVisible = true
            subText.isVisible = true
        } else {
            subRow.isVisible = false
            mainTextView.maxLines = 2
        }
    }
}
