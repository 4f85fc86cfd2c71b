/*
 * Analyses macroblocks before encoding. For each block it scores two 16x16 luma predictions,
 * optionally two predictions for each 4x4 subblock, and two chroma predictions, then folds the
 * scores into a 0..255 level kept in the block's filter-level byte and counted in a histogram.
 * computeSegments runs a pixel analysis over all macroblock rows, and clusterSegments groups that
 * histogram's bins into up to four centers by repeated nearest-center assignment. It then writes a
 * segment id and center into each block, can smooth the segment map by neighbour majority, and
 * derives per-segment ranges for the partitions. Instance methods share their cursor, buffers and
 * modes through the EncoderContext, and static ones work on the ImageEncoder's blocks and
 * partitions.
 */
package com.belvovio.signature.internal.c.a.i.internal.encoder;

import com.belvovio.signature.internal.c.a.i.internal.inflate.InflateState;
import com.belvovio.signature.internal.c.a.i.internal.inflate.MacroblockInfo;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.codec.EncoderTables;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.math.BitMath;
import com.belvovio.signature.internal.c.a.i.internal.webp.io.WebPEncoderOptions;

public class VP8Encoder {
    /**
     * Shared cursor and buffers: current macroblock and subblock index, Y and UV buffers with
     * strides, edge flags and chosen modes.
     */
    private final EncoderContext context;

    VP8Encoder(EncoderContext context) {
        this.context = context;
    }

    /**
     * An edge array is passed only when its flag is nonzero, so a cleared flag hands null to the
     * frame header in its place.
     */
    static void reconstructLuma(EncoderContext enc) {
        byte[] top = enc.getTopEdgeFlag() != 0 ? enc.getTopEdge() : null;
        byte[] left = enc.getLeftEdgeFlag() != 0 ? enc.getLeftEdge() : null;
        enc.getEncoder().getFrameHeader().reconstruct(enc.getYBuffer(), enc.getYStride(), top,
                enc.getLumaMode(), left, enc.getChromaMode());
    }

    static void predictLuma(EncoderContext enc) {
        enc.getEncoder().getFrameHeader()
                .predictLuma16(enc.getYBuffer(), enc.getYStride(), enc.getOffsetX(), enc.getOffsetY());
    }

    static void reconstructChroma(EncoderContext enc) {
        byte[] top = enc.getTopEdgeFlag() != 0 ? enc.getTopEdge() : null;
        // For chroma the left argument is taken from the UV buffer when the left flag is set.
        byte[] left = enc.getLeftEdgeFlag() != 0 ? enc.getUvBuffer() : null;
        enc.getEncoder().getFrameHeader()
                .reconstructUv(enc.getYBuffer(), enc.getYStride(), top, enc.getUvStride(),
                        left, enc.getUvMode());
    }

    /**
     * The mode, skip flag and segment are reset first, so scores from an earlier block cannot leak
     * in. Example: luma 40 and chroma 20 give 3*40+20 = 140, (140+2)>>2 = 35, clampLevel gives
     * 220, and mbHisto[220] is incremented. mbHisto therefore needs 256 entries.
     */
    void encodeMacroblock(int[] mbHisto, int[] quant, int[] uvHisto) {
        context.setMode((byte) 0);
        context.setSkipFlag(false);
        setIntraMode((byte) 0);
        int scoreLuma = chooseLuma16Mode();
        // The 4x4 search runs only when the frame stride is at least 5, and it can only raise
        // scoreLuma.
        if (context.getEncoder().getFrameStride() >= 5) {
            scoreLuma = searchIntra4Modes(scoreLuma);
        }
        int scoreChroma = chooseChromaMode();
        // Luma is weighted 3:1 against chroma, and adding 2 before the shift rounds the division
        // by 4 to the nearest value.
        int score = 3 * scoreLuma + scoreChroma;
        int filterLevel = (score + 2) >> 2;
        filterLevel = clampLevel(filterLevel);
        mbHisto[filterLevel]++;

        // clusterSegments later reads this byte back, masked with 0xff, as the block's histogram
        // bin.
        context.getEncoder().getBlocks()[context.getMbIndex()].setFilterLevel((byte) filterLevel);

        // quant[0] accumulates the sum of levels and uvHisto[0] the sum of chroma scores over all
        // analysed blocks.
        quant[0] += filterLevel;
        uvHisto[0] += scoreChroma;
    }

    /**
     * Walks the subblocks through context.advance(0) after clearing the edges. For each one it
     * predicts luma, scores two modes and records the winner in modes at the subblock index. Each
     * improving mode flips bestModeY, so curScore[bestModeY ^ 1] names the slot written by the
     * latest improving mode.
     */
    int searchIntra4Modes(int bestScore) {
        byte[] modes = new byte[16];
        int nModes = 2;
        int bestModeY = 0;
        ModeCost bestSum = new ModeCost();
        context.clearEdges();
        do {
            int bestCost = -1;
            ModeCost[] curScore = new ModeCost[2];
            int offset = context.getYOffset() + 0 + EncoderTables.subblockOffsets[context.getSubblockIndex()];
            predictLuma(context);
            for (int mode = 0; mode < nModes; mode++) {
                curScore[bestModeY] = new ModeCost();
                context.getEncoder().getFrameHeader()
                        .predict(context.getYBuffer(), offset, context.getYBuffer(),
                                context.getYStride() + EncoderTables.subblockModeOffsets[mode], 0, 1,
                                curScore[bestModeY]);
                int score = curScore[bestModeY].getTotal();
                if (score > bestCost) {
                    bestCost = score;
                    modes[context.getSubblockIndex()] = (byte) mode;
                    bestModeY ^= 1;
                }
            }
            // bestSum keeps the largest vertical and horizontal components seen over all
            // subblocks, not their sum.
            keepMaxScores(curScore[bestModeY ^ 1], bestSum);
        }
        while (context.advance(0));
        int score = bestSum.getTotal();
        // Per-subblock modes are stored only when the 4x4 result beats the 16x16 score. Otherwise
        // the incoming score is returned unchanged.
        if (score > bestScore) {
            context.storeModes(modes);
            bestScore = score;
        }
        return bestScore;
    }

    /**
     * Takes the component-wise maximum into dst and leaves src untouched. On a tie dst keeps its
     * value.
     */
    static void keepMaxScores(ModeCost src, ModeCost dst) {
        if (src.getVertical() > dst.getVertical()) {
            dst.setVertical(src.getVertical());
        }
        if (src.getHorizontal() > dst.getHorizontal()) {
            dst.setHorizontal(src.getHorizontal());
        }
    }

    // -----------------------------------------------------------------------
    // MB analysis
    static boolean computeSegments(WebPEncoderOptions options, InflateState header, ImageEncoder encoder) {
        boolean ok = true;
        // Segmentation is skipped only when sharpYuv is off, the bit count is at most 1 and the
        // frame stride is nonzero. For example, sharpYuv false, bit count 1 and stride 3 skip it.
        boolean do_segment = !(!options.sharpYuv && header.getBitCount() <= 1 && encoder.getFrameStride() != 0);
        if (do_segment) {
            int nbBlocks = encoder.getMbHeight() * encoder.getMbWidth();
            PixelAnalyzer pixelAnalyzer = new PixelAnalyzer(encoder, 0, encoder.getMbHeight());
            pixelAnalyzer.analyze();
            // Integer averages over all blocks, so a zero macroblock width or height makes
            // nbBlocks zero and the division throws ArithmeticException.
            encoder.setFrameStrideB(pixelAnalyzer.getSumX() / nbBlocks);
            encoder.setFrameStrideC(pixelAnalyzer.getSumY() / nbBlocks);
            // Cluster the histogram into segments.
            clusterSegments(pixelAnalyzer.getHistogram(), options, header, encoder);
        }
        return ok;
    }

    private static void clusterSegments(int[] distribution, WebPEncoderOptions options, InflateState header,
                                        ImageEncoder encoder) {
        int[] quantization = {0, 0, 0, 0};
        int[] weightedAverage = {0};
        int[] map = new int[256];
        int[] centers = new int[4];
        int[] weights = new int[4];
        // nb is capped at 4 and must be at least 1, as the checks below enforce.
        int nb = header.getBitCount() < 4 ? header.getBitCount() : 4;

        int minQuantization;
        int maxQuantization;
        Check.check(nb >= 1, "nb less than 1");
        Check.check(nb <= 4, "nb more than the number of segments");

        // Finds the first nonzero bin. The search for the last one stops at this bin, so max >=
        // min whenever any bin is nonzero.
        for (minQuantization = 0; minQuantization <= 255; ++minQuantization) {
            if (distribution[minQuantization] != 0) {
                break;
            }
        }

        for (maxQuantization = 255; maxQuantization > minQuantization; --maxQuantization) {
            if (distribution[maxQuantization] != 0) {
                break;
            }
        }
        int int_range = maxQuantization - minQuantization;

        // Centers start at odd multiples of range/(2*nb). Example: min 40, max 200, nb 4 gives
        // range 160 and centers 60, 100, 140, 180.
        for (int i = 0, j = 1; i < nb; ++i, j += 2) {
            Check.check(j < (2 * nb), "n < 2 * nb");
            int d = (j * int_range) / (2 * nb);
            centers[i] = minQuantization + d;
        }

        // Runs at most six rounds and stops early once the centers move less than 5 in total.
        for (int k = 0; k < 6; ++k) {
            for (int i = 0; i < nb; ++i) weights[i] = quantization[i] = 0;

            {
                int idx = 0;
                for (int i = minQuantization; i <= maxQuantization; ++i) {
                    if (distribution[i] != 0) {
                        // As i rises, idx only moves forward, to the next center while that one is
                        // strictly closer. A tie therefore stays with the lower center.
                        while ((idx + 1) < nb && MathUtils.abs(i - centers[idx + 1]) < MathUtils.abs(i - centers[idx])) {
                            idx++;
                        }
                        map[i] = idx;
                        quantization[idx] += i * distribution[i];
                        weights[idx] += distribution[i];
                    }
                }
            }
            int err = 0;
            weightedAverage[0] = 0;
            int wadSum = 0;
            for (int i = 0; i < nb; ++i) {
                if (weights[i] != 0) {
                    // Rounded mean of the bins in the cluster. Example: bin 10 with count 3 and
                    // bin 20 with count 1 give (50+2)/4 = 13. An empty cluster keeps its old
                    // center.
                    int newCenter = (quantization[i] + weights[i] / 2) / weights[i];
                    err += MathUtils.abs(centers[i] - newCenter);
                    centers[i] = newCenter;
                    weightedAverage[0] += newCenter * weights[i];
                    wadSum += weights[i];
                }
            }
            if (wadSum != 0) {
                // Rounded count-weighted mean of the new centers, later used as the midpoint for
                // the range-low values.
                weightedAverage[0] = (weightedAverage[0] + wadSum / 2) / wadSum;
            }
            if (err < 5) break;
        }

        // Every block is remapped from its bin to a cluster id and to that cluster's final center.
        for (int k = 0; k < encoder.getMbWidth() * encoder.getMbHeight(); ++k) {
            MacroblockInfo mb = encoder.getBlocks()[k];
            // Each block's filter level holds its histogram bin. The value is masked because byte
            // is signed. The segment is then set to the bin's cluster index.
            final int idx = mb.getFilterLevel() & 0xff;
            mb.setSegment((byte) map[idx]);
            mb.setFilterLevel((byte) centers[map[idx]]);
        }

        // Smoothing needs more than one cluster and bit 0 (mask 0x1) of preprocessing.
        if (nb > 1) {
            if ((options.preprocessing & 0x1) != 0) {
                smoothSegmentMap(encoder);
            }
        }

        setSegmentFilterLevels(centers, weightedAverage[0], header, encoder);
    }

    /**
     * Scales each center against the spread of the centers. Equal min and max are widened by 1 to
     * avoid dividing by zero. Example: centers 60, 100, 140, 180 with mid 110 have range 120.
     * Segment 0 gets low 255*(-50)/120 = -106 and high 0, and segment 3 gets low 148, clamped to
     * 127, and high 255.
     */
    private static void setSegmentFilterLevels(int[] centers, int mid, InflateState header, ImageEncoder encoder) {
        int nb = header.getBitCount();
        int min = centers[0];
        int max = centers[0];
        if (nb > 1) {
            for (int i = 0; i < nb; ++i) {
                if (min > centers[i]) {
                    min = centers[i];
                }
                if (max < centers[i]) {
                    max = centers[i];
                }
            }
        }
        if (max == min) max = min + 1;
        Check.check(mid <= max && mid >= min, "mid <= max && mid >= min");

        int i;
        for (int s = 0; s < nb; ++s) {
            i = 255 * (centers[s] - mid) / (max - min);
            encoder.getPartitions()[s].setRangeLow(BitMath.clamp(i, -127, 127));
            i = 255 * (centers[s] - min) / (max - min);
            encoder.getPartitions()[s].setRangeHigh(BitMath.clamp(i, 0, 255));
        }
    }

    /**
     * Only interior blocks are voted on, and border rows and columns keep their ids. A segment
     * held by at least 5 of the 8 neighbours replaces the block's own. Results go to tmp first, so
     * every vote reads the unsmoothed map. Ids must lie in 0..3, the size of cnt.
     */
    private static void smoothSegmentMap(ImageEncoder encoder) {
        final int w = encoder.getMbWidth();
        final int h = encoder.getMbHeight();
        final int majorityCnt = 5;
        byte[] tmp = new byte[w * h];
        MacroblockInfo[] blocks = encoder.getBlocks();
        for (int y = 1; y < h - 1; ++y) {
            for (int x = 1; x < w - 1; ++x) {
                int[] cnt = new int[4];
                int mbIdx = x + w * y;
                int mb_id = blocks[mbIdx].getSegmentId() & 0xff;
                ++cnt[blocks[mbIdx - w - 1].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx - w + 0].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx - w + 1].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx - 1].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx + 1].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx + w - 1].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx + w + 0].getSegmentId() & 0xff];
                ++cnt[blocks[mbIdx + w + 1].getSegmentId() & 0xff];
                int majorityJ = mb_id;
                for (int j = 0; j < 4; ++j) {
                    if (cnt[j] >= majorityCnt) {
                        majorityJ = j;
                        break;
                    }
                }
                tmp[x + y * w] = (byte) majorityJ;
            }
        }
        for (int y = 1; y < h - 1; ++y) {
            for (int x = 1; x < w - 1; ++x) {
                blocks[x + w * y].setSegment(tmp[x + y * w]);
            }
        }
    }

    /**
     * Inverts the score, so a higher score gives a lower level. For example, 35 becomes 220, and
     * scores above 255 clamp to 0.
     */
    private static int clampLevel(int filterLevel) {
        filterLevel = 255 - filterLevel;
        return BitMath.clamp(filterLevel, 0, 255);
    }

    /**
     * Reconstruction runs first so the predictions read the current edges. A strict > keeps the
     * lower mode on ties, and the winner is stored in the context.
     */
    private int chooseLuma16Mode() {
        int bestModeYMax = 2;
        int bestModeY = 0;
        int bestScore = -1;
        reconstructLuma(context);
        for (int mode = 0; mode < bestModeYMax; ++mode) {
            ModeCost score = new ModeCost();
            context.getEncoder().getFrameHeader()
                    .predict(context.getYBuffer(), context.getYOffset() + 0, context.getYBuffer(),
                            context.getYStride() + EncoderTables.lumaOffsets[mode], 0, 16, score);
            final int combinedScore = score.getTotal();
            if (combinedScore > bestScore) {
                bestScore = combinedScore;
                bestModeY = mode;
            }
        }
        context.setMode((byte) bestModeY);
        return bestScore;
    }

    /**
     * Scores the chroma part at Y offset +16 over the 16..24 block range, in the same way as luma.
     */
    private int chooseChromaMode() {
        int bestScore = -1;
        int bestModeUV = 0;
        int bestModeUVMax = 2;
        reconstructChroma(context);
        for (int modeUV = 0; modeUV < bestModeUVMax; ++modeUV) {
            ModeCost score = new ModeCost();
            context.getEncoder().getFrameHeader()
                    .predict(context.getYBuffer(), context.getYOffset() + 16, context.getYBuffer(),
                            context.getYStride() + EncoderTables.chromaOffsets[modeUV], 16, 24, score);
            final int combinedScore = score.getTotal();
            if (combinedScore > bestScore) {
                bestScore = combinedScore;
                bestModeUV = modeUV;
            }
        }
        context.setChromaMode(bestModeUV);
        return bestScore;
    }

    /**
     * Writes mode into the current block's segment byte.
     */
    private void setIntraMode(byte mode) {
        context.getEncoder().getBlocks()[context.getMbIndex()].setSegment(mode);
    }
}
