/*
 * Decodes an image or a dictionary from a stream with an adaptive arithmetic decoder, supplying
 * the integer, string, row and position primitives the base class leaves open. init must run first
 * to create the decoder and store a fallback dictionary. decodeImage and decodeDict run operator
 * steps until the stop code. Integers go through decodeIntPair with a context holder per field,
 * and pixels go through decodeByte with a context-indexed table. Out-of-range values, zero sizes
 * and dictionary problems raise DataLabels.
 */
package com.belvovio.signature.internal.jbig2.decoder;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.DataLabels;
import com.belvovio.signature.internal.imaging.core.drawing.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.imaging.core.drawing.internal.io.BinaryReader;
import com.belvovio.signature.internal.imaging.core.drawing.internal.coding.ArithmeticDecoder;
import com.belvovio.signature.internal.imaging.core.drawing.internal.coding.ContextValue;
import com.belvovio.signature.internal.imaging.core.drawing.internal.bitmap.BitmapPlane;

public class GenericRegionDecoder extends DecoderBase
{
        private Assignment dictionary;
    /**
     * Null until init; every bit read goes through it, so decoding before init throws
     * NullPointerException.
     */
    private ArithmeticDecoder decoder;

    protected ContextValue<Byte> getByteCtxState() {
        return byteCtxState;
    }

    /**
     * Shared by every decodeByte call, which loads it from a table entry and stores it back.
     */
    private ContextValue<Byte> byteCtxState = new ContextValue<>(new Byte((byte)0));

    public GenericRegionDecoder()
    {
        super(false);
    }

    public void decodeImage(AssignmentList result)
    {
        // Each step returns the next code, starting at 0 and stopping at 11; a run that never set
        // the started flag is rejected.
        int operator = getZeroByte();
        do
        {
            operator = decodeImageStep(operator, result, null, null);
        }
        while (operator != getSymbolLimit());

        if (!isStarted())
        {
            throw new DataLabels("Image no start");
        }
    }

    public void decodeDict(Assignment t)
    {
        int operator = getZeroByte();
        do
        {
            operator = decodeDictStep(operator, t, null);
        }
        while (operator != getSymbolLimit());

        if (!isStarted())
        {
            throw new DataLabels("Image no start");
        }
    }

    public void init(BinaryReader reader, Assignment result)
    {
        dictionary = result;
        decoder = new ArithmeticDecoder(reader.getBaseStream());
    }

    @Override
    public boolean decodeBit(boolean is, ContextValue<Byte> byteCtx)
    {
        // The flag is ignored; any nonzero decoded value counts as a set bit.
        return decoder.decode(byteCtx) != 0;
    }

    @Override
    protected int decodeByte(boolean over, byte[] output, int offset)
    {

        // output[offset] is this context's adaptive state: it is copied in, decode may change it,
        // and it is written back so the next pixel with the same context sees it.
        getByteCtxState().setValue(Byte.valueOf(output[offset]));

        int operator = decoder.decode(getByteCtxState());

        output[offset] = getByteCtxState().getValue().byteValue();

        return operator;
    }

    protected int decodeIntPair(int op, int pxl, ContextValue<Integer> pixels)
    {
        // Forwards to decodeBoundedInt with a trailing 0.
        return decodeBoundedInt(op, pxl, pixels, 0);
    }


    @Override
    protected void decodeSegment(FillFormat info, int minOffset, int overall)
    {
        if (!isStarted())
        {
            throw new DataLabels("Image no start");
        }

        int vo = decodeIntPair(1, getWidth(), getCtxSignA());
        // Decoded values 1 and 7 with minOffset 2 give column 0 and row 5.
        int result = vo - 1;
        int a2 = decodeIntPair(1, getHeight(), getCtxSignB());

        a2 -= minOffset;

        info.setRow(a2);
        info.setColumn(result);
    }

    @Override
    protected void decodeHeader(BitmapPlane result, int fill)
    {
        int a = decodeIntPair(0, getMaxOffset(), getCtxIncA());
        int b = decodeIntPair(0, getMaxOffset(), getCtxIncB());

        // both values must fit in 16 bits
        if (a == (0x0000ffff & a) && b == (0x0000ffff & b))
        {
            // b goes first and a second, the reverse of decode order.
            result.setPosition(b, a, fill);
        }
        else
        {
            throw new DataLabels("Image bad number");
        }
    }

    @Override
    protected void decodeRegion(BitmapPlane result, BitmapPlane clr, Rectangle2 srv, Rectangle2 rgn, int fill)
    {
        // Rows count down srv's width to 0, so a width of 2 decodes three rows of srv.getY()
        // pixels; both rectangles are changed in place.
        while (srv.getWidth() >= 0)
        {
            Point2 point = new Point2(rgn.getX(), rgn.getY());

            // rgn's X and Y are the previous and current row starts of result; its width and
            // height, together with fill, are reference row starts in clr.
            int operator = contextPoint(result, clr, point, rgn.getWidth(), rgn.getHeight(), fill, 0);

            for (int i = 0; i < srv.getY(); i++)
            {
                int y = decodeByte(false, getBuffer2(), operator);

                result.setPixel(rgn.getY() + i, y);

                operator = contextRect(result, clr, new Rectangle2(operator, y, rgn.getX(), rgn.getWidth()), rgn.getHeight(),
                        fill, i + 1);
            }

            // Rotates the row starts: width is decremented before the new current row start is
            // read, and each line reads a value that the next one overwrites, so the order
            // matters.
            rgn.setX(rgn.getY());
            srv.setWidth(srv.getWidth() - 1);
            rgn.setY(result.getRowStart(srv.getWidth()));
            rgn.setWidth(rgn.getHeight());
            rgn.setHeight(fill);
            srv.setHeight(srv.getHeight() - 1);
            fill = clr.getRowStart(srv.getHeight() - 1) + srv.getX();
        }
    }


    @Override
    protected void decodeRows(BitmapPlane result, int width, int left, int current, int above, int below)
    {
        int nOD = 0;

        // left 2 decodes three rows; pixels are written to the row starting at below, while
        // current and above are the two earlier rows of the window.
        for (int i = left; i >= nOD; i--)
        {
            int operator = contextSimple(result, current, above, below, nOD);

            for (int i1 = 0; i1 < width; i1++)
            {
                int y = decodeByte(false, getBuffer1(), operator);

                result.setPixel(below + i1, y);

                operator = contextRow(result, operator, y, current, above, below, nOD + i1 + 1);
            }

            // The row just written becomes above, and below moves to row i-1.
            current = above;
            above = below;
            below = result.getRowStart(i - 1);
        }
    }

    @Override
    protected String decodeString(String over)
    {
        // The length comes first with getCtxMantB, then bytes in 0..255 with getCtxMantA; values
        // above 127 wrap to negative bytes with the same bits.
        byte[] result = new byte[decodeIntPair(0, getMaxOffset(), getCtxMantB())];

        for (int i = 0; i < result.length; i++)
        {
            result[i] = (byte) decodeIntPair(0, 255, getCtxMantA());
        }

        return AsciiEncoding.getInstance().getString(result, 0, result.length);
    }

    @Override
    protected void decodeDictHeader(Assignment t)
    {
        int o = decodeIntPair(0, getMaxOffset(), getCtxLenA());
        int i = decodeIntPair(0, getMaxOffset(), getCtxLenA());


        // Both values share one context and must be zero before the base class continues.
        if (o != 0 || i != 0)
        {
            throw new DataLabels("Image bad dict 2");
        }

        super.decodeDictHeader(t);
    }

    @Override
    protected void decodeSize(AssignmentList result)
    {
        setWidth(decodeIntPair(0, getMaxOffset(), getCtxLenA()));
        setHeight(decodeIntPair(0, getMaxOffset(), getCtxLenA()));

        if (getWidth() == 0 || getHeight() == 0)
        {
            throw new DataLabels("Image zero size");
        }

        result.setWidth(getWidth());
        result.setHeight(getHeight());

        super.decodeSize(result);
    }

    @Override
    protected void decodeDictionary(Assignment t)
    {
        int operator = decodeIntPair(0, getMaxOffset(), getCtxLenB());
        Assignment local1 = t.getDictionary();

        // The value is the expected dictionary id; a positive id on an Assignment without one
        // falls back to init's dictionary, which must exist.
        if (local1 == null && operator > 0)
        {
            if (dictionary == null)
            {
                throw new DataLabels("Image dictionary not provided");
            }

            local1 = dictionary;
            t.setDictionary(local1);
        }

        // An id of 0 with no dictionary attached passes and sets nothing.
        if (local1 != null && operator != local1.getId())
        {
            throw new DataLabels("Image dictionary is invalid");
        }
    }

    @Override
    protected int decodeIndex(int op2, Assignment t)
    {
        return decodeIntPair(0, getLenList().size() - 1, getCtxRunA());
    }

    @Override
    protected int decodeCount(int operator)
    {
        return decodeIntPair(getZeroByte(), getSymbolLimit(), getCtxRunB());
    }

    @Override
    protected void decodeTail(BitmapPlane result, int cx, int cy, int over)
    {
        // The moved position must stay in 0..65535; for example, cx 100 plus dx -150 gives -50 and
        // is rejected.
        int dx = decodeIntPair(getMinOffset(), getMaxOffset(), getCtxDxA());
        int dy = decodeIntPair(getMinOffset(), getMaxOffset(), getCtxDxB());

        cx += dx;
        cy += dy;

        // both coordinates must fit in 16 bits
        if (!(cx == (0x0000ffff & cx) && cy == (0x0000ffff & cy)))
        {
            throw new DataLabels("Image image decoder value");
        }

        result.setPosition(cy, cx, over);
    }

    @Override
    protected int decodeIntCtx(int s, ContextValue<Integer> ctx)
    {
        return decodeIntPair(getMinOffset(), getMaxOffset(), ctx);
    }
}
