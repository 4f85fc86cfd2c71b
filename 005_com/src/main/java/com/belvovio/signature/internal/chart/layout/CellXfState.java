/*
 * Holds a detached copy of a cell-format record's attributes, plus separate alignment, protection
 * and extension objects. copyFrom fills the attribute fields from a CellXfRecord and copyTo writes
 * them back, so a record can be read, changed off the tree and written again. The three object
 * fields take part in neither copy and are only set through their own setters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CellAlignment;
import com.belvovio.signature.internal.odf.text.CellProtection;
import com.belvovio.signature.internal.odf.text.ExtensionList3;

class CellXfState
{
	/**
	 * The tri-state flags start at -1 rather than 0, and copyTo writes that value as it stands if
	 * no copyFrom replaced it.
	 */
	private byte applyAlignment = -1;
	private byte applyBorder = -1;
	private byte applyFill = -1;
	private byte applyFont = -1;
	private byte applyNumberFormat = -1;
	private byte applyProtection = -1;
	/**
	 * The ids start at 0, the same default the record reports for an absent attribute.
	 */
	private long borderId;
	private long fillId;
	private long fontId;
	private long numFmtId;
	private boolean pivotButton;
	private boolean quotePrefix;
	private long xfId;

	public final long getXfId()
	{
		return this.xfId;
	}

	public final void setXfId(long value)
	{
		this.xfId = value;
	}

	public final boolean isQuotePrefix()
	{
		return this.quotePrefix;
	}

	public final void setQuotePrefix(boolean value)
	{
		this.quotePrefix = value;
	}

	public final boolean isPivotButton()
	{
		return this.pivotButton;
	}

	public final void setPivotButton(boolean value)
	{
		this.pivotButton = value;
	}

	public final long getNumFmtId()
	{
		return this.numFmtId;
	}

	public final void setNumFmtId(long value)
	{
		this.numFmtId = value;
	}

	public final long getFontId()
	{
		return this.fontId;
	}

	public final void setFontId(long value)
	{
		this.fontId = value;
	}

	public final long getFillId()
	{
		return this.fillId;
	}

	public final void setFillId(long value)
	{
		this.fillId = value;
	}

	public final long getBorderId()
	{
		return this.borderId;
	}

	public final void setBorderId(long value)
	{
		this.borderId = value;
	}

	public final byte getApplyProtection()
	{
		return this.applyProtection;
	}

	public final void setApplyProtection(byte value)
	{
		this.applyProtection = value;
	}

	public final byte getApplyNumberFormat()
	{
		return this.applyNumberFormat;
	}

	public final void setApplyNumberFormat(byte value)
	{
		this.applyNumberFormat = value;
	}

	public final byte getApplyFont()
	{
		return this.applyFont;
	}

	public final void setApplyFont(byte value)
	{
		this.applyFont = value;
	}

	public final byte getApplyFill()
	{
		return this.applyFill;
	}

	public final void setApplyFill(byte value)
	{
		this.applyFill = value;
	}

	public final byte getApplyBorder()
	{
		return this.applyBorder;
	}

	public final void setApplyBorder(byte value)
	{
		this.applyBorder = value;
	}

	public final byte getApplyAlignment()
	{
		return this.applyAlignment;
	}

	public final void setApplyAlignment(byte value)
	{
		this.applyAlignment = value;
	}

	final void copyFrom(CellXfRecord xr)
	{
		// A null record is a no-op and leaves every field as it was.
		if(xr == null)
		{
			return;
		}

		this.applyAlignment = xr.getApplyAlignment();
		this.applyBorder = xr.getApplyBorder();
		this.applyFill = xr.getApplyFill();
		this.applyFont = xr.getApplyFont();
		this.applyNumberFormat = xr.getApplyNumberFormat();
		this.applyProtection = xr.getApplyProtection();
		// The ids arrive already masked to the unsigned range 0 to 4294967295.
		this.borderId = xr.getBorderId();
		this.fillId = xr.getFillId();
		this.fontId = xr.getFontId();
		this.numFmtId = xr.getNumFmtId();
		this.pivotButton = xr.isPivotButton();
		this.quotePrefix = xr.isQuotePrefix();
		this.xfId = xr.getXfId();
	}

	final void copyTo(CellXfRecord xr)
	{
		// xr must not be null, or the first setter throws a NullPointerException. All thirteen
		// attribute fields are written, replacing any values already on the element.
		xr.setApplyAlignment(this.applyAlignment);
		xr.setApplyBorder(this.applyBorder);
		xr.setApplyFill(this.applyFill);
		xr.setApplyFont(this.applyFont);
		xr.setApplyNumberFormat(this.applyNumberFormat);
		xr.setApplyProtection(this.applyProtection);
		// The record narrows each id to int, so ids above 4294967295 do not survive the write.
		xr.setBorderId(this.borderId);
		xr.setFillId(this.fillId);
		xr.setFontId(this.fontId);
		xr.setNumFmtId(this.numFmtId);
		xr.setPivotButton(this.pivotButton);
		xr.setQuotePrefix(this.quotePrefix);
		xr.setXfId(this.xfId);
	}

    /**
     * This field, like border and numberFormat, is not touched by copyFrom or copyTo.
     */
    private CellAlignment fill;

    final CellAlignment getFill() {
        return fill;
    }

    final void setFill(CellAlignment value) {
        fill = value;
    }

    private CellProtection border;

    final CellProtection getBorder() {
        return border;
    }

    final void setBorder(CellProtection value) {
        border = value;
    }

    private ExtensionList3 numberFormat;

    final ExtensionList3 getNumberFormat() {
        return numberFormat;
    }

    final void setNumberFormat(ExtensionList3 value) {
        numberFormat = value;
    }
}
