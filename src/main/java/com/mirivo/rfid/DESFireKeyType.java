/*
 * Names the two cipher families a DESFire key uses, DES and AES.
 */
package com.mirivo.rfid;

public enum DESFireKeyType {
    Des,
    Aes
}
