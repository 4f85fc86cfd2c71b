/*
 * Reads an RTF picture group into a ShapeDefinition. readProperty stores the size, goal, scale,
 * crop, bitmap and border keywords in fields. Picture bytes arrive through \bin or readBlip and
 * pass to setImageBytes, which detects the type, wraps raw bitmaps in a file header, decompresses
 * compressed WMF or EMF, and adds a placeable header where one is needed. The constructor decides
 * what happens to the bytes. In fill mode they are validated as the shape's image, and finish
 * later sizes the shape. In property mode they are stored under propertyId and finish does
 * nothing. setImageBytes reads the fields set so far, so keyword order matters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.util.ImageDecompressor;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

class PictureShape extends RtfHandler
{
    private ShapeDefinition shape;
    private int propertyId;
    private boolean isFillBlip;
    private boolean isWatermark;
    private boolean imageLoaded;
    private boolean isBitmapType;
    private int bitmapPlanes;
    private int bitmapWidthBytes;
    private int bitmapBitsPixel;
    private int imageWidth;
    private int imageHeight;
    private int goalWidth;
    private int goalHeight;
    private int scaleX;
    private int scaleY;
    private int cropLeft;
    private int cropRight;
    private int cropTop;
    private int cropBottom;
    private BorderHandler unknownHandler;
    private boolean wasConverted;
    private int imageType;
    /**
     * finish uses the \picw and \pich values directly only when the detected image type is in this
     * array.
     */
    private static int[] knownImageTypes = new int[] { 9 };

    /**
     * Positions here match the cases in readProperty; both spellings of the goal keywords map to
     * the same field.
     */
    private static final ElementNameTable keywordTable = new ElementNameTable("\\bin", "\\picw", "\\pich", "\\picwgoal", "\\picwGoal", "\\pichgoal", "\\pichGoal", "\\picscalex", "\\picscaley", "\\piccropl", "\\piccropr", "\\piccropt", "\\piccropb", "\\bliptag", "\\brdrl", "\\brdrr", "\\brdrt", "\\brdrb", "\\box", "\\wbitmap", "\\wbmbitspixel", "\\wbmplanes", "\\wbmwidthbytes");

    /**
     * Property mode: isFillBlip is false, so the bytes become a shape property and finish returns
     * at once.
     */
    PictureShape(DocumentState documentState, ShapeDefinition shape, int propertyId)
    {
        super(documentState);

        this.shape = shape;
        this.propertyId = propertyId;
        this.isFillBlip = false;
        this.unknownHandler = new BorderHandler(documentState);
        this.wasConverted = false;
        // Starts true and becomes false only when validation in setImageBytes rejects the bytes.
        this.imageLoaded = true;
    }

    PictureShape(DocumentState documentState, ShapeDefinition shape)
    {
        this(documentState, shape, false);
    }

    /**
     * Fill mode: the bytes are validated as the shape's image, and a watermark picture calls
     * finishWatermark when it finishes.
     */
    PictureShape(DocumentState documentState, ShapeDefinition shape, boolean isWatermark)
    {
        super(documentState);

        this.shape = shape;
        this.isWatermark = isWatermark;
        this.isFillBlip = true;
        this.unknownHandler = new BorderHandler(documentState);
        this.imageLoaded = true;
    }

    @Override
    void finish() throws Exception
    {
        if (getCurrentGroup().getType() != 103)
        {
            return;
        }
        if (!isFillBlip)
        {
            return;
        }
        int width = 0;
        int height = 0;
        // The goal size is used only when both values are positive; otherwise the size comes from
        // \picw and \pich or from the image itself.
        if (goalWidth > 0 && goalHeight > 0)
        {
            width = goalWidth;
            height = goalHeight;
        }
        else
        {
            boolean useKnownType = false;
            if (imageWidth > 0 && imageHeight > 0 && shape.hasImage())
            {
                for (int knownType : knownImageTypes)
                {
                    if (imageType == knownType)
                    {
                        useKnownType = true;
                    }
                }
            }
            if (useKnownType)
            {
                // For a known type, \picw and \pich are divided by 100 and rounded, so \picw 28800
                // gives a width of 288.
                width = Adapters.roundToNearest(((double) imageWidth / 100));
                height = Adapters.roundToNearest(((double) imageHeight / 100));
            }
            else if (shape.hasImage())
            {
                ImageSource im = shape.getImageData().getImageSource();
                if (im.isValid())
                {
                    width = im.getWidthPixels();
                    height = im.getHeightPixels();
                }
            }
        }
        // Missing scales default to 100 percent, except for decompressed pictures that have
        // neither a goal size nor a picture size; there a zero scale stays and yields a zero
        // dimension, which the default size below replaces.
        if (!(wasConverted && (goalWidth <= 0 || goalHeight <= 0) && (imageWidth <= 0 || imageHeight <= 0)))
        {
            if (scaleX <= 0)
            {
                scaleX = 100;
            }
            if (scaleY <= 0)
            {
                scaleY = 100;
            }
        }

        // Crops are subtracted in the same units as the width, before the conversion below.
        width -= cropLeft + cropRight;
        height -= cropTop + cropBottom;

        // Dividing by 20 turns the width into points, so 2880 gives 144; above 1584 the image's
        // own width in points is used instead, before scaling.
        double pointWidth = width / 20.0;
        if (pointWidth > 1584)
        {
            pointWidth = (shape.getImageData().getImageSource()).getWidthPoints();
        }
        pointWidth = pointWidth * scaleX / 100;
        // Halve the size until it fits within 1584 points
        while (pointWidth > 1584)
        {
            // For example, 4000 points halves to 2000 and then to 1000.
            pointWidth /= 2;
        }

        double pointHeight = height / 20.0;
        if (pointHeight > 1584)
        {
            pointHeight = (shape.getImageData().getImageSource()).getHeightPoints();
        }
        pointHeight = pointHeight * scaleY / 100;
        while (pointHeight > 1584)
        {
            pointHeight /= 2;
        }

        if (shape.hasImage())
        {
            // A shape with an image never gets a zero dimension; CmapEntry.defaultSize replaces
            // it.
            if (pointWidth == 0)
            {
                pointWidth = CmapEntry.defaultSize;
            }
            if (pointHeight == 0)
            {
                pointHeight = CmapEntry.defaultSize;
            }
        }

        long size = PageSizeUtil.toPackedSize(((float) pointWidth), ((float) pointHeight));

        // Only a top-level shape has its packed size adjusted for its rotation.
        if (shape.isTopLevel())
        {
            size = ShapeRecord2.rotateSize(size, shape.getRotation());
        }

        // The low 32 bits of the packed value hold the width as float bits; PageSizeUtil unpacks
        // the height.
        shape.setWidth(Float.intBitsToFloat((int) size));
        shape.setHeight(PageSizeUtil.unpackHeight(size));
        shape.updateBounds();

        if (shape.hasImage())
        {
            ImageSource imageSource = (shape.getImageData().getImageSource());
            if (imageSource.isValid())
            {
                // Crop fractions are taken against the goal size when one is set, else the pixel
                // size; \piccropl 144 with a goal width of 1440 stores 0.1 in fixed point.
                int w = goalWidth != 0 ? goalWidth : imageSource.getWidthPixels();
                int h = goalHeight != 0 ? goalHeight : imageSource.getHeightPixels();
                if (cropLeft != 0)
                {
                    shape.getProperties().setProperty(258, Adapters.toFixedPoint(cropLeft / ((double) w)));
                }
                if (cropRight != 0)
                {
                    shape.getProperties().setProperty(259, Adapters.toFixedPoint(cropRight / ((double) w)));
                }
                if (cropTop != 0)
                {
                    shape.getProperties().setProperty(256, Adapters.toFixedPoint(cropTop / ((double) h)));
                }
                if (cropBottom != 0)
                {
                    shape.getProperties().setProperty(257, Adapters.toFixedPoint(cropBottom / ((double) h)));
                }
            }
        }

        if (isWatermark)
        {
            // Only the watermark constructor sets this flag.
            getReader().finishWatermark();
        }

        // Setting the flag back to true makes isImageNotLoaded report false after each finish.
        imageLoaded = true;
    }

    @Override
    final void readProperty(RtfToken token) throws Exception
    {
        // Read before the switch because the border cases take their borders from the image's
        // frame properties.
        ImageWrapper fmt = shape.getImageData();
        switch (keywordTable.indexOf(token.getName()))
        {
            case 0:
                setImageBytes(token.getBinaryData());
                return;

            case 1:
                imageWidth = token.getNumber();
                return;

            case 2:
                imageHeight = token.getNumber();
                return;

            case 3:
            case 4:
                goalWidth = token.getNumber();
                return;

            case 5:
            case 6:
                goalHeight = token.getNumber();
                return;

            case 7:
                scaleX = token.getNumber();
                return;

            case 8:
                scaleY = token.getNumber();
                return;

            case 9:
                cropLeft = token.getNumber();
                return;

            case 10:
                cropRight = token.getNumber();
                return;

            case 11:
                cropTop = token.getNumber();
                return;

            case 12:
                cropBottom = token.getNumber();
                return;

            case 13:
                int transparency = token.getNumber();
                // Values outside 1 to 254 are stored as 255; for example, 0 and 300 both give 255,
                // while 128 stays 128.
                if (transparency <= 0 || transparency >= 255)
                {
                    shape.getProperties().setProperty(4122, 255);
                    return;
                }
                shape.getProperties().setProperty(4122, transparency);
                return;

            case 14:
                // Each border keyword clears the shared element list first, so only the border
                // just named is left in it.
                documentState.getElements().clear();
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(1));
                return;

            case 15:
                documentState.getElements().clear();
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(2));
                return;

            case 16:
                documentState.getElements().clear();
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(3));
                return;

            case 17:
                documentState.getElements().clear();
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(0));
                return;

            case 18:
                // \box adds all four borders in the order left, right, top, bottom, using sides 1,
                // 2, 3 and 0.
                documentState.getElements().clear();
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(1));
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(2));
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(3));
                Adapters.addBorder(documentState.getElements(), fmt.getFrameProperties().getBorder(0));
                return;

            case 19:
                // Only bitmap type 0 is accepted; any other value throws and stops reading this
                // group.
                if (token.getNumber() != 0)
                {
                    throw new IllegalStateException("Don't know how to handle bitmap type other than 0 here.");
                }
                isBitmapType = true;
                return;

            case 20:
                bitmapPlanes = token.getNumber();
                return;

            case 21:
                bitmapWidthBytes = token.getNumber();
                return;

            case 22:
                bitmapBitsPixel = token.getNumber();
                return;
        }

        // A token the border handler declines goes to handleUnknown.
        if (!unknownHandler.tryHandle(token))
        {
            handleUnknown(token);
        }
    }

    @Override
    final void readBlip(RtfToken token) throws Exception
    {
        // Blip text is taken only from inside a group of type 103.
        if (getCurrentGroup().getType() == 103)
        {
            setImageBytes(token.getTextBytes());
        }
    }

    private void setImageBytes(byte[] imageBytes) throws Exception
    {
        // Empty data is ignored: the image type is not detected and imageLoaded does not change.
        if (imageBytes.length == 0)
        {
            return;
        }

        imageType = ImageHeaders.detectImageType(imageBytes);

        if (isBitmapType)
        {
            // The header sizes come from factor / goal * picture size: with a goal width of 1440
            // and \picw 100, the result is about 3937. The goal and picture values must therefore
            // be read before the bitmap bytes.
            final double factor = 56692.913385826774;
            int adjustedWidth = (int) (factor / goalWidth * imageWidth);
            int adjustedHeight = (int) (factor / goalHeight * imageHeight);
            imageBytes = ImageHeaders.createBitmapFile(imageWidth, imageHeight, adjustedWidth, adjustedHeight, bitmapWidthBytes, bitmapPlanes, bitmapBitsPixel, imageBytes);
        }
        else if (ImageHeaders.isCompressedWmf(imageBytes) || ImageHeaders.isCompressedEmf(imageBytes))
        {
            ImageDecompressor decompressor = new ImageDecompressor(imageBytes);
            byte[] rawBytes = decompressor.decompress();
            // If decompression returns null, the compressed bytes are kept and wasConverted stays
            // false.
            if (rawBytes != null)
            {
                imageBytes = rawBytes;
                wasConverted = true;
            }
        }

        if (ImageHeaders.needsPlaceableHeader(imageBytes))
        {
            ImageInfo oldImageInfo;
            // If both scales are at most 100, the header gets \picw and \pich divided by 100 at
            // 96; otherwise it gets the raw values at 2540.0.
            if (scaleX <= 100 && scaleY <= 100)
            {
                oldImageInfo = ImageInfo.create(Adapters.toIntegerValue(imageWidth / 100.0), Adapters.toIntegerValue(imageHeight / 100.0), 96.0);
            }
            else
            {
                oldImageInfo = ImageInfo.create(imageWidth, imageHeight, 2540.0);
            }
            imageBytes = ImageHeaders.addPlaceableHeader(imageBytes, oldImageInfo);
        }

        if (isFillBlip)
        {
            // Word art skips validation, so imageLoaded keeps its previous value.
            if (!shape.isWordArt())
            {
                imageLoaded = shape.getImageData().isValidImageData(imageBytes);
            }
        }
        else
        {
            // In property mode the processed bytes are stored under the constructor's property id.
            shape.getProperties().setProperty(propertyId, imageBytes);
        }
    }

    @Override
    final RtfHandler createChild(NodeToken nd)
    {
        switch (nd.getType())
        {
            // Child groups of type 92 are handled by an UnsupportedPartHandler, and type 104 by a
            // shape format handler; the flag passed to it is the inverse of isWatermark.
            case 92:
                return new UnsupportedPartHandler(documentState);

            case 104:
                return new ShapeFormatHandler(documentState, shape, !isWatermark);
        }
        return null;
    }

    @Override
    final boolean acceptsChildren()
    {
        return true;
    }

    final ShapeDefinition getShape()
    {
        return shape;
    }

    final boolean isImageNotLoaded()
    {
        // True only when the last validation failed and finish has not run since.
        if (!imageLoaded)
        {
            return true;
        }
        return false;
    }
}
