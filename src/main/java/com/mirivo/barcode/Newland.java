package com.mirivo.barcode;

import java.io.IOException;

/**
 * A Newland barcode engine. The device that hosts the engine gives the transport for its vendor
 * initialisation.
 */
public abstract class Newland {

    protected abstract void init(byte[] data) throws IOException;
}
