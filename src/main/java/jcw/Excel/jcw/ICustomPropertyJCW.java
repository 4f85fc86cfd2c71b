/*
 * Wraps a single COM custom property whose name and value can be read and written and which can be
 * deleted, dispatching every member through a fixed vtable offset under ICustomProperty.IID.
 * Static factories map a zero pointer or a null IUnknown to null and otherwise build a wrapper
 * through the protected constructors, which pass the pointer to IDispatchJCW. Getters put an
 * output slot flagged true in a Variant array, call vtblCall, read the slot and release it.
 * Setters build an input slot flagged false and read nothing back. Offsets rise by 4, from 28 for
 * getApplication to 60 for delete.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ICustomProperty;

/**
 * Keeps no state beyond what IDispatchJCW holds. The getter and setter pairs sit at adjacent
 * offsets: Name at 40 and 44, Value at 48 and 52.
 */
public class ICustomPropertyJCW extends IDispatchJCW implements ICustomProperty, IDispatch {
    public static ICustomProperty getICustomPropertyFromComPtr(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomPropertyJCW(ptr, addRef);
	}
	public static ICustomProperty getICustomPropertyFromComPtr(int ptr)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomPropertyJCW(ptr);
	}
	public static ICustomProperty getICustomPropertyFromUnknown(IUnknown unknown)
			throws com.inzoom.comjni.ComJniException {
		return (unknown == null) ? null : new ICustomPropertyJCW(unknown);
	}
	public static ICustomProperty convertComPtrToICustomProperty(int dispatch, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		// Passes true as hasAddRef, but the chosen constructor forwards only ICustomProperty.IID
		// and addRef to the base class.
		return (dispatch == 0) ? null : new ICustomPropertyJCW(dispatch, true, addRef);
	}
	
	protected ICustomPropertyJCW(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, addRef);
	}
	
	protected ICustomPropertyJCW(int ptr) throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomProperty.IID);
	}
	
	protected ICustomPropertyJCW(int ptr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid);
	}
	
	protected ICustomPropertyJCW(IUnknown comPtr)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, ICustomProperty.IID);
	}
	
	protected ICustomPropertyJCW(IUnknown comPtr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, riid);
	}
	
	protected ICustomPropertyJCW(int ptr, boolean hasAddRef, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomProperty.IID, addRef);
	}
	
	protected ICustomPropertyJCW(int ptr, Guid riid, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid, addRef);
	}
	
	@Override
	public Application getApplication()
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Application memIn0 
				= (Application)null;
		Variant[] pVariant = new Variant[1];
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 28;
		// Offset 28 is the first slot after the seven inherited IUnknown and IDispatch entries.
		// The Application wrapper is built from the detached pointer with addRef false.
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Get the return values
		//
		Application memOut0 
				= (Application)Application.getApplicationFromComPtr(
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
		int vtblOffset = 32;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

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
	public com.inzoom.comjni.IDispatch getParent()
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.IDispatch memIn0 
				= (com.inzoom.comjni.IDispatch)null;
		Variant[] pVariant = new Variant[1];
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 36;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Get the return values
		//
		com.inzoom.comjni.IDispatch memOut0 
				= (com.inzoom.comjni.IDispatch)com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(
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
		// A null String with type code 8 (VT_BSTR) and the true flag gives an empty string slot.
		// getString reads it before the release loop runs.
		pVariant[0] = new Variant(memIn0, (short)8, true);

		// Invoke the function
		//
		int vtblOffset = 40;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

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
	
	@Override
	public void setName(String memIn0)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		// The caller's String goes in as VT_BSTR flagged false. Nothing is read back, so the
		// method ends after the release loop.
		pVariant[0] = new Variant(memIn0, (short)8, false);

		// Invoke the function
		//
		int vtblOffset = 44;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

	}
	
	@Override
	public com.inzoom.comjni.Variant getValue()
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.Variant memIn0 
				= (com.inzoom.comjni.Variant)new Variant();
		Variant[] pVariant = new Variant[1];
		// A fresh empty Variant, not null, seeds the output slot. The result is read with
		// getVariant rather than detachUnknownPtr, because Value is a Variant, not an interface
		// pointer.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 48;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Get the return values
		//
		com.inzoom.comjni.Variant memOut0 
				= (com.inzoom.comjni.Variant)pVariant[0].getVariant();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public void setValue(com.inzoom.comjni.Variant memIn0)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		// The new value is converted by createVTblVArg, the same helper the collection wrappers
		// use for Variant inputs. Offset 52 directly follows getValue at 48.
		pVariant[0] = createVTblVArg(memIn0);

		// Invoke the function
		//
		int vtblOffset = 52;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

	}
	
	@Override
	public com.inzoom.comjni.Variant get_Default()
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.Variant memIn0 
				= (com.inzoom.comjni.Variant)new Variant();
		Variant[] pVariant = new Variant[1];
		// Builds its slot exactly as getValue does and differs only in dispatching at offset 56.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 56;
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Get the return values
		//
		com.inzoom.comjni.Variant memOut0 
				= (com.inzoom.comjni.Variant)pVariant[0].getVariant();

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public void delete() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[0];

		// Invoke the function
		//
		int vtblOffset = 60;
		// delete takes no arguments and returns nothing, so it passes a zero-length array. The
		// release loop below therefore never runs.
		vtblCall(vtblOffset, pVariant, ICustomProperty.IID);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

	}
}
