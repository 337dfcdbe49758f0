package com.mirivo.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDES {
    /**
     * Default initialization vector.
     */
    public static byte[] defaultInitializationVector8 = new byte[8];

    /**
     * This class is uninstantiable.
     */
    private TripleDES(){

    }

    /**
     * Aligns TripleDES-2Key to TripleDES-3Key.
     * @param key - original key
     * @return aligned key
     */
    public static byte[] alignKey(byte[] key) {
        if (key.length == 16) {

        /* Extend the 2Key to 3Key format. Copy the first
        8 bytes to third 8 bytes.
         */

            byte[] key3 = new byte[24];

            System.arraycopy(key, 0, key3, 0, 16);
            System.arraycopy(key, 0, key3, 16, 8);

            return key3;
        }

        return key;
    }

    /**
     * Decrypts with CBC mode using the default initialization vector.
     * @param key encryption key
     * @param input cipher text
     * @return plain text or null if error occurs
     */
    public static byte[] decryptCBC(byte[] key, byte[] input){
        return decryptCBC(key, defaultInitializationVector8, input);
    }

    /**
     * Decrypts with CBC mode using the default initialization vector.
     * @param key encryption key
     * @param input cipher text
     * @param offs buffer offs
     * @param len buffer length
     * @return plain text or null if error occurs
     */
    public static byte[] decryptCBC(byte[] key, byte[] input, int offs, int len){
        return decryptCBC(key, defaultInitializationVector8, input, offs, len);
    }

    /**
     * Decrypts with CBC mode.
     * @param key encryption key
     * @param iv initialization vector
     * @param input cipher text
     * @return plain text or null if error occurs
     */
    public static byte[] decryptCBC(byte[] key, byte[] iv, byte[] input){

    /* Make sure the key is aligned. */

        key = alignKey(key);

        try {
            IvParameterSpec ips = new IvParameterSpec(iv);
            SecretKeySpec sks = new SecretKeySpec(key, "DESede");
            Cipher dcipher = Cipher.getInstance("DESede/CBC/NoPadding");
            dcipher.init(Cipher.DECRYPT_MODE, sks, ips);

            return dcipher.doFinal(input);
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Decrypts with CBC mode.
     * @param key encryption key
     * @param iv initialization vector
     * @param input cipher text
     * @param offs buffer offset
     * @param len buffer length
     * @return plain text or null if error occurs
     */
    public static byte[] decryptCBC(byte[] key, byte[] iv, byte[] input, int offs, int len){

    /* Make sure the key is aligned. */

        key = TripleDES.alignKey(key);

        try {
            IvParameterSpec ips = new IvParameterSpec(iv);
            SecretKeySpec sks = new SecretKeySpec(key, "DESede");
            Cipher dcipher = Cipher.getInstance("DESede/CBC/NoPadding");
            dcipher.init(Cipher.DECRYPT_MODE, sks, ips);

            return dcipher.doFinal(input, offs, len);

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Decrypts with ECB mode.
     * @param key encryption key
     * @param input cipher text
     * @return plain text or null if error occurs
     */
    public static byte[] decryptECB(byte[] key, byte[] input){

    /* Make sure the key is aligned. */

        key = TripleDES.alignKey(key);

        try {
            SecretKeySpec sks = new SecretKeySpec(key, "DESede");
            Cipher dcipher = Cipher.getInstance("DESede/ECB/NoPadding");
            dcipher.init(Cipher.DECRYPT_MODE, sks);

            return dcipher.doFinal(input);
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Encrypts with CBC mode and default initialization vector.
     * @param key encryption key
     * @param input plain text
     * @return cipher text or null if error occurs
     */
    public static byte[] encryptCBC(byte[] key, byte[] input){
        return encryptCBC(key, defaultInitializationVector8, input);
    }

    /**
     * Encrypts with CBC mode.
     * @param key encryption key
     * @param iv initialization vector
     * @param input plain text
     * @return cipher text or null if error occurs
     */
    public static byte[] encryptCBC(byte[] key, byte[] iv, byte[] input){

    /* Make sure the key is aligned. */

        key = TripleDES.alignKey(key);

        try {
            IvParameterSpec ips = new IvParameterSpec(iv);
            SecretKeySpec sks = new SecretKeySpec(key, "DESede");
            Cipher ecipher = Cipher.getInstance("DESede/CBC/NoPadding");
            ecipher.init(Cipher.ENCRYPT_MODE, sks, ips);

            return ecipher.doFinal(input);
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Encrypts with ECB mode.
     * @param key encryption key
     * @param input plain text
     * @return cipher text or null if error occurs
     */
    public static byte[] encryptECB(byte[] key, byte[] input){

    /* Make sure the key is aligned. */

        key = TripleDES.alignKey(key);

        try {
            SecretKeySpec sks = new SecretKeySpec(key, "DESede");
            Cipher ecipher = Cipher.getInstance("DESede/ECB/NoPadding");
            ecipher.init(Cipher.ENCRYPT_MODE, sks);

            return ecipher.doFinal(input);
        } catch (Exception e) {

        }

        return null;
    }
}
