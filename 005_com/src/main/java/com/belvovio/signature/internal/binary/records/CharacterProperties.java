/*
 * Holds a sparse set of character formatting values keyed by a 32-bit presence mask, and moves
 * them to and from a binary stream. The low 16 bits of mask mark which bits of fontStyleMask are
 * present, while higher bits each mark one font reference, size, color, position or run id field.
 * readFrom, writeTo and computeSize test the same bits in the same fixed stream order, so a change
 * to one must be mirrored in the other two. merge fills absent values from another instance,
 * clearMatching drops values equal to another's, and getFlagValue and setFlagValue give a
 * three-state view of single style bits.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class CharacterProperties
{
	/**
	 * Presence bits: each set bit says the matching value is stored; zero means no values at all,
	 * as isEmpty reports.
	 */
	protected int mask = 0;
	/**
	 * Style value bits, meaningful only where the same bit is set in the low 16 bits of mask; bits
	 * 10 to 13 hold a 4-bit number that toString prints.
	 */
	protected int fontStyleMask = 0;
	/**
	 * Font references start at 0xffff and keep that value until read, merged or copied in.
	 */
	protected int fontRef = 0xffff;
	protected int oldEaFontRef = 0xffff;
	protected int ansiFontRef = 0xffff;
	protected int symbolFontRef = 0xffff;
	protected short fontSize = 0;
	protected ColorIndex color;
	protected short position = 0;
	protected byte runId = 0;
	/**
	 * The seven single style bits that merge and clearMatching visit one at a time; each passes
	 * the 0x7eb7 check in maskFlags.
	 */
	protected int[] flagBits = new int[] { 1, 2, 4, 0x10, 0x20, 0x80, 0x200 };

	public final void readFrom(BinaryReader reader)
	{
		// The mask is read first because it decides which fields follow; the unsigned value is
		// narrowed to int, keeping all 32 bits.
		mask = (int) reader.readUInt32();

		// The run id bit 0x00100000 is left out of this gate and handled after the block, so a
		// mask holding only that bit skips straight to the run id.
		if (hasFlag(0xefffff)) // 1110 1111 1111 1111 1111 1111
		{
			if (hasFlag(0xffff)) // Font style
			{
				fontStyleMask = reader.readUInt16() & 0xffff;
			}

			// Fields follow in this stream order, not in bit order: 0x10000, 0x200000, 0x400000,
			// 0x800000, then 0x20000, 0x40000, 0x80000.
			if (hasFlag(0x00010000))
			{
				fontRef = reader.readUInt16();
			}

			if (hasFlag(0x00200000))
			{
				oldEaFontRef = reader.readUInt16();
			}

			if (hasFlag(0x00400000))
			{
				ansiFontRef = reader.readUInt16();
			}

			if (hasFlag(0x00800000))
			{
				symbolFontRef = reader.readUInt16();
			}

			if (hasFlag(0x00020000))
			{
				fontSize = reader.readInt16();
			}

			if (hasFlag(0x00040000))
			{
				color = new ColorIndex(reader.readUInt32());
			}

			if (hasFlag(0x00080000))
			{
				position = reader.readInt16();
			}
		}

		if (hasFlag(0x00100000))
		{
			// Only the low 4 bits of the 32-bit value are kept; for example 0x1A becomes 0xA.
			runId = (byte) (reader.readUInt32() & 0x0f & 0xffffffff);
		}
	}

	public final void writeTo(BinaryWriter writer)
	{
		// Fields are written in the same order and under the same bit tests as readFrom reads
		// them.
		writer.writeUInt32(mask & 0xffffffffL);

		if (hasFlag(0xefffff)) // 1110 1111 1111 1111 1111 1111
		{
			if (hasFlag(0xffff))
			{
				writer.writeUInt16(fontStyleMask & 0xffff);
			}
			
			if (hasFlag(0x00010000))
			{
				writer.writeUInt16(fontRef);
			}

			if (hasFlag(0x00200000))
			{
				writer.writeUInt16(oldEaFontRef);
			}

			if (hasFlag(0x00400000))
			{
				writer.writeUInt16(ansiFontRef);
			}

			if (hasFlag(0x00800000))
			{
				writer.writeUInt16(symbolFontRef);
			}

			if (hasFlag(0x00020000))
			{
				writer.writeInt16(fontSize);
			}

			if (hasFlag(0x00040000))
			{
				// color must be non-null whenever bit 0x00040000 is set, or this call throws.
				writer.writeUInt32(color.getStructValue());
			}

			if (hasFlag(0x00080000))
			{
				writer.writeInt16(position);
			}
		}

		if (hasFlag(0x00100000))
		{
			writer.writeUInt32(runId & 0xff);
		}
	}

	/**
	 * Example: mask 0x00030001 gives 4 for the mask, 2 for the style bits, 2 for fontRef and 2 for
	 * fontSize, 10 in all.
	 */
	public final int computeSize()
	{
		int size = 4;

		if (hasFlag(0xefffff)) // 1110 1111 1111 1111 1111 1111
		{
			if (hasFlag(0xffff))
			{
				size += 2;
			}

			if (hasFlag(0x00010000))
			{
				size += 2;
			}

			if (hasFlag(0x00200000))
			{
				size += 2;
			}

			if (hasFlag(0x00400000))
			{
				size += 2;
			}

			if (hasFlag(0x00800000))
			{
				size += 2;
			}

			if (hasFlag(0x00020000))
			{
				size += 2;
			}

			if (hasFlag(0x00040000))
			{
				size += 4;
			}

			if (hasFlag(0x00080000))
			{
				size += 2;
			}
		}

		if (hasFlag(0x00100000))
		{
			size += 4;
		}

		return size;
	}

	public final void merge(CharacterProperties other)
	{
		if (other == null)
		{
			return;
		}

		// changed keeps the bits set in other but not here, so values already present are never
		// overwritten; for example mask 0x10001 and other.mask 0x30003 give 0x20002.
		int changed = other.mask ^ (other.mask & mask);
		if ((changed & 0xef7eb7) != 0) // 1110 1111 0111 1110 1011 0111
		{
			if ((changed & 0xffff) != 0)
			{
				// Style bits are taken one flag at a time, and only those absent here (value -1)
				// are copied, so present style bits keep their own value.
				for (int flag : flagBits)
				{
					if (getFlagValue(flag) == -1)
					{
						setFlagValue(flag, other.getFlagValue(flag));
					}
				}
			}

			if ((changed & 0x00010000) != 0)
			{
				fontRef = other.fontRef;
			}

			if ((changed & 0x00200000) != 0)
			{
				oldEaFontRef = other.oldEaFontRef;
			}

			if ((changed & 0x00400000) != 0)
			{
				ansiFontRef = other.ansiFontRef;
			}

			if ((changed & 0x00800000) != 0)
			{
				symbolFontRef = other.symbolFontRef;
			}

			if ((changed & 0x00020000) != 0)
			{
				fontSize = other.fontSize;
			}

			if ((changed & 0x00040000) != 0)
			{
				color = other.color.copy();
			}

			if ((changed & 0x00080000) != 0)
			{
				position = other.position;
			}
		}

		if ((changed & 0x00100000) != 0)
		{
			runId = other.runId;
		}

		// Finally every presence bit of other is added to this mask.
		mask |= other.mask;
	}

	public void clearMatching(CharacterProperties other)
	{
		if (other == null)
		{
			return;
		}

		// changed keeps the bits present in both; a value is dropped only when it is present in
		// both and equal.
		int changed = other.mask & mask;
		if ((changed & 0xef7eb7) != 0) // 1110 1111 0111 1110 1011 0111
		{
			if ((changed & 0x7eb7) != 0) // 111 1110 1011 0111
			{
				// When the whole style words match, all style presence bits in 0x7eb7 are cleared
				// at once; otherwise each of the seven flags is compared and cleared only when
				// equal.
				if (this.fontStyleMask == other.fontStyleMask)
				{
					setFlag(0x7eb7, false);
				}
				else
				{
					// Clear matching font-styles.
					for (int index = 0; index < flagBits.length; index++)
					{
						byte thisValue = getFlagValue(flagBits[index]);
						byte otherValue = other.getFlagValue(flagBits[index]);
						if (thisValue != -1 && thisValue == otherValue)
						{
							setFlagValue(flagBits[index], (byte) -1);
						}
					}
				}
			}

			if ((changed & 0x00010000) != 0 && fontRef == other.fontRef)
			{
				setFlag(0x00010000, false);
			}

			if ((changed & 0x00200000) != 0 && oldEaFontRef == other.oldEaFontRef)
			{
				setFlag(0x00200000, false);
			}

			if ((changed & 0x00400000) != 0 && ansiFontRef == other.ansiFontRef)
			{
				setFlag(0x00400000, false);
			}

			if ((changed & 0x00800000) != 0 && symbolFontRef == other.symbolFontRef)
			{
				setFlag(0x00800000, false);
			}

			if ((changed & 0x00020000) != 0 && fontSize == other.fontSize)
			{
				setFlag(0x00020000, false);
			}

			// Both colors must be non-null here, since bit 0x00040000 is set in both masks.
			if ((changed & 0x00040000) != 0 && color.getStructValue() == other.color.getStructValue())
			{
				setFlag(0x00040000, false);
			}

			if ((changed & 0x00080000) != 0 && position == other.position)
			{
				setFlag(0x00080000, false);
			}
		}
	}

	/**
	 * p must not be null. All fields are assigned directly, so flagBits and color end up referring
	 * to the same array and color object as p.
	 */
	public final void copyFrom(TextRunProperties p)
	{
		if (p == null)
		{
			throw new ArgumentNullException2("textCfException");
		}
		ansiFontRef = p.ansiFontRef;
		flagBits = p.flagBits;
		color = p.color;
		fontRef = p.fontRef;
		fontSize = p.fontSize;
		fontStyleMask = p.fontStyleMask;
		mask = p.mask;
		oldEaFontRef = p.oldEaFontRef;
		position = p.position;
		runId = p.runId;
		symbolFontRef = p.symbolFontRef;
	}

	@Override
	public String toString()
	{
		ManagedStringBuilder builder = new ManagedStringBuilder();

		// The mask is widened to an unsigned long so the hex text carries no sign.
		builder.appendLineString(StringUtils.format("  CFMask: 0x{0:X}, {1}", mask & 0xffffffffL,
			EnumUtils.formatEnum(FontStyle2.class, mask)));

		if (hasFlag(0xef7eb7))
		{
			if (hasFlag(0x7eb7))
			{
				builder.appendLineString(StringUtils.format("  FontStyleMask   : 0x{0:X}, {1}", fontStyleMask & 0xffffffffL,
					EnumUtils.formatEnum(FontStyle.class, fontStyleMask)));

				if (hasFlag(0x0001))
				{
					builder.appendLineString(StringUtils.format("  Bold     : {0}", getFlagValue(0x0001) == 1));
				}

				if (hasFlag(0x0002))
				{
					builder.appendLineString(StringUtils.format("  Italic   : {0}", getFlagValue(0x0002) == 1));
				}

				if (hasFlag(0x0004))
				{
					builder.appendLineString(StringUtils.format("  Underline: {0}", getFlagValue(0x0004) == 1));
				}

				if (hasFlag(0x0010))
				{
					builder.appendLineString(StringUtils.format("  Shadow   : {0}", getFlagValue(0x0010) == 1));
				}

				if (hasFlag(0x0020))
				{
					builder.appendLineString(StringUtils.format("  Fehint   : {0}", getFlagValue(0x0020) == 1));
				}

				if (hasFlag(0x0080))
				{
					builder.appendLineString(StringUtils.format("  Kumi     : {0}", getFlagValue(0x0080) == 1));
				}

				if (hasFlag(0x0200))
				{
					builder.appendLineString(StringUtils.format("  Emboss   : {0}", getFlagValue(0x0200) == 1));
				}

				if (hasFlag(0x3c00))
				{
					// Bits 10 to 13 of fontStyleMask are shown as one number; for example 0x0c00
					// gives 0x3.
					builder.appendLineString(StringUtils.format("  PP9RT    : 0x{0:X}", (fontStyleMask & 0x3c00 & 0xffffffffL) >> 10));
				}
			}

			if (hasFlag(0x00010000))
			{
				builder.appendLineString(StringUtils.format("  FontRef: {0}", fontRef));
			}

			if (hasFlag(0x00200000))
			{
				builder.appendLineString(StringUtils.format("  OldEaFontRef: {0}", oldEaFontRef));
			}

			if (hasFlag(0x00400000))
			{
				builder.appendLineString(StringUtils.format("  AnsiFontRef: {0}", ansiFontRef));
			}

			if (hasFlag(0x00800000))
			{
				builder.appendLineString(StringUtils.format("  SymbolFontRef: {0}", symbolFontRef));
			}

			if (hasFlag(0x00020000))
			{
				builder.appendLineString(StringUtils.format("  FontSize: {0}", fontSize));
			}

			if (hasFlag(0x00040000))
			{
				builder.appendLineString(StringUtils.format("  Color: {0}", color));
			}

			if (hasFlag(0x00080000))
			{
				// Position and run id are appended without a line break.
				builder.appendString(StringUtils.format("  Position: {0}", position));
			}
		}

		if (hasFlag(0x00100000))
		{
			builder.appendString(StringUtils.format("  PP10RunID: {0}", runId));
		}

		return builder.toString();
	}

	public final boolean isEmpty()
	{
		return mask == 0;
	}

	/**
	 * other must not be null; the masks must match exactly before any value is compared, and two
	 * empty masks are equal.
	 */
	final boolean isEqualTo(CharacterProperties other)
	{
		if (mask != other.mask)
		{
			return false;
		}

		if (mask == 0)
		{
			return true;
		}

		if (hasFlag(0x3c00))
		{
			return false;
		}

		// Font style
		if (hasFlag(0xffff))
		{
			if (fontStyleMask != other.fontStyleMask)
			{
				return false;
			}
		}

		if (hasFlag(0x00010000))
		{
			// Font references compare only their low 16 bits, the width written for them.
			if ((fontRef & 0xffff) != (other.fontRef & 0xffff))
			{
				return false;
			}
		}

		if (hasFlag(0x00200000))
		{
			if ((oldEaFontRef & 0xffff) != (other.oldEaFontRef & 0xffff))
			{
				return false;
			}
		}

		if (hasFlag(0x00400000))
		{
			if ((ansiFontRef & 0xffff) != (other.ansiFontRef & 0xffff))
			{
				return false;
			}
		}

		if (hasFlag(0x00800000))
		{
			if ((symbolFontRef & 0xffff) != (other.symbolFontRef & 0xffff))
			{
				return false;
			}
		}

		if (hasFlag(0x00020000))
		{
			if (fontSize != other.fontSize)
			{
				return false;
			}
		}

		if (hasFlag(0x00040000))
		{
			if ((color.getStructValue() & 0xffffffffL) != (other.color.getStructValue() & 0xffffffffL))
			{
				return false;
			}
		}

		if (hasFlag(0x00080000))
		{
			if (position != other.position)
			{
				return false;
			}
		}

		if (hasFlag(0x00100000))
		{
			if ((runId & 0xff) != (other.runId & 0xff))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * True when any bit of flag is present, so a multi-bit flag such as 0xffff matches if one of
	 * its bits is set.
	 */
	protected final boolean hasFlag(int flag)
	{
		return (mask & flag) != 0;
	}

	/**
	 * Sets the bits with OR, then clears them with XOR when value is false, which works whether or
	 * not they were set before.
	 */
	protected final void setFlag(int flag, boolean value)
	{
		mask |= flag;

		if (!value)
		{
			mask ^= flag;
		}
	}

	// Returns -1 when the style flag is not present in the mask, otherwise 1 or 0.
	protected final byte getFlagValue(int flag)
	{
		// The presence bit sits in mask at the same position as the value bit in fontStyleMask;
		// maskFlags throws for a flag with no bit in 0x7eb7.
		if (!hasFlag(maskFlags(flag)))
		{
			return (byte) -1;
		}

		return (fontStyleMask & flag) != 0 ? (byte) 1 : (byte) 0;
	}

	/**
	 * -1 clears the presence bits and leaves fontStyleMask alone; 0 or 1 sets them and then sets
	 * or clears the value bit. Example: flag 0x2 with value 0 sets mask bit 0x2 and clears
	 * fontStyleMask bit 0x2.
	 */
	protected final void setFlagValue(int flag, byte value)
	{
		int maskBits = maskFlags(flag);
		if (value == (byte) -1)
		{
			// OR then XOR clears the bits whether or not they were set.
			mask = (mask | maskBits) ^ maskBits;
		}
		else
		{
			mask |= maskBits;

			fontStyleMask |= flag;
			if (value == (byte) 0)
			{
				fontStyleMask ^= flag;
			}
		}
	}

	/**
	 * Keeps only bits in 0x7eb7 and throws when none remain; for example 0x8 throws while 0x3c00
	 * passes unchanged.
	 */
	private int maskFlags(int flag)
	{
		flag &= 0x7eb7;
		if (flag == 0)
		{
			throw new InvalidOperationException2();
		}
		return flag;
	}
}
