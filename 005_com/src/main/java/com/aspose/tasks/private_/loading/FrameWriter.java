/*
 * Reads a rectangular area of a strip-based image and writes it into a region sink, a buffer of
 * strips at a time. process clips the area, registers two event handlers on the image and calls
 * readStrips in passes. onDataLoaded copies each strip's separation data into per-separation
 * buffers and widens bufferRegion. onRowCompleted flushes those buffers through the separation
 * handlers and a color-space filler into the bitmap, then notifies the sink. currentRow,
 * startStrip, stripCount and bufferRegion are shared between process and the two callbacks. On
 * OutOfMemoryError it retries with fewer strips per read pass, then with smaller buffers, before
 * giving up.
 */
package com.aspose.tasks.private_.loading;

import com.aspose.tasks.private_.conversion.Converter;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors.NotSupportedException;
import com.aspose.tasks.private_.exceptions.ImageLoadException;
import com.aspose.tasks.private_.fillers.BitmapFiller;
import com.aspose.tasks.private_.fillers.ColorSpace0Filler;
import com.aspose.tasks.private_.fillers.ColorSpace1Filler;
import com.aspose.tasks.private_.fillers.ColorSpace2Filler;
import com.aspose.tasks.private_.fillers.ColorSpace3Filler;
import com.aspose.tasks.private_.fillers.ColorSpace4ConvertingFiller;
import com.aspose.tasks.private_.fillers.ColorSpace5ConvertingFiller;
import com.aspose.tasks.private_.fillers.DirectFiller;
import com.aspose.tasks.private_.formats.ArrayCopier;
import com.aspose.tasks.private_.formats.LoadOptions;
import com.aspose.tasks.private_.formats.Separation;
import com.aspose.tasks.private_.imaging.ColorProfileDefaults;
import com.aspose.tasks.private_.imaging.DataSettings;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging.Rect;
import com.aspose.tasks.private_.imaging.Size;
import com.aspose.tasks.private_.imaging.StreamContainer;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.processing.RegionProcessor;
import com.aspose.tasks.private_.processing.RegionSink;
import com.aspose.tasks.private_.sources.StripImage;
import com.aspose.tasks.private_.system.EventHandler;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.system.StringFormat;
import com.aspose.tasks.private_.util.IntMath;
import com.aspose.tasks.private_.util.SeparationLimits;

import java.awt.image.BufferedImage;

public class FrameWriter implements RegionProcessor {

    private final StripImage tiffImage;
    private final RegionSink frame;
    private final LoadOptions originalOptions;
    private final DataSettings palette;
    private final boolean convertColors;
    private final BufferedImage bitmap;

    /**
     * 1-based position of the latest strip relative to startStrip, set by both callbacks; its
     * remainder by stripCount picks the buffer slot.
     */
    private int currentRow = 0;
    /**
     * One buffer per separation, indexed like the layout's separations; each is sized in process
     * for stripCount strips and may be replaced by the separation handlers during a flush.
     */
    private byte[][] separationBuffers = new byte[SeparationLimits.MAX_COUNT][];
    /**
     * Image area covered by the strips now in the buffers; it is handed to the filler and the sink
     * on each flush.
     */
    private Rect bufferRegion = new Rect();

    /**
     * Number of strips the buffers hold; it starts equal to cStripCount and is halved after each
     * OutOfMemoryError until it reaches 1.
     */
    private int stripCount = 1;
    /**
     * Strip count of the whole image; its last index, totalStrips - 1, is passed to every
     * readStrips call.
     */
    private int totalStrips = 0;
    /**
     * Index of the region's first strip, subtracted from event rows to get currentRow.
     */
    private int startStrip = 0;
    /**
     * Number of strips the clipped region spans; onRowCompleted also flushes when currentRow
     * reaches it.
     */
    private int cStripCount = 0;

    public FrameWriter(StripImage tiffImage, RegionSink frame, DataSettings palette, LoadOptions originalOptions, BufferedImage bitmap)

    {

        this.tiffImage = tiffImage;

        this.frame = frame;

        this.originalOptions = originalOptions;

        // Without a palette argument the image's own settings are used, and convertColors then
        // stays false.
        this.palette = palette != null ? palette : tiffImage.getDataSettings();

        // Conversion is needed only when a palette was given and its color space differs from the
        // image's, e.g. image color space 5 with palette color space 0.
        this.convertColors = palette != null && tiffImage.getDataSettings().getPixelFormat().getColorSpace() != palette.getPixelFormat().getColorSpace();

        this.bitmap = bitmap;

    }


    @Override
    public void process(Rect imageData) {

        this.tiffImage.getFrameInfo().getOptions().validate();
        try {
            Rect imgData = new Rect(imageData.getX(), imageData.getY(), imageData.getWidth(), imageData.getHeight());
            // prepare receives its own copy of the unclipped area, so the copyTo into imageData
            // below cannot alter it.
            this.tiffImage.prepare(this.tiffImage.getFrameInfo().getOptions(), imgData.copy(), -1, -1, -1, false);
            this.tiffImage.beginRead();
            // clip the requested area to the image bounds
            Rect.intersect(new Rect(0, 0, Converter.toInt((this.tiffImage.getFrameInfo().getLayout().getWidth()), 8),
                    Converter.toInt((this.tiffImage.getFrameInfo().getLayout().getHeight()), 8)), imageData.copy()).copyTo(imageData);
            // y is divided by sampleSize * 8 to get the strip index; e.g. sampleSize 2 and y 40
            // give 40 / 16 = strip 2.
            int firstStrip = imageData.getLocation().getY() / (this.tiffImage.getFrameInfo().getLayout().getSampleSize() * 8);
            int imageRowSize = Converter.toInt((this.tiffImage.getFrameInfo().getLayout().getHeight()), 8);
            this.totalStrips = IntMath.divide(imageRowSize, (this.tiffImage.getFrameInfo().getLayout().getSampleSize()) * 8);
            // Strips spanned by the clipped area: the strip index of its bottom edge minus
            // firstStrip.
            cStripCount = IntMath.divide(imageData.getBottom(), (this.tiffImage.getFrameInfo().getLayout().getSampleSize()) * 8) - firstStrip;
            boolean exit = false;
            this.stripCount = cStripCount;
            int imageStride = Converter.toInt((this.tiffImage.getFrameInfo().getLayout().getWidth()), 8);
            int strip0Stride = IntMath.multiply(imageStride, 8 * this.tiffImage.getFrameInfo().getLayout().getChannelCount());
            int bytesPerPixel = 8 * this.tiffImage.getFrameInfo().getLayout().getSampleSize();
            while (!exit) {
                this.currentRow = 0;
                try {
                    for (int i = 0; i < this.tiffImage.getFrameInfo().getLayout().getSeparations().length; i++) {
                        // Each layout separation gets stripCount * strip0Stride * bytesPerPixel
                        // bytes, e.g. 4 * 800 * 8 = 25,600; an OutOfMemoryError here reaches the
                        // outer catch, which halves stripCount.
                        this.separationBuffers[i] = new byte[this.stripCount * strip0Stride * bytesPerPixel];
                    }
                    int rowsInStrip = cStripCount;
                    // Largest pass size not above cStripCount that divides stripCount; on the
                    // first attempt both are equal, and after stripCount drops from 6 to 3 the
                    // loop stops at 3.
                    int stripsPerPass;
                    for (stripsPerPass = rowsInStrip; this.stripCount % stripsPerPass != 0; stripsPerPass--)
                        ;
                    this.startStrip = firstStrip;
                    int firstRow = firstStrip;
                    // firstRow and lastRow are inclusive strip indices of the current read pass.
                    int lastRow = rowsInStrip > stripsPerPass ? firstRow + stripsPerPass - 1 : firstRow + rowsInStrip - 1;
                    boolean readAndWriteRegionRes = false;

                    EventHandler<StripImage.DataEventArgs> onReadAreaStart = new EventHandler<StripImage.DataEventArgs>() {
                        @Override
                        public void invoke(Object o, StripImage.DataEventArgs imageDataAreaEventArgs) {
                            FrameWriter.this.onDataLoaded(o, imageDataAreaEventArgs);
                        }
                    };
                    EventHandler<StripImage.RowEventArgs> onReadAreaEnd = new EventHandler<StripImage.RowEventArgs>() {
                        @Override
                        public void invoke(Object o, StripImage.RowEventArgs imageDataAreaEventArgs) {
                            FrameWriter.this.onRowCompleted(o, imageDataAreaEventArgs);
                        }
                    };
                    while (!readAndWriteRegionRes) {
                        try {
                            // Handlers are added for each attempt and removed in finally, so a
                            // retry never has them registered twice.
                            this.tiffImage.dataLoaded.add(onReadAreaStart);
                            this.tiffImage.rowCompleted.add(onReadAreaEnd);
                            do {
                                // Reads one pass of strips firstRow to lastRow, passing the
                                // image's last strip index and a copy of the clipped area.
                                this.tiffImage.readStrips(firstRow, lastRow, (totalStrips - 1), imageData.copy());

                                // Counts down the strips left; e.g. cStripCount 6 with passes of 3
                                // reads f to f+2, then f+3 to f+5, then rowsInStrip is 0 and the
                                // loop ends.
                                rowsInStrip -= rowsInStrip > stripsPerPass ? stripsPerPass : rowsInStrip;
                                firstRow = lastRow + 1;
                                lastRow = rowsInStrip > stripsPerPass ? firstRow + stripsPerPass - 1
                                        : firstRow + rowsInStrip - 1;
                            } while (rowsInStrip != 0);
                            readAndWriteRegionRes = true;
                        } catch (OutOfMemoryError ex) {
                            // With one strip per pass nothing smaller is left, so the error goes
                            // to the enclosing catch, which shrinks the buffers instead.
                            if (stripsPerPass == 1) {
                                throw ex;
                            }
                            // retry the region with fewer strips per pass
                            rowsInStrip = cStripCount;
                            // The pass size first drops by one, then down to a divisor of
                            // stripCount; e.g. stripCount 6 with passes of 6 tries 5, 4, then
                            // settles on 3. Reading restarts from firstStrip.
                            stripsPerPass -= 1;
                            for (stripsPerPass = MathHelper.max(1, stripsPerPass); this.stripCount % stripsPerPass != 0; stripsPerPass -= 1)
                                ;

                            firstRow = firstStrip;
                            lastRow = rowsInStrip > stripsPerPass ? firstRow + stripsPerPass - 1 : firstRow + rowsInStrip - 1;
                        } finally {
                            this.tiffImage.dataLoaded.remove(onReadAreaStart);
                            this.tiffImage.rowCompleted.remove(onReadAreaEnd);
                        }
                    }
                    exit = true;
                } catch (OutOfMemoryError ex) {
                    // At one strip per buffer no smaller size exists, so the error reaches the
                    // outermost catch and becomes an ImageLoadException.
                    if (this.stripCount == 1) {
                        throw ex;
                    }
                    // retry with buffers for half as many strips
                    this.stripCount = this.stripCount >> 1;
                    for (int i = 0; i < this.tiffImage.getFrameInfo().getLayout().getSeparations().length; i++) {
                        // Dropping the references lets the old buffers be collected before the
                        // next, smaller allocation.
                        this.separationBuffers[i] = null;
                    }
                }
            }
        } catch (OutOfMemoryError ex) {
            throw new ImageLoadException("Cannot allocate image in memory. Image size exceeds memory size",
                    ex);
        }
    }

    /**
     * Runs for each loaded strip: copies every non-null separation array into its buffer slot and
     * tracks the covered area. A null data array throws; an empty one returns after currentRow is
     * updated.
     */
    private void onDataLoaded(Object o, StripImage.DataEventArgs imageDataAreaEventArgs) {
        // E.g. startStrip 3 and event row 5 give currentRow 3.
        this.currentRow = (imageDataAreaEventArgs.getRow() - this.startStrip + 1);
        if (imageDataAreaEventArgs.getImageData() == null) {
            throw new ArgumentNullException2("e.ImageData");
        }
        if ((imageDataAreaEventArgs.getImageData()).length == 0) {
            return;
        }
        // Only the count of non-null entries is used, so separations are taken by index from 0 up
        // to that count.
        int numberOfSeparations = 0;
        for (byte[] bytes : imageDataAreaEventArgs.getImageData()) {
            if (bytes != null)
                numberOfSeparations++;
        }
        int curRowSize = imageDataAreaEventArgs.getImageData()[0].length;
        // r is 1 for the first strip of each buffer fill, e.g. currentRow 1, 5, 9 with stripCount
        // 4, and 0 for the strip that fills the buffer.
        int r = currentRow % stripCount;

        for (int i = 0; i < numberOfSeparations; i++) {
            Separation currentChannel = this.tiffImage.getFrameInfo().getLayout().getSeparations()[i];

            // slot of the current strip in the buffer; a single-strip buffer always starts at 0
            int stride = stripCount == 1 ? 0 : 1 * (currentRow - 1) % stripCount;
            // Bytes for this separation: the first array's length scaled by bitsPerSample /
            // sampleSize; e.g. 100 bytes, 16 bits and sampleSize 2 give 800.
            int strip0Stride = curRowSize * (currentChannel.getBitsPerSample() & 0xFF) / this.tiffImage.getFrameInfo().getLayout().getSampleSize();
            // Copies into offset slot * strip0Stride; e.g. stripCount 4 and currentRow 6 put the
            // strip in slot 1.
            ArrayCopier.copy(imageDataAreaEventArgs.getImageData()[i], 0, separationBuffers[i], stride * strip0Stride, strip0Stride);
        }

        // A new buffer fill restarts bufferRegion at this strip's area; later strips only grow its
        // height when their bottom lies lower, e.g. y 0 height 16, then a strip at y 16 height 16,
        // gives height 32.
        if (r == 1 || stripCount == 1) {

            this.bufferRegion =
                    new Rect(imageDataAreaEventArgs.getRegion().getX(),
                            imageDataAreaEventArgs.getRegion().getY(),
                            imageDataAreaEventArgs.getRegion().getWidth(),
                            imageDataAreaEventArgs.getRegion().getHeight());

        } else if (bufferRegion.getBottom() < imageDataAreaEventArgs.getRegion().getBottom()) {

            bufferRegion.setHeight(bufferRegion.getHeight() +
                    imageDataAreaEventArgs.getRegion().getHeight());
        }
    }

    /**
     * Runs after a strip is done and recomputes currentRow the same way as onDataLoaded.
     */
    private void onRowCompleted(Object o, StripImage.RowEventArgs imageDataAreaEventArgs) {
        currentRow = (imageDataAreaEventArgs.getRow() - startStrip + 1);
        // Flushes when the buffer is full or the region's last strip arrived. With stripCount 4,
        // that is after strips 4, 8 and so on, and after the last strip.
        if (currentRow % stripCount == 0 || currentRow == cStripCount) {
            // single-element holder so the callees can replace the buffer
            byte[][][] tmp = new byte[1][][];
            tmp[0] = separationBuffers;
            // Handlers may replace the buffer array; reading tmp[0] back makes writeRegion and
            // later strips use the replaced one.
            this.processSeparations(tmp);
            separationBuffers = tmp[0];
            tmp[0] = separationBuffers;
            this.writeRegion(tmp, this.bufferRegion.copy());
            separationBuffers = tmp[0];
        }
    }

    /**
     * Passes the same holder to the handler mapped to each layout separation, in layout order.
     */
    private void processSeparations(byte[][][] buffer) {

        for (Separation separation : this.tiffImage.getFrameInfo().getLayout().getSeparations()) {

            this.tiffImage.getSeparationHandlers().get(separation).process(buffer);

        }

    }

    /**
     * Fills the bitmap from the first separation buffer, then tells the sink which area was
     * written.
     */
    private void writeRegion(byte[][][] buffer, Rect region) {

        int imageStride = Converter.toInt((this.tiffImage.getFrameInfo().getLayout().getWidth()), 8);

        int strip0Stride = IntMath.multiply(imageStride, 8 * this.tiffImage.getFrameInfo().getLayout().getChannelCount());

        // The filler is chosen from the image's own pixel format, not from the palette field.
        DataSettings palette = this.tiffImage.getDataSettings();

        PixelFormat pixelFormat = (palette.getPixelFormat());

        BitmapFiller image = createFiller(region.getWidth(), region.getHeight(), pixelFormat);

        image.fill(buffer[0], strip0Stride);
        // The sink gets an empty byte array, a copy of the region's location and a size built from
        // the region's right and bottom edges.
        this.frame.write(region.copy(), new byte[]{}, region.getLocation().copy(),

                new Size(region.getRight(), region.getBottom()));
    }


    /**
     * Color spaces 4 and 5 use a converting filler fed with input and output profile streams only
     * when convertColors is set, else a DirectFiller; 0 to 3 have fixed fillers; any other value
     * throws NotSupportedException naming the format.
     */
    private BitmapFiller createFiller(int width, int height, PixelFormat pixelFormat) {


        if (pixelFormat.getColorSpace() == 5) {
            if (convertColors) {
                return new ColorSpace5ConvertingFiller(width, height,
                        new StreamContainer(getInputProfileStream()),
                        new StreamContainer(getOutputProfileStream()), bitmap);
            }
            return new DirectFiller(width, height, bitmap);
        } else if (pixelFormat.getColorSpace() == 4) {
            if (convertColors) {
                return new ColorSpace4ConvertingFiller(width, height,
                        new StreamContainer(getInputProfileStream()),
                        new StreamContainer(getOutputProfileStream()), bitmap);
            }
            return new DirectFiller(width, height, bitmap);
        } else if (pixelFormat.getColorSpace() == 1) {
            return new ColorSpace1Filler(width, height, bitmap);
        } else if (pixelFormat.getColorSpace() == 2) {
            return new ColorSpace2Filler(width, height, bitmap);
        } else if (pixelFormat.getColorSpace() == 0) {
            return new ColorSpace0Filler(width, height, bitmap);
        } else if (pixelFormat.getColorSpace() == 3) {
            return new ColorSpace3Filler(width, height, bitmap);
        } else {
            throw new NotSupportedException(
                    StringFormat.format(
                            "Cannot perform conversion for {0} format.", new Object[]{pixelFormat}));
        }
    }

    /**
     * Uses the caller's input profile only when one is set and default profiles are not requested;
     * otherwise the shared default profile.
     */
    private Stream getInputProfileStream() {
        if (this.originalOptions.getInputProfile() != null && !this.originalOptions.useDefaultProfiles()) {
            return this.originalOptions.getInputProfile().getStream();
        } else {
            return ColorProfileDefaults.getInputProfile().getStream();
        }
    }

    /**
     * Same choice as getInputProfileStream, for the output profile.
     */
    private Stream getOutputProfileStream() {
        if (this.originalOptions.getOutputProfile() != null && !this.originalOptions.useDefaultProfiles()) {
            return this.originalOptions.getOutputProfile().getStream();
        } else {
            return ColorProfileDefaults.getOutputProfile().getStream();
        }
    }
}
