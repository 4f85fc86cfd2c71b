package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;

/**
 * Emf base header.
 */
public class EmfHeader extends EmfObject
{
	// backing fields

	/**
	 * Gets or sets bounds_rectangle. Contains the dimensions in device units.
	 */
	private Rectangle2 bounds = new Rectangle2();

	/**
	 * Gets or sets frame rectangle. Contains the dimensions in .01 millimeter units.
	 */
	private Rectangle2 frame = new Rectangle2();

	/**
	 * Gets or sets record signature
	 */
	private int recordSignature;

	/**
	 * Gets or sets version.
	 */
	private int version;

	/**
	 * Gets or sets size in bytes.
	 */
	private int bytes;

	/**
	 * Gets or sets a number of records in the metafile
	 */
	private int records;

	/**
	 * Gets or sets number of handles in the handle table.
	 */
	private short handles;

	/**
	 * Gets or sets reserved value.
	 */
	private short reserved;

	/**
	 * Gets or sets nDescription.
	 */
	private int nDescription;

	/**
	 * Gets or sets offset to the description string.
	 */
	private int offDescription;

	/**
	 * Gets or sets number of entries in the palette.
	 */
	private int nPalEntries;

	/**
	 * Gets or sets device.
	 */
	private Size device = new Size();

	/**
	 * Gets or sets millimeters.
	 */
	private Size millimeters = new Size();

	/**
	 * Initializes a new instance of the {@link EmfHeader} class.
	 */
	public EmfHeader()
	{
		// The version is fixed here and never changed afterwards; setVersion only compares against
		// it.
		this.version = 0x00010000;
	}

	/**
	 * Gets bounds.
	 */
	public Rectangle2 getBounds()
	{
		// Returns the held rectangle, not a copy, so changes made through it alter this header.
		return this.bounds;
	}

	/**
	 * Copies the given rectangle into the bounds.
	 *
	 * @param target The rectangle to copy from.
	 */
	public void copyBoundsTo(Rectangle2 target)
	{
		target.copyTo(this.bounds);
	}

	/**
	 * Gets frame.
	 */
	public Rectangle2 getFrame()
	{
		return this.frame;
	}

	/**
	 * Copies the given rectangle into the frame.
	 *
	 * @param target The rectangle to copy from.
	 */
	public void copyFrameTo(Rectangle2 target)
	{
		target.copyTo(this.frame);
	}

	/**
	 * Gets signature.
	 */
	public int getRecordSignature()
	{
		return this.recordSignature;
	}

	/**
	 * Sets signature.
	 */
	public void setRecordSignature(int value)
	{
		this.recordSignature = value;
	}

	/**
	 * Sets version.
	 */
	public void setVersion(int value)
	{
		// Accepts only the value set in the constructor, 0x00010000; any other value throws
		// ImageLibException. Nothing is stored either way.
		if (this.version != value)
		{
			throw new ImageLibException("Invalid value");
		}
	}

	/**
	 * Sets size (bytes).
	 *
	 * @param value The value.
	 */
	public void setBytes(int value)
	{
		this.bytes = value;
	}

	/**
	 * Gets a number of records in the metafile.
	 */
	public int getRecords()
	{
		return this.records;
	}

	/**
	 * Sets a number of records in the metafile.
	 */
	public void setRecords(int value)
	{
		this.records = value;
	}

	/**
	 * Sets a number of handles in the handle table.
	 *
	 * @param value The value.
	 */
	public void setHandles(short value)
	{
		this.handles = value;
	}

	/**
	 * Sets reserved.
	 *
	 * @param value The value.
	 */
	public void setReserved(short value)
	{
		this.reserved = value;
	}

	/**
	 * Gets nDescription.
	 */
	public int getNDesription()
	{
		return this.nDescription;
	}

	/**
	 * Sets nDescription.
	 */
	public void setNDesription(int value)
	{
		this.nDescription = value;
	}

	/**
	 * Gets offset to the description string.
	 */
	public int getOffDescription()
	{
		return this.offDescription;
	}

	/**
	 * Sets offset to the description string.
	 */
	public void setOffDescription(int value)
	{
		this.offDescription = value;
	}

	/**
	 * Sets number of entries in the palette.
	 *
	 * @param value The value.
	 */
	public void setNPalEntries(int value)
	{
		this.nPalEntries = value;
	}

	/**
	 * Gets device.
	 */
	public Size getDevice()
	{
		// Device and millimeter sizes are returned as the held objects, like bounds and frame.
		return this.device;
	}

	/**
	 * Copies the given size into the device.
	 *
	 * @param target The size to copy from.
	 */
	public void copyDeviceTo(Size target)
	{
		target.copyTo(this.device);
	}

	/**
	 * Gets millimeters.
	 */
	public Size getMillimeters()
	{
		return this.millimeters;
	}

	/**
	 * Copies the given size into the millimeters.
	 *
	 * @param target The size to copy from.
	 */
	public void copyMillimetersTo(Size target)
	{
		target.copyTo(this.millimeters);
	}

	/**
	 * Gets Is valid
	 */
	public boolean getValid()
	{
		// Valid only when the record signature is exactly 0x464D4520. The default 0, or any other
		// value, makes the header invalid.
		if (this.recordSignature != 0x464D4520)
		{
			return false;
		}
		return true;
	}
}
