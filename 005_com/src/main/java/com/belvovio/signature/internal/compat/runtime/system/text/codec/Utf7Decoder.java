/*
 * Decodes UTF-7. Outside a base64 run, bytes below 0x7F become chars and other bytes fall back;
 * '+' starts a run whose 6-bit groups build 16-bit chars, and any non-base64 byte ends it. The
 * run's bits live in fields rather than in pendingBytes, so they carry over between decode calls
 * until reset.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.encoding.DecoderFallback;

public class Utf7Decoder extends DecoderEngine
{
    private byte[] encodeTable;
    private byte[] decodeTable;
    private int bitBuffer = 0;
    /**
     * -1 means outside a base64 run; otherwise it is the count of undelivered bits in bitBuffer.
     */
    private int bitCount = -1;
    /**
     * Set by '+' and cleared by the first base64 byte, so only '+-' yields a literal '+'.
     */
    private boolean plusPending = false;

    public Utf7Decoder(DecoderFallback fallback)
    {
        super(fallback);
        initTables();
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        // At most one char per input byte; zero still reports one.
        return byteCount == 0 ? 1 : byteCount;
    }

    @Override
    public void reset()
    {
        super.reset();
        bitBuffer = 0;
        bitCount = -1;
        plusPending = false;
    }

    @Override
    protected void decodeNext(DecodeState state)
    {
        var current = state.bytes[state.byteIndex++];

        if (bitCount >= 0)
        {
            decodeBase64Byte(state, current);
        }
        else
        {
            if (current == '+')
            {
                bitCount = 0;
                plusPending = true;
                return;
            }

            if ((current & 0xFF) < 0x7F)
            {
                state.writeChar((char) current);
            }
            else
            {
                fallbackBytes(state, new byte[]{current}, state.byteIndex - 1);
            }
        }
    }

    private void emitCode(DecodeState state, int code)
    {
        if (code >= 0)
        {
            state.writeChar((char) code);
        }
    }

    private void decodeBase64Byte(DecodeState state, byte current)
    {
        if ((current & 0xFF) < 0x80 && decodeTable[current & 0xFF] >= 0)
        {
            plusPending = false;
            // Old bits shifting out of the int are never read, since at most 21 bits are pending
            // and only 16 are taken.
            bitBuffer = (bitBuffer << 6) | decodeTable[current];
            bitCount += 6;
            if (bitCount >= 16)
            {
                // For '+AGE', the letters A, G and E add 0, 6 and 4, so bitBuffer becomes 0x184
                // with 18 bits, and 0x184 >> 2 is 0x61, 'a', leaving 2 bits.
                emitCode(state, (bitBuffer >> (bitCount - 16)) & 0xFFFF);
                bitCount -= 16;
            }
        }
        else
        {
            // any non-base64 byte ends the run and drops leftover bits; only '-' is swallowed,
            // other bytes below 0x7F are written as chars and the rest go to the fallback
            bitCount = -1;
            if ((current & 0xFF) != '-')
            {
                if ((current & 0xFF) < 0x7F)
                {
                    state.writeChar((char) current);
                }
                else
                {
                    fallbackBytes(state, new byte[]{current}, state.byteIndex - 1);
                }
            }
            else if (plusPending)
            {
                // "+-" stands for a literal '+'
                emitCode(state, '+');
            }
        }
    }

    private void initTables()
    {
        encodeTable = new byte[64];

        for (int i = 0; i < 64; i++)
        {
            encodeTable[i] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i);
        }

        decodeTable = new byte[128];

        for (int i = 0; i < 128; i++)
        {
            // -1 marks bytes outside the base64 alphabet.
            decodeTable[i] = -1;
        }

        for (int i = 0; i < 64; i++)
        {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }
}
