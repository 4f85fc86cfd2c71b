/*
 * Plain settings holder that DelimitedRow passes to ValueParser2's decimal, number and date
 * conversions. It holds a name, prefix, suffix, width, quote characters, precision, separators and
 * an int of flags, each set through its own setter. Name and suffix start as StringHelper.empty,
 * prefix starts as null, and the numeric and char fields start at zero.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class ScanIterator
{
    private String name = StringHelper.empty;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    private String prefix;

    public String getPrefix()
    {
        return prefix;
    }

    public void setPrefix(String value)
    {
        prefix = value;
    }

    private int width;
    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }

    private char leftQuote;

    public char getLeftQuote()
    {
        return leftQuote;
    }
    public void setLeftQuote(char value)
    {
        leftQuote = value;
    }

    private char rightQuote;
    public void setRightQuote(char value)
    {
        rightQuote = value;
    }

    private String suffix = StringHelper.empty;
    public String getSuffix()
    {
        return suffix;
    }
    public void setSuffix(String value)
    {
        suffix = value;
    }

    private int precision;

    public void setPrecision(int value)
    {
        precision = value;
    }

    private char separator;
    public void setSeparator(char value)
    {
        separator = value;
    }


    /**
     * The value is stored exactly as given, with no range or bit checks here.
     */
    private int flags;

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int value)
    {
        flags = value;
    }

    private char decimalSeparator;

    public char getDecimalSeparator()
    {
        return decimalSeparator;
    }

    public void setDecimalSeparator(char value)
    {
        decimalSeparator = value;
    }
}
