package com.belvovio.signature.internal.pdf;

/// 
/// Represents a PDF filter which encodes the data using the LZW
/// data compression algorithm with early code change.
/// 
final class LzwFilter extends FilterBase
{
    private ByteArrayBuffer input;
    /**
     * The open-addressing hash table of 5021 slots holds code, prefix and suffix. A code of -1
     * marks a free slot.
     */
    private int[] codes = new int[5021];
    private int[] prefixes = new int[5021];
    private byte[] suffixes = new byte[5021];
    private PngPredictor predictor;
    private int bitBuffer;
    private int bitMask;
    private int codeSize;

    /// 
    /// Initializes a new instance of the LzwFilter class without PNG Predictor.
    /// 
    /// 
    /// Output data stream
    /// 
    public LzwFilter(final DataStream target)
    {
        super(target);
    }

    /// 
    /// Initializes a new instance of the LzwFilter class with PNG Predictor.
    /// 
    /// 
    /// Output data stream
    /// 
    /// 
    /// Predictor type; 1 means no predictor
    /// 
    /// 
    /// Number of color components
    /// 
    /// 
    /// Number of bits per component
    /// 
    /// 
    /// Number of bytes per row.
    /// 
    public LzwFilter(final DataStream target, final int predictor, final int colorComponents,
                     final int bitsPerComponent, final int columns)
    {
        this(target);
        if (predictor != 1)
        {
            this.predictor = new PngPredictor(predictor, colorComponents, bitsPerComponent, columns);
        }
        else
        {
            this.predictor = null;
        }
    }

    /// 
    /// Write a sequence of bytes into the filter.
    /// 
    /// 
    /// The input array containing the bytes to write.
    /// 
    /// 
    /// A position in the input array where the data starts.
    /// 
    /// 
    /// The number of bytes to write.
    /// 
    @Override
    public final void write(final byte[] buffer, final int offset, final int length)
            throws Exception
    {
        if (this.predictor != null)
        {
            this.input = this.predictor.apply(new ByteArrayBuffer(buffer, offset, length));
            this.input.seek(0L);
        }
        else
        {
            this.input = new ByteArrayBuffer(buffer, offset, length);
        }

        this.bitBuffer = 0;
        this.bitMask = 0x80;
        // Codes start 9 bits wide. 256 is the clear code and 257 is end-of-data, so the first new
        // code is 258.
        this.codeSize = 9;

        this.resetTable();
        int nextCode = 258;

        int firstByte = this.input.read();
        if (firstByte == -1)
        {
            firstByte = 0x101;
        }

        writeCode(0x100);

        int cb;
        while ((cb = this.input.read()) != -1)
        {
            final int secondByte = cb;

            // The hash combines the next byte with the current prefix code. On a collision,
            // probing steps back by delta and wraps around the table.
            int word = (secondByte << this.codeSize - 8) ^ firstByte;
            int delta = (word == 0 ? 1 : 5021 - word);
            while (true)
            {
                if (this.codes[word] == -1)
                {
                    break;
                }

                if ((this.prefixes[word] == firstByte) && (this.suffixes[word] == (byte)secondByte))
                {
                    break;
                }

                word -= delta;
                if (word < 0)
                {
                    word += 5021;
                }
            }

            // Early change: the width grows as soon as nextCode reaches 1 << codeSize. Once code
            // 511 is assigned, the next code written is already 10 bits.
            if (nextCode == (1 << this.codeSize))
            {
                if (this.codeSize < 12)
                {
                    this.codeSize++;
                }
                else
                {
                    // At 12 bits with a full table, the clear code is written at 12 bits first,
                    // then the table resets and the width drops back to 9.
                    nextCode = 258;
                    this.resetTable();
                    writeCode(0x100);
                    this.codeSize = 9;
                }
            }

            if (this.codes[word] != -1)
            {
                firstByte = this.codes[word];
            }
            else
            {
                this.codes[word] = nextCode++;
                this.prefixes[word] = firstByte;
                this.suffixes[word] = (byte)secondByte;
                writeCode(firstByte);
                firstByte = secondByte;
            }
        }

        writeCode(firstByte);
        writeCode(0x101);

        // Flushes a partly filled last byte. Its unused low bits stay zero.
        if (this.bitMask != 0x80)
        {
            super.getTarget().writeByte((byte)this.bitBuffer);
        }
    }

    private void resetTable()
    {
        for (int i = 0; i < this.codes.length; i++)
        {
            this.codes[i] = -1;
        }
    }

    private void writeCode(final int code)
            throws Exception
    {
        {
            // Writes the code most significant bit first, packed into bytes from bit 7 down.
            int mask = 1 << this.codeSize - 1;
            while (mask != 0)
            {
                if ((mask & code) != 0)
                {
                    this.bitBuffer |= this.bitMask;
                }

                this.bitMask >>= 1;
                if (this.bitMask == 0)
                {
                    super.getTarget().writeByte((byte)this.bitBuffer);
                    this.bitBuffer = 0;
                    this.bitMask = 128;
                }


                mask = mask >>> 1;
            }
        }
    }
}
