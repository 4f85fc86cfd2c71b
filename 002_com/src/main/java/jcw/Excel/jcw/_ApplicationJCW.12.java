package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * _Application wrapper class implemented via jcw on top of IDispatchJCW.
 *
 * @see     jcw.Excel._Application
 * @see     com.inzoom.comjni.jcw.IDispatchJCW
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /**
     * Property setters pass two slots: the leading number, then the value with a trailing false,
     * which the setters use for the value they send. The matching getter uses an offset 4 lower,
     * for example 352 versus 356.
     */
    @Override
    public void setCommandUnderlines(int val) throws ComJniException {
        // The leading number slot comes first in every property call; swapping the two entries
        // would hand the value to the wrong position.
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(356, args, _Application.IID);
        // Every entry, including the number slot, is released once the call returns.
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Boolean getters pass the output entry with a trailing true, the form used in each slot read
     * back after the call.
     */
    @Override
    public boolean getConstrainNumeric() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(360, args, _Application.IID);
        // The value is copied into a Java boolean before release, since the entry is no longer
        // read after the loop.
        boolean constrainNumeric = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return constrainNumeric;
    }

    /**
     * Setter for the offset 4 above the getter's 360.
     */
    @Override
    public void setConstrainNumeric(boolean val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, false)};
        vtblCall(364, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Formula conversion is shared by four overloads, all on offset 368. They differ only in how
     * many trailing inputs are markers: three, two, one or none.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType) throws ComJniException {
        // One no-parameter marker fills every trailing optional argument the caller left out; each
        // createVTblVArg call still builds its own array entry from it.
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        // Order is fixed by the callee: five inputs, then the number slot, then the output slot.
        // Moving the number slot ahead of the inputs, as the property methods do, would shift
        // every position.
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        // The output slot sits last in the seven-entry array, so index 6 must move if an argument
        // is ever added or removed before it.
        ret = args[6].getVariant();
        // Results are read out before this loop because release frees each entry, including the
        // output slot that holds the returned value.
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * toReferenceType goes to position 2 and the last two inputs are padded.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * toAbsolute goes to position 3; only relativeTo is padded.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType, Variant toAbsolute) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(toAbsolute),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * All optional arguments are supplied here, so no no-parameter marker is created and every
     * input slot carries a caller value.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType, Variant toAbsolute, Variant relativeTo) throws ComJniException {
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(toAbsolute),
                createVTblVArg(relativeTo),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Same two-slot getter shape as getConstrainNumeric, at offset 372.
     */
    @Override
    public boolean getCopyObjectsWithCells() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(372, args, _Application.IID);
        boolean copyObjectsWithCells = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return copyObjectsWithCells;
    }

    /**
     * Pairs with the getter above at offset 376.
     */
    @Override
    public void setCopyObjectsWithCells(boolean val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, false)};
        vtblCall(376, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Integer getters seed the output slot with 0 and a trailing true. Only the value written back
     * by the call is returned.
     */
    @Override
    public int getCursor() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(380, args, _Application.IID);
        // Read with toInt here, while getCustomListCount and getDataEntryMode use getInt.
        int cursor = args[1].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return cursor;
    }

    /**
     * Sets through offset 384, four above the getter at 380.
     */
    @Override
    public void setCursor(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(384, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Read-only in this class: no setter with the next offset follows.
     */
    @Override
    public int getCustomListCount() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(388, args, _Application.IID);
        int customListCount = args[1].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return customListCount;
    }

    /**
     * Cut/copy mode getter at offset 392; it reads with toInt, like getCursor.
     */
    @Override
    public int getCutCopyMode() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(392, args, _Application.IID);
        int cutCopyMode = args[1].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return cutCopyMode;
    }

    /**
     * Pairs with the getter above at offset 396.
     */
    @Override
    public void setCutCopyMode(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(396, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Read with getInt, unlike getCursor.
     */
    @Override
    public int getDataEntryMode() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(400, args, _Application.IID);
        int dataEntryMode = args[1].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return dataEntryMode;
    }

    /**
     * Pairs with the getter above at offset 404.
     */
    @Override
    public void setDataEntryMode(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(404, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Overloads of dummy1 all call offset 408 with four inputs plus an output slot. Inputs the
     * caller omits are padded from the right with the no-parameter marker, so arg1 always lands in
     * position 0.
     */
    @Override
    public Variant dummy1() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        // The same offset serves every dummy1 overload, so the argument count must stay at five
        // entries.
        vtblCall(408, args, _Application.IID);
        // Four inputs put the output at index 4.
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * With all four inputs given, no marker is created.
     */
    @Override
    public Variant dummy1(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The dummy2 overloads call offset 412 with eight inputs and the output at index 8. Each
     * overload with fewer arguments fills the remaining positions with the marker.
     */
    @Override
    public Variant dummy2() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        // Index 8 follows from eight input slots in positions 0 to 7.
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(arg7),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * All eight inputs are supplied, so no marker is created.
     */
    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(arg7),
                createVTblVArg(arg8),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The array holds only the output slot, with no leading number and no inputs, so the result is
     * read from index 0.
     */
    @Override
    public Variant dummy3() throws ComJniException {
        Variant var = new Variant();
        // The trailing true marks this as the slot written by the call.
        Variant[] args = {new Variant(var, true)};
        // Offset 416 sits between dummy2 at 412 and dummy4 at 420.
        vtblCall(416, args, _Application.IID);
        Variant ret = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The dummy4 overloads call offset 420 with fifteen inputs, laid out five per row, and the
     * output at index 15. Up to six inputs come from the caller; the rest are always the marker.
     */
    @Override
    public Variant dummy4() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        // Index 15 is the entry after the fifteen inputs in positions 0 to 14.
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Six caller inputs is the most any dummy4 overload accepts; positions 6 to 14 are still
     * padded.
     */
    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
                createVTblVArg(arg6), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        // The array length must stay at sixteen for index 15 to remain the output.
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }
}
