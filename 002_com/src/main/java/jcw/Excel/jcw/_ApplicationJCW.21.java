package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Implements _Application by forwarding calls through the inherited vtblCall. All dummy13
 * overloads here make the identical call with an identical 31-slot layout. They differ only in how
 * many leading slots hold caller values.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /**
     * Three-argument form. var1 to var3 fill slots 0 to 2, the marker fills slots 3 to 29 (27
     * slots), and slot 30 takes the result. Arguments are strictly positional, so only trailing
     * ones can be left out. A caller who wants to skip a middle argument has to pass a placeholder
     * Variant in that position.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3) throws ComJniException {

        // This one marker Variant is passed to createVTblVArg for every slot the caller did not
        // supply. That way the call always receives 30 argument slots, whichever overload ran.
        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        // The array always has 31 entries: 30 argument slots at indexes 0 to 29 and the result
        // slot at index 30. The result read and the release loop below both depend on this length
        // and on the result sitting at the last index.
        Variant[] vArgs = new Variant[31];

        // Slot order must match parameter order. Swapping two of these lines still compiles but
        // hands the values to the wrong parameters.
        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(dummyParam);
        vArgs[4] = createVTblVArg(dummyParam);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        // The result slot is built directly around the empty retVal with the flag set to true, not
        // through createVTblVArg like the argument slots. The call's result is read back from this
        // slot once vtblCall returns.
        vArgs[30] = new Variant(retVal, true);

        // Every overload passes the same slot number and _Application.IID. Nothing here catches a
        // ComJniException from the call, so it reaches the caller.
        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        // The result has to be taken from slot 30 before the loop below releases that slot.
        Variant ret = vArgs[30].getVariant();

        // Releases every array entry once, including each marker slot and the result slot.
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Four-argument form. var1 to var4 fill slots 0 to 3, and the marker fills slots 4 to 29 (26
     * slots). Call, result slot and release work as in the three-argument form.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(dummyParam);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Five-argument form. var1 to var5 fill slots 0 to 4, and the marker fills slots 5 to 29 (25
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Six-argument form. var1 to var6 fill slots 0 to 5, and the marker fills slots 6 to 29 (24
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Seven-argument form. var1 to var7 fill slots 0 to 6, and the marker fills slots 7 to 29 (23
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Eight-argument form. var1 to var8 fill slots 0 to 7, and the marker fills slots 8 to 29 (22
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Nine-argument form. var1 to var9 fill slots 0 to 8, and the marker fills slots 9 to 29 (21
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Ten-argument form. var1 to var10 fill slots 0 to 9, and the marker fills slots 10 to 29 (20
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Eleven-argument form. var1 to var11 fill slots 0 to 10, and the marker fills slots 11 to 29
     * (19 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Twelve-argument form. var1 to var12 fill slots 0 to 11, and the marker fills slots 12 to 29
     * (18 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Thirteen-argument form. var1 to var13 fill slots 0 to 12, and the marker fills slots 13 to
     * 29 (17 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Fourteen-argument form. var1 to var14 fill slots 0 to 13, and the marker fills slots 14 to
     * 29 (16 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Fifteen-argument form. var1 to var15 fill slots 0 to 14, and the marker fills slots 15 to 29
     * (15 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Sixteen-argument form. var1 to var16 fill slots 0 to 15, and the marker fills slots 16 to 29
     * (14 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15, Variant var16) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(var16);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Seventeen-argument form, the largest here. var1 to var17 fill slots 0 to 16, and the marker
     * fills slots 17 to 29 (13 slots). No overload in this class ever gives slots 17 to 29 a
     * caller value.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15, Variant var16, Variant var17) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(var16);
        vArgs[16] = createVTblVArg(var17);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }
}
