package com.mirivo.util;

import java.io.IOException;

/**
 * Told when reading the device stream fails.
 */
public interface StreamReadErrorListener {
    void onReadError(IOException e);
}
