/*
 * Wraps a COM collection of saved custom views, letting Java code count them, look one up by
 * index, add one, or get an enumerator, all through fixed vtable offsets under ICustomViews.IID.
 * Static factories turn a raw pointer or an IUnknown into a wrapper, with null for a zero or null
 * input, and the protected constructors pass the pointer to IDispatchJCW. Each method lays out
 * inputs first and an output slot flagged true last, calls vtblCall, wraps the detached result
 * pointer, and releases every slot. The three add overloads share offset 48 and a four-slot
 * layout, filling any argument the caller leaves out with a no-param Variant so the callee treats
 * it as omitted.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomView;
import jcw.Excel.ICustomViews;

/**
 * Has no fields. All calls go through the inherited vtblCall, using the pointer held by
 * IDispatchJCW.
 */
public class ICustomViewsJCW extends IDispatchJCW implements ICustomViews, IDispatch {
    public static ICustomViews getICustomViewsFromComPtr(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomViewsJCW(ptr, addRef);
	}
    public static ICustomViews getICustomViewsFromComPtr(int ptr)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomViewsJCW(ptr);
	}
    public static ICustomViews getICustomViewsFromUnknown(com.inzoom.comjni.IUnknown unknown)
			throws com.inzoom.comjni.ComJniException {
		return (unknown == null) ? null : new ICustomViewsJCW(unknown);
	}
    public static ICustomViews convertComPtrToICustomViews(int dispatch, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		// A zero pointer gives null. Otherwise the three-argument constructor forwards
		// ICustomViews.IID and addRef to the base class.
		return (dispatch == 0) ? null : new ICustomViewsJCW(dispatch, true, addRef);
	}
    
    protected ICustomViewsJCW(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, addRef);
	}
    protected ICustomViewsJCW(int ptr) throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomViews.IID);
	}
    protected ICustomViewsJCW(int ptr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid);
	}
    protected ICustomViewsJCW(com.inzoom.comjni.IUnknown comPtr)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, ICustomViews.IID);
	}
    protected ICustomViewsJCW(com.inzoom.comjni.IUnknown comPtr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, riid);
	}
    protected ICustomViewsJCW(int ptr, boolean hasAddRef, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomViews.IID, addRef);
	}
    protected ICustomViewsJCW(int ptr, Guid riid, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid, addRef);
	}
    
    @Override
    public Application getApplication() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Application memIn0 = (Application)null;
		Variant[] pVariant = new Variant[1];
		// Offset 28 is the first slot after the seven inherited IUnknown and IDispatch entries.
		// Each later member adds 4 bytes.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(28, pVariant, ICustomViews.IID);

		// Get the return values
		//
		Application memOut0 = (Application)Application.getApplicationFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    @Override
    public int getCreator() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		pVariant[0] = new Variant((int)0, (short)3, true);

		// Invoke the function
		//
		vtblCall(32, pVariant, ICustomViews.IID);

		// Get the return values
		//
		int memOut0 = pVariant[0].toInt();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    @Override
    public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.IDispatch memIn0 = (com.inzoom.comjni.IDispatch)null;
		Variant[] pVariant = new Variant[1];
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(36, pVariant, ICustomViews.IID);

		// Get the return values
		//
		com.inzoom.comjni.IDispatch memOut0 = (com.inzoom.comjni.IDispatch)IDispatchJCW.getIDispatchFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    //PropertyGet
    @Override
    public int getCount() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		// The count comes back in a VT_I4 slot (type code 3) and is read with getInt. An empty
		// collection simply returns 0; there is no special case here.
		pVariant[0] = new Variant((int)0, (short)3, true);

		// Invoke the function
		//
		vtblCall(40, pVariant, ICustomViews.IID);

		// Get the return values
		//
		int memOut0 = pVariant[0].getInt();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}
		return memOut0;
	}
    
    @Override
    public CustomView item(com.inzoom.comjni.Variant memIn0)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomView memIn1 = (CustomView)null;
		Variant[] pVariant = new Variant[2];
		// The index Variant is converted by createVTblVArg and placed first. The result slot at
		// index 1 is detached and wrapped by CustomViewJCW with addRef false.
		pVariant[0] = createVTblVArg(memIn0);
		pVariant[1] = new Variant(memIn1, true);

		// Invoke the function
		//
		vtblCall(44, pVariant, ICustomViews.IID);

		// Get the return values
		//
		CustomView memOut0 = 
			(CustomView)CustomViewJCW.getCustomViewFromComPtr(
				pVariant[1].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    @Override
    public CustomView add(String memIn0) throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant memIn1 = Variant.createNoParam();
		CustomView memIn2 = (CustomView)null;
		// Uses four slots even though only the name is supplied: name, two optional arguments,
		// then the output. This matches the other add overloads at offset 48, so the result is
		// always read from index 3.
		Variant[] pVariant = new Variant[4];
		pVariant[0] = new Variant(memIn0, (short)8, false);
		// One no-param Variant fills both optional positions, each through its own createVTblVArg
		// call. For example, add("Summary") sends "Summary", no-param, no-param, then the empty
		// output slot.
		pVariant[1] = createVTblVArg(memIn1);
		pVariant[2] = createVTblVArg(memIn1);
		pVariant[3] = new Variant(memIn2, true);

		// Invoke the function
		//
		vtblCall(48, pVariant, ICustomViews.IID);

		// Get the return values
		//
		CustomView memOut0 = 
			(CustomView)CustomViewJCW.getCustomViewFromComPtr(
			    pVariant[3].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    @Override
    public CustomView add(String memIn0, com.inzoom.comjni.Variant memIn1)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant memIn2 = Variant.createNoParam();
		CustomView memIn3 = (CustomView)null;
		Variant[] pVariant = new Variant[4];
		pVariant[0] = new Variant(memIn0, (short)8, false);
		pVariant[1] = createVTblVArg(memIn1);
		// Only the third argument is left out here. The caller's memIn1 fills the second slot and
		// the no-param placeholder fills the third.
		pVariant[2] = createVTblVArg(memIn2);
		pVariant[3] = new Variant(memIn3, true);

		// Invoke the function
		//
		vtblCall(48, pVariant, ICustomViews.IID);

		// Get the return values
		//
		CustomView memOut0 = 
			(CustomView)CustomViewJCW.getCustomViewFromComPtr(
				pVariant[3].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    @Override
    public CustomView add(String memIn0, com.inzoom.comjni.Variant memIn1, com.inzoom.comjni.Variant memIn2) throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomView memIn3 = (CustomView)null;
		Variant[] pVariant = new Variant[4];
		// With all three inputs given, no placeholder is created. Both caller Variants go through
		// createVTblVArg in positions 1 and 2.
		pVariant[0] = new Variant(memIn0, (short)8, false);
		pVariant[1] = createVTblVArg(memIn1);
		pVariant[2] = createVTblVArg(memIn2);
		pVariant[3] = new Variant(memIn3, true);

		// Invoke the function
		//
		vtblCall(48, pVariant, ICustomViews.IID);

		// Get the return values
		//
		CustomView memOut0 = 
			(CustomView)CustomViewJCW.getCustomViewFromComPtr(
				pVariant[3].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    @Override
    public CustomView get_Default(com.inzoom.comjni.Variant memIn0) throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomView memIn1 = (CustomView)null;
		Variant[] pVariant = new Variant[2];
		// Uses item's layout, index first and output second, but dispatches at offset 52 instead
		// of 44.
		pVariant[0] = createVTblVArg(memIn0);
		pVariant[1] = new Variant(memIn1, true);

		// Invoke the function
		//
		vtblCall(52, pVariant, ICustomViews.IID);

		// Get the return values
		//
		CustomView memOut0 = 
			(CustomView)CustomViewJCW.getCustomViewFromComPtr(
				pVariant[1].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    @Override
    public com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.IUnknown memIn0 = (com.inzoom.comjni.IUnknown)null;
		Variant[] pVariant = new Variant[1];
		// Offset 56 returns the enumerator as a plain IUnknown. After it is detached from the
		// slot, IUnknownJCW.getIUnknownFromComPtr wraps it with addRef false.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(56, pVariant, ICustomViews.IID);

		// Get the return values
		//
		com.inzoom.comjni.IUnknown memOut0 = (com.inzoom.comjni.IUnknown)IUnknownJCW.getIUnknownFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			// Runs after the detach, so releasing the output slot leaves the returned enumerator's
			// reference with its wrapper.
			pVariant[i].release();
		}

		return memOut0;
	}
}
