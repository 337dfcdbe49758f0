/*
 * Keeps a small JSON file in the app's files directory that records the merchant account and store
 * of the current Adyen SDK session. clearSessionIfNeeded compares the requested pair with the
 * stored one. When they differ, or nothing is stored, it waits for the SDK bridge to clear the
 * session and then writes the new pair; a matching pair changes nothing. A file that fails to
 * parse is deleted and treated as absent, which leads to one clear.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

final class AdyenSessionContextStore {

    private static final String FILE_NAME = "adyen-session-context.json";

    private final Context       context;
    private final Gson          gson;
    private final Logger        logger;

    AdyenSessionContextStore(Context context, Logger logger){

        // Only the application context is kept, so the store does not hold on to the context it
        // was given.
        this.context = context.getApplicationContext();
        this.gson = new Gson();
        this.logger = logger;
    }

    private AdyenSessionContext read() throws Exception {

        File file = getFile();
        if(!file.exists()) {
            return null;
        }

        try(FileReader fileReader = new FileReader(file)) {
            return gson.fromJson(fileReader, AdyenSessionContext.class);
        } catch(JsonSyntaxException e) {
            logger.warn("El fichero de contexto de sesión Adyen está corrupto. Se eliminará y se regenerará.", e);
            deleteFile(file);
            return null;
        }
    }

    private void save(AdyenSessionContext sessionContext) throws Exception {

        // append=false truncates the file, so each save replaces the whole stored context.
        try(FileOutputStream foStream = new FileOutputStream(getFile(), false)) {
            foStream.write(gson.toJson(sessionContext).getBytes(StandardCharsets.UTF_8));
            foStream.flush();
        }
    }

    void clearSessionIfNeeded(Activity activity, String merchantAccount, String store) throws Exception {

        AdyenSessionContext newContext = new AdyenSessionContext(merchantAccount, store);
        AdyenSessionContext oldContext = read();
        if(oldContext != null && oldContext.isSameAs(newContext)) {
            logger.debug("Se mantiene el mismo contexto Adyen; no es necesario limpiar la sesión.");
            return;
        }

        logger.info("Detectado cambio de merchant/store en Adyen. Se limpiará la sesión actual.");
        // get() waits on the clear result before save. If it throws, save is skipped and the old
        // file remains, so the next call clears again.
        AdyenSDKBridge.clearSession(activity).get();
        save(newContext);
    }

    private File getFile() {

        return new File(this.context.getFilesDir(), FILE_NAME);
    }

    private void deleteFile(File file) {

        if(!file.delete()) {
            logger.warn("No se pudo eliminar el fichero corrupto de contexto de sesión Adyen: {}", file.getAbsolutePath());
        }
    }

    private static final class AdyenSessionContext {

        private final String merchantAccount;
        private final String store;

        AdyenSessionContext(String merchantAccount, String store) {

            // Nulls become "", so a null and an empty value compare as equal in isSameAs.
            this.merchantAccount = merchantAccount == null ? "" : merchantAccount;
            this.store = store == null ? "" : store;
        }

        private boolean isSameAs(AdyenSessionContext other) {

            return other != null
                    && this.merchantAccount.equals(other.merchantAccount)
                    && this.store.equals(other.store);
        }
    }
}
