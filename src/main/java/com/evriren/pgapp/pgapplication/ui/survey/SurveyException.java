/*
 * Checked survey exception that carries no state beyond Exception's own.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

class SurveyException extends Exception {
    private static final long serialVersionUID = -7762706745457433172L;
}
