package com.belvovio.signature.internal.pdf;

/**
 * Encodes short run values as bits through a BitWriter, in the unary-plus-sign format that
 * RunReader decodes, and reports how many bits each value used.
 */
final class RunWriter implements Disposable
{
    private BitWriter coder;
    private boolean disposed;
    
    RunWriter(final ByteSource dst) throws Exception {
        this.coder = new BitWriter(dst, false);
    }
    
    @Override
    public final void dispose() throws Exception {
        if (!this.disposed) {
            this.coder.dispose();
            this.disposed = true;
        }
    }
    
    final int writeRun(final short r) throws Exception {
        // Zero is written as a single 0 bit with no sign bit, and it costs one bit.
        if (r == 0) {
            this.coder.writeBit(false);
            return 1;
        }
        final boolean isTrueFlag = r < 0;
        int l = isTrueFlag ? (-r) : r;
        for (int i = 0; i < l; ++i) {
            this.coder.writeBit(true);
        }
        this.coder.writeBit(false);
        this.coder.writeBit(isTrueFlag);
        // The bit count is the magnitude plus the terminator plus the sign bit, so -3 writes 1, 1,
        // 1, 0, 1 and returns 5.
        l += 2;
        return l;
    }
    
    final void flush() throws Exception {
        this.coder.flush();
    }
}
