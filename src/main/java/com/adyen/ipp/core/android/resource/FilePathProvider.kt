/*
 * Abstracts file access: the app's internal storage directory, plus listing and opening bundled
 * assets, which may throw IOException.
 */
package com.adyen.ipp.core.android.resource

import java.io.File
import java.io.IOException
import java.io.InputStream

internal interface FilePathProvider {

    fun getInternalFilesDir(): File

    @Throws(IOException::class)
    fun listAssetsFolder(path: String): Array<String>

    @Throws(IOException::class)
    fun openAssetFile(fileName: String): InputStream
}
