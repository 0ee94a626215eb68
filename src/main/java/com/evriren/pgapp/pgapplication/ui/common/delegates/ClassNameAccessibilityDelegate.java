package com.evriren.pgapp.pgapplication.ui.common.delegates;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate that reports a custom class name for its host view.
 */
public class ClassNameAccessibilityDelegate extends AccessibilityDelegateCompat {
  private CharSequence className;

  public ClassNameAccessibilityDelegate(CharSequence className) {
    this.className = className;
  }


  @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // Base setup runs first so the class name set below replaces whatever the default node info
    // reported.
    super.onInitializeAccessibilityNodeInfo(host, info);
    // make talkback announce this element as a given class
    info.setClassName(className);
  }


  @Override public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    // The same order applies here: the event's default class name is overwritten after the base
    // population.
    super.onPopulateAccessibilityEvent(host, event);
    // make talkback announce this element as a given class
    event.setClassName(className);
  }
}
