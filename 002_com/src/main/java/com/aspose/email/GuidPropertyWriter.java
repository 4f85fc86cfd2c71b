/*
 * Writes a GUID property. The base entry records a fixed size of 16, and the GUID's byte-array
 * form is then stored as a stream keyed by the formatted property tag.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class GuidPropertyWriter extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        super.write(propertyStorage, outputStream, p, codepageProperty);
        MemoryStream memoryStream = new MemoryStream(p.getGuidValue().toByteArray());
        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);
    }
}
