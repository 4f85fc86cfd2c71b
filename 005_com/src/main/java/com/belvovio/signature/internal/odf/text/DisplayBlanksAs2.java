package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Implements 'ST_DispBlanksAs' type.
/// </summary>
public class DisplayBlanksAs2
{
    /**
     * Keywords table.
     */
    private static final StringIndexTable blanksKeywords = new StringIndexTable(new String[]{"gap", "span", "zero"});

/// <summary>
/// Parses 'ST_DispBlanksAs' type value from XML.
/// </summary>
/// <param name="value">'ST_DispBlanksAs' type XML attribute value to parse.</param>
/// <returns>'ST_DispBlanksAs' type value index (see table below).</returns>
/// <remarks>
/// <para>· <see langword="0"/> for 'gap'; </para>
/// <para>· <see langword="1"/> for 'span'; </para>
/// <para>· <see langword="2"/> for 'zero'.</para>
/// </remarks>
public static int parseBlanksAs(String value)
{
     // The array order in blanksKeywords defines these indices, so reordering it changes the
     // meaning of stored values.
     return blanksKeywords.indexOf(value);
}

/// <summary>
/// Formats 'ST_DispBlanksAs' type index to XML string value.
/// </summary>
/// <param name="index">'ST_DispBlanksAs' type index value (see table below).</param>
/// <returns>'ST_DispBlanksAs' type string XML value.</returns>
/// <remarks>
/// <para>· <see langword="0"/> for 'gap'; </para>
/// <para>· <see langword="1"/> for 'span'; </para>
/// <para>· <see langword="2"/> for 'zero'.</para>
/// </remarks>
public static String formatBlanksAs(int index)
{
    // This is the inverse of parseBlanksAs for indices 0 to 2; for example, parsing "span" gives
    // 1, and 1 formats back to "span".
    return blanksKeywords.nameAt(index);
}
}
