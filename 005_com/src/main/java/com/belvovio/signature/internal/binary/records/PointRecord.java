package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.formats.office.ms.System.MathUtils;

/**
 * Bounds record stored as four 32-bit values.
 */
public class PointRecord extends RecordBase implements Bounds
{
	private IntRectangle bounds = new IntRectangle(0, 0, 0, 0);

	/**
	 * Initializes a new instance of this class.
	 */
	public PointRecord()
	{
		super(61455, (byte) 0);
	}

	/**
	 * Reads the body of the record.
	 * 
	 * @param reader
	 *            Binary reader.
	 */
	@Override
	protected void readBody(BinaryReader reader)
	{
		// Stored in the order left, top, right, bottom.
		int l = reader.readInt32();
		int t = reader.readInt32();
		int r = reader.readInt32();
		int b = reader.readInt32();

		// Normalizes the corners so width and height are never negative; l = 10 and r = 4 give x 4
		// and width 6. Swapped corners are written back as min then max, so their original order
		// is not preserved.
		this.bounds = new IntRectangle(MathUtils.minInt(l, r), MathUtils.minInt(t, b), MathUtils.abs(r - l), MathUtils.abs(b - t));
	}

	/**
	 * Writes the body of the record entry.
	 * 
	 * @param writer
	 *            BinaryWriter object.
	 */
	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(this.bounds.getX());
		writer.writeInt32(this.bounds.getY());
		// Right and bottom are rebuilt as x + width and y + height.
		writer.writeInt32(this.bounds.getX() + this.bounds.getWidth());
		writer.writeInt32(this.bounds.getY() + this.bounds.getHeight());
	}

	/**
	 * Gets the size of the body of this record.
	 * 
	 * @return The body size.
	 */
	@Override
	public int getBodySize()
	{
		return 16;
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

	/**
	 * Gets the top border.
	 * 
	 * @return (int) The return value.
	 */
	@Override
	public final int getTop()
	{
		return this.bounds.getY();
	}

	/**
	 * Gets the width of the bounds.
	 * 
	 * @return (int) The return value.
	 */
	@Override
	public final int getRight()
	{
		return this.bounds.getWidth();
	}

	/**
	 * Gets the height of the bounds.
	 * 
	 * @return (int) The return value.
	 */
	@Override
	public final int getBottom()
	{
		return this.bounds.getHeight();
	}

	/**
	 * Gets the bounds of the record.
	 * 
	 * @return The bounds rectangle.
	 */
	public final IntRectangle getBounds()
	{
		// Returns the stored instance itself, so a caller that mutates it changes this record.
		return this.bounds;
	}

	/**
	 * Sets the bounds of the record.
	 * 
	 * @param value
	 *            The bounds rectangle.
	 */
	public final void setBounds(IntRectangle value)
	{
		// Stores a new IntRectangle rather than the passed instance.
		this.bounds = new IntRectangle(value.getLocation().toPoint(), value.getSize().toSize());
	}
}
