package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;

/**
 * Base of the Jpeg Huffman encoders.
 */
public abstract class HuffmanEncoderBase {
    /**
     * Maximum amount of coefficient bits.
     */
    protected static int maxCoefficientBits = 10;
    /**
     * The context.
     */
    private ImageInfo context;

    /**
     * Initializes a new instance of the <see cref="HuffmanEncoderBase"/> class.
     *
     * @param context The context.
     */
    protected HuffmanEncoderBase(ImageInfo context) {
        this.setContext(context);
    }

    /**
     * Gets the context.
     *
     * @return context
     */
    public ImageInfo getContext() {
        return this.context;
    }

    /**
     * Sets the context.
     *
     * @param context The context.
     */
    public void setContext(ImageInfo context) {
        this.context = context;
    }

    /**
     * Gets huffman tables
     *
     * @return array of tables
     */
    public abstract HuffmanTable[] getHuffmanTables();

    /**
     * Encode the blocks coefficients.
     *
     * @param coefficients The DCT coefficients to encode.
     */
    public abstract void encodeBlocks(ShortTable[] coefficients);

    /**
     * Flushes the bit buffer to stream.
     */
    public abstract void flushBuffer();

    /**
     * Collects coefficients bit count statistics.
     *
     * @param coefficients The DCT coefficients which is used to update the statistics.
     */
    public abstract void collectStatistics(ShortTable[] coefficients);

    /**
     * Load table collection.
     */
    public abstract void loadTables();

    /**
     * Reset internal statistics.
     */
    public abstract void resetStatistics();

    /**
     * Build huffman table from symbol frequency statistics.
     *
     * @param statistics The statistics.
     * @return huffman table
     */
    protected HuffmanTable buildHuffmanTable(long[] statistics) {
        int i;
        int j;
        HuffmanTable table;
        byte[] bits;
        int[] codeSizes;
        int[] others;
        long firstMin;
        long secondMin;

        // initialize huffman table
        table = new HuffmanTable();
        // Before limiting, code lengths can reach 32, so there are 33 slots.
        bits = new byte[33];
        codeSizes = new int[256 + 1];
        others = new int[256 + 1];
        for (i = 0; i < (256 + 1); i++) {
            // others links the symbols merged into one tree node; -1 ends a chain.
            others[i] = -1;
        }
        // reserve pseudo-symbol 256
        statistics[256] = 1;
        // Repeatedly merge the two least frequent nonzero entries, with ties going to the highest
        // index. Every symbol in both chains gets one bit longer, and j's chain is appended to
        // i's.
        do {
            // search first minimum
            firstMin = Long.MAX_VALUE;
            i = -1;
            for (j = 0; j <= 256; j++) {
                if (statistics[j] == 0) {
                    continue;
                }
                if (statistics[j] <= firstMin) {
                    firstMin = statistics[j];
                    i = j;
                }
            }
            // search second minimum
            secondMin = Long.MAX_VALUE;
            j = -1;
            for (int k = 0; k <= 256; k++) {
                if (statistics[k] == 0) {
                    continue;
                }
                if ((statistics[k] <= secondMin) && (k != i)) {
                    secondMin = statistics[k];
                    j = k;
                }
            }

            // Only one nonzero entry is left, so the tree is complete.
            if (j < 0) {
                break;
            }

            statistics[i] += statistics[j];
            statistics[j] = 0;
            codeSizes[i] += 1;
            while (others[i] >= 0) {
                i = others[i];
                codeSizes[i] += 1;
            }
            others[i] = j;
            codeSizes[j] += 1;
            while (others[j] >= 0) {
                j = others[j];
                codeSizes[j] += 1;
            }
        }
        while (true);


        for (i = 0; i <= 256; i++) {
            if (codeSizes[i] != 0) {
                bits[codeSizes[i]] += 1;
            }
        }
        // Lengths over 16 are shortened: two codes of length i are removed, one is added at i - 1,
        // and a code at a shorter length j is split into two at j + 1, keeping the code space
        // full.
        for (i = 32; i > 16; i--) {
            while ((bits[i] & 0xFF) > 0) {
                j = i - 2;
                while ((bits[j] & 0xFF) == 0) {
                    j -= 1;
                }
                bits[i] = (byte) ((bits[i] & 0xFF) - 2);
                bits[i - 1] += 1;
                bits[j + 1] = (byte) ((bits[j + 1] & 0xFF) + 2);
                bits[j] -= 1;
            }
        }
        // Finds the longest used length and drops one code there, the one taken by the
        // pseudo-symbol.
        while ((bits[i] & 0xFF) == 0) {
            i--;
        }
        bits[i] -= 1;
        System.arraycopy(bits, 0, table.getBitCounts(), 0, table.getBitCounts().length);

        int k2 = 0;

        // Symbols are listed by code length, then by value; 256 is left out.
        for (i = 1; i <= 32; i++) {
            for (j = 0; j <= 256 - 1; j++) {
                if (codeSizes[j] == i) {
                    table.getSymbols()[k2] = (byte) j;
                    k2++;
                }
            }

        }
        // build() derives the lookup tables from the counts and symbols.
        table.build();

        return table;
    }
}
