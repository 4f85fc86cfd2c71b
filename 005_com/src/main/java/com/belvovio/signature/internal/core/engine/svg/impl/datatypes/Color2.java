/*
 * Holds an SVG colour as an ArgbColor plus an integer kind, and writes it out as text. getRgb and
 * setRgb both pass the colour through copyOf instead of handing out or storing the caller's
 * reference directly. toString prefers the stored text when it is non-null, and otherwise builds a
 * hex string from the red, green and blue channels, leaving alpha out.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.svg.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.engine.svg.ms.System.StringUtils;

public class Color2
{
    private String text;
    
    private int kind;
    
    public final void setKind(int value)
    {
    	this.kind = value;
    }
    
    /**
     * Starts as a fresh ArgbColor so getRgb has something to copy before setRgb is ever called.
     */
    private ArgbColor rgb = new ArgbColor();
    
    public final ArgbColor getRgb()
    {
        return this.rgb.copyOf();
    }
    
    public final void setRgb(ArgbColor value)
    {
    	this.rgb = value.copyOf();
    }
    
    private static final NameTable systemColorNames = new NameTable("activeborder", "activecaption", "appworkspace", "background", "buttonface",
            "buttonhighlight", "buttonshadow", "buttontext", "captiontext", "graytext", "highlight", "highlighttext", "inactiveborder", "inactivecaption",
            "inactivecaptiontext", "infobackground", "infotext", "menu", "menutext", "scrollbar", "threeddarkshadow", "threedface", "threedhighlight",
            "threedlightshadow", "threedshadow", "window", "windowframe", "windowtext");
    
    /**
     * The argument goes through copyOf here and then again inside setRgb; kind is then set to 1.
     */
    public Color2(ArgbColor color)
    {
        this.setRgb(color.copyOf());
        this.setKind(1);
    }
    
    @Override
    public String toString()
    {
        // A non-null text is returned unchanged; otherwise red 255, green 128, blue 0 would print
        // as #FF8000, with X2 padding a value like 5 to 05.
        if (this.text != null)
        {
            return text;
        }
        // "#RRGGBB" with two upper-case hex digits per channel
        return StringUtils.format("#{0}{1}{2}", ByteHelper.byteToStringWithFormatAndProvider(this.getRgb().getRed(), "X2", Culture.getInvariantCulture()),
                ByteHelper.byteToStringWithFormatAndProvider(this.getRgb().getGreen(), "X2", Culture.getInvariantCulture()),
                ByteHelper.byteToStringWithFormatAndProvider(this.getRgb().getBlue(), "X2", Culture.getInvariantCulture()));
    }
}
