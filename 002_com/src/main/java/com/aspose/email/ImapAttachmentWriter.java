/*
 * Declares one method that writes an attachment to a stream using a property list.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface ImapAttachmentWriter {
	void writeAttachment(Stream stream, PropertyList list);
}
