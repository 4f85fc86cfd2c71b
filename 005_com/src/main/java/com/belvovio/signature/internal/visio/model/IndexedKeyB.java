/*
 * Pairs an integer value with a KeyLabel that starts as a fresh placeholder label.
 */
package com.belvovio.signature.internal.visio.model;

public class IndexedKeyB
{
    private int m1;            // the index
    private KeyLabel m2;

    public IndexedKeyB(int value)
    {
        m2 = new KeyLabel(Integer.MIN_VALUE, "", "");
        m1 = value;
    }

    public int getValue()
    {
        return m1;
    }

    public KeyLabel getKey()
    {
        return m2;
    }

    /**
     * Matches only another IndexedKeyB with the same value and an equal label, so an IndexedKeyA
     * never matches.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof IndexedKeyB)
        {
            IndexedKeyB key = (IndexedKeyB)obj;
            return m1 == key.getValue() && m2.equals(key.getKey());
        }
        return false;
    }

    /**
     * Uses the value alone, so equal keys always share a hash.
     */
    @Override
    public int hashCode()
    {
        return m1;
    }
}
