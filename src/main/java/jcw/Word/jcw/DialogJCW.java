/*
 * Wraps a Dialog COM interface pointer so Java callers can read and set its properties and invoke
 * it. Static factories turn a raw pointer or an IUnknown into a wrapper, returning null for a zero
 * pointer or a null reference. Otherwise they pick among the protected constructors, which only
 * forward the pointer, interface id and reference flag to IDispatchJCW. Every accessor follows one
 * sequence: build a Variant array of inputs and result slots, pass it to vtblCall with a fixed
 * number and Dialog.IID, read any results out of the array, release each Variant, then return.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Dialog;

public class DialogJCW 
	extends IDispatchJCW
	implements Dialog, IDispatch
{
	
	/**
	 * Unlike the one-argument overload, this passes no interface id, forwarding only the pointer
	 * and the caller's addRef choice.
	 */
	public static Dialog getDialogFromComPtr(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialog) null : new DialogJCW(comPtr, addRef);
	}

	public static Dialog getDialogFromComPtr(int comPtr)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialog) null : new DialogJCW(comPtr);
	}

	public static Dialog getDialogFromUnknown(IUnknown unk)
		throws ComJniException
	{
		return (unk == null) ? (Dialog) null : new DialogJCW(unk);
	}
	
	/**
	 * Differs from getDialogFromComPtr(int, boolean) by also passing Dialog.IID; the true argument
	 * only selects the three-argument constructor.
	 */
	public static Dialog convertComPtrToDialog(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialog) null : new DialogJCW(comPtr, true, addRef);
	}

	
	protected DialogJCW(int comPtr, boolean addRef)
		throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	protected DialogJCW(int comPtr)
		throws ComJniException
	{
		super(comPtr, Dialog.IID);
	}
	
	protected DialogJCW(int comPtr, Guid iid)
		throws ComJniException
	{
		super(comPtr, iid);
	}
	
	protected DialogJCW(IUnknown unk)
		throws ComJniException
	{
		super(unk, Dialog.IID);
	}

	protected DialogJCW(IUnknown unk, Guid iid)
		throws ComJniException
	{
		super(unk, iid);
	}

	/**
	 * The junk flag is never read; it exists so this signature does not clash with DialogJCW(int,
	 * boolean).
	 */
	protected DialogJCW(int comPtr, boolean junk, boolean addRef)
		throws ComJniException
	{
		super(comPtr, Dialog.IID, addRef);
	}
	
	protected DialogJCW(int comPtr, Guid iid, boolean addRef)
		throws ComJniException
	{
		super(comPtr, iid, addRef);
	}
	
	// Dialog
	public Application getApplication()
		throws ComJniException
	{
		final Application pvarRetApp = (Application) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetApp, true)
		};


		// The number picks the interface entry to call; each property accessor in this class uses
		// its own value.
		vtblCall( 28,
			__vargs, Dialog.IID );


		Application __retArg0;
			// The pointer is detached from the result slot before the release loop below, and
			// wrapped with addRef false.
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
			__vargs, Dialog.IID );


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
			__vargs, Dialog.IID );


		IDispatch __retArg0;
			// Same detach-then-wrap order as getApplication, but the result is wrapped as a plain
			// IDispatch.
			__retArg0 = IDispatchJCW.getIDispatchFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getDefaultTab()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 40,
			__vargs, Dialog.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].toInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void setDefaultTab(int DefaultTab)
		throws ComJniException
	{
		
		// Input-only argument, so its flag is false; the setter and getter use different call
		// numbers, 44 versus 40.
		Variant __vargs[] = {
			new Variant( DefaultTab, Variant.VT_I4, false)
		};


		vtblCall( 44,
			__vargs, Dialog.IID );



		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

	}
	
	public int getType()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 48,
			__vargs, Dialog.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].toInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int show()
		throws ComJniException
	{
		
		// Slot 0 is a placeholder for the omitted optional argument and slot 1 receives the
		// result, which is why the value is read from index 1.
		Variant __vargs[] = {
			new Variant( Variant.createNoParam(), true),
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 52,
			__vargs, Dialog.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[1].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	/**
	 * Only TimeOutArray[0] is used: it is sent by reference and overwritten with the value the
	 * call leaves in slot 0. A null array sends an empty VT_VARIANT instead and nothing is written
	 * back; an empty array throws ArrayIndexOutOfBoundsException before any call.
	 */
	public int show(Variant[] TimeOutArray)
		throws ComJniException
	{
		
		Variant __vargs[] = {
			(TimeOutArray == null) ? 
				new Variant((NativeMemory) null, Variant.VT_VARIANT) :
				new Variant( TimeOutArray[0], true),
			new Variant(0, Variant.VT_I4, true)
		};


		// Same call number as show(), so both overloads reach one entry and differ only in what
		// slot 0 carries.
		vtblCall( 52,
			__vargs, Dialog.IID );


		int __retArg0;
			// Copied back before the release loop runs over the same Variant.
			if (TimeOutArray != null)
				TimeOutArray[0] = __vargs[0].getVariant();
		
			__retArg0 = (int)__vargs[1].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	/**
	 * Mirrors show() with call number 56: placeholder in slot 0, result in slot 1.
	 */
	public int display()
		throws ComJniException
	{
		
		Variant __vargs[] = {
			new Variant( Variant.createNoParam(), true),
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 56,
			__vargs, Dialog.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[1].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	/**
	 * Same in/out handling of TimeOutArray[0] as show(Variant[]), against call number 56.
	 */
	public int display(Variant[] TimeOutArray)
		throws ComJniException
	{
		
		Variant __vargs[] = {
			(TimeOutArray == null) ? 
				new Variant((NativeMemory) null, Variant.VT_VARIANT) :
				new Variant( TimeOutArray[0], true),
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 56,
			__vargs, Dialog.IID );


		int __retArg0;
			if (TimeOutArray != null)
				TimeOutArray[0] = __vargs[0].getVariant();
		
			__retArg0 = (int)__vargs[1].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public void execute()
		throws ComJniException
	{
		
		// No arguments or results, so the array is empty and the release loop does nothing.
		Variant __vargs[] = new Variant[0];

		vtblCall( 60,
			__vargs, Dialog.IID );


		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
	}
	
	public void update()
		throws ComJniException
	{
		
		Variant __vargs[] = new Variant[0];

		vtblCall( 64,
			__vargs, Dialog.IID );


		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
	}
	
	public String getCommandName()
		throws ComJniException
	{
		final String pbstr = (String) null;
		
		
		// A VT_BSTR result slot; the string is read back through getString after the call.
		Variant __vargs[] = {
			new Variant(pbstr, Variant.VT_BSTR, true)
		};


		vtblCall( 68,
			__vargs, Dialog.IID );


		String __retArg0;
			__retArg0 = (String)__vargs[0].getString();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}

}
