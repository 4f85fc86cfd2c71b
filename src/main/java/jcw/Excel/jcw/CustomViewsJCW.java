/*
 * Wraps a COM collection of custom views so Java code can count, look up, add and enumerate them
 * through the CustomViews interface. Every call goes through the inherited invoke with a fixed
 * dispatch id. Any object pointer in the result is detached and handed to CustomViewJCW or
 * IUnknownJCW before the result variant is released. Lookups and additions therefore return
 * CustomView wrappers built by CustomViewJCW.convertComPtrToCustomView, which gives null when the
 * pointer is zero. The factories and constructors work as in the other wrappers, mapping a zero
 * pointer or a null unknown to null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomView;
import jcw.Excel.CustomViews;

public class CustomViewsJCW extends IDispatchJCW implements CustomViews, IDispatch
{
		 //
	// Static Methods
	//

	public static CustomViews getCustomViewsFromComPtr(int ptr, boolean addRef)
			throws ComJniException
	{
		// The caller's addRef choice reaches the superclass without an interface id, while the
		// other constructors pass one.
		return (ptr == 0) ? null : new CustomViewsJCW(ptr, addRef);
	}

	public static CustomViews getCustomViewsFromComPtr(int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new CustomViewsJCW(ptr);
	}

    public static CustomViews getCustomViewsFromUnknown(IUnknown u) throws com.inzoom.comjni.ComJniException
	{
		return (u == null) ? null : new CustomViewsJCW(u);
	}

	public static CustomViews convertComPtrToCustomViews(int ptr, boolean doAddRef) throws com.inzoom.comjni.ComJniException
	{
		return (ptr == 0) ? null : new CustomViewsJCW(ptr, true, doAddRef);
	}

	protected CustomViewsJCW(int ptr, boolean addRef) throws ComJniException
	{
		super(ptr, addRef);
	}

	protected CustomViewsJCW(int ptr) throws ComJniException
	{
		super(ptr, IDispatch.IID);
	}

	protected CustomViewsJCW(IUnknown u) throws ComJniException
	{
		super(u, IDispatch.IID);
	}

	protected CustomViewsJCW(int ptr, boolean acquire, boolean addRef) throws ComJniException
	{
		super(ptr, IDispatch.IID, addRef);
	}

	protected CustomViewsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super(ptr, iid, addRef);
	}

    
		@Override
		public Application getApplication() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x94, 1024, 2, new Variant[0], null);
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
			IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

        
		@Override
		public int getCount() throws com.inzoom.comjni.ComJniException
		{
			// The count is copied out with getInt before the result variant is released.
			Variant v = invoke(0x76, 1024, 2, new Variant[0], null);
			int result = v.getInt();
			v.release();
			return result;
		}

         @Override
         public CustomView item(Variant viewName) throws com.inzoom.comjni.ComJniException
		{
			// viewName is passed through unchanged and not released, so the caller keeps it. A
			// zero pointer in the result makes this return null.
			Variant v = invoke(0xaa, 1024, 1, new Variant[] { viewName }, null);
			CustomView obj = CustomViewJCW.convertComPtrToCustomView(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

         @Override
         public CustomView add(String name) throws com.inzoom.comjni.ComJniException
		{
			// Optional arguments the caller leaves out are filled with a no-param variant, and the
			// name always goes in the last slot, so add("V1") sends {noParam, noParam, "V1"}.
			Variant optAddend1 = Variant.createNoParam();
			Variant optAddend3 = new Variant(name, (short) 8, false);
			Variant v = invoke(0xb5, 1024, 1, new Variant[] { optAddend1, optAddend1, optAddend3 }, null);
			optAddend1.release();
			optAddend1.release();
			optAddend3.release();
			CustomView obj = CustomViewJCW.convertComPtrToCustomView(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

         @Override
         public CustomView add(String name, Variant optAddend) throws com.inzoom.comjni.ComJniException
		{
			Variant optAddend2 = Variant.createNoParam();
			Variant optAddend3 = new Variant(name, (short) 8, false);
			// Here the caller's variant sits in the middle slot, so add("V1", x) sends {noParam,
			// x, "V1"}. x stays owned by the caller and is not released.
			Variant v = invoke(0xb5, 1024, 1, new Variant[] { optAddend2, optAddend, optAddend3 }, null);
			optAddend2.release();
			optAddend3.release();
			CustomView obj = CustomViewJCW.convertComPtrToCustomView(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

         @Override
         public CustomView add(String name, Variant optAddend, Variant optAddend2) throws com.inzoom.comjni.ComJniException
		{
			Variant optAddend3 = new Variant(name, (short) 8, false);
			// The second optional variant goes first and the first goes in the middle, so
			// add("V1", a, b) sends {b, a, "V1"}. Only the name variant built here is released.
			Variant v = invoke(0xb5, 1024, 1, new Variant[] { optAddend2, optAddend, optAddend3 }, null);
			optAddend3.release();
			CustomView obj = CustomViewJCW.convertComPtrToCustomView(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

         @Override
         public CustomView get_Default(Variant viewName) throws com.inzoom.comjni.ComJniException
		{
			// Takes the same viewName argument as item but uses dispatch id 0 with flag 2, and the
			// caller keeps ownership of viewName.
			Variant v = invoke(0, 1024, 2, new Variant[] { viewName }, null);
			CustomView obj = CustomViewJCW.convertComPtrToCustomView(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

        
		@Override
		public IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(-4, 1024, 2, new Variant[0], null);
			// The enumerator comes back as a bare IUnknown wrapper, built with addRef set to true
			// from the pointer detached from the result.
			IUnknown obj = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
			v.release();
			return obj;
		}

}
