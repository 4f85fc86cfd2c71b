/*
 * Holds the adaptive state shared by a bitmap decoder and leaves the bit, integer and region
 * decoding steps to subclasses. Three context lists grow in parallel, so one index selects an
 * entry from each. Single context holders, two byte tables indexed by pixel context and fixed
 * value ranges are reached through getters. contextSimple and contextPoint build the first context
 * of a row from neighbouring pixels, and contextRow and contextRect shift it along one pixel at a
 * time. With 0/1 pixels, generic contexts span 10 bits and refinement contexts 11, matching the
 * table lengths.
 */
package com.belvovio.signature.internal.jbig2.decoder;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.core.drawing.internal.coding.ContextValue;
import com.belvovio.signature.internal.imaging.core.drawing.internal.bitmap.BitmapPlane;
import com.belvovio.signature.internal.imaging.core.drawing.internal.bitmap.HuffmanTable;
import com.belvovio.signature.internal.imaging.core.drawing.system.collections.Generic.ObjectList;

public abstract class ArithmeticDecoderBase {
    /**
     * Exposed as getIntCtxListsB; it grows in step with byteCtxLists and intCtxLists.
     */
    protected final ObjectList<ContextValue<Integer>> sizeContexts = new ObjectList<>();
    protected final ObjectList<HuffmanTable> huffmanTables = new ObjectList<>();
    protected final ContextValue<Byte> zeroByteCtx = new ContextValue<Byte>(new Byte((byte) 0));
    protected final ContextValue<Integer> ctxValueA = new ContextValue<Integer>(new Integer(0));
    protected final ContextValue<Integer> ctxValueB = new ContextValue<Integer>(new Integer(0));
    protected final ContextValue<Integer> ctxValueC = new ContextValue<Integer>(new Integer(0));

    /**
     * With getMinOffset() this gives the signed range -262143..262142 used for coordinate deltas;
     * subclasses read lengths, sizes and ids from 0 up to this value.
     */
    protected static int getMaxOffset() {
        return 262142;
    }

    protected static int getMinOffset() {
        return -262143;
    }

    protected static byte getZeroByte() {
        return 0;
    }

    /**
     * Code that ends the operator loops, which start at getZeroByte(); it is also the top of the
     * range decodeCount reads.
     */
    protected static byte getSymbolLimit() {
        return 11;
    }

    protected final ObjectList<ContextValue<Integer>> intCtxLists = new ObjectList<>();
    protected final ObjectList<Integer> intList = new ObjectList<>();
    protected final int[] scratchInts = new int[3];
    /**
     * IntegerArithmeticDecoder checks it through isExtended() to add an extra bit read and an
     * extra sign flip.
     */
    protected final boolean extended;
    protected final ObjectList<ContextValue<Byte>> byteCtxLists = new ObjectList<>();

    protected ArithmeticDecoderBase(boolean extended) {
        this.extended = extended;
        // Field initializers run before this body wherever they are declared, so buffer1 and
        // buffer2 are already allocated here.
        for (int i = 0; i < buffer1.length; i++) {
            buffer1[i] = 0;
        }
        for (int i = 0; i < buffer2.length; i++) {
            buffer2[i] = 0;
        }
        // Seeds index 0 in each parallel list; later appends add one entry to every list at once,
        // so the first appended entry gets index 1 in all three.
        byteCtxLists.addItem(new ContextValue<Byte>(new Byte((byte) 0)));
        sizeContexts.addItem(new ContextValue<Integer>(new Integer(0)));
        intCtxLists.addItem(new ContextValue<Integer>(new Integer(0)));
    }

    protected ContextValue<Integer> getCtxSignA() {
        return ctxSignA;
    }

    protected ContextValue<Integer> getCtxSignB() {
        return ctxSignB;
    }

    protected ContextValue<Integer> getCtxIncA() {
        return ctxIncA;
    }

    protected ContextValue<Integer> getCtxIncB() {
        return ctxIncB;
    }

    protected byte[] getBuffer1() {
        return buffer1;
    }

    protected byte[] getBuffer2() {
        return buffer2;
    }

    protected ContextValue<Integer> getCtxMantA() {
        return ctxMantA;
    }

    protected ContextValue<Integer> getCtxMantB() {
        return ctxMantB;
    }

    protected ContextValue<Integer> getCtxRunA() {
        return ctxRunA;
    }

    protected ContextValue<Integer> getCtxRunB() {
        return ctxRunB;
    }

    protected boolean isStarted() {
        return started;
    }

    protected void setStarted(boolean value) {
        this.started = value;
    }

    protected int getWidth() {
        return width;
    }

    protected void setWidth(int value) {
        this.width = value;
    }

    protected int getHeight() {
        return height;
    }

    protected void setHeight(int value) {
        this.height = value;
    }

    protected ContextValue<Integer> getCtxLenA() {
        return ctxLenA;
    }

    protected ContextValue<Integer> getCtxLenB() {
        return ctxLenB;
    }

    protected ObjectList<Integer> getLenList() {
        return lenList;
    }

    protected ContextValue<Integer> getCtxDxA() {
        return ctxDxA;
    }

    protected ContextValue<Integer> getCtxDxB() {
        return ctxDxB;
    }

    public boolean isExtended()
    {
        return extended;
    }

    public ObjectList<ContextValue<Byte>> getByteCtxLists() {
        return byteCtxLists;
    }

    public ObjectList<ContextValue<Integer>> getIntCtxLists(){
        return intCtxLists;
    }

    public ObjectList<ContextValue<Integer>> getIntCtxListsB() {
        return sizeContexts;
    }

    protected abstract void decodeSegment(FillFormat info, int a, int b);

    public abstract boolean decodeBit(boolean isOOB, ContextValue<Byte> byteCtx);

    protected abstract void decodeRegion(BitmapPlane img, BitmapPlane refer, Rectangle2 rtemp, Rectangle2 rgn, int op);

    protected abstract void decodeRows(BitmapPlane img, int width, int dur, int cur, int aux, int pux);

    protected abstract void decodeDictionary(Assignment refer);

    protected abstract void decodeHeader(BitmapPlane img, int op);

    protected abstract void decodeTail(BitmapPlane img, int cx, int cy, int operator);

    protected abstract int decodeIntCtx(int s, ContextValue<Integer> ctx);

    protected abstract int decodeByte(boolean is, byte[] ctx, int pos);

    protected abstract String decodeString(String format);

    protected abstract int decodeIndex(int s, final Assignment ctx);

    protected abstract int decodeCount(int country);

    protected final ContextValue<Byte> byteCtx = new ContextValue<Byte>(new Byte((byte) 0));
        protected final ContextValue<Integer> intCtx = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxSignA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxSignB = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxIncA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxIncB = new ContextValue<Integer>(new Integer(0));
    /**
     * One state byte per context value: 1024 entries cover the 10-bit generic-row contexts, 2048
     * the 11-bit refinement contexts.
     */
    protected byte[] buffer1 = new byte[1024];
    protected byte[] buffer2 = new byte[2048];
    protected ContextValue<Integer> ctxMantA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxMantB = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxRunA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxRunB = new ContextValue<Integer>(new Integer(0));
    /**
     * GenericRegionDecoder throws while this is false, both in decodeSegment and after its
     * operator loops.
     */
    protected boolean started;
    protected int width;
    protected int height;
    protected ContextValue<Integer> ctxLenA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxLenB = new ContextValue<Integer>(new Integer(0));
    protected ObjectList<Integer> lenList = new ObjectList<>();
    protected ContextValue<Integer> ctxDxA = new ContextValue<Integer>(new Integer(0));
    protected ContextValue<Integer> ctxDxB = new ContextValue<Integer>(new Integer(0));
    protected int posA;
    protected int posB;
    protected int posC;
    protected int posD;
    protected int posE;
    protected boolean lastBit;
    protected int remaining;

    // Context bits for the next pixel of a refinement row, built from the previous context and both bitmaps.
    protected int contextRect(BitmapPlane ob1, BitmapPlane ot1, Rectangle2 rtemp, int cur, int aux, int rpx) {
        // rtemp carries values, not geometry: X is the previous context, Y the decoded bit, Width
        // a row start in ob1 and Height one in ot1. Shifting left and masking with 0x636 keeps the
        // moved bits 1, 2, 4, 5, 9 and 10; bits 0, 3, 6, 7 and 8 are filled fresh, bit 7 with the
        // decoded bit. Only the shifted context is masked, since & binds tighter than |.
        return (rtemp.getX() << 1) & 0x636
                | ob1.getPixel(rtemp.getWidth() + rpx + 1) << 8
                | ot1.getPixel(rtemp.getHeight() + rpx) << 6
                | ot1.getPixel(cur + rpx + 1) << 3
                | ot1.getPixel(aux + rpx + 1) | rtemp.getY() << 7;
    }

    // Context bits for the next pixel of a generic row, built from the previous context and the decoded bit.
    protected int contextRow(BitmapPlane o1, int f, int dca, int re, int acu, int fcount, int remaining) {
        // Masking the shifted context with 0x37A keeps bits 1, 3-6, 8 and 9; bit 2 takes the pixel
        // at acu+remaining+2, bit 7 the one at re+remaining+1, and bit 0 the decoded bit. The
        // parameter remaining hides the field of that name. Example: f 0x3FF with all new inputs 0
        // gives 0x37A.
        return (f << 1) & 0x37A | o1.getPixel(acu + remaining + 2) << 2 | o1.getPixel(re + remaining + 1) << 7 | dca;
    }

    // Initial context bits of a refinement row.
    protected int contextPoint(BitmapPlane ob1, BitmapPlane ot1, Point2 ptemp, int cur, int aux, int cmd, int decoder) {
        // Bits 10-8 are the ob1 pixels at columns decoder-1..decoder+1 of the row starting at
        // ptemp.getX(), and bit 7 is the ob1 pixel left of decoder in the row at ptemp.getY().
        // Bits 6-0 come from ot1: one pixel of row cur, then three each from rows aux and cmd.
        return ob1.getPixel(ptemp.getX() + decoder - 1) << 10
                | ob1.getPixel(ptemp.getX() + decoder) << 9
                | ob1.getPixel(ptemp.getX() + decoder + 1) << 8
                | ob1.getPixel(ptemp.getY() + decoder - 1) << 7
                | ot1.getPixel(cur + decoder) << 6
                | ot1.getPixel(aux + decoder - 1) << 5
                | ot1.getPixel(aux + decoder) << 4
                | ot1.getPixel(aux + decoder + 1) << 3
                | ot1.getPixel(cmd + decoder - 1) << 2
                | ot1.getPixel(cmd + decoder) << 1
                | ot1.getPixel(cmd + decoder + 1);
    }

    // Initial context bits of a generic row, taken from the three row starts.
    protected int contextSimple(BitmapPlane ob, int ot1, int ot2, int ot3, int decoder) {
        // ot1 fills bits 9-7 (columns decoder-1..decoder+1), ot2 bits 6-2 (five columns centred on
        // decoder), and ot3 bits 1-0 (the two columns left of decoder), so 0/1 pixels give
        // 0..1023.
        return ob.getPixel(ot1 + decoder - 1) << 9
                | ob.getPixel(ot1 + decoder) << 8
                | ob.getPixel(ot1 + decoder + 1) << 7
                | ob.getPixel(ot2 + decoder - 2) << 6
                | ob.getPixel(ot2 + decoder - 1) << 5
                | ob.getPixel(ot2 + decoder) << 4
                | ob.getPixel(ot2 + decoder + 1) << 3
                | ob.getPixel(ot2 + decoder + 2) << 2
                | ob.getPixel(ot3 + decoder - 2) << 1
                | ob.getPixel(ot3 + decoder - 1);
    }

}
