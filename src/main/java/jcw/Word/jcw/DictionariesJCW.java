/*
 * Wraps a Dictionaries collection interface pointer and exposes its properties, item lookup,
 * adding and clearing as Java calls. Factories and constructors follow the DialogJCW pattern,
 * returning null for a zero pointer or a null IUnknown. Each accessor fills a Variant array, calls
 * vtblCall with Dictionaries.IID and a call number, reads results, then releases every Variant.
 * Dictionary results pass through DictionaryJCW.getDictionaryFromComPtr, which yields null when
 * the returned pointer is zero.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Dictionaries;
import jcw.Word.Dictionary;

public class DictionariesJCW 
	extends IDispatchJCW
	implements Dictionaries, IDispatch
{
	
	public static Dictionaries getDictionariesFromComPtr(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionaries) null : new DictionariesJCW(comPtr, addRef);
	}

	public static Dictionaries getDictionariesFromComPtr(int comPtr)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionaries) null : new DictionariesJCW(comPtr);
	}

	public static Dictionaries getDictionariesFromUnknown(IUnknown unk)
		throws ComJniException
	{
		return (unk == null) ? (Dictionaries) null : new DictionariesJCW(unk);
	}
	
	/**
	 * Passes Dictionaries.IID along with addRef, whereas getDictionariesFromComPtr(int, boolean)
	 * passes no interface id.
	 */
	public static Dictionaries convertComPtrToDictionaries(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dictionaries) null : new DictionariesJCW(comPtr, true, addRef);
	}

	
	protected DictionariesJCW(int comPtr, boolean addRef)
		throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	protected DictionariesJCW(int comPtr)
		throws ComJniException
	{
		super(comPtr, Dictionaries.IID);
	}
	
	protected DictionariesJCW(int comPtr, Guid iid)
		throws ComJniException
	{
		super(comPtr, iid);
	}
	
	protected DictionariesJCW(IUnknown unk)
		throws ComJniException
	{
		super(unk, Dictionaries.IID);
	}

	protected DictionariesJCW(IUnknown unk, Guid iid)
		throws ComJniException
	{
		super(unk, iid);
	}

	/**
	 * junk is never read; it only separates this signature from DictionariesJCW(int, boolean).
	 */
	protected DictionariesJCW(int comPtr, boolean junk, boolean addRef)
		throws ComJniException
	{
		super(comPtr, Dictionaries.IID, addRef);
	}
	
	protected DictionariesJCW(int comPtr, Guid iid, boolean addRef)
		throws ComJniException
	{
		super(comPtr, iid, addRef);
	}
	
	// Dictionaries
	public Application getApplication()
		throws ComJniException
	{
		final Application pvarRetApp = (Application) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetApp, true)
		};


		vtblCall( 28,
			__vargs, Dictionaries.IID );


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
			__vargs, Dictionaries.IID );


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
			__vargs, Dictionaries.IID );


		IDispatch __retArg0;
			__retArg0 = IDispatchJCW.getIDispatchFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public IUnknown get_NewEnum()
		throws ComJniException
	{
		final IUnknown pvarRetNewEnum = (IUnknown) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetNewEnum, true)
		};


		vtblCall( 40,
			__vargs, Dictionaries.IID );


		IUnknown __retArg0;
			// Wrapped through IUnknownJCW rather than a typed factory, after detaching from the
			// slot.
			__retArg0 = IUnknownJCW.getIUnknownFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getCount()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 44,
			__vargs, Dictionaries.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getMaximum()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 48,
			__vargs, Dictionaries.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public Dictionary getActiveCustomDictionary()
		throws ComJniException
	{
		final Dictionary pvarRetActive = (Dictionary) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetActive, true)
		};


		vtblCall( 52,
			__vargs, Dictionaries.IID );


		Dictionary __retArg0;
			// The returned pointer is detached before the release loop and wrapped with addRef
			// false; a zero pointer gives null.
			__retArg0 = DictionaryJCW.getDictionaryFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void setActiveCustomDictionary(Dictionary pvarRet)
		throws ComJniException
	{
		
		// The dictionary is passed with flag false, as an input only, and nothing is read back.
		Variant __vargs[] = {
			new Variant( pvarRet, false)
		};


		vtblCall( 56,
			__vargs, Dictionaries.IID );



		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

	}
	
	/**
	 * Only index[0] is used: it is sent by reference and replaced afterwards with the value left
	 * in slot 0. Passing null sends an empty VT_VARIANT and skips the write-back; an empty array
	 * throws ArrayIndexOutOfBoundsException before the call.
	 */
	public Dictionary item(Variant[] index)
		throws ComJniException
	{
		final Dictionary Item = (Dictionary) null;
		
		
		Variant __vargs[] = {
			(index == null) ? 
				new Variant((NativeMemory) null, Variant.VT_VARIANT) :
				new Variant( index[0], true),
			new Variant(Item, true)
		};


		vtblCall( 60,
			__vargs, Dictionaries.IID );


		Dictionary __retArg0;
			// Written back before the release loop runs over the same Variant.
			if (index != null)
				index[0] = __vargs[0].getVariant();
		
			// The dictionary comes from slot 1 because slot 0 holds the index.
			__retArg0 = DictionaryJCW.getDictionaryFromComPtr( __vargs[1].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public Dictionary add(String DictionaryPath)
		throws ComJniException
	{
		final Dictionary ppDictionary = (Dictionary) null;
		
		
		// DictionaryPath is sent as an input BSTR, and slot 1 receives the new dictionary's
		// pointer.
		Variant __vargs[] = {
			new Variant( DictionaryPath, Variant.VT_BSTR, false),
			new Variant(ppDictionary, true)
		};


		vtblCall( 64,
			__vargs, Dictionaries.IID );



		Dictionary __retArg0;
			// Wrapped through the same factory as item, so a zero pointer returns null rather than
			// a wrapper.
			__retArg0 = DictionaryJCW.getDictionaryFromComPtr( __vargs[1].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void clearAll()
		throws ComJniException
	{
		
		// No arguments, so the array is empty and the release loop is skipped.
		Variant __vargs[] = new Variant[0];

		vtblCall( 68,
			__vargs, Dictionaries.IID );


		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
	}

}
