/*
 * Lists the algorithm families an algorithm element may name in XML.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum AlgorithmType {
	RSA, ECDSA, PLAINECDSA
}
