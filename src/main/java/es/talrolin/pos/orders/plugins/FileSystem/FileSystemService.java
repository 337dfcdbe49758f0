/*
 * Writes text into a named file under the shared Downloads directory and reports the outcome to a
 * Cordova callback. writeTextToFile resolves the name through getExternalStorageFile, which
 * refuses any name whose canonical path leaves that directory, then overwrites the file;
 * getRequiredPermissions lists the storage permissions this access relies on.
 */
package es.talrolin.pos.orders.plugins.FileSystem;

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
    private Logger logger = LoggerFactory.getLogger(FileSystemService.class);
    private Context context;

    public FileSystemService(Context context) {
        this.context = context;
    }

    private File getExternalStorageFile(String name) throws IOException {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadsDir, name);
        String basePath = downloadsDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling such as Downloads2 from passing the prefix test;
        // a name like ../a.txt canonicalises outside Downloads and is refused.
        if (!filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Nombre de archivo no válido: " + name);
        }
        return file;
    }

    public String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    public void writeTextToFile(CallbackContext callback, String fileName, String content) {
        try {
            var file = getExternalStorageFile(fileName);

            if(!file.exists()){
                file.createNewFile();
            }

            // FileWriter opens in non-append mode, so earlier content is replaced, and it uses the
            // platform default charset.
            try (var writer = new FileWriter(file)){
                writer.write(content);
            }

            callback.success();
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Cannot write file", ex);
            callback.error("Error escribiendo archivo: " + ex.getMessage());
        }
    }


}
