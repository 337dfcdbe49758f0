/*
 * CryptoProvider with native encrypt_T3BZVFY and a, which take a string and an alias. Static
 * natives a() and a(alias) return a KeyStore and a SecretKey, and keyStoreSupplier wraps a() as
 * the kind of Function0 that a kotlin.Lazy such as keyLazy accepts.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import java.security.KeyStore;

import javax.crypto.SecretKey;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class KeyStoreManager implements CryptoProvider {
    public static KeyStoreManager instance;
    public static Lazy keyLazy;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1696409444);
        $ipp_n$COI();
    }

    private native static void $ipp_n$COI();

    @Override
    public final native Object encrypt_T3BZVFY(String plaintext, String alias);
    @Override
    public final native Object a(String ciphertext, String alias);
    public static final native KeyStore a();
    public native static SecretKey a(String alias);
    private static Function0 keyStoreSupplier() {
        // The reference resolves to the no-argument a(), because Function0.invoke takes no
        // parameters.
        return KeyStoreManager::a;
    }
}
