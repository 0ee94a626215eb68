package com.evriren.pgapp.pgapplication.ui.story

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * Test helper of the story jobs: stories put into the backend stand-in (homeFeedInAppMedia) and
 * what their players show page by page. Under Robolectric a page's progress animation runs the
 * main looper's clock on frame by frame, so a story plays through while the looper idles: the
 * pages are read as they come, from the player's button.
 */
object StoryPages {

    /** A story page: one of the app's pictures for half a minute, with its button. */
    fun page(button: String) = """{"asset": "android.resource://com.pg.clubpampers.android.pl/drawable/about_my_baby_doodle",
        "mediaType": "image", "screenTime": 30, "cta": "$button", "ctaBackgroundColor": "#00A3AD",
        "deeplink": "pampersclubplnotif://generic?screentoopen=rewards"}"""

    /** Puts the story [campaignName] with [pages] (and [more] of its fields) into [backend]. */
    @Suppress("UNCHECKED_CAST")
    fun story(backend: BackendState, campaignName: String, name: String, pages: List<String>, more: String = "") =
        synchronized(backend) {
            (backend.extra.getOrPut("inAppMediaStories") { mutableListOf<JsonObject>() } as MutableList<JsonObject>).add(
                JsonParser.parseString("""{"campaignName": "$campaignName", "id": "S-$campaignName", "storyName": "$name",
                    "sequenceDetails": [${pages.joinToString { page(it) }}]$more}""").asJsonObject)
        }

    /**
     * Runs the main looper one task at a time until [done] holds (20 s at most), for a story that
     * plays on in a loop, where idling would not end.
     */
    fun playUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return done()
    }

    /**
     * What the story players in [activity] show, in order, from before it starts: a player's title,
     * then the text of its button page by page.
     */
    fun shown(activity: FragmentActivity): List<String> {
        val shown = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val button = v.findViewById<TextView>(R.id.inAppStoryCtaButton) ?: return
                shown.add(v.findViewById<TextView>(R.id.title)!!.text.toString())
                button.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        if (shown.lastOrNull() != s.toString()) shown.add(s.toString())
                    }
                })
            }
        }, true)
        return shown
    }
}
