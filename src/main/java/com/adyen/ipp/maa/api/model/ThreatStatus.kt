package com.adyen.ipp.maa.api.model

/** Whether a reported threat is still present. */
public enum class ThreatStatus { ACTIVE }
