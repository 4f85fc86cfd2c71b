package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Modules;
import jcw.Excel.Names;
import jcw.Excel.Range;
import jcw.Excel._Global;

// Accessors for the application's modules, names and ranges, and overloads of Run that call a macro,
// passing every argument that is left out as a no-param variant.
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch
{


/* ****************************************************************************************

	PROPERTIES (COLLECTIONS, OBJECTS)

**************************************************************************************** */

	@Override
	public Modules getModules() throws ComJniException
	{
		// Reads the Modules collection through vtable offset 152. The array has one slot because
		// the call takes no inputs and only writes its result back.
		Variant[] v = new Variant[1];


		Modules _param1 = null;

		// This slot wraps a null Modules reference and receives the returned interface pointer. It
		// is read back from index 0 after the call.
		v[0] = new Variant(_param1, true);

		// Successive members here sit 4 apart: 152 for Modules, 156 for Names, 160 for Range, 164
		// for Rows and 168 for Run. Changing an offset calls a different member of the same
		// interface.
		vtblCall(152, v, _Global.IID);


		// The pointer must be detached and wrapped before the loop below, because that loop
		// releases every slot, including this output slot.
		Modules ptrResultModules = ModulesJCW.getModulesFromComPtr(v[0].detachUnknownPtr(), false);

		// Releases every Variant in the array, inputs and output alike. No entry is null here,
		// since every index is filled before the call.
		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultModules;
	}

	/**
	 * Same shape as getModules, but uses offset 156 and wraps the result as Names.
	 */
	@Override
	public Names getNames() throws ComJniException
	{
		Variant[] v = new Variant[1];


		Names _param1 = null;

		v[0] = new Variant(_param1, true);

		// Offset 156 is the member right after Modules (152).
		vtblCall(156, v, _Global.IID);


		// Detached before the release loop for the same reason as in getModules.
		Names ptrResultNames = NamesJCW.getNamesFromComPtr(v[0].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultNames;
	}


	/**
	 * One-argument form of Range. cell2 is sent as a no-param variant, so the member still
	 * receives both of its inputs. It shares offset 160 with the two-argument overload.
	 */
	@Override
	public Range getRange(Variant cell1) throws ComJniException
	{

		// Fills the place of the omitted second cell.
		Variant vParam2  = Variant.createNoParam();

		// Three slots: cell1 at 0, cell2 at 1 and the result at 2.
		Variant[] v = new Variant[3];

		v[0] = createVTblVArg(cell1);
		v[1] = createVTblVArg(vParam2);

		Range _param1 = null;

		// The output slot must come after both inputs, at index 2.
		v[2] = new Variant(_param1, true);

		// Same offset as the two-argument overload. Only the content of slot 1 differs.
		vtblCall(160, v, _Global.IID);


		// The result comes from index 2, the last slot, and is detached before the slots are
		// released.
		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[2].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}

	/**
	 * Two-argument form. Both cells are passed through as given, with the same three-slot layout
	 * and offset as the one-argument form.
	 */
	@Override
	public Range getRange(Variant cell1, Variant cell2) throws ComJniException
	{
		Variant[] v = new Variant[3];

		v[0] = createVTblVArg(cell1);
		v[1] = createVTblVArg(cell2);

		Range _param1 = null;

		v[2] = new Variant(_param1, true);

		vtblCall(160, v, _Global.IID);


		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[2].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}




	/**
	 * Reads Rows through offset 164. The result is wrapped as a Range, the same type getRange
	 * returns.
	 */
	@Override
	public Range getRows() throws ComJniException
	{
		Variant[] v = new Variant[1];


		Range _param1 = null;

		v[0] = new Variant(_param1, true);

		vtblCall(164, v, _Global.IID);


		// Detached before the release loop, which also releases this output slot.
		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[0].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}

    /* ****************************************************************************************

        METHODS

    **************************************************************************************** */

	@Override
	public Variant run() throws ComJniException
	{
		// Calls Run with no arguments at all. Every one of the 31 input slots, the first one
		// included, gets the no-param variant.
		Variant vParam0  = Variant.createNoParam();
		// 32 slots are 31 inputs at indices 0 to 30 plus the result at index 31. Every overload of
		// run uses this layout, so offset 168 always sees the same number of arguments.
		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		// One no-param variant is reused for every unfilled slot. createVTblVArg is called on it
		// once per slot.
		v[0] = createVTblVArg(vParam0);
		v[1] = createVTblVArg(vParam0);
		v[2] = createVTblVArg(vParam0);
		v[3] = createVTblVArg(vParam0);
		v[4] = createVTblVArg(vParam0);
		v[5] = createVTblVArg(vParam0);
		v[6] = createVTblVArg(vParam0);
		v[7] = createVTblVArg(vParam0);
		v[8] = createVTblVArg(vParam0);
		v[9] = createVTblVArg(vParam0);
		v[10] = createVTblVArg(vParam0);
		v[11] = createVTblVArg(vParam0);
		v[12] = createVTblVArg(vParam0);
		v[13] = createVTblVArg(vParam0);
		v[14] = createVTblVArg(vParam0);
		v[15] = createVTblVArg(vParam0);
		v[16] = createVTblVArg(vParam0);
		v[17] = createVTblVArg(vParam0);
		v[18] = createVTblVArg(vParam0);
		v[19] = createVTblVArg(vParam0);
		v[20] = createVTblVArg(vParam0);
		v[21] = createVTblVArg(vParam0);
		v[22] = createVTblVArg(vParam0);
		v[23] = createVTblVArg(vParam0);
		v[24] = createVTblVArg(vParam0);
		v[25] = createVTblVArg(vParam0);
		v[26] = createVTblVArg(vParam0);
		v[27] = createVTblVArg(vParam0);
		v[28] = createVTblVArg(vParam0);
		v[29] = createVTblVArg(vParam0);
		v[30] = createVTblVArg(vParam0);

		// This slot receives the return value of Run. It must stay at index 31, after all 31
		// inputs.
		v[31] = new Variant(vResultVariant, true);

		// Every overload calls the same offset. Only the number of leading slots that carry real
		// arguments changes.
		vtblCall(168, v, _Global.IID);

		// The return value is read out before the release loop releases v[31].
		Variant vReturnVal = v[31].getVariant();

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}


	/**
	 * One argument: slot 0 holds param1, and slots 1 to 30 (30 slots) get the shared no-param
	 * variant.
	 */
	@Override
	public Variant run(Variant param1) throws ComJniException
	{
		Variant vParam1 = param1;

		// Stands in for every argument from the second on.
		Variant vParam2  = Variant.createNoParam();


		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		v[0] = createVTblVArg(vParam1);
		v[1] = createVTblVArg(vParam2);
		v[2] = createVTblVArg(vParam2);
		v[3] = createVTblVArg(vParam2);
		v[4] = createVTblVArg(vParam2);
		v[5] = createVTblVArg(vParam2);
		v[6] = createVTblVArg(vParam2);
		v[7] = createVTblVArg(vParam2);
		v[8] = createVTblVArg(vParam2);
		v[9] = createVTblVArg(vParam2);
		v[10] = createVTblVArg(vParam2);
		v[11] = createVTblVArg(vParam2);
		v[12] = createVTblVArg(vParam2);
		v[13] = createVTblVArg(vParam2);
		v[14] = createVTblVArg(vParam2);
		v[15] = createVTblVArg(vParam2);
		v[16] = createVTblVArg(vParam2);
		v[17] = createVTblVArg(vParam2);
		v[18] = createVTblVArg(vParam2);
		v[19] = createVTblVArg(vParam2);
		v[20] = createVTblVArg(vParam2);
		v[21] = createVTblVArg(vParam2);
		v[22] = createVTblVArg(vParam2);
		v[23] = createVTblVArg(vParam2);
		v[24] = createVTblVArg(vParam2);
		v[25] = createVTblVArg(vParam2);
		v[26] = createVTblVArg(vParam2);
		v[27] = createVTblVArg(vParam2);
		v[28] = createVTblVArg(vParam2);
		v[29] = createVTblVArg(vParam2);
		v[30] = createVTblVArg(vParam2);

		v[31] = new Variant(vResultVariant, true);

		vtblCall(168, v, _Global.IID);

		Variant vReturnVal = v[31].getVariant();

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}



	/**
	 * Two arguments: slots 0 and 1 hold them, and slots 2 to 30 (29 slots) get the no-param
	 * variant.
	 */
	@Override
	public Variant run(Variant param1, Variant param2) throws ComJniException
	{
		Variant vParam1 = param1;
		Variant vParam2 = param2;
		// Stands in for every argument from the third on.
		Variant vParam3  = Variant.createNoParam();

		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		v[0] = createVTblVArg(vParam1);
		v[1] = createVTblVArg(vParam2);
		v[2] = createVTblVArg(vParam3);
		v[3] = createVTblVArg(vParam3);
		v[4] = createVTblVArg(vParam3);
		v[5] = createVTblVArg(vParam3);
		v[6] = createVTblVArg(vParam3);
		v[7] = createVTblVArg(vParam3);
		v[8] = createVTblVArg(vParam3);
		v[9] = createVTblVArg(vParam3);
		v[10] = createVTblVArg(vParam3);
		v[11] = createVTblVArg(vParam3);
		v[12] = createVTblVArg(vParam3);
		v[13] = createVTblVArg(vParam3);
		v[14] = createVTblVArg(vParam3);
		v[15] = createVTblVArg(vParam3);
		v[16] = createVTblVArg(vParam3);
		v[17] = createVTblVArg(vParam3);
		v[18] = createVTblVArg(vParam3);
		v[19] = createVTblVArg(vParam3);
		v[20] = createVTblVArg(vParam3);
		v[21] = createVTblVArg(vParam3);
		v[22] = createVTblVArg(vParam3);
		v[23] = createVTblVArg(vParam3);
		v[24] = createVTblVArg(vParam3);
		v[25] = createVTblVArg(vParam3);
		v[26] = createVTblVArg(vParam3);
		v[27] = createVTblVArg(vParam3);
		v[28] = createVTblVArg(vParam3);
		v[29] = createVTblVArg(vParam3);
		v[30] = createVTblVArg(vParam3);

		v[31] = new Variant(vResultVariant, true);

		vtblCall(168, v, _Global.IID);

		Variant vReturnVal = v[31].getVariant();
		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}


    /**
     * Three arguments: slots 0 to 2 carry them, and slots 3 to 30, 28 in all, are no-param. In
     * every overload, n given arguments fill indices 0 to n−1 and the remaining 31 − n input slots
     * get the no-param variant.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
		Variant vParam3 = param3;
        // Stands in for every argument from the fourth on.
        Variant vParam4  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam4);
        v[5] = createVTblVArg(vParam4);
        v[6] = createVTblVArg(vParam4);
        v[7] = createVTblVArg(vParam4);
        v[8] = createVTblVArg(vParam4);
        v[9] = createVTblVArg(vParam4);
        v[10] = createVTblVArg(vParam4);
        v[11] = createVTblVArg(vParam4);
        v[12] = createVTblVArg(vParam4);
        v[13] = createVTblVArg(vParam4);
        v[14] = createVTblVArg(vParam4);
        v[15] = createVTblVArg(vParam4);
        v[16] = createVTblVArg(vParam4);
        v[17] = createVTblVArg(vParam4);
        v[18] = createVTblVArg(vParam4);
        v[19] = createVTblVArg(vParam4);
        v[20] = createVTblVArg(vParam4);
        v[21] = createVTblVArg(vParam4);
        v[22] = createVTblVArg(vParam4);
        v[23] = createVTblVArg(vParam4);
        v[24] = createVTblVArg(vParam4);
        v[25] = createVTblVArg(vParam4);
        v[26] = createVTblVArg(vParam4);
        v[27] = createVTblVArg(vParam4);
        v[28] = createVTblVArg(vParam4);
        v[29] = createVTblVArg(vParam4);
        v[30] = createVTblVArg(vParam4);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }


    /**
     * Four arguments in slots 0 to 3. The 27 slots from 4 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        // Stands in for every argument from the fifth on.
        Variant vParam5  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam5);
        v[6] = createVTblVArg(vParam5);
        v[7] = createVTblVArg(vParam5);
        v[8] = createVTblVArg(vParam5);
        v[9] = createVTblVArg(vParam5);
        v[10] = createVTblVArg(vParam5);
        v[11] = createVTblVArg(vParam5);
        v[12] = createVTblVArg(vParam5);
        v[13] = createVTblVArg(vParam5);
        v[14] = createVTblVArg(vParam5);
        v[15] = createVTblVArg(vParam5);
        v[16] = createVTblVArg(vParam5);
        v[17] = createVTblVArg(vParam5);
        v[18] = createVTblVArg(vParam5);
        v[19] = createVTblVArg(vParam5);
        v[20] = createVTblVArg(vParam5);
        v[21] = createVTblVArg(vParam5);
        v[22] = createVTblVArg(vParam5);
        v[23] = createVTblVArg(vParam5);
        v[24] = createVTblVArg(vParam5);
        v[25] = createVTblVArg(vParam5);
        v[26] = createVTblVArg(vParam5);
        v[27] = createVTblVArg(vParam5);
        v[28] = createVTblVArg(vParam5);
        v[29] = createVTblVArg(vParam5);
        v[30] = createVTblVArg(vParam5);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }


    /**
     * Five arguments in slots 0 to 4. The 26 slots from 5 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        // Stands in for every argument from the sixth on.
        Variant vParam6  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam6);
        v[7] = createVTblVArg(vParam6);
        v[8] = createVTblVArg(vParam6);
        v[9] = createVTblVArg(vParam6);
        v[10] = createVTblVArg(vParam6);
        v[11] = createVTblVArg(vParam6);
        v[12] = createVTblVArg(vParam6);
        v[13] = createVTblVArg(vParam6);
        v[14] = createVTblVArg(vParam6);
        v[15] = createVTblVArg(vParam6);
        v[16] = createVTblVArg(vParam6);
        v[17] = createVTblVArg(vParam6);
        v[18] = createVTblVArg(vParam6);
        v[19] = createVTblVArg(vParam6);
        v[20] = createVTblVArg(vParam6);
        v[21] = createVTblVArg(vParam6);
        v[22] = createVTblVArg(vParam6);
        v[23] = createVTblVArg(vParam6);
        v[24] = createVTblVArg(vParam6);
        v[25] = createVTblVArg(vParam6);
        v[26] = createVTblVArg(vParam6);
        v[27] = createVTblVArg(vParam6);
        v[28] = createVTblVArg(vParam6);
        v[29] = createVTblVArg(vParam6);
        v[30] = createVTblVArg(vParam6);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Six arguments in slots 0 to 5. The 25 slots from 6 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        // Stands in for every argument from the seventh on.
        Variant vParam7  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam7);
        v[8] = createVTblVArg(vParam7);
        v[9] = createVTblVArg(vParam7);
        v[10] = createVTblVArg(vParam7);
        v[11] = createVTblVArg(vParam7);
        v[12] = createVTblVArg(vParam7);
        v[13] = createVTblVArg(vParam7);
        v[14] = createVTblVArg(vParam7);
        v[15] = createVTblVArg(vParam7);
        v[16] = createVTblVArg(vParam7);
        v[17] = createVTblVArg(vParam7);
        v[18] = createVTblVArg(vParam7);
        v[19] = createVTblVArg(vParam7);
        v[20] = createVTblVArg(vParam7);
        v[21] = createVTblVArg(vParam7);
        v[22] = createVTblVArg(vParam7);
        v[23] = createVTblVArg(vParam7);
        v[24] = createVTblVArg(vParam7);
        v[25] = createVTblVArg(vParam7);
        v[26] = createVTblVArg(vParam7);
        v[27] = createVTblVArg(vParam7);
        v[28] = createVTblVArg(vParam7);
        v[29] = createVTblVArg(vParam7);
        v[30] = createVTblVArg(vParam7);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Seven arguments in slots 0 to 6. The 24 slots from 7 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        // Stands in for every argument from the eighth on.
        Variant vParam8  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam8);
        v[9] = createVTblVArg(vParam8);
        v[10] = createVTblVArg(vParam8);
        v[11] = createVTblVArg(vParam8);
        v[12] = createVTblVArg(vParam8);
        v[13] = createVTblVArg(vParam8);
        v[14] = createVTblVArg(vParam8);
        v[15] = createVTblVArg(vParam8);
        v[16] = createVTblVArg(vParam8);
        v[17] = createVTblVArg(vParam8);
        v[18] = createVTblVArg(vParam8);
        v[19] = createVTblVArg(vParam8);
        v[20] = createVTblVArg(vParam8);
        v[21] = createVTblVArg(vParam8);
        v[22] = createVTblVArg(vParam8);
        v[23] = createVTblVArg(vParam8);
        v[24] = createVTblVArg(vParam8);
        v[25] = createVTblVArg(vParam8);
        v[26] = createVTblVArg(vParam8);
        v[27] = createVTblVArg(vParam8);
        v[28] = createVTblVArg(vParam8);
        v[29] = createVTblVArg(vParam8);
        v[30] = createVTblVArg(vParam8);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Eight arguments in slots 0 to 7. The 23 slots from 8 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        // Stands in for every argument from the ninth on.
        Variant vParam9  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam9);
        v[10] = createVTblVArg(vParam9);
        v[11] = createVTblVArg(vParam9);
        v[12] = createVTblVArg(vParam9);
        v[13] = createVTblVArg(vParam9);
        v[14] = createVTblVArg(vParam9);
        v[15] = createVTblVArg(vParam9);
        v[16] = createVTblVArg(vParam9);
        v[17] = createVTblVArg(vParam9);
        v[18] = createVTblVArg(vParam9);
        v[19] = createVTblVArg(vParam9);
        v[20] = createVTblVArg(vParam9);
        v[21] = createVTblVArg(vParam9);
        v[22] = createVTblVArg(vParam9);
        v[23] = createVTblVArg(vParam9);
        v[24] = createVTblVArg(vParam9);
        v[25] = createVTblVArg(vParam9);
        v[26] = createVTblVArg(vParam9);
        v[27] = createVTblVArg(vParam9);
        v[28] = createVTblVArg(vParam9);
        v[29] = createVTblVArg(vParam9);
        v[30] = createVTblVArg(vParam9);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Nine arguments in slots 0 to 8. The 22 slots from 9 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        // Stands in for every argument from the tenth on.
        Variant vParam10  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam10);
        v[11] = createVTblVArg(vParam10);
        v[12] = createVTblVArg(vParam10);
        v[13] = createVTblVArg(vParam10);
        v[14] = createVTblVArg(vParam10);
        v[15] = createVTblVArg(vParam10);
        v[16] = createVTblVArg(vParam10);
        v[17] = createVTblVArg(vParam10);
        v[18] = createVTblVArg(vParam10);
        v[19] = createVTblVArg(vParam10);
        v[20] = createVTblVArg(vParam10);
        v[21] = createVTblVArg(vParam10);
        v[22] = createVTblVArg(vParam10);
        v[23] = createVTblVArg(vParam10);
        v[24] = createVTblVArg(vParam10);
        v[25] = createVTblVArg(vParam10);
        v[26] = createVTblVArg(vParam10);
        v[27] = createVTblVArg(vParam10);
        v[28] = createVTblVArg(vParam10);
        v[29] = createVTblVArg(vParam10);
        v[30] = createVTblVArg(vParam10);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Ten arguments in slots 0 to 9. The 21 slots from 10 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        // Stands in for every argument from the eleventh on.
        Variant vParam11  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam11);
        v[12] = createVTblVArg(vParam11);
        v[13] = createVTblVArg(vParam11);
        v[14] = createVTblVArg(vParam11);
        v[15] = createVTblVArg(vParam11);
        v[16] = createVTblVArg(vParam11);
        v[17] = createVTblVArg(vParam11);
        v[18] = createVTblVArg(vParam11);
        v[19] = createVTblVArg(vParam11);
        v[20] = createVTblVArg(vParam11);
        v[21] = createVTblVArg(vParam11);
        v[22] = createVTblVArg(vParam11);
        v[23] = createVTblVArg(vParam11);
        v[24] = createVTblVArg(vParam11);
        v[25] = createVTblVArg(vParam11);
        v[26] = createVTblVArg(vParam11);
        v[27] = createVTblVArg(vParam11);
        v[28] = createVTblVArg(vParam11);
        v[29] = createVTblVArg(vParam11);
        v[30] = createVTblVArg(vParam11);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Eleven arguments in slots 0 to 10. The 20 slots from 11 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        Variant vParam11 = param11;
        // Stands in for every argument from the twelfth on.
        Variant vParam12  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam12);
        v[12] = createVTblVArg(vParam12);
        v[13] = createVTblVArg(vParam12);
        v[14] = createVTblVArg(vParam12);
        v[15] = createVTblVArg(vParam12);
        v[16] = createVTblVArg(vParam12);
        v[17] = createVTblVArg(vParam12);
        v[18] = createVTblVArg(vParam12);
        v[19] = createVTblVArg(vParam12);
        v[20] = createVTblVArg(vParam12);
        v[21] = createVTblVArg(vParam12);
        v[22] = createVTblVArg(vParam12);
        v[23] = createVTblVArg(vParam12);
        v[24] = createVTblVArg(vParam12);
        v[25] = createVTblVArg(vParam12);
        v[26] = createVTblVArg(vParam12);
        v[27] = createVTblVArg(vParam12);
        v[28] = createVTblVArg(vParam12);
        v[29] = createVTblVArg(vParam12);
        v[30] = createVTblVArg(vParam12);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Twelve arguments in slots 0 to 11. The 19 slots from 12 to 30 are no-param. To skip an
     * earlier argument while giving a later one, the caller passes a no-param variant in that
     * position.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11, Variant param12) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        Variant vParam11 = param11;
        Variant vParam12 = param12;
        // Stands in for every argument from the thirteenth on.
        Variant vParam13  = Variant.createNoParam();


        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam12);
        v[12] = createVTblVArg(vParam13);
        v[13] = createVTblVArg(vParam13);
        v[14] = createVTblVArg(vParam13);
        v[15] = createVTblVArg(vParam13);
        v[16] = createVTblVArg(vParam13);
        v[17] = createVTblVArg(vParam13);
        v[18] = createVTblVArg(vParam13);
        v[19] = createVTblVArg(vParam13);
        v[20] = createVTblVArg(vParam13);
        v[21] = createVTblVArg(vParam13);
        v[22] = createVTblVArg(vParam13);
        v[23] = createVTblVArg(vParam13);
        v[24] = createVTblVArg(vParam13);
        v[25] = createVTblVArg(vParam13);
        v[26] = createVTblVArg(vParam13);
        v[27] = createVTblVArg(vParam13);
        v[28] = createVTblVArg(vParam13);
        v[29] = createVTblVArg(vParam13);
        v[30] = createVTblVArg(vParam13);

        v[31] = new Variant(vResultVariant, true);

        // Same offset and same 32-slot layout as every other run overload.
        vtblCall(168, v, _Global.IID);

        // Read before the release loop, which releases v[31] along with the inputs.
        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }


}
