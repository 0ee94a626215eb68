/*
 * Which quantity a picker dialog edits: a height or a weight.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

public enum NumberPickerDialogType {
    HEIGHT, WEIGHT
}
