package com.evriren.pgapp.pgapplication.utilities.fileCache

import android.content.Context
import android.util.Log
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileWriter
import java.lang.reflect.Type
import javax.inject.Inject

class JsonFileCache @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configuration: EnvironmentConfig,
    private val translationLocaleProvider: TranslationLocaleProvider
) {
    private val gson = Gson()
    private val fileNameTemplate = "api_{endpoint}_{region}.json"


    /**
     * Reads the JSON cache file and deserializes it into the given [type].
     * Logs if parsing fails.
     * @param fileName Name of the cache file.
     * @param type The [Type] to deserialize the JSON into.
     * @return The deserialized object or null if unavailable or parsing fails.
     */
    @Synchronized
    fun readJson(fileName: String, type: Type): Any? {
        // Files live in the app cache directory; a missing file returns null, the same result as a
        // parse failure.
        val file = File(context.cacheDir, fileName)
        if (!file.exists()) {
            return null
        }
        // Only JsonSyntaxException becomes null; any other exception thrown while reading reaches
        // the caller.
        return try {
            file.bufferedReader().use { reader ->
                gson.fromJson<Any>(reader, type)
            }
        } catch (e: JsonSyntaxException) {
            Log.d("FileCache","Failed to parse cached JSON for $fileName")
            null
        }
    }

    /**
     * Serializes [data] to JSON and writes it to the specified [fileName] in the cache directory,
     * replacing any previous content.
     * Skips writing if [data] is null and logs accordingly.
     * @param data The object to cache.
     * @param fileName The file to which the JSON is written.
     */
    @Synchronized
    fun writeJson(data: Any?, fileName: String) {
        // Null data leaves any existing file untouched rather than deleting it.
        data?.let {
            val file = File(context.cacheDir, fileName)
            // Append is false, so the file is truncated and fully rewritten. Both methods
            // synchronize on this instance, so its reads never overlap its writes.
            FileWriter(file.absolutePath, false).use {
                gson.toJson(data, it)
                Log.d("FileCache","Saved data to: ${file.absolutePath}")
            }
        } ?: Log.e("FileCache","Attempted to save null data to file: $fileName")
    }
}
