/*
 * Checked exception, with no state, signalling that advertising configuration could not be loaded.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

class ConfigUnavailableException extends Exception {
}
