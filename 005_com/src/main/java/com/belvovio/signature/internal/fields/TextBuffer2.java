/*
 * Holds one slot's text together with tables of positioned entries, which BufferList fills while
 * this slot is current and later shifts and merges. Entries are keyed on the content length at the
 * time they are added, and depth counts nested groups.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;

class TextBuffer2 {
	
    private int index;
    private FontEntryList wordStarts = new FontEntryList();
    private StyleEntryList offsets = new StyleEntryList();
    private PlcfBase positions = new PlcfBase(2);
    private BookmarkTable2 textStore = new BookmarkTable2();
    private BookmarkTable lineStore = new BookmarkTable();
    private SmartTagTable pathStore = new SmartTagTable();
    private FileNameTable imageStore = new FileNameTable();
    private StringBuilder content = new StringBuilder();
    /**
     * Not clamped, so an exitGroup without a matching enterGroup makes it negative.
     */
    private int depth;

    TextBuffer2(int slot) {
        this.index = slot;
    }

    final void enterGroup() {
        depth++;
    }

    final void exitGroup() {
    	depth--;
	}

	/**
	 * Adds the buffer's own content length to the font entries and the given offset to the
	 * positions; BufferList passes the combined length of all buffers.
	 */
	final void markSegment(int textOffset) {
        this.wordStarts.add(this.content.length());
        this.positions.add(textOffset);
    }

	/**
	 * Returns the number of characters, half the bytes written; 'A' (0x0041) is written as 0x41
	 * and then 0x00.
	 */
	final int writeContent(BinaryWriter bk) throws Exception {
    	char c;
        // Each character is written low byte first.
        for (int i1 = 0; i1 < this.content.length(); i1++)
        {
            c = content.charAt(i1);
            bk.writeByte((byte)c);
            bk.writeByte((byte)(c >> 8));
        }
        return this.content.length();
    }

	final int getSlot() {
		return this.index;
	}

	final FontEntryList getWordStarts() {
		return this.wordStarts;
	}

	final StyleEntryList getOffsets() {
		return this.offsets;
	}

	final PlcfBase getPositions() {
		return this.positions;
	}

	final BookmarkTable2 getTextStore() {
		return this.textStore;
	}

	final BookmarkTable getLineStore() {
		return this.lineStore;
	}

	final SmartTagTable getPathStore() {
		return this.pathStore;
	}

	final FileNameTable getImageStore() {
		return this.imageStore;
	}

	final StringBuilder getContent() {
		return this.content;
	}

	final int getLength() {
		return this.content.length();
	}

	final int getDepth() {
		return this.depth;
	}
}
