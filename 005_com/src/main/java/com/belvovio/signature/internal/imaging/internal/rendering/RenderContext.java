/*
 * Holds mutable context for walking through a frame's scans: a position, counts, the frame header,
 * page options, palette and colour tables, a reader, and the ordered list of scan headers. The
 * public segmentIndex picks the current scan header from that list.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.c.a.i.internal.tiffpages.TiffPageOptions;
import com.belvovio.signature.internal.imaging.system.collections.Generic.ByteDictionary;
import com.belvovio.signature.internal.imaging.system.collections.Generic.ObjectList;

public class RenderContext
{
	/**
	 * Starts at 0 and is public, so callers advance it directly; getCurrentSegment reads segments
	 * at this index with no range check of its own.
	 */
	public int segmentIndex = 0;
	private int position;
	private ByteDictionary<Byte, PdfWriter> palette;
	private int count;
	private FrameHeader header;
	private TiffPageOptions pageOptions;
	private int rowIndex;
	private ByteDictionary<Byte, PointCollection> colorTable;
	private Copyable reader;
	private int limit;
	/**
	 * Starts empty, so getCurrentSegment has nothing to return until headers are added or a list
	 * is set.
	 */
	private ObjectList<JpegScanHeader> segments = new ObjectList<JpegScanHeader>();
	private int rowCount;

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int value)
	{
		position = value;
	}

	public JpegScanHeader getCurrentSegment()
	{
		return segments.get_Item(segmentIndex);
	}

	public ByteDictionary<Byte, PdfWriter> getPalette()
	{
		return palette;
	}

	public void setPalette(ByteDictionary<Byte, PdfWriter> value)
	{
		palette = value;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int value)
	{
		count = value;
	}

	public FrameHeader getHeader()
	{
		return header;
	}

	public void setHeader(FrameHeader value)
	{
		header = value;
	}

	public TiffPageOptions getPageOptions()
	{
		return pageOptions;
	}

	public void setPageOptions(TiffPageOptions value)
	{
		pageOptions = value;
	}

	public void setRowIndex(int value)
	{
		rowIndex = value;
	}

	public ByteDictionary<Byte, PointCollection> getColorTable()
	{
		return colorTable;
	}

	public void setColorTable(ByteDictionary<Byte, PointCollection> value)
	{
		colorTable = value;
	}

	public Copyable getReader()
	{
		return reader;
	}

	public void setReader(Copyable value)
	{
		reader = value;
	}

	public int getLimit()
	{
		return limit;
	}

	public ObjectList<JpegScanHeader> getSegments()
	{
		return segments;
	}

	/**
	 * Replacing the list leaves segmentIndex as it was, so the current segment then comes from the
	 * new list at the old index.
	 */
	public void setSegments(ObjectList<JpegScanHeader> value)
	{
		segments = value;
	}

	public int getRowCount()
	{
		return rowCount;
	}

	public void setRowCount(int value)
	{
		rowCount = value;
	}

}
