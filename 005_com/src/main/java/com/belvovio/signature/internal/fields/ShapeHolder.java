/*
 * Holds a text item and a shape item for one index. removeAll detaches each item only while it
 * still has a parent, then clears the reference, so a second call does nothing.
 */
package com.belvovio.signature.internal.fields;

final class ShapeHolder
{
	ProtectedRange textItem;
	IdentifiedNode shapeItem;
	int index;

	final void removeAll()
	{
		if (this.textItem != null)
		{
			if (this.textItem.getParentNode() != null)
			{
				this.textItem.remove();
			}
			this.textItem = null;
		}
		if (this.shapeItem != null)
		{
			if (this.shapeItem.getParentNode() != null)
			{
				this.shapeItem.remove();
			}
			this.shapeItem = null;
		}
	}

	final boolean hasTextItem()
	{
		return this.textItem != null;
	}

	final boolean hasShapeItem()
	{
		return this.shapeItem != null;
	}
}
