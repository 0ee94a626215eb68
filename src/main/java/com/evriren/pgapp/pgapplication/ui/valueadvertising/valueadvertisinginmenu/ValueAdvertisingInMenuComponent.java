/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

public abstract class ValueAdvertisingInMenuComponent {

}
