/*
 * Hyperlink record with an id, a URI, a tag and a download URI, built from values or read from a
 * binary stream; toString gives all four as one labelled line.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.StringHelper;

final class HyperlinkData {
    int id;
    String uri = "";
    String tag = "";
    String downloadUri = "";

    HyperlinkData(int id, String uri, String tag) {
        this.id = id;
        this.uri = uri;
        this.tag = tag;
    }

    HyperlinkData(BinaryReader reader) throws Exception {
        // The leading 16-bit value is read and discarded; the id is masked to an unsigned value
        // from 0 to 65535.
        reader.readInt16();

        this.id = reader.readInt16() & 0xffff;

        this.uri = ShapeUtils.readString(reader);
        this.tag = ShapeUtils.readString(reader);
        this.downloadUri = ShapeUtils.readString(reader);
    }

    @Override
    public final String toString() {
        return StringHelper.format("Id:{0}, Uri:{1}, Tag:{2}, DownloadUri:{3}", id, uri, tag, downloadUri);
    }
}
