/*
 * Encodes an array of packed pixels as a lossy VP8 bitstream and writes it, with optional alpha
 * chunks, to a ByteStream. encode converts the pixels to YUV, then initBuffers sizes the
 * macroblock, segment and prediction-mode state. Analyzer fills that state, and encodeLoop runs
 * the rate search and codes every macroblock into the partition streams. FrameAssembler produces
 * the alpha payload, and writeBitstream emits the chunks in file order. The helpers share the
 * segment array (partitions), the probability and cost tables in blockInfo, and the segment-map
 * state in frameInfo. They must run in the order encode uses, because each step reads what the
 * previous one stored.
 */
package com.belvovio.signature.internal.c.a.i.internal.encoder;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.inflate.InflateState;
import com.belvovio.signature.internal.c.a.i.internal.inflate.InterPredictors;
import com.belvovio.signature.internal.c.a.i.internal.inflate.MacroblockInfo;
import com.belvovio.signature.internal.c.a.i.internal.inflate.SegmentHeader;
import com.belvovio.signature.internal.c.a.i.internal.webp.io.WebPEncoderOptions;
import com.belvovio.signature.internal.c.a.i.internal.util.BitMath;
import com.belvovio.signature.internal.webp.ByteUtil;
import com.belvovio.signature.internal.c.a.i.internal.yuv.AnimFrame;
import com.belvovio.signature.internal.c.a.i.internal.yuv.EncoderTables;
import com.belvovio.signature.internal.c.a.i.internal.yuv.YuvConverter;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Arrays;

/**
 * All working buffers live in fields of this object. EncoderContext, Analyzer and the passes reach
 * them through the public getters and setters, so a field replaced through a setter is seen by
 * every later step.
 */
public class GraphicsCanvas {

    /**
     * The value is (524288 - 2048) << 11, put through the TypeHelper conversions. searchRate
     * compares each pass's size against it and halves maxLevel, then repeats the pass, while the
     * size is above it.
     */
    public static final long sizeLimit = TypeHelper.toUInt32(TypeHelper.toLong(Long.valueOf(TypeHelper.toLong(Integer.valueOf(524288),
            9) - 2048L), 10) << 11, 10);

    /**
     * encodedData and byteCount are filled by FrameAssembler and written by writeHeaderBlock as
     * the ALPH chunk payload and its length.
     */
    private byte[] encodedData;
    private long byteCount;
    /**
     * Segment 0's quantizer, set by computeQuantizers. writeSegmentParams writes it in 7 bits, and
     * allocatePartitions indexes segmentBits with baseQuality >> 4.
     */
    private int baseQuality;

    /**
     * Writes each macroblock's header into the first partition (bitWriter), walking blocks in the
     * order EncoderContext gives. Mode contexts come from the predBuffer entries that the encoding
     * pass filled.
     */
    private void writeBlocks() {
        EncoderContext encoder = new EncoderContext(this);
        do {
            // blocks is indexed by the context's block index, while predIdx addresses the same
            // macroblock's top-left 4x4 slot in the mode buffer.
            final MacroblockInfo blockInfo = getBlocks()[encoder.getBlockIndex()];
            int predIdx = encoder.getBlockPos();
            // The segment id is coded only when frameInfo says a segment map is present.
            // countBlockTypes makes that decision from the segment counts.
            if (frameInfo.isLastBlock()) {
                bitWriter.writeTree(TypeHelper.toInt(Byte.valueOf(blockInfo.getSegment()), 6), getBlockInfo().getModes());
            }
            if (getBlockInfo().hasChroma()) {
                bitWriter.putValue(blockInfo.getMode(), TypeHelper.toInt(Byte.valueOf(getBlockInfo().getMode2()), 6));
            }

            // putValue returns the bit it coded, so the branch taken here matches what a decoder
            // reads back.
            if (bitWriter.putValue(blockInfo.getSkipFlag() != 0, 145)) {
                // One mode covers the whole macroblock and is read from the first slot of the
                // block's mode area.
                bitWriter.putByte(TypeHelper.toInt(Byte.valueOf(getPredBuffer()[predIdx]), 6));
            } else {
                // each 4x4 mode is coded with probabilities chosen by its top and left neighbours
                int topOffset = predIdx - getBlockStride();
                for (int y = 0; y < 4; y++) {
                    // The left context for the first column is the entry just before the row,
                    // which belongs to the border or to the previous macroblock.
                    int left = TypeHelper.toInt(Byte.valueOf(getPredBuffer()[predIdx - 1]), 6);
                    for (int x = 0; x < 4; x++) {
                        byte[] coeffProb = EncoderTables.coeffProbs[TypeHelper.toInt(Byte.valueOf(getPredBuffer()[topOffset
                                + x]), 6)][left];
                        // putSymbol returns the mode it coded, and that mode becomes the left
                        // context for the next 4x4 block in the row.
                        left = bitWriter.putSymbol(TypeHelper.toInt(Byte.valueOf(getPredBuffer()[predIdx + x]), 6),
                                coeffProb);
                    }
                    // After a row, that row becomes the top context and predIdx steps one buffer
                    // row down, so four iterations cover the 4x4 grid.
                    topOffset = predIdx;
                    predIdx += getBlockStride();
                }
            }

            // The block's own bit count is added after its header, so the writer's running total
            // includes the residual cost.
            bitWriter.addBits(blockInfo.getBitCount());
        } while (encoder.hasNext());
    }

    /**
     * Writes the length of every partition except the last, as 3-byte little-endian values. The
     * 21-byte buffer holds seven sizes, which is enough for the largest count of eight partitions.
     * For example, a size of 70000 (0x011170) is written as 0x70, 0x11, 0x01.
     */
    private void writePartitionSizes() {
        int p = 0;
        final byte[] buffer = new byte[21];
        final int partitionEnd = getPartitionCount() - 1;
        for (p = 0; p < partitionEnd; p++) {
            long size = getPartitionStreams()[p].getSize();
            // 16777216 is 2^24, the first size that no longer fits in three bytes.
            if (size >= 16777216L) { /* partition is too big. */
                throw new CoreException("Encode error! Partition overflow");
            }
            buffer[3 * p] = (byte) (size & 0xffL);
            buffer[3 * p + 1] = (byte) ((size >> 8) & 0xffL);
            buffer[3 * p + 2] = (byte) ((size >> 16) & 0xffL);
        }
        // three bytes per partition size
        output.write(buffer, 0, 3 * p);
    }

    /**
     * hasHeader is copied from yuvImage.hasAlpha() in encode and decides whether writeHeaderBlock
     * emits anything.
     */
    private boolean hasHeader;       // image has alpha
    private int width, height;       // input dimensions
    private AnimFrame yuvImage;
    /**
     * Rate totals; resetTotals clears its first three entries at the start of each quality
     * setting.
     */
    private long[] rateTotals;
    /**
     * Allocated in initBuffers only when autoFilter is set: four rows of 64 values.
     */
    private double[][] spectrum;
    /**
     * Holds settings.method after initLimits. Later steps compare it against 3, 4, 5 and 6 to
     * choose the search budget, the complexity and the sns use.
     */
    private int frameStride;

    private SegmentHeader scanHeader;

    /**
     * Holds the coefficient probabilities, counted statistics, cost tables and a block counter.
     * computeCoefCost, buildTables and runPass all read and write it.
     */
    private Cell blockInfo;
    /**
     * Each dimension is rounded up to whole 16-pixel macroblocks in initBuffers; a 33-pixel width
     * gives 3.
     */
    private int mbWidth, mbHeight; // number of MB's

    /**
     * Holds the active segment count (getBitCount), whether a segment map is coded (isLastBlock)
     * and the map's estimated cost (getBitBuffer).
     */
    private InflateState frameInfo;

    /**
     * initBuffers sizes outBufferA at two padded rows of luma width and outBufferB at one.
     */
    private byte[] outBufferA;
    private byte[] outBufferB;
    /**
     * Both constructors replace this default before copying options.
     */
    private WebPEncoderOptions settings = new WebPEncoderOptions();

    public int getFrameStride() {
        return frameStride;
    }

    public void setFrameStride(int value) {
        frameStride = value;
    }

    /**
     * computeQuantizers divides this value by 255 and passes it to gammaForQuality when sharpYuv
     * is set.
     */
    private int frameStrideB;

    public int getFrameStrideB() {
        return frameStrideB;
    }

    public void setFrameStrideB(int value) {
        frameStrideB = value;
    }

    /**
     * computeQuantizers offsets this value by 64 and scales it to derive the chroma AC quantizer
     * delta.
     */
    private int frameStrideC;

    public int getFrameStrideC() {
        return frameStrideC;
    }

    public void setFrameStrideC(int value) {
        frameStrideC = value;
    }

    public Cell getBlockInfo() {
        return blockInfo;
    }

    public void setBlockInfo(Cell blockInfo) {
        this.blockInfo = blockInfo;
    }

    public AnimFrame getYuvImage() {
        return yuvImage;
    }

    private void setYuvImage(AnimFrame yuvImage) {
        this.yuvImage = yuvImage;
    }

    public SegmentHeader getScanHeader() {
        return this.scanHeader;
    }

    private void setScanHeader(SegmentHeader scanHeader) {
        this.scanHeader = scanHeader;
    }

    public int getMbWidth() {
        return mbWidth;
    }

    public void setMbWidth(int value) {
        mbWidth = value;
    }

    public int getMbHeight() {
        return mbHeight;
    }

    public void setMbHeight(int value) {
        mbHeight = value;
    }

    private int blockStride;     // stride of the prediction-mode buffer (4 * mbWidth + 1)

    public int getBlockStride() {
        return blockStride;
    }

    public void setBlockStride(int value) {
        blockStride = value;
    }

    private int partitionCount;

    public int getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(int value) {
        partitionCount = value;
    }

    /**
     * Sized (mbWidth + 1) * mbHeight, but countBlockTypes and mergePartitions walk only the first
     * mbWidth * mbHeight entries.
     */
    private MacroblockInfo[] blocks;

    public MacroblockInfo[] getBlocks() {
        return blocks;
    }

    public void setBlocks(MacroblockInfo[] value) {
        blocks = value;
    }

    /**
     * Holds one intra mode per 4x4 block, with a border row and column. writeBlocks reads the
     * entries above and to the left as coding contexts.
     */
    private byte[]/*[0...blockStride*(mbHeight*4+1)]*/ predBuffer;

    public byte[]/*[0...blockStride*(mbHeight*4+1)]*/ getPredBuffer() {
        return predBuffer;
    }

    public void setPredBuffer(byte[]/*[0...blockStride*(mbHeight*4+1)]*/ value) {
        predBuffer = value;
    }

    /**
     * Sized mbWidth + 1; clearPredBorders zeroes entry 0.
     */
    private long[] history;

    public long[] getHistory() {
        return history;
    }

    public void setHistory(long[] value) {
        history = value;
    }

    public byte[] getOutBufferA() {
        return outBufferA;
    }

    public void setOutBufferA(byte[] value) {
        outBufferA = value;
    }

    public byte[] getOutBufferB() {
        return outBufferB;
    }

    public void setOutBufferB(byte[] value) {
        outBufferB = value;
    }

    public double[][] getSpectrum() {
        return spectrum;
    }

    private void setSpectrum(double[][] spectrum) {
        this.spectrum = spectrum;
    }

    private FrameStats frameStats;

    public FrameStats getFrameStats() {
        return frameStats;
    }

    public void setFrameStats(FrameStats frameStats) {
        this.frameStats = frameStats;
    }

    private InterPredictors rateControl;

    private void setRateControl(InterPredictors value) {
        rateControl = value;
    }

    /**
     * Starts at 65536 * s * s / 10000, with s = 100 - partitionLimit. searchRate halves it
     * whenever a pass exceeds sizeLimit, and a value of 0 ends the search early.
     */
    private int maxLevel;

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int value) {
        maxLevel = value;
    }

    /**
     * Returns the filterStrength option; no count is stored here.
     */
    public int getGroupCount() {
        return settings.filterStrength;
    }

    /**
     * Four segment descriptors. After mergePartitions, unused slots can point to the same object
     * as the last kept segment.
     */
    private FormatProvider[] partitions;

    public FormatProvider[] getPartitions() {
        return partitions;
    }

    private void setPartitions(FormatProvider[] partitions) {
        this.partitions = partitions;
    }

    /**
     * Eight slots, of which allocatePartitions fills only the first partitionCount.
     */
    private IFormattable[] partitionStreams;

    public IFormattable[] getPartitionStreams() {
        return partitionStreams;
    }

    private void setPartitionStreams(IFormattable[] partitionStreams) {
        this.partitionStreams = partitionStreams;
    }

    /**
     * Set to 0 in initBuffers. searchRate adds it to its probe limit and returns it.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int value) {
        result = value;
    }

    /**
     * True when a target size or target PSNR is set. Only then does searchRate move its quality
     * target between passes.
     */
    private boolean denoise;

    private IFormattable bitWriter; // for the final assembled stream
    /**
     * When true, encode skips encodeLoop.
     */
    private boolean trimmed;
    /**
     * 0 to 3 from the method level; encodeLoop passes it to AssignmentList.fetch.
     */
    private int complexity;
    private ByteStream output;
    /**
     * 0 selects the simple filter, 1 the normal filter and 2 no filter. writeFileHeader places it
     * in bits 1 to 3 of the frame tag.
     */
    private int chromaMode;
    private long totalBits;

    /**
     * Quantizer index offsets set by computeQuantizers and applied in computePartitionStats;
     * writeSegmentParams writes each one in 4 bits.
     */
    private int deltaQ0, deltaQ1, deltaQ2, deltaQ3, deltaQ4;

    /**
     * The fresh default options are copied back onto settings through attachOutput, which also
     * binds the output stream.
     */
    public GraphicsCanvas(ByteStream output) {
        settings = new WebPEncoderOptions(0);
        attachOutput(output, this.settings.copy());
    }

    /**
     * Same as the single-argument constructor, but the quality option is set before the copy.
     */
    public GraphicsCanvas(ByteStream output, float quality) {
        settings = new WebPEncoderOptions(0);
        settings.quality = quality;
        attachOutput(output, this.settings.copy());
    }

    // cost of coding 'count' ones out of 'total' bits with the given probability
    private static int branchCost(int count, int total, byte proba) {
        return count * ByteUtil.bitCost(true, proba)
                + (total - count) * ByteUtil.bitCost(false, proba);
    }

    // / map probabilities in the final range
    private static int ratioScale(long part, long whole) {
        return (int) ((whole != 0L) ? ((whole - part) * 255L / whole) : 255L);
    }

    /**
     * Convert a symbol count to a proba. Never return a zero proba
     */
    private static int invertProbability(int countA, int countB) {
        Check.require(countA <= countB, "nb <= total");
        return (countA != 0) ? (255 - countA * 255 / countB) : 255;
    }

    /**
     * Form the cost tables according to the current probabilities
     *
     * @param s
     */
    private static void buildTables(Cell s) {
        if (!s.isDirty()) {
            return;
        }

        for (int plane = 0; plane < 4; plane++) {
            for (int band = 0; band < 8; band++) {
                for (int context = 0; context < 3; context++) {
                    byte[] p = s.getCoefs()[plane][band][context];
                    int[] table = s.getCosts()[plane][band][context];
                    // In context 0 the first branch bit is not charged; other contexts add its
                    // cost to both the zero and non-zero entries.
                    int cost0 = (context > 0) ? ByteUtil.bitCost(true, p[0]) : 0;
                    int cost = ByteUtil.bitCost(true, p[1]) + cost0;
                    // The cost is cast to short before it is stored in the int table, so only its
                    // low 16 bits, sign-extended, are kept.
                    table[0] = (short) (ByteUtil.bitCost(false, p[1]) + cost0);

                    // The bound is inclusive, so every cost table needs at least
                    // MAX_VARIABLE_LEVEL + 1 entries.
                    for (int v = 1; v <= MAX_VARIABLE_LEVEL; v++) {
                        table[v] = (short) (cost + countCoefBits(v, p));
                    }
                } // for context
            } // for band

            // map every coefficient position to the tables of its band
            for (int band = 0; band < 16; band++) {
                for (int context = 0; context < 3; context++) {
                    // Stores a reference to the band's table, not a copy. A later rebuild of costs
                    // is seen through sorted without remapping.
                    s.getSorted()[plane][band][context] = s.getCosts()[plane][TypeHelper.toInt(Byte.valueOf(EncoderTables.bands[band]),
                            6)][context];
                }
            }
        } // for plane

        // Cleared so that repeated calls return early until computeCoefCost marks the cell dirty
        // again.
        s.setDirty(false);
    }

    /**
     * Two segments count as equal for merging when both their quantizer and their filter level
     * match.
     */
    private static boolean sameStats(FormatProvider a, FormatProvider b) {
        return a.getQuant() == b.getQuant() && a.getLevel() == b.getLevel();
    }

    /**
     * The order matters. computeQuantizers can merge segments and remap block segment ids,
     * countBlockTypes then counts the remapped ids, and the cost tables are rebuilt before totals
     * are cleared for the next pass.
     */
    private void setQuality(double newQuality) {
        computeQuantizers(BitMath.clampDouble(newQuality, 0.0, 100.0));
        countBlockTypes();
        finishBlockInfo();
        resetTotals();
    }

    /**
     * Runs the rate search first, then codes every macroblock once into the partition streams and
     * finishes them.
     */
    private boolean encodeLoop() {
        final ThreadContext threadContext = ThreadContext.getCurrent();
        allocatePartitions();
        searchRate();
        final EncoderContext encoder = new EncoderContext(this, 8);
        final LoopFilter filter = new LoopFilter(encoder);
        final AssignmentList lastKeeper = new AssignmentList(encoder);
        filter.init();
        do {
            // Checked once per macroblock, so an interrupt stops encoding within one block.
            if (threadContext != null && threadContext.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }
            NodeContainer info = new NodeContainer();
            int justify = !this.getBlockInfo().hasChroma() ? 1 : 0;
            int level = complexity;
            encoder.setCandidate(null);
            NodeContainer[] tempWrapVar = {info};
            // fetch is the left operand, so it runs for every block. The block is skipped only
            // when fetch succeeds and hasChroma is true; otherwise it is emitted.
            int encodeBlock = lastKeeper.fetch(tempWrapVar, level) && justify == 0 ? 0 : 1;
            // fetch returns its result through the one-element array, which is read back here.
            info = tempWrapVar[0];
            if (encodeBlock != 0) {
                BigDecimal2.emit(info, encoder);
            } else {
                encoder.skipBlock();
            }
            filter.storeStats();
            encoder.setExactMode(settings.exactMode);
            encoder.probeLimit(20);
            encoder.nextBlock();
        } while (encoder.hasNext());
        return finishPass(filter, true);
    }

    /**
     * Stores ratioScale(count, macroblocks) as the mode probability and returns a header cost
     * estimate starting from 256. For example, 25 counted blocks out of 100 store 191. The
     * per-block flag costs and 2048 are added only when hasChroma is true.
     */
    private int computeHeaderCost() {
        final int mbs = getMbWidth() * getMbHeight();
        final int nb = getBlockInfo().getCount();
        getBlockInfo().setMode((byte) ratioScale((long) nb, (long) mbs));
        getBlockInfo().setFlag(TypeHelper.toInt(Byte.valueOf(getBlockInfo().getMode2()), 6) < 250);
        int size = 256;
        if (getBlockInfo().hasChroma()) {
            size += nb * ByteUtil.bitCost(true, getBlockInfo().getMode2())
                    + (mbs - nb) * ByteUtil.bitCost(false, getBlockInfo().getMode2());
            size += 2048;
        }
        return size;
    }

    // chooses, per coefficient, between the default and the counted probability and returns the cost
    private static int computeCoefCost(Cell s) {
        boolean dirty = false;
        int size = 0;
        for (int t = 0; t < 4; t++) {
            for (int b = 0; b < 8; b++) {
                for (int c = 0; c < 3; c++) {
                    for (int p = 0; p < 11; p++) {
                        long stats = s.getStats()[t][b][c][p];
                        long nb = stats & 0xffffL;
                        // >> binds tighter than &, so the total is taken from bits 16 to 31.
                        long total = stats >> 16 & 0xffffL;
                        int updateProba = TypeHelper.toInt(Byte.valueOf(EncoderTables.updateProbs[t][b][c][p]), 6);
                        int oldP = TypeHelper.toInt(Byte.valueOf(EncoderTables.defaultCoefProbs[t][b][c][p]), 6);
                        int newP = invertProbability((int) nb, (int) total);
                        // The counted probability is used only when coding with it, plus the
                        // update flag and the 2048 charge for sending it, is cheaper than coding
                        // with the default.
                        boolean useNewP = branchCost((int) nb, (int) total, (byte) oldP)
                                + ByteUtil.bitCost(false, (byte) updateProba) > branchCost((int) nb,
                                (int) total, (byte) newP)
                                + ByteUtil.bitCost(true, (byte) updateProba) + 2048;
                        size += ByteUtil.bitCost(useNewP, (byte) updateProba);
                        if (useNewP) {
                            s.getCoefs()[t][b][c][p] = (byte) newP;
                            // dirty is set only when a chosen value differs from the default, so
                            // identical updates do not force buildTables to rebuild.
                            dirty |= newP != oldP;
                            size += 2048;
                        } else {
                            s.getCoefs()[t][b][c][p] = (byte) oldP;
                        }
                    }
                }
            }
        }
        s.setDirty(dirty);
        return size;
    }

    /**
     * Builds the first partition in a new writer: two zero bits, segment flags, filter parameters,
     * the partition count code, quantizers, a zero bit, probabilities and then all macroblock
     * headers.
     */
    private boolean writeFrameHeader() {
        int mbs = getMbWidth() * getMbHeight();
        bitWriter = new IFormattable();
        bitWriter.flush();
        bitWriter.putBit(false);
        bitWriter.putBit(false);
        writeFlags();
        writeScanParams();
        // partitionCount is 1 << settings.partitions, so 8, 4 and 2 map to codes 3, 2 and 1 and
        // any other count to 0.
        bitWriter.putBits(getPartitionCount() == 8 ? 3 : getPartitionCount() == 4 ? 2 : getPartitionCount() == 2 ? 1 : 0, 2);
        writeSegmentParams();
        bitWriter.putBit(false);
        bitWriter.writeProbabilities(getBlockInfo());
        bitWriter.flush();
        writeBlocks();
        bitWriter.finish();
        bitWriter.flush();
        return true;
    }

    /**
     * Returns 10 * log10(255^2 * size / distortion), or 99 when either input is not positive. For
     * example, size 1000 with distortion 65025 gives 30.
     */
    private double computePsnr(long distortion, long size) {
        return distortion > 0L && size > 0L
                ? 10.0 * MathUtils.log10(65025.0 * TypeHelper.toDouble(Long.valueOf(size), 12)
                / TypeHelper.toDouble(Long.valueOf(distortion), 12)) : 99.0;
    }

    /**
     * Measures up to blockBudget macroblocks at the target quality without writing them. It
     * returns the header and segment-map cost, or 0 when the probe limit stops the pass.
     */
    private long runPass(int groupSize, int blockBudget, int probeLimit, Assignment assign) {
        final ThreadContext threadContext = ThreadContext.getCurrent();
        final EncoderContext encoder = new EncoderContext(this, 8);
        final AssignmentList lastKeeper = new AssignmentList(encoder);
        long size = 0L;
        long header_bits = 0L;
        long sqeTotal = 0L;           // total squared error
        // Taken before the loop decrements blockBudget, so it is 384 times the budget the pass
        // starts with.
        final long encodingGap = blockBudget * 384L;
        setQuality(assign.getTarget());

        int isNewRow = 0;

        do {
            if (threadContext != null && threadContext.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }

            NodeContainer info = new NodeContainer();
            encoder.setCandidate(null);
            NodeContainer[] tempWrapVar = {info};
            // A successful fetch bumps the cell's block count, which computeHeaderCost later
            // reads.
            boolean fetched = lastKeeper.fetch(tempWrapVar, groupSize);
            info = tempWrapVar[0];
            if (fetched) {
                getBlockInfo().setCount(getBlockInfo().getCount() + 1);
            }

            BigDecimal2.measure(info, encoder);

            size += info.getBits() + info.getHeaderBits();
            header_bits += info.getHeaderBits();
            sqeTotal += info.getDistortion();

            // encoder.probeLimit is called only when probeLimit is 0, and a zero from it ends the
            // pass with 0, which searchRate treats as a stop.
            if (probeLimit == 0 && encoder.probeLimit(probeLimit) == 0) {
                return 0L;
            }
            encoder.nextBlock();
        } while (encoder.hasNext() && --blockBudget > 0);

        final long totalSize = header_bits + frameInfo.getBitBuffer();
        if (assign.isReady()) {
            // Addition binds before >>, so the full sum plus 1024 is shifted right by 11 and 30 is
            // added. For example, a sum of 20480 gives (21504 >> 11) + 30 = 40.
            assign.setValue(TypeHelper.toDouble(Long.valueOf((size + computeHeaderCost() + computeCoefCost(getBlockInfo())
                    + totalSize + 1024L >> 11) + 30L), 12));
        } else {
            assign.setValue(computePsnr(sqeTotal, encodingGap));
        }
        return totalSize;
    }

    /**
     * Repeats runPass until the target is met, the passes run out or maxLevel reaches 0. It then
     * fixes the probabilities and rebuilds the cost tables.
     */
    private int searchRate() {
        // Parsed as ((method != 0 && method != 3) || denoise) ? 0 : 1, so fast probing applies
        // only to methods 0 and 3 without a target.
        int fastProbe = getFrameStride() != 0 && getFrameStride() != 3 || denoise ? 0 : 1;
        int pass = settings.pass;
        int percentTotal = 20;
        // Rounded division of 20 by the pass count: 1 pass gives 20, and 3 passes give 21 / 3 = 7.
        int ambient = (percentTotal + pass / 2) / pass;
        int probeLimit = getResult() + percentTotal;

        // 0 only for methods below 3 without a target; it is passed to runPass as the group size
        // for fetch.
        int justify = getFrameStride() < 3 && !denoise ? 0 : 1;

        int blockBudget = getMbWidth() * getMbHeight();

        final Assignment assign = new Assignment();
        assign.setOptions(this.settings.copy());

        clearHistory();

        if (fastProbe != 0) {
            if (getFrameStride() == 3) {
                // For example, 1000 macroblocks give 500 with method 3 or 250 with method 0.
                // Images with at most 200 blocks use a fixed 100 or 50.
                blockBudget = blockBudget > 200 ? blockBudget >> 1 : 100;
            } else {
                blockBudget = blockBudget > 200 ? blockBudget >> 2 : 50;
            }
        }

        while (pass-- > 0) {
            // A pass is final when the value is within 0.4, when no passes remain after the
            // decrement, or when maxLevel is 0.
            final int last = !(MathUtils.abs(assign.getValue()) <= 0.4) && pass != 0 && getMaxLevel() != 0 ? 0 : 1;

            long size = runPass(justify, blockBudget, ambient, assign);
            if (size == 0L) {
                return 0;
            }

            if (getMaxLevel() > 0 && size > sizeLimit) {
                // Undoing the decrement repeats this pass with maxLevel halved. Since each halving
                // lowers it, 65536 reaches 0 after 17 halvings, and then the size check stops
                // applying.
                pass++;
                setMaxLevel(getMaxLevel() >> 1);
                continue;
            }
            if (last != 0) {
                break;
            }

            if (!denoise) {
                continue;
            }
            // Only target-driven encodes move the quality target, and they stop once the new value
            // is within 0.4.
            assign.next();
            if (MathUtils.abs(assign.getValue()) <= 0.4) {
                break;
            }
        } // pass

        // With a ready target, runPass already called both functions while estimating size;
        // otherwise they run once here so that the probabilities are set.
        if (!denoise || !assign.isReady()) {
            computeHeaderCost();
            computeCoefCost(getBlockInfo());
        }

        buildTables(getBlockInfo());

        return getResult();
    }

    /**
     * lineCodes[v - 1] gives a mask of which tree bits the level uses and the values of those
     * bits. Each used bit is charged at the probability starting from index 2. For example, mask
     * 0b101 with bits 0b001 charges p[2] as true and p[4] as false.
     */
    private static int countCoefBits(int v, byte[] p) {
        int code = EncoderTables.lineCodes[v - 1][0];
        int bits = EncoderTables.lineCodes[v - 1][1];
        int nbits = 0;
        int justify = 2;
        while (code != 0) {
            if ((code & 1) != 0) {
                nbits += ByteUtil.bitCost((bits & 1) != 0, p[justify]);
            }
            bits >>= 1;
            code >>= 1;
            justify++;
        }
        return nbits;
    }

    /**
     * Rounds 255 * part / (part + whole). For example, 3 and 1 give (765 + 2) / 4 = 191, and 0 and
     * 0 give 255.
     */
    private static byte ratioToByte(int part, int whole) {
        final int total = part + whole;
        return (byte) ((total == 0) ? 255 : (255 * part + total / 2) / total);
    }

    /**
     * Passes true, which writeBitstream hands on as writeRiff, so images with alpha get the VP8X
     * chunk.
     */
    public void encode(int[] source, int originalWidth, int originalHeight) {
        encode(source, originalWidth, originalHeight, true);
    }

    public void encode(int[] source, int originalWidth, int originalHeight, boolean ignoreHeader) {
        settings.validate();
        // Limits each side to 14 bits; writeFileHeader relies on this when it stores width and
        // height in two bytes.
        if (originalWidth <= 0 || originalHeight <= 0 || originalHeight > 16383 || originalWidth > 16383) {
            throw new CoreException("Dimension error.");
        }
        this.width = originalWidth;
        this.height = originalHeight;

        // Lossless mode returns here with nothing written.
        if (settings.lossless) {
            return;
        }

        // When preprocessing bit 4 is set, only the plain conversion runs; the encoding and
        // writing steps are in the other branch.
        if ((settings.preprocessing & 4) != 0) {
            setYuvImage(YuvConverter.convert(source, originalWidth, originalHeight, 0.0F));
            if (getYuvImage() == null) {
                throw new CoreException("RgbToYuv Convert error!");
            }

        } else {
            float cgScale = 0.0F;
            boolean sharpenFlag = (settings.preprocessing & 2) != 0;
            if (sharpenFlag) {
                // cgScale is 1 - 0.5 * q^4 with q = quality / 100; quality 50 gives 0.96875 and
                // quality 100 gives 0.5.
                float dTemp = (float) (settings.quality / 100.0);
                float dTemp2 = dTemp * dTemp;
                cgScale = 1.0F + -0.5F * dTemp2 * dTemp2;
            }
            setYuvImage(YuvConverter.convert(source, originalWidth, originalHeight, cgScale));
            if (getYuvImage() == null) {
                throw new CoreException("RgbToYuv Convert error!");
            }

            this.hasHeader = getYuvImage().hasAlpha();

            // Must run before Analyzer, which reads the blocks, segments and frameInfo allocated
            // here.
            initBuffers();

            Analyzer.analyze(settings.copy(), frameInfo, this);

            if (!trimmed) {
                encodeLoop();
            }

            FrameAssembler assembler = new FrameAssembler();
            // The assembler returns both values through one-element arrays, which are copied back
            // into the fields.
            long[] byteCountRef = new long[]{this.byteCount};
            byte[][] encodedDataRef = new byte[][]{this.encodedData};
            assembler.assemble(this.hasHeader, settings.copy(), getYuvImage(), byteCountRef, encodedDataRef);
            this.byteCount = byteCountRef[0];
            this.encodedData = encodedDataRef[0];

            writeBitstream(ignoreHeader);
        }
    }

    /**
     * For sharpness above 4 the count is quartered, otherwise halved, then capped at 9 - sharpness
     * and raised to at least 1. For example, 8 with sharpness 3 gives 4, and 8 with sharpness 6
     * gives 2.
     */
    public int clampSegments(int segments) {
        if (settings.filterSharpness > 0) {
            segments = settings.filterSharpness > 4
                    ? (segments >> 2) : (segments >> 1);
            if (segments > (9 - settings.filterSharpness)) {
                segments = (9 - settings.filterSharpness);
            }
        }
        if (segments < 1) {
            segments = 1;
        }
        return segments;
    }

    private void initBuffers() {
        boolean doFilter = (settings.filterStrength > 0) || settings.autoFilter;

        setPartitionStreams(new IFormattable[8]);

        setRateControl(new InterPredictors());

        setPartitions(new FormatProvider[4]);

        BitMath.initArray(getPartitions(), null, true);

        rateTotals = new long[4];

        // Set before initLimits, which can reduce it to 1.
        setPartitionCount(1 << settings.partitions);
        setMbWidth((width + 15) >> 4);
        setMbHeight((height + 15) >> 4);
        final int maxWidth = getMbWidth() * 16;

        // One extra column for the border; a 33-pixel width gives mbWidth 3 and a stride of 13.
        setBlockStride(4 * getMbWidth() + 1);
        final int preds_h = 4 * getMbHeight() + 1;
        setBlocks(new MacroblockInfo[(getMbWidth() + 1) * getMbHeight()]);

        BitMath.initArray(getBlocks(), null, true);

        // One border row above the 4 * mbHeight rows of 4x4 modes.
        setPredBuffer(new byte[getBlockStride() * preds_h]);
        setHistory(new long[getMbWidth() + 1]);

        if (settings.autoFilter) {
            setSpectrum(new double[4][]);
            for (int i = 0; i < getSpectrum().length; i++) {
                getSpectrum()[i] = new double[64];
            }
        }

        setOutBufferA(new byte[2 * maxWidth]);
        setOutBufferB(new byte[maxWidth]);

        chromaMode = doFilter ? (settings.simpleFilter ? 0 : 1) : 2;
        setResult(0);

        // Runs after the partition count and buffers exist, because it reads settings into method,
        // complexity and maxLevel and can change the count.
        initLimits();

        setFrameStats(new FrameStats());
        setBlockInfo(new Cell());

        // clearPredBorders comes last because it writes into predBuffer and history, which are
        // allocated above.
        initFrameInfo();
        initScanHeader();
        clearPredBorders();
    }

    /**
     * Writes the update-map flag, a 6-bit quantizer base and a 3-bit filter base. When
     * segmentDepth is non-zero it writes two set flags, four zero bits, the depth in 6 bits and
     * three zero bits.
     */
    private void writeScanParams() {
        boolean yes = getScanHeader().getSegmentDepth() != 0;
        this.bitWriter.putBit(getScanHeader().isUpdateMap());
        this.bitWriter.putBits(TypeHelper.toInt(Byte.valueOf(getScanHeader().getQuantBase()), 6), 6);
        this.bitWriter.putBits(TypeHelper.toInt(Byte.valueOf(getScanHeader().getFilterBase()), 6), 3);
        if (this.bitWriter.putBit(yes)) {
            boolean updateData = getScanHeader().getSegmentDepth() != 0;
            if (bitWriter.putBit(updateData)) {
                bitWriter.putBits(0, 4);

                bitWriter.writeBits(getScanHeader().getSegmentDepth(), 6);

                bitWriter.putBits(0, 3);
            }
        }
    }

    /**
     * The base quantizer goes out in 7 bits, then the five deltas in 4 bits each through
     * writeBits.
     */
    private void writeSegmentParams() {
        this.bitWriter.putBits(baseQuality, 7);
        this.bitWriter.writeBits(deltaQ0, 4);
        this.bitWriter.writeBits(deltaQ1, 4);
        this.bitWriter.writeBits(deltaQ2, 4);
        this.bitWriter.writeBits(deltaQ3, 4);
        this.bitWriter.writeBits(deltaQ4, 4);
    }

    /**
     * Writes segment data only when more than one segment is active: the map flag, then four 7-bit
     * quantizers and four 6-bit filter levels. When the map is coded, a flag and 8 bits are
     * written per tree probability.
     */
    private void writeFlags() {
        if (this.bitWriter.putBit(frameInfo.getBitCount() > 1)) {
            int updateFlag = 1;
            this.bitWriter.putBit(frameInfo.isLastBlock());
            // putBit returns the bit it wrote, so this block runs whenever a segment header is
            // written.
            if (this.bitWriter.putBit(true)) {
                this.bitWriter.putBit(true);
                for (int s = 0; s < 4; s++) {
                    this.bitWriter.writeBits(getPartitions()[s].getQuant(), 7);
                }
                for (int s = 0; s < 4; s++) {
                    this.bitWriter.writeBits(getPartitions()[s].getLevel(), 6);
                }
            }

            if (frameInfo.isLastBlock()) {
                for (int c = 0; c < 3; c++) {
                    // A probability of 255 is sent as a clear flag alone, without its 8 bits.
                    if (this.bitWriter.putBit(TypeHelper.toInt(Byte.valueOf(getBlockInfo().getModes()[c]), 6)
                            != 255L)) {
                        this.bitWriter.putBits(TypeHelper.toInt(Byte.valueOf(getBlockInfo().getModes()[c]), 6), 8);
                    }
                }
            }
        }
    }

    /**
     * complexity is 3 for method 6 and up, 2 for 5, 1 for 3 or 4 and 0 below. A partitionLimit of
     * 50 gives a maxLevel of 65536 * 2500 / 10000 = 16384.
     */
    private void initLimits() {
        int sns_strength = 100 - settings.partitionLimit;
        setFrameStride(settings.method);

        complexity = getFrameStride() >= 6 ? 3 : getFrameStride() >= 5 ? 2 : getFrameStride() >= 3 ? 1 : 0;

        setMaxLevel(65536 * sns_strength * sns_strength / 10000);

        denoise = settings.targetSize > 0 || settings.targetPsnr > 0.0F;

        // With emulateJpegSize, trimmed keeps its earlier value.
        if (settings.emulateJpegSize) {
            return;
        }
        trimmed = false;
        if (trimmed) {
            setPartitionCount(1);
        }
    }

    /**
     * Derives each segment's filter level from the base filter, its quantizer step and 5 *
     * filterStrength, divided by 256 plus the segment's strength value. For example, a strength of
     * 100, filterStrength 60 and a zero strength value give 100 * 300 / 256 = 117, capped to 63.
     */
    private void computeDeltas() {
        int base_strength = 5 * settings.filterStrength;

        SegmentHeader hdr = getScanHeader();

        int base_filter = hdr.getFilterBase() & 0xff;
        for (int s = 0; s < 4; s++) {
            FormatProvider m = getPartitions()[s];

            int base = LoopFilter.strengthFromDelta(base_filter,
                    EncoderTables.qTable[BitMath.clamp(m.getQuant(), 0, 127)] >> 2) * base_strength
                    / (256 + m.resetStrengthValue());
            // A level of 0 or 1 becomes 0, and anything above 63 is capped at 63.
            m.setLevel(base < 2 ? 0 : base > 63 ? 63 : base);
        } // for s

        // The header carries segment 0's level, the filter type as the update flag and the
        // sharpness.
        hdr.setUpdateData((byte) getPartitions()[0].getLevel());
        hdr.setUpdateMap(!settings.simpleFilter);
        hdr.setAbsDelta((byte) settings.filterSharpness);
    }

    /**
     * Rebuilds the cost tables, then clears the block count that runPass increments while
     * measuring.
     */
    private void finishBlockInfo() {
        Cell symbol = getBlockInfo();
        buildTables(symbol);
        symbol.setCount(0);
    }

    /**
     * Zeroes every counted statistic in blockInfo before the first pass, so counts from earlier
     * work do not carry over.
     */
    private void clearHistory() {
        long[][][][] s = getBlockInfo().getStats();
        for (int p = 0; p < s.length; p++) {
            for (int b = 0; b < s[p].length; b++) {
                for (int c = 0; c < s[p][b].length; c++) {
                    Arrays.fill(s[p][b][c], 0L);
                }
            }
        }
    }

    private void computePartitionStats() {
        // sns is used only for method 4 and above; lower methods get coeffH = 0.
        int sns_strength = getFrameStride() >= 4 ? settings.snsStrength : 0;

        int numSegments = frameInfo.getBitCount();
        for (int i = 0; i < numSegments; i++) {
            FormatProvider segment = getPartitions()[i];
            int q = segment.getQuant();

            // Each table index is the segment quantizer plus its delta, clamped to 0-127. The
            // offset entry at index 0 is clamped to 117 instead.
            segment.getFactors().getArray()[0] = TypeHelper.toShort(Byte.valueOf(EncoderTables.qCodes[BitMath.clamp(q
                    + deltaQ0, 0, 127)]), 6);
            segment.getFactors().getArray()[1] = EncoderTables.qTable[BitMath.clamp(q, 0, 127)];

            segment.getMagnitudes().getArray()[0] = (short) (TypeHelper.toInt(Byte.valueOf(EncoderTables.qCodes[BitMath.clamp(q
                    + deltaQ1, 0, 127)]), 6) * 2);
            segment.getMagnitudes().getArray()[1] = EncoderTables.qSteps[BitMath.clamp(q + deltaQ2, 0, 127)];

            segment.getOffsets().getArray()[0] = TypeHelper.toShort(Byte.valueOf(EncoderTables.qCodes[BitMath.clamp(q
                    + deltaQ3, 0, 117)]), 6);
            segment.getOffsets().getArray()[1] = EncoderTables.qTable[BitMath.clamp(q + deltaQ4, 0, 127)];

            int wref = segment.getFactors().valueAt(0);
            int wP = segment.getMagnitudes().valueAt(1);
            int wU = segment.getOffsets().valueAt(2);
            // For example, wref = 40 gives coeffA = 4800 >> 7 = 37, coeffD = 1600 >> 7 = 12 and
            // coeffE = 11200 >> 3 = 1400.
            segment.setCoeffA(3 * wref * wref >> 7);
            segment.setCoeffB(3 * wP * wP);
            segment.setCoeffC(3 * wU * wU >> 6);
            segment.setCoeffD(1 * wref * wref >> 7);
            segment.setCoeffE(7 * wref * wref >> 3);
            segment.setCoeffF(wP * wP >> 2);
            segment.setCoeffG(wU * wU << 1);
            segment.setCoeffH(sns_strength * wref >> 5);
            segment.setQuantScore(10 * segment.getFactors().getArray()[0]);

            segment.resetStrength(0);
        }
    }

    /**
     * Compacts segments that share both quantizer and level, remaps every block's segment id,
     * lowers the active count and fills freed slots with the last kept segment. For example, the
     * pairs A, B, A, B give the map 0, 1, 0, 1 and two segments, and slots 2 and 3 both point to
     * segment 1's object.
     */
    private void mergePartitions() {
        // Segments 0,1,2 and 3 are candidates to be merged
        final int[] map = new int[]{0, 1, 2, 3};
        int segments = frameInfo.getBitCount();
        int numMeans = 1;
        FormatProvider[] dhuf = getPartitions();
        for (int first = 1; first < segments; first++) {
            FormatProvider segment = dhuf[first];
            boolean merge = false;
            int s = 0;
            while (s < numMeans) {
                if (sameStats(segment, dhuf[s])) {
                    merge = true;
                    break;
                }
                s++;
            }

            // Remap segments
            map[first] = s;
            if (!merge) {
                // When nothing has merged yet, numMeans equals first and the segment is already in
                // place.
                if (numMeans != first) {
                    dhuf[numMeans] = dhuf[first];
                }
                numMeans++;
            }
        } // for first

        if (numMeans < segments) {
            int last = numMeans - 1;
            int i = getMbWidth() * getMbHeight();
            while (i-- > 0) {
                MacroblockInfo blockInfo = getBlocks()[i];
                // Ids are masked to 0-255 before indexing the four-entry map.
                blockInfo.setSegment((byte) map[blockInfo.getSegment() & 0xff]);
            }

            // Fill in unused segments with the last used one
            frameInfo.setBitCount(numMeans);
            for (int i1 = numMeans; i1 < segments; i1++) {
                // These slots become aliases, not copies, which is why computeQuantizers compares
                // references before resetting their quantizer.
                dhuf[i1] = dhuf[last];
            }
        }
    }

    /**
     * The first tree probability splits segments {0,1} from {2,3}, and the other two split within
     * each pair. For example, counts 10, 30, 0, 0 give 255, 64 and 255, so a map is coded.
     */
    private void countBlockTypes() {
        int[] counts = new int[4];
        for (int i = 0; i < getMbWidth() * getMbHeight(); i++) {
            counts[TypeHelper.toInt(Byte.valueOf(getBlocks()[i].getSegment()), 6)]++;
        }
        if (frameInfo.getBitCount() > 1) {
            byte[] probs = getBlockInfo().getModes();
            probs[0] = ratioToByte(counts[0] + counts[1], counts[2] + counts[3]);
            probs[1] = ratioToByte(counts[0], counts[1]);
            probs[2] = ratioToByte(counts[2], counts[3]);
            frameInfo.setLastBlock(TypeHelper.toInt(Byte.valueOf(probs[0]), 6) != 255
                    || TypeHelper.toInt(Byte.valueOf(probs[1]), 6) != 255
                    || TypeHelper.toInt(Byte.valueOf(probs[2]), 6) != 255);
            // The map cost sums, over the four segments, the branch costs of the two tree
            // decisions that reach each segment, weighted by its block count.
            frameInfo.setBitBuffer(counts[0] * (ByteUtil.bitCost(false, probs[0])
                    + ByteUtil.bitCost(false, probs[1])) + counts[1]
                    * (ByteUtil.bitCost(false, probs[0])
                    + ByteUtil.bitCost(true, probs[1])) + counts[2]
                    * (ByteUtil.bitCost(true, probs[0])
                    + ByteUtil.bitCost(false, probs[2])) + counts[3]
                    * (ByteUtil.bitCost(true, probs[0])
                    + ByteUtil.bitCost(true, probs[2])));
        } else {
            // With one segment no map is coded, and its cost is zero.
            frameInfo.setLastBlock(false);
            frameInfo.setBitBuffer(0);
        }
    }

    private void resetTotals() {
        rateTotals[0] = 0L;
        rateTotals[1] = 0L;
        rateTotals[2] = 0L;
        totalBits = 0L;
    }

    /**
     * Finishes every partition stream and then lets the loop filter adjust its strength; the flag
     * passes through unchanged.
     */
    private boolean finishPass(LoopFilter filter, boolean ok) {
        if (ok) {
            for (int i = 0; i < getPartitionCount(); i++) {
                getPartitionStreams()[i].finish();
                ok = true;
            }
        }

        if (ok) {
            filter.adjustStrength();
        }

        return ok;
    }

    private double gammaFor(double nominal) {
        // Both branches give 0.5 at 0.75, so the curve is continuous. Taking the cube root of 0.5
        // gives about 0.794, and 1.0 stays 1.0.
        final double mapped = (nominal < 0.75) ? nominal * (2.0 / 3.0) : 2.0 * nominal - 1.0;
        return MathUtils.pow(mapped, 1 / 3.0);
    }

    /**
     * The exponent is 0.9 below 0.3 and 0.4 above 0.85, and in between it falls linearly with
     * slope -0.5 / 0.55. For example, mid 0.5 at quality 0.5 uses exponent 0.718, giving about
     * 0.61.
     */
    private double gammaForQuality(double mid, double quality) {
        final double low = 0.3;
        final double high = 0.85;
        final double highExponent = 0.4;
        final double lowExponent = 0.9;
        final double slope = -0.9090909090909091;
        return MathUtils.pow(mid, (quality > high) ? highExponent
                : (quality < low) ? lowExponent : lowExponent + slope * (quality - low));
    }

    /**
     * Replaces every active partition stream with a new writer, so encodeLoop starts from empty
     * streams.
     */
    private void allocatePartitions() {
        // Since baseQuality is at most 127, the index baseQuality >> 4 stays within 0-7.
        int bits_per_seg = TypeHelper.toInt(Byte.valueOf(EncoderTables.segmentBits[baseQuality >> 4]), 6);
        final int minSize = getMbWidth() * getMbHeight() * bits_per_seg / getPartitionCount();
        for (int i = 0; i < getPartitionCount(); i++) {
            getPartitionStreams()[i] = new IFormattable();
        }
    }

    /**
     * Starts with the update flag set and the data values and frame type at 0; computeDeltas
     * overwrites these later.
     */
    private void initScanHeader() {
        SegmentHeader hdr = new SegmentHeader();
        setScanHeader(hdr);
        hdr.setUpdateMap(true);
        hdr.setUpdateData((byte) 0);
        hdr.setAbsDelta((byte) 0);
        hdr.setFrameType(0);
    }

    private void initFrameInfo() {
        frameInfo = new InflateState();
        this.frameInfo.setBitCount(settings.segments);
        this.frameInfo.setBitBuffer(0);
        // A segment map is planned only when more than one segment is configured; countBlockTypes
        // revisits this per pass.
        this.frameInfo.setLastBlock(frameInfo.getBitCount() > 1);
    }

    /**
     * Zeroes a run of entries from stride - 1 through stride + 4 * mbWidth - 1, and one entry per
     * row at offset 1 for 4 * mbHeight rows. For mbWidth 3 the first run covers indices 12 to 24.
     */
    private void clearPredBorders() {
        final int strideX = getBlockStride();
        final int basePos = strideX + 1;
        int borderAPos = basePos - 1;
        int borderLPos = basePos - strideX;
        final int count = 4 * getMbWidth();
        byte[] src = getPredBuffer();
        for (int i = -1; i < count; i++) {
            src[borderAPos + i] = 0;
        }

        final int num = 4 * getMbHeight();
        for (int i = 0; i < num; i++) {
            src[borderLPos + i * strideX] = 0;
        }

        getHistory()[0] = 0L;
    }

    /**
     * The options are copied into the existing settings object, not assigned, so settings stays
     * the same instance.
     */
    private void attachOutput(ByteStream output, WebPEncoderOptions options) {
        this.output = output;
        options.copyTo(settings);
    }

    private void computeQuantizers(double quality) {
        int i;
        final int numSegments = this.frameInfo.getBitCount();

        // For example, snsStrength 50 gives 0.9 * 50 / 100 / 128 = 0.0035.
        final double quant_factor = 0.9 * settings.snsStrength / 100.0 / 128.0;
        double normalized_quality = quality / 100.0;
        double c_base = settings.sharpYuv
                ? gammaForQuality(normalized_quality, getFrameStrideB() / 255.0)
                : gammaFor(normalized_quality);

        for (i = 0; i < numSegments; i++) {
            final double expn = 1.0 - quant_factor * getPartitions()[i].getWeight();
            // For example, quality 75 with weight 0 gives expn 1 and c_base of about 0.794, so q
            // is about 127 * 0.206, roughly 26.
            final int q = TypeHelper.toInt(Double.valueOf(127.0 * (1.0 - MathUtils.pow(c_base, expn))), 14);
            Check.require(expn > 0.0, "expn > 0.0");
            getPartitions()[i].setQuant(BitMath.clamp(q, 0, 127));
        }

        this.baseQuality = getPartitions()[0].getQuant();

        // Unused segment slots not shared with the last kept segment take the base quantizer, so
        // writeFlags can always emit four.
        for (i = numSegments; i < 4; i++) {
            // Slots aliased to the last kept segment are skipped so that its quantizer is not
            // overwritten.
            if (getPartitions()[i] != getPartitions()[numSegments - 1]) {
                getPartitions()[i].setQuant(this.baseQuality);
            }
        }

        // For example, frameStrideC 134 with snsStrength 50 gives 70 * 10 / 70 * 50 / 100 = 5. The
        // DC delta is -4 * 50 / 100 = -2.
        int dq_uv_ac = BitMath.clamp((getFrameStrideC() - 64) * 10 / 70 * settings.snsStrength / 100, -4, 6);
        int dq_uv_dc = BitMath.clamp(-4 * settings.snsStrength / 100, -15, 15);

        deltaQ0 = 0;
        deltaQ1 = 0;
        deltaQ2 = 0;
        deltaQ3 = dq_uv_dc;
        deltaQ4 = dq_uv_ac;

        // Filter levels depend on the quantizers, merging compares both values, and the
        // per-segment stats use the merged set, so the order must stay.
        this.computeDeltas();

        if (numSegments > 1) {
            mergePartitions();
        }

        computePartitionStats();
    }

    /**
     * Builds the first partition first, so its size is known before the chunk length is written.
     * It then writes the optional alpha chunks, the "VP8 " chunk header, the frame header, the
     * first partition, the partition sizes, the partitions and a pad byte.
     */
    private int writeBitstream(boolean writeRiff) {
        writeFrameHeader();
        // 10 header bytes, plus 3 size bytes for each partition after the first. For example, a
        // first partition of 100 bytes and two partitions of 50 and 51 bytes give 214, which needs
        // no pad.
        long vp8_size = 10L
                + this.bitWriter.getSize()
                + 3 * (getPartitionCount() - 1);
        for (int i = 0; i < getPartitionCount(); i++) {
            vp8_size += getPartitionStreams()[i].getSize();
        }
        // Chunk payloads are padded to an even length; the size written below includes the pad.
        long pad = vp8_size & 1L;
        long paddedSize = vp8_size + pad;

        writeHeaderBlock(writeRiff);

        this.output.write(ByteUtil.toBigEndian(1448097824), 0, 4); // "VP8 "
        output.write(ByteUtil.toLittleEndian((int) paddedSize), 0, 4);

        byte[] partition0 = this.bitWriter.getBytes();
        writeFileHeader((long) partition0.length);

        this.output.write(partition0, 0, partition0.length);

        writePartitionSizes();

        for (int i = 0; i < getPartitionCount(); i++) {
            byte[] buf = getPartitionStreams()[i].getBytes();
            int size = buf.length;
            if (size != 0) {
                this.output.write(buf, 0, size);
            }
        } // for i
        if (pad != 0L) {
            this.output.write(new byte[]{0}, 0, 1);
        }

        return 1;
    }

    /**
     * The 24-bit frame tag holds 0 in bit 0, chromaMode in bits 1 to 3, the show bit in bit 4 and
     * the first partition's length from bit 5. For example, chromaMode 1 with length 100 gives
     * 0xC92, written as 0x92, 0x0C, 0x00.
     */
    private void writeFileHeader(long partition0Size) {
        byte[] buffer = new byte[10];

        // keyFrame:1b = 0, version from chromaMode, show:1b = 1, then partition0 length
        long bits = 0 | chromaMode << 1 | 0x10 | partition0Size << 5;

        buffer[0] = (byte) (bits & 0xffL);
        buffer[1] = (byte) ((bits >> 8) & 0xffL);
        buffer[2] = (byte) ((bits >> 16) & 0xffL);
        buffer[3] = (byte) 0x9d;    // signature
        buffer[4] = (byte) 0x01;
        buffer[5] = (byte) 0x2a;
        // Width and height go out little-endian in two bytes each; encode's 16383 limit keeps the
        // top two bits of the high bytes zero.
        buffer[6] = (byte) (getYuvImage().getWidth() & 0xff);
        buffer[7] = (byte) (getYuvImage().getWidth() >> 8);
        buffer[8] = (byte) (getYuvImage().getHeight() & 0xff);
        buffer[9] = (byte) (getYuvImage().getHeight() >> 8);

        this.output.write(buffer, 0, buffer.length);
    }

    /**
     * Writes nothing when there is no alpha. Otherwise, when writeRiff is set, it writes a VP8X
     * chunk of 10 bytes: a 4-byte flag word and the width and height minus one in 3 bytes each.
     * The ALPH chunk follows.
     */
    private void writeHeaderBlock(boolean writeRiff) {
        if (!this.hasHeader) {
            return;
        }

        final int onErrorSize = 16;

        if (writeRiff) {
            output.write(ByteUtil.toBigEndian(1448097880), 0, 4); // "VP8X"
            output.write(ByteUtil.toLittleEndian(10), 0, 4);
            output.write(ByteUtil.toLittleEndian(onErrorSize), 0, 4);

            // Only the low three bytes of the little-endian value are written; a width of 640
            // gives 639, written as 0x7F, 0x02, 0x00.
            output.write(ByteUtil.toLittleEndian(getYuvImage().getWidth() - 1), 0, 3);
            output.write(ByteUtil.toLittleEndian(getYuvImage().getHeight() - 1), 0, 3);
        }

        output.write(ByteUtil.toBigEndian(1095520328), 0, 4); // "ALPH"
        output.write(ByteUtil.toLittleEndian((int) byteCount), 0, 4);
        output.write(encodedData, 0, encodedData.length);
        if ((byteCount & 1L) != 0L) { // odd length -> pad
            output.write(new byte[]{0}, 0, 1);
        }
    }

    /**
     * The highest level that buildTables prices; countCoefBits reads lineCodes[v - 1], so
     * lineCodes needs this many rows.
     */
    private static final int MAX_VARIABLE_LEVEL = 67;
}
