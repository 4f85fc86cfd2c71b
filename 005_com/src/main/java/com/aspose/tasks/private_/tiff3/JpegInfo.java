/*
 * Holds what parseJpeg gathers from the JPEG headers so that readJpeg can build a JpegImage from
 * it. It is a plain set of fields with getters and setters and no checks.
 */
package com.aspose.tasks.private_.tiff3;

import com.aspose.tasks.private_.jpeg.JfifHeader;
import com.aspose.tasks.private_.jpeg.EncoderSource;
import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.segments.ImageSegment;

public class JpegInfo
{
	private int width;
	private int height;
	/**
	 * One of 0, 1, 3, 4 or 5 as set by parseJpeg, which folds 2 into 1; each value selects a pixel
	 * format there.
	 */
	private int colorType;
	private EncoderSource scanInfo;
	private ImageSegment exifStream;
	private ImageSegment iccStream;
	private JfifHeader jfif;
	/**
	 * Null when no APP1 segment yielded Exif metadata.
	 */
	private TrackWriter exif;
	/**
	 * Null unless a COM segment was read, and decoded as UTF-8 when it is set.
	 */
	private String comment;

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getColorType()
	{
		return colorType;
	}

	public void setColorType(int value)
	{
		colorType = value;
	}

	public EncoderSource getScanInfo()
	{
		return scanInfo;
	}

	public void setScanInfo(EncoderSource value)
	{
		scanInfo = value;
	}

	public ImageSegment getExifStream()
	{
		return exifStream;
	}

	public void setExifStream(ImageSegment value)
	{
		exifStream = value;
	}

	public ImageSegment getIccStream()
	{
		return iccStream;
	}

	public void setIccStream(ImageSegment value)
	{
		iccStream = value;
	}

	public JfifHeader getJfif()
	{
		return jfif;
	}

	public void setJfif(JfifHeader value)
	{
		jfif = value;
	}

	public TrackWriter getExif()
	{
		return exif;
	}

	public void setExif(TrackWriter value)
	{
		exif = value;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String value)
	{
		comment = value;
	}
}
