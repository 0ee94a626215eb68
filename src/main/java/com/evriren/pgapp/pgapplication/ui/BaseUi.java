/*
 * Abstract base type with no members or behavior of its own.
 */
package com.evriren.pgapp.pgapplication.ui;

public abstract class BaseUi {}
