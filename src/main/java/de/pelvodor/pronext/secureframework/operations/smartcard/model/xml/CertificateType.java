/*
 * Three certificate categories: EE, CA and ROOT.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum CertificateType {
	EE, CA, ROOT
}
