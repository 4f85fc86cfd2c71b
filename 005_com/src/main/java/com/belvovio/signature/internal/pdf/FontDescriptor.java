/*
 * Holds the six attributes of a requested font and compares them by value, so two descriptors
 * built from the same values are equal and hash alike.
 */
package com.belvovio.signature.internal.pdf;

public final class FontDescriptor
{
	private FontKey panose;
	private UnicodeCoverage coverage;
	private CodePageRange fontInfo; 
	private int family; 
	private int pitch; 
	private int charset; 

	public FontDescriptor( FontKey panose, UnicodeCoverage coverage, CodePageRange fontInfo, int family, int pitch, int charset )
	{
		this.panose = panose;
		this.coverage = coverage;
		this.fontInfo = fontInfo;
		this.family = family;
		this.pitch = pitch;
		this.charset = charset;
	}

	public final FontKey getPanose() 
	{
		return panose;
	}
	
	public final UnicodeCoverage getCoverage() 
	{
		return coverage;
	}
	
	public final CodePageRange getFontInfo() 
	{
		return fontInfo;
	}
	
	public final int getFamily() 
	{
		return family;
	}
	
	public final int getPitch() 
	{
		return pitch;
	}

	public final int getCharset() 
	{
		return charset;
	}

	
	@Override
	public final boolean equals( Object obj )
	{
		// equals and hashCode call methods on panose, coverage and fontInfo, so all three must be
		// non-null once a descriptor is compared or hashed.
		if (Adapters.referenceEquals(null, obj)) return false;
		if (Adapters.referenceEquals(this, obj)) return true;
		// An exact class match is required rather than instanceof; the class is final, so only
		// FontDescriptor objects pass.
		if (obj.getClass() != this.getClass()) return false;

		FontDescriptor font = (FontDescriptor) obj;

		return this.panose.equals(font.panose) &&
			this.coverage.equals(font.coverage) &&
			this.fontInfo.equals(font.fontInfo) &&
			this.family == font.family &&
			this.pitch == font.pitch &&
			this.charset == font.charset;
	}

	@Override
	public final int hashCode()
	{
		// Each step multiplies by 397 before XOR-ing in the next field, so field order affects the
		// hash; overflow wraps silently.
		int hash = this.panose.hashCode();
		hash = hash * 397 ^ this.coverage.hashCode();
		hash = hash * 397 ^ this.fontInfo.hashCode();
		hash = hash * 397 ^ this.family;
		hash = hash * 397 ^ this.pitch;
		hash = hash * 397 ^ this.charset;

		return hash;
	}
}
