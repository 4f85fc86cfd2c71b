/*
 * Parses an 'mBA ' tag. After the header it reads five 32-bit offsets, each relative to the tag
 * start, and seeks to every non-zero one to fill, in turn, the curves, a 12-value fixed-point
 * matrix, the output tables, the CLUT and the input tables. A zero offset leaves that part unread.
 * Because each section is reached by a seek, their order in the stream doesn't matter, and the
 * reader ends wherever the last section read ended.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

class LutBtoATag extends TransformBase
{
	private int reserved9;

	@Override
	public void parse(ProfileStream reader)
	{
		// Tag start; every offset is added to it.
		long pos = reader.getPosition();
		this.signature = TypeHelper.toInt(reader.readUInt32(), 10);
		checkSignature();
		this.reserved = reader.readUInt32();
		this.inputCount = reader.readUInt8();
		this.outputCount = reader.readUInt8();
		this.reserved9 = reader.readUInt16();
		long[] offsets = reader.readUInt32Array(5);

		if (TypeHelper.toLong(offsets[0], 10) != 0)
		{
			reader.setPosition(pos + TypeHelper.toLongOffset(offsets[0], 10));
			readCurves(this.getCurves(), reader);
		}

		if (TypeHelper.toLong(offsets[1], 10) != 0)
		{
			reader.setPosition(pos + TypeHelper.toLongOffset(offsets[1], 10));
			this.setMatrix(reader.readFixed16Array(12));
		}

		if (TypeHelper.toLong(offsets[2], 10) != 0)
		{
			reader.setPosition(pos + TypeHelper.toLongOffset(offsets[2], 10));
			readCurves(this.getOutputTables(), reader);
		}

		if (TypeHelper.toLong(offsets[3], 10) != 0)
		{
			reader.setPosition(pos + TypeHelper.toLongOffset(offsets[3], 10));
			this.getClut((byte) 0, (byte) 0).parse(reader);
		}

		if (TypeHelper.toLong(offsets[4], 10) != 0)
		{
			reader.setPosition(pos + TypeHelper.toLongOffset(offsets[4], 10));
			readCurves(this.getInputTables(), reader);
		}
	}

	@Override
	protected void checkSignature()
	{
		// 'mBA '
		if (this.signature != 1833058592)
		{
			throw new ClutTransformException();
		}
	}

	/**
	 * Fills every slot of curves in order from consecutive stream data, so the array length
	 * decides how many curves are read.
	 */
	private static void readCurves(ToneCurve[] curves, ProfileStream reader)
	{
		for (byte i = 0; TypeHelper.toInt(i, 6) < curves.length; i++)
		{
			long pos = reader.getPosition();

			// The signature is peeked and then rewound, so the created curve's own parse reads and
			// checks it; any other type throws NotSupportedException.
			int signature = TypeHelper.toInt(reader.readUInt32(), 10);

			reader.setPosition(pos);

			// 'curv' or 'para'
			if (signature == 1668641398 || signature == 1885434465)
			{
				curves[TypeHelper.toInt(i, 6)] = (ToneCurve) TagBase.ofSignature(signature);
				// Afterwards the position is rounded up from pos, so a curve using 14 bytes leaves
				// the next one at pos+16, and a 16-byte one also at pos+16.
				curves[TypeHelper.toInt(i, 6)].parse(reader);
				// each curve is padded to a 4-byte boundary
				reader.setPosition(pos + ((reader.getPosition() - pos + 3) & ~3L));
			}
			else
			{
				throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
			}
		}
	}
}
