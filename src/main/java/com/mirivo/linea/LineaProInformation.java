package com.mirivo.linea;

import java.util.ArrayList;
import java.util.List;

/**
 * Linea Pro device model information.
 */
public class LineaProInformation {
	private final byte[] mData;
	
	private String mSerialNumber;
	private String mManufacturer;
	private String mName;
	private String mVersion;
	private String mModel;
	
	private final List<String> mModelNodes = new ArrayList<String>();
	
	/**
	 * Fields fill in the order serial number, manufacturer, name, model, version. Any that the
	 * data does not contain stay null.
	 */
	private LineaProInformation(byte[] data) {
		mData = data;
		
		List<String> strings = getStrings(data);

		if (strings.size() > 0) {
			mSerialNumber = strings.get(0);
		}
		if (strings.size() > 1) {
			mManufacturer = strings.get(1);
		}
		if (strings.size() > 2) {
			mName = strings.get(2);
		}
		if (strings.size() > 3) {
			mModel = strings.get(3);
		}
		if (strings.size() > 4) {
			mVersion = strings.get(4);
		}
		
		if (mModel != null) {
			// The model is split into two-character nodes, and an odd last character is dropped by
			// "& -2". For example, "CMAMNBX" (length 7, so 6) gives "CM", "AM", "NB".
			for (int i = 0; i < (mModel.length() & -2); i += 2) {
				mModelNodes.add(mModel.substring(i, i + 2));
			}
		}
	}
	
	/**
	 * The match ignores case, so "nb" counts as "NB".
	 */
	private boolean containsNode(String node) {
		for (String str : mModelNodes) {
			if (str.compareToIgnoreCase(node) == 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Creates new LineaProInformation object.
	 * @param data Buffer with Linea Pro information.
	 * @return Created LineaProInformation object.
	 */
	public static LineaProInformation create(byte[] data) {
		return new LineaProInformation(data);
	}
	
	/**
	 * Bytes after the first zero are ignored, and without a zero the whole array is used. Empty
	 * fields between bars become "", so "A||B" gives "A", "", "B". A trailing bar adds no empty
	 * field, so "A|" gives only "A". Empty data gives an empty list. Bytes are decoded with the
	 * platform default charset.
	 */
	private static List<String> getStrings(byte[] data) {
		// Find the length of the data up to the first 0 terminator.
		int terminators = 0;
		for (; terminators < data.length; terminators++) {
			if ((data[terminators] == 0)) {
				break;
			}
		}

		// Add strings separated by '|'.
		final List<String> out = new ArrayList<String>();
			
		int n = 0;
			
		for (int i = 0; i < terminators; i++) {
			if (data[i] == '|') {
				out.add(new String(data, n, (i - n)));
				n = i + 1;
			} else if ((i + 1) == terminators) {
				out.add(new String(data, n, ((i - n) + 1)));
			}
		}
			
		return out;
	}
	
	/**
	 * Gets information raw data .
	 * @return The raw information data.
	 */
	public byte[] getData() {
		// Returns the same array that was passed to create, not a copy.
		return mData;
	}
	
	/**
	 * Gets device manufacturer name.
	 * @return Device manufacturer name.
	 */
	public String getManufacturer() {
		return mManufacturer;
	}
	
	/**
	 * Gets model name.
	 * @return Model name.
	 */
	public String getModel() {
		return mModel;
	}	
	
	/**
	 * Gets device name.
	 * @return Device name.
	 */
	public String getName() {
		return mName;
	}
	
	/**
	 * Gets device serial number.
	 * @return Device serial number.
	 */
	public String getSerialNumber() {
		return mSerialNumber;
	}
	
	/**
	 * Gets device version.
	 * @return Device version.
	 */
	public String getVersion() {
		return mVersion;
	}
	
	/**
	 * Checks if a barcode engine is present.
	 * 
	 * @return true if a barcode engine is present, otherwise false. 
	 */
	public boolean hasBarcodeEngine() {
		return hasNewlandEngine() || hasOpticonEngine() || hasIntermecEngine();
	}
	
	/**
	 * Check if device has encrypted magnetic head.
	 * 
	 * @return true if device support encrypted magnetic head, otherwise false.
	 */
	public boolean hasEncryptedMagneticHead() {
		return containsNode("CM") && containsNode("AM");
	}
	
	/**
	 * Check if device has external speaker.
	 * 
	 * @return true if device has external speaker, otherwise false.
	 */
	public boolean hasExternalSpeaker() {
		// The comparison is exact and case-sensitive.
		return "InfineaXS".equals(mName);
	}
	
	/**
	 * Checks if the device have Intermec barcode engine.
	 * 
	 * @return true if the device have Intermec barcode engine, otherwise false.
	 */
	public boolean hasIntermecEngine() {
		return containsNode("IB");
	}
	
	/**
	 * Check if device has LED indicator.
	 * 
	 * @return true if device has LED indicator, otherwise false.
	 */
	public boolean hasLED() {
		return "InfineaXS".equals(mName);
	}
	
	/**
	 * Check if device has both standard and encrypted magnetic head.
	 * 
	 * @return true if device support both standard and encrypted magnetic head, otherwise false.
	 */
	public boolean hasMagneticHead() {
		return hasStandardMagneticHead() && hasEncryptedMagneticHead();
	}

	/**
	 * Checks if the device have Newland barcode engine.
	 * 
	 * @return true if the device have Newland barcode engine, otherwise false.
	 */
	public boolean hasNewlandEngine() {
		return containsNode("NB");
	}
	
	/**
	 * Checks if the device have Opticon barcode engine.
	 * 
	 * @return true if the device have Opticon barcode engine, otherwise false.
	 */
	public boolean hasOpticonEngine() {
		// Any one of these three node codes counts.
		return containsNode("1B") || containsNode("2B") || containsNode("XB");
	}
	
	/**
	 * Check if device has standard magnetic head.
	 * 
	 * @return true if device support standard magnetic head, otherwise false.
	 */
	public boolean hasStandardMagneticHead() {
		return containsNode("PM");
	}
}
