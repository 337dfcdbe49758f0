package com.mirivo.rfid;

/**
 * Which of the selected applications a file or key number refers to; the secondary one sets the
 * top bit of the number.
 */
public enum DESFireApplication {
    Primary,
    Secondary
}
