package com.aspose.tasks.private_.ms.text;

import com.aspose.tasks.private_.common.ComponentBase;

/** An array of string holder. */
class StringArrayHolder extends ComponentBase
{
    /** The string array. */
    private String[] values;

    /** Initializes a new instance of the StringArrayHolder class. */
    public StringArrayHolder()
    {
    }

    /**
     * Initializes a new instance of the StringArrayHolder class.
     *
     * @param value The string array
     */
    public StringArrayHolder(String[] value)
    {
        values = value;
    }

    /**
     * Gets the string array.
     *
     * @return The string array
     */
    public String[] getValues()
    {
        return values;
    }


    /**
     * Determines whether two specified StringArrayHolder objects hold the same array instance.
     *
     * @param a A StringArrayHolder object to compare.
     * @param b A StringArrayHolder object to compare.
     * @return true if both objects hold the same array; otherwise, false.
     */
    @SuppressWarnings("WeakerAccess") public static boolean equalsValues(final StringArrayHolder a,
                                                                         final StringArrayHolder b)
    {
        // Compares array identity, not contents. Two holders with separate arrays of equal strings
        // are not equal, and two holders with null arrays are equal.
        return a.getValues() == b.getValues();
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
        if (comparand instanceof StringArrayHolder)
        {
            return equalsValues((StringArrayHolder) comparand, this);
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
        // Java arrays do not override hashCode, so this is an identity hash, consistent with the
        // identity comparison in equalsValues. It throws NullPointerException when values is null.
        return values.hashCode();
    }

    /**
     * Copies the array reference of the current Object to the target.
     *
     * @param target The target String Array Holder.
     */


    public void copyTo(final StringArrayHolder target)
    {
        // Shares the array itself. Element changes made through one holder are visible through the
        // other.
        target.values = values;
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    public StringArrayHolder cloneValues()
    {
        // The clone holds the original array, so it compares equal to its source under
        // equalsValues.
        StringArrayHolder instance = new StringArrayHolder();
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
        return cloneValues();
    }

    /**
     * Creates a new Object that is a copy of the current instance.
     *
     * @return A shallow copy of the current Object.
     */

    @Override
    public Object Clone()
    {
        return cloneValues();
    }
}
