/*
 * Two-valued result, success or failure, carrying no further data.
 */
package com.evriren.pgapp.pgapplication.ui;

public enum Outcome {
  SUCCESS,
  FAILURE
}
