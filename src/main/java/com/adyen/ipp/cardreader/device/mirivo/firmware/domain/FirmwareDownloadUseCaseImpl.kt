/*
 * Downloads a firmware image into the app's internal files directory and checks it against the
 * expected checksum. An existing file is reused when the Base64 form of its SHA-256 digest equals
 * firmware.checksum. Otherwise the repository fetches the image with the caller's progress
 * listener, the body overwrites the file, and the written bytes are hashed again. Failures come
 * back as Err, except cancellation.
 */
package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepository
import com.adyen.ipp.cardreader.device.firmware.Firmware
import com.adyen.ipp.cardreader.logging.FirmwareLog
import com.adyen.ipp.core.android.resource.FilePathProvider
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.core.logging.api.v
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException

internal class FirmwareDownloadUseCaseImpl(
    private val filePathProvider: FilePathProvider,
    private val firmwareRepository: FirmwareRepository,
    private val logger: Logger
) : FirmwareDownloadUseCase {

    /**
     * One digest instance serves both the cached-file check and the post-download check;
     * digest(bytes) resets it after each call, so no hash state carries over between them.
     */
    private val messageDigest = MessageDigest.getInstance("SHA-256")

    override suspend fun download(
        firmware: Firmware,
        listener: ProgressListener
    ): Result<File, Throwable> {
        logger.methodCall("FirmwareDownloadUseCase", "FirmwareDownloadUseCase invoked")
        // The path depends only on firmware.fileName, so firmwares with the same name share one
        // file and the checksum decides whether it is reused.
        val file = File(filePathProvider.getInternalFilesDir(), firmware.fileName)
        if (file.exists()) {
            val downloadedFileHash = messageDigest.digest(file.readBytes())
            val actualHash = downloadedFileHash.encodeToBase64().asString()
            // On a mismatch the old file is left in place and is overwritten by the download
            // below.
            if (actualHash == firmware.checksum) {
                logger.log(FirmwareLog.FileAlreadyExists)
                return Ok(file)
            }
        }

        logger.log(FirmwareLog.FileStartDownloading)
        // A repository error returns at once as Err, before the file is touched.
        val response = firmwareRepository.downloadFirmware(firmware.url, listener).getOrElse {
            return Err(it)
        }

        // Any throwable other than cancellation from reading the body, writing the file or the integrity check becomes
        // Err. A written file that fails the check stays on disk, and the next call hashes it
        // again and downloads again.
        try {
            val binaryFile = response.call.body<ByteArray>()
            file.writeBytes(binaryFile)

            val downloadedFileHash = messageDigest.digest(file.readBytes())
            val actualHash = downloadedFileHash.encodeToBase64().asString()
            logger.v("FirmwareDownloadUseCase", "expected checksum -> ${firmware.checksum} | actual -> $actualHash")
            if (firmware.checksum != actualHash) throw FileIntegrityException()

            logger.log(FirmwareLog.FileDownloadSuccess)
            return Ok(file)
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into Err.
            throw cancellation
        } catch (throwable: Throwable) {
            return Err(throwable)
        }
    }
}
