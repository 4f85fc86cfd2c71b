package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.core.adapter.shared.ms.System.ClassIdentifier;

/**
 * Defines image formats used in image engine.
 */
public final class ImageFormat
{
	//#region Members

	private ClassIdentifier formatId = new ClassIdentifier();
	/**
	 * This is null for formats built from a bare id, and toString then falls back to the id.
	 */
	private String name;
	/**
	 * One lock guards all the lazy static accessors. Each accessor creates its instance once, so
	 * repeated calls return the same object.
	 */
	private static final Object lock = new Object();

	//#endregion

	//#region .ctors

	/**
	 * Initializes a new instance of the ImageFormat class with the 
	 * specified GUID.
	 * 
	 * @param formatId - The format id.
	 */
	public ImageFormat(ClassIdentifier formatId)
	{
		// The argument's id is written into this instance's own ClassIdentifier through copyTo;
		// the argument reference is not kept. A null id throws NullPointerException.
		formatId.copyTo(this.formatId);
	}

	/**
	 * Used only by the static accessors below, which give each predefined format a display name.
	 */
	private ImageFormat(String name, String image)
	{
		this.name = name;
		this.formatId = new ClassIdentifier(image);
	}

	//#endregion

	//#region Methods

	/**
	 * Indicates whether the current object is equal to another object of the 
	 * same type.
	 * 
	 * @param other - An object to compare with this object.
	 * 
	 * @return true if the current object is equal to the other parameter; 
	 * otherwise, false.
	 */
	@Override
	public boolean equals(Object other)
	{
		ImageFormat imageFormat = other instanceof ImageFormat ? (ImageFormat) other : null;

		// Equality depends on the format id alone; the name is ignored. For example, new
		// ImageFormat(bmp().getFormatId()) equals bmp(), yet its toString differs.
		return imageFormat != null && ((Object) imageFormat.getFormatId()).equals(this.formatId);
	}

	/**
	 * Returns the hash code for this instance.
	 * 
	 * @return A 32-bit signed integer that is the hash code for this instance.
	 */
	@Override
	public int hashCode()
	{
		// Derived from the id only, which keeps it consistent with equals.
		return this.formatId.hashCode();
	}

	/**
	 * Converts this ImageFormat object to a human-readable string.
	 * 
	 * @return A string that represents this ImageFormat object.
	 */
	@Override
	public String toString()
	{
		if (this.name != null)
		{
			return this.name;
		}
		// Gives "[ImageFormat: " followed by the id text and "]".
		return "[ImageFormat: " + this.formatId.toString() + "]";
	}

	/**
	 * Gets the GUID of this ImageFormat object.
	 * 
	 * @return The GUID of this ImageFormat object.
	 */
	public ClassIdentifier getFormatId()
	{
		// Returns the live id. Because copyTo can write into a ClassIdentifier, changing it
		// changes this format's equality and hash code.
		return this.formatId;
	}

	/**
	 * Determines whether this format is a metafile format (EMF or WMF).
	 */
	public boolean isMetafile()
	{
		// Compares by format id against the stored EMF and WMF instances.
		return this.equals(emf()) || this.equals(wmf());
	}

	//#endregion

	//#region Static

	private static ImageFormat bmpFormat;

	/**
	 * Gets the ImageFormat object for a bitmap image.
	 * 
	 * @return The ImageFormat object for a bitmap image.
	 */
	public static ImageFormat bmp()
	{
		// The check and the creation run under the shared lock, so concurrent first calls still
		// produce a single instance.
		synchronized (lock)
		{
			if (bmpFormat == null)
			{
				bmpFormat = new ImageFormat("Bmp", "b96b3cab-0728-11d3-9d7b-0000f81ef32e");
			}
			return bmpFormat;
		}
		
	}

	private static ImageFormat emfFormat;

	/**
	 * Gets the ImageFormat object for an enhanced 
	 * Windows metafile.
	 * 
	 * @return The ImageFormat object for an enhanced 
	 * Windows metafile.
	 */
	public static ImageFormat emf()
	{
		synchronized (lock)
		{
			if (emfFormat == null)
			{
				emfFormat = new ImageFormat("Emf", "b96b3cac-0728-11d3-9d7b-0000f81ef32e");
			}
			return emfFormat;
		}
	}

	private static ImageFormat exifFormat;

	/**
	 * Gets the ImageFormat object for Exif format.
	 * 
	 * @return The ImageFormat object for an Exif format.
	 */
	public static ImageFormat exif()
	{
		synchronized (lock)
		{
			if (exifFormat == null)
			{
				exifFormat = new ImageFormat("Exif", "b96b3cb2-0728-11d3-9d7b-0000f81ef32e");
			}
			return exifFormat;
		}
	}

	private static ImageFormat gifFormat;

	/**
	 * Gets the ImageFormat object for a GIF image.
	 * 
	 * @return The ImageFormat object for a GIF image.
	 */
	public static ImageFormat gif()
	{
		synchronized (lock)
		{
			if (gifFormat == null)
			{
				gifFormat = new ImageFormat("Gif", "b96b3cb0-0728-11d3-9d7b-0000f81ef32e");
			}
			return gifFormat;
		}
	}

	private static ImageFormat iconFormat;

	/**
	 * Gets the ImageFormat object for Windows icon 
	 * image format.
	 * 
	 * @return The ImageFormat object for a Windows 
	 * icon image format.
	 */
	public static ImageFormat icon()
	{
		synchronized (lock)
		{
			if (iconFormat == null)
			{
				iconFormat = new ImageFormat("Icon", "b96b3cb5-0728-11d3-9d7b-0000f81ef32e");
			}
			return iconFormat;
		}
	}

	private static ImageFormat jpegFormat;

	/**
	 * Gets the ImageFormat object for a JPEG image.
	 * 
	 * @return The ImageFormat object for a JPEG image.
	 */
	public static ImageFormat jpeg()
	{
		synchronized (lock)
		{
			if (jpegFormat == null)
			{
				jpegFormat = new ImageFormat("Jpeg", "b96b3cae-0728-11d3-9d7b-0000f81ef32e");
			}
			return jpegFormat;
		}
	}

	private static ImageFormat memoryBmpFormat;

	/**
	 * Gets the ImageFormat object for a memory bitmap image.
	 * 
	 * @return The ImageFormat object for a memory bitmap image.
	 */
	public static ImageFormat memoryBmp()
	{
		synchronized (lock)
		{
			if (memoryBmpFormat == null)
			{
				memoryBmpFormat = new ImageFormat("MemoryBMP", "b96b3caa-0728-11d3-9d7b-0000f81ef32e");
			}
			return memoryBmpFormat;
		}
	}

	private static ImageFormat pngFormat;

	/**
	 * Gets the ImageFormat object for a PNG image.
	 * 
	 * @return The ImageFormat object for a PNG image.
	 */
	public static ImageFormat png()
	{
		synchronized (lock)
		{
			if (pngFormat == null)
			{
				pngFormat = new ImageFormat("Png", "b96b3caf-0728-11d3-9d7b-0000f81ef32e");
			}
			return pngFormat;
		}
	}

	private static ImageFormat tiffFormat;

	/**
	 * Gets the ImageFormat object for a TIFF image.
	 * 
	 * @return The ImageFormat object for a TIFF image.
	 */
	public static ImageFormat tiff()
	{
		synchronized (lock)
		{
			if (tiffFormat == null)
			{
				tiffFormat = new ImageFormat("Tiff", "b96b3cb1-0728-11d3-9d7b-0000f81ef32e");
			}
			return tiffFormat;
		}
	}

	private static ImageFormat wmfFormat;

	/**
	 * Gets the ImageFormat object for a Windows metafile image.
	 * 
	 * @return The ImageFormat object for a Windows metafile image.
	 */
	public static ImageFormat wmf()
	{
		synchronized (lock)
		{
			if (wmfFormat == null)
			{
				wmfFormat = new ImageFormat("Wmf", "b96b3cad-0728-11d3-9d7b-0000f81ef32e");
			}

			return wmfFormat;
		}
	}
	//#endregion
}
