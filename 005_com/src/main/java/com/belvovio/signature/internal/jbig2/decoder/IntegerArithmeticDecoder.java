/*
 * Static helpers that step integer and bit decoding state, returning values through one-element
 * arrays. decodeIntValue dispatches on an operator code, growing the value with decodeIntBits or
 * narrowing it with renormalize. decodeBitDispatch creates or reuses an entry of the decoder's
 * parallel context lists, then picks one of that entry's two integer contexts by the decoded bit.
 */
package com.belvovio.signature.internal.jbig2.decoder;

import com.belvovio.signature.internal.imaging.core.drawing.internal.coding.ContextValue;

public class IntegerArithmeticDecoder
{
    public static int decodeIntValue(ContextValue<Integer> ctx, int operator, boolean top, boolean[] rdy, int[] offset, int[] lcount, int[] roff)
    {
        int next = operator;
        switch (operator)
        {
            case 2:
            {
                next = decodeIntBits(top, offset, lcount);
                break;
            }
            case 3:
            {
                renormalize(top, offset, lcount);
                break;
            }
            default:
            {
                break;
            }
        }

        // Runs for every code; codes other than 2 and 3 pass through unchanged.
        roff[0] = ctx.getValue().intValue();
        return next;
    }

    public static void renormalize(boolean top, int[] offset, int[] lcount)
    {
        // Example: lcount 8, offset 10 and top false give lcount 4 and offset 8; at lcount 1,
        // offset only drops by one, and only when top is false.
        lcount[0] /= 2;
        if (lcount[0] != 1)
        {
            if (!top)
            {
                offset[0] -= lcount[0] >> 1;
            }
            else
            {
                offset[0] += lcount[0] >> 1;
            }
        }
        else if (!top)
        {
            offset[0]--;
        }
    }

    public static int decodeIntBits(boolean top, int[] offset, int[] lcount)
    {
        // Successive calls with top true grow offset 0, 1, 3, 7 and keep code 2; false switches to
        // code 3, e.g. offset 7 gives lcount 4 and offset 5.
        int operator = 2;
        if (!top)
        {
            operator = 3;
            lcount[0] = (offset[0] + 1) >> 1;
            if (lcount[0] == 1)
            {
                offset[0] = 0;
            }
            else
            {
                offset[0] -= lcount[0] >> 1;
            }
        }
        else
        {
            offset[0] = (offset[0] << 1) + 1;
        }

        return operator;
    }

    public static int decodeSign(int[] y, int[] read, int[] os, boolean sign, boolean[] rdy, int[] retval, DecoderBase decoder)
    {
        // Only when sign is false: y 3 and read 5 become -6 and -4, and extended mode maps os[0]
        // the same way.
        rdy[0] = !sign;
        if (rdy[0])
        {
            if (decoder.isExtended())
            {
                os[0] = -os[0] - 1;
            }

            int tmp = -y[0] - 1;

            y[0] = -read[0] - 1;
            read[0] = tmp;
        }

        int operator = 2;

        retval[0] = 1;
        return operator;
    }

    public static boolean decodeBitDispatch(
            int x, int y, ContextValue<Integer>[] ctx, int mask, int main, int offset, DecoderBase decoder)
    {
        boolean bit;

        if (main == 0)
        {
            bit = decodeNewBit(x, y, ctx, mask, offset, decoder);
        }
        else
        {
            bit = decodeBitAt(x, y, ctx, mask, main, offset, decoder);
        }

        return bit;
    }

    public static boolean decodeBitAt(
            int y, int row, ContextValue<Integer>[] ctx, int mask, int main, int offset, DecoderBase decoder)
    {
        boolean flag = y < offset && row >= offset;

        // A bit is read only when y < offset and row >= offset; otherwise bit is y >= offset.
        boolean bit = (y >= offset)
                || (row >= offset && decoder.decodeBit(false, decoder.getByteCtxLists().get_Item(main)));

        boolean v;

        if (decoder.isExtended())
        {
            v = (!flag ? (mask >= offset) : decoder.decodeBit(mask >= offset, decoder.getByteCtxLists().get_Item(main)));
        }
        else
        {
            v = bit;
        }

        // A set result takes getIntCtxLists' entry at main, and a clear one takes
        // getIntCtxListsB's entry at main.
        ctx[0] = v ? decoder.getIntCtxLists().get_Item(main) : decoder.getIntCtxListsB().get_Item(main);

        return v;
    }

    public static boolean decodeNewBit(int x, int y, ContextValue<Integer>[] ctx, int mask, int offset, DecoderBase decoder)
    {
        int count = decoder.getByteCtxLists().size();
        // The size before appending becomes the new index, stored in the caller's holder before
        // ctx[0] is replaced.
        ctx[0].setValue(Integer.valueOf(count));

        ContextValue<Byte> byteCtx = new ContextValue<Byte>(new Byte((byte) 0));
        ContextValue<Integer> intCtxB = new ContextValue<Integer>(new Integer(0));
        ContextValue<Integer> intCtx = new ContextValue<Integer>(new Integer(0));

        decoder.getByteCtxLists().addItem(byteCtx);
        decoder.getIntCtxListsB().addItem(intCtxB);
        decoder.getIntCtxLists().addItem(intCtx);

        boolean flag = x < offset && y >= offset;

        boolean bit = (x >= offset)
                || (y >= offset && decoder.decodeBit(false, byteCtx));

        boolean v = decoder.isExtended() ? (!flag ? (mask >= offset)
                        : decoder.decodeBit(mask >= offset, byteCtx)) : bit;
        ctx[0] = v ? intCtx : intCtxB;

        return v;
    }
}
