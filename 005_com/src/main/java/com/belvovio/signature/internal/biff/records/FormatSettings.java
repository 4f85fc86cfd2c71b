/*
 * Holds the header and footer styles, both null until set, along with two placeholder characters,
 * '#' and '8'. The constructor is package-private, so instances can only be created inside this
 * package.
 */
package com.belvovio.signature.internal.biff.records;

public class FormatSettings
{
    private HeaderStyle headerStyle = null;
    private FooterStyle footerStyle = null;
    /**
     * No setter exists for either character, so every instance keeps these initial values.
     */
    private char hashChar = '#';
    private char digitChar = '8';

    FormatSettings()
    {
    }

    public HeaderStyle getHeaderStyle()
    {
        return headerStyle;
    }

    public void setHeaderStyle(HeaderStyle headerStyle)
    {
        this.headerStyle = headerStyle;
    }

    public FooterStyle getFooterStyle()
    {
        return footerStyle;
    }

    public void setFooterStyle(FooterStyle footerStyle)
    {
        this.footerStyle = footerStyle;
    }

    public char getHashChar()
    {
        return hashChar;
    }

    public char getDigitChar()
    {
        return digitChar;
    }
}
