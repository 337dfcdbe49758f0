package com.mirivo.barcode;

import java.io.IOException;

/**
 * An Intermec barcode engine. The device that hosts the engine gives the transport: vendor
 * initialisation, direct reads and writes, and the firmware update mode.
 */
public abstract class Intermec {

    protected abstract void init(byte[] data) throws IOException;

    protected abstract byte[] read() throws IOException;

    protected abstract void updateMode(byte[] data) throws IOException;

    protected abstract void write(byte[] data) throws IOException;
}
