/*
 * Drives the face-match result screen. It sets up the first view state, waits for screen recording
 * to finish, runs face processing on the io scheduler, then shows the outcome on the ui scheduler
 * and publishes one FaceMatchResult to the bus. startProcessing chains these steps into a single
 * Rx pipeline held in disposables, which onDestroy clears. Constructor flags choose between
 * animated and progress-only display, set the submit-only timing and enable a fixed test-mode
 * result.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class FaceMatchPresenter(
        private val view: FaceMatchContract.View,
        private val repo: IncodeWelcomeRepository,
        private val spoofAttempt: Boolean,
        private val isSubmitOnlyMode: Boolean,
        private val isTestMode: Boolean,
        private val isAgeAssuranceUXEnabled: Boolean,
        private val faceMatchBus: Subject<FaceMatchResult>,
        private val faceMatch: FaceMatch,
        private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repo),
        private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
        private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    val disposables = CompositeDisposable()

    /**
     * In test mode, whatever result the pipeline produces is replaced by this fixed
     * EMULATOR_DETECTED result with -1.0 scores. It is built once, on first use.
     */
    private val testModeResult
            by lazy {
                FaceMatchResult(
                        resultCode = ResultCode.EMULATOR_DETECTED,
                        confidence = -1.0,
                        threshold = -1.0,
                        mlkitThreshold = -1.0,
                        mlkitConfidence = -1.0,
                        categories = faceMatch.categories,
                )
            }

    // When set, the animated view state is skipped and only a progress indicator is shown
    private val isDirectResult = isSubmitOnlyMode || isAgeAssuranceUXEnabled || !faceMatch.isEnabled

    private var livenessFlag = false

    /**
     * This is the extra wait after the liveness result. Added to the 1-second delay in
     * proceedWithResults, publishing comes 4 seconds after the result is shown in submit-only mode
     * and 2 seconds after otherwise.
     */
    private val resultDelay get() = if (isSubmitOnlyMode) 3L else 1L

    private fun showInitialProgress() {
        // The flag is the same condition under which startProcessing skips startAnimation and only
        // waits one second.
        view.showProgressWithoutAnimation(isAgeAssuranceUXEnabled || !faceMatch.isEnabled)
    }

    private fun showResult(result: FaceMatchResult) = if (isSubmitOnlyMode) {
        view.showResultSubmitOnlyMode(result)
    } else {
        view.showResultAnimationMode(result)
    }

    /**
     * Liveness is reported as passed exactly when spoofAttempt is false.
     */
    private fun showLivenessCheckResult() = view.showLivenessCheckResult(!spoofAttempt)

    /**
     * This publishes straight to the bus, so the test-mode substitution is not applied. It does
     * not dispose a pipeline that is already running.
     */
    fun handleUserCancelled() {
        val result = FaceMatchResult(
                resultCode = ResultCode.USER_CANCELLED,
                categories = faceMatch.categories,
        )
        faceMatchBus.publishResult(result)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Completable.andThen subscribes to the next step only after the previous one completes.
     * Processing therefore starts only after the initial view state is set up and the recording
     * has finished.
     */
    fun startProcessing() {
        val initialViewState =
                setupInitialViewState()

        val video =
                VideoRecordingStatus
                        .awaitCompletion(listOf(ScreenRecordModule))

        val process =
                processFace()
                        .subscribeOn(ioScheduler)

        val speedup = initialViewState.andThen(video)

        val faces = speedup.andThen(process)

        // For example, if repo.processFace fails, the pipeline continues with
        // FaceMatchResult(ERROR, throwable), which is displayed and published like any other
        // result.
        val recovered =
                faces.onErrorResumeNext { throwable: Throwable -> Single.just(FaceMatchResult(ResultCode.ERROR, throwable)) }

        val observed =
                recovered.observeOn(uiScheduler)

        val result =
                observed
                        .flatMap { result ->
                            val show =
                                    if (!isAgeAssuranceUXEnabled && faceMatch.isEnabled) {
                                        view.startAnimation()
                                                .andThen(proceedWithResults(result))
                                    } else {
                                        Completable.timer(1L, TimeUnit.SECONDS)
                                    }

                            val proceed =
                                    show.andThen(Single.just(result))

                            proceed
                        }

        // A failed step above goes on as an ERROR result, which is shown and published like any
        // other; errors after that are only logged.
        disposables.add(
                result.subscribe(
                        this::publishResultOrDefaultToTestModeIfEnabled,
                        Timber::e
                )
        )
    }

    private fun publishResultToBus(result: FaceMatchResult) {
        faceMatchBus.publishResult(result)
    }

    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        val result = if (isTestMode) testModeResult else result

        return publishResultToBus(result)
    }

    private fun setupInitialViewState(): Completable {
        return if (isDirectResult) {
            return Completable
                    .fromAction(::showInitialProgress)
                    .subscribeOn(uiScheduler)
        } else {
            val setup =
                    view::showInitialViewState

            // The generated state is applied on the ui thread, and the emitted value is then
            // dropped so that only completion is passed on.
            viewStateGenerator.generate(faceMatch)
                    .observeOn(uiScheduler)
                    .doOnSuccess(setup)
                    .ignoreElement()
        }
    }

    private fun proceedWithResults(result: FaceMatchResult): Completable {
        // Sequence: the result is shown on subscription, the liveness result follows one second
        // later, and completion comes resultDelay seconds after that.
        val completable =
                Completable.fromAction { showResult(result) }
                        .delay(1L, TimeUnit.SECONDS, uiScheduler)
                        .doOnComplete(::showLivenessCheckResult)
                        .delay(resultDelay, TimeUnit.SECONDS, uiScheduler)
        return completable
    }

    private fun processFace(): Single<FaceMatchResult> {
        // With two or more categories, processFace runs twice, with false and true. zipWith waits
        // for both and builds the result from the first response using the second response's
        // confidence. A failure in either call fails the zip.
        return if (faceMatch.categories.size > 1) {
            val firstCategory = repo.processFace(faceMatch.id, false)
            val backCategory = repo.processFace(faceMatch.id, true)

            val associated = firstCategory.zipWith(backCategory) { first, back ->
                first.toFaceMatchResult(faceMatch.categories, faceMatch.id, back.getConfidence())
            }

            associated
        } else {
            // If there is a single category, FIRST takes the false branch and toFirstIdResult. Any
            // other category, or an empty list, takes the true branch.
            if (faceMatch.categories.contains(IdCategory.FIRST)) {
                val responseProcessFace = repo.processFace(faceMatch.id, false)
                responseProcessFace.flatMap { Single.just(it.toFirstIdResult(faceMatch.categories, faceMatch.id)) }
            } else {
                val responseProcessFace = repo.processFace(faceMatch.id, true)
                responseProcessFace.flatMap { Single.just(it.toFaceMatchResult(faceMatch.categories, faceMatch.id, it.getConfidence())) }
            }
        }
    }
}
