package com.belvovio.signature.internal.pdf;

/**
 * Builds the shared tables of an LZ-style coder for an input of a given length. The constructor
 * first derives the symbol numbering from the length. It then builds three Adapters bound to a
 * BitCursor, two with eight symbols and one sized by the computed symbol count, each primed with
 * repeated addSymbol calls. Last, it fills a fixed 7168-byte seed buffer. The buffer size is the
 * input length plus 7168 because LzWindow places the seed ahead of the input.
 */
class LzState
{
    private int inputLength;
    private Adapters lengthTree;
    private Adapters distanceTree;
    private Adapters codeTree;
    private int literalBase;
    private int shortRunSymbol;
    private int longRunSymbol;
    private byte[] seedBuffer;
    private int symbolCount;
    private int windowSize;
    
    LzState(final int inputLength, final BitCursor cursor) {
        this.inputLength = inputLength;
        // computeSymbolBits must run first because initCodeTree sizes its tree with symbolCount.
        this.computeSymbolBits();
        this.initLengthTree(cursor);
        this.initDistanceTree(cursor);
        this.initCodeTree(cursor);
        this.fillSeedBuffer();
    }
    
    private void computeSymbolBits() {
        int n = 1;
        this.windowSize = 8;
        // Grows the window by three bits per step of n until it covers the input: 8, 64, 512, 4096
        // and so on. An input of 100 stops at n 3 with window 512, and any input of 8 or less
        // keeps n 1.
        while (this.windowSize < this.inputLength) {
            ++n;
            this.windowSize = 1 + (1 << 3 * n) - 1;
        }
        // With n 3 this gives literalBase 280, shortRunSymbol 281, longRunSymbol 282 and
        // symbolCount 283; with n 1 literalBase is 264.
        this.literalBase = 256 + n * 8;
        this.shortRunSymbol = this.literalBase + 1;
        this.longRunSymbol = this.shortRunSymbol + 1;
        this.symbolCount = this.longRunSymbol + 1;
    }
    
    private void initLengthTree(final BitCursor cursor) {
        this.lengthTree = new Adapters(8, cursor);
        // Adds each of the symbols 0 to 7 twice, in two passes over 0 to 7.
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < 8; ++j) {
                this.lengthTree.addSymbol(j);
            }
        }
    }
    
    private void initDistanceTree(final BitCursor cursor) {
        this.distanceTree = new Adapters(8, cursor);
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < 8; ++j) {
                this.distanceTree.addSymbol(j);
            }
        }
    }
    
    private void initCodeTree(final BitCursor cursor) {
        this.codeTree = new Adapters(this.symbolCount, cursor);
        // Primes the code tree with 256 and 257 once each, literalBase twelve times and
        // shortRunSymbol six times; longRunSymbol is not added here.
        this.codeTree.addSymbol(256);
        this.codeTree.addSymbol(257);
        for (int i = 0; i < 12; ++i) {
            this.codeTree.addSymbol(this.literalBase);
        }
        for (int i = 0; i < 6; ++i) {
            this.codeTree.addSymbol(this.shortRunSymbol);
        }
    }
    
    private void fillSeedBuffer() {
        this.seedBuffer = new byte[7168];
        int i = 0;
        int a = 0;
        // First block: for each a from 0 to 31, the pairs (a, t) for t from 0 to 95, giving 32 *
        // 96 * 2 = 6144 bytes.
        while ((a & 0xFF) < 32) {
            for (int t = 0; (t & 0xFF) < 96; ++t) {
                this.seedBuffer[i++] = (byte)a;
                this.seedBuffer[i++] = (byte)t;
            }
            ++a;
        }
        // Second block: each value from 0 to 255 repeated four times, 1024 bytes, which fills the
        // 7168-byte buffer exactly.
        for (int j = 0; j < 256; ++j) {
            this.seedBuffer[i++] = (byte)j;
            this.seedBuffer[i++] = (byte)j;
            this.seedBuffer[i++] = (byte)j;
            this.seedBuffer[i++] = (byte)j;
        }
    }
    
    final byte[] getSeedBuffer() {
        return this.seedBuffer;
    }
    
    final Adapters getLengthTree() {
        return this.lengthTree;
    }
    
    final Adapters getDistanceTree() {
        return this.distanceTree;
    }
    
    final Adapters getCodeTree() {
        return this.codeTree;
    }
    
    final int getLiteralBase() {
        return this.literalBase;
    }
    
    final int getShortRunSymbol() {
        return this.shortRunSymbol;
    }
    
    final int getLongRunSymbol() {
        return this.longRunSymbol;
    }
    
    final long getWindowSize() {
        return this.windowSize;
    }
    
    final int getBufferSize() {
        // Leaves room for the 7168 seed bytes followed by the input.
        return this.inputLength + 7168;
    }
}
