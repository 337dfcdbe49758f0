/*
 * kotlinx.serialization model carrying a token string, a secret string and a static Companion.
 * Both constructors take the same two native steps, building a state array and then applying it to
 * this, and toString, hashCode and equals are native.
 */
package com.adyen.ipp.networking;

import valneren.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class AuthToken {
    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1918683547);
        $ipp_n$COI();
    }

    private static native Object[] $ipp_n$Bb259e6e9(int seenFields, String token, String secret);
    private static native void $ipp_n$Eb259e6e9(Object instance, Object state);
    private static native Object[] $ipp_n$B6adaff42();
    private static native void $ipp_n$E6adaff42(Object instance, Object state);

    public AuthToken() {
        Object[] state = $ipp_n$B6adaff42();
        $ipp_n$E6adaff42(this, state);
    }

    /**
     * seenFields, token and secret all go to the native builder together, and this form chooses a
     * builder separate from the no-argument one.
     */
    public AuthToken(int seenFields, String token, String secret) {
        Object[] state = $ipp_n$Bb259e6e9(seenFields, token, secret);
        $ipp_n$Eb259e6e9(this, state);
    }

    private native static void $ipp_n$COI();
    @Override
    public final native String toString();
    @Override
    public final native int hashCode();
    /**
     * equals and hashCode are both native; under the Object contract, objects that compare equal
     * must return equal hash codes.
     */
    @Override
    public final native boolean equals(Object other);

    public static AuthTokenCompanion Companion;
    public String token;
    public String secret;
}
