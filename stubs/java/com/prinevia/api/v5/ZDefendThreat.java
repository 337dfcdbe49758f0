package com.prinevia.api.v5;

/**
 * Stand-in for the threat-defence library's threat record (the library is not served by any
 * registry). The SDK only hands it to its native threat mapper.
 */
public class ZDefendThreat {
}
