/*
 * Two choices, BYTE or BIT, for the binary form of a value.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum BinaryForm {
    BYTE,
    BIT
}
