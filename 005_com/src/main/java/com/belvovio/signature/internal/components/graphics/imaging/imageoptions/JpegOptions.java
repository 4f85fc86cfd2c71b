package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.exif.ExifWriter;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JfifHeader;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegArithmeticParams;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Class that contains JPEG encoder settings.
 * 
 */
public class JpegOptions extends ImageOptionsBase
{
	/**
	 * 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int. There is no setter, so this
	 * value is always what is returned.
	 */
	private int memoryAllocationLimit = 100 * 1024 * 1024;
	public int getDefaultMemoryAllocationLimit()
	{
		return memoryAllocationLimit;
	}

	/**
	 * Goes through setQuality so that quality and scaledQuality start in step: 75 gives a scaled
	 * value of 200 - 150 = 50.
	 */
	public JpegOptions()
	{
		// quality must be 1 to 100
		setQuality(75);
	}

	/**
	 * Initializes a new instance of the {@link JpegOptions} class.
	 * 
	 * @param jpegOptions
	 *            Another instance of {@link JpegOptions}.
	 */
	public JpegOptions(JpegOptions jpegOptions)
	{
		// Fields are copied directly instead of through setQuality, so the quality pair matches
		// the source exactly. Object fields such as the stream sources, the EXIF writer and the
		// JFIF header are shared with the source instance, not duplicated.
		super(jpegOptions);
		quality = jpegOptions.quality;
		scaledQuality = jpegOptions.scaledQuality;
		compressionType = jpegOptions.compressionType;
		inputSource = jpegOptions.inputSource;
		outputSource = jpegOptions.outputSource;
		colorType = jpegOptions.colorType;
		Comment = jpegOptions.Comment;
		ExifData = jpegOptions.ExifData;
		jfifHeader = jpegOptions.jfifHeader;
		bitsPerChannel = jpegOptions.bitsPerChannel;
		setMetadataParams(jpegOptions.getMetadataParams());
		this.setResources(jpegOptions.getResources());
		xmpMetadata = jpegOptions.xmpMetadata;
		jpegLsAllowedLossyError = jpegOptions.jpegLsAllowedLossyError;
		jpegLsInterleaveMode = jpegOptions.jpegLsInterleaveMode;
		jpegFrame = jpegOptions.jpegFrame;
		horizontalSampling = jpegOptions.horizontalSampling;
		verticalSampling = jpegOptions.verticalSampling;
	}

	@Override
	public XmpMetadata getXmpData() { return this.xmpMetadata;}
	@Override
	public void setXmpData(XmpMetadata value) {this.xmpMetadata = value;}

	private JfifHeader jfifHeader;

	/**
	 * Gets or sets {@code JFFIHeader} embedded in the {@code Jpeg} file.
	 * 
	 */
	public JfifHeader getJfifHeader()
	{
		return jfifHeader;
	}
	public void setJfifHeader(JfifHeader value)
	{
		jfifHeader = value;
	}

	private String Comment;

	/**
	 * Text comment for the image that must be saved to Jpeg file.
	 * 
	 */
	public String getComment()
	{
		return Comment;
	}
	public void setComment(String value)
	{
		Comment = value;
	}


	private ExifWriter ExifData;

	/**
	 * Gets or sets EXIF metadata for the image that must be saved to Jpeg
	 * file.
	 * 
	 */
	public ExifWriter getExifData()
	{
		return ExifData;
	}
	public void setExifData(ExifWriter value)
	{
		ExifData = value;
	}


	private int compressionType = 0;

	/**
	 * Gets or sets Compression type used for {@code Jpeg} file creation
	 * operation.
	 * 
	 */
	public int getCompressionType()
	{
		return compressionType;
	}
	public void setCompressionType(int value)
	{
		compressionType = value;
	}


	private int colorType = 1;

	/**
	 * Gets or sets ColorType used for {@code Jpeg} file creation operation.
	 * 
	 */
	public int getColorType()
	{
		return colorType;
	}
	public void setColorType(int value)
	{
		colorType = value;
	}

	private byte bitsPerChannel = 8;

	/**
	 * Gets or sets BitsPerChannel value used for {@code Jpeg} file creation
	 * operation.
	 * 
	 */
	public byte getBitsPerChannel()
	{
		return bitsPerChannel;
	}
	public void setBitsPerChannel(byte value)
	{
		bitsPerChannel = value;
	}

	/**
	 * Quality of encoded image.
	 * <p/>
	 * Value must be 1 to 100.
	 * 
	 * @param value
	 *            The quality.
	 */
	public void setQuality(int value)
	{
		// Both bounds are inclusive. The throw happens before either field is written, so a
		// rejected value leaves the previous quality and scaled quality unchanged.
		if (value > 100 || value < 1)
		{
			throw new ArgumentException2("Quality must be between 1 and 100.");
		}

		quality = value;
		// Recomputed on every successful set so it always matches quality. See scaleQuality for
		// how the value is mapped.
		scaledQuality = scaleQuality(value);
	}
	
	private int quality;
	
	private int scaledQuality;

	/**
	 * Gets the scaled quality.
	 * 
	 */
	public int getScaledQuality()
	{
		return scaledQuality;
	}

	private JpegXrParams metadataParams;

	public JpegXrParams getMetadataParams()
	{
		return metadataParams;
	}

	public void setMetadataParams(JpegXrParams value)
	{
		metadataParams = value;
	}

	private StreamSource inputSource;

	/**
	 * Gets or sets Paged Raw Stream Source.
	 * 
	 */
	public StreamSource getInputSource()
	{
		return inputSource;
	}

	public void setInputSource(StreamSource value)
	{
		inputSource = value;
	}

	private StreamSource outputSource;

	/**
	 * Gets or sets Paged Raw Output Stream Source
	 * 
	 */
	public StreamSource getOutputSource()
	{
		return outputSource;
	}

	public void setOutputSource(StreamSource value)
	{
		outputSource = value;
	}
	
	private int jpegLsAllowedLossyError;
	
	/**
	 * Maximum difference allowed in compressed image for JPEG-LS encoding.
	 * 
	 */
	public int getJpegLsAllowedLossyError()
	{
		return jpegLsAllowedLossyError;
	}

	public void setJpegLsAllowedLossyError(int value)
	{
		jpegLsAllowedLossyError = value;
	}
	
	private int jpegLsInterleaveMode;

	/**
	 * JPEG-LS interleave mode.
	 * 
	 */
	public int getJpegLsInterleaveMode()
	{
		return jpegLsInterleaveMode;
	}

	public void setJpegLsInterleaveMode(int value)
	{
		jpegLsInterleaveMode = value;
	}

	private JpegArithmeticParams jpegFrame;

	/**
	 * JPEG data frame for arithmetic compression
	 * 
	 */
	public JpegArithmeticParams getJpegFrame()
	{
		return jpegFrame;
	}

	public void setJpegFrame(JpegArithmeticParams value)
	{
		jpegFrame = value;
	}

	private byte[] horizontalSampling;

	/**
	 * Horizontal sampling factors for each channel.
	 * 
	 */
	public byte[] getHorizontalSampling()
	{
		return horizontalSampling;
	}

	/**
	 * Stores a reference to the caller's array, so later edits to that array are seen by these
	 * options.
	 */
	public void setHorizontalSampling(byte[] value)
	{
		horizontalSampling = value;
	}

	private byte[] verticalSampling;

	/**
	 * Vertical sampling factors for each channel.
	 * 
	 */
	public byte[] getVerticalSampling()
	{
		return verticalSampling;
	}

	public void setVerticalSampling(byte[] value)
	{
		verticalSampling = value;
	}

	/**
	 * There is no setter, so getSampleRoundingMode always returns 0.
	 */
	private int sampleRoundingMode = 0;
	/**
	 * Gets the sample rounding mode.
	 * 
	 */
	public int getSampleRoundingMode()
	{
		return sampleRoundingMode;
	}

	/**
	 * Scales the quality.
	 * 
	 * @param quality
	 *            The quality.
	 * @return Scaled quality.
	 */
	private static int scaleQuality(int quality)
	{
		// setQuality already rejects values outside 1 to 100, so these clamps matter only for
		// other callers. They also keep the division below from ever dividing by zero.
		if (quality <= 0)
		{
			quality = 1;
		}
		if (quality > 100)
		{
			quality = 100;
		}
		// Values below 50 map to 5000 / quality, and 50 or more map to 200 - 2 * quality. For
		// example, 1 -> 5000, 25 -> 200, 30 -> 166 (truncated), 50 -> 100, 75 -> 50 and 100 -> 0.
		quality = quality < 50 ? 5000 / quality : 200 - quality * 2;
		return quality;
		
	}
	
}
