package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Three plain ints, stored as given. Equality is field-wise and in order, so (1, 2, 3) differs
 * from (3, 2, 1).
 */
public class IntTriple extends FloatDataBase {
    private int first;
    private int second;
    private int third;

    /// <summary>
    /// Gets or sets first integer
    /// </summary>
    public final int getFirst() {
		return first;
	}
	public final void setFirst(int value) {
		first = value;
	}

    /// <summary>
    /// Gets or sets second integer
    /// </summary>
    public final int getSecond() {
		return second;
	}
	public final void setSecond(int value) {
		second = value;
	}

    /// <summary>
    /// Gets or sets third integer
    /// </summary>
    public final int getThird() {
		return third;
	}
	public final void setThird(int value) {
		third = value;
	}

    protected final boolean sameAs(IntTriple other) {
        return getFirst() == other.getFirst() && getSecond() == other.getSecond() && getThird() == other.getThird();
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
        // Exact runtime type is required, so a subclass instance never equals an IntTriple.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((IntTriple)obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // Multiplication binds tighter than xor. Example (1, 2, 3): 397 ^ 2 = 399, 399 * 397 =
        // 158403, and 158403 ^ 3 = 158400.
        return ((getFirst() * 397) ^ getSecond()) * 397 ^ getThird();
    }
}
