/*
 * Writes a multi-valued binary property. After the base 16-byte entry, a stream under the tag key
 * collects one 8-byte length per array. Each array is then copied into its own stream, keyed by
 * the tag and the array's zero-based index.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MultiBinaryPropertyWriter extends PropertyWriter {
    @Override
    public void write(final PropertyStorage propertyStorage, final Stream outputStream, final MessageObjectProperty p,
            final CodepageProperty codepageProperty) {
        super.write(propertyStorage, outputStream, p, codepageProperty);

        MemoryStream memoryStream = new MemoryStream();

        String key = ImapTokens.formatLong(p.getPropertyTag());
        propertyStorage.addStream(key, memoryStream);

        int i = 0;
        for (byte[] b : (ICollection<byte[]>) p.toList()) {
            // Lengths are 8 bytes wide here, so three arrays make a 24-byte length stream. That
            // matches the size the base entry wrote, 8 per value for type 4354.
            memoryStream.write(BitConverter.getBytesInt64(Array.boxing(b).getLongLength()), 0, 8);
            MemoryStream streamForEachValue = new MemoryStream();

            streamForEachValue.write(b, 0, b.length);
            String streamKey = ImapTokens.formatLongPadded(p.getPropertyTag(), i++);
            propertyStorage.addStream(streamKey, streamForEachValue);
        }
    }
}
