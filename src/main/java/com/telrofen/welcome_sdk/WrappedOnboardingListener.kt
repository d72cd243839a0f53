/*
 * Wraps an onboarding listener so that each callback first tears down shared state on the
 * IncodeWelcome instance and then forwards to super. Error and cancel paths dispose work, hide the
 * loader, stop activity tracking, send an analytics event, and clear stored onboarding state, in
 * that order, before forwarding. Both onEvent overloads clear event subscriptions when the event
 * is an error or a cancellation.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.extensions.getStackTraceAsString
import com.telrofen.welcome_sdk.commons.utils.CompositeDisposableUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.results.InterviewEventResult

import io.reactivex.disposables.CompositeDisposable

/**
 * Releases onboarding resources and reports error and cancel events before
 * forwarding each callback to the wrapped listener.
 */
internal class WrappedOnboardingListener(
    listener: IncodeWelcome.OnboardingListener?,
    private val compositeDisposables: Array<CompositeDisposable>,
    private val welcome: IncodeWelcome,
    closeOnFinish: Boolean
) : OnboardingListenerWrapper(listener, closeOnFinish) {

    override fun onError(error: Throwable) {
        welcome.finishOnboardingDisposable?.dispose()

        // Only this exception type sets the flag; onSuccess and onUserCancelled reset it, and
        // other errors leave it unchanged.
        if (error is DeviceEnvironmentException) {
            welcome.unsafeEnvironmentDetected.set(true)
        }

        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        welcome.stopActivityStackTracking()

        // The error type is always sent, the message only when non-null, and the stack trace only
        // when it is not blank.
        val data = HashMap<String, Any>()

        data[EventValues.ERROR_TYPE.value] = error.javaClass.simpleName

        error.message?.let {
            data[EventValues.ERROR_MESSAGE.value] = it
        }

        val stackTrace = error.getStackTraceAsString()
        if (StringUtils.isNotBlank(stackTrace)) {
            data[EventValues.ERROR_DESCRIPTION.value] = stackTrace
        }

        // The event is sent before stored state is cleared and before the wrapped listener is
        // notified.
        EventUtils.sendEvent(welcome.incodeWelcomeRepository, Event.ERROR, null, data)

        welcome.clearStoredOnboardingState()

        super.onError(error)
    }

    @Deprecated(message = "Use onEvent(eventResult: InterviewEventResult) instead.")
    override fun onEvent(event: Event, eventData: HashMap<String, Any>?) {
        // This deprecated overload clears before forwarding, while the newer overload forwards
        // first and then clears.
        if (event == Event.ERROR || event == Event.USER_CANCELLED) {
            welcome.compositeDisposableEvents.clear()
        }
        super.onEvent(event, eventData)
    }

    override fun onOnboardingSectionCompleted(flowTag: String) {
        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        super.onOnboardingSectionCompleted(flowTag)
    }

    override fun onSuccess() {
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        welcome.unsafeEnvironmentDetected.set(false)
        super.onSuccess()
    }

    override fun onUserCancelled() {
        welcome.finishOnboardingDisposable?.dispose()
        welcome.hideTransitionLoader()
        CompositeDisposableUtils.disposeAll(*compositeDisposables)
        welcome.unsafeEnvironmentDetected.set(false)
        welcome.stopActivityStackTracking()

        val data = HashMap<String, Any>()

        // The screen name is added only when the repository knows the current screen.
        welcome.incodeWelcomeRepository.currentScreenName?.let {
            data[EventValues.SCREEN_NAME.value] = it.name
        }
        EventUtils.sendEvent(welcome.incodeWelcomeRepository, Event.USER_CANCELLED, welcome.incodeWelcomeRepository.currentModule, data)

        welcome.clearStoredOnboardingState()
        super.onUserCancelled()
    }

    override fun onEvent(eventResult: InterviewEventResult) {
        super.onEvent(eventResult)
        if (eventResult.eventName == Event.ERROR.value || eventResult.eventName == Event.USER_CANCELLED.value) {
            welcome.compositeDisposableEvents.clear()
        }
    }
}
