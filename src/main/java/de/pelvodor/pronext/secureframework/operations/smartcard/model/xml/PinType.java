/*
 * Distinguishes a PIN from a PUK in the XML card model.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum PinType {

	PIN, PUK
}
