package com.adyen.ipp.maa

/** A threat severity as the monitoring backend sends it. */
public enum class RemoteThreatSeverity { UNKNOWN, HIDDEN, LOW, NORMAL, IMPORTANT, CRITICAL }
