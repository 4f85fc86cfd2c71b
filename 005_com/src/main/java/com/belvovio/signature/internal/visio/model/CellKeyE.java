/*
 * Key that holds an int value and a KeyLabel. Equality compares both parts and needs a CellKeyE on
 * the other side, while the hash is simply the value.
 */
package com.belvovio.signature.internal.visio.model;

public class CellKeyE
{
    private int _value;
    private KeyLabel _key;

    public CellKeyE(int value)
    {
        _value = value;
        // The label's arguments are fixed and shared by every instance; only the value varies.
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
        if (obj instanceof CellKeyE)
        {
            CellKeyE ck = (CellKeyE) obj;
            result = _value == ck.getValue() && _key.equals(ck.getKey());
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Equal keys necessarily share a value, so this hash agrees with equals.
        return _value;
    }
}
