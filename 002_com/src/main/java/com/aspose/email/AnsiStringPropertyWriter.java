/*
 * Writes a string property. The base write checks the arguments and emits the 16-byte entry. The
 * text is then encoded with the Unicode encoding and stored as a stream keyed by the formatted
 * property tag.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class AnsiStringPropertyWriter extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        super.write(propertyStorage, outputStream, p, codepageProperty);
        MemoryStream memoryStream = new MemoryStream(
                TextEncoding.getUnicode().getBytes(p.toStringRepresentation()));

        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);
    }
}
