/*
 * Lists the modes an algorithm element may name in XML.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum AlgorithmMode {
	TEXTBOOK, PSS, OAEP, PKCS1
}
