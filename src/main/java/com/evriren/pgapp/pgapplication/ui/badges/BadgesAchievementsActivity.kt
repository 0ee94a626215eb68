/*
 * Hosts either the achievements list or a badge detail screen, chosen from the FLOW_TYPE extra
 * that launch puts on the intent.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity

class BadgesAchievementsActivity : ContainerActivity() {

    companion object {

        fun launch(activity: FragmentActivity, flowType: String) {
            Intent(activity, BadgesAchievementsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FLOW_TYPE", flowType)
            }.run { activity.startActivity(this) }
        }
    }

    /**
     * No extras, or a null or empty flow type, give a blank Fragment. "OPEN_BADGES_LIST" gives the
     * list, and any other value gives BadgeDetailFragment.newInstance(true).
     */
    override fun createFragmentAt(position: Int): Fragment = intent?.extras?.let {
        when (it.getString("FLOW_TYPE")) {
            null, "" -> Fragment()
            "OPEN_BADGES_LIST" -> MyAchievementsFragment.newInstance()
            else -> BadgeDetailFragment.newInstance(true)
        }
    } ?: Fragment()
}
