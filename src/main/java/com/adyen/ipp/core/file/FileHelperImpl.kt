/*
 * Implements FileHelper as a singleton whose three operations run in the native ipp_c library,
 * which is loaded and set up once in init before any call.
 */
package com.adyen.ipp.core.file

import valneren.Loader

import java.io.File
import java.io.FileInputStream

object FileHelperImpl : FileHelper {

    init {
        System.loadLibrary("ipp_c")
        Loader.l(2076644555)

        `$ipp_c$COI`()
    }

    @JvmStatic
    private external fun `$ipp_c$COI`()

    external override fun provideStream(file: File): FileInputStream

    external override fun mergeFiles(file1: File?, file2: File?): ByteArray

    external override fun readBytesFromFile(file: File): ByteArray
}
