package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Names;
import jcw.Excel.Outline;
import jcw.Excel._Worksheet;

// Worksheet accessors and methods for drawing objects, controls, names, outlines,
// evaluation and paste operations, called through the _Worksheet vtable.
public class _WorksheetJCW extends IDispatchJCW
    implements _Worksheet, IDispatch
{
    @Override
    public IDispatch drawings(Variant Index) throws ComJniException {
        IDispatch retval = null;
        // The order is Index, then the 1024 value, then the out slot. The result is read from
        // params[2], so inserting or moving an entry breaks the read below.
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Offsets advance by 4 per interface method. A wrong offset calls a different method of
         // _Worksheet with this same argument array.
         vtblCall(256, params, _Worksheet.IID);

        // Detach the pointer before the release loop below. This hands it to the returned wrapper;
        // reordering would release params[2] while its pointer is still needed.
        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        // Every entry is released after the result has been copied out, inputs as well as the out
        // slot. A return before this loop would leave them unreleased.
        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch drawingObjects() throws ComJniException {
        // The omitted Index goes out as a no-parameter placeholder through the same slot, 260, as
        // the indexed overload. Both overloads must keep the same offset.
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(260, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch drawingObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Same slot, 260, as the overload without an index. Here the caller's Index is passed
         // through.
         vtblCall(260, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch dropDowns() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(264, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch dropDowns(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both dropDowns overloads use slot 264.
         vtblCall(264, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public boolean getEnableAutoFilter() throws ComJniException {
        boolean retval = false;
        // The boolean getters send the 1024 value first and read the result from params[1], the
        // variant built with true.
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(268, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableAutoFilter(boolean boolval) throws ComJniException {
        // Built with false, the variant only carries boolval in. The setter sits at 272, the slot
        // right after its getter at 268.
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(272, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public int getEnableSelection() throws ComJniException {
        // The tag (short) 3 is the VARIANT type for a 4-byte integer. This getter has no 1024
        // entry, so the result sits at params[0], not params[1] as in the boolean getters.
        Variant[] params = { new Variant(0, (short) 3, true)   };

         vtblCall(276, params, _Worksheet.IID);

        int comVal =  params[0].toInt();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableSelection(int val) throws ComJniException {
        // Uses the same integer tag as the getter and the next offset, 280. The value goes in as
        // input (false), so nothing is read back.
        Variant[] params = { new Variant(val, (short) 3, false)   };

         vtblCall(280, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public boolean getEnableOutlining() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(284, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableOutlining(boolean boolval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(288, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public boolean getEnablePivotTable() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(292, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnablePivotTable(boolean boolval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(296, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public Variant evaluate(Variant Name) throws ComJniException {
        Variant retval = new Variant();
        // The result can be any VARIANT, so it is copied out whole with getVariant before the
        // params are released.
        Variant[] params = { this.createVTblVArg(Name), new Variant(1024), new Variant(retval, true)   };

         vtblCall(300, params, _Worksheet.IID);

        Variant comVal =   params[2].getVariant();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Variant _Evaluate(Variant Name) throws ComJniException {
        Variant retval = new Variant();
        Variant[] params = { this.createVTblVArg(Name), new Variant(1024), new Variant(retval, true)   };

         vtblCall(304, params, _Worksheet.IID);

        Variant comVal =   params[2].getVariant();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public boolean getFilterMode() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         // A read-only boolean with no setter here. The result is read from params[1] as in the
         // other boolean getters.
         vtblCall(308, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void resetAllPageBreaks() throws ComJniException {
        // No arguments and no result. The array is empty, so the release loop does nothing.
        Variant[] params = {};

         vtblCall(312, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public IDispatch groupBoxes() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(316, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupBoxes(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both groupBoxes overloads use slot 316. Only the Index entry differs.
         vtblCall(316, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupObjects() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(320, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both groupObjects overloads use slot 320.
         vtblCall(320, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch labels() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(324, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch labels(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both labels overloads use slot 324.
         vtblCall(324, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch lines() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(328, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch lines(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both lines overloads use slot 328.
         vtblCall(328, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch listBoxes() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(332, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch listBoxes(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both listBoxes overloads use slot 332.
         vtblCall(332, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Names getNames() throws ComJniException {
        Names retval = null;
        // This getter has only the out slot, with no 1024 entry and no Index, so the result is
        // read from params[0].
        Variant[] params = { new Variant(retval, true)   };

         vtblCall(336, params, _Worksheet.IID);

        // The pointer is wrapped as Names through NamesJCW, not as a plain IDispatch, to match the
        // interface's return type.
        Names comVal =  NamesJCW.getNamesFromComPtr(params[0].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch oLEObjects() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(340, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch oLEObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both oLEObjects overloads use slot 340.
         vtblCall(340, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public String getOnCalculate() throws ComJniException {
        String retval = null;
        // The tag (short) 8 is the VARIANT type for a BSTR. The text is copied out with getString
        // before the release loop frees the slot.
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(344, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnCalculate(String strval) throws ComJniException {
        // The string is passed in with the BSTR tag at offset 348, one slot after the getter at
        // 344.
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(348, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public String getOnData() throws ComJniException {
        String retval = null;
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(352, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnData(String strval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(356, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public String getOnEntry() throws ComJniException {
        String retval = null;
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(360, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnEntry(String strval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(364, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public IDispatch optionButtons() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(368, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch optionButtons(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both optionButtons overloads use slot 368.
         vtblCall(368, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Outline getOutline() throws ComJniException {
        Outline retval = null;
        // Same shape as getNames: a single out slot read from params[0].
        Variant[] params = { new Variant(retval, true)   };

         vtblCall(372, params, _Worksheet.IID);

        // Wrapped through OutlineJCW so the caller gets an Outline, not a bare IDispatch.
        Outline comVal =  OutlineJCW.getOutlineFromComPtr(params[0].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch ovals() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(376, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch ovals(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both ovals overloads use slot 376.
         vtblCall(376, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void paste() throws ComJniException {
        // One "no parameter" placeholder stands for both omitted arguments
        Variant noParam = Variant.createNoParam();
        // In the paste methods the 1024 value comes last, after both arguments. This is unlike the
        // getters, where it comes before the out slot. All three overloads use slot 380.
        Variant[] params = { this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void paste(Variant Destination) throws ComJniException {
        // Destination is given but Link is omitted, so Link is sent as a no-parameter placeholder.
        Variant Link = Variant.createNoParam();
        Variant[] params = { this.createVTblVArg(Destination), this.createVTblVArg(Link), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void paste(Variant Destination, Variant Link) throws ComJniException {
        // Both arguments are passed through as given, in the same positions the shorter overloads
        // fill with placeholders.
        Variant[] params = { this.createVTblVArg(Destination), this.createVTblVArg(Link), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void _PasteSpecial() throws ComJniException {
        // One "no parameter" placeholder stands for all six omitted arguments
        Variant noParam = Variant.createNoParam();
        // Six positional argument entries come first, then the 1024 value. Both _PasteSpecial
        // overloads use slot 384, and the count of seven entries must not change.
        Variant[] params = { this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(384, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void _PasteSpecial(Variant Format) throws ComJniException {
        // One "no parameter" placeholder stands for the five omitted arguments
        Variant noParam = Variant.createNoParam();
        // Format fills the first position; the other five keep their places as placeholders.
        Variant[] params = { this.createVTblVArg(Format), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(384, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

}
