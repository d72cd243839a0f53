/*
 * Supplies the document types the selection screen should show and reports the screen to the
 * tracker. Reading state the first time starts a single load. The load uses the caller's list, or
 * asks the repository for the country's supported types if that list is empty. It runs on the
 * computation scheduler and publishes on the ui scheduler into a BehaviorSubject, which replays
 * the latest state to later subscribers.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection

import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.CountryCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class DocumentSelectionViewModel(
    private val screenTracker: ScreenTracker,
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
    private val schedulersProvider: SchedulersProvider,
    private val countryCode: CountryCode,
    private val displayedDocumentType: List<DocumentType>,
) : ViewModel() {

    /**
     * Created without an initial value, so subscribers receive nothing until the load finishes.
     */
    private val stateSubject: BehaviorSubject<State> = BehaviorSubject.create()
    data class State(
        val displayedDocumentTypes: List<DocumentType>,
    )

    /**
     * Lazy, so loadDocumentTypes runs once per view model; hide() keeps callers from pushing their
     * own states.
     */
    val state: Observable<State> by lazy {
        stateSubject.hide()
            .also { loadDocumentTypes() }
    }

    private fun loadDocumentTypes() {
        Single.fromCallable {
            // An empty caller list means no filter, so the repository decides; a non-empty list is
            // used as given.
            if (displayedDocumentType.isEmpty()) {
                supportedDocumentsRepository.findSupportedDocumentTypes(countryCode)
            } else {
                displayedDocumentType
            }
        }
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.ui)
            .map { State(displayedDocumentTypes = it) }
            .subscribe(stateSubject::onNext)
    }

    fun trackDocumentSelection() {
        screenTracker.trackDocumentTypeSelection()
    }

    interface Factory {

        fun create(
            countryCode: CountryCode,
            displayedDocumentType: List<DocumentType>,
        ): DocumentSelectionViewModel
    }
}
