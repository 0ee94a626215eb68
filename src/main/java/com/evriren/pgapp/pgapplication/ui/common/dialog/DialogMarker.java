/*
 * Empty abstract class with no members.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

public abstract class DialogMarker {}
