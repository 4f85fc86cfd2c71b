/*
 * Enumerates the five document format values a model object can name.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum MimeType {
	PDF,
	PDF_A,
	TIFF,
	XML,
	TEXT
}
