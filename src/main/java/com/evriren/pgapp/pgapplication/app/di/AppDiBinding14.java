/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.evriren.pgapp.pgapplication.app.di;

public abstract class AppDiBinding14 {

}
