package com.cylanix.libs.sportsbookcomponents.runnerlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerDetailsView

/**
 * A vertical list of RunnerDetailsViews, one per runner, with the market blurb under them.
 */
class RunnerListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun bind(model: RunnerListModel) {
        removeAllViews()
        model.items.forEachIndexed { index, item ->
            val height = resources.getDimensionPixelSize(
                if (item.isCompact) R.dimen.runner_detail_height_compact else R.dimen.runner_detail_height_default
            )
            val gap = resources.getDimensionPixelSize(
                if (item.isCompact) R.dimen.runner_detail_gap_compact else R.dimen.runner_detail_gap_default
            )
            val row = RunnerDetailsView(context)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, height).apply {
                topMargin = if (index == 0) 0 else gap
            })
            row.bind(item)
        }
        model.marketBlurb?.let { blurb ->
            val blurbView = LayoutInflater.from(context).inflate(R.layout.view_market_blurb, this, false)
            blurbView.findViewById<TextView>(R.id.market_blurb_text).text = blurb.text
            blurbView.setOnClickListener { blurb.onPress?.invoke() }
            addView(blurbView)
        }
    }
}
