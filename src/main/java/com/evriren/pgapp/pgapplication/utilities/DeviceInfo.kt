package com.evriren.pgapp.pgapplication.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.core.content.pm.PackageInfoCompat

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.app.PgApp

object DeviceInfo {

  @JvmStatic
  fun getAndroidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

  @JvmStatic
  fun getVersionCode(context: Context): Int =
    try {
      val packageName = context.packageName
      @Suppress("DEPRECATED")
      val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
      // The long version code is narrowed to Int, so codes above Int.MAX_VALUE wrap.
      PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
      // -1 signals that the package lookup failed.
      Logger.errorException("PnG", e, "getVersionCode")
      -1
    }

  @JvmStatic
  fun getPgApp(context: Context): PgApp = context.applicationContext as PgApp
}
