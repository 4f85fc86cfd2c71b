/*
 * Value holder for an item's size and its enabled and fixed flags. Size is copied on both get and
 * set. copyTo writes all three fields into another instance, and copy, clone and Clone all return
 * a fresh instance filled by copyTo.
 */
package com.aspose.note;

class ItemState extends com.aspose.note.internal.runtime.ValueType
{
	private com.aspose.note.internal.geometry.SizeF size = new com.aspose.note.internal.geometry.SizeF();
	private boolean enabled;
	private boolean fixed;

	/**
     Constructs new instance of the internal item.
     */
	public ItemState()
	{

	}

	/**
     Gets size of the item.
     @return
     */
	com.aspose.note.internal.geometry.SizeF getSize()
    {
        return size.copy();
    }

    void setSize(com.aspose.note.internal.geometry.SizeF value)
    {
        size = value.copy();
    }

    boolean isEnabled()
    {
        return enabled;
    }

    void setEnabled(boolean value)
    {
        enabled = value;
    }

    boolean isFixed()
    {
        return fixed;
    }

    void setFixed(boolean value)
    {
        fixed = value;
    }
    
	public void copyTo(ItemState element) {
		element.setFixed(this.isFixed());
		element.setEnabled(this.isEnabled());
		element.setSize(this.getSize());
	}

	public ItemState copy() {
		ItemState ret = new ItemState();
		copyTo(ret);
		return ret;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public boolean equals(Object element) {
		ItemState t = null;

		// Checks run in order: null gives false, the same reference gives true, and a
		// non-ItemState gives false; anything left goes to isEqualTo.
		if (com.aspose.note.internal.util.ObjectHelper.referenceEquals(null, element))
			return false;
		if (com.aspose.note.internal.util.ObjectHelper.referenceEquals(this, element))
			return true;
		if (!(element instanceof ItemState))
			return false;
		else
			t = (ItemState) element;

		return isEqualTo(t);
	}

	/**
	 * left must not be null, since equals is called on it.
	 */
	public static boolean equal(ItemState left, ItemState right) {
		return left.equals(right);
	}

	// all instances of the same type are treated as equal
	private boolean isEqualTo(ItemState element) {
		return true;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object arg0) {
		// The argument must be an ItemState, or the cast throws ClassCastException.
		copyTo((ItemState) arg0);
	}
}
