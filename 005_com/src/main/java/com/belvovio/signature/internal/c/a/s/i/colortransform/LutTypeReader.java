/*
 * Reads the 16-bit lookup-table tag, whose signature must be mft2: counts are 16-bit and table
 * values are 16-bit samples normalized to 0..1. The tag reports itself as pass-through, which
 * ProfileTransform2.isSkipped relays to ColorConverter.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.imaging.utils.TypeHelper;

/**
 * Represents a lookup table tag with 16-bit entries.
 */
class LutTypeReader extends LutTag
{
	@Override
	protected int getEntryCount(ProfileStream reader)
	{
		return reader.readUInt16();
	}
	
	@Override
	protected float[] readFloats(ProfileStream reader, int count)
	{
		return reader.readUInt16Array(TypeHelper.toInt(count, 8));
	}

	@Override
	protected byte getType()
	{
		return 2;
	}

	@Override
	public boolean isPassThrough()
	{
		return true;
	}

	@Override	
	protected void checkSignature()
	{
		// "mft2"
		if (signature != 1835430962)
			throw new ClutTransformException();
	}
}
