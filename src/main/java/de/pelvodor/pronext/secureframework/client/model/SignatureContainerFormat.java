/*
 * The three output formats a signature container can take.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum SignatureContainerFormat {
	PDF,
	PKCS7_EMBEDDED,
	PKCS7_DETACHED
}
