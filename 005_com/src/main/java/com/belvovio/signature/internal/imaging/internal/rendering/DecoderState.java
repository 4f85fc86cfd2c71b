/*
 * Holds the mutable state shared while a JPEG-style stream is decoded: the bit reader given at
 * construction, the frame and scan headers, image size, offsets, a sample matrix and two
 * integer-keyed dictionaries. Every field other than the reader and the two dictionaries starts at
 * Java's default (null, zero or false) until its setter runs, so callers must set whatever they
 * later read. The class does no work of its own; it only keeps values for the code that passes it
 * around.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegArithmeticParams;
import com.belvovio.signature.internal.imaging.internal.colortransform.ColorTransformOption;
import com.belvovio.signature.internal.jpeg.encoding.EncoderState;
import com.belvovio.signature.internal.imaging.system.collections.Generic.Dictionary;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class DecoderState
{
	/**
	 * Created once and exposed only through getFrames, so entries are added and removed on the
	 * returned dictionary itself rather than by replacing it.
	 */
	private Dictionary<Integer, PdfWriter> frames = new Dictionary<Integer, PdfWriter>();
	private boolean initialized;
	private MemoryStream stream;
	private boolean flagged;
	private FrameHeader header;
	private ColorTransformOption decoder;
	private JpegScanHeader table;
	private JpegArithmeticParams jpegInfo;
	private int width;
	private int height;
	private int[][] matrix;
	/**
	 * Like frames, never replaced; callers fill it in place through getSegments.
	 */
	private Dictionary<Integer, PointCollection> segments = new Dictionary<Integer, PointCollection>();
	private EncoderState encoderState;
	private JpegBitReader reader;
	private int offsetX;
	private int offsetY;

	public Dictionary<Integer, PdfWriter> getFrames()
	{
		return frames;
	}

	public void setInitialized(boolean value)
	{
		initialized = value;
	}

	public MemoryStream getStream()
	{
		return stream;
	}

	public void setStream(MemoryStream value)
	{
		stream = value;
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public void setFlagged(boolean value)
	{
		flagged = value;
	}

	public FrameHeader getHeader()
	{
		return header;
	}

	public void setHeader(FrameHeader value)
	{
		header = value;
	}

	public ColorTransformOption getDecoder()
	{
		return decoder;
	}

	public void setDecoder(ColorTransformOption value)
	{
		decoder = value;
	}

	public JpegScanHeader getTable()
	{
		return table;
	}

	public void setTable(JpegScanHeader value)
	{
		table = value;
	}

	public JpegArithmeticParams getJpegInfo()
	{
		return jpegInfo;
	}

	public void setJpegInfo(JpegArithmeticParams value)
	{
		jpegInfo = value;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	/**
	 * Returns the stored array itself, so writes through it change this state's matrix.
	 */
	public int[][] getMatrix()
	{
		return matrix;
	}

	public void setMatrix(int[][] value)
	{
		matrix = value;
	}

	public Dictionary<Integer, PointCollection> getSegments()
	{
		return segments;
	}

	public void setEncoderState(EncoderState value)
	{
		encoderState = value;
	}

	public JpegBitReader getReader()
	{
		return reader;
	}

	public void setReader(JpegBitReader value)
	{
		reader = value;
	}

	public int getOffsetX()
	{
		return offsetX;
	}

	public void setOffsetX(int value)
	{
		offsetX = value;
	}

	public int getOffsetY()
	{
		return offsetY;
	}

	public void setOffsetY(int value)
	{
		offsetY = value;
	}

	/**
	 * Only the reader is taken here; getReader returns it until setReader swaps it.
	 */
	public DecoderState(JpegBitReader reader)
	{
		this.reader = reader;
	}

}
