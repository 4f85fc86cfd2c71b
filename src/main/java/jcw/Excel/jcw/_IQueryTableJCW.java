package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListObject;
import jcw.Excel.Parameters;
import jcw.Excel.Range;
import jcw.Excel._IQueryTable;

/**
 *  Represents a table connected to a data source.
 */
public class _IQueryTableJCW
    extends IDispatchJCW
    implements _IQueryTable, IDispatch
{
/////////////////////////////////////////////////////////////////////////////
    public static _IQueryTable get_IQueryTableFromComPtr(
            int    iPtr,
            boolean iPtrIsOwner) throws ComJniException
    {
        // Returns null instead of a wrapper when iPtr is zero, so callers must check for null
        // before use. A non-zero pointer and its ownership flag go unchanged to the two-argument
        // constructor.
        return 0==iPtr
        ?   (_IQueryTable)null
        :( new _IQueryTableJCW(iPtr, iPtrIsOwner));
    }
/////////////////////////////////////////////////////////////////////////////
    public static _IQueryTable get_IQueryTableFromComPtr(
            int    iPtr) throws ComJniException
    {
        // A zero pointer again yields null. A non-zero pointer is wrapped through the constructor
        // that binds it to _IQueryTable.IID and takes no ownership flag.
        return 0==iPtr
        ?   (_IQueryTable)null
        :(new _IQueryTableJCW(iPtr));
    }
/////////////////////////////////////////////////////////////////////////////
    public static _IQueryTable get_IQueryTableFromUnknown(/* [in] */
            IUnknown _iUnknown)
                        throws ComJniException
    {
        // A null IUnknown yields null. Any other value is wrapped through the IUnknown
        // constructor, bound to _IQueryTable.IID.
        return null==_iUnknown
        ?   (_IQueryTable)null
        :(new _IQueryTableJCW(_iUnknown));
     }
/////////////////////////////////////////////////////////////////////////////
    public static _IQueryTable convertComPtrTo_IQueryTable(
                        int    _comPtr,
                        boolean _ComPtrIsOwner) throws ComJniException
    {
        // Zero yields null. The literal true fills the constructor's second flag, while
        // _ComPtrIsOwner is the value that reaches the base class as the ownership flag.
        return 0==_comPtr 
        ?   (_IQueryTable)null
        :(new _IQueryTableJCW(_comPtr, true, _ComPtrIsOwner));
     }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface, 
*   specified by the COM interface ptr.  The ownership of the
*   interface pointer can be specified.
*/
    protected _IQueryTableJCW(int _comPtr,
                        boolean _iPtrIsOwner) throws ComJniException
    {
        // This constructor hands no interface id to the base class. The one-argument pointer
        // constructor passes _IQueryTable.IID.
        super(_comPtr, _iPtrIsOwner);
    }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface, 
*   specified by the COM interface ptr.
*/
    protected _IQueryTableJCW(
                        int    _comPtr) throws ComJniException
    {
        // Every vtblCall below names _IQueryTable.IID and uses offsets laid out for this
        // interface, so the pointer must be of that interface.
        super(_comPtr, _IQueryTable.IID);
     }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface, 
*   specified by the COM interface ptr and interface id.
*/
    protected _IQueryTableJCW(
                        int    _comPtr,
            /* [in] */  Guid   _rInterfaceId )  throws ComJniException
    {
        // The caller chooses the interface id here. The offsets used by the methods below only fit
        // a pointer with the _IQueryTable layout.
        super(_comPtr, _rInterfaceId);
     }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface.
*
*   @throws  com.inzoom.comjni.ComJniException
*/
    protected _IQueryTableJCW(IUnknown  _iUnknown) throws ComJniException
    {
        // The wrapper is bound to _IQueryTable.IID, the same id every method below passes to
        // vtblCall.
        super(_iUnknown, _IQueryTable.IID);
    }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface and interface id.
*
*   @throws  com.inzoom.comjni.ComJniException
*/
    protected _IQueryTableJCW(
                        IUnknown   _iUnknown,
            /* [in] */  Guid      _rInterfaceId ) throws ComJniException
    {
        // As with the pointer form, the offsets below assume the _IQueryTable layout whatever id
        // is passed in.
        super(_iUnknown, _rInterfaceId);
    }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface, 
*   specified by the COM interface ptr.  The ownership of the
*   interface pointer can be specified.
*/
    protected _IQueryTableJCW(
                        int    _comPtr,
                        boolean _iPtrIsOwner,
                        boolean _ComPtrIsOwner) throws ComJniException
    {
        // The base class receives _IQueryTable.IID and _ComPtrIsOwner as its ownership flag.
        super(_comPtr, _IQueryTable.IID, _ComPtrIsOwner);
    }
/////////////////////////////////////////////////////////////////////////////
/**
*   Constructs a new _IQueryTableJCW object as a wrapper
*   for the specified Microsoft COM interface, 
*   specified by the COM interface ptr.  The ownership of the
*   interface pointer can be specified.
*/
    protected _IQueryTableJCW(
                        int    _comPtr,
            /* [in] */  Guid   _rInterfaceId,
                        boolean _iPtrIsOwner) throws ComJniException
    {
        // All three values reach the base class, with the ownership flag last.
        super(_comPtr, _rInterfaceId, _iPtrIsOwner);
    }
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the Excel object.
 */

@Override
public Application getApplication() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // The typed null only tells the out Variant which interface type to expect. No object is
    // passed in.
    Application application = (Application)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(application, /* isRetVal=*/true) }; 
    // Offset 28 into the interface's vtable. Offsets in this class rise by 4 per method in
    // declaration order and begin after the seven methods every IDispatch inherits (7 × 4 = 28). A
    // property's getter and setter take adjacent offsets, so inserting, removing or reordering a
    // member shifts every later value.
    vtblCall(28, vtblV, _IQueryTable.IID);
    // Detaching moves the returned interface pointer out of the out Variant. It must happen before
    // the release loop below, so that the loop does not free the interface now held by the new
    // wrapper.
    application = Application.getApplicationFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    // Releases every Variant in the array once its value has been copied or detached. Reading the
    // result after this line would find it already released.
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return application;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns a 32-bit integer indicating the application in which this object was created.
 */

@Override
public int getCreator() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 32, the entry after Application's 28. The out Variant was built with type code 3,
    // VT_I4, so the creator comes back as a 32-bit int.
    vtblCall(32, vtblV, _IQueryTable.IID);
    int creator = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return creator;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns a <b>IDispatch</b> value representing the parent object of the specified object.
 *  This member is read-only.
 */

@Override
public IDispatch getParent() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    IDispatch parent = (IDispatch)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(parent, /* isRetVal=*/true) }; 
    // Offset 36. Parent is returned as a plain IDispatch because this interface does not fix the
    // parent's concrete type.
    vtblCall(36, vtblV, _IQueryTable.IID);
    // The pointer is detached before the release loop, in the same order as getApplication.
    parent = IDispatchJCW.getIDispatchFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return parent;
}
/**
 *   Return the name of the object.  Read/Write.
*/

@Override
public String getName() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String name = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(name, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 40. Type code 8 is VT_BSTR, so the result slot holds a COM string.
    vtblCall(40, vtblV, _IQueryTable.IID);
    // The string is copied out before the release loop frees the BSTR held by the Variant.
    name = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return name;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Set the name of the object.  Read/Write.
*/

@Override
public void setName(String name) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(name, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 44, directly after the Name getter at 40. isRetVal false makes the Variant an input
    // argument rather than a result slot.
    vtblCall(44, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether column headers are
    treated as data from the first row.
 */

@Override
public boolean getFieldNames() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 48. The false passed to the constructor only types the out slot as a boolean; the
    // server's value replaces it.
    vtblCall(48, vtblV, _IQueryTable.IID);
    boolean fieldNames = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return fieldNames;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether column headers are
    treated as data from the first row.
 */

@Override
public void setFieldNames(boolean fieldNames) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fieldNames, /* isRetVal=*/false) }; 
    // Offset 52 pairs with the FieldNames getter at 48.
    vtblCall(52, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines the prefixing of rows
    with row numbers.
 */

@Override
public boolean getRowNumbers() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 56, the RowNumbers getter.
    vtblCall(56, vtblV, _IQueryTable.IID);
    boolean rowNumbers = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return rowNumbers;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines the prefixing of rows
    with row numbers.
 */

@Override
public void setRowNumbers(boolean rowNumbers) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(rowNumbers, /* isRetVal=*/false) }; 
    // Offset 60 pairs with the RowNumbers getter at 56.
    vtblCall(60, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether to fill adjacent
    formulas when adding rows to a client range.
 */

@Override
public boolean getFillAdjacentFormulas() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 64, the FillAdjacentFormulas getter.
    vtblCall(64, vtblV, _IQueryTable.IID);
    boolean fillAdjacentFormulas = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return fillAdjacentFormulas;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether to fill adjacent
    formulas when adding rows to a client range.
 */

@Override
public void setFillAdjacentFormulas(boolean fillAdjacentFormulas) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fillAdjacentFormulas, /* isRetVal=*/false) }; 
    // Offset 68 pairs with the getter at 64.
    vtblCall(68, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether to apply automatic
    formatting when the query table is refreshed.
 */

@Override
public boolean getHasAutoFormat() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 72, the HasAutoFormat getter.
    vtblCall(72, vtblV, _IQueryTable.IID);
    boolean hasAutoFormat = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return hasAutoFormat;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether to apply automatic
    formatting when the query table is refreshed.
 */

@Override
public void setHasAutoFormat(boolean hasAutoFormat) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(hasAutoFormat, /* isRetVal=*/false) }; 
    // Offset 76 pairs with the getter at 72.
    vtblCall(76, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether the query table
    should be refreshed when the workbook is opened.
 */

@Override
public boolean getRefreshOnFileOpen() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 80, the RefreshOnFileOpen getter.
    vtblCall(80, vtblV, _IQueryTable.IID);
    boolean refreshOnFileOpen = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refreshOnFileOpen;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether the query table
    should be refreshed when the workbook is opened.
 */

@Override
public void setRefreshOnFileOpen(boolean refreshOnFileOpen) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(refreshOnFileOpen, /* isRetVal=*/false) }; 
    // Offset 84 pairs with the getter at 80.
    vtblCall(84, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns a value that indicates whether the query is currently
    refreshing. Read-only Boolean.
 */

@Override
public boolean getRefreshing() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 88. Refreshing has no setter, so FetchedRowOverflow takes the next offset, 92.
    vtblCall(88, vtblV, _IQueryTable.IID);
    boolean refreshing = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refreshing;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns a value that indicates whether the query returned more
    rows than the application could fetch.
 */

@Override
public boolean getFetchedRowOverflow() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 92. This property is also read-only, so BackgroundQuery starts at 96.
    vtblCall(92, vtblV, _IQueryTable.IID);
    boolean fetchedRowOverflow = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return fetchedRowOverflow;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a <b>Boolean</b> value that determines whether the query
 *   will be processed asynchronously.
*/

@Override
public boolean getBackgroundQuery() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 96, the BackgroundQuery getter.
    vtblCall(96, vtblV, _IQueryTable.IID);
    boolean backgroundQuery = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return backgroundQuery;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a <b>Boolean</b> value that determines whether the query
 *   will be processed asynchronously.
*/

@Override
public void setBackgroundQuery(boolean backgroundQuery) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(backgroundQuery, /* isRetVal=*/false) }; 
    // Offset 100 pairs with the getter at 96.
    vtblCall(100, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Stops the query when the query is proceeding in background.
 */

@Override
public void cancelRefresh() throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = {  }; 
    // Offset 104. There are no arguments and no result, so the array is empty and the release loop
    // below runs zero times.
    vtblCall(104, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines how the range should be
    laid out.
 */

@Override
public int getRefreshStyle() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 108. The style comes back as a plain int. Its meaning is an enumeration value defined
    // by the server and is not checked here.
    vtblCall(108, vtblV, _IQueryTable.IID);
    int refreshStyle = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refreshStyle;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines how the range should be
    laid out.
 */

@Override
public void setRefreshStyle(int refreshStyle) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(refreshStyle, (short) 3, /* isRetVal=*/false) }; 
    // Offset 112. The int is sent as VT_I4 with no range check on this side.
    vtblCall(112, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if an application can refresh
    the table.
 */

@Override
public boolean getEnableRefresh() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 116, the EnableRefresh getter.
    vtblCall(116, vtblV, _IQueryTable.IID);
    boolean enableRefresh = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return enableRefresh;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if an application can refresh
    the table.
 */

@Override
public void setEnableRefresh(boolean enableRefresh) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(enableRefresh, /* isRetVal=*/false) }; 
    // Offset 120 pairs with the getter at 116.
    vtblCall(120, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if the table can save a
    password.
 */

@Override
public boolean getSavePassword() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 124, the SavePassword getter.
    vtblCall(124, vtblV, _IQueryTable.IID);
    boolean savePassword = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return savePassword;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if the table can save a
    password.
 */

@Override
public void setSavePassword(boolean savePassword) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(savePassword, /* isRetVal=*/false) }; 
    // Offset 128 pairs with the getter at 124.
    vtblCall(128, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the cell in the upper-left corner of the table result range.
 */

@Override
public Range getDestination() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Range destination = (Range)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(destination, /* isRetVal=*/true) }; 
    // Offset 132. Destination has no setter, so Connection's getter follows at 136.
    vtblCall(132, vtblV, _IQueryTable.IID);
    // The Range pointer is detached before the release loop, in the same order as getApplication.
    destination = RangeJCW.getRangeFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return destination;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the source of the external data for the specified list,
    table, or PivotTable report.
 */

@Override
public Variant getConnection() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    connection = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(connection, /* isRetVal=*/true) }; 
    // Offset 136, the Connection getter.
    vtblCall(136, vtblV, _IQueryTable.IID);
    // The result is handed back as a Variant with no conversion, so the caller must inspect its
    // type before use.
    connection = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return connection;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Sets the source of the external data for the specified list,
    table, or PivotTable report.
 */

@Override
public void setConnection(Variant _connection) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_connection)}; 
    // Offset 140. The caller's Variant goes through createVTblVArg instead of a typed constructor,
    // so the caller decides the type that is sent.
    vtblCall(140, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the SQL query.
 */

@Override
public Variant getSql() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    sql = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(sql, /* isRetVal=*/true) }; 
    // Offset 144, the Sql getter. The result is returned as an unconverted Variant.
    vtblCall(144, vtblV, _IQueryTable.IID);
    sql = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return sql;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Sets the SQL query.
 */

@Override
public void setSql(Variant _sql) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_sql)}; 
    // Offset 148 pairs with the getter at 144. The argument type is whatever the caller's Variant
    // holds.
    vtblCall(148, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns a value that determines the postscript value for the query table.
 */

@Override
public String getPostText() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String postText = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(postText, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 152, the PostText getter.
    vtblCall(152, vtblV, _IQueryTable.IID);
    // The string is read before the release loop, in the same order as getName.
    postText = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return postText;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Sets a value that determines the postscript value for the query table.
 */

@Override
public void setPostText(String postText) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(postText, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 156 pairs with the getter at 152.
    vtblCall(156, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the cell range containing the query result set.
 */

@Override
public Range getResultRange() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Range resultRange = (Range)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(resultRange, /* isRetVal=*/true) }; 
    // Offset 160. ResultRange has no setter, so delete follows at 164.
    vtblCall(160, vtblV, _IQueryTable.IID);
    // The pointer is detached before the release loop frees the out Variant.
    resultRange = RangeJCW.getRangeFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return resultRange;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Deletes a table from a worksheet, including all results and
    formats.
 */

@Override
public void delete() throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = {  }; 
    // Offset 164. The argument array is empty, so the release loop does nothing.
    vtblCall(164, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Refreshes the data, leaving the background query argument unspecified.
 *  Returns the Boolean result of the refresh.
 */

@Override
public boolean refresh() throws ComJniException 
{
    // The result sits at index 1 because index 0 carries the BackgroundQuery argument. The out
    // slot must stay last in the array.
    int idxRet = 1;  // Variant to receive return arg value.
    // A "no parameter" Variant marks BackgroundQuery as omitted instead of sending an explicit
    // true or false.
    Variant  backgroundQuery = Variant.createNoParam();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(backgroundQuery), new Variant(false, /* isRetVal=*/true) }; 
    // Offset 168, shared with refresh(Variant). The two overloads differ only in what fills index
    // 0.
    vtblCall(168, vtblV, _IQueryTable.IID);
    // The result is read from index 1, per idxRet above, before the release loop runs.
    boolean refresh = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refresh;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Refreshes the data. Returns the Boolean result of the refresh.
 *  @param  backgroundQuery whether the query is processed asynchronously
 */

@Override
public boolean refresh(Variant  backgroundQuery ) throws ComJniException 
{
    // This method has the same layout as refresh(): the argument is at index 0 and the result at
    // index 1.
    int idxRet = 1;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(backgroundQuery), new Variant(false, /* isRetVal=*/true) }; 
    // Offset 168. Overloads of one COM method must keep the same offset.
    vtblCall(168, vtblV, _IQueryTable.IID);
    boolean refresh = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refresh;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the collection of query parameters.
 */

@Override
public Parameters getParameters() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Parameters parameters = (Parameters)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(parameters, /* isRetVal=*/true) }; 
    // Offset 172 follows refresh's 168 directly, because both refresh overloads occupy a single
    // entry.
    vtblCall(172, vtblV, _IQueryTable.IID);
    // The Parameters pointer is detached before the release loop frees the out Variant.
    parameters = ParametersJCW.getParametersFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return parameters;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an ADO <b>Recordset</b> as the QueryTable source.
    Read/write <b>Recordset</b> .
*/

@Override
public IDispatch getRecordset() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    IDispatch recordset = (IDispatch)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(recordset, /* isRetVal=*/true) }; 
    // Offset 176. The recordset is exposed only as a plain IDispatch.
    vtblCall(176, vtblV, _IQueryTable.IID);
    // The pointer is detached before the release loop, in the same order as getParent.
    recordset = IDispatchJCW.getIDispatchFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return recordset;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an ADO <b>Recordset</b> as the QueryTable source.
    Read/write <b>Recordset</b> .
*/

@Override
public void setRefRecordset(IDispatch _recordset) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(_recordset, /* isRetVal=*/false)}; 
    // Offset 180 pairs with the Recordset getter at 176. The IDispatch is wrapped directly as an
    // input Variant.
    vtblCall(180, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>Boolean</b> value that indicates whether a copy of external query
    data is saved with the workbook. Only applies to queries on
    an OLE DB or ODBC data source.
*/

@Override
public boolean getSaveData() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 184, the SaveData getter.
    vtblCall(184, vtblV, _IQueryTable.IID);
    boolean saveData = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return saveData;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>Boolean</b> value that indicates whether a copy of external query
    data is saved with the workbook. Only applies to queries on
    an OLE DB or ODBC data source.
*/

@Override
public void setSaveData(boolean saveData) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(saveData, /* isRetVal=*/false) }; 
    // Offset 188 pairs with the getter at 184.
    vtblCall(188, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Boolean value that indicates whether to import only tables from an HTML page.
 */

@Override
public boolean getTablesOnlyFromHTML() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 192, the TablesOnlyFromHTML getter.
    vtblCall(192, vtblV, _IQueryTable.IID);
    boolean tablesOnlyFromHTML = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return tablesOnlyFromHTML;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Boolean value that indicates whether to import only tables from an HTML page.
 */

@Override
public void setTablesOnlyFromHTML(boolean tablesOnlyFromHTML) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(tablesOnlyFromHTML, /* isRetVal=*/false) }; 
    // Offset 196 pairs with the getter at 192.
    vtblCall(196, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Boolean value that indicates whether the query table can be edited.
 */

@Override
public boolean getEnableEditing() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 200, the EnableEditing getter.
    vtblCall(200, vtblV, _IQueryTable.IID);
    boolean enableEditing = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return enableEditing;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Boolean value that indicates whether the query table can be edited.
 */

@Override
public void setEnableEditing(boolean enableEditing) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(enableEditing, /* isRetVal=*/false) }; 
    // Offset 204 pairs with the getter at 200.
    vtblCall(204, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the code page or character set of a text file. Options are a
    character set or a code page. Default value is <b>xlWindows</b> .
*/

@Override
public int getTextFilePlatform() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 208. The out slot is typed VT_I4 (code 3).
    vtblCall(208, vtblV, _IQueryTable.IID);
    int textFilePlatform = vtblV[idxRet].getInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFilePlatform;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the code page or character set of a text file. Options are a
    character set or a code page. Default value is <b>xlWindows</b> .
*/

@Override
public void setTextFilePlatform(int textFilePlatform) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFilePlatform, (short) 3, /* isRetVal=*/false) }; 
    // Offset 212 pairs with the TextFilePlatform getter at 208.
    vtblCall(212, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the line number in a text file from which Microsoft
                                      Excel opens the text file. Default value is 1.
*/

@Override
public int getTextFileStartRow() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 216, the TextFileStartRow getter.
    vtblCall(216, vtblV, _IQueryTable.IID);
    int textFileStartRow = vtblV[idxRet].getInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileStartRow;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the line number in a text file from which Microsoft
                                      Excel opens the text file. Default value is 1.
*/

@Override
public void setTextFileStartRow(int textFileStartRow) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileStartRow, (short) 3, /* isRetVal=*/false) }; 
    // Offset 220 pairs with the getter at 216. No lower bound is checked on this side.
    vtblCall(220, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if delimited or fixed-field text data is imported
    into Microsoft Excel. Default value is <b>xlDelimitedFile</b> .
*/

@Override
public int getTextFileParseType() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 224, the TextFileParseType getter.
    vtblCall(224, vtblV, _IQueryTable.IID);
    int textFileParseType = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileParseType;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines if delimited or fixed-field text data is imported
    into Microsoft Excel. Default value is <b>xlDelimitedFile</b> .
*/

@Override
public void setTextFileParseType(int textFileParseType) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileParseType, (short) 3, /* isRetVal=*/false) }; 
    // Offset 228 pairs with the getter at 224.
    vtblCall(228, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the text qualifier for a delimited text file.
*/

@Override
public int getTextFileTextQualifier() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 232, the TextFileTextQualifier getter.
    vtblCall(232, vtblV, _IQueryTable.IID);
    int textFileTextQualifier = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileTextQualifier;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the text qualifier for a delimited text file.
*/

@Override
public void setTextFileTextQualifier(int textFileTextQualifier) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileTextQualifier, (short) 3, /* isRetVal=*/false) }; 
    // Offset 236 pairs with the getter at 232.
    vtblCall(236, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  If a text file is being opened, <b>True</b> if consecutive delimiters should be treated as one.
    The default value is <b>False</b> .
*/

@Override
public boolean getTextFileConsecutiveDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 240, the TextFileConsecutiveDelimiter getter.
    vtblCall(240, vtblV, _IQueryTable.IID);
    boolean textFileConsecutiveDelimiter = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileConsecutiveDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  If a text file is being opened, <b>True</b> if consecutive delimiters should be treated as one.
    The default value is <b>False</b> .
*/

@Override
public void setTextFileConsecutiveDelimiter(boolean textFileConsecutiveDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileConsecutiveDelimiter, /* isRetVal=*/false) }; 
    // Offset 244 pairs with the getter at 240.
    vtblCall(244, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the tab character is the delimiter in a text file.
                                    The default value is <b>False</b> .
*/

@Override
public boolean getTextFileTabDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 248, the TextFileTabDelimiter getter.
    vtblCall(248, vtblV, _IQueryTable.IID);
    boolean textFileTabDelimiter = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileTabDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the tab character is the delimiter in a text file.
                                    The default value is <b>False</b> .
*/

@Override
public void setTextFileTabDelimiter(boolean textFileTabDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileTabDelimiter, /* isRetVal=*/false) }; 
    // Offset 252 pairs with the getter at 248.
    vtblCall(252, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the semicolon character is the delimiter in a text file.
                                     The default value is <b>False</b> .
*/

@Override
public boolean getTextFileSemicolonDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 256, the TextFileSemicolonDelimiter getter.
    vtblCall(256, vtblV, _IQueryTable.IID);
    boolean textFileSemicolonDelimiter = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileSemicolonDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the semicolon character is the delimiter in a text file.
                                     The default value is <b>False</b> .
*/

@Override
public void setTextFileSemicolonDelimiter(boolean textFileSemicolonDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileSemicolonDelimiter, /* isRetVal=*/false) }; 
    // Offset 260 pairs with the getter at 256.
    vtblCall(260, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the comma character is the delimiter in a text file.
                                The default value is <b>False</b> .
*/

@Override
public boolean getTextFileCommaDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 264, the TextFileCommaDelimiter getter.
    vtblCall(264, vtblV, _IQueryTable.IID);
    boolean textFileCommaDelimiter = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileCommaDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the comma character is the delimiter in a text file.
                                The default value is <b>False</b> .
*/

@Override
public void setTextFileCommaDelimiter(boolean textFileCommaDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileCommaDelimiter, /* isRetVal=*/false) }; 
    // Offset 268 pairs with the getter at 264.
    vtblCall(268, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the space character is the delimiter in a text file.
                                The default value is <b>False</b> .
                                 */

@Override
public boolean getTextFileSpaceDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 272, the TextFileSpaceDelimiter getter.
    vtblCall(272, vtblV, _IQueryTable.IID);
    boolean textFileSpaceDelimiter = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileSpaceDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether the space character is the delimiter in a text file.
                                The default value is <b>False</b> .
                                 */

@Override
public void setTextFileSpaceDelimiter(boolean textFileSpaceDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileSpaceDelimiter, /* isRetVal=*/false) }; 
    // Offset 276 pairs with the getter at 272.
    vtblCall(276, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as an additional delimiter in a text file.
*/

@Override
public String getTextFileOtherDelimiter() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String textFileOtherDelimiter = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileOtherDelimiter, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 280. The result is a BSTR (type code 8).
    vtblCall(280, vtblV, _IQueryTable.IID);
    // The delimiter string is copied out before the release loop frees the BSTR.
    textFileOtherDelimiter = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileOtherDelimiter;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as an additional delimiter in a text file.
*/

@Override
public void setTextFileOtherDelimiter(String textFileOtherDelimiter) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileOtherDelimiter, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 284 pairs with the getter at 280. The string's length is not checked on this side.
    vtblCall(284, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an array describing the column format and data types to be used for each
                                column when the text file is opened.
*/

@Override
public Variant getTextFileColumnDataTypes() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    columnDataTypes = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(columnDataTypes, /* isRetVal=*/true) }; 
    // Offset 288. Column data types come back as a Variant, which may hold an array.
    vtblCall(288, vtblV, _IQueryTable.IID);
    // The Variant is returned without conversion, so the caller must inspect its type and shape.
    columnDataTypes = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return columnDataTypes;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an array describing the column format and data types to be used for each
                                column when the text file is opened.
*/

@Override
public void setTextFileColumnDataTypes(Variant _columnDataTypes) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_columnDataTypes)}; 
    // Offset 292 pairs with the getter at 288. The caller builds the array Variant that is sent.
    vtblCall(292, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an array of integers indicating column-break positions when
                                the text file is opened. Each entry is the number of characters from the
                                left edge of the column.
*/

@Override
public Variant getTextFileFixedColumnWidths() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    fixedColumnWidths = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fixedColumnWidths, /* isRetVal=*/true) }; 
    // Offset 296, the TextFileFixedColumnWidths getter.
    vtblCall(296, vtblV, _IQueryTable.IID);
    fixedColumnWidths = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return fixedColumnWidths;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets an array of integers indicating column-break positions when
                                the text file is opened. Each entry is the number of characters from the
                                left edge of the column.
*/

@Override
public void setTextFileFixedColumnWidths(Variant _fixedColumnWidths) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_fixedColumnWidths)}; 
    // Offset 300 pairs with the getter at 296. The caller's Variant passes through createVTblVArg.
    vtblCall(300, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel preserves sort, filter and layout information for
    the query table. The default value is <b>False</b> .
*/

@Override
public boolean getPreserveColumnInfo() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 304, the PreserveColumnInfo getter.
    vtblCall(304, vtblV, _IQueryTable.IID);
    boolean preserveColumnInfo = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return preserveColumnInfo;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel preserves sort, filter and layout information for
    the query table. The default value is <b>False</b> .
*/

@Override
public void setPreserveColumnInfo(boolean preserveColumnInfo) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(preserveColumnInfo, /* isRetVal=*/false) }; 
    // Offset 308 pairs with the getter at 304.
    vtblCall(308, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel applies all formatting from the source
    data range. The default value is <b>False</b> .
*/

@Override
public boolean getPreserveFormatting() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 312, the PreserveFormatting getter.
    vtblCall(312, vtblV, _IQueryTable.IID);
    boolean preserveFormatting = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return preserveFormatting;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel applies all formatting from the source
    data range. The default value is <b>False</b> .
*/

@Override
public void setPreserveFormatting(boolean preserveFormatting) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(preserveFormatting, /* isRetVal=*/false) }; 
    // Offset 316 pairs with the getter at 312.
    vtblCall(316, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel automatically fits the column width to the
    data each time the query table is refreshed.
    The default value is <b>False</b> .
*/

@Override
public boolean getAdjustColumnWidth() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 320, the AdjustColumnWidth getter.
    vtblCall(320, vtblV, _IQueryTable.IID);
    boolean adjustColumnWidth = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return adjustColumnWidth;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel automatically fits the column width to the
    data each time the query table is refreshed.
    The default value is <b>False</b> .
*/

@Override
public void setAdjustColumnWidth(boolean adjustColumnWidth) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(adjustColumnWidth, /* isRetVal=*/false) }; 
    // Offset 324 pairs with the getter at 320.
    vtblCall(324, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the command text for the query table.
*/

@Override
public Variant getCommandText() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    commandText = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(commandText, /* isRetVal=*/true) }; 
    // Offset 328. The command text is returned as an unconverted Variant.
    vtblCall(328, vtblV, _IQueryTable.IID);
    commandText = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return commandText;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the command text for the query table.
*/

@Override
public void setCommandText(Variant _commandText) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_commandText)}; 
    // Offset 332 pairs with the getter at 328.
    vtblCall(332, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the type of command used to establish the connection for 
    the query table.
*/

@Override
public int getCommandType() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 336, the CommandType getter.
    vtblCall(336, vtblV, _IQueryTable.IID);
    int commandType = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return commandType;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the type of command used to establish the connection for 
    the query table.
*/

@Override
public void setCommandType(int commandType) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(commandType, (short) 3, /* isRetVal=*/false) }; 
    // Offset 340 pairs with the getter at 336.
    vtblCall(340, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel prompts the user for text file parsing and
    import settings during refresh.
    The default value is <b>False</b> .
*/

@Override
public boolean getTextFilePromptOnRefresh() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 344, the TextFilePromptOnRefresh getter.
    vtblCall(344, vtblV, _IQueryTable.IID);
    boolean textFilePromptOnRefresh = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFilePromptOnRefresh;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel prompts the user for text file parsing and
    import settings during refresh.
    The default value is <b>False</b> .
*/

@Override
public void setTextFilePromptOnRefresh(boolean textFilePromptOnRefresh) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFilePromptOnRefresh, /* isRetVal=*/false) }; 
    // Offset 348 pairs with the getter at 344.
    vtblCall(348, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the type of query used to populate the query table.
 */

@Override
public int getQueryType() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 352. QueryType is read-only, so MaintainConnection's getter follows at 356.
    vtblCall(352, vtblV, _IQueryTable.IID);
    int queryType = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return queryType;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel maintains a connection to the data source
    for the query table.
    The default value is <b>True</b> .
*/

@Override
public boolean getMaintainConnection() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 356, the MaintainConnection getter.
    vtblCall(356, vtblV, _IQueryTable.IID);
    boolean maintainConnection = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return maintainConnection;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  <b>True</b> if Microsoft Excel maintains a connection to the data source
    for the query table.
    The default value is <b>True</b> .
*/

@Override
public void setMaintainConnection(boolean maintainConnection) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(maintainConnection, /* isRetVal=*/false) }; 
    // Offset 360 pairs with the getter at 356.
    vtblCall(360, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as the decimal separator when
    data is imported from 
    a text file. Default value depends on the localization setting
    of the user’s operating system.
*/

@Override
public String getTextFileDecimalSeparator() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String textFileDecimalSeparator = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileDecimalSeparator, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 364, the TextFileDecimalSeparator getter.
    vtblCall(364, vtblV, _IQueryTable.IID);
    // The string is read before the release loop frees the BSTR.
    textFileDecimalSeparator = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileDecimalSeparator;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as the decimal separator when
    data is imported from 
    a text file. Default value depends on the localization setting
    of the user’s operating system.
*/

@Override
public void setTextFileDecimalSeparator(String textFileDecimalSeparator) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileDecimalSeparator, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 368 pairs with the getter at 364.
    vtblCall(368, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as the thousands separator when
    data is imported from 
    a text file. Default value depends on the localization setting
    of the user’s operating system.
*/

@Override
public String getTextFileThousandsSeparator() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String textFileThousandsSeparator = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileThousandsSeparator, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 372, the TextFileThousandsSeparator getter.
    vtblCall(372, vtblV, _IQueryTable.IID);
    // The string is read before the release loop frees the BSTR.
    textFileThousandsSeparator = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileThousandsSeparator;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the character used as the thousands separator when
    data is imported from 
    a text file. Default value depends on the localization setting
    of the user’s operating system.
*/

@Override
public void setTextFileThousandsSeparator(String textFileThousandsSeparator) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileThousandsSeparator, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 376 pairs with the getter at 372.
    vtblCall(376, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the period (in minutes) for refreshing the query table.
                                A refreshPeriod value less than 1 means the query table is not
                                periodically refreshed.
*/

@Override
public int getRefreshPeriod() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 380, the RefreshPeriod getter.
    vtblCall(380, vtblV, _IQueryTable.IID);
    int refreshPeriod = vtblV[idxRet].getInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return refreshPeriod;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the period (in minutes) for refreshing the query table.
                                A refreshPeriod value less than 1 means the query table is not
                                periodically refreshed.
*/

@Override
public void setRefreshPeriod(int refreshPeriod) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(refreshPeriod, (short) 3, /* isRetVal=*/false) }; 
    // Offset 384 pairs with the getter at 380. The value is not range-checked on this side.
    vtblCall(384, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Causes the timer to start over.
 */

@Override
public void resetTimer() throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = {  }; 
    // Offset 388. There are no arguments, so the array is empty and the release loop does nothing.
    vtblCall(388, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates how the source data for the query table was selected—whether as an entire HTML document, only tables,
                                or text only.
*/

@Override
public int getWebSelectionType() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 392, the WebSelectionType getter.
    vtblCall(392, vtblV, _IQueryTable.IID);
    int webSelectionType = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webSelectionType;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates how the source data for the query table was selected—whether as an entire HTML document, only tables,
                                or text only.
*/

@Override
public void setWebSelectionType(int webSelectionType) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webSelectionType, (short) 3, /* isRetVal=*/false) }; 
    // Offset 396 pairs with the getter at 392.
    vtblCall(396, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates the formatting to apply to the Web
                                query source data when it is imported: either Rich Text Format (RTF) or plain text.
*/

@Override
public int getWebFormatting() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 400, the WebFormatting getter.
    vtblCall(400, vtblV, _IQueryTable.IID);
    int webFormatting = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webFormatting;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates the formatting to apply to the Web
                                query source data when it is imported: either Rich Text Format (RTF) or plain text.
*/

@Override
public void setWebFormatting(int webFormatting) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webFormatting, (short) 3, /* isRetVal=*/false) }; 
    // Offset 404 pairs with the getter at 400.
    vtblCall(404, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the names or indexes (as array indexes of tables on the
                                HTML page) of one of more tables to be imported for a Web query.
*/

@Override
public String getWebTables() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String webTables = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webTables, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 408. The table list arrives as a single BSTR.
    vtblCall(408, vtblV, _IQueryTable.IID);
    webTables = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webTables;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the names or indexes (as array indexes of tables on the
                                HTML page) of one of more tables to be imported for a Web query.
*/

@Override
public void setWebTables(String webTables) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webTables, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 412 pairs with the getter at 408.
    vtblCall(412, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat preformatted text
                                in a Web query as tab-delimited or space-delimited text.
*/

@Override
public boolean getWebPreFormattedTextToColumns() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 416, the WebPreFormattedTextToColumns getter.
    vtblCall(416, vtblV, _IQueryTable.IID);
    boolean webPreFormattedTextToColumns = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webPreFormattedTextToColumns;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat preformatted text
                                in a Web query as tab-delimited or space-delimited text.
*/

@Override
public void setWebPreFormattedTextToColumns(boolean webPreFormattedTextToColumns) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webPreFormattedTextToColumns, /* isRetVal=*/false) }; 
    // Offset 420 pairs with the getter at 416.
    vtblCall(420, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat the
                                contents of PRE elements in a Web query as a single contiguous block of text
                                and to omit splitting text to multiple cells.
*/

@Override
public boolean getWebSingleBlockTextImport() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 424, the WebSingleBlockTextImport getter.
    vtblCall(424, vtblV, _IQueryTable.IID);
    boolean webSingleBlockTextImport = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webSingleBlockTextImport;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat the
                                contents of PRE elements in a Web query as a single contiguous block of text
                                and to omit splitting text to multiple cells.
*/

@Override
public void setWebSingleBlockTextImport(boolean webSingleBlockTextImport) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webSingleBlockTextImport, /* isRetVal=*/false) }; 
    // Offset 428 pairs with the getter at 424.
    vtblCall(428, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to disable text-to-date
    conversion for a Web query.
*/

@Override
public boolean getWebDisableDateRecognition() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 432, the WebDisableDateRecognition getter.
    vtblCall(432, vtblV, _IQueryTable.IID);
    boolean webDisableDateRecognition = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webDisableDateRecognition;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to disable text-to-date
    conversion for a Web query.
*/

@Override
public void setWebDisableDateRecognition(boolean webDisableDateRecognition) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webDisableDateRecognition, /* isRetVal=*/false) }; 
    // Offset 436 pairs with the getter at 432.
    vtblCall(436, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat consecutive
                                delimiters in a Web query as one.
*/

@Override
public boolean getWebConsecutiveDelimitersAsOne() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 440, the WebConsecutiveDelimitersAsOne getter.
    vtblCall(440, vtblV, _IQueryTable.IID);
    boolean webConsecutiveDelimitersAsOne = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webConsecutiveDelimitersAsOne;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that indicates whether to treat consecutive
                                delimiters in a Web query as one.
*/

@Override
public void setWebConsecutiveDelimitersAsOne(boolean webConsecutiveDelimitersAsOne) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webConsecutiveDelimitersAsOne, /* isRetVal=*/false) }; 
    // Offset 444 pairs with the getter at 440.
    vtblCall(444, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets whether a Web query is prevented from following redirections to new pages.
 */

@Override
public boolean getWebDisableRedirections() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 448, the WebDisableRedirections getter.
    vtblCall(448, vtblV, _IQueryTable.IID);
    boolean webDisableRedirections = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return webDisableRedirections;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets whether a Web query is prevented from following redirections to new pages.
 */

@Override
public void setWebDisableRedirections(boolean webDisableRedirections) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(webDisableRedirections, /* isRetVal=*/false) }; 
    // Offset 452 pairs with the getter at 448.
    vtblCall(452, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the single Web page from which a query table is derived.
 */

@Override
public Variant getEditWebPage() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    Variant    editWebPage = new Variant();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(editWebPage, /* isRetVal=*/true) }; 
    // Offset 456. The page is returned as an unconverted Variant.
    vtblCall(456, vtblV, _IQueryTable.IID);
    editWebPage = vtblV[idxRet].getVariant();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return editWebPage;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the single Web page from which a query table is derived.
 */

@Override
public void setEditWebPage(Variant _editWebPage) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { createVTblVArg(_editWebPage)}; 
    // Offset 460 pairs with the getter at 456.
    vtblCall(460, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the path and filename of an Office Data Connection 
    (ODC) file. Use <b>Connection</b> to set up a 
    connection to an OLE DB data source (except ODBC).
*/

@Override
public String getSourceConnectionFile() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String sourceConnectionFile = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(sourceConnectionFile, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 464, the SourceConnectionFile getter.
    vtblCall(464, vtblV, _IQueryTable.IID);
    sourceConnectionFile = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return sourceConnectionFile;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the path and filename of an Office Data Connection 
    (ODC) file. Use <b>Connection</b> to set up a 
    connection to an OLE DB data source (except ODBC).
*/

@Override
public void setSourceConnectionFile(String sourceConnectionFile) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(sourceConnectionFile, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 468 pairs with the getter at 464.
    vtblCall(468, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the path and filename of a data file. Use 
    <b>Connection</b> to set up a connection to an ODBC data 
    source.
*/

@Override
public String getSourceDataFile() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    String sourceDataFile = (String)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(sourceDataFile, (short) 8,  /* isRetVal=*/true)}; 
    // Offset 472, the SourceDataFile getter.
    vtblCall(472, vtblV, _IQueryTable.IID);
    sourceDataFile = vtblV[idxRet].getString();
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return sourceDataFile;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets the path and filename of a data file. Use 
    <b>Connection</b> to set up a connection to an ODBC data 
    source.
*/

@Override
public void setSourceDataFile(String sourceDataFile) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(sourceDataFile, (short) 8,  /* isRetVal=*/false)}; 
    // Offset 476 pairs with the getter at 472.
    vtblCall(476, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  For Web queries, sets a value that indicates whether to retry failed 
    connection attempts.
*/

@Override
public int getRobustConnect() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 480, the RobustConnect getter.
    vtblCall(480, vtblV, _IQueryTable.IID);
    int robustConnect = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return robustConnect;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  For Web queries, sets a value that indicates whether to retry failed 
    connection attempts.
*/

@Override
public void setRobustConnect(int robustConnect) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(robustConnect, (short) 3, /* isRetVal=*/false) }; 
    // Offset 484 pairs with the getter at 480.
    vtblCall(484, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether minus signs in fields are treated as trailing minus signs in a text file.
*/

@Override
public boolean getTextFileTrailingMinusNumbers() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(false, /* isRetVal=*/true) }; 
    // Offset 488, the TextFileTrailingMinusNumbers getter.
    vtblCall(488, vtblV, _IQueryTable.IID);
    boolean textFileTrailingMinusNumbers = vtblV[idxRet].getBoolean(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileTrailingMinusNumbers;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines whether minus signs in fields are treated as trailing minus signs in a text file.
*/

@Override
public void setTextFileTrailingMinusNumbers(boolean textFileTrailingMinusNumbers) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileTrailingMinusNumbers, /* isRetVal=*/false) }; 
    // Offset 492 pairs with the getter at 488.
    vtblCall(492, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Saves the specified query table to an ODC file, without description
 *  or keywords.
 *  @param  fileName path of the ODC file
 */

@Override
public void saveAsODC(String fileName) throws ComJniException 
{
    // the same "no parameter" variant fills both optional arguments
    Variant  noParam = Variant.createNoParam();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fileName, (short) 8,  /* isRetVal=*/false), createVTblVArg(noParam),
                createVTblVArg(noParam)}; 
    // Offset 496, shared by all three saveAsODC overloads. The arguments go in the order fileName,
    // description, keywords, with no result slot.
    vtblCall(496, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Saves the specified query table to an ODC file, without keywords.
 *  @param  fileName path of the ODC file
 *  @param  description brief description of the ODC file
 */

@Override
public void saveAsODC(String fileName,Variant  description ) throws ComJniException 
{
    // Only keywords is omitted. The caller's description is passed as given.
    Variant  keywords = Variant.createNoParam();
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fileName, (short) 8,  /* isRetVal=*/false), createVTblVArg(description),
                createVTblVArg(keywords)}; 
    // Offset 496. Only the second and third arguments differ between the overloads.
    vtblCall(496, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Saves the specified query table to an ODC file.
 *  @param  fileName path of the ODC file
 *  @param  description brief description of the ODC file
 *  @param  keywords keywords associated with the ODC file
 */

@Override
public void saveAsODC(String fileName,Variant  description , Variant  keywords ) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(fileName, (short) 8,  /* isRetVal=*/false), createVTblVArg(description),
                createVTblVArg(keywords)}; 
    // Offset 496. All three arguments are supplied by the caller.
    vtblCall(496, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns the list object that contains the specified object.
    Read-only.
 */

@Override
public ListObject getListObject() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    ListObject listObject = (ListObject)null; // typed null for function return type 
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(listObject, /* isRetVal=*/true) }; 
    // Offset 500 follows 496 directly because the three saveAsODC overloads share one entry.
    vtblCall(500, vtblV, _IQueryTable.IID);
    // The ListObject pointer is detached before the release loop frees the out Variant.
    listObject = ListObjectJCW.getListObjectFromComPtr( vtblV[idxRet].detachUnknownPtr(), false);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return listObject;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines the fidelity of a text file's visual
    layout in Microsoft Excel.

*/

@Override
public int getTextFileVisualLayout() throws ComJniException 
{
    int idxRet = 0;  // Variant to receive return arg value.
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(0, (short) 3, true)  }; 
    // Offset 504, the TextFileVisualLayout getter.
    vtblCall(504, vtblV, _IQueryTable.IID);
    int textFileVisualLayout = vtblV[idxRet].toInt(); 
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
    return textFileVisualLayout;
}
/////////////////////////////////////////////////////////////////////////////
/**
 *  Returns or sets a value that determines the fidelity of a text file's visual
    layout in Microsoft Excel.

*/

@Override
public void setTextFileVisualLayout(int textFileVisualLayout) throws ComJniException 
{
    // default Parameters to receive Arguments 
    Variant[] vtblV = { new Variant(textFileVisualLayout, (short) 3, /* isRetVal=*/false) }; 
    // Offset 508 pairs with the getter at 504 and is the highest offset this class uses.
    vtblCall(508, vtblV, _IQueryTable.IID);
    for (int i = 0; i < vtblV.length; i++)vtblV[i].release();
}
/////////////////////////////////////////////////////////////////////////////
};   // class _IQueryTableJCW
