/*
 * A single-method callback that receives a new enabled state as a boolean.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

public interface StateChangeListener {
    void onStateChanged(boolean enabled);
}
