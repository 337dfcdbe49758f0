package com.adyen.ipp.core.logging.api

/**
 * A log entry; [LogcatLog] entries go to logcat, [RemoteLog] entries may be forwarded.
 */
interface LogType
