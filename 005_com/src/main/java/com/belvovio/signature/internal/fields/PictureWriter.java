/*
 * Writes one RTF \pict group, for a shape or for raw image bytes. The constructors use loadImage
 * to record the bytes, the detected type and an ImageInfo, and they set a natural size. For a
 * shape, that size comes from its bounds converted with pointsToTwips, together with crop amounts
 * and frame borders when the shape has an image; for bytes, it comes from the ImageInfo. write
 * emits, in order: optional shape properties, any type conversion, borders, the blip type, size,
 * scale and crop, a bliptag and blipuid from a hash, and then the picture data. With no bytes, it
 * writes an empty metafile or only a blip type. forWordArt changes the writer's crops and how the
 * shape properties are written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.util.SizePacker;

final class PictureWriter
{
    private RtfContext rtfWriter;
    private CmapEntry shape;
    private boolean fromWordArt;
    private byte[] imageBytes;
    private int imageType;
    private ImageInfo imageInfo;
    private int naturalWidth;
    private int naturalHeight;
    private int cropLeft;
    private int cropRight;
    private int cropTop;
    private int cropBottom;
    private BorderSource2 borders;

    private PictureWriter(RtfContext rtfWriter)
    {
        this.rtfWriter = rtfWriter;
    }

    PictureWriter(RtfContext rtfWriter, CmapEntry shape) throws Exception
    {
        this(rtfWriter);

        this.shape = shape;

        // Only a ShapeDefinition with an image loads bytes, crops and borders; for any other
        // shape, imageBytes stays null.
        ShapeDefinition shapeDef = Adapters.safeCast(this.shape, ShapeDefinition.class);
        if (shapeDef != null && shapeDef.hasImage())
        {
            ImageWrapper fmt = shapeDef.getImageData();
            loadImage(fmt.getImageBytes());
            borders = fmt.getFrameProperties();
            // Fractional crops become amounts in image units: a width of 1000 with a left crop of
            // 0.1 gives 100.
            cropLeft = MathHelper.roundToInt(imageInfo.getWidth() * fmt.getCropLeft());
            cropRight = MathHelper.roundToInt(imageInfo.getWidth() * fmt.getCropRight());
            cropTop = MathHelper.roundToInt(imageInfo.getHeight() * fmt.getCropTop());
            cropBottom = MathHelper.roundToInt(imageInfo.getHeight() * fmt.getCropBottom());
        }

        // The low 32 bits of the packed size hold the width as float bits, and unpackHeight gives
        // the height.
        long size = this.shape.getBounds().getSize();
        naturalWidth = Adapters.pointsToTwips(Float.intBitsToFloat((int) size));
        naturalHeight = Adapters.pointsToTwips(PageSizeUtil.unpackHeight(size));
    }

    PictureWriter(RtfContext rtfWriter, byte[] imageBytes) throws Exception
    {
        this(rtfWriter);

        loadImage(imageBytes);
        naturalWidth = imageInfo.getWidth();
        naturalHeight = imageInfo.getHeight();
    }

    private void loadImage(byte[] imageBytes) throws Exception
    {
        this.imageBytes = imageBytes;
        imageType = ImageHeaders.detectImageType(this.imageBytes);
        imageInfo = ImageHeaders.readImageInfo(this.imageBytes);
    }

    static PictureWriter forWordArt(RtfContext rtfWriter, CmapEntry shape) throws Exception
    {
        PictureWriter writer = new PictureWriter(rtfWriter, shape);
        writer.fromWordArt = true;
        // Top and bottom crops of minus and plus the natural height cancel, so imageHeight -
        // cropTop - cropBottom equals imageHeight in packSize.
        writer.cropTop = -writer.naturalHeight;
        writer.cropBottom = writer.naturalHeight;
        return writer;
    }

    final void write(boolean includeShape, boolean convertImage, int blipTag) throws Exception
    {
        RtfWriter writer = rtfWriter.getWriter();
        writer.openControlGroup("\\pict");

        // Shape properties are written only when asked for and a shape exists; word art goes
        // through writeDefaultShape.
        if (includeShape && shape != null)
        {
            writer.openControlGroup("\\*\\picprop");
            RtfShapeWriter shpWriter = new RtfShapeWriter(rtfWriter);
            if (fromWordArt)
            {
                shpWriter.writeDefaultShape(shape);
            }
            else
            {
                shpWriter.writeShape(shape);
            }
            writer.endGroup();
        }

        if (convertImage)
        {
            // Types 5, 6, 8 and 9 are re-encoded as type 7, and the decoder is disposed even if
            // saving throws.
            switch (imageType)
            {
                case 5:
                case 6:
                case 8:
                case 9:
                {
                    ImageDecoder decoder = new ImageDecoder(imageBytes);
                    try
                    {
                        ByteSource stream = new ByteSource();
                        decoder.save(stream, 7);
                        imageBytes = stream.toArray();
                        imageType = 7;
                    }
                    finally
                    {
                        decoder.dispose();
                    }
                    break;
                }
            }
        }

        // Type 7, either loaded or produced just above, is turned into a WMF and written as type
        // 3.
        if (imageType == 7)
        {
            imageBytes = ImageHeaders.convertToWmf(imageBytes);
            imageType = 3;
        }

        if (borders != null)
        {
            writeBorder(1, "\\brdrl");
            writeBorder(2, "\\brdrr");
            writeBorder(3, "\\brdrt");
            writeBorder(0, "\\brdrb");
        }

        writer.writeFlag("\\defshp", shape != null && shape.isWordArt());

        if (imageBytes != null)
        {
            writeBlipType(imageType);

            // A non-positive size in the image info is replaced by the natural size.
            int imageWidth = imageInfo.getWidth() > 0 ? imageInfo.getWidth() : naturalWidth;
            int imageHeight = imageInfo.getHeight() > 0 ? imageInfo.getHeight() : naturalHeight;

            // The low int is the X scale percent and the high int is the Y scale: a natural width
            // of 1440 over 720 uncropped units gives 200.
            long packed = packSize(imageWidth, imageHeight);
            // Scales outside 10..6553 percent (or EMF pictures) are written at 100% with the size baked in
            if (imageType == 2 || ((int) packed > 6553) || ((int) (packed >>> 32) > 6553) || ((int) packed < 10) || ((int) (packed >>> 32) < 10))
            {
                // The scale is written into the size: a natural width of 20000 over 100 uncropped
                // units gives a ratio of 200, so \picwgoal becomes 20000 at \picscalex 100.
                double scaleX = naturalWidth / ((double) (imageWidth - cropLeft - cropRight));
                double scaleY = naturalHeight / ((double) (imageHeight - cropTop - cropBottom));
                writeSize(MathHelper.roundToInt(scaleX * imageInfo.getWidth()), MathHelper.roundToInt(scaleY * imageInfo.getHeight()), 100, 100);
                writeCrop(scaleX, scaleY);
            }
            else
            {
                // Sizes above 31680 are halved until they fit, and the scale is then computed
                // again from the reduced size.
                while (imageWidth > 31680)
                {
                    imageWidth /= 2;
                }
                while (imageHeight > 31680)
                {
                    imageHeight /= 2;
                }
                packed = packSize(imageWidth, imageHeight);
                writeSize(imageWidth, imageHeight, (int) packed, (int) (packed >>> 32));
                writeCrop(1.0, 1.0);
            }

            byte[] uid = Adapters.computeHash(7, imageBytes);
            // Unless the caller passes a tag other than 255, the first four hash bytes form the
            // tag in big-endian order, so 0x12 0x34 0x56 0x78 gives 0x12345678.
            int tag = blipTag != 255 ? blipTag : (uid[0] & 0xFF) << 24 | (uid[1] & 0xFF) << 16 | (uid[2] & 0xFF) << 8 | uid[3] & 0xFF;
            writer.writeControlWord("\\bliptag", tag);

            if (imageType == 3)
            {
                // \blipupi is written only for WMF output and takes the image's horizontal
                // resolution.
                writer.writeControlWord("\\blipupi", (int) imageInfo.getHorizontalResolution());
            }

            writer.openControlGroup("\\*\\blipuid");
            writer.writeRawBytes(uid);

            writer.endGroup();

            writer.writeRawBytes(ImageHeaders.getPictureData(imageBytes));
        }
        else if (naturalWidth > 0 && naturalHeight > 0)
        {
            writeBlipType(3);
            // Without bytes but with a positive natural size, an empty metafile of that size is
            // written so the picture keeps its space.
            writer.writeControlWord("\\picwgoal", naturalWidth);
            writer.writeControlWord("\\pichgoal", naturalHeight);
            writer.writeRawBytes(ImageHeaders.createEmptyMetafile(naturalWidth, naturalHeight));
        }
        else
        {
            // With no bytes and no size, only the type-5 blip keyword is written inside the group.
            writeBlipType(5);
        }

        writer.endGroup();
    }

    private long packSize(double imageWidth, double imageHeight)
    {
        // Each scale is the natural size divided by the cropped image size, times 100 and rounded.
        return SizePacker.pack(MathHelper.roundToInt(((double) naturalWidth) / (imageWidth - cropLeft - cropRight) * 100), MathHelper.roundToInt(((double) naturalHeight) / (imageHeight - cropTop - cropBottom) * 100));
    }

    private void writeCrop(double scaleX, double scaleY) throws Exception
    {
        RtfWriter writer = rtfWriter.getWriter();
        // Each crop is multiplied by the scale ratio of its axis; write passes 1.0 when the scale
        // keywords carry the ratio.
        writer.writeControlWord("\\piccropl", MathHelper.roundToInt(scaleX * cropLeft));
        writer.writeControlWord("\\piccropr", MathHelper.roundToInt(scaleX * cropRight));
        writer.writeControlWord("\\piccropt", MathHelper.roundToInt(scaleY * cropTop));
        writer.writeControlWord("\\piccropb", MathHelper.roundToInt(scaleY * cropBottom));
    }

    private void writeSize(int imageWidth, int imageHeight, int pictureScaleX, int pictureScaleY) throws Exception
    {
        RtfWriter writer = rtfWriter.getWriter();
        writer.writeControlWord("\\picw", toTwips(imageWidth));
        writer.writeControlWord("\\pich", toTwips(imageHeight));
        writer.writeControlWord("\\picwgoal", imageWidth);
        writer.writeControlWord("\\pichgoal", imageHeight);
        writer.writeControlWord("\\picscalex", pictureScaleX);
        writer.writeControlWord("\\picscaley", pictureScaleY);
    }

    private static int toTwips(int units)
    {
        // The units are divided by 56.69291338582678 and multiplied by 100, so 1440 gives 2540.
        return MathHelper.roundToInt(units / 56.69291338582678 * 100);
    }

    private void writeBorder(int side, String rtfCode) throws Exception
    {
        Border border = null;
        border = borders.getBorder(side);
        // Invisible borders write nothing, not even the side keyword.
        if (border.isVisible())
        {
            rtfWriter.getWriter().writeControlWord(rtfCode);
            ContentUtils.writeBorderProperties(rtfWriter, border);
        }
    }

    private void writeBlipType(int type) throws Exception
    {
        // Types 2 to 6 map to a blip keyword, and any other type writes nothing.
        switch (type)
        {
            case 2:
                rtfWriter.getWriter().writeControlWord("\\emfblip");
                return;

            case 3:
                rtfWriter.getWriter().writeControlWord("\\wmetafile8");
                return;

            case 4:
                rtfWriter.getWriter().writeControlWord("\\macpict");
                break;

            case 5:
                rtfWriter.getWriter().writeControlWord("\\jpegblip");
                return;

            case 6:
                rtfWriter.getWriter().writeControlWord("\\pngblip");
                return;
        }
    }
}
