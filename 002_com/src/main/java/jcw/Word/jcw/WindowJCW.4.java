package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * A JCW implementation of the Window jcw interface.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch {

    /**
     * Calls PrintOut2000 on the window with all 18 arguments left out.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000() throws ComJniException {
        // The array is always 18 long, however many arguments the caller supplies, so the callee
        // always receives all 18 positions; positions with no caller argument get a no-param
        // marker.
        Variant[] params = new Variant[18];

        // A slot's index is its argument position. Here all 18 slots hold the no-param marker, so
        // every argument is left out.
        params[0] = new Variant(Variant.createNoParam(), true);
        params[1] = new Variant(Variant.createNoParam(), true);
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // The 280 and Window.IID passed here are the same in all eleven overloads, so every
        // overload reaches the same native member; a change to either value has to be made in
        // every method.
        vtblCall(280, params, Window.IID);
        // Every slot was created by this method, and each is released exactly once, after the call
        // has returned.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first argument; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0) throws ComJniException {
        // Worked split: slot 0 comes from param0, and slots 1 through 17 (17 slots) are left out.
        Variant[] params = new Variant[18];

        // A null wrapper still fills slot 0, with a type-12 variant that has no memory behind it,
        // so the later slots keep their positions. Nothing is written back for a null wrapper.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of the wrapper is read. A non-null but empty array throws
            // ArrayIndexOutOfBoundsException here, before vtblCall runs.
            params[0] = new Variant(param0[0], true);
        }
        params[1] = new Variant(Variant.createNoParam(), true);
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // This is the same call as the no-argument overload; only slot 0 differs.
        vtblCall(280, params, Window.IID);
        // The value the call left in slot 0 replaces element 0 of the caller's wrapper. This read
        // has to come before slot 0 is released below.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        // Slots are released only after the read-back, and the no-param slots are released as
        // well.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first two arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1) throws ComJniException {
        // Worked split: slots 0 and 1 come from the caller, and slots 2 through 17 (16 slots) are
        // left out.
        Variant[] params = new Variant[18];

        // Each wrapper is checked on its own, so any mix of null and non-null wrappers is
        // accepted; a null one becomes the empty type-12 variant.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param1 is read. An empty array throws before the native call.
            params[1] = new Variant(param1[0], true);
        }
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        vtblCall(280, params, Window.IID);
        // The null checks are repeated after the call, so results go back to exactly the wrappers
        // that were supplied, each from its own slot.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        // All 18 slots are released, including those that held caller values, and only after every
        // read-back is done.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first three arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2) throws ComJniException {
        // Worked split: slots 0 to 2 come from the caller, and slots 3 to 17 (15 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper keeps its position as an empty type-12 variant, so param2 still lands in
        // slot 2.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads; only the first three slots can carry caller
        // values.
        vtblCall(280, params, Window.IID);
        // Read-back mirrors the input checks: wrapper k receives slot k, and null wrappers receive
        // nothing.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        // Release comes after read-back; reversing the two would read slots that have already been
        // released.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first four arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException {
        // Worked split: slots 0 to 3 come from the caller, and slots 4 to 17 (14 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Caller argument k always goes to slot k. A null wrapper is replaced by an empty type-12
        // variant rather than being skipped.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only param3[0] is read; any further elements of the array are ignored.
            params[3] = new Variant(param3[0], true);
        }
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with four caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Each non-null wrapper gets back the value its slot holds after the call, overwriting
        // what the caller put in element 0.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        // All 18 slots are released here, after the read-back.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first five arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException {
        // Worked split: slots 0 to 4 come from the caller, and slots 5 to 17 (13 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Null wrappers keep their slot as an empty type-12 variant, so the later arguments do not
        // shift.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            // A non-null param4 must have at least one element, because element 0 is read here
            // before the call.
            params[4] = new Variant(param4[0], true);
        }
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with five caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Results are copied back only for wrappers that were non-null on entry, slot k to wrapper
        // k.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        // Release follows the read-back, and no-param slots are released the same way as caller
        // slots.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first six arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5) throws ComJniException {
        // Worked split: slots 0 to 5 come from the caller, and slots 6 to 17 (12 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Each null wrapper becomes an empty type-12 variant in its own slot, which keeps the
        // argument positions fixed.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param5 is used, as input and later as output.
            params[5] = new Variant(param5[0], true);
        }
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with six caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Read-back happens before any release, and only into the non-null wrappers.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        // Every slot built above is released once, after the read-back.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first seven arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException {
        // Worked split: slots 0 to 6 come from the caller, and slots 7 to 17 (11 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper still takes its slot, as an empty type-12 variant, so param6 stays at
        // position 6.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            // A non-null but empty param6 throws ArrayIndexOutOfBoundsException here, before
            // vtblCall.
            params[6] = new Variant(param6[0], true);
        }
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with seven caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Wrapper k receives slot k after the call, overwriting its element 0; null wrappers are
        // skipped.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        // Release comes only after all read-backs are done.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first eight arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7) throws ComJniException {
        // Worked split: slots 0 to 7 come from the caller, and slots 8 to 17 (10 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Null wrappers become empty type-12 variants in place, so no later argument moves.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param7 is read.
            params[7] = new Variant(param7[0], true);
        }
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with eight caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Results go back only to wrappers that were non-null, each from the slot of the same
        // index.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        // All 18 slots are released after the read-back, no-param ones included.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first nine arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @param param8 a Variant wrapper to return a <code>Variant</code> value for
     *        the ninth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8) throws ComJniException {
        // Worked split: slots 0 to 8 come from the caller, and slots 9 to 17 (9 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper is passed as an empty type-12 variant in its own slot rather than being
        // dropped.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[7] = new Variant(param7[0], true);
        }
        if (param8 == null) {
            params[8] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Element 0 of param8 is read here, so a non-null param8 needs at least one element.
            params[8] = new Variant(param8[0], true);
        }
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with nine caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Each non-null wrapper has element 0 replaced by the value left in its slot.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = params[8].getVariant();
        }
        // Release follows all read-backs and covers every slot.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }



    /**
     * Calls PrintOut2000 on the window with the given first ten arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @param param8 a Variant wrapper to return a <code>Variant</code> value for
     *        the ninth parameter.
     * @param param9 a Variant wrapper to return a <code>Variant</code> value for
     *        the tenth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9) throws ComJniException {
        // Worked split: slots 0 to 9 come from the caller, and slots 10 to 17 (8 slots) are left
        // out; this overload takes the most caller arguments.
        Variant[] params = new Variant[18];

        // Each null wrapper still fills its slot, as an empty type-12 variant, so param9 always
        // lands in slot 9.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[7] = new Variant(param7[0], true);
        }
        if (param8 == null) {
            params[8] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[8] = new Variant(param8[0], true);
        }
        if (param9 == null) {
            params[9] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param9 is read. An empty array throws before the native call.
            params[9] = new Variant(param9[0], true);
        }
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with ten caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Read-back mirrors the input null checks: slot k goes to wrapper k only when that wrapper
        // was supplied.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = params[8].getVariant();
        }
        if (param9 != null) {
            param9[0] = params[9].getVariant();
        }
        // All 18 slots are released once, after every read-back has finished.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

}
