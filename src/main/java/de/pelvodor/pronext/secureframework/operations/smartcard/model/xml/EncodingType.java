/*
 * Three encoding choices for a value: BCD, ASCII or BINARY.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum EncodingType {
    BCD, ASCII, BINARY
}
