/*
 * Decodes rows of blocks from a JPEG stream, sequential or progressive, and hands out
 * per-component pixel planes through listener callbacks. prepareDecoding must run first: it picks
 * the entropy decoder, sizes each component's block grid and allocates the coefficient stores.
 * decodeRegion rewinds the bit reader, attaches emitRows as the row listener and runs decodeScans.
 * decodeScans reads markers and, after each scan header, lets decodeBlockRange store blocks in
 * upperCoefficients (rows in the requested band) or lowerCoefficients (rows outside it). A
 * complete band raises a RowEvent, emitRows turns it into a DataEvent, and the stream end raises a
 * RangeEvent.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.decimal.Callback;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.jpeg.CoefficientBlock;
import com.aspose.tasks.private_.jpeg.ComponentInfo;
import com.aspose.tasks.private_.jpeg.ComponentSet;
import com.aspose.tasks.private_.jpeg.DecoderState;
import com.aspose.tasks.private_.jpeg.FrameHeader;
import com.aspose.tasks.private_.jpeg.HuffmanTable;
import com.aspose.tasks.private_.jpeg.JpegMarkerReader;
import com.aspose.tasks.private_.jpeg.JpegWriter;
import com.aspose.tasks.private_.jpeg.QuantTable;
import com.aspose.tasks.private_.jpeg.QuantizationTable;
import com.aspose.tasks.private_.jpeg.ShortHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ProgressiveDecoder {
    /**
     * Cache for blocks kept in the form expandBlock produced, keyed by raw coefficient content;
     * decodeBlock returns the same array for every equal block, and decodeRegion clears it at the
     * start of each run.
     */
    private Map<ArrayKey, short[]> decodedBlocks = new HashMap<>();
    /**
     * Cache for blocks stored in trimmed raw form, with trailing zeros removed; readers restore
     * them to coefficientCount entries with padToLength.
     */
    private Map<ArrayKey, short[]> rawBlocks = new HashMap<>();
    private com.aspose.tasks.private_.collections2.HashIntMap<Long, short[]> longBlocksA = new com.aspose.tasks.private_.collections2.HashIntMap<>();
    private com.aspose.tasks.private_.collections2.HashIntMap<Long, short[]> longBlocksB = new com.aspose.tasks.private_.collections2.HashIntMap<>();
    /**
     * Built once by getSharedTable and shared by every instance; prepareDecoding installs it in
     * the decoder state.
     */
    private static QuantTable sharedTable;
    /**
     * Set when a scan header has been read and cleared once decodeBlockRange has consumed that
     * scan; decodeBlockRange throws while it is false.
     */
    private boolean hasPendingBlocks = false;
    private int currentScan;
    private DecoderState state;
    /**
     * Indexed by frame component, then by block row relative to the band's first kept row, then by
     * block column; holds blocks of the rows being decoded for output. prepareDecoding allocates
     * the outer array, and each component's matrix is created by the first scan that touches it.
     */
    private ShortHolder[][][] upperCoefficients;
    /**
     * Same layout for block rows outside the requested band, filled only by the refinement loops
     * so later scans can build on earlier coefficients of those rows; rows above the band come
     * first, then rows below it.
     */
    private ShortHolder[][][] lowerCoefficients;
    /**
     * Set by prepareDecoding to a progressive or sequential scan decoder; each decodeMcu call
     * fills the blocks of one coded unit.
     */
    private com.aspose.tasks.private_.entropy.ScanDecoder rowSource;
    private com.aspose.tasks.private_.blocks.BlockWriter blockWriter;
    private long offset;
    private com.aspose.tasks.private_.imaging2.ColorModel2 pixelSink;
    private com.aspose.tasks.private_.upsampling.LayoutMap resampler;
    /**
     * Each slot's constructor assigns the matching listener field below to a forwarder over that
     * slot, so these initializers have run before any notify method can be called.
     */
    private final com.aspose.tasks.private_.NumericConverter.Event<com.aspose.tasks.private_.decimal.Callback<RowEvent>> rowListeners = new RowListenerSlot(this);
    public final com.aspose.tasks.private_.NumericConverter.Event<com.aspose.tasks.private_.decimal.Callback<DataEvent>> dataListeners = new DataListenerSlot(this);
    public final com.aspose.tasks.private_.NumericConverter.Event<com.aspose.tasks.private_.decimal.Callback<RangeEvent>> rangeListeners = new RangeListenerSlot(this);
    /**
     * These three fields must keep no initializers: the slot constructors above assign them while
     * field initializers run in textual order, and an initializer here would overwrite the
     * forwarder.
     */
    com.aspose.tasks.private_.decimal.Callback<RowEvent> rowListener;
    com.aspose.tasks.private_.decimal.Callback<DataEvent> dataListener;
    com.aspose.tasks.private_.decimal.Callback<RangeEvent> rangeListener;

    public int getCurrentScan() {
        return this.currentScan;
    }

    public void setCurrentScan(int value) {
        this.currentScan = value;
    }

    public DecoderState getState() {
        return this.state;
    }

    public void setState(DecoderState value) {
        this.state = value;
    }

    public com.aspose.tasks.private_.entropy.ScanDecoder getRowSource() {
        return this.rowSource;
    }

    public void setRowSource(com.aspose.tasks.private_.entropy.ScanDecoder value) {
        this.rowSource = value;
    }

    public void setOffset(long value) {
        this.offset = value;
    }

    public com.aspose.tasks.private_.imaging2.ColorModel2 getPixelSink() {
        return this.pixelSink;
    }

    public void setPixelSink(com.aspose.tasks.private_.imaging2.ColorModel2 value) {
        this.pixelSink = value;
    }

    public com.aspose.tasks.private_.upsampling.LayoutMap getResampler() {
        return this.resampler;
    }

    public void setResampler(com.aspose.tasks.private_.upsampling.LayoutMap value) {
        this.resampler = value;
    }

    /**
     * Builds the table on the first call and returns the cached static instance afterwards.
     */
    public static QuantTable getSharedTable() {
        QuantTable result = sharedTable;
        if (result == null) {
            result = sharedTable = createSharedTable();
        }

        return result;
    }

    /**
     * Wraps the writer in a marker reader and walks segments until the end marker or until input
     * runs out, collecting every Huffman table it meets and skipping all other segments.
     */
    public static HuffmanTable[] readHuffmanTables(JpegWriter reader) {
        JpegMarkerReader r = new JpegMarkerReader(reader);
        com.aspose.tasks.private_.collections2.ObjectList<HuffmanTable> tables = new com.aspose.tasks.private_.collections2.ObjectList<>();

        while (r.hasAvailable()) {
            int[] marker = new int[]{0};
            r.readUInt16(marker);
            // Only the low byte of the 16-bit value is compared with the marker codes below.
            byte markerType = (byte) marker[0];
            // This marker ends the walk; nothing after it is read.
            if (markerType == -39) {
                break;
            }

            // This marker has no length field, so nothing is skipped after it.
            if (markerType == -40) {
                continue;
            }

            // One segment may define several tables; HuffmanTable.read consumes the segment and
            // all tables it returns are kept in order.
            if (markerType == -60) {
                tables.addRange(com.aspose.tasks.private_.decimal.SystemArray.asList(HuffmanTable.read(r)));
                continue;
            }

            // Any other segment is skipped by its length, which counts its own two bytes, hence
            // the minus 2: a length of 18 skips 16 payload bytes.
            int[] len = new int[]{0};
            r.readUInt16(len);
            r.skipBytes(len[0] - 2);
        }

        return (HuffmanTable[]) tables.toArray(new HuffmanTable[0]);
    }

    /**
     * Same segment walk as readHuffmanTables, but it collects quantization tables instead.
     */
    public static QuantizationTable[] readQuantTables(JpegWriter reader) {
        JpegMarkerReader r = new JpegMarkerReader(reader);
        com.aspose.tasks.private_.collections2.ObjectList<QuantizationTable> tables = new com.aspose.tasks.private_.collections2.ObjectList<>();

        while (r.hasAvailable()) {
            int[] marker = new int[]{0};
            r.readUInt16(marker);
            byte markerType = (byte) marker[0];
            if (markerType == -39) {
                break;
            }

            if (markerType == -40) {
                continue;
            }

            // QuantizationTable.readAll consumes the whole segment and every table it returns is
            // kept.
            if (markerType == -37) {
                tables.addRange(com.aspose.tasks.private_.decimal.SystemArray.asList(QuantizationTable.readAll(r)));
                continue;
            }

            int[] len = new int[]{0};
            r.readUInt16(len);
            r.skipBytes(len[0] - 2);
        }

        return (QuantizationTable[]) tables.toArray(new QuantizationTable[0]);
    }

    /**
     * Reads markers from the state's bit reader until the end marker or exhausted input, updating
     * tables, frame and scan state as segments arrive. With decodeData true, each scan's data is
     * decoded right after its header. rowStart and rowEnd are the inclusive band range to keep,
     * imageHeight the last band index, and region the pixel rectangle used for RowEvent bounds.
     */
    public void decodeScans(JpegMarkerReader reader, com.aspose.tasks.private_.imaging2.Rectangle2 region, int rowStart, int rowEnd, int imageHeight, boolean decodeData) {
        this.hasPendingBlocks = false;
        // Tables carried by a preloaded header are registered first, so scans whose stream omits
        // those segments can still find them; a later segment with the same key replaces the
        // entry.
        if (this.state.getHeader() != null) {
            if (this.state.getHeader().getHuffmanTables() != null) {
                for (HuffmanTable t : this.state.getHeader().getHuffmanTables()) {
                    this.state.getHuffmanTables().put(t.tableClassAndId & 255, t);
                }
            }

            if (this.state.getHeader().getQuantizationTables() != null) {
                for (QuantizationTable qt : this.state.getHeader().getQuantizationTables()) {
                    this.state.getComponentMap().put(qt.precisionAndId & 255, qt);
                }
            }
        }

        boolean eoi = false;

        while (!eoi) {
            // The entropy-coded data follows its scan header directly, so a pending scan is
            // decoded before any further marker is read; with decodeData false the flag stays set
            // and marker reading simply continues.
            if (decodeData && this.hasPendingBlocks) {
                this.decodeBlockRange(rowStart, rowEnd, imageHeight, region.copy());
                this.hasPendingBlocks = false;
                continue;
            }

            switch (this.state.getBitReader().readMarker()) {
                case -64:
                case -63:
                    // Both of these frame markers are read as the -64 kind and clear the optimized
                    // flag; prepareDecoding then rebuilds the whole layout for the new frame.
                    this.state.setFrame(FrameHeader.read(this.state.getBitReader(), (byte) -64));
                    this.state.setOptimized(false);
                    this.prepareDecoding(this.state);
                    continue;
                case -62:
                    // This frame kind sets the optimized flag, which makes every following scan
                    // count as progressive.
                    this.state.setFrame(FrameHeader.read(this.state.getBitReader(), (byte) -62));
                    this.state.setOptimized(true);
                    this.prepareDecoding(this.state);
                    continue;
                case -60:
                    // Tables defined between scans overwrite entries with the same masked
                    // tableClassAndId, so later scans decode with them.
                    for (HuffmanTable t : HuffmanTable.read(this.state.getBitReader())) {
                        this.state.getHuffmanTables().put(t.tableClassAndId & 255, t);
                    }
                    continue;
                case -40:
                    continue;
                case -39:
                    // Reaching this marker is the only path that reports the requested band range
                    // through notifyRange; running out of input does not.
                    eoi = true;
                    this.notifyRange(new RangeEvent(rowStart, rowEnd));
                    continue;
                case -38:
                    this.state.setScan(com.aspose.tasks.private_.jpeg.JpegScanHeader.readScanHeader(this.state.getBitReader(), this.state.getFrame()));
                    // A scan is progressive when it covers fewer components than the frame or the
                    // frame is optimized; a one-component scan of a three-component frame is
                    // progressive even in a frame read through the -64 branch.
                    this.getState().setProgressive(this.getState().getScan().componentIds.length < this.getState().getFrame().getComponents().length || this.getState().isOptimized());
                    this.prepareScanComponents();
                    // Marks the scan's data as pending so the top of the loop decodes it on the
                    // next pass.
                    this.hasPendingBlocks = true;
                    continue;
                case -37:
                    for (QuantizationTable qt : QuantizationTable.readAll(this.state.getBitReader())) {
                        this.state.getComponentMap().put(qt.precisionAndId & 255, qt);
                    }
                    continue;
                case -36:
                    // This marker stops decoding with NotSupportedException.
                    throw new com.aspose.tasks.private_.errors2.NotSupportedException("This feature is not supported yet.");
                case -35: {
                    com.aspose.tasks.private_.jpeg.RestartInterval restart = com.aspose.tasks.private_.jpeg.RestartInterval.read(this.state.getBitReader());
                    // The interval read here is stored as the state's scan count.
                    this.state.setScanCount(restart.getInterval());
                    continue;
                }
                case 1:
                    // When readMarker returns 1 and no input remains, the loop ends; with input
                    // left, it falls through to the length skip like any unknown marker.
                    if (!this.state.getBitReader().hasAvailable()) {
                        eoi = true;
                        continue;
                    }
                    break;
                default:
                    break;
            }

            // Unknown segments are skipped by their length minus the two bytes of the length field
            // itself.
            int[] len = new int[]{0};
            this.getState().getBitReader().readUInt16(len);
            int chunkLen = len[0];
            this.getState().getBitReader().skipBytes(chunkLen - 2);
        }
    }

    public void prepareDecoding(DecoderState state) {
        this.setState(state);
        // Frames with the progressive marker get a ProgressiveScanDecoder; all others get a
        // SequentialScanDecoder over the same state.
        if (this.getState().getFrame().isProgressiveMarker()) {
            this.setRowSource(new com.aspose.tasks.private_.entropy.ProgressiveScanDecoder(this.getState()));
        } else {
            this.setRowSource(new com.aspose.tasks.private_.entropy.SequentialScanDecoder(this.getState()));
        }

        // The per-component arrays below have BlockSize.maxComponents slots, so a frame with more
        // components is rejected as corrupt before anything indexes them.
        if (this.getState().getFrame().getComponents().length > com.aspose.tasks.private_.jpegutil.BlockSize.maxComponents) {
            throw new com.aspose.tasks.private_.errors.FormatError(com.aspose.tasks.private_.decimal.StringHelper.empty, new com.aspose.tasks.private_.errors.RangeError("Corrupted Jpeg component count definition. Cannot load image."));
        }

        // Both per-component factors must be 1 to 4; checking them first keeps the ceilDiv
        // divisors and the % operands below nonzero.
        for (ComponentInfo component : this.getState().getFrame().getComponents()) {
            checkSamplingFactor(component.getDcTableId() & 255);
            checkSamplingFactor(component.getAcTableId() & 255);
        }

        // Folds the largest getDcTableId into the frame width and the largest getAcTableId into
        // mcuWidth, starting from the values they already hold; the next loop divides by these
        // maxima, so this loop must come first.
        for (ComponentInfo component : this.getState().getFrame().getComponents()) {
            this.getState().getFrame().setWidth(com.aspose.tasks.private_.decimal.MathHelper.maxInt(component.getDcTableId() & 255, this.getState().getFrame().getWidth()));
            this.getState().getFrame().setMcuWidth(com.aspose.tasks.private_.decimal.MathHelper.maxInt(component.getAcTableId() & 255, this.getState().getFrame().getMcuWidth()));
        }

        for (ComponentInfo component : this.state.getFrame().getComponents()) {
            // Count used for the second (column) index of the coefficient matrices: mcuHeight
            // scaled by this component's factor over the largest, in 8-sample blocks, rounded up.
            // mcuHeight 100, factor 1 and frame width 2 give ceilDiv(100, 16) = 7.
            component.originX = com.aspose.tasks.private_.jpegutil.MathUtil.ceilDiv((this.getState().getFrame().getMcuHeight() & '\uffff') * (component.getDcTableId() & 255), this.getState().getFrame().getWidth() * 8);
            // Block-row count that bounds the outer loop of the single-component decoders:
            // scanLength 50, factor 2 and mcuWidth 2 give ceilDiv(100, 16) = 7.
            component.setWidth(com.aspose.tasks.private_.jpegutil.MathUtil.ceilDiv((this.getState().getFrame().getScanLength() & '\uffff') * (component.getAcTableId() & 255), this.getState().getFrame().getMcuWidth() * 8));
            // Remainder of originX by the getAcTableId factor, replaced by the full factor when it
            // divides evenly: originX 7 with factor 2 gives 1, originX 8 gives 2.
            int last = component.originX % (component.getAcTableId() & 255);
            if (last == 0) {
                last = component.getAcTableId() & 255;
            }

            component.setHeight(last);
            // Same rule on the row count: 7 rows with factor 2 leave 1, which the single-component
            // decoders use as the number of block rows in the last band.
            int lastRow = component.getWidth() % (component.getAcTableId() & 255);
            if (lastRow == 0) {
                lastRow = component.getAcTableId() & 255;
            }

            component.setLeft(lastRow);
        }

        this.copyFrameHeader();
        this.finishDecoding();
        this.state.setQuantTable(getSharedTable());
        // Entries stay null until a scan first touches that component, and decodeRegion nulls them
        // again before every run.
        this.upperCoefficients = new ShortHolder[com.aspose.tasks.private_.jpegutil.BlockSize.maxComponents][][];
        this.lowerCoefficients = new ShortHolder[com.aspose.tasks.private_.jpegutil.BlockSize.maxComponents][][];
        // Built from the frame, its components and the two largest factors computed above.
        this.setResampler(new com.aspose.tasks.private_.upsampling.LayoutMap(state.getFrame(), this.getState().getFrame().getComponents(), this.getState().getFrame().getWidth(), this.state.getFrame().getMcuWidth()));
    }

    /**
     * Fills the per-scan block layout and the getDcPredictors list that maps each block of a coded
     * unit to its frame component, then starts the scan decoder's pass.
     */
    public void prepareScanComponents() {
        // A single-component scan codes one block per unit, so all three counts are 1, the unit
        // grid height is that component's originX and the predictor list holds just its index.
        if (this.getState().getScan().componentIds.length == 1) {
            int componentIndex = this.findComponentIndex(this.getState().getScan().componentIds[0]);
            ComponentInfo component = this.getState().getFrame().getComponents()[componentIndex];
            component.setBottom(1);
            component.setRight(1);
            component.setTop(1);
            this.state.setHeight(component.originX);
            this.getState().getScan().setDcPredictors(new int[]{componentIndex});
            this.getState().getScan().setBlockCount(1);
        } else {
            // Interleaved scans share one grid height, ceilDiv(mcuHeight, 8 × the largest
            // getDcTableId).
            this.state.setHeight(com.aspose.tasks.private_.jpegutil.MathUtil.ceilDiv(this.state.getFrame().getMcuHeight() & '\uffff', this.state.getFrame().getWidth() * 8));
            this.state.getScan().setBlockCount(0);

            // Each component adds getDcTableId × getAcTableId blocks per unit, and its index is
            // appended that many times in scan order: factors 2×2 and then 1×1 give [0,0,0,0,1]
            // and a block count of 5.
            for (int i1 = 0; i1 < this.getState().getScan().componentIds.length; ++i1) {
                int componentIndex = this.findComponentIndex(this.getState().getScan().componentIds[i1]);
                ComponentInfo component = this.getState().getFrame().getComponents()[componentIndex];
                component.setTop((component.getDcTableId() & 255) * (component.getAcTableId() & 255));
                component.setBottom(component.getDcTableId() & 255);
                component.setRight(component.getAcTableId() & 255);

                int dropCount = component.getTop();
                while (dropCount-- > 0) {
                    int blockIndex = this.getState().getScan().getBlockCount();
                    // The existing predictor array bounds the total, and a scan needing more
                    // blocks than it holds is rejected as corrupt.
                    if (blockIndex >= this.getState().getScan().getDcPredictors().length) {
                        throw new com.aspose.tasks.private_.errors.FormatError(com.aspose.tasks.private_.decimal.StringHelper.empty, new com.aspose.tasks.private_.errors.RangeError("Corrupted Jpeg scan block count definition. Cannot load image."));
                    }

                    this.getState().getScan().setBlockCount(blockIndex + 1);
                    this.getState().getScan().getDcPredictors()[blockIndex] = componentIndex;
                }
            }
        }

        // startPass runs only after the block count and predictors are in place.
        this.getRowSource().startPass();
    }

    /**
     * Sets getRestartInterval, the outer loop bound of the interleaved decoders, to
     * ceilDiv(scanLength, 8 × mcuWidth). Sets the state width, the block-row stride per unit: 1
     * for interleaved scans, the component's getAcTableId factor for a single-component scan.
     */
    public void resetScanLayout() {
        this.getState().setRestartInterval(com.aspose.tasks.private_.jpegutil.MathUtil.ceilDiv(this.getState().getFrame().getScanLength() & '\uffff', this.getState().getFrame().getMcuWidth() * 8));
        if (this.state.getScan().componentIds.length > 1) {
            this.state.setWidth(1);
        } else {
            int componentIndex = this.state.getScan().getDcPredictors()[0];
            ComponentInfo component = this.state.getFrame().getComponents()[componentIndex];
            this.state.setWidth(component.getAcTableId() & 255);
        }

    }

    /**
     * Entry point for one band range. prepareDecoding must already have run, since it allocates
     * the coefficient arrays cleared here. rowStart..rowEnd are inclusive band indices,
     * imageHeight the index of the image's last band, and region the pixel rectangle whose top and
     * bottom clip the first and last reported bands.
     */
    public void decodeRegion(int rowStart, int rowEnd, int imageHeight, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        // Clearing the caches and coefficient matrices makes each call start empty, so no blocks
        // from an earlier band range are reused.
        this.decodedBlocks.clear();
        this.rawBlocks.clear();

        for (int c = 0; c < com.aspose.tasks.private_.jpegutil.BlockSize.maxComponents; ++c) {
            this.upperCoefficients[c] = (ShortHolder[][]) null;
            this.lowerCoefficients[c] = (ShortHolder[][]) null;
        }

        // The bit reader is rewound, so every call decodes the stream from its start; blocks
        // outside the band are decoded and dropped, or kept in lowerCoefficients by refinement
        // scans.
        this.getState().getBitReader().reset();
        // emitRows is attached only for this call and removed in the finally block, so a failing
        // decode or repeated calls never leave extra row listeners behind.
        Callback<RowEvent> c1 = new Callback<RowEvent>() {
            @Override
            public void invoke(Object sender, ProgressiveDecoder.RowEvent event) {
                ProgressiveDecoder.this.emitRows(sender, event);
            }
        };
        this.rowListeners.add(c1);

        try {
            // decodeData true makes decodeScans decode each scan right after its header.
            this.decodeScans(this.getState().getBitReader(), region.copy(), rowStart, rowEnd, imageHeight, true);
        } finally {
            this.rowListeners.remove(c1);
        }

    }

    /**
     * Accepts 1 to 4 inclusive; 0 or 5 throws FormatError.
     */
    private static void checkSamplingFactor(int factor) {
        if (factor < 1 || factor > 4) {
            throw new com.aspose.tasks.private_.errors.FormatError(com.aspose.tasks.private_.decimal.StringHelper.empty, new com.aspose.tasks.private_.errors.RangeError("Corrupted Jpeg sampling factor definition. Cannot load image."));
        }
    }

    /**
     * Linear search for the first frame component whose id, masked to 0..255, matches; returns its
     * position in the frame's component array or throws FormatError when no component has that id.
     */
    private int findComponentIndex(int componentId) {
        int componentIndex = 0;
        boolean found = false;

        for (int i = 0; i < this.getState().getFrame().getComponents().length; ++i) {
            if ((this.getState().getFrame().getComponents()[i].getComponentId() & 255) == componentId) {
                componentIndex = i;
                found = true;
                break;
            }
        }

        if (!found) {
            throw new com.aspose.tasks.private_.errors.FormatError(com.aspose.tasks.private_.decimal.StringHelper.empty, new com.aspose.tasks.private_.errors.RangeError("Corrupted Jpeg scan component id definition. Cannot load image."));
        } else {
            return componentIndex;
        }
    }

    // Identity ramp followed by saturated (0xFF) entries and a cleared tail.
    private static QuantTable createSharedTable() {
        QuantTable table = new QuantTable();
        // In this 1408-byte array, indices 256..511 get 0..255, indices 512..895 get 0xFF and
        // 896..1279 are cleared; indices 0..255 and 1280..1407 keep Java's default zero. The table
        // id is set to 256.
        byte[] array = new byte[1408];
        int offset = 256;
        table.setTableId(offset);

        for (int val = 0; val <= 255; ++val) {
            array[offset + val] = (byte) val;
        }

        // The second loop starts at index 384 + 128 = 512, right after the ramp ends at 511.
        offset += 128;

        for (int val = 128; val < 512; ++val) {
            array[offset + val] = -1;
        }

        // Starts at 384 + 512 = 896, the first index past the 0xFF run, and covers 384 bytes
        // through 1279.
        com.aspose.tasks.private_.palette.ArrayUtils.clearBytes(array, offset + 512, 384);
        table.setValues(array);
        return table;
    }

    // Caches blocks by content; the flag is false when the trimmed raw form was stored.
    private short[] decodeBlock(CoefficientBlock raw, boolean[] hasZeroRunFlag) {
        // Defaults to true, the flag for blocks held in expanded form; only the raw-form paths
        // reset it.
        hasZeroRunFlag[0] = true;
        // The key wraps the caller's array as is, so callers pass a fresh copy they never change;
        // a changed key array would no longer match its cached hash.
        ArrayKey key = new ArrayKey(raw.getValues());
        short[] result;
        // Equal content returns the same cached array to every caller, so stored blocks are shared
        // between positions.
        if (this.decodedBlocks.containsKey(key) || this.rawBlocks.containsKey(key)) {
            if (this.decodedBlocks.containsKey(key)) {
                return (short[]) this.decodedBlocks.get(key);
            } else {
                result = (short[]) this.rawBlocks.get(key);
                hasZeroRunFlag[0] = false;
                return result;
            }
        } else {
            short[][] block = new short[][]{null};
            // When expandBlock reports false, its output is replaced by the raw form built below.
            boolean hasRuns = !com.aspose.tasks.private_.jpeg.ShortArrays.expandBlock(raw.getValues(), block);
            result = block[0];
            if (hasRuns) {
                // Copies the raw values into a coefficientCount-long array and trims trailing
                // zeros; readers use padToLength to restore the full length.
                short[] tempArray = new short[com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount];
                System.arraycopy(raw.getValues(), 0, tempArray, 0, raw.getValues().length);
                result = com.aspose.tasks.private_.jpeg.ShortArrays.trimTrailingZeros(tempArray);
                this.rawBlocks.put(key, result);
                hasZeroRunFlag[0] = false;
                return result;
            } else {
                this.decodedBlocks.put(key, result);
                return result;
            }
        }
    }

    /**
     * Decodes the scan just announced with one of four loops, chosen by single versus interleaved
     * scan and progressive versus sequential frame marker. startBlock and endBlock are band
     * indices, and height is the index of the image's last band.
     */
    private void decodeBlockRange(int startBlock, int endBlock, int height, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        // Only a scan header read since the last decode allows this call.
        if (!this.hasPendingBlocks) {
            throw new com.aspose.tasks.private_.errors.FormatError(com.aspose.tasks.private_.decimal.StringHelper.empty, new com.aspose.tasks.private_.errors.RangeError("Cannot consume data. No data to consume."));
        } else {
            // resetScanLayout must run before the loops, which read the restart interval and state
            // width it sets.
            this.resetScanLayout();
            if (this.state.getScan().componentIds.length == 1) {
                if (this.getState().getFrame().isProgressiveMarker()) {
                    this.decodeSingleComponentRefine(startBlock, endBlock, height, region.copy());
                } else {
                    this.decodeSingleComponent(startBlock, endBlock, height, region.copy());
                }
            } else if (this.getState().getFrame().isProgressiveMarker()) {
                this.decodeInterleavedRefine(startBlock, endBlock, height, region.copy());
            } else {
                this.decodeInterleaved(startBlock, endBlock, height, region.copy());
            }

        }
    }

    /**
     * Sequential interleaved scan: decodes every unit, keeps blocks whose rows fall in the band in
     * upperCoefficients, and raises a RowEvent when a band's block count reaches the expected
     * total.
     */
    private void decodeInterleaved(int startBlock, int endBlock, int height, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        int[] comps = new int[this.getState().getScan().componentIds.length];
        int[] rows = new int[this.getState().getScan().componentIds.length];
        int[] count = new int[this.getState().getScan().componentIds.length];
        // Bands requested, both ends included: startBlock 2 and endBlock 3 give 2 bands, each with
        // one matrix slice and one counter.
        int blockCount = endBlock - startBlock + 1;
        long expected = 0L;
        long[] results = new long[blockCount];

        for (int info = 0; info < this.getState().getScan().componentIds.length; ++info) {
            int index = this.findComponentIndex(this.getState().getScan().componentIds[info]);
            comps[info] = index;
            ComponentInfo component = this.state.getFrame().getComponents()[index];
            if (this.upperCoefficients[index] == null) {
                // Rows: getAcTableId × bands; columns: getDcTableId × the unit grid height.
                // Created once per component per run.
                this.upperCoefficients[index] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * blockCount, (component.getDcTableId() & 255) * this.state.getHeight());
            }

            // Blocks that must arrive before a band counts as complete, summed over all scan
            // components: factors 2×2 and 1×1 with grid height 10 give 40 + 10 = 50.
            expected += (long) ((component.getAcTableId() & 255) * (component.getDcTableId() & 255) * this.state.getHeight());
            int off = component.getAcTableId() & 255;
            // First and last absolute block row kept for this component: startBlock 2, endBlock 3
            // and factor 2 give 4 and 7, stored at matrix rows 0 to 3.
            rows[info] = startBlock * (component.getAcTableId() & 255);
            count[info] = endBlock * (component.getAcTableId() & 255) + off - 1;
        }

        // Outer loop over getRestartInterval unit rows, inner loop over the grid height set by
        // prepareScanComponents.
        for (int mcuRow = 0; mcuRow < this.state.getRestartInterval(); ++mcuRow) {
            for (int mcuColumn = 0; mcuColumn < this.state.getHeight(); ++mcuColumn) {
                // Fresh empty blocks in scan order (component, then getRight, then getBottom) for
                // decodeMcu to fill; the same order is walked again below to place them.
                ComponentSet components = new ComponentSet(this.state.getScan().getBlockCount());
                int block = 0;

                for (int i = 0; i < comps.length; ++i) {
                    ComponentInfo component = this.state.getFrame().getComponents()[comps[i]];

                    for (int h1 = 0; h1 < component.getRight(); ++h1) {
                        for (int j = 0; j < component.getBottom(); ++j) {
                            CoefficientBlock block3 = new CoefficientBlock();
                            components.getComponents()[block] = block3;
                            ++block;
                        }
                    }
                }

                // decodeMcu returning false ends this scan's decoding early, and bands not yet
                // complete get no RowEvent.
                if (!this.rowSource.decodeMcu(components)) {
                    return;
                }

                block = 0;

                for (int i = 0; i < comps.length; ++i) {
                    ComponentInfo component = this.state.getFrame().getComponents()[comps[i]];

                    for (int h1 = 0; h1 < component.getRight(); ++h1) {
                        for (int h21 = 0; h21 < component.getBottom(); ++h21) {
                            // Absolute block row: unit row × state width × getRight, plus h1; the
                            // column is h21 plus the unit column × getBottom.
                            int h21new = mcuRow * this.state.getWidth() * component.getRight() + h1;
                            int w = h21 + mcuColumn * component.getBottom();
                            int off = rows[i];
                            // Blocks outside the band are decoded only to advance the stream and
                            // then dropped.
                            if (h21new >= off && h21new <= count[i]) {
                                CoefficientBlock block2 = new CoefficientBlock();
                                // decodeBlock gets a copy, because the cache keeps the array it is
                                // given as its key.
                                System.arraycopy(components.getComponents()[block].getValues(), 0, block2.getValues(), 0, block2.getValues().length);
                                boolean hasRuns = false;
                                ShortHolder sh = new ShortHolder();
                                boolean[] flag = new boolean[]{hasRuns};
                                sh.setValues(this.decodeBlock(block2, flag));
                                sh.setFlag(flag[0]);
                                this.upperCoefficients[comps[i]][h21new - off][w] = sh;
                                // Band index within the request: with off 4 and factor 2, rows 4–5
                                // count toward group 0 and rows 6–7 toward group 1.
                                int group = (h21new - off) / (component.getAcTableId() & 255);
                                ++results[group];
                                if (results[group] >= expected) {
                                    // Band rectangle: full bands span 8 × mcuWidth lines, the band
                                    // holding region.getY starts there, and the last band (line ==
                                    // height) ends at region.getBottom. With blockHeight 16, Y 20
                                    // and bottom 100, band 1 gives top 20 and height 12, band 2
                                    // gives 32 and 16, and a last band 6 gives 96 and 4.
                                    int line = h21new / (component.getAcTableId() & 255);
                                    int blockHeight = 8 * this.getState().getFrame().getMcuWidth();
                                    int hl = region.getY() / blockHeight;
                                    int top = line == hl ? region.getY() : line * blockHeight;
                                    int hn = blockHeight;
                                    if (line == height) {
                                        if (line == hl) {
                                            hn = region.getBottom() - region.getY();
                                        } else {
                                            hn = region.getBottom() - line * blockHeight;
                                        }
                                    } else if (line == hl) {
                                        hn = (line + 1) * blockHeight - region.getY();
                                    }

                                    Rectangle2 newRegion = new Rectangle2(region.getX(), top, region.getWidth(), hn);
                                    // rows, each component's first kept row, goes with the event
                                    // so emitRows can turn absolute rows back into matrix rows.
                                    this.notifyRow(new RowEvent(line, rows, line == height, newRegion.copy()));
                                }

                                ++block;
                            } else {
                                ++block;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Progressive interleaved scan: like decodeInterleaved, but each block is seeded with the
     * coefficients stored by earlier scans, and rows outside the band are stored in
     * lowerCoefficients rather than dropped.
     */
    private void decodeInterleavedRefine(int startBlock, int endBlock, int height, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        int[] comps = new int[this.getState().getScan().componentIds.length];
        int[] rows = new int[this.getState().getScan().componentIds.length];
        int[] count = new int[this.getState().getScan().componentIds.length];
        int[] lowerBase = new int[this.getState().getScan().componentIds.length];
        int[] aboveEnd = new int[this.getState().getScan().componentIds.length];
        int[] belowStart = new int[this.getState().getScan().componentIds.length];
        int[] count2 = new int[this.getState().getScan().componentIds.length];
        int blockCount = endBlock - startBlock + 1;
        long expected = 0L;
        long[] results = new long[blockCount];

        for (int i = 0; i < this.getState().getScan().componentIds.length; ++i) {
            int index = this.findComponentIndex(this.getState().getScan().componentIds[i]);
            comps[i] = index;
            ComponentInfo component = this.state.getFrame().getComponents()[index];
            if (this.upperCoefficients[index] == null) {
                this.upperCoefficients[index] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * blockCount, (component.getDcTableId() & 255) * this.state.getHeight());
            }

            if (this.lowerCoefficients[index] == null) {
                // Holds rows outside the band: getAcTableId × (getRestartInterval − bands) rows.
                this.lowerCoefficients[index] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * (this.state.getRestartInterval() - blockCount), (component.getDcTableId() & 255) * this.state.getHeight());
            }

            expected += (long) ((component.getAcTableId() & 255) * (component.getDcTableId() & 255) * this.state.getHeight());
            int off = component.getAcTableId() & 255;
            rows[i] = startBlock * (component.getAcTableId() & 255);
            count[i] = endBlock * (component.getAcTableId() & 255) + off - 1;
            // Last row above the band and first row below it; at the image edges they fall back to
            // the band's own bounds. With rows 4 and count 7 and rows remaining below, these are 3
            // and 8.
            aboveEnd[i] = rows[i] > 0 ? rows[i] - 1 : rows[i];
            belowStart[i] = count[i] < height * (component.getAcTableId() & 255) + off - 1 ? count[i] + 1 : count[i];
            count2[i] = height * (component.getAcTableId() & 255) + off - 1;
        }

        for (int mcuRow = 0; mcuRow < this.state.getRestartInterval(); ++mcuRow) {
            for (int mcuColumn = 0; mcuColumn < this.state.getHeight(); ++mcuColumn) {
                ComponentSet components = new ComponentSet(this.state.getScan().getBlockCount());
                int block = 0;

                for (int h = 0; h < comps.length; ++h) {
                    ComponentInfo component = this.state.getFrame().getComponents()[comps[h]];

                    for (int j = 0; j < component.getRight(); ++j) {
                        for (int h21 = 0; h21 < component.getBottom(); ++h21) {
                            int h21new = mcuRow * this.state.getWidth() * component.getRight() + j;
                            int w = h21 + mcuColumn * component.getBottom();
                            int off = rows[h];
                            // Each block is seeded with its stored coefficients, restored to full
                            // length by the matching flag, so this scan refines them; a block
                            // never stored starts empty.
                            CoefficientBlock block2 = new CoefficientBlock();
                            if (h21new >= off && h21new <= count[h]) {
                                if (this.upperCoefficients[comps[h]][h21new - off][w] != null) {
                                    short[] arr = null;
                                    short[] result;
                                    if (this.upperCoefficients[comps[h]][h21new - off][w].getFlag()) {
                                        short[][] holder = new short[][]{arr};
                                        com.aspose.tasks.private_.jpeg.ShortArrays.expandPacked(this.upperCoefficients[comps[h]][h21new - off][w].getValues(), holder);
                                        result = holder[0];
                                    } else {
                                        result = com.aspose.tasks.private_.jpeg.ShortArrays.padToLength(this.upperCoefficients[comps[h]][h21new - off][w].getValues(), com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount);
                                    }

                                    block2.setValues(result);
                                }
                            } else {
                                // Rows above the band keep their own index in lowerCoefficients,
                                // and rows below are shifted to follow them: with rows 4 and
                                // belowStart 8, row 3 maps to 3 and row 8 to 8 − 8 + 4 = 4.
                                int loff = h21new <= aboveEnd[h] ? lowerBase[h] : belowStart[h];
                                int boffset = h21new <= aboveEnd[h] ? h21new - loff : h21new - loff + rows[h];
                                if (this.lowerCoefficients[comps[h]][boffset][w] != null) {
                                    short[] arr = null;
                                    short[] result;
                                    if (this.lowerCoefficients[comps[h]][boffset][w].getFlag()) {
                                        short[][] holder = new short[][]{arr};
                                        com.aspose.tasks.private_.jpeg.ShortArrays.expandPacked(this.lowerCoefficients[comps[h]][boffset][w].getValues(), holder);
                                        result = holder[0];
                                    } else {
                                        result = com.aspose.tasks.private_.jpeg.ShortArrays.padToLength(this.lowerCoefficients[comps[h]][boffset][w].getValues(), com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount);
                                    }

                                    block2.setValues(result);
                                }
                            }

                            components.getComponents()[block] = block2;
                            ++block;
                        }
                    }
                }

                // decodeMcu returning false ends this scan early, and bands not yet complete get
                // no RowEvent.
                if (!this.rowSource.decodeMcu(components)) {
                    return;
                }

                block = 0;

                for (int h = 0; h < comps.length; ++h) {
                    ComponentInfo component = this.state.getFrame().getComponents()[comps[h]];

                    for (int j = 0; j < component.getRight(); ++j) {
                        for (int h212 = 0; h212 < component.getBottom(); ++h212) {
                            int h21new = mcuRow * this.state.getWidth() * component.getRight() + j;
                            int w = h212 + mcuColumn * component.getBottom();
                            int off = rows[h];
                            CoefficientBlock block2 = new CoefficientBlock();
                            // Every decoded block is cached and stored: inside the band it goes to
                            // upperCoefficients and counts toward its RowEvent, outside it goes to
                            // lowerCoefficients for later scans.
                            System.arraycopy(components.getComponents()[block].getValues(), 0, block2.getValues(), 0, block2.getValues().length);
                            boolean hasRuns = false;
                            ShortHolder sh = new ShortHolder();
                            boolean[] flag = new boolean[]{hasRuns};
                            sh.setValues(this.decodeBlock(block2, flag));
                            sh.setFlag(flag[0]);
                            if (h21new >= off && h21new <= count[h]) {
                                this.upperCoefficients[comps[h]][h21new - off][w] = sh;
                                int group = (h21new - off) / (component.getAcTableId() & 255);
                                ++results[group];
                                if (results[group] >= expected) {
                                    int line = h21new / (component.getAcTableId() & 255);
                                    int blockHeight = 8 * this.getState().getFrame().getMcuWidth();
                                    int hl = region.getY() / blockHeight;
                                    int top = line == hl ? region.getY() : line * blockHeight;
                                    int hn = blockHeight;
                                    if (line == height) {
                                        if (line == hl) {
                                            hn = region.getBottom() - region.getY();
                                        } else {
                                            hn = region.getBottom() - line * blockHeight;
                                        }
                                    } else if (line == hl) {
                                        hn = (line + 1) * blockHeight - region.getY();
                                    }

                                    Rectangle2 newRegion = new Rectangle2(region.getX(), top, region.getWidth(), hn);
                                    this.notifyRow(new RowEvent(line, rows, line == height, newRegion.copy()));
                                }

                                ++block;
                            } else {
                                int loff = h21new <= aboveEnd[h] ? lowerBase[h] : belowStart[h];
                                int boffset = h21new <= aboveEnd[h] ? h21new - loff : h21new - loff + rows[h];
                                this.lowerCoefficients[comps[h]][boffset][w] = sh;
                                ++block;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Sequential single-component scan: decodes the component's blocks one by one and keeps those
     * whose rows fall in the band.
     */
    private void decodeSingleComponent(int startBlock, int endBlock, int height, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        int[] comps = new int[this.getState().getFrame().getComponents().length];
        int[] rows = new int[this.getState().getFrame().getComponents().length];
        // The single predictor entry is the frame index of the scan's component.
        int cid = this.state.getScan().getDcPredictors()[0];
        int cidx = 0;
        Object pending = null;

        // rows gets every frame component's first kept row (startBlock × its getAcTableId), so
        // RowEvents from this path carry one entry per frame component.
        for (int i = 0; i < this.getState().getFrame().getComponents().length; ++i) {
            int tmp = i;
            comps[i] = tmp;
            if (tmp == cid) {
                cidx = i;
            }

            rows[i] = startBlock * (this.state.getFrame().getComponents()[tmp].getAcTableId() & 255);
        }

        int blockCount = endBlock - startBlock + 1;
        long[] counters = new long[blockCount];
        long[] results = new long[blockCount];
        ComponentInfo component = this.state.getFrame().getComponents()[cid];

        // Blocks expected per band: a full band has getAcTableId × originX blocks, the last band
        // (index height) only getLeft × originX. Factor 2, originX 10 and getLeft 1 give 20 and
        // 10.
        for (int row = startBlock; row <= endBlock; ++row) {
            counters[row - startBlock] = row == height ? (long) (component.getLeft() * component.originX) : (component.getAcTableId() & 255) * component.originX;
        }

        if (this.upperCoefficients[cid] == null) {
            this.upperCoefficients[cid] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * blockCount, (component.getDcTableId() & 255) * this.state.getHeight());
        }

        int sampling = component.getAcTableId() & 255;
        rows[cidx] = startBlock * (component.getAcTableId() & 255);
        int lastRow = endBlock * (component.getAcTableId() & 255) + sampling - 1;

        // x walks the getWidth block rows and w the originX block columns; each decodeMcu call
        // fills exactly one block, and its result is not checked here.
        for (int x = 0; x < component.getWidth(); ++x) {
            for (int w = 0; w < component.originX; ++w) {
                ComponentSet components = new ComponentSet(1);
                int lh = x;
                int lw = w;
                int off = rows[cidx];
                CoefficientBlock block = new CoefficientBlock();
                components.getComponents()[0] = block;
                this.rowSource.decodeMcu(components);
                // Only rows inside the band are cached and stored; the others are decoded and
                // dropped.
                if (lh >= rows[cidx] && lh <= lastRow) {
                    CoefficientBlock block2 = new CoefficientBlock();
                    System.arraycopy(components.getComponents()[0].getValues(), 0, block2.getValues(), 0, block2.getValues().length);
                    boolean hasRuns = false;
                    ShortHolder sh = new ShortHolder();
                    boolean[] flag = new boolean[]{hasRuns};
                    sh.setValues(this.decodeBlock(block2, flag));
                    sh.setFlag(flag[0]);
                    this.upperCoefficients[cid][lh - rows[cidx]][lw] = sh;
                    int group = (lh - rows[cidx]) / (component.getAcTableId() & 255);
                    ++results[group];
                    if (results[group] >= counters[group]) {
                        int line = lh / (component.getAcTableId() & 255);
                        int blockHeight = 8 * this.getState().getFrame().getMcuWidth();
                        int hl = region.getY() / blockHeight;
                        int top = line == hl ? region.getY() : line * blockHeight;
                        int hn = blockHeight;
                        if (line == height) {
                            if (line == hl) {
                                hn = region.getBottom() - region.getY();
                            } else {
                                hn = region.getBottom() - line * blockHeight;
                            }
                        } else if (line == hl) {
                            hn = (line + 1) * blockHeight - region.getY();
                        }

                        Rectangle2 newRegion = new Rectangle2(region.getX(), top, region.getWidth(), hn);
                        this.notifyRow(new RowEvent(line, rows, line == height, newRegion.copy()));
                    }
                }
            }
        }

    }

    /**
     * Progressive single-component scan: seeds each block from the stored coefficients, decodes
     * it, then stores it in the upper or lower matrix by row.
     */
    private void decodeSingleComponentRefine(int startBlock, int endBlock, int height, com.aspose.tasks.private_.imaging2.Rectangle2 region) {
        int[] comps = new int[this.getState().getFrame().getComponents().length];
        int[] rows = new int[this.getState().getFrame().getComponents().length];
        int cid = this.state.getScan().getDcPredictors()[0];
        int cidx = 0;
        Object pending = null;

        for (int i = 0; i < this.getState().getFrame().getComponents().length; ++i) {
            int tmp = i;
            comps[i] = tmp;
            if (tmp == cid) {
                cidx = i;
            }

            rows[i] = startBlock * (this.state.getFrame().getComponents()[tmp].getAcTableId() & 255);
        }

        int blockCount = endBlock - startBlock + 1;
        long[] counters = new long[blockCount];
        long[] results = new long[blockCount];
        ComponentInfo component = this.state.getFrame().getComponents()[cid];

        for (int row = startBlock; row <= endBlock; ++row) {
            counters[row - startBlock] = row == height ? (long) (component.getLeft() * component.originX) : (component.getAcTableId() & 255) * component.originX;
        }

        if (this.upperCoefficients[cid] == null) {
            this.upperCoefficients[cid] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * blockCount, (component.getDcTableId() & 255) * this.state.getHeight());
        }

        if (this.lowerCoefficients[cid] == null) {
            // Rows outside the band: getAcTableId × (height + 1 − bands), where height + 1 is the
            // total band count.
            this.lowerCoefficients[cid] = com.aspose.tasks.private_.jpeg.MatrixUtil.createMatrix((component.getAcTableId() & 255) * (height + 1 - blockCount), (component.getDcTableId() & 255) * this.state.getHeight());
        }

        int sampling = component.getAcTableId() & 255;
        rows[cidx] = startBlock * (component.getAcTableId() & 255);
        int lastRow = endBlock * (component.getAcTableId() & 255) + sampling - 1;
        int lowerBase = 0;
        // Last row above the band and first row below it, each falling back to the band bound at
        // the image edge; rows below are shifted to follow the above-band rows in
        // lowerCoefficients.
        int aboveEnd = rows[cidx] > 0 ? rows[cidx] - 1 : rows[cidx];
        int belowStart = lastRow < height * (component.getAcTableId() & 255) + sampling - 1 ? lastRow + 1 : lastRow;
        int count2 = height * (component.getAcTableId() & 255) + sampling - 1;

        for (int x = 0; x < component.getWidth(); ++x) {
            for (int w = 0; w < component.originX; ++w) {
                ComponentSet components = new ComponentSet(1);
                int lh = x;
                int lw = w;
                int off = rows[cidx];
                CoefficientBlock block = new CoefficientBlock();
                // The stored form is restored to full length by its flag before decoding, so this
                // scan adds onto the earlier coefficients; a block never stored starts empty.
                if (lh >= off && lh <= lastRow) {
                    if (this.upperCoefficients[cid][lh - rows[cidx]][lw] != null) {
                        short[] arr = null;
                        short[] result;
                        if (this.upperCoefficients[cid][lh - rows[cidx]][lw].getFlag()) {
                            short[][] holder = new short[][]{arr};
                            com.aspose.tasks.private_.jpeg.ShortArrays.expandPacked(this.upperCoefficients[cid][lh - rows[cidx]][lw].getValues(), holder);
                            result = holder[0];
                        } else {
                            result = com.aspose.tasks.private_.jpeg.ShortArrays.padToLength(this.upperCoefficients[cid][lh - rows[cidx]][lw].getValues(), com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount);
                        }

                        block.setValues(result);
                    }
                } else {
                    // Rows above the band keep their index, rows below follow them: with
                    // rows[cidx] 4 and belowStart 8, row 9 maps to 9 − 8 + 4 = 5.
                    int loff = lh <= aboveEnd ? 0 : belowStart;
                    int boffset = lh <= aboveEnd ? lh - loff : lh - loff + rows[cidx];
                    if (this.lowerCoefficients[cid][boffset][lw] != null) {
                        short[] arr = null;
                        short[] result;
                        if (this.lowerCoefficients[cid][boffset][lw].getFlag()) {
                            short[][] holder = new short[][]{arr};
                            com.aspose.tasks.private_.jpeg.ShortArrays.expandPacked(this.lowerCoefficients[cid][boffset][lw].getValues(), holder);
                            result = holder[0];
                        } else {
                            result = com.aspose.tasks.private_.jpeg.ShortArrays.padToLength(this.lowerCoefficients[cid][boffset][lw].getValues(), com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount);
                        }

                        block.setValues(result);
                    }
                }

                components.getComponents()[0] = block;
                // Every decoded block is cached, whether it lands in the upper or the lower
                // matrix.
                this.rowSource.decodeMcu(components);
                CoefficientBlock block2 = new CoefficientBlock();
                System.arraycopy(components.getComponents()[0].getValues(), 0, block2.getValues(), 0, block2.getValues().length);
                boolean hasRuns = false;
                ShortHolder sh = new ShortHolder();
                boolean[] flag = new boolean[]{hasRuns};
                sh.setValues(this.decodeBlock(block2, flag));
                sh.setFlag(flag[0]);
                if (lh >= rows[cidx] && lh <= lastRow) {
                    this.upperCoefficients[cid][lh - rows[cidx]][lw] = sh;
                    int group = (lh - rows[cidx]) / (component.getAcTableId() & 255);
                    ++results[group];
                    if (results[group] >= counters[group]) {
                        int line = lh / (component.getAcTableId() & 255);
                        int blockHeight = 8 * this.getState().getFrame().getMcuWidth();
                        int hl = region.getY() / blockHeight;
                        int top = line == hl ? region.getY() : line * blockHeight;
                        int hn = blockHeight;
                        if (line == height) {
                            if (line == hl) {
                                hn = region.getBottom() - region.getY();
                            } else {
                                hn = region.getBottom() - line * blockHeight;
                            }
                        } else if (line == hl) {
                            hn = (line + 1) * blockHeight - region.getY();
                        }

                        Rectangle2 newRegion = new Rectangle2(region.getX(), top, region.getWidth(), hn);
                        this.notifyRow(new RowEvent(line, rows, line == height, newRegion.copy()));
                    }
                } else {
                    int loff = lh <= aboveEnd ? 0 : belowStart;
                    int boffset = lh <= aboveEnd ? lh - loff : lh - loff + rows[cidx];
                    this.lowerCoefficients[cid][boffset][lw] = sh;
                }
            }
        }

    }

    /**
     * Calls rowListener, the forwarder RowListenerSlot installed, when it is set; the call is made
     * directly, before decoding continues.
     */
    private void notifyRow(RowEvent e) {
        com.aspose.tasks.private_.decimal.Callback<RowEvent> listener = this.rowListener;
        if (listener != null) {
            listener.invoke(this, e);
        }

    }

    /**
     * Turns one complete band into pixel planes: every block of each component in the band is
     * decoded to 8×8 samples and copied into that component's plane, then a DataEvent is raised.
     */
    private void emitRows(Object sender, RowEvent event) {
        this.blockWriter = new com.aspose.tasks.private_.blocks.BlockWriter(this.getState());
        byte[][] result = new byte[com.aspose.tasks.private_.jpegutil.BlockSize.maxComponents][];
        // Bytes per plane line: mcuHeight rounded up to a multiple of 8 × the largest
        // getDcTableId, so 100 with factor 2 gives 112. Each plane holds stride × 8 × mcuWidth
        // bytes: 112 × 16 = 1792.
        int stride = com.aspose.tasks.private_.jpegutil.MathUtil.roundUpToMultiple(this.getState().getFrame().getMcuHeight() & '\uffff', 8 * this.getState().getFrame().getWidth());
        int blockHeight = 8 * this.getState().getFrame().getMcuWidth();

        // Planes are allocated for every frame component before any are filled; the array has
        // maxComponents slots, so the slots past the frame's components stay null.
        for (int i = 0; i < this.getState().getFrame().getComponents().length; ++i) {
            result[i] = new byte[stride * blockHeight];
        }

        for (int i = 0; i < this.getState().getFrame().getComponents().length; ++i) {
            // When the event carries fewer row offsets than the frame has components, emitRows
            // returns without raising any DataEvent.
            if (i >= event.getLowerRows().length) {
                return;
            }

            ComponentInfo component = this.getState().getFrame().getComponents()[i];
            com.aspose.tasks.private_.decoding.Decoder decoder = com.aspose.tasks.private_.decoding.DecoderFactory.create(this.state, component);
            int off = component.getAcTableId() & 255;
            // Absolute first block row of this band for the component; subtracting lowerRows[i]
            // gives the matrix row.
            int startOffset = event.getRow() * (component.getAcTableId() & 255);

            for (int c = 0; c < off; ++c) {
                int lh = startOffset + c - event.getLowerRows()[i];
                // Stops at the component's last block row, so a short final band fills fewer
                // lines.
                if (lh >= component.getWidth()) {
                    break;
                }

                for (int w = 0; w < component.originX; ++w) {
                    // A missing matrix, row or block ends emitRows without a DataEvent, so that
                    // band is not reported.
                    if (this.upperCoefficients[i] == null || this.upperCoefficients[i][lh] == null || this.upperCoefficients[i][lh][w] == null) {
                        return;
                    }

                    short[] block = null;
                    short[] tmpres;
                    // The flag picks how the cached form is restored to full length: expandPacked
                    // for expanded-form blocks, padToLength for trimmed raw ones.
                    if (this.upperCoefficients[i][lh][w].getFlag()) {
                        short[][] tmp = new short[][]{block};
                        com.aspose.tasks.private_.jpeg.ShortArrays.expandPacked(this.upperCoefficients[i][lh][w].getValues(), tmp);
                        tmpres = tmp[0];
                    } else {
                        tmpres = com.aspose.tasks.private_.jpeg.ShortArrays.padToLength(this.upperCoefficients[i][lh][w].getValues(), com.aspose.tasks.private_.jpegutil.BlockSize.coefficientCount);
                    }

                    byte[][] pixels = com.aspose.tasks.private_.jpeg.MatrixUtil.toColumns(decoder.decode(tmpres, component.getComponentId() & 255));
                    int c1 = 8 * w;
                    int c2 = 8 * c;

                    for (int h = 0; h < pixels.length; ++h) {
                        com.aspose.tasks.private_.jpeg.ByteArrays.copy(pixels[h], 0, result[i], (c2 + h) * stride + c1, pixels[h].length);
                    }
                }
            }
        }

        // The planes go out by reference, and a new set is allocated for every band.
        this.notifyData(new DataEvent(result, event.getFrame().copy(), event.getRow()));
    }

    /**
     * Calls dataListener, the forwarder DataListenerSlot installed, when it is set.
     */
    private void notifyData(DataEvent e) {
        com.aspose.tasks.private_.decimal.Callback<DataEvent> listener = this.dataListener;
        if (listener != null) {
            listener.invoke(this, e);
        }

    }

    /**
     * Calls rangeListener, the forwarder RangeListenerSlot installed, when it is set.
     */
    private void notifyRange(RangeEvent e) {
        com.aspose.tasks.private_.decimal.Callback<RangeEvent> listener = this.rangeListener;
        if (listener != null) {
            listener.invoke(this, e);
        }

    }

    /**
     * Copies mcuHeight and scanLength into restartMarkers and scanOffset, reading them as unsigned
     * 16-bit values, and sets an 8 × 8 shape on the frame and on each component's originY and
     * count.
     */
    private void copyFrameHeader() {
        FrameHeader value = this.getState().getFrame();
        value.restartMarkers = this.getState().getFrame().getMcuHeight() & '\uffff';
        value.scanOffset = this.getState().getFrame().getScanLength() & '\uffff';
        value.rowCount = 8;
        value.columnCount = 8;

        for (ComponentInfo component : this.state.getFrame().getComponents()) {
            component.originY = value.rowCount;
            component.count = value.columnCount;
        }
    }

    private void finishDecoding() {
    }

    /**
     * Content-based map key for coefficient arrays; the hash is computed once at construction, so
     * the array must not change while the key is in a map.
     */
    private static class ArrayKey {
        private short[] values;
        private final int hash;

        public ArrayKey(short[] values) {
            this.values = values;
            this.hash = Arrays.hashCode(values);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                ArrayKey arrayKey = (ArrayKey) o;
                return Arrays.equals(this.values, arrayKey.values);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.hash;
        }
    }

    /**
     * Carries one band's per-component pixel planes, its rectangle and band index; the rectangle
     * is copied on the way in and out, the planes are not.
     */
    public static class DataEvent extends com.aspose.tasks.private_.decimal.EventArgs {
        private byte[][] blocks;
        private Rectangle2 frame;
        private int rowIndex;

        public DataEvent(byte[][] blocks, Rectangle2 frame, int row) {
            this.frame = new Rectangle2();
            this.setBlocks(blocks);
            this.setFrame(new Rectangle2(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()));
            this.setRowIndex(row);
        }

        public byte[][] getBlocks() {
            return this.blocks;
        }

        private void setBlocks(byte[][] value) {
            this.blocks = value;
        }

        public Rectangle2 getFrame() {
            return this.frame.copy();
        }

        private void setFrame(Rectangle2 value) {
            this.frame = value.copy();
        }

        public int getRowIndex() {
            return this.rowIndex;
        }

        private void setRowIndex(int value) {
            this.rowIndex = value;
        }
    }

    /**
     * Raised at the end of the stream with the band range that decodeScans was asked for.
     */
    public static class RangeEvent extends com.aspose.tasks.private_.decimal.EventArgs {
        private int start;
        private int end;

        public RangeEvent(int rowStart, int rowEnd) {
            this.setStart(rowStart);
            this.setEnd(rowEnd);
        }

        private void setStart(int value) {
            this.start = value;
        }

        public int getEnd() {
            return this.end;
        }

        private void setEnd(int value) {
            this.end = value;
        }
    }

    /**
     * Signals that all blocks of a band are stored; lowerRows holds each component's first kept
     * block row and is copied on construction.
     */
    static class RowEvent extends com.aspose.tasks.private_.decimal.EventArgs {
        private int row;
        private int[] lowerRows;
        private boolean lastRow;
        private Rectangle2 frame;

        public RowEvent(int row, int[] lowerRows, boolean lastRow, Rectangle2 frame) {
            this.frame = new Rectangle2();
            // A null lowerRows throws ArgumentNullException2 before any field is set.
            if (lowerRows == null) {
                throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("lowerRows");
            } else {
                this.setRow(row);
                this.setLowerRows(new int[lowerRows.length]);
                System.arraycopy(lowerRows, 0, this.getLowerRows(), 0, lowerRows.length);
                this.setLastRow(lastRow);
                this.setFrame(new Rectangle2(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()));
            }
        }

        public int getRow() {
            return this.row;
        }

        private void setRow(int value) {
            this.row = value;
        }

        public int[] getLowerRows() {
            return this.lowerRows;
        }

        private void setLowerRows(int[] value) {
            this.lowerRows = value;
        }

        private void setLastRow(boolean value) {
            this.lastRow = value;
        }

        public Rectangle2 getFrame() {
            return this.frame.copy();
        }

        private void setFrame(Rectangle2 value) {
            this.frame = value.copy();
        }
    }
}
