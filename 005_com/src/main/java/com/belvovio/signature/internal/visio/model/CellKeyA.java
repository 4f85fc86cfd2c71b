/*
 * Key that pairs an int value with a KeyLabel. Equality needs both parts to match and the other
 * object to be a CellKeyA, while the hash uses the value alone.
 */
package com.belvovio.signature.internal.visio.model;

public class CellKeyA
{
    private int _value;
    private KeyLabel _key;

    public CellKeyA(int value)
    {
        _value = value;
        // Every instance gets a label built from the same fixed arguments, whatever value is
        // passed.
        _key = new KeyLabel(Integer.MIN_VALUE, "", "");
    }

    public int getValue()
    {
        return _value;
    }

    public KeyLabel getKey()
    {
        return _key;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof CellKeyA)
        {
            CellKeyA ck = (CellKeyA) obj;
            result = _value == ck.getValue() && _key.equals(ck.getKey());
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Hashing on the value alone agrees with equals, because two equal keys must share a
        // value.
        return _value;
    }

}
