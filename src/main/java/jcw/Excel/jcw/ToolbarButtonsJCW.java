package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ToolbarButton;
import jcw.Excel.ToolbarButtons;

/**
 * ToolbarButtonsJCW is an IDispatchJCW implementing the ToolbarButtons interface
 */
public class ToolbarButtonsJCW extends IDispatchJCW implements ToolbarButtons, IDispatch
{
	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonsJCW interface from a com pointer.
	 * @param ptr is the com pointer.
	 * @param addRef true to add reference to the specified interface. false otherwise.
	 * @return ToolbarButtons based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButtons getToolbarButtonsFromComPtr (int ptr, boolean addRef) throws ComJniException
	{
		// A zero pointer gives null rather than a wrapper, so callers must check the result. The
		// addRef flag is passed to the base class unchanged.
		return (ptr == 0)? null : new ToolbarButtonsJCW (ptr, addRef);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonsJCW interface from a com pointer.
	 * @param ptr is the com pointer. The interface is added a reference.
	 * @return ToolbarButtons based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButtons getToolbarButtonsFromComPtr (int ptr) throws ComJniException
	{
		// A zero pointer gives null. Any other pointer is wrapped against IDispatch.IID.
		return (ptr == 0)? null : new ToolbarButtonsJCW (ptr);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonsJCW interface from an IUnknown.
	 * @param unknown is the IUnknown to construct this interface from. The interface is added a reference.
	 * @return ToolbarButtons based on the IUnknown.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButtons getToolbarButtonsFromUnknown (IUnknown unknown) throws ComJniException
	{
		// A null IUnknown gives null rather than a wrapper around nothing.
		return (unknown == null)? null : new ToolbarButtonsJCW (unknown);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor ToolbarButtonsJCW interface from a com pointer.
	 * @param ptr is the com pointer.
	 * @param owned true is this interface already has a reference, false if we need to add it.
	 * @return ToolbarButtons based on a COM pointer.
	 * @throws ComJniException when operation cannot be executed.
	 */
	public static ToolbarButtons convertComPtrToToolbarButtons (int ptr, boolean owned) throws ComJniException
	{
		// Collection results in this class come through here with owned set to true, so the
		// wrapper takes the pointer's existing reference. A zero pointer gives null.
		return (ptr == 0)? null : new ToolbarButtonsJCW (ptr, true, owned);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor to initialize the base class with specific parameters
	 * @param ptr is the com pointer
	 * @throws ComJniException when operation cannot be executed
	 */
	protected ToolbarButtonsJCW (int ptr, boolean addRef) throws ComJniException
	{
		super (ptr, addRef);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonsJCW class from a com pointer
	 * @param ptr is the com pointer
	 */
	protected ToolbarButtonsJCW (int ptr) throws ComJniException
	{
		super (ptr, IDispatch.IID);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonsJCW class from an IUnknown
	 * @param unknown is the unknown that should support IDispatch interface
	 */
	protected ToolbarButtonsJCW (IUnknown unknown) throws ComJniException
	{
		super (unknown, IDispatch.IID);
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Constructs ToolbarButtonsJCW class from a com pointer.
	 * @param pInterface is the com pointer.
	 */
	protected ToolbarButtonsJCW (int pInterface, boolean referenceIncremented, boolean handOff) throws ComJniException
	{
		// The owned flag from convertComPtrToToolbarButtons arrives here as handOff and is
		// forwarded with IDispatch.IID.
		super (pInterface, IDispatch.IID, handOff);
	}
	
	/**----------------------------------------------------------------------------------------------------------------
	 * Constructor to initialize the base class with specific parameters.
	 * @param comPtr is the com pointer.
	 * @param iid is the interface wrapped by this boject.
	 * @param addRef true if need to add a reference, false otherwise.
	 * @throws ComJniException when operation cannot be executed.
	 */
	protected ToolbarButtonsJCW (int comPtr, Guid iid, boolean addRef) throws ComJniException
	{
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
		Variant variant = invoke (148 /*Application*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// Detaching must come before the release: the pointer moves out of the variant into a
		// wrapper created with owned=true, so the release frees only the variant.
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
		Variant variant = invoke (150 /*_Parent*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// The parent is wrapped as a plain IDispatch because its concrete type is not known here.
		IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch (variant.detachUnknownPtr (), true);
		variant.release ();
		return returnValue;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add () throws ComJniException
	{
		// arguments go in reverse order; one "no parameter" variant fills every omitted slot
		Variant noParam = Variant.createNoParam ();
		// Slot 7 is the first Add argument and slot 0 the eighth. With every slot set to the
		// no-parameter marker, all eight arguments are sent as omitted.
		Variant[] params = new Variant[] {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		params[0].release ();
		params[1].release ();
		params[2].release ();
		params[3].release ();
		params[4].release ();
		params[5].release ();
		params[6].release ();
		params[7].release ();
		// The new button's pointer is detached and handed over with owned=true before the result
		// variant is released.
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// macroName sits in slot 7, so it becomes the first Add argument; slots 0 to 6 stay
		// omitted.
		Variant[] params = new Variant[] {noParam, noParam, noParam, noParam, noParam, noParam, noParam, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		// Only slots 0 to 6, which hold the no-parameter marker, are released. macroName belongs
		// to the caller and is not released here.
		params[0].release ();
		params[1].release ();
		params[2].release ();
		params[3].release ();
		params[4].release ();
		params[5].release ();
		params[6].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// For example, {noParam x6, faceID, macroName} sends macroName as argument 1 and faceID as
		// argument 2, with arguments 3 to 8 omitted.
		Variant[] params = new Variant[] {noParam, noParam, noParam, noParam, noParam, noParam, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		// The releases stop at slot 5 because slots 6 and 7 hold the caller's variants.
		params[0].release ();
		params[1].release ();
		params[2].release ();
		params[3].release ();
		params[4].release ();
		params[5].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// Each longer overload fills one more slot from the right. Here position in slot 5 becomes
		// argument 3.
		Variant[] params = new Variant[] {noParam, noParam, noParam, noParam, noParam, position, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		// Only slots 0 to 4 hold the marker; position, faceID and macroName stay with the caller.
		params[0].release ();
		params[1].release ();
		params[2].release ();
		params[3].release ();
		params[4].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @param toolbar specifies which toolbar receives the new button. The default is the active toolbar.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position, Variant toolbar) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// toolbar in slot 4 becomes argument 4 of Add.
		Variant[] params = new Variant[] {noParam, noParam, noParam, noParam, toolbar, position, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		params[0].release ();
		params[1].release ();
		params[2].release ();
		params[3].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @param toolbar specifies which toolbar receives the new button. The default is the active toolbar.
	 * @param style specifies the appearance of the button, either as a toolbar button, a pop-up menu item, or both.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position, Variant toolbar, Variant style) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// style in slot 3 becomes argument 5 of Add.
		Variant[] params = new Variant[] {noParam, noParam, noParam, style, toolbar, position, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		params[0].release ();
		params[1].release ();
		params[2].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @param toolbar specifies which toolbar receives the new button. The default is the active toolbar.
	 * @param style specifies the appearance of the button, either as a toolbar button, a pop-up menu item, or both.
	 * @param enable specifies whether to enable the button.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position, Variant toolbar, Variant style, Variant enable) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// enable in slot 2 becomes argument 6 of Add.
		Variant[] params = new Variant[] {noParam, noParam, enable, style, toolbar, position, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		params[0].release ();
		params[1].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @param toolbar specifies which toolbar receives the new button. The default is the active toolbar.
	 * @param style specifies the appearance of the button, either as a toolbar button, a pop-up menu item, or both.
	 * @param enable specifies whether to enable the button.
	 * @param beginsGroup specifies whether this button begins a new group of related buttons.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position, Variant toolbar, Variant style, Variant enable, Variant beginsGroup) throws ComJniException
	{
		Variant noParam = Variant.createNoParam ();
		// beginsGroup in slot 1 becomes argument 7; only slot 0 is still omitted.
		Variant[] params = new Variant[] {noParam, beginsGroup, enable, style, toolbar, position, faceID, macroName};
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, params, null);
		// Only slot 0 holds the marker; the other seven variants belong to the caller.
		params[0].release ();
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Adds a new ToolbarButton object to the Toolbar collection.
	 * @param macroName is the name of a subroutine.
	 * @param faceID specifies the button image. If omitted, the new  button is blank.
	 * @param position is the location where the new gap appears relative to other buttons in the toolbar or menu.
	 * @param toolbar specifies which toolbar receives the new button. The default is the active toolbar.
	 * @param style specifies the appearance of the button, either as a toolbar button, a pop-up menu item, or both.
	 * @param enable specifies whether to enable the button.
	 * @param beginsGroup specifies whether this button begins a new group of related buttons.
	 * @param copyOnEdit determines whether the button image is copied when you edit a copy of a predefined button.
	 * @return a new ToolbarButton object in a ToolbarButtons collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton add (Variant macroName, Variant faceID, Variant position, Variant toolbar, Variant style, Variant enable, Variant beginsGroup, Variant copyOnEdit) throws ComJniException
	{
		// With all eight arguments supplied, no marker is created and nothing is released here;
		// the caller keeps ownership of every argument variant. copyOnEdit, first in the array, is
		// the eighth argument.
		Variant variant = invoke (181 /*Add*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			1 /*DISPATCH_METHOD*/, new Variant[] {copyOnEdit, beginsGroup, enable, style, toolbar, position, faceID, macroName}, null);
		ToolbarButton addedItem = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return addedItem;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns the number of objects in the collection.
	 * @return number of objects in the collection.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public int getCount () throws ComJniException
	{
		Variant variant = invoke (118 /*Count*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		// The count is read as an int; an empty collection gives 0 rather than an error.
		int count = variant.getInt ();
		variant.release ();
		return count;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns an object from the collection.
	 * @param index is the index of this object in the collection.
	 * @return the object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton getItem (int index) throws ComJniException
	{
		// The index is sent as a 32-bit integer exactly as given; no offset is applied here, so
		// its base is whatever the collection uses.
		Variant index0 = new Variant (index, (short) 3 /*VT_I4*/, false);
		// Item is a property get that takes one positional argument; unlike a put, it needs no
		// named-argument IDs.
		Variant variant = invoke (170 /*Item*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[] {index0}, null);
		index0.release ();
		// The returned button's pointer is detached and wrapped with owned=true, so it stays valid
		// after the variant is released.
		ToolbarButton item = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return item;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns an enumerator over the collection.
	 * @return the enumerator object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public IUnknown get_NewEnum () throws ComJniException
	{
		// DISPID -4 is the standard DISPID_NEWENUM, the member that hands out a collection's
		// enumerator. It is returned as a plain IUnknown, which is usually queried for
		// IEnumVARIANT.
		Variant variant = invoke (-4 /*_NewEnum*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[0], null);
		IUnknown _NewEnum = IUnknownJCW.convertComPtrToIUnknown (variant.detachUnknownPtr (), true);
		variant.release ();
		return _NewEnum;
	}

	/**----------------------------------------------------------------------------------------------------------------
	 * Returns an object from the collection.
	 * @param index is the index of this object in the collection.
	 * @return the object.
	 * @throws ComJniException when operation cannot be executed.
	 */
	@Override
	public ToolbarButton get_Default (int index) throws ComJniException
	{
		Variant index0 = new Variant (index, (short) 3 /*VT_I4*/, false);
		// DISPID 0 is the standard DISPID_VALUE, the object's default member. It takes the same
		// index argument that getItem sends to Item.
		Variant variant = invoke (0 /*_Default*/, 1024 /*LOCALE_USER_DEFAULT*/, 
			2 /*DISPATCH_PROPERTYGET*/, new Variant[] {index0}, null);
		index0.release ();
		ToolbarButton _Default = ToolbarButtonJCW.convertComPtrToToolbarButton (variant.detachUnknownPtr (), true);
		variant.release ();
		return _Default;
	}

}
