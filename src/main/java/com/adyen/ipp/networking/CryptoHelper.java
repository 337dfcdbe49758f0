/*
 * CryptoProvider whose encrypt_T3BZVFY and instance a methods each take a string and a key alias
 * and return Object. It also has two static natives, b(input, keyAlias) and a(keyAlias, iv), the
 * second returning a javax.crypto Cipher. The Java code does not assign instance or charset.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

public final class CryptoHelper implements CryptoProvider {
    public static CryptoHelper instance;
    public static Charset charset;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1555555829);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();

    @Override
    public final native Object encrypt_T3BZVFY(String text, String keyAlias);
    @Override
    public final native Object a(String encrypted, String keyAlias);
    public native static String b(String input, String keyAlias);
    public native static Cipher a(String keyAlias, byte[] iv);
}
