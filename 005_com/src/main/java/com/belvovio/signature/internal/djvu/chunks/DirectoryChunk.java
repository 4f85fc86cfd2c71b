/*
 * Directory chunk whose reading is split in two steps. parse, run from the Chunk constructor,
 * reads a flag byte, a 16-bit entry count and one 32-bit offset per entry, then skips the rest of
 * the chunk. getEntries later opens a substream at the saved data position and fills sizes, flags,
 * ids, names and titles into the same entry objects. The parsed flag joins the two steps, and the
 * stream given at construction must still be readable when getEntries is first called.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.fileformats.djvu.datachunks.directory.DirectoryEntry;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;
import com.belvovio.signature.internal.thirdparty.engine.imaging.system.collections.Generic.ObjectList;

public class DirectoryChunk extends Chunk {

	private int refCount;
	private DirectoryEntry[] entries;
	/**
	 * Bytes of chunk data left after the offsets table, handed to readBlock when the entry details
	 * are read.
	 */
	private int dataStart;
	/**
	 * Stream position just after the offsets table, where the substream for the entry details
	 * begins.
	 */
	private long dataOffset;
	private boolean parsed;
	private boolean enabled;

	public DirectoryChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.DIRECTORY;
	}

	public boolean isEnabled() {
		return enabled;
	}

	private void disposeResources(boolean value) {
		if (this.isEnabled() != value) {
			this.enabled = value;
		}
	}

	public int getRefCount() {
		return this.refCount;
	}

	private void setRefCount(int value) {
		if (this.getRefCount() != value) {
			this.refCount = value;
		}
	}

	/**
	 * Returns the directory entries, reading their details on first access.
	 */
	public DirectoryEntry[] getEntries() {
		// parsed is set only at the end of readEntryFields, so a failed read leaves it false and
		// the next call tries again; until then entries hold offsets only.
		if (!this.parsed) {
			DjvuStream stream = this.getStream().createSubStream(this.dataOffset, this.getLength());
			try {
				this.readEntryFields(stream, this.entries.length, this.dataStart);
			} finally {
				if (stream != null) {
					stream.dispose();
				}
			}
		}
		return this.entries;
	}

	@Override
	protected void parse(DjvuStream stream) {
		byte flags = stream.readByte();
		// high bit is a flag, the low seven bits hold the count
		this.disposeResources(((flags & 0xff) >> 7) == 1);

		this.setRefCount(flags & 0x7f);
		this.readEntries(stream, stream.readUInt16());

	}

	/**
	 * Reads the entry offsets and skips the remaining entry data for later reading.
	 */
	private void readEntries(DjvuStream stream, int count) {
		ObjectList items = new ObjectList();
		for (int i = 0; i < count; i++) {
			int offs = stream.readInt32();
			items.addItem(new DirectoryEntry(offs));
		}

		this.dataOffset = stream.getPosition();
		this.parsed = false;
		// The offset lies four bytes before the id, and id plus length take eight bytes, so
		// position minus offset minus 12 is the data read so far; with length 100 and three
		// entries, 1 flag byte, 2 count bytes and 12 offset bytes make 15, so dataStart is 85.
		this.dataStart = (int) (this.getLength() - (stream.getPosition() - this.getOffset() - 12L));
		// Skipping those bytes leaves the stream at the next chunk without decoding any entry
		// details.
		stream.setPosition(stream.getPosition() + this.dataStart);

		this.entries = (DirectoryEntry[]) items.toArray(new DirectoryEntry[0]);
	}

	/**
	 * Reads sizes, flags, ids, names and titles of the entries, each as one block.
	 */
	private void readEntryFields(DjvuStream stream, int count, int offset) {
		DjvuStream s = stream.readBlock(offset);
		int position = 0;

		// Fields are stored column by column, first all sizes, then all flags, then the strings,
		// so each loop must finish before the next one starts.
		for (position = 0; position < count; position++) {
			this.entries[position].setSize(s.readUInt24());
		}

		for (position = 0; position < count; position++) {
			this.entries[position].setFlags(s.readByte());
		}

		for (position = 0; position < count; position++) {
			this.entries[position].setId(s.readNullTerminatedString());
			// A name or title string is consumed only when the entry reports having one; a wrong
			// answer here shifts every later string.
			if (this.entries[position].hasName()) {
				this.entries[position].setName(s.readNullTerminatedString());
			}

			if (this.entries[position].hasTitle()) {
				this.entries[position].setTitle(s.readNullTerminatedString());
			}
		}

		this.parsed = true;
	}
}
