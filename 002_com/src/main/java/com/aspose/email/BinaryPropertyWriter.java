/*
 * Writes a binary property. The base entry's size field holds the array length, and the raw bytes
 * are then stored unchanged as a stream keyed by the formatted property tag.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BinaryPropertyWriter extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        super.write(propertyStorage, outputStream, p, codepageProperty);

        MemoryStream memoryStream = new MemoryStream(p.getBytes());
        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);
    }
}
