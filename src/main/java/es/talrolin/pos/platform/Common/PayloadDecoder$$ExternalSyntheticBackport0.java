/*
 * Declares an empty final class with no members of its own.
 */
package es.talrolin.pos.platform.Common;

public final class PayloadDecoder$$ExternalSyntheticBackport0 {
}
