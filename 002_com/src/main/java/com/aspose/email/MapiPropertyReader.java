/*
 * Declares a reader that produces MAPI property bytes for an attachment entry and reports its
 * format and name.
 */
package com.aspose.email;

interface MapiPropertyReader {
	byte[] readProperties(AttachmentEntry entry, AttachmentList list, PropertyStorage mapiProperties);

	OleDocumentFormat getFormat();

	String getName();
}
