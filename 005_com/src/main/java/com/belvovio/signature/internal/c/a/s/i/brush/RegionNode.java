package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.RegionNodeType;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Region node.
/// </summary>
public class RegionNode extends FormatElement {
    /**
     * Node may hold any FormatElement, including another RegionNode or a RegionCombine, so equals
     * and hashCode descend through whatever it holds.
     */
    private FormatElement Node;
    private long Data;

    /// <summary>
    /// Sets Element.
    /// </summary>
    /// <value>Element data.</value>
    public final void setNode(FormatElement value) {
        Node = value;
    }

    /// <summary>
    /// Gets or sets region node type.
    /// </summary>
    /// <value>Region node type.</value>
    public final long getData() {
        return Data;
    }

    public final void setData(long value) {
        Data = value;
    }

    /// <summary>
    /// Checks whether nodes are equal.
    /// </summary>
    /// <param name="other">The other node.</param>
    /// <returns>true if region data are equal.</returns>
    protected final boolean sameAs(RegionNode other) {
        // Both the held element and the Data code must match; the same Node under a different Data
        // value is unequal.
        return ObjectHelper.objectEquals(Node, other.Node)
                && Data == other.Data;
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
        // Exact runtime type is required, so a subclass instance never equals a RegionNode.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((RegionNode) obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // Example: with a null Node and Data 5 the hash is 0 * 397 ^ 5 = 5. Data is cast to int,
        // keeping its low 32 bits.
        return (Node != null ? Node.hashCode() : 0) * 397 ^ (int) (Data);
    }

    /// <summary>
    /// Converts current structure to string.
    /// </summary>
    /// <returns>String representation of the current structure.</returns>
    @Override
    public String toString() {
        // Placeholders are out of argument order: {1} is Data formatted as a RegionNodeType name
        // and {0} is Node, so Type prints first.
        return StringExtensions.format("[Type: {1}, RegionNodeData: {0}]", Node,
                EnumUtils.formatEnum(RegionNodeType.class, Data));
    }
}
