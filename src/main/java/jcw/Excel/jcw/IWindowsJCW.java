package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IWindows;
import jcw.Excel.Window;

/**
 * Wraps a COM pointer to the IWindows interface and calls its methods by vtable offset. Every call
 * passes IWindows.IID, so the pointer is always used as that interface.
 */
public class IWindowsJCW extends IDispatchJCW implements IWindows, IDispatch
{
   // FACTORY METHODS
   public static IWindows getIWindowsFromComPtr(int id, boolean owned) throws ComJniException
   {
         // A zero pointer gives null instead of a wrapper, so callers must check for null. The
         // other factories here do the same for a zero pointer or a null IUnknown.
         return id == 0 ? null : new IWindowsJCW(id, owned);
   }

   public static IWindows getIWindowsFromComPtr(int id) throws ComJniException
   {
         return id == 0 ? null : new IWindowsJCW(id);
   }

   public static IWindows getIWindowsFromUnknown(IUnknown unk) throws ComJniException
   {
         return unk == null ? null : (IWindows)new IWindowsJCW(unk);
   }

   public static IWindows convertComPtrToIWindows(int unk, boolean addRef) throws ComJniException
   {
            return (IWindows) (unk == 0 ? null : new IWindowsJCW(unk, true, addRef));
   }

   protected IWindowsJCW(int id, boolean owned) throws ComJniException {
      super(id, owned);
   }

   protected IWindowsJCW(int id) throws ComJniException {
      super(id, IWindows.IID);
   }

   protected IWindowsJCW(int id, Guid g) throws ComJniException {
      super(id, g);
   }

   protected IWindowsJCW(IUnknown unk) throws ComJniException {
      super(unk, IWindows.IID);
   }

   protected IWindowsJCW(IUnknown unk, Guid g) throws ComJniException {
      super(unk, g);
   }

   protected IWindowsJCW(int id, boolean owned, boolean addRef) throws ComJniException {
      super(id, IWindows.IID, addRef);
   }

   protected IWindowsJCW(int id, Guid g, boolean owned) throws ComJniException {
      super(id, g, owned);
   }

    // MEMBERS IMPLEMENTATION
    /**
    * Returns the top-level Application object.  Use this property to return an object's properties and methods using an object-qualifier.
    *@return Application object
    */
    public Application getApplication() throws ComJniException {
        Application _retval = null;
        // The true flag marks this Variant as the out slot the call writes into. Input arguments
        // elsewhere in this class are built with false.
        Variant x[] = { new Variant(_retval, true) };
        // Vtable offsets are in bytes and rise in steps of 4. Offset 28 is slot 7, the first one
        // after the three IUnknown and four IDispatch entries, and each later method here sits 4
        // higher, up to 76. Reordering the interface would shift every offset in this class.
        vtblCall(28, x, IWindows.IID); // getApplication
        // The pointer is taken out of x[0] before the loop below releases every Variant in x, so
        // this line must stay ahead of that loop.
        _retval = Application.getApplicationFromComPtr(x[0].detachUnknownPtr(), false);
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Returns a 32-bit integer indicating the application in which the window was created.
    Example
    This example checks to see if all windows were created by Microsoft Excel.
    If Windows.Creator = xlCreatorCode Then Windows.Arrange
    This example checks to see whether the first window is the same creator type as the active window;
    if it isn't, the example activates it. Note that if the creator type is xlCreatorCode, the window was
    created by Microsoft Excel.
    If Windows(1).Creator <> ActiveWindow.Creator Then
       Windows(1).Activate
    End If
    *@return Encoded application creator
    */
    public int getCreator() throws ComJniException {
        int _retval = 0;
        // The creator comes back as a 32-bit VT_I4 value in the single out slot.
        Variant x[] = { new Variant(_retval, Variant.VT_I4, true) };
        vtblCall(32, x, IWindows.IID); // getCreator
        _retval = x[0].toInt();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Returns the parent object for the specified object.  Read-only Object.
    Example
    This example displays the name of the parent application of all open windows.
    Set xlApp = Windows(1).Parent
    MsgBox "The parent application is " & xlApp.Name
    *@return Parent object
    */
    public IDispatch getParent() throws ComJniException {
        IDispatch _retval = null;
        Variant x[] = { new Variant(_retval, true) };
        vtblCall(36, x, IWindows.IID); // getParent
        _retval = IDispatchJCW.getIDispatchFromComPtr(x[0].detachUnknownPtr(), false);
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Arranges application windows or book windows on the screen.
    Arrange([ArrangeStyle], [ActiveWorkbook], [SyncHorizontal], [ArrangeVertical])
    The arrange style defaults to 1; the other arguments are omitted.
    *@return result Variant
    */
    public Variant arrange() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant _retval = new Variant();
        // Arrange always takes five slots: the style, three optional arguments and the result.
        // Omitted arguments are filled with a no-param Variant instead of being dropped, so the
        // result stays at index 4. The style defaults to 1 in this overload.
        Variant x[] = { new Variant(1, Variant.VT_I4, false), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(_retval, true) };
        vtblCall(40, x, IWindows.IID); // Arrange

        // Index 4 is the result slot and must match the position of the out Variant in x. If an
        // argument slot is added or removed, this index moves too.
        _retval = x[4].getVariant();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Arranges application windows or book windows on the screen.
    Arrange([ArrangeStyle], [ActiveWorkbook], [SyncHorizontal], [ArrangeVertical])
    @param ArrangeStyle Can be one of XlArrangeStyle
    *@return result Variant
    */
    public Variant arrange(int ArrangeStyle) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant _retval = new Variant();
        // Same five-slot layout as the overload above, but the caller supplies the style.
        Variant x[] = { new Variant(ArrangeStyle, Variant.VT_I4, false), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(_retval, true) };
        vtblCall(40, x, IWindows.IID); // Arrange

        _retval = x[4].getVariant();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Arranges application windows or book windows on the screen.
    Arrange([ArrangeStyle], [ActiveWorkbook], [SyncHorizontal], [ArrangeVertical])
    @param ArrangeStyle Can be one of XlArrangeStyle
    @param ActiveWorkbook True to arrange only the windows of the active workbook; false to arrange the windows of all workbooks.  The default value is false.
    *@return result Variant
    */
    public Variant arrange(int ArrangeStyle, Variant ActiveWorkbook) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant _retval = new Variant();
        // Only the trailing arguments the caller leaves out are filled with no-param markers. The
        // positions stay fixed.
        Variant x[] = { new Variant(ArrangeStyle, Variant.VT_I4, false), createVTblVArg(ActiveWorkbook), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(_retval, true) };
        vtblCall(40, x, IWindows.IID); // Arrange

        _retval = x[4].getVariant();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Arranges application windows or book windows on the screen.
    Arrange([ArrangeStyle], [ActiveWorkbook], [SyncHorizontal], [ArrangeVertical])
    @param ArrangeStyle Can be one of XlArrangeStyle
    @param ActiveWorkbook True to arrange only the windows of the active workbook; false to arrange the windows of all workbooks.  The default value is false.
    @param SyncHorizontal If equal to true, synchronizes all sheets in horizontally tiled windows. If omitted, the sync state of each window is unchanged.
    *@return result Variant
    */
    public Variant arrange(int ArrangeStyle, Variant ActiveWorkbook, Variant SyncHorizontal) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant _retval = new Variant();
        // The fourth argument is still sent as a no-param marker, so the result remains at index
        // 4.
        Variant x[] = { new Variant(ArrangeStyle, Variant.VT_I4, false), createVTblVArg(ActiveWorkbook), createVTblVArg(SyncHorizontal), createVTblVArg(noParam), new Variant(_retval, true) };
        vtblCall(40, x, IWindows.IID); // Arrange

        _retval = x[4].getVariant();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Arranges application windows or book windows on the screen.
    Arrange([ArrangeStyle], [ActiveWorkbook], [SyncHorizontal], [ArrangeVertical])
    @param ArrangeStyle Can be one of XlArrangeStyle
    @param ActiveWorkbook True to arrange only the windows of the active workbook; false to arrange the windows of all workbooks.  The default value is false.
    @param SyncHorizontal If equal to true, synchronizes all sheets in horizontally tiled windows. If omitted, the sync state of each window is unchanged.
    @param SyncVertical If equal to true, synchronizes all sheets in vertically tiled windows. If omitted, the sync state of each window is unchanged.
    *@return result Variant
    */
    public Variant arrange(int ArrangeStyle, Variant ActiveWorkbook, Variant SyncHorizontal, Variant SyncVertical) throws ComJniException {
        Variant _retval = new Variant();
        // All four arguments are supplied, so no no-param marker is needed. The result still sits
        // at index 4.
        Variant x[] = { new Variant(ArrangeStyle, Variant.VT_I4, false), createVTblVArg(ActiveWorkbook), createVTblVArg(SyncHorizontal), createVTblVArg(SyncVertical), new Variant(_retval, true) };
        vtblCall(40, x, IWindows.IID); // Arrange

        _retval = x[4].getVariant();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Returns the number of objects in the collection.
    Syntax
    expression.Count
    expression A variable that represents a Windows collection.
    Example
    This example displays the number of open windows.
    MsgBox "There are " & Windows.Count & " open windows."
    *@return Long
    */
    public int getCount() throws ComJniException {
        int _retval = 0;
        // The count arrives as a 32-bit VT_I4 value in the only slot.
        Variant x[] = { new Variant(_retval, Variant.VT_I4, true) };
        vtblCall(44, x, IWindows.IID); // getCount
        _retval = x[0].getInt();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
    * Returns a Window object that represents a window.
    Syntax
    expression.Item(Index)
    expression A variable that represents a Windows collection.
    @param Index Window index number. Can be either the window caption (the name that appears on the title bar); or a number. If the parameter is a number, the Item method returns the window whose number corresponds to the number of the item in the list of open windows (for example, a value of 1 specifies the first item). Note that this list can be rearranged by the user.
    Example
    The following example displays the full name of the active window.
    MsgBox "Current window: " & Windows.Item(ActiveWorkbook.Windows(1).Caption).FullName
    @return Window object
    */
    public Window getItem(Variant Index) throws ComJniException {
        Window _retval = null;
        // Index goes in as a Variant so it can carry either a window caption or a 1-based
        // position. Positions follow the current window list, which the user can rearrange, so the
        // same number may return a different window later.
        Variant x[] = { createVTblVArg(Index), new Variant(_retval, true) };
        vtblCall(48, x, IWindows.IID); // getItem
        // The window pointer is read from index 1, after the one input argument, and before the
        // release loop.
        _retval = WindowJCW.getWindowFromComPtr(x[1].detachUnknownPtr(), false);
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Returns an enumerator over the windows of the collection.
     */
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown _retval = null;
        Variant x[] = { new Variant(_retval, true) };
        vtblCall(52, x, IWindows.IID); // get_NewEnum
        // The enumerator is returned as a plain IUnknown; no enumerator interface is queried here.
        _retval = IUnknownJCW.getIUnknownFromComPtr(x[0].detachUnknownPtr(), false);
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Default member of the collection; returns a Window object that represents a window, like getItem.
     */
    public Window get_Default(Variant Index) throws ComJniException {
        Window _retval = null;
        // Same calling shape as getItem, but through slot 56, the collection's default member.
        Variant x[] = { createVTblVArg(Index), new Variant(_retval, true) };
        vtblCall(56, x, IWindows.IID); // get_Default
        _retval = WindowJCW.getWindowFromComPtr(x[1].detachUnknownPtr(), false);
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Compares the location of one workbook window side-by-side with others.
     @param Workbook Workbook window. Can be either the workbook caption (the name that appears on the title bar), or a number. If the parameter is a number, Item returns the workbook whose number corresponds to the number in a list of all open windows (for example, a value of 1 specifies the first item).
     @return Scrolls other window to match.
     */
    public boolean compareSideBySideWith(Variant Workbook) throws ComJniException {
        boolean _retval = false;
        // Workbook is the input at index 0, and the boolean result comes back at index 1.
        Variant x[] = { createVTblVArg(Workbook), new Variant(_retval, true) };
        vtblCall(60, x, IWindows.IID); // CompareSideBySideWith
        _retval = x[1].getBoolean();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Breaks previously-configured side-by-side windows.
     @return Closes the side-by-side windows.
     */
    public boolean breakSideBySide() throws ComJniException {
        boolean _retval = false;
        // The only slot is the out slot, so the result is read from index 0.
        Variant x[] = { new Variant(_retval, true) };
        vtblCall(64, x, IWindows.IID); // BreakSideBySide
        _retval = x[0].getBoolean();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Gets whether scrolling windows together.
     @return After you set the <b>SyncScrollingSideBySide</b> property to <b>true</b>, any scrolling in one
window automatically scrolls any other side-by-side window to the same relative position.
     */
    public boolean getSyncScrollingSideBySide() throws ComJniException {
        boolean _retval = false;
        Variant x[] = { new Variant(_retval, true) };
        vtblCall(68, x, IWindows.IID); // getSyncScrollingSideBySide
        _retval = x[0].getBoolean();
        for (int i=0; i < x.length; i++) x[i].release();
        return _retval;
     }

    /**
     * Sets whether scrolling windows together.
     */
    public void setSyncScrollingSideBySide(boolean sync) throws ComJniException {
        boolean _retval = sync;
        // The setter sends the value as an input Variant (false) and reads nothing back.
        Variant x[] = { new Variant(_retval, false) };
        vtblCall(72, x, IWindows.IID); // setSyncScrollingSideBySide
        for (int i=0; i < x.length; i++) x[i].release();
     }

    /**
     * Restores side-by-side window position data to default.
     */
    public void resetPositionsSideBySide() throws ComJniException {
        // There are no arguments, so x is empty and the release loop does nothing. It keeps the
        // same shape as the other calls.
        Variant x[] = {  };
        vtblCall(76, x, IWindows.IID); // ResetPositionsSideBySide
        for (int i=0; i < x.length; i++) x[i].release();
     }

}
