/*
 * Decodes one record's payload. The bytes from the record's style value to the end of data go
 * through LzDecoder, and the output is read as ASCII and parsed by KeyValueParser. Its value, its
 * pairs and the record's version fill a ValueGroup.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.encoding.EncodingProvider;

class ContentDecoder {
    private LzDecoder reader;
    private byte[] buffer;
    private KeyValueParser decoder;

    ValueGroup decode(NameRecord record, byte[] data) {
        buffer = BinaryReadUtils.copyBytes(data, record.getStyle(), data.length - record.getStyle());
        reader = new LzDecoder(buffer);
        reader.decode();
        ValueGroup valueGroup = new ValueGroup();
        decoder = new KeyValueParser(EncodingProvider.getAscii().getString(reader.toByteArray()));
        decoder.parse();
        valueGroup.setValue(decoder.getValue());
        valueGroup.setItems(new NameValuePairList(decoder.getEntries()));
        valueGroup.setName(record.getVersion());
        return valueGroup;
    }
}
