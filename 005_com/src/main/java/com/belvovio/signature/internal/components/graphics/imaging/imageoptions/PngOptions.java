package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.coreexceptions.ImagingException;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Class that contains PNG encoder settings.
 * 
 */
public class PngOptions extends ImageOptionsBase
{
	/**
	 * The default colour type 2 with the default bit depth 8 is a combination that validate
	 * accepts.
	 */
	private int colorType = 2;

	/**
	 * Gets a value indicating whether the image is progressive
	 * 
	 */
	private boolean progressive;
	/**
	 * Defines filter type. Default value is 0
	 */
	private int filterType = 0;
	/**
	 * Defines compression level. Default value is 6
	 */
	private int compressionLevel = 6;

	/**
	 * Gets the bit depth. Default is 8
	 * 
	 */
	private byte bitDepth = 8;

    /**
     * Gets or sets the type of the color.
     * 
     * The following table shows the valid color types.
     * <table border="1" cellpadding="1" cellspacing="0"><tr><td><strong>Color type</strong></td><td> <strong>Allowed bit depths</strong></td><td> <strong>Interpretation</strong></td></tr><tr><td>PngColorType.Grayscale (0)</td><td> 1, 2, 4, 8</td><td> Each pixel is a grayscale sample.</td></tr><tr><td>PngColorType.Truecolor (2)</td><td> 8</td><td> Each pixel is an R,G,B triple.</td></tr><tr><td>PngColorType.IndexedColor (3)</td><td> 1, 2, 4, 8</td><td> Each pixel is a palette index; a PLTE chunk must appear.</td></tr><tr><td>PngColorType.GrayscaleAlpha (4)</td><td> 8</td><td> Each pixel is a grayscale sample,  followed by an alpha sample.</td></tr><tr><td> PngColorType.TruecolorWithAlpha (6)</td><td> 8</td><td> Each pixel is an R,G,B triple,   followed by an alpha sample.</td></tr></table>
     * 
     * 
     */
    public int getColorType()
    {
        return colorType;
    }
    /**
     * Stored without any check. Only validate catches a colour type that does not fit the bit
     * depth.
     */
    public void setColorType(int value)
    {
        colorType = value;
    }


	public boolean getProgressive()
	{
		return progressive;
	}
	public void setProgressive(boolean value)
	{
		progressive = value;
	}
	/**
	 * defines filter type. Default value is 0
	 */
	public int getFilterType()
	{
		return filterType;
	}
	/**
	 * Defines compression level. Default value is 6
	 */
	public int getCompressionLevel()
	{
		return compressionLevel;
	}
	/**
	 * Bit depth of the image in bits. Default value is 8.
	 */
	public byte getBitDepth()
	{
		return this.bitDepth;
	}

	@Override
	public XmpMetadata getXmpData() { return this.xmpMetadata;}
	@Override
	public void setXmpData(XmpMetadata value) {this.xmpMetadata = value;}
	
	/**
	 * Validate PNG options
	 * Raise exception if it is inconsistent
	 */
	public void validate()
	{
		// Types 0 and 3 allow bit depths 1, 2, 4 or 8, while types 2, 4 and 6 allow only 8. Any
		// other colour type throws ArgumentException2 instead of ImagingException.
		switch (this.getColorType())
		{
			case 0:
				{
					// The mask reads the signed byte as 0 to 255, so a stored (byte) 0x88 compares
					// as 136 rather than -120 and is rejected.
					if ((this.bitDepth & 0xff) != 1 && (this.bitDepth & 0xff) != 2 && (this.bitDepth & 0xff) != 4 && (this.bitDepth & 0xff) != 8)
					{
						throw new ImagingException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
					}
					break;
				}

			case 2:
				{
					if ((this.bitDepth & 0xff) != 8)
					{
						throw new ImagingException("Bit depth of 8 bits are supported for RGB images.");
					}
					break;
				}

			case 3:
				{
					if ((this.bitDepth & 0xff) != 1 && (this.bitDepth & 0xff) != 2 && (this.bitDepth & 0xff) != 4 && (this.bitDepth & 0xff) != 8)
					{
						throw new ImagingException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
					}
					break;
				}

			case 4:
				{
					if ((this.bitDepth & 0xff) != 8)
					{
						throw new ImagingException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
					}
					break;
				}

			case 6:
				{
					if ((this.bitDepth & 0xff) != 8)
					{
						throw new ImagingException("Bit depth of 8 bits are supported for RGBA images.");
					}
					break;
				}

			default:
				{
					throw new ArgumentException2();
				}
		}
	}
}
