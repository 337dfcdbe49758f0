// Stand-in for an NYC1 card reader (a device, not on this machine) as the phone's Bluetooth LE sees
// it under Robolectric. While in range it advertises, about ten times a second, to every running LE
// scan whose filters match: its reader service (the model name's name-based UUID), its Bluetooth name
// "NYC1-SCR-<number>" (the serial without the model name) and its manufacturer data (device flags: a
// production unit). It accepts bonding (createBond bonds it at once). A GATT connection to it is
// answered: connection, the reader service with a write characteristic and a notify characteristic
// (with its client configuration descriptor), and, once the phone has subscribed, the pin pad's serial
// line carried over the two: bytes written go to a pin pad (stubs.PinpadDevice, whose identification
// carries this serial), and the pin pad's answers come back as notifications of at most 20 bytes.
// Taken out of range it stops advertising and its GATT links are lost (the phone sees them
// disconnected). It uses Robolectric's Bluetooth shadows only through their public members.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class NYC1Reader {
    private static final String MODEL = "NYC1";
    /** The reader service and its two characteristics; the phone tells them apart by their properties. */
    private static final UUID SERVICE = UUID.nameUUIDFromBytes(MODEL.getBytes(StandardCharsets.US_ASCII));
    private static final UUID WRITE = UUID.nameUUIDFromBytes((MODEL + " write").getBytes(StandardCharsets.US_ASCII));
    private static final UUID NOTIFY = UUID.nameUUIDFromBytes((MODEL + " notify").getBytes(StandardCharsets.US_ASCII));
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int COMPANY = 1271, ATT_PAYLOAD = 20, RSSI = -58;
    private static final long ADVERTISING_INTERVAL_MS = 100;

    private final String serial;
    private final String name;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final ScanRecord advertisement;
    private final ScheduledExecutorService radio;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private ScheduledFuture<?> advertising;

    /** A reader out of range, with this serial (e.g. "NYC1-4711"), known to the phone's Bluetooth adapter. */
    public NYC1Reader(String serial) {
        this.serial = serial;
        this.name = MODEL + "-SCR-" + serial.replaceFirst("(?i)^" + MODEL + "[- ]*", "");
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address(serial));
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        advertisement = ScanRecord.parseFromBytes(advertisingData());
        radio = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name + " radio");
            thread.setDaemon(true);
            return thread;
        });
    }

    public synchronized boolean inRange() {
        return advertising != null;
    }

    /** Puts the reader in range: it advertises until it is taken away. */
    public synchronized NYC1Reader bringIntoRange() {
        if (advertising == null) {
            advertising = radio.scheduleWithFixedDelay(this::advertise, 0, ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
        return this;
    }

    /** Takes the reader out of range: no more advertisements, and each GATT link to it is lost. */
    public synchronized void takeAway() {
        if (advertising != null) {
            advertising.cancel(false);
            advertising = null;
        }
        for (Link link : links) {
            link.lose();
        }
    }

    @Override
    public String toString() {
        return serial + " (" + name + ", " + device.getAddress() + (inRange() ? ", in range)" : ", out of range)");
    }

    /** A random static address (two top bits set), the same for the same serial. */
    private static String address(String serial) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(serial.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        hash[0] |= (byte) 0xC0;
        StringBuilder address = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            address.append(i == 0 ? "" : ":").append(String.format("%02X", hash[i] & 0xFF));
        }
        return address.toString();
    }

    /** Advertising data and scan response, as the phone's controller hands them to the host. */
    private byte[] advertisingData() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(new byte[]{2, 0x01, 0x06}); // flags: LE general discoverable, no BR/EDR
        data.writeBytes(new byte[]{17, 0x07}); // complete list of 128-bit service UUIDs, little-endian
        data.writeBytes(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits()).array());
        data.writeBytes(new byte[]{4, (byte) 0xFF, (byte) COMPANY, (byte) (COMPANY >> 8), 0x00}); // manufacturer data: device flags
        byte[] localName = name.getBytes(StandardCharsets.US_ASCII);
        data.write(localName.length + 1);
        data.write(0x09); // complete local name
        data.writeBytes(localName);
        return data.toByteArray();
    }

    /** One advertisement, heard by each running scan that it matches. */
    private void advertise() {
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        List<ShadowBluetoothLeScanner.ScanParams> scans;
        try {
            scans = new ArrayList<>(scanner.getActiveScans());
        } catch (ConcurrentModificationException e) {
            return; // a scan started at this moment: it hears the next one
        }
        ScanResult result = new ScanResult(device, advertisement, RSSI, SystemClock.elapsedRealtimeNanos());
        for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && (scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(result)))) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** The phone opened a GATT client to this reader: in range, the reader answers the connection. */
    private synchronized void connected(BluetoothGatt gatt) {
        if (advertising == null) {
            return; // nobody answers; the phone's own timeout ends the attempt
        }
        Link link = new Link(gatt);
        links.add(link);
        radio.execute(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    /**
     * One GATT link: it stands between the phone's callback and the Bluetooth stack, so that what the
     * phone writes reaches the reader, and the reader's pin pad answers as notifications.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        private final PinpadDevice pinpad = new PinpadDevice(serial + "|nyc1-app|1.2.3|2.05.01.02|1.0.00.00", "8.95A", 80, "4761739001010010", 5000);
        private volatile boolean subscribed;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            ShadowBluetoothGatt stack = shadowOf(gatt);
            stack.addDiscoverableService(service);
            stack.allowCharacteristicNotification(notify);
            phone = stack.getGattCallback();
            stack.setGattCallback(this);
            Thread line = new Thread(this::carryAnswers, name + " notifications");
            line.setDaemon(true);
            line.start();
        }

        /** The pin pad's bytes, as notifications while the phone is subscribed. */
        private void carryAnswers() {
            byte[] chunk = new byte[ATT_PAYLOAD];
            try (InputStream answers = pinpad.hostInput()) {
                for (int n; (n = answers.read(chunk, 0, chunk.length)) > 0; ) {
                    byte[] value = Arrays.copyOf(chunk, n);
                    if (subscribed) {
                        notify.setValue(value);
                        phone.onCharacteristicChanged(gatt, notify, value);
                    }
                }
            } catch (IOException ignored) {
                // the line is closed: the link is down
            }
        }

        /** Out of range: the link drops (supervision timeout), as the phone's stack reports it. */
        void lose() {
            ShadowBluetoothGatt stack = shadowOf(gatt);
            if (stack.isConnected()) {
                stack.notifyDisconnection(device.getAddress());
            }
            end();
        }

        private void end() {
            links.remove(this);
            subscribed = false;
            pinpad.close();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                end();
            }
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic() == notify && CLIENT_CONFIGURATION.equals(descriptor.getUuid())) {
                subscribed = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            phone.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic == write && characteristic.getValue() != null) {
                try {
                    pinpad.hostOutput().write(characteristic.getValue());
                } catch (IOException e) {
                    status = BluetoothGatt.GATT_FAILURE; // the link is down
                }
            }
            phone.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            phone.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            phone.onReadRemoteRssi(g, rssi, status);
        }
    }
}
