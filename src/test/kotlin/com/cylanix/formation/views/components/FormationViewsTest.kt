package com.cylanix.formation.views.components

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.cylanix.formation.views.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormationViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.Theme_Base)

    private fun attrs(vararg values: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { values.forEach { addAttribute(it.first, it.second) } }.build()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun show(view: View) {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `text field shows its label, helper message and error`() {
        val field = FDTextField(context, attrs(R.attr.label to "Email", R.attr.helperMessage to "We never share it", R.attr.error to "Required"))

        assertEquals("Email", field.text(R.id.text_view_label))
        assertEquals("We never share it", field.helperMessage)
        assertEquals("Required", field.error)
        assertEquals(View.VISIBLE, field.requireViewById<View>(R.id.text_view_error_message).visibility)
        field.error = null
        assertEquals(View.GONE, field.requireViewById<View>(R.id.text_view_error_message).visibility)
    }

    @Test
    fun `date field formats a typed date and flags an impossible one`() {
        val field = FDDateField(context, attrs(R.attr.label to "Date of birth"))

        field.getEditText().setText("12312024")
        assertEquals("12/31/2024", field.getEditText().text.toString())
        assertEquals("", field.error)

        field.getEditText().setText("")
        field.getEditText().setText("02302024")
        assertEquals("02/30/2024", field.getEditText().text.toString())
        assertEquals("Enter a valid date", field.error)

        // A valid date given by the layout stays valid when the field loses focus.
        val given = FDDateField(context, attrs(android.R.attr.text to "12/31/2024")).also { show(it) }
        given.getEditText().requestFocus()
        given.getEditText().clearFocus()
        assertEquals("12/31/2024", given.getEditText().text.toString())
        assertEquals("", given.error)
    }

    @Test
    fun `date field shows a date picked from its calendar in its own padded format`() {
        val field = FDDateField(context, attrs(R.attr.label to "Date of birth"))
        field.requireViewById<View>(R.id.image_button_calendar).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog

        dialog.updateDate(2024, 0, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("01/05/2024", field.getEditText().text.toString())
        assertEquals("", field.error)
    }

    private fun popup(dropdown: FDDropdownField) = FDDropdownField::class.java.getDeclaredField("listPopupWindow")
        .apply { isAccessible = true }.get(dropdown) as ListPopupWindow

    private fun pick(dropdown: FDDropdownField, position: Int) {
        dropdown.getChildAt(0).performClick()
        val popup = popup(dropdown)
        assertTrue(popup.isShowing)
        popup.performItemClick(position)
    }

    /** A finger's tap: touch down and up, as the view's own touch handling takes it. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `dropdown shows the item picked from its menu and needs two items`() {
        val dropdown = FDDropdownField(context, attrs(R.attr.label to "Sport"))
        show(dropdown)
        dropdown.setDropdownItems(listOf("Football", "Tennis"))

        pick(dropdown, 1)

        assertEquals("Tennis", dropdown.selectedItem)
        assertEquals("Tennis", dropdown.text(R.id.text_view_entered_text))
        assertThrows(IllegalArgumentException::class.java) { dropdown.setDropdownItems(listOf("Golf")) }
    }

    @Test
    fun `fields disabled after construction disable their children and a disabled dropdown stays shut`() {
        val dropdown = FDDropdownField(context, attrs(R.attr.label to "Sport"))
        show(dropdown)
        dropdown.setDropdownItems(listOf("Football", "Tennis"))

        dropdown.isEnabled = false
        tap(dropdown.getChildAt(0))

        assertFalse(dropdown.getChildAt(0).isEnabled)
        assertFalse(popup(dropdown).isShowing)
        assertFalse(FDDateField(context, null).apply { isEnabled = false }.getEditText().isEnabled)
        assertFalse(FDTextField(context, null).apply { isEnabled = false }.requireViewById<View>(R.id.edit_text).isEnabled)
        assertFalse(FDRangeSlider(context, null).apply { isEnabled = false }.rangeSlider.isEnabled)
    }

    private fun pillGroup(single: Boolean, vararg labels: String): Pair<FDPillGroup, List<FDPill>> {
        val group = FDPillGroup(context, attrs(R.attr.singleSelection to single.toString()))
        val pills = labels.map { FDPill(context, attrs(R.attr.label to it)) }
        pills.forEach { group.addView(it) }
        show(group)
        return group to pills
    }

    private fun FDPill.tap() = requireViewById<View>(R.id.container).performClick()

    @Test
    fun `pill group keeps one selected pill in single mode and several in multi mode`() {
        var selected = listOf<String>()
        val (single, a) = pillGroup(true, "Live", "Soon")
        single.setOnPillGroupChangedListener { pills -> selected = pills.map { it.label } }
        a[0].tap()
        a[1].tap()
        assertEquals(listOf("Soon"), selected)
        assertEquals(listOf(false, true), a.map { it.isSelected })

        val (multi, b) = pillGroup(false, "Live", "Soon")
        multi.setOnPillGroupChangedListener { pills -> selected = pills.map { it.label } }
        b[0].tap()
        b[1].tap()
        assertEquals(listOf("Live", "Soon"), selected)
        b[0].tap()
        assertEquals(listOf("Soon"), selected)
    }

    @Test
    fun `a pill added to a shown group is selected by a tap`() {
        var selected = listOf<String>()
        val (group, _) = pillGroup(true, "Live")
        group.setOnPillGroupChangedListener { pills -> selected = pills.map { it.label } }
        val late = FDPill(context, attrs(R.attr.label to "Soon"))
        group.addView(late)
        shadowOf(Looper.getMainLooper()).idle()

        late.tap()
        assertEquals(listOf("Soon"), selected)
        assertTrue(late.isSelected)
    }

    @Test
    fun `accordion expands and collapses from its heading`() {
        val accordion = FDAccordion(context, attrs(R.attr.label to "Rules", R.attr.subtext to "House rules"))
        show(accordion)
        val states = mutableListOf<Boolean>()
        accordion.setOnAccordionStateChangeListener { states += it }
        val heading = accordion.requireViewById<View>(R.id.heading_container)
        val content = accordion.requireViewById<View>(R.id.content_container)

        assertEquals("Rules", accordion.text(R.id.label))
        heading.performClick()
        assertTrue(accordion.expanded)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(context.getString(R.string.expanded_accordion), heading.stateDescription.toString())
        heading.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf(true, false), states)
        assertEquals(View.GONE, content.visibility)
        assertEquals(context.getString(R.string.collapsed_accordion), heading.stateDescription.toString())
    }

    @Test
    fun `range slider shows its text labels and the values of its thumbs`() {
        val slider = FDRangeSlider(context, attrs(R.attr.minValueLabelText to "Min", R.attr.maxValueLabelText to "Max",
            R.attr.valueFrom to "0", R.attr.valueTo to "100"))

        assertEquals("Min", slider.minTextLabel)
        assertEquals("Max", slider.maxTextLabel)
        slider.values = listOf(20f, 80f)
        assertEquals("20.00", slider.text(R.id.min_value_label))
        assertEquals("80.00", slider.text(R.id.max_value_label))
        assertEquals(listOf(0f, 100f), FDRangeSlider(context, null, 0).values)

        // In a theme that names no track or thumb colours, the slider keeps its own.
        val plainTheme = ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light_NoActionBar)
        val plain = FDRangeSlider(plainTheme, attrs(R.attr.textLabelColor to "@color/core_grey_d4",
            R.attr.valueLabelColor to "@color/core_grey_d4"))
        assertEquals(listOf(0f, 100f), plain.values)
        // Nor does it need colours for its value and text labels.
        assertEquals(listOf(0f, 100f), FDRangeSlider(plainTheme, null).values)
    }

    @Test
    fun `tab layout builds in a theme without its colours and keeps its tab padding as margins`() {
        val plainTheme = ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light_NoActionBar)
        assertEquals(0, FDTabLayout(plainTheme, null).tabCount)

        val tabs = FDTabLayout(context, attrs(R.attr.tabPaddingStart to "12px", R.attr.tabPaddingEnd to "8px"))
        show(FrameLayout(activity).apply { addView(tabs) })

        assertEquals(12, tabs.left)
        assertEquals((tabs.parent as View).width - 20, tabs.width)
    }

    @Test
    fun `fixed banner opens its link when tapped`() {
        val banner = FDFixedBanner(context, attrs(R.attr.message to "Limits changed", R.attr.linkText to "Learn more",
            R.attr.linkUrl to "https://example.com/limits"))
        show(banner)

        banner.requireViewById<View>(R.id.banner_container).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/limits"), intent.data)
        assertTrue(banner.text(R.id.text_view_banner_text).contains("Limits changed"))
    }

    @Test
    fun `button shows an upper-case description line and one icon, never two`() {
        val button = FDButton(context, attrs(android.R.attr.text to "Bet", R.attr.description to "now",
            R.attr.iconLeft to "@drawable/ic_general_back"))

        assertEquals("Bet\nNOW", button.text.toString())
        assertNotNull(button.icon)
        assertEquals(MaterialButton.ICON_GRAVITY_START, button.iconGravity)
        assertThrows(IllegalStateException::class.java) {
            FDButton(context, attrs(R.attr.iconLeft to "@drawable/ic_general_back", R.attr.iconRight to "@drawable/ic_general_cross"))
        }
    }

    @Test
    fun `display views show their content`() {
        val badge = FDBadge(context, attrs(R.attr.text to "3", R.attr.backgroundColor to "@color/core_blue", R.attr.textColor to "@color/core_white"))
        assertEquals("3", badge.badgeText.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(View.GONE, FDBadge(context, attrs(R.attr.backgroundColor to "@color/core_blue")).visibility)

        val chunk = FDDataChunk(context, attrs(R.attr.labelText to "Stake", R.attr.valueText to "£5.00"))
        assertEquals("Stake", chunk.text(R.id.dataChunkLabel))
        assertEquals("£5.00", chunk.text(R.id.dataChunkValue))

        val split = FDSplitTag(context, attrs(R.attr.leftText to "Boost", R.attr.showLeftIcon to "false", R.attr.showRightIcon to "false"))
        assertEquals("Boost", split.requireViewById<FDTag>(R.id.leftTag).text.toString())
        assertEquals("Tag", split.requireViewById<FDTag>(R.id.rightTag).text.toString())

        val message = FDInlineMessage(context, attrs(R.attr.message to "Cash out is paused", R.attr.backgroundColor to "@color/core_grey_l5"))
        assertTrue(message.text(R.id.text_view_message).contains("Cash out is paused"))
    }

    @Test
    fun `image views and controls take their attributes in the base theme`() {
        val icon = FDIcon(context, attrs(android.R.attr.src to "@drawable/ic_general_cross", R.attr.iconSize to "24px", R.attr.tint to "@color/core_blue"))
        assertNotNull(icon.requireViewById<ImageView>(R.id.image_view_icon).drawable)
        assertEquals(24, icon.requireViewById<View>(R.id.container).layoutParams.width)
        assertEquals(context.getColor(R.color.core_blue), icon.imageTintList!!.defaultColor)

        val avatar = FDAvatar(context, attrs(R.attr.fallbackImage to "@drawable/ic_general_back"))
        assertNotNull(avatar.requireViewById<ImageView>(R.id.image_view_icon).drawable)

        val wide = FDImage(context, attrs(R.attr.aspectRatio to "1"))
        wide.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(100, wide.measuredHeight)

        val checkbox = FDCheckbox(context, attrs(android.R.attr.text to "Remember me"))
        checkbox.isChecked = true
        assertTrue(checkbox.isChecked)
        assertNotNull(FDRadioButton(context, attrs(android.R.attr.text to "Cash")).buttonDrawable)
        assertNotNull(FDProgressBar(context, attrs(R.attr.enabled to "false")).progressDrawable)
        assertEquals(8f, FDCard(context, attrs(R.attr.cardCornerRadius to "8px")).radius)
        FDFloatingBanner(context, attrs(R.attr.borderColor to "@color/core_grey_l2"))
    }

    /** Saves the state of [view] as an activity does, through a parcel, and restores it into [fresh]. */
    private fun <T : View> restored(view: View, fresh: T): T {
        val state = SparseArray<Parcelable>()
        val viewId = View.generateViewId()
        view.apply { id = viewId }.saveHierarchyState(state)
        val parcel = Parcel.obtain().apply { writeSparseArray(state); setDataPosition(0) }
        fresh.apply { id = viewId }.restoreHierarchyState(parcel.readSparseArray(javaClass.classLoader))
        parcel.recycle()
        return fresh
    }

    @Test
    fun `views keep their state through a parcel`() {
        val accordion = FDAccordion(context, null).apply { expanded = true }
        assertTrue(restored(accordion, FDAccordion(context, null)).expanded)

        val date = FDDateField(context, null).apply { getEditText().setText("02302024") }
        val restoredDate = restored(date, FDDateField(context, null))
        assertEquals("02/30/2024", restoredDate.getEditText().text.toString())
        assertEquals("Enter a valid date", restoredDate.error)

        val dropdown = FDDropdownField(context, null).also { show(it) }
        dropdown.setDropdownItems(listOf("Football", "Tennis"))
        pick(dropdown, 1)
        assertEquals("Tennis", restored(dropdown, FDDropdownField(context, null)).selectedItem)

        val pill = FDPill(context, null).apply { isSelected = true }
        assertTrue(restored(pill, FDPill(context, null)).isSelected)

        val slider = FDRangeSlider(context, null).apply { values = listOf(20f, 80f) }
        assertEquals(listOf(20f, 80f), restored(slider, FDRangeSlider(context, null)).values)

        fun tabs() = FDTabLayout(context, attrs(R.attr.backgroundColor to "@color/core_white")).apply {
            addTab(newTab().setText("Live"))
            addTab(newTab().setText("Upcoming"))
        }
        assertEquals(1, restored(tabs().apply { getTabAt(1)!!.select() }, tabs()).selectedTabPosition)

        val field = FDTextField(context, null).apply { text = "fan@example.com" }
        assertEquals("fan@example.com", restored(field, FDTextField(context, null)).text)
    }
}
