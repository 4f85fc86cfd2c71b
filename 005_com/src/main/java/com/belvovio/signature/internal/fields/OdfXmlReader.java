/*
 * Exposes the shared XML reader over a page source as a package-local type.
 */
package com.belvovio.signature.internal.fields;

final class OdfXmlReader extends com.belvovio.signature.internal.pdf.XmlReader {

	OdfXmlReader(com.belvovio.signature.internal.pdf.PageSource
		input) throws Exception {
		super(input);
	}
}
