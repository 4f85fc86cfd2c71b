/*
 * Record 61749 holding a 32-bit flag word and three PositionStruct values; readBody and writeBody
 * walk the fields in the same order (flags, foreground, background, line style), so the layout
 * round-trips.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ColorSchemeAtom extends RecordBase
{
	private int flags;
	private PositionStruct foreground;
	private PositionStruct background;
	private PositionStruct lineStyle;

	public ColorSchemeAtom()
	{
		getHeader().setRecordType(61749);
		foreground = new PositionStruct();
		background = new PositionStruct();
		lineStyle = new PositionStruct();
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		flags = reader.readInt32();
		foreground.readBody(reader);
		background.readBody(reader);
		lineStyle.readBody(reader);
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(flags);

		foreground.writeBody(writer);
		background.writeBody(writer);
		lineStyle.writeBody(writer);
	}

	@Override
	public int getBodySize()
	{
		// Fixed rather than summed from the parts, so it must match what the four flag bytes plus
		// the three PositionStruct bodies write.
		return 52;
	}

	/**
	 * Setters replace the struct instances created in the constructor; a null value would make
	 * readBody and writeBody throw.
	 */
	public final void setForeground(PositionStruct value)
	{
		foreground = value;
	}

	public final PositionStruct getBackground()
	{
		return background;
	}

	public final void setBackground(PositionStruct value)
	{
		background = value;
	}

	public final PositionStruct getLineStyle()
	{
		return lineStyle;
	}

	public final void setLineStyle(PositionStruct value)
	{
		lineStyle = value;
	}

	/**
	 * Each flag owns one bit of flags: one 0x01, two 0x02, three 0x04, four 0x08, five 0x10.
	 * Setters OR the bit in or clear it and leave the others untouched, e.g. flags 0x05 with
	 * setFlagTwo(true) becomes 0x07.
	 */
	public final void setFlagOne(boolean value)
	{
		if (value)
		{
			flags |= 0x01;
		}
		else
		{
			flags &= ~0x01;
		}
	}

	public final boolean isFlagTwo()
	{
		return (flags & 0x02) == 2;
	}

	public final void setFlagTwo(boolean value)
	{
		if (value)
		{
			flags |= 0x02;
		}
		else
		{
			flags &= ~0x02;
		}
	}

	public final boolean isFlagThree()
	{
		return (flags & 0x04) == 4;
	}

	public final void setFlagThree(boolean value)
	{
		if (value)
		{
			flags |= 0x04;
		}
		else
		{
			flags &= ~0x04;
		}
	}

	public final boolean isFlagFour()
	{
		return (flags & 0x08) == 8;
	}

	public final void setFlagFour(boolean value)
	{
		if (value)
		{
			flags |= 0x08;
		}
		else
		{
			flags &= ~0x08;
		}
	}

	public final boolean isFlagFive()
	{
		return (flags & 0x10) == 16;
	}

	public final void setFlagFive(boolean value)
	{
		if (value)
		{
			flags |= 0x10;
		}
		else
		{
			flags &= ~0x10;
		}
	}
}
