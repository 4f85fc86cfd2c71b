/*
 * Describes a font by family, size, style flags and a size mode. Metric getters query the family
 * with a style it supports; FontMetrics2 reads them once, lazily via getMetrics, and the size mode
 * chooses the plain or a scaled size for getScaledSize and getScaledFont.
 */
package com.aspose.note;

import java.lang.reflect.Constructor;

class TextStyle2
{
        private FontMetrics2 metrics;

	public TextStyle2(com.aspose.note.internal.drawing.FontFamily fontFamily, float size, int style)
	{
		// Defaults the size mode to 0, which uses the size unchanged.
		this(fontFamily, size, style, 0);
	}

	public TextStyle2(com.aspose.note.internal.drawing.FontFamily fontFamily, float size, int style, int sizeMode)
	{
		this.fontFamily = fontFamily;
		this.size = size;
		this.style = style;
		this.sizeMode = sizeMode;
	}

    public TextStyle2(java.awt.Font font, float size, int style, int sizeMode)
    {
        try
        {
            // Reflection reaches NativeFont's declared Font constructor to take its family; any
            // failure falls back to a family looked up by the font's family name.
            final Constructor<com.aspose.note.internal.drawing.NativeFont> ctor = com.aspose.note.internal.drawing.NativeFont.class.getDeclaredConstructor(java.awt.Font.class);
            ctor.setAccessible(true);
            this.fontFamily = ctor.newInstance(font).getFamily();
        }
        catch (final Exception ex)
        {
            // Fall back to a family looked up by name
            this.fontFamily = new com.aspose.note.internal.drawing.FontFamily(font.getFamily());
        }

        this.size = size;
        this.style = style;
        this.sizeMode = sizeMode;
    }

        private float size;

	public final float getSize()
	{
		return size;
	}

	public final float getScaledSize()
	{
		float scaled = size;
		// Modes 1 and 2 read metric sizes that FontMetrics2 sets to 0.66 times this size, so 12
		// points give 7.92; any other mode returns the size unchanged.
		if (sizeMode == 0)
		{
			return scaled;
		}
		if (sizeMode == 1)
		{
			scaled = getMetrics().getMediumSize();
		}
		else if (sizeMode == 2)
		{
			scaled = getMetrics().getLargestSize();
		}
		return scaled;
	}

        private int style;

	public final int getStyle()
	{
		return style;
	}
	public final FontMetrics2 getMetrics()
	{
		// Built once and reused; the size, style and family it reads are set only in constructors.
		if (metrics == null)
		{
			metrics = new FontMetrics2(this);
		}
		return metrics;
	}

        private com.aspose.note.internal.drawing.FontFamily fontFamily;

	public final com.aspose.note.internal.drawing.FontFamily getFontFamily()
	{
		return fontFamily;
	}

        private int sizeMode;

	public final int getSizeMode()
	{
		return sizeMode;
	}

	/** 
	 Gets styled native font
	 @return Styled native font
	*/
	public final com.aspose.note.internal.drawing.NativeFont getScaledFont()
	{
		float scaled = size;
		if (sizeMode == 0)
		{
			// Only the size depends on the mode, chosen as in getScaledSize; the requested style
			// goes to the factory unchanged.
			return com.aspose.note.internal.fonts.FontFactory.create(fontFamily.getName(), scaled, style);
		}
		if (sizeMode == 1)
		{
			scaled = getMetrics().getMediumSize();
		}
		else if (sizeMode == 2)
		{
			scaled = getMetrics().getLargestSize();
		}

		return com.aspose.note.internal.fonts.FontFactory.create(fontFamily.getName(), scaled, style);
	}

	/** 
	 Gets ascent
	 @return Ascent
	*/
	public final int getAscent()
	{
		int style = selectCharset();

		return fontFamily.getAscent(style);
	}

	/** 
	 Gets descent
	 @return Descent
	*/
	public final int getDescent()
	{
		int style = selectCharset();

		return fontFamily.getDescent(style);
	}

	/** 
	 Gets leading
	 @return Leading
	*/
	public final int getLeading()
	{
		int style = selectCharset();

		return fontFamily.getLeading(style);
	}

	/** 
	 Gets line gap
	 @return Line gap
	*/
	public final int getLineGap()
	{
		int style = selectCharset();

		return fontFamily.getLineGap(style);
	}

	/** 
	 Chooses a style value that the font family supports
	 @return Style value
	*/
	private int selectCharset()
	{
		// If can support
		if (fontFamily.isStyleAvailable(style))
		{
			// Fallback order is 0, 1, 2, 8, then 4: with the requested style missing and only 1
			// and 4 available, 1 is chosen; if none is available, 0 is returned anyway.
			return style;
		}

		// Else
		if (fontFamily.isStyleAvailable(0))
		{
			return 0;
		}
		if (fontFamily.isStyleAvailable(1))
		{
			return 1;
		}
		if (fontFamily.isStyleAvailable(2))
		{
			return 2;
		}
		if (fontFamily.isStyleAvailable(8))
		{
			return 8;
		}
		if (fontFamily.isStyleAvailable(4))
		{
			return 4;
		}
		return 0;
	}


}
