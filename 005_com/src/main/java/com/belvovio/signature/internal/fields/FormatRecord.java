/*
 * Holds a number format record: a numeric id, a format code and a name. copy is a shallow clone,
 * which yields an independent copy because the fields are an int and two immutable strings.
 */
package com.belvovio.signature.internal.fields;

final class FormatRecord implements Cloneable
{
    private int numFmtId;
    private String formatCode;
    private String name;

    final FormatRecord copy()
    {
        return (FormatRecord)memberwiseClone();
    }

    final int getNumFmtId()
    {
        return numFmtId;
    }

    final void setNumFmtId(int value)
    {
        numFmtId = value;
    }

    final String getFormatCode()
    {
        return formatCode;
    }

    final void setFormatCode(String value)
    {
        formatCode = value;
    }

    final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        name = value;
    }

	private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
