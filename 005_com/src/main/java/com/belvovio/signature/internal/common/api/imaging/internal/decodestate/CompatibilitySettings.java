/*
 * Unpacks raw image samples from the stream of the first DecoderSession into the buffers of the
 * first DngDecoderInfo, with each routine exposed as a stateless BorderSource2 constant that
 * forwards to a static method. The routines take dimensions, load flags, offsets and geometry from
 * the decoder info, and write results into its raw image vector, image matrix, black-level tables
 * or curve. The packed-bit reader keeps its own local bit buffer, while unpackUncompressed uses
 * DecoderUtils.getBits and DngColorProcessor.storeRawPixel, and unpackSampled passes one of its
 * layouts on to unpackRawData. Most seeks use origin 0 with offsets taken from the source or
 * geometry, so each routine positions the stream itself instead of relying on where an earlier
 * read stopped. Canon, lossy and lossless unpacking always throw NotSupportedException.
 */
package com.belvovio.signature.internal.common.api.imaging.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.common.api.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.common.api.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecodeException;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderUtils;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortMatrix;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortVector;
import com.belvovio.signature.internal.multithreading.ThreadContext;

/**
 * Every method reads only element 0 of each array argument, so the arrays act as shared references
 * to one session and one decoder info; frameContexts is only passed on to DecoderUtils.getBits and
 * DngColorProcessor.storeRawPixel.
 */
public class CompatibilitySettings {
    /**
     * Each constant wraps one static method so that callers can choose an unpacking routine as a
     * value; the anonymous classes hold no state of their own.
     */
    public static final BorderSource2 huffmanUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackHuffman(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 canonUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            loadCanonRaw(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 uncompressedUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackUncompressed(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 sampledUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackSampled(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 rawDataUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackRawData(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 lossyUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackLossy(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 losslessUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            unpackLossless(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 tablesUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            readLookupTables(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };
    public static final BorderSource2 curveUnpacker = new BorderSource2() {
        @Override
        public void unpack(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
            readCurveTables(decoderSessions, dngDecoderInfos, frameContexts);
        }
    };

    public static void unpackHuffman(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        int init_rbits = 0;
        long init_rbuf = 0;
        // row_size is the number of packed bytes per row, rawWidth * bitsPerSample / 8; for
        // example, 4000 samples of 12 bits give 48000 bits, or 6000 bytes.
        int row_size = TypeHelper.castToInt(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8) * TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10)), 10) / 8L), 10);
        // Because >> binds tighter than &, this adds row_size & (loadFlags >> 7); with loadFlags
        // 0x80 and an odd row_size of 6001, per_size becomes 6002, which pads rows to an even
        // length.
        int per_size = row_size + (row_size & TypeHelper.castToInt(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) >> 7);
        // low_marg is the number of padding bits per row beyond the sample bits; it is computed
        // before the 16/15 growth below, so it covers only the alignment padding and not the extra
        // bytes read inside the column loop.
        int low_marg = per_size * 8 - TypeHelper.castToInt(Long.valueOf(TypeHelper.castToLong(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8) * TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10)), 10);
        // With load flag bit 0, one extra byte follows every 15 data bytes, so per_size grows by
        // 16/15; for example, 6000 becomes 6400.
        if (TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) & 1L), 10) > 0L)
            per_size = (per_size * 16) / 15;
        // Refill chunk width is 8 plus bits 3 and 4 of loadFlags, which gives 8, 16, 24 or 32 bits
        // per refill.
        int lim_marg = 8 + TypeHelper.castToInt(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) & 0x18L), 10);
        // cur_half is the number of rows in the first field, rounded up; a rawHeight of 5 gives 3.
        int cur_half = TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8) + 1 >> 1;
        ShortVector decodeVector = dngDecoderInfos[0].getBuffers().getRawImage();
        for (int col, cur_row = 0; cur_row < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8); cur_row++) {
            int col_ref = cur_row;
            // With flag bit 1 set, rows are interlaced: the first cur_half rows go to even rows
            // and the rest go to odd rows, so rawHeight 5 maps rows 0..4 to 0,2,4,1,3. col_ref is
            // 1 only at the first row of the second field, where flag bit 2 restarts reading with
            // an empty bit count.
            if (TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) & 2L), 10) > 0L && (col_ref = (cur_row % cur_half) * 2 + (cur_row / cur_half)) == 1 && TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) & 4L), 10) > 0L) {
                init_rbits = 0;
                // The second field begins at dataOffset plus cur_half*per_size rounded up to a
                // multiple of 2048, because (-x & ~0x7FF) is minus x rounded up; 3 × 1000 = 3000
                // gives dataOffset + 4096.
                if (TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getDataSize()), 10) > 0L)
                    decoderSessions[0].getCore().getStream().seek(decoderSessions[0].getSource().getDataOffset() - ((-cur_half * per_size) & ~0x7FF), 0L);
                else {
                    // With no known data size, the position reached by seeking with origin 2 is
                    // taken as the length, and reading resumes at floor(length / 8) × 4, which is
                    // half the length rounded down to a multiple of 4; a length of 1000 gives 500.
                    decoderSessions[0].getCore().getStream().seek(0L, 2L);
                    decoderSessions[0].getCore().getStream().seek((decoderSessions[0].getCore().getStream().getPosition() >> 3) << 2, 0L);
                }
            }
            for (col = 0; col < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8); col++) {
                // init_rbits counts the unread bits at the bottom of init_rbuf; subtracting first
                // makes it negative when fewer than bps bits remain, which triggers refills.
                init_rbits -= TypeHelper.castToInt(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10);
                // refill the bit buffer byte by byte
                while (init_rbits < 0) {
                    // Old bits move up by lim_marg and the new chunk fills the low bits, with the
                    // first byte read placed lowest; extraction below is relative to init_rbits,
                    // so bits pushed out of the top are never needed.
                    init_rbuf <<= lim_marg;
                    int i = 0;
                    while (i < lim_marg) {
                        init_rbuf |= TypeHelper.toLong(TypeHelper.castToLong(Integer.valueOf(decoderSessions[0].getCore().getStream().readByte() << i), 9), 10);
                        i += 8;
                    }
                    init_rbits += lim_marg;
                }
                // Shifting left by 64 - bps - init_rbits and then unsigned-right by 64 - bps
                // isolates the bps bits starting at bit init_rbits; with bps 12 and init_rbits 4,
                // this takes bits 4..15.
                int sign = (int) (init_rbuf << (int) TypeHelper.castToLong(Long.valueOf(TypeHelper.toLong(Long.valueOf(64L - TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10)), 10) - init_rbits), 11) >>> TypeHelper.castToInt(Long.valueOf(64L - TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10)), 10));
                // XOR with load flag bit 6 swaps the columns within each adjacent pair, so with
                // that flag set column 4 is stored at 5 and column 5 at 4.
                decodeVector.set((int) (col_ref * TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8) + (col ^ TypeHelper.toLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) >> 6), 10) & 1L), 10))), sign);
                // With flag bit 0, the && chain consumes one byte after every tenth sample, which
                // is 15 data bytes at 12 bits per sample. A nonzero byte is an error only for
                // pixels inside height + topMargin rows and width (taken as 16-bit unsigned) +
                // leftMargin columns.
                if (TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getLoadFlags()), 10) & 1L), 10) > 0L && (col % 10) == 9 && decoderSessions[0].getCore().getStream().readByte() > 0 && col_ref < TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getHeight()), 8) + TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getTopMargin()), 8) && col < (dngDecoderInfos[0].getDimensions().getWidth() & 0xffff) + TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getLeftMargin()), 8)) {
                    throw new DecodeException("Dimentions error");
                }
            }
            // Drops the row's padding bits, so the next row starts per_size bytes after the start
            // of this one.
            init_rbits -= low_marg;
        }
    }

    /**
     * Always throws, so selecting canonUnpacker fails before any data is read.
     */
    public static void loadCanonRaw(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        throw new NotSupportedException("Canon raw loading not implemented");
    }

    public static void unpackUncompressed(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        // The current ThreadContext may be null; when present, interruption is checked once per
        // row and ends the decode with CoreOperationException.
        ThreadContext threadContext = ThreadContext.getCurrent();
        // Width is taken as 16-bit unsigned; each row holds width * rawStride values.
        int width = dngDecoderInfos[0].getDimensions().getRawWidth() & 0xffff;
        long rawStride = TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getRawStride()), 10);

        int[] rawData = new int[(int) (width * rawStride)];
        long bps = TypeHelper.castToLong(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10);
        int rawDataSize = TypeHelper.castToInt(Long.valueOf(width * rawStride), 10);
        int bitsPS = TypeHelper.castToInt(Long.valueOf(decoderSessions[0].getSource().getBitsPerSample()), 10);

        for (int row = 0; row < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8); row++) {
            if (threadContext != null && threadContext.isInterrupted())
                throw new CoreOperationException("The operation has been interrupted.");

            // 16-bit samples are read whole by readInts into a fresh array that replaces rawData
            // each row; every other depth goes through the bit reader.
            if (bps == 16L) {
                int[] row_buf = new int[rawDataSize];
                int[][] _rP = new int[][]{row_buf};
                DecoderUtils.readInts(_rP, 0, rawDataSize, decoderSessions);
                rawData = _rP[0];
            } else {
                // reset the bit reader before reading packed samples
                DecoderUtils.getBits(-1, decoderSessions, dngDecoderInfos, frameContexts);
                // Each row reads rawDataSize samples of bitsPS bits each, after the bit reader has
                // been reset for that row.
                for (int col = 0; col < rawDataSize; col++) {
                    rawData[col] = TypeHelper.toInt(Long.valueOf(DecoderUtils.getBits(bitsPS, decoderSessions, dngDecoderInfos, frameContexts)), 10);
                }
            }

            // valueIdx restarts at 0 on every row and travels in a one-element array so
            // storeRawPixel can advance it from column to column; rawData is passed and taken back
            // the same way.
            int pixelOffset = 0;
            int valueIdx = 0;
            for (int col = 0; col < width; col++) {
                int[][] rawDataRef = new int[][]{rawData};
                int[] valueIdxRef = new int[]{valueIdx};
                DngColorProcessor.storeRawPixel(row, col, rawDataRef, valueIdxRef, decoderSessions, dngDecoderInfos, frameContexts);
                rawData = rawDataRef[0];
                valueIdx = valueIdxRef[0];
            }
        }
    }

    /**
     * The layout depends on whether a raw image buffer already exists: a single frame if it does,
     * otherwise four shifted shots merged into the image matrix.
     */
    public static void unpackSampled(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        if (dngDecoderInfos[0].getBuffers().getRawImage() != null) {
            // fimb always equals max(1, min(3, 4)) - 1 = 2, so rbse = 2 << 2 = 8; this branch
            // reads the third 32-bit entry of the offset table at dataOffset, jumps to that
            // address and reads one frame through unpackRawData.
            long fimb = TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Integer.valueOf(MathUtils.max(1, MathUtils.min(3, 4))), 9)), 10) - 1L), 10);
            long rbse = 0;

            rbse += TypeHelper.castToLong(Long.valueOf(fimb), 10);
            rbse <<= 2;
            decoderSessions[0].getCore().getStream().seek(decoderSessions[0].getSource().getDataOffset() + TypeHelper.toLong(Long.valueOf(rbse), 10), 0L);
            decoderSessions[0].getCore().getStream().seek(DecoderUtils.readUInt32(decoderSessions), 0L);
            unpackRawData(decoderSessions, dngDecoderInfos, frameContexts);
        } else {
            // One buffer of rawWidth ints is reused for every row of every shot; shot sub takes
            // its start address from the table entry at dataOffset + sub * 4.
            int[] rawData = new int[dngDecoderInfos[0].getDimensions().getRawWidth()];
            for (long sub = 0L; TypeHelper.castToLong(Long.valueOf(sub), 10) < 4L; sub++) {
                decoderSessions[0].getCore().getStream().seek(decoderSessions[0].getSource().getDataOffset() + TypeHelper.toLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(sub), 10) * 4L), 10), 0L);
                decoderSessions[0].getCore().getStream().seek(DecoderUtils.readUInt32(decoderSessions), 0L);
                ShortMatrix matrix = dngDecoderInfos[0].getImageMatrix();
                int imageWidth = dngDecoderInfos[0].getDimensions().getWidth() & 0xffff;
                for (long row = 0L; TypeHelper.castToLong(Long.valueOf(row), 10) < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8); row++) {
                    int[][] _rA = new int[][]{rawData};
                    DecoderUtils.readInts(_rA, 0, TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8), decoderSessions);
                    rawData = _rA[0];
                    long passRow;
                    // each shot is shifted by one pixel vertically and horizontally
                    if (TypeHelper.castToLong(Long.valueOf(passRow = TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(row), 10) - TypeHelper.castToLong(Integer.valueOf(dngDecoderInfos[0].getDimensions().getTopMargin()), 8)), 10) - TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(sub), 10) >> 1), 10) & 1L), 10)), 10)), 10) < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getHeight()), 8) && passRow >= 0L) {
                        // col is the matrix index of the start of this output row (passRow *
                        // imageWidth), not a column number.
                        long col = passRow * imageWidth;
                        for (long c = 0L; TypeHelper.castToLong(Long.valueOf(c), 10) < TypeHelper.toInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8); c++) {
                            long passCol;
                            // passCol subtracts leftMargin and bit 0 of sub, so sub 0..3 place the
                            // shot at offsets (0,0), (0,1), (1,0) and (1,1) in row and column.
                            if (TypeHelper.castToLong(Long.valueOf(passCol = TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(c), 10) - TypeHelper.castToLong(Integer.valueOf(dngDecoderInfos[0].getDimensions().getLeftMargin()), 8)), 10) - TypeHelper.castToLong(Long.valueOf(TypeHelper.castToLong(Long.valueOf(sub), 10) & 1L), 10)), 10)), 10) < imageWidth && passCol >= 0L) {
                                // By precedence, the channel is ((row & 1) * 3) ^ (~c & 1). An
                                // even row gives 1 for even c and 0 for odd c; an odd row gives 2
                                // for even c and 3 for odd c. Each row and column parity therefore
                                // always fills the same channel.
                                matrix.set((int) (col + passCol), (int) ((row & 1L) * 3L ^ ~c & 1L), rawData[(int) c]);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void unpackRawData(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        // bpp is the smallest count of at least 1 with 1 << bpp ≥ levelLimit: 4095 or 4096 give 12
        // and 4097 gives 13, and the do-while keeps it at 1 for a levelLimit of 2 or less.
        int bpp = 0;
        long levelLimit = TypeHelper.castToLong(Long.valueOf(dngDecoderInfos[0].getProcessingInfo().getLevelLimit()), 10);
        do {
            bpp++;
        } while ((1 << bpp) < levelLimit);

        ShortVector vector = dngDecoderInfos[0].getBuffers().getRawImage();
        short[] values = vector.getValues();
        short[][] tmpValues = new short[][]{values};
        int tps = TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8);
        int tls = TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8);
        // Reads rawWidth * rawHeight shorts into the raw image's own value array through a
        // one-element wrapper; the loop below then rewrites them in place through vector.
        DecoderUtils.readShorts(tmpValues, 0, tps * tls, decoderSessions);
        int startY = dngDecoderInfos[0].getDimensions().getTopMargin();
        int startX = dngDecoderInfos[0].getDimensions().getLeftMargin();
        int height = dngDecoderInfos[0].getDimensions().getHeight();
        int width = dngDecoderInfos[0].getDimensions().getWidth();
        for (int y = 0; y < tls; y++) {
            int rowStart = y * tps;
            for (int x = 0; x < tps; x++) {
                // Every sample is shifted right by the low 16 bits of loadFlags; for example,
                // loadFlags 4 turns 0x3FF0 into 0x03FF.
                int bit = 0xffff & (int) decoderSessions[0].getSource().getLoadFlags();
                int value = vector.get(rowStart + x) >> bit;
                vector.set(rowStart + x, value);
                // Masking (y - startY) with 0xffff turns rows above the margin into large values
                // (y 2 and startY 5 give 65533), so one unsigned compare selects visible pixels;
                // only there does a sample wider than bpp bits fail decoding.
                if ((value >> bpp) > 0 && ((y - startY) & 0xffff) < height && ((x - startX) & 0xffff) < width)
                    throw new DecodeException("Unpacking raw data error");
            }
        }
    }

    /**
     * Always throws; lossyUnpacker never reads from the stream.
     */
    public static void unpackLossy(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        throw new NotSupportedException("Lossy dng unpacking not implemented");
    }

    /**
     * Always throws; losslessUnpacker never reads from the stream.
     */
    public static void unpackLossless(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        throw new NotSupportedException("Lossless dng unpacking not implemented");
    }

    /// <summary>Reads the optional offset tables and the raw image, then unscrambles the image with the read keys</summary>
    public static void readLookupTables(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        // Both keys are read first from keyOffset; efs applies to even-indexed samples and odds to
        // odd-indexed ones in the loop at the end.
        decoderSessions[0].getCore().getStream().seek(dngDecoderInfos[0].getProcessingInfo().getGeometry().getKeyOffset(), 0L);
        int efs = TypeHelper.toInt(Long.valueOf(DecoderUtils.readLongValue(decoderSessions)), 11);
        int odds = TypeHelper.toInt(Long.valueOf(DecoderUtils.readLongValue(decoderSessions)), 11);
        // sign is a bit mask that chooses which bits stay in their own sample; its value depends
        // only on whether geometry left equals 1.
        int sign = (dngDecoderInfos[0].getProcessingInfo().getGeometry().getLeft() == 1) ? TypeHelper.toInt(Integer.valueOf(0x5555), 9) : TypeHelper.toInt(Integer.valueOf(0x1354), 9);
        int tls = TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawHeight()), 8);
        int tps = TypeHelper.castToInt(Integer.valueOf(dngDecoderInfos[0].getDimensions().getRawWidth()), 8);
        int boffs = dngDecoderInfos[0].getProcessingInfo().getGeometry().getDepth();
        int koffs = dngDecoderInfos[0].getProcessingInfo().getGeometry().getScale();

        // Both tables are allocated when either offset (depth for rows, scale for columns) is
        // positive, so a table whose offset is 0 stays all zeros. Each table has twice as many
        // entries as it has pairs read, and only the first rawHeight or rawWidth entries are
        // filled.
        if (boffs > 0 || koffs > 0) {
            dngDecoderInfos[0].getBuffers().setRowBlackLevels(new int[tls * 2][2]);
            dngDecoderInfos[0].getBuffers().setColumnBlackLevels(new int[tps * 2][2]);
            if (boffs > 0) {
                decoderSessions[0].getCore().getStream().seek(boffs, 0L);
                int[] temps = new int[tls * 2];
                int[][] _tP = new int[][]{temps};
                DecoderUtils.readInts(_tP, 0, tls * 2, decoderSessions);
                temps = _tP[0];
                // Each two consecutive ints become one [first, second] pair, stored at index i /
                // 2.
                for (int i = 0; i < temps.length; i += 2) {
                    dngDecoderInfos[0].getBuffers().getRowBlackLevels()[i / 2][0] = temps[i];
                    dngDecoderInfos[0].getBuffers().getRowBlackLevels()[i / 2][1] = temps[i + 1];
                }
            }
            if (koffs > 0) {
                decoderSessions[0].getCore().getStream().seek(koffs, 0L);
                int[] temps = new int[tps * 2];
                int[][] _tP = new int[][]{temps};
                DecoderUtils.readInts(_tP, 0, tps * 2, decoderSessions);
                temps = _tP[0];
                for (int k = 0; k < temps.length; k += 2) {
                    dngDecoderInfos[0].getBuffers().getColumnBlackLevels()[k / 2][0] = temps[k];
                    dngDecoderInfos[0].getBuffers().getColumnBlackLevels()[k / 2][1] = temps[k + 1];
                }
            }
        }

        // The stream is repositioned to dataOffset because the table reads above may have moved
        // it.
        decoderSessions[0].getCore().getStream().seek(decoderSessions[0].getSource().getDataOffset(), 0L);
        short[] temp = new short[tps * tls];
        short[][] _tP = new short[][]{temp};
        DecoderUtils.readShorts(_tP, 0, tps * tls, decoderSessions);
        temp = _tP[0];
        ShortVector vector = new ShortVector(temp);

        dngDecoderInfos[0].getBuffers().setRawImage(vector);

        // Unscrambling runs only when left > 0; since & binds tighter than ^, each sample is XORed
        // with the low 16 bits of its key.
        if (dngDecoderInfos[0].getProcessingInfo().getGeometry().getLeft() > 0) {
            for (int i = 0; i < tps * tls; i += 2) {
                int value1 = vector.get(i) ^ efs & 0xffff;
                int value2 = vector.get(i + 1) ^ odds & 0xffff;
                // Bits set in sign stay in their own sample and the other bits swap between the
                // pair: with sign 0x5555, value1 0xFFFF and value2 0 give 0x5555 and 0xAAAA.
                vector.set(i, value1 & (sign & 0xffff) | value2 & ~sign);
                vector.set(i + 1, value2 & (sign & 0xffff) | value1 & ~sign);
            }
        }
    }

    /// <summary>Reads the offset tables and builds the curve</summary>
    static void readCurveTables(DecoderSession[] decoderSessions, DngDecoderInfo[] dngDecoderInfos, FrameContext[] frameContexts) {
        RawDataGeometry geometry = dngDecoderInfos[0].getProcessingInfo().getGeometry();
        // A geometry left of 6 is rejected before the stream is touched.
        if (geometry.getLeft() == 6)
            throw new DecodeException("IO corrupt");

        ImageDimensions dimensions = dngDecoderInfos[0].getDimensions();
        // temp holds three regions: rawHeight values from the curve offset starting at 0,
        // rawHeight row pairs starting at trps = rawWidth + rawHeight, and rawWidth column pairs
        // starting at scaleStart = trps + 2 * rawHeight.
        int[] temp = new int[(dimensions.getRawWidth() & 0xffff) * 3 + (dimensions.getRawHeight() & 0xffff) * 4];
        int trps = dimensions.getRawWidth() & 0xffff;

        decoderSessions[0].getCore().getStream().seek(decoderSessions[0].getSource().getCurveOffset(), 0L);

        for (int i = 0, c = (dimensions.getRawHeight() & 0xffff); i < c; i++) {
            // Each uint32 read from the curve offset keeps only its low 16 bits.
            temp[i] = (int) (DecoderUtils.readUInt32(decoderSessions) & 0xffffL);
        }
        trps += dimensions.getRawHeight() & 0xffff;

        // The seek to depth happens even when depth is 0, but row pairs are read only when it is
        // positive; otherwise their region of temp stays zero.
        decoderSessions[0].getCore().getStream().seek(geometry.getDepth(), 0L);
        int tc = (dimensions.getRawHeight() & 0xffff) * 2;
        if (geometry.getDepth() > 0) {
            int[] temp1 = new int[tc];
            int[][] _tP = new int[][]{temp1};
            DecoderUtils.readInts(_tP, 0, tc, decoderSessions);
            temp1 = _tP[0];
            for (int i = 0; i < temp1.length; i++) {
                temp[trps + i] = temp1[i];
            }
        }
        int scaleStart = trps + (dimensions.getRawHeight() & 0xffff) * 2;

        tc = (dimensions.getRawWidth() & 0xffff) * 2;
        if (geometry.getScale() > 0) {
            decoderSessions[0].getCore().getStream().seek(geometry.getScale(), 0L);
            int[] temp1 = new int[tc];
            int[][] _tP = new int[][]{temp1};
            DecoderUtils.readInts(_tP, 0, tc, decoderSessions);
            temp1 = _tP[0];
            for (int i = 0; i < temp1.length; i++) {
                temp[scaleStart + i] = temp1[i];
            }
        }

        DecodeBuffers decodeBuffers;
        int size;
        // Both black-level tables are rebuilt when either offset is positive, copying consecutive
        // pairs out of temp; a table whose offset was 0 receives zeros.
        if (geometry.getDepth() > 0 || geometry.getScale() > 0) {
            decodeBuffers = dngDecoderInfos[0].getBuffers();

            size = (dimensions.getRawHeight() & 0xffff) * 2;
            decodeBuffers.setRowBlackLevels(new int[size][2]);
            int[][] _tP = decodeBuffers.getRowBlackLevels();
            for (int i = 0; i < size; i += 2) {
                _tP[i / 2][0] = temp[trps + i];
                _tP[i / 2][1] = temp[trps + i + 1];
            }

            size = (dimensions.getRawWidth() & 0xffff) * 2;
            decodeBuffers.setColumnBlackLevels(new int[size][2]);
            for (int i = 0; i < size; i += 2) {
                decodeBuffers.getColumnBlackLevels()[i / 2][0] = temp[scaleStart + i];
                decodeBuffers.getColumnBlackLevels()[i / 2][1] = temp[scaleStart + i + 1];
            }
        }

        // The curve maps 0..255 to roughly i² / 3.969, rounded; i = 255 gives about 16383.7 before
        // rounding, so the top of the curve lies near 16384.
        for (int i = 0; i < 256; i++) {
            dngDecoderInfos[0].getProcessingInfo().getCurve()[i] = TypeHelper.roundToInt(i * i / 3.969 + 0.5);
        }
        // Subtraction happens before the mask, so the result is (65532 - width) as an unsigned
        // 32-bit value: width 4 gives 65528, while width 65533 wraps to 4294967295.
        dngDecoderInfos[0].getProcessingInfo().setMaximumValue(65532 - geometry.getWidth() & 0xffffffffL);
    }
}
