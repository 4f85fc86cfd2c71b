/*
 * Turns top-dict operator keys into updates on a shared GraphicsParams object. executeOperator
 * looks the key up in TOP_DICT_KEYS and calls the one read method at that position. That method
 * pulls its operands from getImageContext(), converts them, and writes them into fontDict. When
 * embedCharStrings is set, six readers also write to this parser's MemoryStream: readCharset,
 * readEncoding, readCharStrings, readPrivate, readFdArray and readFdSelect. Each re-encodes its
 * value plus an offset taken from the GlyphMetrics2 given to setLocalSubrs, appends operator
 * bytes, and flags the parser enabled.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;

public class CffTopDictParser
	extends OperatorParser
	implements IFontOutput
{
	/**
	 * A name's position in this table is its case number in executeOperator, so inserting or
	 * reordering names shifts the dispatch for every later key; the 34 entries cover indices 0
	 * through 33.
	 */
	private static final NameTable TOP_DICT_KEYS = new NameTable("version", "Notice", "FullName", "FamilyName", "Weight", "FontBBox", "UniqueID", "XUID", "charset", "Encoding", "CharStrings", "Private", "Copyright", "isFixedPitch", "ItalicAngle", "UnderlinePosition", "UnderlineThickness", "PaintType", "CharstringType", "FontMatrix", "StrokeWidth", "SyntheticBase", "PostScript", "BaseFontName", "BaseFontBlend", "ROS", "CIDFontVersion", "CIDFontRevision", "CIDFontType", "CIDCount", "UIDBase", "FDArray", "FDSelect", "FontName");

	/**
	 * fontDict is changed in place by every reader, so the caller reads parsed values back from
	 * the object it passed in; embedCharStrings decides whether the embedding readers also emit
	 * bytes.
	 */
	public CffTopDictParser(ContextProvider contextProvider, GraphicsParams fontDict, boolean embedCharStrings)
	{
		super(contextProvider);
		this.fontDict = fontDict;

		// Each parser owns its own output stream, returned by getOutput, so embedded bytes from
		// separate parsers never mix.
		stream = new MemoryStream();

		operandStack = new GenericList<Integer>();
		this.embedCharStrings = embedCharStrings;
		init();
	}

	private void init()
	{
	}

	private MemoryStream stream;
	private GenericList<Integer> operandStack;
	/**
	 * Within this class it is set true only after an embedding reader has written bytes; isEnabled
	 * reports it.
	 */
	private boolean finished;
	private boolean embedCharStrings;
	/**
	 * Supplies the offsets added to embedded values; it is dereferenced without a null check, so
	 * setLocalSubrs must run before any embedding reader when embedCharStrings is true.
	 */
	private GlyphMetrics2 localSubrs;
	private GraphicsParams fontDict;

	@Override
	public void executeOperator(java.lang.String operatorKey)
	{
		// A key that matches no case leaves the switch without running a reader, so that operator
		// consumes no operands and changes nothing.
		switch (TOP_DICT_KEYS.indexOf(operatorKey))
		{
			case 0:
				// version
				readVersion();
				break;
			case 1:
				// Notice
				readNotice();
				break;
			case 2:
				// FullName
				readFullName();
				break;
			case 3:
				// FamilyName
				readFamilyName();
				break;
			case 4:
				// Weight
				readWeight();
				break;
			case 5:
				// FontBBox
				readFontBBox();
				break;
			case 6:
				// UniqueID
				readUniqueId();
				break;
			case 7:
				// XUID
				readXuid();
				break;
			case 8:
				// charset
				readCharset();
				break;
			case 9:
				// Encoding
				readEncoding();
				break;
			case 10:
				// CharStrings
				readCharStrings();
				break;
			case 11:
				// Private
				readPrivate();
				break;
			case 12:
				// Copyright
				readCopyright();
				break;
			case 13:
				// isFixedPitch
				readIsFixedPitch();
				break;
			case 14:
				// ItalicAngle
				readItalicAngle();
				break;
			case 15:
				// UnderlinePosition
				readUnderlinePosition();
				break;
			case 16:
				// UnderlineThickness
				readUnderlineThickness();
				break;
			case 17:
				// PaintType
				readPaintType();
				break;
			case 18:
				// CharstringType
				readCharstringType();
				break;
			case 19:
				// FontMatrix
				readFontMatrix();
				break;
			case 20:
				// StrokeWidth
				readStrokeWidth();
				break;
			case 21:
				// SyntheticBase
				readSyntheticBase();
				break;
			case 22:
				// PostScript
				readPostScript();
				break;
			case 23:
				// BaseFontName
				readBaseFontName();
				break;
			case 24:
				// BaseFontBlend
				readBaseFontBlend();
				break;
			case 25:
				// ROS
				readRos();
				break;
			case 26:
				// CIDFontVersion
				readCidFontVersion();
				break;
			case 27:
				// CIDFontRevision
				readCidFontRevision();
				break;
			case 28:
				// CIDFontType
				readCidFontType();
				break;
			case 29:
				// CIDCount
				readCidCount();
				break;
			case 30:
				// UIDBase
				readUidBase();
				break;
			case 31:
				// FDArray
				readFdArray();
				break;
			case 32:
				// FDSelect
				readFdSelect();
				break;
			case 33:
				// FontName
				readFontName();
				break;
		}
	}

	public final void readVersion()
	{
		// The single operand is converted with TypeHelper.toFixedInt at 14 and stored in lineCap;
		// most scalar readers below repeat this read, convert and store shape with their own
		// target field and converter.
		double value = getImageContext().readOperand();
		fontDict.lineCap = TypeHelper.toFixedInt(value, 14);
	}

	public final void readNotice()
	{
		double value = getImageContext().readOperand();
		fontDict.lineJoin = TypeHelper.toFixedInt(value, 14);
	}

	public final void readFullName()
	{
		double value = getImageContext().readOperand();
		fontDict.strokeWidth = TypeHelper.toFixedInt(value, 14);
	}

	public final void readFamilyName()
	{
		double value = getImageContext().readOperand();
		fontDict.dashOffset = TypeHelper.toFixedInt(value, 14);
	}

	public final void readWeight()
	{
		double value = getImageContext().readOperand();
		fontDict.flatness = TypeHelper.toFixedInt(value, 14);
	}

	public final void readFontBBox()
	{
		// The first value readOperand returns is stored as yMax and the fourth as xMin, so values
		// read in the order 900, 1000, -200, 0 give the box (0,-200) to (1000,900).
		double yMax = getImageContext().readOperand();
		double xMax = getImageContext().readOperand();
		double yMin = getImageContext().readOperand();
		double xMin = getImageContext().readOperand();

        fontDict.boundingBox = new BoundingBox(xMin, yMin, xMax, yMax);
	}

	public final void readUniqueId()
	{
		double value = getImageContext().readOperand();
		// Unlike the int-converting readers above, this one uses toFixed, storing the result in
		// minX.
		fontDict.minX = TypeHelper.toFixed(value, 14);
	}

	public final void readXuid()
	{
        // The array is sized by the operand count and filled from its last slot backwards, so the
        // first operand read lands at the highest index; a count of zero leaves an empty array and
        // reads nothing.
        fontDict.dashArray = new double[getImageContext().readOperandCount()];
        for (int i = fontDict.dashArray.length - 1; i >= 0; i--)
        {
            fontDict.dashArray[i] = getImageContext().readOperand();
        }
	}

	public final void readCharset()
	{
        double value = getImageContext().readOperand();
        fontDict.minY = TypeHelper.toFixed(value, 14);
        // When embedding, the raw fixed value plus localSubrs.yMin is re-encoded by
        // CffDictReader.encodeInt and followed by the one-byte operator 0x0F; readEncoding,
        // readCharStrings and readPrivate follow the same steps with their own offset field and
        // operator byte.
        if (embedCharStrings)
        {
            byte[] data = CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().yMin);
            getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x0F);
            setEnabled(true);
        }
	}

	public final void readEncoding()
	{
        double value = getImageContext().readOperand();
        fontDict.maxY = TypeHelper.toFixed(value, 14);
        if (embedCharStrings)
        {
            byte[] data = CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().xMin);
            getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x10);
            setEnabled(true);
        }
	}

	public final void readCharStrings()
	{
        double value = getImageContext().readOperand();
        fontDict.clipMinX = TypeHelper.toFixed(value, 14);

        if (embedCharStrings)
        {
            byte[] data = CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().yMax);
			getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x11);
            setEnabled(true);
        }
	}

	public final void readPrivate()
	{
        // Two operands are read: the first is stored as clipMaxX and is the one embedded, offset
        // by leftSideBearing; the second is stored only as clipMinY.
        double value = getImageContext().readOperand();
		double offset = getImageContext().readOperand();

        fontDict.clipMinY = TypeHelper.toFixed(offset, 14);
        // The mask keeps just the low 32 bits as a non-negative long, so a converted value of -1
        // becomes 4294967295.
        fontDict.clipMaxX = TypeHelper.toFixedInt(value, 14) & 0xFFFFFFFFL;

        if (embedCharStrings)
        {
            byte[] data = CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().leftSideBearing);
			getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x12);
            setEnabled(true);
        }
	}

	public final void readCopyright()
	{
        double value = getImageContext().readOperand();
        // readSyntheticBase writes the same miterLimit field, so whichever of the two operators
        // comes later wins.
        fontDict.miterLimit = TypeHelper.toFixedInt(value, 14);
	}

	public final void readIsFixedPitch()
	{
        double value = getImageContext().readOperand();
        // Convert.toBooleanFromDouble turns the operand into fillRule; no fixed-point conversion
        // is applied on this path.
        fontDict.fillRule = Convert.toBooleanFromDouble(value);
	}

	public final void readItalicAngle()
	{
        double value = getImageContext().readOperand();
        fontDict.textRise = TypeHelper.toFixed(value, 14);
	}

	public final void readUnderlinePosition()
	{
        double value = getImageContext().readOperand();
        fontDict.underlinePosition = TypeHelper.toFixed(value, 14);
	}

	public final void readUnderlineThickness()
	{
        double value = getImageContext().readOperand();
        fontDict.fontSize = TypeHelper.toFixed(value, 14);
	}

	public final void readPaintType()
	{
        double value = getImageContext().readOperand();
        // Stored with toFixedRaw rather than toFixed or toFixedInt, as readCharstringType also
        // does for writingMode.
        fontDict.renderMode = TypeHelper.toFixedRaw(value, 14);
	}

	public final void readCharstringType()
	{
        double value = getImageContext().readOperand();
        fontDict.writingMode = TypeHelper.toFixedRaw(value, 14);
	}

	public final void readFontMatrix()
	{
		// The first value read is f and the sixth is a, so the array is rebuilt in a to f order:
		// reading 6, 5, 4, 3, 2, 1 gives the matrix {1, 2, 3, 4, 5, 6}.
		double f = getImageContext().readOperand();
		double e = getImageContext().readOperand();
		double d = getImageContext().readOperand();
		double c = getImageContext().readOperand();
		double b = getImageContext().readOperand();
		double a = getImageContext().readOperand();
        fontDict.fontMatrix = new AffineMatrix(new double[] { a, b, c, d, e, f });
	}

	public final void readStrokeWidth()
	{
        double value = getImageContext().readOperand();
        fontDict.maxX = TypeHelper.toFixed(value, 14);
	}

	public final void readSyntheticBase()
	{
        double value = getImageContext().readOperand();
        fontDict.miterLimit = TypeHelper.toFixedInt(value, 14);
	}

	public final void readPostScript()
	{
        double value = getImageContext().readOperand();
        fontDict.charSpacing = TypeHelper.toFixedInt(value, 14);
	}

	public final void readBaseFontName()
	{
        double value = getImageContext().readOperand();
        fontDict.spaceWidth = TypeHelper.toFixedInt(value, 14);
	}

	public final void readBaseFontBlend()
	{
		// ignored; no operands are consumed
	}

	public final void readRos()
	{
        // Three operands are read: the first goes to leading, masked to an unsigned 32-bit range;
        // the second goes to horizontalScale; the third goes to wordSpacing.
        double flags1 = getImageContext().readOperand();
        double flags2 = getImageContext().readOperand();
        double version = getImageContext().readOperand();

        fontDict.wordSpacing = TypeHelper.toFixedInt(version, 14);
        fontDict.horizontalScale = TypeHelper.toFixedInt(flags2, 14);
        fontDict.leading = TypeHelper.toFixedInt(flags1, 14) & 0xFFFFFFFFL;
        // antialiased is turned on whenever this operator is seen, whatever its operand values
        // are.
        fontDict.antialiased = true;
	}

	public final void readCidFontVersion()
	{
        double value = getImageContext().readOperand();
        fontDict.rise = TypeHelper.toFixed(value, 14);
	}

	public final void readCidFontRevision()
	{
        double value = getImageContext().readOperand();
        fontDict.knockout = TypeHelper.toFixed(value, 14);
	}

	public final void readCidFontType()
	{
        double value = getImageContext().readOperand();
        fontDict.overprint = TypeHelper.toFixed(value, 14);
	}

	public final void readCidCount()
	{
        double value = getImageContext().readOperand();
        fontDict.stateId = TypeHelper.toFixed(value, 14);
	}

	public final void readUidBase()
	{
        double value = getImageContext().readOperand();
        fontDict.extendStart = TypeHelper.toFixed(value, 14);
	}

	public final void readFdArray()
	{
        double value = getImageContext().readOperand();
        fontDict.opacityMin = TypeHelper.toFixed(value, 14);
        if (embedCharStrings)
        {
            // Embedded like the one-byte readers, but the offset comes from localSubrs.advance and
            // the operator is the two-byte sequence 0x0C 0x24.
            byte[] data =
                CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().advance);

            getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x0C);
            getOutput().writeByte((byte) 0x24);
            setEnabled(true);
        }
	}

	public final void readFdSelect()
	{
        double value = getImageContext().readOperand();
        fontDict.hintLimit = TypeHelper.toFixed(value, 14);
        if (embedCharStrings)
        {
            // Offset comes from localSubrs.xMax, written with the two-byte operator 0x0C 0x25.
            byte[] data = CffDictReader.encodeInt(TypeHelper.toFixedRaw(value, 14) + getLocalSubrs().xMax);

            getOutput().write(data, 0, data.length);
            getOutput().writeByte((byte) 0x0C);
            getOutput().writeByte((byte) 0x25);
            setEnabled(true);
        }
	}

	public final void readFontName()
	{
		double value = getImageContext().readOperand();
        fontDict.privateIndex = TypeHelper.toFixedInt(value, 14);
	}

	@Override
	public final MemoryStream getOutput()
	{
		return this.stream;
	}

	@Override
	public final boolean isEnabled()
	{
		return finished;
	}

	@Override
	public final void setEnabled(boolean value)
	{
		finished = value;
	}

	public final GlyphMetrics2 getLocalSubrs()
	{
		return localSubrs;
	}

	public final void setLocalSubrs(GlyphMetrics2 value)
	{
		localSubrs = value;
	}
}
