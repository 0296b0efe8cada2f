package com.talrovex.video.util

import com.talrovex.video.BaseApplication
import com.talrovex.video.bean.CopyWriting
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Object cache on disk: each key is one file in the app's cache folder "object_cache", holding
 * the Java-serialized value (lists of beans, CopyWriting). Parts that are not Serializable (Kotlin
 * beans such as VideoClassify) are kept as their class name and Gson JSON. Values survive restarts
 * until clearCache() or remove(key); clearCache() also empties the image cache (ImageSaver.fileCacheDir).
 * Also names the folders the players cache media in.
 */
class CacheUtil private constructor(private val dir: File) {

    /**
     * Stores the value under the key; null, or a value that cannot be written, removes the key.
     */
    @Synchronized
    fun saveObject(value: Any?, key: String) {
        val file = fileOf(key)
        if (value == null) {
            file.delete()
            return
        }
        try {
            dir.mkdirs()
            object : ObjectOutputStream(FileOutputStream(file)) {
                init {
                    enableReplaceObject(true)
                }

                override fun replaceObject(obj: Any?): Any? =
                    if (obj == null || obj is Serializable) obj else AsJson(obj.javaClass.name, gson.toJson(obj))
            }.use { it.writeObject(value) }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
    }

    fun put(value: Any?, key: String) = saveObject(value, key)

    /**
     * Stores the copywriting under its key; a null key stores nothing.
     */
    fun saveCopyWriting(copyWriting: CopyWriting?, key: String?) {
        if (key != null) saveObject(copyWriting, key)
    }

    /**
     * The value stored under the key, or null when there is none or it cannot be read.
     */
    @Synchronized
    fun readObject(key: String): Any? {
        val file = fileOf(key)
        if (!file.isFile) return null
        return try {
            object : ObjectInputStream(FileInputStream(file)) {
                init {
                    enableResolveObject(true)
                }

                override fun resolveObject(obj: Any?): Any? =
                    if (obj is AsJson) gson.fromJson(obj.json, Class.forName(obj.className)) else obj
            }.use { it.readObject() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getObject(key: String): Any? = readObject(key)

    fun get(key: String): Any? = readObject(key)

    @Synchronized
    fun remove(key: String) {
        fileOf(key).delete()
    }

    @Synchronized
    fun clearCache() {
        dir.listFiles()?.forEach { it.delete() }
        File(ImageSaver.fileCacheDir).listFiles()?.forEach { it.delete() }
    }

    /**
     * Makes (if needed) and returns the folder name under base.
     */
    fun createDir(base: String, name: String): File {
        val folder = File(base, name)
        folder.mkdirs()
        return folder
    }

    private fun fileOf(key: String): File = File(dir, key.hashCode().toString() + "_" + key.replace(Regex("[^A-Za-z0-9_.-]"), "_"))

    /** A part of a value that is not Serializable: its class and its fields as JSON. */
    private class AsJson(val className: String, val json: String) : Serializable

    companion object {
        private val gson = JsonUtils.getGson()
        private var instance: CacheUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CacheUtil {
            val current = instance
            if (current != null) return current
            val created = CacheUtil(File(BaseApplication.getInstance().cacheDir, "object_cache"))
            instance = created
            return created
        }

        @JvmStatic
        fun getManager(): CacheUtil = getInstance()

        /**
         * The app's cache folder with a trailing "/".
         */
        val cacheDir: String
            get() = BaseApplication.getInstance().cacheDir.absolutePath + "/"

        /**
         * Base folder of the media caches (e.g. BASE_PATH + "video"), with a trailing "/": the
         * external cache folder when there is one, else the internal one.
         */
        val BASE_PATH: String
            get() {
                val app = BaseApplication.getInstance()
                return (app.externalCacheDir ?: app.cacheDir).absolutePath + "/"
            }
    }
}
