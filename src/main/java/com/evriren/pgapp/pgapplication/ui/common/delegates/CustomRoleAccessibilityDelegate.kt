/*
 * Makes a view present itself to accessibility services with a caller-given role rather than its
 * widget class. Both node info and events report the plain View class name. The role goes into the
 * role description or, if requested, in front of the view's own content description.
 */
package com.evriren.pgapp.pgapplication.ui.common.delegates

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

open class CustomRoleAccessibilityDelegate(
    private val customRole: CharSequence,
    private val includeContentDescription: Boolean = false
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = View::class.java.name
        if (includeContentDescription) {
            // If the host has no content description, nothing is set here, so the role is not
            // announced at all.
            host.contentDescription?.let {
                info.contentDescription = "$customRole, $it"
            }
        } else {
            info.roleDescription = customRole
        }
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)
        event.className = View::class.java.name
    }
}
