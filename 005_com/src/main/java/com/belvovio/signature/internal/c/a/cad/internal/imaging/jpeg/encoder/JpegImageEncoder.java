/*
 * Encodes image samples into JPEG-style scans one band at a time, keeping each scan's output in
 * its own in-memory stream and copying all of them, in scan order, to the frame's output after the
 * last band. setup uses the options' color and compression types to choose the component layout,
 * the quantization tables, the list of scans and one baseline or progressive block writer per
 * scan; the constructor then sizes one band buffer per channel to fit a memory limit. Nothing in
 * this class writes samples into componentData, so each call to writeScans or encodeNextBlock
 * reads a band that must already be in those buffers. With scanMode 0, writeScans only lays out
 * each scan, and for two-pass layouts it also feeds blocks through encodeScanBlocks to collect
 * per-scan markers that collectScanMarkers copies out; with scanMode 1, markers supplied to the
 * constructor are written as tables and the blocks are encoded into the scan streams.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.encoder;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ImageContext;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.PaletteHeader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ScanWriter;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ScanInfo;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.OutputStreamWrapper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.structure.QuantTableFactory;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.EncodedBlock;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.tables.NodeContainer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.tables.RgbQuantTableSpecs;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.tables.YccQuantTableSpecs;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.tables.CmykQuantTableSpecs;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.coefficients.Assignment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.coefficients.ScanResult;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.scan.ScanEncoder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.writers.BlockWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.writers.BaselineBlockWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.writers.ProgressiveBlockWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.dct.ForwardDct;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling.ComponentSamplers;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.rounding.SampleRounding;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.ObjectList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.IndexedMap;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.generic.ChannelMap;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.SeekableStream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamFactory;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamCopier2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.tiling.CompatibilitySettings;
import com.belvovio.signature.internal.cad.internal.imaging.DisposableObject;
import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg.JpegOptions;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.operators.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.exceptions.ImagingException;

import java.util.Iterator;

public class JpegImageEncoder extends DisposableObject {
    /**
     * Image description passed to imageData.attach in the constructor; setup reads its width and
     * height for the frame header.
     */
    private ImageData sourceInfo = new ImageData();
    /**
     * Holds the header, the scan list (pages), the current pageIndex, the table maps and the
     * sample rounding, and is shared with every encoder and block writer created in setup.
     */
    private ImageContext frame;
    /**
     * One encoder per scan, in page order, so index i here matches page i, blockWriters i and
     * scanStates i.
     */
    private ObjectList<ScanEncoder> scanEncoders = new ObjectList<ScanEncoder>();
    /**
     * One short buffer per channel holding only the current band of samples, row-major with a line
     * width of frame.getFlags() * 8 samples.
     */
    private short[][] componentData;
    /**
     * Samplers for the components of the scan being processed; computeScanLayout rebuilds it for
     * every scan before getBlockCoefficients downsamples with it.
     */
    private ComponentSamplers quantizer;
    /**
     * Baseline or progressive writer per scan, chosen in setup by compression type and bound to
     * that scan's ScanWriter from blockSinks.
     */
    private ObjectList<BlockWriter> blockWriters = new ObjectList<BlockWriter>();
    /**
     * True for every layout that needs tables collected from the data; it is false only for
     * compression 0 with color type 0 or 1, which install fixed tables through
     * setupBaselineHuffman instead.
     */
    private boolean hasSecondPass;
    private JpegOptions imageOptions;
    /**
     * Band height in block rows; the constructor replaces this default after the memory check.
     */
    private int rowsPerPass = 1;
    /**
     * Number of MCU columns handled per call for interleaved scans; the constructor replaces this
     * default along with rowsPerPass.
     */
    private int columnsPerPass = 1;
    /**
     * 0 runs the collecting pass (computeScanLayout encodes through encodeScanBlocks); 1 writes
     * scan headers, tables and blocks and finally flushes the streams.
     */
    private int scanMode = 0;
    /**
     * The next three lists are filled together by allocateStreams, one entry per scan: the memory
     * stream, a wrapper around its base stream and a ScanWriter over that wrapper.
     */
    private ObjectList<OutputStreamWrapper> streams = new ObjectList<OutputStreamWrapper>();
    private ObjectList<OffsetStream> memoryStreams = new ObjectList<OffsetStream>();
    private ObjectList<ScanWriter> blockSinks = new ObjectList<ScanWriter>();
    /**
     * Per-scan progress (band offset, rows and columns done, collected markers), so scans can
     * advance band by band independently.
     */
    private ObjectList<ScanState> scanStates = new ObjectList<ScanState>();
    /**
     * Created on the first encodeNextBlock call and kept across bands so coefficients from every
     * band add up into one result.
     */
    private Assignment coefficientAccumulator;
    /**
     * Sample offset of the current band's start, used by extractBlock; it only grows, by rows *
     * flags * 64 per call.
     */
    private int pixelsWritten = 0;
    private int blockRowsDone = 0;
    /**
     * Set after the first writeScans call so that encoder start, writer reset and scan headers
     * happen once, not once per band.
     */
    private boolean allScansStarted = false;
    /**
     * Computed in setup as ceil(imageHeight / (maxVertical * 8)) and used to clamp the column
     * advance of interleaved scans.
     */
    private int blocksPerRow;

    /**
     * Variant that also installs the final destination: flushStreams copies every scan's memory
     * stream into the stream set here, so scanMode 1 output needs this constructor.
     */
    public JpegImageEncoder(ImageData imageData, JpegOptions options, OutputStreamWrapper stream, PixelFormat format, int scanMode, ObjectList<EncodedBlock[]> blocks) {
        this(imageData.getImageData(), options, format, scanMode, blocks);
        frame.setDataInfo(new ScanWriter(stream));
    }

    public JpegImageEncoder(ImageData imageData, JpegOptions options, PixelFormat format, int scanMode, ObjectList<EncodedBlock[]> blocks) {
        // setup reads the width and height of sourceInfo, so attach must run before it.
        imageData.attach(sourceInfo);
        this.scanMode = scanMode;
        // setup must run before the buffer sizing below because it creates frame and sets
        // getFlags, getSamplesPerRow and the header height used there.
        setup(options, blocks);
        setComponentData(new short[format.getChannelsCount()][]);
        int memoryLimit = options.getDefaultMemoryAllocationLimit();
        boolean processed = false;
        // Minimum size (one band of height block rows, in bytes at 2 per short) that the memory
        // limit is never halved below, scaled by channels in totalBaseBytes.
        int baseBlockBytes = frame.getHeader().getHeight() * getFrame().getFlags() * 64 * 2;
        int totalBaseBytes = baseBlockBytes * format.getChannelsCount();
        // if memory limit would be reached we reduce number of rows per pass
        // to the value when memory consumption is lower than the limit.
        long bufferSize = baseBlockBytes;
        // Retries the sizing after an OutOfMemoryError with a halved limit, until the buffers are
        // allocated or the band cannot shrink further.
        while (!processed) {
            try {
                // Full-image size in bytes per channel (all block rows times block columns times
                // 64 samples times 2 bytes), used to ask how many times the limit is exceeded.
                bufferSize = getFrame().getSamplesPerRow() * getFrame().getFlags() * 64 * 2;
                long memoryDivisor = CompatibilitySettings.getMemoryDivisor(bufferSize * format.getChannelsCount(),
                        memoryLimit);
                // A divisor above 1 splits the image into bands. Example: getSamplesPerRow 10,
                // header height 1, divisor 2 gives columnsPerPass 10 / 2 = 5, rowsPerPass 5 and,
                // with flags 20, 5 * 20 * 64 = 6400 shorts per channel.
                if (memoryDivisor > 1) {
                    columnsPerPass = MathUtils.max(1, getFrame().getSamplesPerRow()
                            / ((int) memoryDivisor * frame.getHeader().getHeight()));
                    rowsPerPass = frame.getHeader().getHeight() * columnsPerPass;
                    bufferSize = rowsPerPass * getFrame().getFlags() * 64;
                } else {
                    // No split needed: one band covers every block row, so a single writeScans or
                    // encodeNextBlock call processes the whole image.
                    columnsPerPass = getFrame().getSamplesPerRow();
                    rowsPerPass = frame.getHeader().getHeight() * columnsPerPass;
                    bufferSize = rowsPerPass * getFrame().getFlags() * 64;
                }
                // create buffers
                for (int channel = 0; channel < format.getChannelsCount(); channel++) {
                    // bufferSize is now a sample count (no factor of 2), so each channel holds
                    // rowsPerPass block rows of flags blocks of 64 samples.
                    getComponentData()[channel] = new short[(int) bufferSize];
                }
                processed = true;
            } catch (OutOfMemoryError e) {
                // Shrinks only while the band can still get smaller; once columnsPerPass is 1 or
                // the size is already the minimum, the error is reported as an ImagingException
                // carrying the original cause.
                if ((columnsPerPass != 1) && (bufferSize != baseBlockBytes)) {
                    // Halves the limit but keeps at least totalBaseBytes, so the next round still
                    // asks for at least one base band per channel.
                    memoryLimit = MathUtils.max((memoryLimit >> 1), totalBaseBytes);
                } else throw new ImagingException("Not enough memory to process jpeg file.", e);
            }
        }
    }

    /**
     * Returns deep copies of the markers that scanMode 0 collected, suitable as the blocks
     * argument of a scanMode 1 encoder; a scan with null markers adds no entry, and setup only
     * accepts a blocks list whose size equals the scan count.
     */
    public ObjectList<EncodedBlock[]> collectScanMarkers() {
        ObjectList<EncodedBlock[]> result = new ObjectList<EncodedBlock[]>();
        // Iterates by page count and indexes scanStates with the same index, relying on setup
        // having added one state per page.
        for (int scanIndex = 0; scanIndex < getFrame().getPages().size(); scanIndex++) {
            EncodedBlock[] markers = scanStates.get_Item(scanIndex).markers;
            if (markers != null) {
                EncodedBlock[] copies = new EncodedBlock[markers.length];
                for (int blockIndex = 0, length = markers.length; blockIndex < length; blockIndex++) {
                    // Each block is copied so that the returned arrays stay independent of this
                    // encoder's states and of its later release.
                    copies[blockIndex] = markers[blockIndex].copy();
                }
                result.addItem(copies);
            }
        }
        return result;
    }

    public int getRowsPerPass() {
        return rowsPerPass;
    }

    public ImageContext getFrame() {
        return frame;
    }

    public short[][] getComponentData() {
        return componentData;
    }

    public void setComponentData(short[][] componentData) {
        this.componentData = componentData;
    }

    public ImageData getSourceInfo() {
        return sourceInfo;
    }

    public JpegOptions getImageOptions() {
        return imageOptions;
    }

    /**
     * Processes one band of every scan; call it once per band after filling componentData. The
     * output parameter is not read; flushStreams writes to the frame's data info instead.
     */
    public void writeScans(OutputStreamWrapper output) {
        // Block rows in the image, ceil(imageHeight / 8); a scan is finished when its rowIndex
        // reaches this value. Example: height 100 gives 13, so bands of 5 rows advance 5, 5 and
        // then a clamped 3.
        int blocksPerColumn = NodeContainer.divideRoundUp(frame.getHeader().getImageHeight() & 65535, 8);
        frame.pageIndex = 0;
        while (frame.pageIndex < frame.getPages().size()) {
            // Must run first for each scan: it sets the sampling, block map and samplers that the
            // block extraction below uses and, in scanMode 1, writes this scan's pending tables.
            computeScanLayout();
            if (this.scanMode == 1) {
                ScanEncoder encoder = scanEncoders.get_Item(frame.pageIndex);
                BlockWriter writer = blockWriters.get_Item(frame.pageIndex);
                // Only on the first band: later bands continue the same encoder and writer state.
                if (!allScansStarted) {
                    encoder.start();
                    writer.reset();
                    // The header goes into this scan's own memory stream, so each scan's bytes
                    // stay contiguous until flushStreams joins them.
                    ScanInfo.writeScanHeader(streams.get_Item(frame.pageIndex), getFrame().getHeader(), (ScanInfo) getFrame().getPages().get_Item(frame.pageIndex));
                }

                ScanState state = scanStates.get_Item(frame.pageIndex);
                boolean interleaved = frame.getActivePage().componentIndices.length != 1;
                // Clamps the last band so indexes never pass the image edge, for example 13 total
                // with 5 per band gives a final count of 3.
                int columnCount = ((state.columnIndex + columnsPerPass) > blocksPerRow)
                        ? blocksPerRow - state.columnIndex : columnsPerPass;
                int rowCount = ((state.rowIndex + rowsPerPass) > blocksPerColumn)
                        ? blocksPerColumn - state.rowIndex : rowsPerPass;
                // Interleaved scans advance over MCU columns, single-component scans over block
                // rows; the inner loop always covers pixelHeight blocks across, as set in
                // computeScanLayout.
                int endIndex = interleaved ? state.columnIndex + columnCount : state.rowIndex + rowCount;
                int startIndex = interleaved ? state.columnIndex : state.rowIndex;
                int height = frame.getHeader().getPixelHeight();
                for (int index = startIndex; index < endIndex; index++) {
                    for (int column = 0; column < height; column++) {
                        writer.writeBlock(encoder.encode(interleaved ? getBlockCoefficients(column, index) : getSingleBlockCoefficients(column, index)));
                    }
                }
                // Moves the band origin forward by the samples just consumed (rowCount block rows
                // of flags blocks of 64), so the next band's absolute offsets map to index 0 of
                // componentData.
                state.bytePosition += rowCount * getFrame().getFlags() * 64;
                state.columnIndex += columnCount;
                state.rowIndex += rowCount;
                // Closes the scan's writer after its last block row; done here so writer.finish
                // runs once per scan.
                if (state.rowIndex == blocksPerColumn) {
                    writer.finish();
                }
            }

            frame.pageIndex++;
        }

        allScansStarted = true;

        // Flushes only when scan 0 has reached the last block row; flushStreams itself does
        // nothing outside scanMode 1.
        if (scanStates.get_Item(0).rowIndex == blocksPerColumn) {
            flushStreams();
        }

    }

    /**
     * Computes forward DCT coefficients for the band now in componentData and adds them to the
     * shared accumulator; call it once per band, in order, and it returns the built result after
     * the last band and null before that.
     */
    public ScanResult encodeNextBlock() {
        int componentCount = getComponentData().length;

        SampleRounding rounding = frame.getSampleRounding();
        // Sizes the rounding's component list to the channel count, which both sizes the
        // accumulator created below and bounds the component loop.
        rounding.getComponentCounts().setSize(componentCount);

        if (coefficientAccumulator == null) {
            coefficientAccumulator = new Assignment(rounding.getComponentCounts());
        }

        ForwardDct dct = new ForwardDct();

        ImageContext currentFrame = getFrame();

        // getSamplesPerRow is the number of block rows (rounded height / 8), so the last band is
        // clamped. Example: 5 block rows with rowsPerPass 2 gives bands of 2, 2 and 1.
        int rowsThisPass = blockRowsDone + rowsPerPass > currentFrame.getSamplesPerRow()
                ? currentFrame.getSamplesPerRow() - blockRowsDone : rowsPerPass;
        int rowEnd = blockRowsDone + rowsThisPass;
        int startRow = blockRowsDone;

        for (int component = 0, componentTotal = rounding.getComponentCounts().getSize(); component < componentTotal; component++) {
            for (int row = startRow; row < rowEnd; row++) {
                int blockRow = row * 8;
                // frame.getFlags() is the number of 8-sample block columns per line, so every
                // block of the band is transformed for each component.
                for (int column = 0; column < frame.getFlags(); column++) {
                    double[] coefficients = dct.transform(extractBlock(component, column * 8, blockRow));
                    coefficientAccumulator.addBlock(component, coefficients);
                }
            }
        }

        // Advanced only after the loops, because extractBlock subtracts pixelsWritten to turn
        // absolute positions into band offsets for the band just read.
        pixelsWritten += rowsThisPass * currentFrame.getFlags() * 64;
        blockRowsDone += rowsThisPass;

        // After the last band the accumulator is built with the total block count and sample
        // count; for flags 4 and 5 block rows that is 20 blocks and 1280 values.
        if ((blockRowsDone == currentFrame.getSamplesPerRow()) && (coefficientAccumulator != null)) {
            int total = frame.getFlags() * frame.getSamplesPerRow();
            return coefficientAccumulator.build(total, total * 64);
        }

        return null;
    }

    /**
     * Builds the frame from the options: the color type picks tables and component layout, the
     * compression type picks the scan list and writer kind, and unknown values throw
     * ArgumentOutOfRangeException2.
     */
    public void setup(JpegOptions options, ObjectList<EncodedBlock[]> blocks) {
        this.imageOptions = options;
        frame = new ImageContext();
        // Reuses the options object itself when it is a SampleRounding, otherwise wraps it in a
        // new one; releaseManagedResources disposes whichever is installed.
        frame.setSampleRounding(
                MathUtil.tryCast(this.imageOptions, SampleRounding.class) != null ? MathUtil.tryCast(this.imageOptions, SampleRounding.class) : new SampleRounding(this.imageOptions));
        // Each branch sets pages before allocateStreams so one stream, wrapper and sink is created
        // per scan, then adds a writer per scan at the matching index.
        switch (options.getColorType()) {
            case 2:
                initRgbTables();
                hasSecondPass = true;
                switch (this.imageOptions.getCompressionType()) {
                    case 0:
                        frame.setHeader(new PaletteHeader((byte) -64, createRgbComponents()));
                        frame.setPages(this.createInterleavedScan4());
                        allocateStreams(getFrame().getPages().size());
                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new BaselineBlockWriter(getFrame(), writer));
                        }
                        break;
                    case 1:
                        frame.setHeader(new PaletteHeader((byte) -62, createRgbComponents()));
                        frame.setPages(createProgressiveScans4());
                        allocateStreams(getFrame().getPages().size());
                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new ProgressiveBlockWriter(getFrame(), writer));
                        }
                        break;
                    default:
                        throw new ArgumentOutOfRangeException2("CompressionType");
                }
                break;
            case 3:
                // Color type 3 needs both luminance and chrominance tables on the options; without
                // them setup stops before any table or header is built.
                if (this.imageOptions.getLuminanceTable() != null && this.imageOptions.getChrominanceTable() != null) {
                    initCmykTables();
                    hasSecondPass = true;
                    switch (this.imageOptions.getCompressionType()) {
                        case 0:
                            frame.setHeader(new PaletteHeader((byte) -64, createRgbComponents()));
                            frame.setPages(this.createInterleavedScan4());
                            allocateStreams(getFrame().getPages().size());
                            for (int i = 0; i < getFrame().getPages().size(); i++) {
                                ScanWriter writer = blockSinks.get_Item(i);
                                blockWriters.addItem(new BaselineBlockWriter(getFrame(), writer));
                            }
                            break;
                        case 1:
                            frame.setHeader(new PaletteHeader((byte) -62, createRgbComponents()));
                            frame.setPages(createProgressiveScans4());
                            allocateStreams(getFrame().getPages().size());
                            for (int i = 0; i < getFrame().getPages().size(); i++) {
                                ScanWriter writer = blockSinks.get_Item(i);
                                blockWriters.addItem(new ProgressiveBlockWriter(getFrame(), writer));
                            }
                            break;
                        default:
                            throw new ArgumentOutOfRangeException2("CompressionType");
                    }
                } else {
                    throw new ArgumentException2("Icc profiles needed to perform saving in CMYK format.");
                }
                break;
            // Color type 4 uses three components with the tables from initYccTables and one
            // interleaved or three-per-group progressive scans.
            case 4:
                initYccTables();
                hasSecondPass = true;

                switch (this.imageOptions.getCompressionType()) {
                    case 0:
                        frame.setHeader(new PaletteHeader((byte) -64, createCmykComponents()));
                        frame.setPages(this.createInterleavedScan3());

                        allocateStreams(getFrame().getPages().size());

                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new BaselineBlockWriter(getFrame(), writer));
                        }

                        break;
                    case 1:
                        frame.setHeader(new PaletteHeader((byte) -62, createCmykComponents()));
                        frame.setPages(createProgressiveScans3());

                        allocateStreams(getFrame().getPages().size());

                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new ProgressiveBlockWriter(getFrame(), writer));
                        }
                        break;
                    default:
                        throw new ArgumentOutOfRangeException2("CompressionType");
                }

                break;
            // Baseline grayscale uses the fixed tables from setupBaselineHuffman, so it needs no
            // collecting pass; the progressive variant collects its tables and sets hasSecondPass.
            case 0:
                initGrayTables();
                hasSecondPass = false;

                switch (this.imageOptions.getCompressionType()) {
                    case 0:
                        frame.setHeader(new PaletteHeader((byte) -64, createGrayComponents()));
                        hasSecondPass = false;

                        frame.setPages(createSingleComponentScan());

                        setupBaselineHuffman();
                        allocateStreams(frame.getPages().size());
                        for (int i = 0; i < frame.getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new BaselineBlockWriter(getFrame(), writer));
                        }

                        break;
                    case 1:
                        frame.setHeader(new PaletteHeader((byte) -62, createGrayComponents()));
                        frame.setPages(createProgressiveScansGray());
                        hasSecondPass = true;

                        allocateStreams(frame.getPages().size());
                        for (int i = 0; i < frame.getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new ProgressiveBlockWriter(frame, writer));
                        }
                        break;
                    default:
                        throw new ArgumentOutOfRangeException2("CompressionType");
                }
                break;
            // Color type 1 shares the grayscale quantization tables but uses the three-component
            // layout whose first component has different sampling.
            case 1:
                initGrayTables();
                hasSecondPass = false;
                switch (this.imageOptions.getCompressionType()) {
                    case 0:
                        frame.setHeader(new PaletteHeader((byte) -64, createYccSubsampledComponents()));
                        hasSecondPass = false;
                        frame.setPages(createSequentialScans3());
                        setupBaselineHuffman();
                        allocateStreams(getFrame().getPages().size());
                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new BaselineBlockWriter(getFrame(), writer));
                        }
                        break;
                    case 1:
                        frame.setHeader(new PaletteHeader((byte) -62, createYccSubsampledComponents()));
                        frame.setPages(createProgressiveScansYcc());
                        hasSecondPass = true;
                        allocateStreams(getFrame().getPages().size());
                        for (int i = 0; i < getFrame().getPages().size(); i++) {
                            ScanWriter writer = blockSinks.get_Item(i);
                            blockWriters.addItem(new ProgressiveBlockWriter(getFrame(), writer));
                        }
                        break;
                    default:
                        throw new ArgumentOutOfRangeException2("CompressionType");
                }
                break;
            default:
                throw new ArgumentOutOfRangeException2("ColorType");
        }

        // Width and height are kept as unsigned 16-bit values; every later read masks them with
        // 65535 the same way.
        frame.getHeader().setImageWidth(getSourceInfo().getWidth() & 65535);
        frame.getHeader().setImageHeight(getSourceInfo().getHeight() & 65535);
        // The header's pixel width and height become the largest horizontal and vertical sampling
        // over all components, which size the MCU below.
        for (ComponentInfo component : frame.getHeader().getSamples()) {
            frame.getHeader().setPixelWidth(MathUtils.max(frame.getHeader().getPixelWidth(), component.getHorizontalSampling() & 255));
            frame.getHeader().setHeight(MathUtils.max(frame.getHeader().getHeight(), component.getVerticalSampling() & 255));
        }

        // Counted from the image height in units of maxVertical * 8; the clamp in writeScans and
        // encodeScanBlocks uses it as the MCU count. Example: height 60 with maximum vertical
        // sampling 2 gives ceil(60 / 16) = 4.
        this.blocksPerRow = NodeContainer.divideRoundUp(frame.getHeader().getImageHeight() & 65535, frame.getHeader().getHeight() * 8);

        // Both image sides are rounded up to whole MCUs, so the block counts below include
        // padding. Example: a 100 x 60 image with maximum sampling 2 rounds to 112 x 64, giving
        // flags 14 and samplesPerRow 8.
        int roundedDpi = NodeContainer.roundUpToMultiple(frame.getHeader().getImageHeight() & 65535,
                frame.getHeader().getHeight() * 8);
        int roundedOffsetY = NodeContainer.roundUpToMultiple(frame.getHeader().getImageWidth() & 65535,
                frame.getHeader().getPixelWidth() * 8);

        frame.setSamplesPerRow(NodeContainer.divideRoundUp(roundedDpi, 8));
        frame.setFlags(NodeContainer.divideRoundUp(roundedOffsetY, 8));
        // Creates one encoder and one state per scan, in page order; supplied markers are used
        // only when there is exactly one array per scan.
        for (int i = 0; i < frame.getPages().size(); i++) {
            scanEncoders.addItem(new ScanEncoder(getFrame()));
            EncodedBlock[] markers = null;
            if (blocks != null && blocks.size() == frame.getPages().size()) {
                markers = blocks.get_Item(i);
            }

            scanStates.addItem(new ScanState(markers));
        }
    }

    /**
     * Tells from the options alone whether the encoder collects data-driven tables; for every
     * color and compression pair setup accepts, the answer equals the hasSecondPass value setup
     * sets.
     */
    public static boolean isColorTransformed(JpegOptions options) {
        switch (options.getColorType()) {
            case 0:
            case 1:
                switch (options.getCompressionType()) {
                    case 0:
                        return false;
                    case 1:
                        return true;
                    default:
                        return false;
                }
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void releaseManagedResources() {
        for (int i = 0; i < getFrame().getPages().size(); i++) {
            OutputStreamWrapper stream = streams.get_Item(i);
            if (stream != null && !stream.getDisposed()) {
                stream.dispose();
                // Clears only the local variable; the list entries are cleared below.
                stream = null;
            }

            OffsetStream memory = memoryStreams.get_Item(i);
            if (memory != null && !memory.getDisposed()) {
                memory.dispose();
                memory = null;
            }
        }

        for (int i = 0, length = getComponentData().length; i < length; i++) {
            getComponentData()[i] = null;
        }

        if (frame.getSampleRounding() != null) {
            // When the options object was itself the SampleRounding, this disposes that options
            // instance too.
            frame.getSampleRounding().dispose();
            frame.setSampleRounding(null);
        }

        blockSinks.clear();
        streams.clear();
        memoryStreams.clear();
        scanStates.clear();
        blockWriters.clear();

        blockSinks = null;
        memoryStreams = null;
        streams = null;
        componentData = null;
        frame = null;
        scanStates = null;
        blockWriters = null;
        quantizer = null;

        super.releaseManagedResources();
    }

    /**
     * Four components with ids 1 to 4 and equal sampling; the second and third differ from the
     * others only in their last two constructor arguments. Used for color types 2 and 3.
     */
    private static ComponentInfo[] createRgbComponents() {
        ComponentInfo[] components = new ComponentInfo[4];
        components[0] = new ComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        components[2] = new ComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        components[3] = new ComponentInfo((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    /**
     * Three components with ids 0, 1 and 2 and identical settings; used for color type 4.
     */
    private static ComponentInfo[] createCmykComponents() {
        ComponentInfo[] components = new ComponentInfo[3];

        components[0] = new ComponentInfo((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new ComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[2] = new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    /**
     * Three components with ids 1 to 3; only the first is built with 2 in its second and third
     * arguments, and the other two carry 1 in the remaining arguments.
     */
    private static ComponentInfo[] createYccSubsampledComponents() {
        ComponentInfo[] components = new ComponentInfo[3];
        components[0] = new ComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        components[2] = new ComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        return components;
    }

    /**
     * Single component with id 1, used by both grayscale layouts.
     */
    private static ComponentInfo[] createGrayComponents() {
        ComponentInfo[] components = new ComponentInfo[1];
        components[0] = new ComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    /**
     * Builds all blocks of one MCU for an interleaved scan: copies the MCU area of each component
     * out of the band buffer, downsamples it with that component's sampler and cuts the result
     * into 8 x 8 blocks ordered like the block map.
     */
    private short[][] getBlockCoefficients(int columnIndex, int rowIndex) {
        ScanInfo scan = (ScanInfo) frame.getPages().get_Item(frame.pageIndex);
        // frame.getBitDepth() holds the total number of blocks in the MCU, as counted by
        // computeScanLayout.
        short[][] blocks = new short[frame.getBitDepth()][];
        // Indexed by channel number, so it assumes channel indexes below 10; only channels used by
        // this scan get a buffer.
        short[][] channelBuffers = new short[10][];
        int offset = 0;

        for (int componentNumber = 0; componentNumber < scan.componentIndices.length; ++componentNumber) {
            int channel = scan.componentIndices[componentNumber];
            if (channelBuffers[channel] == null) {
                // Each buffer holds a full MCU area of (maxVertical * 8) lines of (maxHorizontal *
                // 8) samples; for a 2 x 2 maximum that is 256 samples.
                channelBuffers[channel] = new short[(scan.getMaxVertical() * scan.getMaxHorizontal()) * 64];
            }
        }

        int bytePosition = scanStates.get_Item(getFrame().pageIndex).bytePosition;

        for (int row = rowIndex * 8 * scan.getMaxVertical();
             row < (rowIndex + 1) * 8 * scan.getMaxVertical();
             ++row) {
            for (int componentNumber = 0; componentNumber < scan.componentIndices.length; componentNumber++) {
                int channel = scan.componentIndices[componentNumber];
                // Source index is line start (row * flags * 8) plus the MCU's column offset, minus
                // the band origin so absolute positions land inside the current band buffer.
                System.arraycopy(componentData[channel],
                        (row * frame.getFlags() + columnIndex * scan.getMaxHorizontal()) * 8 - bytePosition,
                        channelBuffers[scan.componentIndices[componentNumber]],
                        offset,
                        8 * scan.getMaxHorizontal());
            }

            // Advanced after all components because every channel buffer uses the same line
            // layout.
            offset += 8 * scan.getMaxHorizontal();
        }

        int blockIndex = 0;

        for (int componentNumber = 0; componentNumber < scan.componentIndices.length; componentNumber++) {
            int channelId = scan.componentIndices[componentNumber];
            ComponentInfo component = frame.getHeader().getSamples()[scan.componentIndices[componentNumber]];
            short[][] expanded = new short[scan.getMaxVertical() * 8][];

            for (int line = 0; line < (scan.getMaxVertical() * 8); ++line) {
                expanded[line] = new short[scan.getMaxHorizontal() * 8];
                System.arraycopy(channelBuffers[channelId], line * scan.getMaxHorizontal() * 8, expanded[line], 0, expanded[line].length);
            }

            // The sampler is picked by the component's sampler index and receives the full MCU
            // area as separate lines.
            short[][] sampled = quantizer.getSampler(component.getSamplerIndex() & 255).downsample(expanded);

            int horizontalBlocks = component.getBlocksPerMcuH();
            int verticalBlocks = component.getBlocksPerMcuV();

            for (int h = 0; h < horizontalBlocks; h++) {
                for (int v = 0; v < verticalBlocks; v++) {
                    short[] block = new short[64];
                    int k = 0;
                    for (int dy = 0; dy < 8; dy++) {
                        for (int dx = 0; dx < 8; dx++) {
                            // The first loop index selects rows of the sampled area and the second
                            // selects columns, and blocks are stored row by row within each block.
                            block[k] = sampled[h * 8 + dy][v * 8 + dx];
                            k++;
                        }
                    }
                    blocks[blockIndex] = block;
                    blockIndex++;
                }
            }
        }

        return blocks;
    }

    /**
     * Single-component case: copies one 8 x 8 block at block column columnIndex and block row
     * rowIndex from the band buffer of the scan's only component.
     */
    private short[][] getSingleBlockCoefficients(int columnIndex, int rowIndex) {
        int component = ((ScanInfo) frame.getPages().get_Item(frame.pageIndex)).componentIndices[0];
        int offset = 0;
        short[] block = new short[64];

        int bytePosition = scanStates.get_Item(getFrame().pageIndex).bytePosition;
        int rowEnd = (rowIndex + 1) * 8;
        for (int row = rowIndex * 8; row < rowEnd; ++row) {
            // Same addressing as the interleaved case with a one-block MCU. Example: flags 4 and a
            // band origin of 512 maps block row 2, column 0 to index 16 * 4 * 8 - 512 = 0.
            System.arraycopy(componentData[component],
                    (row * frame.getFlags() + columnIndex) * 8 - bytePosition,
                    block,
                    offset,
                    8);
            offset += 8;
        }
        short[][] result = new short[1][];
        result[0] = block;
        return result;
    }

    /**
     * Joins the scans in page order: each memory stream is rewound and copied whole into the
     * frame's output, so output only exists in scanMode 1 after every scan has finished.
     */
    private void flushStreams() {
        if (this.scanMode == 1) {
            OutputStreamWrapper output = getFrame().getDataInfo().getOutputStream();
            for (int i = 0, size = frame.getPages().size(); i < size; ++i) {
                SeekableStream seekable = streams.get_Item(i).getStream();
                seekable.setPosition(0L);
                StreamCopier2.copyStream(seekable, output);
            }
        }
    }

    /**
     * Collecting-pass counterpart of the block loop in writeScans: same band bounds and state
     * updates, but blocks are passed to writer.addBlock and the writer's encoded blocks are
     * returned once the scan reaches its last block row.
     */
    private EncodedBlock[] encodeScanBlocks() {
        ScanEncoder encoder = scanEncoders.get_Item(getFrame().pageIndex);
        BlockWriter writer = blockWriters.get_Item(getFrame().pageIndex);
        // The isStarted checks make start and begin happen only on the first band even though this
        // runs once per band.
        if (!encoder.isStarted()) {
            encoder.start();
        }
        if (!writer.isStarted()) {
            writer.begin();
        }

        ScanState state = scanStates.get_Item(getFrame().pageIndex);
        int blocksPerLine = NodeContainer.divideRoundUp(frame.getHeader().getImageHeight() & 65535, 8);

        boolean interleaved = frame.getActivePage().componentIndices.length != 1;
        // Same clamping as writeScans; both must agree, because state advances here in scanMode 0
        // and there in scanMode 1.
        int columnCount = ((state.columnIndex + columnsPerPass) > blocksPerRow) ? blocksPerRow - state.columnIndex : columnsPerPass;
        int rowCount = ((state.rowIndex + rowsPerPass) > blocksPerLine) ? blocksPerLine - state.rowIndex : rowsPerPass;
        int endIndex = interleaved ? state.columnIndex + columnCount : state.rowIndex + rowCount;
        for (int index = interleaved ? state.columnIndex : state.rowIndex; index < endIndex; ++index) {
            int height = frame.getHeader().getPixelHeight();
            for (int column = 0; column < height; ++column) {
                writer.addBlock(encoder.encode(interleaved ? getBlockCoefficients(column, index) : getSingleBlockCoefficients(column, index)));
            }
        }

        state.bytePosition += (rowCount * getFrame().getFlags()) * 64;
        state.columnIndex += columnCount;
        state.rowIndex += rowCount;

        // computeScanLayout stores this result in state.markers, so markers stay null until the
        // scan's final band.
        if (state.rowIndex == blocksPerLine) {
            return writer.getEncodedBlocks();
        } else {
            return null;
        }
    }

    /**
     * One scan over all four components, used by baseline encoding of color types 2 and 3.
     */
    private ObjectList<ScanInfo> createInterleavedScan4() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        ScanInfo info;

        info = new ScanInfo();
        info.componentIndices = new int[] {0, 1, 2, 3};
        scans.addItem(info);

        return scans;
    }

    /**
     * One scan over components 0, 1 and 2, used by baseline encoding of color type 4.
     */
    private ObjectList<ScanInfo> createInterleavedScan3() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        ScanInfo info;

        info = new ScanInfo();
        info.componentIndices = new int[] {0, 1, 2};
        scans.addItem(info);

        return scans;
    }

    /**
     * Installs fresh palette and channel maps and two quantization tables, indexes 0 and 1, scaled
     * by the options' quality.
     */
    private void initRgbTables() {
        frame.setPaletteMap(new IndexedMap<>());
        frame.setChannelMap(new IndexedMap());
        frame.getPaletteMap().set_Item((byte) 0, QuantTableFactory.create((byte) 0, RgbQuantTableSpecs.QUANTIZATION_0, imageOptions.getScaledQuality(), true));
        frame.getPaletteMap().set_Item((byte) 1, QuantTableFactory.create((byte) 1, RgbQuantTableSpecs.QUANTIZATION_1, imageOptions.getScaledQuality(), true));
    }

    /**
     * Installs four fixed tables in the channel map; each key equals the second argument times 16
     * plus the first, for example key 17 for (1, 1).
     */
    private void setupBaselineHuffman() {
        frame.getChannelMap().set_Item((byte) 0, new EncodedBlock((byte) 0, (byte) 0, YccQuantTableSpecs.HUFFMAN_COUNTS_00, YccQuantTableSpecs.HUFFMAN_SYMBOLS_00));
        frame.getChannelMap().set_Item((byte) 1, new EncodedBlock((byte) 1, (byte) 0, YccQuantTableSpecs.HUFFMAN_COUNTS_10, YccQuantTableSpecs.HUFFMAN_SYMBOLS_10));
        frame.getChannelMap().set_Item((byte) 16, new EncodedBlock((byte) 0, (byte) 1, YccQuantTableSpecs.HUFFMAN_COUNTS_01, YccQuantTableSpecs.HUFFMAN_SYMBOLS_01));
        frame.getChannelMap().set_Item((byte) 17, new EncodedBlock((byte) 1, (byte) 1, YccQuantTableSpecs.HUFFMAN_COUNTS_11, YccQuantTableSpecs.HUFFMAN_SYMBOLS_11));
    }

    /**
     * Six scans all on component 0, each with its own tuple of four values; the four-component and
     * three-component progressive lists repeat these same tuples in the same order.
     */
    private ObjectList<ScanInfo> createProgressiveScansGray() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        scans.addItem(new ScanInfo((byte) 0, (byte) 0, 0, 1, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 5, 0, 2, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 6, (byte) 63, 0, 2, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 2, 1, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 0, (byte) 0, 1, 0, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 1, 0, new int[] { 0 }));
        return scans;
    }

    /**
     * Single scan over components 0, 1 and 2, used by baseline encoding of color type 1.
     */
    private ObjectList<ScanInfo> createSequentialScans3() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        ScanInfo info;

        info = new ScanInfo();
        info.componentIndices = new int[] {0, 1, 2};
        scans.addItem(info);

        return scans;
    }

    /**
     * Single scan over component 0, used by baseline grayscale.
     */
    private ObjectList<ScanInfo> createSingleComponentScan() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();
        ScanInfo info;

        info = new ScanInfo();
        info.componentIndices = new int[] {0};
        scans.addItem(info);

        return scans;
    }

    /**
     * Installs fresh maps with one quantization table at index 0; it stores the result of
     * getTable() on the created object.
     */
    private void initYccTables() {
        frame.setPaletteMap(new IndexedMap<>());
        frame.setChannelMap(new IndexedMap());
        frame.getPaletteMap().set_Item((byte) 0, QuantTableFactory.create((byte) 0, YccQuantTableSpecs.LUMINANCE_QUANTIZATION, imageOptions.getScaledQuality(), true).getTable());
    }

    /**
     * Installs fresh maps with two quantization tables, indexes 0 and 1, taken from the CMYK specs
     * and scaled by quality.
     */
    private void initCmykTables() {
        frame.setPaletteMap(new IndexedMap<>());
        frame.setChannelMap(new IndexedMap());
        frame.getPaletteMap().set_Item((byte) 0, QuantTableFactory.create((byte) 0, CmykQuantTableSpecs.QUANTIZATION_0, imageOptions.getScaledQuality(), true));
        frame.getPaletteMap().set_Item((byte) 1, QuantTableFactory.create((byte) 1, CmykQuantTableSpecs.QUANTIZATION_1, imageOptions.getScaledQuality(), true));
    }

    /**
     * Six groups of four single-component scans, one scan per component per group, giving 24 scans
     * with the tuples of the grayscale list.
     */
    private ObjectList<ScanInfo> createProgressiveScans4() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 0, (byte) 0, 0, 1, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 5, 0, 2, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 6, (byte) 63, 0, 2, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 63, 2, 1, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 0, (byte) 0, 1, 0, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 4; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 63, 1, 0, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        return scans;
    }

    /**
     * Same grouping as the four-component list with three components, giving 18 scans.
     */
    private ObjectList<ScanInfo> createProgressiveScans3() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>();

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 0, (byte) 0, 0, 1, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 5, 0, 2, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 6, (byte) 63, 0, 2, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 63, 2, 1, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 0, (byte) 0, 1, 0, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        for (int i = 0; i < 3; ++i) {
            ScanInfo scan = new ScanInfo((byte) 1, (byte) 63, 1, 0, 1);
            scan.componentIndices = new int[] { i };
            scans.addItem(scan);
        }

        return scans;
    }

    /**
     * Installs fresh maps with the luminance table at index 0 and the chrominance table at index
     * 1; used by color types 0 and 1.
     */
    private void initGrayTables() {
        frame.setPaletteMap(new IndexedMap<>());
        frame.setChannelMap(new IndexedMap());
        frame.getPaletteMap().set_Item((byte) 0, QuantTableFactory.create((byte) 0, YccQuantTableSpecs.LUMINANCE_QUANTIZATION, imageOptions.getScaledQuality(), true));
        frame.getPaletteMap().set_Item((byte) 1, QuantTableFactory.create((byte) 1, YccQuantTableSpecs.CHROMINANCE_QUANTIZATION, imageOptions.getScaledQuality(), true));
    }

    /**
     * Ten scans; the first and seventh cover all three components together and the rest cover one
     * component each.
     */
    private ObjectList<ScanInfo> createProgressiveScansYcc() {
        ObjectList<ScanInfo> scans = new ObjectList<ScanInfo>(10);
        scans.addItem(new ScanInfo((byte) 0, (byte) 0, 0, 1, new int[] { 0, 1, 2 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 5, 0, 2, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 0, 1, new int[] { 2 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 0, 1, new int[] { 1 }));
        scans.addItem(new ScanInfo((byte) 6, (byte) 63, 0, 2, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 2, 1, new int[] { 0 }));
        scans.addItem(new ScanInfo((byte) 0, (byte) 0, 1, 0, new int[] { 0, 1, 2 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 1, 0, new int[] { 2 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 1, 0, new int[] { 1 }));
        scans.addItem(new ScanInfo((byte) 1, (byte) 63, 1, 0, new int[] { 0 }));
        return scans;
    }

    /**
     * Prepares the current scan: sets the block grid and block map, rebuilds the samplers, then
     * either collects blocks (scanMode 0 with two passes) or writes this scan's pending tables to
     * its sink (scanMode 1).
     */
    private void computeScanLayout() {
        ScanInfo scan = (ScanInfo) this.frame.getPages().get_Item(this.frame.pageIndex);
        ScanState state = this.scanStates.get_Item(this.frame.pageIndex);
        ComponentInfo[] components = this.frame.getHeader().getSamples();
        if (scan.componentIndices.length == 1) {
            // For one component, pixelHeight is the count of 8-sample block columns across the
            // image width, read by the inner block loops.
            this.frame.getHeader().setPixelHeight(NodeContainer.divideRoundUp(this.frame.getHeader().getImageWidth() & '\uffff', 8));
            // Reads the component's vertical sampling before it is reset to 1 below.
            this.frame.setRowStride(components[scan.componentIndices[0]].getVerticalSampling() & 255);
            // These writes change the ComponentInfo shared through the header, so any later scan
            // over the same component reads 1 x 1 sampling.
            components[scan.componentIndices[0]].setHorizontalSampling(1);
            components[scan.componentIndices[0]].setVerticalSampling(1);
            components[scan.componentIndices[0]].setLastColumnIndex(1);
            components[scan.componentIndices[0]].setLastRowIndex(1);
            scan.setBlockMap(new int[1]);
            scan.getBlockMap()[0] = scan.componentIndices[0];
            this.frame.setBitDepth(1);
            scan.setMaxHorizontal(1);
            scan.setMaxVertical(1);
        } else {
            // For interleaved scans the counts are in whole MCUs: pixelHeight is MCU columns
            // across and the row stride is MCU rows down.
            this.frame.getHeader().setPixelHeight(NodeContainer.divideRoundUp(this.frame.getHeader().getImageWidth() & '\uffff', this.frame.getHeader().getPixelWidth() * 8));
            this.frame.setRowStride(NodeContainer.divideRoundUp(this.frame.getHeader().getImageHeight() & '\uffff', this.frame.getHeader().getHeight() * 8));
            this.frame.setBitDepth(0);
            scan.setMaxHorizontal(0);
            scan.setMaxVertical(0);

            for (int componentNumber = 0; componentNumber < scan.componentIndices.length; ++componentNumber) {
                ComponentInfo component = components[scan.componentIndices[componentNumber]];
                component.setHorizontalSampling(component.getHorizontalSampling() & 255);
                component.setVerticalSampling(component.getVerticalSampling() & 255);
                scan.setMaxHorizontal(MathUtils.max(scan.getMaxHorizontal(), component.getHorizontalSampling() & 255));
                scan.setMaxVertical(MathUtils.max(scan.getMaxVertical(), component.getVerticalSampling() & 255));
                // blocksPerMcu is the product of the per-MCU block counts, which are read here and
                // not set in this method.
                component.setBlocksPerMcu(component.getBlocksPerMcuH() * component.getBlocksPerMcuV());
                // Block counts are scaled by the component's share of the maximum sampling and
                // rounded up, so a subsampled component gets fewer blocks across and down.
                component.blocksPerRow = NodeContainer.divideRoundUp((this.frame.getHeader().getImageWidth() & '\uffff') * (component.getHorizontalSampling() & 255), this.frame.getHeader().getPixelWidth() * 8);
                component.setBlocksPerColumn(NodeContainer.divideRoundUp((this.frame.getHeader().getImageHeight() & '\uffff') * (component.getVerticalSampling() & 255), this.frame.getHeader().getHeight() * 8));

                // Remainder of blocks in the last partial MCU, with 0 meaning full. Example: 13
                // blocks with 2 per MCU gives 1, while 12 gives 0, stored as 2.
                int lastColumn = component.blocksPerRow % component.getBlocksPerMcuV();
                if (lastColumn == 0) {
                    lastColumn = component.getBlocksPerMcuV();
                }
                component.setLastColumnIndex(lastColumn);

                int lastRow = component.getBlocksPerColumn() % component.getBlocksPerMcuH();
                if (lastRow == 0) {
                    lastRow = component.getBlocksPerMcuH();
                }
                component.setLastRowIndex(lastRow);
                int blockCount = component.getBlocksPerMcu();
                // Appends one block-map entry per block of this component and counts them in
                // bitDepth. Example: blocksPerMcu of 4, 1 and 1 gives the map 0, 0, 0, 0, 1, 2 and
                // bitDepth 6.
                while (blockCount-- > 0) {
                    int position = this.frame.getBitDepth();
                    this.frame.setBitDepth(position + 1);
                    scan.getBlockMap()[position] = scan.componentIndices[componentNumber];
                }
            }
        }

        ScanInfo activeScan = this.frame.getActivePage();
        ComponentInfo[] activeComponents = new ComponentInfo[activeScan.componentIndices.length];
        for (int componentNumber = 0; componentNumber < activeScan.componentIndices.length; ++componentNumber) {
            activeComponents[componentNumber] = components[activeScan.componentIndices[componentNumber]];
        }
        // Samplers are rebuilt for each scan because the active components and their sampling can
        // differ between scans.
        this.quantizer = new ComponentSamplers(activeComponents, this.frame.getHeader().getPixelWidth(), this.frame.getHeader().getHeight());
        // In the collecting pass the scan's blocks go through encodeScanBlocks and its markers are
        // kept only once the final band is done.
        if (this.hasSecondPass && this.scanMode == 0) {
            state.markers = encodeScanBlocks();
        }
        if (this.scanMode == 1) {
            ChannelMap channels = this.frame.getChannelMap();
            // Supplied markers are stored under their own index, replacing any table already at
            // that key before the tables are written.
            if (this.hasSecondPass && state.markers != null) {
                for (EncodedBlock marker : state.markers) {
                    channels.set_Item(marker.index, marker);
                }
            }
            Iterator iterator = channels.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    EncodedBlock block = (EncodedBlock) iterator.next();
                    if (!block.isComplete()) {
                        // Each incomplete table is written to this scan's own sink, so it precedes
                        // the scan's header and data in that stream.
                        EncodedBlock.writeBlocks(blockSinks.get_Item(getFrame().pageIndex).getOutputStream(), new EncodedBlock[] { block });
                    }
                }
            } finally {
                // Disposes the iterator only when it implements Disposable.
                if (MathUtil.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Copies an 8 x 8 block whose top-left sample is at absolute (columnStart, rowStart) from one
     * component's band buffer into row-major order.
     */
    private short[] extractBlock(int componentIndex, int columnStart, int rowStart) {
        short[] block = new short[64];
        short[] source = getComponentData()[componentIndex];
        int row = rowStart;
        for (int line = 0; line < 8; ++line) {
            int x = columnStart;
            int k = 0;
            while (x < columnStart + 8) {
                // Line width is flags * 8 samples; subtracting pixelsWritten maps the absolute
                // position into the band. Example: flags 4 in the second band of 2 block rows
                // gives pixelsWritten 512, so row 16, column 0 reads index 0.
                block[k + line * 8] = source[row * frame.getFlags() * 8 + x - pixelsWritten];
                x++;
                k++;
            }
            row++;
        }
        return block;
    }

    /**
     * Appends to all three lists, so it must run once per scan list; a second call would shift the
     * indexes away from the page indexes.
     */
    private void allocateStreams(int count) {
        for (int i = 0; i < count; i++) {
            OffsetStream memory = StreamFactory.createStream(0L);
            memoryStreams.addItem(memory);
            OutputStreamWrapper stream = new OutputStreamWrapper(memory.getBaseStream());
            streams.addItem(stream);
            ScanWriter writer = new ScanWriter(stream);
            blockSinks.addItem(writer);
        }
    }

    /**
     * Progress of one scan across bands: bytePosition is the sample offset of the band start,
     * rowIndex and columnIndex count the rows and MCU columns done, and markers holds the supplied
     * or collected blocks.
     */
    static class ScanState {
        public int bytePosition;
        public int rowIndex;
        public int columnIndex;
        public EncodedBlock[] markers;

        public ScanState(EncodedBlock[] markers) {
            this.markers = markers;
        }
    }
}
