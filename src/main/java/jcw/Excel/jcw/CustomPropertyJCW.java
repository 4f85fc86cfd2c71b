/*
 * Wraps a COM dispatch pointer as a CustomProperty, turning each Java getter, setter and method
 * into a call to the inherited invoke with a fixed dispatch id. The static factories map a zero
 * pointer or a null unknown to null, and otherwise pick a constructor that only forwards the
 * pointer, the interface id and the reference-count choice to IDispatchJCW. Each accessor releases
 * the variants it creates, and every one except getValue and get_Default also releases the result
 * variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomProperty;

public class CustomPropertyJCW extends IDispatchJCW implements CustomProperty, IDispatch
{
		 //
	// Static Methods
	//

	public static CustomProperty getCustomPropertyFromComPtr(int ptr, boolean addRef)
			throws ComJniException
	{
		// Keeps the caller's addRef choice, and this overload passes no interface id to the
		// superclass, unlike the other constructors here.
		return (ptr == 0) ? null : new CustomPropertyJCW(ptr, addRef);
	}

	public static CustomProperty getCustomPropertyFromComPtr(int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new CustomPropertyJCW(ptr);
	}

    public static CustomProperty getCustomPropertyFromUnknown(IUnknown u) throws com.inzoom.comjni.ComJniException
	{
		return (u == null) ? null : new CustomPropertyJCW(u);
	}

	public static CustomProperty convertComPtrToCustomProperty(int ptr, boolean doAddRef) throws com.inzoom.comjni.ComJniException
	{
		// Ends in a superclass call with IDispatch.IID and doAddRef, so the caller decides whether
		// a reference is added.
		return (ptr == 0) ? null : new CustomPropertyJCW(ptr, true, doAddRef);
	}

	protected CustomPropertyJCW(int ptr, boolean addRef) throws ComJniException
	{
		super(ptr, addRef);
	}

	protected CustomPropertyJCW(int ptr) throws ComJniException
	{
		super(ptr, IDispatch.IID);
	}

	protected CustomPropertyJCW(IUnknown u) throws ComJniException
	{
		super(u, IDispatch.IID);
	}

	protected CustomPropertyJCW(int ptr, boolean acquire, boolean addRef) throws ComJniException
	{
		super(ptr, IDispatch.IID, addRef);
	}

	protected CustomPropertyJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super(ptr, iid, addRef);
	}

    
		@Override
		public Application getApplication() throws com.inzoom.comjni.ComJniException
		{
			Variant v = invoke(0x94, 1024, 2, new Variant[0], null);
			// The object pointer is detached from the result before v.release(), then wrapped with
			// addRef set to true.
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
		public String getName() throws com.inzoom.comjni.ComJniException
		{
			// setName uses the same dispatch id, and the two differ only in the invoke flag and
			// arguments: getters pass 2 with no arguments, setters pass 4 with one argument and a
			// single -3 named id.
			Variant v = invoke(0x6e, 1024, 2, new Variant[0], null);
			String result = v.getString();
			v.release();
			return result;
		}

        
	
       @Override
       public void setName(String name) throws com.inzoom.comjni.ComJniException
		{
			// The string is wrapped in a new variant that this method owns, so it is released
			// right after the call, whether or not invoke returned a result.
			Variant[] args = new Variant[] { new Variant(name, (short) 8, false) };
			Variant v = invoke(0x6e, 1024, 4, args, new int[] { -3 });
			args[0].release();
			if (v != null)
				v.release();
		} 

        
		@Override
		public Variant getValue() throws com.inzoom.comjni.ComJniException
		{
			// The result variant is returned without release, so releasing it falls to the caller,
			// unlike the getters that copy out a primitive or string.
			return invoke(6, 1024, 2, new Variant[0], null);
		}

        
	
         @Override
         public void setValue(Variant value) throws com.inzoom.comjni.ComJniException
		{
			// The caller's value goes in as is and is not released here. Only the result, when
			// invoke returns one, is released.
			Variant v = invoke(6, 1024, 4, new Variant[] { value }, new int[] { -3 });
			if (v != null)
				v.release();
		} 

        
		@Override
		public Variant get_Default() throws com.inzoom.comjni.ComJniException
		{
			return invoke(0, 1024, 2, new Variant[0], null);
		}

        
		@Override
		public void delete() throws com.inzoom.comjni.ComJniException
		{
			// Called with flag 1 and no arguments, and the result is released only when invoke
			// returns one.
			Variant v = invoke(0x75, 1024, 1, new Variant[0], null);
			if (v != null)
				v.release();
		}

}
