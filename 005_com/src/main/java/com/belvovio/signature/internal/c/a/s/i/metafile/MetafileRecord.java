/*
 * Holds the header values common to all metafile records: type code, flags word, total size, data
 * size and position offset, plus the image cache the record was built with. Subclasses call the
 * copy constructor to turn a generic header into a specific record. They call equalsFields to
 * compare the header before comparing their own fields. The flags word is exposed as bytes and as
 * single bits for subclasses that give bits a meaning.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.core.render.shared.imaging.imagecache.ImageCache;
import com.belvovio.signature.internal.core.lib.shared.imaging.types.RecordType;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class MetafileRecord extends CloneableObject {
	private ImageCache stream;
	private short type;
	private short flags;
	private int size;
	private int dataSize;
	private long offset;

	public MetafileRecord() {
	}

	public MetafileRecord(ImageCache stream) {
		this.stream = stream;
	}

	/**
	 * Copies every header value, including the offset, and shares the same stream reference. Flags
	 * go straight into the field, so subclass setFlags overrides are not run.
	 */
	public MetafileRecord(MetafileRecord source) {
		this(source.getStream());
		setType(source.getType());
		this.flags = source.getFlags();
		this.size = source.getSize();
		this.dataSize = source.getDataSize();
		this.offset = source.offset;
	}

	public final ImageCache getStream() {
		return this.stream;
	}

	public final short getType() {
		return this.type;
	}

	public final void setType(short value) {
		this.type = value;
	}

	public short getFlags() {
		return this.flags;
	}

	public void setFlags(short value) {
		this.flags = value;
	}

	public int getSize() {
		return this.size;
	}

	public void setSize(int value) {
		this.size = value;
	}

	public int getDataSize() {
		return this.dataSize;
	}

	public void setDataSize(int value) {
		this.dataSize = value;
	}

	public final void setOffset(long value) {
		this.offset = value;
	}

	public final byte getFlagsLowByte() {
		return (byte) (this.flags & 255);
	}

	public final byte getFlagsHighByte() {
		// Masks bits 8 to 15 after widening to int. For example, flags 4660 give high byte 18 and
		// low byte 52, while flags -32768 give high byte -128.
		return (byte) ((65280 & this.flags) >> 8);
	}

	// Tests whether the given bit of the flags word is set
	public final boolean hasFlag(int bitNumber) {
		boolean isSet = false;
		// For bit 14 the mask is 16384. Java shifts by bitNumber modulo 32.
		int mask = 1 << bitNumber;
		if (((this.flags & mask) == mask)) {
			isSet = true;
		}
		return isSet;
	}

	public final byte getFlagsByte() {
		// Returns the same low byte as getFlagsLowByte.
		return (byte) (this.flags & 255);
	}

	@Override
	public String toString() {
		return StringUtils.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}, Offset: {4}",
				EnumUtils.formatEnum(RecordType.class, getType()), Short.valueOf(this.flags), Integer.valueOf(this.size),
				Integer.valueOf(this.dataSize), Long.valueOf(this.offset));
	}

	protected final boolean equalsFields(MetafileRecord rec) {
		// Offset and stream are left out, so records at different positions with equal headers
		// compare equal.
		return this.type == rec.type && this.flags == rec.flags && this.size == rec.size && this.dataSize == rec.dataSize;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsFields((MetafileRecord) obj);
	}

	@Override
	public int hashCode() {
		return (((((this.type * 397) ^ ShortHexFormatter.hash(this.flags)) * 397) ^ this.size) * 397)
				^ this.dataSize;
	}
}
