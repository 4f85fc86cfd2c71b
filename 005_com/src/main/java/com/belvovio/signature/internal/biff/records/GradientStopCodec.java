package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.common.ByteConverter;
import com.belvovio.signature.internal.biff.records.util.color.ColorUtils;

/**
 * Gradient stop MS/Excel codec.
 */
class GradientStopCodec 
{
	/** Serialize gradient stops for MS Excel application.
	* @return The byte data representing gradient stops.*/
	static byte[] serialize(GradientStopCollection s)
	{
		RenderContext renderContext = s.getOwner().renderContext;
		// A 6-byte header (two 2-byte counts, then item size 8 in byte 4) is followed by 8 bytes
		// per stop; e.g. 3 stops need 30 bytes. Byte 5 and byte 3 of each item stay zero.
		byte[] data = new byte[s.getCount() * 8 + 6];

		// Initialize count of the section for colors
		System.arraycopy(ByteConverter.getBytes(s.getCount()), 0, data, 0, 2);

		// Initialize count of the section for positions
		System.arraycopy(ByteConverter.getBytes(s.getCount()), 0, data, 2, 2);

		// Item size
		data[4] = 8;

		// Convert each stop
		for (int i = 0, offset = 6; i < s.getCount(); i++, offset += 8)
		{
			GradientStop stop = s.getStop(i);
			// Each stop color is resolved to concrete RGB through the owner's render context
			// before it is written.
			Color color = stop.color.getRgb(renderContext);

			// Fill the color section
			data[offset] = ColorUtils.getRed(color);
			data[offset + 1] = ColorUtils.getGreen(color);
			data[offset + 2] = ColorUtils.getBlue(color);

			// Fill the position section
			int position = (int)(stop.getPosition() / 100.0);
			double posFraction = stop.getPosition() / 100.0 - position;
			System.arraycopy(ByteConverter.getBytes((int)(posFraction * 65536.0)), 0, data, offset + 4, 2);
			System.arraycopy(ByteConverter.getBytes(position), 0, data, offset + 6, 2);
		}
		return data;
	}

	/** Deserialize gradient stops to current shape.
	* @param s The gradient stops.
	* @param data The byte data representing gradient stops.
	* @param isSwapped The true value means that stops are swapped.*/
	static GradientStopCollection deserialize(GradientStopCollection s, byte[] data, boolean isSwapped)
	{
		// Input too short for the header returns null and leaves s untouched.
		if (data == null || data.length < 6)
		{
			return null;
		}

		// Pick up the count
		int count = ByteConverter.toInt16(data, 0) & 0xFFFF;

		// Pick up the item size
		int size = ByteConverter.toInt16(data, 4) & 0xFFFF;
		// The loop always steps 8 bytes per stop, so count * 8 must fit after the header. An item
		// size other than 8 is accepted only if count * size fills the rest exactly. Trailing
		// bytes are ignored.
		if ((size != 8 && count * size != data.length - 6) || count * 8 > data.length - 6)
		{
			return null;
		}

		// Convert each stop
		for (int i = 0, offset = 6; i < count; i++)
		{
			GradientStop stop = new GradientStop(s);
			// The three color bytes are packed as 0xRRGGBB; byte 3 is skipped.
			stop.color.setValue(2, ((data[offset] & 0xFF) << 16) + ((data[offset + 1] & 0xFF) << 8) + (data[offset + 2] & 0xFF));
			offset += 4;
			// Fraction from bytes 4-5 plus integer part from byte 6 alone, scaled back to percent;
			// e.g. 0x8000 with 0 gives 50.
			stop.setPosition(((ByteConverter.toInt16(data, offset) & 0xFFFF) / 65536.0F + (data[offset + 2] & 0xFF)) * 100.0F);

			// Add new stop
			offset += 4;
			// Swapped stops are mirrored (30 becomes 70) and inserted at the front, which reverses
			// their order.
			if (isSwapped)
			{
				stop.setPosition(100.0 - stop.getPosition());

				// Insert from the beginning
				s.insertStop(0, stop);
			}
			else
			{
				// Append to the end
				s.addStop(stop);
			}
		}
		// Stops are added to the given collection without clearing it, and that same instance is
		// returned.
		return s;
	}

	/** Gets preset gradient as byte data.
	* @param presetType A gradient preset type.
	* @return The byte data representing gradient stops.*/
	static byte[] getPresetData(int presetType)
	{
		// Preset types outside 0..23 return null.
		byte[] ret = null;
		switch (presetType)
		{
			case 0:
				ret = FillRecord.getPreset0();
				break;
			case 1:
				ret = FillRecord.getPreset1();
				break;
			case 2:
				ret = FillRecord.getPreset2();
				break;
			case 3:
				ret = FillRecord.getPreset3();
				break;
			case 4:
				ret = FillRecord.getPreset4();
				break;
			case 5:
				ret = FillRecord.getPreset5();
				break;
			case 6:
				ret = FillRecord.getPreset6();
				break;
			case 7:
				ret = FillRecord.getPreset7();
				break;
			case 8:
				ret = FillRecord.getPreset8();
				break;
			case 9:
				ret = FillRecord.getPreset9();
				break;
			case 10:
				ret = FillRecord.getPreset10();
				break;
			case 11:
				ret = FillRecord.getPreset11();
				break;
			case 12:
				ret = FillRecord.getPreset12();
				break;
			case 13:
				ret = FillRecord.getPreset13();
				break;
			case 14:
				ret = FillRecord.getPreset14();
				break;
			case 15:
				ret = FillRecord.getPreset15();
				break;
			case 16:
				ret = FillRecord.getPreset16();
				break;
			case 17:
				ret = FillRecord.getPreset17();
				break;
			case 18:
				ret = FillRecord.getPreset18();
				break;
			case 19:
				ret = FillRecord.getPreset19();
				break;
			case 20:
				ret = FillRecord.getPreset20();
				break;
			case 21:
				ret = FillRecord.getPreset21();
				break;
			case 22:
				ret = FillRecord.getPreset22();
				break;
			case 23:
				ret = FillRecord.getPreset23();
				break;
		}
		
		return ret;
	}

}
