/*
 * Turns the context's buffered bytes into an int array and compares its leading half against the
 * secondary state's output, writing any mismatch into ErrorState rather than throwing. The context
 * must have had setSecondaryState called first, since getOutput is read on every pass of the loop.
 */
package com.belvovio.signature.internal.aspose.helpers;

public class ChecksumCalculator {

    private ChecksumContext context;
    /// <summary>
    /// Initializes a new instance.
    /// </summary>
    /// <param name="context">The context.</param>
    public ChecksumCalculator(ChecksumContext context) {
        this.context = context;
    }

    /// <summary>
    /// Computes checksum at coordinates.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    /// <returns>int[].</returns>
    int[] compute(long x, long y) {
        // One slot per buffered byte.
        int[] result = new int[(int) this.context.getBuffer().getLength()];
        // x and y are added as unsigned 32-bit values, so compute(5, 5) stores 10; the loop below
        // overwrites slot 0 whenever the buffer is readable.
        result[0] = (int) ((x & 0xFFFFFFFFL) + (y & 0xFFFFFFFFL));
        if ((this.context.getBuffer().getLength() > 0) && this.context.getBuffer().canRead()) {
            // Only the first length/2+1 bytes are checked: a 6-byte buffer checks indices 0 to 3.
            int size = (int) this.context.getBuffer().getLength() / 2 + 1;
            byte[] buffer = this.context.getBuffer().toArray();
            for (int i = 0; i < size; i++) {
                if ((buffer[i] & 0xFF) != this.context.getSecondaryState().getOutput()[i]) {
                    ErrorState.setErrorCode(150);
                }
                result[i] = (buffer[i] & 0xFF);
            }
            // Cleared after any check pass, whether or not a mismatch was found.
            ErrorState.setReady(false);
        }


        return result;
    }

}
