package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.IDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/** 
 Embedded font implementation.
 
*/
class EmbeddedFont implements FontSettings2
{
	private  final byte charset;
	private  final byte[] panose;
	private  final int flags;
	private  final IDictionary<Integer, byte[]> trueTypeData;
	private  final IDictionary<Integer, byte[]> eotData;
	private  final boolean embeddable;
	private  final FontSettings2 fontSource;
	
	public EmbeddedFont(String fontName, byte charset, byte[] panose, int flags, boolean embeddable)
	{
		this.trueTypeData = new Dictionary2<Integer, byte[]>();
		this.eotData = new Dictionary2<Integer, byte[]>();
		this.fontSource = new FontDescriptor(fontName);
		this.charset = charset;
		// The array is kept as passed, so later changes by the caller show through getPanose.
		this.panose = panose;
		this.flags = flags;
		this.embeddable = embeddable;
	}
	
	/** 
	 Returns the font charset.
	*/
	public final byte getCharset()
	{
		return this.charset;
	}
	
	/** 
	 Returns the family class from the upper bits of the flags; values above 5 give 0.
	*/
	public final int getFamilyClass()
	{
		// Example: flags 0x32 gives family 3 and pitch 2, while 0x68 gives family 0, because 6 is
		// above 5, and pitch 1. The shift keeps the sign, so a negative flags value passes through
		// as a negative family.
		int familyClass = flags >> 4;
			if (familyClass > 5)
			{
				familyClass = 0;
			}
			return familyClass;
	}
	
	/** 
	 Returns the pitch from the lower four bits of the flags; 8 gives 1, other values above 2 give 0.
	*/
	public final int getPitch()
	{
		// The mask limits the pitch to 0..15, so 3..15 other than 8 all map to 0.
		int pitch = flags & 0x0F;
			if (pitch > 2)
			{
				pitch = pitch == 8? 1 : 0;
			}
			return pitch;
	}
	
	@Override
	public final String getFontName()
	{
		return fontSource.getFontName();
	}
	
	@Override
	public final String getFontNameFor(ColorFormat2 color)
	{
		return fontSource.getFontNameFor(color);
	}
	
	/**
	 * Data is checked before eot, so when both are null the error names trueTypeData.
	 */
	public final void addFontData(int count, byte[] data, byte[] eot)
	{
		if (data == null)
		{
			throw new ArgumentNullException2("trueTypeData");
		}
		if (eot == null)
		{
			throw new ArgumentNullException2("eotData");
		}
		// Only the first pair stored for a count is kept, and a later duplicate is silently
		// ignored. Both dictionaries are written together, so they always hold the same keys.
		if (!trueTypeData.containsKey(count))
		{
			trueTypeData.addItem(count, data);
			eotData.addItem(count, eot);
		}
	}
	
	/** 
	 Returns the PANOSE descriptor of the font.
	*/
	public final byte[] getPanose()
	{
		return this.panose;
	}
	
	/** 
	 Gets the font flags.
	*/
	public final int getFlags()
	{
		return this.flags;
	}
	
	/** 
	 Returns TrueType font file contents.
	*/
	public final IDictionary<Integer, byte[]> getTrueTypeData()
	{
		return this.trueTypeData;
	}
	
	/** 
	 Returns EOT font file contents.
	*/
	public final IDictionary<Integer, byte[]> getEotData()
	{
		return this.eotData;
	}
	
	/** 
	 Flag that describes embedding permissions for the font.
	 
	 <c>true</c>if font is embeddable; otherwise <c>false</c>.
	*/
	public final boolean getEmbeddable()
	{
		return this.embeddable;
	}
}
