/*
 * Encodes one image with predictive (difference) coding. The constructor copies the source image,
 * builds a header and a single scan from the options' colour type, and sizes the context grid to
 * the image padded to whole sampling units. It then allocates one sample array per component and
 * attaches the caller's stream as the final destination. writeScans runs the pipeline on page 0:
 * filtering for multi-component scans, residuals from a left, top or scan predictor, block layout,
 * a first block-encoding pass stored in the context's channel map, and then, by rounding mode, raw
 * block output and a header-plus-blocks pass. Each page has an index-aligned data stream, output
 * wrapper, scan writer and block encoder, and flushOutputStreams rewinds each page buffer and
 * appends it to the main stream; the header's offsetY and dpi hold the width and height,
 * pixelWidth and offsetX the largest sampling factors, and flags and samplesPerRow the padded
 * width and height.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.encoder;

import com.belvovio.signature.internal.cad.internal.imaging.DisposableObject;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.blocks.BlockEncoder;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ComponentInfo;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.EncodedBlock;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ImageContext;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.OutputStreamWrapper;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.PaletteHeader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ScanInfo;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ScanWriter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.math.BlockMath;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling.PixelFilter;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling.UpsampleTable;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.settings.ComponentOptions;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamCopier2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamFactory;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.utils.MathUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg.JpegOptions;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.collections.generic.ChannelMap;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.io.DataStream;

/**
 * Encodes image samples using predictive coding.
 */
public class PredictiveImageEncoder extends DisposableObject {
    /**
     * Private copy of the caller's image; configureContext reads its width and height to size the
     * whole grid.
     */
    private ImageData sourceImage = new ImageData();
    /**
     * Encoding context
     */
    private ImageContext encodeContext;
    /**
     * List of block encoders
     */
    private ObjectList<BlockEncoder> blockEncoders = new ObjectList<>();
    /**
     * Collection of output streams
     */
    private ObjectList<OutputStreamWrapper> outputStreams = new ObjectList<>();
    /**
     * Collection of data streams
     */
    private ObjectList<OffsetStream> dataStreams = new ObjectList<>();
    /**
     * Collection of scan writers
     */
    private ObjectList<ScanWriter> scanWriters = new ObjectList<>();
    /**
     * Cache of channel samples
     */
    private short[][] channelSamples;

    /**
     * Initializes a new instance of the {@link PredictiveImageEncoder} class
     * with image data, encoder options and output stream.
     *
     * @param bmpImageData The image data.
     * @param options      The options, can be either component options {@link ComponentOptions} or Jpeg options {@link JpegOptions}
     * @param stream       The output stream.
     */
    public PredictiveImageEncoder(ImageData bmpImageData, JpegOptions options, OutputStreamWrapper stream) {
        // The copy must come first, because initializeContext reaches configureContext, which
        // reads the source width and height.
        bmpImageData.copyTo(sourceImage);
        // Builds encodeContext, the header, the single scan and the per-page streams, writers and
        // block encoders; it throws for a colour type outside 0 to 4 or when more than one scan
        // results.
        initializeContext(options);
        // Depends on flags and samplesPerRow set by configureContext, so it has to follow
        // initializeContext.
        allocateChannelSamples();
        // The caller's stream, wrapped in a scan writer, becomes the data info whose output stream
        // flushOutputStreams copies every per-page buffer into.
        encodeContext.setDataInfo(new ScanWriter(stream));
    }

    /**
     * Gets the image context.
     *
     * @return The image context
     */
    public ImageContext getEncodeContext() {
        return encodeContext;
    }

    /**
     * Gets the channel samples
     *
     * @return Array of channel samples
     */
    public short[][] getChannelSamples() {
        // Returns the arrays themselves, so callers that write into them change the samples that
        // applyScanPrediction and applyPredictors read.
        return channelSamples;
    }

    /**
     * Encodes page 0 and appends the result to the stream given to the constructor. Order matters:
     * applyPredictors builds the residuals, setupScans then sets the per-component block counts
     * and the block length that extractBlock allocates, and encodeBlocks must come after
     * setupScans because it calls extractBlock.
     */
    public void writeScans(OutputStreamWrapper stream) {
        // configureContext throws for more than one scan, so page 0 is the only one that can
        // exist.
        encodeContext.pageIndex = 0;
        // assuming only one page is being used
        ScanInfo page = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);
        // A scan with more than one component is written as interleaved MCUs; a single component
        // is written residual by residual.
        boolean usesMcu = page.componentIds.length > 1;

        if (usesMcu) {
            UpsampleTable upsampleTable = new UpsampleTable(encodeContext);
            // Filters each component's samples in place at every MCU origin, so the residuals
            // below are computed from the filtered values.
            applyScanPrediction(upsampleTable);
        }

        // One residual array per scan component, indexed by component id.
        short[][] predictorChannels = applyPredictors();
        setupScans(predictorChannels);
        EncodedBlock[] blocks = encodeBlocks(predictorChannels);
        for (EncodedBlock block : blocks) {
            // Stores each first-pass block in the channel map under its own index;
            // setupHuffmanTables preset keys 0 to 3 to null, and a block with one of those indexes
            // replaces that entry.
            encodeContext.getChannelMap().set_Item(block.index, block);
        }

        // The scan writer at this index wraps the same per-page buffer as outputStreams at this
        // index (see createScanObjects), so the blocks written below land in the buffer that
        // flushOutputStreams copies.
        ScanWriter scanStream = scanWriters.get_Item(encodeContext.pageIndex);
        // Rounding modes 0 and 2 write the encoded blocks themselves, one call per block.
        if (encodeContext.getSampleRounding().getMode() == 0 || encodeContext.getSampleRounding().getMode() == 2)
        {
            for (EncodedBlock block : blocks) {
                EncodedBlock.write(scanStream.getOutputStream(), new EncodedBlock[]{block});
            }
        }

        // Modes 0 and 1 run a second pass: header, then every MCU or residual again through
        // writeBlock or writeSample, bracketed by begin and end. In mode 0 the blocks above were
        // already written to the same buffer before this header.
        if (encodeContext.getSampleRounding().getMode() == 0 || encodeContext.getSampleRounding().getMode() == 1) {
            BlockEncoder blockEncoder = blockEncoders.get_Item(encodeContext.pageIndex);
            blockEncoder.begin();

            // Create header
            ScanInfo currentScan = page;
            // The header for the current scan goes into the per-page buffer ahead of this pass's
            // block data.
            ScanInfo.writeHeader(outputStreams.get_Item(encodeContext.pageIndex), getEncodeContext().getHeader(), currentScan);

            if (usesMcu) {
                // dpi holds the image height and offsetX the largest vertical sampling factor, so
                // this counts MCU rows rounding up: a height of 7 with factor 2 gives 4 rows. The
                // next line does the same for the width and pixelWidth.
                int scanRows = BlockMath.divideRoundUp(encodeContext.getHeader().getDpi() & 0xFFFF, encodeContext.getHeader().getOffsetX());
                int scanCols = BlockMath.divideRoundUp(encodeContext.getHeader().getOffsetY() & 0xFFFF, encodeContext.getHeader().getPixelWidth());
                for (int row = 0; row < scanRows; row++) {
                    for (int col = 0; col < scanCols; col++) {
                        // Same grid and traversal order as encodeBlocks: row by row, then column
                        // by column.
                        short[] block = extractBlock(col, row, predictorChannels);
                        blockEncoder.writeBlock(block);
                    }
                }
            } else {
                // deal with sequential scans
                short[] channel = predictorChannels[0]; // first component
                // Only component 0 exists in a single-component scan; its residuals are sent in
                // row-major order.
                for (int i = 0; i < channel.length; i++) {
                    blockEncoder.writeSample(channel[i]);
                }
            }
            blockEncoder.end();
        }
        // Runs in every mode, even when neither branch above wrote anything.
        flushOutputStreams();
    }

    /**
     * Initialize the context
     * @param options The jpeg options
     */
    public void initializeContext(JpegOptions options) {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        PaletteHeader header;
        // Used only for colour type 1: when it is non-null and has components, those replace the
        // three default components.
        ComponentOptions componentOptions = MathUtil.tryCast(options, ComponentOptions.class);

        // Every case builds a header with the same type byte and exactly one scan whose ids match
        // the component array; types 2 and 3 share the four-component layout, and type 4 gets the
        // same three components and scan as type 1.
        switch (options.getColorType()) {
            case 0:
                header = new PaletteHeader((byte) -61, createGrayComponents());
                scans = createGrayScanList();
                break;
            case 1:
                if (componentOptions != null && componentOptions.getComponents() != null) {
                    header = new PaletteHeader((byte) -61, componentOptions.getComponents());
                } else {
                    header = new PaletteHeader((byte) -61, createRgbComponents());
                }
                scans = createRgbScanList();
                break;
            case 2:
            case 3:
                header = new PaletteHeader((byte) -61, createCmykComponents());
                scans = createCmykScanList();
                break;
            case 4:
                header = new PaletteHeader((byte) -61, createRgbaComponents());
                scans = createRgbaScanList();
                break;
            default:
                // Any other colour type stops construction before a context exists.
                throw new ArgumentOutOfRangeException("ColorType");
        }
        configureContext(options, header, scans);
    }

    /**
     * Configure the encoded context
     * @param options The jpeg options
     * @param header The palette header
     * @param scans The list of scan infos
     */
    public void configureContext(JpegOptions options, PaletteHeader header, ObjectList<ScanInfo> scans) {
        encodeContext = new ImageContext();
        // Sample rounding is the options object itself when the cast succeeds, otherwise a
        // ComponentOptions built from it; its mode later picks the write passes in writeScans, and
        // its bits per channel become the header sample precision below.
        encodeContext
                .setSampleRounding(MathUtil.tryCast(options, ComponentOptions.class) != null
                        ? MathUtil.tryCast(options, ComponentOptions.class)
                        : new ComponentOptions(options));
        encodeContext.setHeader(header);
        encodeContext.setPages(scans);

        // Every scan builder returns one scan; this guard keeps the page-0 assumption in
        // writeScans valid.
        if (encodeContext.getPages().size() > 1) {
            throw new NotSupportedException("Only one scan is supported at the moment.");
        }

        // The channel map has to exist before writeScans stores blocks in it.
        setupHuffmanTables();
        // Creates the streams and writers first, because the next loop reads scanWriters by index.
        createScanObjects(encodeContext.getPages().size());

        for (int i = 0; i < encodeContext.getPages().size(); i++) {
            ScanWriter scanWriter = scanWriters.get_Item(i);
            blockEncoders.addItem(new BlockEncoder(encodeContext, scanWriter));
        }

        // applyPredictors uses this precision for the first-sample offset of 1 << (bits - 1).
        encodeContext.getHeader().setBitsPerSample(encodeContext.getSampleRounding().getBitsPerChannel());
        // From here on offsetY holds the image width and dpi the height; every grid computation in
        // this class reads them.
        encodeContext.getHeader().setOffsetY(MathUtil.toUInt16(Integer.valueOf(sourceImage.getWidth()), 9));
        encodeContext.getHeader().setDpi(MathUtil.toUInt16(Integer.valueOf(sourceImage.getHeight()), 9));

        // create MCU
        for (ComponentInfo sample : encodeContext.getHeader().getSamples()) {
            // Only raises, never lowers: pixelWidth ends at the largest horizontal and offsetX at
            // the largest vertical factor seen, unless the header already held a larger value.
            // With horizontal factors 2, 1 and 1 and a smaller starting value, pixelWidth ends at
            // 2.
            if (encodeContext.getHeader().getPixelWidth() < MathUtil
                    .toInt32(Byte.valueOf(sample.getHorizontalSampling()), 6)) {
                encodeContext.getHeader().setPixelWidth(MathUtil.toInt32(Byte.valueOf(sample.getHorizontalSampling()), 6));
            }
            if (encodeContext.getHeader().getOffsetX() < MathUtil
                    .toInt32(Byte.valueOf(sample.getVerticalSampling()), 6)) {
                encodeContext.getHeader().setOffsetX(MathUtil.toInt32(Byte.valueOf(sample.getVerticalSampling()), 6));
            }
        }

        // With several components the grid is padded to whole MCUs: width 11 with pixelWidth 2
        // gives flags 12, and height 7 with offsetX 2 gives samplesPerRow 8. A single component
        // keeps the exact size.
        if (encodeContext.getHeader().getSamples().length > 1) {
            encodeContext
                    .setFlags(BlockMath.roundUpToMultiple(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getOffsetY()), 8),
                            encodeContext.getHeader().getPixelWidth()));
            encodeContext
                    .setSamplesPerRow(BlockMath.roundUpToMultiple(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getDpi()), 8),
                            encodeContext.getHeader().getOffsetX()));
        } else {
            // preset to one sample
            encodeContext.setFlags(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getOffsetY()), 8));
            encodeContext.setSamplesPerRow(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getDpi()), 8));
        }
    }

    /**
     * Disposes each page's output wrapper and data stream unless it is already disposed, drops the
     * sample arrays, then empties and nulls every list before the base class runs. It reads
     * encodeContext first, so it needs the context that configureContext created.
     */
    @Override
    protected void releaseManagedResources() {
        OutputStreamWrapper stream;
        OffsetStream dataStream;
        ObjectList<ScanInfo> pages = encodeContext.getPages();

        for (int i = 0; i < pages.size(); i++) {
            stream = outputStreams.get_Item(i);
            if (stream != null && !stream.getDisposed()) {
                stream.dispose();
                stream = null;
            }

            dataStream = dataStreams.get_Item(i);
            if (dataStream != null && !dataStream.getDisposed()) {
                dataStream.dispose();
                dataStream = null;
            }
        }

        int count = channelSamples.length;
        for (int i = 0; i < count; i++) {
            channelSamples[i] = null;
        }

        scanWriters.clear();
        outputStreams.clear();
        dataStreams.clear();
        blockEncoders.clear();
        scanWriters = null;
        dataStreams = null;
        outputStreams = null;
        channelSamples = null;
        encodeContext = null;
        blockEncoders = null;
        super.releaseManagedResources();
    }

    private static ObjectList<ScanInfo> createGrayScanList() {
        ScanInfo scan = new ScanInfo();
        scan.componentIds = new int[]{0};
        // Predictor 7 makes applyPredictors use the average of left and top for every sample not
        // on the first row or column; spectralStart is 0 in every scan builder.
        scan.predictor = 7;
        scan.spectralStart = 0;

        ObjectList<ScanInfo> scans = new ObjectList<>();
        scans.addItem(scan);
        return scans;
    }

    private static ObjectList<ScanInfo> createRgbScanList() {
        ScanInfo scan = new ScanInfo();
        // Three ids for the three components; caller-supplied components must have at least three
        // entries, since applyPredictors indexes the header samples by these ids.
        scan.componentIds = new int[]{0, 1, 2};
        scan.predictor = 7;
        scan.spectralStart = 0;

        ObjectList<ScanInfo> scans = new ObjectList<>();
        scans.addItem(scan);
        return scans;
    }

    private static ObjectList<ScanInfo> createRgbaScanList() {
        ScanInfo scan = new ScanInfo();
        // Same ids and predictor as the RGB scan, so only three components take part.
        scan.componentIds = new int[]{0, 1, 2};
        scan.predictor = 7;
        scan.spectralStart = 0;

        ObjectList<ScanInfo> scans = new ObjectList<>();
        scans.addItem(scan);
        return scans;
    }

    private static ObjectList<ScanInfo> createCmykScanList() {
        ScanInfo scan = new ScanInfo();
        // Four ids, one per component of createCmykComponents.
        scan.componentIds = new int[]{0, 1, 2, 3};
        scan.predictor = 7;
        scan.spectralStart = 0;

        ObjectList<ScanInfo> scans = new ObjectList<>();
        scans.addItem(scan);
        return scans;
    }

    private static ComponentInfo[] createGrayComponents() {
        ComponentInfo[] components = new ComponentInfo[1];
        // The six bytes are passed to ComponentInfo as they are; across all builders only the
        // first and fifth differ, counting 1, 2, 3, 4 and 0, 1, 2, 3 per component.
        components[0] = new ComponentInfo(
                (byte) 1,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 0,
                (byte) 0);
        return components;
    }

    private static ComponentInfo[] createRgbComponents() {
        ComponentInfo[] components = new ComponentInfo[3];
        components[0] = new ComponentInfo(
                (byte) 1,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 0,
                (byte) 0);
        components[1] = new ComponentInfo(
                (byte) 2,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 1,
                (byte) 0);
        components[2] = new ComponentInfo(
                (byte) 3,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 2,
                (byte) 0);
        return components;
    }

    private static ComponentInfo[] createRgbaComponents() {
        // Three entries, matching the three ids of createRgbaScanList.
        ComponentInfo[] components = new ComponentInfo[3];
        components[0] = new ComponentInfo(
                (byte) 1,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 0,
                (byte) 0);
        components[1] = new ComponentInfo(
                (byte) 2,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 1,
                (byte) 0);
        components[2] = new ComponentInfo(
                (byte) 3,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 2,
                (byte) 0);
        return components;
    }

    private static ComponentInfo[] createCmykComponents() {
        ComponentInfo[] components = new ComponentInfo[4];
        components[0] = new ComponentInfo(
                (byte) 1,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 0,
                (byte) 0);
        components[1] = new ComponentInfo(
                (byte) 2,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 1,
                (byte) 0);
        components[2] = new ComponentInfo(
                (byte) 3,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 2,
                (byte) 0);
        // The fourth component continues the same pattern as the first three.
        components[3] = new ComponentInfo(
                (byte) 4,
                (byte) 1,
                (byte) 1,
                (byte) 0,
                (byte) 3,
                (byte) 0);
        return components;
    }

    /**
     * Turns each scan component's samples into residuals, sample minus prediction, always reading
     * predictions from the unmodified input array. Only every compWidth-th column of every
     * compHeight-th row is used, so a subsampled component yields a smaller array.
     */
    private short[][] applyPredictors() {
        ScanInfo scan = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);
        // Padded width and height, as set in configureContext.
        int width = encodeContext.getFlags();
        int height = encodeContext.getSamplesPerRow();
        short[][] outChannels = new short[scan.componentIds.length][];
        int compId;
        int compWidth;
        int compHeight;
        short[] outTeamInfoArray;
        short[] inTeamInfoArray;

        for (int i = 0; i < scan.componentIds.length; i++) {
            compId = scan.componentIds[i];
            ComponentInfo comp = encodeContext.getHeader().getSamples()[compId];

            // Step between used samples: the largest factor divided by this component's factor.
            // With pixelWidth 2 and a factor of 1 the step is 2, so every second column is taken;
            // a factor of 0 would divide by zero.
            compWidth = encodeContext.getHeader().getPixelWidth()
                    / MathUtil.toInt32(Byte.valueOf(comp.getHorizontalSampling()), 6);
            compHeight = encodeContext.getHeader().getOffsetX()
                    / MathUtil.toInt32(Byte.valueOf(comp.getVerticalSampling()), 6);

            // With width 12, height 8 and steps of 2 and 2, the array holds 6 × 4 = 24 residuals.
            outChannels[compId] = new short[(width / compWidth) * (height / compHeight)];

            outTeamInfoArray = outChannels[compId];
            inTeamInfoArray = channelSamples[compId];

            // rp is the input index of the current row start; it advances compHeight full rows at
            // a time.
            int rp = 0;
            for (int row = 0, y = 0; y < height; y += compHeight, rp += compHeight * width, row++) {
                int outRowStart = row * (width / compWidth);
                for (int col = 0, x = 0; x < width; x += compWidth, col++) {
                    int pp = rp + x;
                    short curr = inTeamInfoArray[pp]; // original value
                    // The very first sample has no neighbour, so half the sample range is
                    // subtracted instead: with 8 bits that is 1 << 7 = 128, and a sample of 200
                    // stores 72.
                    if ((x == 0) && (y == 0)) {
                        // no predictor
                        outTeamInfoArray[0] = (short) (curr
                                - ((short) (1 << (MathUtil.toInt32(Byte.valueOf(encodeContext.getHeader().getBitsPerSample()), 6) - 1))));
                    } else {
                        int p;
                        // The first row uses left and the first column uses top; only interior
                        // samples use the scan's predictor, so predictors 3 to 7 always have left,
                        // top and top-left neighbours.
                        if (x > 0 && y == 0) {
                            p = 1;
                        } else if ((x == 0) && (y > 0)) {
                            p = 2;
                        } else {
                            // A value outside 1 to 7 reaches the default below and throws.
                            p = MathUtil.toInt32(Byte.valueOf(scan.predictor), 6);
                        }
                        short prediction;
                        switch (p) {
                            case 1: // Left
                                prediction = inTeamInfoArray[pp - compWidth];
                                break;
                            case 2: // Top
                                prediction = inTeamInfoArray[pp - compHeight * width];
                                break;
                            case 3: // Top left
                                prediction = inTeamInfoArray[pp - compHeight * width - compWidth];
                                break;
                            case 4: // Left + Top - Top left
                                prediction = (short) (inTeamInfoArray[pp - compWidth]
                                        + inTeamInfoArray[pp - compHeight * width] - inTeamInfoArray[pp
                                        - compHeight * width - compWidth]);
                                break;
                            case 5: // Left + (Top - Top left) / 2
                                prediction = (short) (inTeamInfoArray[pp - compWidth] + (inTeamInfoArray[pp
                                        - compHeight * width] - inTeamInfoArray[pp - compHeight * width - compWidth])
                                        / 2);
                                break;
                            case 6: // Top + (Left - Top left) / 2
                                prediction = (short) (inTeamInfoArray[pp - compHeight * width] + (inTeamInfoArray[pp
                                        - compWidth] - inTeamInfoArray[pp - compHeight * width - compWidth]) / 2);
                                break;
                            // The sum is computed as int and halved with truncation toward zero:
                            // left 100 and top 111 give 105.
                            case 7: // (Left + Top) / 2
                                prediction = (short) ((inTeamInfoArray[pp - compWidth]
                                        + inTeamInfoArray[pp - compHeight * width]) / 2);
                                break;
                            default:
                                throw new NotSupportedException("predictor");
                        }
                        // The difference is cast to short, so it wraps when it falls outside the
                        // short range; a prediction of 105 and a sample of 108 store 3.
                        outTeamInfoArray[outRowStart + col] = (short) (curr - prediction);
                    }
                }
            }
        }
        return outChannels;
    }

    /**
     * Appends each page buffer to the main stream, in page order.
     */
    private void flushOutputStreams() {
        // copy local streams to main stream
        OutputStreamWrapper main = encodeContext.getDataInfo().getOutputStream();
        for (int i = 0; i < encodeContext.getPages().size(); i++) {
            DataStream stream = outputStreams.get_Item(i).getBaseStream();
            // Rewinds so the copy starts at the first byte written to this buffer.
            stream.setPosition(0L);
            StreamCopier2.copyStream(stream, main);
        }
    }

    /**
     * Gathers one MCU at grid position (col, row): for each scan component in order, a rowHeight ×
     * colWidth block of residuals, all concatenated into one array.
     */
    private short[] extractBlock(int col, int row, short[][] predictorChannels) {
        // Length comes from setupScans; it has to equal the sum of blockRows × blockColumns over
        // the components, or the copy below runs past the end or leaves trailing zeros.
        short[] output = new short[encodeContext.getBitDepth()];

        ScanInfo scan = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);
        short[] siInputSamples;
        int outputOffset = 0;
        int startSi;
        int compId;
        int si;
        int colWidth;
        int rowHeight;
        int samplesPerRow = encodeContext.getFlags();

        for (int cmp = 0; cmp < scan.componentIds.length; cmp++) {
            compId = scan.componentIds[cmp];
            ComponentInfo comp = encodeContext.getHeader().getSamples()[compId];
            colWidth = comp.getBlockColumns();
            rowHeight = comp.getBlockRows();

            // A packed line is samplesPerRow scaled by this component's share of the largest
            // horizontal sampling. The row offset skips row * rowHeight lines, the column offset
            // col blocks of colWidth samples.
            int lineSamples = samplesPerRow * (comp.getHorizontalSampling() & 0xFF)
                    / encodeContext.getHeader().getPixelWidth();
            // Example: flags 12, horizontal factor 1 and pixelWidth 2 give lineSamples 6, the
            // residual row length from applyPredictors; with blockRows and blockColumns of 1, MCU
            // (col 2, row 3) starts at 3 × 1 × 6 + 2 = 20.
            startSi = row * rowHeight * lineSamples + col * colWidth;

            siInputSamples = predictorChannels[compId];

            for (int rowCount = 0; rowCount < rowHeight; rowCount++) {
                for (int i = 0; i < colWidth; i++) {
                    si = startSi + i;
                    output[outputOffset++] = siInputSamples[si];
                }
                // Moves down one packed line of this component's residuals.
                startSi += lineSamples;
            }
        }
        return output;
    }

    /**
     * For each scan component, applies the filter chosen for it to its raw samples in place, at
     * every MCU origin, stepping pixelWidth columns and offsetX rows across the padded grid.
     */
    private void applyScanPrediction(UpsampleTable upsampleTable) {
        PixelFilter filter;
        ComponentInfo comp;
        ScanInfo page = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);
        int k;

        for (int i = 0; i < page.componentIds.length; i++) {
            k = page.componentIds[i];
            comp = encodeContext.getHeader().getSamples()[k];
            short[] inputSamples = channelSamples[k];
            // The filter is looked up by the component's vertical block count, read as unsigned.
            filter = upsampleTable.getOperation(comp.getVerticalBlocks() & 0xFF);

            for (int y = 0; y < encodeContext.getSamplesPerRow(); y += encodeContext.getHeader().getOffsetX()) {
                for (int x = 0; x < encodeContext.getFlags(); x += encodeContext.getHeader().getPixelWidth()) {
                    filter.apply(inputSamples, x, y);
                }
            }
        }
    }

    /**
     * Lays out the blocks of an MCU: sets the header's MCU count, the context row stride, each
     * component's block counts and the total block length (bitDepth) that extractBlock allocates.
     * It also fills the scan's sample-component list with one component id per block.
     */
    private void setupScans(short[][] predictorChannels) {
        ScanInfo scan = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);

        ComponentInfo[] comps = encodeContext.getHeader().getSamples();
        int[] componentIndices = scan.getSampleComponents();

        // Single component: each unit is one sample, pixelHeight is the full width and the row
        // stride is the component's vertical factor.
        if (scan.componentIds.length == 1) {
            encodeContext.getHeader()
                    .setPixelHeight(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getOffsetY()), 8));
            ComponentInfo comp = comps[scan.componentIds[0]];
            encodeContext.setRowStride(MathUtil.toInt32(Byte.valueOf(comp.getVerticalSampling()), 6));

            comp.setHorizontalBlocks(1);
            comp.setVerticalBlocks(1);

            scan.setComponentIds(new int[1]);
            componentIndices[0] = scan.componentIds[0];
            encodeContext.setBitDepth(1);
        } else {
            // Interleaved: MCU columns and rows, rounding up; width 11 with pixelWidth 2 gives 6
            // columns.
            encodeContext.getHeader()
                    .setPixelHeight(BlockMath.divideRoundUp(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getOffsetY()), 8),
                            encodeContext.getHeader().getPixelWidth()));
            encodeContext
                    .setRowStride(BlockMath.divideRoundUp(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getDpi()), 8),
                            encodeContext.getHeader().getOffsetX()));
            // bitDepth restarts at 0 and counts the entries appended below.
            encodeContext.setBitDepth(0);
            for (int j = 0; j < scan.componentIds.length; j++) {
                ComponentInfo comp = comps[scan.componentIds[j]];
                comp.setHorizontalBlocks(MathUtil.toInt32(Byte.valueOf(comp.getHorizontalSampling()), 6));
                comp.setVerticalBlocks(MathUtil.toInt32(Byte.valueOf(comp.getVerticalSampling()), 6));

                comp.setBlockCount(comp.getBlockRows() * comp.getBlockColumns());
                // Appends the component id getRepeatCount times at the running index; if the
                // counts were 4, 1 and 1, bitDepth ends at 6 and the list begins 0, 0, 0, 0, 1, 2.
                // A count of 0 or less adds nothing.
                for (int k = comp.getRepeatCount(); k-- > 0; ) {
                    int index = encodeContext.getBitDepth();
                    encodeContext.setBitDepth(index + 1);
                    componentIndices[index] = scan.componentIds[j];
                }
            }
        }
    }

    /**
     * First pass over the residuals: after a reset, feeds every MCU, or every residual of
     * component 0, into the page's block encoder, and returns the blocks it produced, which
     * writeScans stores and may write out.
     */
    private EncodedBlock[] encodeBlocks(short[][] predictorChannels) {
        BlockEncoder blockEncoder = blockEncoders.get_Item(encodeContext.pageIndex);
        blockEncoder.reset();
        ScanInfo scan = (ScanInfo) encodeContext.getPages().get_Item(encodeContext.pageIndex);
        int scanRows;
        int scanCols;
        boolean usesMcu = encodeContext.getActivePage().componentIds.length > 1;
        // Same grid as the second pass in writeScans: ceil(height / offsetX) rows by ceil(width /
        // pixelWidth) columns.
        if (usesMcu) {
            scanRows = BlockMath.divideRoundUp(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getDpi()), 8),
                    encodeContext.getHeader().getOffsetX());
            scanCols = BlockMath.divideRoundUp(MathUtil.toInt32(Integer.valueOf(encodeContext.getHeader().getOffsetY()), 8),
                    encodeContext.getHeader().getPixelWidth());

            for (int row = 0; row < scanRows; row++) {
                for (int col = 0; col < scanCols; col++) {
                    short[] block = extractBlock(col, row, predictorChannels);
                    blockEncoder.addBlock(block);
                }
            }
        } else {
            // sequential scan
            short[] channelArray = predictorChannels[0];
            for (int i = 0; i < channelArray.length; i++) {
                blockEncoder.addSample(channelArray[i]);
            }
        }
        EncodedBlock[] blocks = blockEncoder.getBlocks();

        return blocks;
    }

    /**
     * One zero-filled array per header component, each sized to the padded grid; width 11 and
     * height 7 padded to 12 × 8 give 96 shorts per component.
     */
    private void allocateChannelSamples() {
        int compCount = encodeContext.getHeader().getSamples().length;
        channelSamples = new short[compCount][];
        int scanSize = encodeContext.getFlags() * encodeContext.getSamplesPerRow();

        for (int i = 0; i < compCount; i++) {
            channelSamples[i] = new short[scanSize];
        }
    }

    /**
     * Gives the context a new channel map with keys 0 to 3 set to null; writeScans later stores
     * encoded blocks in it by their index.
     */
    private void setupHuffmanTables() {
        encodeContext.setChannelMap(new ChannelMap());
        encodeContext.getChannelMap().set_Item((byte) 0, null);
        encodeContext.getChannelMap().set_Item((byte) 1, null);
        encodeContext.getChannelMap().set_Item((byte) 2, null);
        encodeContext.getChannelMap().set_Item((byte) 3, null);
    }

    /**
     * For each page, creates a stream starting at offset 0, an output wrapper over its base stream
     * and a scan writer over that wrapper. It adds one item to each list, so index i in
     * dataStreams, outputStreams and scanWriters always refers to the same page.
     */
    private void createScanObjects(int count) {
        OffsetStream dataStream;
        OutputStreamWrapper stream;
        ScanWriter scanWriter;

        for (int i = 0; i < count; i++) {
            dataStream = StreamFactory.createStream(0L);
            dataStreams.addItem(dataStream);
            stream = new OutputStreamWrapper(dataStream.getBaseStream());
            outputStreams.addItem(stream);

            scanWriter = new ScanWriter(stream);
            scanWriters.addItem(scanWriter);
        }
    }
}
