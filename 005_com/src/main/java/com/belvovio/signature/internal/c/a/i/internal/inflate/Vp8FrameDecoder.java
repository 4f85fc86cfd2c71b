/*
 * Decodes one compressed video frame from a bit input into a planar AnimFrame, reusing probability
 * and reference state from earlier frames held by the same instance. parseFrameHeader reads the
 * frame tag and, on key frames, the start code and dimensions. It then reads the boolean-coded
 * first partition (segmentation, loop filter, quantizers, probability updates) and sets up the
 * token partitions and the per-macroblock grids. decodeFrame picks the output frame, builds
 * refTable from refFrames, and runs decodeAllRows. Each row is decoded by decodeMbRow (modes,
 * coefficients, prediction, residuals) and then loop-filtered by filterRows; the row index passes
 * between them through the static workspace. mvColBound and mvRowBound move by 64 per macroblock
 * so motion vectors stay clamped to a window around the current block.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.common.adapters.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.ChartLayoutOptions;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.numerics.BitMath;
import com.belvovio.signature.internal.common.adapters.imaging.internal.vp8data.AnimFrame;
import com.belvovio.signature.internal.common.adapters.imaging.internal.vp8data.EncoderTables;
import com.belvovio.signature.internal.webp.BitInput;
import com.belvovio.signature.internal.webp.ByteUtil;
import com.belvovio.signature.internal.webp.EncodeParams;
import com.belvovio.signature.internal.multithreading.ThreadContext;

import java.util.Arrays;

/**
 * A Disposable decoder that keeps its entropy probabilities, reference frames and frame pool
 * across decodeFrame calls, so successive frames of one stream must go through the same instance
 * in order.
 */
public class Vp8FrameDecoder implements Disposable {
    /**
     * One residual writer shared by every instance; reconstructResiduals uses it to add
     * coefficient blocks into the current frame's planes.
     */
    public static final InterPredictors residualWriter = new InterPredictors();

    /**
     * Every header and partition read advances this stream's position, and the size checks compare
     * that position against the frame's end bound.
     */
    private BitInput input;
    private EncodeParams encodeParams;
    private BoolDecoder boolDecoder;
    /**
     * partitionCount is always 1, 2, 4 or 8, so eight slots always suffice; only the first
     * partitionCount entries are filled by readPartitions, and dispose releases those.
     */
    private final BoolDecoder[] partitions = new BoolDecoder[8];

    // Dimensions.
    private int width;
    private int height;
    /**
     * A power of two, so decodeMbRow picks a row's decoder with row & (partitionCount - 1); with 4
     * partitions, row 5 uses partition 1.
     */
    private int partitionCount;
    /**
     * Macroblock counts round up in setDimensions: a width of 100 gives (100 + 15) / 16 = 7
     * columns.
     */
    private short mbCols;
    private short mbRows;
    /**
     * Chooses between two macroblock-info layouts and between reading modes up front in
     * reconstructFrame or inline per row in decodeMbRow.
     */
    private boolean threaded;

    // Frame and headers.
    private boolean keyFrame;
    /**
     * Three bits of the first tag byte; values above 3 make parseFrameHeader throw.
     */
    private byte profile;
    /**
     * Filter type, 6-bit filter level and 3-bit sharpness from the current header;
     * computeFilterParams and the filters read them.
     */
    private final SegmentHeader headerState = new SegmentHeader();
    /**
     * Non-threaded layout only: four bytes per macroblock column of sub-block mode context from
     * the row above; key frames start every entry at 2, and readSubblockModes and
     * readMacroblockModes overwrite it column by column.
     */
    private byte[] segmentMap;
    /**
     * Recomputed in decodeFrame on every frame; gates both computeFilterParams and filterRows.
     */
    private boolean filterEnabled;
    private boolean hiddenFrame;

    /**
     * Target of all pixel writes during row decoding; decodeFrame assigns it before decodeAllRows
     * runs.
     */
    private AnimFrame currentFrame = new AnimFrame();
    /**
     * Slot 0 holds the last decoded output and slots 1 to 3 the references; decodeFrame overwrites
     * all four from refTable after the rows are decoded.
     */
    private final AnimFrame[] refFrames = new AnimFrame[4];
    /**
     * findFreeFrame hands out the first of these five frames that no refFrames slot currently
     * holds.
     */
    private final AnimFrame[] framePool = new AnimFrame[5];
    /**
     * The refFrames[0] that was current when decodeFrame started; readMacroblockModes copies its
     * segment ids when segmentation is on but the segment map is not updated.
     */
    private AnimFrame prevFrame;
    /**
     * Rebuilt at the end of every parseFrameHeader, because it is given that frame's macroblock
     * counts, filter flag and edge buffers.
     */
    private MacroblockDecoder reconstructor;
    /**
     * Taken from the output frame after allocate; every plane offset is built from these strides.
     */
    private int yStride;
    private int uvStride;

    /**
     * Upper clamp bounds for motion vectors (clampMv uses this as the maximum and mvColBound as
     * the minimum). Y moves by 64 per row and X by 64 per column, so the window stays relative to
     * the current macroblock.
     */
    private MotionVector mvRowBound = MotionVector.obtain().copy();
    private MotionVector mvColBound = MotionVector.obtain().copy();
    private boolean clampingType;
    /**
     * Read on key frames; any nonzero value makes parseFrameHeader throw.
     */
    private byte colorSpace;

    // Macroblock modes.
    private MacroblockInfo[] mbInfo;
    /**
     * When set, each macroblock reads its skip flag with the probability parseFrameHeader stores
     * via setYMode; when clear, every macroblock starts as not skipped.
     */
    private boolean skipEnabled;
    /**
     * mbCols + 1 buffers of 32 bytes; filterRows saves each macroblock's last luma row (16 bytes)
     * and its two chroma rows (8 bytes each) into entry column + 1, leaving entry 0 to the
     * reconstructor.
     */
    private byte[][] aboveCoeffs;
    /**
     * Nine nonzero flags per column, passed to readMbCoefficients as the above context: four luma
     * columns, four chroma entries and the second-order block at index 8.
     */
    private byte[][] leftCoeffs;
    /**
     * Left neighbour's four sub-block modes along the current row; reset at the start of every row
     * and updated as each macroblock's modes are read.
     */
    private final byte[] leftSubblockModes = new byte[4];

    private final LoopFilterDeltas loopFilterDeltas = new LoopFilterDeltas();

    /**
     * References for the frame being decoded, built in decodeFrame and copied back into refFrames
     * once every row is done.
     */
    private final AnimFrame[] refTable = new AnimFrame[4];
    /**
     * 1 on key frames or when the header bit is set; then the decoded frame also becomes reference
     * slot 1.
     */
    private int signBias;
    /**
     * From readRefFrame: -1 keeps the old slot, any other value names the refFrames slot whose
     * frame fills this reference slot. Key frames set both indices to 0.
     */
    private int goldenIndex;
    private int altRefIndex;
    /**
     * When 0, probs[1] is set to the very same object as probs[0], so later updates show through
     * both entries.
     */
    private int probMode;
    private final ProbabilityTables[] probs = new ProbabilityTables[2];

    // DCT dequantization and coefficients.
    private final ShortProbabilityTables[] dequantFactors = new ShortProbabilityTables[4];

    /**
     * Per-reference count (refs 1 to 3 at indices 0 to 2) of inter macroblocks read so far;
     * copyBorder compares it against the current macroblock index.
     */
    private final int[] tokenCounts = new int[3];
    /**
     * Entries 2 and 3 come from two inter-frame header bits; readMbModes indexes this by reference
     * number to decide when a neighbour's vector must be negated.
     */
    private final byte[] pendingLevels = new byte[4];

    /**
     * Backing grid of macroblock info. The non-threaded size is mbCols * (2 * mbRows + 1); the
     * threaded size is (mbCols + 2) * (mbRows + 2), which leaves a border around the frame.
     */
    private MacroblockInfo[] prevMbInfo;
    /**
     * Segmentation state. finalBlock means segmentation is on, lastBlock means the map is updated
     * in this frame, storedBlock means windowA and windowB hold absolute rather than delta values,
     * windowA holds quantizers and windowB holds filter levels.
     */
    private final InflateState segmentParams = new InflateState();

    /**
     * Static, so every instance shares it; setDimensions replaces it on every frame. It carries
     * the current row index in bits 16 and up of its table size, the coefficient slots, the
     * nonzero code table and the per-column filter contexts.
     */
    static HuffmanTables workspace;

    /**
     * Only reachable through create; initialize allocates the probability tables, dequant sets and
     * frames before any header is read.
     */
    private Vp8FrameDecoder(BitInput input, EncodeParams encodeParams) {
        initialize(encodeParams, input);
    }

    public static HuffmanTables getWorkspace() {
        return workspace;
    }

    public static void setWorkspace(HuffmanTables value) {
        workspace = value;
    }

    public static Vp8FrameDecoder create(BitInput input, EncodeParams encodeParams) {
        return new Vp8FrameDecoder(input, encodeParams);
    }

    /**
     * boolDecoder and the partitions are assigned only in parseFrameHeader, so this expects at
     * least one decodeFrame call to have parsed a header.
     */
    @Override
    public void dispose() {
        boolDecoder.dispose();
        for (int i = 0; i < partitionCount; i++) {
            partitions[i].dispose();
        }
    }

    /**
     * A frameSize of 0 means the frame runs to the end of the stream; otherwise the end bound is
     * position + frameSize, so at position 100 a 500-byte frame ends at 600. The returned frame is
     * the one the rows were written into.
     */
    public AnimFrame decodeFrame(long frameSize, AnimFrame outputFrame) {
        long totalSize = input.getStream().getLength();
        if (frameSize != 0L) {
            totalSize = input.getStream().getPosition() + frameSize;
        }

        parseFrameHeader(totalSize);

        AnimFrame lastFrame = refFrames[0];
        // filterLimit always evaluates to 8, 32 or 48, so the next line enables filtering exactly
        // when the 6-bit header filter level is nonzero.
        int filterLimit = (signBias == 0 && altRefIndex != 0 && goldenIndex != 0 ? 0 : 1) == 0 ? 8 : !keyFrame ? 32 : 48;

        filterEnabled = TypeHelper.toInt(headerState.getFilterLevel(), 6) != 0 && 1 < filterLimit;

        for (int i = 0; i < 5; i++) {
            if (framePool[i].getPlanes()[0] == null) {
                continue;
            }

            if (framePool[i] == prevFrame || framePool[i] == refFrames[1] || framePool[i] == refFrames[2] ||
                    framePool[i] == refFrames[3]) {
                continue;
            }
        }

        AnimFrame frame;
        // A caller-supplied frame is written into without touching refFrames[0]; otherwise a pool
        // frame not held as a reference becomes the new slot 0.
        if (outputFrame != null) {
            frame = outputFrame;
        } else {
            frame = findFreeFrame();
            refFrames[0] = frame;
        }

        // Strides are read only after allocate, since the plane offsets used by every later step
        // depend on them.
        frame.allocate(this.width, this.height, 1);
        yStride = frame.getStrides()[0];
        uvStride = frame.getStrides()[1];

        // Inter frames predict from slots 1 to 3, so a missing reference aborts the frame before
        // any macroblock is read.
        if (!keyFrame) {
            if (refFrames[1] == null || refFrames[2] == null || refFrames[3] == null) {
                throw new CoreException("Discarding interframe without a prior keyframe!");
            }
        }

        // One segment-id byte per macroblock, indexed row * mbCols + col by readMacroblockModes.
        frame.setMbModes(new byte[mbCols * mbRows]);
        // On a key frame without an output frame, both indices are 0 and slot 0 is the new frame,
        // so refTable slots 1, 2 and 3 all end up pointing at the frame being decoded.
        if (goldenIndex != -1) {
            refTable[3] = refFrames[goldenIndex];
        } else {
            refTable[3] = refFrames[3];
        }

        if (altRefIndex != -1) {
            refTable[2] = refFrames[altRefIndex];
        } else {
            refTable[2] = refFrames[2];
        }

        // signBias is 1 on every key frame, which makes the new frame the slot-1 reference.
        if (signBias != 0) {
            refTable[1] = frame;
        } else {
            refTable[1] = refFrames[1];
        }

        refTable[0] = frame;
        if (!threaded) {
            BitMath.fillRange(mbInfo, null, true, mbRows * 2 - 1, mbCols + 1);
        }

        // Key frames begin each column's above sub-block mode context at 2 before any row is read.
        if (!threaded && keyFrame) {
            Arrays.fill(segmentMap, (byte) 2);
        }

        // Captured before refFrames[0] changes at the end of this call, so segment ids are copied
        // from the previous output.
        prevFrame = lastFrame;
        // In the threaded layout all macroblock modes are read up front, and decodeMbRow then only
        // decodes coefficients and pixels.
        if (threaded) {
            reconstructFrame(frame, prevFrame);
        }

        currentFrame = frame;
        // Resets the vertical clamp window after any movement made by reconstructFrame; with 3
        // macroblock rows, the upper Y bound starts at (2 << 6) + 64 = 192.
        mvColBound.setY(-64);
        mvRowBound.setY((mbRows - 1 << 6) + 64);
        decodeAllRows();
        // refTable becomes the next frame's reference set, so references change only after every
        // row of this frame has been decoded.
        System.arraycopy(refTable, 0, refFrames, 0, refTable.length);
        return currentFrame;
    }

    /**
     * A nonzero flag yields 0, meaning take refFrames[0]. Otherwise a 2-bit literal is read: 1
     * gives slot 1, 2 gives the other of slots 2 and 3, and 0 or 3 give -1 (keep).
     * readRefFrameFlags passes 2 for altRefIndex and 3 for goldenIndex, so a literal 2 selects
     * slot 3 and slot 2 respectively.
     */
    public int readRefFrame(int isIntraMb, int selectedRef) {
        int refScheme = 0;
        if (isIntraMb != 0) {
            return refScheme;
        }

        switch (boolDecoder.readLiteral(2)) {
            case 1: {
                return 1;
            }
            case 2: {
                return selectedRef == 2 ? 3 : 2;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Keeps the first two bytes of X's byte form and puts the first two bytes of Y's in positions
     * 2 and 3. setMvFromInt splits by the same positions, and selectTreeProbs compares the packed
     * ints directly.
     */
    public static int packMv(MotionVector mv) {
        byte[] first = ByteConverter.toBytes(mv.getX());
        byte[] second = ByteConverter.toBytes(mv.getY());
        first[2] = second[0];
        first[3] = second[1];
        return ByteConverter.fromBytes(first, 0);
    }

    /**
     * Copies row 15 of the macroblock's luma (16 bytes) to edgeBuffer[0..15], and row 7 of each
     * chroma block to [16..23] and [24..31]. The simple filter passes skipChroma, so its -1 chroma
     * offsets are never used.
     */
    private void copyPredictionEdges(byte[] edgeBuffer, int lumaOffset, int writeOffset, int planeIndex, boolean
            skipChroma) {
        System.arraycopy(currentFrame.getPlanes()[0], lumaOffset + 15 * yStride, edgeBuffer, 0, 16);
        if (skipChroma) {
            return;
        }

        System.arraycopy(currentFrame.getPlanes()[1], writeOffset + 7 * uvStride, edgeBuffer, 16, 8);
        System.arraycopy(currentFrame.getPlanes()[2], planeIndex + 7 * uvStride, edgeBuffer, 24, 8);
    }

    /**
     * Each component is clamped separately between the matching components of mvColBound (minimum)
     * and mvRowBound (maximum).
     */
    private void clampMv(MotionVector destination, MotionVector source) {
        destination.setX(BitMath.clamp(source.getX(), mvColBound.getX(), mvRowBound.getX()));
        destination.setY(BitMath.clamp(source.getY(), mvColBound.getY(), mvRowBound.getY()));
    }

    /**
     * The first decision, read with probability 0 of the band and context, is whether the block
     * holds any token; if not it returns 0. Otherwise it returns one past the position of the last
     * coefficient read, so a block holding only its first coefficient returns 1.
     */
    private int readBlockTokens(BoolDecoder decoder, short[] destination, byte[][][] probs, int firstSlot,
                                int context, short[] acDequant, byte[] extraIndices) {
        byte[] currentProbs = probs[firstSlot][context];
        return decoder.readBoolInt(TypeHelper.toInt(currentProbs[0], 6)) == 0 ? 0 : readTokenRun(decoder, destination,
                probs, firstSlot, currentProbs, acDequant, (byte[]) EncoderTables.DEFAULT_EXTRA_PROBS.clone());
    }

    /**
     * The first pass skips the end-of-block test because readBlockTokens has just made it; later
     * passes make that test before each token. The one-element arrays carry readTokenStep's
     * advanced slot and probability row back into the loop.
     */
    private int readTokenRun(BoolDecoder decoder, short[] destination, byte[][][] probs, int firstSlot,
                             byte[] currentProbs, short[] acDequant, byte[] extraIndices) {
        boolean doInitialTokenCheck = true;

        do {
            if (doInitialTokenCheck) {
                doInitialTokenCheck = false;
                int[] slotRef = {firstSlot};
                byte[][] probsRef = {currentProbs};
                int noTokenRead = !readTokenStep(decoder, destination, probs, slotRef, probsRef, acDequant,
                        extraIndices) ? 1 : 0;
                firstSlot = slotRef[0];
                currentProbs = probsRef[0];
                if (noTokenRead != 0) {
                    return firstSlot;
                }
            } else {
                if (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0], 6)) == 0) {
                    return firstSlot;
                }

                int[] slotRef = {firstSlot};
                byte[][] probsRef = {currentProbs};
                int noTokenRead = !readTokenStep(decoder, destination, probs, slotRef, probsRef, acDequant,
                        extraIndices) ? 1 : 0;
                firstSlot = slotRef[0];
                currentProbs = probsRef[0];
                if (noTokenRead != 0) {
                    return firstSlot;
                }
            }
        } while (++firstSlot < 16);

        return firstSlot;
    }

    /**
     * Zero tokens advance the slot and switch to the next position's context-0 row; reaching slot
     * 16 returns false with nothing stored. The next row's context is 1 after a value of 1 and 2
     * after larger values, and the probs.length - 1 guard stops it at the last position.
     */
    private boolean readTokenStep(BoolDecoder decoder, short[] destination, byte[][][] probs, int[] slot, byte[][]
            currentProbs, short[] acDequant, byte[] extraDequant) {
        while (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x1], 6)) == 0) {
            if (++slot[0] == 16) {
                return false;
            }

            currentProbs[0] = probs[slot[0]][0];
        }

        int tokenValue;
        if (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x2], 6)) == 0) {
            tokenValue = 1;
            if (slot[0] < probs.length - 1) {
                currentProbs[0] = probs[slot[0] + 1][1];
            }
        } else {
            // Values 2 to 4 come from the bits at probabilities 4 and 5 (0 gives 2, 1 then 0 gives
            // 3, 1 then 1 gives 4); the next branch yields 5 or 6 from one extra bit, or 7 to 10
            // from two.
            if (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x3], 6)) == 0) {
                tokenValue = decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x4], 6));
                if (tokenValue != 0) {
                    tokenValue += TypeHelper.toInt(decoder.readBoolByte(TypeHelper.toInt(currentProbs[0][0x5], 6)), 6);
                }

                tokenValue += 0x2;
            } else if (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x6], 6)) == 0) {
                if (decoder.readBoolInt(TypeHelper.toInt(currentProbs[0][0x7], 6)) == 0) {
                    tokenValue = 5 + TypeHelper.toInt(decoder.readBoolByte(TypeHelper.toInt(
                            EncoderTables.MV_SHORT_PROBS[0], 6)), 6);
                } else {
                    tokenValue = 7 + (TypeHelper.toInt(decoder.readBoolByte(TypeHelper.toInt(
                            EncoderTables.MV_LONG_PROBS[0], 6)), 6) << 1)
                            + TypeHelper.toInt(decoder.readBoolByte(TypeHelper.toInt(
                            EncoderTables.MV_LONG_PROBS[1], 6)), 6);
                }
            } else {
                // Two bits choose an offset from 0 to 3, and the base 3 + (8 << offset) gives 11,
                // 19, 35 or 67 before the extra bits are added.
                int magnitudeBits = TypeHelper.toInt(decoder.readBoolByte(TypeHelper.toInt(currentProbs[0][0x8], 6)), 6);
                int highMagnitudeOffset = (magnitudeBits << 1) + TypeHelper.toInt(decoder.readBoolByte(
                        TypeHelper.toInt(currentProbs[0][0x9 + magnitudeBits], 6)), 6);
                tokenValue = 3 + (8 << highMagnitudeOffset)
                        + decoder.readExtraBits(EncoderTables.MV_SIZE_PROBS[highMagnitudeOffset]);
            }

            if (slot[0] < probs.length - 1) {
                currentProbs[0] = probs[slot[0] + 1][2];
            }
        }

        // A sign bit negates the value, which is scaled by the first-coefficient factor at slot 0
        // and by the other factor elsewhere, then stored at the position extraDequant maps the
        // slot to.
        destination[TypeHelper.toInt(extraDequant[slot[0]], 6)] = (short) ((TypeHelper.toInt(decoder.readBit(), 6) != 0
                ? -tokenValue : tokenValue) * acDequant[BooleanUtil.toInt(slot[0] != 0)]);
        return true;
    }

    private void parseFrameHeader(long totalSize) {
        // Tag bits: bit 0 clear means a key frame, bits 1 to 3 hold the profile, and bit 4 clear
        // sets hiddenFrame.
        keyFrame = (input.readBits(8, true) & 0x1) == 0;
        this.profile = (byte) (input.readBits(8, true) >> 1 & 0x7);
        this.hiddenFrame = (input.readBits(8, true) & 0x10) == 0;

        // Defaults for inter frames, which carry no dimensions; key frames replace them from the
        // stream.
        short width = (short) encodeParams.getWidth();
        short height = (short) encodeParams.getHeight();

        byte[] byteBuf = input.readBytes(3);
        int size = ByteUtil.readLe24(byteBuf);

        // The 24-bit value shifted down by 5 gives the first partition size: 1600 becomes 50
        // bytes.
        int firstPartitionSize = size >> 5;

        if (TypeHelper.toInt(this.profile, 6) > 3) {
            throw new CoreException(StringHelper.concat(new String[]{"Unknown profile ",
                    ChartLayoutOptions.describe(profile)}));
        }

        // The first partition must fit between the current position and the frame's end bound.
        if (firstPartitionSize > totalSize - input.getStream().getPosition()) {
            throw new CoreException("Header size larger than data provided");
        }

        if (keyFrame) {
            // Key frames must carry a fixed start code; any other value aborts the frame.
            int startCode = ByteUtil.readLe24(input.readBytes(3));
            if (startCode != 0x2a019d) {
                throw new CoreException(StringHelper.concat(new String[]{"Invalid start code: ",
                        NumberFormatter.format(startCode)}));
            }

            byte[] readBytes = input.readBytes(4);
            // The upper two bits of each 16-bit value hold the scaling factor.
            width = (short) (ByteUtil.readLe16(new byte[]{readBytes[0], readBytes[1]}) & 0x3fff);
            height = (short) (ByteUtil.readLe16(new byte[]{readBytes[2], readBytes[3]}) & 0x3fff);
            int horizontalScalingFactor = TypeHelper.toInt(readBytes[1], 6) >> 6;
            int verticalScalingFactor = TypeHelper.toInt(readBytes[3], 6) >> 6;
            // Setting both indices to 0 makes decodeFrame fill reference slots 2 and 3 from
            // refFrames[0].
            goldenIndex = 0;
            altRefIndex = 0;

            // Key frames restore every coefficient, reference, mode and motion-vector probability
            // from the defaults, cloned so that later updates never write into the shared
            // EncoderTables arrays.
            initDefaultProbs();
            probs[0].setRefProbs((byte[]) EncoderTables.DEFAULT_REF_PROBS.clone());
            probs[0].setModeProbs((byte[]) EncoderTables.DEFAULT_MODE_PROBS.clone());
            probs[0].setMvProbs(new byte[EncoderTables.DEFAULT_MV_PROBS.length][]);

            for (int p = 0; p < EncoderTables.DEFAULT_MV_PROBS.length; p++)
                probs[0].getMvProbs()[p] = (byte[]) EncoderTables.DEFAULT_MV_PROBS[p].clone();

            // Key frames also clear the segment-map update, absolute-value mode and loop-filter
            // delta flags, so the header below starts from a clean state.
            segmentParams.setLastBlock(false);
            segmentParams.setStoredBlock(false);
            loopFilterDeltas.setEnabled(false);
        }

        // The rest of the header is read from this boolean decoder, so the read order below must
        // match the stream field by field.
        byteBuf = input.readBytes(firstPartitionSize);
        boolDecoder = new BoolDecoder(byteBuf);

        if (keyFrame) {
            colorSpace = boolDecoder.readBit();
            if (TypeHelper.toInt(colorSpace, 6) != 0) {
                throw new CoreException("Unspecified colorspace");
            }
            clampingType = TypeHelper.toInt(boolDecoder.readBit(), 6) != 0;
        }
        // Segmentation-enabled flag; when it is clear, map updates are switched off too, so
        // readMacroblockModes leaves segment ids as they are.
        segmentParams.setFinalBlock(TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);

        if (segmentParams.isFinalBlock()) {
            readSegmentation();
        } else {
            segmentParams.setLastBlock(false);
        }

        headerState.setSimpleFilter(TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);
        headerState.setFilterLevel((byte) boolDecoder.readLiteral(6));
        headerState.setSharpness((byte) boolDecoder.readLiteral(3));

        // The first bit enables the deltas; the second, read only when they are enabled, says
        // whether new delta values follow.
        loopFilterDeltas.setEnabled(TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);
        if (loopFilterDeltas.isEnabled() && TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
            readLoopFilterDeltas();
        }

        // Must run before setDimensions, which derives the threaded layout from partitionCount.
        readPartitions(totalSize);

        setDimensions(width, height);

        readQuantizers();

        // Inter frames read the reference refresh choices, then two bits that readMbModes uses as
        // per-reference bias for slots 2 and 3.
        if (!keyFrame) {
            readRefFrameFlags();
            pendingLevels[2] = boolDecoder.readBit();
            pendingLevels[3] = boolDecoder.readBit();
        }

        probMode = TypeHelper.toInt(boolDecoder.readBit(), 6);
        if (probMode == 0) {
            probs[1] = probs[0];
        }

        signBias = BooleanUtil.asBit(keyFrame || TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);
        readCoeffProbUpdates();

        // The skip probability is stored through setYMode and read back by readMacroblockModes.
        skipEnabled = TypeHelper.toInt(boolDecoder.readBit(), 6) != 0;
        if (skipEnabled) {
            probs[0].setYMode((byte) boolDecoder.readLiteral(8));
        }

        // These three probabilities are stored in the UvMode, SkipProb and RefreshFlag fields, and
        // readMacroblockModes reads them in that order to choose intra, slot 1, or slot 2 versus
        // slot 3.
        if (!keyFrame) {
            probs[0].setUvMode((byte) boolDecoder.readLiteral(8));
            probs[0].setSkipProb((byte) boolDecoder.readLiteral(8));
            probs[0].setRefreshFlag((byte) boolDecoder.readLiteral(8));
            readProbDeltas(19);
        }

        // Built after setDimensions so it gets this frame's macroblock counts and the freshly
        // allocated edge buffers.
        reconstructor = new MacroblockDecoder(mbCols, mbRows, filterEnabled, refFrames, headerState, TypeHelper
                .toInt(profile, 6), aboveCoeffs);
    }

    /**
     * In the threaded layout the above macroblock's saved modes are first copied in as this
     * block's above context. Key frames read each of the 16 modes with probabilities chosen by its
     * above and left neighbours' modes, and write each result back into both contexts so the next
     * sub-block sees it. Inter frames use one fixed probability set with no context.
     */
    private void readSubblockModes(MacroblockInfo[] mbInfo, int currMbIndex, int column, int recurrentAccess) {
        byte[] nextProbs;
        byte[] predLeft;
        int r = 0;

        if (recurrentAccess == 1) {
            int above = currMbIndex - mbCols - 1;
            System.arraycopy(mbInfo[above].getPrevSubblockModes(), 0, mbInfo[currMbIndex].getPrevSubblockModes(), 0,
                    mbInfo[above].getPrevSubblockModes().length);
        }

        int offset;
        byte[] predAbove;
        if (keyFrame) {
            predLeft = leftSubblockModes;
            offset = 0;
            if (recurrentAccess == 1) {
                predAbove = mbInfo[currMbIndex].getPrevSubblockModes();
            } else {
                offset = 4 * column;
                predAbove = segmentMap;
            }

            for (int l = 0; l < 4; l++) {
                for (int above = 0; above < 4; above++) {
                    nextProbs = (byte[]) EncoderTables.KF_SUBBLOCK_PROBS[TypeHelper.toInt(predAbove[offset + above], 6)]
                            [TypeHelper.toInt(predLeft[l], 6)].clone();
                    mbInfo[currMbIndex].getSubblockModes()[r] = (byte) boolDecoder.readTree(EncoderTables.COEFF_TREE
                            , nextProbs);
                    predLeft[l] = mbInfo[currMbIndex].getSubblockModes()[r];
                    predAbove[offset + above] = predLeft[l];
                    r++;
                }
            }
        } else {
            for (int i = 0; i < 16; i++) {
                mbInfo[currMbIndex].getSubblockModes()[i] = (byte) boolDecoder.readTree(EncoderTables.COEFF_TREE,
                        EncoderTables.SUBBLOCK_MODE_PROBS);
            }
        }
    }

    /**
     * topCoeffs is the column's saved context and leftCoeffs the row's. In both, 0 to 3 are luma,
     * 4 to 7 chroma and 8 the second-order block. Y modes other than 4 and 7 first read a
     * second-order block, spread it into the first position of each luma block, and then read luma
     * from position 1 with type 0; the other modes read luma from position 0 with type 3.
     */
    private void readMbCoefficients(BoolDecoder boolDecoder, MacroblockInfo[] mbDetails, int currMbIndex, byte[]
            topCoeffs, byte[] leftCoeffs) {
        int from = 0;
        int type = 3;
        int to = 0;
        int rowAcc = 0;
        int segId = TypeHelper.toInt(mbDetails[currMbIndex].getSegmentMode(), 6);
        int adjustment = 0;

        if (mbDetails[currMbIndex].getYMode() != 4 && mbDetails[currMbIndex].getYMode() != 7) {
            int context = TypeHelper.toInt(topCoeffs[8], 6) + TypeHelper.toInt(leftCoeffs[8], 6);
            // The context is the sum of the above and left second-order flags, from 0 to 2; the
            // second-order block uses the chromaBands dequant pair.
            int nonZero = readBlockTokens(boolDecoder, getWorkspace().getSecondOrderCoeffs(),
                    probs[0].getCoeffProbs()[1], 0, context, dequantFactors[segId].getChromaBands(),
                    (byte[]) EncoderTables.DEFAULT_EXTRA_PROBS.clone());
            byte flag = BooleanUtil.asByte(nonZero != 0);
            topCoeffs[8] = flag;
            leftCoeffs[8] = flag;
            if (nonZero != 0) {
                rowAcc += nonZero;
                adjustment = 1;
                // A count of 1 means only the first second-order coefficient is present, so
                // clearSlots is used instead of the full scatterSlots.
                if (nonZero == 1) {
                    SegmentHeader.clearSlots(getWorkspace().getSlotTable(), getWorkspace().getSecondOrderCoeffs());
                } else {
                    SegmentHeader.scatterSlots(getWorkspace().getSlotTable(), getWorkspace().getSecondOrderCoeffs());
                }
            }

            from = 1;
            type = 0;
        }

        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                int context = TypeHelper.toInt(leftCoeffs[row], 6) + TypeHelper.toInt(topCoeffs[col], 6);
                int nonZero = readBlockTokens(boolDecoder, getWorkspace().getSlotTable()[row][col],
                        probs[0].getCoeffProbs()[type], from, context, dequantFactors[segId].getLumaBands(),
                        probs[0].getExtraProbs());
                // The code table entry is the block's coefficient count, plus 1 when a
                // second-order block supplied its first coefficient; reconstructResiduals treats 1
                // as first-coefficient-only and larger values as a full block.
                getWorkspace().getCodeTable()[row][col] = (byte) (nonZero + adjustment);
                leftCoeffs[row] = BooleanUtil.asByte(nonZero != 0);
                topCoeffs[col] = BooleanUtil.asByte(nonZero != 0);
                rowAcc += nonZero;
            }
        }

        for (int plane = 4; plane < 6; plane++) {
            for (int row = 0; row < 2; row++) {
                for (int col = 0; col < 2; col++) {
                    // The U plane (4) reads flags 4 and 6 and the V plane (5) reads flags 5 and 7,
                    // so each chroma plane keeps its own two left and two above entries.
                    int context = TypeHelper.toInt(leftCoeffs[plane + 2 * row], 6)
                            + TypeHelper.toInt(topCoeffs[plane + 2 * col], 6);
                    int nonZero = readBlockTokens(boolDecoder, getWorkspace().getSlotTable()[plane][(row << 1) + col],
                            probs[0].getCoeffProbs()[2], 0, context, dequantFactors[segId].getExtraBands(),
                            probs[0].getExtraProbs());
                    getWorkspace().getCodeTable()[plane][(row << 1) + col] = (byte) nonZero;
                    topCoeffs[plane + 2 * col] = BooleanUtil.asByte(nonZero != 0);
                    leftCoeffs[plane + 2 * row] = BooleanUtil.asByte(nonZero != 0);
                    rowAcc += nonZero;
                }
            }
        }

        // A macroblock whose blocks all came back empty is marked skipped, so decodeMbRow clears
        // its contexts instead of adding residuals, and it can drop out of inner-edge filtering.
        if (rowAcc == 0) {
            mbDetails[currMbIndex].setSkip(true);
        }
    }

    /**
     * width indexes the current frame's segment ids and height the previous frame's, with -1
     * meaning there is no previous frame to copy from.
     */
    private void readMacroblockModes(AnimFrame frame, MacroblockInfo[] mbDetails, int mbIndex, int column, int row,
                                     int width, int height, int frameIndex) {
        if (!segmentParams.isLastBlock()) {
            if (segmentParams.isFinalBlock()) {
                frame.getMbModes()[width] = height != -1 ? prevFrame.getMbModes()[height] : frame.getMbModes()[width];
            }
        } else {
            // The segment id comes from a 3-probability tree: the first bit picks the pair, the
            // second bit uses probability 1 + first. Bits 1 then 0 give 2 * 1 + 0 = 2.
            byte segIdLow = boolDecoder.readBoolByte(TypeHelper.toInt(probs[0].getSegmentProbs()[0], 6));
            frame.getMbModes()[width] = (byte) (TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(
                    probs[0].getSegmentProbs()[1 + TypeHelper.toInt(segIdLow, 6)], 6)), 6)
                    + 2 * TypeHelper.toInt(segIdLow, 6));
        }

        mbDetails[mbIndex].setSegmentMode(frame.getMbModes()[width]);
        // When skipping is disabled the flag is always false here.
        mbDetails[mbIndex].setSkip(TypeHelper.toInt(skipEnabled ? boolDecoder.readBoolByte(TypeHelper.toInt(probs[0]
                .getYMode(), 6)) : (byte) 0, 6) != 0);

        if (keyFrame) {
            mbDetails[mbIndex].setYMode(boolDecoder.readTree(EncoderTables.YMODE_TREE, EncoderTables.YMODE_PROBS));

            if (mbDetails[mbIndex].getYMode() == 4) {
                readSubblockModes(mbDetails, mbIndex, column, frameIndex);
            } else {
                // Multiplying by 0x1010101 copies the table byte into all four bytes of a word, so
                // every sub-block context position takes the mode implied by the whole-block mode.
                int modeIndex = TypeHelper.toInt(EncoderTables.SUBBLOCK_FILL[mbDetails[mbIndex].getYMode()], 6)
                        * 0x1010101;
                if (threaded) {
                    ByteUtil.writeWordAt(mbDetails[mbIndex].getPrevSubblockModes(), modeIndex, 0);
                } else {
                    ByteUtil.writeWordAt(segmentMap, modeIndex, 4 * column);
                }
                ByteUtil.writeWordAt(leftSubblockModes, modeIndex, 0);
            }

            mbDetails[mbIndex].setUvMode((byte) boolDecoder.readTree(EncoderTables.UV_MODE_TREE, EncoderTables
                    .UV_MODE_PROBS));
            mbDetails[mbIndex].setRefFrame((byte) 0);

        } else {
            // The first bit chooses inter versus intra, the second chooses slot 1 versus the
            // others, and the third chooses slot 3 versus slot 2.
            if (boolDecoder.readBoolInt(TypeHelper.toInt(probs[0].getUvMode(), 6)) != 0) {
                if (boolDecoder.readBoolInt(TypeHelper.toInt(probs[0].getSkipProb(), 6)) != 0) {
                    mbDetails[mbIndex].setRefFrame(TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(
                            probs[0].getRefreshFlag(), 6)), 6) != 0 ? (byte) 3 : (byte) 2);
                } else {
                    mbDetails[mbIndex].setRefFrame((byte) 1);
                }

                // Reference 1 to 3 maps to index 0 to 2 of the usage counts that copyBorder
                // consults.
                tokenCounts[TypeHelper.toInt(mbDetails[mbIndex].getRefFrame(), 6) - 1]++;
                readMbModes(mbDetails, mbIndex, column, row, frameIndex);
            } else {
                // Intra macroblocks in inter frames take their Y and UV modes from the
                // header-updated probabilities rather than the fixed key-frame ones.
                mbDetails[mbIndex].setYMode(boolDecoder.readTree(EncoderTables.INTER_YMODE_TREE, probs[0]
                        .getRefProbs()));
                if (mbDetails[mbIndex].getYMode() == 4) {
                    readSubblockModes(mbDetails, mbIndex, column, frameIndex);
                }

                mbDetails[mbIndex].setUvMode((byte) boolDecoder.readTree(EncoderTables.UV_MODE_TREE, probs[0].getModeProbs()));
                mbDetails[mbIndex].setRefFrame((byte) 0);
                mbDetails[mbIndex].setSplitType(4);
                MotionVector.obtain().release(mbDetails[mbIndex].getSubMvs()[0]);
            }
        }
    }

    /**
     * The base level comes from the segment's windowB value (absolute, or added to the frame
     * level) or from the frame level alone. Per-reference and per-mode deltas are then added when
     * enabled. The interior limit is shifted down by (sharpness + 3) >> 2, which is 1 for
     * sharpness 1 to 4 and 2 for 5 to 7, and bounded by 9 - sharpness.
     */
    private void computeFilterParams(MacroblockInfo[] mbDetails, int mbIndex, TokenContext context) {
        int mbSegmentId;
        if (segmentParams.isFinalBlock()) {
            mbSegmentId = TypeHelper.toInt(segmentParams.getWindowB()[TypeHelper.toInt(mbDetails[mbIndex]
                    .getSegmentMode(), 6)], 6);
            if (!segmentParams.isStoredBlock()) {
                mbSegmentId += TypeHelper.toInt(headerState.getFilterLevel(), 6);
            }
        } else {
            mbSegmentId = TypeHelper.toInt(headerState.getFilterLevel(), 6);
        }

        if (loopFilterDeltas.isEnabled()) {
            mbSegmentId = mbSegmentId + TypeHelper.toInt(loopFilterDeltas.refDeltas()[TypeHelper.toInt(mbDetails[mbIndex]
                    .getRefFrame(), 6)], 6) + TypeHelper.toInt(loopFilterDeltas.modeDeltas()[mbDetails[mbIndex].getYMode()], 6);
        }

        int filterLevel = (int) ByteUtil.wrapIndex(mbSegmentId, 6);
        int interiorLimit = filterLevel;
        if (TypeHelper.toInt(headerState.getSharpness(), 6) != 0) {
            interiorLimit = BitMath.shiftDownClamp(interiorLimit >> (TypeHelper.toInt(headerState.getSharpness(), 6) + 3 >> 2),
                    9 - TypeHelper.toInt(headerState.getSharpness(), 6));
        }

        int limit = BitMath.shiftDown(interiorLimit, 1);
        context.setLevel((byte) filterLevel);
        context.setInteriorLimit((byte) limit);
        // Inner edges are filtered when the macroblock has coefficients, or when its Y mode is 4
        // or 7, whose sub-blocks are predicted separately.
        context.setInnerFilter(BooleanUtil.asByte(!mbDetails[mbIndex].isSkip() || mbDetails[mbIndex].getYMode() == 4
                || mbDetails[mbIndex].getYMode() == 7));
    }

    /**
     * Runs after decodeMbRow for the same row, taking the row from bits 16 and up of the workspace
     * table size. Each column's bottom pixel rows are saved into aboveCoeffs before that
     * macroblock is filtered. The simple filter touches only luma; the normal filter gets all
     * three plane offsets and the key-frame flag.
     */
    private void filterRows() {
        int row = getWorkspace().getTableSize() >> 16;
        // Start of the row in each plane; with yStride 80, row 2 begins at 16 * 2 * 80 = 2560 in
        // luma.
        int[] macroblockRowOffsets = new int[]{16 * row * yStride, 8 * row * uvStride, 8 * row * uvStride};

        int mbInfoIndex;
        if (threaded) {
            mbInfoIndex = (mbCols + 1) * (row + 1) + 1;
        } else {
            mbInfoIndex = (mbRows - row - 1) * 2;
        }

        getWorkspace();
        for (int i = 0; i < mbCols; i++) {
            TokenContext state = getWorkspace().getTreeArray()[i];
            if (headerState.isSimpleFilter()) {
                copyPredictionEdges(aboveCoeffs[i + 1], macroblockRowOffsets[0], -1, -1, true);
            } else {
                copyPredictionEdges(aboveCoeffs[i + 1], macroblockRowOffsets[0], macroblockRowOffsets[1],
                        macroblockRowOffsets[2], false);
            }

            if (headerState.isSimpleFilter()) {
                SegmentHeader.applyFilter(currentFrame, macroblockRowOffsets[0], state, i, row);
            } else {
                SegmentHeader.applyFilterRow(currentFrame, macroblockRowOffsets, state, i, row, keyFrame);
            }

            // Macroblocks are 16 luma and 8 chroma pixels wide, so the offsets move by those
            // amounts per column.
            macroblockRowOffsets[0] += 16;
            macroblockRowOffsets[1] += 8;
            macroblockRowOffsets[2] += 8;
            mbInfoIndex++;
        }
    }

    /**
     * With five pool frames and four reference slots, running out means every pool frame is held
     * as a reference, and decoding stops with an exception.
     */
    private AnimFrame findFreeFrame() {
        AnimFrame freeFrame = null;
        int i;

        for (i = 0; i < 5; i++) {
            if (framePool[i] != refFrames[0] && framePool[i] != refFrames[1] && framePool[i] != refFrames[2] &&
                    framePool[i] != refFrames[3]) {
                freeFrame = framePool[i];
                break;
            }
        }
        if (i == 5) {
            throw new CoreException("Ran out of free frames!");
        }
        return freeFrame;
    }

    /**
     * Reads a 7-bit base index (0 to 127) and five signed 4-bit deltas. For each segment the index
     * is windowA's value (absolute or added to the base) or the base alone, and each table lookup
     * uses the index plus one delta passed through ByteUtil.wrapIndex with width 7.
     */
    private void readQuantizers() {
        int lumaAC = boolDecoder.readLiteral(7);

        int lumaDC = boolDecoder.readSignedValue(4);
        int chromaDC = boolDecoder.readSignedValue(4);
        int lumaDC2 = boolDecoder.readSignedValue(4);
        int chromaAC = boolDecoder.readSignedValue(4);
        int quantizerIndex = boolDecoder.readSignedValue(4);

        int quantizer;
        for (int i = 0; i < 4; i++) {
            if (segmentParams.isFinalBlock()) {
                quantizer = TypeHelper.toInt(segmentParams.getWindowA()[i], 6);
                if (!segmentParams.isStoredBlock()) {
                    quantizer += lumaAC;
                }
            } else {
                quantizer = lumaAC;
            }
            dequantFactors[i].getLumaBands()[0] = TypeHelper.toShort(EncoderTables.DC_QUANT[(int) ByteUtil.wrapIndex
                    (quantizer + lumaDC, 7)], 6);
            dequantFactors[i].getLumaBands()[1] = EncoderTables.AC_QUANT[(int) ByteUtil.wrapIndex(quantizer, 7)];
            // The second-order pair doubles its DC table value (10 becomes 20) and scales its AC
            // value by 101581 / 65536, so 100 becomes 155.
            dequantFactors[i].getChromaBands()[0] = (short) (TypeHelper.toInt(EncoderTables.DC_QUANT[(int) ByteUtil
                    .wrapIndex(quantizer + chromaDC, 7)], 6) * 2);
            dequantFactors[i].getChromaBands()[1] = (short) (EncoderTables.AC_QUANT[(int) ByteUtil.wrapIndex
                    (quantizer + lumaDC2, 7)] * 101581 >> 16);
            dequantFactors[i].getExtraBands()[0] = TypeHelper.toShort(EncoderTables.DC_QUANT[(int) ByteUtil.wrapIndex
                    (quantizer + chromaAC, 7)], 6);
            dequantFactors[i].getExtraBands()[1] = EncoderTables.AC_QUANT[(int) ByteUtil.wrapIndex(quantizer +
                    quantizerIndex, 7)];
            // These two lines refine values stored just above, so they must stay after the
            // assignments they adjust.
            dequantFactors[i].getChromaBands()[1] = (short) BitMath.shiftDown(dequantFactors[i].getChromaBands()[1], 8);
            dequantFactors[i].getExtraBands()[0] = (short) BitMath.shiftDownClamp(dequantFactors[i].getExtraBands()[0], 132);
        }
    }

    /**
     * Both equal gives case 4 when zero and 3 when nonzero; otherwise above zero gives 2, left
     * zero gives 1, and left nonzero gives 0. The row is cloned so callers never write into the
     * shared table.
     */
    private byte[] selectTreeProbs(int i16, int i4) {
        int treeCase;
        if (i16 == i4) {
            treeCase = 4 - BooleanUtil.asBit(i16 != 0);
        } else if (i4 == 0) {
            treeCase = 2;
        } else {
            treeCase = 1 - BooleanUtil.asBit(i16 != 0);
        }
        return (byte[]) EncoderTables.SUB_MV_REF_PROBS[treeCase].clone();
    }

    /**
     * Each 4-entry row of the code table is packed into an int. A zero mask skips the row. A mask
     * with every byte 0 or 1 takes the whole-row first-coefficient path. Otherwise each block is
     * handled alone: 1 adds only its first coefficient and more adds the full block. The low byte
     * is taken for the current block and the mask shifts down by 8, ending the row early once the
     * remaining blocks are empty.
     */
    private void reconstructResiduals(int[] macroblockRowOffsets, MacroblockInfo[] mbDetails, int mbIndex) {
        if (mbDetails[mbIndex].getYMode() != 4) {
            int planeOffset = macroblockRowOffsets[0];
            for (int sb = 0; sb < 4; sb++) {
                int mask = ByteUtil.packedBytes(getWorkspace().getCodeTable()[sb]);
                if (mask != 0) {
                    if ((mask & 0xFEFEFEFE) != 0) {
                        for (int i = 0; i < 4; i++) {
                            if (TypeHelper.toInt((byte) mask, 6) == 1) {
                                residualWriter.addDcResidual(currentFrame.getPlanes()[0], planeOffset + 4 * i,
                                        getWorkspace().getSlotTable()[sb][i], yStride);
                            } else if (TypeHelper.toInt((byte) mask, 6) > 1) {
                                residualWriter.addResidual(currentFrame.getPlanes()[0], planeOffset + 4 * i,
                                        getWorkspace().getSlotTable()[sb][i], yStride);
                            }
                            if ((mask >>= 8) == 0) {
                                break;
                            }
                        }
                    } else {
                        residualWriter.addLumaDcResiduals(currentFrame.getPlanes()[0], planeOffset,
                                getWorkspace().getSlotTable()[sb], yStride);
                    }
                }
                planeOffset += 4 * yStride;
            }
        }

        // Chroma blocks form a 2 by 2 grid per plane, moving down 4 chroma rows per block row; the
        // labelled break leaves both loops once the remaining blocks are empty.
        for (int plane = 0; plane < 2; plane++) {
            int mask = ByteUtil.packedBytes(getWorkspace().getCodeTable()[4 + plane]);
            if (mask != 0) {
                int planeOffset = macroblockRowOffsets[1 + plane];
                if ((mask & 0xFEFEFEFE) != 0) {
                    label234:
                    for (int sb = 0; sb < 2; sb++) {
                        for (int i = 0; i < 2; i++) {
                            if (TypeHelper.toInt((byte) mask, 6) == 1) {
                                residualWriter.addDcResidual(currentFrame.getPlanes()[1 + plane], planeOffset + 4 * i,
                                        getWorkspace().getSlotTable()[4 + plane][(sb << 1) + i], uvStride);
                            } else if (TypeHelper.toInt((byte) mask, 6) > 1) {
                                residualWriter.addResidual(currentFrame.getPlanes()[1 + plane], planeOffset + 4 * i,
                                        getWorkspace().getSlotTable()[4 + plane][(sb << 1) + i], uvStride);
                            }
                            if ((mask >>= 8) == 0) {
                                break label234;
                            }
                        }
                        planeOffset += 4 * uvStride;
                    }
                } else {
                    residualWriter.addChromaDcResiduals(currentFrame.getPlanes()[1 + plane], planeOffset,
                            getWorkspace().getSlotTable()[4 + plane], uvStride);
                }
            }
        }
    }

    /**
     * Intra neighbours (reference 0) are ignored. A zero vector adds weight to counters[0]. A
     * nonzero vector is negated when that neighbour's bias differs from the current one, then
     * merged into the last filled slot if equal to it, or given the next slot otherwise. Above and
     * left weigh 2 and above-left 1. Above and left both carrying (4, 0) with matching bias end
     * with counters[1] = 4.
     */
    private void tallyMvContext(int ruleCase, MacroblockInfo[] mbInfo, int index, byte[] probabilities, MotionVector[]
            referenceMvs, int refMvIndex, byte[] counters) {
        MacroblockInfo mb = mbInfo[ruleCase];
        int refFrame = TypeHelper.toInt(mb.getRefFrame(), 6);

        if (refFrame != 0) {
            MotionVector mbMv = mb.getMv().copy();
            if (!MotionVector.same(mbMv, MotionVector.obtain())) {
                if (index != probabilities[refFrame]) {
                    mbMv.setX(-mbMv.getX());
                    mbMv.setY(-mbMv.getY());
                }
                while (refMvIndex < 3 && counters[refMvIndex + 1] != 0) {
                    refMvIndex++;
                }
                if (ruleCase == 0 || !MotionVector.same(mbMv, referenceMvs[refMvIndex])) {
                    refMvIndex++;
                    mbMv.release(referenceMvs[refMvIndex]);
                }

                counters[refMvIndex] = (byte) (TypeHelper.toInt(counters[refMvIndex], 6) + TypeHelper.toInt((byte) (1
                        + TypeHelper.toInt(BooleanUtil.asByte(ruleCase != 2), 6)), 6));
            } else {
                counters[0] = (byte) (TypeHelper.toInt(counters[0], 6) + TypeHelper.toInt((byte) (1
                        + TypeHelper.toInt(BooleanUtil.asByte(ruleCase != 2), 6)), 6));
            }
        }
    }

    /**
     * The first bit is the map update flag. When data follows, one bit picks absolute or delta
     * mode, then four signed 7-bit quantizer values and four signed 6-bit filter values. With a
     * map update, each of the three map probabilities is read as 8 bits, or set to 255 when its
     * presence bit is clear.
     */
    private void readSegmentation() {
        byte value;
        segmentParams.setLastBlock(TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);
        if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
            segmentParams.setStoredBlock(TypeHelper.toInt(boolDecoder.readBit(), 6) != 0);
            for (int i = 0; i < 4; i++) {
                value = (byte) boolDecoder.readSignedValue(7);
                segmentParams.getWindowA()[i] = value;
            }

            for (int i = 0; i < 4; i++) {
                value = (byte) boolDecoder.readSignedValue(6);
                segmentParams.getWindowB()[i] = value;
            }
        }

        if (segmentParams.isLastBlock()) {
            for (int i = 0; i < 3; i++) {
                value = (byte) (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0 ? boolDecoder.readLiteral(8) : 255);
                probs[0].getSegmentProbs()[i] = value;
            }
        }
    }

    /**
     * Acts only once more macroblocks have used this reference than the current index shifted
     * right by 5; at index 96 that means more than 3. The target position in the reference is the
     * block position plus the vector shifted right by 2 in each axis.
     */
    private void copyBorder(MacroblockInfo[] mbInfo, int currMbIndex, int col, int row, int width, int refIndex) {
        if (tokenCounts[refIndex - 1] > width >> 5) {
            int dx = col << 4;
            int dy = row << 4;
            int lumaOffset = (mbInfo[currMbIndex].getMv().getX() >> 2) + dx + 8;
            int linearOffset = (mbInfo[currMbIndex].getMv().getY() >> 2) + dy;
            byte[][] planes = refFrames[refIndex].getPlanes();
            ArrayBlitter.prepareRow(planes[0], yStride, 4, lumaOffset + (linearOffset + (col & 3) * 4) * yStride + 64);
            ArrayBlitter.prepareRow(planes[1], planes[2].length - planes[1].length, 2, (lumaOffset >> 1) +
                    ((linearOffset >> 1) + (col & 7)) * uvStride + 64);
        }
    }

    /**
     * Component 0 is vertical and 1 horizontal. The long form reads bits 0 to 2, then bits 9 down
     * to 4, and sets bit 3 when no bit above 3 is set or its own bit reads 1. The short form is a
     * 3-bit tree: bits 1, 0, 1 use probabilities 2, 6 and 7 and give 4 + 0 + 1 = 5. A nonzero
     * result then reads a sign bit.
     */
    private int readMvComponent(int i) {
        byte[] scratch = new byte[19];
        int bit;

        int mvComponent = 0;
        byte[] probs = this.probs[0].getMvProbs()[i];
        if (boolDecoder.readBoolInt(TypeHelper.toInt(probs[0], 6)) != 0) {
            for (int j = 0; j < 3; j++) {
                bit = TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[9 + j], 6)), 6);
                mvComponent += bit << j;
            }

            for (int j = 9; j > 0x3; j--) {
                bit = TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[9 + j], 6)), 6);
                mvComponent += bit << j;
            }

            if ((mvComponent & 0xFFF0) == 0
                    || TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[0xc], 6)), 6) != 0) {
                mvComponent += 8;
            }
        } else {
            int t = 2;
            int first = TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[t], 6)), 6);

            int next = t + (1 + 3 * first);
            int partial = mvComponent + 4 * first;

            bit = TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[next], 6)), 6);
            mvComponent = partial + 2 * bit + TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(
                    probs[next + (1 + bit)], 6)), 6);
        }

        return mvComponent != 0 && TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(probs[1], 6)), 6) != 0
                ? -mvComponent : mvComponent;
    }

    /**
     * Decodes one macroblock row, taking the row from the workspace, with its coefficients coming
     * from the partition chosen by row. The left context is reset per row, and the horizontal
     * clamp window starts at -64 and (mbCols - 1) * 64 + 64. For each column it reads modes
     * (non-threaded only), coefficients unless skipped, predicts, adds residuals, and stores
     * filter parameters for filterRows.
     */
    private void decodeMbRow() {
        int row = getWorkspace().getTableSize() >> 16;
        int index = row * mbCols;
        BoolDecoder dec = partitions[row & partitionCount - 1];
        int[] macroblockRowOffsets = new int[]{16 * row * yStride, 8 * row * uvStride, 8 * row * uvStride};

        getWorkspace();
        getWorkspace();
        MacroblockInfo[] infoArray;
        int mbInfoIndex;

        if (threaded) {
            infoArray = prevMbInfo;
            mbInfoIndex = (mbCols + 1) * (row + 1) + 1;
        } else {
            infoArray = mbInfo;
            mbInfoIndex = (mbRows - row - 1) * 2;
            // Gives column 0 a fresh, empty left neighbour.
            if (mbInfoIndex > 0) {
                infoArray[mbInfoIndex - 1] = new MacroblockInfo();
            }

            // Resets the left sub-block mode context.
            int prefill = 33686018;
            leftSubblockModes[0] = (byte) (prefill >> 24);
            leftSubblockModes[1] = (byte) (prefill >> 16);
            leftSubblockModes[2] = (byte) (prefill >> 8);
            leftSubblockModes[3] = (byte) prefill;
        }

        byte[] tokenArray = getWorkspace().getDataA();
        Arrays.fill(tokenArray, (byte) 0);
        mvColBound.setX(-64);
        mvRowBound.setX((mbCols - 1 << 6) + 64);

        for (int col = 0; col < mbCols; col++) {
            ArrayBlitter.prepareRow(currentFrame.getPlanes()[0], yStride, 4, macroblockRowOffsets[0] + (col & 3) * 4
                    * yStride + 64);
            ArrayBlitter.prepareRow(currentFrame.getPlanes()[1], macroblockRowOffsets[2] - macroblockRowOffsets[1],
                    2, macroblockRowOffsets[1] + (col & 7) * uvStride + 64);

            if (!threaded) {
                readMacroblockModes(currentFrame, infoArray, mbInfoIndex, col, row, index, index, 0);
            }

            // Called with references 1, 2 and 3 at separate points in the column's work.
            copyBorder(infoArray, mbInfoIndex, col, row, index, 1);
            if (!infoArray[mbInfoIndex].isSkip()) {
                readMbCoefficients(dec, infoArray, mbInfoIndex, leftCoeffs[col], tokenArray);
            }

            // Y modes up to 4 are intra and rebuilt by reconstructMacroblock; larger ones are
            // inter and predicted from the reference frames.
            if (infoArray[mbInfoIndex].getYMode() <= 4) {
                reconstructor.reconstructMacroblock(currentFrame, macroblockRowOffsets, infoArray, mbInfoIndex, col
                        , row);
            } else {
                reconstructor.predictInterMacroblock(currentFrame, macroblockRowOffsets, infoArray, mbInfoIndex, col
                        , row);
            }

            copyBorder(infoArray, mbInfoIndex, col, row, index, 2);
            if (!infoArray[mbInfoIndex].isSkip()) {
                reconstructResiduals(macroblockRowOffsets, infoArray, mbInfoIndex);
            } else {
                BitMath.fillBytes(tokenArray, (byte) 0, false, 0, 8);
                BitMath.fillBytes(leftCoeffs[col], (byte) 0, false, 0, 8);
                if (infoArray[mbInfoIndex].getYMode() != 4 && infoArray[mbInfoIndex].getYMode() != 7) {
                    tokenArray[8] = 0;
                    leftCoeffs[col][8] = 0;
                }
            }

            if (filterEnabled) {
                // Each column's filter parameters go into its TokenContext, which filterRows reads
                // for the same row.
                computeFilterParams(infoArray, mbInfoIndex, getWorkspace().getTreeArray()[col]);
            }

            copyBorder(infoArray, mbInfoIndex, col, row, index, 3);
            macroblockRowOffsets[0] += 16;
            macroblockRowOffsets[1] += 8;
            macroblockRowOffsets[2] += 8;
            // Moves the clamp window one macroblock right; at column 2 of a 5-column frame the
            // bounds are -192 and 192.
            mvColBound.setX(mvColBound.getX() - 64);
            mvRowBound.setX(mvRowBound.getX() - 64);
            index++;
            mbInfoIndex++;
        }
    }

    /**
     * Checks for interruption before each row. The row index goes into bits 16 and up of the
     * workspace table size, where decodeMbRow and filterRows read it back. A row is filtered only
     * after all of its macroblocks are decoded, then the vertical clamp window moves down one
     * macroblock.
     */
    private void decodeAllRows() {
        ThreadContext thread = ThreadContext.getCurrent();
        for (int i = 0; i < mbRows; i++) {
            if (thread != null && thread.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }

            if (i >= mbRows) {
                break;
            }
            getWorkspace().setTableSize(i << 16);
            decodeMbRow();
            if (filterEnabled) {
                filterRows();
            }

            mvColBound.setY(mvColBound.getY() - 64);
            mvRowBound.setY(mvRowBound.getY() - 64);
        }
    }

    /**
     * Threaded layout only: reads every macroblock's modes and vectors before any coefficient,
     * using the bordered grid with stride mbCols + 1. It moves the clamp window just as row
     * decoding does, which is why decodeFrame resets the vertical bounds afterwards.
     */
    private void reconstructFrame(AnimFrame cFrame, AnimFrame prevFrame) {
        ThreadContext th = ThreadContext.getCurrent();

        mvColBound.setY(-64);
        mvRowBound.setY((short) ((mbRows - 1 << 6) + 64));

        MacroblockInfo[] infoArray = prevMbInfo;
        for (int row = 0; row < mbRows; row++) {
            if (th != null && th.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }
            int mbInfoIndex = (mbCols + 1) * (row + 1) + 1;
            int frameIndex = row * mbCols;

            byte[] buf = ByteConverter.toBytes(33686018);
            leftSubblockModes[0] = buf[0];
            leftSubblockModes[1] = buf[1];
            leftSubblockModes[2] = buf[2];
            leftSubblockModes[3] = buf[3];
            mvColBound.setX(-64);
            mvRowBound.setX((mbCols - 1 << 6) + 64);

            for (int col = 0; col < mbCols; col++) {
                // On row 0 the above neighbours are border entries 1 to mbCols, so their saved
                // sub-block modes are set to a fixed context word.
                if (row == 0) {
                    ByteUtil.writeWord(infoArray[mbInfoIndex - mbCols - 1].getPrevSubblockModes(), 33686018);
                }

                int frameOffset;
                // With no previous frame the index is -1, so readMacroblockModes keeps the current
                // segment id instead of copying one.
                if (prevFrame == null) {
                    frameOffset = -1;
                } else {
                    frameOffset = frameIndex;
                }

                readMacroblockModes(cFrame, infoArray, mbInfoIndex, col, row, frameIndex, frameOffset, 1);
                mvColBound.setX(mvColBound.getX() - 64);
                mvRowBound.setX(mvRowBound.getX() - 64);
                frameIndex++;
                mbInfoIndex++;
            }

            mvColBound.setY(mvColBound.getY() - 64);
            mvRowBound.setY(mvRowBound.getY() - 64);
        }
    }

    /**
     * Neighbours are above (0), left (1) and above-left (2); their positions depend on the layout
     * flag passed as width. Tallying builds up to three candidate vectors with weights. A tree
     * then picks: zero vector (mode 5), the two best candidates, a new vector added to the best
     * one, or split vectors (mode 7). Every non-split, nonzero case keeps mode 6.
     */
    private void readMbModes(MacroblockInfo[] mbInfo, int currMbIndex, int column, int row, int width) {
        MacroblockInfo[] neighbors = new MacroblockInfo[]{null, currMbIndex > 0 ? mbInfo[currMbIndex - 1]
                : new MacroblockInfo(), null};
        int mvIndex = 0;
        byte refFrameBias = pendingLevels[TypeHelper.toInt(mbInfo[currMbIndex].getRefFrame(), 6)];
        byte[] refFrameBiasArr = pendingLevels;

        MotionVector[] mvWindow = (MotionVector[]) ArrayFactory.unbox(ArrayFactory.newArray(
                TypeHelper.classOf(MotionVector.class), 4));
        byte[] counters = new byte[4];

        if (width == 0) {
            neighbors[0] = mbInfo[currMbIndex + 2];
            neighbors[2] = mbInfo[currMbIndex + 1];
        } else {
            neighbors[0] = mbInfo[currMbIndex - mbCols - 1];
            neighbors[2] = mbInfo[currMbIndex - mbCols - 2];
        }

        MotionVector.obtain().release(mvWindow[0]);
        MotionVector.obtain().release(mvWindow[1]);
        MotionVector.obtain().release(mvWindow[2]);

        tallyMvContext(0, neighbors, refFrameBias, refFrameBiasArr, mvWindow, mvIndex, counters);
        tallyMvContext(1, neighbors, refFrameBias, refFrameBiasArr, mvWindow, mvIndex, counters);
        tallyMvContext(2, neighbors, refFrameBias, refFrameBiasArr, mvWindow, mvIndex, counters);

        mbInfo[currMbIndex].setSplitType(4);
        if (boolDecoder.readBoolInt(EncoderTables.KF_BMODE_PROBS[TypeHelper.toInt(counters[0], 6)][0]) != 0) {
            mbInfo[currMbIndex].setYMode(6);
            // A third candidate equal to the first adds one to the first's weight before the two
            // are ranked.
            if (TypeHelper.toInt(counters[3], 6) != 0 && MotionVector.same(mvWindow[1],
                    mvWindow[3])) {
                counters[1] = (byte) (TypeHelper.toInt(counters[1], 6) + 1);
            }

            // Keeps the heavier of candidates 1 and 2 in slot 1, swapping both weights and
            // vectors.
            if (TypeHelper.toInt(counters[2], 6) > TypeHelper.toInt(counters[1], 6)) {
                byte[] tmp = new byte[]{counters[1]};
                byte[] tmp2 = new byte[]{counters[2]};

                BitMath.swapBytes(tmp, tmp2);

                counters[1] = tmp[0];
                counters[2] = tmp2[0];

                MotionVector[] vTmp = new MotionVector[]{mvWindow[1]};
                MotionVector[] vTmp2 = new MotionVector[]{mvWindow[2]};

                BitMath.swap(vTmp, vTmp2);
                mvWindow[1] = vTmp[0];
                mvWindow[2] = vTmp2[0];
            }

            if (boolDecoder.readBoolInt(EncoderTables.KF_BMODE_PROBS[TypeHelper.toInt(counters[1], 6)][0x1]) != 0) {
                if (boolDecoder.readBoolInt(EncoderTables.KF_BMODE_PROBS[TypeHelper.toInt(counters[1], 6)][0x2]) != 0) {
                    // The best vector is candidate 1 when its weight is at least the zero-vector
                    // weight, otherwise the zero candidate in slot 0.
                    clampMv(mbInfo[currMbIndex].getMv(), mvWindow[0 + BooleanUtil.asBit(TypeHelper.toInt
                            (counters[1], 6) >= TypeHelper.toInt(counters[0], 6))].copy());
                    // Split context: left and above count 2 each and above-left 1 when their mode
                    // is 7, so left and above split with above-left not gives 4.
                    counters[3] = (byte) ((BooleanUtil.asBit(neighbors[1].getYMode() == 7)
                            + BooleanUtil.asBit(neighbors[0].getYMode() == 7)) * 2
                            + BooleanUtil.asBit(neighbors[2].getYMode() == 7));

                    if (boolDecoder.readBoolInt(EncoderTables.KF_BMODE_PROBS[TypeHelper.toInt(counters[3], 6)][0x3]) != 0) {
                        mbInfo[currMbIndex].setYMode(7);
                        // A split macroblock's own vector is the last of its partition vectors,
                        // index mvCount - 1.
                        mbInfo[currMbIndex].setMv(mbInfo[currMbIndex].getSubMvs()[readSplitModes(mbInfo, currMbIndex,
                                width) - 1].copy());
                    } else {
                        // The new vector is the best vector plus read offsets: component 0 goes to
                        // Y and component 1 to X.
                        int to = mbInfo[currMbIndex].getMv().getY() + readMvComponent(0);
                        int from = mbInfo[currMbIndex].getMv().getX() + readMvComponent(1);
                        mbInfo[currMbIndex].setMv(new MotionVector(from, to));
                        mbInfo[currMbIndex].getMv().release(mbInfo[currMbIndex].getSubMvs()[0]);
                    }
                } else {
                    clampMv(mbInfo[currMbIndex].getMv(), mvWindow[2].copy());
                    mbInfo[currMbIndex].getMv().release(mbInfo[currMbIndex].getSubMvs()[0]);
                }
            } else {
                clampMv(mbInfo[currMbIndex].getMv(), mvWindow[1].copy());
                mbInfo[currMbIndex].getMv().release(mbInfo[currMbIndex].getSubMvs()[0]);
            }

        } else {
            mbInfo[currMbIndex].setYMode(5);
            mbInfo[currMbIndex].setMv(MotionVector.obtain().copy());
            mbInfo[currMbIndex].getMv().release(mbInfo[currMbIndex].getSubMvs()[0]);
        }
    }

    /**
     * The partition type comes from a tree: first bit 0 gives 3, then 0 gives 2, and otherwise a
     * third bit gives 0 or 1. For each partition, loc is its first sub-block. Its left vector
     * comes from the left macroblock when loc is in column 0, otherwise from this macroblock's
     * earlier partition. Its above vector comes from the above macroblock when loc is in the top
     * row. The tree then picks left, above, zero, or the macroblock vector plus read offsets.
     */
    private int readSplitModes(MacroblockInfo[] mbInfo, int currMbIndex, int i16) {
        MacroblockInfo left = currMbIndex > 0 ? mbInfo[currMbIndex - 1] : new MacroblockInfo();
        byte[] lMvContext = (byte[]) EncoderTables.MODE_CONTEXT[left.getSplitType()].clone();
        MotionVector[] lMvs = left.getSubMvs();
        MotionVector[] currMvs = mbInfo[currMbIndex].getSubMvs();

        MacroblockInfo above;
        if (i16 == 0) {
            above = mbInfo[currMbIndex + 2];
        } else {
            above = mbInfo[currMbIndex - mbCols - 1];
        }

        byte[] aMvContext = (byte[]) EncoderTables.MODE_CONTEXT[above.getSplitType()].clone();
        MotionVector[] aMvs = above.getSubMvs();

        int partitions;
        if (boolDecoder.readBoolInt(TypeHelper.toInt(EncoderTables.SPLITMV_PROBS[0], 6)) != 0) {
            if (boolDecoder.readBoolInt(TypeHelper.toInt(EncoderTables.SPLITMV_PROBS[0x1], 6)) != 0) {
                partitions = 0 + TypeHelper.toInt(boolDecoder.readBoolByte(TypeHelper.toInt(
                        EncoderTables.SPLITMV_PROBS[0x2], 6)), 6);
            } else {
                partitions = 2;
            }
        } else {
            partitions = 3;
        }

        int mvCount = TypeHelper.toInt(EncoderTables.SPLIT_COUNTS[partitions], 6);
        byte[] tMvContext = EncoderTables.MODE_CONTEXT[partitions];
        byte[] tMvOffset = EncoderTables.SPLIT_MV_MAP[partitions];
        mbInfo[currMbIndex].setSplitType(partitions);

        for (int i = 0; i < mvCount; i++) {
            int loc = TypeHelper.toInt(tMvOffset[i], 6);
            int leftPacked = packMv((loc & 3) == 0 ? lMvs[TypeHelper.toInt(lMvContext[loc + 3], 6)]
                    : currMvs[TypeHelper.toInt(tMvContext[loc - 1], 6)].copy());
            int abovePacked = packMv(loc <= 3 ? aMvs[TypeHelper.toInt(aMvContext[loc + 12], 6)]
                    : currMvs[TypeHelper.toInt(tMvContext[loc - 4], 6)].copy());

            byte[] refProbs = selectTreeProbs(leftPacked, abovePacked);
            if (boolDecoder.readBoolInt(TypeHelper.toInt(refProbs[0], 6)) != 0) {
                if (boolDecoder.readBoolInt(TypeHelper.toInt(refProbs[0x1], 6)) != 0) {
                    if (boolDecoder.readBoolInt(TypeHelper.toInt(refProbs[0x2], 6)) != 0) {
                        mbInfo[currMbIndex].getSubMvs()[i].setY(mbInfo[currMbIndex].getMv().getY() + readMvComponent(0));
                        mbInfo[currMbIndex].getSubMvs()[i].setX(mbInfo[currMbIndex].getMv().getX() + readMvComponent(1));
                    } else {
                        MotionVector.obtain().release(mbInfo[currMbIndex].getSubMvs()[i]);
                    }
                } else {
                    setMvFromInt(mbInfo[currMbIndex].getSubMvs()[i], abovePacked);
                }
            } else {
                setMvFromInt(mbInfo[currMbIndex].getSubMvs()[i], leftPacked);
            }
        }

        return mvCount;
    }

    /**
     * Expands the per-band default table to all 16 positions through BAND_MAP, with each position
     * getting its own cloned row.
     */
    private void initDefaultProbs() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 3; k++) {
                    probs[0].getCoeffProbs()[i][j][k] = (byte[]) EncoderTables.DEFAULT_COEFF_PROBS[i][TypeHelper
                            .toInt(EncoderTables.BAND_MAP[j], 6)][k].clone();
                }
            }
        }
    }

    /**
     * A 2-bit literal gives 1, 2, 4 or 8 partitions. Each one except the last has its 3-byte size
     * read just before its bytes, and the last takes every byte left before the end bound. With
     * 1000 bytes left and three partitions of 100, 200 and 150 bytes, the last gets 1000 - 459 =
     * 541.
     */
    private void readPartitions(long totalSize) {
        partitionCount = 1 << boolDecoder.readLiteral(2);

        for (int i = 0; i < this.partitionCount - 1; i++) {
            int partitionSize = ByteUtil.readLe24(input.readBytes(3));
            if (partitionSize > totalSize - input.getStream().getPosition()) {
                throw new CoreException("Partition size larger than data provided");
            }
            byte[] buffer = input.readBytes(partitionSize);
            partitions[i] = new BoolDecoder(buffer);
        }

        long remaining = totalSize - input.getStream().getPosition();
        // A negative remainder means earlier reads passed the end bound; one above
        // Integer.MAX_VALUE cannot fit in a byte array.
        if (remaining < 0 || remaining > Integer.MAX_VALUE) {
            throw new CoreException("Partition size larger than data provided");
        }
        int remainder = (int) remaining;
        byte[] buffer = input.readBytes(remainder);
        partitions[this.partitionCount - 1] = new BoolDecoder(buffer);
    }

    private void setDimensions(int width, int height) {
        boolean differs = false;
        if (width != this.width) {
            differs = true;
        }

        if (height != this.height) {
            differs = true;
        }

        if (differs) {
            this.width = width;
            this.height = height;
        }

        // Ceiling division gives whole macroblocks: 7 columns by 5 rows takes 77 non-threaded
        // entries or 63 threaded entries in the grid below.
        mbCols = (short) ((width + 15) / 16);
        mbRows = (short) ((height + 15) / 16);
        threaded = BitMath.shiftDownClamp(partitionCount, 1) > 1;
        if (!threaded) {
            prevMbInfo = new MacroblockInfo[mbCols * (mbRows * 2 + 1)];
            // Only the non-threaded layout keeps column sub-block context here; the threaded
            // layout keeps it in each macroblock's saved modes.
            segmentMap = new byte[4 * mbCols];
        } else {
            prevMbInfo = new MacroblockInfo[(mbCols + 2) * (mbRows + 2)];
        }
        BitMath.fill(prevMbInfo, null, true);

        leftCoeffs = new byte[mbCols][];
        for (int i = 0; i < leftCoeffs.length; i++) {
            leftCoeffs[i] = new byte[9];
        }

        aboveCoeffs = new byte[mbCols + 1][];
        for (int i = 0; i < aboveCoeffs.length; i++) {
            aboveCoeffs[i] = new byte[32];
        }

        // A new workspace on every frame, sized for this frame's columns; any instance still
        // holding the old one sees the replacement, since the field is static.
        setWorkspace(new HuffmanTables());
        getWorkspace().setTreeArray(new TokenContext[mbCols]);
        BitMath.fill(getWorkspace().getTreeArray(), null, true);

        this.mbInfo = new MacroblockInfo[prevMbInfo.length - 1];
        ArrayFactory.copy(prevMbInfo, 1, mbInfo, 0, prevMbInfo.length - 1);
    }

    /**
     * Four per-reference deltas, then mode deltas at indices 4 to 7. Each is present only when its
     * bit is set, and is a 6-bit magnitude followed by a sign bit, so 5 with sign 1 becomes -5.
     * Absent entries keep their previous values.
     */
    private void readLoopFilterDeltas() {
        for (int i = 0; i < 4; i++) {
            if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
                loopFilterDeltas.refDeltas()[i] = (byte) boolDecoder.readLiteral(6);
                if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
                    loopFilterDeltas.refDeltas()[i] = (byte) -TypeHelper.toInt(loopFilterDeltas.refDeltas()[i], 6);
                }
            }
        }

        for (int i = 4; i <= 7; i++) {
            if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
                loopFilterDeltas.modeDeltas()[i] = (byte) boolDecoder.readLiteral(6);
                if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
                    loopFilterDeltas.modeDeltas()[i] = (byte) -TypeHelper.toInt(loopFilterDeltas.modeDeltas()[i], 6);
                }
            }
        }
    }

    /**
     * Optionally replaces the four reference and three mode probabilities with 8-bit literals,
     * then updates each of count motion-vector probabilities per component when its update bit
     * fires.
     */
    private void readProbDeltas(int count) {
        int i;
        if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
            for (i = 0; i < 4; i++) {
                probs[0].getRefProbs()[i] = (byte) boolDecoder.readLiteral(8);
            }
        }

        if (TypeHelper.toInt(boolDecoder.readBit(), 6) != 0) {
            for (i = 0; i < 3; i++) {
                probs[0].getModeProbs()[i] = (byte) boolDecoder.readLiteral(8);
            }
        }

        for (i = 0; i < 2; i++) {
            for (int j = 0; j < count; j++) {
                if (boolDecoder.readBoolInt(TypeHelper.toInt(EncoderTables.MV_UPDATE_PROBS[i][j], 6)) != 0) {
                    probs[0].getMvProbs()[i][j] = (byte) boolDecoder.readMvComponent();
                }
            }
        }
    }

    /**
     * Walks 4 types, 8 bands, 3 contexts and 11 probabilities. Each update read as 8 bits is
     * written to every position MV_PROB_MAP lists for that band, up to its negative terminator, so
     * all positions of a band stay equal.
     */
    private void readCoeffProbUpdates() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                for (int k = 0; k < 3; k++) {
                    for (int l = 0; l < 11; l++) {
                        if (boolDecoder.readBoolInt(TypeHelper.toInt(EncoderTables.COEFF_UPDATE_PROBS[i][j][k][l],
                                6)) != 0) {
                            int val = boolDecoder.readLiteral(8);
                            for (int m = 0; EncoderTables.MV_PROB_MAP[j][m] >= 0; m++) {
                                probs[0].getCoeffProbs()[i][EncoderTables.MV_PROB_MAP[j][m]][k][l] = (byte) val;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both flags are read before either index, because each readRefFrame call reads its 2-bit
     * literal only when its flag is 0.
     */
    private void readRefFrameFlags() {
        int sign = TypeHelper.toInt(boolDecoder.readBit(), 6);
        int freq = TypeHelper.toInt(boolDecoder.readBit(), 6);
        altRefIndex = readRefFrame(sign, 2);
        goldenIndex = readRefFrame(freq, 3);
    }

    /**
     * refFrames and refTable start with distinct empty frames, so no reference slot is null before
     * the first key frame.
     */
    private void initialize(EncodeParams encodeParams, BitInput input) {
        this.encodeParams = encodeParams;
        this.input = input;

        for (int i = 0; i < probs.length; i++) {
            probs[i] = new ProbabilityTables();
        }
        for (int i = 0; i < dequantFactors.length; i++) {
            dequantFactors[i] = new ShortProbabilityTables();
        }

        for (int i = 0; i < refFrames.length; i++) {
            refFrames[i] = new AnimFrame();
            refTable[i] = new AnimFrame();
        }
        for (int i = 0; i < framePool.length; i++) {
            framePool[i] = new AnimFrame();
        }

        probs[0].setExtraProbs((byte[]) EncoderTables.DEFAULT_EXTRA_PROBS.clone());
    }

    /**
     * Reverses packMv: bytes 0 and 1 become X and bytes 2 and 3 become Y.
     */
    private void setMvFromInt(MotionVector dst, int k) {
        byte[] kBytes = ByteConverter.toBytes(k);
        dst.setX(ByteConverter.fromBytes(new byte[]{kBytes[0], kBytes[1]}, 0));
        dst.setY(ByteConverter.fromBytes(new byte[]{kBytes[2], kBytes[3]}, 0));
    }
}
