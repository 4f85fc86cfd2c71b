/*
 * Collects text into seven per-slot buffers and later joins them into one layout. A stack picks
 * the current buffer: callers push a slot, append text and record entries at that buffer's current
 * character length, then pop. layout() adds end markers, turns style and font positions into byte
 * offsets counted from 2048, and copies each buffer's text, line, path and image tables into the
 * list-level tables, moved by the length of the buffers before it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ObjectStack;

import java.util.ArrayList;

final class BufferList extends ArrayList {
	
    /**
     * The top of this stack is the buffer that every append and add method writes to, so
     * pushBuffer must be called before any of them.
     */
    private ObjectStack<TextBuffer2> bufferStack = new ObjectStack<TextBuffer2>();
    private BookmarkTable2 textStore = new BookmarkTable2();
    private BookmarkTable lineStore = new BookmarkTable();
    private SmartTagTable pathStore = new SmartTagTable();
    private FileNameTable imageStore = new FileNameTable();

    /**
     * Slots 0 to 6 are created in order, so each buffer's list index equals its slot number and
     * getBuffer(slot) finds it.
     */
    BufferList() {
        for (int i = 0; i <= 6; i++) {
			Adapters.addItem(this, new TextBuffer2(i));
		}
    }

    /**
     * Pushes nest, so a later popBuffer makes the previously pushed slot current again.
     */
    final void pushBuffer(int slot) {
    	bufferStack.push(getBuffer(slot));
    }

    final void popBuffer() {
    	bufferStack.pop();
    }

	/**
	 * Every offset computed here comes from the buffers' lengths at this moment, so it runs once
	 * all text has been appended.
	 */
	final void layout(int spacing) {
		// Each buffer gets this same total, the combined length of all seven buffers, as its end
		// marker.
		int textLength = getTotalLength();
		for (TextBuffer2 textBuffer : (Iterable<TextBuffer2>)this) {
			TextBuffer2 current = textBuffer;
			current.markSegment(textLength);
		}
		// Offsets grow by two bytes per character, so if buffer 0 holds 10 characters, buffer 1's
		// entries are shifted by 2048 + 20 = 2068.
		int dataOffset = 2048;
		for (TextBuffer2 current : (Iterable<TextBuffer2>)this) {
			TextBuffer2 textBuffer = current;
			current.getWordStarts().shiftPositions(dataOffset);
			current.getOffsets().shiftPositions(dataOffset);
			// Two bytes per character.
			dataOffset += current.getContent().length() << 1;
		}
		// These tables are moved by character count, not bytes: if buffer 0 holds 10 characters,
		// buffer 1's entries start at 10.
		int textOffset = 0;
		for (TextBuffer2 textBuffer2 : (Iterable<TextBuffer2>)this) {
			textStore.appendWithOffset(textBuffer2.getTextStore(), textOffset);
			textOffset += textBuffer2.getContent().length();
		}
		int lineIndex = 0;
		int lineOffset = 0;
		for (TextBuffer2 bufferPart : (Iterable<TextBuffer2>)this) {
			// merge returns the running line offset, which is passed to the next buffer's merge,
			// so buffers are merged one after another in slot order.
			lineOffset = lineStore.merge(bufferPart.getLineStore(), lineIndex, lineOffset);
			lineIndex += bufferPart.getContent().length();
		}
		int pathOffset = 0;
		for (TextBuffer2 textBuffer2 : (Iterable<TextBuffer2>)this) {
			pathStore.appendFrom(textBuffer2.getPathStore(), pathOffset);
			pathOffset += textBuffer2.getContent().length();
		}
		// Overlaps are computed only after all seven path tables are appended, over the combined
		// length.
		pathStore.computeOverlaps(this.getTotalLength());
		int imageOffset = 0;
		for (TextBuffer2 textBuffer2 : (Iterable<TextBuffer2>)this) {
			imageStore.appendFrom(textBuffer2.getImageStore(), imageOffset);
			imageOffset += textBuffer2.getContent().length();
		}
		imageStore.computeOverlaps(this.getTotalLength());
	}

	final void append(String part) {
		Adapters.append(currentBuffer().getContent(), part);
	}

	final void addStyle(int start, int length, EmbeddedDataBlock offset) {
		currentBuffer().getOffsets().addRange(start, length, offset);
	}

	/**
	 * Each add method below keys its entry on the current buffer's length, the position right
	 * after the text appended so far; layout later moves that position into list-wide offsets.
	 */
	final void addAttribute(FieldFlags layout) {
		PlcfBase positions = currentBuffer().getPositions();
		BufferList that = this;
		positions.addEntry(currentBuffer().getLength(), layout);
	}

	final void addTextWithOffset(String segment, int offset) {
		BookmarkTable2 itemStore = currentBuffer().getTextStore();
		BufferList that = this;
		itemStore.addStart(currentBuffer().getLength(), segment, offset);
	}

	final void addText(String segment) {
		BookmarkTable2 itemStore = currentBuffer().getTextStore();
		BufferList that = this;
		itemStore.addEnd(currentBuffer().getLength(), segment);
	}

	final void addPolyline(ProtectedRange cmt) {
		BookmarkTable itemStore = currentBuffer().getLineStore();
		BufferList that = this;
		itemStore.addComment(currentBuffer().getLength(), cmt);
	}

	final void addPolygon(IdentifiedNode elemLineBegin) {
		BookmarkTable itemStore = currentBuffer().getLineStore();
		BufferList that = this;
		itemStore.addBookmark(currentBuffer().getLength(), elemLineBegin);
	}

	final void addPath(CustomXmlElement bbl) {
		SmartTagTable itemStore = currentBuffer().getPathStore();
		BufferList that = this;
		itemStore.addSmartTag(currentBuffer().getLength(), bbl);
	}

	final void addPathRelative(CustomXmlElement bbl) {
		SmartTagTable itemStore = currentBuffer().getPathStore();
		BufferList that = this;
		itemStore.setSmartTagRange(currentBuffer().getLength(), bbl);
	}

	final void addImage(FileNameNode2 str) {
		FileNameTable imageStore = currentBuffer().getImageStore();
		BufferList that = this;
		imageStore.add(currentBuffer().getLength(), str);
	}

	final void addFont(PropertyRecord fontPath) {
		FontEntryList entryStore = currentBuffer().getWordStarts();
		BufferList that = this;
		entryStore.addEntry(currentBuffer().getLength(), fontPath);
	}

	/**
	 * Group depth is kept per buffer, so matching enter and exit calls have to happen while the
	 * same slot is on top.
	 */
	final void enterGroup() {
		currentBuffer().enterGroup();
	}

	final void exitGroup() {
		currentBuffer().exitGroup();
	}

	final int getCurrentLength() {
		return currentBuffer().getLength();
	}

	final int getTotalLength() {
		int totalLength = 0;
		for (TextBuffer2 textBuffer : (Iterable<TextBuffer2>)this) {
			totalLength += textBuffer.getContent().length();
		}
		return totalLength;
	}

	final TextBuffer2 getBuffer(int index) {
		return (TextBuffer2)Adapters.safeCast((Object)super.get(index), TextBuffer2.class);
	}

	final int getSlot() {
		return this.currentBuffer().getSlot();
	}

	final int getDepth() {
		return this.currentBuffer().getDepth();
	}

	final BookmarkTable2 getTextStore() {
		return textStore;
	}

	final BookmarkTable getLineStore() {
		return lineStore;
	}

	final SmartTagTable getPathStore() {
		return pathStore;
	}

	final FileNameTable getImageStore() {
		return imageStore;
	}

	private TextBuffer2 currentBuffer() {
		return (TextBuffer2)Adapters.safeCast(this.bufferStack.peek(),
				TextBuffer2.class);
	}
}
