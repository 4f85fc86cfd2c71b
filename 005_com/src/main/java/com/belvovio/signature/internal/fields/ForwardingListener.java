/*
 * Forwards each byte-range callback to the bookmark table's readComment with the reader and
 * position. The data argument is ignored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class ForwardingListener implements ByteRangeWriter {
    private BookmarkTable target;

    public ForwardingListener(final BookmarkTable table) {
        this.target = table;
    }

    @Override
    public final void handle(final BinaryReader in, final int pos, final int data) throws Exception {
        this.target.readComment(in, pos);
    }
}
