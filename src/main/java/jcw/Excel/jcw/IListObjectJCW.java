/*
 * Wraps a COM list object interface pointer so Java code can read its properties, change a few of
 * them and invoke its actions. Static factories wrap a raw int pointer or an IUnknown, and yield
 * null for 0 or null. Each method builds a Variant array with inputs first and any result slot
 * last, calls vtblCall with a per-member number and IListObject.IID, copies the result out, then
 * releases every Variant. Object results are wrapped through RangeJCW, ListColumnsJCW, ListRowsJCW
 * or XmlMapJCW factories, or through static factories on Application and QueryTable. Each setter
 * uses the number four above its getter's, as getName and setName do with 100 and 104.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListObject;
import jcw.Excel.ListColumns;
import jcw.Excel.ListRows;
import jcw.Excel.QueryTable;
import jcw.Excel.Range;
import jcw.Excel.XmlMap;

/**
 * Implements IListObject on top of IDispatchJCW; all state lives in the superclass, which holds
 * the wrapped pointer that vtblCall uses.
 */
public class IListObjectJCW extends IDispatchJCW implements IListObject, IDispatch {
    
    /**
     * A zero pointer gives null; any other value is wrapped by the constructor that passes
     * canBeNull but no IID.
     */
    public static IListObject getIListObjectFromComPtr(int p, boolean canBeNull) throws ComJniException {
        return (p == 0) ? null : new IListObjectJCW(p, canBeNull);
    }
    /**
     * A zero pointer gives null; otherwise the pointer is wrapped under IListObject.IID.
     */
    public static IListObject getIListObjectFromComPtr(int p) throws ComJniException {
        return (p == 0) ? null : new IListObjectJCW(p);
    }
    /**
     * A null IUnknown gives null; otherwise it is wrapped under IListObject.IID.
     */
    public static IListObject getIListObjectFromUnknown(IUnknown u) throws ComJniException {
        return (u == null) ? null : new IListObjectJCW(u);
    }
    /**
     * Uses the three-argument constructor with true in its addRef position.
     */
    public static IListObject convertComPtrToIListObject(int p, boolean canBeNull) throws ComJniException {
        return (p == 0) ? null : new IListObjectJCW(p, true, canBeNull);
    }

    protected IListObjectJCW(int p, boolean canBeNull) throws ComJniException {
        super(p, canBeNull);
    }

    protected IListObjectJCW(int p) throws ComJniException {
        super(p, IListObject.IID);
    }

    protected IListObjectJCW(int p, Guid iid) throws ComJniException {
        super(p, iid);
    }

    protected IListObjectJCW(IUnknown u) throws ComJniException {
        super(u, IListObject.IID);
    }

    protected IListObjectJCW(IUnknown u, Guid iid) throws ComJniException {
        super(u, iid);
    }

    /**
     * The superclass receives p1, IListObject.IID and canBeNull; addRef goes no further than this
     * constructor.
     */
    protected IListObjectJCW(int p1, boolean addRef, boolean canBeNull) throws ComJniException {
        super(p1, IListObject.IID, canBeNull);
    }
    
    protected IListObjectJCW(int p, Guid iid, boolean canBeNull) throws ComJniException {
        super(p, iid, canBeNull);
    }

    /**
     * instance Application Application
     * @return A jcw.Excel.Application
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        // The number passed to vtblCall is specific to each member and rises by four through the
        // file, from 28 here to 144 for XmlMap; it must stay paired with its method.
        vtblCall(28, vtblArgs, IListObject.IID);
        // The interface pointer is detached and wrapped before the release loop, so the value is
        // extracted while the slot still holds it.
        x = Application.getApplicationFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        // Runs only after the result has been copied out; every Variant in the array is released,
        // including the result slot.
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance XlCreator Creator
     * @return An int
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(32, vtblArgs, IListObject.IID);
        // The VT_I4 slot (tag 3, true flag) is read with toInt.
        int x = vtblArgs[0].toInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance IDispatch Parent
     * @return A com.inzoom.comjni.IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(36, vtblArgs, IListObject.IID);
        // The parent is returned as a generic IDispatch wrapper, with no specific Excel type.
        x = IDispatchJCW.getIDispatchFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Void Delete
     */
    @Override
    public void delete() throws ComJniException {
        // The array is empty because the call takes no inputs and returns nothing, so the release
        // loop below does no work.
        Variant[] vtblArgs = new Variant[] {
        };
        
        vtblCall(40, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance String Publish
     * @param destination A com.inzoom.comjni.Variant
     * @param listSource A boolean
     * @return A String
     */
    @Override
    public String publish(Variant destination, boolean listSource) throws ComJniException {
        // publish uses three slots: destination converted by createVTblVArg, listSource as an
        // input VT_BOOL with the false flag, and a VT_BSTR result slot with the true flag.
        String x = null;
        Variant[] vtblArgs = new Variant[] {
            createVTblVArg(destination),
            new Variant(listSource, false), // VT_BOOL
            new Variant(x, (short) 8, true) // VT_BSTR
        };
        
        vtblCall(44, vtblArgs, IListObject.IID);
        // The result is read from index 2 because it sits after both inputs; adding a parameter
        // would move it.
        x = vtblArgs[2].getString();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Void Refresh
     */
    @Override
    public void refresh() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
        };
        
        // Like delete, unlink and unlist, this sends an empty array and reads nothing back.
        vtblCall(48, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance Void Unlink
     */
    @Override
    public void unlink() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
        };
        
        vtblCall(52, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance Void Unlist
     */
    @Override
    public void unlist() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
        };
        
        vtblCall(56, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance Void UpdateChanges
     */
    @Override
    public void updateChanges() throws ComJniException {
        // The no-argument form sends 0 as the action through the same number, 60, as
        // updateChanges(int), so it behaves exactly like updateChanges(0).
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, false) // VT_I4
        };
        
        vtblCall(60, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    @Override
    public void updateChanges(int action) throws ComJniException {
        // The action goes in as an input VT_I4 with the false flag; nothing is read back after the
        // call.
        Variant[] vtblArgs = new Variant[] {
            new Variant(action, (short) 3, false) // VT_I4
        };
        
        vtblCall(60, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance Void Resize
     * @param newRange A jcw.Excel.Range
     */
    @Override
    public void resize(Range newRange) throws ComJniException {
        // newRange is placed in an input slot with the false flag; no result slot exists, so the
        // array holds only this argument.
        Variant[] vtblArgs = new Variant[] {
            new Variant(newRange, false) // VT_DISPATCH
        };
        
        vtblCall(64, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance String Default
     * @return A String
     */
    @Override
    public String get_Default() throws ComJniException {
        String x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, (short) 8, true) // VT_BSTR
        };
        
        vtblCall(68, vtblArgs, IListObject.IID);
        // getString reads the VT_BSTR slot; the null in x served only to pick the string-typed
        // Variant constructor.
        x = vtblArgs[0].getString();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean Active
     * @return A boolean
     */
    @Override
    public boolean getActive() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(72, vtblArgs, IListObject.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Range DataBodyRange
     * @return A jcw.Excel.Range
     */
    @Override
    public Range getDataBodyRange() throws ComJniException {
        Range x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(76, vtblArgs, IListObject.IID);
        // Wrapped through RangeJCW with canBeNull false; getHeaderRowRange, getInsertRowRange,
        // getRange and getTotalsRowRange take the same path, each with its own number.
        x = RangeJCW.getRangeFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean DisplayRightToLeft
     * @return A boolean
     */
    @Override
    public boolean getDisplayRightToLeft() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(80, vtblArgs, IListObject.IID);
        // Read like every other boolean here, with getBoolean on the VT_BOOL result slot.
        boolean displayRightToLeft = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return displayRightToLeft;
    }

    /**
     * instance Range HeaderRowRange
     * @return A jcw.Excel.Range
     */
    @Override
    public Range getHeaderRowRange() throws ComJniException {
        Range x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(84, vtblArgs, IListObject.IID);
        x = RangeJCW.getRangeFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Range InsertRowRange
     * @return A jcw.Excel.Range
     */
    @Override
    public Range getInsertRowRange() throws ComJniException {
        Range x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(88, vtblArgs, IListObject.IID);
        x = RangeJCW.getRangeFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance ListColumns ListColumns
     * @return A jcw.Excel.ListColumns
     */
    @Override
    public ListColumns getListColumns() throws ComJniException {
        ListColumns x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(92, vtblArgs, IListObject.IID);
        // The collection pointer is wrapped by ListColumnsJCW before the release loop runs.
        x = ListColumnsJCW.getListColumnsFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance ListRows ListRows
     * @return A jcw.Excel.ListRows
     */
    @Override
    public ListRows getListRows() throws ComJniException {
        ListRows x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(96, vtblArgs, IListObject.IID);
        // The collection pointer is wrapped by ListRowsJCW before the release loop runs.
        x = ListRowsJCW.getListRowsFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance String Name
     * @return A String
     */
    @Override
    public String getName() throws ComJniException {
        String x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, (short) 8, true) // VT_BSTR
        };
        
        vtblCall(100, vtblArgs, IListObject.IID);
        x = vtblArgs[0].getString();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Void Name
     * @param p A String
     */
    @Override
    public void setName(String p) throws ComJniException {
        // The new name goes in as an input VT_BSTR (tag 8) with the false flag.
        Variant[] vtblArgs = new Variant[] {
            new Variant(p, (short) 8, false) // VT_BSTR
        };
        
        // Uses 104, the number right after getName's 100.
        vtblCall(104, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance QueryTable QueryTable
     * @return A jcw.Excel.QueryTable
     */
    @Override
    public QueryTable getQueryTable() throws ComJniException {
        QueryTable x = null;
        // The cast to IUnknown picks which Variant constructor overload receives the null
        // QueryTable; the other object getters pass x without a cast.
        Variant[] vtblArgs = new Variant[] {
            new Variant((IUnknown) x, true)
        };
        
        vtblCall(108, vtblArgs, IListObject.IID);
        // The wrapper comes from a static factory on QueryTable itself rather than from a JCW
        // class.
        x = QueryTable.getQueryTableFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Range Range
     * @return A jcw.Excel.Range
     */
    @Override
    public Range getRange() throws ComJniException {
        Range x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(112, vtblArgs, IListObject.IID);
        x = RangeJCW.getRangeFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Boolean ShowAutoFilter
     * @return A boolean
     */
    @Override
    public boolean getShowAutoFilter() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(116, vtblArgs, IListObject.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Void ShowAutoFilter
     * @param p A boolean
     */
    @Override
    public void setShowAutoFilter(boolean p) throws ComJniException {
        // The flag goes in as an input VT_BOOL; 120 follows the getter's 116.
        Variant[] vtblArgs = new Variant[] {
            new Variant(p, false) // VT_BOOL
        };
        
        vtblCall(120, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance Boolean ShowTotals
     * @return A boolean
     */
    @Override
    public boolean getShowTotals() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(false, true) // VT_BOOL
        };
        
        vtblCall(124, vtblArgs, IListObject.IID);
        boolean x = vtblArgs[0].getBoolean();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Void ShowTotals
     * @param p A boolean
     */
    @Override
    public void setShowTotals(boolean p) throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(p, false) // VT_BOOL
        };
        
        // 128 follows getShowTotals' 124, matching the getter-then-setter numbering.
        vtblCall(128, vtblArgs, IListObject.IID);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
    }

    /**
     * instance XlListObjectSourceType SourceType
     * @return An int
     */
    @Override
    public int getSourceType() throws ComJniException {
        Variant[] vtblArgs = new Variant[] {
            new Variant(0, (short) 3, true) // VT_I4
        };
        
        vtblCall(132, vtblArgs, IListObject.IID);
        // The source type comes back as a plain int read with toInt, with no mapping to named
        // constants.
        int x = vtblArgs[0].toInt();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance Range TotalsRowRange
     * @return A jcw.Excel.Range
     */
    @Override
    public Range getTotalsRowRange() throws ComJniException {
        Range x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(136, vtblArgs, IListObject.IID);
        x = RangeJCW.getRangeFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance String SharePointURL
     * @return A String
     */
    @Override
    public String getSharePointURL() throws ComJniException {
        String x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, (short) 8, true) // VT_BSTR
        };
        
        vtblCall(140, vtblArgs, IListObject.IID);
        // The URL string is read from the VT_BSTR slot before the Variants are released.
        x = vtblArgs[0].getString();
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

    /**
     * instance XmlMap XmlMap
     * @return A jcw.Excel.XmlMap
     */
    @Override
    public XmlMap getXmlMap() throws ComJniException {
        XmlMap x = null;
        Variant[] vtblArgs = new Variant[] {
            new Variant(x, true)
        };
        
        vtblCall(144, vtblArgs, IListObject.IID);
        // XmlMap is wrapped through XmlMapJCW, the last member in this interface at number 144.
        x = XmlMapJCW.getXmlMapFromComPtr(vtblArgs[0].detachUnknownPtr(), false);
        
        for (int i_v = 0; i_v < vtblArgs.length; i_v++) vtblArgs[i_v].release();
        return x;
    }

}
