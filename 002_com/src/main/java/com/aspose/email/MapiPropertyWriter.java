/*
 * Declares a writer that stores attachment properties into a MAPI container and reports a length.
 */
package com.aspose.email;

interface MapiPropertyWriter {

	void writeProperties(MapiPropertyContainer container, AttachmentEntry entry, PropertyStorage storage);

	long getLength2();
}
