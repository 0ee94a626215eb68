/*
 * Sets up the application process at launch. Dagger injects the app's managers first, then
 * onCreate starts analytics, media caching, locale, fonts, Braze messaging, crash reporting and
 * consent in a fixed order. The injected AnalyticsTracker is the common sink: it gets process
 * lifecycle events through the observer callbacks, low-memory signals from onTrimMemory and a last
 * event from the uncaught exception handler. The companion holds the media cache objects that
 * other code reads once onCreate has assigned them.
 */
package com.evriren.pgapp.pgapplication.app

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.locale.LocaleResolver
import com.evriren.pgapp.pgapplication.BuildConfig
import com.evriren.pgapp.pgapplication.app.di.AppModule
import com.evriren.pgapp.pgapplication.app.di.DaggerAppComponentBuilder
import com.evriren.pgapp.pgapplication.app.di.PgAppComponent
import com.evriren.pgapp.pgapplication.braze.BrazeManager
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper
import com.evriren.pgapp.preferences.AppPreferences
import com.braze.Braze
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.consent.ConsentContextProvider
import com.pg.analytics.consent.ConsentManager
import com.pg.clubpampers.android.pl.R
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.destinations.braze.BrazeDestination
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so Dagger can inject Android components through
 * dispatchingAndroidInjector. It is also registered as the observer of the whole process
 * lifecycle, not of a single activity.
 */
open class PgApp : MultiDexApplication(), HasAndroidInjector, DefaultLifecycleObserver {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var translationManager: TranslationStore

    @Inject
    lateinit var segmentApiManager: AnalyticsTracker

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var configuration: EnvironmentConfig

    @Inject
    lateinit var jalvibexWrapper: JalvibexManager

    @Inject
    lateinit var brazeWrapper: BrazeManager

    @Inject
    lateinit var defaultLocaleProvider: LocaleResolver

    @Inject
    lateinit var valueRevolutionCacheHelper: ValueRevolutionCacheHelper

    @Inject
    lateinit var myBabySectionCacheHelper: MyBabySectionCacheHelper

    @Inject
    lateinit var redemptionCacheHelper: RedemptionCacheHelper

    /**
     * These are process-wide and lateinit, so reading them before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var simpleCache: SimpleCache

        lateinit var leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor

        lateinit var exoDatabaseProvider: StandaloneDatabaseProvider
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    protected fun buildComponent(): PgAppComponent =
        DaggerAppComponentBuilder.builder()
            .appModule(AppModule(this))
            .build()

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()
        // Must run before any injected field is read; jalvibexWrapper is used on the next line.
        buildComponent().inject(this)
        jalvibexWrapper.startJalvibex(this)
        AndroidThreeTen.init(this)
        codeCacheDir.setReadOnly()
        initSegmentAnalytics()
        // Start every launch with an empty cache directory before the media cache is created in it
        cacheDir.deleteRecursively()
        // 90L * 1024 * 1024 = 94,371,840 bytes. When the cached media grows past this, the least
        // recently used entries are evicted.
        leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(90L * 1024 * 1024)
        exoDatabaseProvider = StandaloneDatabaseProvider(this)
        // ExoPlayer allows only one SimpleCache per folder in a process. Keeping the single
        // instance in the companion lets players share it instead of opening the folder again.
        simpleCache = SimpleCache(cacheDir, leastRecentlyUsedCacheEvictor, exoDatabaseProvider)
        // TextUtils.isEmpty is also true for null. A stored locale is kept, and the resolved
        // default is written only on first use or after it was cleared.
        if (TextUtils.isEmpty(preferences.getLocale())) {
            preferences.setLocale(defaultLocaleProvider.resolveLocale())
        }
        // Installs a Calligraphy interceptor so inflated views use the default font. A view can
        // override this through the fontPath attribute.
        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(getDefaultFontPath())
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            ).build()
        )
        // Braze is configured with no runtime override before the wrapper initializes on top of
        // it.
        Braze.configure(this, null)
        brazeWrapper.initialize()
        segmentApiManager.initializeSuccess(getString(R.string.segment_api_key), false)
        // The process lifecycle callbacks report to Segment, and a process already in the
        // foreground calls them as soon as the observer is added.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Crashlytics gets the analytics anonymous id as both user id and custom key, so a crash
        // report can be matched to the same user's analytics events.
        setCrashlyticsIdentity()
        installCrashHandler()
        val consentManager = ConsentManager
        // The getter returns applicationContext each time it is read, so ConsentManager never
        // holds an activity context.
        consentManager.setContextProvider(object : ConsentContextProvider{
                   override val context: Context
                       get() = applicationContext
               })
        // Stored user-data consent is applied only in regions where the configuration flags it.
        // Elsewhere ConsentManager is left in its default state.
        if(configuration.isEuropeanOrIndia){
            consentManager.applyConsent(preferences.getForUserDataConsent())
        }
        clearCaches()
        BridgeRegistry.getInstance().initialize(this)

    }

    /**
     * Clears what these helpers hold, so their contents are not carried over from one launch to
     * the next.
     */
    private fun clearCaches() {
        valueRevolutionCacheHelper.clearAllCache()
        redemptionCacheHelper.clearRewardCache()
        myBabySectionCacheHelper.clearEligibilityForMap()
    }

    private fun getDefaultFontPath(): String {
        return resources.getString(R.string.default_font)
    }

    /**
     * If building the client throws, the error is logged and startup goes on without it. Braze is
     * added as a destination, so events sent through this client are also forwarded to Braze.
     */
    private fun initSegmentAnalytics() {
        try {
            val analytics = Analytics(getString(R.string.segment_api_key), applicationContext) {
                collectDeviceId = true
                // Automatic lifecycle events are off. The observer callbacks below report these
                // events through segmentApiManager instead.
                trackApplicationLifecycleEvents = false
                trackDeepLinks = true
                // Events are sent once three are queued.
                flushAt = 3
                flushInterval = 0
            }
            analytics.add(BrazeDestination(this.applicationContext))
        } catch (e: Exception) {
            Logger.warn("PnG","PgApp Failed to initialize Segment SDK.",e)
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        segmentApiManager.trackAppClosed()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        segmentApiManager.trackAppBackgrounded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        segmentApiManager.trackApplicationResumed()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        segmentApiManager.trackAppClosed()
    }

    override fun onTerminate() {
        super.onTerminate()
        com.zallador.talsec_security.security.api.e.c()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the background and moderate levels are handled, and every other level is ignored.
        // The bridge's activity may be null, which the safe call allows.
        when (level) {
            TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE -> {
                segmentApiManager.trackAppClosed()
                BridgeRegistry.getInstance().mpfActivity?.releaseSession()
            }
        }
    }

    private fun installCrashHandler() {
        // The previous default handler is captured before it is replaced, so the new handler can
        // pass the exception on to it.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            handleUncaughtException(this,defaultExceptionHandler,thread,exception)
        }
    }

    private fun setCrashlyticsIdentity() {
        FirebaseCrashlytics.getInstance().apply {
            log(BuildConfig.VERSION_NAME)
            val anonymousId = segmentApiManager.getAnonymousId()
            setUserId(anonymousId)
            setCustomKey("anonymous_id", anonymousId)
        }
    }

    private fun handleUncaughtException(
        app: PgApp,
        defaultExceptionHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread, exception: Throwable
    ) {
        // The cause is built from the class name and the first stack frame, for example
        // "java.lang.IllegalStateException , [com.x.Foo.bar(Foo.kt:10)]". The frame is shown in
        // list brackets because take(1) returns a List. An anonymous class has no canonical name,
        // so only the frame is kept, and an empty stack trace gives "[]".
        val cause = (exception.javaClass.canonicalName?.let { "$it , " } ?: "") +
                exception.stackTrace.take(1)
        app.segmentApiManager.trackUserExit(cause)
        // Passing the exception on lets the earlier handler run after the exit is tracked. If no
        // handler was set, nothing more happens here.
        defaultExceptionHandler?.uncaughtException(thread, exception)
    }
}
