/*
 * Pairs a string with a boolean flag; both are set once in the constructor and only read
 * afterwards.
 */
package com.belvovio.signature.internal.fields;

final class StringFlagPair
{
    private String value;
    private boolean flag;

    StringFlagPair(String value, boolean flag)
    {
        this.value = value;
        this.flag = flag;
    }

    final String getValue()
    {
        return value;
    }

    final boolean isFlagged()
    {
        return flag;
    }
}
