/*
 * Reads, writes, sizes, compares and prints a variable-length property block. Its first unsigned
 * 32-bit word is a mask that decides which optional fields follow. Every method walks the mask
 * bits in the same order, 1, 2, 4, 64, 32, 512, so the byte layout, the computed size and the
 * comparison stay in step. Reordering the steps in one method alone would break round trips.
 * Fields whose bit is clear keep their defaults and are skipped everywhere.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.EnumUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class SpellingFlags
{
	/**
	 * Bit set of present fields; a field is read, written, counted or compared only when its bit
	 * is set.
	 */
	private int mask = 0;
	protected SpellInfo spellInfo = null;
	protected int language = 0;
	protected int altLanguage = 0;
	protected boolean bidirectional = false;
	protected byte pp10RunId = 0;
	protected boolean grammarError = false;
	protected long[] smartTags = null;

	final void read(BinaryReader reader)
	{
		mask = (int) reader.readUInt32();
		if (hasFlag(1))
		{
			spellInfo = new SpellInfo(reader);
		}

		if (hasFlag(2))
		{
			language = reader.readUInt16();
		}

		if (hasFlag(4))
		{
			altLanguage = reader.readUInt16();
		}

		// Takes two bytes, and any nonzero value counts as true, while write always emits exactly
		// 1 or 0.
		if (hasFlag(64))
		{
			bidirectional = reader.readInt16() != 0;
		}

		if (hasFlag(32))
		{
			// One word packs two fields: the low four bits give pp10RunId and the top bit gives
			// grammarError, so 0x80000003 yields 3 and true.
			long val = (long) reader.readUInt32() & 4294967295L;
			pp10RunId = (byte) ((int) (val & 15L & 4294967295L));
			grammarError = (val & 2147483648L & 4294967295L) != 0L;
		}

		if (hasFlag(512))
		{
			// Rejects a negative count, or one that needs more bytes than remain, before
			// allocating. The long product avoids int overflow: a count of 1,000,000,000 needs
			// 4,000,000,000 bytes instead of wrapping to a small value.
			int cntElen = reader.readInt32();
			long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
			if (cntElen < 0 || (long) cntElen * 4L > remaining)
			{
				throw new IllegalStateException("Smart tag count exceeds the available data: " + cntElen);
			}

			smartTags = new long[cntElen];

			for (int i = 0; i < cntElen; ++i)
			{
				smartTags[i] = (long) reader.readUInt32();
			}
		}

	}

	/**
	 * spellInfo and smartTags are dereferenced without checks, so each must be non-null whenever
	 * its bit is set.
	 */
	final void write(BinaryWriter writer)
	{
		writer.writeUInt32((long) mask & 4294967295L);
		if (hasFlag(1))
		{
			spellInfo.write(writer);
		}

		if (hasFlag(2))
		{
			writer.writeUInt16(language);
		}

		if (hasFlag(4))
		{
			writer.writeUInt16(altLanguage);
		}

		if (hasFlag(64))
		{
			writer.writeUInt16((bidirectional ? 1 : 0) & '\uffff');
		}

		if (hasFlag(32))
		{
			// Rebuilds the packed word as pp10RunId & 255 plus 2147483648 when grammarError is
			// set, so 3 with an error gives 2147483651.
			writer.writeUInt32((pp10RunId & 255) + ((grammarError ? 2147483648L : 0L) & 4294967295L) & 4294967295L & 4294967295L);
		}

		if (hasFlag(512))
		{
			writer.writeUInt32((long) smartTags.length & 4294967295L);

			for (int i = 0; i < smartTags.length; ++i)
			{
				writer.writeUInt32(smartTags[i]);
			}
		}

	}

	/**
	 * Mask 6 (bits 2 and 4) gives 4 + 2 + 2 = 8 bytes; mask 512 with three tags gives 4 + 4 + 12 =
	 * 20.
	 */
	final int computeSize()
	{
		int rv = 4;
		if (hasFlag(1))
		{
			rv += spellInfo.getSize();
		}

		if (hasFlag(2))
		{
			rv += 2;
		}

		if (hasFlag(4))
		{
			rv += 2;
		}

		if (hasFlag(64))
		{
			rv += 2;
		}

		if (hasFlag(32))
		{
			rv += 4;
		}

		if (hasFlag(512))
		{
			rv += 4 + smartTags.length * 4;
		}

		return rv;
	}

	@Override
	public String toString()
	{
		ManagedStringBuilder sb = new ManagedStringBuilder();
		// The mask is printed in hex alongside its LanguageFlags rendering.
		sb.appendLineString(StringUtils.format("  SIMask: 0x{0:X}, {1}", (long) mask & 4294967295L, EnumUtils.formatEnum(LanguageFlags.class, mask)));
		if (hasFlag(1))
		{
			sb.appendLineString(StringUtils.format("  SpellInfo: {0}", spellInfo));
		}

		if (hasFlag(2))
		{
			sb.appendLineString(StringUtils.format("  Language: {0}", language));
		}

		if (hasFlag(4))
		{
			sb.appendLineString(StringUtils.format("  AltLanguage: {0}", altLanguage));
		}

		if (hasFlag(64))
		{
			sb.appendLineString(StringUtils.format("  Bidirectional: {0}", bidirectional));
		}

		if (hasFlag(32))
		{
			sb.appendLineString(StringUtils.format("  PP10RunID: 0x{0:X}", pp10RunId));
			sb.appendLineString(StringUtils.format("  GrammarError: {0}", grammarError));
		}

		if (hasFlag(512))
		{
			// Tags go on one bracketed line, and every tag but the first is preceded by a comma.
			sb.appendString(StringUtils.format("  SmartTags: {0:X} item(s) [", smartTags.length));

			for (int i = 0; i < smartTags.length; ++i)
			{
				if (i > 0)
				{
					sb.appendString(StringUtils.format(", 0x{0}", smartTags[i]));
				}
				else
				{
					sb.appendString(StringUtils.format("0x{0}", smartTags[i]));
				}
			}

			sb.appendLineString("]");
		}

		return sb.toString();
	}

	public final boolean isEmpty()
	{
		return mask == 0;
	}

	/**
	 * The masks must match first; after that only fields whose bit is set are compared, so unset
	 * fields may differ freely.
	 */
	final boolean sameAs(SpellingFlags other)
	{
		if (mask == other.mask)
		{
			if (mask == 0)
			{
				return true;
			}
			else
			{
				if (hasFlag(1) && !spellInfo.sameAs(other.spellInfo))
				{
					return false;
				}
				else
				{
					if (hasFlag(2) && (language & '\uffff') != (other.language & '\uffff'))
					{
						return false;
					}
					else
					{
						if (hasFlag(4) && (altLanguage & '\uffff') != (other.altLanguage & '\uffff'))
						{
							return false;
						}
						else
						{
							if (hasFlag(64) && bidirectional != other.bidirectional)
							{
								return false;
							}
							else
							{
								if (hasFlag(32) && ((pp10RunId & 255) != (other.pp10RunId & 255) || grammarError != other.grammarError))
								{
									return false;
								}
								else
								{
									if (hasFlag(512))
									{
										if (smartTags.length != other.smartTags.length)
										{
											return false;
										}

										for (int i = 0; i < smartTags.length; ++i)
										{
											if (((long) smartTags[i] & 4294967295L) != ((long) other.smartTags[i] & 4294967295L))
											{
												return false;
											}
										}
									}

									return true;
								}
							}
						}
					}
				}
			}
		}
		else
		{
			return false;
		}
	}

	protected final boolean hasFlag(int bit)
	{
		return (mask & bit) != 0;
	}

	/**
	 * OR sets the bit, and XOR clears it again when value is false; with mask 5, setFlag(4, false)
	 * gives 5 | 4 = 5, then 5 ^ 4 = 1.
	 */
	protected final void setFlag(int bit, boolean value)
	{
		mask |= bit;
		if (!value)
		{
			mask ^= bit;
		}

	}
}
