package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Hyperlink;
import jcw.Excel.IWorkbookEvents;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;
import jcw.Excel.Window;
import jcw.Excel.XmlMap;

/**
 * Wraps a COM pointer to the workbook events interface. Each method invokes the matching event on
 * the wrapped object by vtable offset, from 28 to 136 in steps of 4. Offset 28 is slot 7, right
 * after the IUnknown and IDispatch entries. The order of methods must match the interface exactly.
 */
public class IWorkbookEventsJCW extends IDispatchJCW implements IWorkbookEvents, IDispatch
{
   // FACTORY METHODS
   public static IWorkbookEvents getIWorkbookEventsFromComPtr(int id, boolean owned) throws ComJniException
   {
         // A zero pointer gives null instead of a wrapper. The other factories here do the same
         // for a zero pointer or a null IUnknown.
         return id == 0 ? null : new IWorkbookEventsJCW(id, owned);
   }

   public static IWorkbookEvents getIWorkbookEventsFromComPtr(int id) throws ComJniException
   {
         return id == 0 ? null : new IWorkbookEventsJCW(id);
   }

   public static IWorkbookEvents getIWorkbookEventsFromUnknown(IUnknown unk) throws ComJniException
   {
         return unk == null ? null : (IWorkbookEvents)new IWorkbookEventsJCW(unk);
   }

   public static IWorkbookEvents convertComPtrToIWorkbookEvents(int unk, boolean addRef) throws ComJniException
   {
            return (IWorkbookEvents) (unk == 0 ? null : new IWorkbookEventsJCW(unk, true, addRef));
   }

   protected IWorkbookEventsJCW(int id, boolean owned) throws ComJniException {
      super(id, owned);
   }

   protected IWorkbookEventsJCW(int id) throws ComJniException {
      super(id, IWorkbookEvents.IID);
   }

   protected IWorkbookEventsJCW(int id, Guid g) throws ComJniException {
      super(id, g);
   }

   protected IWorkbookEventsJCW(IUnknown unk) throws ComJniException {
      super(unk, IWorkbookEvents.IID);
   }

   protected IWorkbookEventsJCW(IUnknown unk, Guid g) throws ComJniException {
      super(unk, g);
   }

   protected IWorkbookEventsJCW(int id, boolean owned, boolean addRef) throws ComJniException {
      super(id, IWorkbookEvents.IID, addRef);
   }

   protected IWorkbookEventsJCW(int id, Guid g, boolean owned) throws ComJniException {
      super(id, g, owned);
   }

    // MEMBERS IMPLEMENTATION
    /**
    * This event, which applies to the workbook object, occurs as the workbook is opened.
    Example
    This procedure demonstrates the Workbook_Open event.
    Private Sub Workbook_Open()
       Sheets("Sheet1").Range("A1").Value = "Last Opened " & Now
    End Sub
    **/
    public void open() throws ComJniException {
        // No arguments are passed, so x is empty and the release loop does nothing.
        Variant x[] = {  };
        vtblCall(28, x, IWorkbookEvents.IID); // Open
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when any sheet in the activated workbook is selected.
    Example
    This procedure demonstrates the Workbook_Activate event.
    Private Sub Workbook_Activate()
       Sheets("Intro").Activate
       Range("A1").Select
    End Sub
    **/
    public void activate() throws ComJniException {
        Variant x[] = {  };
        vtblCall(32, x, IWorkbookEvents.IID); // Activate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when any sheet in the activated workbook is no longer selected.
    Example
    This procedure demonstrates the Workbook_Deactivate event.
    Private Sub Workbook_Deactivate()
       Sheets("Intro").Select
       Range("A1").Select
    End Sub
    **/
    public void deactivate() throws ComJniException {
        Variant x[] = {  };
        vtblCall(36, x, IWorkbookEvents.IID); // Deactivate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs just before the specified workbook closes.
    Example
    This procedure demonstrates the Workbook_BeforeClose event.
    Private Sub Workbook_BeforeClose(Cancel As Boolean)
       If Range("A1").Value <> True Then Cancel = True
       MsgBox "Range A1 is not " & True & ". " _
          & "The workbook cannot be closed"
    End Sub
    **/
    public void beforeClose(boolean[] Cancel) throws ComJniException {
        // Cancel is both input and output. A one-element array is sent as a single by-reference
        // boolean, and Cancel[0] then receives the value the handler leaves. Any other array,
        // including an empty one, is wrapped whole as a C-style array and its values are copied
        // back. To cancel in the usual way, pass a one-element array with Cancel[0] set to the
        // starting value.
        Variant x[] = { Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(40, x, IWorkbookEvents.IID); // BeforeClose
        // This length test must repeat the one used to build x[0]. That way the copy-back reads
        // the same kind of Variant that was sent.
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[0].getBoolean();
        } else {
           x[0].getCStyleArrayValues(Cancel);
        }
        // The copy-back above must run before this loop releases the Variants in x.
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs immediately before the the workbook is saved.
    Example
    This procedure demonstrates the Workbook_BeforeSave event.
    Private Sub Workbook_BeforeSave(ByVal SaveAsUI As Boolean, Cancel As Boolean)
       If Range("A1").Value <> True Then Cancel = True
       MsgBox "Cell A1 is not " & True & ". " _
          & "The workbook cannot be saved"
    End Sub
    **/
    public void beforeSave(boolean SaveAsUI, boolean[] Cancel) throws ComJniException {
        // SaveAsUI is input only (false). Cancel sits at index 1, and the copy-back below must
        // read the same index.
        Variant x[] = { new Variant(SaveAsUI, false), Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(44, x, IWorkbookEvents.IID); // BeforeSave
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[1].getBoolean();
        } else {
           x[1].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs immediately before the specified workbook is printed.
    Example
    This procedure demonstrates the Workbook_BeforePrint event.
    Private Sub Workbook_BeforePrint(Cancel As Boolean)
       If Range("A1").Value <> True Then Cancel = True
       MsgBox "Cell A1 is not " & True & ". The workbook " _

          & "workbook cannot be printed"
    End Sub
    **/
    public void beforePrint(boolean[] Cancel) throws ComJniException {
        // Same Cancel handling as beforeClose, with Cancel at index 0.
        Variant x[] = { Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(48, x, IWorkbookEvents.IID); // BeforePrint
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[0].getBoolean();
        } else {
           x[0].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs whenever a new sheet is created in the workbook.
    Example
    This procedure demonstrates the Workbook_NewSheet event.
    Private Sub Workbook_NewSheet(ByVal Sh As Object)
       MsgBox "New sheet is: " & Sh.Name

    End Sub
    **/
    public void newSheet(IDispatch Sh) throws ComJniException {
        // The sheet is passed as a plain IDispatch, input only.
        Variant x[] = { new Variant(Sh, false) };
        vtblCall(52, x, IWorkbookEvents.IID); // NewSheet
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs immediately after the add-in is installed.
    **/
    public void addinInstall() throws ComJniException {
        Variant x[] = {  };
        vtblCall(56, x, IWorkbookEvents.IID); // AddinInstall
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs immediately before the add-in is uninstalled.
    **/
    public void addinUninstall() throws ComJniException {
        Variant x[] = {  };
        vtblCall(60, x, IWorkbookEvents.IID); // AddinUninstall
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when a window in the specified workbook is resized.
    Example
    This procedure demonstrates the Workbook_WindowResize event.
    Private Sub Workbook_WindowResize(ByVal Wn As Window)
       If Wn.Height < 250 Then Wn.Height = 250
       If Wn.Width < 250 Then Wn.Width = 250
    End Sub
    **/
    public void windowResize(Window Wn) throws ComJniException {
        // The window is passed input only; nothing is read back from this event.
        Variant x[] = { new Variant(Wn, false) };
        vtblCall(64, x, IWorkbookEvents.IID); // WindowResize
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when a window in the specified workbook is activated.
    Example
    This procedure demonstrates the Workbook_WindowActivate event.
    Private Sub Workbook_WindowActivate(ByVal Wn As Window)
       Sheets("Sheet1").Range("C1") = Wn.Caption

    End Sub
    **/
    public void windowActivate(Window Wn) throws ComJniException {
        Variant x[] = { new Variant(Wn, false) };
        vtblCall(68, x, IWorkbookEvents.IID); // WindowActivate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when a window in the specified workbook is no longer active.
    Example
    This procedure demonstrates the Workbook_WindowDeactivate event.
    Private Sub Workbook_WindowDeactivate(ByVal Wn As Window)
       Wn.Caption = "Selection"
    End Sub
    **/
    public void windowDeactivate(Window Wn) throws ComJniException {
        Variant x[] = { new Variant(Wn, false) };
        vtblCall(72, x, IWorkbookEvents.IID); // WindowDeactivate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when the selection changes on a worksheet (a graphic object is always a Range object).
    Example
    This procedure demonstrates the Worksheet_SelectionChange event.
    Private Sub Worksheet_SelectionChange(ByVal Target As Range)
       MsgBox "You have selected a new range: " & _
          Target.Address
    End Sub
    **/
    public void sheetSelectionChange(IDispatch Sh, Range Target) throws ComJniException {
        // The sheet goes first, then the target Range. This order must match the event's parameter
        // order, because slots are passed by position.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false) };
        vtblCall(76, x, IWorkbookEvents.IID); // SheetSelectionChange
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when the specified worksheet is double-clicked.
    Example
    This procedure demonstrates the Worksheet_BeforeDoubleClick event.
    Private Sub Worksheet_BeforeDoubleClick _
       (ByVal Target As Range, _
       Cancel As Boolean)
       Target.Value = Now()
       Cancel = True
       MsgBox "The time is " & Target.Text
    End Sub
    **/
    public void sheetBeforeDoubleClick(IDispatch Sh, Range Target, boolean[] Cancel) throws ComJniException {
        // Cancel is the third slot, so the copy-back below reads index 2.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false), Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(80, x, IWorkbookEvents.IID); // SheetBeforeDoubleClick
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[2].getBoolean();
        } else {
           x[2].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when the specified worksheet is right-clicked.
    Example
    This procedure demonstrates the Worksheet_BeforeRightClick event.
    Private Sub Worksheet_BeforeRightClick _
       (ByVal Target As Range, _
       Cancel As Boolean)
       Target.Value = Now()
       Cancel = True
       MsgBox "The time is " & Target.Text
    End Sub
    **/
    public void sheetBeforeRightClick(IDispatch Sh, Range Target, boolean[] Cancel) throws ComJniException {
        // Same layout as sheetBeforeDoubleClick, through slot 84, with Cancel at index 2.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false), Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(84, x, IWorkbookEvents.IID); // SheetBeforeRightClick
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[2].getBoolean();
        } else {
           x[2].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when the specified worksheet is activated.
    Example
    This procedure demonstrates the Worksheet_Activate event.
    Private Sub Worksheet_Activate()
       Range("A1").Select
    End Sub
    **/
    public void sheetActivate(IDispatch Sh) throws ComJniException {
        Variant x[] = { new Variant(Sh, false) };
        vtblCall(88, x, IWorkbookEvents.IID); // SheetActivate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when the specified worksheet is deactivated.
    **/
    public void sheetDeactivate(IDispatch Sh) throws ComJniException {
        Variant x[] = { new Variant(Sh, false) };
        vtblCall(92, x, IWorkbookEvents.IID); // SheetDeactivate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs after the worksheet is recalculated or after any changed data is plotted on a chart.
    **/
    public void sheetCalculate(IDispatch Sh) throws ComJniException {
        Variant x[] = { new Variant(Sh, false) };
        vtblCall(96, x, IWorkbookEvents.IID); // SheetCalculate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when cells on the worksheet are changed by the user or by an external link.
    Example
    This procedure demonstrates the Worksheet_Change event.
    Private Sub Worksheet_Change(ByVal Range As Range)
       MsgBox "Cell " & Range.Address & ", " _
          & "has been modified."
    End Sub
    **/
    public void sheetChange(IDispatch Sh, Range Target) throws ComJniException {
        // The sheet and target are inputs only, in the same order as sheetSelectionChange.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false) };
        vtblCall(100, x, IWorkbookEvents.IID); // SheetChange
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when any hyperlink on the worksheet is clicked.
    Example
    This procedure demonstrates the Worksheet_FollowHyperLink event.
    Private Sub Worksheet_FollowHyperlink _
    (ByVal Target As Hyperlink)
       MsgBox Target.Name & ", " _
          Target.Range.Address & ", " & _
          Target.Address & ", " & _
          Target.SubAddress
    End Sub
    **/
    public void sheetFollowHyperlink(IDispatch Sh, Hyperlink Target) throws ComJniException {
        // The Hyperlink target follows the sheet. Both are inputs only.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false) };
        vtblCall(104, x, IWorkbookEvents.IID); // SheetFollowHyperlink
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the worksheet object, occurs when a PivotTable report is updated.
    Example
    This procedure demonstrates the Worksheet_PivotTableUpdate event.
    Private Sub Worksheet_PivotTableUpdate _
    (ByVal Target As PivotTable)
       MsgBox Target.Name & " PivotTable report" _
          & " has been updated on worksheet " _
          & ActiveSheet.Name
    End Sub
    **/
    public void sheetPivotTableUpdate(IDispatch Sh, PivotTable Target) throws ComJniException {
        // The PivotTable target follows the sheet. Both are inputs only.
        Variant x[] = { new Variant(Sh, false), new Variant(Target, false) };
        vtblCall(108, x, IWorkbookEvents.IID); // SheetPivotTableUpdate
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs immediately after a PivotTable report has closed a connection to its data source, which may be external OLAP data.
    Example
    This procedure demonstrates the Workbook_PivotTableCloseConnection event.
    Private Sub Workbook_PivotTableCloseConnection _
    (ByVal Target As PivotTable)
       MsgBox Target.Name & " PivotTable report has " _
          & "closed its connection to its data source"
    End Sub
    **/
    public void pivotTableCloseConnection(PivotTable Target) throws ComJniException {
        // The PivotTable is the only argument and is passed as input.
        Variant x[] = { new Variant(Target, false) };
        vtblCall(112, x, IWorkbookEvents.IID); // PivotTableCloseConnection
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs just before a PivotTable report creates or refreshes a connection to its data source, which may be OLAP data.
    Example
    This procedure demonstrates the Workbook_PivotTableOpenConnection event.
    Private Sub Workbook_PivotTableOpenConnection _
    (ByVal Target As PivotTable)
       MsgBox Target.Name & " PivotTable report is " _
          & "opening a connection to its data source"
    End Sub
    **/
    public void pivotTableOpenConnection(PivotTable Target) throws ComJniException {
        Variant x[] = { new Variant(Target, false) };
        vtblCall(116, x, IWorkbookEvents.IID); // PivotTableOpenConnection
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, reports a synchronization event of the workbook.
    @param SyncEventType Can be one of MsoSyncEventType
    **/
    public void sync(int SyncEventType) throws ComJniException {
        // The event type travels as a 32-bit VT_I4 integer.
        Variant x[] = { new Variant(SyncEventType, Variant.VT_I4, false) };
        vtblCall(120, x, IWorkbookEvents.IID); // Sync
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when you refresh or import an XML spreadsheet (.xlm) into Excel, but before the data is added to the map cells.  Use this event to know when data from one or more XML maps has been imported into cells.
    Example
    This procedure demonstrates the Workbook_XmlImport event.
    Private Sub Workbook_XmlImport _
    (ByVal Map As XmlMap, ByVal Url As String, ByVal IsRefresh As Boolean, Cancel As Boolean)
       MsgBox "The URL " & Url & " has been imported "
    End Sub
    **/
    public void beforeXmlImport(XmlMap Map, String Url, boolean IsRefresh, boolean[] Cancel) throws ComJniException {
        // Url is sent as a VT_BSTR string and IsRefresh as an input boolean. Cancel is the fourth
        // slot, so the copy-back below reads index 3.
        Variant x[] = { new Variant(Map, false), new Variant(Url, Variant.VT_BSTR, false), new Variant(IsRefresh, false), Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(124, x, IWorkbookEvents.IID); // BeforeXmlImport
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[3].getBoolean();
        } else {
           x[3].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event, which applies to the workbook object, occurs when you refresh or import an XML spreadsheet (.xlm) into Excel, and after the data is added to the map cells.  Use this event to know when data from one or more maps have been imported into cells.
    **/
    public void afterXmlImport(XmlMap Map, boolean IsRefresh, int Result) throws ComJniException {
        // Result is passed as VT_I4. There are no output arguments, so nothing is read back.
        Variant x[] = { new Variant(Map, false), new Variant(IsRefresh, false), new Variant(Result, Variant.VT_I4, false) };
        vtblCall(128, x, IWorkbookEvents.IID); // AfterXmlImport
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event occurs when you export data from a range or cell to an XML file using an XPath expression, but before the data is written to the file.
    Example
    This procedure demonstrates the Workbook_XmlExport event.
    Private Sub Workbook_XmlExport _
    (ByVal Map As XmlMap, ByVal Url As String, Cancel As Boolean)
       MsgBox "The URL " & Url & " has been exported "
    End Sub
    **/
    public void beforeXmlExport(XmlMap Map, String Url, boolean[] Cancel) throws ComJniException {
        // Url is sent as VT_BSTR, and Cancel is the third slot, read back from index 2.
        Variant x[] = { new Variant(Map, false), new Variant(Url, Variant.VT_BSTR, false), Cancel != null && Cancel.length == 1 ? (new Variant(Cancel[0], true)) : Variant.wrapCStyleArray(Cancel) };
        vtblCall(132, x, IWorkbookEvents.IID); // BeforeXmlExport
        if (Cancel != null && Cancel.length == 1) {
           Cancel[0] = x[2].getBoolean();
        } else {
           x[2].getCStyleArrayValues(Cancel);
        }
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
    * This event occurs when you export data from a range or cell to an XML file using an XPath expression, and after the data is written to the file.
    **/
    public void afterXmlExport(XmlMap Map, String Url, int Result) throws ComJniException {
        // All three arguments are inputs, with Url as VT_BSTR and Result as VT_I4, so nothing is
        // copied back.
        Variant x[] = { new Variant(Map, false), new Variant(Url, Variant.VT_BSTR, false), new Variant(Result, Variant.VT_I4, false) };
        vtblCall(136, x, IWorkbookEvents.IID); // AfterXmlExport
        for (int i=0; i < x.length; i++) x[i].release();
     }

}
