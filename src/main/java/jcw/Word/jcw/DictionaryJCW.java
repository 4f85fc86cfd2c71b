/*
 * Wraps a single Dictionary interface pointer, giving Java access to its properties and to
 * deletion. Factories return null for a zero pointer or a null IUnknown, and otherwise build the
 * wrapper through protected constructors that forward to IDispatchJCW. Each accessor puts result
 * slots or inputs in a Variant array, calls vtblCall with Dictionary.IID and its own call number,
 * reads the slot back and releases every Variant before returning. DictionariesJCW creates these
 * wrappers with addRef false from pointers it detaches.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Dictionary;

public class DictionaryJCW 
	extends IDispatchJCW
	implements Dictionary, IDispatch
{
	
	/**
	 * Passes no interface id; DictionariesJCW uses this overload with addRef false.
	 */
	public static Dictionary getDictionaryFromComPtr(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionary) null : new DictionaryJCW(comPtr, addRef);
	}

	public static Dictionary getDictionaryFromComPtr(int comPtr)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionary) null : new DictionaryJCW(comPtr);
	}

	public static Dictionary getDictionaryFromUnknown(IUnknown unk)
		throws ComJniException
	{
		return (unk == null) ? (Dictionary) null : new DictionaryJCW(unk);
	}
	
	/**
	 * Passes Dictionary.IID as well as addRef; the true argument only chooses the three-argument
	 * constructor.
	 */
	public static Dictionary convertComPtrToDictionary(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionary) null : new DictionaryJCW(comPtr, true, addRef);
	}

	
	protected DictionaryJCW(int comPtr, boolean addRef)
		throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	protected DictionaryJCW(int comPtr)
		throws ComJniException
	{
		super(comPtr, Dictionary.IID);
	}
	
	protected DictionaryJCW(int comPtr, Guid iid)
		throws ComJniException
	{
		super(comPtr, iid);
	}
	
	protected DictionaryJCW(IUnknown unk)
		throws ComJniException
	{
		super(unk, Dictionary.IID);
	}

	protected DictionaryJCW(IUnknown unk, Guid iid)
		throws ComJniException
	{
		super(unk, iid);
	}

	/**
	 * junk is never read; it only separates this signature from DictionaryJCW(int, boolean).
	 */
	protected DictionaryJCW(int comPtr, boolean junk, boolean addRef)
		throws ComJniException
	{
		super(comPtr, Dictionary.IID, addRef);
	}
	
	protected DictionaryJCW(int comPtr, Guid iid, boolean addRef)
		throws ComJniException
	{
		super(comPtr, iid, addRef);
	}
	
	// Dictionary
	public Application getApplication()
		throws ComJniException
	{
		final Application pvarRetApp = (Application) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetApp, true)
		};


		vtblCall( 28,
			__vargs, Dictionary.IID );


		Application __retArg0;
			__retArg0 = Application.getApplicationFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getCreator()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 32,
			__vargs, Dictionary.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public IDispatch getParent()
		throws ComJniException
	{
		final IDispatch pvarRetParent = (IDispatch) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetParent, true)
		};


		vtblCall( 36,
			__vargs, Dictionary.IID );


		IDispatch __retArg0;
			// Detached from its slot before release and wrapped as a plain IDispatch with addRef
			// false.
			__retArg0 = IDispatchJCW.getIDispatchFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public String getName()
		throws ComJniException
	{
		final String pbstr = (String) null;
		
		
		// VT_BSTR result slot, read with getString; getPath uses the same shape with call number
		// 44.
		Variant __vargs[] = {
			new Variant(pbstr, Variant.VT_BSTR, true)
		};


		vtblCall( 40,
			__vargs, Dictionary.IID );


		String __retArg0;
			__retArg0 = (String)__vargs[0].getString();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public String getPath()
		throws ComJniException
	{
		final String pbstr = (String) null;
		
		
		Variant __vargs[] = {
			new Variant(pbstr, Variant.VT_BSTR, true)
		};


		vtblCall( 44,
			__vargs, Dictionary.IID );


		String __retArg0;
			__retArg0 = (String)__vargs[0].getString();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getLanguageID()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 48,
			__vargs, Dictionary.IID );


		int __retArg0;
			// Read with toInt; the setter sends its value under call number 52, not this getter's
			// 48.
			__retArg0 = (int)__vargs[0].toInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void setLanguageID(int Language)
		throws ComJniException
	{
		
		// Input-only VT_I4 argument with flag false, so nothing is read back.
		Variant __vargs[] = {
			new Variant( Language, Variant.VT_I4, false)
		};


		vtblCall( 52,
			__vargs, Dictionary.IID );



		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

	}
	
	public boolean getReadOnly()
		throws ComJniException
	{
		
		// Boolean result slot starting at false, flagged true like every result slot here, and
		// read with getBoolean.
		Variant __vargs[] = {
			new Variant(false, true)
		};


		vtblCall( 56,
			__vargs, Dictionary.IID );


		boolean __retArg0;
			__retArg0 = (boolean)__vargs[0].getBoolean();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getType()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 60,
			__vargs, Dictionary.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].toInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public boolean getLanguageSpecific()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(false, true)
		};


		vtblCall( 64,
			__vargs, Dictionary.IID );


		boolean __retArg0;
			__retArg0 = (boolean)__vargs[0].getBoolean();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void setLanguageSpecific(boolean val)
		throws ComJniException
	{
		
		// Input-only boolean; call number 68 follows the getter's 64.
		Variant __vargs[] = {
			new Variant( val, false)
		};


		vtblCall( 68,
			__vargs, Dictionary.IID );



		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

	}
	
	public void delete()
		throws ComJniException
	{
		
		// No arguments or results: the empty array makes the release loop a no-op.
		Variant __vargs[] = new Variant[0];

		vtblCall( 72,
			__vargs, Dictionary.IID );


		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
	}

}
