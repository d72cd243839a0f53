/*
 * Submits each form input's answer to the repository one at a time, blocking on each call, and
 * adds every answer to the view model's formAnswers list. A failed submission is logged and stored
 * in the view model's error field, and the loop goes on. After all inputs, on the main dispatcher,
 * it either closes the screen and publishes a result or moves to the next page.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState

import io.reactivex.Single

import kotlinx.coroutines.withContext

import timber.log.Timber

internal class SubmitFormsBlock(
    private val inputs: List<FormsInputUiState<*>>,
    private val viewModel: DynamicFormsViewModel,
) {

    /**
     * send inputs to server, then show the next page or close the screen and publish the result
     */
    suspend fun run() = with(viewModel) {
        inputs.forEach { inputUiState ->
            val apiValue = getAnswerApiRequestFormatted(inputUiState)
            repo.submitDynamicForm(
                id = inputUiState.id,
                inputValue = apiValue
            ).onErrorResumeNext {
                Timber.w(it)
                error = it
                // A success-shaped fallback makes blockingGet return instead of throwing, so later
                // inputs are still sent and this answer is still recorded.
                Single.just(
                    ResponseSuccess(false)
                )
            }.blockingGet()
            formAnswers.add(
                DynamicFormQuestionnaireModel(
                    interviewUuid = repo.interviewId,
                    inputId = inputUiState.id,
                    question = inputUiState.questionText,
                    inputType = inputUiState.formInputType,
                    answer = DynamicFormQuestionnaireModel.AnswerModel(apiValue)
                )
            )
        }
        withContext(dispatcherMain) {
            // With 3 pages, only currentPage 2 finishes; pages 0 and 1 advance instead.
            if (currentPage == pages.lastIndex) {
                activityActionsHandler.closeScreenAction.invoke()
                // The result is ERROR if error was set by any failed submission, because nothing
                // here clears it.
                publishResult(
                    DynamicFormsResult(
                        resultCode = if (error == null) ResultCode.SUCCESS else ResultCode.ERROR,
                        error = error,
                        answers = formAnswers
                    )
                )
            } else {
                currentPage += 1
                _state.value = pages[currentPage]
            }
        }

    }

}
