/*
 * Writes a message as an Outlook MSG compound file. readProperties reads the content and stores it
 * through setContent. It then saves a CompoundFileWriter built from the options into a memory
 * stream and returns that stream's buffer.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class OleMessageWriter extends OleDocumentWriterBase {
    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getMicrosoftOutlookMessage();
    }

    final void setOptions(PropertyStorage output) {
    }

    @Override
    public byte[] readProperties(AttachmentEntry converted, AttachmentList attachments, PropertyStorage options) {
        byte[] content = readContent(converted, attachments, options);

        this.setContent(content);

        CompoundFileWriter fileWriter = new CompoundFileWriter(options);
        MemoryStream stream = new MemoryStream();
        try {
            fileWriter.save(stream);

            // The buffer is taken before the finally block disposes the stream.
            return stream.getBuffer();
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }
}
