/*
 * Declares file operations: opening a stream, merging two optional files and reading bytes.
 */
package com.adyen.ipp.core.file

import java.io.File
import java.io.FileInputStream

interface FileHelper {

    fun provideStream(file: File): FileInputStream

    fun mergeFiles(file1: File?, file2: File?): ByteArray

    fun readBytesFromFile(file: File): ByteArray
}
