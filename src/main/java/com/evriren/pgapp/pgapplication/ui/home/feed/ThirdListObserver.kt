package com.evriren.pgapp.pgapplication.ui.home.feed

/**
 * Accepts any list, including null or empty, and does nothing with it.
 */
object ThirdListObserver : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
    }
}
