/*
 * Wraps a cell-format XML element so that each property maps to one unprefixed attribute, read and
 * written through the inherited typed accessors. Attributes come in three kinds: tri-state bytes,
 * unsigned 32-bit ids stored as int, and booleans that default to false. XfFactory lets a document
 * create these elements when given a name, prefix and namespace.
 */
package com.belvovio.signature.internal.chart.layout;

class CellXfRecord extends ShapeXmlElement
{
	public CellXfRecord(String name, String prefix, String namespaceUri, com.belvovio.signature.internal.components.vendor.spreadsheet.ms.System.Xml.XmlDocument document)
	{
		super(name, prefix, namespaceUri, document);
	}

	/**
	 * Each call returns a new factory object.
	 */
	static FontResolver2 newFactory()
	{
		return new CellXfRecord.XfFactory();
	}

	final byte getApplyAlignment()
	{
		// The tri-state byte is returned exactly as getTriStateAttr gives it, and the setters pass
		// it back unchanged.
		return this.getTriStateAttr("applyAlignment", "");
	}

	final void setApplyAlignment(byte value)
	{
		this.setTriStateAttr("applyAlignment", "", value);
	}

	final byte getApplyBorder()
	{
		return this.getTriStateAttr("applyBorder", "");
	}

	final void setApplyBorder(byte value)
	{
		this.setTriStateAttr("applyBorder", "", value);
	}

	final byte getApplyFill()
	{
		return this.getTriStateAttr("applyFill", "");
	}

	final void setApplyFill(byte value)
	{
		this.setTriStateAttr("applyFill", "", value);
	}

	final byte getApplyFont()
	{
		return this.getTriStateAttr("applyFont", "");
	}

	final void setApplyFont(byte value)
	{
		this.setTriStateAttr("applyFont", "", value);
	}

	final byte getApplyNumberFormat()
	{
		return this.getTriStateAttr("applyNumberFormat", "");
	}

	final void setApplyNumberFormat(byte value)
	{
		this.setTriStateAttr("applyNumberFormat", "", value);
	}

	final byte getApplyProtection()
	{
		return this.getTriStateAttr("applyProtection", "");
	}

	final void setApplyProtection(byte value)
	{
		this.setTriStateAttr("applyProtection", "", value);
	}

	final long getBorderId()
	{
		// The int attribute (0 when absent) is read as unsigned: the mask keeps the low 32 bits,
		// so a stored -1 reads as 4294967295.
		return (long) this.getIntAttr("borderId", "", 0) & 4294967295L;
	}

	final void setBorderId(long value)
	{
		// The long is narrowed to int, so only values from 0 to 4294967295 round-trip through the
		// masking getter; larger values wrap.
		this.setIntAttr("borderId", "", (int) value);
	}

	final long getFillId()
	{
		return (long) this.getIntAttr("fillId", "", 0) & 4294967295L;
	}

	final void setFillId(long value)
	{
		this.setIntAttr("fillId", "", (int) value);
	}

	final long getFontId()
	{
		return (long) this.getIntAttr("fontId", "", 0) & 4294967295L;
	}

	final void setFontId(long value)
	{
		this.setIntAttr("fontId", "", (int) value);
	}

	final long getNumFmtId()
	{
		return (long) this.getIntAttr("numFmtId", "", 0) & 4294967295L;
	}

	final void setNumFmtId(long value)
	{
		this.setIntAttr("numFmtId", "", (int) value);
	}

	final boolean isPivotButton()
	{
		// An absent attribute reads as false.
		return this.getBoolAttr("pivotButton", "", false);
	}

	final void setPivotButton(boolean value)
	{
		this.setBoolAttr("pivotButton", "", value);
	}

	final boolean isQuotePrefix()
	{
		return this.getBoolAttr("quotePrefix", "", false);
	}

	final void setQuotePrefix(boolean value)
	{
		this.setBoolAttr("quotePrefix", "", value);
	}

	final long getXfId()
	{
		return (long) this.getIntAttr("xfId", "", 0) & 4294967295L;
	}

	final void setXfId(long value)
	{
		this.setIntAttr("xfId", "", (int) value);
	}

	/**
	 * The factory ignores no arguments; every resolve call builds a new record bound to the given
	 * document.
	 */
	static class XfFactory implements FontResolver2
	{
		@Override
		public final com.belvovio.signature.internal.components.vendor.spreadsheet.ms.System.Xml.XmlElement resolveFont(String name, String prefix, String namespaceUri, com.belvovio.signature.internal.components.vendor.spreadsheet.ms.System.Xml.XmlDocument document)
		{
			return new CellXfRecord(name, prefix, namespaceUri, document);
		}
	}
}
