/*
 * Wraps a COM collection of custom properties so Java code can read its owner objects and count,
 * add, look up or enumerate properties, each through a fixed vtable slot. Static factories turn a
 * raw pointer or an IUnknown into a wrapper, returning null for a zero pointer or null reference,
 * and the protected constructors hand the pointer on to IDispatchJCW. Every member method follows
 * the same order: build a Variant array with inputs first and an output slot flagged true last,
 * call vtblCall with the method's byte offset, read the output, then release every slot. Returned
 * interface pointers are detached from their slot and wrapped with addRef false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomProperty;
import jcw.Excel.ICustomProperties;

/**
 * Declares no fields of its own. The wrapped pointer is held by IDispatchJCW, and every method
 * below reaches the object through the inherited vtblCall with ICustomProperties.IID.
 */
public class ICustomPropertiesJCW extends IDispatchJCW implements ICustomProperties, IDispatch {
    /**
     * A zero pointer yields null rather than a wrapper. Otherwise addRef is forwarded unchanged to
     * the base constructor, which receives no IID on this path.
     */
    public static ICustomProperties getICustomPropertiesFromComPtr(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomPropertiesJCW(ptr, addRef);
	}
	/**
	 * Unlike the two-argument overload, this path passes ICustomProperties.IID to the base class
	 * instead of an addRef flag.
	 */
	public static ICustomProperties getICustomPropertiesFromComPtr(int ptr)
			throws com.inzoom.comjni.ComJniException {
		return (ptr == 0) ? null : new ICustomPropertiesJCW(ptr);
	}
	public static ICustomProperties getICustomPropertiesFromUnknown(IUnknown unknown)
			throws com.inzoom.comjni.ComJniException {
		return (unknown == null) ? null : new ICustomPropertiesJCW(unknown);
	}
	/**
	 * Goes through the three-argument constructor, which forwards ICustomProperties.IID together
	 * with addRef. A zero pointer gives null here as well.
	 */
	public static ICustomProperties convertComPtrToICustomProperties(int dispatch, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		return (dispatch == 0) ? null : new ICustomPropertiesJCW(dispatch, true, addRef);
	}
	
	protected ICustomPropertiesJCW(int ptr, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, addRef);
	}
	
	protected ICustomPropertiesJCW(int ptr) throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomProperties.IID);
	}
	
	protected ICustomPropertiesJCW(int ptr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, riid);
	}
	
	protected ICustomPropertiesJCW(IUnknown comPtr)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, ICustomProperties.IID);
	}
	
	protected ICustomPropertiesJCW(IUnknown comPtr, Guid riid)
			throws com.inzoom.comjni.ComJniException {
		super(comPtr, riid);
	}
	
	protected ICustomPropertiesJCW(int ptr, boolean hasAddRef, boolean addRef)
			throws com.inzoom.comjni.ComJniException {
		super(ptr, ICustomProperties.IID, addRef);
	}
	
	protected ICustomPropertiesJCW(int ptr, Guid riid, boolean addRef)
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
		// The single slot starts empty and is flagged true. Every method in this class uses that
		// flag for the slot whose value is read back after the call.
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 28;
		// Offsets step by 4 bytes per method, so 28 is slot 7 counted from zero on a 32-bit
		// vtable: the first slot after the three IUnknown and four IDispatch methods. Each later
		// member here takes the next 4 bytes.
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

		// Get the return values
		//
		Application memOut0 
				= (Application)Application.getApplicationFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			// The pointer was already taken out of the slot by detachUnknownPtr, so releasing the
			// slots here does not drop the reference now owned by the returned wrapper.
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public int getCreator() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		// Type code 3 is VT_I4, a 32-bit integer, seeded with 0. The result is read with toInt
		// after the call.
		pVariant[0] = new Variant((int)0, (short)3, true);

		// Invoke the function
		//
		int vtblOffset = 32;
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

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
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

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
	public CustomProperty add(
	    	String memIn0, com.inzoom.comjni.Variant memIn1)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomProperty memIn2 
				= (CustomProperty)null;
		Variant[] pVariant = new Variant[3];
		// Type code 8 is VT_BSTR. The name is an input only, so its slot is flagged false and is
		// never read back.
		pVariant[0] = new Variant(memIn0, (short)8, false);
		// Slot order must follow the callee's parameter order: name, then value, then the output
		// slot. That is why the new property is read from index 2 rather than index 0.
		pVariant[1] = createVTblVArg(memIn1);
		pVariant[2] = new Variant(memIn2, true);

		// Invoke the function
		//
		int vtblOffset = 40;
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

		// Get the return values
		//
		CustomProperty memOut0 
				= (CustomProperty)CustomPropertyJCW.getCustomPropertyFromComPtr(
				pVariant[2].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public int getCount() throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		Variant[] pVariant = new Variant[1];
		// Same VT_I4 slot shape as getCreator, but the count is read with getInt instead of toInt.
		pVariant[0] = new Variant((int)0, (short)3, true);

		// Invoke the function
		//
		int vtblOffset = 44;
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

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
	public CustomProperty get_Default(
	    	com.inzoom.comjni.Variant memIn0)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomProperty memIn1 
				= (CustomProperty)null;
		Variant[] pVariant = new Variant[2];
		pVariant[0] = createVTblVArg(memIn0);
		// The index Variant goes in first and the output slot second, so the wrapped result comes
		// from pVariant[1].
		pVariant[1] = new Variant(memIn1, true);

		// Invoke the function
		//
		int vtblOffset = 48;
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

		// Get the return values
		//
		CustomProperty memOut0 
				= (CustomProperty)CustomPropertyJCW.getCustomPropertyFromComPtr(
				pVariant[1].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public CustomProperty getItem(
	    	com.inzoom.comjni.Variant memIn0)
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		CustomProperty memIn1 
				= (CustomProperty)null;
		Variant[] pVariant = new Variant[2];
		// Same two-slot layout as get_Default, dispatched at offset 52 instead of 48.
		pVariant[0] = createVTblVArg(memIn0);
		pVariant[1] = new Variant(memIn1, true);

		// Invoke the function
		//
		int vtblOffset = 52;
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

		// Get the return values
		//
		CustomProperty memOut0 
				= (CustomProperty)CustomPropertyJCW.getCustomPropertyFromComPtr(
				pVariant[1].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
	
	@Override
	public com.inzoom.comjni.IUnknown get_NewEnum()
			throws com.inzoom.comjni.ComJniException {
		// Create the VARIANT Structures
		//
		com.inzoom.comjni.IUnknown memIn0 
				= (com.inzoom.comjni.IUnknown)null;
		Variant[] pVariant = new Variant[1];
		pVariant[0] = new Variant(memIn0, true);

		// Invoke the function
		//
		int vtblOffset = 56;
		// The enumerator comes back as a plain IUnknown. After it is detached from the slot,
		// IUnknownJCW wraps it with addRef false.
		vtblCall(vtblOffset, pVariant, ICustomProperties.IID);

		// Get the return values
		//
		com.inzoom.comjni.IUnknown memOut0 
				= (com.inzoom.comjni.IUnknown)com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(
				pVariant[0].detachUnknownPtr(), false);

		// Release the VARIANTs.
		//
		for (int i = 0; i < pVariant.length; i++) {
			pVariant[i].release();
		}

		return memOut0;
	}
}
