package com.belvovio.signature.internal.chart.layout;

class NumberFormatEntry
{
    /**
     * The format code starts empty rather than null, and the id starts at 0.
     */
    private String formatCode = "";
    private long numFmtId;

    /**
     Gets format code of the number format.
     */

    String getFormatCode()
    {
        return formatCode;
    }

    /**
     Sets format code of the number format.
     */

    void setFormatCode(String value)
    {
        formatCode = value;
    }

    /**
     Gets numfmt id of the number format.
     */

    long getNumFmtId()
    {
        return numFmtId;
    }

    /**
     Sets numfmt id of the number format.
     */

    void setNumFmtId(long value)
    {
        numFmtId = value;
    }


    /**
     Reads values from the xml source to the current instance.
     */

    void readFrom(NumberFormatElement element)
    {
        // Both fields are overwritten. A missing formatCode attribute becomes an empty string.
        formatCode = element.getFormatCode();
        numFmtId = element.getNumFmtId();
    }

    /**
     Writes the value to the xml element.
     */

    void writeTo(NumberFormatElement element)
    {
        element.setFormatCode(formatCode);
        element.setNumFmtId(numFmtId);
    }
}
