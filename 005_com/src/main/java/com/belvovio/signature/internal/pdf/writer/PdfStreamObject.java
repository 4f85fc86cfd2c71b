/*
 * Collects the bytes of a PDF stream object in an in-memory buffer through a PdfWriter2, and the
 * write helpers here only forward to that writer. writeStream then emits the object header and
 * dictionary, where subclasses add entries through writeContent. Next it sends the data through an
 * optional encryptor and text filter, and ends the object. The stream size is not known when the
 * dictionary is written. The size is therefore measured during the data write and set on a
 * separate length object, which is written after this object ends.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.filter.FlateFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.LzwFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.ParameterizedFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.RunLengthFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.StreamFilter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.PayloadEncryptor;

public class PdfStreamObject extends PdfObject
{
	private final MemoryStream buffer = new MemoryStream();
	/**
	 * Everything written through the helpers below lands in buffer, which writeTo later hands to
	 * writeStream.
	 */
	private final PdfWriter2 writer = new PdfWriter2(buffer);
	private ParameterizedFilter lengthObject;

	public PdfStreamObject(PdfContext context)
	{
		super(context);
	}

	public final RandomAccessStream getBuffer()
	{
		return buffer;
	}

	public final PdfWriter2 getWriter()
	{
		return writer;
	}

	public final void writeString(String s)
	{
		writer.writeString(s);
	}

	public final void writeLine(String line)
	{
		writer.writeLine(line);
	}

	public final void writeLineFormatted(String format, String prm1)
	{
		writer.writeLineFormatted(format, prm1);
	}

	public final void writeLineFormatted3(String format, String prm1, String prm2)
	{
		writer.writeLineFormatted3(format, prm1, prm2);
	}

	public final void writeWord(String word)
	{
		writer.writeWord(word);
	}

	/**
	 * Unlike writeString, this and writeFormatted3 append a trailing space, so the next token is
	 * separated.
	 */
	public final void writeFormatted(String format, String prm1)
	{
		writer.writeFormatted(format, prm1);
		writer.writeSpace();
	}

	public final void writeFormatted3(String format, String prm1, String prm2)
	{
		writer.writeFormatted3(format, prm1, prm2);
		writer.writeSpace();
	}

	public final void writeBytes(byte[] buffer, int length, int offset)
	{
		writer.writeBytes(buffer, length, offset);
	}

	public final void writeByte(byte b)
	{
		writer.writeByte(b);
	}

	/**
	 * Writes "x y" with no trailing space, so callers must add the separator before the next
	 * operand.
	 */
	public final void writePoint(PointF point)
	{
		writer.writeNumber(point.getX());
		writer.writeSpace();
		writer.writeNumber(point.getY());
	}

	public final void writeFloatArray(float[] numbers)
	{
		writer.writeFloatArray(numbers);
	}

	/**
	 * Writes matrix, space, name, space, leaving the output ready for the following operator.
	 */
	public final void writeMatrixAndName(Matrix matrix, String name)
	{
		writer.writeMatrix(matrix);
		writer.writeSpace();
		writer.writeString(name);
		writer.writeSpace();
	}

	public final void writeEscapedString(String s)
	{
		writer.writeEscapedString(s);
	}

	/**
	 * Writes the content.
	 */
	public void writeContent(PdfWriter writer)
	{
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writeStream(writer, buffer.getBuffer(), (int) buffer.getLength());
	}

	public final void writeStream(PdfWriter writer, byte[] buffer, int length)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();

		// A fresh length object is made on each call, because the /Length entry below must point
		// at it before the data size is known.
		lengthObject = new ParameterizedFilter(context);

		// Runs between beginDictionary and /Length, so subclass entries appear inside this
		// object's dictionary.
		writeContent(writer);

		writer.writeEntry("/Length", lengthObject.getParameter());

		// The filter is chosen before the dictionary closes so that its entries can still be
		// written into it.
		StreamFilter textFilter = getTextFilter();
		if (textFilter != null)
		{
			textFilter.writeDictionary(writer);
		}

		writer.endDictionary();

		writer.writeLine("stream");

		// The encryptor wraps the raw output stream first and the filter wraps that. Data written
		// below therefore passes through the filter and then the encryptor.
		RandomAccessStream stream = writer.getStream();
		PayloadEncryptor encryptor = this.getParentRef();
		if (encryptor != null)
		{
			stream = encryptor.createStream(stream);
		}

		if (textFilter != null)
		{
			stream = textFilter.wrapStream(stream);
		}

		// The length is taken as how much the outermost stream grows across the single write. For
		// example, 0 before and 340 after gives 340.
		long startPos = stream.getLength();

		stream.write(buffer, 0, length);

		long endPos = stream.getLength();

		writer.writeNewline();
		writer.writeString("endstream");
		writer.writeObjectEnd();

		// Written only after endobj, so the length object follows this object in the output.
		lengthObject.setParameter((int) (endPos - startPos));
		lengthObject.writeTo(writer);

	}

	/**
	 * Returns null under compliance, or when this object's own buffer holds fewer than 200 bytes.
	 * This check uses getLength2 even when writeStream was given a different buffer.
	 */
	public StreamFilter getTextFilter()
	{
		if (context.hasCompliance())
		{
			return null;
		}

		final int minLength = 200;
		if (getLength2() < minLength)
		{
			return null;
		}

		// 0 means no filter, 1 run-length, 2 LZW and 3 Flate. Any other setting throws, but only
		// when the buffer is at least 200 bytes and compliance is off.
		switch (context.getSettings().getTextCompressionType())
		{
			case 0:
				return null;
			case 1:
				return new RunLengthFilter();
			case 2:
				return new LzwFilter();
			case 3:
				return new FlateFilter();
			default:
				throw new InvalidOperationException2("Unknown text compression filter type.");
		}
	}

	/**
	 * Protected so that subclasses can change the size used by the 200-byte threshold.
	 */
	protected long getLength2()
	{
		return buffer.getLength();
	}

}
