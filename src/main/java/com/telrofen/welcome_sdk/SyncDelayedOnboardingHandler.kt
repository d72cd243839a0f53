/*
 * Replays stored delayed onboardings against the backend. sync takes the stored entities one at a
 * time: it loads each entity's flow and session configs, opens a server session from the session
 * config, builds one synchronizer per recognised flow module and runs them in turn, then finishes
 * the onboarding and deletes the stored entity. An error anywhere ends the loop and is swallowed,
 * after which a handler call runs and the result pairs the starting count with the size of a fresh
 * read of stored entities. The companion holds the session bridge, the config mapping and a
 * table-driven string decoder whose helper methods are found by reflection and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.reflect.Method
import kotlin.Pair
import timber.log.Timber

/**
 * Resolves all of its repositories from incodeWelcome once, at construction, so they must already
 * be available when this class is created.
 */
internal class SyncDelayedOnboardingHandler(
        private val incodeWelcome : IncodeWelcome,
        private val delayedOnboardingHandler: DelayedOnboardingHandler
) {

    /**
     * Kept whole because syncModuleType reaches the per-module repositories (ID scan, process ID,
     * document, selfie, face match, combined consent) through it.
     */
    private val delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent =
            incodeWelcome.delayedOnboardingRepositoryComponent

    private val delayedOnboardingRepository: DelayedOnboardingRepository = delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    /**
     * Remote-side repository handed to every synchronizer and used by buildCompletable to finish
     * an onboarding.
     */
    private val incodeWelcomeRepository: IncodeWelcomeRepository =
            incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * Each access builds a new Single through dispatchRepositoryCall, so getSyncResults reads the
     * stored list again after syncing rather than reusing an earlier value; the unchecked cast
     * fails only when the result is used as a list of a different type.
     */
    val delayedOnboardingEntities: Single<List<DelayedOnboardingEntity>>
        @Suppress("UNCHECKED_CAST")
        get() = DelayedOnboardingRepository.dispatchRepositoryCall(
                arrayOf<Any?>(delayedOnboardingRepository), -114360928, 114360931,
                System.identityHashCode(delayedOnboardingRepository)
        ) as Single<List<DelayedOnboardingEntity>>

    /**
     * Looks up the modules of one flow; sync passes the id of the FlowConfigEntity emitted once
     * the session is set up. An empty Maybe gives no modules, so that entity goes straight to
     * buildCompletable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getFlowModules(onboardingId : Long) : Maybe<List<FlowModulesEntity>> {
        return DelayedOnboardingRepository.dispatchRepositoryCall(
                arrayOf<Any?>(delayedOnboardingRepository, onboardingId), -1679147726, 1679147727,
                System.identityHashCode(delayedOnboardingRepository)
        ) as Maybe<List<FlowModulesEntity>>
    }

    /**
     * Maps one flow module to the synchronizer for its type. The module's record id comes from the
     * same dispatchEntityCall on the entity in every branch. A type that matches no branch, a
     * record missing from its repository, or a disabled condition all give an empty Maybe, which
     * sync's flatMapMaybe drops without failing.
     */
    private fun syncModuleType(flowModulesEntity: FlowModulesEntity): Maybe<out EntitySynchronizer<out Any>> {
        val delayedOnboardingRepositoryComponent = this.delayedOnboardingRepositoryComponent

        // Compared with the enum constants' names, so a match is exact and case-sensitive; adding
        // a module type needs both a new ModuleTypeTables entry and a branch here.
        val moduleType = flowModulesEntity.moduleType()

        return when {
            moduleType == ModuleTypeTables.IdScan.name -> {
                delayedOnboardingRepositoryComponent.idScanModuleRepository
                    .getIdScan(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { idScanEntity: IdScanEntity ->
                        Maybe.just(
                                IdScanSynchronizer(
                                        incodeWelcomeRepository,
                                        delayedOnboardingRepositoryComponent.idScanModuleRepository,
                                        idScanEntity
                                )
                        )
                    }
            }
            // Process ID also depends on the ID scan record with the same id, so the check is
            // delegated to getProcessIdSynchronizerConditionally.
            moduleType == ModuleTypeTables.ProcessId.name -> {
                delayedOnboardingRepositoryComponent.processIdModuleRepository
                    .getProcessId(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { processIdEntity: ProcessIdEntity ->
                        getProcessIdSynchronizerConditionally(
                                delayedOnboardingRepositoryComponent,
                                flowModulesEntity,
                                processIdEntity
                        )
                    }
            }
            moduleType == ModuleTypeTables.DocumentScan.name -> {
                delayedOnboardingRepositoryComponent.documentScanModuleRepository
                    .getDocumentScan(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { documentScanEntity: DocumentScanEntity ->
                        Maybe.just(DocumentScanSynchronizer(incodeWelcomeRepository, delayedOnboardingRepositoryComponent.documentScanModuleRepository, documentScanEntity))
                    }
            }
            moduleType == ModuleTypeTables.SelfieScan.name -> {
                delayedOnboardingRepositoryComponent.selfieScanModuleRepository
                    .getSelfieScan(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { selfieScanEntity: SelfieScanEntity ->
                        Maybe.just(SelfieScanSynchronizer(incodeWelcomeRepository, delayedOnboardingRepositoryComponent.selfieScanModuleRepository, selfieScanEntity))
                    }
            }
            // Needs both the face match record and a selfie scan record read with the same id; if
            // either is missing the Maybe is empty and no face match sync happens.
            moduleType == ModuleTypeTables.FaceMatch.name -> {
                delayedOnboardingRepositoryComponent.faceMatchModuleRepository
                    .getFaceMatch(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { faceMatchEntity: FaceMatchEntity ->
                        delayedOnboardingRepositoryComponent.selfieScanModuleRepository
                            .getSelfieScan(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity),
                                    -1087127224, 1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                            .flatMap { selfieScanEntity: SelfieScanEntity ->
                                getFaceMatchSynchronizerConditionally(
                                        delayedOnboardingRepositoryComponent,
                                        selfieScanEntity,
                                        faceMatchEntity
                                )
                            }
                    }
            }
            moduleType == ModuleTypeTables.CombinedConsent.name -> {
                delayedOnboardingRepositoryComponent.combinedConsentModuleRepository
                    .getCombinedConsent(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                            1087127224, System.identityHashCode(flowModulesEntity)) as Long)
                    .flatMap { combinedConsentEntity: CombinedConsentEntity ->
                        Maybe.just(CombinedConsentSynchronizer(incodeWelcomeRepository, delayedOnboardingRepositoryComponent.combinedConsentModuleRepository, combinedConsentEntity))
                    }
            }
            else -> {
                // Unrecognised module types are skipped quietly rather than raised as an error.
                Maybe.empty()
            }
        }
    }

    // Process ID is only synchronized when the ID scan of the same flow module allows it.
    private fun getProcessIdSynchronizerConditionally(
            component: DelayedOnboardingRepositoryComponent,
            flowModulesEntity: FlowModulesEntity,
            processIdEntity: ProcessIdEntity
    ): Maybe<ProcessIdSynchronizer> {
        // A missing ID scan record also gives an empty Maybe here, so process ID is skipped in
        // that case as well.
        return component.idScanModuleRepository
            .getIdScan(FlowModulesEntity.dispatchEntityCall(arrayOf<Any?>(flowModulesEntity), -1087127224,
                    1087127224, System.identityHashCode(flowModulesEntity)) as Long)
            .flatMap { idScanEntity: IdScanEntity ->
                if (idScanEntity.isProcessIdRequired) {
                    Maybe.just(ProcessIdSynchronizer(incodeWelcomeRepository, component.processIdModuleRepository, processIdEntity))
                } else {
                    Maybe.empty<ProcessIdSynchronizer>()
                }
            }
    }

    // Face match is only synchronized when the selfie scan allows it.
    private fun getFaceMatchSynchronizerConditionally(
            component: DelayedOnboardingRepositoryComponent,
            selfieScanEntity: SelfieScanEntity,
            faceMatchEntity: FaceMatchEntity
    ): Maybe<FaceMatchSynchronizer> {
        // When the flag is false an empty Maybe is returned, so the module is skipped and the rest
        // of the flow still runs.
        if (selfieScanEntity.isFaceMatchRequired) {
            return Maybe.just(FaceMatchSynchronizer(incodeWelcomeRepository, component.faceMatchModuleRepository, faceMatchEntity))
        }
        return Maybe.empty()
    }

    /**
     * Takes the first emission of finishOnboarding, or an error if it completes without one, and
     * only then deletes the stored entity. The delete waits for a successful finish, so a failed
     * finish leaves the entity stored for a later sync.
     */
    private fun buildCompletable(config: DelayedOnboardingEntity): Completable {
        return incodeWelcomeRepository.finishOnboarding().firstOrError()
            .flatMapCompletable {
                delayedOnboardingRepository.delete(config)
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getFlowAndSessionConfig(
            entity: DelayedOnboardingEntity
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        // Both ids come from the entity itself; an empty Maybe makes flatMapSingle in sync signal
        // NoSuchElementException, which ends the loop like any other error.
        return DelayedOnboardingRepository.dispatchRepositoryCall(
                arrayOf<Any?>(delayedOnboardingRepository, entity.flowConfigId, entity.sessionConfigId),
                -1467556850, 1467556855, System.identityHashCode(delayedOnboardingRepository)
        ) as Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>>
    }

    /**
     * Wraps the listener-based session setup in a Single so that sync can chain the flow-module
     * lookup after the session exists.
     */
    private fun setupDelayedOnboardingSession(
            pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): Single<FlowConfigEntity> {
        return Single.create<FlowConfigEntity> { emitter -> decryptString(pair, emitter, this) }
    }

    /**
     * Returns (number of entities passed in, size of a fresh read once the loop ends). For
     * example, with three entities where the second fails: the first is finished and deleted, the
     * third is never tried, the error is swallowed, and the result is (3, the size of that later
     * read).
     */
    fun sync(entities: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        // fromCallable delays the work until subscription, and the starting size is taken from the
        // list at that moment.
        return Single.fromCallable { entities }
                .flatMap { configs ->
                    val configSize = configs.size

                    // concatMapCompletable handles one entity at a time, and modules within it
                    // also run in order; buildCompletable runs only after every module completes.
                    // onErrorComplete converts the first error into completion, so the remaining
                    // entities are skipped, yet the handler call and the result read still run.
                    Observable.fromIterable(configs)
                            .concatMapCompletable { config ->
                                getFlowAndSessionConfig(config)
                                        .flatMapSingle { setupDelayedOnboardingSession(it) }
                                        .flatMapMaybe { getFlowModules(it.id) }
                                        .flattenAsObservable { it }
                                        .flatMapMaybe { syncModuleType(it) }
                                        .concatMapCompletable { syncModule(it) }
                                        .andThen(buildCompletable(config))
                            }
                            .onErrorComplete { true }
                            .andThen(DelayedOnboardingHandler.dispatchHandlerCall(
                                    arrayOf<Any?>(delayedOnboardingHandler), -2061846244, 2061846253,
                                    System.identityHashCode(delayedOnboardingHandler)
                            ) as Completable)
                            .andThen(getSyncResults(configSize))
                }
    }

    /**
     * before is the count taken at the start of sync; the second value comes from re-running
     * delayedOnboardingEntities.
     */
    private fun getSyncResults(before: Int) : Single<Pair<Int, Int>> {
        return delayedOnboardingEntities.map { Pair(before, it.size) }
    }

    /**
     * Key tables and constants read by decode and methodName; decode reads from encodedBytes when
     * it is non-null and falls back to encodedShorts otherwise.
     */
    companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val indexKey: Int = 1732479733
        private val lengthKey: Int = -524716031
        private val decodeSeed: Int = 1144391116
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null

        /**
         * Despite its name, it first writes a decoded message to the debug log and then opens a
         * session from the session half of the pair. On success it emits the flow half's
         * FlowConfigEntity, and on error it passes the Throwable on, so the Single ends in one of
         * those two ways.
         */
        private fun decryptString(
            result: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
            emitter: SingleEmitter<FlowConfigEntity>,
            syncDelayedOnboardingHandler: SyncDelayedOnboardingHandler
        ) {
            // One-slot array that decode fills with its output.
            val decoded = arrayOfNulls<Any>(1)
            decode(
                    1534100142 - View.resolveSizeAndState(0, 0, 0),
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
                    (TextUtils.indexOf("", "", 0) - 50).toShort(),
                    -105 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    2013597027 - TextUtils.lastIndexOf("", '0', 0, 0),
                    decoded
            )
            // The cast holds because decode finishes by storing builder.toString() in result[0].
            Timber.d((decoded[0] as String).intern())

            // component2 is the session half of the pair; the flow half is read later through
            // first.
            val sessionConfigAndDelayedOnboarding = result.component2()
            val sessionConfig = sessionConfigAndDelayedOnboarding.sessionConfigEntity()

            syncDelayedOnboardingHandler.incodeWelcome.setupOnboardingSession(
                    toSessionConfig(sessionConfig),
                    object : OnboardingSessionListener {
                        // The token, interview id and region are ignored; only the flow config is
                        // passed on, because sync needs its id for the module lookup.
                        override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                            emitter.onSuccess(result.first.flowConfigEntity())
                        }

                        override fun onError(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onUserCancelled() {
                        }
                    }
            )
        }

        /**
         * Copies the seven stored session fields into a SessionConfig builder as they are; this
         * method adds no checks or defaults of its own.
         */
        private fun toSessionConfig(entity: SessionConfigEntity): SessionConfig {
            val builder = SessionConfig.Builder()
            builder.setInterviewId(entity.interviewId)
            builder.setConfigurationId(entity.configurationId)
            builder.setValidationModuleList(entity.validationModuleList)
            builder.setQueueName(entity.queueName)
            builder.setExternalId(entity.externalId)
            builder.setExternalCustomerId(entity.externalCustomerId)
            builder.setExternalToken(entity.externalToken)
            return builder.build()
        }

        /**
         * Each module type supplies its own sync Completable; this method only returns it, so
         * sync's concatMapCompletable can run modules in order.
         */
        private fun syncModule(synchronizer: EntitySynchronizer<out Any>): Completable {
            return synchronizer.sync()
        }

        // Rebuilds an encoded string from the key tables; the helper methods are resolved reflectively and cached.
        private fun decode(seed: Int, xorMask: Byte, delta: Short, lengthIndex: Int, startIndex: Int, result: Array<Any?>) {
            // state holds index, counter and current and previous characters, shared with the
            // reflective start-up helper and the decode loop.
            val state = DecoderState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The length comes from a reflective helper called with (lengthIndex, lengthKey). The
            // Method is cached under a constant key that the later index lookup also uses, so
            // whichever lookup runs first fills the cache for both.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthIndex, currentLengthKey)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1293342587)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val helperClass = CommonConfigBuilder.resolveClass(
                            39 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17520).toChar(),
                            View.getDefaultSize(0, 0) + 1993
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val name = methodName(first.toShort(), second, (second.toInt() or 0x37).toByte().toInt())
                    method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause so callers see the helper's own exception rather
                // than the reflection wrapper.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from the tables; negative also
            // shifts the start index by one further down.
            val negative = if (length == -1) 1 else 0
            if (negative != 0) {
                // Each stored byte is passed through a second single-argument helper, also
                // resolved and cached once.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (position in 0 until size) {
                        val encoded = bytes[position]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-987807742)
                            if (method == null) {
                                val helperClass = CommonConfigBuilder.resolveClass(
                                        android.os.Process.getGidForName("") + 80,
                                        (Color.green(0) + 11005).toChar(),
                                        1579 - View.MeasureSpec.getMode(0)
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                method = helperClass.getMethod(methodName(first.toShort(), second, second.toInt()),
                                        Int::class.javaPrimitiveType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = value
                    }
                    bytes = mapped
                }
                // With byte tables, the length is the table entry at a helper-computed index plus
                // the adjusted lengthKey, cut to a byte. Without them, encodedShorts is read at
                // startIndex plus the adjusted indexKey, and the sum is cut to a short.
                if (bytes != null) {
                    val original = encodedBytes
                    val currentIndexKey = indexKey
                    val index: Int = try {
                        val args = arrayOf<Any?>(startIndex, currentIndexKey)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1293342587)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val helperClass = CommonConfigBuilder.resolveClass(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 38,
                                    (17520 - (android.os.Process.myPid() shr 22)).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 1994
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val name = methodName(first.toShort(), second, (second.toInt() or 0x37).toByte().toInt())
                            method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![startIndex + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so result[0] is an empty string.
            if (length > 0) {
                // The first read position is startIndex + length - 2 plus the adjusted indexKey;
                // the loop then walks downward from it, one entry per character.
                val index = startIndex + length - 2 + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()
                val adjust = if (negative != 0) 1 else 0
                state.index = index + adjust
                val currentSeed = decodeSeed
                // A cached four-argument helper prepares state from seed and decodeSeed and
                // returns the builder; its state.current becomes the first character.
                val started: Any? = try {
                    val args = arrayOf<Any?>(state, seed, currentSeed, builder)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(1823500468)
                    if (method == null) {
                        val keyCode = KeyEvent.keyCodeFromString("") + 32
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = CommonConfigBuilder.resolveClass(
                                keyCode,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 2157
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = methodName(first.toShort(), second, (second.toInt() or 0x33).toByte().toInt())
                        method = helperClass.getMethod(name, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (started as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (position in 0 until size) {
                        mapped[position] = (bytes[position].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = mapped
                }
                // The choice between the byte table and the short table is made once, and all loop
                // reads then use that table.
                val useBytes = if (bytes != null) 1 else 0
                state.counter = 1
                // counter starts at 1 because the first character is already appended, so exactly
                // length characters are produced in total.
                while (state.counter < length) {
                    if (useBytes != 0) {
                        // The post-decrement reads the current entry and then moves state.index
                        // down one.
                        val encoded = (encodedBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Each character is the previous code plus ((entry + delta) cut to a byte,
                        // XOR xorMask). For example, previous 'a' (97) with a sum of 3 and a mask
                        // of 0 gives 100, which is 'd'.
                        state.current = (state.previous.code + ((encoded + delta).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + delta).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            result[0] = builder.toString()
        }

        // Builds a helper method name from the name table.
        private fun methodName(offset: Short, count: Byte, start: Int): String {
            val last = count * 4
            val table = nameTable
            var value = 122 - start
            var position = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no table, the first value becomes last minus the starting position, and reading
            // starts one entry later.
            if (table == null) {
                var next = position
                next++
                index = 0
                value = -position + last
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the store, so the character at index last is written
                // before the name is returned.
                if (index == last) {
                    // Masking with 0xff turns negative bytes into codes 128 to 255, so every
                    // character code stays in that 0 to 255 range.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = table!![position]
                position++
                index = next
                // Subtraction is done in Int and cut to a byte only when stored, so values wrap
                // modulo 256.
                value = -step + value
            }
        }
    }
}
