package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.CalculatedFields;
import jcw.Excel.IPivotTable;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotFormulas;
import jcw.Excel.Range;

/**
 * Wraps an IPivotTable COM interface pointer. Every member calls through the interface's vtable at
 * a fixed byte offset, checked against IPivotTable.IID. Arguments and results travel in a Variant
 * array whose slot order must match the COM method's parameter order.
 */
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch
{
    /**
     * Returns the pivot table's first range as a Range wrapper built from the pointer the call
     * writes into slot 0.
     */
    public Range getTableRange1() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        // A typed null picks the Range overload of the Variant constructor. A bare null literal
        // could be ambiguous between overloads.
        Range r = null;
        // The trailing true matches every slot in this class whose value is read back after
        // vtblCall; input-only slots pass false.
        params[0] = new com.inzoom.comjni.Variant(r, true);
        
        // The offset is tied to the method's position in IPivotTable. Each property getter and its
        // setter sit at adjacent offsets 4 apart, e.g. getValue at 180 and setValue at 184.
        // Changing a number here calls a different interface member.
        vtblCall(172, params, IPivotTable.IID);

        // The pointer is detached from the output slot before the release loop runs. That loop
        // releases every slot, the output slot included, so the value must be taken out first.
        Range retVal = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        // Releases every slot once the result has been copied out. No finally block surrounds the
        // call, so this runs only when vtblCall returns normally.
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Same pattern as getTableRange1, differing only in the vtable offset.
     */
    public Range getTableRange2() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        Range r = null;
        params[0] = new com.inzoom.comjni.Variant(r, true);
        
        vtblCall(176, params, IPivotTable.IID);

        Range retVal = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Returns a string property read from a single output slot.
     */
    public String getValue() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        // Type code 8 is the standard COM string type VT_BSTR. The typed null selects the String
        // overload, and true marks the slot as output.
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(180, params, IPivotTable.IID);

        // Read before the release loop frees the slot.
        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Sends the string as an input-only slot (false). Its offset is one step past the matching
     * getter.
     */
    public void setValue(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(184, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Reads the visible fields with the orientation argument left out.
     */
    public IDispatch getVisibleFields() throws ComJniException
    {
        // A "no param" Variant stands for an omitted optional argument, so the callee sees it as
        // not supplied rather than as a value.
        com.inzoom.comjni.Variant orientation = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        IDispatch fields = null;
        // The input argument goes first and the output slot last. This order follows the COM
        // method's parameter list and must not be swapped.
        params[0] = createVTblVArg(orientation);
        params[1] = new com.inzoom.comjni.Variant(fields, true);
        
        vtblCall(188, params, IPivotTable.IID);

        // The result comes from slot 1, the output slot, not slot 0.
        IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Same call as the no-argument overload at the same offset, with the caller's orientation in
     * slot 0.
     */
    public IDispatch getVisibleFields(com.inzoom.comjni.Variant orientation) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        IDispatch fields = null;
        params[0] = createVTblVArg(orientation);
        params[1] = new com.inzoom.comjni.Variant(fields, true);
        
        vtblCall(188, params, IPivotTable.IID);

        IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Reads an integer property. Type code 3 is the standard COM 32-bit signed integer VT_I4, so
     * the value fits a Java int.
     */
    public int getCacheIndex() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(0, (short) 3, true);
        
        vtblCall(192, params, IPivotTable.IID);

        int retVal = params[0].getInt();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Writes the integer through an input-only VT_I4 slot.
     */
    public void setCacheIndex(int i) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(i, (short) 3, false);
        
        vtblCall(196, params, IPivotTable.IID);

        // The loop variable is j because i is already the parameter name; reusing i would not
        // compile.
        for (int j = 0; j < params.length; ++j)
        {
            params[j].release();
        }
    }
    
    /**
     * Returns the calculated-fields collection as a CalculatedFields wrapper taken from output
     * slot 0.
     */
    public CalculatedFields calculatedFields() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        CalculatedFields cf = null;
        params[0] = new com.inzoom.comjni.Variant(cf, true);
        
        vtblCall(200, params, IPivotTable.IID);

        CalculatedFields retVal = CalculatedFieldsJCW.getCalculatedFieldsFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Boolean getter. The boolean Variant constructor takes no type code, only the output flag.
     */
    public boolean getDisplayErrorString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(204, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Boolean setter; false makes the slot input-only.
     */
    public void setDisplayErrorString(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(208, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getDisplayNullString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(212, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setDisplayNullString(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(216, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Boolean getter at 220, paired with the setter at 224.
     */
    public boolean getEnableDrilldown() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(220, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableDrilldown(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(224, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getEnableFieldDialog() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(228, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableFieldDialog(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(232, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getEnableWizard() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(236, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableWizard(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(240, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * String getter for the error string, paired with setErrorString at the next offset.
     */
    public String getErrorString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(244, params, IPivotTable.IID);

        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setErrorString(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(248, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Takes one string argument by value in slot 0 and returns a double from output slot 1. Type
     * code 5 is the standard COM 8-byte floating point type VT_R8.
     */
    public double getData(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        params[1] = new com.inzoom.comjni.Variant(0D, (short) 5, true);
        
        vtblCall(252, params, IPivotTable.IID);

        // The result is read from slot 1. Slot 0 holds only the input string.
        double retVal = params[1].getDouble();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * The call takes no arguments and returns nothing, so the array is empty and the release loop
     * runs zero times.
     */
    public void listFormulas() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[0];
        
        vtblCall(256, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Boolean getter at 260, paired with setManualUpdate at 264.
     */
    public boolean getManualUpdate() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(260, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setManualUpdate(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(264, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getMergeLabels() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(268, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setMergeLabels(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(272, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * String getter for the null string, paired with setNullString at the next offset.
     */
    public String getNullString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(276, params, IPivotTable.IID);

        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setNullString(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(280, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Returns the pivot cache as a PivotCache wrapper built from output slot 0.
     */
    public PivotCache pivotCache() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        PivotCache cache = null;
        params[0] = new com.inzoom.comjni.Variant(cache, true);
        
        vtblCall(284, params, IPivotTable.IID);

        PivotCache retVal = PivotCacheJCW.getPivotCacheFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Returns the pivot formulas as a PivotFormulas wrapper built from output slot 0.
     */
    public PivotFormulas getPivotFormulas() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        PivotFormulas p = null;
        params[0] = new com.inzoom.comjni.Variant(p, true);

        vtblCall(288, params, IPivotTable.IID);

        PivotFormulas retVal = PivotFormulasJCW.getPivotFormulasFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Calls the wizard with all sixteen arguments omitted. Every overload of this method sends
     * exactly sixteen slots to offset 292, because the slot count and positions must match the COM
     * method's parameter list whatever the caller supplies.
     */
    public void pivotTableWizard() throws ComJniException
    {
        // One "no param" Variant is passed to createVTblVArg for every omitted slot, so each slot
        // gets its own wrapped argument from the same source.
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        // Slot positions are fixed. The first argument is always slot 0, even when it is omitted.
        params[0] = createVTblVArg(noParam);
        params[1] = createVTblVArg(noParam);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        // All wizard overloads share this offset; they differ only in how many leading slots come
        // from the caller.
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies sourceType in slot 0; slots 1 to 15 are sent as omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(noParam);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 and 1; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 2; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 3; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 4, with rowGrand in slot 4; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }

    /**
     * Caller supplies slots 0 to 5, with columnGrand in slot 5; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 6, with saveData in slot 6; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 7, with hasAutoFormat in slot 7; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 8, with autoPage in slot 8; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 9, with pageFieldOrder in slot 9; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage, com.inzoom.comjni.Variant pageFieldOrder) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(pageFieldOrder);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * The longest overload supplies slots 0 to 10. Slots 11 to 15 are never filled from a caller
     * by any overload here and always go as omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage, com.inzoom.comjni.Variant pageFieldOrder, com.inzoom.comjni.Variant pageFieldWrapCount) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(pageFieldOrder);
        params[10] = createVTblVArg(pageFieldWrapCount);
        // These five trailing slots are always sent as omitted.
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
}
