/*
 * Two places an offset can be carried: DATA or P1P2.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum OffsetLocation {

	DATA, P1P2
}
