/*
 * Encodes bands of 16-bit per-channel samples into JPEG scans, baseline or progressive, for the
 * gray, three-component and four-component color types chosen in JpegOptions. setupEncoding fills
 * a shared RenderContext with the frame header, table dictionaries and scan list, and gives every
 * scan its own memory stream, bit writer, ScanWriter, QuantizationState and BlockProgress, all
 * indexed by frameInfo.position. The caller fills channelData with the next band and calls
 * encodeBlocks, which visits the scans in order, cuts blocks from the band, quantizes them and
 * advances each scan's progress. Once all block rows are consumed, passMode 1 copies the per-scan
 * streams, in scan order, into the frame's writer. encodeDctChunk instead accumulates per-channel
 * DCT coefficients band by band.
 */
package com.belvovio.signature.internal.jpeg.encoding;

import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.imaging.core.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.vendor.imaging.core.internal.coefficients.CoefficientAccumulator;
import com.belvovio.signature.internal.vendor.imaging.core.internal.coefficients.DctCoefficients;
import com.belvovio.signature.internal.vendor.imaging.core.internal.dct.DctTransform;
import com.belvovio.signature.internal.vendor.imaging.core.internal.forwarddct.ForwardDct;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpeg.BreakType;
import com.belvovio.signature.internal.imaging.internal.rendering.FrameHeader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegBitWriter;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegOutputStream;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegScanHeader;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpeg.PdfWriter;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpeg.PointCollection;
import com.belvovio.signature.internal.imaging.internal.rendering.RenderContext;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpegtables.IccTables;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpegtables.SampleMath;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpegtables.StandardTables;
import com.belvovio.signature.internal.vendor.imaging.core.internal.jpegtables.TwoChannelTables;
import com.belvovio.signature.internal.c.a.i.internal.tiffpages.TiffPageOptions;
import com.belvovio.signature.internal.vendor.imaging.core.internal.quantization.QuantizationState;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.vendor.imaging.core.internal.scanwriters.ProgressiveScanWriter;
import com.belvovio.signature.internal.vendor.imaging.core.internal.scanwriters.ScanWriter;
import com.belvovio.signature.internal.vendor.imaging.core.internal.scanwriters.SequentialScanWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamCopier;
import com.belvovio.signature.internal.vendor.imaging.core.internal.types.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Iterator;

/**
 * Holds one horizontal band of samples at a time plus the per-scan encoding state.
 * releaseManagedResources sets frameInfo and the per-scan lists to null, so nothing that reads
 * them can run after disposal.
 */
public class JpegEncoder
        extends DisposableBase {


    /**
     * One array per channel holding the current band. The row stride is getRowCount() * 8 samples,
     * and indexes are shifted by the scan's BlockProgress.offset or by processedSamples, so each
     * band starts again at index 0.
     */
    private short[][] channelData;


    /**
     * Private copy of the source region; its width and height, masked to 16 bits, become the frame
     * header dimensions in setupEncoding.
     */
    private Rectangle2 sourceImage = new Rectangle2();

    /**
     * One entry per scan, in the same order as frameInfo's segments.
     */
    private ObjectList<QuantizationState> quantizationStates = new ObjectList<QuantizationState>();

    /**
     * Rebuilt by prepareScan for every scan and band from that scan's components; extractMcuBlocks
     * relies on the instance built for the current scan.
     */
    private ForwardDct forwardDct;

    /**
     * One writer per scan: sequential for compression type 0, progressive for type 1.
     */
    private ObjectList<ScanWriter> scanWriters = new ObjectList<ScanWriter>();

    /**
     * Set by setupEncoding. When true, passMode 0 collects per-scan results through
     * encodeScanBlocks, and passMode 1 puts those results into the palette before writing.
     */
    private boolean highPrecision;


    private JpegOptions options;


    /**
     * Shared context; its position field is the index of the scan being processed, and most
     * methods read their per-scan state through it.
     */
    private RenderContext frameInfo;

    /**
     * MCU rows in the image: ceil(height / (maxVerticalSampling * 8)); e.g. height 50 with
     * vertical sampling 2 gives ceil(50 / 16) = 4.
     */
    private int mcuRows;


    /**
     * Number of 8-row block rows held in one band of channelData; always maxVerticalSampling *
     * blockHeight, so a band holds whole MCU rows.
     */
    private int blockWidth = 1;


    /**
     * Number of MCU rows per band; multi-component scans advance by this count, single-component
     * scans advance by blockWidth block rows.
     */
    private int blockHeight = 1;


    /**
     * 0 only collects per-scan results, 1 writes scan headers and entropy-coded data; with any
     * other value encodeBlocks only steps through the scans.
     */
    private int passMode = 0;

    /**
     * Per-scan JpegOutputStream, each wrapping the base stream of the memoryStreams entry with the
     * same index.
     */
    private ObjectList<JpegOutputStream> outputStreams = new ObjectList<JpegOutputStream>();

    /**
     * Per-scan memory buffers; rewindStreams reads them back from position 0.
     */
    private ObjectList<OffsetStream> memoryStreams = new ObjectList<OffsetStream>();


    /**
     * Per-scan bit writers over outputStreams; scan writers and table segments write through them.
     */
    private ObjectList<JpegBitWriter> blockWriters = new ObjectList<JpegBitWriter>();

    /**
     * Per-scan progress; entry 0 decides when encodeBlocks has consumed the whole image.
     */
    private ObjectList<BlockProgress> blockProgress = new ObjectList<BlockProgress>();


    /**
     * Created on the first encodeDctChunk call and kept across bands so coefficients add up over
     * the whole image.
     */
    private CoefficientAccumulator blockAccumulator;

    /**
     * Samples per channel already consumed by encodeDctChunk; sampleBlock subtracts it to turn
     * image coordinates into band indexes.
     */
    private int processedSamples = 0;

    /**
     * Block rows already consumed by encodeDctChunk.
     */
    private int rowOffset = 0;


    /**
     * False until the first encodeBlocks call completes, so scan preparation and scan headers
     * happen on that call only.
     */
    private boolean initialized = false;

    /**
     * Used when the encoded frame should end up in outputStream: after delegating, it installs a
     * frame-level bit writer over that stream, which rewindStreams later copies the per-scan data
     * into.
     */
    public JpegEncoder(Rectangle2 sourceRectangle, JpegOptions options, JpegOutputStream outputStream, PixelFormat pixelFormat, int passMode, ObjectList<PdfWriter[]> quantizedBlocks) {
        this(sourceRectangle.copy(), options, pixelFormat, passMode, quantizedBlocks);
        frameInfo.setBitWriter(new JpegBitWriter(outputStream));
    }


    /**
     * Sets up the frame for the options, then picks the largest band that fits the memory limit,
     * retrying with smaller bands when allocation fails.
     */
    public JpegEncoder(Rectangle2 rectangle2, JpegOptions jpegOptions, PixelFormat pixelFormat, int passMode, ObjectList<PdfWriter[]> quantizedBlocks) {
        rectangle2.copyTo(sourceImage);
        this.passMode = passMode;
        setupEncoding(jpegOptions, quantizedBlocks);
        setChannelData(new short[pixelFormat.getChannelsCount()][]);

        // Byte budget for all channel buffers together; it is halved on each allocation failure.
        int blockLimit = jpegOptions.getDefaultMemoryAllocationLimit();
        // Bytes for one MCU row of one channel, at 2 bytes per short; e.g. vertical sampling 2 and
        // 14 blocks across give 2 * 14 * 64 * 2 = 3584.
        int requiredBytesUncompressed = frameInfo.getHeader().getMaxVerticalSampling() * getFrameInfo().getRowCount() * 64 * 2;
        // One MCU row across all channels; the halved budget never goes below this.
        int maxRequiredBytes = requiredBytesUncompressed * pixelFormat.getChannelsCount();

        boolean complete = false;
        long actualRequiredBytes = requiredBytesUncompressed;
        while (!complete) {
            try {

                // Whole-image byte size for one channel, counting getHeight() block rows of
                // getRowCount() blocks each.
                actualRequiredBytes = getFrameInfo().getHeight() * getFrameInfo().getRowCount() * 64 * 2;
                long requiredBlockCount = ArrayUtil.blockCount(actualRequiredBytes * pixelFormat.getChannelsCount(), blockLimit);
                // The image doesn't fit in one piece, so the band height is cut by the piece count
                // and rounded down to whole MCU rows, but never below one MCU row.
                if (requiredBlockCount > 1L) {
                    // E.g. 100 block rows, 2 pieces and vertical sampling 2 give blockHeight =
                    // max(1, 100 / 4) = 25 MCU rows, so blockWidth = 50 block rows.
                    blockHeight = MathUtils.max(1, getFrameInfo().getHeight() / (((int) requiredBlockCount) * frameInfo.getHeader().getMaxVerticalSampling()));
                    blockWidth = frameInfo.getHeader().getMaxVerticalSampling() * blockHeight;
                    // Array length in shorts per channel for one band: band block rows times
                    // blocks across times 64; the example above with 14 blocks across gives 50 *
                    // 14 * 64 = 44800.
                    actualRequiredBytes = blockWidth * getFrameInfo().getRowCount() * 64;
                } else {
                    // Everything fits, so the band covers every block row and encodeBlocks
                    // finishes in one call.
                    blockHeight = getFrameInfo().getHeight();
                    blockWidth = frameInfo.getHeader().getMaxVerticalSampling() * blockHeight;
                    actualRequiredBytes = blockWidth * getFrameInfo().getRowCount() * 64;
                }
                // Allocation happens inside the try so an OutOfMemoryError from any channel
                // restarts sizing with a smaller budget.
                for (int i = 0; i < pixelFormat.getChannelsCount(); i++) {
                    getChannelData()[i] = new short[(int) actualRequiredBytes];
                }
                complete = true;
            } catch (OutOfMemoryError e) {
                // Gives up when the band is already one MCU row, or when the attempted length
                // equals the one-MCU-row size, since a smaller budget cannot shrink it further.
                if (blockHeight == 1 || actualRequiredBytes == requiredBytesUncompressed) {
                    throw new CoreBaseException("Not enough memory to process jpeg file.", e);
                } else {
                    // Halving raises the piece count on the next attempt; e.g. 1,000,000 becomes
                    // 500,000 unless maxRequiredBytes is larger.
                    blockLimit = MathUtils.max(blockLimit >> 1, maxRequiredBytes);
                }
            }
        }
    }

    /**
     * Returns each scan's collected results as new arrays of getValue() copies. Scans whose
     * results are still null are skipped, so the list can be shorter than the scan count;
     * setupEncoding only reuses a list whose size equals the scan count.
     */
    public ObjectList<PdfWriter[]> collectQuantizedBlocks() {
        ObjectList<PdfWriter[]> collection = new ObjectList<PdfWriter[]>();
        for (int i = 0; i < getFrameInfo().getSegments().size(); i++) {
            PdfWriter[] blocks = blockProgress.get_Item(i).quantizedBlocks;
            if (blocks != null) {
                PdfWriter[] copiedBlocks = new PdfWriter[blocks.length];
                for (int j = 0, tableLength = blocks.length; j < tableLength; j++) {
                    copiedBlocks[j] = blocks[j].getValue();
                }
                collection.addItem(copiedBlocks);
            }
        }
        return collection;
    }


    /**
     * Block rows per band; callers need it to know how many sample rows to place in channelData
     * before each encodeBlocks or encodeDctChunk call.
     */
    public int getBlockWidth() {
        return blockWidth;
    }


    public RenderContext getFrameInfo() {
        return frameInfo;
    }


    /**
     * Callers write the next band into these arrays before each encode call; each band starts at
     * index 0.
     */
    public short[][] getChannelData() {
        return channelData;
    }

    public void setChannelData(short[][] value) {
        channelData = value;
    }


    public Rectangle2 getSourceImage() {
        return sourceImage;
    }


    public JpegOptions getOptions() {
        return options;
    }

    /**
     * Consumes the band now in channelData for every scan in order. Call it once per band, top to
     * bottom, after filling channelData; each call prepares the scan, and in passMode 1 quantizes
     * and writes its blocks.
     */
    public void encodeBlocks(JpegOutputStream outputStream) {
        // Block rows in the whole image; e.g. height 100 gives ceil(100 / 8) = 13.
        int imageRowCount = SampleMath.ceilDiv(frameInfo.getHeader().getHeight() & 0xFFFF, 8);
        // The scan index is reset because prepareScan and the extract methods read the current
        // scan through frameInfo.position.
        frameInfo.position = 0;
        while (frameInfo.position < frameInfo.getSegments().size()) {
            // Must run before any block is extracted: it sets the MCU geometry and the ForwardDct
            // for this scan, and in passMode 0 it does the collecting itself.
            prepareScan();
            if (passMode == 1) {
                QuantizationState quantState = quantizationStates.get_Item(frameInfo.position);
                ScanWriter scanWriter = scanWriters.get_Item(frameInfo.position);
                // Only on the first band: preparing quantization, starting the writer and emitting
                // the scan header into this scan's own stream must happen once per scan.
                if (!initialized) {
                    quantState.prepare();
                    scanWriter.start();
                    JpegScanHeader.writeScanHeader(outputStreams.get_Item(frameInfo.position), getFrameInfo().getHeader(), (JpegScanHeader) getFrameInfo().getSegments().get_Item(frameInfo.position));
                }

                BlockProgress progress = blockProgress.get_Item(frameInfo.position);
                // Interleaved scans walk MCU rows and take whole MCUs; single-component scans walk
                // 8-row block rows and take single blocks.
                boolean multiComponent = frameInfo.getCurrentSegment().componentIds.length != 1;
                // Clips the last band to what remains; e.g. mcuRows 4, columnsDone 3 and
                // blockHeight 3 give 1 MCU row.
                int colsToEncode = progress.columnsDone + blockHeight > mcuRows ? mcuRows - progress.columnsDone : blockHeight;
                // Same clipping in block rows; e.g. 13 block rows, 10 done and blockWidth 6 give
                // 3.
                int rowsToEncode = progress.rowsDone + blockWidth > imageRowCount ? imageRowCount - progress.rowsDone : blockWidth;
                int rowRange = multiComponent ? progress.columnsDone + colsToEncode : progress.rowsDone + rowsToEncode;
                int rowStart = multiComponent ? progress.columnsDone : progress.rowsDone;
                ThreadContext context = ThreadContext.getCurrent();
                for (int j = rowStart; j < rowRange; j++) {
                    // Checked once per row so a long encode can be cancelled through the current
                    // ThreadContext.
                    if (context != null && context.isInterrupted()) {
                        throw new CoreOperationException("The operation has been interrupted.");
                    }
                    for (int mcuCol = 0; mcuCol < frameInfo.getHeader().getMcusPerRow(); mcuCol++) {
                        // Each MCU column is quantized and passed straight to the scan writer, in
                        // left-to-right, top-to-bottom order.
                        scanWriter.writeBlocks(quantState.quantize(multiComponent ? extractMcuBlocks(mcuCol, j) : extractGrayBlock(mcuCol, j)));
                    }
                }
                // Shifts the band origin by one band of samples so the next band's indexes start
                // again at 0; it must move in step with the data the caller puts in channelData.
                progress.offset += rowsToEncode * getFrameInfo().getRowCount() * 64;
                progress.columnsDone += colsToEncode;
                progress.rowsDone += rowsToEncode;
                // The writer is finished only once, on the band that reaches the last block row.
                if (progress.rowsDone == imageRowCount) {
                    scanWriter.finish();
                }
            }
            frameInfo.position++;
        }
        // Set after the first band so later calls skip scan preparation and headers.
        initialized = true;
        // Entry 0 stands for all scans, which advance together band by band; in passMode 1 the
        // per-scan buffers are then appended to the frame writer.
        if (blockProgress.get_Item(0).rowsDone == imageRowCount) {
            rewindStreams();
        }
    }


    /**
     * Accumulates forward-transformed 8x8 blocks of every channel for the band in channelData.
     * Returns null until the last band has been consumed, then returns the finished coefficients;
     * call it once per band, top to bottom.
     */
    public DctCoefficients encodeDctChunk() {
        int channels = getChannelData().length;
        // The accumulator is built from these metadata parameters, so their capacity must equal
        // the channel count before the first call.
        frameInfo.getTiffPageOptions().getMetadataParams().setCapacity(channels);
        if (blockAccumulator == null) {
            blockAccumulator = new CoefficientAccumulator(frameInfo.getTiffPageOptions().getMetadataParams());
        }

        DctTransform transformer = new DctTransform();
        // Block rows in this band, clipped at the image end; e.g. height 10 and blockWidth 4 give
        // 4, 4, then 2.
        int rowsToEncode = this.rowOffset + blockWidth > getFrameInfo().getHeight() ? getFrameInfo().getHeight() - rowOffset : blockWidth;
        int rowOffsetSum = rowOffset + rowsToEncode;
        int j = 0;
        // For each channel, every block of every band row is transformed and added under that
        // channel's index.
        for (int i = rowOffset; j < frameInfo.getTiffPageOptions().getMetadataParams().getCapacity(); j++) {
            for (i = rowOffset; i < rowOffsetSum; i++) {
                int blockY = i * 8;
                for (int blockX = 0; blockX < frameInfo.getRowCount(); blockX++) {
                    blockAccumulator.addBlock(j, transformer.transform(sampleBlock(j, blockX * 8, blockY)));
                }
            }
        }

        // Advances the band origin used by sampleBlock by one band of samples.
        processedSamples += (rowsToEncode * getFrameInfo().getRowCount()) * 64;
        rowOffset += rowsToEncode;

        // Only the call that reaches the last block row returns a result; total blocks are blocks
        // across times block rows, each contributing 64 coefficients.
        if (rowOffset == getFrameInfo().getHeight() && blockAccumulator != null) {
            int totalBlocks = frameInfo.getRowCount() * frameInfo.getHeight();
            return blockAccumulator.finish(totalBlocks, totalBlocks * 64);
        }
        return null;
    }

    /**
     * Builds the whole encoding plan from the options: tables, frame header, scan list, per-scan
     * streams and writers, then the frame geometry and per-scan state. sourceImage must already
     * hold the region, because its size is read near the end.
     */
    public void setupEncoding(JpegOptions jpegOptions, ObjectList<PdfWriter[]> quantizedBlocks) {
        this.options = jpegOptions;
        frameInfo = new RenderContext();
        // Options that are already TiffPageOptions are reused; otherwise they are wrapped in a new
        // TiffPageOptions.
        frameInfo.setTiffPageOptions(TypeHelper.tryCast(this.options, TiffPageOptions.class) != null ? TypeHelper.tryCast(this.options, TiffPageOptions.class) : new TiffPageOptions(this.options));
        // color type: 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB; compression type: 0 baseline, 1 progressive
        switch (jpegOptions.getColorType()) {
            case 0:
                setupGrayQuantTables();
                switch (this.options.getCompressionType()) {
                    case 0:
                        // Bit depth is read as an unsigned byte. 8 bits install the standard
                        // entropy tables; 12 bits don't, and set highPrecision so tables come from
                        // the results collected in passMode 0.
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                            frameInfo.setHeader(new FrameHeader((byte) -64, createGrayComponents()));
                            setupHuffmanTables();
                            highPrecision = false;
                        } else if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                            frameInfo.setHeader(new FrameHeader((byte) -63, createGrayComponents()));
                            highPrecision = true;
                        } else {
                            throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // Baseline gray uses a single scan over component 0.
                        frameInfo.setSegments(createSingleGrayScan());

                        break;
                    case 1:
                        frameInfo.setHeader(new FrameHeader((byte) -62, createGrayComponents()));
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // Progressive gray uses six single-component scans, each with its own
                        // stream and writer.
                        frameInfo.setSegments(createGraySpectralScans());
                        highPrecision = true;

                        break;
                    default:
                        throw new ArgumentException2("CompressionType");

                }
                // Streams must exist before the loop, which takes each scan's bit writer by index;
                // one writer per scan keeps scan output separate until rewindStreams.
                createStreams(frameInfo.getSegments().size());
                for (int q = 0; q < frameInfo.getSegments().size(); q++) {
                    JpegBitWriter writer = blockWriters.get_Item(q);
                    switch (this.options.getCompressionType()) {
                        case 0:
                            scanWriters.addItem(new SequentialScanWriter(getFrameInfo(), writer));
                            break;
                        case 1:
                            scanWriters.addItem(new ProgressiveScanWriter(frameInfo, writer));
                            break;
                        default:
                            throw new ArgumentException2("CompressionType");
                    }
                }
                break;
            case 1:
                setupGrayQuantTables();
                switch (this.options.getCompressionType()) {
                    case 0:
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                            frameInfo.setHeader(new FrameHeader((byte) -64, createYCbCrComponents()));
                            setupHuffmanTables();
                            highPrecision = false;
                        } else if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                            frameInfo.setHeader(new FrameHeader((byte) -63, createYCbCrComponents()));
                            highPrecision = true;
                        } else {
                            throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // One interleaved scan over all three components, so encodeBlocks takes
                        // the MCU path.
                        frameInfo.setSegments(createSingleThreeComponentScanGray());
                        break;
                    case 1:
                        frameInfo.setHeader(new FrameHeader((byte) -62, createYCbCrComponents()));
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // Ten scans, two of them interleaved over all three components.
                        frameInfo.setSegments(createYCbCrSpectralScans());
                        highPrecision = true;

                        break;
                    default:
                        throw new ArgumentException2("CompressionType");

                }
                createStreams(getFrameInfo().getSegments().size());
                for (int q = 0; q < getFrameInfo().getSegments().size(); q++) {
                    JpegBitWriter writer = blockWriters.get_Item(q);
                    switch (this.options.getCompressionType()) {
                        case 0:
                            scanWriters.addItem(new SequentialScanWriter(getFrameInfo(), writer));
                            break;
                        case 1:
                            scanWriters.addItem(new ProgressiveScanWriter(getFrameInfo(), writer));
                            break;
                        default:
                            throw new ArgumentException2("CompressionType");
                    }
                }
                break;
            case 2:
                setupTwoQuantTables();
                // Every four-component and three-component color type sets highPrecision
                // regardless of bit depth, so the standard entropy tables are never installed for
                // them.
                highPrecision = true;

                switch (this.options.getCompressionType()) {
                    case 0:
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                            frameInfo.setHeader(new FrameHeader((byte) -64, createCmykComponents()));
                        } else if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                            frameInfo.setHeader(new FrameHeader((byte) -63, createCmykComponents()));
                        } else {
                            throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        frameInfo.setSegments(createSingleFourComponentScan());

                        break;
                    case 1:
                        frameInfo.setHeader(new FrameHeader((byte) -62, createCmykComponents()));
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // 24 single-component scans, one memory stream, writer and progress entry
                        // each.
                        frameInfo.setSegments(createFourComponentScans());

                        break;
                    default:
                        throw new ArgumentException2("CompressionType");
                }
                createStreams(getFrameInfo().getSegments().size());
                for (int q = 0; q < getFrameInfo().getSegments().size(); q++) {
                    JpegBitWriter writer = blockWriters.get_Item(q);
                    switch (this.options.getCompressionType()) {
                        case 0:
                            scanWriters.addItem(new SequentialScanWriter(getFrameInfo(), writer));
                            break;
                        case 1:
                            scanWriters.addItem(new ProgressiveScanWriter(getFrameInfo(), writer));
                            break;
                        default:
                            throw new ArgumentException2("CompressionType");
                    }
                }
                break;
            case 3:
                // This color type needs both input and output sources; otherwise nothing is set up
                // and InvalidValueException is thrown.
                if (this.options.getInputSource() != null && this.options.getOutputSource() != null) {
                    setupIccTables();
                    highPrecision = true;

                    switch (this.options.getCompressionType()) {
                        case 0:
                            if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                                frameInfo.setHeader(new FrameHeader((byte) -64, createCmykComponents()));
                            } else if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                                frameInfo.setHeader(new FrameHeader((byte) -63, createCmykComponents()));
                            } else {
                                throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
                            }
                            frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                            frameInfo.setSegments(createSingleFourComponentScan());
                            break;
                        case 1:
                            frameInfo.setHeader(new FrameHeader((byte) -62, createCmykComponents()));
                            frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                            frameInfo.setSegments(createFourComponentScans());

                            break;
                        default:
                            throw new ArgumentException2("CompressionType");
                    }
                    createStreams(getFrameInfo().getSegments().size());
                    for (int q = 0; q < getFrameInfo().getSegments().size(); q++) {
                        JpegBitWriter writer = blockWriters.get_Item(q);
                        switch (this.options.getCompressionType()) {
                            case 0:
                                scanWriters.addItem(new SequentialScanWriter(getFrameInfo(), writer));
                                break;
                            case 1:
                                scanWriters.addItem(new ProgressiveScanWriter(getFrameInfo(), writer));
                                break;
                            default:
                                throw new ArgumentException2("CompressionType");
                        }
                    }
                } else {
                    throw new InvalidValueException("Icc profiles needed to perform saving in CMYK format.");
                }


                break;
            case 4:
                // Installs only table 0, built from StandardTables.LUMA_QUANT.
                setupCmykQuantTables();
                highPrecision = true;
                switch (this.options.getCompressionType()) {
                    case 0:
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                            frameInfo.setHeader(new FrameHeader((byte) -64, createRgbComponents()));
                        } else if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                            frameInfo.setHeader(new FrameHeader((byte) -63, createRgbComponents()));
                        } else {
                            throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        frameInfo.setSegments(createSingleThreeComponentScan());

                        break;
                    case 1:
                        frameInfo.setHeader(new FrameHeader((byte) -62, createRgbComponents()));
                        frameInfo.getHeader().setBitDepth(jpegOptions.getBitsPerChannel());
                        // 18 single-component scans, one set of streams and progress per scan.
                        frameInfo.setSegments(createThreeComponentScans());

                        break;
                    default:
                        throw new ArgumentException2("CompressionType");

                }
                createStreams(getFrameInfo().getSegments().size());
                for (int q = 0; q < getFrameInfo().getSegments().size(); q++) {
                    JpegBitWriter writer = blockWriters.get_Item(q);
                    switch (this.options.getCompressionType()) {
                        case 0:
                            scanWriters.addItem(new SequentialScanWriter(getFrameInfo(), writer));
                            break;
                        case 1:
                            scanWriters.addItem(new ProgressiveScanWriter(getFrameInfo(), writer));
                            break;
                        default:
                            throw new ArgumentException2("CompressionType");

                    }
                }
                break;
            default:
                throw new ArgumentException2("ColorType");

        }
        // Dimensions come from the source region, masked to 16 bits, after the components exist.
        frameInfo.getHeader().setWidth(getSourceImage().getWidth() & 0xFFFF);
        frameInfo.getHeader().setHeight(getSourceImage().getHeight() & 0xFFFF);
        // The maximum sampling factors over all components set the MCU size used by the remaining
        // geometry.
        for (BreakType comp : frameInfo.getHeader().getComponents()) {
            frameInfo.getHeader().setMaxHorizontalSampling(MathUtils.max(frameInfo.getHeader().getMaxHorizontalSampling(), comp.getHorizontalSampling() & 0xFF));
            frameInfo.getHeader().setMaxVerticalSampling(MathUtils.max(frameInfo.getHeader().getMaxVerticalSampling(), comp.getVerticalSampling() & 0xFF));
        }

        mcuRows = SampleMath.ceilDiv(frameInfo.getHeader().getHeight() & 0xFFFF, frameInfo.getHeader().getMaxVerticalSampling() * 8);
        // Height and width rounded up to whole MCUs; e.g. height 50 with vertical sampling 2 gives
        // 64, width 101 with horizontal sampling 2 gives 112.
        int heightExtend = SampleMath.roundUpToMultiple(frameInfo.getHeader().getHeight() & 0xFFFF, frameInfo.getHeader().getMaxVerticalSampling() * 8);
        int widthExtend = SampleMath.roundUpToMultiple(frameInfo.getHeader().getWidth() & 0xFFFF, frameInfo.getHeader().getMaxHorizontalSampling() * 8);
        // Block counts of the padded image; with the example above, 8 block rows and 14 block
        // columns.
        frameInfo.setBlockRowCount(SampleMath.ceilDiv(heightExtend, 8));
        frameInfo.setBlockColumnCount(SampleMath.ceilDiv(widthExtend, 8));
        for (int i = 0; i < frameInfo.getSegments().size(); i++) {
            quantizationStates.addItem(new QuantizationState(getFrameInfo()));
            PdfWriter[] quantBlocks = null;
            if (quantizedBlocks != null) {
                // Supplied results are used only when there is exactly one entry per scan; any
                // other size leaves every scan starting with null.
                if (quantizedBlocks.size() == frameInfo.getSegments().size()) {
                    quantBlocks = quantizedBlocks.get_Item(i);
                }

            }
            blockProgress.addItem(new BlockProgress(quantBlocks));
        }
    }


    /**
     * Tells whether setupEncoding would set highPrecision, without building an encoder. It matches
     * setupEncoding for every supported combination, but returns false for an unknown compression
     * or color type where setupEncoding throws.
     */
    public static boolean requiresHighPrecision(JpegOptions jpegOptions) {
        switch (jpegOptions.getColorType()) {
            case 0:
            case 1:
                switch (jpegOptions.getCompressionType()) {
                    case 0:
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 8) {
                            return false;
                        }
                        if ((jpegOptions.getBitsPerChannel() & 0xFF) == 12) {
                            return true;
                        }
                        throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per sample.");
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


    /**
     * Disposes every per-scan stream, drops the channel buffers, disposes the TiffPageOptions and
     * clears all lists, then lets the base class release its own resources last.
     */
    @Override
    protected void releaseManagedResources() {
        int segmentsCount = getFrameInfo().getSegments().size();


        for (int i = 0; i < segmentsCount; i++) {
            {
                JpegOutputStream outputStream;
                outputStream = outputStreams.get_Item(i);
                // Streams already disposed elsewhere are skipped rather than disposed twice.
                if (!(outputStream == null) && !outputStream.getDisposed()) {
                    outputStream.dispose();
                    outputStream = null;
                }

            }

            {
                OffsetStream stream1;
                stream1 = memoryStreams.get_Item(i);
                if (!(stream1 == null) && !stream1.getDisposed()) {
                    stream1.dispose();
                    stream1 = null;
                }

            }


        }

        short[][] channels = getChannelData();
        // Channel arrays are set to null one by one so the band memory can be reclaimed even while
        // the outer array is still referenced.
        for (int i = 0; i < channels.length; i++) {
            channels[i] = null;
        }

        if (frameInfo.getTiffPageOptions() != null) {
            frameInfo.getTiffPageOptions().dispose();
            frameInfo.setTiffPageOptions((TiffPageOptions) null);
        }
        blockWriters.clear();
        outputStreams.clear();
        memoryStreams.clear();
        blockProgress.clear();
        scanWriters.clear();

        blockWriters = null;
        memoryStreams = null;
        outputStreams = null;
        channelData = null;
        frameInfo = null;
        blockProgress = null;
        scanWriters = null;
        forwardDct = null;

        super.releaseManagedResources();
    }

    /**
     * Scans refer to these entries by array position, not by the first constructor argument.
     */
    private static BreakType[] createCmykComponents() {
        BreakType[] comps = new BreakType[4];
        comps[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        comps[1] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        comps[2] = new BreakType((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        comps[3] = new BreakType((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return comps;
    }

    private static BreakType[] createRgbComponents() {
        BreakType[] comps = new BreakType[3];
        comps[0] = new BreakType((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        comps[1] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        comps[2] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return comps;
    }

    private static BreakType[] createYCbCrComponents() {
        BreakType[] comps = new BreakType[3];
        comps[0] = new BreakType((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
        comps[1] = new BreakType((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        comps[2] = new BreakType((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        return comps;
    }

    /**
     * The first constructor argument is 1 here while scans address this component as index 0.
     */
    private static BreakType[] createGrayComponents() {
        BreakType[] comps = new BreakType[1];
        comps[0] = new BreakType((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return comps;
    }

    /**
     * Builds one MCU of the current interleaved scan at MCU column `column` and MCU row `row`.
     * Samples are copied component by component, forward-transformed with the component's
     * quantization table, then cut into 8x8 blocks stored in component order; mcu has
     * getBlocksInMcu() slots.
     */
    private short[][] extractMcuBlocks(int column, int row) {
        JpegScanHeader scanHeader = (JpegScanHeader) frameInfo.getSegments().get_Item(frameInfo.position);
        short[][] mcu = new short[frameInfo.getBlocksInMcu()][];
        // Indexed by component position, which must stay below 10.
        short[][] samples = new short[10][];

        int valueIndex = 0;
        for (int i = 0; i < scanHeader.componentIds.length; i++) {
            int id = scanHeader.componentIds[i];
            if (samples[id] == null) {
                // Each buffer holds one MCU area: mcuIndex * 8 rows of mcuCount * 8 samples.
                samples[id] = new short[(scanHeader.getMcuIndex() * scanHeader.getMcuCount()) * 64];
            }
        }
        int offsetY = blockProgress.get_Item(getFrameInfo().position).offset;
        // y runs over the image sample rows of this MCU row; e.g. mcuIndex 2 and row 1 give rows
        // 16 to 31.
        for (int y = (row * 8) * scanHeader.getMcuIndex(); y < ((row + 1) * 8) * scanHeader.getMcuIndex(); y++) {
            for (int i = 0; i < scanHeader.componentIds.length; i++) {
                int id = scanHeader.componentIds[i];

                // Source start is the row start plus the MCU's x position, minus the band origin;
                // e.g. y 16, 14 blocks across, column 3 and mcuCount 2 give (16 * 14 + 6) * 8 =
                // 1840.
                System.arraycopy(channelData[id],
                        ((y * frameInfo.getRowCount() + (column * scanHeader.getMcuCount())) * 8) - offsetY
                        , samples[scanHeader.componentIds[i]], valueIndex, 8 * scanHeader.getMcuCount());
            }
            // Advances once per sample row, after all components have copied that row at the same
            // position.
            valueIndex += 8 * scanHeader.getMcuCount();
        }

        int blockIdx = 0;
        for (int i = 0; i < scanHeader.componentIds.length; i++) {
            int id = scanHeader.componentIds[i];
            BreakType comp = frameInfo.getHeader().getComponents()[scanHeader.componentIds[i]];
            // Reshapes the flat MCU buffer into rows for the transform.
            short[][] subSample = new short[scanHeader.getMcuIndex() * 8][];
            for (int j = 0; j < scanHeader.getMcuIndex() * 8; j++) {
                subSample[j] = new short[scanHeader.getMcuCount() * 8];
                System.arraycopy(samples[id], j * scanHeader.getMcuIndex() * 8, subSample[j], 0, scanHeader.getMcuCount() * 8);
            }

            // The transform is chosen by the component's quantization table id from the ForwardDct
            // built in prepareScan for this scan.
            short[][] dct = forwardDct.getTransform(comp.getQuantTableId() & 0xFF).transform(subSample);
            // Block counts come from the component state prepareScan set for this scan; blocks are
            // stored row-major, 64 samples each.
            for (int mcu_r = 0; mcu_r < comp.getBlockRows(); mcu_r++) {
                for (int mcu_c = 0; mcu_c < comp.getBlockColumns(); mcu_c++) {
                    short[] block = new short[64];
                    int index = 0;
                    for (int row_b = 0; row_b < 8; row_b++) {
                        for (int column_b = 0; column_b < 8; column_b++) {
                            block[index] = dct[mcu_r * 8 + row_b][mcu_c * 8 + column_b];
                            index++;
                        }
                    }

                    mcu[blockIdx] = block;
                    blockIdx++;
                }
            }
        }
        return mcu;
    }

    /**
     * Returns the 8x8 block at block column `column` and block row `row` of the current
     * single-component scan, as raw samples with no forward transform here, wrapped in a
     * one-element array so quantize receives the same shape as an MCU.
     */
    private short[][] extractGrayBlock(int column, int row) {
        int id = ((JpegScanHeader) frameInfo.getSegments().get_Item(frameInfo.position)).componentIds[0];
        int valueIdx = 0;
        short[] rawData = new short[64];
        int offsetY = blockProgress.get_Item(getFrameInfo().position).offset;
        for (int y = (row * 8); y < ((row + 1) * 8); y++) {

            // Start index is (pixel row * blocks across + block column) * 8 minus the band origin;
            // e.g. row 2, column 5 and 14 blocks across start at (16 * 14 + 5) * 8 = 1832.
            System.arraycopy(channelData[id],
                    (y * frameInfo.getRowCount() + column) * 8 - offsetY
                    , rawData, valueIdx, 8);
            valueIdx += 8;
        }
        short[][] subSample = new short[1][];
        subSample[0] = rawData;
        return subSample;
    }


    /**
     * Appends every scan's buffered bytes to the frame-level stream in scan order; each buffer is
     * rewound to 0 before copying.
     */
    private void rewindStreams() {
        if (passMode == 1) {
            // The target is the frame bit writer's stream, which the constructor that takes an
            // output stream installs.
            JpegOutputStream writerStream = getFrameInfo().getBitWriter().getStream();
            for (int i = 0; i < frameInfo.getSegments().size(); i++) {
                ByteStream outStream = outputStreams.get_Item(i).getBaseStream();
                outStream.setPosition(0L);
                StreamCopier.copyStream(outStream, writerStream);
            }
        }
    }


    /**
     * Collects the current scan's blocks for the band in channelData without writing them; it
     * advances the same BlockProgress as encodeBlocks. Returns the scan writer's result only on
     * the band that completes the scan, otherwise null.
     */
    private PdfWriter[] encodeScanBlocks() {
        QuantizationState quantState = quantizationStates.get_Item(getFrameInfo().position);
        ScanWriter scanWriter = scanWriters.get_Item(getFrameInfo().position);
        // Preparation is guarded by state, so repeated bands don't prepare again.
        if (!quantState.isPrepared()) {
            quantState.prepare();
        }

        if (!scanWriter.isPrepared()) {
            scanWriter.prepare();
        }

        BlockProgress progress = blockProgress.get_Item(getFrameInfo().position);
        int imageRowCount = SampleMath.ceilDiv(frameInfo.getHeader().getHeight() & 0xFFFF, 8);
        boolean multiComponent = frameInfo.getCurrentSegment().componentIds.length != 1;
        // Same band clipping as encodeBlocks: MCU rows for interleaved scans, block rows for
        // single-component scans.
        int colsToEncode = progress.columnsDone + blockHeight > mcuRows ? mcuRows - progress.columnsDone : blockHeight;
        int rowsToEncode = progress.rowsDone + blockWidth > imageRowCount ? imageRowCount - progress.rowsDone : blockWidth;
        int rowRange = multiComponent ? progress.columnsDone + colsToEncode : progress.rowsDone + rowsToEncode;
        int rowStart = multiComponent ? progress.columnsDone : progress.rowsDone;
        ThreadContext context = ThreadContext.getCurrent();
        for (int j = rowStart; j < rowRange; j++) {
            if (context != null && context.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }
            for (int mcuCol = 0; mcuCol < frameInfo.getHeader().getMcusPerRow(); mcuCol++) {
                scanWriter.collectBlocks(quantState.quantize(multiComponent ? extractMcuBlocks(mcuCol, j) : extractGrayBlock(mcuCol, j)));
            }
        }
        // The band origin and counters must advance exactly as in encodeBlocks so block indexes
        // stay relative to the band.
        progress.offset += rowsToEncode * getFrameInfo().getRowCount() * 64;
        progress.columnsDone += colsToEncode;
        progress.rowsDone += rowsToEncode;
        return progress.rowsDone == imageRowCount ? scanWriter.getResult() : null;
    }


    /**
     * One interleaved scan covering all four components.
     */
    private ObjectList<JpegScanHeader> createSingleFourComponentScan() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2, 3};

        result.addItem(scan);
        return result;
    }

    private ObjectList<JpegScanHeader> createSingleThreeComponentScan() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2};
        result.addItem(scan);
        return result;
    }

    /**
     * Six groups with the same arguments, each visiting components 0 to 3 once; the list order is
     * both the order encodeBlocks visits scans and the order rewindStreams writes them.
     */
    private ObjectList<JpegScanHeader> createFourComponentScans() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();

        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 0, (byte) 0, 0, 1, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 5, 0, 2, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 6, (byte) 63, 0, 2, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 63, 2, 1, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 0, (byte) 0, 1, 0, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 4; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 63, 1, 0, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }

        return result;
    }

    /**
     * Same six groups as the four-component list, over three components, giving 18 scans.
     */
    private ObjectList<JpegScanHeader> createThreeComponentScans() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();

        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 0, (byte) 0, 0, 1, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 5, 0, 2, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 6, (byte) 63, 0, 2, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 63, 2, 1, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 0, (byte) 0, 1, 0, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }
        for (int i = 0; i < 3; i++) {
            JpegScanHeader scan = new JpegScanHeader((byte) 1, (byte) 63, 1, 0, 1);
            scan.componentIds = new int[]{i};
            result.addItem(scan);
        }

        return result;
    }

    /**
     * Creates fresh table dictionaries and puts a single quantization table, id 0, scaled by the
     * options' quality.
     */
    private void setupCmykQuantTables() {
        getFrameInfo().setTables(new Dictionary2<>());
        getFrameInfo().setPalette(new Dictionary2());
        getFrameInfo().getColorTable().set_Item((byte) 0, PointCollection.createQuantTable(
                (byte) 0, StandardTables.LUMA_QUANT, options.getScaledQuality(), true).toTable());
    }

    /**
     * Keys are 16 * second argument + first argument: (0,0) is 0, (1,0) is 1, (0,1) is 16 and
     * (1,1) is 17. In passMode 1, prepareScan writes every entry not yet written into the current
     * scan's stream.
     */
    private void setupHuffmanTables() {
        getFrameInfo().getPalette().set_Item((byte) 0, new PdfWriter((byte) 0, (byte) 0,
                StandardTables.DC_LUMA_BITS, StandardTables.DC_LUMA_VALUES));
        getFrameInfo().getPalette().set_Item((byte) 1, new PdfWriter((byte) 1, (byte) 0,
                StandardTables.AC_LUMA_BITS, StandardTables.AC_LUMA_VALUES));
        getFrameInfo().getPalette().set_Item((byte) 16, new PdfWriter((byte) 0, (byte) 1,
                StandardTables.DC_CHROMA_BITS, StandardTables.DC_CHROMA_VALUES));
        getFrameInfo().getPalette().set_Item((byte) 17, new PdfWriter((byte) 1, (byte) 1,
                StandardTables.AC_CHROMA_BITS, StandardTables.AC_CHROMA_VALUES));

    }

    /**
     * One interleaved scan over components 0 to 2; used for the three-component baseline type.
     */
    private ObjectList<JpegScanHeader> createSingleThreeComponentScanGray() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0, 1, 2};
        result.addItem(scan);
        return result;
    }

    /**
     * Creates fresh dictionaries and puts two tables, ids 0 and 1, both scaled by the options'
     * quality.
     */
    private void setupTwoQuantTables() {
        getFrameInfo().setTables(new Dictionary2<>());
        getFrameInfo().setPalette(new Dictionary2());
        getFrameInfo().getColorTable().set_Item((byte) 0, PointCollection.createQuantTable(
                (byte) 0, TwoChannelTables.FIRST, options.getScaledQuality(), true));


        getFrameInfo().getColorTable().set_Item((byte) 1, PointCollection.createQuantTable(
                (byte) 1, TwoChannelTables.SECOND, options.getScaledQuality(), true));
    }

    /**
     * Same layout as the two-table setup, with tables 0 and 1 built from IccTables.
     */
    private void setupIccTables() {
        getFrameInfo().setTables(new Dictionary2<>());
        getFrameInfo().setPalette(new Dictionary2());
        getFrameInfo().getColorTable().set_Item((byte) 0, PointCollection.createQuantTable(
                (byte) 0, IccTables.FIRST, options.getScaledQuality(), true).toTable());

        getFrameInfo().getColorTable().set_Item((byte) 1, PointCollection.createQuantTable(
                (byte) 1, IccTables.SECOND, options.getScaledQuality(), true).toTable());
    }

    /**
     * A single scan over component 0.
     */
    private ObjectList<JpegScanHeader> createSingleGrayScan() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();
        JpegScanHeader scan = new JpegScanHeader();
        scan.componentIds = new int[]{0};
        result.addItem(scan);
        return result;
    }

    /**
     * Six single-component scans over component 0 with the same argument sets, in the same order,
     * as each group of the multi-component progressive lists.
     */
    private ObjectList<JpegScanHeader> createGraySpectralScans() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>();
        result.addItem(new JpegScanHeader((byte) 0, (byte) 0, 0, 1, new int[]{0}));
        result.addItem(new JpegScanHeader((byte) 1, (byte) 5, 0, 2, new int[]{0}));
        result.addItem(new JpegScanHeader((byte) 6, (byte) 63, 0, 2, new int[]{0}));
        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 2, 1, new int[]{0}));
        result.addItem(new JpegScanHeader((byte) 0, (byte) 0, 1, 0, new int[]{0}));
        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[]{0}));
        return result;
    }

    /**
     * Creates fresh dictionaries with table 0 from LUMA_QUANT and table 1 from LUMA_QUANT_ALT;
     * used by both the gray and the three-component interleaved types.
     */
    private void setupGrayQuantTables() {
        getFrameInfo().setTables(new Dictionary2<>());
        getFrameInfo().setPalette(new Dictionary2());
        getFrameInfo().getColorTable().set_Item((byte) 0, PointCollection.createQuantTable(
                (byte) 0, StandardTables.LUMA_QUANT, options.getScaledQuality(), true).toTable());

        getFrameInfo().getColorTable().set_Item((byte) 1, PointCollection.createQuantTable(
                (byte) 1, StandardTables.LUMA_QUANT_ALT, options.getScaledQuality(), true).toTable());


    }

    /**
     * Ten scans; only the first and seventh interleave all three components, so only they take the
     * MCU path in encodeBlocks.
     */
    private ObjectList<JpegScanHeader> createYCbCrSpectralScans() {
        ObjectList<JpegScanHeader> result = new ObjectList<JpegScanHeader>(10);

        result.addItem(new JpegScanHeader((byte) 0, (byte) 0, 0, 1, new int[]{0, 1, 2}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 5, 0, 2, new int[]{0}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 0, 1, new int[]{2}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 0, 1, new int[]{1}));

        result.addItem(new JpegScanHeader((byte) 6, (byte) 63, 0, 2, new int[]{0}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 2, 1, new int[]{0}));

        result.addItem(new JpegScanHeader((byte) 0, (byte) 0, 1, 0, new int[]{0, 1, 2}));


        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[]{2}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[]{1}));

        result.addItem(new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[]{0}));


        return result;
    }

    /**
     * Sets the MCU geometry and per-component state for the scan at frameInfo.position, builds its
     * ForwardDct, and then either collects the band (passMode 0 with highPrecision) or writes
     * pending tables into the scan's stream (passMode 1). It changes shared component objects, so
     * it must run for each scan before that scan's blocks are extracted.
     */
    private void prepareScan() {
        JpegScanHeader scanHeader = (JpegScanHeader) frameInfo.getSegments().get_Item(frameInfo.position);
        BlockProgress progress = blockProgress.get_Item(frameInfo.position);
        // A single-component scan uses one 8x8 block per MCU regardless of sampling; e.g. width
        // 101 gives ceil(101 / 8) = 13 MCUs per row.
        if (scanHeader.componentIds.length == 1) {
            frameInfo.getHeader().setMcusPerRow(SampleMath.ceilDiv(frameInfo.getHeader().getWidth() & 0xFFFF, 8));
            frameInfo.setCount(frameInfo.getHeader().getComponents()[scanHeader.componentIds[0]].getVerticalSampling() & 0xFF);
            frameInfo.getHeader().getComponents()[scanHeader.componentIds[0]].setMcuHorizontal(1);
            frameInfo.getHeader().getComponents()[scanHeader.componentIds[0]].setMcuVertical(1);
            frameInfo.getHeader().getComponents()[scanHeader.componentIds[0]].setBlockColumns(1);
            frameInfo.getHeader().getComponents()[scanHeader.componentIds[0]].setBlockRows(1);
            // One DC predictor slot, holding the only component's index.
            scanHeader.setDcPredictors(new int[1]);
            scanHeader.getDcPredictors()[0] = scanHeader.componentIds[0];
            frameInfo.setBlocksInMcu(1);
            scanHeader.setMcuCount(1);
            scanHeader.setMcuIndex(1);

        } else {
            // Interleaved scans use MCUs of maxH by maxV blocks; e.g. width 101 with maxH 2 gives
            // ceil(101 / 16) = 7.
            frameInfo.getHeader().
                    setMcusPerRow(SampleMath.ceilDiv(frameInfo.getHeader().getWidth() & 0xFFFF, frameInfo.getHeader().getMaxHorizontalSampling() * 8));
            frameInfo.setCount(SampleMath.ceilDiv(frameInfo.getHeader().getHeight() & 0xFFFF, frameInfo.getHeader().getMaxVerticalSampling() * 8));
            frameInfo.setBlocksInMcu(0);
            scanHeader.setMcuCount(0);
            scanHeader.setMcuIndex(0);
            for (int i = 0; i < scanHeader.componentIds.length; i++) {
                BreakType comp = frameInfo.getHeader().getComponents()[scanHeader.componentIds[i]];
                comp.setMcuHorizontal(comp.getHorizontalSampling() & 0xFF);
                comp.setMcuVertical(comp.getVerticalSampling() & 0xFF);

                // mcuCount and mcuIndex end as the largest horizontal and vertical sampling among
                // the scan's components, which sizes the buffers in extractMcuBlocks.
                scanHeader.setMcuCount(MathUtils.max(scanHeader.getMcuCount(), comp.getHorizontalSampling() & 0xFF));
                scanHeader.setMcuIndex(MathUtils.max(scanHeader.getMcuIndex(), comp.getVerticalSampling() & 0xFF));

                // Stores rows times columns from the previous state, before they are changed
                // below.
                comp.setBlockIndex(comp.getBlockRows() * comp.getBlockColumns());
                comp.offsetX = SampleMath.ceilDiv((frameInfo.getHeader().getWidth() & 0xFFFF) * (comp.getHorizontalSampling() & 0xFF), frameInfo.getHeader().getMaxHorizontalSampling() * 8);
                int heightInBlocks = SampleMath.ceilDiv((frameInfo.getHeader().getHeight() & 0xFFFF) * (comp.getVerticalSampling() & 0xFF), frameInfo.getHeader().getMaxVerticalSampling() * 8);
                comp.setOffsetY(heightInBlocks);
                // Columns become offsetX modulo the current count, or the count itself when the
                // remainder is 0; e.g. offsetX 7 with count 2 gives 1, offsetX 8 gives 2.
                int columns = (comp.offsetX % comp.getBlockColumns());
                if (columns == 0) {
                    columns = comp.getBlockColumns();
                }
                comp.setBlockColumns(columns);
                int rows = heightInBlocks % comp.getBlockRows();
                if (rows == 0) {
                    rows = comp.getBlockRows();
                }
                comp.setBlockRows(rows);
                int blocksRemaining = comp.getRemainingBlocks();
                // Adds one MCU block slot per remaining block, each with a DC predictor naming
                // this component.
                while (blocksRemaining-- > 0) {
                    int blockIndex = frameInfo.getBlocksInMcu();
                    frameInfo.setBlocksInMcu(blockIndex + 1);
                    scanHeader.getDcPredictors()[blockIndex] = scanHeader.componentIds[i];
                }
            }
        }

        BreakType[] comps = new BreakType[frameInfo.getCurrentSegment().componentIds.length];
        for (int i = 0; i < frameInfo.getCurrentSegment().componentIds.length; i++) {
            comps[i] = frameInfo.getHeader().getComponents()[frameInfo.getCurrentSegment().componentIds[i]];
        }
        // Built from this scan's components only, so it must be rebuilt whenever the scan changes.
        forwardDct = new ForwardDct(comps, frameInfo.getHeader().getMaxHorizontalSampling(), frameInfo.getHeader().getMaxVerticalSampling());

        if (highPrecision && passMode == 0) {
            // Stays null until the band that completes the scan, because encodeScanBlocks returns
            // null earlier.
            progress.quantizedBlocks = encodeScanBlocks();
        }
        if (passMode == 1) {
            // Collected results replace palette entries with the same table id before anything is
            // written.
            if (highPrecision && progress.quantizedBlocks != null) {
                for (PdfWriter wr : progress.quantizedBlocks) {
                    frameInfo.getPalette().set_Item(wr.tableId, wr);
                }
            }

            Iterator iterator = frameInfo.getPalette().getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PdfWriter writer = (PdfWriter) iterator.next();
                    // Entries already written are skipped, so each appears once, in the stream of
                    // the first scan that meets it unwritten.
                    if (!writer.isWritten()) {
                        PdfWriter.writeSegments(blockWriters.get_Item(getFrameInfo().position).getStream(), new PdfWriter[]{writer});
                    }
                }
            } finally {
                // The iterator is disposed only when it implements Disposable.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Copies the 8x8 block whose top-left sample is at image coordinates (originX, originY) from
     * one channel; the row stride is getRowCount() * 8 and processedSamples shifts indexes into
     * the current band. E.g. stride 112, origin (16, 8) and nothing processed start at 8 * 112 +
     * 16 = 912.
     */
    private short[] sampleBlock(int channel, int originX, int originY) {
        short[] sample = new short[64];
        for (int blockY = originY, block_index_y = 0; blockY < originY + 8; blockY++, block_index_y++) {
            for (int blockX = originX, block_index_x = 0; blockX < originX + 8; blockX++, block_index_x++) {
                sample[block_index_x + block_index_y * 8] = getChannelData()[channel]
                        [blockY * frameInfo.getRowCount() * 8 + blockX - processedSamples];
            }
        }
        return sample;
    }


    /**
     * Adds one memory stream, output stream and bit writer per scan to three lists that stay
     * index-aligned with the scan list.
     */
    private void createStreams(int streamCount) {
        for (int i = 0; i < streamCount; i++) {
            // Buffers grow as needed, starting from 0.
            OffsetStream memoryStream = StreamAllocator.allocateDefault(0L);
            memoryStreams.addItem(memoryStream);
            {
                JpegOutputStream outputStream = new JpegOutputStream(memoryStream.getBaseStream());
                outputStreams.addItem(outputStream);
                {
                    JpegBitWriter writer = new JpegBitWriter(outputStream);
                    blockWriters.addItem(writer);
                }
            }
        }
    }

    /**
     * Per-scan progress shared by encodeBlocks and encodeScanBlocks. offset counts samples per
     * channel already consumed, rowsDone counts 8-row block rows, columnsDone counts MCU rows, and
     * quantizedBlocks holds collected or supplied results, or null.
     */
    static class BlockProgress {
        public int offset;
        public int rowsDone;
        public int columnsDone;
        public PdfWriter[] quantizedBlocks;

        public BlockProgress(PdfWriter[] quantizedBlocks) {
            this.quantizedBlocks = quantizedBlocks;
        }
    }
}
