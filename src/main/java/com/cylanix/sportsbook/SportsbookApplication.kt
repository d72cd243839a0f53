/*
 * Bootstraps the process when Android creates the application: it builds the Dagger component,
 * loads React Native's native libraries, and installs logging and crash reporting. It then starts
 * the feature modules, deep links, analytics and monitoring. onCreate fixes the order:
 * appComponent must exist before super.onCreate, injected fields are used only after injection,
 * and deep link resolvers register only after the core deep link library is initialized.
 */
package com.cylanix.sportsbook

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Log
import com.cylanix.android.core.Logger
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.commonmodules.CommonModules
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.px.CorePx
import com.cylanix.crash.CrashLogger
import com.cylanix.crash.CrashReporter
import com.cylanix.libs.amplitudeum.AmplitudeUM
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.config.AppLifecycleObserver
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.sportsbook.di.ComponentFactory
import com.cylanix.sportsbook.di.FlavourUseCases
import com.cylanix.sportsbook.di.FlowHost
import com.cylanix.sportsbook.nativestorage.NativeStorage
import com.cylanix.sportsbook.reactnative.RNOrientationActivityLifecycleCallbacks
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampModule

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import javax.inject.Inject
import javax.inject.Named

class SportsbookApplication : DaggerApplication(), ReactApplication {

    private lateinit var appComponent: AndroidInjector<SportsbookApplication>
    private val coreDeepLinksHostQA: String = ".qa.example/"
    private val coreDeepLinksHostProd: String = ".prod.example/"

    @Inject
    lateinit var bus: FutureEventBus

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var crashlogger: CrashReporter

    @Inject
    lateinit var fdFlows: FlowHost

    @Inject
    lateinit var flavourUseCases: FlavourUseCases

    @Inject
    lateinit var lifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var appsFlyerDeeplinkListener: AFDeeplinkListener

    @Inject
    @Named("default-shared-prefs")
    lateinit var defaultSharedPrefs: KeyValueStore

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appComponent

    @Inject
    override lateinit var reactNativeHost: ReactNativeHost

    @Inject
    lateinit var segmentWrapper: ISegmentWrapper

    /**
     * MultiDex.install runs after super.attachBaseContext, so the base context exists, and before
     * onCreate, so classes in secondary dex files can be loaded by the time startup code needs
     * them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    /**
     * Braze Configuration to initialize Braze
     */
    private fun brazeConfigurator(): BrazeConfigurator {

        // Icons are passed by resource entry name rather than by id, and the FCM sender id and
        // accent colour are read from app resources.
        return BrazeConfigurator.Builder("YOUR_BRAZE_API_KEY")
            .setIsFirebaseCloudMessagingRegistrationEnabled()
            .setFirebaseCloudMessagingSenderIdKey(resources.getString(R.string.gcm_defaultSenderId))
            .setHandlePushDeepLinksAutomatically()
            .setDefaultNotificationAccentColor(resources.getColor(R.color.colorPrimaryDark))
            .setLargeNotificationIcon(resources.getResourceEntryName(R.drawable.ic_notification))
            .setSmallNotificationIcon(resources.getResourceEntryName(R.drawable.ic_notification))
            .setLogLevel(android.util.Log.ERROR)
            .build()
    }

    /**
     * DataDog Configuration to initialize DataDog
     */
    private fun dataDogConfigurator(): DataDogConfigurator {
        return DataDogConfigurator
            .Builder("YOUR_DATADOG_CLIENT_TOKEN",
                    "YOUR_DATADOG_APPLICATION_ID")
            .setEnvironment("production")
            .setServiceName("sportsbook-android")
            .build()
    }

    /**
     * Initializes AppMonitor with the Braze and DataDog configurations
     */
    private fun initializeAppMonitor() {
        // Runs last in onCreate, after injection has set defaultSharedPrefs; each call builds
        // fresh Braze and DataDog configurators.
        AppMonitor
            .instance
            .initialize(this,
                brazeConfigurator(),
                dataDogConfigurator(),
                true,
                defaultSharedPrefs)
    }

    override fun onCreate() {
        // Reads the singleton before any other startup work and discards the value, so whatever
        // its initialization does happens first.
        TimestampModule.instance
        NativeStorage.instance.initialize(this)

        // Must come before super.onCreate: DaggerApplication's onCreate calls
        // applicationInjector(), which returns appComponent, and reading the lateinit field before
        // this assignment would throw UninitializedPropertyAccessException.
        appComponent = ComponentFactory.create(this)
        super.onCreate()
        // SoLoader is initialized once per process; if init with the merged library mapping
        // throws, it retries with the plain boolean overload.
        if (!SoLoader.isInitialized()) {
            try {
                SoLoader.init(this, OpenSourceMergedSoMapping)
            } catch (e: Exception) {
                SoLoader.init(this, /* native exopackage */ false)
            }
        }
        // logger is read here, before the explicit inject call below, so it relies on the
        // injection DaggerApplication performs in super.onCreate.
        Log.install(logger)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Fills this application's @Inject fields through appComponent; crashlogger,
        // lifecycleObserver and defaultSharedPrefs are used after this point.
        appComponent.inject(this)

        initializeUMs(this)

        registerActivityLifecycleCallbacks(RNOrientationActivityLifecycleCallbacks())
        CrashLogger.install(crashlogger)

        // ProcessLifecycleOwner reports the whole process moving between foreground and
        // background, so lifecycleObserver sees app-level transitions rather than single
        // activities.
        val appLifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        appLifecycleOwner.addObserver(lifecycleObserver)

        // Create Braze Notification Channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val sound = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.fd_notification)
            val name = getString(R.string.channel_name)
            val brazeNotifChannel = NotificationChannel(getString(R.string.channel_id), name, NotificationManager.IMPORTANCE_DEFAULT)
            brazeNotifChannel.setSound(sound, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(brazeNotifChannel)
        }

        SBAmplitude.startAmplitude(this)
        initializeAppMonitor()
    }

    /**
     * Initializes modules in a fixed order inside one try block: CommonModules and CoreConfig
     * first, then the other modules, then deep links. If any step throws an Exception, the
     * remaining steps, deep link setup included, are skipped and the error is only logged, so
     * onCreate goes on.
     */
    private fun initializeUMs(application: Application) {
        try {
            CommonModules.instance.initialize()
            CoreConfig.instance.setContext(application)
            Wallet.instance.initialize()
            Account.instance.initialize()
            AmplitudeUM.instance.initialize()
            CorePx.instance.initialize(false, application)
            GeolocationSdk.instance.initialize(application)

            initializeDeepLinks()
        } catch (e: Exception) {
            android.util.Log.e("SportsbookApplication", "Module initialisation failed", e)
        }
    }

    /**
     * Called only from initializeUMs, after Wallet and Account have been initialized there, so
     * both are ready before they register their deep links.
     */
    private fun initializeDeepLinks() {
        val coreDeepLinks = CoreDeepLinks.instance
        coreDeepLinks.initialize()
        // default host
        coreDeepLinks.setHost("sportsbookapp://account.sportsbook$coreDeepLinksHostProd")

        // register the separate UMs deep link path resolvers after core deep links library is initialized
        Wallet.instance.registerDeepLinks()
        Account.instance.registerDeepLinks()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    companion object {
        @JvmStatic

        operator fun get(context: Context): SportsbookApplication {
            return context.applicationContext as SportsbookApplication
        }
    }
}
