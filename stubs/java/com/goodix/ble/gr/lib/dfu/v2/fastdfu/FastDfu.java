// Stand-in for the Goodix GR-series BLE "fast DFU" updater (com.goodix.ble.gr.lib.dfu.v2, no
// registry serves it), which writes a firmware image to a reader's Goodix Bluetooth chip in its
// loader mode. This machine has no such chip: the stand-in reads the image it is sent and hands it
// over in the chip's 4 KB flash sectors on a worker thread, reporting to the listener what the
// library reports: start, progress (percent of the image's bytes sent, sector number), completion,
// or an error (an empty or unreadable image, no device).
// Written from its users: BluetoothFirmwareUpdater and DfuUpdateProducer (setListener, startDfu).
package com.goodix.ble.gr.lib.dfu.v2.fastdfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import com.goodix.ble.gr.lib.dfu.v2.DfuProgressListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FastDfu {
    private static final int SECTOR_SIZE = 4096;

    private volatile DfuProgressListener listener;

    public void setListener(DfuProgressListener listener) {
        this.listener = listener;
    }

    public void startDfu(Context context, BluetoothDevice device, InputStream image) {
        Thread worker = new Thread(() -> run(device, image), "FastDfu");
        worker.setDaemon(true);
        worker.start();
    }

    private void run(BluetoothDevice device, InputStream image) {
        DfuProgressListener l = listener;
        if (l != null) l.onDfuStart();
        byte[] bytes;
        try (InputStream in = image) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[SECTOR_SIZE];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        } catch (IOException e) {
            report("Failed to read the firmware file: " + e.getMessage());
            return;
        }
        if (device == null) {
            report("No device to update");
            return;
        }
        if (bytes.length == 0) {
            report("The firmware file is empty");
            return;
        }
        int sectors = (bytes.length + SECTOR_SIZE - 1) / SECTOR_SIZE;
        for (int sector = 1; sector <= sectors; sector++) {
            int sent = Math.min(sector * SECTOR_SIZE, bytes.length);
            l = listener;
            if (l != null) l.onDfuProgress((int) (sent * 100L / bytes.length), sector, "Writing sector " + sector + "/" + sectors);
        }
        l = listener;
        if (l != null) l.onDfuComplete();
    }

    private void report(String message) {
        DfuProgressListener l = listener;
        if (l != null) l.onDfuError(message, null);
    }
}
