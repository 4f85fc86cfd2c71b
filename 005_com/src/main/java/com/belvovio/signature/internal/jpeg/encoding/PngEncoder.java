/*
 * Turns per-component sample planes into predictive residuals and writes them as a single scan
 * through per-scan in-memory streams, which are finally copied to the context's reader stream. The
 * constructor copies the source size, builds the frame and scan headers for the colour type,
 * allocates one plane per component and registers a bit writer on the output. Callers fill the
 * planes through getPixelRows and then call encode. encode computes residuals and lays out the
 * scan's components. It runs a collecting pass over the residuals to obtain table writers, which
 * go into the context palette, then writes tables and/or scan data according to the decoder mode.
 * The context and four parallel per-scan lists are shared state built in initContext, and
 * releaseManagedResources tears them down.
 */
package com.belvovio.signature.internal.jpeg.encoding;

import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.core.lib.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.lib.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamCopier;
import com.belvovio.signature.internal.core.lib.imaging.internal.coding.Assignment;
import com.belvovio.signature.internal.core.lib.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.core.lib.imaging.internal.math.SampleMath;
import com.belvovio.signature.internal.core.lib.imaging.internal.rendering.BreakType;
import com.belvovio.signature.internal.imaging.internal.rendering.FrameHeader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegBitWriter;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegOutputStream;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegScanHeader;
import com.belvovio.signature.internal.core.lib.imaging.internal.rendering.PdfWriter;
import com.belvovio.signature.internal.imaging.internal.rendering.RenderContext;
import com.belvovio.signature.internal.c.a.i.internal.tiffpages.TiffPageOptions;
import com.belvovio.signature.internal.core.lib.imaging.internal.transform.BaseGraphics;
import com.belvovio.signature.internal.core.lib.imaging.internal.transform.IFormattable;
import com.belvovio.signature.internal.core.lib.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.lib.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PngEncoder extends DisposableBase {

    /**
     * One short plane per frame component, each row count × count long; callers write samples here
     * before encode.
     */
    private short[][] pixelRows;
    /**
     * Only its width and height are read, when initContext sizes the frame header.
     */
    private Rectangle2 sourceImage = new Rectangle2();
    private RenderContext context;

    /**
     * filters, outputStreams, memoryStreams and writers are parallel lists indexed by scan
     * position; createStreams and initContext fill them in step, and release walks them by scan
     * count.
     */
    private ObjectList<Assignment> filters = new ObjectList<>();
    private ObjectList<JpegOutputStream> outputStreams = new ObjectList<>();
    private ObjectList<OffsetStream> memoryStreams = new ObjectList<>();
    private ObjectList<JpegBitWriter> writers = new ObjectList<>();

    public PngEncoder(Rectangle2 source, JpegOptions options, JpegOutputStream output) {
        // The size must be copied first because selectScanFormat reaches initContext, which reads
        // sourceImage's width and height.
        source.copyTo(sourceImage);

        // selectScanFormat creates context, which allocatePixelRows and the addWriter call both
        // dereference, so this order cannot change.
        selectScanFormat(options);
        allocatePixelRows();
        context.addWriter(new JpegBitWriter(output));
    }

    public RenderContext getContext() {
        return context;
    }

    public short[][] getPixelRows() {
        return pixelRows;
    }

    public void encode(JpegOutputStream output) {
        // initContext rejects more than one scan, so position 0 is the only valid index into the
        // per-scan lists.
        context.position = 0;
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);
        // multiScan is 1 for the three- and four-component layouts and 0 for the single gray
        // component.
        int multiScan = scan.componentIds.length > 1 ? 1 : 0;
        if (multiScan != 0) {
            // Interleaved scans first pass each component plane, block by block, through the
            // graphics chosen by its table selector, before residuals are taken from the same
            // planes.
            applyPalette(new IFormattable(context));
        }

        // Residuals are computed once and used by prepareScans, by the collecting pass that yields
        // the table writers, and again by the writing pass below.
        short[][] residuals = computeResiduals();
        prepareScans(residuals);
        PdfWriter[] packed = packScanData(residuals);
        // Each packed writer is stored under its own index in the palette that createPalettes
        // pre-filled with null entries.
        for (PdfWriter writer : packed) {
            context.getPalette().set_Item(writer.index, writer);
        }

        JpegBitWriter bitWriter = writers.get_Item(context.position);
        // Decoder mode 0 writes both the table blocks and the scan data, mode 2 only the tables,
        // and mode 1 only the scan data.
        if (context.getDecoder().getMode() == 0 || context.getDecoder().getMode() == 2) {
            for (PdfWriter pdfWriter : packed) {
                // Each writer is emitted as its own one-element array into the scan's bit writer
                // stream.
                PdfWriter.writeBlocks(bitWriter.getStream(), new PdfWriter[]{pdfWriter});
            }
        }

        if (context.getDecoder().getMode() == 0 || context.getDecoder().getMode() == 1) {
            Assignment assignment = filters.get_Item(context.position);
            // The loops below mirror packScanData's traversal over the same residuals, so keep the
            // two in step when changing either.
            assignment.beginWriting();
            JpegScanHeader.writeScanHeader(outputStreams.get_Item(context.position), getContext().getHeader(), scan);
            if (multiScan != 0) {
                // Rows come from the header's flags over its precision and columns from its
                // restart interval over its width, the same grid packScanData walks; & 65535 reads
                // each value as unsigned 16-bit.
                int blockRows = SampleMath.ceilDivide(context.getHeader().getFlags() & 65535, context.getHeader().getPrecision());
                int blockColumns = SampleMath.ceilDivide(context.getHeader().getRestartInterval() & 65535, context.getHeader().getWidth());

                for (int row = 0; row < blockRows; ++row) {
                    for (int column = 0; column < blockColumns; ++column) {
                        assignment.writeSamples(gatherPixels(column, row, residuals));
                    }
                }
            } else {
                // A one-component scan writes its single residual plane in storage order, one
                // sample at a time.
                short[] samples = residuals[0];
                for (int index = 0; index < samples.length; ++index) {
                    assignment.writeSample(samples[index]);
                }
            }

            assignment.endWriting();
        }

        // Buffered scan output reaches the final stream only here, so nothing is copied out if
        // encode throws earlier.
        flushStreams();
    }

    public void selectScanFormat(JpegOptions options) {
        ObjectList<JpegScanHeader> scans = new ObjectList<JpegScanHeader>();
        FrameHeader header;
        // tiffOptions is non-null only when options is a TiffPageOptions; for colour type 1 its
        // pages then replace the built-in three-component descriptors.
        TiffPageOptions tiffOptions = TypeHelper.tryCast(options, TiffPageOptions.class);
        // Colour types 2 and 3 share the four-component layout, and any type other than 0 to 4
        // throws ArgumentException2.
        switch (options.getColorType()) {
            case 0:
                header = new FrameHeader((byte) -61, grayPalette());
                scans = grayScans();
                break;
            case 1:
                if (tiffOptions != null && tiffOptions.getPages() != null) {
                    header = new FrameHeader((byte) -61, tiffOptions.getPages());
                } else {
                    header = new FrameHeader((byte) -61, rgbPalette());
                }
                scans = rgbScans();
                break;
            case 4:
                header = new FrameHeader((byte) -61, indexedPalette());
                scans = indexedScans();
                break;
            case 2:
            case 3:
                header = new FrameHeader((byte) -61, rgbaPalette());
                scans = rgbaScans();
                break;
            default:
                throw new ArgumentException2("ColorType");
        }

        initContext(options, header, scans);
    }

    public void initContext(JpegOptions options, FrameHeader header, ObjectList<JpegScanHeader> scans) {
        context = new RenderContext();
        context.setHeader(TypeHelper.<TiffPageOptions, JpegOptions>tryCast(options, TiffPageOptions.class) != null ? TypeHelper.<TiffPageOptions, JpegOptions>tryCast(options, TiffPageOptions.class) : new TiffPageOptions(options));
        context.setHeader(header);
        context.setSegments(scans);
        // The check runs before any per-scan streams are created, so a rejected configuration
        // allocates none.
        if (context.getSegments().size() > 1) {
            throw new NotSupportedDetail("Only one scan is supported at the moment.");
        }

        createPalettes();
        createStreams(context.getSegments().size());
        // Each scan gets an Assignment bound to the bit writer at the same index, which is why
        // createStreams must run first.
        for (int index = 0; index < context.getSegments().size(); ++index) {
            JpegBitWriter writerHolder = writers.get_Item(index);
            filters.addItem(new Assignment(context, writerHolder));
        }

        context.getHeader().setBitDepth(context.getDecoder().getBitsPerChannel());
        context.getHeader().setWidth(TypeHelper.coerce(sourceImage.getWidth(), 9));
        context.getHeader().setHeight(TypeHelper.coerce(sourceImage.getHeight(), 9));

        for (BreakType component : context.getHeader().getComponents()) {
            if (context.getHeader().getWidth() < TypeHelper.coerceInt(component.getHorizontalSampling(), 6)) {
                context.getHeader().setBitDepth(TypeHelper.coerceInt(component.getHorizontalSampling(), 6));
            }

            if (context.getHeader().getPrecision() < TypeHelper.coerceInt(component.getVerticalSampling(), 6)) {
                context.getHeader().setVerticalSampling(TypeHelper.coerceInt(component.getVerticalSampling(), 6));
            }
        }

        // With several components the block width and height are the restart interval and flags
        // brought to a multiple of the header width and precision through roundUpMultiple; a
        // single component uses the raw values.
        if (context.getHeader().getComponents().length > 1) {
            context.setBlockWidth(SampleMath.roundUpMultiple(TypeHelper.coerceInt(context.getHeader().getRestartInterval(), 8), context.getHeader().getWidth()));
            context.setBlockHeight(SampleMath.roundUpMultiple(TypeHelper.coerceInt(context.getHeader().getFlags(), 8), context.getHeader().getPrecision()));
        } else {
            context.setBlockWidth(TypeHelper.coerceInt(context.getHeader().getRestartInterval(), 8));
            context.setBlockHeight(TypeHelper.coerceInt(context.getHeader().getFlags(), 8));
        }
    }

    @Override
    protected void releaseManagedResources() {
        // Scan count matches each per-scan list's size, because createStreams added one entry per
        // scan.
        int size = context.getSegments().size();
        for (int index = 0; index < size; ++index) {
            JpegOutputStream output = outputStreams.get_Item(index);
            // Streams that are already disposed are skipped, so a stream disposed elsewhere is not
            // disposed again.
            if (output != null && !output.getDisposed()) {
                output.dispose();
                Object cleared = null;
            }

            OffsetStream memoryStream = memoryStreams.get_Item(index);
            if (memoryStream != null && !memoryStream.getDisposed()) {
                memoryStream.dispose();
                Object cleared = null;
            }
        }

        // Each row is dropped before the array reference itself is cleared below.
        int length = pixelRows.length;
        for (int index = 0; index < length; ++index) {
            pixelRows[index] = null;
        }

        writers.clear();
        outputStreams.clear();
        memoryStreams.clear();
        filters.clear();
        writers = null;
        memoryStreams = null;
        outputStreams = null;
        pixelRows = (short[][]) null;
        context = null;
        filters = null;
        // The base release runs last, after this class has dropped its own references.
        super.releaseManagedResources();
    }

    /**
     * Each scan builder returns one scan that lists the component indices to use; spectralStart 7
     * is later read as the interior predictor in computeResiduals, and spectralEnd is 0.
     */
    private static ObjectList<JpegScanHeader> grayScans() {
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0};
        scan.spectralStart = 7;
        scan.spectralEnd = 0;

        ObjectList<JpegScanHeader> list = new ObjectList<JpegScanHeader>();
        list.addItem(scan);
        return list;
    }

    private static ObjectList<JpegScanHeader> rgbScans() {
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2};
        scan.spectralStart = 7;
        scan.spectralEnd = 0;

        ObjectList<JpegScanHeader> list = new ObjectList<JpegScanHeader>();
        list.addItem(scan);
        return list;
    }

    /**
     * Same layout as rgbScans, so indexed colour is encoded as three components.
     */
    private static ObjectList<JpegScanHeader> indexedScans() {
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2};
        scan.spectralStart = 7;
        scan.spectralEnd = 0;

        ObjectList<JpegScanHeader> list = new ObjectList<JpegScanHeader>();
        list.addItem(scan);
        return list;
    }

    private static ObjectList<JpegScanHeader> rgbaScans() {
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2, 3};
        scan.spectralStart = 7;
        scan.spectralEnd = 0;

        ObjectList<JpegScanHeader> list = new ObjectList<JpegScanHeader>();
        list.addItem(scan);
        return list;
    }

    /**
     * Across these sets the first argument counts up from 1 and the fifth from 0, and the other
     * fields are the same for every component; the gray set equals the first entry of the others.
     */
    private static BreakType[] grayPalette() {
        BreakType[] components = new BreakType[1];
        components[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    private static BreakType[] rgbPalette() {
        BreakType[] components = new BreakType[3];
        components[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
        components[2] = new BreakType((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0);
        return components;
    }

    /**
     * Identical to rgbPalette.
     */
    private static BreakType[] indexedPalette() {
        BreakType[] components = new BreakType[3];
        components[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
        components[2] = new BreakType((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0);
        return components;
    }

    private static BreakType[] rgbaPalette() {
        BreakType[] components = new BreakType[4];
        components[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
        components[2] = new BreakType((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0);
        components[3] = new BreakType((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 3, (byte) 0);
        return components;
    }

    private short[][] computeResiduals() {
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);
        // All planes are stored row-major with this width; width is the context's row count and
        // height its count.
        int width = context.getRowCount();
        int height = context.getCount();
        short[][] residuals = new short[scan.componentIds.length][];

        for (int comp = 0; comp < scan.componentIds.length; ++comp) {
            int componentIndex = scan.componentIds[comp];
            BreakType component = context.getHeader().getComponents()[componentIndex];
            // stepX and stepY subsample a component; for example a header width of 2 with
            // horizontal sampling 1 gives stepX 2, taking every second column, while equal values
            // keep every sample.
            int stepX = context.getHeader().getWidth() / TypeHelper.coerceInt(component.getHorizontalSampling(), 6);
            int stepY = context.getHeader().getPrecision() / TypeHelper.coerceInt(component.getVerticalSampling(), 6);
            // Indexed by component id, which fits the array because every scan built here lists
            // ids 0 to n−1 in order; the plane holds (width/stepX) × (height/stepY) residuals.
            residuals[componentIndex] = new short[width / stepX * (height / stepY)];

            short[] out = residuals[componentIndex];
            short[] src = pixelRows[componentIndex];

            int blockRow = 0;
            for (int y = 0; y < height; y += stepY) {
                int outBase = blockRow * (width / stepX);
                int rowBase = y * width;
                int prevRowBase = rowBase - stepY * width;

                int outX = 0;
                for (int x = 0; x < width; x += stepX) {
                    short sample = src[rowBase + x];
                    // The first sample has no neighbours, so it is stored relative to half the
                    // bit-depth range; at 8 bits 128 is subtracted, so 200 becomes 72.
                    if (x == 0 && y == 0) {
                        out[0] = (short) (sample - (short) (1 << (TypeHelper.coerceInt(context.getHeader().getBitDepth(), 6) - 1)));
                    } else {
                        int predictor;
                        // First-row samples predict from the left neighbour and first-column
                        // samples from the one above; interior samples use the scan's
                        // spectralStart, which is 7 in every scan built here.
                        if (x > 0 && y == 0) {
                            predictor = 1;
                        } else if (x == 0 && y > 0) {
                            predictor = 2;
                        } else {
                            predictor = TypeHelper.coerceInt(scan.spectralStart, 6);
                        }

                        short predicted;
                        switch (predictor) {
                            case 1:
                                // Neighbours are one sampled step away: stepX columns to the left,
                                // and stepY rows up through prevRowBase.
                                predicted = src[rowBase + (x - stepX)];
                                break;
                            case 2:
                                predicted = src[prevRowBase + x];
                                break;
                            case 3:
                                predicted = src[prevRowBase + (x - stepX)];
                                break;
                            case 4: {
                                short left = src[rowBase + (x - stepX)];
                                short up = src[prevRowBase + x];
                                short leftUp = src[prevRowBase + (x - stepX)];
                                // Cases 4 to 6 combine left a, above b and upper-left c as a+b−c,
                                // a+(b−c)/2 and b+(a−c)/2; with a=10, b=14, c=12 they give 12, 11
                                // and 13.
                                predicted = (short) (left + up - leftUp);
                                break;
                            }
                            case 5: {
                                short left = src[rowBase + (x - stepX)];
                                short up = src[prevRowBase + x];
                                short leftUp = src[prevRowBase + (x - stepX)];
                                predicted = (short) (left + (up - leftUp) / 2);
                                break;
                            }
                            case 6: {
                                short left = src[rowBase + (x - stepX)];
                                short up = src[prevRowBase + x];
                                short leftUp = src[prevRowBase + (x - stepX)];
                                predicted = (short) (up + (left - leftUp) / 2);
                                break;
                            }
                            case 7:
                                // With left 10 and above 15 the prediction is 25/2 = 12 under
                                // integer division, so a sample of 13 leaves a residual of 1.
                                predicted = (short) ((src[rowBase + (x - stepX)] + src[prevRowBase + x]) / 2);
                                break;
                            default:
                                throw new NotSupportedDetail("predictor");
                        }

                        // The difference is cast to short, so values outside its range wrap
                        // instead of saturating.
                        residuals[componentIndex][outBase + outX] = (short) (sample - predicted);
                    }

                    // outX counts every visited column, including x = 0 whose residual was stored
                    // separately.
                    outX++;
                }

                blockRow++;
            }
        }

        return residuals;
    }

    private void flushStreams() {
        // Each scan's buffer is rewound and appended to this stream in scan order.
        JpegOutputStream target = context.getReader().getStream();
        for (int index = 0; index < context.getSegments().size(); ++index) {
            ByteStream stream = outputStreams.get_Item(index).getStream();
            stream.setPosition(0L);
            StreamCopier.copyStream(stream, target);
        }
    }

    private short[] gatherPixels(int column, int row, short[][] residuals) {
        // Sized by context.getPosition(), which prepareScans advances once per predictor entry;
        // the loops fill one block per component in scan order.
        short[] out = new short[context.getPosition()];
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);
        int width = context.getRowCount();
        int outIndex = 0;

        for (int comp = 0; comp < scan.componentIds.length; ++comp) {
            int componentIndex = scan.componentIds[comp];
            BreakType component = context.getHeader().getComponents()[componentIndex];

            int blockWidth = component.getBlockWidth();
            int blockHeight = component.getBlockHeight();

            // The component's sampled row width, used only to place the block; width 16 with
            // sampling 1 and header width 2 gives 8.
            int strideComponent = width * (component.getHorizontalSampling() & 0xFF) / context.getHeader().getWidth();
            // Start of the block at (column, row), with blocks of blockWidth × blockHeight
            // samples.
            int baseIndex = row * blockHeight * strideComponent + column * blockWidth;

            short[] src = residuals[componentIndex];
            for (int y = 0; y < blockHeight; ++y) {
                for (int x = 0; x < blockWidth; ++x) {
                    out[outIndex++] = src[baseIndex + x];
                }
                // Each block row advances by the full plane width.
                baseIndex += width;
            }
        }

        return out;
    }

    private void applyPalette(IFormattable formatter) {
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);

        for (int comp = 0; comp < scan.componentIds.length; ++comp) {
            int componentIndex = scan.componentIds[comp];
            BreakType component = context.getHeader().getComponents()[componentIndex];
            short[] pixels = pixelRows[componentIndex];
            // The component's table selector, read as unsigned, picks the graphics object that
            // processes its plane.
            BaseGraphics graphics = formatter.getGraphics(component.getQuantTable() & 0xFF);

            // Block origins step by header precision vertically and header width horizontally
            // across the whole plane.
            for (int y = 0; y < context.getCount(); y += context.getHeader().getPrecision()) {
                for (int x = 0; x < context.getRowCount(); x += context.getHeader().getWidth()) {
                    graphics.writeBlock(pixels, x, y);
                }
            }
        }
    }

    private void prepareScans(short[][] residuals) {
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);
        BreakType[] components = context.getHeader().getComponents();
        // In the interleaved branch this existing array is filled in place, so it must be long
        // enough for all repeat counts together.
        int[] dcPredictors = scan.getDcPredictors(); // returns int[]

        // A one-component scan keeps the restart interval unscaled, uses unit scaling, and gets
        // exactly one predictor entry naming that component, leaving context position at 1.
        if (scan.componentIds.length == 1) {
            context.getHeader().setMaxRestartInterval(TypeHelper.coerceInt(context.getHeader().getRestartInterval(), 8));
            BreakType component = components[scan.componentIds[0]];
            context.setTileHeight(TypeHelper.coerceInt(component.getVerticalSampling(), 6));
            component.setScaledHorizontal(1);
            component.setScaledVertical(1);

            // initialize a single-entry predictor array
            dcPredictors = new int[1];
            scan.setDcPredictors(dcPredictors);
            dcPredictors[0] = scan.componentIds[0];
            context.setPosition(1);
        } else {
            // Interleaved scans count blocks by dividing restart interval and flags against header
            // width and precision, restart position at 0, and append each component id once per
            // repeat count.
            context.getHeader().setMaxRestartInterval(SampleMath.ceilDivide(TypeHelper.coerceInt(context.getHeader().getRestartInterval(), 8), context.getHeader().getWidth()));
            context.setTileHeight(SampleMath.ceilDivide(TypeHelper.coerceInt(context.getHeader().getFlags(), 8), context.getHeader().getPrecision()));
            context.setPosition(0);

            for (int index = 0; index < scan.componentIds.length; ++index) {
                BreakType component = components[scan.componentIds[index]];
                component.setScaledHorizontal(TypeHelper.coerceInt(component.getHorizontalSampling(), 6));
                component.setScaledVertical(TypeHelper.coerceInt(component.getVerticalSampling(), 6));
                component.setBlockCount(component.getBlockHeight() * component.getBlockWidth());

                int repeat = component.getRepeatCount();
                // repeat-- > 0 runs getRepeatCount times, and not at all when the count is zero or
                // negative.
                while (repeat-- > 0) {
                    int position = context.getPosition();
                    context.setPosition(position + 1);
                    dcPredictors[position] = scan.componentIds[index];
                }
            }
        }
    }

    private PdfWriter[] packScanData(short[][] residuals) {
        Assignment assignment = filters.get_Item(context.position);
        // First of two passes over the same residuals: collecting here lets getResults return the
        // table writers before encode writes the samples with beginWriting.
        assignment.beginCollecting();
        JpegScanHeader scan = (JpegScanHeader) context.getSegments().get_Item(context.position);

        boolean multiScan = context.getCurrentSegment().componentIds.length > 1;
        if (multiScan) {
            int blockRows = SampleMath.ceilDivide(TypeHelper.coerceInt(context.getHeader().getFlags(), 8), context.getHeader().getPrecision());
            int blockColumns = SampleMath.ceilDivide(TypeHelper.coerceInt(context.getHeader().getRestartInterval(), 8), context.getHeader().getWidth());

            for (int row = 0; row < blockRows; ++row) {
                for (int column = 0; column < blockColumns; ++column) {
                    short[] pixels = gatherPixels(column, row, residuals);
                    assignment.addSamples(pixels);
                }
            }
        } else {
            // A one-component scan has only residuals[0].
            short[] samples = residuals[0];
            for (int index = 0; index < samples.length; ++index) {
                assignment.addSample(samples[index]);
            }
        }

        return assignment.getResults();
    }

    private void allocatePixelRows() {
        int length = context.getHeader().getComponents().length;
        pixelRows = new short[length][];

        // Every component gets a full plane of row count × count samples, whatever its sampling
        // factors.
        int size = context.getRowCount() * context.getCount();
        for (int index = 0; index < length; ++index) {
            pixelRows[index] = new short[size];
        }
    }

    private void createPalettes() {
        // Keys 0 to 3 start as null so encode can replace them with the writers produced by
        // packScanData.
        context.setPalette(new Dictionary2());
        context.getPalette().set_Item((byte) 0, null);
        context.getPalette().set_Item((byte) 1, null);
        context.getPalette().set_Item((byte) 2, null);
        context.getPalette().set_Item((byte) 3, null);
    }

    private void createStreams(int count) {
        // Each scan gets a memory buffer, a JpegOutputStream over its base stream and a bit writer
        // over that, all added at the same index; memoryStreams keeps the buffer so release can
        // dispose it.
        for (int i = 0; i < count; i++) {
            OffsetStream memStream = StreamAllocator.allocateDefault(0L);
            memoryStreams.addItem(memStream);
            JpegOutputStream jos = new JpegOutputStream(memStream.getBaseStream());
            outputStreams.addItem(jos);
            JpegBitWriter writer = new JpegBitWriter(jos);
            writers.addItem(writer);
        }
    }
}
