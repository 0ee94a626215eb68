package com.evriren.pgapp.pgapplication.ui.common;

/**
 * Marks a fragment that hosts its own stack of screens inside a tab. When such a fragment is on
 * top of the tab, the host clears the tab's stack before showing it again.
 */
public interface StackContainerFragment {
}
