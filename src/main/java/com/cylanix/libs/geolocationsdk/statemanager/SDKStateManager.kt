/*
 * Drives the geolocation SDK as a state machine. Events enter through sendEvent, which logs them
 * and hands each one to a handler for that event type. The handler checks the current state, moves
 * to a new state through transitionTo, and may then emit actions to every registered
 * ISDKStateManagerActionHandler. The state is the only mutable field, and it always changes before
 * any action is emitted, so a handler reacting to an action sees the new state. An event that is
 * illegal in the current state throws IllegalSDKStateManagerEventException, which sendEvent
 * catches and logs, leaving the state unchanged. The UseGeolocationServiceV2 flag decides whether
 * locating goes through a solution-parameters step first.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.featureflagging.toSessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * Serves as the ISDKStateManager that receives events, and as an IAttributeProvider that exposes
 * the current state's name to logging.
 */
class SDKStateManager(
  private val featureFlagManager: IFeatureFlagManager,
) : ISDKStateManager, IAttributeProvider {

  /**
   * Handlers are kept in registration order, and every action and log line goes to them in that
   * order; nothing ever removes a handler.
   */
  private val actionHandlers: MutableList<ISDKStateManagerActionHandler> = mutableListOf()
  /**
   * Starts as Idle. RequestInitializeAmplitude is the only event that is handled from Idle; every
   * other event throws there. It is internal, so code in this module can read or overwrite it
   * directly.
   */
  internal var state: SDKStateManagerState = SDKStateManagerState.Idle

  /**
   * Delivers synchronously, one handler after another. If a handler throws, the handlers after it
   * never receive the action. If a handler calls sendEvent again, it runs against the state
   * already set by the caller's transitionTo.
   */
  private fun callAction(action: SDKStateManagerAction) {
    for (handler in actionHandlers) {
      handler.handleSDKStateManagerAction(action)
    }
  }

  /**
   * Accepted only while the experiment client is starting. From plain ExperimentClientStarting it
   * just becomes ready. From the buffered variant it replays the request captured in the snapshot.
   */
  private fun handleCompleteInitializeAmplitudeEvent(event: SDKStateManagerEvent.CompleteInitializeAmplitude) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.Geolocating,
      is SDKStateManagerState.GettingSolutionParameters,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.ExperimentClientStarting -> {
        transitionTo(
          SDKStateManagerState.ExperimentClientReady(
            environment = event.config.environment,
            country = event.config.country,
          ),
        )
      }

      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
        // The explicit casts are needed because state is a mutable var, so Kotlin cannot
        // smart-cast it inside the when branch.
        val config = (state as SDKStateManagerState.ExperimentClientStartingWithBufferedRequest).configSnapshot
        val flowIdentifer = (state as SDKStateManagerState.ExperimentClientStartingWithBufferedRequest).flowIdentifierSnapshot
        // The flag is read when startup completes, not when the request was buffered, so the path
        // taken follows the flag value at this moment.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
          // The user id comes from the completion event's session, not from the buffered
          // userIdSnapshot. A missing session or user id becomes "NO_ID".
          transitionTo(
            SDKStateManagerState.GettingSolutionParameters(
              environment = config.environment,
              configSnapshot = config,
              flowIdentifierSnapshot = flowIdentifer,
              userIdSnapshot = (
                event.config.session?.userId ?: "NO_ID"
                ),
            ),
          )
          // shouldCallLocateUserAction = true makes the later SuccessGettingSolutionParameters
          // handler also emit CallLocateUser, which finishes the replayed request.
          callAction(
            SDKStateManagerAction.CallSolutionParameters(
              config = config,
              flowIdentifier = flowIdentifer,
              userId = event.config.session?.userId ?: "NO_ID",
              shouldCallLocateUserAction = true,
            ),
          )
        } else {
          // Without the flag, the buffered request skips solution parameters and goes straight to
          // locating.
          transitionTo(
            SDKStateManagerState.Geolocating(
              environment = config.environment,
              configSnapshot = config,
              flowIdentifierSnapshot = flowIdentifer,
              userIdSnapshot = (
                event.config.session?.userId ?: "NO_ID"
                ),
            ),
          )
          callAction(
            SDKStateManagerAction.CallLocateUser(
              config = config,
              flowIdentifier = flowIdentifer,
            ),
          )
        }
      }
    }
  }

  /**
   * On failure the request is dropped. The state returns to ExperimentClientReady using the
   * event's environment and country, and no action is emitted.
   */
  private fun handleFailureGettingSolutionParametersEvent(event: SDKStateManagerEvent.FailureGettingSolutionParameters) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
      is SDKStateManagerState.Geolocating,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.GettingSolutionParameters -> transitionTo(
        SDKStateManagerState.ExperimentClientReady(
          environment = event.config.environment,
          country = event.config.country,
        ),
      )
    }
  }

  /**
   * A user-id change abandons any buffered or in-flight request and emits no action. What it
   * returns to depends on whether the experiment client has finished starting.
   */
  private fun handleInvalidateConfigByUserIDChange(event: SDKStateManagerEvent.InvalidateConfigByUserIDChange) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
        // The client is still starting, so the state drops back to ExperimentClientStarting, and
        // the buffered request is discarded rather than replayed.
        transitionTo(
          SDKStateManagerState.ExperimentClientStarting(
            environment = event.config.environment,
            country = event.config.country,
          ),
        )
      }

      is SDKStateManagerState.GettingSolutionParameters -> {
        // Environment and country come from the abandoned state's snapshot, not from the event, so
        // the ready state keeps the values of the interrupted request.
        transitionTo(
          SDKStateManagerState.ExperimentClientReady(
            environment = (state as SDKStateManagerState.GettingSolutionParameters).environment,
            country = (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot.country,
          ),
        )
      }

      is SDKStateManagerState.Geolocating -> {
        transitionTo(
          SDKStateManagerState.ExperimentClientReady(
            environment = (state as SDKStateManagerState.Geolocating).environment,
            country = (state as SDKStateManagerState.Geolocating).configSnapshot.country,
          ),
        )
      }
    }
  }

  /**
   * No state check is made, so this event restarts the flow from any state, including
   * mid-geolocation. The transition comes before initializeAmplitude, so a completion reported
   * synchronously from inside that call already finds ExperimentClientStarting and does not throw.
   */
  private fun handleRequestInitializeAmplitudeEvent(event: SDKStateManagerEvent.RequestInitializeAmplitude) {
    transitionTo(SDKStateManagerState.ExperimentClientStarting(environment = event.config.environment, country = event.config.country))
    featureFlagManager.initializeAmplitude(event.config)
  }

  /**
   * Every branch that records a snapshot stores the sessionless form of the config, plus the flow
   * identifier and the user id, which defaults to "NO_ID".
   */
  private fun handleRequestLocateUserWithConfigSnapshotEvent(event: SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot) {
    when (state) {
      is SDKStateManagerState.Idle -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
      -> {
        /**
         * This state must notify the client owner immediately if the incoming flow identifier event is a forced flow.
         * While the state manger buffers the user's latest request with the latest state in this case, this will not
         * be executed until the experiment client ready callback is received from the experiment client
         */
        if (event.flowIdentifier.force) {
          callAction(SDKStateManagerAction.ClearLocationAndSolutionParameters(event.config))
        }

        // Each new request overwrites the buffered one. If requests A and then B arrive during
        // startup, only B is replayed on completion, although a forced A may already have emitted
        // its clear action.
        transitionTo(
          SDKStateManagerState.ExperimentClientStartingWithBufferedRequest(
            environment = event.config.environment,
            configSnapshot = event.config.toSessionlessGeolocationConfig(),
            flowIdentifierSnapshot = event.flowIdentifier,
            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
          ),
        )
      }

      is SDKStateManagerState.ExperimentClientReady -> {
        // In this branch a forced flow emits no ClearLocationAndSolutionParameters; only the
        // non-V2 branch below does.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
          transitionTo(
            SDKStateManagerState.GettingSolutionParameters(
              environment = event.config.environment,
              configSnapshot = event.config.toSessionlessGeolocationConfig(),
              flowIdentifierSnapshot = event.flowIdentifier,
              userIdSnapshot = event.config.session?.userId ?: "NO_ID",
            ),
          )
          // This passes initializeUserIdIfNeeded = true, whereas the
          // RequestProvideSolutionParameters path passes false.
          callAction(
            SDKStateManagerAction.CallSolutionParameters(
              config = event.config.toSessionlessGeolocationConfig(),
              flowIdentifier = event.flowIdentifier,
              initializeUserIdIfNeeded = true,
              userId = event.config.session?.userId ?: "NO_ID",
              shouldCallLocateUserAction = true,
            ),
          )
        } else {
          if (event.flowIdentifier.force) {
            callAction(SDKStateManagerAction.ClearLocationAndSolutionParameters(event.config))
          }

          transitionTo(
            SDKStateManagerState.Geolocating(
              environment = event.config.environment,
              configSnapshot = event.config.toSessionlessGeolocationConfig(),
              flowIdentifierSnapshot = event.flowIdentifier,
              userIdSnapshot = event.config.session?.userId ?: "NO_ID",
            ),
          )
          callAction(
            SDKStateManagerAction.CallLocateUser(
              config = event.config.toSessionlessGeolocationConfig(),
              flowIdentifier = event.flowIdentifier,
            ),
          )
        }
      }

      is SDKStateManagerState.GettingSolutionParameters -> {
        // While solution parameters are being fetched, a new request only replaces the snapshot
        // and emits nothing. The success handler then locates with the newest config and flow
        // identifier.
        transitionTo(
          SDKStateManagerState.GettingSolutionParameters(
            environment = event.config.environment,
            configSnapshot = event.config.toSessionlessGeolocationConfig(),
            flowIdentifierSnapshot = event.flowIdentifier,
            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
          ),
        )
      }

      is SDKStateManagerState.Geolocating -> {
        // While geolocating, a new request restarts locating. It clears first if the request is
        // forced, then issues another CallLocateUser with the new snapshot.
        if (event.flowIdentifier.force) {
          callAction(SDKStateManagerAction.ClearLocationAndSolutionParameters(event.config))
        }

        transitionTo(
          SDKStateManagerState.Geolocating(
            environment = event.config.environment,
            configSnapshot = event.config.toSessionlessGeolocationConfig(),
            flowIdentifierSnapshot = event.flowIdentifier,
            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
          ),
        )
        callAction(
          SDKStateManagerAction.CallLocateUser(
            config = event.config.toSessionlessGeolocationConfig(),
            flowIdentifier = event.flowIdentifier,
          ),
        )
      }
    }
  }

  /**
   * Legal only while geolocating. It steps back to GettingSolutionParameters, keeping the current
   * config and flow identifier but taking the user id from the event.
   */
  private fun handleRequestProvideSolutionParameters(event: SDKStateManagerEvent.RequestProvideSolutionParameters) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
      is SDKStateManagerState.GettingSolutionParameters,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.Geolocating -> {
        val config = (state as SDKStateManagerState.Geolocating).configSnapshot
        val flowIdentifier = (state as SDKStateManagerState.Geolocating).flowIdentifierSnapshot
        transitionTo(
          SDKStateManagerState.GettingSolutionParameters(
            environment = config.environment,
            configSnapshot = config,
            flowIdentifierSnapshot = flowIdentifier,
            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
          ),
        )
        callAction(
          SDKStateManagerAction.CallSolutionParameters(
            config = config,
            flowIdentifier = flowIdentifier,
            initializeUserIdIfNeeded = false,
            userId = event.config.session?.userId ?: "NO_ID",
          ),
        )
      }
    }
  }

  /**
   * Stopping is legal only while work is in flight. Either in-flight state returns to
   * ExperimentClientReady with its own snapshot's environment and country, and no action is
   * emitted.
   */
  private fun handleStopGeolocatingByAppDomainChange(event: SDKStateManagerEvent.StopGeolocatingByAppDomainChange) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.GettingSolutionParameters -> {
        transitionTo(
          SDKStateManagerState.ExperimentClientReady(
            environment = (state as SDKStateManagerState.GettingSolutionParameters).environment,
            country = (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot.country,
          ),
        )
      }

      is SDKStateManagerState.Geolocating -> {
        transitionTo(
          SDKStateManagerState.ExperimentClientReady(
            environment = (state as SDKStateManagerState.Geolocating).environment,
            country = (state as SDKStateManagerState.Geolocating).configSnapshot.country,
          ),
        )
      }
    }
  }

  /**
   * On success the state moves to Geolocating, carrying over all three snapshots unchanged,
   * including the stored user id.
   */
  private fun handleSuccessGettingSolutionParametersEvent(event: SDKStateManagerEvent.SuccessGettingSolutionParameters) {
    when (state) {
      is SDKStateManagerState.ExperimentClientReady,
      is SDKStateManagerState.ExperimentClientStarting,
      is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
      is SDKStateManagerState.Geolocating,
      is SDKStateManagerState.Idle,
      -> {
        throw IllegalSDKStateManagerEventException(fromState = state, event = event)
      }

      is SDKStateManagerState.GettingSolutionParameters -> {
        val config = (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot
        val flowIdentifer = (state as SDKStateManagerState.GettingSolutionParameters).flowIdentifierSnapshot
        val userIdSnapshot = (state as SDKStateManagerState.GettingSolutionParameters).userIdSnapshot
        transitionTo(
          SDKStateManagerState.Geolocating(
            environment = config.environment,
            configSnapshot = config,
            flowIdentifierSnapshot = flowIdentifer,
            userIdSnapshot = userIdSnapshot,
          ),
        )
        // The secret is posted before any CallLocateUser, so handlers receive it first.
        callAction(
          SDKStateManagerAction.PostSolutionSecretAvailable(
            solutionSecret = event.solutionSecret,
            config = config,
            flowIdentifier = flowIdentifer,
          ),
        )

        // The event's flag, not the state, decides whether locating starts now. It is set when the
        // request came through the V2 path; otherwise the caller is left to locate.
        if (event.shouldCallLocateUserAction) {
          callAction(
            SDKStateManagerAction.CallLocateUser(
              config = config,
              flowIdentifier = flowIdentifer,
            ),
          )
        }
      }
    }
  }

  /**
   * Log lines are not written here; they fan out to every registered handler, just like actions.
   */
  private fun log(
    name: String,
    properties: Map<String, String>,
  ) {
    for (handler in actionHandlers) {
      handler.handleSDKStateManagerLog(name, properties)
    }
  }

  /**
   * Reports only the state's name under "sdkState", not the full toString used in the transition
   * logs.
   */
  override fun getAttributes(): Map<String, Any> {
    return mapOf("sdkState" to state.name)
  }

  override fun getCurrentState(): SDKStateManagerState {
    return state
  }

  /**
   * The exception is thrown before any transitionTo, so the state is unchanged and only this log
   * records the rejected pair.
   */
  internal fun handleIllegalStateManagerEventException(e: IllegalSDKStateManagerEventException) {
    log(
      name = "IllegalSDKStateManagerEventException",
      properties = mapOf("fromState" to e.fromState.toString(), "toEvent" to e.event.toString()),
    )
  }

  /**
   * Duplicates are not checked, so registering the same handler twice makes it receive every
   * action and log line twice.
   */
  override fun register(actionHandler: ISDKStateManagerActionHandler) {
    actionHandlers.add(actionHandler)
  }

  override fun sendEvent(event: SDKStateManagerEvent) {
    // Every event is logged with the state it arrives in, before any handling or rejection.
    log(
      name = "State Manager Received Event",
      properties = mapOf("currentState" to state.toString(), "event" to event.toString()),
    )

    // Only IllegalSDKStateManagerEventException is caught; anything else thrown by a handler or by
    // initializeAmplitude propagates to the caller.
    try {
      when (event) {
        is SDKStateManagerEvent.RequestInitializeAmplitude -> handleRequestInitializeAmplitudeEvent(event)
        is SDKStateManagerEvent.CompleteInitializeAmplitude -> handleCompleteInitializeAmplitudeEvent(event)
        is SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot -> handleRequestLocateUserWithConfigSnapshotEvent(event)
        is SDKStateManagerEvent.SuccessGettingSolutionParameters -> handleSuccessGettingSolutionParametersEvent(event)
        is SDKStateManagerEvent.FailureGettingSolutionParameters -> handleFailureGettingSolutionParametersEvent(event)
        is SDKStateManagerEvent.RequestProvideSolutionParameters -> handleRequestProvideSolutionParameters(event)
        is SDKStateManagerEvent.StopGeolocatingByAppDomainChange -> handleStopGeolocatingByAppDomainChange(event)
        is SDKStateManagerEvent.InvalidateConfigByUserIDChange -> handleInvalidateConfigByUserIDChange(event)
      }
    } catch (e: IllegalSDKStateManagerEventException) {
      handleIllegalStateManagerEventException(e)
    }
  }

  /**
   * Every state change made by the handlers above goes through here, so each one is logged with
   * its before and after states. It is internal, so module code can also force a state this way.
   */
  internal fun transitionTo(transitionState: SDKStateManagerState) {
    log(
      name = "Transitioned State",
      properties = mapOf("fromState" to state.toString(), "toState" to transitionState.toString()),
    )
    state = transitionState
  }
}
