/*
 * Character property set that maps named text attributes onto bits and fields of the
 * CharacterProperties base class. The byte attributes go through getFlagValue and setFlagValue,
 * each with its own bit. Each Nullable property pairs a base-class field with a presence bit: its
 * getter returns an empty Nullable unless that bit is set. clearMatching adds bold and italic
 * handling on top of the base comparison, and copy builds a new instance by merging this one into
 * it.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.dotnet.System.Nullable;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class TextRunProperties extends CharacterProperties implements Copyable
{

	public final byte getBold(){ return getFlagValue(1); }
	public final void setBold(byte value){ setFlagValue(1,value); }
	public final byte getItalic(){ return getFlagValue(2); }
	public final void setItalic(byte value){ setFlagValue(2,value); }
	public final byte getUnderline() { return getFlagValue(4); }
	public final void setUnderline(byte value){ setFlagValue(4,value); }
	public final byte getStrike(){ return getFlagValue(16); }
	public final void setStrike(byte value){ setFlagValue(16,value); }
	public final void setSmallCaps(byte value){ setFlagValue(32,value); }
	public final byte getEmboss(){ return getFlagValue(128); }
	public final void setEmboss(byte value){ setFlagValue(128,value); }
	public final byte getShadow() { return getFlagValue(512); }
	public final void setShadow(byte value){ setFlagValue(512,value); }

	/**
	 * The font index lives in bits 10 to 13 of fontStyleMask (0x3c00, which is 15360). For
	 * example, a mask of 0x1400 yields (0x1400 & 0x3c00) >>> 10 = 5.
	 */
	public final Nullable<Byte> getFontIndex()
	{
		if(hasFlag(15360))
			return new Nullable<>((byte)((fontStyleMask&0x3c00)>>>10));
		return new Nullable<>();
	}
	public final void setFontIndex(Nullable<Byte> value)
	{
		if(value.hasValue())
		{
			// The old index bits are cleared first so that the new value does not OR into them.
			// Only 4 bits are kept, so an index of 17 is stored as 1.
			fontStyleMask &= ~0x3c00;
			fontStyleMask |= ((value.getValue()&0xFF) & 0xF)<<10;
		}
		// An empty value clears the presence bit but leaves the stored bits in place.
		setFlag(15360,value.hasValue());
	}

	public final Nullable<Integer> getFontSize()
	{
		// This value is read from the fontRef field under bit 65536; the setter below writes the
		// same field.
		if(hasFlag(65536))
			return new Nullable<>(fontRef);
		return new Nullable<>();
	}
	public final void setFontSize(Nullable<Integer> value)
	{
		// An empty value keeps the old field value, and only the presence bit is cleared.
		if(value.hasValue())
			fontRef = value.getValue();
		setFlag(65536, value.hasValue());
	}

	public final Nullable<Integer> getKerning()
	{
		// This value is stored in oldEaFontRef and guarded by bit 2097152.
		if (hasFlag(2097152))
			return new Nullable<>(oldEaFontRef);
		return new Nullable<>();
	}
	public final void setKerning(Nullable<Integer> value)
	{
		if(value.hasValue())
			oldEaFontRef = value.getValue();
		setFlag(2097152, value.hasValue());
	}

	public final void setAnsiFontRef(Nullable<Integer> value)
	{
		// Stores into ansiFontRef under bit 4194304; this class has no getter for it.
		if(value.hasValue())
			ansiFontRef = value.getValue();
		setFlag(4194304, value.hasValue());
	}

	public final Nullable<Integer> getSpacing()
	{
		// This value is stored in symbolFontRef and guarded by bit 8388608.
		if (hasFlag(8388608))
			return new Nullable<>(symbolFontRef);
		return new Nullable<>();
	}
	public final void setSpacing(Nullable<Integer> value)
	{
		if(value.hasValue())
			symbolFontRef = value.getValue();
		setFlag(8388608, value.hasValue());
	}

	public final Nullable<Short> getLanguageId()
	{
		// This value is held in the base fontSize field under bit 131072.
		if (hasFlag(131072))
			return new Nullable<>(fontSize);
		return new Nullable<>();
	}
	public final void setLanguageId(Nullable<Short> value)
	{
		if(value.hasValue())
			fontSize = value.getValue();
		setFlag(131072, value.hasValue());
	}

	public final ColorIndex getHyperlink()
	{
		// Returns the base color field, but only while bit 262144 is set.
		if (hasFlag(262144))
			return color;
		return null;
	}
	public final void setColor(ColorIndex value)
	{
		color = value;
		// Passing null clears the presence bit, so getHyperlink then returns null.
		setFlag(262144, value != null);
	}


	public final Nullable<Short> getAltLanguageId()
	{
		// This value is held in the base position field under bit 524288.
		if (hasFlag(524288))
			return new Nullable<>(position);
		return new Nullable<>();
	}
	public final void setAltLanguageId(Nullable<Short> value)
	{
		if(value.hasValue())
			position = value.getValue();
		setFlag(524288, value.hasValue());
	}

	public final void setDefaultFlags(boolean value)
	{
		// Sets or clears all bits of the combined mask in one setFlag call.
		setFlag(0xc148, value);
	}


    @Override
    public void clearMatching(CharacterProperties other)
    {
        super.clearMatching(other);
        if (TypeHelper.isInstance(other,TextRunProperties.class))
        {
            TextRunProperties props = (TextRunProperties)other;
            // Bold that reads 0 here is set to -1 unless the other set has bold at 1; italic below
            // follows the same rule.
            if ((getBold() == 0) && (props.getBold() != 1))
            {
                setBold((byte)-1);
            }
            if ((getItalic() == 0) && (props.getItalic() != 1))
            {
                setItalic((byte)-1);
            }
        }
    }


    @Override
	public String toString()
	{
		ManagedStringBuilder builder = new ManagedStringBuilder();
		// A fixed label line comes first, then the base class description.
		builder.appendLineString("TextCFException");
		builder.appendString(super.toString());
		return builder.toString();
	}


	/**
	* Creates a new object that is a copy of the current instance.
	*/
	public final TextRunProperties copy()
	{
		// The copy holds only what merge transfers from this instance.
		TextRunProperties props = new TextRunProperties();
		props.merge(this);
		return props;
	}

    @Override
    public Object cloneT() {
        // Delegates to copy, so cloning and copying give the same result.
        return copy();
    }
}
