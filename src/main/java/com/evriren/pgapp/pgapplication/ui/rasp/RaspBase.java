/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.evriren.pgapp.pgapplication.ui.rasp;

public abstract class RaspBase {
}
