package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Java-side wrapper for the Window interface. Every printOut2000 overload below makes the same
 * native call, vtable entry 280 on the interface identified by Window.IID. The overloads differ
 * only in how many leading arguments the caller supplies.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch {
    
    
    /**
     * Passes eleven caller arguments as in-out values. Each argument is a one-element holder
     * array. A null holder means the argument is not supplied; otherwise element 0 is sent in and,
     * after the call, replaced with whatever the callee left in that position. A non-null holder
     * of length zero throws ArrayIndexOutOfBoundsException while the parameters are being built,
     * before any native call is made.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11) throws ComJniException {
        // The native method always receives exactly 18 arguments, whatever the overload. The array
        // length must stay 18 so that positions line up with the callee's parameter list.
        Variant params[] = new Variant[18];
        // Positions follow argument order: valueN goes to params[N-1]. An omitted argument becomes
        // a variant with null native memory and type code 12 rather than being left out, so later
        // positions do not shift.
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        // Positions 11 to 17 (seven slots here) have no Java argument. They are filled with the
        // library's no-param variant so the callee sees them as not passed.
        params[11] = new Variant(Variant.createNoParam(),true);
        params[12] = new Variant(Variant.createNoParam(),true);
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        // Every overload uses this same entry and interface id. Changing it in one overload but
        // not the others would make the overloads call different native methods.
        vtblCall(280, params, jcw.Word.Window.IID);
        // Results are copied back only for arguments the caller supplied; a null holder receives
        // nothing. For a supplied argument, element 0 is always overwritten, even when the callee
        // left the value unchanged.
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        // All 18 parameter variants are released here, the padding ones included. This must come
        // after every result has been read back, because getVariant reads from these same
        // variants.
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Same as the eleven-argument form, with a twelfth caller argument in position 11. The padding
     * shrinks to six slots, positions 12 to 17.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        // Padding starts right after the last caller argument: 12 supplied plus 6 padded makes 18.
        params[12] = new Variant(Variant.createNoParam(),true);
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        // Same entry and interface id as the other overloads, with only the argument count
        // changed.
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Thirteen-argument form. Positions 0 to 12 come from the caller and positions 13 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        // 13 supplied plus 5 padded makes 18.
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Fourteen-argument form. Positions 0 to 13 come from the caller and positions 14 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        // 14 supplied plus 4 padded makes 18.
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Fifteen-argument form. Positions 0 to 14 come from the caller and positions 15 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14, Variant[] value15) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        params[14] = (value15 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value15[0],true);
        // 15 supplied plus 3 padded makes 18.
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        if (value15 != null) {
            value15[0] = params[14].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Sixteen-argument form, the largest overload. Only positions 16 and 17 remain padded, so a
     * form taking more caller arguments would use these two slots while the array length stays 18.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14, Variant[] value15, Variant[] value16) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        params[14] = (value15 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value15[0],true);
        params[15] = (value16 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value16[0],true);
        // 16 supplied plus 2 padded makes 18.
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        if (value15 != null) {
            value15[0] = params[14].getVariant();
        }
        if (value16 != null) {
            value16[0] = params[15].getVariant();
        }
        // Released only after all sixteen holders that were supplied have been refreshed from
        // their positions.
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
}
