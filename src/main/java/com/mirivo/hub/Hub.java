package com.mirivo.hub;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Talks to the hub over one stream pair using framed commands. A background thread separates
 * replies from per-slave events. Each command blocks until the hub replies or DEVICE_TIMEOUT
 * passes.
 */
public class Hub implements Closeable {


	/**
	 * Rebuilds frames from the input stream for the whole life of the Hub. Event frames go to
	 * processEvent and all other frames are copied into mResponse. It stops once a read fails or
	 * the stream ends.
	 */
	private class ReceiverThread extends Thread {

		@Override
		public void run() {
			// Holds at most one maximum-size frame. Bytes of an incomplete frame stay at the front
			// until the rest arrives.
			byte[] readBuffer = new byte[MAX_PACKET_SIZE];
			int bufferedBytes = 0;
			try {
				do {
					// Receive data into the free part of the buffer
					bufferedBytes += read(readBuffer, bufferedBytes, (MAX_PACKET_SIZE - bufferedBytes));

					// Process every complete packet in the buffer
					while (bufferedBytes >= MIN_PACKET_SIZE) {
						// Calculate packet length
						int packetLength = MIN_PACKET_SIZE + (((readBuffer[3] & 0xFF) << 8) + (readBuffer[4] & 0xFF));
						// The header is 6 bytes: start, type, status or event, 2-byte big-endian
						// length, slave ID. Length bytes 0x01 0x02 give 6 + 258 = 264. A frame
						// longer than the buffer can never complete, so it ends the thread instead
						// of waiting forever.
						if (packetLength > MAX_PACKET_SIZE) {
							throw new IOException("Invalid data size");
						}

						// Break loop in case there is no complete packet
						if (bufferedBytes < packetLength)
							break;

						// Extract packet
						int msgType = readBuffer[1] & 0xFF;
						int eventId = readBuffer[2] & 0xFF;
						// Only type 0 with a nonzero id in byte 2 is an event. Every other frame
						// is treated as the reply to the pending command.
						if (msgType == 0x00 && eventId > 0) {
							// Process event
							processEvent(eventId, readBuffer, packetLength);
						} else {
							// Process response
							synchronized (mResponse) {
								// Overwritten even when no command is waiting, so only the latest
								// reply is kept. notify wakes the transmit call waiting on it.
								System.arraycopy(readBuffer, 0, mResponse, 0, packetLength);
								// Notify data event
								mResponse.notify();
							}
						}

						// Remove data from the buffer
						bufferedBytes -= packetLength;
						// Moves the next frame's bytes to the start so offsets 0-5 again point at
						// a header.
						System.arraycopy(readBuffer, packetLength, readBuffer, 0, bufferedBytes);

						// Check if the connection has been closed
						if (mLastError != null) {
							break;
						}
					}
				} while (mLastError == null);
			} catch (IOException e) {
				// Only the first error is kept. Slave input streams rethrow it from available and
				// read.
				if (mLastError == null) {
					mLastError = e;
				}
			}
		}
	}

	public static int SLAVE_TYPE_RS232 = 0x02;

	public static int SLAVE_TYPE_USB = 0x01;

	public static int SLAVE_STATE_ERROR = 0x03;

	public static int SLAVE_STATE_DISCONNECTED = 0x00;

	public static int SLAVE_STATE_READY = 0x01;

	public static int SLAVE_STATE_UNKNOWN = 0x02;

	public static int ERROR_COMMUNICATION = 19;

	public static int ERROR_NVRAM = 20;

	public static int ERROR_INVALID_COMMAND = 4;

	public static int ERROR_INVALID_LENGTH = 2;

	public static int ERROR_SLAVE = 3;

	public static int ERROR_TIMEOUT = 5;

	/**
	 * Slave connection event
	 */
	public static int EVENT_SLAVE_CONNECTED = 1;

	/**
	 * Slave disconnection event
	 */
	public static int EVENT_SLAVE_DISCONNECTED = 2;

	/**
	 * Slave data received event
	 */
	public static int EVENT_SLAVE_DATA_RECEIVED = 3;

	/**
	 * Slave over current event
	 */
	public static int EVENT_SLAVE_OVERCURRENT = 4;

	private static boolean sDEBUG = false;

	private static int MIN_PACKET_SIZE = 6;

	private static final int COMMAND_DATA_WRITE = 0x01;

	private static final int COMMAND_GET_SLAVE_TYPE = 0x02;

	private static final int COMMAND_CHECK_SLAVE_CONNECTION = 0x03;

	private static final int COMMAND_WRITE_DATA_NVRAM = 0x04;

	private static final int COMMAND_READ_DATA_NVRAM = 0x05;

	private static final int COMMAND_GET_DEVICE_INFO = 0x06;

	private static final int COMMAND_OPEN_DRAWER = 0x08;

	private static final int COMMAND_GET_DEVICE_DESCRIPTOR = 0x10;

	private static final int COMMAND_GET_STRING_DESCRIPTOR = 0x11;

	private static final int COMMAND_SET_APPLE_CHARGE = 0x12;

	private static final int COMMAND_CONFIGURE_RS232_SETTINGS = 0x20;

	/**
	 * Milliseconds transmit waits for a reply before throwing Timeout.
	 */
	private static int DEVICE_TIMEOUT = 5000;

	public static void setDebug(boolean debug) {
		Hub.sDEBUG = debug;
	}

	/**
	 * Uppercase hex pairs, each followed by a space. For example, {0x3E, 0x01} gives "3E 01 ".
	 */
	private static String byteArrayToHexString(byte[] bytes, int offset, int length) {
		final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		final char[] hexChars = new char[length * 3];
		int v;
		int index = 0;
		for (int i = 0; i < length; i++) {
			v = bytes[offset + i] & 0xFF;
			hexChars[index++] = hexArray[v >> 4 & 0x0F];
			hexChars[index++] = hexArray[v & 0x0F];
			hexChars[index++] = ' ';
		}
		return new String(hexChars, 0, index);
	}

	private static void debug(String prefix, byte[] data, int offset, int size) {
		if (sDEBUG) {
			System.out.println(prefix + byteArrayToHexString(data, offset, size) + "(" + size + ")");
		}
	}

	/**
	 * Base input stream
	 */
	private final InputStream mBaseInputStream;

	/**
	 * Base output stream
	 */
	private final OutputStream mBaseOutputStream;

	private IOException mLastError;

	private SlaveConnection mSlaveConnection;

	private final ReceiverThread mReceiver;

	/**
	 * Whole frame including the 6-byte header, so a payload holds at most 2042 bytes.
	 */
	private static int MAX_PACKET_SIZE = 2048;

	/**
	 * Per-slave queue cap in bytes. When the queue is full, each new byte drops the oldest one.
	 */
	private static int MAX_RECEIVE_BUFFER_SIZE = 8192;

	private final byte[] mResponse = new byte[MAX_PACKET_SIZE];

	/**
	 * Keyed by slave ID. An entry exists only while that slave's data input stream is open. The
	 * map is also the monitor that blocked readers wait on.
	 */
	private final HashMap<Integer, LinkedList<Byte>> mReceiverBuffers = new HashMap<Integer, LinkedList<Byte>>();

	public Hub(InputStream fs, OutputStream fo) {
		if (fs == null) {
			throw new IllegalArgumentException("The parameter 'inputStream' can not be null");
		}
		if (fo == null) {
			throw new IllegalArgumentException("The parameter 'outputStream' can not be null");
		}
		mBaseInputStream = fs;
		mBaseOutputStream = fo;
		mReceiver = new ReceiverThread();
		mReceiver.start();
	}

	/**
	 * Reading and writing share the one descriptor.
	 */
	public Hub(FileDescriptor fd) {
		if (fd == null) {
			throw new IllegalArgumentException("The parameter 'fd' can not be null");
		}
		mBaseInputStream = new FileInputStream(fd);
		mBaseOutputStream = new FileOutputStream(fd);
		mReceiver = new ReceiverThread();
		mReceiver.start();
	}

	/**
	 * Data for a slave without an open input stream is dropped. Readers are woken either way.
	 */
	private void addReceiverBuffer(int SlaveID, byte[] data, int offset, int length) {
		synchronized (mReceiverBuffers) {
			LinkedList<Byte> deviceBuffers = mReceiverBuffers.get(SlaveID);
			if (deviceBuffers != null) {
				// Append data into the device queue
				for (int i = 0; i < length; i++) {
					if (deviceBuffers.size() == MAX_RECEIVE_BUFFER_SIZE) {
						deviceBuffers.removeFirst();
					}
					deviceBuffers.add(data[offset + i]);
				}
			}
			mReceiverBuffers.notifyAll();
		}
	}

	/**
	 * Returns false when a queue already exists, which makes getDataInputStream fail with Busy.
	 */
	private boolean createReceiverBuffer(int SlaveID) {
		synchronized (mReceiverBuffers) {
			LinkedList<Byte> deviceBuffer = mReceiverBuffers.get(SlaveID);
			if (deviceBuffer != null) {
				return false;
			} else {
				deviceBuffer = new LinkedList<Byte>();
				mReceiverBuffers.put(SlaveID, deviceBuffer);
				return true;
			}
		}
	}

	/**
	 * An interrupt just ends the sleep early.
	 */
	private void delay(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			;
		}
	}

	/**
	 * Blocked readers of this slave wake and throw "Connection is closed" because their queue is
	 * gone.
	 */
	private void deleteReceiverBuffer(int SlaveID) {
		synchronized (mReceiverBuffers) {
			mReceiverBuffers.remove(SlaveID);
			mReceiverBuffers.notifyAll();
		}
	}

	/**
	 * Byte 5 is the slave ID and the payload starts at byte 6, so a 10-byte frame carries 4 data
	 * bytes. The queue is removed before the listener hears of a disconnect. Unknown event ids are
	 * ignored.
	 */
	private void processEvent(int eventId, byte[] data, int size) {
		int SlaveID = data[5] & 0xFF;
		switch (eventId) {
		case 0x04: // EVENT_SLAVE_OVERCURRENT

			// Delete slave buffer
			deleteReceiverBuffer(SlaveID);

			// Notify listener
			raiseSlaveDisconnected(SlaveID, true);

			break;

		case 0x01: // EVENT_SLAVE_CONNECTED

			// Notify listener
			raiseSlaveConnected(SlaveID);

			break;

		case 0x02: // EVENT_SLAVE_DISCONNECTED

			// Delete slave buffer
			deleteReceiverBuffer(SlaveID);

			// Notify listener
			raiseSlaveDisconnected(SlaveID, false);

			break;

		case 0x03: // EVENT_SLAVE_DATA_RECEIVED

			// Process data
			addReceiverBuffer(SlaveID, data, 6, size - 6);
			break;

		default:
			break;
		}
	}

	private void raiseSlaveConnected(int SlaveID) {
		final SlaveConnection listener = mSlaveConnection;
		if (listener != null) {
			// A new thread per callback keeps a slow listener from stalling the receiver. Locking
			// on the listener stops its callbacks from overlapping, but their order is not fixed.
			new Thread(() -> {
				synchronized (listener) {
					listener.onSlaveConnected(SlaveID);
				}
			}).start();
		}
	}

	/**
	 * Same threading as raiseSlaveConnected.
	 */
	private void raiseSlaveDisconnected(int SlaveID, boolean overcurrent) {
		final SlaveConnection listener = mSlaveConnection;
		if (listener != null) {
			new Thread(() -> {
				synchronized (listener) {
					listener.onSlaveDisconnected(SlaveID, overcurrent);
				}
			}).start();
		}

	}

	/**
	 * A zero-byte read sleeps 10 ms so a non-blocking stream does not spin. End of stream becomes
	 * an IOException that ends the receiver thread.
	 */
	private int read(byte[] data, int offset, int size) throws IOException {
		int len = mBaseInputStream.read(data, offset, size);
		if (len < 0) {
			throw new IOException("The end of stream has been reached");
		}
		if (len > 0) {
			debug("<< ", data, offset, len);
		} else {
			delay(10);
		}
		return len;
	}

	/**
	 * Synchronized on the Hub, so only one command at a time waits on mResponse.
	 */
	private synchronized byte[] transmit(int command, int SlaveID) throws IOException {
		return transmit(command, SlaveID, new byte[] {});
	}

	private synchronized byte[] transmit(int command, int SlaveID, byte[] parameters) throws IOException {
		return transmit(command, SlaveID, parameters, 0, parameters.length);
	}

	private synchronized byte[] transmit(int command, int SlaveID, byte[] parameters, int offset, int size)
			throws IOException {
		ByteArrayOutputStream pack = new ByteArrayOutputStream();
		pack.write(0x3E); // Frame: start byte, command, status, length (2 bytes), slave ID, data
		pack.write(command);
		pack.write(0);
		pack.write(size >> 8);
		pack.write(size);
		pack.write(SlaveID);
		pack.write(parameters, offset, size);

		// Reset flag
		synchronized (mResponse) {
			// Clearing the start byte first keeps an earlier reply from being taken as this
			// command's reply.
			mResponse[0] = 0;
		}

		// Send data
		write(pack.toByteArray());

		// Wait for response
		synchronized (mResponse) {
			// The reply may already have arrived during write. In that case the wait is skipped
			// rather than sitting out the full timeout.
			long deadline = System.currentTimeMillis() + DEVICE_TIMEOUT;
			long remaining = DEVICE_TIMEOUT;
			try {
				while (mResponse[0] != 0x3C && remaining > 0) {
					mResponse.wait(remaining);
					remaining = deadline - System.currentTimeMillis();
				}
			} catch (InterruptedException e) {
				;
			}
		}

		// Check for a response
		synchronized (mResponse) {
			// 0x3C is the reply start byte. If it is still missing here, no reply arrived in time.
			if (mResponse[0] != 0x3C) {
				throw new IOException("Timeout");
			}

			// Clear flag
			mResponse[0] = 0;

			// Check for an error
			if (mResponse[2] != 0x00) {
				// A nonzero status byte becomes a HubException carrying that code.
				throw new HubException(mResponse[2] & 0xFF);
			}

			// Extract response data
			int dataSize = ((mResponse[3] & 0xFF) << 8) + (mResponse[4] & 0xFF);
			pack.reset();
			// Length bytes 0x00 0x04 copy mResponse[6..9].
			pack.write(mResponse, 6, dataSize);

			return pack.toByteArray();
		}
	}

	/**
	 * Flushes so the whole frame reaches the hub before transmit starts waiting.
	 */
	private void write(byte[] data) throws IOException {
		mBaseOutputStream.write(data);
		mBaseOutputStream.flush();
		debug(">> ", data, 0, data.length);
	}

	@Override
	public synchronized void close() throws IOException {
		// Close input stream
		if (mBaseInputStream != null) {
			try {
				mBaseInputStream.close();
			} catch (IOException e) {
				;
			}
		}

		// Close output stream
		if (mBaseOutputStream != null) {
			try {
				mBaseOutputStream.close();
			} catch (IOException e) {
				;
			}
		}
	}

	/**
	 * Gets slave input stream. This function creates new queue of received data
	 * and associate it with the specified slave ID. If internal queue is
	 * filled, the oldest received byte will be removed from the queue (that
	 * means that new data have priority against the old ones).
	 * <p>
	 * Note: Only one input stream can be associated to a slave with specific
	 * SlaveID at time.
	 * <p>
	 * 
	 * @param SlaveID
	 *            Slave ID.
	 * @return Associated input stream with specific slave ID.
	 * @throws IOException
	 */
	public InputStream getDataInputStream(final int SlaveID) throws IOException {
		// One input stream per slave at a time. Its queue lives from here until close.
		if (createReceiverBuffer(SlaveID) == false) {
			throw new IOException("Busy");
		}

		return new InputStream() {

			private boolean mClosed = false;

			@Override
			public int available() throws IOException {
				if (mClosed) {
					throw new IOException("The stream is closed");
				}
				// A receiver failure reaches every slave stream as the same exception.
				if (mLastError != null) {
					throw mLastError;
				}
				synchronized (mReceiverBuffers) {
					LinkedList<Byte> deviceBuffers = mReceiverBuffers.get(SlaveID);
					if (deviceBuffers == null) {
						throw new IOException("Connection is closed");
					}
					return deviceBuffers.size();
				}
			}

			@Override
			public void close() {
				// Discards unread data and allows getDataInputStream to be called again for this
				// slave.
				deleteReceiverBuffer(SlaveID);
				mClosed = true;
			}

			@Override
			public int read() throws IOException {
				// Never returns -1. A closed or failed connection shows up as an IOException from
				// available.
				byte[] buffer = new byte[1];
				while (read(buffer) != 1)
					;
				return buffer[0] & 0xFF;
			}

			@Override
			public int read(byte[] buffer) throws IOException {
				return read(buffer, 0, buffer.length);
			}

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				// The 100 ms timeout also catches errors recorded without a notify.
				while (available() == 0) {
					try {
						synchronized (mReceiverBuffers) {
							mReceiverBuffers.wait(100);
						}
					} catch (InterruptedException e) {
						;
					}
				}
				synchronized (mReceiverBuffers) {
					LinkedList<Byte> deviceBuffers = mReceiverBuffers.get(SlaveID);
					if (deviceBuffers == null) {
						throw new IOException("Connection is closed");
					}
					// May return fewer bytes than requested, but never zero.
					int readCount = Math.min(deviceBuffers.size(), length);
					for (int i = 0; i < readCount; i++) {
						buffer[offset + i] = deviceBuffers.removeFirst();
					}
					return readCount;
				}
			}
		};
	}

	/**
	 * Gets device output stream. The maximum data packet that can be send at
	 * time is 2kB. Larger packets will be sent in chunks.
	 * 
	 * @param SlaveID
	 *            Device ID to be returned
	 * @return Output stream of specified SlaveID
	 * @throws IOException
	 */
	public OutputStream getDataOutputStream(final int SlaveID) throws IOException {
		// Collects one full 2042-byte payload. Data is sent only on flush, on close, or when the
		// buffer fills.
		return new BufferedOutputStream(new OutputStream() {

			private boolean mClosed = false;

			@Override
			public void close() throws IOException {
				// Sends nothing and leaves the slave's input stream open.
				mClosed = true;
			}

			@Override
			public void write(int oneByte) throws IOException {
				write(new byte[] { (byte) oneByte });
			}

			@Override
			public void write(byte[] buffer) throws IOException {
				write(buffer, 0, buffer.length);
			}

			@Override
			public void write(byte[] buffer, int offset, int count) throws IOException {
				if (mClosed) {
					throw new IOException("The stream is closed");
				}
				// Send data in packets no larger than the maximum payload
				do {
					// Each chunk is its own command and waits for its reply. 5000 bytes go as
					// 2042, 2042 and 916. A zero count still sends one empty command.
					int chunk = Math.min(count, MAX_PACKET_SIZE - MIN_PACKET_SIZE);
					transmit(COMMAND_DATA_WRITE, SlaveID, buffer, offset, chunk);
					offset += chunk;
					count -= chunk;
				} while (count > 0);
			}
		}, MAX_PACKET_SIZE - MIN_PACKET_SIZE);
	}
	
	/**
	 * Gets hub information.
	 * 
	 * @return Hub information.
	 * @throws IOException
	 */
	public String getInfo() throws IOException {
		byte[] buffer = transmit(COMMAND_GET_DEVICE_INFO, 0);
		
		return new String(buffer, StandardCharsets.UTF_8);
	}
	
	/**
	 * Gets specified device status.
	 * 
	 * @param SlaveID
	 *            Device identificator
	 * @return Current device status. Possible values of device status: 0: device
	 *         offline; 1: device online; 2: device status is unknown.
	 * @throws IOException
	 */
	public int getSlaveState(int SlaveID) throws IOException {
		byte[] response = transmit(COMMAND_CHECK_SLAVE_CONNECTION, SlaveID);
		return response[0] & 0xFF;
	}
	
	/**
	 * Gets specified device type.
	 * 
	 * @param SlaveID
	 *            Device identificator
	 * @return Current device type. Possible values of device type: 1: USB; 2:
	 *         RS232.
	 * @throws IOException
	 */
	public int getSlaveType(int SlaveID) throws IOException {
		byte[] response = transmit(COMMAND_GET_SLAVE_TYPE, SlaveID);
		return response[0] & 0xFF;
	}
	
	/**
	 * Gets the USB device descriptor of the attached USB device.
	 * 
	 * @param SlaveID
	 *            Port number.
	 * @return Device descriptor.
	 * @throws IOException
	 */
	public byte[] getUsbDeviceDescriptor(int SlaveID) throws IOException {
		return transmit(COMMAND_GET_DEVICE_DESCRIPTOR, SlaveID);
	}
	
	/**
	 * Gets the USB string descriptor of the attached USB device.
	 * 
	 * @param SlaveID
	 *            Port number.
	 * @return Device string descriptor.
	 * @throws IOException
	 */
	public String getUsbStringDescriptor(int SlaveID) throws IOException {
		byte[] response = transmit(COMMAND_GET_STRING_DESCRIPTOR, SlaveID);
		// Decoded with the platform default charset, unlike getInfo, which uses UTF-8.
		return new String(response);
	}
	
	/**
	 * Gets information if the hub has drawer port.
	 * 
	 * @return True if the hub has drawer port, otherwise False.
	 * @throws IOException
	 */
	public boolean hasDrawer() throws IOException {
		String info = getInfo();
		// Drawer support is detected only by "D1" appearing anywhere in the info text.
		return info.contains("D1");
	}
	
	/**
	 * Open specified drawer ID using specified pin.
	 * 
	 * @param SlaveID
	 *            Drawer unique identifier.
	 * @param pin
	 *            Pin number.
	 * @throws IOException
	 */
	public void openDrawer(int SlaveID, int pin) throws IOException {
		// Only the low 8 bits of pin are sent.
		transmit(COMMAND_OPEN_DRAWER, SlaveID, new byte[] { (byte) pin });
	}
	
	/**
	 * Read NV memory.
	 * 
	 * @param address
	 *            The address to read.
	 * @return The data which read from the memory.
	 * @throws IOException
	 */
	public byte[] readNVRAM(int address) throws IOException {
		// The address travels in the slave ID byte, so only its low 8 bits reach the hub.
		return transmit(COMMAND_READ_DATA_NVRAM, address);
	}
	
	/**
	 * Sets amount of electric current that can be consumed from Apple devices.
	 * 
	 * @param value
	 *            Electric current value.
	 * @throws IOException
	 */
	public void setAppleChargeCurrent(int value) throws IOException
	{
		// Sent as two big-endian bytes, so 500 becomes 0x01 0xF4. Bits above 16 are dropped.
		transmit(COMMAND_SET_APPLE_CHARGE, 0, new byte[] {(byte) (value >> 8), (byte) value });
	}
	
	/**
	 * Set RS232 baudrate.
	 * 
	 * @param SlaveID
	 *            Port number.
	 * @param baudrate
	 *            Baudrate of the RS232 interface.
	 * @throws IOException
	 */
	public void setBaudRate(int SlaveID, int baudrate) throws IOException {
		// Same command as setSerialConfig but with only the 4-byte baud rate. 9600 is sent as 00
		// 00 25 80.
		transmit(COMMAND_CONFIGURE_RS232_SETTINGS, SlaveID, new byte[] { (byte) (baudrate >> 24), (byte) (baudrate >> 16),
				(byte) (baudrate >> 8), (byte) baudrate });
	}
	
	/**
	 * Configure RS232 interface.
	 * 
	 * @param SlaveID
	 *            Port number.
	 * @param baudrate
	 *            Baudrate of the RS232 interface.
	 * @param char_size
	 *            Number of data bits.
	 * @param stop_bits
	 *            Number of stop bits.
	 * @param parity
	 *            Parity scheme.
	 * @param flow_ctrl
	 *            Flow control.
	 * @throws IOException
	 */
	public void setSerialConfig(int SlaveID, int baudrate, int char_size, int stop_bits, Parity parity,
			FlowControl flow_ctrl) throws IOException {
		// Order is baud rate (4 bytes, big-endian), data bits, stop bits, parity, flow control.
		// The last four are cut to one byte each. A null enum throws NullPointerException.
		transmit(COMMAND_CONFIGURE_RS232_SETTINGS, SlaveID,
				new byte[] { (byte) (baudrate >> 24), (byte) (baudrate >> 16), (byte) (baudrate >> 8), (byte) baudrate,
						(byte) char_size, (byte) stop_bits, (byte) parity.code, (byte) flow_ctrl.code });
	}
	
	/**
	 * Set slave connection listener.
	 * 
	 * @param listener
	 *            Slave connection listener.
	 */
	public void setSlaveConnectionListener(SlaveConnection listener) {
		// Read once per event, so a change affects only later events. Null turns notifications
		// off.
		mSlaveConnection = listener;
	}
	
	/**
	 * Write NV memory.
	 * 
	 * @param address
	 *            The address to write.
	 * @param data
	 *            The data to store in the memory.
	 * @throws IOException
	 */
	public void writeNVRAM(int address, byte[] data) throws IOException {
		// The address is sent in the slave ID byte, so only its low 8 bits count.
		if (data.length > 128) {
			throw new IllegalArgumentException("The data length is invalid");
		}
		transmit(COMMAND_WRITE_DATA_NVRAM, address, data);
	}

}
