package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.EnumBase;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Combines two regions.
/// </summary>
public class RegionCombine extends FormatElement {
    /**
     * left and right are ordered: sameAs compares left with left and right with right, so swapping
     * them gives an unequal combination even for And or Or.
     */
    private RegionNode left;
    private RegionNode right;
    /**
     * Holds one of the CombineOperation codes 0 to 4; setOperation stores any int without
     * checking.
     */
    private int operation;

    /// <summary>
    /// Gets or sets operation.
    /// </summary>
    /// <value>Operation.</value>
    public final int getOperation() {
		return operation;
	}
	public final void setOperation(int value) {
		operation = value;
	}

    /// <summary>
    /// Sets left region node.
    /// </summary>
    /// <value>Left region node.</value>
    public final void setLeft(RegionNode value) {
        left = value;
    }

    /// <summary>
    /// Sets right region node.
    /// </summary>
    /// <value>Right region node.</value>
    public final void setRight(RegionNode value) {
        right = value;
    }

    /// <summary>
    /// Checks whether two combinations are equal.
    /// </summary>
    /// <param name="other">The other combination.</param>
    /// <returns>true if objects are equal.</returns>
    protected final boolean sameAs(RegionCombine other) {
        return ObjectHelper.objectEquals(left, other.left)
                && ObjectHelper.objectEquals(right, other.right)
                && getOperation() == other.getOperation();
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
        // Exact runtime type is required, so a subclass instance never equals a RegionCombine.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((RegionCombine) obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // Example: both nodes null and operation 2 (Xor) gives (0 * 397 ^ 0) * 397 ^ 2 = 2.
        return ((left != null ? left.hashCode() : 0) * 397 ^ (right != null ? right.hashCode() : 0))
                * 397 ^ getOperation();
    }

    /// <summary>
    /// Converts current structure to string.
    /// </summary>
    /// <returns>String representation of the current structure.</returns>
    @Override
    public String toString() {
        // The stored int is turned into a constant name through CombineOperation.
        return StringExtensions.format("[Left: {0}, Right: {1}, Operation: {2}]", left, right,
                EnumUtils.formatEnum(CombineOperation.class, getOperation()));
    }

    /**
     * Constant holder for the operation codes. It registers its names with EnumBase under Integer,
     * matching the int operation field.
     */
    public static final class CombineOperation extends EnumBase {
        static {
            EnumBase.register(new EnumBase.SimpleEnum(RegionCombine.CombineOperation.class, Integer.class) {
                {
                    // Represents the intersection of two sets.
                    addConstant("And", 0L);
                    // Represents the union of two sets.
                    addConstant("Or", 1L);
                    // Represents the union of two sets minus the intersection.
                    addConstant("Xor", 2L);
                    // Represents the part of the first set that is not common to the second set.
                    addConstant("Exclude", 3L);
                    // Represents the entire set minus a portion.
                    addConstant("Complement", 4L);
                }
            });
        }

        /**
         * A private constructor, so no CombineOperation object is ever created; only the
         * registered constants are used.
         */
        private CombineOperation() {}
    }
}
