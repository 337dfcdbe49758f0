/*
 * A CancellationException with a fixed message naming a newer request as cause.
 */
package com.adyen.ipp.cardreader;

import java.util.concurrent.CancellationException;

public final class ConnectionCancelledException extends CancellationException {
    public ConnectionCancelledException() {
        super("Connection cancelled by a newer request");
    }
}
