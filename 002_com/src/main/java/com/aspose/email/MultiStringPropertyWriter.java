/*
 * Writes a multi-valued string property encoded with the codepage property's codec. After the base
 * entry, a stream under the tag key gets one 4-byte length per value. Each encoded value goes to a
 * separate stream keyed by the tag and the value's zero-based index.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MultiStringPropertyWriter extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        super.write(propertyStorage, outputStream, p, codepageProperty);

        MemoryStream memoryStream = new MemoryStream();

        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);

        int i = 0;
        for (Object value : p.toList()) {
            // Because the bytes come from the codepage codec, each length counts bytes in that
            // encoding, not characters.
            byte[] b = codepageProperty.getCodec()
                    .getBytes(StringHelper.concat(new String[] { (String) value, "" }));
            memoryStream.write(BitConverter.getBytesInt32(b.length), 0, 4);
            MemoryStream streamForEachValue = new MemoryStream();

            streamForEachValue.write(b, 0, b.length);

            String streamKey = ImapTokens.formatLongPadded(p.getPropertyTag(), i++);
            propertyStorage.addStream(streamKey, streamForEachValue);
        }
    }
}
