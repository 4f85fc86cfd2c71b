package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ILinkFormat;

/**
 * Wraps an ILinkFormat COM pointer and sends each property through a fixed vtable slot. Slots are
 * 4 apart and start at 28, which is just past the seven IUnknown and IDispatch entries (7 × 4).
 * Each getter and setter pair keeps its own slot, so offsets cannot be reordered.
 */
public class ILinkFormatJCW extends IDispatchJCW implements ILinkFormat, IDispatch
{
	// ****************************************************************
	// This section contains Helper Methods which may be of use

	public static ILinkFormat getILinkFormatFromComPtr(int ptr, boolean releaseOnFinalize)
		throws ComJniException
	{
		// A zero pointer gives null rather than a wrapper, so callers must check the result before
		// use.
		ILinkFormat obj = null;
		if (ptr != 0)
			obj = new ILinkFormatJCW(ptr, releaseOnFinalize);
		return obj;
	}

	public static ILinkFormat getILinkFormatFromComPtr(int ptr)
		throws ComJniException
	{
		ILinkFormat obj = null;
		if (ptr != 0)
			obj = new ILinkFormatJCW(ptr);
		return obj;
	}

	public static ILinkFormat getILinkFormatFromUnknown(IUnknown unk)
		throws ComJniException
	{
		// A null IUnknown likewise gives null instead of a wrapper.
		ILinkFormat obj = null;
		if (unk != null)
			obj = new ILinkFormatJCW(unk);
		return obj;
	}

	public static ILinkFormat convertComPtrToILinkFormat(int ptr,
														 boolean releaseOnFinalize)
		throws ComJniException
	{
		ILinkFormat obj = null;
		if (ptr != 0)
			obj = new ILinkFormatJCW(ptr, true, releaseOnFinalize);
		return obj;
	}

	protected ILinkFormatJCW(int ptr, boolean del) throws ComJniException
	{
		super(ptr, del);
	}

	protected ILinkFormatJCW(int ptr) throws ComJniException
	{
		super(ptr, ILinkFormat.IID);
	}

	protected ILinkFormatJCW(int ptr, Guid iid) throws ComJniException
	{
		super(ptr, iid);
	}

	protected ILinkFormatJCW(IUnknown unk) throws ComJniException
	{
		super(unk, ILinkFormat.IID);
	}

	protected ILinkFormatJCW(IUnknown unk, Guid iid) throws ComJniException
	{
		super(unk, iid);
	}

	protected ILinkFormatJCW(int ptr, boolean addRef, boolean releaseOnFinalize) throws ComJniException
	{
		super(ptr, ILinkFormat.IID, releaseOnFinalize);
	}

	protected ILinkFormatJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super(ptr, iid, addRef);
	}


	// ****************************************************************
	// This section contains the COM abstract methods

	// Method 'Application'
	// Implementation of public property Application
	// Return type Application
	@Override
	public jcw.Excel.Application getApplication()
		throws ComJniException
	{
		Application appl = null;
		// The only Variant receives the result. Getters build it with true, while setters pass
		// false for an input value.
		Variant[] VThis =
		{
			new Variant(appl, true)
		};
		vtblCall(28, VThis, ILinkFormat.IID);
		// Detach the pointer before the release loop below, so the Variant being released no
		// longer holds the interface handed to the wrapper.
		appl = Application.
			   getApplicationFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return appl;
	}

	// Method 'Creator'
	// Implementation of public property Creator
	// Return type int
	@Override
	public int getCreator()
		throws ComJniException
	{
		// Type 3 is VT_I4, a 32-bit integer, matching the int returned.
		Variant[] VThis =
		{
			new Variant(0, (short) 3, true)
		};
		vtblCall(32, VThis, ILinkFormat.IID);
		int _result = VThis[0].toInt();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Parent'
	// Implementation of public property Parent
	// Return type IDispatch
	@Override
	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch disp = null;
		Variant[] VThis =
		{
			new Variant(disp, true)
		};
		vtblCall(36, VThis, ILinkFormat.IID);
		disp = IDispatchJCW.
			   getIDispatchFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return disp;
	}

	// Method 'AutoUpdate'
	// Implementation of public property AutoUpdate
	// Return type boolean
	@Override
	public boolean getAutoUpdate()
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(false, true)
		};
		vtblCall(40, VThis, ILinkFormat.IID);
		boolean _result = VThis[0].getBoolean();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'AutoUpdate'
	// Implementation of public property AutoUpdate
	// Return type void
	@Override
	public void setAutoUpdate(boolean pVal)
		throws ComJniException
	{
		// The flag is sent as an input Variant (false), and nothing is read back from it.
		Variant[] VThis =
		{
			new Variant(pVal, false)
		};
		// The setter slot 44 directly follows the getter slot 40 for the same property.
		vtblCall(44, VThis, ILinkFormat.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

	// Method 'Locked'
	// Implementation of public property Locked
	// Return type boolean
	@Override
	public boolean getLocked()
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(false, true)
		};
		vtblCall(48, VThis, ILinkFormat.IID);
		boolean _result = VThis[0].getBoolean();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Locked'
	// Implementation of public property Locked
	// Return type void
	@Override
	public void setLocked(boolean pVal)
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(pVal, false)
		};
		vtblCall(52, VThis, ILinkFormat.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

	// Method 'Update'
	// Implementation of public method Update
	// Return type void
	@Override
	public void update()
		throws ComJniException
	{
		// Update takes no arguments, so the array is empty and the release loop below runs zero
		// times.
		Variant[] VThis =
		{

		};
		vtblCall(56, VThis, ILinkFormat.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

}
