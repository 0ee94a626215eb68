/*
 * Full-screen host for the receipt history detail fragment.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;

public class ReceiptHistoryDetailActivity extends ContainerActivity {

  /**
   * The intent carries no extras. The fragment reads its item from ReceiptHistoryItemCache, so the
   * caller must fill the cache first.
   */
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ReceiptHistoryDetailActivity.class));
  }

  /**
   * Ignores position and returns a new fragment on every call.
   */
  @Override
  protected Fragment createFragmentAt(int position) {
    return ReceiptHistoryDetailFragment.newInstance();
  }
}
