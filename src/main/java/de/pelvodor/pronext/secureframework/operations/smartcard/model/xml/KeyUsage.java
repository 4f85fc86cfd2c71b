/*
 * Lists the three purposes a key can serve: decrypt, sign, authenticate.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum KeyUsage {

	DECRYPT, SIGN, AUTHENTICATE
}
