/*
 * Shows an eKYC data-entry form whose shown and required fields come from an EKYC configuration,
 * then hands the filled form to a presenter. The companion's start packs that configuration into
 * Intent extras: seven boolean flags and seven source ordinals. safeOnCreate reads these extras
 * back to build requiredItems, which alone decides which fields are shown and which are validated,
 * and it pre-fills fields from repo for document or proof-of-address sources. Choosing a country
 * swaps the tax and postal field types and adjusts requiredItems before visibility is refreshed; a
 * valid submit builds an EKYCForm for presenter.processEkycForm, and a confirmed back press
 * publishes a USER_CANCELLED result. Every extra key and code string is rebuilt at run time by
 * private decoders, which resolve helper methods through CommonConfigBuilder and cache each Method
 * under an integer key in a cache shared by the companion and FormSelectorStrings.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftDecodeState
import com.telrofen.welcome_sdk.StreamDecodeState
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.commons.extensions.ifNotEmpty
import com.telrofen.welcome_sdk.commons.utils.DateUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import com.telrofen.welcome_sdk.views.IncodeFormItem.FormType
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Implements EKYCContract.View so the presenter can drive the loading, success and failure
 * overlays, while the form state itself stays in this activity.
 */
class EKYCActivity : BaseActivity(), EKYCContract.View {
    /**
     * Assigned in safeOnCreate before any other setup step; because it is lateinit, reading it
     * earlier, for example from showLoading before creation, throws.
     */
    private lateinit var binding: OnboardSdkActivityEkycBinding
    /**
     * Holds every field the form can show; showNecessaryFormItems walks only this list, so a field
     * left out here keeps whatever visibility the layout gives it.
     */
    private lateinit var formItems: List<IncodeFormItem>
    /**
     * Maps each displayed name to its code and is built in setupMaps; looking up a name with no
     * entry returns an empty string instead of failing.
     */
    private lateinit var nationalityMap: Map<String, String>
    /**
     * Has as many entries as the shorter of the countries array and the two codes zipped with it
     * in setupMaps.
     */
    private lateinit var countryMap: Map<String, String>
    override val screenName = ScreenName.EKYC_INPUT
    override val module = Modules.EXTERNAL_VERIFICATION
    /**
     * Created on first access, which in this file happens only in onSubmit or onExitConfirmed, so
     * repo is read after creation and not when the activity is constructed.
     */
    private val presenter by lazy { buildPresenter() }

    // Keep track of the form items that are required on the UI
    private val requiredItems = mutableSetOf<IncodeFormItem>()

    /**
     * Does not call super, so back never finishes the activity directly; onExitConfirmed is handed
     * to handleExit as the DialogInterface callback for a confirmed exit.
     */
    override fun onBackPressed() {
        handleExit(::onExitConfirmed)
    }

    /**
     * The order matters. formItems (from setupValues) and requiredItems (from setupRequiredItems)
     * must exist before setupCountrySelector, whose selection callback ends in
     * showNecessaryFormItems. Initial values are filled last so they land on fields whose types
     * are already set. setupMaps only needs resources, so it can run before setContentView.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The local binding shadows the field; also stores the same instance in the field first,
        // so methods that read this.binding see the inflated views.
        val binding = OnboardSdkActivityEkycBinding.inflate(layoutInflater).also { this.binding = it }

        setupMaps()
        setContentView(binding.root)

        setupValues(binding)
        setupRequiredItems(binding)
        setupFormTypes(binding)

        setupCountrySelector(binding)
        setupActions(binding)
        // Runs whether or not selecting the first option fired the country callback, so visibility
        // matches requiredItems either way.
        showNecessaryFormItems()
        setupInitialValues(binding)
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Loading becomes INVISIBLE, keeping its layout space, while exactly one of the success and
     * failure views is shown and the other is GONE.
     */
    override fun showResult(success: Boolean) {
        binding.loadingView.visibility = View.INVISIBLE
        binding.successView.visibility = if (success) View.VISIBLE else View.GONE
        binding.failureView.visibility = if (success) View.GONE else View.VISIBLE
    }

    /**
     * Lists all thirteen fields in the same order as the EKYCForm arguments in onSubmit; only
     * membership in requiredItems affects visibility, not this order.
     */
    private fun setupValues(binding: OnboardSdkActivityEkycBinding) {
        formItems = listOf(
            binding.firstName,
            binding.lastName,
            binding.street,
            binding.houseNumber,
            binding.postalCode,
            binding.state,
            binding.city,
            binding.country,
            binding.phone,
            binding.email,
            binding.taxId,
            binding.birthDate,
            binding.nationality,
        )
    }

    /**
     * Country is always required, so it is always shown. Every other group joins only when its
     * boolean extra is true, and getBooleanFlag defaults to false. If a decoded key differs from
     * the one start wrote, that group silently stays hidden and is never validated.
     */
    private fun setupRequiredItems(binding: OnboardSdkActivityEkycBinding) {
        requiredItems.add(binding.country)

        // decodeShifted rebuilds the key from these arguments; intern returns the pooled instance
        // of the same text, which does not change how getBooleanExtra matches keys.
        val requireName = getBooleanFlag(
            decodeShifted(
                KeyEvent.normalizeMetaState(0) + 8,
                "",
                14 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (ViewConfiguration.getTapTimeout() shr 16) + 198,
                false,
            ).intern()
        )
        // One flag controls both name fields: either both are shown and checked, or neither is.
        if (requireName) {
            requiredItems.add(binding.firstName)
            requiredItems.add(binding.lastName)
        }

        val requireEmail = getBooleanFlag(
            decodeWithTable(null, null, "", 128 - SystemClock.elapsedRealtime().compareTo(0L)).intern()
        )
        if (requireEmail) {
            requiredItems.add(binding.email)
        }

        val requireAddress = getBooleanFlag(
            decodeWithTable(null, null, "", 127 - View.MeasureSpec.getSize(0)).intern()
        )
        // Address brings in five fields at once; country is already required from the first line
        // of this method.
        if (requireAddress) {
            requiredItems.add(binding.street)
            requiredItems.add(binding.houseNumber)
            requiredItems.add(binding.postalCode)
            requiredItems.add(binding.state)
            requiredItems.add(binding.city)
        }

        val requirePhone = getBooleanFlag(
            decodeShifted(
                2 - Color.alpha(0),
                "",
                14 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                199 - View.MeasureSpec.makeMeasureSpec(0, 0),
                false,
            ).intern()
        )
        if (requirePhone) {
            // Gives the phone field a decoded starting text before marking it required;
            // setupInitialValues never touches phone, so this text stays until the user edits it.
            binding.phone.text = decodeWithTable(null, null, "", TextUtils.getOffsetBefore("", 0) + 127).intern()
            requiredItems.add(binding.phone)
        }

        val requireTaxId = getBooleanFlag(
            decodeShifted(
                9 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                "",
                TextUtils.getTrimmedLength("") + 14,
                View.MeasureSpec.getMode(0) + 197,
                true,
            ).intern()
        )
        if (requireTaxId) {
            requiredItems.add(binding.taxId)
        }

        val requireBirthDate = getBooleanFlag(
            decodeWithTable(
                null,
                null,
                "",
                127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            ).intern()
        )
        if (requireBirthDate) {
            requiredItems.add(binding.birthDate)
        }
    }

    /**
     * Sets the US_POSTAL_CODE and SSN types as defaults; setupBrazilForm and setupUsaForm swap
     * only these two on a country change. City and birth date get no type here, and birth date
     * becomes a date picker in setupCountrySelector.
     */
    private fun setupFormTypes(binding: OnboardSdkActivityEkycBinding) {
        binding.country.setFieldType(FormType.SELECTOR)
        binding.firstName.setFieldType(FormType.NAME)
        binding.lastName.setFieldType(FormType.NAME)
        binding.street.setFieldType(FormType.STREET)
        binding.houseNumber.setFieldType(FormType.HOUSE_NUM)
        binding.postalCode.setFieldType(FormType.US_POSTAL_CODE)
        binding.state.setFieldType(FormType.STATE)
        binding.phone.setFieldType(FormType.PHONE)
        binding.email.setFieldType(FormType.EMAIL)
        binding.taxId.setFieldType(FormType.SSN)
        binding.nationality.setFieldType(FormType.SELECTOR)
    }

    /**
     * Pairs the countries resource with two decoded codes by position, as the zip in setupMaps
     * does, and wires the selector so each choice runs onCountrySelected.
     */
    private fun setupCountrySelector(binding: OnboardSdkActivityEkycBinding) {
        val countries = resources.getStringArray(R.array.onboard_sdk_ekyc_countries)
        val countryCodes = arrayOf(
            decodeWithTable(null, null, "", 127 - View.MeasureSpec.getMode(0)).intern(),
            decodeShifted(
                1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                "",
                TextUtils.getOffsetBefore("", 0) + 2,
                (ViewConfiguration.getEdgeSlop() shr 16) + 170,
                false,
            ).intern(),
        )
        val countryTitle = getString(R.string.onboard_sdk_ekyc_country_form_title)

        // The callback receives the selected value, which onCountrySelected compares against two
        // decoded strings to pick the Brazil or US layout.
        binding.country.useAsSelector(countries, countryCodes, countryTitle) { selected ->
            onCountrySelected(binding, selected)
        }

        // we default to the first option
        binding.country.selectFirstOption()

        // we set the date picker on the dob element
        binding.birthDate.useAsDatePicker()

        // we set data for nationality field
        val nationalityValues = resources.getStringArray(R.array.onboard_sdk_ekyc_brazil_nationalities)
        val nationalityTitle = getString(R.string.onboard_sdk_ekyc_nationality_form_title)
        // These four codes are paired with nationalityValues by position; setupMaps builds its own
        // list of four for the lookup done in onSubmit, so both must follow the resource order.
        val nationalityCodes = arrayOf(
            decodeShifted(
                5 - TextUtils.getTrimmedLength(""),
                "",
                9 - View.MeasureSpec.getSize(0),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 202,
                false,
            ).intern(),
            decodeWithTable(null, null, "", 128 - SystemClock.uptimeMillis().compareTo(0L)).intern(),
            decodeShifted(
                Color.red(0) + 7,
                "",
                View.resolveSizeAndState(0, 0, 0) + 9,
                202 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                false,
            ).intern(),
            decodeShifted(
                18 - AudioTrack.getMaxVolume().compareTo(0.0f),
                "",
                (ViewConfiguration.getPressedStateDuration() shr 16) + 19,
                ExpandableListView.getPackedPositionChild(0L) + 199,
                true,
            ).intern(),
        )
        // No callback is passed, so changing nationality never alters requiredItems; its value is
        // read only on submit.
        binding.nationality.useAsSelector(nationalityValues, nationalityCodes, nationalityTitle)
    }

    /**
     * Both candidate strings are decoded again through FormSelectorStrings on every selection. A
     * value that matches neither leaves field types and requiredItems as they were, but visibility
     * is still refreshed.
     */
    private fun onCountrySelected(binding: OnboardSdkActivityEkycBinding, value: String) {
        when (value) {
            FormSelectorStrings.decode(
                null,
                null,
                "",
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127,
            ).intern() -> setupBrazilForm(binding)
            FormSelectorStrings.decode(
                null,
                null,
                "",
                ((Process.getThreadPriority(0) + 20) shr 6) + 127,
            ).intern() -> setupUsaForm(binding)
        }

        // Needed because both form setups edit requiredItems; without it, added or removed fields
        // would keep their old visibility.
        showNecessaryFormItems()
    }

    /**
     * Switches tax ID to CPF, with its own title and error text, and postal code to
     * BR_POSTAL_CODE. Email and phone are dropped regardless of their flags, nationality joins
     * only when its flag is set, and name and address fields stay as configured.
     */
    private fun setupBrazilForm(binding: OnboardSdkActivityEkycBinding) {
        binding.taxId.apply {
            updateErrorMessage(getString(R.string.onboard_sdk_ekyc_tax_id_form_br_error_message))
            updateTitleText(getString(R.string.onboard_sdk_ekyc_tax_id_form_br_title))
            setFieldType(FormType.CPF)
        }

        binding.postalCode.setFieldType(FormType.BR_POSTAL_CODE)

        requiredItems.apply {
            val isNationalityRequired = getBooleanFlag(
                decodeShifted(
                    5 - (Process.myPid() shr 22),
                    "",
                    Drawable.resolveOpacity(0, 0) + 20,
                    202 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    true,
                ).intern()
            )
            if (isNationalityRequired) {
                add(binding.nationality)
            }
            // Removing an item that was never added leaves the set unchanged, so these removals
            // also work on the first switch.
            remove(binding.email)
            remove(binding.phone)
        }
    }

    /**
     * Reverses setupBrazilForm: the SSN and US_POSTAL_CODE types return, email and phone rejoin
     * only if their flags are true, and nationality is always removed. For example, with the email
     * extra false, switching to Brazil and back to US leaves email hidden.
     */
    private fun setupUsaForm(binding: OnboardSdkActivityEkycBinding) {
        binding.taxId.apply {
            updateErrorMessage(getString(R.string.onboard_sdk_ekyc_tax_id_form_us_error_message))
            updateTitleText(getString(R.string.onboard_sdk_ekyc_tax_id_form_us_title))
            setFieldType(FormType.SSN)
        }

        binding.postalCode.setFieldType(FormType.US_POSTAL_CODE)

        requiredItems.apply {
            val requireEmail = getBooleanFlag(
                decodeWithTable(null, null, "", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126).intern()
            )
            if (requireEmail) {
                add(binding.email)
            }
            val requirePhone = getBooleanFlag(
                decodeShifted(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 2,
                    "",
                    14 - TextUtils.getTrimmedLength(""),
                    199 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    false,
                ).intern()
            )
            if (requirePhone) {
                add(binding.phone)
            }
            // Only setupBrazilForm ever adds nationality, so it is removed here unconditionally.
            remove(binding.nationality)
        }
    }

    private fun setupActions(binding: OnboardSdkActivityEkycBinding) {
        binding.continueButton.setOnClickListener { view -> onSubmit(binding, view) }
    }

    /**
     * Hidden fields also drop out of validation, because isFormValid checks only requiredItems.
     * onSubmit still reads their text, so a hidden field with pre-filled text still reaches
     * EKYCForm.
     */
    private fun showNecessaryFormItems() {
        formItems.forEach { item ->
            item.visibility = if (item in requiredItems) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs once, after the field types are set, and fills fields whether or not they are visible.
     * A source other than those handled below leaves the field for the user to fill.
     */
    private fun setupInitialValues(binding: OnboardSdkActivityEkycBinding) {
        val nameSource = getDataInputSource(
            decodeShifted(
                13 - TextUtils.indexOf("", '0', 0),
                "",
                17 - AudioTrack.getMinVolume().compareTo(0.0f),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 197,
                false,
            ).intern()
        )
        when (nameSource) {
            EKYC.DataInputSource.DOCUMENT -> {
                setTextIfNotEmpty(binding.firstName, repo.firstName)
                val lastName = repo.lastName ?: ""
                val middleName = repo.middleName ?: ""
                // The separator joins last and middle name; trim then strips whitespace around the
                // whole joined string before the usual empty check.
                val separator = decodeWithTable(null, null, "", TextUtils.indexOf("", "", 0, 0) + 127).intern()
                // The 33 is only the builder's initial capacity; longer names simply grow the
                // buffer.
                setTextIfNotEmpty(
                    binding.lastName,
                    StringBuilder(33).append(lastName).append(separator).append(middleName).toString().trim(),
                )
            }
            else -> {}
        }

        val addressSource = getDataInputSource(
            decodeWithTable(null, null, "", 127 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
        )
        when (addressSource) {
            EKYC.DataInputSource.DOCUMENT -> {
                setTextIfNotEmpty(binding.street, repo.street)
                setTextIfNotEmpty(binding.houseNumber, repo.houseNumber)
                setTextIfNotEmpty(binding.postalCode, repo.postalCode)
                setTextIfNotEmpty(binding.state, repo.state)
                setTextIfNotEmpty(binding.city, repo.city)
            }
            // This branch has no house number value, so that field keeps whatever it already
            // holds.
            EKYC.DataInputSource.PROOF_OF_ADDRESS -> {
                setTextIfNotEmpty(binding.street, repo.poaStreet)
                setTextIfNotEmpty(binding.postalCode, repo.poaPostalCode)
                setTextIfNotEmpty(binding.state, repo.poaState)
                setTextIfNotEmpty(binding.city, repo.poaCity)
            }
            else -> {}
        }

        val birthDateSource = getDataInputSource(
            decodeWithTable(null, null, "", (ViewConfiguration.getTapTimeout() shr 16) + 127).intern()
        )
        when (birthDateSource) {
            EKYC.DataInputSource.DOCUMENT -> {
                val birthDate = repo.birthDate
                // A null birth date stays null and leaves the field untouched; otherwise the value
                // is converted to a Long and formatted by DateUtils.formatDate before the empty
                // check.
                val formatted = if (birthDate != null) DateUtils.formatDate(birthDate.toLong()) else null
                setTextIfNotEmpty(binding.birthDate, formatted)
            }
            else -> {}
        }
    }

    /**
     * Hands the value to the ifNotEmpty extension, and the field's text is assigned only inside
     * its block.
     */
    private fun setTextIfNotEmpty(item: IncodeFormItem, value: String?) {
        value.ifNotEmpty { item.text = it }
    }

    /**
     * Pairs with start, which stores each source as its enum ordinal. A missing extra yields the
     * ordinal of USER_INPUT, and an int outside the range of values() throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun getDataInputSource(key: String): EKYC.DataInputSource =
        EKYC.DataInputSource.values()[intent.getIntExtra(key, EKYC.DataInputSource.USER_INPUT.ordinal)]

    private fun getValueFromMap(selectedValue: String) = countryMap[selectedValue] ?: ""
    private fun getNationalityFromMap(selectedVal: String) = nationalityMap[selectedVal] ?: ""
    /**
     * all is true for an empty set, but country is always present, so the selector's own validity
     * is always part of the check.
     */
    private fun isFormValid() = requiredItems.all(IncodeFormItem::isValidString)
    /**
     * Refreshes the error state of every required item: valid items lose their error and invalid
     * ones show their message, while hidden items are left untouched.
     */
    private fun clearErrors() = requiredItems.forEach { if (it.isValidString()) it.removeError() else it.showErrorMessage() }

    /**
     * Both parameters come from the DialogInterface callback signature and are not read; the
     * cancellation goes out on the ekycBus of IncodeWelcome through the presenter.
     */
    private fun onExitConfirmed(dialog: DialogInterface, i: Int) {
        presenter.publishResult(
            IncodeWelcome.getInstance().ekycBus,
            EKYCResult(ResultCode.USER_CANCELLED),
        )
    }

    /**
     * Builds EKYCForm only when every required item is valid; otherwise it just refreshes error
     * messages and nothing is sent. Country and nationality are turned from display names into
     * codes, and phone is sanitized. The tax ID loses special characters only while its type is
     * CPF, which only setupBrazilForm sets.
     */
    private fun onSubmit(binding: OnboardSdkActivityEkycBinding, view: View) {
        if (isFormValid()) {
            val ekycForm = EKYCForm(
                binding.firstName.text,
                binding.lastName.text,
                binding.street.text,
                binding.houseNumber.text,
                binding.postalCode.text,
                binding.state.text,
                binding.city.text,
                getValueFromMap(binding.country.spinnerSelectedItem),
                StringUtils.sanitizePhoneNumber(binding.phone.text),
                binding.email.text,
                if (binding.taxId.filedType == FormType.CPF) StringUtils.removeSpecialCharactersFromCPF(binding.taxId.text) else binding.taxId.text,
                binding.birthDate.text,
                getNationalityFromMap(binding.nationality.spinnerSelectedItem),
            )
            EventUtils.sendScreenOpened(repo, ScreenName.EKYC_PROGRESS, Modules.EXTERNAL_VERIFICATION)
            presenter.processEkycForm(ekycForm)
            view.hideKeyboard()
        } else {
            clearErrors()
        }
    }

    // Maps the displayed country and nationality names to their codes
    private fun setupMaps() {
        // zip pairs entries by position and stops at the shorter list, so a country beyond the
        // second gets no code and getValueFromMap returns an empty string for it. If a display
        // name repeats, toMap keeps the later pair.
        val countries = resources.getStringArray(R.array.onboard_sdk_ekyc_countries)
        countryMap = countries.zip(
            listOf(
                decodeWithTable(null, null, "", Color.alpha(0) + 127).intern(),
                decodeShifted(
                    1 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    "",
                    ImageFormat.getBitsPerPixel(0) + 3,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 169,
                    false,
                ).intern(),
            )
        ).toMap()

        // The four nationality codes are paired with the nationalities array the same way, so
        // their order must follow the resource order.
        val nationalities = resources.getStringArray(R.array.onboard_sdk_ekyc_brazil_nationalities)
        nationalityMap = nationalities.zip(
            listOf(
                decodeShifted(
                    ((Process.getThreadPriority(0) + 20) shr 6) + 5,
                    "",
                    8 - TextUtils.lastIndexOf("", '0', 0),
                    ExpandableListView.getPackedPositionChild(0L) + 203,
                    false,
                ).intern(),
                decodeWithTable(null, null, "", KeyEvent.getDeadChar(0, 0) + 127).intern(),
                decodeShifted(
                    7 - View.resolveSizeAndState(0, 0, 0),
                    "",
                    KeyEvent.keyCodeFromString("") + 9,
                    203 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    false,
                ).intern(),
                decodeShifted(
                    Color.rgb(0, 0, 0) + 16777233,
                    "",
                    SystemClock.uptimeMillis().compareTo(0L) + 18,
                    198 - TextUtils.getCapsMode("", 0, 0),
                    true,
                ).intern(),
            )
        ).toMap()
    }

    /**
     * Passes this activity as the view, together with repo from BaseActivity, to EKYCPresenter.
     */
    private fun buildPresenter() =
        EKYCPresenter(this@EKYCActivity, repo)

    /**
     * A missing key reads as false, which keeps the matching fields hidden and unvalidated.
     */
    private fun getBooleanFlag(key: String): Boolean = intent.getBooleanExtra(key, false)

    // Decodes the obfuscated strings used by the country selector
    private object FormSelectorStrings {
        // Mutable settings read by decode and decodeName; nothing in this file reassigns them, so
        // decode takes the same branch on every call.
        private var nameBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var tableKey = 1317680363
        private var useChars = true
        private var useBytes = true

        // Builds the name of a reflectively called decoding method
        private fun decodeName(first: Int, second: Int, count: Int): String {
            var pos = count + 4
            val table = nameBytes
            var value = 121 - second
            val last = 0 - first * 3
            val result = ByteArray(1 - first * 3)
            var index = 0
            if (table == null) {
                value = last + -pos
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                pos++
                value += -table!![pos]
                index = next
            }
        }

        // Turns an input into text by table lookup. Every charTable entry is first mapped through
        // a reflected one-int method, and a key is derived from tableKey through another. Each
        // output char is then table[input ± offset] minus key, reading the input from its last
        // element backward. useBytes picks the byte input; otherwise useChars chooses between the
        // char and index inputs. Whichever input is chosen must be non-null, or !! throws.
        fun decode(source: String?, indices: IntArray?, bytesSource: String?, offset: Int): String {
            val bytes = bytesSource?.toByteArray(charset(""))
            val chars = source?.toCharArray()
            val state = TableDecodeState()
            var table = charTable
            // When charTable is null this mapping is skipped, and the later lookups through
            // table!! throw.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val encoded = table[i]
                    decodedTable[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Resolves the Method once and keeps it in the shared cache; later calls,
                        // including calls from the companion's decodeWithTable, reuse it without
                        // loading the class again.
                        var method = cache.get(74796453)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41,
                                (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                                View.MeasureSpec.getMode(0) + 3611,
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 1, -1), Int::class.javaPrimitiveType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Exceptions thrown by the invoked method arrive wrapped in an
                        // InvocationTargetException, so rethrowing the cause hands callers the
                        // method's own exception; a Throwable without a cause is rethrown
                        // unchanged.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val key = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 67,
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                        1925 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 2, -1), Int::class.javaPrimitiveType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // The loop ends only when state.index reaches state.length, and the only thing
                // that touches state inside the loop is the reflected call receiving it, so that
                // call must advance the index or the loop never finishes.
                while (true) {
                    val index = state.index
                    val length = state.length
                    if (index >= length) {
                        return String(result)
                    }
                    // Reads the bytes from the end: for three bytes, output 0 uses bytes[2] and
                    // output 2 uses bytes[0]. Bytes are signed, so values above 127 arrive
                    // negative before offset is added.
                    result[index] = (table!![bytes[length - 1 - index] + offset].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                34 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                (Process.myTid() shr 22) + 2646,
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (!useChars) {
                var index = 0
                // Unlike the other two branches, this one advances the index locally and subtracts
                // offset from each stored index.
                state.length = indices!!.size
                val result = CharArray(state.length)
                while (true) {
                    state.index = index
                    index = state.index
                    val length = state.length
                    if (index >= length) {
                        break
                    }
                    result[index] = (table!![indices[length - 1 - index] - offset].code - key).toChar()
                    index++
                }
                return String(result)
            }
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                val length = state.length
                if (index >= length) {
                    return String(result)
                }
                // The same backward walk over chars, using each char code minus offset as the
                // table index.
                result[index] = (table!![chars[length - 1 - index].code - offset].code - key).toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1362111163)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            View.getDefaultSize(0, 0) + 34,
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                            (Process.myPid() shr 22) + 2646,
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        cache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Holds the entry point start and every decoder the activity itself calls; these decoders
     * share the mutable fields below, which nothing in this file reassigns.
     */
    companion object {
        /**
         * Inputs to decodeName, decodeShifted and decodeWithTable. nameSeed also sets the first
         * argument passed to decodeName in several lookups, so changing it changes which method
         * names are requested.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 23
        private var charTable: CharArray? = charArrayOf()
        private var tableKey = 1317680340
        private var useChars = true
        private var useBytes = true
        private var shiftKey = -778713800

        /**
         * Inputs to decodeCompanionName, decodeBlocks and decodeWithKey.
         */
        private var launcherNameBytes: ByteArray? = byteArrayOf()
        private var blockKeys: IntArray? = intArrayOf()
        private var streamLongKey = -6347918340708178871L
        private var streamIntKey = -555293623
        private var streamCharKey = '\ue793'

        @JvmStatic
        fun start(context: Context, ekyc: EKYC) {
            Intent(context, EKYCActivity::class.java).apply {
                putExtra(
                    decodeBlocks(intArrayOf(), 12 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                    ekyc.verifyName,
                )
                putExtra(
                    decodeBlocks(
                        intArrayOf(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15,
                    ).intern(),
                    ekyc.verifyEmail,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        TextUtils.getOffsetAfter("", 0),
                        "",
                        (19454 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        "",
                    ).intern(),
                    ekyc.verifyAddress,
                )
                putExtra(
                    decodeBlocks(intArrayOf(), 13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    ekyc.verifyPhone,
                )
                putExtra(
                    decodeBlocks(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 14).intern(),
                    ekyc.verifyTaxId,
                )
                putExtra(
                    decodeBlocks(intArrayOf(), 21 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern(),
                    ekyc.verifyDateOfBirth,
                )
                putExtra(
                    decodeBlocks(intArrayOf(), 20 - Gravity.getAbsoluteGravity(0, 0)).intern(),
                    ekyc.verifyNationality,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        -400854864 - TextUtils.getOffsetBefore("", 0),
                        "",
                        (14062 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        "",
                    ).intern(),
                    ekyc.nameSource.ordinal,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        ViewConfiguration.getFadingEdgeLength() shr 16,
                        "",
                        (13166 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        "",
                    ).intern(),
                    ekyc.emailSource.ordinal,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        TextUtils.indexOf("", '0') + 1,
                        "",
                        (52096 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        "",
                    ).intern(),
                    ekyc.addressSource.ordinal,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        "",
                        (57658 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        "",
                    ).intern(),
                    ekyc.phoneSource.ordinal,
                )
                putExtra(
                    decodeBlocks(intArrayOf(), Color.red(0) + 14).intern(),
                    ekyc.taxIdSource.ordinal,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        ExpandableListView.getPackedPositionType(0L),
                        "",
                        TextUtils.indexOf("", "", 0).toChar(),
                        "",
                    ).intern(),
                    ekyc.dateOfBirthSource.ordinal,
                )
                putExtra(
                    decodeWithKey(
                        "",
                        Color.argb(0, 0, 0, 0),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        "",
                    ).intern(),
                    ekyc.nationalitySource.ordinal,
                )
            }.also {
                // also runs after apply has filled the extras, so the started intent carries all
                // fourteen values.
                context.startActivity(it)
            }
        }

        // Builds the name of a reflectively called decoding method
        private fun decodeName(first: Int, second: Int, count: Int): String {
            val table = nameBytes
            val last = 0 - count * 2
            var pos = 4 - second * 2
            var value = first + 98
            val result = ByteArray(1 - count * 2)
            var index = 0
            if (table == null) {
                val start = pos
                pos++
                value = last + start
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                value += table!![pos]
                pos++
                index = next
            }
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
        private fun decodeShifted(shift: Int, source: String?, length: Int, offset: Int, reverse: Boolean): String {
            val chars = source?.toCharArray()
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                // state.index changes only in the reflected call at the end of each pass, so that
                // call is what moves the loop forward.
                if (index >= length) {
                    break
                }
                state.current = chars!![index]
                // toChar keeps only the low 16 bits, so a sum past 0xFFFF wraps around.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val cache = CommonConfigBuilder.methodCache
                val decoded = try {
                    var method = cache.get(597457832)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            45 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            (9460 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            2398 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache.put(597457832, method)
                    }
                    (method as Method).invoke(null, shifted.code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var method = cache.get(182075930)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            48 - TextUtils.getOffsetBefore("", 0),
                            View.combineMeasuredStates(0, 0).toChar(),
                            2532 - AudioTrack.getMinVolume().compareTo(0.0f),
                        ) as Class<*>
                        // With nameSeed at 23, first is 23 and 0xb = 3 and second is 0, so
                        // decodeName gets count 0 and builds a one-character name.
                        val first = (nameSeed and 0xb).toByte()
                        val second = (first - 3).toByte()
                        method = cls.getMethod(
                            decodeName(first.toInt(), second.toInt(), second.toInt()),
                            Any::class.java,
                            Any::class.java,
                        )
                        cache.put(182075930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: for "abcde" with shift 2, the two copies give "cdeab". shift
            // must be at most length, or arraycopy throws IndexOutOfBoundsException.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal reads the already rotated array, so rotating and then reversing differs
            // from doing them the other way round.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(182075930)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                49 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                Color.red(0).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2532,
                            ) as Class<*>
                            val first = (nameSeed and 0xb).toByte()
                            val second = (first - 3).toByte()
                            method = cls.getMethod(
                                decodeName(first.toInt(), second.toInt(), second.toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache.put(182075930, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes an obfuscated string through the shared character table
        private fun decodeWithTable(source: String?, indices: IntArray?, bytesSource: String?, offset: Int): String {
            val bytes = bytesSource?.toByteArray(charset(""))
            val chars = source?.toCharArray()
            val state = TableDecodeState()
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val encoded = table[i]
                    decodedTable[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(74796453)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                41 - (KeyEvent.getMaxKeyCode() shr 16),
                                TextUtils.getTrimmedLength("").toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3611,
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName((nameSeed - 1).toByte().toInt(), 0, 0),
                                Int::class.javaPrimitiveType,
                            )
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val key = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        66 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        1927 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName((nameSeed - 2).toByte().toInt(), 0, 0),
                        Int::class.javaPrimitiveType,
                    )
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    val length = state.length
                    if (index >= length) {
                        return String(result)
                    }
                    result[index] = (table!![bytes[length - 1 - index] + offset].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                35 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2646,
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName(nameSeed.toByte().toInt(), 0, 0),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (useChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    val length = state.length
                    if (index >= length) {
                        break
                    }
                    result[index] = (table!![chars[length - 1 - index].code - offset].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                                Color.rgb(0, 0, 0) + 16779862,
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName(nameSeed.toByte().toInt(), 0, 0),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                val length = state.length
                if (index >= length) {
                    break
                }
                // Here the index is advanced locally and written back to state, without a
                // reflected call.
                result[index] = (table!![indices[length - 1 - index] - offset].code - key).toChar()
                index++
                state.index = index
            }
            return String(result)
        }

        // Builds the name of a reflectively called decoding method for the launcher strings
        private fun decodeCompanionName(first: Int, second: Int, count: Int): String {
            var value = second + 65
            var pos = 4 - first * 4
            val last = count * 3
            val table = launcherNameBytes
            val result = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                pos++
                value += last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                value += table!![pos]
                pos++
            }
        }

        // Decodes an obfuscated string block by block with a 16 round network
        private fun decodeBlocks(data: IntArray, length: Int): String {
            val state = BlockDecodeState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var keys = blockKeys
            if (keys != null) {
                val decodedKeys = IntArray(keys.size)
                for (i in keys.indices) {
                    val encoded = keys[i]
                    decodedKeys[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                View.MeasureSpec.getSize(0) + 51,
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                746 - ((Process.getThreadPriority(0) + 20) shr 6),
                            ) as Class<*>
                            method = cls.getMethod(decodeCompanionName(0, 3, 0), Int::class.javaPrimitiveType)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, encoded) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decodedKeys
            }
            // keyCount comes from the first decoded copy and bounds the copy taken from the
            // second; both come from blockKeys through the same cached method. The rounds read
            // schedule[0] through schedule[17], so at least 18 keys are needed.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            var scheduleKeys = blockKeys
            if (scheduleKeys != null) {
                val decodedKeys = IntArray(scheduleKeys.size)
                for (i in scheduleKeys.indices) {
                    val encoded = scheduleKeys[i]
                    decodedKeys[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                51 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 746,
                            ) as Class<*>
                            method = cls.getMethod(decodeCompanionName(0, 3, 0), Int::class.javaPrimitiveType)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, encoded) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                scheduleKeys = decodedKeys
            }
            System.arraycopy(scheduleKeys, 0, schedule, 0, keyCount)
            state.index = 0
            // Each pass reads data[index] and data[index + 1] and writes four chars at index * 2.
            // state.index is advanced only by the reflected call at the end of the pass, which
            // must step it by two for the input pairs and output slots to line up without overlap.
            while (state.index < data.size) {
                val index = state.index
                val first = data[index]
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                // Splitting into chars and recombining gives back the same 32-bit values, so left
                // equals data[index] and right equals data[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is transformed in place before and after every block, so the keys a
                // block uses depend on how many blocks came before it; blocks must be decoded in
                // order.
                BlockDecodeState.transformKeys(schedule)
                // Each round XORs a key into left, passes it through roundFunction and a reflected
                // combining call, then moves right into left and the new value into right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val next = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1309309778)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                View.resolveSize(0, 0) + 51,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 747,
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeCompanionName(0, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            cache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the last round, then XORs the two halves with the two
                // final schedule entries.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                // ushr here and shr above yield the same chars, because toChar keeps only the low
                // 16 bits.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockDecodeState.transformKeys(schedule)
                val position = state.index
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1770567972)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            Color.blue(0) + 50,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            TextUtils.getTrimmedLength("") + 3217,
                        ) as Class<*>
                        method = cls.getMethod(decodeCompanionName(0, 1, 0), Any::class.java, Any::class.java)
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result, 0, length)
        }

        // Decodes an obfuscated string with a keyed character stream
        private fun decodeWithKey(keySource: String?, shift: Int, tableSource: String?, seed: Char, data: String?): String {
            val dataChars = data?.toCharArray()
            val tableSourceChars = tableSource?.toCharArray()
            val keySourceChars = keySource?.toCharArray()
            val state = StreamDecodeState()
            val keyLength = keySourceChars!!.size
            val keyChars = CharArray(keyLength)
            val tableLength = tableSourceChars!!.size
            val tableChars = CharArray(tableLength)
            System.arraycopy(keySourceChars, 0, keyChars, 0, keyLength)
            System.arraycopy(tableSourceChars, 0, tableChars, 0, tableLength)
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            // shift.toChar() keeps only the low 16 bits of shift, and the sum is cut back to a
            // char.
            tableChars[2] = (tableChars[2].code + shift.toChar().code).toChar()
            val length = dataChars!!.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val cache = CommonConfigBuilder.methodCache
                val tableIndex: Int
                val keyIndex: Int
                try {
                    var method = cache.get(-741942535)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                            (-16772338 - Color.rgb(0, 0, 0)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 3304,
                        ) as Class<*>
                        method = cls.getMethod(decodeCompanionName(0, 0x30, 0), Any::class.java)
                        cache.put(-741942535, method)
                    }
                    tableIndex = (method as Method).invoke(null, state) as Int
                    var otherMethod = cache.get(-926250207)
                    if (otherMethod == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            79 - (Process.myPid() shr 22),
                            (12796 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            875 - MotionEvent.axisFromString(""),
                        ) as Class<*>
                        otherMethod = cls.getMethod(decodeCompanionName(0, 0x2f, 0), Any::class.java)
                        cache.put(-926250207, otherMethod)
                    }
                    keyIndex = (otherMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the first four key chars feed this step, cycling with the position. The
                // largest char code, 65535, times 32718 is 2,144,174,130, which is below
                // Int.MAX_VALUE, so the product never overflows.
                val mixedKey = keyChars[state.index % 4].code * 32718
                val tableChar = tableChars[tableIndex]
                try {
                    var method = cache.get(-1287371856)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 77,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            3800 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache.put(-1287371856, method)
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedOther = keyChars[keyIndex].code * 32718
                val otherTableChar = tableChars[tableIndex]
                val decoded = try {
                    var method = cache.get(-1881309358)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            37 - TextUtils.indexOf("", ""),
                            View.MeasureSpec.getSize(0).toChar(),
                            3468 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeCompanionName(0, 0x34, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache.put(-1881309358, method)
                    }
                    (method as Method).invoke(null, mixedOther, otherTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key are rewritten at keyIndex after every char, so each output
                // depends on all earlier ones and data must be decoded from its start.
                tableChars[keyIndex] = decoded
                val current = state.current
                keyChars[keyIndex] = current
                val index = state.index
                // Each fixed field is XORed with the same 64-bit mask. The int and char parts are
                // cut to 32 and 16 bits before being widened back, and the final toInt().toChar()
                // keeps only the low 16 bits of the whole XOR, so only those bits of each term
                // matter.
                result[index] = ((current.code xor dataChars[index].code).toLong()
                    xor (streamLongKey xor 0xa7e7a9e6dee6e449UL.toLong())
                    xor (streamIntKey.toLong() xor 0xa7e7a9e6dee6e449UL.toLong()).toInt().toLong()
                    xor (streamCharKey.code.toLong() xor 0xa7e7a9e6dee6e449UL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the other decoders, this loop advances state.index itself, starting from
                // the value the reflected calls left in it.
                state.index = index + 1
            }
            return String(result)
        }
    }
}
