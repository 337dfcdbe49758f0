package com.adyen.ipp.cardreader.domain

/**
 * One configuration property that the reader is missing and that a configuration update writes.
 */
internal class MirivoProperty
