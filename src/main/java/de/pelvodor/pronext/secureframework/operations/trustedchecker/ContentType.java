/*
 * Names four document kinds as plain enum constants: TIFF, PDF, TEXT and XML.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

public enum ContentType {
TIFF, PDF, TEXT, XML
}
