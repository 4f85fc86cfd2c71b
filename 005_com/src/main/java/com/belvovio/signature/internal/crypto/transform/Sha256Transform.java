/*
 * Incremental SHA-256: hashCore gathers input into 64-byte blocks in buffer and passes each full
 * block to processBlock, which updates the eight state words and the byte count. hashFinal pads
 * the pending bytes, hashes them and returns 32 bytes. hashFinal leaves the state as it is, and
 * only reset restores it. busy is 1 while input is fed and 0 after hashFinal.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.ms.System.Array;
import com.belvovio.signature.internal.compat.net.lib.ms.System.Buffer;
import com.belvovio.signature.internal.compat.net.lib.ms.System.UInt64;

public class Sha256Transform extends ArrayInfo
{
    // Fields
    private long[] state = new long[8];
    /**
     * Despite its name, this counts bytes: processBlock adds 64 per block, and padAndProcess
     * multiplies by 8 only when writing the length.
     */
    private UInt64 bitCount;
    private byte[] buffer = new byte[64];
    /**
     * Number of pending bytes in buffer, always 0 to 63 between calls.
     */
    private int bufferLength;
    private long[] schedule = new long[64];

    public Sha256Transform()
    {
        reset();
    }

    @Override
    protected void hashCore(byte[] rgb, int ib, int cb)
    {
        busy = 1;
        if (bufferLength != 0)
        {
            // Input that does not complete the block is only appended; e.g. 10 buffered bytes plus
            // 20 new leave 30 buffered.
            if (cb < 64 - bufferLength)
            {
                Buffer.ByteCopy(Array.wrap(rgb), ib, Array.wrap(buffer), bufferLength, cb);
                bufferLength += cb;
                return;
            } else
            {
                // Tops the buffer up to 64 bytes and hashes it; e.g. with 10 buffered and cb 100,
                // 54 bytes fill it and 46 remain for the steps below.
                int length = 64 - bufferLength;
                Buffer.ByteCopy(Array.wrap(rgb), ib, Array.wrap(buffer), bufferLength, length);
                processBlock(buffer, 0);
                bufferLength = 0;
                ib += length;
                cb -= length;
            }
        }
        // Hashes whole blocks straight from rgb; with 46 bytes remaining the loop runs zero times.
        for (int i = 0; i < cb - (cb % 64); i = i + 64)
        {
            processBlock(rgb, ib + i);
        }
        if ((cb % 64) != 0)
        {
            // The tail starts after the last whole block, at ib + cb - cb%64; in the 46-byte
            // example all 46 go to buffer at offset 0.
            Buffer.ByteCopy(Array.wrap(rgb), cb - (cb % 64) + ib, Array.wrap(buffer), 0, cb % 64);
            bufferLength = cb % 64;
        }
    }

    @Override
    protected byte[] hashFinal()
    {
        byte[] array = new byte[32];
        padAndProcess(buffer, 0, bufferLength);
        for (int i = 0; i < 8; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                // Writes the low 32 bits of each state word, most significant byte first.
                array[i * 4 + j] = (byte) ((state[i] & 0xffffffffL) >> (24 - j * 8));
            }
        }
        busy = 0;
        return array;
    }

    @Override
    public void reset()
    {
        bitCount = new UInt64("0");
        bufferLength = 0;
        state[0] = 0x6a09e667L;
        state[1] = 0xbb67ae85L;
        state[2] = 0x3c6ef372L;
        state[3] = 0xa54ff53aL;
        state[4] = 0x510e527fL;
        state[5] = 0x9b05688cL;
        state[6] = 0x1f83d9abL;
        state[7] = 0x5be0cd19L;
    }

    private void processBlock(byte[] buffer, int offset)
    {
        long[] k = ItemSubmitter.roundConstants;
        long[] w = schedule;
        bitCount = UInt64.add(bitCount, new UInt64(String.valueOf(64)));
        for (int i = 0; i < 16; i++)
        {
            // Reads sixteen big-endian 32-bit words; the int result may sign-extend into the long,
            // but every later read masks to the low 32 bits.
            w[i] = ((((buffer[offset + 4 * i] & 255) << 24) | ((buffer[(offset + 4 * i) + 1] & 255) << 16)) | ((buffer[(offset + 4 * i) + 2] & 255) << 8)) |
                    ((buffer[(offset + 4 * i) + 3] & 255));
        }
        for (int i = 16; i < 64; i++)
        {
            long s0 = (((w[i - 15] & 0xffffffffL) >> 7) | ((w[i - 15] << 25) & 0xffffffffL)) ^ (((w[i - 15] & 0xffffffffL) >> 18) | ((w[i - 15] << 14) & 0xffffffffL)) ^ ((w[i - 15] & 0xffffffffL) >> 3);
            long s1 = (((w[i - 2] & 0xffffffffL) >> 17) | ((w[i - 2] << 15) & 0xffffffffL)) ^ (((w[i - 2] & 0xffffffffL) >> 19) | ((w[i - 2] << 13) & 0xffffffffL)) ^ ((w[i - 2] & 0xffffffffL) >> 10);
            // Sums are masked as they go, but the last addition is not, so w[i] may hold 33
            // significant bits until it is masked on read.
            w[i] = ((((s1 & 0xffffffffL) + (w[i - 7] & 0xffffffffL)) & 0xffffffffL) + (s0 & 0xffffffffL) & 0xffffffffL) + (w[i - 16] & 0xffffffffL);
        }
        long a = state[0];
        long b = state[1];
        long c = state[2];
        long d = state[3];
        long e = state[4];
        long f = state[5];
        long g = state[6];
        long h = state[7];
        for (int i = 0; i < 64; i++)
        {
            long s1 = (((e & 0xffffffffL) >> 6) | ((e << 26) & 0xffffffffL)) ^ (((e & 0xffffffffL) >> 11) | ((e << 21) & 0xffffffffL)) ^ (((e & 0xffffffffL) >> 25) | ((e << 7) & 0xffffffffL));
            // Despite the name, this is the choose step: where e has a bit set, f's bit is taken,
            // and where it is clear, g's.
            long s0 = (e & 0xffffffffL & (f & 0xffffffffL)) ^ ((~e) & 0xffffffffL & (g & 0xffffffffL));
            long t1 = (h & 0xffffffffL) + (s1 & 0xffffffffL) + (s0 & 0xffffffffL) + (k[i] & 0xffffffffL) + (w[i] & 0xffffffffL);
            s1 = (((a & 0xffffffffL) >> 2) | ((a << 30) & 0xffffffffL)) ^ (((a & 0xffffffffL) >> 13) | ((a << 19) & 0xffffffffL)) ^ (((a & 0xffffffffL) >> 22) | ((a << 10) & 0xffffffffL));
            long t2 = (s1 & 0xffffffffL) + (((a & 0xffffffffL) & (b & 0xffffffffL)) ^ ((a & 0xffffffffL) & (c & 0xffffffffL)) ^ ((b & 0xffffffffL) & (c & 0xffffffffL)));
            h = g;
            g = f;
            f = e;
            e = (d & 0xffffffffL) + (t1 & 0xffffffffL);
            d = c;
            c = b;
            b = a;
            a = (t1 & 0xffffffffL) + (t2 & 0xffffffffL);
        }
        // Adds the round results into the state, in effect modulo 2^32, since every read of a
        // state word masks it.
        state[0] = (state[0] & 0xffffffffL) + (a & 0xffffffffL);
        state[1] = (state[1] & 0xffffffffL) + (b & 0xffffffffL);
        state[2] = (state[2] & 0xffffffffL) + (c & 0xffffffffL);
        state[3] = (state[3] & 0xffffffffL) + (d & 0xffffffffL);
        state[4] = (state[4] & 0xffffffffL) + (e & 0xffffffffL);
        state[5] = (state[5] & 0xffffffffL) + (f & 0xffffffffL);
        state[6] = (state[6] & 0xffffffffL) + (g & 0xffffffffL);
        state[7] = (state[7] & 0xffffffffL) + (h & 0xffffffffL);
    }

    private void padAndProcess(byte[] rgb, int ib, int cb)
    {
        // bits is the total byte count including the cb pending bytes, not yet a bit count.
        UInt64 bits = UInt64.add(bitCount, new UInt64(String.valueOf(cb)));
        UInt64 blockSize = new UInt64(String.valueOf(64));
        Long d = Long.valueOf(UInt64.divide(bits, blockSize).toString());
        // Pads so the total lands 8 bytes short of a block boundary: padLen = 56 - bits mod 64;
        // e.g. 74 bytes give 10 and padLen 46, a 64-byte trailer.
        int padLen = 56 - Integer.parseInt(UInt64.subtract(bits, UInt64.multiply(blockSize, new UInt64(d.toString()))).toString());
        // With 56 to 63 pending bytes there is no room for the 0x80 byte and the length, so a
        // whole extra block is added; e.g. 60 pending give -4 + 64 = 60 and a 128-byte trailer.
        if (padLen < 1)
            padLen += 64;
        byte[] trailer = new byte[cb + padLen + 8];
        for (int i = 0; i < cb; i++)
            trailer[i] = rgb[i + ib];
        trailer[cb] = (byte) 0x80;
        for (int i = cb + 1; i < cb + padLen; i++)
            trailer[i] = 0;
        // The 64-bit message length in bits, bytes times 8, fills the last 8 bytes of the trailer.
        writeBitLength(UInt64.shiftLeft(bits, 3), trailer, cb + padLen);
        processBlock(trailer, 0);
        if (cb + padLen + 8 == 128)
            processBlock(trailer, 64);
    }

    void writeBitLength(
            UInt64 value,
            byte[] bb,
            int pos)
    {
        // Stores value most significant byte first, taking the low byte of each shift.
        bb[pos++] = UInt64.shiftRight(value, 56).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 48).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 40).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 32).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 24).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 16).byteValue();
        bb[pos++] = UInt64.shiftRight(value, 8).byteValue();
        bb[pos] = value.byteValue();
    }
}
