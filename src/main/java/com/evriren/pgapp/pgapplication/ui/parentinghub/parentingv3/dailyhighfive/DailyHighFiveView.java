/*
 * One-method contract: callers ask the implementer to refresh, passing no data.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive;

public interface DailyHighFiveView {
  void refresh();
}
