package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.color.ColorUtils;

/** This object specifies line formatting.*/
class OutlineFormat
{
	/** Owner of this format.*/
	private ShapeOwner owner;
	/** Do use outline or not flag.*/
	private boolean hasOutlineFlag = false;
	/** Color of the shape's outline.*/
	private Color foreColor = Color.getDefault();
	/** Aggregated border format. Describes border's fill data.*/
	private BorderFormat border = null;
	boolean visible = false;
	boolean dashed = false;
	int weight = 1;


	OutlineFormat(ShapeOwner owner)
	{
		this.owner = owner;
	}

	/** Do use outline or not.*/
		public boolean needsOutline()
	{
		if (ColorUtils.isDefault(this.foreColor) && !this.hasBorder())
		{
			return true;
		}
		else
		{
			return this.hasOutlineFlag;
		}
	}

		public void setHasOutlineFlag(boolean value)
	{
		this.hasOutlineFlag = value;
	}

	/** Specifies the fore color of an object's outline.*/
		public Color getForeColor()
	{
		return foreColor;
	}

		public void setForeColor(Color value)
	{
		this.foreColor = value;
	}

	/** Describes border formatting.*/
		public BorderFormat getBorder()
	{
		if (border == null)
		{
			// With no border assigned, every call builds a new BorderFormat owned by this outline
			// but not stored; keep it with setBorder.
			return new BorderFormat(this);
		}
		else
		{
			return border;
		}
	}

		public void setBorder(BorderFormat value)
	{
		border = value;
	}

	/** Returns true if border is set.*/
		public boolean hasBorder()
	{
		// getBorder never returns null, so this is the test for an assigned border.
		if (border == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
