/*
 * Wraps a saved custom view so Java code can read its name and two boolean settings, show it, or
 * delete it, each through a fixed vtable offset under ICustomView.IID. Static factories return
 * null for a zero pointer or null IUnknown and otherwise construct a wrapper that hands the
 * pointer to IDispatchJCW. Every method fills a Variant array, calls vtblCall with a literal
 * offset between 28 and 56, reads any output slot, then releases all slots.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ICustomView;

/**
 * Unlike the sibling wrappers, the offsets here are written inline in each vtblCall rather than
 * held in a local.
 */
public class ICustomViewJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements ICustomView, IDispatch {
    public static ICustomView getICustomViewFromComPtr(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomViewJCW(ptr, addRef);
	}
    public static ICustomView getICustomViewFromComPtr(int ptr)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomViewJCW(ptr);
	}
    public static ICustomView getICustomViewFromUnknown(com.inzoom.comjni.IUnknown unknown)
			throws com.inzoom.comjni.ComJniException {
		return (unknown == null) ? null : new ICustomViewJCW(unknown);
	}
    public static ICustomView convertComPtrToICustomView(int dispatch, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		// A zero pointer gives null. Otherwise the three-argument constructor forwards
		// ICustomView.IID and addRef to the base class.
		return (dispatch == 0) ? null : new ICustomViewJCW(dispatch, true, addRef);
	}
    
    protected ICustomViewJCW(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, addRef);
	}
    protected ICustomViewJCW(int ptr) throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomView.IID);
	}
    protected ICustomViewJCW(int ptr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid);
	}
    protected ICustomViewJCW(com.inzoom.comjni.IUnknown comPtr)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, ICustomView.IID);
	}
    protected ICustomViewJCW(com.inzoom.comjni.IUnknown comPtr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, riid);
	}
    protected ICustomViewJCW(int ptr, boolean hasAddRef, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomView.IID, addRef);
	}
    protected ICustomViewJCW(int ptr, Guid riid, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid, addRef);
	}
    
    @Override
    public Application getApplication() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Application memIn0 = (Application)null;
		Variant[] pVariant = new Variant[1];
		// The null Application seeds an empty output slot. getApplicationFromComPtr later wraps
		// the pointer detached from it, with addRef false.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(28, pVariant, ICustomView.IID);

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
		// Type code 3 (VT_I4), seeded with 0. The int is read with toInt after the call at offset
		// 32.
		pVariant[0] = new Variant((int)0, (short)3, true);

		// Invoke the function
		//
		vtblCall(32, pVariant, ICustomView.IID);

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
		vtblCall(36, pVariant, ICustomView.IID);

		// Get the return values
		//
		com.inzoom.comjni.IDispatch memOut0 = (com.inzoom.comjni.IDispatch)com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    @Override
    public String getName() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		String memIn0 = null;
		Variant[] pVariant = new Variant[1];
		// A VT_BSTR output slot flagged true. getString reads it before the slot is released.
		pVariant[0] = new Variant(memIn0, (short)8, true);

		// Invoke the function
		//
		vtblCall(40, pVariant, ICustomView.IID);

		// Get the return values
		//
		String memOut0 = pVariant[0].getString();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    //PropertyGet
    @Override
    public boolean getPrintSettings() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		boolean memIn0 = (boolean)false;
		Variant[] pVariant = new Variant[1];
		// The boolean output slot is seeded with false, and getBoolean reads the value after the
		// call at offset 44 returns.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(44, pVariant, ICustomView.IID);

		// Get the return values
		//
		boolean memOut0 = pVariant[0].getBoolean();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    //PropertyGet
    @Override
    public boolean getRowColSettings() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		boolean memIn0 = (boolean)false;
		Variant[] pVariant = new Variant[1];
		// Same shape as getPrintSettings, one slot later at offset 48.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		vtblCall(48, pVariant, ICustomView.IID);

		// Get the return values
		//
		boolean memOut0 = pVariant[0].getBoolean();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
    
    //Function
    @Override
    public void show() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[0];

		// Invoke the function
		//
		vtblCall(52, pVariant, ICustomView.IID);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			// show takes no arguments and returns nothing, so its array is empty and this loop
			// does not run.
			pVariant[i].release();
		}

	}
    //Function
    @Override
    public void delete() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[0];

		// Invoke the function
		//
		vtblCall(56, pVariant, ICustomView.IID);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			// delete mirrors show at offset 56. With zero slots there is nothing to release.
			pVariant[i].release();
		}

	}
}
