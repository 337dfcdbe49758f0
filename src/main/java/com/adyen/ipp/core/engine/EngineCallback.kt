package com.adyen.ipp.core.engine

/**
 * A callback that a payment engine raises during a transaction (the card-reader engine's
 * MirivoCallback); mappers turn it into the callback the backend takes.
 */
interface EngineCallback
