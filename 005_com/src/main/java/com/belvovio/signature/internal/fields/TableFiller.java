package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/// <summary>
/// Specifies reference to fill and line styles.
/// </summary>
final class TableFiller extends BaseValue implements Cloneable {
    /**
     * Either reference may be null; hashCode and copy skip a null reference.
     */
    private ColorEntry fillRef;
    private ColorEntry lineRef;

    /**
     * Gets the type identifier of this value.
     */
    @Override
    final int getType() {
        return 11;
    }

    /// <summary>
    /// Gets or sets fill style reference.
    /// </summary>
    final ColorEntry getFillRef() {
        return fillRef;
    }

    final void setFillRef(ColorEntry value) {
        fillRef = value;
    }

    /// <summary>
    /// Gets or sets line style reference.
    /// </summary>
    final ColorEntry getLineRef() {
        return lineRef;
    }

    final void setLineRef(ColorEntry value) {
        lineRef = value;
    }

    /// <summary>
    /// Determines whether the specified object has the same value as this instance.
    /// </summary>
    /// <param name="other">The object to compare with the current instance.</param>
    /// <returns>true if <paramref name="other"/> has the same value as this instance; otherwise, false.</returns>
    @Override
    public final boolean equals(Object other)
    {
        if (!super.equals(other)) {
            return false;
        }

        // The cast relies on super.equals having already returned false for null and for objects
        // of another class.
        TableFiller tableFiller = (TableFiller) other;
        return (Adapters.equals(tableFiller.fillRef, fillRef))
            && (Adapters.equals(tableFiller.lineRef, lineRef));
    }

    /// <summary>
    /// Returns a hash code for this instance.
    /// </summary>
    /// <returns>A 32-bit signed integer that is the hash code for this instance.</returns>
    @Override
    public final int hashCode()
    {
        int hashCode = super.hashCode();
        // Null references add nothing to the hash. Equal objects get equal hashes as long as
        // super.hashCode agrees with super.equals.
        if (fillRef != null)
        {
            hashCode ^= fillRef.hashCode();
        }

        if (lineRef != null)
        {
            hashCode ^= lineRef.hashCode();
        }

        return hashCode;
    }

    /// <summary>
    /// Creates and returns an exact copy of the current <see cref="TableFiller"/> instance.
    /// </summary>
    /// <returns>The copied <see cref="TableFiller"/> instance</returns>
    @Override
    final BaseValue copy() {
        // The clone is shallow, so each reference is replaced with its own duplicate; otherwise
        // the copy and the original would share the same ColorEntry instances.
        TableFiller copy = (TableFiller) memberwiseClone();
        if (fillRef != null) {
            copy.fillRef = fillRef.duplicate();
        }

        if (lineRef != null) {
            copy.lineRef = lineRef.duplicate();
        }

        return copy;
    }

    @Override
    protected final Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw this; it is only
            // rewrapped as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
