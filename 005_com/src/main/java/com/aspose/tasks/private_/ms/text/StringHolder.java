package com.aspose.tasks.private_.ms.text;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.StringHelper;

/** A string holder. */
class StringHolder extends ComponentBase
{
    /** The string value. */
    private String value;

    /** Initializes a new instance of the StringHolder class. */
    public StringHolder()
    {
    }

    /**
     * Initializes a new instance of the StringHolder class.
     *
     * @param _value The value.
     */
    public StringHolder(String _value)
    {
        value = _value;
    }

    /**
     * Gets a string value.
     *
     * @return A string value.
     */
    public String getValue()
    {
        return value;
    }


    /**
     * Determines whether two specified StringHolder objects have the same value.
     *
     * @param a A StringHolder object to compare.
     * @param b A StringHolder object to compare.
     * @return true if both objects hold equal strings; otherwise, false.
     */
    @SuppressWarnings("WeakerAccess") public static boolean equalsValue(final StringHolder a, final StringHolder b)
    {
        // Compares string contents. Distinct String objects with equal text make equal holders.
        return StringHelper.areEqual(a.getValue(), b.getValue());
    }

    /**
     * Determines whether the specified Object is equal to the current Object.
     *
     * @param comparand The Object to compare with the current Object.
     * @return true if the specified Object is equal to the current Object; otherwise, false.
     */
    @Override
    public boolean equals(final Object comparand)
    {
        // instanceof is false for null, so equals(null) returns false.
        if (comparand instanceof StringHolder)
        {
            return equalsValue((StringHolder) comparand, this);
        }
        return false;
    }

    /**
     * Serves as a hash function for a particular type, suitable for use in hashing algorithms and data structures like a
     * hash table.
     *
     * @return A hash code for the current Object.
     */
    @Override
    public int hashCode()
    {
        // String.hashCode depends only on the characters, which matches the content comparison in
        // equalsValue. It throws NullPointerException when value is null.
        return value.hashCode();
    }

    /**
     * Copies the value of the current Object to the target.
     *
     * @param target The target String Holder.
     */


    public void copyTo(final StringHolder target)
    {
        // Shares the String reference. Java strings are immutable, so a shallow copy cannot be
        // changed through the original.
        target.value = value;
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    public StringHolder cloneValue()
    {
        // Built through the no-arg constructor and copyTo, so the clone holds the same string.
        StringHolder instance = new StringHolder();
        copyTo(instance);
        return instance;
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    @Override
    public Object clone()
    {
        // clone and Clone both return the same kind of shallow copy.
        return cloneValue();
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    @Override
    public Object Clone()
    {
        return cloneValue();
    }
}
