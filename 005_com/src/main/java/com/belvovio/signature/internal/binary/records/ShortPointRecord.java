package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.formats.office.ms.System.MathUtils;

/**
 * Bounds record stored as four 16-bit values (32-bit when the instance is 16).
 */
public class ShortPointRecord extends RecordBase implements Bounds
{
	private IntRectangle bounds = new IntRectangle(0, 0, 0, 0);

	public ShortPointRecord()
	{
		super(61456, (byte) 0);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		int t, l, r, b;

		// Instance 16 selects 32-bit fields in left, top order. Otherwise 16-bit fields are read
		// top first, then left.
		if (getHeader().getInstance() == 16)
		{
			l = reader.readInt32();
			t = reader.readInt32();
			r = reader.readInt32();
			b = reader.readInt32();
		}
		else
		{
			t = reader.readInt16();
			l = reader.readInt16();
			r = reader.readInt16();
			b = reader.readInt16();
		}

		// Same normalization as in PointRecord: the smaller coordinate becomes the origin, and the
		// size is the absolute difference.
		this.bounds = new IntRectangle(MathUtils.minInt(l, r), MathUtils.minInt(t, b), MathUtils.abs(r - l), MathUtils.abs(b - t));
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// Instance 16 writes 32-bit values in left, top, right, bottom order, matching the 32-bit
		// read layout.
		if (getHeader().getInstance() == 16)
		{
			writer.writeInt32(this.bounds.getX());
			writer.writeInt32(this.bounds.getY());
			writer.writeInt32(this.bounds.getX() + this.bounds.getWidth());
			writer.writeInt32(this.bounds.getY() + this.bounds.getHeight());
			return;
		}

		// Writes 16-bit values in top, left, right, bottom order, matching the 16-bit read layout.
		// Values outside the short range are truncated by the cast.
		writer.writeInt16((short) this.bounds.getY());
		writer.writeInt16((short) this.bounds.getX());
		writer.writeInt16((short) (this.bounds.getX() + this.bounds.getWidth()));
		writer.writeInt16((short) (this.bounds.getY() + this.bounds.getHeight()));
	}

	@Override
	public int getBodySize()
	{
		// Four 32-bit values under instance 16 (16 bytes), else four 16-bit values: 4 × 2 = 8 bytes.
		if (getHeader().getInstance() == 16)
		{
			return 16;
		}
		return 8;
	}

	/**
	 * Gets the left border.
	 * 
	 * @return (int) The return value.
	 */
	@Override
	public final int getLeft()
	{
		return this.bounds.getX();
	}

	public final void setX(int value)
	{
		// Changes the stored rectangle in place. Because getBounds returns that same instance, the
		// change is visible through it.
		this.bounds.setX(value);
	}

	/**
	 * Gets the top border.
	 *
	 * @return The top border
	 */
	@Override
	public final int getTop()
	{
		return this.bounds.getY();
	}

	public final void setY(int value)
	{
		this.bounds.setY(value);
	}

	/**
	 * Gets the width of the bounds.
	 *
	 * @return The width.
	 */
	@Override
	public final int getRight()
	{
		return this.bounds.getWidth();
	}

	public final void setWidth(int value)
	{
		this.bounds.setWidth(value);
	}

	/**
	 * Gets the height of the bounds.
	 *
	 * @return The height.
	 */
	@Override
	public final int getBottom()
	{
		return this.bounds.getHeight();
	}

	public final void setHeight(int value)
	{
		this.bounds.setHeight(value);
	}

	/**
	 * Gets the bounds of the record.
	 *
	 * @return Bounds rectangle.
	 */
	public final IntRectangle getBounds()
	{
		return this.bounds;
	}

	/**
	 * Sets the bounds of the record.
	 *
	 * @param value Bounds rectangle.
	 */
	public final void setBounds(IntRectangle value)
	{
		this.bounds = new IntRectangle(value.getLocation().toPoint(), value.getSize().toSize());
	}
}
