/*
 * Holds raw image bytes together with a fill setup. Construction passes 2 to the Fill base,
 * attaches a new Matrix as the transform and applies the given opacity. The bytes are turned into
 * an ImageSaver only when getStream is first called.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class BinaryElement extends Fill
{
	protected ImageSaver stream;
	
	private byte[] data;
	
	public final byte[] getData()
	{
		return data;
	}
	
	public final void setData(byte[] value)
	{
		data = value;
	}
	
	private float minValue = -Float.MAX_VALUE;
	
	public final float getMinValue()
	{
		return minValue;
	}
	
	public final void setMinValue(float value)
	{
		minValue = value;
	}
	
	private Color2[] items;
	
	public final Color2[] getItems()
	{
		return items;
	}
	
	private FloatRectangle settings = FloatRectangle.EMPTY.copy();
	
	public final FloatRectangle getSettings()
	{
		return settings;
	}
	
	public BinaryElement(byte[] data, int alpha)
	{
		super(2);
		setData(data);
		setTransform(new Matrix());
		setOpacity(alpha);
	}
	
	/**
	 * Uses 0 as the opacity.
	 */
	public BinaryElement(byte[] data)
	{
		this(data, 0);
	}
	
	/**
	 * The first call opens the stream over the current data and caches it, so a later setData does
	 * not change what this returns.
	 */
	public final ImageSaver getStream()
	{
		if (stream == null)
		{
			stream = ImageSaver.open(new MemoryStream(getData()));
		}
		return stream;
	}
	

}
