/*
 * Five load states; no code here attaches behavior to them.
 */
package com.evriren.pgapp.pgapplication.ui;

public enum LoadStatus {
  SUCCESS,
  FAILURE,
  LOADING,
  FINISHED,
  NOT_STARTED
  ;
}
