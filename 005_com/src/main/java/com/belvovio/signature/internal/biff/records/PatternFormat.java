package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.color.ColorUtils;

class PatternFormat
{
	/** Owner of this format.*/
	private FillOwner owner;
	/** Do use fill or not flag.*/
	private boolean hasFillFlag = false;
	/** Backcolor of fill.*/
	private Color backColor = Color.getDefault();
	/** Aggregated fill format.*/
	private FillFormat fill = null;

	PatternFormat(FillOwner owner)
	{
		this.owner = owner;
	}

	/** Do use fill or not.*/
		public boolean needsFill()
	{
		if (ColorUtils.isDefault(this.backColor) && this.getFill() == null)
		{
			return true;
		}
		else
		{
			return this.hasFillFlag;
		}
	}

		public void setHasFillFlag(boolean value)
	{
		this.hasFillFlag = value;
	}

	/** Specifies the color of the interior fill pattern.*/
		public Color getBackColor()
	{
		return backColor;
	}

		public void setBackColor(Color value)
	{
		this.backColor = value;
	}

	/** Gradient (and pattern) fill description.*/
		public FillFormat getFill()
	{
		// With no fill assigned, every call returns a new unattached FillFormat, so changes to it
		// are lost unless it is passed to setFill.
		if (this.fill == null)
		{
			return new FillFormat();
		}
		else
		{
			return this.fill;
		}
	}

		public void setFill(FillFormat value)
	{
		this.fill = value;
	}

	/** Returns true if fill is assigned.*/
		public boolean hasFill()
	{
		// Test for an assigned fill here, not through getFill, which never returns null.
		if (this.fill == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
