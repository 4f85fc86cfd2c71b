/*
 * Holds the metadata of one MIME part, such as content type, disposition, name, description,
 * transfer encoding, charset, size and offsets. It also maps the transfer-encoding name to a small
 * integer code.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringExtensions;
import com.aspose.email.internal.runtime.LookupTable;

class MimePart {
    private ContentType contentType;
    private ContentDisposition disposition;
    private String name;
    private String description;
    private String encoding;
    private String charset;
    private long size;
    private int headerOffset;
    private int bodyOffset;

    final ContentType getContentType() {
        return contentType;
    }

    final void setContentType(ContentType value) {
        contentType = value;
    }

    final ContentDisposition getDisposition() {
        return disposition;
    }

    final void setDisposition(ContentDisposition value) {
        disposition = value;
    }

    final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    final String getDescription() {
        return description;
    }

    final void setDescription(String value) {
        description = value;
    }

    final void setCharset(String value) {
        charset = value;
    }

    final String getEncoding() {
        return encoding;
    }

    final void setEncoding(String value) {
        encoding = value;
    }

    final long getSize() {
        return size;
    }

    final void setSize(long value) {
        size = value;
    }

    final void setHeaderOffset(int value) {
        headerOffset = value;
    }

    final void setBodyOffset(int value) {
        bodyOffset = value;
    }

    /**
     * Null or empty encoding gives 3. Otherwise the normalized name is looked up in encodingMap,
     * and position 0 gives 1, position 1 gives 0, position 2 gives 2, while position 3 or any
     * unlisted name falls to the default of 3.
     */
    final int getTransferEncodingType() {
        if (StringExtensions.isNullOrEmpty(encoding)) {
            return 3;
        }
        switch (encodingMap.indexOf(StringExtensions.normalize(encoding))) {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * The order of these entries fixes the codes returned above, so inserting or reordering
     * entries changes the result for existing encodings.
     */
    private static final LookupTable encodingMap = new LookupTable(StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
