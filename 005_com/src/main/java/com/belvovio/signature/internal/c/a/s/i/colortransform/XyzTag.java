/*
 * Parses an 'XYZ ' tag into one XyzNumber. Each 32-bit value is read as signed and divided by
 * 65536, e.g. 98304 gives 1.5 and 0xFFFF0000 gives -1.0.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

class XyzTag extends TransformBase
{
	private XyzNumber xyz = new XyzNumber();

	@Override
	public void parse(ProfileStream reader)
	{
		this.signature = TypeHelper.toInt(reader.readUInt32(), 10);
		checkSignature();
		this.reserved = reader.readUInt32();
		this.xyz.x = (int) reader.readUInt32() / 65536.0f;
		this.xyz.y = (int) reader.readUInt32() / 65536.0f;
		this.xyz.z = (int) reader.readUInt32() / 65536.0f;
	}

	@Override
	protected void checkSignature()
	{
		// 'XYZ '
		if (this.signature != 1482250784)
		{
			throw new ClutTransformException();
		}
	}

	public XyzNumber getXyz()
	{
		return this.xyz;
	}
}
