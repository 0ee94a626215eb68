/*
 * Three transition kinds: none, slide or fade.
 */
package com.evriren.pgapp.pgapplication.ui.common;

public enum TransitionType {
    NONE, SLIDE, FADE
}
