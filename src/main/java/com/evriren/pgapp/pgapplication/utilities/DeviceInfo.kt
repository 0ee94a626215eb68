/*
 * Collects device and package lookups in an object whose @JvmStatic methods Java can call as plain
 * statics, with a Context.pgApp extension reusing the same cast, while the top-level functions
 * below only delegate.
 */
package com.evriren.pgapp.pgapplication.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.pm.PackageInfoCompat

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.app.PgApp

object DeviceInfo {

  @JvmStatic
  fun getAndroidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

  /**
   * The long version code is narrowed with toInt, which keeps only the low 32 bits; -1 is returned
   * when the package lookup fails.
   */
  @JvmStatic
  fun getVersionCode(context: Context): Int =
    try {
      val packageName = context.packageName
      @Suppress("DEPRECATED")
      val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
      PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
      Logger.errorException("PnG", e, "getVersionCode")
      -1
    }

  /**
   * The cast throws ClassCastException unless the application object is a PgApp; pgApp below goes
   * through this same path.
   */
  @JvmStatic
  fun getPgApp(context: Context): PgApp = context.applicationContext as PgApp
}

val Context.pgApp: PgApp
  get() = DeviceInfo.getPgApp(this)

// The Kotlin call forms of [ViewUtils], which holds the logic.

fun TextView.setHtmlText(htmlText: String) = ViewUtils.setHtmlText(this, htmlText)

fun loadImage(imageUrl: String?, imageView: ImageView, defaultPlaceHolderResId: Int, errorPlaceholderResId: Int) =
    ViewUtils.loadImage(imageUrl, imageView, defaultPlaceHolderResId, errorPlaceholderResId)

fun loadImageToggleVisibility(imageUrl: String?, imageView: ImageView, placeholderView: ImageView) =
    ViewUtils.loadImageToggleVisibility(imageUrl, imageView, placeholderView)

fun isViewOnScreen(parentView: View, view: View?): Boolean = ViewUtils.isViewOnScreen(parentView, view)

fun openNotificationSettings(context: Context) = ViewUtils.openNotificationSettings(context)

fun getColorCompat(context: Context, colorRes: Int): Int = ViewUtils.getColorCompat(context, colorRes)

fun Context.dpToPx(dp: Int): Int = ViewUtils.dpToPx(this, dp)
