/*
 * Builds app objects for tests by reflection, caching one instance per class. The init block seeds
 * the cache with the application, every non-null @Inject field of PgApp, and a few fixed bindings.
 * get answers from the cache first. For an interface it returns the remote-configs object or a
 * class named with an "Impl" suffix, and it builds anything else through its constructor,
 * resolving each parameter recursively. signIn and await use get and the main looper to register a
 * member and wait for LiveData answers.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.account.PgAccountManager
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaults
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaultsProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProviderFactory
import com.pg.api.service.ProfileService
import com.evriren.pgapp.pgapplication.ui.profile.ProfileManager
import org.robolectric.Shadows.shadowOf
import javax.inject.Inject

/**
 * The app's classes built as its Dagger graph builds them: through each class's @Inject
 * constructor, one instance per class, reusing the singletons PgApp was injected with and binding
 * the interfaces the graph binds to the same implementations.
 */
class RewardsTestGraph(val app: PgApp = ApplicationProvider.getApplicationContext()) {
    /**
     * Keyed by the requested class, so an interface and its implementation end up sharing one
     * instance; it must be declared above init, which fills it.
     */
    private val instances = HashMap<Class<*>, Any>()

    init {
        instances[Context::class.java] = app
        instances[Application::class.java] = app
        for (field in PgApp::class.java.declaredFields) {
            if (field.isAnnotationPresent(Inject::class.java)) {
                field.isAccessible = true
                // Keyed by the field's declared type; null fields are skipped, and a later field
                // of the same type replaces an earlier one.
                field.get(app)?.let { instances[field.type] = it }
            }
        }
        instances[RemoteConfigDefaults::class.java] = RemoteConfigDefaultsProvider.createDefaults()
        instances[RemoteConfigInstanceProvider::class.java] = RemoteConfigInstanceProviderFactory.newProvider()
        // Runs after the PgApp singletons are seeded so that ProfileManager's constructor
        // parameters reuse them; ProfileService then resolves to that same ProfileManager.
        instances[ProfileService::class.java] = get(ProfileManager::class.java)
    }

    val repository: PgRepository get() = get(PgRepository::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T {
        instances[type]?.let { return it as T }
        if (type.isInterface) {
            val remoteConfigs = get(PgFirebaseRemoteConfigs::class.java)
            // Any interface the remote-configs object implements resolves to it, without being
            // cached under that interface.
            if (type.isInstance(remoteConfigs)) return remoteConfigs as T
            // For example, an interface com.x.Foo maps to com.x.FooImpl; if no such class exists,
            // Class.forName throws ClassNotFoundException.
            val impl = Class.forName(type.name + "Impl")
            return get(impl).also { instances[type] = it as Any } as T
        }
        // Without an @Inject constructor, getDeclaredConstructor() needs a no-argument one or
        // throws NoSuchMethodException.
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.getDeclaredConstructor()
        constructor.isAccessible = true
        // Each parameter goes through get, so for a constructor (A, B) the graph builds or reuses
        // A and B first; caching the result makes later requests return this same object.
        val made = constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray()) as T
        instances[type] = made as Any
        return made
    }

    /** Registers a member with the backend stand-in and keeps the session as the app keeps it. */
    fun signIn(email: String) {
        val form = mapOf("locale" to "pl-PL", "email" to email, "password" to "secret-pass",
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "device-1")
        val signUp: ApiResponse<SignUpResponse> = await(repository.signUp(form))
        get(PgAccountManager::class.java).createAccount(email, signUp.data!!.token)
        repository.reset()
    }

    companion object {
        /** Waits for the call behind the LiveData to answer, running the main looper meanwhile. */
        @Suppress("UNCHECKED_CAST")
        fun <T> await(liveData: LiveData<*>): T {
            var value: Any? = null
            liveData.observeForever { value = it }
            // LiveData delivers values on the main thread, so the loop idles the main looper until
            // a value arrives or 15 s pass.
            val end = System.currentTimeMillis() + 15000
            while (value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // A value still null at the deadline throws instead of returning null.
            return value as T? ?: throw AssertionError("no answer from the backend stand-in")
        }
    }
}
