/*
 * Groups the four border edges of a box with a collapse flag and a padding length, and each setter
 * rejects null.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.validation.Guard;

public class BorderBox
{
	public BorderBox()
	{
		this.top = new Border();
		// Right, bottom and left are deep clones of top, so each side owns its width and color and
		// changing one side leaves the others alone.
		this.right = (Border) this.top.deepClone();
		this.bottom = (Border) this.top.deepClone();
		this.left = (Border) this.top.deepClone();

		this.collapsed = false;

		// Padding starts at zero in unit 4, which CssLength prints as px.
		this.padding = new CssLength(0.0f, 4);
	}

	public Border getTop()
	{
		return top;
	}

	public void setTop(Border value)
	{
		Guard.notNull(value, "value");
		top = value;
	}

	private Border top;

	public Border getRight()
	{
		return right;
	}

	public void setRight(Border value)
	{
		Guard.notNull(value, "value");
		right = value;
	}

	private Border right;

	public Border getBottom()
	{
		return bottom;
	}

	public void setBottom(Border value)
	{
		Guard.notNull(value, "value");
		bottom = value;
	}

	private Border bottom;

	public Border getLeft()
	{
		return left;
	}

	public void setLeft(Border value)
	{
		Guard.notNull(value, "value");
		left = value;
	}

	private Border left;

	public boolean isCollapsed()
	{
		return collapsed;
	}

	public void setCollapsed(boolean value)
	{
		collapsed = value;
	}

	private boolean collapsed;

	public CssLength getPadding()
	{
		return padding;
	}

	public void setPadding(CssLength value)
	{
		Guard.notNull(value, "value");
		padding = value;
	}

	private CssLength padding;
}
