// Stand-in for the Goodix GR-series BLE DFU library's progress listener (no registry serves that
// library). Only the callbacks the SDK's UpdaterProgressListener overrides.
package com.goodix.ble.gr.lib.dfu.v2;

public interface DfuProgressListener {
    void onDfuStart();

    void onDfuProgress(int percent, int part, String message);

    void onDfuComplete();

    void onDfuError(String message, Error error);
}
