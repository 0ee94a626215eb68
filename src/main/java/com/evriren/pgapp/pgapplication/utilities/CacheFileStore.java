/*
 * Stores app data as JSON files under the app cache directory and writes scaled JPEG images into a
 * fixed receipt subdirectory. Each read and write method builds its path by appending a
 * caller-supplied suffix to the cache directory and serializes through one shared Gson. These
 * methods are synchronized on the instance, so reads and writes through the same object don't
 * interleave. Image saving scales the bitmap to a width bounded by two remote config values,
 * compresses it to a uniquely named file and returns its URI. Static helpers delete single cache
 * entries or the whole receipt directory and need only a Context.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evriren.pgapp.api.models.KeyValue;
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardApiCacheWrapper;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeApiCacheWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class CacheFileStore {
  /**
   * Gson instances are thread-safe, so one static instance serves every store.
   */
  private static final Gson gson = new GsonBuilder().create();
  private final Context context;

  private final PgFirebaseRemoteConfigs remoteConfigs;

  private final com.evriren.pgapp.common.utilities.ImageUtils bitmapScaler;

  @Inject
  public CacheFileStore(@ApplicationContext Context context, PgFirebaseRemoteConfigs remoteConfigs,
      com.evriren.pgapp.common.utilities.ImageUtils bitmapScaler) {
    this.context = context;
    this.remoteConfigs = remoteConfigs;
    this.bitmapScaler = bitmapScaler;
  }

  /**
   * saveBitmapToCache writes into this subdirectory and clearReceiptCache removes it as a whole.
   */
  private static String getReceiptCacheDir(Context context) {
    return context.getCacheDir() + "/" + "pampers-receipts";
  }

  public static void clearReceiptCache(Context context) {
    File dir = new File(getReceiptCacheDir(context));
    deleteRecursively(dir);
  }

  /**
   * Children are deleted depth-first before the entry itself because File.delete fails on a
   * non-empty directory. listFiles returns null on an I/O error, and then the children are
   * skipped. Only the result for the top entry is returned; failures below it are ignored.
   */
  private static boolean deleteRecursively(File dir) {
    if (dir.isDirectory()) {
      File[] files = dir.listFiles();
      if (files != null) {
        for (File file : files) {
          deleteRecursively(file);
        }
      }
    }
    return dir.delete();
  }

  /**
   * fileName is resolved relative to the cache dir and may name a file or a whole directory.
   */
  public static void deleteCacheFile(Context context, String fileName) {
    File fileToBeDeleted = new File(context.getCacheDir(), fileName);
    deleteRecursively(fileToBeDeleted);
  }

  public static boolean fileExists(String filePath) {
    File fileToBeChecked = new File(filePath);
    return fileToBeChecked.exists();
  }

  /**
   * Reads a previously stored list of KeyValues.
   */
  public synchronized List<KeyValue> readKeyValues(String tempDir) throws IOException {
    // The suffix is appended to the cache dir path with no separator, so tempDir must start with
    // one: "/values.json" gives "<cacheDir>/values.json".
    String fileName = context.getCacheDir() + tempDir;
    // A missing file counts as an empty cache here, while the reward and feed readers throw
    // instead.
    if (!fileExists(fileName)) {
      return new ArrayList<KeyValue>();
    }
    try (FileReader reader = new FileReader(fileName)) {
      KeyValue[] messages = gson.fromJson(reader, KeyValue[].class);
      // Gson returns null for an empty file.
      if (messages == null) {
        return new ArrayList<KeyValue>();
      }
      // Arrays.asList is fixed-size, so callers can't add elements to or remove elements from the
      // returned list.
      return Arrays.asList(messages);
    }
  }

  /**
   * Reads previously stored reward progress.
   */
  public synchronized RewardApiCacheWrapper readValueRevolutionProgress(String tempDir) throws IOException {
    String fileName = context.getCacheDir() + tempDir;
    // A missing cache is reported as an IOException, so callers handle it like a read failure; an
    // empty file instead makes Gson return null.
    if (!fileExists(fileName)) {
      throw new IOException("US Value Feed Reward Progress Cache file not found");
    }
    try (FileReader reader = new FileReader(fileName)) {
      return gson.fromJson(reader, RewardApiCacheWrapper.class);
    }
  }

  /**
   * Reads a previously stored value feed.
   */
  public synchronized WelcomeApiCacheWrapper readValueRevolutionFeed(String tempDir) throws IOException {
    String fileName = context.getCacheDir() + tempDir;
    if (!fileExists(fileName)) {
      throw new IOException("US Value Feed Cache file not found");
    }
    try (FileReader reader = new FileReader(fileName)) {
      return gson.fromJson(reader, WelcomeApiCacheWrapper.class);
    }
  }

  public synchronized void writeKeyValues(List<KeyValue> keyValueList, String tempDir) throws IOException {
    String fileName = context.getCacheDir() + tempDir;
    // Passing false truncates the previous file, so each write replaces the whole cache entry.
    try (FileWriter writer = new FileWriter(fileName, false)) {
      gson.toJson(keyValueList, writer);
    }
  }

  public synchronized void writeValueRevolutionProgress(RewardApiCacheWrapper rewardProgressDetails, String tempDir) throws IOException {
    String fileName = context.getCacheDir() + tempDir;
    try (FileWriter writer = new FileWriter(fileName, false)) {
      gson.toJson(rewardProgressDetails, writer);
    }
  }

  public synchronized void writeValueRevolutionFeed(WelcomeApiCacheWrapper cacheWrapper, String tempDir) throws IOException {
    String fileName = context.getCacheDir() + tempDir;
    try (FileWriter writer = new FileWriter(fileName, false)) {
      gson.toJson(cacheWrapper, writer);
    }
  }

  public Uri saveBitmapAsUri(Bitmap bitmap) {
    return Uri.fromFile(saveBitmapToCache(bitmap, null));
  }

  public Uri saveBitmapWithQualityAsUri(Bitmap bitmap, Integer imageQuality) {
    return Uri.fromFile(saveBitmapToCache(bitmap, imageQuality));
  }

  private File saveBitmapToCache(Bitmap bitmap, Integer imageQuality) {
    FileOutputStream os = null;
    String outputFolderPath = getReceiptCacheDir(context);
    File outputFolder = new File(outputFolderPath);

    // Defensive Fallbacks
    int quality = 90;
    if (imageQuality != null) {
      quality = imageQuality;
    }

    if (!outputFolder.exists()) {
      new File(outputFolderPath).mkdirs();
    }

    // A random UUID name means each call creates a new file, and saved images accumulate until
    // clearReceiptCache runs.
    File receiptImage = new File(new File(outputFolderPath), UUID.randomUUID().toString() + ".jpg");
    if (receiptImage.exists() && !receiptImage.delete()) {
      Logger.info("Acme","FileUtils#saveFileInCacheDir. Failed to delete existing folder");
    }
    try {
      os = new FileOutputStream(receiptImage);
      int minWidth = remoteConfigs.getIntValue("ourcartReceiptImageMinimumWidth");
      int maxWidth = remoteConfigs.getIntValue("ourcartReceiptImageMaximumWidth");
      // The width is clamped to the configured range. With a minimum of 600 and a maximum of 1200,
      // a 3000-wide bitmap scales to 1200 and a 400-wide one scales up to 600.
      int scaledWidth = (bitmap.getWidth() >= minWidth ?
          (bitmap.getWidth() > maxWidth ? maxWidth : bitmap.getWidth()) : minWidth);
      // The height keeps the aspect ratio with integer division: a 3000x4000 bitmap at width 1200
      // gets height 1200*4000/3000 = 1600.
      int scaledHeight = (scaledWidth * bitmap.getHeight()) / bitmap.getWidth();
      bitmap = bitmapScaler.scaleBitmap(bitmap, scaledWidth, scaledHeight);
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
      os.flush();
      os.close();
    } catch (Exception e) {
      Logger.errorException("Acme",e, "Failed to close output stream");
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          Logger.errorException("Acme",e, "Failed to close output stream");
        }
      }
    }
    // The bitmap held at this point is recycled: it is the one returned by scaleBitmap, or the
    // caller's own if an exception came first. It must not be drawn afterwards.
    bitmap.recycle();
    return receiptImage;
  }
}
