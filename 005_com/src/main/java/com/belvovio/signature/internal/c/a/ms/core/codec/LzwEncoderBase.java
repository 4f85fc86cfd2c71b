/*
 * Turns bytes into LZW codes using a trie kept in one int array, passing each code to the
 * subclass's encode(int). startEncoding must run first: it sets the code size, lays out one root
 * node per literal code, and rewinds the code counter. Each node spans stride ints. Slot 0 holds
 * the node's output code, and slot 1 plus a byte value holds the forward offset to that child, or
 * 0 when there is no child.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.vendor.common.ms.core.io.data.processing.buffer.handlers.BufferProcessor;

public abstract class LzwEncoderBase extends BaseGraphics {

    private int nextCode = -1;
    private int initialCodeCount;
    private int stride;
    private int[] trie;
    private int trieFree;
    private boolean isStarted;
    private int prefixIndex;
    private final BufferProcessor bufferProcessor;

    protected LzwEncoderBase(BufferProcessor bufferProcessor, int codeSize, int tableSize) {
        super(codeSize, tableSize);
        if (bufferProcessor == null) {
            throw new ArgumentNullException2("bufferProcessor");
        }

        this.bufferProcessor = bufferProcessor;
    }

    protected BufferProcessor getBufferProcessor() {
        return bufferProcessor;
    }

    public void startEncoding() {
        this.setCodeSize(this.getTableSize() + 1);
        initialCodeCount = 1 << this.getTableSize();
        // With a table size of 8, there are 256 roots and each node spans 257 ints.
        stride = initialCodeCount + 1;

        this.resetTable();
        this.initializeTable();
        isStarted = false;
    }

    public void finishEncoding(int linesProcessed) {
        this.encode(trie[prefixIndex]);
    }

    public void encode(byte[] values, int numBytes) {
        if (values == null) {
            throw new ArgumentNullException2("values");
        }
        if (nextCode == -1) {
            throw new IllegalArgumentException("LzwCompressorException:StartEncoding method was not called first.");
        }

        if (numBytes > 0) {
            int i = 0;
            if (!isStarted) {
                this.encode(getClearCode());
                // The first byte only selects its root node, and a clear code is sent before any
                // data.
                prefixIndex = (values[i] & 0xFF) * stride;
                i = 1;
                isStarted = true;
            }

            while (i < numBytes) {
                int value = values[i] & 0xFF;
                // For table size 8, after byte 65 the prefix node is at 16705, so byte 66 looks in
                // slot 16772.
                int idx = prefixIndex + value + 1;
                int foundCode = trie[idx];

                if (foundCode != 0) {
                    prefixIndex = idx + foundCode;
                } else {
                    // The offset is positive because the free node always lies past idx, which
                    // lets 0 mean that no child exists.
                    foundCode = trieFree - idx;
                    trie[idx] = (int) foundCode;
                    trie[trieFree] = this.getIndexShift() + nextCode++;

                    trieFree = (initialCodeCount + nextCode) * stride;
                    // The longest match found so far is output, and matching restarts at the root
                    // node of the byte that broke it.
                    this.encode(trie[prefixIndex]);
                    if (nextCode > this.getMaxValues()) {
                        this.resizeTable();
                    }
                    // At 12-bit codes, reaching getMaxValues() sends a clear code and starts the
                    // trie over.
                    if (this.getCodeSize() == 12) {
                        if (nextCode == this.getMaxValues()) {
                            this.encode(this.getClearCode());
                            this.reinitializeTable();

                            this.resetTable();
                        }
                    }

                    prefixIndex = (value * stride);
                }

                i++;
            }
        }
    }

    private void resetTable() {
        // Create and clear trie 
        if (trie == null) {
            trie = new int[(4095 * stride)];
        } else {
            ArrayUtils.clear(trie, 0, trie.length);
        }
        for (int code = 0; code < initialCodeCount; code++) {
            trie[code * stride] = code;
        }

        nextCode = 0;
        trieFree = (initialCodeCount * stride);
    }

    protected abstract void encode(int code);
}
