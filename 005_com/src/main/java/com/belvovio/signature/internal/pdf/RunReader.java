package com.belvovio.signature.internal.pdf;

/**
 * Decodes run values from a BitReader: a count of 1 bits ended by a 0 bit, then a sign bit only
 * when the count is nonzero. This is the format RunWriter produces.
 */
final class RunReader implements Disposable
{
    private BitReader decoder;
    private boolean disposed;
    
    RunReader(final ByteSource data) throws Exception {
        this.decoder = new BitReader(data, false);
    }
    
    @Override
    public final void dispose() throws Exception {
        if (!this.disposed) {
            this.decoder.dispose();
            this.disposed = true;
        }
    }
    
    final short readRun() throws Exception {
        short result = 0;
        while (this.decoder.readBit()) {
            ++result;
        }
        // A zero run has no sign bit, matching the single 0 bit that RunWriter writes for zero; a
        // set sign bit makes the value negative.
        if (result > 0 && this.decoder.readBit()) {
            result = (short)(-result);
        }
        return result;
    }
}
