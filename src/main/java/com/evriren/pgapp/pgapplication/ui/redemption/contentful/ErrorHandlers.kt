/*
 * Holds two global string callbacks, success and error, each a no-op until reassigned.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

object ErrorHandlers {
    var successHandler: (String) -> Unit = {}
    var errorHandler: (String) -> Unit = {}
}
