/*
 * Adds an empty bookmark at each handled position in the bookmark table. The reader and data
 * arguments are ignored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class IndexListener2 implements ByteRangeWriter {
    private BookmarkTable target;

    public IndexListener2(final BookmarkTable table) {
        this.target = table;
    }

    @Override
    public final void handle(final BinaryReader in, final int pos, final int data) {
        this.target.addEmptyBookmark(pos);
    }
}
