/*
 * Holds the state for one JPEG image as a set of mutable properties: the frame header, a
 * byte-keyed map of HuffmanTable, a byte-keyed map of QuantTable2, a JpegBitWriter, an offset,
 * flags and an ordered list of ScanComponents. The public index field picks which entry getSegment
 * returns, so callers step through scans by changing index. Every setter stores the reference it
 * is given as is, without validation.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;

/**
 * image info
 * 
 */
public class ImageInfo {
	/**
	 * Position in the segments list that getSegment reads; it starts at 0, and callers must keep
	 * it below the list size before calling getSegment.
	 */
	public int index = 0;

	/**
	 * Starts with an empty segment list, so entries must be added, or a list set through
	 * setSegments, before getSegment is called.
	 */
	public ImageInfo() {
		this.segments = new GenericList<ScanComponents>();
	}

	private int _count;

	public int getCount() {
		return _count;
	}

	public void setCount(int value) {
		_count = value;
	}

	public ScanComponents getSegment() {
		return this.segments.get_Item(this.index);
	}

	private Dictionary2<Byte, HuffmanTable> _lumaTable;

	public Dictionary2<Byte, HuffmanTable> getLumaTable() {
		return _lumaTable;
	}

	public void setLumaTable(Dictionary2<Byte, HuffmanTable> value) {
		_lumaTable = value;
	}

	private int _offset;

	public int getOffset() {
		return _offset;
	}

	public void setOffset(int value) {
		_offset = value;
	}

	private FrameHeader _header;

	public FrameHeader getHeader() {
		return _header;
	}

	public void setHeader(FrameHeader value) {
		_header = value;
	}

	/**
	 * The profile.
	 */
	private PngEncoderOptions profile;

	/**
	 * Sets the profile.
	 * 
	 * @param value
	 *            The new profile.
	 */
	public void setProfile(PngEncoderOptions value) {
		this.profile = value;
	}

	private int quality;

	/**
	 * Sets the quality.
	 * 
	 * @param value
	 *            The new quality.
	 */
	public void setQuality(int value) {
		this.quality = value;
	}

	private Dictionary2<Byte, QuantTable2> _chromaTable;

	public Dictionary2<Byte, QuantTable2> getChromaTable() {
		return _chromaTable;
	}

	public void setChromaTable(Dictionary2<Byte, QuantTable2> value) {
		_chromaTable = value;
	}

	private JpegBitWriter _scanInfo;

	public JpegBitWriter getScanInfo() {
		return _scanInfo;
	}

	public void setScanInfo(JpegBitWriter value) {
		_scanInfo = value;
	}

	/**
	 * The restart interval.
	 */
	private int restartInterval;

	/**
	 * Gets the restart interval.
	 * 
	 * @return The restart interval.
	 */
	public int getRestartInterval() {
		return this.restartInterval;
	}

	/**
	 * The segments
	 */
	private GenericList<ScanComponents> segments;

	public GenericList<ScanComponents> getSegments() {
		return segments;
	}

	/**
	 * Replaces the whole list without resetting index, so index must still be a valid position in
	 * the new list.
	 */
	public void setSegments(GenericList<ScanComponents> value) {
		segments = value;
	}

	/**
	 * The flags.
	 */
	private int flags;

	public int getFlags() {
		return flags;
	}

	public void setFlags(int value) {
		flags = value;
	}

}
