/*
 * Exposes a COM custom view object through the CustomView interface by forwarding each Java call
 * to invoke on the wrapped dispatch pointer with a fixed dispatch id. The factories return null
 * for a zero pointer or a null unknown, and otherwise build the wrapper through constructors that
 * just pass the pointer, the interface id and the add-ref choice to IDispatchJCW. Every accessor
 * releases the result variant after copying out a primitive, a string or a detached object
 * pointer, so no variant outlives its call.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomView;

public class CustomViewJCW extends IDispatchJCW implements CustomView, IDispatch
{
		 //
	// Static Methods
	//

	public static CustomView getCustomViewFromComPtr(int ptr, boolean addRef)
			throws ComJniException
	{
		// A zero pointer gives null instead of a wrapper, and the addRef choice is passed to the
		// superclass unchanged.
		return (ptr == 0) ? null : new CustomViewJCW(ptr, addRef);
	}

	public static CustomView getCustomViewFromComPtr(int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new CustomViewJCW(ptr);
	}

    public static CustomView getCustomViewFromUnknown(IUnknown u) throws com.inzoom.comjni.ComJniException
	{
		return (u == null) ? null : new CustomViewJCW(u);
	}

	public static CustomView convertComPtrToCustomView(int ptr, boolean doAddRef) throws com.inzoom.comjni.ComJniException
	{
		return (ptr == 0) ? null : new CustomViewJCW(ptr, true, doAddRef);
	}

	protected CustomViewJCW(int ptr, boolean addRef) throws ComJniException
	{
		super(ptr, addRef);
	}

	protected CustomViewJCW(int ptr) throws ComJniException
	{
		super(ptr, IDispatch.IID);
	}

	protected CustomViewJCW(IUnknown u) throws ComJniException
	{
		super(u, IDispatch.IID);
	}

	protected CustomViewJCW(int ptr, boolean acquire, boolean addRef) throws ComJniException
	{
		super(ptr, IDispatch.IID, addRef);
	}

	protected CustomViewJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super(ptr, iid, addRef);
	}

    
		@Override
		public Application getApplication() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x94, 1024, 2, new Variant[0], null);
			// The pointer is detached from the result before the result is released, then wrapped
			// with addRef set to true.
			Application obj = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

        
		@Override
		public int getCreator() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x95, 1024, 2, new Variant[0], null);
			int result = v.toInt();
			v.release();
			return result;
		}

        
		@Override
		public IDispatch getParent() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x96, 1024, 2, new Variant[0], null);
			// The parent comes back only as a plain IDispatch wrapper, built from the pointer
			// detached from the result with addRef set to true.
			IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

        
		@Override
		public String getName() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x6e, 1024, 2, new Variant[0], null);
			String result = v.getString();
			v.release();
			return result;
		}

        
		@Override
		public boolean getPrintSettings() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x629, 1024, 2, new Variant[0], null);
			// Both boolean getters read the result with getBoolean and differ only in dispatch id.
			boolean result = v.getBoolean();
			v.release();
			return result;
		}

        
		@Override
		public boolean getRowColSettings() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x62a, 1024, 2, new Variant[0], null);
			boolean result = v.getBoolean();
			v.release();
			return result;
		}

        
		@Override
		public void show() throws com.inzoom.comjni.ComJniException
		{
			// show and delete use flag 1 with no arguments. Invoke may return null for them, so
			// the result is checked before it is released.
			Variant v = invoke(0x1f0, 1024, 1, new Variant[0], null);
			if (v != null)
				v.release();
		}

        
		@Override
		public void delete() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x75, 1024, 1, new Variant[0], null);
			if (v != null)
				v.release();
		}

}
