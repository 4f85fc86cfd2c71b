/*
 * Builds an Exif block laid out like TIFF in memory from the stored tags and returns it as bytes.
 * The setters store tags with group -1, so an existing tag keeps its group and a new one takes its
 * default group, or 0. serializeExifData adds default tags that are never stored back, then writes
 * the header and main IFDs. When a thumbnail is set, it also writes a small IFD that records the
 * thumbnail's position and length, followed by the saved thumbnail.
 */
package com.belvovio.signature.internal.exif;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.LongArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.RationalArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.TiffShortTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.UndefinedTag;
import com.belvovio.signature.internal.tiff.codec.TiffIfdWriter;
import com.belvovio.signature.internal.c.a.i.internal.conversion.Operators;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Writes Exif data, optionally with a thumbnail image.
 */
public final class ExifWriter extends ExifTagContainer
{
	/**
	 * Sets the date and time of image creation.
	 */
	public void setDateTime(String value)
	{
		// 0x0132 is 306; group -1 lets the store keep the tag's current group or pick its default
		// one.
		setTiffStringValue(0x0132, value, -1);
	}

	/**
	 * Sets the unit of X and Y resolution. 1 = no-unit, 2 = inch, 3 = cm
	 */
	public void setResolutionUnit(int value)
	{
		// 0x0128 is 296, the ID addDefaultTags checks, so a value set here replaces the default of
		// 2.
		setTiffShortValue(0x0128, value, -1);
	}

	/**
	 * Thumbnail image
	 */
	private RasterImage3 thumbnail;

	/**
	 * Gets the thumbnail image.
	 */
	public RasterImage3 getThumbnail()
	{
		return thumbnail;
	}

	/**
	 * Sets the thumbnail image, disposing the previous one.
	 */
	public void setThumbnail(RasterImage3 value)
	{
		// Returning early for the same instance keeps it from being disposed while it is still the
		// current thumbnail.
		if (thumbnail == value)
			return;

		{
			// The replaced thumbnail is disposed here, so callers must not use it afterwards; a
			// null old value is skipped.
			Disposable d1 = Operators.asType(this.thumbnail, Disposable.class);
			if (d1 != null)
				d1.dispose();
		}
        thumbnail = value;
	}

	/**
	 * Sets the image horizontal resolution. (Pixel Density)
	 */
	public void setXResolution(TiffLongValue value)
	{
		// 0x0011A is 282 and 0x0011B below is 283, so setting either one makes addDefaultTags skip
		// its default of 96.
		setTagValue(0x0011A, value, -1);
	}

	/**
	 * Sets the image vertical resolution. (Pixel Density)
	 */
	public void setYResolution(TiffLongValue value)
	{
		setTagValue(0x0011B, value, -1);
	}

	/**
	 * Serializes the Exif data to byte array.
	 */
	public byte[] serializeExifData()
	{
        OffsetStream stream = new OffsetStream(new MemoryStream(), true);
        try
        {
            TiffDataWriter writer = new TiffDataWriter(stream);

            // Copying into new lists lets addDefaultTags append defaults for this call only; the
            // stored tags stay unchanged, so every call adds the defaults again.
            ObjectList<TiffDataType> ifd0 = new ObjectList<TiffDataType>(ArrayFactory.toEnumerable(getIfd0Tags()));
            ObjectList<TiffDataType> ifd1 = new ObjectList<TiffDataType>(ArrayFactory.toEnumerable(getIfd1Tags()));

            TiffDataType[] ifd2 = this.getIfd2Tags();

            addDefaultTags(ifd0, ifd1);

            TiffIfdWriter exifWriter = new TiffIfdWriter(
                    (TiffDataType[]) ifd0.toArray(new TiffDataType[0]),
                    (TiffDataType[]) ifd1.toArray(new TiffDataType[0]),
                    ifd2,
                    null);

            TiffIfdWriter.writeHeader(writer);
            // getSizeInBytes gives the size of the IFD block, so the position passed to write lies
            // just past it; the last argument is true only when no thumbnail IFD follows.
            long posAfterHeader = exifWriter.getSizeInBytes();
            exifWriter.write(writer, writer.getPosition() + posAfterHeader, thumbnail==null);

            if (thumbnail != null)
            {
                // The thumbnail IFD uses fixed values: compression 6, 72/1 for both resolutions
                // and unit 2, whatever the main tags hold.
                TiffShortTag compressionTag = new TiffShortTag(259);
                compressionTag.setValues(new int[] {6});
                RationalArrayTag xRes = new RationalArrayTag(282);
                xRes.setRationals(new TiffLongValue[] {new TiffLongValue(72, 1)});
                RationalArrayTag yRes = new RationalArrayTag(283);
                yRes.setRationals(new TiffLongValue[] {new TiffLongValue(72, 1)});
                TiffShortTag resolutionUnitTag = new TiffShortTag(296);
                resolutionUnitTag.setValues(new int[] { 2/*inches*/});
                // Offset and length start at zero because they are known only after the thumbnail
                // is saved; they are overwritten below.
                LongArrayTag jpgOffset = new LongArrayTag(513);
                jpgOffset.setValues(new long[] { 0 });
                LongArrayTag jpgLength = new LongArrayTag(514);
                jpgLength.setValues(new long[] { 0 });
                TiffDataType[] thumbIfd = { compressionTag, xRes, yRes, resolutionUnitTag, jpgOffset, jpgLength };

                TiffIfdWriter thumbWriter = new TiffIfdWriter(thumbIfd, null, null, null);
                // The thumbnail IFD goes at the current position and its data after it, so the
                // IFD's size is needed before either is written.
                long posAfterIfd = thumbWriter.getSizeInBytes();
                long ifdPos = writer.getPosition();
                long offset = ifdPos + posAfterIfd;
                // align the thumbnail data to a 4-byte boundary
                long gap = 4 - offset % 4;
                // For example, an IFD ending at 1234 gives a gap of 2 and an offset of 1236; at
                // 1236 the gap is 4 and the offset stays.
                if (gap != 4) {
                    offset = offset + gap;
                }
                stream.setPosition(offset);

                // The thumbnail is saved before its IFD so that its length can be measured as how
                // far the position moved past offset.
                thumbnail.save(stream.getBaseStream());

                long thumbSize = stream.getPosition() - offset;
                jpgOffset.setValues(new long[] { Operators.toLong(Long.valueOf(offset), 11) });
                jpgLength.setValues(new long[] { Operators.toLong(Long.valueOf(thumbSize), 11) });

                long imageDataPos = offset + thumbSize;
                // Rewinds to the IFD slot left free earlier and writes the IFD with the real
                // offset and length; the data position given is just past the thumbnail.
                writer.setPosition(ifdPos);
                thumbWriter.write(writer, imageDataPos, true);
            }

            return stream.toBytes();
        }
        finally
        {
            // Disposing in finally releases the stream even when writing or saving the thumbnail
            // throws.
            stream.dispose();
        }
	}

    /**
     * A default is added only when its ID is absent from the whole store, in any group, so a user
     * tag of that ID suppresses the default wherever it sits.
     */
    private void addDefaultTags(ObjectList<TiffDataType> ifd0, ObjectList<TiffDataType> ifd1) {
        // XResolution
        if (!exists(282)) {
            RationalArrayTag xRes = new RationalArrayTag(282);
            xRes.setRationals(new TiffLongValue[] { new TiffLongValue(96) });
            ifd0.addItem(xRes);
        }

        // YResolution
        if (!exists(283)) {
            RationalArrayTag yRes = new RationalArrayTag(283);
            yRes.setRationals(new TiffLongValue[] { new TiffLongValue(96) });
            ifd0.addItem(yRes);
        }

        // ResolutionUnit
        if (!exists(296)) {
            TiffShortTag resTag = new TiffShortTag(296);
            resTag.setValues(new int[] { 2/*inches*/});
            ifd0.addItem(resTag);
        }

        // YCbCrPositioning
        if (!exists(531)) {
            TiffShortTag yCbCrPositionTag = new TiffShortTag(531);
            yCbCrPositionTag.setValues(new int[] { 1 /*Centered*/});
            ifd0.addItem(yCbCrPositionTag);
        }

        // ExifVersion
        if (!exists(36864)) {
            // The version, components and color space defaults go to the ifd1 list, not to ifd0.
            UndefinedTag version = new UndefinedTag(36864);
            version.setData(new byte[] {'0', '2', '3', '0'});
            ifd1.addItem(version);
        }

        // ComponentsConfiguration
        if (!exists(37121)) {
            UndefinedTag components = new UndefinedTag(37121);
            components.setData(new byte[] {1, 2, 3, 0});
            ifd1.addItem(components);
        }

        // ColorSpace
        if (!exists(40961)) {
            TiffShortTag colorSpace = new TiffShortTag(40961);
            colorSpace.setValues(new int[] { 1 /* sRGB */});
            ifd1.addItem(colorSpace);
        }
    }
}
