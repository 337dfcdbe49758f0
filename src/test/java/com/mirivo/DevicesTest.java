/*
 * Each test builds a device from the stubs package and connects the matching host class to it
 * through the device's host input and output streams. It then runs a few commands and provokes one
 * error to check its code. Events that the host classes raise go through listeners into bounded
 * blocking queues, and take waits up to three seconds for each one. The fingerprint test calls its
 * module directly, with no host class.
 */
package com.mirivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mirivo.barcode.Barcode;
import com.mirivo.biometric.TouchChipException;
import com.mirivo.drawer.Drawer;
import com.mirivo.emsr.EMSR;
import com.mirivo.emsr.EMSRException;
import com.mirivo.hub.Hub;
import com.mirivo.hub.HubException;
import com.mirivo.linea.LineaPro;
import com.mirivo.linea.LineaProException;
import com.mirivo.pinpad.Pinpad;
import com.mirivo.pinpad.PinpadException;
import com.mirivo.pinpad.futurex.FutureX;
import com.mirivo.printer.ProtocolAdapter;
import com.mirivo.smartcard.ResponseAPDU;
import com.mirivo.tlv.BerTlv;
import com.mirivo.universalreader.UniversalReader;
import com.mirivo.universalreader.UniversalReaderException;
import com.mirivo.util.ByteArrayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import stubs.DrawerDevice;
import stubs.EMSRDevice;
import stubs.FingerprintModule;
import stubs.HubDevice;
import stubs.LineaProSled;
import stubs.PinpadDevice;
import stubs.PrinterDevice;
import stubs.UniversalReaderDevice;

/** One command round trip per device class through its stand-in, with the error each raises. */
public class DevicesTest {
    /**
     * Given to the device together with the card and later sent as the data of a SELECT, so the
     * card answers that select.
     */
    private static final byte[] AID = {(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10};

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        // poll returns null after three seconds instead of blocking forever, so a missing event
        // fails the assertion that reads it.
        return queue.poll(3, TimeUnit.SECONDS);
    }

    @Test
    public void lineaPro() throws Exception {
        LineaProSled sled = new LineaProSled("S7|M|LineaPro|CMNB|2.0", 37);
        sled.showLabel("8412345678905");
        LineaPro linea = new LineaPro(sled.hostInput(), sled.hostOutput());
        BlockingQueue<Barcode> read = new ArrayBlockingQueue<>(1);
        // The queue holds one barcode; ArrayBlockingQueue.add throws IllegalStateException if a
        // second one arrives before the first is taken.
        linea.setBarcodeListener(read::add);
        assertTrue(linea.getInformation().hasNewlandEngine());
        assertEquals(50, linea.getBatteryLevel());
        linea.bcStartScan();
        // The scan returns the label that was shown on the sled before scanning started.
        assertEquals("8412345678905", take(read).getDataString());
        sled.setAutoOffTime(200);
        // The 200 set on the sled is read back as 200000, a factor of 1000.
        assertEquals(200000, linea.getAutoOffTime(false));
        linea.bcWrite(new byte[3000]);
        try {
            // After the 3000-byte write, bcGetMode must fail with ERROR_INVALID_COMMAND; reaching
            // fail() means that no exception was thrown.
            linea.bcGetMode();
            fail();
        } catch (LineaProException e) {
            assertEquals(LineaProException.ERROR_INVALID_COMMAND, e.getErrorCode());
        }
        linea.close();
    }

    @Test
    public void universalReader() throws Exception {
        UniversalReaderDevice device = new UniversalReaderDevice("UR-200");
        device.insertCard(new byte[]{0x3B, 0x00}, AID);
        UniversalReader reader = new UniversalReader(device.hostInput(), device.hostOutput());
        UniversalReader.SmartCardReader slot = reader.getSmartCardReader();
        assertEquals("UR-200", reader.getIdentification());
        // reset returns the bytes given to insertCard as the card's answer, here 3B 00.
        assertArrayEquals(new byte[]{0x3B, 0x00}, slot.reset().getBytes());
        // Class 00, instruction A4, P1 04 and P2 00 form the ISO 7816 SELECT by name, with the
        // bytes above as its data.
        ResponseAPDU select = slot.transmit(0x00, 0xA4, 0x04, 0x00, AID);
        // 0x9000 is the ISO 7816 success status, and the answer carries no data.
        assertEquals(0x9000, select.getSW());
        assertEquals(0, select.getData().length);
        // Inserting null removes the card, so the next reset fails with ERROR_CARD.
        device.insertCard(null, null);
        try {
            slot.reset();
            fail();
        } catch (UniversalReaderException e) {
            assertEquals(UniversalReader.ERROR_CARD, e.getErrorCode());
        }
        reader.close();
    }

    @Test
    public void pinpadSaleAndFutureXKeys() throws Exception {
        PinpadDevice device = new PinpadDevice("P1|fw|1.0|3.1.0.1|0.1.00.00", "BT", 55, "4761739001010010", 5000);
        Pinpad pinpad = new Pinpad(device.hostInput(), device.hostOutput(), false);
        // The proxy adds args[0] of whichever listener method is called, cast to byte[]; add
        // throws once more than two events are waiting.
        BlockingQueue<byte[]> events = new ArrayBlockingQueue<>(2);
        // online request and finish go to the queue
        pinpad.setEmv2Listener((Pinpad.Emv2Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Pinpad.Emv2Listener.class}, (proxy, method, args) -> events.add((byte[]) args[0])));
        assertEquals("P1", pinpad.getIdentification().getDeviceSerialNumber());
        pinpad.emv2Initialize();
        // Each BerTlv's hex value is written as bytes under its tag, and the list is joined into
        // one array for the start call.
        pinpad.emv2StartTransaction(0, 0, BerTlv.listToByteArray(Arrays.asList(
                new BerTlv(0x9F02, "000000006000"), new BerTlv(0x5F2A, "0978"), new BerTlv(0x9C, "00"))), 30);
        byte[] online = take(events);
        // The online request carries tag 9F02 back with the amount as it was sent, 000000006000.
        assertEquals("000000006000", ByteArrayUtils.toHexString(BerTlv.find(online, 0x9F02).getBytesValue()));
        // Tag C2 in the online request must hold 1.
        assertEquals(1, BerTlv.find(online, 0xC2).getValueInt());
        // The online result is a single TLV: tag 8A with the bytes 30 35.
        pinpad.emv2SetOnlineResult(BerTlv.listToByteArray(Arrays.asList(new BerTlv(0x8A, "3035"))));
        // take waits for the second event, the finish, whose tag 9F27 must be 0.
        assertEquals(0x00, BerTlv.find(take(events), 0x9F27).getValueInt());
        try {
            // sysRestart must fail with error code 2.
            pinpad.sysRestart();
            fail();
        } catch (PinpadException e) {
            assertEquals(2, e.getErrorCode());
        }

        FutureX futureX = new FutureX(pinpad);
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 8, 16)), futureX.loadKeys());
        // 0x1F is 1 | 2 | 4 | 8 | 16 = 31, one bit for each value that loadKeys returned.
        assertEquals(0x1F, futureX.getKeyInfo());
        pinpad.release();
        // After release, the pinpad reports itself inactive.
        assertFalse(pinpad.isActive());
    }

    @Test
    public void hub() throws Exception {
        HubDevice device = new HubDevice("HUB P4 D1", 2);
        Hub hub = new Hub(device.hostInput(), device.hostOutput());
        // Both streams use port 2, the number also given to HubDevice.
        InputStream in = hub.getDataInputStream(2);
        OutputStream out = hub.getDataOutputStream(2);
        out.write("ping\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        byte[] answer = new byte[5];
        for (int got = 0; got < answer.length; ) {
            // read may return fewer bytes than asked for, so the loop keeps filling the rest of
            // the array until all 5 bytes have arrived.
            got += in.read(answer, got, answer.length - got);
        }
        // The device on port 2 answers the written line in upper case.
        assertEquals("PING\n", new String(answer, StandardCharsets.US_ASCII));
        assertTrue(hub.hasDrawer());
        try {
            // Asking for port 3 must fail with ERROR_SLAVE.
            hub.getSlaveType(3);
            fail();
        } catch (HubException e) {
            assertEquals(Hub.ERROR_SLAVE, e.getErrorCode());
        }
        hub.close();
    }

    @Test
    public void drawer() throws Exception {
        DrawerDevice device = new DrawerDevice();
        Drawer drawer = new Drawer(device.hostInput(), device.hostOutput());
        BlockingQueue<Boolean> states = new ArrayBlockingQueue<>(2);
        // Capacity 2 holds the open event and the closed event.
        drawer.setStateListener(states::add);
        // Events are enabled before open, so the opening is reported to the listener.
        drawer.enableEvents(true);
        drawer.open();
        assertTrue(drawer.getState());
        assertEquals(true, take(states));
        device.push();
        // The false event is taken before getState, so the state is read only after the push has
        // been reported.
        assertEquals(false, take(states));
        assertFalse(drawer.getState());
        drawer.close();
    }

    @Test
    public void emsr() throws Exception {
        EMSRDevice device = new EMSRDevice("EMSR-3", 1, 7, new byte[]{0x12, 0x34});
        EMSR emsr = new EMSR(device.hostInput(), device.hostOutput());
        EMSR.EMSRInformation information = emsr.getInformation();
        // Versions 1 and 7 appear as 1.7, and the serial bytes 0x12 0x34 appear as "12 34 ", so
        // the joined string ends in a space.
        assertEquals("EMSR-3 1.7 12 34 ", information.name + " " + information.version + " " + information.serial);
        emsr.enable();
        // Track 1 and track 2 text are given; track 3 is null.
        device.swipe("%B4761^CARD^25?", ";4761=25?", null);
        // The reply is byte 2, then byte 9 (octal \11), then the track 2 text; ";4761=25?" is 9
        // characters long.
        assertEquals("\2\11;4761=25?", new String(emsr.readCardData(0x02), StandardCharsets.US_ASCII));
        try {
            // The data is handed out once: a second read of the same request must fail with
            // STATUS_EMSR_NO_DATA.
            emsr.readCardData(0x02);
            fail();
        } catch (EMSRException e) {
            assertEquals(EMSR.STATUS_EMSR_NO_DATA, e.getStatusCode());
        }
        emsr.close();
    }

    @Test
    public void protocolAdapterChannel() throws Exception {
        // The reader is attached behind the printer on the universal-reader channel; attach
        // returns the printer.
        PrinterDevice printer = new PrinterDevice().attach(ProtocolAdapter.CHANNEL_UNIVERSAL_READER, new UniversalReaderDevice("UR on printer"));
        ProtocolAdapter adapter = new ProtocolAdapter(printer.hostInput(), printer.hostOutput());
        ProtocolAdapter.Channel channel = adapter.getChannel(ProtocolAdapter.CHANNEL_UNIVERSAL_READER);
        // The channel is opened before the UniversalReader uses its streams.
        channel.open();
        UniversalReader reader = new UniversalReader(channel.getInputStream(), channel.getOutputStream());
        // The identification crosses the printer link, which shows that the channel reaches the
        // attached reader.
        assertEquals("UR on printer", reader.getIdentification());
        reader.close();
        try {
            // No device is attached on the RFID channel, so opening it must fail with an
            // IOException whose message is "Invalid command".
            adapter.getChannel(ProtocolAdapter.CHANNEL_RFID).open();
            fail();
        } catch (IOException e) {
            assertEquals("Invalid command", e.getMessage());
        }
        adapter.close();
    }

    /** A printer line that can also carry a stray half frame and a paper event. */
    private static final class EventPrinter extends PrinterDevice {
        void sendToHost(byte[] bytes) {
            // send is reached through this subclass so that the test can push raw bytes to the
            // host at chosen times.
            send(bytes);
        }
    }

    @Test
    public void paperOutEventAfterAStaleHalfFrameReportsNoPaper() throws Exception {
        EventPrinter printer = new EventPrinter();
        ProtocolAdapter adapter = new ProtocolAdapter(printer.hostInput(), printer.hostOutput());
        BlockingQueue<Object> noPaper = new ArrayBlockingQueue<>(2);
        // The proxy queues args[0] only for onPaperStateChanged; && skips add for every other
        // callback.
        adapter.setPrinterListener((ProtocolAdapter.PrinterListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProtocolAdapter.PrinterListener.class}, (proxy, method, args) ->
                        method.getName().equals("onPaperStateChanged") && noPaper.add(args[0])));
        adapter.getChannel(ProtocolAdapter.CHANNEL_UNIVERSAL_READER).getStatus();
        // A two-byte fragment goes to the host first.
        printer.sendToHost(new byte[]{(byte) 0x81, 0});
        // The pause keeps the fragment apart from the next four bytes, so the adapter meets an
        // incomplete frame before the event arrives.
        Thread.sleep(200);
        printer.sendToHost(new byte[]{0, 0, 0, 0x20});
        // The event must still be reported, with true for no paper.
        assertEquals(true, take(noPaper));
        adapter.close();
    }

    @Test
    public void touchChip() throws Exception {
        FingerprintModule module = new FingerprintModule();
        module.touch("left thumb");
        // The first enrolment is stored in slot 1, and listSlots then reports that slot alone.
        assertEquals(1, module.enrolIdentity("alice"));
        assertEquals("alice", module.checkIdentity().getIdentityAsString());
        assertArrayEquals(new int[]{1}, module.listSlots());
        module.touch("right thumb");
        try {
            // A finger that was never enrolled must fail with error code -3.
            module.checkIdentity();
            fail();
        } catch (TouchChipException e) {
            assertEquals(-3, e.getErrorCode());
        }
    }
}
