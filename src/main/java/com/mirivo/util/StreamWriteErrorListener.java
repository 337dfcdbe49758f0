package com.mirivo.util;

import java.io.IOException;

/**
 * Told when writing or flushing the device stream fails; the failure is rethrown to the writer.
 */
public interface StreamWriteErrorListener {
    void onWriteError(IOException e);
}
