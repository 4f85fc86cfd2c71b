package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.PivotTable;
import jcw.Excel.QueryTable;
import jcw.Excel.Range;

// Calls to invoke pass the dispatch id, 1024, the call kind (1 method, 2 property get,
// 4 property put), the arguments from last to first and the named argument ids.
public class RangeJCW extends IDispatchJCW implements Range, IDispatch
{

    @Override
    public Variant getItem(Variant RowIndex) throws ComJniException
    {
        // There are two slots even with one index. Because arguments run last to first, the
        // omitted ColumnIndex sits in args[0] as a no-param and RowIndex sits in args[1].
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = RowIndex;
        // Item is read as a property get under id 170. The Variant is returned unreleased, so
        // releasing it falls to the caller.
        Variant retval = invoke(170, 1024, 2, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant getItem(Variant RowIndex, Variant ColumnIndex) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = ColumnIndex;
        args[1] = RowIndex;
        Variant retval = invoke(170, 1024, 2, args, null);
        return retval;
    }

    @Override
    public void setItem(Variant RowIndex, Variant param) throws ComJniException
    {
        // A put carries the new value plus the indexes. param goes in args[0] as the last
        // argument, the omitted column goes in args[1] and the row goes in args[2].
        Variant[] args = new Variant[3];
        args[0] = param;
        args[1] = Variant.createNoParam();
        args[2] = RowIndex;
        // The one named id, -3, is DISPID_PROPERTYPUT. IDispatch requires it on the value of a
        // property put, and it labels only args[0], which is why the new value must sit in that
        // slot.
        Variant retval = invoke(170, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A put may come back with no result, so the result is released only when one was
        // returned.
        if (null != retval) retval.release();
    }

    @Override
    public void setItem(Variant RowIndex, Variant ColumnIndex, Variant param) throws ComJniException
    {
        // For Item(2, 3) = x the array becomes {x, 3, 2}.
        Variant[] args = new Variant[3];
        args[0] = param;
        args[1] = ColumnIndex;
        args[2] = RowIndex;
        Variant retval = invoke(170, 1024, 4, args, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant justify() throws ComJniException
    {
        // Justify is a method call with no arguments, and its result goes back to the caller
        // unreleased.
        return invoke(495, 1024, 1, new Variant[0], null);
    }

    @Override
    public Variant getLeft() throws ComJniException
    {
        return invoke(127, 1024, 2, new Variant[0], null);
    }

    @Override
    public int getListHeaderRows() throws ComJniException
    {
        // The count is copied into an int before the holder is released, so the caller gets a
        // plain value and has nothing to release.
        Variant retval = invoke(1187, 1024, 2, new Variant[0], null);
        int outInt = retval.getInt();
        retval.release();
        return outInt;
    }

    @Override
    public Variant listNames() throws ComJniException
    {
        return invoke(253, 1024, 1, new Variant[0], null);
    }

    @Override
    public int getLocationInTable() throws ComJniException
    {
        Variant retval = invoke(691, 1024, 2, new Variant[0], null);
        int outInt = retval.toInt();
        retval.release();
        return outInt;
    }

    @Override
    public Variant getLocked() throws ComJniException
    {
        return invoke(269, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setLocked(Variant param) throws ComJniException
    {
        // In a single-argument put the value is both the only and the last argument, so it is the
        // one tagged with -3.
        Variant retval = invoke(269, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public void merge() throws ComJniException
    {
        // Across is optional. It is sent as a no-param so the call still has its one slot.
        Variant[] args = new Variant[1];
        args[0] = Variant.createNoParam();
        Variant retval = invoke(564, 1024, 1, args, null);
        args[0].release();
        if (null != retval) retval.release();
    }

    @Override
    public void merge(Variant Across) throws ComJniException
    {
        Variant[] args = new Variant[1];
        args[0] = Across;
        Variant retval = invoke(564, 1024, 1, args, null);
        if (null != retval) retval.release();
    }

    @Override
    public void unMerge() throws ComJniException
    {
        Variant retval = invoke(1384, 1024, 1, new Variant[0], null);
        if (null != retval) retval.release();
    }

    @Override
    public Range getMergeArea() throws ComJniException
    {
        // The object pointer is detached from the result before the holder is released, and the
        // true flag passes it into the new Range wrapper. Keep that order if this is changed.
        Variant retval = invoke(1385, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getMergeCells() throws ComJniException
    {
        return invoke(208, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setMergeCells(Variant param) throws ComJniException
    {
        Variant retval = invoke(208, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getName() throws ComJniException
    {
        return invoke(110, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setName(Variant param) throws ComJniException
    {
        Variant retval = invoke(110, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant navigateArrow() throws ComJniException
    {
        // One no-param variant fills all three omitted slots.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        // TowardPrecedent is the first parameter, so it lands in args[2]. ArrowNumber and
        // LinkNumber stay omitted.
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent, Variant ArrowNumber) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Variant.createNoParam();
        // ArrowNumber is the middle parameter and goes in args[1]. Only LinkNumber is omitted.
        args[1] = ArrowNumber;
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent, Variant ArrowNumber, Variant LinkNumber) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = LinkNumber;
        args[1] = ArrowNumber;
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        return retval;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException
    {
        // Dispatch id -4 is DISPID_NEWENUM. The enumerator it returns is wrapped as a plain
        // IUnknown, not as a Range.
        Variant retval = invoke(-4, 1024, 2, new Variant[0], null);
        IUnknown retObj = IUnknownJCW.convertComPtrToIUnknown(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getNext() throws ComJniException
    {
        Variant retval = invoke(502, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public String noteText() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        // NoteText is a method call whose result is read as a String. The holder is released here,
        // so nothing is left for the caller to release.
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        // Text is the first of Text, Start and Length, so it occupies args[2].
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text, Variant Start) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Variant.createNoParam();
        // Start sits between Text and the omitted Length.
        args[1] = Start;
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text, Variant Start, Variant Length) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Length;
        args[1] = Start;
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public Variant getNumberFormat() throws ComJniException
    {
        return invoke(193, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setNumberFormat(Variant param) throws ComJniException
    {
        Variant retval = invoke(193, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getNumberFormatLocal() throws ComJniException
    {
        return invoke(1097, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setNumberFormatLocal(Variant param) throws ComJniException
    {
        Variant retval = invoke(1097, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Range getOffset() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        // Offset is a property get that takes arguments. With both offsets omitted, both slots
        // carry the no-param variant.
        Variant retval = invoke(254, 1024, 2, args, null);
        args[0].release();
        args[1].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getOffset(Variant RowOffset) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = RowOffset;
        Variant retval = invoke(254, 1024, 2, args, null);
        args[0].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getOffset(Variant RowOffset, Variant ColumnOffset) throws ComJniException
    {
        Variant[] args = new Variant[2];
        // For Offset(1, 2) the array is {2, 1}: ColumnOffset first, RowOffset second.
        args[0] = ColumnOffset;
        args[1] = RowOffset;
        Variant retval = invoke(254, 1024, 2, args, null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getOrientation() throws ComJniException
    {
        return invoke(134, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setOrientation(Variant param) throws ComJniException
    {
        Variant retval = invoke(134, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getOutlineLevel() throws ComJniException
    {
        return invoke(271, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setOutlineLevel(Variant param) throws ComJniException
    {
        Variant retval = invoke(271, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public int getPageBreak() throws ComJniException
    {
        Variant retval = invoke(255, 1024, 2, new Variant[0], null);
        int outInt = retval.getInt();
        retval.release();
        return outInt;
    }

    @Override
    public void setPageBreak(int param) throws ComJniException
    {
        Variant[] args = new Variant[1];
        // The Java int is built as variant type 3 (VT_I4), a 32-bit integer variant that holds any
        // int value.
        args[0] = new Variant(param, (short) 3, false);
        Variant retval = invoke(255, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (null != retval) retval.release();
    }

    @Override
    public Variant parse() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are two slots, for ParseLine and Destination. When both are left out, both are
        // sent as no-param.
        Variant[] args = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        Variant retval = invoke(477, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant parse(Variant ParseLine) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = ParseLine;
        Variant retval = invoke(477, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant parse(Variant ParseLine, Variant Destination) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Destination;
        args[1] = ParseLine;
        Variant retval = invoke(477, 1024, 1, args, null);
        return retval;
    }

    @Override
    public Variant _PasteSpecial() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        // Operation and Paste are never omitted, unlike the other optional arguments. When the
        // caller gives neither, the fixed values -4142 and -4104 are sent as 32-bit integer
        // variants.
        args[2] = new Variant(-4142, (short) 3, false);
        args[3] = new Variant(-4104, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        // Only Operation falls back to -4142 here. Paste comes from the caller and goes in the
        // highest slot, because it is the first parameter.
        args[2] = new Variant(-4142, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation, Variant SkipBlanks) throws ComJniException
    {
        Variant[] args = new Variant[4];
        // SkipBlanks and Transpose are Variants and can be left out, so the missing Transpose gets
        // a no-param. Operation and Paste are still built from the ints.
        args[0] = Variant.createNoParam();
        args[1] = SkipBlanks;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation, Variant SkipBlanks, Variant Transpose) throws ComJniException
    {
        Variant[] args = new Variant[4];
        args[0] = Transpose;
        args[1] = SkipBlanks;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public PivotField getPivotField() throws ComJniException
    {
        Variant retval = invoke(731, 1024, 2, new Variant[0], null);
        PivotField retObj = PivotFieldJCW.convertComPtrToPivotField(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public PivotItem getPivotItem() throws ComJniException
    {
        Variant retval = invoke(740, 1024, 2, new Variant[0], null);
        PivotItem retObj = PivotItemJCW.convertComPtrToPivotItem(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public PivotTable getPivotTable() throws ComJniException
    {
        Variant retval = invoke(716, 1024, 2, new Variant[0], null);
        PivotTable retObj = PivotTableJCW.convertComPtrToPivotTable(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getPrecedents() throws ComJniException
    {
        Variant retval = invoke(544, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getPrefixCharacter() throws ComJniException
    {
        return invoke(504, 1024, 2, new Variant[0], null);
    }

    @Override
    public Range getPrevious() throws ComJniException
    {
        Variant retval = invoke(503, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant _PrintOut() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are seven slots for From, To, Copies, Preview, ActivePrinter, PrintToFile and
        // Collate, stored in reverse, so From is in args[6] and Collate is in args[0]. Each
        // overload fills one more slot from the top.
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = noParam;
        // The result of the print call is returned unreleased, and the caller owns it.
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException
    {
        Variant[] args = new Variant[7];
        // Only Collate is omitted here.
        args[0] = Variant.createNoParam();
        args[1] = PrintToFile;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException
    {
        Variant[] args = new Variant[7];
        args[0] = Collate;
        args[1] = PrintToFile;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        return retval;
    }

    @Override
    public Variant printPreview() throws ComJniException
    {
        Variant[] args = new Variant[1];
        // EnableChanges is optional and is sent as a no-param when left out.
        args[0] = Variant.createNoParam();
        Variant retval = invoke(281, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant printPreview(Variant EnableChanges) throws ComJniException
    {
        return invoke(281, 1024, 1, new Variant[]{EnableChanges}, null);
    }

    @Override
    public QueryTable getQueryTable() throws ComJniException
    {
        // The returned pointer is detached and handed to a QueryTable wrapper in the same way as
        // the Range results.
        Variant retval = invoke(1386, 1024, 2, new Variant[0], null);
        QueryTable retObj = QueryTable.convertComPtrToQueryTable(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getRange(Variant Cell1) throws ComJniException
    {
        // Cell2 is omitted. Cell1 alone goes in args[1], the slot it also has in the two-cell
        // form.
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = Cell1;
        Variant retval = invoke(197, 1024, 2, args, null);
        args[0].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getRange(Variant Cell1, Variant Cell2) throws ComJniException
    {
        Variant[] args = new Variant[2];
        // For Range("A1", "B2") the array is {"B2", "A1"}.
        args[0] = Cell2;
        args[1] = Cell1;
        Variant retval = invoke(197, 1024, 2, args, null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant removeSubtotal() throws ComJniException
    {
        // RemoveSubtotal is called as a method with no arguments, and its result is returned
        // unreleased.
        return invoke(883, 1024, 1, new Variant[0], null);
    }

    @Override
    public boolean replace(Variant What, Variant Replacement) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are eight slots although at most four parameters are exposed. What and Replacement
        // fill the top two, and the six trailing optional parameters are sent as no-param.
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        // The outcome is read as a boolean before the holder is released.
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

    @Override
    public boolean replace(Variant What, Variant Replacement, Variant LookAt) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        // LookAt is the third parameter and takes args[5], leaving five omitted slots below it.
        args[5] = LookAt;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

    @Override
    public boolean replace(Variant What, Variant Replacement, Variant LookAt, Variant SearchOrder) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        // SearchOrder is the fourth parameter and takes args[4], leaving four omitted slots.
        args[4] = SearchOrder;
        args[5] = LookAt;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

}
