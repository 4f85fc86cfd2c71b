/*
 * Extracts the payload of one named stream from a compound storage, falling back to the base
 * reader when no entry name matches.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.io.Stream;

class UnknownOleReader extends OleObjectReader {


    @Override
    public byte[] readProperties(AttachmentEntry directoryEntry, AttachmentList entryList, PropertyStorage root) {
        for (AttachmentEntry entry : entryList) {
            // Names are compared with mode 5, and the first matching entry is the only one read.
            if (StringHelper.compare(entry.getName(), "", (short) 5) == 0) {
                {
                    byte[] buffer = new byte[8];

                    Stream stream = root.getStream(entry.getName());
                    // From the start, skips a 6-byte header, two zero-terminated strings, 8 bytes,
                    // a third zero-terminated string and 4 bytes, in that order, to reach the
                    // payload.
                    stream.seek(0, 0);
                    stream.read(buffer, 0, 6);
                    // skip two zero-terminated strings
                    while (stream.readByte() != 0) {
                    }
                    while (stream.readByte() != 0) {
                    }
                    stream.read(buffer, 0, 8);
                    while (stream.readByte() != 0) {
                    }
                    stream.read(buffer, 0, 4);
                    // The rest of the stream from the current position is returned; for example,
                    // length 100 and position 40 give a 60-byte array.
                    buffer = new byte[(int) (stream.getLength() - stream.getPosition())];
                    stream.read(buffer, 0, buffer.length);

                    return buffer;
                }
            }
        }

        return super.readProperties(directoryEntry, entryList, root);
    }

    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getUnknown();
    }
}
