/*
 * Hosts FDPill children in a horizontally scrolling row and tracks which of them are selected, in
 * either single or multiple mode. Pills added to this view are redirected into an inner
 * LinearLayout. On layout, each pill in that row gets its gap, click handler, colors, text
 * appearance, enabled state and spacing from the group's attributes. Clicks go through togglePill,
 * which changes the selectedPills list and each pill's own selected flag together, then passes the
 * whole list to one listener. Changing the selection mode or selectionRequired deselects the
 * listed pills first.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdPillGroupBinding

class FDPillGroup : HorizontalScrollView {
    private val binding: LayoutFdPillGroupBinding
    /**
     * Holds the pills in the order they were selected, and is kept in step with each pill's flag
     * by routing every change through addPill and removePill.
     */
    private var selectedPills: MutableList<FDPill> = mutableListOf()
    private var isSingleSelection = true
    var selectionRequired = false
        set(value) {
            // Toggling each listed pill deselects it before the list is cleared, so flags and list
            // stay matched; the listener is not notified.
            selectedPills.forEach { it.toggleState() }
            selectedPills.clear()
            field = value
        }
    private var pillColors = 0
    private var pillTextAppearance = 0
    private var horizontalPadding = 0
    private var iconTrailingPadding = 0
    private var badgeLeadingPadding = 0
    /**
     * Starts at -1, which no child count can equal, so the first onLayout always runs the pill
     * setup.
     */
    private var configuredPillCount = -1

    private fun getLinearLayout(): LinearLayout {
        return binding.container
    }

    private var onPillGroupChangedListener: ((List<FDPill>) -> Unit)? = null

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(
        ContextThemeWrapper(context, R.style.Formation_PillGroup_Default),
        attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_PillGroup_Default),
        attributeSet,
        defStyleAttr
    ) {
        binding = LayoutFdPillGroupBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FDPillGroup
        )
        try {
            // Called before any pill exists, so its deselection loop has nothing to do at this
            // point.
            setSingleSelection(typedArray.getBoolean(R.styleable.FDPillGroup_singleSelection, true))
            selectionRequired = typedArray.getBoolean(R.styleable.FDPillGroup_selectionRequired, false)
            pillColors = typedArray.getResourceId(R.styleable.FDPillGroup_pillColors, 0)
            pillTextAppearance = typedArray.getResourceId(R.styleable.FDPillGroup_pillTextAppearance, 0)
            horizontalPadding =
                typedArray.getDimension(R.styleable.FDPillGroup_horizontalPadding, 0.toFloat()).toInt()
            iconTrailingPadding =
                typedArray.getDimension(R.styleable.FDPillGroup_iconTrailingPadding, 0.toFloat()).toInt()
            badgeLeadingPadding =
                typedArray.getDimension(R.styleable.FDPillGroup_badgeLeadingPadding, 0.toFloat()).toInt()
            // Read from the android namespace directly because it is not part of the FDPillGroup
            // styleable, and it stays true when absent. Pills copy this value in setupPills.
            isEnabled =
                attributeSet?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true)
                    ?: true
        } finally {
            typedArray.recycle()
        }

        // Applies a fixed dimension to all four sides after the attributes are read, replacing any
        // padding from XML.
        setMenuPadding()
    }

    fun setOnPillGroupChangedListener(listener: (List<FDPill>) -> Unit) {
        onPillGroupChangedListener = listener
    }

    fun setSingleSelection(singleSelection: Boolean) {
        selectedPills.forEach { it.toggleState() }
        selectedPills.clear()
        isSingleSelection = singleSelection
    }

    /**
     * Entry point for a pill click. The listener receives the live selectedPills list after the
     * update, not a copy.
     */
    fun togglePill(view: FDPill) {
        if (isSingleSelection) {
            updateSingleSelectedPill(selectedPills, view)
        } else {
            updateMultiSelectedPill(selectedPills, view)
        }
        onPillGroupChangedListener?.invoke(selectedPills)
    }

    private fun updateMultiSelectedPill(
        pills: MutableList<FDPill>,
        pill: FDPill,
    ) {
        // In multiple mode a click simply flips the pill: selected pills are removed and others
        // are appended.
        if (pill.isSelected) {
            removePill(pills, pill)
        } else {
            addPill(pills, pill)
        }
    }

    private fun updateSingleSelectedPill(
        pills: MutableList<FDPill>,
        pill: FDPill,
    ) {
        // Single mode keeps at most one entry, so firstOrNull is the current selection.
        val selectedPill = pills.firstOrNull()
        selectedPill?.let {
            removePill(pills, it)
        }
        // The clicked pill is re-added unless it was the one just removed; with selectionRequired
        // it is re-added anyway. For example, starting from [A], clicking B gives [B], while
        // clicking A gives [] normally or [A] when a selection is required.
        if (selectedPill != pill || (selectionRequired && isSingleSelection)) {
            addPill(pills, pill)
        }
    }

    private fun removePill(pills: MutableList<FDPill>, pill: FDPill) {
        // Changes the pill's flag and the list together, and toggleState also fires that pill's
        // own state listener.
        pill.toggleState()
        pills.remove(pill)
    }

    private fun addPill(pills: MutableList<FDPill>, pill: FDPill) {
        pill.toggleState()
        pills.add(pill)
    }

    private fun setMenuPadding() {
        val padding = context.resources.getDimensionPixelSize(R.dimen.space3)
        setPadding(padding, padding, padding, padding)
    }

    private fun setPillGap() {
        // starts from index 1 so the first pill gets no leading gap
        val pillGapPx = context.resources.getDimensionPixelSize(R.dimen.space2)
        // Margins are overwritten on every run, so repeated layouts do not add up gaps.
        for (i in 1 until getLinearLayout().childCount) {
            val child = getLinearLayout().getChildAt(i)
            val params = child.layoutParams as LinearLayout.LayoutParams
            params.setMargins(pillGapPx, 0, 0, 0)
            child.layoutParams = params
        }
    }

    override fun addView(child: View) {
        // HorizontalScrollView takes a single direct child. Views of that type go to this view
        // itself, and everything else goes into the inner row, so pills declared as XML children
        // land in the container.
        if (child is HorizontalScrollView) {
            super.addView(child)
        } else {
            getLinearLayout().addView(child)
        }
    }

    override fun addView(child: View, index: Int) {
        if (child is HorizontalScrollView) {
            super.addView(child, index)
        } else {
            getLinearLayout().addView(child, index)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, params)
        } else {
            getLinearLayout().addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is HorizontalScrollView) {
            super.addView(child, index, params)
        } else {
            getLinearLayout().addView(child, index, params)
        }
    }

    private fun setupPills() {
        getLinearLayout().children.forEach { view ->
            if (view is FDPill) {
                // Each pill's click calls togglePill, and the handler is installed again whenever
                // setup reruns.
                view.setOnClickListener { togglePill(view) }
                // Order matters here: setStyle loads the content colors that
                // setLabelTextAppearance then applies to the label.
                view.setStyle(pillColors)
                view.setLabelTextAppearance(pillTextAppearance)
                // Pills copy the group's enabled state as it is during this layout pass.
                view.isEnabled = isEnabled
                view.setIconLayout(iconTrailingPadding)
                view.setBadgeLayout(badgeLeadingPadding)
                view.setContainerLayout(horizontalPadding)
            }
        }
    }

    private fun setSelectedPills(selectedPills: MutableList<FDPill>) {
        this.selectedPills = selectedPills
        this.onPillGroupChangedListener?.invoke(selectedPills)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Super positions the container first, and only then are the children's params changed.
        super.onLayout(changed, l, t, r, b)
        // Only when the bounds or the child count change, because reassigning layout params
        // requests another layout pass.
        if (changed || getLinearLayout().childCount != configuredPillCount) {
            // Adding a fifth pill changes the count from 4 to 5, so gaps and setup are applied
            // again to all five pills, including those already configured.
            configuredPillCount = getLinearLayout().childCount
            setPillGap()
            setupPills()
        }
    }
}
