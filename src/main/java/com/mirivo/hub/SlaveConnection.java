package com.mirivo.hub;

/**
 * Slave connection listener of the hub. Each call runs on its own thread, one at a time.
 */
public interface SlaveConnection {

	void onSlaveConnected(int SlaveID);

	/**
	 * @param overcurrent true when the hub cut the port for drawing too much current.
	 */
	void onSlaveDisconnected(int SlaveID, boolean overcurrent);
}
