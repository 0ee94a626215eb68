package com.evriren.pgapp.pgapplication.utilities

/**
 * App-wide settings and link rules shared by the screens.
 */
object AppSettings {
    /** The scheme of the app's own deep links, as the notification cards carry them. */
    private const val NATIVE_SCHEME = "pampersclubplnotif://"

    /** A link that the app opens itself (through its deep-link handling) rather than in a browser. */
    @JvmStatic
    fun isNativeLink(url: String?): Boolean = url?.startsWith(NATIVE_SCHEME) == true
}
