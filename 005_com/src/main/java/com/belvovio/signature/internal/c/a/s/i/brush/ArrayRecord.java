package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Count is stored separately and never derived from the length of Items; both take part in
 * equality and hashing.
 */
public class ArrayRecord extends FloatDataBase {
    private int Count;
    private com.belvovio.signature.internal.imaging.structures.Rectangle2[] Items;

    /// <summary>
    /// Items count.
    /// </summary>
    public final int getCount() {
        return Count;
    }
    public final void setCount(int value) {
        Count = value;
    }

    /// <summary>
    /// Gets or sets items.
    /// </summary>
    /// <value>Items data.</value>
    public final com.belvovio.signature.internal.imaging.structures.Rectangle2[] getItems() {
		return Items;
	}
	public final void setItems(com.belvovio.signature.internal.imaging.structures.Rectangle2[] value) {
		Items = value;
	}

    /// <summary>
    /// Checks whether two groups of items are equal.
    /// </summary>
    /// <param name="other">The other group of items.</param>
    /// <returns>Is item content is equal.</returns>
    protected final boolean sameAs(ArrayRecord other) {
        // Count must match as well as the items, so two records holding the same array but
        // different Count values are unequal.
        return getCount() == other.getCount() && com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality.objectArrayEquals(getItems(), other.getItems());
    }

    /// <summary>
    /// Determines whether the specified Object is equal to the current Object.
    /// </summary>
    /// <param name="obj">The Object to compare with the current Object.</param>
    /// <returns>true if the specified Object is equal to the current Object; otherwise, false.</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Exact runtime type is required, so a subclass instance never equals a plain ArrayRecord,
        // even with identical fields.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((ArrayRecord)obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // A null Items contributes 0, leaving only Count: Count 2 with null Items hashes to 2 *
        // 397 = 794.
        return getCount() * 397 ^ (getItems() != null ? SystemArray.wrap(getItems()).hashCode() : 0);
    }
}
