/*
 * Declares no methods; implementing it only gives a class this type.
 */
package com.evriren.pgapp.pgapplication.ui.common;

public interface ScreenCallbacks {
}
