package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Toolbar;
import jcw.Excel.ToolbarButton;

/**
 * ToolbarButtonJCW is an IDispatchJCW implementing the ToolbarButton interface
 */
public class ToolbarButtonJCW extends IDispatchJCW implements ToolbarButton, IDispatch
{
	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonJCW interface from a com pointer.
	 * @param ptr is the com pointer.
	 * @param addRef true to add reference to the specified interface. false otherwise.
	 * @return ToolbarButton based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButton getToolbarButtonFromComPtr (int ptr, boolean addRef) throws ComJniException
	{
		// A zero pointer gives null rather than a wrapper, so callers must check the result. The
		// addRef flag is passed to the base class unchanged.
		return (ptr == 0)? null : new ToolbarButtonJCW (ptr, addRef);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonJCW interface from a com pointer.
	 * @param ptr is the com pointer. The interface is added a reference.
	 * @return ToolbarButton based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButton getToolbarButtonFromComPtr (int ptr) throws ComJniException
	{
		// A zero pointer gives null. Any other pointer is wrapped against IDispatch.IID, and the
		// Javadoc above says a reference is added.
		return (ptr == 0)? null : new ToolbarButtonJCW (ptr);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonJCW interface from an IUnknown.
	 * @param unknown is the IUnknown to construct this interface from. The interface is added a reference.
	 * @return ToolbarButton based on the IUnknown.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButton getToolbarButtonFromUnknown (IUnknown unknown) throws ComJniException
	{
		// A null IUnknown gives null rather than a wrapper around nothing.
		return (unknown == null)? null : new ToolbarButtonJCW (unknown);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonJCW interface from a com pointer.
	 * @param ptr is the com pointer.
	 * @param owned true is this interface already has a reference, false if we need to add it.
	 * @return ToolbarButton based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButton convertComPtrToToolbarButton (int ptr, boolean owned) throws ComJniException
	{
		// Every COM result in this class comes through here with owned set to true, so the
		// pointer's existing reference passes to the new wrapper instead of a second one being
		// taken. A zero pointer gives null.
		return (ptr == 0)? null : new ToolbarButtonJCW (ptr, true, owned);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor to initialize the base class with specific parameters
	 * @param ptr is the com pointer
	 * @throws ComJniException when operation cannot be executed
	 */
	protected ToolbarButtonJCW (int ptr, boolean addRef) throws ComJniException
	{
		// Unlike the other constructors, no interface ID is named here; the pointer and flag go to
		// the base class as they are.
		super (ptr, addRef);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonJCW class from a com pointer
	 * @param ptr is the com pointer
	 */
	protected ToolbarButtonJCW (int ptr) throws ComJniException
	{
		// The wrapped interface is fixed to IDispatch.IID, which all the invoke calls in this
		// class go through.
		super (ptr, IDispatch.IID);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonJCW class from an IUnknown
	 * @param unknown is the unknown that should support IDispatch interface
	 */
	protected ToolbarButtonJCW (IUnknown unknown) throws ComJniException
	{
		// The IUnknown must support IDispatch.IID; whatever the base class does when it does not
		// surfaces here as a ComJniException.
		super (unknown, IDispatch.IID);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonJCW class from a com pointer.
	 * @param pInterface is the com pointer.
	 */
	protected ToolbarButtonJCW (int pInterface, boolean referenceIncremented, boolean handOff) throws ComJniException
	{
		// The owned flag from convertComPtrToToolbarButton arrives here as handOff and is
		// forwarded with IDispatch.IID, which fixes whether the wrapper takes over the caller's
		// reference.
		super (pInterface, IDispatch.IID, handOff);
	}
	
	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor to initialize the base class with specific parameters.
	 * @param comPtr is the com pointer.
	 * @param iid is the interface wrapped by this boject.
	 * @param addRef true if need to add a reference, false otherwise.
	 * @throws ComJniException when operation cannot be executed.
	 */
	protected ToolbarButtonJCW (int comPtr, Guid iid, boolean addRef) throws ComJniException
	{
		// This is the only constructor that lets a subclass choose an interface ID other than
		// IDispatch.IID.
		super (comPtr, iid, addRef);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the Application meber of the Application object.
	 * @return AppLication interface.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public Application getApplication () throws ComJniException
	{
		// A property get with no arguments passes an empty array and no named-argument IDs, as
		// IDispatch::Invoke expects for a parameterless read.
		Variant variant = invoke (148 /*Application*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// Detaching must come before the release below. It moves the interface pointer out of the
		// variant, and owned=true lets the wrapper keep that reference, so the release frees only
		// the variant itself.
		Application pDisp = Application.convertComPtrToApplication (variant.detachUnknownPtr (), true);
		variant.release ();
		return pDisp;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns this object's creator.
	 * @return the creator.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public int getCreator () throws ComJniException
	{
		Variant variant = invoke (149 /*creator*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		int creator = variant.toInt ();
		variant.release ();
		return creator;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the parent object for the specified object.
	 * @return the parent intereface.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public IDispatch getParent () throws ComJniException
	{
		// The parent can be any automation object, so it is wrapped as a plain IDispatch rather
		// than a specific Excel type.
		Variant variant = invoke (150 /*_Parent*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// Same ownership order as in getApplication: the pointer is detached and handed over with
		// owned=true before the variant is released.
		IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch (variant.detachUnknownPtr (), true);
		variant.release ();
		return returnValue;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the BuiltIn property for this object.
	 * @return the built in property for this object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public boolean getBuiltIn () throws ComJniException
	{
		Variant variant = invoke (553 /*BuiltIn*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// The variant is read before it is released; after release its value is gone.
		boolean builtIn = variant.getBoolean ();
		variant.release ();
		return builtIn;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the BuiltInFace property for this object.
	 * @return the built in face property for this object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public boolean getBuiltInFace () throws ComJniException
	{
		Variant variant = invoke (554 /*BuiltInFace*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		boolean builtInFace = variant.getBoolean ();
		variant.release ();
		return builtInFace;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the BuiltInFace property for this object.
	 * @param value to set to.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setBuiltInFace (boolean value) throws ComJniException
	{
		// This method creates value0, so this method also releases it once the call returns.
		Variant value0 = new Variant (value, false);
		// IDispatch::Invoke requires the new value of a property put to be passed as a named
		// argument with the ID DISPID_PROPERTYPUT (-3). Without that named-argument array the put
		// is not accepted.
		Variant variant = invoke (554 /*BuiltInFace*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {value0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		value0.release ();
		// A put or a method call may return no result variant, so the result is released only when
		// one came back.
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Copies a Toolbar object to another toolbar at the position specified by before.
	 * @param toolbar to copy object to.
	 * @param before position within <i>Toolbar</i> to copy this object to.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void copy (Toolbar toolbar, int before) throws ComJniException
	{
		// VT_I4 sends before as a 32-bit integer rather than whatever type the Variant constructor
		// would choose.
		Variant before0 = new Variant (before, (short) 3 /*VT_I4*/, false);
		Variant toolbar1 = new Variant (toolbar, false);
		// IDispatch::Invoke takes positional arguments in reverse order. The array {before0,
		// toolbar1} therefore sends toolbar as argument 1 and before as argument 2, and swapping
		// the entries would swap the arguments.
		Variant variant = invoke (551 /*_Copy*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[] {before0, toolbar1}, null);
		// Both argument variants were created here and are released here. The caller's Toolbar is
		// only wrapped, never released by this method.
		before0.release ();
		toolbar1.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Copies the ToolbarButton objects button image to the Clipboard.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void copyFace () throws ComJniException
	{
		// CopyFace works through the clipboard and returns nothing the caller needs; any result
		// variant is released without being read.
		Variant variant = invoke (966 /*CopyFace*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[0], null);
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Deletes a ToolbarButton object from a Toolbar object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void delete () throws ComJniException
	{
		// Once Delete succeeds, the button is removed from its toolbar on the COM side, but this
		// wrapper still holds its pointer.
		Variant variant = invoke (117 /*Delete*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[0], null);
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Opens the Button Editor for a ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void edit () throws ComJniException
	{
		// Edit is a method call with no arguments; like the other void calls, its result is only
		// released.
		Variant variant = invoke (562 /*Edit*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[0], null);
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns <b>true</b> if the ToolbarButton object is enabled.
	 * @return true if the ToolbarButton object is enabled.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public boolean getEnabled () throws ComJniException
	{
		// Enabled is read and written through the same DISPID 600, with the get and put told apart
		// by the dispatch flag.
		Variant variant = invoke (600 /*Enabled*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		boolean enabled = variant.getBoolean ();
		variant.release ();
		return enabled;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets to <b>true</b> to specify that the ToolbarButton object is enabled.
	 * @param enable new state.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setEnabled (boolean enable) throws ComJniException
	{
		Variant enable0 = new Variant (enable, false);
		// The put uses the same DISPID as getEnabled; only the PROPERTYPUT flag and the named
		// DISPID_PROPERTYPUT argument make it a write.
		Variant variant = invoke (600 /*Enabled*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {enable0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		enable0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the Help context ID for this ToolbarButton object.
	 * @return the Help context ID for this ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public int getHelpContextID () throws ComJniException
	{
		Variant variant = invoke (355 /*HelpContextID*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// The help context ID is returned as the variant's int value, with no range check.
		int helpContextID = variant.getInt ();
		variant.release ();
		return helpContextID;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the Help context ID for this ToolbarButton object.
	 * @param id new Help context ID.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setHelpContextID (int id) throws ComJniException
	{
		// VT_I4 fixes the ID as a 32-bit integer, matching what getHelpContextID reads back.
		Variant id0 = new Variant (id, (short) 3 /*VT_I4*/, false);
		Variant variant = invoke (355 /*HelpContextID*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {id0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		id0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the name of the Help file for this ToolbarButton object.
	 * @return the name of the Help file for this ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public String getHelpFile () throws ComJniException
	{
		Variant variant = invoke (360 /*HelpFile*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		String helpFile = variant.getString ();
		variant.release ();
		return helpFile;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the the name of the Help file for this ToolbarButton object.
	 * @param filename is the name of the Help file.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setHelpFile (String filename) throws ComJniException
	{
		// VT_BSTR sends filename as a COM string.
		Variant filename0 = new Variant (filename, (short) 8 /*VT_BSTR*/, false);
		Variant variant = invoke (360 /*HelpFile*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {filename0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		filename0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the command ID.
	 * @return the command ID.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public int getID () throws ComJniException
	{
		// ID is read here, and this class offers no setter for it.
		Variant variant = invoke (570 /*ID*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		int iD = variant.getInt ();
		variant.release ();
		return iD;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns <b>true</b> if the ToolbarButton object is an opaque (or floating, as opposed to a docked) toolbar button
	 * gap. Read-only.
	 * @return true if the ToolbarButton object is a floating toolbar button gap.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public boolean getIsGap () throws ComJniException
	{
		// IsGap is read-only; there is no matching put in this class.
		Variant variant = invoke (561 /*IsGap*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		boolean isGap = variant.getBoolean ();
		variant.release ();
		return isGap;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Moves a ToolbarButton object to another Toolbar object at the specified position.
	 * @param toolbar to move this ToolbarButton object to.
	 * @param before position within the Toolbar object to move this ToolbarButton object to.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void move (Toolbar toolbar, int before) throws ComJniException
	{
		// VT_I4 sends the target position as a 32-bit integer.
		Variant before0 = new Variant (before, (short) 3 /*VT_I4*/, false);
		Variant toolbar1 = new Variant (toolbar, false);
		// Same reverse order as in copy: the array {before0, toolbar1} sends toolbar first and
		// before second.
		Variant variant = invoke (637 /*_Move*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[] {before0, toolbar1}, null);
		before0.release ();
		toolbar1.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the name of the ToolbarButton object (description displayed as a tool tip on the toolbar button).
	 * @return the name of the ToolbarButton object (description displayed as a tool tip on the toolbar button).
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public String getName () throws ComJniException
	{
		Variant variant = invoke (110 /*Name*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		String name = variant.getString ();
		variant.release ();
		return name;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the name of the ToolbarButton object (description displayed as a tool tip on the toolbar button).
	 * @param name new name of the ToolbarButton object (description displayed as a tool tip on the toolbar button).
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setName (String name) throws ComJniException
	{
		// VT_BSTR sends name as a COM string under the same DISPID 110 that getName reads.
		Variant name0 = new Variant (name, (short) 8 /*VT_BSTR*/, false);
		Variant variant = invoke (110 /*Name*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {name0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		name0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the name of the macro attached to the ToolbarButton object.
	 * @return the name of the macro attached to the ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public String getOnAction () throws ComJniException
	{
		Variant variant = invoke (596 /*OnAction*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		String onAction = variant.getString ();
		variant.release ();
		return onAction;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the name of the macro attached to the ToolbarButton object.
	 * @param value the name of the macro attached to the ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setOnAction (String value) throws ComJniException
	{
		// The macro name goes over as a COM string; which macro runs is decided by the string
		// alone, not checked here.
		Variant value0 = new Variant (value, (short) 8 /*VT_BSTR*/, false);
		Variant variant = invoke (596 /*OnAction*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {value0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		value0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Pastes the contents of the Clipboard to the ToolbarButton objects button image.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void pasteFace () throws ComJniException
	{
		// PasteFace reads its image from the clipboard, so what ends up on the button depends on
		// the clipboard contents at the moment of the call.
		Variant variant = invoke (967 /*PasteFace*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[0], null);
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns <b>true</b> if the button appears pressed.
	 * @return true if the button appears pressed.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public boolean getPushed () throws ComJniException
	{
		Variant variant = invoke (560 /*Pushed*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		boolean pushed = variant.getBoolean ();
		variant.release ();
		return pushed;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets <b>true</b> to specify that a toolbar button appears pressed. Set to false to restore the toolbar button to
	 * its unpressed state.
	 * @param value new state.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setPushed (boolean value) throws ComJniException
	{
		// As with the other boolean puts, the value goes through the two-argument Variant
		// constructor with no explicit type code.
		Variant value0 = new Variant (value, false);
		Variant variant = invoke (560 /*Pushed*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {value0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		value0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Resets the ToolbarButton image to the original image or restores the original toolbar button position on the built-
	 * in toolbars.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void reset () throws ComJniException
	{
		// Reset takes no arguments; its result, if any, is released unread.
		Variant variant = invoke (555 /*Reset*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[0], null);
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the text that appears on the Microsoft Excel status bar when the mouse pointer is over the ToolbarButton
	 * object.
	 * @return the text that appears on the Microsoft Excel status bar when the mouse pointer is over the ToolbarButton
	 * object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public String getStatusBar () throws ComJniException
	{
		Variant variant = invoke (386 /*StatusBar*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		String statusBar = variant.getString ();
		variant.release ();
		return statusBar;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the text that appears on the Microsoft Excel status bar when the mouse pointer is over the ToolbarButton
	 * object.
	 * @param status is the text that appears on the Microsoft Excel status bar when the mouse pointer is over the ToolbarButton
	 * object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setStatusBar (String status) throws ComJniException
	{
		// The status text goes over as a COM string under DISPID 386, which getStatusBar reads
		// back.
		Variant status0 = new Variant (status, (short) 8 /*VT_BSTR*/, false);
		Variant variant = invoke (386 /*StatusBar*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {status0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		status0.release ();
		if (variant != null)
			variant.release ();
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the width of the ToolbarButton object.
	 * @return an integer specifying the width of the ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public int getWidth () throws ComJniException
	{
		Variant variant = invoke (122 /*Width*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// Width is read as an int; no unit conversion is done here.
		int width = variant.getInt ();
		variant.release ();
		return width;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Sets the width of the ToolbarButton object.
	 * @param width is an integer specifying new width of the ToolbarButton object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public void setWidth (int width) throws ComJniException
	{
		// VT_I4 sends the width as a 32-bit integer, matching the int that getWidth returns.
		Variant width0 = new Variant (width, (short) 3 /*VT_I4*/, false);
		Variant variant = invoke (122 /*Width*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			4 /*DISPATCH_PROPERTYPUT*/, new Variant[] {width0}, new int[] {-3 /*DISPID_PROPERTYPUT*/});
		width0.release ();
		if (variant != null)
			variant.release ();
	}

}
