/*
 * Splits a text run wherever its characters move from one entry of a fixed table of character code
 * ranges to another, then applies each entry's settings to its piece. An entry can mark the run as
 * complex script and set a language id. It can also replace the font name when the run's current
 * font cannot show the piece's first character. Pieces whose characters fall in no range are left
 * unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.UnicodeCoverage;
import java.util.ArrayList;

final class ScriptFontRange
{
    private int rangeStart_field;
    private int rangeEnd_field;
    private int langId_field;
    private String fontName_field;
    private boolean complexScript_field;
    
    static 
    {
        // Ranges are tested in list order and the first match wins, so where two entries share a
        // range the earlier one applies.
        ArrayList list = new ArrayList();
        list.add(new ScriptFontRange(3456, 3583, 1115, "Iskoola Pota", true));
        list.add(new ScriptFontRange(3584, 3711, 1054, "Angsana New", true));
        list.add(new ScriptFontRange(4608, 4991, 1118, "Nyala", true));
        list.add(new ScriptFontRange(6144, 6399, 2128, "Mongolian Baiti", true));
        list.add(new ScriptFontRange(4608, 4991, 0, "Nyala", false));
        list.add(new ScriptFontRange(5792, 5887, 0, "Segoe UI Historic", false));
        list.add(new ScriptFontRange(6016, 6143, 0, "DaunPenh", false));
        scriptRanges_localized = list;
    }
    
    private ScriptFontRange(int rangeStart, int rangeEnd, int langId, String fontName, boolean complexScript)
    {
        rangeStart_field = rangeStart;
        rangeEnd_field = rangeEnd;
        langId_field = langId;
        fontName_field = fontName;
        complexScript_field = complexScript;
    }
    
    private static ArrayList scriptRanges_localized;
    static void applyScriptFonts(TextRunNode textNode)
    {
        ScriptFontRange last = null;
        for (int i = 0; i < textNode.getTextLength(); i++)
        {
            char ch = textNode.getText().charAt(i);
            ScriptFontRange range = null;
            for (Object item : scriptRanges_localized)
            {
                ScriptFontRange r = (ScriptFontRange)item;
                if (r.rangeStart_field <= ch && ch <= r.rangeEnd_field)
                {
                    range = r;
                    break;
                }
            }
            
            // The run is split wherever the script range changes; the remainder restarts at index 0.
            if (last != range)
            {
                // The piece returned by splitBefore holds the characters before i, and it gets the
                // settings of their range; a piece whose characters fall in no range gets none.
                TextRunNode next = textNode.splitBefore(i);
                i = 0;
                if (last != null)
                {
                    applyFont(next, last);
                }
                
            }
            
            last = range;
        }
        
        // The run left after the last split gets the settings of the last range.
        if (last != null)
        {
            applyFont(textNode, last);
        }
        
    }
    
    private static void applyFont(TextRunNode textNode, ScriptFontRange range)
    {
        // The complex-script and language settings are applied whatever the outcome of the font
        // check below.
        if (range.complexScript_field)
        {
            textNode.getRunProperties().setProperty(268, BoolExpr.TRUE);
        }
        
        if (range.langId_field != 0)
        {
            textNode.getRunProperties().setProperty(340, range.langId_field);
        }
        
        // The font is replaced only when its name differs and it cannot cover the piece's first
        // character. Coverage comes from the font table's Unicode ranges when they are non-empty,
        // otherwise from the font collection's character set. When neither source has information,
        // fallback stays true and the font is replaced.
        if (!StringHelper.equals(range.fontName_field, textNode.getFont().getName()) && textNode.getTextLength() != 0)
        {
            char ch = textNode.getText().charAt(0);
            boolean fallback = true;
            FontInfo2 fi = textNode.getDocument().getFontTable().findFont(textNode.getFont().getName());
            if (fi != null && !fi.getUnicodeRanges().equals(UnicodeCoverage.EMPTY))
            {
                fallback = !fi.toNativeFont().getUnicodeRanges().supportsCodePoint(ch);
            }
            else 
            {
                FontInfo info = textNode.getDocument().getFontCollection().findFontInfo(textNode.getFont().getName(), 0);
                if (info != null)
                {
                    fallback = !info.getCharacterSet().containsChar(ch, true);
                }
                
            }
            
            if (fallback)
            {
                textNode.getFont().setName(range.fontName_field);
            }
            
        }
        
    }
}
