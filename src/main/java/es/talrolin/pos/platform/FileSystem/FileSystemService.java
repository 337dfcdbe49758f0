/*
 * Writes text files into the shared public Downloads folder for a Cordova caller, reporting
 * success or failure only through the callback rather than by throwing. getRequiredPermissions
 * lists the external-storage write and read permissions that go with this location.
 */
package es.talrolin.pos.platform.FileSystem;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileSystemService {
    private Context context;
    private Logger logger = LoggerFactory.getLogger(FileSystemService.class);

    public FileSystemService(Context context) {
        this.context = context;
    }

    private File getExternalStorageFile(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    public String[] getRequiredPermissions() {
        return new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

    }

    public void writeTextToFile(CallbackContext callback, String fileName, String text) {
        var file = getExternalStorageFile(fileName);
        try {
            String basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Both paths are canonicalised, so a name like "../x.txt" resolves outside Downloads
            // and fails this prefix check; the appended separator also rejects a sibling folder
            // whose name merely starts with the same text.
            if (!filePath.startsWith(basePath + File.separator)) {
                throw new IOException("Ruta de archivo no válida: " + fileName);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter replaces any existing content rather than appending, and
            // try-with-resources closes it before success is reported.
            try (FileWriter fileWriter = new FileWriter(file)) {
                fileWriter.write(text);
            }
            callback.success();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Cannot write file", e);
            callback.error("Error escribiendo archivo: " + e.getMessage());
        }
    }
}
