/*
 * Hands InAppReviewListener Braze message buttons with URI click actions and checks which ones it
 * takes over. The in-app review link is claimed on click and its click action cleared, and the
 * link is published on resultLiveData only after the message view closes.
 */
package com.pg.analytics

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.MessageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppReviewListenerTest {

    private val listener = InAppReviewListener()
    private val message = InAppMessageModal()

    private fun button(uri: String) = MessageButton().apply { setClickBehavior(ClickAction.URI, Uri.parse(uri)) }

    @Test
    fun reviewButtonIsHandledByTheAppOnceTheMessageCloses() {
        val review = button("pampers://in_app_review")

        assertTrue(listener.onInAppMessageButtonClicked(message, review))
        assertEquals(ClickAction.NONE, review.clickAction)
        assertNull("nothing is handed on before the message closes", listener.resultLiveData.value)

        listener.afterInAppMessageViewClosed(message)
        // The value appears only once the main looper has run its queued work, so the looper is
        // idled before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pampers://in_app_review", listener.resultLiveData.value)
    }

    @Test
    fun otherButtonsKeepBrazeHandling() {
        val other = button("pampers://rewards")

        // Returning false leaves the click to Braze, and the URI action stays as it was set.
        assertFalse(listener.onInAppMessageButtonClicked(message, other))
        assertEquals(ClickAction.URI, other.clickAction)
        listener.afterInAppMessageViewClosed(message)
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is published for a button the listener did not claim, even after the message
        // closes.
        assertNull(listener.resultLiveData.value)
    }
}
