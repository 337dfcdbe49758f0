package com.mirivo.biometric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Abstract class TouchChip describes a device having biometric functions.
 * 
 * <p>TouchChip provides functions for enrolling identities and reading
 * templates and images from the module. Each operation is sent to the device
 * as a single command.</p>
 * 
 */
public abstract class TouchChip {
	/**
	 * These values are written to the device as raw command bytes. IMAGE_FORMAT_ISO, value 1, also
	 * makes getIdentity build an ISO-layout AnsiIso.
	 */
	public static int IMAGE_FORMAT_ANSI = 0;

	public static int IMAGE_FORMAT_ISO = 1;

	public static int IMAGE_FORMAT_RAW = 2;

	public static int IMAGE_SIZE_SMALL = 0;

	public static int IMAGE_SIZE_LARGE = 1;

	public static int IMAGE_COMPRESSION_NONE = 0;

	public static int IMAGE_COMPRESSION_WSQ = 1;

	/**
	 * Template format codes go out as one byte, both in getTemplate(slot, format) and for each
	 * Template passed for fusion.
	 */
	public static int TEMPLATE_FORMAT_NATIVE = 0;

	public static int TEMPLATE_FORMAT_ANSI = 1;

	public static int TEMPLATE_FORMAT_ISO_FMR = 2;

	public static int TEMPLATE_FORMAT_ISO_FMC_N = 3;

	public static int TEMPLATE_FORMAT_ISO_FMC_C = 4;

	/**
	 * The Interface ImageReceiver provide functions for notifying the calling
	 * thread while image reads.
	 * 
	 * <p>Usage example:</p>
	 * <code>
	 * ImageReceiver receiver = new ImageReceiver() {
	 * 	   public void onDataReceived(final int total, final int current, final byte[] data){
	 * 			progressBar.setIndeterminate(total <= 0);
	 * 			progressBar.setMax(total);
	 * 			progressBar.setProgress(current);
	 * 	   }	
	 * };
	 * touchChip.getIdentity(TouchChip.IMAGE_SIZE_LARGE,
	 * 	 TouchChip.IMAGE_FORMAT_RAW, TouchChip.IMAGE_COMPRESSION_NONE, receiver);
	 * </code>
	 */
	public interface ImageReceiver {
		/**
		 * Called when the progress changes.
		 *
		 * @param total the total
		 * @param current the currently received bytes
		 * @param data the newly data
		 */
		public void onDataReceived(final int total, final int current, final byte[] data);
	}

	/**
	 * Template presents a data buffer containing template and it's format
	 * identifier.
	 * 
	 * <p>Templates in TouchChip module can be in several formats. This objects stores
	 * the binary data buffer and the format id.</p>
	 */
	public static class Template {

		private final int mFormat;
		private final byte[] mData;

		/**
		 * Instantiates a new template.
		 *
		 * @param format the format
		 * @param data the data
		 */
		public Template(final int format, final byte[] data) {
			mFormat = format;
			mData = data;
		}

		/**
		 * Gets the template data.
		 *
		 * @return the template data
		 */
		public byte[] getData() {
			return mData;
		}

		/**
		 * Gets the template format.
		 *
		 * @return the template format
		 */
		public int getFormat() {
			return mFormat;
		}
	}

	/**
	 * Identity holds slot number and related identity. 
	 */
	public static class Identity {
		private int mSlot;
		private final byte[] mIdentity;

		/**
		 * The payload is a decimal slot number, one separator byte, then the identity bytes. For
		 * "12:abc" the slot is 12 and the identity is "abc". If no byte is a non-digit, the whole
		 * payload becomes the slot and the identity is empty.
		 */
		Identity(final byte[] data) {
			int i;
			for (i = 0; i < data.length; i++) {
				final int c = data[i] & 0xFF;
				if (c < '0' || c > '9') {
					// Skip the separator after the slot number
					i++;
					break;
				}
				mSlot = mSlot * 10 + c - '0';
			}

			mIdentity = new byte[data.length - i];

			System.arraycopy(data, i, mIdentity, 0, mIdentity.length);
		}

		/**
		 * Gets the identity data
		 *
		 * @return the identity data
		 */
		public byte[] getIdentity() {
			return mIdentity;
		}
		
		/** 
		 * Gets identity as string
		 *
		 * @return the identity as string
		 */
		public String getIdentityAsString() {
			return new String(mIdentity);
		}

		/**
		 * Gets the slot number
		 *
		 * @return the slot number
		 */
		public int getSlot() {
			return mSlot;
		}
		
		/** 
		 * Returns the string representation of this Identity object
		 *
		 * @return the string
		 */
		@SuppressWarnings("nls")
		@Override
		public String toString() {
			return "Identity [slot=" + getSlot() + ",identity=" + getIdentityAsString() + "]";
		}
	}

	/**
	 * Subclasses supply the transport through transmit.
	 */
	protected TouchChip() {
		//
		// Deny instantiation
		//
	}

	/**
	 * Gets the identity.
	 *
	 * @param imageSize the image size
	 * @param imageFormat the image format
	 * @param imageCompression the image compression
	 * @return the identity
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private int getIdentity(final int imageSize, final int imageFormat, final int imageCompression)
			throws TouchChipException, IOException {
		// The reply payload is the total image length as a 4-byte big-endian integer. The image
		// itself is fetched afterwards through getImageData.
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA6); // Command 
		buffer.write(imageSize);
		buffer.write(imageFormat);
		buffer.write(imageCompression);

		final byte[] s = parseResponse(transmit(buffer.toByteArray()));
		return (s[0] & 0xff) << 24 | (s[1] & 0xff) << 16 | (s[2] & 0xff) << 8 | (s[3] & 0xff);
	}

	/**
	 * Gets the image data.
	 *
	 * @param offset
	 *            the offset
	 * @param length
	 *            the length
	 * @return the image data
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private byte[] getImageData(final int offset, final int length) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA7); // Command 
		// Offset and length go out as 4-byte big-endian values. ByteArrayOutputStream.write keeps
		// only the low eight bits of each shifted int, so no masking is needed.
		buffer.write(offset >> 24);
		buffer.write(offset >> 16);
		buffer.write(offset >> 8);
		buffer.write(offset >> 0);
		buffer.write(length >> 24);
		buffer.write(length >> 16);
		buffer.write(length >> 8);
		buffer.write(length >> 0);

		return parseResponse(transmit(buffer.toByteArray()));
	}

	/**
	 * Parses the response.
	 *
	 * @param response
	 *            the response
	 * @return the byte[]
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private byte[] parseResponse(final byte[] response) throws TouchChipException, IOException {
		// A response is an optional non-digit prefix, a decimal status, one separator byte and the
		// payload. This loop skips the prefix.
		int pos = 0;

		for (pos = 0; pos < response.length; pos++) {
			final int c = response[pos] & 0xFF;
			if (c >= '0' && c <= '9') {
				break;
			}
		}

		int status = 0;
		for (; pos < response.length; pos++) {
			final int c = response[pos] & 0xFF;
			if (c < '0' || c > '9') {
				// Step over the single separator so the payload starts right after it.
				pos++;
				break;
			}
			status = status * 10 + c - '0';
		}

		// The device reports errors as positive decimals. They are negated to match the codes in
		// TouchChipException, so status 1005 becomes -1005. A response with no digits at all
		// counts as status 0 and gives an empty payload.
		if (status != 0) {
			throw new TouchChipException(-status);
		}

		final byte[] copy = new byte[response.length - pos];
		System.arraycopy(response, pos, copy, 0, copy.length);
		return copy;
	}

	/**
	 * Parses the response as string.
	 *
	 * @param response
	 *            the response
	 * @return the string
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private String parseResponseAsString(final byte[] response) throws TouchChipException, IOException {
		return new String(parseResponse(response));
	}

	/**
	 * Transmit buffer to the device.
	 *
	 * @param b A buffer containing bytes to send to the device.
	 * 
	 * @return A byte array containing bytes received from the device.
	 * @throws IOException may be thrown for communication errors.
	 */
	protected abstract byte[] transmit(final byte[] b) throws IOException;


	/**
	 * Checks if any identity is present in the module.
	 *
	 * @return the identity
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public Identity checkIdentity() throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA3); // Command 

		final byte[] s = parseResponse(transmit(buffer.toByteArray()));
		return new Identity(s);
	}

	/**
	 * Deletes user from the specified slot.
	 *
	 * @param slot
	 *            the slot number
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void deleteIdentity(final int slot) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA2); // Command 
		buffer.write(slot);

		parseResponse(transmit(buffer.toByteArray()));
	}

	/**
	 * Enrols new user to first free slot and stores identity data in its slot.
	 *
	 * @param identity
	 *            the identity
	 * @return Slot number
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public int enrolIdentity(final String identity) throws TouchChipException, IOException {
		return enrolIdentity(identity.getBytes());
	}

	/**
	 * Enrols new user to first free slot and stores identity data in its slot.
	 *
	 * @param identity
	 *            the identity
	 * @return Slot number
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public int enrolIdentity(final byte[] identity) throws TouchChipException, IOException {
		// The length goes out as one byte, and the identity is capped at 100 bytes. The String
		// overload encodes with the platform default charset.
		if (identity.length > 100) {
			throw new IllegalArgumentException("The parameter 'identity' contains too much data");
		}

		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA1); // Command 
		buffer.write(identity.length);
		buffer.write(identity);

		// The payload is the assigned slot as decimal text. Anything else makes Integer.parseInt
		// throw NumberFormatException.
		final String slot = parseResponseAsString(transmit(buffer.toByteArray()));
		return Integer.parseInt(slot);
	}

	/**
	 * Gets identity. If receiver is not null, it receives progress events.
	 *
	 * @param imageSize the image size
	 * @param imageFormat the image format
	 * @param imageCompression the image compression
	 * @param receiver the receiver
	 * @return AnsiIso object
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public AnsiIso getIdentity(final int imageSize,
							   final int imageFormat,
							   final int imageCompression,
							   final ImageReceiver receiver) throws TouchChipException, IOException {
		final int length = getIdentity(imageSize, imageFormat, imageCompression);
		final byte[] data = new byte[length];
		// Image data is requested in chunks of at most 2044 bytes. A 5000-byte image takes chunks
		// of 2044, 2044 and 912, and the receiver sees current values 0, 2044, 4088 and 5000.
		final int maxLength = 2044;

		if (receiver != null) {
			// The first call carries the total before any data, with an empty array, so a progress
			// display can be sized up front.
			receiver.onDataReceived(length, 0, new byte[0]);
		}

		for (int offset = 0; offset < length;) {
			final int imageLength = Math.min(length - offset, maxLength);
			final byte[] buffer = getImageData(offset, imageLength);

			// Only imageLength bytes of each reply are copied, so the reply must hold at least
			// that many.
			System.arraycopy(buffer, 0, data, offset, imageLength);
			offset += imageLength;

			if (receiver != null) {
				// buffer is the chunk just received, not the whole image so far.
				receiver.onDataReceived(length, offset, buffer);
			}
		}

		// Format 1 is the ISO image format
		return new AnsiIso(data, imageFormat == 1);
	}

	/**
	 * Gets the library information.
	 *
	 * @return the library information
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public String getLibraryInformation() throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA9); // Command 

		final byte[] s = parseResponse(transmit(buffer.toByteArray()));

		return new String(s);
	}

	/**
	 * Gets the template from specified slot.
	 *
	 * @param slot the slot
	 * @return Template data
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public byte[] getTemplate(final int slot) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xAA); // Command 
		buffer.write(slot);

		return parseResponse(transmit(buffer.toByteArray()));
	}

	/**
	 * Converts native template to the specified format. The format should be one
	 * of TouchChip.TEMPLATE_FORMAT_ANSI, TouchChip.TEMPLATE_FORMAT_ISO_FMR,
	 * TouchChip.TEMPLATE_FORMAT_ISO_FMC_N or TouchChip.TEMPLATE_FORMAT_ISO_FMC_C
	 *
	 * @param format the template format
	 * @param slot the slot number
	 * @return the template in the required format
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public byte[] getTemplate(final int slot, final int format) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xAB); // Command 
		// Format goes out before slot, the reverse of the parameter order.
		buffer.write(format);
		buffer.write(slot);

		return parseResponse(transmit(buffer.toByteArray()));
	}

	/**
	 * Fuses templates to new one using template consolidation method.
	 * 
	 * Templates in different formats may be fused together.
	 *
	 * @param slot the slot number
	 * @param templates the templates
	 * @return fused template data
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public byte[] getTemplate(final int slot, final Template[] templates) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xAD); // Command 
		buffer.write(slot);
		// Slot, count and each format take one byte apiece. Each template follows as format, a
		// 4-byte big-endian length, then its data.
		buffer.write(templates.length);

		for (int i = 0; i < templates.length; i++) {
			buffer.write(templates[i].getFormat());
			buffer.write(templates[i].getData().length >> 24);
			buffer.write(templates[i].getData().length >> 16);
			buffer.write(templates[i].getData().length >> 8);
			buffer.write(templates[i].getData().length);
			buffer.write(templates[i].getData());
		}

		return parseResponse(transmit(buffer.toByteArray()));
	}

	/**
	 * Gets an array of actually used slots.
	 *
	 * @return An int array containing used slot numbers
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public int[] listSlots() throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA4); // Command 

		final byte[] s = parseResponse(transmit(buffer.toByteArray()));

		// The payload is a comma-separated list of decimal slot numbers.
		final String[] values = s.length == 0 ? new String[0] : new String(s).split(",");
		final int[] slots = new int[values.length];

		for (int i = 0; i < values.length; i++) {
			slots[i] = Integer.parseInt(values[i]);
		}

		return slots;
	}

	/**
	 * Sets template to a user.
	 *
	 * @param slot
	 *            Slot number
	 * @param data
	 *            A byte array containing template data which should be stored in slot
	 * @return Slot number
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public int setTemplate(final int slot, final byte[] data) throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xAC); // Command 
		buffer.write(slot);
		// Slot takes one byte and the data length four bytes big-endian, followed by the data. The
		// reply is the slot as decimal text.
		buffer.write(data.length >> 24);
		buffer.write(data.length >> 16);
		buffer.write(data.length >> 8);
		buffer.write(data.length);
		buffer.write(data);

		final String s = parseResponseAsString(transmit(buffer.toByteArray()));
		return Integer.parseInt(s);
	}

	/**
	 * Wipes all identities.
	 *
	 * @throws TouchChipException may be thrown for module errors
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void wipeIdentity() throws TouchChipException, IOException {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		buffer.write(0xA8); // Command 

		parseResponse(transmit(buffer.toByteArray()));
	}
}
