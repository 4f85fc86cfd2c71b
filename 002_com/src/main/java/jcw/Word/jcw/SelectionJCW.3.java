package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Range;
import jcw.Word.Selection;
import jcw.Word.Table;

/**
 * Wraps a Selection through fixed offsets on the interface identified by Selection.IID. Every
 * method follows the same steps: fill a Variant array in slot order, call vtblCall, copy
 * by-reference values back into the caller's holders, read the result from the last slot, then
 * release every slot.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

    // Additional Selection methods

    @Override
    public int moveStartWhile(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        // A null holder array sends a Variant with a null NativeMemory and type code 12, and
        // nothing is copied back. A non-null holder needs length 1 or more, or s1[0] throws before
        // any call. Only index 0 is ever read or written.
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        // The last slot is created with 0 and type code 3 and holds the int result. It is always
        // the final index, so adding an input slot shifts the index used by getInt.
        vArgs[2] = new Variant(0, (short) 3, true);
        // Overloads of one method share an offset, such as 0x168 here and 0x16c for both
        // moveEndWhile forms. Changing the offset in one overload but not its siblings makes them
        // call different slots.
        int vtblPos = 0x168;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The copy-back runs after vtblCall and before the release loop, so the holder gets the
        // value as the call left it. Moving it below the loop would read a slot that has already
        // been released.
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndWhile(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // The one-holder form pads the second input with createNoParam. This keeps three slots, so
        // the layout matches the two-holder form at the same offset.
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x16c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndWhile(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x16c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // As in moveEndWhile, the omitted second input becomes a placeholder, and the int result
        // stays in slot 2.
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x170;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }


    @Override
    public int moveUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x170;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }



    @Override
    public int moveStartUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x174;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveStartUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x174;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x178;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x178;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public void cut() throws ComJniException {
        // There are no arguments, so the array is empty and the release loop runs zero times.
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x17c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void copy() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x180;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void paste() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x184;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertBreak() throws ComJniException {
        Variant[] vArgs = new Variant[1];
        // Even with no argument, one slot is passed as a createNoParam placeholder. It goes to
        // offset 0x188, the same as the holder overload, which keeps the slot count equal.
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x188;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertBreak(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[1];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        int vtblPos = 0x188;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2) throws ComJniException {
        // insertFile(String) passes five slots: the name in slot 0 and four createNoParam
        // placeholders in slots 1 to 4.
        Variant[] vArgs = new Variant[5];
        // The file name is built with type code 8 and flag false, unlike the holder slots, which
        // use true. There is no result slot, and nothing is written back for the name.
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(Variant.createNoParam(), true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        // Holders fill slots from 1 upward, and any slot without a holder becomes a placeholder.
        // With s0 only, slot 1 is the holder and slots 2 to 4 are placeholders.
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = new Variant(Variant.createNoParam(), true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1, Variant[] s3) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // The parameter names do not follow slot order. s3 goes into slot 3 and s4 into slot 4,
        // after s0 in slot 1 and s1 in slot 2.
        vArgs[3] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        if (s3 != null) s3[0] = vArgs[3].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1, Variant[] s3, Variant[] s4) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[3] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[4] = s4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s4[0], true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        if (s3 != null) s3[0] = vArgs[3].getVariant();
        if (s4 != null) s4[0] = vArgs[4].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public boolean inStory(Range s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // The Range goes in slot 0 with flag false, and the boolean result comes back in slot 1,
        // which is seeded with false. No Range is copied back.
        vArgs[0] = new Variant(s1, false);
        vArgs[1] = new Variant(false, true);
        int vtblPos = 0x190;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The boolean is read before the release loop, which also releases slot 1.
        boolean result = vArgs[1].getBoolean();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public boolean inRange(Range s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // This is laid out like inStory but uses offset 0x194. The Range is in slot 0 and the
        // boolean result is in slot 1.
        vArgs[0] = new Variant(s1, false);
        vArgs[1] = new Variant(false, true);
        int vtblPos = 0x194;
        vtblCall(vtblPos, vArgs, Selection.IID);
        boolean result = vArgs[1].getBoolean();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete() throws ComJniException {
        // Both optional inputs are omitted and sent as placeholders. Slot 2 carries the int
        // result, as in the holder overloads.
        Variant[] vArgs = new Variant[3];
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int expand() throws ComJniException {
        // expand has one optional input and its result in slot 1, so it uses two slots, not three.
        // getInt must read index 1 here.
        Variant[] vArgs = new Variant[2];
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        vArgs[1] = new Variant(0, (short) 3, true);
        int vtblPos = 0x19c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        int result = vArgs[1].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int expand(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // A null holder sends the null-memory Variant, and the result slot stays at index 1.
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(0, (short) 3, true);
        int vtblPos = 0x19c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[1].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public void insertParagraph() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x1a0;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertParagraphAfter() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x1a4;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public Table convertToTableOld() throws ComJniException {
        Table result = null;
        // There are fifteen slots. Indices 0x00 to 0x0d are optional inputs and 0x0e is the
        // output. With no holders, all fourteen inputs are createNoParam placeholders.
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = new Variant(Variant.createNoParam(), true);
        vArgs[0x01] = new Variant(Variant.createNoParam(), true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        // The output slot is seeded from result, which is always null here. The call fills it, and
        // it is read back only through detachUnknownPtr.
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The table pointer is taken out with detachUnknownPtr after the call and after the
        // holders are copied back. It must happen before the release loop, because that loop
        // releases all fifteen slots, including 0x0e.
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public Table convertToTableOld(Variant[] s0) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        // Only slot 0x00 comes from the caller. The copy-back into s0 happens before the table
        // pointer is detached and before the release loop.
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = new Variant(Variant.createNoParam(), true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    /**
     * With two holders, slots 0 and 1 carry them, slots 2 through 13 (twelve slots) are
     * placeholders, and slot 14 receives the table.
     */
    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1, Variant[] s2) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        if (s2 != null) s2[0] = vArgs[0x02].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    /**
     * With four holders, slots 0 to 3 carry s0 to s3, ten placeholders follow in slots 4 to 13,
     * and slot 14 is still the output.
     */
    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1, Variant[] s2, Variant[] s3) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[0x03] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        if (s2 != null) s2[0] = vArgs[0x02].getVariant();
        if (s3 != null) s3[0] = vArgs[0x03].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

}
