package com.belvovio.signature.internal.visio.model;

/**
 * Holds an integer value together with a key label.
 */
public class ValuePair
{
    private int value;
    /**
     * Always built with the label (MIN_VALUE, "", ""), and there is no setter.
     */
    private KeyLabel pair;
    /**
     * Constructor.
     * @param value Value of property.
     */
    public ValuePair(int value)
    {
        this.value = value;
        this.pair = new KeyLabel(Integer.MIN_VALUE, "", "");
    }
    /**
     * Gets Value of property.
     */
    public int getValue()
    {
        return this.value;
    }
    /**
     * Gets KeyValue of property.
     */
    public KeyLabel getPair()
    {
        return this.pair;
    }


    /**
     * Two ValuePair objects are equal when their values and key labels are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Anything that is not a ValuePair, including null, compares unequal.
        boolean isEquals = false;
        if (obj instanceof ValuePair)
        {
            ValuePair valuePair = (ValuePair)obj;
            isEquals = this.value == valuePair.getValue() && this.pair.equals(valuePair.getPair());
        }

        return isEquals;
    }

    @Override
    public int hashCode()
    {
        return this.value;
    }
}
