/*
 * Writes base64-encoded file content from the web layer to disk and hands it to other apps through
 * a FileProvider content URI. share writes into a cache subfolder that it empties first, then
 * opens a send chooser; downloadFile writes into the public Downloads folder and opens a view
 * intent. Both run on the Cordova thread pool and place the file through createFile, which refuses
 * names that resolve outside the target folder. Both report any failure through RegisterError.
 */
package es.talrolin.pos.platform.Sharing;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharingService {
    private static final Logger logger = LoggerFactory.getLogger(SharingService.class);
    private CordovaInterface cordova;

    public SharingService(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    /**
     * Arguments by index are file name, base64 data, chooser title, subject and body text; a
     * missing index makes getString throw, and that exception ends up in RegisterError.
     */
    public void share(final JSONArray args, final CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> {
            try {
                String fileName = args.getString(0);
                String base64 = args.getString(1);
                String dialogTitle = args.getString(2);
                String subject = args.getString(3);
                String content = args.getString(4);
                File sharedFilesDir = getSharedFilesPath();
                // Files from earlier shares are removed before writing, so they do not pile up in
                // the cache folder.
                deleteTempFiles(sharedFilesDir);
                File newFile = createFile(sharedFilesDir, fileName, base64);
                // getUriForFile throws IllegalArgumentException when the file is not under a root
                // configured for this authority; that exception goes to RegisterError like any
                // other.
                Uri UriFile = FileProvider.getUriForFile(cordova.getContext(),
                        cordova.getContext().getPackageName() +".cdv.core.file.provider",
                        newFile);

                String mimeType = cordova.getContext().getContentResolver().getType(UriFile);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Grants the app chosen in the chooser read access to the content URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType(mimeType);
                shareIntent.putExtra(Intent.EXTRA_STREAM, UriFile);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                cordova.getContext().startActivity(Intent.createChooser(shareIntent, dialogTitle));
            } catch (Exception e) {
                RegisterError(e, callbackContext);
            }
        });
    }

    public void downloadFile(final JSONArray args, final CallbackContext callbackContext) {
        cordova.getThreadPool().execute(() -> {
            try {
                String fileName = args.getString(0);
                String base64 = args.getString(1);
                // Unlike share, nothing is deleted here, so files accumulate in Downloads, and a
                // file with the same name is overwritten because FileOutputStream truncates it.
                File downloadFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File newFile = createFile(downloadFilesDir, fileName, base64);
                Uri UriFile = FileProvider.getUriForFile(cordova.getContext(),
                        cordova.getContext().getPackageName() + ".cdv.core.file.provider",
                        newFile);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(UriFile, cordova.getContext().getContentResolver().getType(UriFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cordova.getContext().startActivity(intent);
            } catch (Exception e) {
                RegisterError(e, callbackContext);
            }
        });
    }

    /**
     * Returns the shared_files folder under the app cache directory, creating it when it is
     * absent.
     */
    private File getSharedFilesPath() {
        File dir = new File(cordova.getContext().getCacheDir(),"shared_files");
        if (!dir.exists()) dir.mkdir();
        return dir;
    }

    private void deleteTempFiles(File dir) {
        File folder = new File(dir.getPath());
        File[] files = folder.listFiles();
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Decodes before touching the disk, so malformed base64 makes Base64.decode throw
     * IllegalArgumentException and no file is created; the stream is closed in finally whether the
     * write succeeds or not.
     */
    private File createFile(File dir, String filename, String base64) throws IOException {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        BufferedOutputStream bos = null;
        try {
            File file = new File(dir.getPath(), filename);
            // Rejects names such as ../x whose canonical path leaves dir.
            if (!isInsideDirectory(dir, file)) {
                throw new IOException("Invalid file name: " + filename);
            }
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bytes);
            return file;
        }
        finally {
            if (bos != null) {
                bos.close();
            }
        }
    }

    private boolean isInsideDirectory(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath();
        // The trailing separator stops a sibling with the same prefix from passing: with dir
        // /c/shared_files, /c/shared_files2/a matches a bare prefix check but not
        // /c/shared_files/. An empty name resolves to dir itself and is rejected too.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Logs the full stack trace but passes only the message, which may be null, to the JavaScript
     * error callback.
     */
    private void RegisterError(Exception e, final CallbackContext callbackContext) {
        logger.error(e.getMessage(), e);
        callbackContext.error(e.getMessage());
    }

}
