package com.mirivo.biometric;

/**
 * Read-only view over a finger image record from TouchChip. Field accessors use offsets in the
 * ANSI layout. When iso is set, subArray moves every offset from 0x12 on back by four bytes, so
 * one set of offsets serves both layouts.
 */
public class AnsiIso {
	private final byte[] data;
	private final boolean iso;
	
	/**
	 * Writes each byte as two uppercase hex digits, high nibble first. For example, the bytes
	 * 0x1F, 0xA0 give "1FA0". The & 0xF masks drop the sign extension of negative bytes.
	 */
	private static String byteArrayToHexString(byte[] value, int off, int len) {
		char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] buffer = new char[len * 2];

		int length = 0;
		for (int i = 0; i < len; i++) {
			buffer[length++] = HEX_DIGITS[(value[off + i] >> 4) & 0xF];
			buffer[length++] = HEX_DIGITS[(value[off + i] >> 0) & 0xF];
		}

		return new String(buffer, 0, length);
	}
	
	/**
	 * Extract a part of the internal buffer. In ISO records the fields from
	 * offset 0x12 on are shifted 4 bytes towards the start.
	 *
	 * @param offset
	 *            the offset within the layout
	 * @param length
	 *            the length of the element
	 * @return a byte array containing the desired part from the internal
	 *         buffer
	 */
	private byte[] subArray(int offset, int length) {
		byte[] buffer = new byte[length];
		// A field that runs past the end of data makes System.arraycopy throw
		// ArrayIndexOutOfBoundsException.
		System.arraycopy(data, (iso && offset >= 0x12) ? (offset - 4) : offset, buffer, 0, length);
		return buffer;
	}
	
	/**
	 * Interpret a part of the internal buffer as integer in big-endian byte
	 * order.
	 *
	 * @param offset
	 *            the offset within the layout
	 * @param length
	 *            the length of the element
	 * @return an integer read from the given field
	 */
	private int subArrayToInt(int offset, int length) {
		byte[] buffer = subArray(offset, length);
		
		int value = 0;
		for (byte b : buffer) {
			// Masking with 0xff keeps bytes from 0x80 up from turning negative. For example, 0x01,
			// 0x2C reads as 300.
			value = (value << 8) | (b & 0xff);
		}
		return value;
	}
	
	/**
	 * Interpret a part of the internal buffer.
	 *
	 * @param offset
	 *            the offset within the layout
	 * @param length
	 *            the length of the element
	 * @return a String containing the desired part from the internal buffer
	 */
	private String subArrayToString(int offset, int length) {
		byte[] buffer = subArray(offset, length);
		// Decoding uses the platform default charset. trim() removes leading and trailing
		// characters up to U+0020, which covers NUL padding.
		return new String(buffer).trim();
	}
	
	/**
	 * The array is kept as given, and getData returns that same array, so changes made through it
	 * show in every accessor.
	 */
	AnsiIso(byte[] data, boolean iso) {
		this.data = data;
		this.iso = iso;
	}
	
	/**
	 * Gets encoded capture device ID.
	 *
	 * @return capture device ID
	 */
	public byte[] getCaptureDeviceID() {
		return subArray(0x0012, 2);
	}
	
	/**
	 * Gets capture device ID.
	 *
	 * @return a two byte hexadecimal number that conforms to the category code
	 *         defined by the SAC-CDIF.
	 */
	public String getCaptureDeviceIDAsHexString() {
		byte[] deviceID = getCaptureDeviceID();
		return byteArrayToHexString(deviceID, 0, deviceID.length);
	}
	
	/**
	 * Gets number of views contained within this CBEFF record.
	 *
	 * @return number of views
	 */
	public int getCountOfViews() {
		return subArrayToInt(0x0029, 1);
	}
	
	/**
	 * Gets byte array that contains fingerprint ANSI-ISO data.
	 *
	 * @return byte array
	 */
	public byte[] getData() {
		return data;
	}
	
	/**
	 * Gets 4 byte length of this biometric record including any biometric
	 * data.
	 *
	 * @return the length
	 */
	public int getFingerDataBlockLength() {
		return subArrayToInt(0x0024, 4);
	}
	
	/**
	 * Gets the finger image quality score assigned to this image.
	 *
	 * @return an unsigned integer between 0-100 inclusive where 100
	 *         represents the best quality
	 */
	public int getFingerImageQuality() {
		return subArrayToInt(0x002b, 1);
	}
	
	/**
	 * Gets the finger position represented by this view.
	 *
	 * @return the finger code
	 */
	public int getFingerPosition() {
		return subArrayToInt(0x0028, 1);
	}
	
	/**
	 * Gets the 4 byte format identifier.
	 *
	 * @return byte array representation of the format identifier
	 */
	public byte[] getFormatIdentifier() {
		return subArray(0x0000, 4);
	}
	
	/**
	 * Gets the format identifier as string.
	 *
	 * @return String representation of the format identifier, trimmed
	 */
	public String getFormatIdentifierAsString() {
		return subArrayToString(0x0000, 4);
	}
	
	/**
	 * Header of AnsiIso capture record.
	 *
	 * @return header as byte array
	 */
	public byte[] getHeader() {
		// The ISO header is four bytes shorter, which matches the shift that subArray applies.
		return subArray(0x00, iso ? 0x2e : 0x32);
	}
	
	/**
	 * Header of AnsiIso capture record.
	 *
	 * @return header as hex string
	 */
	public String getHeaderAsHexString() {
		byte[] data = getHeader();
		return byteArrayToHexString(data, 0, data.length);
	}
	
	/**
	 * Gets the horizontal line length of the image.
	 *
	 * @return horizontal line length of the image in pixels
	 */
	public int getHorizontalLineLength() {
		return subArrayToInt(0x002d, 2);
	}
	
	/**
	 * Gets the tag value that indicates the level used to acquire the image.
	 *
	 * @return the image acquisition level
	 */
	public int getImageAcquisitionLevel() {
		return subArrayToInt(0x0014, 2);
	}
	
	/**
	 * Gets the algorithm used to compress the image data of this view. If the
	 * value is zero then the image is uncompressed.
	 *
	 * @return the image compression algorithm
	 */
	public int getImageCompressionAlgorithm() {
		return subArrayToInt(0x0021, 1);
	}
	
	/**
	 * Gets the byte array which contains the fingerprint image compressed data.
	 *
	 * @return  the fingerprint image compressed data as byte array
	 */
	public byte[] getImageData() {
		// Image bytes follow the view header, which runs from 0x24 up to 0x32, so the 14
		// subtracted is that header counted in the block length. A block length of 100014 yields
		// 100000 image bytes. In ISO records both offsets shift by four.
		return subArray(0x32, getFingerDataBlockLength() - 14);
	}
	
	/**
	 * Gets the image X resolution of the image.
	 *
	 * @return image resolution in pixels/cm
	 */
	public int getImageResolutionHorz() {
		return subArrayToInt(0x001c, 2);
	}
	
	/**
	 * Gets the image Y resolution of the image.
	 *
	 * @return image resolution in pixels/cm
	 */
	public int getImageResolutionVert() {
		return subArrayToInt(0x001e, 2);
	}
	
	/**
	 * Gets the impression type of this capture.
	 *
	 * @return impression type of this capture. 0x00 for live scan plain, 0x01
	 *         for live scan rolled, 0x02 for non-live-scan plain, 0x03 for non-
	 *         live-scan rolled, 0x04 for swipe,
	 */
	public int getImpressionType() {
		return subArrayToInt(0x002c, 1);
	}
	
	/**
	 * Gets the number of fingers present as input to the device that generated the
	 * data record.
	 *
	 * @return number of fingers
	 */
	public int getNumberOfFingers() {
		return subArrayToInt(0x0016, 1);
	}
	
	/**
	 * Gets the number of bits per pixel.
	 *
	 * @return number of bits per pixel
	 */
	public int getPixelDepth() {
		return subArrayToInt(0x0020, 1);
	}
	
	/**
	 * Gets optional value that identifies the vendor and product of the fingerprint
	 * capture and feature extraction software that was used to create the
	 * capture data record. This field is intended to be concatenation of a 2-
	 * byte vendor identifier and 2-byte product code assigned by the vendor.
	 *
	 * @return 4 bytes that specify the product identifier
	 */
	public byte[] getProductIdentifier() {
		// The ISO layout has no product identifier. Its bytes 0x0E to 0x11 hold the shifted device
		// ID and acquisition level, so four zero bytes are returned instead.
		if (iso) {
			return new byte[4];
		}
		
		return subArray(0x0e, 4);
	}
	
	/**
	 * Gets optional value that identifies the vendor and product of the fingerprint
	 * capture and feature extraction software that was used to create the
	 * capture data record. This field is intended to be concatenation of a 2-
	 * byte vendor identifier and 2-byte product code assigned by the vendor.
	 *
	 * @return a String representation of hex value of 4 bytes that specify the
	 *         product identifier
	 */
	public String getProductIdentifierAsHexString() {
		byte[] identifier = getProductIdentifier();
		return byteArrayToHexString(identifier, 0, identifier.length);
	}
	
	/**
	 *  Gets 6 byte length of this record. This record
	 * length is the sum of the lengths of the General Record including the
	 * Image Record Headers and the image data block.
	 *
	 * @return the length
	 */
	public int getRecordLength() {
		return subArrayToInt(0x0008, 6);
	}
	
	/**
	 * Gets the scale units of the capture resolution.
	 *
	 * @return 0x01 for pixels/inch, 0x02 for pixels/cm.
	 */
	public int getScaleUnits() {
		return subArrayToInt(0x0017, 1);
	}
	
	/**
	 * Gets the horizontal scanning resolution of a scanner.
	 *
	 * @return horizontal scanning resolution in pixels/scale unit
	 */
	public int getScanResolutionHorz() {
		return subArrayToInt(0x0018, 2);
	}
	
	/**
	 * Gets the vertical scanning resolution of a scanner.
	 *
	 * @return vertical scanning resolution in pixels/scale unit
	 */
	public int getScanResolutionVert() {
		return subArrayToInt(0x001a, 2);
	}
	
	/**
	 * Gets 4 byte representation of the version of this data format
	 * specification.
	 *
	 * @return version
	 */
	public byte[] getVersionNumber() {
		return subArray(0x0004, 4);
	}
	
	/**
	 * Gets 4 byte representation of the version of this data format
	 * specification as string.
	 *
	 * @return String representation of byte array representation of the version
	 */
	public String getVersionNumberAsString() {
		return subArrayToString(0x0004, 4);
	}
	
	/**
	 * Gets the vertical line length of the image.
	 *
	 * @return vertical line length of the image in pixels
	 */
	public int getVerticalLineLength() {
		return subArrayToInt(0x002f, 2);
	}
	
	/**
	 * Gets view number.
	 *
	 * @return view number. ANSI INCITS 381-2004 allows for multiple fingers with
	 *  multiple views.
	 */
	public int getViewNumber() {
		return subArrayToInt(0x002a, 1);
	}

	@SuppressWarnings("nls")
	@Override
	public String toString() {
		// Reports only which layout was chosen and reads no record bytes.
		return iso ? "ISO/IEC 19794-4-2005 Finger Image-Based Data Interchange Format Record"
				   : "ANSI INCITS 381-2004 Finger Image-Based Data Interchange Format Record";
	}
}
