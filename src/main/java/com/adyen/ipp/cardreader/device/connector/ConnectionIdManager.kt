/*
 * Supplies an integer id for a connection on each call to next().
 */
package com.adyen.ipp.cardreader.device.connector

interface ConnectionIdManager {
    fun next(): Int
}
