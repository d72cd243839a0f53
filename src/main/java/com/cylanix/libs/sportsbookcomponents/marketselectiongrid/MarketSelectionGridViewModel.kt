/*
 * Shows a matrix of selection buttons as a horizontally laid-out grid, with an optional row of
 * header labels above it. setOddsButtonList hands rows to setGridData, which pads short rows with
 * placeholders and flattens the matrix column by column. The order matches a horizontal
 * GridLayoutManager whose span count is the row count, and the resulting flat list goes to the
 * grid adapter. Header labels are padded to the same column count. The adapters exist only after
 * initAdapters, so adapter setters called earlier only record values, and initAdapters hands them
 * over later. The two RecyclerViews mirror each other's horizontal scroll, and their item
 * decorations read the shared numColumns, numRows, isScrollable and over/under flags to place
 * gaps.
 */
package com.cylanix.libs.sportsbookcomponents.marketselectiongrid

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.shareable.PlaceholderGridItem
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButton
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButtonGridItem
import kotlin.math.max

/**
 * Sizes and positions its two children itself in onMeasure and onLayout, stacking the header above
 * the grid.
 */
class MarketSelectionGridViewModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both adapters stay null until initAdapters runs, and every use goes through ?., so earlier
     * setter calls only update the fields.
     */
    private var gridAdapter: MarketGridAdapter? = null
    private var headerAdapter: MarketGridHeaderAdapter? = null
    private var onOddsButtonPress: ((String, String) -> Unit)? = null
    private var isOverUnderHandicapMarket = false
    /**
     * Set while one list forwards its scroll delta to the other, so the forwarded scroll's own
     * callback does not bounce the delta back.
     */
    private var isSyncingScroll = false

    internal var useFullWidth = false
    /**
     * Overwritten by setGridData with the length of the longest row; 3 is only the value before
     * any data arrives.
     */
    internal var numColumns = 3
    /**
     * Used as the grid's span count, so it is the number of items stacked in each visual column.
     */
    private var numRows = 1

    /**
     * True when there are more than three columns; it switches the grid to wrap-content width,
     * enables fading edges and allows the extra pair spacing.
     */
    private var isScrollable = false

    private var headerLabels: List<String> = emptyList()
    private var oddsButtonList: List<List<SelectionButton?>> = emptyList()
    private var excludeOddsChangeIndicator = false
    /**
     * Holds column-major order: all cells of column 0 top to bottom, then column 1, and so on.
     */
    private var flatList: List<SelectionButtonGridItem?> = emptyList()

    private val headerView: RecyclerView
    private val gridView: RecyclerView
    
    /**
     * The full gap between adjacent cells; each neighbour receives half of it as an offset.
     */
    internal val gapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
    /**
     * Extra space added to the right of every second column in scrollable over/under markets, so
     * columns read as pairs.
     */
    private val pairSpacingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_market_selection_grid, this, true)
        headerView = root.findViewById(R.id.headerRow)
        gridView = root.findViewById(R.id.recyclerView)
        headerView.itemAnimator = null
        gridView.itemAnimator = null

        // Add item decorations to reflect columns and row spacing
        gridView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Views being removed or not yet bound have no adapter position and get no offset.
                val itemPos = parent.getChildAdapterPosition(view)
                if (itemPos == RecyclerView.NO_POSITION) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                // Despite the names, col is the slot inside a visual column and row is the visual
                // column index. With numRows=2 and itemPos=5, col=1 and row=2.
                val col = if (numRows > 0) itemPos % numRows else 0
                val row = if (numRows > 0) itemPos / numRows else 0

                val left = if (row == 0) 0 else gapPx / 2
                // Applies after columns 1, 3 and so on, except the last. With 4 columns the pairs
                // are 0–1 and 2–3, and only column 1 gets the extra space.
                val extraPairSpacing =
                    if (isOverUnderHandicapMarket && isScrollable && row % 2 == 1 && row < numColumns - 1) pairSpacingPx else 0
                val right = if (row == numColumns - 1) 0 else gapPx / 2 + extraPairSpacing
                val top = if (col == 0) 0 else gapPx / 2
                val bottom = if (col == numRows - 1) 0 else gapPx / 2

                outRect.set(left, top, right, bottom)
            }
        })

        headerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == RecyclerView.NO_POSITION) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                // Mirrors the grid's horizontal offsets so header labels line up with the grid
                // columns; headers get no vertical offset.
                val left = if (pos == 0) 0 else gapPx / 2
                val extraPairSpacing =
                    if (isOverUnderHandicapMarket && isScrollable && pos % 2 == 1 && pos < numColumns - 1) pairSpacingPx else 0
                val right = if (pos == numColumns - 1) 0 else gapPx / 2 + extraPairSpacing

                outRect.set(left, 0, right, 0)
            }
        })

        headerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The guard stops the grid's listener from scrolling the header again when it
                // reacts to this forwarded scroll.
                if (!isSyncingScroll) {
                    isSyncingScroll = true
                    gridView.scrollBy(dx, dy)
                    isSyncingScroll = false
                }
            }
        })

        gridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isSyncingScroll) {
                    isSyncingScroll = true
                    headerView.scrollBy(dx, dy)
                    isSyncingScroll = false
                }
            }
        })

        headerView.layoutManager =
            object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    if (lp == null) return super.checkLayoutParams(lp)

                    // In full-width mode each child's width is rewritten before layout. For
                    // example, width 1000px, 3 columns and a 10px gap leave 1000-20=980px, so each
                    // label is 326px wide; returning true keeps the modified params.
                    if (useFullWidth) {
                        // Reserve horizontal space for the gaps between columns.
                        // Number of gaps = max(0, numColumns - 1)
                        val gapsCount = max(0, numColumns - 1)
                        val totalGaps = gapsCount * gapPx
                        val availableWidth = width - totalGaps

                        // Safety: ensure we don't divide by zero / negative
                        val safeColumns = max(1, numColumns)

                        // If availableWidth is not positive (small width), split the full width instead
                        lp.width = (if (availableWidth > 0) availableWidth else width) / safeColumns
                        return true
                    }

                    return super.checkLayoutParams(lp)
                }
            }
    }

    /**
     * Appends filler items whose index counts from 0 within the filler. A list of 2 padded to 4
     * calls fillerContent(0) and fillerContent(1), and a list already long enough is returned
     * unchanged.
     */
    private fun <T> padList(
        list: List<T>,
        expectedLength: Int,
        fillerContent: (index: Int) -> T
    ): List<T> {
        val fillerCount = maxOf(0, expectedLength - list.size)
        val filler = List(fillerCount) { fillerContent(it) }
        return list + filler
    }

    fun initAdapters() {
        // If adapters are already initialized and attached
        if (headerAdapter != null && gridAdapter != null) {
            return
        }

        headerAdapter = MarketGridHeaderAdapter(useFullWidth)
        headerView.adapter = headerAdapter
        headerAdapter?.submitList(headerLabels.map { it })

        gridAdapter = MarketGridAdapter(excludeOddsChangeIndicator, useFullWidth, onOddsButtonPress)
        gridView.adapter = gridAdapter
        gridAdapter?.submitList(flatList.toList())
    }

    // Stack the header above the grid
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // A hidden header takes no height, and the grid fills everything below the header.
        val headerHeight = if (headerView.isVisible) headerView.measuredHeight else 0
        headerView.layout(0, 0, measuredWidth, headerHeight)
        gridView.layout(0, headerHeight, measuredWidth, measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure header
        measureChildWithMargins(
            headerView,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            0
        )

        // Measure grid
        val headerHeight = if (headerView.isVisible) headerView.measuredHeight else 0
        // The header's height is passed as height already used, so the grid is measured against
        // the remaining space.
        measureChildWithMargins(gridView, widthMeasureSpec, 0, heightMeasureSpec, headerHeight)

        // The width is taken from the spec size whatever its mode, and the height is the header
        // plus the grid.
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val totalHeight = headerHeight + gridView.measuredHeight

        setMeasuredDimension(totalWidth, totalHeight)
    }

    fun setExcludeOddsChangeIndicator(exclude: Boolean) {
        if (exclude != this.excludeOddsChangeIndicator) {
            this.excludeOddsChangeIndicator = exclude
            gridAdapter?.setExcludeOddsChangeIndicator(exclude)
        }
    }

    /**
     * Populate the grid from a visual matrix (rows of columns). This will flatten the matrix
     * into the gridView's item order (column-major).
     * When a row has fewer cells than columns, pad with placeholder items to maintain column alignment.
     */
    internal fun setGridData(data: List<List<SelectionButton?>>) {
        // Determine columns from the data
        val inferredColumns = data.maxOfOrNull { it.size } ?: 0

        // If the inferred number of columns or the number of rows doesn't match the current metadata,
        // update the internal counters and recalculate dimensions.
        if (inferredColumns != numColumns || data.size != numRows || flatList.isEmpty()) {
            // This branch also runs on the first call and after empty data, because flatList is
            // then empty.
            val newRowCount = data.size
            val newColumnCount = inferredColumns
            numRows = newRowCount
            numColumns = newColumnCount
            // Span count is kept at least 1, since GridLayoutManager rejects smaller span counts,
            // even when data has no rows.
            updateGridDimensions(max(1, newRowCount), newColumnCount)
            // Clears the old items before the reshaped list is submitted below.
            gridAdapter?.submitList(null)
        }

        // Pad short rows so every row has numColumns cells
        val rows = data.mapIndexed { indexR, row ->
            if (row.size < numColumns) {
                // Placeholder keys combine the row index and the missing column. Row 1 with 2 of 4
                // cells gets "1-2" and "1-3".
                return@mapIndexed padList(row, numColumns) {
                    PlaceholderGridItem("$indexR-${it + row.size}")
                }
            }

            row
        }

        val finalList = mutableListOf<SelectionButtonGridItem?>()
        // For 2 rows and 3 columns the order is r0c0, r1c0, r0c1, r1c1, r0c2, r1c2. This matches
        // the horizontal grid, which fills one column of numRows spans before moving right.
        for (col in 0 until numColumns) {
            for (row in 0 until numRows) {
                finalList.add(rows[row][col])
            }
        }

        flatList = finalList
        isScrollable = numColumns > 3
        // The grid wraps its content only when it scrolls and full width is off; otherwise it
        // matches the parent.
        gridView.layoutParams = RecyclerView.LayoutParams(
            if (useFullWidth || !isScrollable) {
                RecyclerView.LayoutParams.MATCH_PARENT
            } else {
                RecyclerView.LayoutParams.WRAP_CONTENT
            },
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        gridView.isHorizontalFadingEdgeEnabled = isScrollable

        gridAdapter?.submitList(flatList.toList())
        // Re-pads the stored header labels to the column count that may have just changed.
        setHeaderLabels(headerLabels)
    }

    fun setHeaderLabels(labels: List<String>) {
        // Empty input only hides the header; the previous labels stay stored.
        if (labels.isEmpty()) {
            headerView.isVisible = false
            return
        }
        // Short lists are padded with empty strings up to numColumns, while longer lists are kept
        // whole.
        headerLabels = padList(labels, numColumns) { "" }
        headerView.isVisible = true
        headerView.layoutParams.width = if (useFullWidth) {
            RecyclerView.LayoutParams.MATCH_PARENT
        } else {
            RecyclerView.LayoutParams.WRAP_CONTENT
        }
        headerAdapter?.submitList(headerLabels.map { it })
    }

    fun setIsOverUnderHandicapMarket(isOverUnder: Boolean) {
        if (isOverUnder != this.isOverUnderHandicapMarket) {
            this.isOverUnderHandicapMarket = isOverUnder
            // Makes both lists recompute their offsets, since the pair spacing depends on this
            // flag.
            gridView.invalidateItemDecorations()
            headerView.invalidateItemDecorations()
        }
    }

    fun setOddsButtonList(data: List<List<SelectionButton?>>) {
        oddsButtonList = data
        // Keeps the raw matrix and rebuilds the flattened grid from it.
        setGridData(data)
    }

    fun setOnOddsButtonPress(callback: ((String, String) -> Unit)?) {
        // The callback is stored so initAdapters can pass it on when the adapter is created later;
        // resetting the adapter rebinds the visible items.
        onOddsButtonPress = callback
        gridAdapter?.setOnOddsButtonPress(callback)
        gridView.adapter = gridAdapter
    }

    fun setUseFullWidth(fullWidth: Boolean) {
        if (fullWidth != useFullWidth) {
            // The field is assigned after updateColumnWidth, but requestLayout only schedules a
            // pass. The layout managers therefore read the new value when that pass measures
            // children.
            updateColumnWidth(fullWidth)
            useFullWidth = fullWidth
        }
    }

    internal fun updateColumnWidth(useFullWidth: Boolean) {
        gridAdapter?.setUseFullWidth(useFullWidth)
        headerAdapter?.setUseFullWidth(useFullWidth)

        // Re-attach the adapters so the items are bound again with the new width.
        gridView.adapter = gridAdapter
        headerView.adapter = headerAdapter

        requestLayout()
    }

    internal fun updateGridDimensions(newRowCount: Int, newColumnCount: Int) {
        // Each call builds a fresh horizontal grid manager whose span count is the row count. It
        // captures newColumnCount, which setGridData refreshes whenever the column count changes.
        val newLayoutManager =
            object : GridLayoutManager(context, newRowCount, GridLayoutManager.HORIZONTAL, false) {

                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Uses the same width split as the header, based on the column count captured
                    // when this manager was built.
                    if (useFullWidth) {
                        // Reserve horizontal space for the gaps between columns.
                        // Number of gaps = max(0, newColumnCount - 1)
                        val gapsCount = max(0, newColumnCount - 1)
                        val totalGaps = gapsCount * gapPx
                        val availableWidth = width - totalGaps

                        // Safety: ensure we don't divide by zero / negative
                        val safeColumns = max(1, newColumnCount)

                        // If availableWidth is not positive (small width), split the full width instead
                        lp.width = (if (availableWidth > 0) availableWidth else width) / safeColumns
                        return true
                    }

                    return super.checkLayoutParams(lp)
                }
            }

        // Assign the new layout manager to the grid view
        gridView.layoutManager = newLayoutManager
    }
}
