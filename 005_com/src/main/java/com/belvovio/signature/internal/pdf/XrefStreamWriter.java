/*
 * Writes the cross-reference stream object that endDocument emits for output other than PDF 1.4.
 * Each xref entry is packed as a 1-byte type, a 4-byte number or offset and a 2-byte generation or
 * index, matching the /W [1 4 2] entry. The packed table is Flate-compressed when it is large
 * enough and the options ask for it, then written as a stream whose dictionary also carries the
 * trailer entries.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Represents a cross-reference stream writer.
 */
final class XrefStreamWriter extends Request
{
	/**
	 * Represents an xref table.
	 */
	private XrefTable xrefTable;

	/**
	 * Represents a PDF trailer.
	 */
	private PdfTrailer trailer;

	public XrefStreamWriter(WriterOptions options, XrefTable table, PdfTrailer trailerIn)
	{
        super(options);
        this.xrefTable = table;

        this.trailer = trailerIn;
	}

	/**
	 * Writes content to output stream.
	 * 
	 * @param writer
	 *            Output stream.
	 */
	@Override
	protected final void writeContent(Output writer)
			throws Exception
	{
		XrefStreamWriter _obj = this;
		{
			ByteSource _tableStream = new ByteSource();
			DataWriter _tableWriter = new DataWriter(_tableStream);
			// Entry 0 is included, so a table with 30 entries packs to 30 × 7 = 210 bytes.
			for (int i = 0; i < _obj.xrefTable.getEntries().getCount(); i++)
			{
				XrefEntry entry = (XrefEntry) _obj.xrefTable.getEntries().getItem(i);
				_tableWriter.writeByte((byte) entry.getEntryType());
				_tableWriter.writeInt(entry.getObjectNumber());
				_tableWriter.writeShort(entry.getGeneration());
			}
			ByteSource _stream = _tableStream;
			try
			{
				ByteSource _ms = new ByteSource();
				try
				{
					PageSource _s = _ms;
					FlateCompressionFilter filter = null;
					// Compression needs at least 200 packed bytes and text-compression setting 3;
					// 210 bytes qualifies, while 28 entries (196 bytes) are written uncompressed.
					if (_stream.getLength() >= 200 && this.getOptions().getPdfOptions().getTextCompression() == 3)
						filter = new FlateCompressionFilter();
					if (filter != null)
						_s = filter.encode(_s);
					_s.write(_stream.getBuffer(), 0, (int) _stream.getLength());
					{
						Output _out = writer;
						_out.beginDictionary();
						_out.writeEntry("/Type", "/XRef");
						// These widths must stay equal to the writeByte, writeInt and writeShort
						// calls above, or readers will split the entries wrongly.
						_out.writeEntry("/W", "[1 4 2]");
						_obj.trailer.writeTrailer(_out);
						if (filter != null)
							filter.writeFilterEntries(_out);

						// /Length is the size of the bytes in _ms, which are the encoded bytes
						// when a filter was used.
						_out.writeEntry("/Length", (int) _ms.getLength());
						_out.endDictionary();
					}
					{
						Output _out3 = writer;
						_out3.writeLine("stream");
					}
					writer.write(_ms.getBuffer(), 0, (int) _ms.getLength());
					{
						Output _out4 = writer;
						_out4.writeNewLine();
						_out4.write("endstream");
					}
				}
				finally
				{
					// The inner finally closes the memory stream, and the outer one closes the
					// packed table even if writing fails.
					_ms.close();
				}
			}
			finally
			{
				_stream.close();
			}
		}
	}
}
