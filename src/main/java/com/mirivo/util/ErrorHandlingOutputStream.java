/*
 * Wraps an OutputStream and passes every call straight through to it. When flush or any write
 * throws an IOException, the listener's onWriteError is called first and the same exception is
 * then rethrown, so callers still see the failure. close is forwarded without notifying the
 * listener.
 */
package com.mirivo.util;

import java.io.IOException;
import java.io.OutputStream;

public class ErrorHandlingOutputStream extends OutputStream {
    private final OutputStream mOutputStream;
    /**
     * May be null, in which case write errors are only rethrown.
     */
    private final StreamWriteErrorListener mErrorListener;

    public ErrorHandlingOutputStream(OutputStream out, StreamWriteErrorListener errorListener) {
        if (out == null) {
            throw new NullPointerException("The out is null");
        }

        mOutputStream = out;
        mErrorListener = errorListener;
    }

    private void handleWriteError(IOException e) {
        if (mErrorListener != null) {
            mErrorListener.onWriteError(e);
        }
    }

    @Override
    public void close() throws IOException {
        // Failures from close propagate without reaching the listener.
        mOutputStream.close();
    }

    @Override
    public void flush() throws IOException {
        try {
            mOutputStream.flush();
        } catch (IOException e) {
            handleWriteError(e);

            // Rethrowing after notifying the listener keeps the usual OutputStream contract for
            // the caller.
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            mOutputStream.write(oneByte);
        } catch (IOException e) {
            handleWriteError(e);

            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            mOutputStream.write(buffer);
        } catch (IOException e) {
            handleWriteError(e);

            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        try {
            mOutputStream.write(buffer, offset, count);
        } catch (IOException e) {
            handleWriteError(e);

            throw e;
        }
    }
}
