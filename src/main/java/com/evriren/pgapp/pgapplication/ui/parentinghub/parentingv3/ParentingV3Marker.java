/*
 * Empty interface with no methods, constants or supertypes to implement.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

public interface ParentingV3Marker {

}
