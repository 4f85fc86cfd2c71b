/*
 * Decodes JPEG entropy-coded data for a band of MCU rows and turns it into per-component sample
 * tiles. decodeScanRows is the entry point. It clears cached blocks, rewinds the reader held in
 * the shared DecoderContext and runs decodeScanData, which walks the markers, rebuilds the frame
 * layout in initScan, lays out each scan in prepareScanComponents and hands the scan data to one
 * of four block loops. Those loops keep quantized blocks in upperBlocks, and for progressive scans
 * also in lowerBlocks, sharing identical blocks through getCachedBlock, and raise a row-complete
 * event once a row has all its blocks. emitScanTiles is subscribed only while decodeScanRows runs;
 * it turns each completed row into decoded samples and raises an image-data event, and the end
 * marker raises a scan-end event. initScan must have run before decodeScanRows is called.
 */
package com.belvovio.signature.internal.jpeg.decoder;

import com.belvovio.signature.internal.core.ported.sdk.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.ported.sdk.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.ported.sdk.imaging.events.Event;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.jpeg.huffman.HuffmanDecoderBase;
import com.belvovio.signature.internal.jpeg.huffman.JpegHuffmanDecoder;
import com.belvovio.signature.internal.jpeg.huffman.ProgressiveScanDecoder;
import com.belvovio.signature.internal.c.a.s.i.idct.Decoder;
import com.belvovio.signature.internal.c.a.s.i.idct.DecoderFactory;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.interp.BlockHandlerTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ArrayUtil;
import com.belvovio.signature.internal.c.a.s.i.jpeg.BlockPacker;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ByteArrayCopier;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.FrameHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegScanReader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.RestartInterval;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanComponents;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.c.a.s.i.dct.TableBuilder;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.Handler;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.MathUtils;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.Placeholder;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JpegDecoder
{
    /**
     * Arguments of the row-complete event: the absolute MCU row just finished, each component's
     * first block row held in upperBlocks, whether this is the image's last row, and the pixel
     * band the row covers.
     */
    static class RowEventArgs extends Placeholder
    {
        private int rowIndex;
        private int[] lowerRows;
        private boolean lastRow;
        private Rectangle2 region = new Rectangle2();
        
        /**
         * lowerRows is copied element by element, so later writes to the caller's componentStarts
         * array do not reach the event. The region is rebuilt from its four values. A null
         * lowerRows throws ArgumentNullException2.
         */
        public RowEventArgs(final int rowIndex, final int[] lowerRows, final boolean lastRow, final Rectangle2 region) {
            super();
            if (lowerRows == null) {
                throw new ArgumentNullException2("lowerRows");
            }
            this.rowIndex = rowIndex;
            this.lowerRows = new int[lowerRows.length];
            System.arraycopy(lowerRows, 0, this.lowerRows, 0, lowerRows.length);
            this.lastRow = lastRow;
            this.region = new Rectangle2(region.getLeft(), region.getTop(), region.getWidth(), region.getHeight());
        }
        
        public int getRowIndex() {
            return this.rowIndex;
        }
        
        /**
         * Returns the internal array, not a copy. emitScanTiles only reads it, indexing it by
         * component to turn absolute block rows into upperBlocks row indices.
         */
        public int[] getLowerRows() {
            return this.lowerRows;
        }
        
        /**
         * Returns a copy, so a handler cannot change the stored band.
         */
        public Rectangle2 getRegion() {
            return this.region.copy();
        }
    }
    
    /**
     * Arguments of the image-data event raised by emitScanTiles: one byte tile per frame
     * component, the pixel band, and the MCU row index passed in as frameIndex.
     */
    public static class ImageDataEventArgs extends Placeholder
    {
        private byte[][] tiles;
        private Rectangle2 region;
        private int frameIndex;
        
        public ImageDataEventArgs(final byte[][] tiles, final Rectangle2 region, final int frameIndex) {
            super();
            // This first rectangle is replaced two lines later by a copy of the argument. tiles,
            // unlike region, is kept by reference, so listeners see the arrays the decoder built.
            this.region = new Rectangle2();
            this.tiles = tiles;
            this.region = new Rectangle2(region.getLeft(), region.getTop(), region.getWidth(), region.getHeight());
            this.frameIndex = frameIndex;
        }
        
        public byte[][] getTiles() {
            return this.tiles;
        }
        
        public Rectangle2 getRegion() {
            return this.region.copy();
        }
        
        public int getFrameIndex() {
            return this.frameIndex;
        }
    }
    
    /**
     * Arguments of the scan-end event, built from the requested start and end rows; only the end
     * has a public getter.
     */
    public static class ScanEventArgs extends Placeholder
    {
        private int start;
        private int end;
        
        public ScanEventArgs(final int start, final int end) {
            super();
            this.setStart(start);
            this.setEnd(end);
        }
        
        private void setStart(final int start) {
            this.start = start;
        }
        
        public int getEnd() {
            return this.end;
        }
        
        private void setEnd(final int end) {
            this.end = end;
        }
    }
    
    /**
     * Deduplication maps used by getCachedBlock and keyed by block content. cachedTables holds
     * blocks in packed column form, and uniqueTables holds blocks kept as trimmed copies. Both are
     * cleared at the start of every decodeScanRows call, so blocks are never shared across calls.
     */
    private Map<ShortArrayKey, short[]> cachedTables;
    private Map<ShortArrayKey, short[]> uniqueTables;
    private Dictionary2<Long, short[]> quantCache;
    private Dictionary2<Long, short[]> huffCache;
    /**
     * True between reading a scan header and decoding that scan's blocks. decodeScanBlocks throws
     * when it is false.
     */
    private boolean pendingScan;
    /**
     * Built once by createDefaultHuffmanTable on first use and then shared by every instance
     * through getDefaultHuffmanTable.
     */
    private static Segment defaultHuffmanTable;
    private int height;
    /**
     * Shared decoding state. The reader, frame header, table dictionaries, scan header and MCU
     * counts all live here, and every decode method reads and writes it.
     */
    private DecoderContext frame;
    /**
     * One entry per component index, up to JpegLimits.quality entries. Each entry is a matrix of
     * blocks for the requested rows, indexed first by block row minus that component's start row
     * and then by block column. The decode loops allocate the matrices lazily, and decodeScanRows
     * drops them at the start of each call.
     */
    private QuantTable[][][] upperBlocks;
    // Coefficient blocks outside the requested row range (progressive scans)
    private QuantTable[][][] lowerBlocks;
    /**
     * Chosen in initScan: a ProgressiveScanDecoder when the frame header reports isStartOfFrame,
     * and a JpegHuffmanDecoder otherwise.
     */
    private HuffmanDecoderBase blockDecoder;
    /**
     * Replaced with a new TableBuilder each time emitScanTiles handles a row.
     */
    private TableBuilder scanState;
    private long restartInterval;
    private RawDataSettings outputMapper;
    private BlockHandlerTable pixelSource;
    /**
     * The three listener fields are assigned by the subscriber constructors, each to a forwarder
     * built over that subscriber. The raise methods call these fields directly.
     */
    Handler<RowEventArgs> rowCompleteListener;
    private final Event<Handler<RowEventArgs>> rowEventSource;
    Handler<ImageDataEventArgs> imageDataListener;
    public final Event<Handler<ImageDataEventArgs>> imageDataSource;
    Handler<ScanEventArgs> scanEndListener;
    public final Event<Handler<ScanEventArgs>> scanEndSource;
    
    public JpegDecoder() {
        super();
        this.cachedTables = new HashMap<ShortArrayKey, short[]>();
        this.uniqueTables = new HashMap<ShortArrayKey, short[]>();
        this.quantCache = new Dictionary2<Long, short[]>();
        this.huffCache = new Dictionary2<Long, short[]>();
        this.pendingScan = false;
        // Each subscriber constructor writes its forwarder into this decoder's listener field, so
        // all three listeners are set once construction finishes.
        this.rowEventSource = new RowCompleteSubscriber(this);
        this.imageDataSource = new ImageDataSubscriber(this);
        this.scanEndSource = new ScanEndSubscriber(this);
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public void setHeight(final int height) {
        this.height = height;
    }
    
    public DecoderContext getFrame() {
        return this.frame;
    }
    
    public void setFrame(final DecoderContext frame) {
        this.frame = frame;
    }
    
    public HuffmanDecoderBase getBlockDecoder() {
        return this.blockDecoder;
    }
    
    public void setBlockDecoder(final HuffmanDecoderBase blockDecoder) {
        this.blockDecoder = blockDecoder;
    }
    
    public void setRestartInterval(final long restartInterval) {
        this.restartInterval = restartInterval;
    }
    
    public RawDataSettings getOutputMapper() {
        return this.outputMapper;
    }
    
    public void setOutputMapper(final RawDataSettings outputMapper) {
        this.outputMapper = outputMapper;
    }
    
    public BlockHandlerTable getPixelSource() {
        return this.pixelSource;
    }
    
    public void setPixelSource(final BlockHandlerTable pixelSource) {
        this.pixelSource = pixelSource;
    }
    
    /**
     * Creates the shared segment on first use. The field is read once into a local, so the null
     * test and the return use the same value.
     */
    public static Segment getDefaultHuffmanTable() {
        Segment defaultHuffmanTable = JpegDecoder.defaultHuffmanTable;
        if (defaultHuffmanTable == null) {
            defaultHuffmanTable = (JpegDecoder.defaultHuffmanTable = createDefaultHuffmanTable());
        }
        return defaultHuffmanTable;
    }
    
    /**
     * Reads a stream segment by segment and collects every Huffman table it holds. Only the low
     * byte of each 16-bit marker is compared. A value of 217 stops the walk, 216 has no length and
     * is passed over, 196 is parsed by HuffmanTable.read, and any other segment is skipped by its
     * length. Tables come back in stream order, duplicates included.
     */
    public static HuffmanTable[] readHuffmanTables(final JpegStream inputStream) {
        final JpegScanReader dataReader = new JpegScanReader(inputStream);
        final GenericList<Object> list = new GenericList<Object>();
        while (dataReader.hasData()) {
            final int[] segmentMarker = { 0 };
            dataReader.readUInt16(segmentMarker);
            final int marker = segmentMarker[0] & 0xFF;
            if (marker == 217) {
                break;
            }
            if (marker == 216) {
                continue;
            }
            if (marker == 196) {
                for (final HuffmanTable htable : HuffmanTable.read(dataReader)) {
                    list.add(htable);
                }
            }
            else {
                // The length word counts its own two bytes, which have just been read, so length
                // minus 2 bytes remain to skip. For example, a length of 18 skips 16 bytes.
                final int[] segmentLength = { 0 };
                dataReader.readUInt16(segmentLength);
                dataReader.skipBytes(segmentLength[0] - 2);
            }
        }
        return list.toArray(new HuffmanTable[0]);
    }
    
    /**
     * Same walk as readHuffmanTables, but it collects quantization tables from segments with
     * marker byte 219 through QuantTable2.read.
     */
    public static QuantTable2[] readQuantTables(final JpegStream inputStream) {
        final JpegScanReader dataReader = new JpegScanReader(inputStream);
        final GenericList<Object> list = new GenericList<Object>();
        while (dataReader.hasData()) {
            final int[] segmentMarker = { 0 };
            dataReader.readUInt16(segmentMarker);
            final int marker = segmentMarker[0] & 0xFF;
            if (marker == 217) {
                break;
            }
            if (marker == 216) {
                continue;
            }
            if (marker == 219) {
                for (final QuantTable2 qtable : QuantTable2.read(dataReader)) {
                    list.add(qtable);
                }
            }
            else {
                final int[] segmentLength = { 0 };
                dataReader.readUInt16(segmentLength);
                dataReader.skipBytes(segmentLength[0] - 2);
            }
        }
        return list.toArray(new QuantTable2[0]);
    }
    
    /**
     * Walks the markers of the frame's reader until the end marker is read or the data runs out,
     * updating the frame context as it goes. With reprocessScan true, each scan header sets
     * pendingScan, and the next pass decodes that scan's blocks for rows startRow to endRow
     * inclusive before any further marker is read. With reprocessScan false, scan headers are
     * parsed but their blocks are not decoded here. All reads go through getFrame().getReader(),
     * not the reader argument.
     */
    public void decodeScanData(final JpegScanReader reader, final Rectangle2 region, final int startRow, final int endRow, final int lastRow, final boolean reprocessScan) {
        // Drops any scan left pending by an earlier call, so only headers read during this call
        // trigger block decoding.
        this.pendingScan = false;
        // Tables carried by the color space are entered first, keyed by the low byte of each table
        // header. Tables read later from the stream with the same key replace them.
        if (this.frame.getColorSpace() != null) {
            if (this.frame.getColorSpace().getColorHuffmanTables() != null) {
                for (final HuffmanTable htable : this.frame.getColorSpace().getColorHuffmanTables()) {
                    this.frame.getHuffmanTables().set_Item(htable.header & 0xFF, htable);
                }
            }
            if (this.frame.getColorSpace().getColorQuantTables() != null) {
                for (final QuantTable2 qtable : this.frame.getColorSpace().getColorQuantTables()) {
                    this.frame.getQuantTables().set_Item(qtable.header & 0xFF, qtable);
                }
            }
        }
        boolean endOfStream = false;
        while (!endOfStream) {
            // The pending scan is decoded before the next marker is read, so the block loops start
            // right after the scan header.
            if (reprocessScan && this.pendingScan) {
                this.decodeScanBlocks(startRow, endRow, lastRow, region.copy());
                this.pendingScan = false;
            }
            else {
                switch (this.frame.getReader().readMarker()) {
                    // A frame header read with tag -62 sets the frame's restart flag. The
                    // scan-header case uses that flag to treat every later scan of this frame as
                    // progressive.
                    case -62: {
                        this.frame.setColorSpace(FrameHeader.readFrame(this.frame.getReader(), (byte) -62));
                        this.frame.setRestart(true);
                        this.initScan(this.frame);
                        break;
                    }
                    // Tags -64 and -63 share one path: the header is read with tag -64 and the
                    // restart flag is cleared. Both frame cases rebuild the layout through
                    // initScan, which also reallocates block storage.
                    case -64:
                    case -63: {
                        this.frame.setColorSpace(FrameHeader.readFrame(this.frame.getReader(), (byte) -64));
                        this.frame.setRestart(false);
                        this.initScan(this.frame);
                        break;
                    }
                    // Each Huffman table replaces any earlier one with the same header low byte,
                    // including tables copied from the color space.
                    case -60: {
                        final HuffmanTable[] htables = HuffmanTable.read(this.frame.getReader());
                        for (final HuffmanTable tableBlock : htables) {
                            this.frame.getHuffmanTables().set_Item(tableBlock.header & 0xFF, tableBlock);
                        }
                        break;
                    }
                    // When the data has run out, this ends the loop without raising scan end.
                    // Otherwise the segment is skipped by its length.
                    case 1: {
                        if (!this.frame.getReader().hasData()) {
                            endOfStream = true;
                            break;
                        }
                        final int[] segmentLength = { 0 };
                        this.frame.getReader().readUInt16(segmentLength);
                        final int markerLength = segmentLength[0];
                        this.frame.getReader().skipBytes(markerLength - 2);
                        break;
                    }
                    case -40: {
                        break;
                    }
                    // The end marker is the only path that raises the scan-end event; the event
                    // carries the requested start and end rows.
                    case -39: {
                        endOfStream = true;
                        final ScanEventArgs scanEventArgs = new ScanEventArgs(startRow, endRow);
                        this.raiseScanEnd(scanEventArgs);
                        break;
                    }
                    // A scan counts as progressive when it names fewer components than the frame
                    // has, or when the frame's restart flag is set. The component layout must be
                    // prepared before pendingScan lets the next pass decode blocks.
                    case -38: {
                        this.frame.setScanHeader(ScanComponents.read(this.frame.getReader(), this.frame.getFrame()));
                        this.getFrame().setProgressive(this.getFrame().getScanHeader().componentIds.length < this.getFrame().getFrame().getComponents().length || this.getFrame().isRestart());
                        this.prepareScanComponents();
                        this.pendingScan = true;
                        break;
                    }
                    case -37: {
                        for (final QuantTable2 tableBlock2 : QuantTable2.read(this.frame.getReader())) {
                            this.frame.getQuantTables().set_Item(tableBlock2.header & 0xFF, tableBlock2);
                        }
                        break;
                    }
                    // Reaching marker -36 aborts decoding with NotSupportedException.
                    case -36: {
                        throw new NotSupportedException("This feature is not supported yet.");
                    }
                    // The interval read here is stored through the frame's setHeight.
                    case -35: {
                        final RestartInterval restart = RestartInterval.read(this.frame.getReader());
                        this.frame.setHeight(restart.getInterval());
                        break;
                    }
                    // Any other marker is treated as a length-prefixed segment and skipped.
                    default: {
                        final int[] segmentLength2 = { 0 };
                        this.getFrame().getReader().readUInt16(segmentLength2);
                        final int markerLength = segmentLength2[0];
                        this.getFrame().getReader().skipBytes(markerLength - 2);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Installs frame and derives its block layout. Components are validated before any size is
     * computed, because the high nibble feeds the divisors below and the approximation is used as
     * a modulus, so a zero would throw ArithmeticException.
     */
    public void initScan(final DecoderContext frame) {
        this.setFrame(frame);
        if (this.getFrame().getFrame().isStartOfFrame()) {
            this.setBlockDecoder(new ProgressiveScanDecoder(this.getFrame()));
        }
        else {
            this.setBlockDecoder(new JpegHuffmanDecoder(this.getFrame()));
        }
        this.validateFrameComponents();
        // Keeps running maxima. The frame width becomes the largest component high nibble, and the
        // restart interval becomes the largest of the component approximations and
        // getThumbnailHeight. Both start from whatever the header already holds.
        for (final ComponentInfo c : this.getFrame().getFrame().getComponents()) {
            this.getFrame().getFrame().setWidth(MathUtils.maxInt(c.getHighNibble() & 0xFF, this.getFrame().getFrame().getWidth()));
            this.getFrame().getFrame().setRestartInterval(MathUtils.maxInt(c.getApproximation() & 0xFF, this.getFrame().getFrame().getThumbnailHeight()));
        }
        for (final ComponentInfo c : this.frame.getFrame().getComponents()) {
            // For example, getTableCount 100, high nibble 2 and frame width 2 give
            // horizontalSampling = ceil(200 / 16) = 13. The quant index is derived the same way
            // from getScanCount, the approximation and getThumbnailHeight.
            c.horizontalSampling = BitMath.divideCeil((this.getFrame().getFrame().getTableCount() & 0xFFFF) * (c.getHighNibble() & 0xFF), this.getFrame().getFrame().getWidth() * 8);
            c.setQuantIndex(BitMath.divideCeil((this.getFrame().getFrame().getScanCount() & 0xFFFF) * (c.getApproximation() & 0xFF), this.getFrame().getFrame().getThumbnailHeight() * 8));
            // OR with zero leaves the value unchanged. A remainder of zero is replaced by the full
            // approximation: with approximation 2, a horizontalSampling of 13 gives mcuCount 1,
            // and 12 gives 2. sampleCount is computed the same way from the quant index, and the
            // single-component loops use it as the block-row count of the last row.
            final int mcuCount = c.horizontalSampling % (c.getApproximation() & 0xFF) | 0x0;
            c.setMcuCount((mcuCount == 0) ? (c.getApproximation() & 0xFF) : mcuCount);
            final int sampleCount = c.getQuantIndex() % (c.getApproximation() & 0xFF) | 0x0;
            c.setSampleCount((sampleCount == 0) ? (c.getApproximation() & 0xFF) : sampleCount);
        }
        this.copySamplingFactors();
        this.resetState();
        // Every frame gets the same shared segment from getDefaultHuffmanTable.
        this.frame.setRestartMarker(getDefaultHuffmanTable());
        // Fresh per-component block storage with one slot per possible component.
        // validateFrameComponents has already ensured the component count fits.
        this.upperBlocks = new QuantTable[JpegLimits.quality][][];
        this.lowerBlocks = new QuantTable[JpegLimits.quality][][];
        // pixelSource is rebuilt for each frame from its components and from the width and
        // thumbnail height just computed.
        this.setPixelSource(new BlockHandlerTable(frame.getFrame(), this.getFrame().getFrame().getComponents(), this.getFrame().getFrame().getWidth(), this.frame.getFrame().getThumbnailHeight()));
    }
    
    /**
     * Lays out the scan's MCU for the block decoder. getCoefficients lists the frame component
     * index of each block slot in decode order, and getMcuCount gives how many slots there are. A
     * single-component scan uses one slot and sets mcuY to the component's horizontalSampling. An
     * interleaved scan repeats each component index getMcuCount times, using the per-component
     * value set in initScan, and writes into the existing coefficient array without resizing it.
     * initDecoder runs only after the layout is complete.
     */
    public void prepareScanComponents() {
        if (this.getFrame().getScanHeader().componentIds.length == 1) {
            final int componentIndex = this.findScanComponentIndex(this.getFrame().getScanHeader().componentIds[0]);
            final ComponentInfo component = this.getFrame().getFrame().getComponents()[componentIndex];
            component.setStartOfScan(1);
            component.setRestartInterval(1);
            component.setLineCount(1);
            this.frame.setMcuY(component.horizontalSampling);
            this.getFrame().getScanHeader().setCoefficients(new int[] { componentIndex });
            this.getFrame().getScanHeader().setMcuCount(1);
        }
        else {
            // For example, getTableCount 100 and frame width 2 give mcuY = ceil(100 / 16) = 7.
            this.frame.setMcuY(BitMath.divideCeil(this.frame.getFrame().getTableCount() & 0xFFFF, this.frame.getFrame().getWidth() * 8));
            this.frame.getScanHeader().setMcuCount(0);
            for (int i = 0; i < this.getFrame().getScanHeader().componentIds.length; ++i) {
                final int componentIndex2 = this.findScanComponentIndex(this.getFrame().getScanHeader().componentIds[i]);
                final ComponentInfo component2 = this.getFrame().getFrame().getComponents()[componentIndex2];
                // The line count is the high nibble times the approximation, the start of scan is
                // the high nibble, and the restart interval is the approximation. The decode loops
                // walk restart interval times line count slots for each component.
                component2.setLineCount((component2.getHighNibble() & 0xFF) * (component2.getApproximation() & 0xFF));
                component2.setStartOfScan(component2.getHighNibble() & 0xFF);
                component2.setRestartInterval(component2.getApproximation() & 0xFF);
                int repeat = component2.getMcuCount();
                while (repeat-- > 0) {
                    final int coeffCount = this.getFrame().getScanHeader().getMcuCount();
                    this.getFrame().getScanHeader().setMcuCount(coeffCount + 1);
                    this.getFrame().getScanHeader().getCoefficients()[coeffCount] = componentIndex2;
                }
            }
        }
        this.getBlockDecoder().initDecoder();
    }
    
    /**
     * Sets the frame's outer loop count to ceil(getScanCount / (8 * getThumbnailHeight)); for
     * example, 100 and 1 give 13. It also sets getMcuX, the step that turns the outer index into a
     * block row: 1 for interleaved scans, and the component's approximation for single-component
     * ones. decodeScanBlocks calls this first.
     */
    public void updateScanStep() {
        this.getFrame().setWidth(BitMath.divideCeil(this.getFrame().getFrame().getScanCount() & 0xFFFF, this.getFrame().getFrame().getThumbnailHeight() * 8));
        if (this.frame.getScanHeader().componentIds.length > 1) {
            this.frame.setMcuX(1);
        }
        else {
            final int componentIndex = this.frame.getScanHeader().getCoefficients()[0];
            final ComponentInfo component = this.frame.getFrame().getComponents()[componentIndex];
            this.frame.setMcuX(component.getApproximation() & 0xFF);
        }
    }
    
    /**
     * Public entry for decoding MCU rows startRow to endRow inclusive. lastRow is the image's
     * final MCU row, and region is the pixel rectangle to report. The method drops cached blocks,
     * rewinds the shared reader and rereads the whole stream, so blocks from an earlier call are
     * never reused. initScan must have run first, because the clearing loop indexes upperBlocks
     * and lowerBlocks.
     */
    public void decodeScanRows(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        this.cachedTables.clear();
        this.uniqueTables.clear();
        for (int i = 0; i < JpegLimits.quality; ++i) {
            this.upperBlocks[i] = null;
            this.lowerBlocks[i] = null;
        }
        this.getFrame().getReader().reset();
        // emitScanTiles is attached only for this call and is detached in finally, even when
        // decoding throws, so handlers do not pile up across calls. Row events reach it because
        // raiseRowComplete calls rowCompleteListener, which RowCompleteSubscriber set to a
        // forwarder over rowEventSource.
        final Handler handler = new Handler<RowEventArgs>() {
            @Override
            public void handle(final Object sender, final RowEventArgs args) {
                JpegDecoder.this.emitScanTiles(sender, args);
            }
        };
        this.rowEventSource.subscribe(handler);
        try {
            // Passes true so that every scan header is followed by block decoding. The region is
            // copied so the loops cannot alter the caller's rectangle.
            this.decodeScanData(this.getFrame().getReader(), region.copy(), startRow, endRow, lastRow, true);
        }
        finally {
            this.rowEventSource.unsubscribe(handler);
        }
    }
    
    /**
     * Throws SignatureException wrapping a ValidationException in three cases: the frame has no
     * component array, it has more components than JpegLimits.quality (the size of the
     * per-component block arrays), or a component has a zero high nibble or approximation.
     */
    private void validateFrameComponents() {
        final ComponentInfo[] components = this.getFrame().getFrame().getComponents();
        if (components == null || components.length > JpegLimits.quality) {
            throw new SignatureException(StringUtils.Empty, new ValidationException("Corrupted Jpeg frame component definition. Cannot load image."));
        }
        for (final ComponentInfo c : components) {
            if ((c.getHighNibble() & 0xFF) == 0 || (c.getApproximation() & 0xFF) == 0) {
                throw new SignatureException(StringUtils.Empty, new ValidationException("Corrupted Jpeg frame component definition. Cannot load image."));
            }
        }
    }
    
    /**
     * Linear search on the low byte of each component id, and the first match wins. An id that is
     * absent from the frame throws SignatureException instead of returning a default index.
     */
    private int findScanComponentIndex(final int componentId) {
        int result = 0;
        boolean found = false;
        for (int i = 0; i < this.getFrame().getFrame().getComponents().length; ++i) {
            if ((this.getFrame().getFrame().getComponents()[i].getComponentId() & 0xFF) == componentId) {
                found = true;
                result = i;
                break;
            }
        }
        if (!found) {
            throw new SignatureException(StringUtils.Empty, new ValidationException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }
        return result;
    }
    
    // Lookup table: identity values at offset 256, followed by saturated 0xFF entries
    private static Segment createDefaultHuffmanTable() {
        // The payload is 1408 bytes, and index 256 is recorded as the segment's start. Bytes 256
        // to 511 hold the values 0 to 255.
        final Segment result = new Segment();
        final byte[] payload = new byte[1408];
        int offset = 256;
        result.setIndex(offset);
        for (int i = 0; i <= 255; ++i) {
            payload[offset + i] = (byte)i;
        }
        // offset becomes 384 while j starts at 128, so the 0xFF run covers bytes 512 to 895, right
        // after the identity run. The clear then zeroes bytes 896 to 1279. Bytes 0 to 255 and 1280
        // to 1407 stay zero from allocation.
        offset += 128;
        for (int j = 128; j < 512; ++j) {
            payload[offset + j] = -1;
        }
        ArrayOps.clearBytes(payload, offset + 512, 384);
        result.setPayload(payload);
        return result;
    }
    
    // Returns the stored form of a block, sharing identical blocks; valid[0] is false when the block is kept trimmed instead of packed
    private short[] getCachedBlock(final ShortTable table, final boolean[] valid) {
        // valid[0] starts true and is set false only on the trimmed paths. Callers pass it to
        // QuantTable.setValid, and readers use that flag to choose spreadColumns or padToLength
        // when rebuilding the block.
        boolean result = true;
        valid[0] = result;
        final ShortArrayKey key = new ShortArrayKey(table.getValues());
        // New content is packed by BlockPacker.packColumns. When packing reports failure, the
        // values are copied into a JpegLimits.blockSize array, their trailing zeros are trimmed,
        // and the result goes into uniqueTables instead. Equal content later returns the same
        // array instance from whichever map holds it, so stored arrays are shared between blocks
        // and must not be modified.
        if (!this.cachedTables.containsKey(key) && !this.uniqueTables.containsKey(key)) {
            final short[][] columnsData = new short[1][];
            result = !BlockPacker.packColumns(table.getValues(), columnsData);
            final short[] resultData = columnsData[0];
            if (result) {
                final short[] resultDataZcuted = new short[JpegLimits.blockSize];
                // The table values must be no longer than JpegLimits.blockSize for this copy.
                // Shorter values leave zeros in the tail, which the trim then removes.
                System.arraycopy(table.getValues(), 0, resultDataZcuted, 0, table.getValues().length);
                final short[] resultData2 = BlockPacker.trimTrailingZeros(resultDataZcuted);
                this.uniqueTables.put(key, resultData2);
                valid[0] = false;
                return resultData2;
            }
            this.cachedTables.put(key, resultData);
            return resultData;
        }
        else {
            if (this.cachedTables.containsKey(key)) {
                return this.cachedTables.get(key);
            }
            final short[] resultData = this.uniqueTables.get(key);
            valid[0] = false;
            return resultData;
        }
    }
    
    /**
     * Requires pendingScan, which only a scan header in decodeScanData sets. Picks one of four
     * loops by scan shape (one component or interleaved) and by isStartOfFrame, the same flag
     * initScan used to choose ProgressiveScanDecoder.
     */
    private void decodeScanBlocks(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        if (!this.pendingScan) {
            throw new SignatureException(StringUtils.Empty, new ValidationException("Cannot consume data. No data to consume."));
        }
        this.updateScanStep();
        if (this.frame.getScanHeader().componentIds.length == 1) {
            if (this.getFrame().getFrame().isStartOfFrame()) {
                this.decodeSingleComponentProgressiveRows(startRow, endRow, lastRow, region.copy());
            }
            else {
                this.decodeSingleComponentRows(startRow, endRow, lastRow, region.copy());
            }
        }
        else if (this.getFrame().getFrame().isStartOfFrame()) {
            this.decodeProgressiveRows(startRow, endRow, lastRow, region.copy());
        }
        else {
            this.decodeMultiComponentRows(startRow, endRow, lastRow, region.copy());
        }
    }
    
    /**
     * Baseline interleaved loop. For each scan component it computes the inclusive block-row range
     * of the request; for example, startRow 2, endRow 3 and approximation 2 give block rows 4 to
     * 7. Blocks in that range are kept in upperBlocks, and others are decoded and dropped.
     * totalBlocksInPart sums approximation times high nibble times mcuY over the components, and a
     * row must reach that count before it is reported.
     */
    private void decodeMultiComponentRows(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        final int[] componentIndices = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] componentStarts = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] componentEnds = new int[this.getFrame().getScanHeader().componentIds.length];
        final int rowsInPart = endRow - startRow + 1;
        long totalBlocksInPart = 0L;
        final long[] rowCounts = new long[rowsInPart];
        for (int i = 0; i < this.getFrame().getScanHeader().componentIds.length; ++i) {
            final int componentIndex = this.findScanComponentIndex(this.getFrame().getScanHeader().componentIds[i]);
            componentIndices[i] = componentIndex;
            final ComponentInfo c = this.frame.getFrame().getComponents()[componentIndex];
            // Allocated only when absent, so several scans within one decodeScanRows call fill the
            // same matrix. It has approximation times rowsInPart rows and high nibble times mcuY
            // columns.
            if (this.upperBlocks[componentIndex] == null) {
                this.upperBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * rowsInPart, (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
            }
            totalBlocksInPart += (long)((c.getApproximation() & 0xFF) * (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
            final int bottom = startRow * (c.getApproximation() & 0xFF);
            componentStarts[i] = bottom;
            final int top = c.getApproximation() & 0xFF;
            componentEnds[i] = endRow * (c.getApproximation() & 0xFF) + top - 1;
        }
        // The outer index runs up to the frame width set by updateScanStep. Multiplied by getMcuX
        // and the restart interval, it gives the block row, so blockIndexX indexes rows here and
        // blockIndexY indexes columns.
        for (int mcuX = 0; mcuX < this.frame.getWidth(); ++mcuX) {
            for (int mcuY = 0; mcuY < this.frame.getMcuY(); ++mcuY) {
                // Each MCU gets fresh empty tables, one per block slot, in prepareScanComponents'
                // order: components in scan order, each with restart interval times line count
                // blocks.
                final TableSet decodingTableSet = new TableSet(this.frame.getScanHeader().getMcuCount());
                int coeff = 0;
                for (int cx = 0; cx < componentIndices.length; ++cx) {
                    final ComponentInfo c2 = this.frame.getFrame().getComponents()[componentIndices[cx]];
                    for (int bx = 0; bx < c2.getRestartInterval(); ++bx) {
                        for (int by = 0; by < c2.getLineCount(); ++by) {
                            final ShortTable table = new ShortTable();
                            decodingTableSet.getTables()[coeff] = table;
                            ++coeff;
                        }
                    }
                }
                // A false result from the block decoder ends this scan's loop at once, and later
                // rows are not reported.
                if (!this.blockDecoder.decodeBlock(decodingTableSet)) {
                    return;
                }
                coeff = 0;
                for (int cx = 0; cx < componentIndices.length; ++cx) {
                    final ComponentInfo c3 = this.frame.getFrame().getComponents()[componentIndices[cx]];
                    for (int bx2 = 0; bx2 < c3.getRestartInterval(); ++bx2) {
                        for (int by2 = 0; by2 < c3.getLineCount(); ++by2) {
                            final int blockIndexX = mcuX * this.frame.getMcuX() * c3.getRestartInterval() + bx2;
                            final int blockIndexY = by2 + mcuY * c3.getLineCount();
                            final int bottom2 = componentStarts[cx];
                            // coeff advances whether or not the block is kept, so the slot index
                            // stays aligned with the decode order.
                            if (blockIndexX >= bottom2 && blockIndexX <= componentEnds[cx]) {
                                final ShortTable table2 = new ShortTable();
                                // The decoded values are copied into a fresh ShortTable, and that
                                // copy is what getCachedBlock keys and stores.
                                System.arraycopy(decodingTableSet.getTables()[coeff].getValues(), 0, table2.getValues(), 0, table2.getValues().length);
                                final QuantTable block = new QuantTable();
                                final boolean[] temp = { false };
                                block.setCoefficients(this.getCachedBlock(table2, temp));
                                block.setValid(temp[0]);
                                this.upperBlocks[componentIndices[cx]][blockIndexX - bottom2][blockIndexY] = block;
                                // Counters are per requested row, relative to startRow, and shared
                                // across components. A row is therefore reported only once the
                                // combined count reaches totalBlocksInPart.
                                final int block2 = (blockIndexX - bottom2) / (c3.getApproximation() & 0xFF);
                                final long[] array = rowCounts;
                                final int n = block2;
                                ++array[n];
                                if (rowCounts[block2] >= totalBlocksInPart) {
                                    // The reported row is absolute. In its pixel band, the first
                                    // row starts at the region top and ends at the next row
                                    // boundary, the last row ends at the region bottom, and middle
                                    // rows are full height. For example, with rows 16 pixels tall,
                                    // top 20, bottom 70 and last row 4, row 1 covers 20 to 32, row
                                    // 2 covers 32 to 48, and row 4 covers 64 to 70.
                                    final int row = blockIndexX / (c3.getApproximation() & 0xFF);
                                    final int fullRowBlockHeight = 8 * this.frame.getFrame().getThumbnailHeight();
                                    final int firstRow = region.getTop() / fullRowBlockHeight;
                                    final int dy = (row == firstRow) ? region.getTop() : (row * fullRowBlockHeight);
                                    int blockHeight = fullRowBlockHeight;
                                    if (row == lastRow) {
                                        blockHeight = ((row == firstRow) ? (region.getBottom() - region.getTop()) : (region.getBottom() - row * fullRowBlockHeight));
                                    }
                                    else if (row == firstRow) {
                                        blockHeight = (row + 1) * fullRowBlockHeight - region.getTop();
                                    }
                                    final Rectangle2 previousRowRegion = new Rectangle2(region.getLeft(), dy, region.getWidth(), blockHeight);
                                    // componentStarts is passed as lowerRows so that emitScanTiles
                                    // can map absolute block rows back to upperBlocks indices.
                                    final RowEventArgs eventArgs = new RowEventArgs(row, componentStarts, row == lastRow, previousRowRegion.copy());
                                    this.raiseRowComplete(eventArgs);
                                }
                                ++coeff;
                            }
                            else {
                                ++coeff;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Progressive interleaved loop. Before decoding, each block slot is seeded with coefficients
     * kept by earlier scans in this call. After decoding, every block is stored back: blocks in
     * the requested range go to upperBlocks and the others to lowerBlocks. Rows are reported the
     * same way as in decodeMultiComponentRows.
     */
    private void decodeProgressiveRows(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        final int[] componentIndices = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] componentStarts = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] componentEnds = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] upperRowIndices = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] upperRowStarts = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] upperRowEnds = new int[this.getFrame().getScanHeader().componentIds.length];
        final int[] upperRowLastIndices = new int[this.getFrame().getScanHeader().componentIds.length];
        final int rowsInPart = endRow - startRow + 1;
        long totalBlocksInPart = 0L;
        final long[] rowCounts = new long[rowsInPart];
        for (int i = 0; i < this.getFrame().getScanHeader().componentIds.length; ++i) {
            final int componentIndex = this.findScanComponentIndex(this.getFrame().getScanHeader().componentIds[i]);
            componentIndices[i] = componentIndex;
            final ComponentInfo c = this.frame.getFrame().getComponents()[componentIndex];
            if (this.upperBlocks[componentIndex] == null) {
                this.upperBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * rowsInPart, (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
            }
            if (this.lowerBlocks[componentIndex] == null) {
                // lowerBlocks gets room for the frame width minus rowsInPart MCU rows, times the
                // approximation, to hold blocks outside the request.
                this.lowerBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * (this.frame.getWidth() - rowsInPart), (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
            }
            totalBlocksInPart += (long)((c.getApproximation() & 0xFF) * (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
            final int top = startRow * (c.getApproximation() & 0xFF);
            componentStarts[i] = top;
            final int top2 = c.getApproximation() & 0xFF;
            componentEnds[i] = endRow * (c.getApproximation() & 0xFF) + top2 - 1;
            // upperRowStarts is the row just above the range, or the start itself at row 0.
            // upperRowEnds is the row just below, unless the range already ends at the image's
            // last block row. upperRowIndices stays zero, so rows at or above upperRowStarts map
            // to themselves and later rows map to row minus upperRowEnds plus upperRowStarts. For
            // example, a range of 4 to 7 in an image ending at block row 11 maps row 2 to 2 and
            // row 10 to 5.
            upperRowStarts[i] = ((componentStarts[i] > 0) ? (componentStarts[i] - 1) : componentStarts[i]);
            upperRowEnds[i] = ((componentEnds[i] < lastRow * (c.getApproximation() & 0xFF) + (c.getApproximation() & 0xFF) - 1) ? (componentEnds[i] + 1) : componentEnds[i]);
            upperRowLastIndices[i] = lastRow * (c.getApproximation() & 0xFF) + (c.getApproximation() & 0xFF) - 1;
        }
        for (int mcuX = 0; mcuX < this.frame.getWidth(); ++mcuX) {
            for (int mcuY = 0; mcuY < this.frame.getMcuY(); ++mcuY) {
                final TableSet decodingTableSet = new TableSet(this.frame.getScanHeader().getMcuCount());
                int coeff = 0;
                for (int cx = 0; cx < componentIndices.length; ++cx) {
                    final ComponentInfo c2 = this.frame.getFrame().getComponents()[componentIndices[cx]];
                    for (int bx = 0; bx < c2.getRestartInterval(); ++bx) {
                        for (int by = 0; by < c2.getLineCount(); ++by) {
                            final int blockIndexX = mcuX * this.frame.getMcuX() * c2.getRestartInterval() + bx;
                            final int blockIndexY = by + mcuY * c2.getLineCount();
                            final int bottom = componentStarts[cx];
                            final ShortTable table = new ShortTable();
                            if (blockIndexX >= bottom && blockIndexX <= componentEnds[cx]) {
                                // A slot with nothing stored keeps its fresh ShortTable. A stored
                                // block is unpacked with spreadColumns when it is packed, or
                                // padded to JpegLimits.blockSize when it is trimmed.
                                if (this.upperBlocks[componentIndices[cx]][blockIndexX - bottom][blockIndexY] != null) {
                                    short[] resultData;
                                    final QuantTable fromBlock = this.upperBlocks[componentIndices[cx]][blockIndexX - bottom][blockIndexY];
                                    if (fromBlock.isValid()) {
                                        final short[][] columnsData2 = new short[1][];
                                        BlockPacker.spreadColumns(fromBlock.getCoefficients(), columnsData2);
                                        resultData = columnsData2[0];
                                    }
                                    else {
                                        resultData = BlockPacker.padToLength(fromBlock.getCoefficients(), JpegLimits.blockSize);
                                    }
                                    table.setValues(resultData);
                                }
                            }
                            else {
                                final int block = (blockIndexX <= upperRowStarts[cx]) ? upperRowIndices[cx] : upperRowEnds[cx];
                                final int newRowBlockIndexX = (blockIndexX <= upperRowStarts[cx]) ? (blockIndexX - block) : (blockIndexX - block + upperRowStarts[cx]);
                                if (this.lowerBlocks[componentIndices[cx]][newRowBlockIndexX][blockIndexY] != null) {
                                    short[] resultData2;
                                    final QuantTable fromBlock2 = this.lowerBlocks[componentIndices[cx]][newRowBlockIndexX][blockIndexY];
                                    if (fromBlock2.isValid()) {
                                        final short[][] columnsData3 = new short[1][];
                                        BlockPacker.spreadColumns(fromBlock2.getCoefficients(), columnsData3);
                                        resultData2 = columnsData3[0];
                                    }
                                    else {
                                        resultData2 = BlockPacker.padToLength(fromBlock2.getCoefficients(), JpegLimits.blockSize);
                                    }
                                    table.setValues(resultData2);
                                }
                            }
                            decodingTableSet.getTables()[coeff] = table;
                            ++coeff;
                        }
                    }
                }
                // As in the baseline loop, a false result stops the scan.
                if (!this.blockDecoder.decodeBlock(decodingTableSet)) {
                    return;
                }
                coeff = 0;
                for (int cx = 0; cx < componentIndices.length; ++cx) {
                    final ComponentInfo c3 = this.frame.getFrame().getComponents()[componentIndices[cx]];
                    for (int bx2 = 0; bx2 < c3.getRestartInterval(); ++bx2) {
                        for (int by2 = 0; by2 < c3.getLineCount(); ++by2) {
                            final int blockIndexX2 = mcuX * this.frame.getMcuX() * c3.getRestartInterval() + bx2;
                            final int blockIndexY2 = by2 + mcuY * c3.getLineCount();
                            final int top2 = componentStarts[cx];
                            final ShortTable table2 = new ShortTable();
                            System.arraycopy(decodingTableSet.getTables()[coeff].getValues(), 0, table2.getValues(), 0, table2.getValues().length);
                            final QuantTable block = new QuantTable();
                            final boolean[] temp = { false };
                            // Every decoded block is cached and stored, unlike in the baseline
                            // loop, because later scans need the blocks outside the range too.
                            block.setCoefficients(this.getCachedBlock(table2, temp));
                            block.setValid(temp[0]);
                            if (blockIndexX2 >= top2 && blockIndexX2 <= componentEnds[cx]) {
                                this.upperBlocks[componentIndices[cx]][blockIndexX2 - top2][blockIndexY2] = block;
                                final int block2 = (blockIndexX2 - top2) / (c3.getApproximation() & 0xFF);
                                final long[] array = rowCounts;
                                final int n = block2;
                                ++array[n];
                                if (rowCounts[block2] >= totalBlocksInPart) {
                                    final int row = blockIndexX2 / (c3.getApproximation() & 0xFF);
                                    final int fullRowBlockHeight = 8 * this.frame.getFrame().getThumbnailHeight();
                                    final int firstRow = region.getTop() / fullRowBlockHeight;
                                    final int dy = (row == firstRow) ? region.getTop() : (row * fullRowBlockHeight);
                                    int blockHeight = fullRowBlockHeight;
                                    if (row == lastRow) {
                                        blockHeight = ((row == firstRow) ? (region.getBottom() - region.getTop()) : (region.getBottom() - row * fullRowBlockHeight));
                                    }
                                    else if (row == firstRow) {
                                        blockHeight = (row + 1) * fullRowBlockHeight - region.getTop();
                                    }
                                    final Rectangle2 previousRowRegion = new Rectangle2(region.getLeft(), dy, region.getWidth(), blockHeight);
                                    final RowEventArgs eventArgs = new RowEventArgs(row, componentStarts, row == lastRow, previousRowRegion.copy());
                                    this.raiseRowComplete(eventArgs);
                                }
                            }
                            else {
                                final int rowOffset = (blockIndexX2 <= upperRowStarts[cx]) ? upperRowIndices[cx] : upperRowEnds[cx];
                                final int newRowBlockIndexX = (blockIndexX2 <= upperRowStarts[cx]) ? (blockIndexX2 - rowOffset) : (blockIndexX2 - rowOffset + upperRowStarts[cx]);
                                this.lowerBlocks[componentIndices[cx]][newRowBlockIndexX][blockIndexY2] = block;
                            }
                            ++coeff;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Baseline loop for a single-component scan. It walks the component's block rows
     * (getQuantIndex) and columns (horizontalSampling), decoding one block at a time. Every block
     * is decoded, inside or outside the range, but only rows startRow to endRow are stored.
     */
    private void decodeSingleComponentRows(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        final int[] componentIndices = new int[this.frame.getFrame().getComponents().length];
        final int[] componentStarts = new int[this.frame.getFrame().getComponents().length];
        final int componentIndex = this.frame.getScanHeader().getCoefficients()[0];
        int valueIndex = 0;
        int mcuColumnOffset;
        // The loop ends with mcuColumnOffset equal to the scan's component index. componentStarts
        // receives each frame component's own first block row, so emitScanTiles can offset every
        // component.
        for (mcuColumnOffset = 0, valueIndex = 0; valueIndex < this.frame.getFrame().getComponents().length; ++valueIndex) {
            componentIndices[valueIndex] = valueIndex;
            if (valueIndex == componentIndex) {
                mcuColumnOffset = valueIndex;
            }
            componentStarts[valueIndex] = startRow * (this.frame.getFrame().getComponents()[valueIndex].getApproximation() & 0xFF);
        }
        final int rowsInPart = endRow - startRow + 1;
        final long[] remainingRowBlocks = new long[rowsInPart];
        final long[] rowCounts = new long[rowsInPart];
        final ComponentInfo c = this.frame.getFrame().getComponents()[componentIndex];
        // Sets the number of blocks each requested row expects: approximation times
        // horizontalSampling, except that the image's last row uses getSampleCount, the leftover
        // block rows from initScan. For example, quant index 13 and approximation 2 give
        // sampleCount 1, so the last row needs horizontalSampling blocks and the others twice
        // that.
        int off = startRow;
        while (off <= endRow) {
            remainingRowBlocks[off - startRow] = ((off == lastRow) ? ((long)(c.getSampleCount() * c.horizontalSampling)) : ((long)((c.getApproximation() & 0xFF) * c.horizontalSampling)));
            ++off;
        }
        if (this.upperBlocks[componentIndex] == null) {
            this.upperBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * rowsInPart, (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
        }
        final int top = startRow * (c.getApproximation() & 0xFF);
        componentStarts[mcuColumnOffset] = top;
        final int top2 = c.getApproximation() & 0xFF;
        final int bottom = endRow * (c.getApproximation() & 0xFF) + top2 - 1;
        // dy is the block row and j the block column; they index upperBlocks as [row minus
        // start][column].
        for (int dy = 0; dy < c.getQuantIndex(); ++dy) {
            for (int j = 0; j < c.horizontalSampling; ++j) {
                final TableSet decodingTableSet = new TableSet(1);
                final int mcuY = dy;
                final int mcuX = j;
                final int bottom2 = componentStarts[mcuColumnOffset];
                final ShortTable table = new ShortTable();
                decodingTableSet.getTables()[0] = table;
                this.blockDecoder.decodeBlock(decodingTableSet);
                if (mcuY >= bottom2 && mcuY <= bottom) {
                    final ShortTable table2 = new ShortTable();
                    System.arraycopy(decodingTableSet.getTables()[0].getValues(), 0, table2.getValues(), 0, table2.getValues().length);
                    final QuantTable block = new QuantTable();
                    final boolean[] temp = { false };
                    block.setCoefficients(this.getCachedBlock(table2, temp));
                    block.setValid(temp[0]);
                    this.upperBlocks[componentIndex][mcuY - componentStarts[mcuColumnOffset]][mcuX] = block;
                    final int n = (mcuY - componentStarts[mcuColumnOffset]) / (c.getApproximation() & 0xFF);
                    final long[] array = rowCounts;
                    final int n2 = n;
                    ++array[n2];
                    // A row is reported once all its expected blocks are stored, using the same
                    // band calculation as the interleaved loops.
                    if (rowCounts[n] >= remainingRowBlocks[n]) {
                        final int row = mcuY / (c.getApproximation() & 0xFF);
                        final int fullRowBlockHeight = 8 * this.frame.getFrame().getThumbnailHeight();
                        final int firstRow = region.getTop() / fullRowBlockHeight;
                        final int dy2 = (row == firstRow) ? region.getTop() : (row * fullRowBlockHeight);
                        int blockHeight = fullRowBlockHeight;
                        if (row == lastRow) {
                            blockHeight = ((row == firstRow) ? (region.getBottom() - region.getTop()) : (region.getBottom() - row * fullRowBlockHeight));
                        }
                        else if (row == firstRow) {
                            blockHeight = (row + 1) * fullRowBlockHeight - region.getTop();
                        }
                        final Rectangle2 previousRowRegion = new Rectangle2(region.getLeft(), dy2, region.getWidth(), blockHeight);
                        final RowEventArgs eventArgs = new RowEventArgs(row, componentStarts, row == lastRow, previousRowRegion.copy());
                        this.raiseRowComplete(eventArgs);
                    }
                }
            }
        }
    }
    
    /**
     * Progressive version of decodeSingleComponentRows. Each block is seeded from upperBlocks or
     * lowerBlocks before decoding and stored back afterwards, so later scans in the same call
     * start from earlier coefficients. lowerBlocks holds lastRow + 1 minus rowsInPart MCU rows of
     * blocks outside the request.
     */
    private void decodeSingleComponentProgressiveRows(final int startRow, final int endRow, final int lastRow, final Rectangle2 region) {
        final int[] componentIndices = new int[this.frame.getFrame().getComponents().length];
        final int[] componentStarts = new int[this.frame.getFrame().getComponents().length];
        final int componentIndex = this.frame.getScanHeader().getCoefficients()[0];
        int valueIndex = 0;
        int mcuColumnOffset;
        for (mcuColumnOffset = 0, valueIndex = 0; valueIndex < this.frame.getFrame().getComponents().length; ++valueIndex) {
            componentIndices[valueIndex] = valueIndex;
            if (valueIndex == componentIndex) {
                mcuColumnOffset = valueIndex;
            }
            componentStarts[valueIndex] = startRow * (this.frame.getFrame().getComponents()[valueIndex].getApproximation() & 0xFF);
        }
        final int rowsInPart = endRow - startRow + 1;
        final long[] remainingRowBlocks = new long[rowsInPart];
        final long[] rowCounts = new long[rowsInPart];
        final ComponentInfo c = this.frame.getFrame().getComponents()[componentIndex];
        int off = startRow;
        while (off <= endRow) {
            remainingRowBlocks[off - startRow] = ((off == lastRow) ? ((long)(c.getSampleCount() * c.horizontalSampling)) : ((long)((c.getApproximation() & 0xFF) * c.horizontalSampling)));
            ++off;
        }
        if (this.upperBlocks[componentIndex] == null) {
            this.upperBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * rowsInPart, (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
        }
        if (this.lowerBlocks[componentIndex] == null) {
            this.lowerBlocks[componentIndex] = ArrayUtil.createMatrix((c.getApproximation() & 0xFF) * (lastRow + 1 - rowsInPart), (c.getHighNibble() & 0xFF) * this.frame.getMcuY());
        }
        final int top = startRow * (c.getApproximation() & 0xFF);
        componentStarts[mcuColumnOffset] = top;
        final int top2 = c.getApproximation() & 0xFF;
        final int bottom = endRow * (c.getApproximation() & 0xFF) + top2 - 1;
        final int upperRowIndex = 0;
        // Rows outside the request are remapped by the same rule as in decodeProgressiveRows, with
        // upperRowIndex fixed at zero.
        final int upperRowStart = ((componentStarts[mcuColumnOffset] > 0) ? (componentStarts[mcuColumnOffset] - 1) : componentStarts[mcuColumnOffset]);
        final int upperRowEnd = ((bottom < lastRow * (c.getApproximation() & 0xFF) + (c.getApproximation() & 0xFF) - 1) ? (bottom + 1) : bottom);
        final int upperRowLastIndex = lastRow * (c.getApproximation() & 0xFF) + (c.getApproximation() & 0xFF) - 1;
        for (int dy = 0; dy < c.getQuantIndex(); ++dy) {
            for (int mcuX = 0; mcuX < c.horizontalSampling; ++mcuX) {
                final TableSet decodingTableSet = new TableSet(1);
                final int mcuY = dy;
                final int bottom2 = componentStarts[mcuColumnOffset];
                final ShortTable table = new ShortTable();
                if (mcuY >= bottom2 && mcuY <= bottom) {
                    if (this.upperBlocks[componentIndex][mcuY - componentStarts[mcuColumnOffset]][mcuX] != null) {
                        short[] resultData = null;
                        final QuantTable fromBlock = this.upperBlocks[componentIndex][mcuY - componentStarts[mcuColumnOffset]][mcuX];
                        if (fromBlock.isValid()) {
                            final short[][] columnsData = new short[1][];
                            BlockPacker.spreadColumns(fromBlock.getCoefficients(), columnsData);
                            resultData = columnsData[0];
                        }
                        else {
                            resultData = BlockPacker.padToLength(fromBlock.getCoefficients(), JpegLimits.blockSize);
                        }
                        table.setValues(resultData);
                    }
                }
                else {
                    final int block = (mcuY <= upperRowStart) ? upperRowIndex : upperRowEnd;
                    final int newRowBlockIndexX = (mcuY <= upperRowStart) ? (mcuY - block) : (mcuY - block + upperRowStart);
                    if (this.lowerBlocks[componentIndex][newRowBlockIndexX][mcuX] != null) {
                        short[] resultData = null;
                        final QuantTable fromBlock = this.lowerBlocks[componentIndex][newRowBlockIndexX][mcuX];
                        if (fromBlock.isValid()) {
                            final short[][] columnsData = new short[1][];
                            BlockPacker.spreadColumns(fromBlock.getCoefficients(), columnsData);
                            resultData = columnsData[0];
                        }
                        else {
                            resultData = BlockPacker.padToLength(fromBlock.getCoefficients(), JpegLimits.blockSize);
                        }
                        table.setValues(resultData);
                    }
                }
                decodingTableSet.getTables()[0] = table;
                // The seeded table is decoded in place, and its values are then copied for
                // caching.
                this.blockDecoder.decodeBlock(decodingTableSet);
                final ShortTable t = decodingTableSet.getTables()[0];
                final ShortTable table2 = new ShortTable();
                System.arraycopy(t.getValues(), 0, table2.getValues(), 0, table2.getValues().length);
                final QuantTable block2 = new QuantTable();
                final boolean[] temp = { false };
                block2.setCoefficients(this.getCachedBlock(table2, temp));
                block2.setValid(temp[0]);
                if (mcuY >= componentStarts[mcuColumnOffset] && mcuY <= bottom) {
                    this.upperBlocks[componentIndex][mcuY - componentStarts[mcuColumnOffset]][mcuX] = block2;
                    final int n = (mcuY - componentStarts[mcuColumnOffset]) / (c.getApproximation() & 0xFF);
                    final long[] array = rowCounts;
                    final int block3 = n;
                    ++array[block3];
                    if (rowCounts[n] >= remainingRowBlocks[n]) {
                        final int row = mcuY / (c.getApproximation() & 0xFF);
                        final int fullRowBlockHeight = 8 * this.frame.getFrame().getThumbnailHeight();
                        final int firstRow = region.getTop() / fullRowBlockHeight;
                        final int dy2 = (row == firstRow) ? region.getTop() : (row * fullRowBlockHeight);
                        int blockHeight = fullRowBlockHeight;
                        if (row == lastRow) {
                            blockHeight = ((row == firstRow) ? (region.getBottom() - region.getTop()) : (region.getBottom() - row * fullRowBlockHeight));
                        }
                        else if (row == firstRow) {
                            blockHeight = (row + 1) * fullRowBlockHeight - region.getTop();
                        }
                        final Rectangle2 previousRowRegion = new Rectangle2(region.getLeft(), dy2, region.getWidth(), blockHeight);
                        final RowEventArgs eventArgs = new RowEventArgs(row, componentStarts, row == lastRow, previousRowRegion.copy());
                        this.raiseRowComplete(eventArgs);
                    }
                }
                else {
                    final int block4 = (mcuY <= upperRowStart) ? upperRowIndex : upperRowEnd;
                    final int newRowBlockIndexX2 = (mcuY <= upperRowStart) ? (mcuY - block4) : (mcuY - block4 + upperRowStart);
                    this.lowerBlocks[componentIndex][newRowBlockIndexX2][mcuX] = block2;
                }
            }
        }
    }
    
    /**
     * Reads the listener once into a local and calls it. With no listener, the event is dropped.
     */
    private void raiseRowComplete(final RowEventArgs e) {
        final Handler<RowEventArgs> listener = this.rowCompleteListener;
        if (listener != null) {
            listener.handle(this, e);
        }
    }
    
    /**
     * Row-complete handler attached during decodeScanRows. For each component, it rebuilds the
     * row's blocks from upperBlocks, runs them through that component's Decoder, and writes the
     * samples into a tile with line stride segmentLength and height 8 times getThumbnailHeight. If
     * a component has no lowerRows entry, or any needed block is missing, it returns without
     * raising image data for that row.
     */
    private void emitScanTiles(final Object sender, final RowEventArgs e) {
        this.scanState = new TableBuilder(this.getFrame());
        // Sized for the maximum component count; only the frame's components get buffers.
        final byte[][] tiles = new byte[JpegLimits.quality][];
        final int segmentLength = BitMath.roundUp(this.getFrame().getFrame().getTableCount() & 0xFFFF, 8 * this.getFrame().getFrame().getWidth());
        final int dy = 8 * this.getFrame().getFrame().getThumbnailHeight();
        for (int i = 0; i < this.getFrame().getFrame().getComponents().length; ++i) {
            tiles[i] = new byte[segmentLength * dy];
        }
        for (int t = 0; t < this.getFrame().getFrame().getComponents().length; ++t) {
            if (t >= e.getLowerRows().length) {
                return;
            }
            final ComponentInfo c = this.getFrame().getFrame().getComponents()[t];
            final Decoder decoder = DecoderFactory.create(this.frame, c);
            final int vertBlocks = c.getApproximation() & 0xFF;
            // yBlockIndex turns the absolute block row (rowIndex times approximation, plus bj)
            // into an upperBlocks row by subtracting the component's start from lowerRows.
            // Reaching getQuantIndex ends this component's work.
            for (int bj = 0, max = e.getRowIndex() * (c.getApproximation() & 0xFF); bj < vertBlocks; ++bj) {
                final int yBlockIndex = max + bj - e.getLowerRows()[t];
                if (yBlockIndex >= c.getQuantIndex()) {
                    break;
                }
                for (int dx = 0; dx < c.horizontalSampling; ++dx) {
                    if (this.upperBlocks[t] == null || this.upperBlocks[t][yBlockIndex] == null || this.upperBlocks[t][yBlockIndex][dx] == null) {
                        return;
                    }
                    short[] resultData = null;
                    // Follows the same unpacking rule as the decode loops: packed blocks go
                    // through spreadColumns, and trimmed ones are padded to JpegLimits.blockSize.
                    if (this.upperBlocks[t][yBlockIndex][dx].isValid()) {
                        final short[][] columnsData = new short[1][];
                        BlockPacker.spreadColumns(this.upperBlocks[t][yBlockIndex][dx].getCoefficients(), columnsData);
                        resultData = columnsData[0];
                    }
                    else {
                        resultData = BlockPacker.padToLength(this.upperBlocks[t][yBlockIndex][dx].getCoefficients(), JpegLimits.blockSize);
                    }
                    final short[] oneMatrix = decoder.decode(resultData, c.getComponentId() & 0xFF);
                    final byte[][] decoded = ArrayUtil.toMatrix(oneMatrix);
                    // Line k of a decoded block lands at offset (8 * bj + k) * segmentLength + 8 *
                    // dx. For example, bj 1, dx 2, k 0 and a stride of 112 give 912.
                    final int srcX = 8 * dx;
                    final int srcY = 8 * bj;
                    for (int k = 0; k < decoded.length; ++k) {
                        ByteArrayCopier.copyBytes(decoded[k], 0, tiles[t], (srcY + k) * segmentLength + srcX, decoded[k].length);
                    }
                }
            }
        }
        // The event carries the row's pixel band and uses the row index as frameIndex.
        this.raiseImageData(new ImageDataEventArgs(tiles, e.getRegion().copy(), e.getRowIndex()));
    }
    
    /**
     * Same pattern as raiseRowComplete: one read of the listener field, and no call when it is
     * null.
     */
    private void raiseImageData(final ImageDataEventArgs e) {
        final Handler<ImageDataEventArgs> listener = this.imageDataListener;
        if (listener != null) {
            listener.handle(this, e);
        }
    }
    
    /**
     * Called only from the end-marker case of decodeScanData.
     */
    private void raiseScanEnd(final ScanEventArgs e) {
        final Handler<ScanEventArgs> listener = this.scanEndListener;
        if (listener != null) {
            listener.handle(this, e);
        }
    }
    
    /**
     * Copies the frame-level counts into the header fields thumbnailHeight and unitsCount, and
     * sets 8 as the x and y density for the header and for every component. initScan calls it only
     * after the per-component sizes have been computed.
     */
    private void copySamplingFactors() {
        final FrameHeader header = this.getFrame().getFrame();
        header.thumbnailHeight = (this.getFrame().getFrame().getTableCount() & 0xFFFF);
        header.unitsCount = (this.getFrame().getFrame().getScanCount() & 0xFFFF);
        header.xDensity = 8;
        header.yDensity = 8;
        for (final ComponentInfo c : this.frame.getFrame().getComponents()) {
            c.densityX = header.xDensity;
            c.densityY = header.yDensity;
        }
    }
    
    private void resetState() {
    }
    
    /**
     * Map key that compares short arrays by content. The hash is computed once at construction, so
     * the array must not change while the key is in a map, or lookups will miss.
     */
    private static class ShortArrayKey
    {
        private short[] data;
        private final int hash;
        
        public ShortArrayKey(final short[] data) {
            super();
            this.data = data;
            this.hash = Arrays.hashCode(data);
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final ShortArrayKey that = (ShortArrayKey)o;
            // Equality is checked element by element, so two blocks with the same values share one
            // cache entry.
            return Arrays.equals(this.data, that.data);
        }
        
        @Override
        public int hashCode() {
            return this.hash;
        }
    }
}
