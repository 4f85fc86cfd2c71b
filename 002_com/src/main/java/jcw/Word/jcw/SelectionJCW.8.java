package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Field;
import jcw.Word.Selection;

/**
 * Wrapper for the Word Selection interface. Every method packs its arguments into a Variant array
 * and calls one fixed vtable offset on Selection.IID. It then copies results back and releases
 * every Variant it built. The offsets rise by 4 from one method to the next. Each number is tied
 * to its slot in the interface, not to where the method sits in this file.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

    @Override
    public Field previousField() throws ComJniException {
        Field retVal = null;
        // retVal is still null here. This Variant only serves as the out slot the call writes the
        // Field pointer into.
        Variant[] iv = { new Variant(retVal, true) };
        vtblCall(484, iv, Selection.IID);
        // The interface pointer is detached from the out Variant first, so the release loop below
        // does not free the pointer handed to the Field wrapper.
        retVal = FieldJCW.getFieldFromComPtr(iv[0].detachUnknownPtr(), false);
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public Field nextField() throws ComJniException {
        Field retVal = null;
        Variant[] iv = { new Variant(retVal, true) };
        vtblCall(488, iv, Selection.IID);
        retVal = FieldJCW.getFieldFromComPtr(iv[0].detachUnknownPtr(), false);
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public void insertParagraphBefore() throws ComJniException {
        // Methods without parameters pass a zero-length array. The release loop then runs zero
        // times; it only keeps every method in the same shape.
        Variant[] iv = new Variant[0];
        vtblCall(492, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertCells() throws ComJniException {
        // The single optional parameter is left out by passing createNoParam in its position. The
        // overload taking a Variant array supplies it instead.
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(496, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertCells(Variant[] iv) throws ComJniException {
        // a missing in/out argument is passed as an empty VT_VARIANT (12) reference
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true) };
        vtblCall(496, args, Selection.IID);
        // iv[0] is replaced with the value the call left in the slot, not the Variant the caller
        // passed in.
        if (iv != null) iv[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public void extend() throws ComJniException {
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(500, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void extend(Variant[] iv) throws ComJniException {
        // Same in/out handling as insertCells: element 0 is sent and then overwritten with the
        // value after the call, and null sends the empty reference.
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true) };
        vtblCall(500, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public void shrink() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(504, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public int moveLeft() throws ComJniException {
        int retVal;
        // Argument positions are fixed by the COM signature. Three optional parameters are filled
        // with createNoParam, then a VT_I4 (3) slot receives the return value. Dropping a
        // placeholder would shift the result out of the position read below.
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, iv, Selection.IID);
        // The result must be read before the release loop, because release frees the Variant it
        // comes from.
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv) throws ComJniException {
        int retVal;
        // Only element 0 of a non-null caller array is used, so a non-null array must hold at
        // least one element. A null array sends the empty VT_VARIANT reference instead. Positions
        // this overload does not take still get createNoParam.
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        // The call may change the in/out argument, so its new value is copied back into the
        // caller's array before the Variants are released. A null array gets nothing back.
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        // Each caller array maps to one leading parameter in order. iv1 is always position 0 and
        // iv2 position 1, whichever of them is null.
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        // With all three optional parameters supplied, only the return slot is fixed. iv3 maps to
        // position 2 and is copied back from args[2].
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int homeKey() throws ComJniException {
        int retVal;
        // homeKey and endKey take two optional parameters, so their return slot is at index 2, not
        // 3 as in the move methods.
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(524, iv, Selection.IID);
        // Index 2 is the last slot of this array. Adding a parameter here means moving this index
        // too.
        retVal = iv[2].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int homeKey(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(524, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int homeKey(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(524, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int endKey() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(528, iv, Selection.IID);
        retVal = iv[2].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int endKey(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(528, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int endKey(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(528, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public void escapeKey() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(532, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeText(String text) throws ComJniException {
        // The text goes as a VT_BSTR (8) with the flag false, unlike the out slots. It is the only
        // argument in this class that is never read back after the call.
        Variant[] iv = { new Variant(text, (short) 8, false) };
        vtblCall(536, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void copyFormat() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(540, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void pasteFormat() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(544, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeParagraph() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(548, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeBackspace() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(552, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void nextSubdocument() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(556, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void previousSubdocument() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(560, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectColumn() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(564, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentFont() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(568, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentAlignment() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(572, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentSpacing() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(576, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentIndent() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(580, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentTabs() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(584, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentColor() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(588, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void createTextbox() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(592, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void wholeStory() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(596, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectRow() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(600, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void splitTable() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(604, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertRows() throws ComJniException {
        // Like insertCells, the one optional parameter is sent as createNoParam. This class has no
        // overload that lets the caller supply it.
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(608, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }
}
