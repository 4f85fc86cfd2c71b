package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Window;
import jcw.Excel.Windows;

/**
 * Wraps the Windows collection through IDispatch invoke by DISPID. For that reason the
 * constructors request IDispatch.IID rather than an interface-specific id.
 */
public class WindowsJCW extends IDispatchJCW implements Windows,IDispatch
{
    public static Windows getWindowsFromComPtr(int comPtr, boolean addRef) throws ComJniException{
        return (comPtr == 0) ? null : new WindowsJCW(comPtr, addRef);
    }

    public static Windows getWindowsFromComPtr(int comPtr) throws ComJniException{
        return (comPtr == 0) ? null : new WindowsJCW(comPtr);
    }

    public static Windows getWindowsFromUnknown(IUnknown unknown) throws ComJniException{
        return (unknown == null) ? null : new WindowsJCW(unknown);
    }

    /**
     * addRef reaches the base as callerAddRef; the constant true only fills the unread first flag.
     */
    public static Windows convertComPtrToWindows(int comPtr, boolean addRef) throws ComJniException{
        return (comPtr == 0) ? null : new WindowsJCW(comPtr, true, addRef);
    }

    protected WindowsJCW(int comPtr, boolean addRef) throws ComJniException{
        super(comPtr, addRef); 
    }

    protected WindowsJCW(int comPtr) throws ComJniException{
        super(comPtr, IDispatch.IID); 
    }

    protected WindowsJCW(IUnknown unknown) throws ComJniException{
        super(unknown, IDispatch.IID); 
    }

    protected WindowsJCW(int comPtr, boolean addRef, boolean callerAddRef) throws ComJniException{
        super(comPtr, IDispatch.IID, callerAddRef); 
    }

    protected WindowsJCW(int comPtr, Guid iid, boolean callerAddRef) throws ComJniException{
        super(comPtr, iid, callerAddRef); 
    }

    // ------------------------------------------------------------------------
    // Windows implementation:
    // ------------------------------------------------------------------------

/** (GET)
	Returns the Application object.
*/

public Application getApplication() throws ComJniException {
	// Flag 2 is DISPATCH_PROPERTYGET. callerAddRef true lets the wrapper take over the reference
	// the call returned instead of adding another.
	Variant v = invoke(148,1024,2, new Variant[0],null);

	Application rv = jcw.Excel.Application.convertComPtrToApplication(v.detachUnknownPtr(),true);
	v.release();
	return rv;
}

/** (GET)
	Returns the application-level creator
	information for the object.
*/

public int getCreator() throws ComJniException {
	Variant v = invoke(149,1024,2, new Variant[0],null);

	int rv = v.toInt();
	v.release();
	return rv;
}

/** (GET)
	Returns the parent object for the  Windows collection
*/

public IDispatch getParent() throws ComJniException {
	Variant v = invoke(150,1024,2, new Variant[0],null);

	// A zero pointer gives null, as with getApplication.
	IDispatch rv = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(),true);
	v.release();
	return rv;
}

/** (FUNCTION)
	Arranges the windows on the screen.
	Arguments are passed in reverse order.
	<p>
	@return Variant
*/

public Variant  arrange() throws ComJniException {
	// Dispatch arguments go in reverse order, so params[3] holds the first argument, ArrangeStyle,
	// and params[0] the last. Arguments that are not supplied carry the no-param marker, so the
	// method applies its own defaults.
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[4];
	params[0] = noParam;	//SyncVertical,
	params[1] = noParam;	//SyncHorizontal,
	params[2] = noParam;	//ActiveWorkbook,
	// This overload always sends 1 as ArrangeStyle.
	params[3] = new Variant(1,(short) 3,false);	//ArrangeStyle,

	// Flag 1 is DISPATCH_METHOD. All arrange overloads share DISPID 638 and differ only in which
	// slots are filled.
	Variant rv = invoke(638,1024,1, params,null);

	params[0].release();
	params[1].release();
	params[2].release();
	params[3].release();

	return rv;
}

/** (FUNCTION)
	Arranges the windows on the screen.
	<p>
	@return Variant
	@param arrangeStyle (int) A value that specifies the way windows are
	arranged. Can be one of the XlArrangeStyle constants.
*/

public Variant  arrange(int arrangeStyle) throws ComJniException {
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[4];
	params[0] = noParam;	//SyncVertical,
	params[1] = noParam;	//SyncHorizontal,
	params[2] = noParam;	//ActiveWorkbook,
	params[3] = new Variant(arrangeStyle,(short) 3,false);	//ArrangeStyle,

	Variant rv = invoke(638,1024,1, params,null);

	params[0].release();
	params[1].release();
	params[2].release();
	params[3].release();

	return rv;
}

/** (FUNCTION)
	Arranges the windows on the screen.
	<p>
	@return Variant
	@param arrangeStyle (int) A value that specifies the way windows are
	arranged. Can be one of the XlArrangeStyle constants.
	@param activeWorkbook (Variant) Whether only the visible windows of
	the active workbook are arranged.
*/

public Variant  arrange(int arrangeStyle,Variant activeWorkbook) throws ComJniException {
	Variant noParam = Variant.createNoParam();
	Variant[] params = new Variant[4];
	params[0] = noParam;	//SyncVertical,
	params[1] = noParam;	//SyncHorizontal,
	// The caller's Variant is placed in the slot as given.
	params[2] = activeWorkbook;	//ActiveWorkbook,
	params[3] = new Variant(arrangeStyle,(short) 3,false);	//ArrangeStyle,

	Variant rv = invoke(638,1024,1, params,null);

	params[0].release();
	params[1].release();
	params[3].release();


	return rv;
}

/** (FUNCTION)
	Arranges the windows on the screen.
	<p>
	@return Variant
	@param arrangeStyle (int) A value that specifies the way windows are
	arranged. Can be one of the XlArrangeStyle constants.
	@param activeWorkbook (Variant) Whether only the visible windows of
	the active workbook are arranged.
	@param syncHorizontal (Variant) Whether the windows of the active
	workbook scroll horizontally as a unit.
*/

public Variant  arrange(int arrangeStyle,Variant activeWorkbook, Variant syncHorizontal) throws ComJniException {
	Variant[] params = new Variant[4];
	params[0] = Variant.createNoParam();	//SyncVertical,
	// Still reversed: SyncHorizontal is the third argument, so it goes in the second slot.
	params[1] = syncHorizontal;	//SyncHorizontal,
	params[2] = activeWorkbook;	//ActiveWorkbook,
	params[3] = new Variant(arrangeStyle,(short) 3,false);	//ArrangeStyle,

	Variant rv = invoke(638,1024,1, params,null);

	params[0].release();
	params[3].release();


	return rv;
}

/** (FUNCTION)
	Arranges the windows on the screen.
	<p>
	@return Variant
	@param arrangeStyle (int) A value that specifies the way windows are
	arranged. Can be one of the XlArrangeStyle constants.
	@param activeWorkbook (Variant) Whether only the visible windows of
	the active workbook are arranged.
	@param syncHorizontal (Variant) Whether the windows of the active
	workbook scroll horizontally as a unit.
	@param syncVertical (Variant) Whether the windows of the active
	workbook scroll vertically as a unit.
*/
public Variant arrange(int arrangeStyle,Variant activeWorkbook,Variant syncHorizontal, Variant syncVertical) throws ComJniException{
	Variant[] params = new Variant[4];
	
	// All four slots are filled, with syncVertical, the last argument, in the first slot.
	params[0] = syncVertical;
	params[1] = syncHorizontal;
	params[2] = activeWorkbook;
	params[3] = new Variant(arrangeStyle,(short) 3,false);
	
	
	Variant rv = invoke(638, 1024,1,params,null);
	
	params[3].release();
	
	
	
	return rv;
}

	/**
	(GET) Returns The number of objects in the collection
	*/
	public int getCount() throws ComJniException {
    // DISPID 118 is read as a property get with no arguments.
    Variant v = invoke(118,1024,2,new Variant[0],null);

    int rv = v.getInt();
    v.release();
    return rv;

    }
	/**
	(GET)
	@return Window
	*/
public Window getItem(Variant Index)throws ComJniException{
    // Index is passed through unchanged. Only the result Variant is released here, so Index stays
    // with the caller.
    Variant v = invoke(170,1024,2,new Variant[]{Index},null);
    
    // callerAddRef true hands the returned reference to the new Window wrapper. A zero pointer
    // gives null.
    Window rv = WindowJCW.convertComPtrToWindow(v.detachUnknownPtr(),true);
    v.release();
    return rv;
}

    /**
	(GET)
	@return IUnknown
	*/
	public IUnknown get_NewEnum() throws ComJniException{
    // DISPID -4 is DISPID_NEWENUM, the collection's enumerator object.
    Variant v = invoke(-4,1024,2,new Variant[0],null);
    
    IUnknown rv = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(),true);
    v.release();
    return rv;
    
    }
    /**
	(GET)
	@return Window
	 */

	public Window get_Default(Variant Index) throws ComJniException{
    // DISPID 0 is DISPID_VALUE, the default member. It takes the same Index as getItem.
    Variant v = invoke(0,1024,2,new Variant[]{Index},null);
    
    Window rv = WindowJCW.convertComPtrToWindow(v.detachUnknownPtr(),true);
    v.release();
    return rv;
    }
    /**
	Compare one window in a side-by-side 
	arrangement with a specified window.
	<p>@return boolean
	<p>@param window
	<p> The window with which to compare the active window.
	*/

	public boolean compareSideBySideWith(Variant window) throws ComJniException{
    // window is sent as given and not released here. The boolean is read from the method's result.
    Variant v = invoke(2246,1024,1,new Variant[]{window},null);
    
    boolean rv = v.getBoolean();
    v.release();
    return rv;
    }
/**
	Breaks a side-by-side window arrangement.
	<p>@return boolean
*/
public boolean breakSideBySide() throws ComJniException{
    Variant v = invoke(2248,1024,1,new Variant[0],null);
    
    boolean rv = v.getBoolean();
    v.release();
    return rv;
    }
/**
	(GET) Synchronous scrolling of two windows  in a side-by-side 
	arrangement.
	<p>@return boolean
*/

	public boolean getSyncScrollingSideBySide() throws ComJniException{
    // The get and the put share DISPID 2249; only the dispatch flag differs.
    Variant v = invoke(2249,1024,2,new Variant[0],null);
    
    boolean rv = v.getBoolean();
    v.release();
    return rv;
    }

/**
	(PUT) Synchronous scrolling of two windows  in a side-by-side 
	arrangement.
	<p>
	@param value
*/
public void setSyncScrollingSideBySide(boolean value) throws ComJniException{
    Variant[] args = new Variant[]{new Variant(value,false)};
    // Flag 4 is DISPATCH_PROPERTYPUT. A property put must name its value with DISPID_PROPERTYPUT
    // (-3) as the single named argument.
    Variant v = invoke(2249,1024,4,args,new int[]{-3});
    
    args[0].release();
    // The result is checked for null before release, unlike in the getters.
    if(v != null)
        v.release();
}

/**
	Resets window positions in a side-by-side arrangement.
*/
public void resetPositionsSideBySide() throws ComJniException{
    // Called as a method with no arguments. Any result is discarded after release.
    Variant v = invoke(2250,1024,1,new Variant[0],null);
    
    if(v != null)
        v.release();
    }
    
}
