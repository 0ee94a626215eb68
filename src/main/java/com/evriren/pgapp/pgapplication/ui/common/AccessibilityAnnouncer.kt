/*
 * Sends spoken accessibility announcements and sets content descriptions, with each text looked up
 * by translation key in TranslationStore. announce builds a TYPE_ANNOUNCEMENT event that carries
 * the translated text and sends it only when the AccessibilityManager reports accessibility as
 * enabled. The other two methods set translated content descriptions on menu items and views.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.MenuItemCompat
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class AccessibilityAnnouncer @Inject constructor(
  @ApplicationContext private val context: Context,
  private val translationManager: TranslationStore
) {
  fun announce(announcementKey: String) {
    val accessibilityManager =
      context
        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    val event = AccessibilityEvent.obtain()
    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
    // The class name is the injected application context's class, not the screen that asked for
    // the announcement.
    event.className = context.javaClass.name
    event.packageName = context.packageName
    val text = translationManager.translate(announcementKey)
    event.text.add(text)

    // The event is built and the text translated even when accessibility is off. Only the send is
    // skipped.
    if (accessibilityManager.isEnabled) {
      accessibilityManager.sendAccessibilityEvent(event)
    }
  }

  fun setMenuItemContentDescription(menuItem: MenuItem, key: String) {
    val contentDescription = translationManager.translate(key)
    MenuItemCompat.setContentDescription(menuItem, contentDescription)
  }

  fun setViewContentDescription(view: View, key: String) {
    view.contentDescription = translationManager.translate(key)
  }
}
