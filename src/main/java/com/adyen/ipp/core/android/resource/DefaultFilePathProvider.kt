/*
 * Backs FilePathProvider with the Android application context. It returns the app's internal files
 * directory and reads bundled assets through the AssetManager.
 */
package com.adyen.ipp.core.android.resource

import android.content.Context

import java.io.File
import java.io.IOException
import java.io.InputStream

internal class DefaultFilePathProvider(context: Context) : FilePathProvider {

    /**
     * Holds the application context rather than the given one, so this object never retains a
     * shorter-lived context such as an Activity.
     */
    private val applicationContext = context.applicationContext

    override fun getInternalFilesDir(): File {
        return applicationContext.filesDir
    }

    @Throws(IOException::class)
    override fun listAssetsFolder(path: String): Array<String> {
        // AssetManager.list may return null, which becomes an empty array so callers always get an
        // array.
        return applicationContext.assets.list(path) ?: arrayOf()
    }

    @Throws(IOException::class)
    override fun openAssetFile(fileName: String): InputStream {
        return applicationContext.assets.open(fileName)
    }
}
