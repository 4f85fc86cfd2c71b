/*
 * Encodes paragraph-format property collections into a binary property stream, mapping each
 * recognised property key to an output id. buildRecord stores the mirroring switch and extra
 * flags, then wraps the base class encoding in a PropertyRecord. serialize clears the stream and
 * writes a sheet's own properties, followed by one group per conditional format. writeProperties
 * walks the keys in collection order and registers four block keys whose content writeBlock emits.
 * It then appends flag properties and values read back by key.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntToIntMap;
import com.belvovio.signature.internal.pdf.StringHelper;

final class RecordWriter extends BaseRecordWriter
{
	/**
	 * Maps property keys that have no case of their own in writeProperties to a short-property id;
	 * the default branch looks keys up here.
	 */
	private static IntToIntMap keyNames = new IntToIntMap();
	static
	{
		keyNames.put(1205, 17496);
		keyNames.put(1225, 17497);
		keyNames.put(1175, 17495);
		keyNames.put(1165, 17494);
		keyNames.put(1155, 17493);
	}
	/**
	 * Keys whose output comes from writeBlock rather than a single property; writeBlock throws
	 * IllegalStateException for any key outside this list.
	 */
	private static int[] blockKeys = new int[] { 1174, 1172, 1288, 1522 };

	/**
	 * Set by buildRecord and left in place afterwards, so serialize reuses whatever the last
	 * buildRecord call stored.
	 */
	private RecordFlags flags;
	private boolean swapped;
	
    RecordWriter(ContextHolder2 obj) throws Exception  
    {
        super(obj);
    }
    
	/**
	 * Stores the mirroring switch and flags on the instance, then builds the record from the
	 * format's identifier and the base class's encoding of that format.
	 */
	final PropertyRecord buildRecord(ParagraphFormat format, RecordFlags flags, boolean swapped) throws Exception 
	{
		this.swapped = swapped;
		this.flags = flags;
		return new PropertyRecord(format.getIdentifier(), super.buildData(format));
	}

    final byte[] serialize(SheetData info) throws Exception 
    {
        // Truncating the underlying stream to zero length keeps output from earlier calls out of
        // the returned bytes.
        this.stream.getBaseStream().setLength(0L);
		this.properties = info.getProperties();
		this.writeProperties();

		for (ConditionalFormat cond : (Iterable<ConditionalFormat>) info.getConditionalFormats())
        {
            // A conditional format without properties produces no group at all, not an empty one.
            if (cond.getProperties() == null)
				continue;

			// endGroup takes the offset that beginGroup returned, so each condition's properties
			// are written between the pair.
			long offset = this.beginGroup(50790, cond.getType());
			// Reassigning this.properties is how writeProperties is pointed at each condition;
			// after the loop it still refers to the last condition's properties.
			this.properties = cond.getProperties();
			this.writeProperties();
			this.endGroup(offset);
        }

		return this.toByteArray();
    }

	@Override
	protected final void writeProperties() throws Exception 
	{
		// The block keys are registered again on every call, before any key is checked.
		this.setBlockKeys(blockKeys);

		for (int i = 0; i < this.properties.getCount(); i++)
		{
			int key = this.properties.getKeyAt(i);
			Object value = this.properties.getValueAt(i);

			// Called for every key, recognised or not, before that key's own property is written.
			this.checkBlocks(key);
			switch (key)
			{
				case 1000:
					// Key 1000 is written only when canWriteStyle allows it; otherwise it is
					// dropped without output.
					if (this.canWriteStyle())
						this.putShortValue(17920, value);
					break;
				case 1020:
				{
					int alignment = (Integer)value;
					// With swapped set, the alignment passes through mirrorValue before being
					// written as a byte.
					if (this.swapped)
						alignment = ParagraphFormat.mirrorValue(alignment);
					this.stream.writeByteProperty(9219, alignment);
					break;
				}
				case 1030:
					this.putByteValue(9220, value);
					break;
				case 1040:
					this.putByteValue(9221, value);
					break;
				case 1050:
					this.putByteValue(9222, value);
					break;
				case 1060:
					this.putByteValue(9223, value);
					break;
				case 1070:
					this.putByteValue(9267, value);
					break;
				case 1080:
					this.putByteValue(9268, value);
					break;
				case 1090:
					this.putByteValue(9269, value);
					break;
				case 1100:
					this.putByteValue(9270, value);
					break;
				case 1110:
					this.putIntValue(9738, value);
					break;
				case 1120:
					this.putShortValue(17931, value);
					break;
				case 1125:
				{
					// Assumes the collection is a ParagraphFormat; any other type throws
					// ClassCastException here.
					ListTemplate list = ((ParagraphFormat)this.properties).getListTemplate();
					if (list != null)
					{
						if (list.isEnabled())
							this.stream.writeBoolProperty(9283, true);
						if (list.isActive())
						{
							// The list record follows in fixed order: custom flag, a zero byte,
							// author index as a short, date-time, nine level formats, nine level
							// values truncated to bytes, a zero short, nine int level flags, then
							// the number format with 64 passed to the writer; each level array
							// needs at least nine entries.
							this.stream.writeOpcode((short)50757);
							this.stream.writeByte((byte)-128);
							this.stream.getBaseStream().getPosition();

							this.stream.writeByte((byte)(list.isCustom() ? 1 : 0));
							this.stream.writeByte((byte)0);
							this.stream.writeShort((short)this.authors.indexOf(list.getAuthor()));
							
							ShapeUtils.write(list.getDateTime(), this.stream);

							for (int n = 0; n < 9; n++)
								this.stream.writeByte(list.getLevelFormats()[n]);
							for (int n = 0; n < 9; n++)
								this.stream.writeByte((byte)list.getLevelValues()[n]);
							this.stream.writeShort((short)0);
							for (int n = 0; n < 9; n++)
								this.stream.writeInt(list.getLevelFlags()[n]);

							ShapeUtils.write(list.getNumberFormat(), this.stream, 64);

							this.stream.getBaseStream().getPosition();
						}
					}
					break;
				}
				case 1130:
					this.putByteValue(9228, value);
					break;
				case 1140:
				{
					TabStops stops = ((ParagraphFormat)this.properties).getTabStops();
					// Tab stops without indents are written here, while those with indents go out
					// from writeBlock under key 1172, so any set of stops is written by only one
					// of the two.
					if (stops != null && !stops.hasIndents())
						ShapeUtils.write(stops, this.stream);
					break;
				}
				case 1145:
					this.putByteValue(9328, (Boolean)value);
					break;
				case 1150:
					// writeDirectional swaps the two ids when swapped is set, so 1150 then goes to
					// 33807 and 1160 to 33806.
					this.writeDirectional((Integer)value, 33806, 33807);
					break;
				case 1160:
					this.writeDirectional((Integer)value, 33807, 33806);
					break;
				case 1170:
					this.putShortValue(33809, value);
					break;
				case 1200:
					this.putShortValue(42003, value);
					break;
				case 1210:
					this.putByteValue(9307, value);
					break;
				case 1220:
					this.putShortValue(42004, value);
					break;
				case 1230:
					this.putByteValue(9308, value);
					break;
				case 1240:
					this.putByteValue(9271, value);
					break;
				case 1250:
					this.putByteValue(9272, value);
					break;
				case 1260:
					this.putByteValue(9287, value);
					break;
				case 1270:
					this.putByteValue(9288, value);
					break;
				case 1280:
					this.putIntValue(9792, value);
					break;
				case 1350:
					this.putMeasure(25636, value);
					break;
				case 1360:
					this.putMeasure(25637, value);
					break;
				case 1370:
					this.putMeasure(25638, value);
					break;
				case 1380:
					this.putMeasure(25639, value);
					break;
				case 1390:
					this.putMeasure(25640, value);
					break;
				case 1400:
					this.putMeasure(26153, value);
					break;
				case 1410:
					this.putByteValue(9258, value);
					break;
				case 1430:
				{
					RuleValuePair pair = (RuleValuePair)value;
					int val2 = pair.getValue();
					// Rule 0 sets the top bit of the short: value 12 with rule 0 is written as
					// 0x800C, and with any other rule as 12.
					if (pair.getRule() == 0)
						val2 |= 0x8000;
					
					this.stream.writeShortProperty(17451, val2);
					break;
				}
				case 1440:
				{
					// Packs key 1450 shifted left by three over key 1440, so 1440 = 2 and 1450 = 5
					// give 2 | 40 = 42; key 1450 must hold an Integer whenever 1440 is present.
					int combined = ((Integer)this.properties.get(1440)).intValue() | ((Integer)this.properties.get(1450)).intValue() << 3;
					this.stream.writeShortProperty(17452, combined);
					break;
				}
				case 1460:
					this.putUnsignedValue(17453, value);
					break;
				case 1470:
					this.putByteValue(9265, value);
					break;
				case 1480:
					this.putShortValue(17466, value);
					break;
				case 1490:
					this.putShortValue(33838, value);
					break;
				case 1500:
					this.putShortValue(33839, value);
					break;
				case 1510:
					this.putShortValue(17465, value);
					break;
				case 1520:
					this.putByteValue(9264, value);
					break;
				case 1560:
					this.putByteValue(9281, (Boolean)value);
					break;
				case 1585:
					this.putRawValue(25701, value);
					break;
				case 1590:
					this.putIntValue(9329, (Integer)value);
					break;
				case 1660:
					this.putByteValue(9314, value);
					break;
				default:
					// A key missing from keyNames comes back as Integer.MIN_VALUE and is skipped
					// without output.
					int dataKey = keyNames.get(key);
					if (dataKey != Integer.MIN_VALUE)
						this.putShortValue(dataKey, (Integer)value);
					break;
			}
		}

		this.flushBlocks();

		// Each boolean flag is written only when true; a non-zero fontIndex is written as a true
		// bool 9238 and later as an int under 26185.
		if (this.flags != null)
		{
			if (this.flags.hidden)
				this.stream.writeBoolProperty(9291, this.flags.hidden);
			if (this.flags.outlined)
				this.stream.writeBoolProperty(9292, this.flags.outlined);
			if (this.flags.fontIndex != 0)
				this.stream.writeBoolProperty(9238, true);
			if (this.flags.shadowed)
				this.stream.writeBoolProperty(9239, this.flags.shadowed);

			if (this.flags.fontIndex != 0)
				this.stream.writeIntProperty(26185, this.flags.fontIndex);
		}

		// Each call pairs an output id with a property key; none of them consults swapped, unlike
		// the 1150 and 1160 cases above.
		this.putShortFromKey(33885, 1150);
		this.putShortFromKey(33886, 1160);
		this.putShortFromKey(33888, 1170);
		this.putByteFromKey(9313, 1020);
		this.putIntFromKey(9325, 1022);
		this.putRawFromKey(25703, 1580);
		this.putDataFromKey(50799, 9828);
	}

	@Override
	protected final void writeBlock(int key) throws Exception 
	{
		switch (key)
		{
			case 1172:
			{
				TabStops stops = ((ParagraphFormat)this.properties).getTabStops();
				if (stops != null && stops.hasIndents())
					ShapeUtils.write(stops, this.stream);
				break;
			}
			case 1288:
				this.putShortPair(33816, 1292, 1290);
				this.putLongPair(33817, 1302, 1300);
				this.putShortFromKey(33818, 1310);
				this.putBytePair(9755, 1320, 1330);
				this.putByteFromKey(9251, 1340);
				break;

			case 1174:
				if (this.properties.contains(1650))
				{
					NumberingKey lk = (NumberingKey)this.properties.get(1650);
					// Rule 1 negates the value and rule 2 sets the trailing short to 1, so value 7
					// gives id -7 and flag 0 under rule 1, and 7 with flag 1 under rule 2; both
					// shorts are truncating casts.
					int id = lk.getRule() == 1 ? -lk.getValue() : lk.getValue();

					this.stream.writeOpcode((short)25618);
					this.stream.writeShort((short)id);
					this.stream.writeShort((short)(lk.getRule() == 2 ? 1 : 0));
				}
				break;
			case 1522:
				// Writes key 1460 and the five measures 1350 to 1390 again under ids 50765 to
				// 50770, in addition to their own cases in writeProperties.
				this.putUnsignedFromKey(50765, 1460);
				this.putMeasureFromKey(50766, 1350);
				this.putMeasureFromKey(50767, 1360);
				this.putMeasureFromKey(50768, 1370);
				this.putMeasureFromKey(50769, 1380);
				this.putMeasureFromKey(50770, 1390);
				break;
			default:
				throw new IllegalStateException(
					StringHelper.format("Invalid block key {0}.", Integer.valueOf(key)));
		}
	}

	// Writes the value under the forward key, or under the backward key when the layout is swapped.
	private void writeDirectional(int value, int forward, int backward) throws Exception 
	{
		int id = this.swapped ? backward : forward;
		this.stream.writeShortProperty(id, value);
	}
}
