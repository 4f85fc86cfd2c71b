/*
 * Sizes the decoder's code alphabet from the output length. codeBits grows until 2^(3 * codeBits)
 * reaches outputSize, and the three distance codes and the first free code follow 256 + 8 *
 * codeBits. Example: outputSize 100 gives codeBits 3, codes 280, 281 and 282, and firstFreeCode
 * 283.
 */
package com.belvovio.signature.internal.font2;

class CodeTable {
    public int distance2Code;
    public int distance4Code;
    public int distance6Code;
    public int maxCode;
    public int firstFreeCode;
    public int codeBits = 1;

    public CodeTable(int outputSize) {
        this.maxCode = 1 + (1 << 3 * this.codeBits) - 1;
        while (this.maxCode < outputSize) {
            ++this.codeBits;
            this.maxCode = 1 + (1 << 3 * this.codeBits) - 1;
        }

        this.distance2Code = 256 + 8 * this.codeBits;
        this.distance4Code = this.distance2Code + 1;
        this.distance6Code = this.distance4Code + 1;
        this.firstFreeCode = this.distance6Code + 1;
    }
}
