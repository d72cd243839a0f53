/*
 * Shows a picker of four document types, hides buttons the view model's list leaves out, and
 * reports the chosen type and the country to the parent fragment manager. createInstance stores a
 * result key, the country and a type list as arguments. The lazy properties read these back, and
 * the view model factory receives them when the model is first requested. onAttach must inject the
 * factory before viewModel is touched. A click sends a DocumentSelectionResult, parcelled by enum
 * names, under the caller's key, and getResult takes it back out of the received bundle.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.component.document.internal.utils.viewModels
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentDocumentSelectionBinding
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.toGone
import com.ixsafen.android.sdk.disposeWith
import javax.inject.Inject

/**
 * Screen where a user can select a document type.
 *
 * This screen has a builtin document type filtering feature. If it is passed a list of
 * [DocumentType]s along with a [CountryCode] then only the document types
 * that are included in this list will be shown.
 *
 * Submits a [DocumentSelectionResult] on the [KEY_DOCUMENT_SELECTION_RESULT] result key.
 */
internal class DocumentSelectionFragment : Fragment(R.layout.ixsafen_fragment_document_selection) {

    /**
     * Set by injection in onAttach; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: DocumentSelectionViewModel.Factory

    /**
     * The anonymous factory ignores modelClass and casts whatever the injected factory builds, so
     * it only suits DocumentSelectionViewModel; the country and type list come from the arguments
     * at creation time.
     */
    private val viewModel by viewModels<DocumentSelectionViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create(
                    countryCode = countryCode,
                    displayedDocumentType = documentTypes
                ) as T
            }
        }
    }

    /**
     * Lazy so the arguments are read on first use, after createInstance has set them;
     * requireArguments throws if the fragment was built without arguments.
     */
    private val documentTypes: List<DocumentType> by lazy {
        @Suppress("UNCHECKED_CAST")
        requireArguments().getSerializable(KEY_DOCUMENT_TYPES) as List<DocumentType>
    }

    /**
     * Same pattern as documentTypes; the cast fails if the bundle lacks a CountryCode under this
     * key.
     */
    private val countryCode: CountryCode by lazy {
        requireArguments().getSerializable(KEY_SELECTED_COUNTRY) as CountryCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        SdkController.getInstance().getSdkComponent().inject(this)
    }

    /**
     * Runs on every start, so coming back to the screen from the background tracks it again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.trackDocumentSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = IxsafenFragmentDocumentSelectionBinding.bind(view)

        // Each button submits its fixed type; filtering only hides buttons, it does not change
        // what they send.
        binding.passport.setOnClickListener { submitResult(DocumentType.PASSPORT) }
        binding.drivingLicence.setOnClickListener { submitResult(DocumentType.DRIVING_LICENCE) }
        binding.identityCard.setOnClickListener { submitResult(DocumentType.NATIONAL_IDENTITY_CARD) }
        binding.residencePermit.setOnClickListener { submitResult(DocumentType.RESIDENCE_PERMIT) }

        (activity as? IxsafenActivity)?.supportActionBar?.setTitle(
            getString(R.string.ixsafen_app_title_doc_select)
        )

        // The first subscription makes the view model start loading; it ends with the view's
        // lifecycle, and a recreated view gets the latest state replayed.
        viewModel.state
            .subscribe { state -> filterDocumentTypes(binding, state.displayedDocumentTypes) }
            .disposeWith(viewLifecycleOwner)
    }

    /**
     * Only hides and never shows, so an empty list keeps all four buttons visible. For example, a
     * list of PASSPORT and RESIDENCE_PERMIT hides the driving licence and identity card buttons.
     */
    private fun filterDocumentTypes(binding: IxsafenFragmentDocumentSelectionBinding, documentTypes: List<DocumentType>) {
        if (documentTypes.isNotEmpty()) {
            if (!documentTypes.contains(DocumentType.PASSPORT)) {
                binding.passport.toGone()
            }

            if (!documentTypes.contains(DocumentType.DRIVING_LICENCE)) {
                binding.drivingLicence.toGone()
            }

            if (!documentTypes.contains(DocumentType.NATIONAL_IDENTITY_CARD)) {
                binding.identityCard.toGone()
            }

            if (!documentTypes.contains(DocumentType.RESIDENCE_PERMIT)) {
                binding.residencePermit.toGone()
            }
        }
    }

    /**
     * Sent under the caller's resultKey, while the bundle entry uses the fixed
     * KEY_DOCUMENT_SELECTION_RESULT so getResult can find it; the !! throws if the result key
     * argument is missing.
     */
    private fun submitResult(documentType: DocumentType) {
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(KEY_RESULT)!!,
            bundleOf(
                KEY_DOCUMENT_SELECTION_RESULT to DocumentSelectionResult(
                    documentType = documentType,
                    countryCode = countryCode,
                ),
            ),
        )
    }

    /**
     * Result of the document selection
     *
     * [documentType] Selected document type.
     * [countryCode] Country of issue of the document.
     */
    class DocumentSelectionResult(
        val documentType: DocumentType,
        val countryCode: CountryCode,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the document type name, then the country name; createFromParcel must read them in
         * that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(documentType.name)
            out.writeString(countryCode.name)
        }

        class Creator : Parcelable.Creator<DocumentSelectionResult> {

            /**
             * valueOf throws if a read name matches no enum constant, and !! throws on a null
             * string.
             */
            override fun createFromParcel(parcel: Parcel): DocumentSelectionResult {
                return DocumentSelectionResult(
                    documentType = DocumentType.valueOf(parcel.readString()!!),
                    countryCode = CountryCode.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DocumentSelectionResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DocumentSelectionResult> =
                Creator()
        }
    }

    companion object {

        /**
         * Argument keys; they are private, so instances should come from createInstance.
         */
        private const val KEY_RESULT = "key_result"
        private const val KEY_SELECTED_COUNTRY = "key_selected_country"
        private const val KEY_DOCUMENT_TYPES = "key_document_types"

        /** Result key for the document selection. The result will be a [DocumentSelectionResult]. */
        private const val KEY_DOCUMENT_SELECTION_RESULT = "document_selection_result"

        /** [resultKey] The key by which the result will be submitted. */
        @JvmStatic
        fun createInstance(
            resultKey: String,
            selectedCountryCode: CountryCode,
            displayedDocumentTypes: List<DocumentType>
        ): DocumentSelectionFragment {
            // The list and country go into the bundle as Serializable values, which the lazy
            // properties read back with casts.
            return DocumentSelectionFragment().apply {
                arguments = bundleOf(
                    KEY_RESULT to resultKey,
                    KEY_DOCUMENT_TYPES to displayedDocumentTypes,
                    KEY_SELECTED_COUNTRY to selectedCountryCode,
                )
            }
        }

        /**
         *  Get the [DocumentSelectionResult] in the returned result [bundle].
         *
         *  [bundle] The bundle containing the result.
         *
         *  Returns The [DocumentSelectionResult].
         */
        fun getResult(bundle: Bundle): DocumentSelectionResult {
            // requireNotNull throws IllegalArgumentException if the bundle holds no result under
            // this key.
            return requireNotNull(bundle.getParcelable<DocumentSelectionResult>(KEY_DOCUMENT_SELECTION_RESULT))
        }
    }
}
