/*
 * Wraps a Dialogs collection interface pointer, with the same factory and constructor pattern as
 * DialogJCW. Accessors marshal through a Variant array, call vtblCall with Dialogs.IID, read
 * results and release each Variant. item wraps the returned pointer with
 * DialogJCW.getDialogFromComPtr, so the two classes connect through that factory.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Dialog;
import jcw.Word.Dialogs;

public class DialogsJCW 
	extends IDispatchJCW
	implements Dialogs, IDispatch
{
	
	/**
	 * Forwards no interface id, unlike getDialogsFromComPtr(int), which passes Dialogs.IID.
	 */
	public static Dialogs getDialogsFromComPtr(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialogs) null : new DialogsJCW(comPtr, addRef);
	}

	public static Dialogs getDialogsFromComPtr(int comPtr)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialogs) null : new DialogsJCW(comPtr);
	}

	public static Dialogs getDialogsFromUnknown(IUnknown unk)
		throws ComJniException
	{
		return (unk == null) ? (Dialogs) null : new DialogsJCW(unk);
	}
	
	public static Dialogs convertComPtrToDialogs(int comPtr, boolean addRef)
		throws ComJniException
	{
		return (comPtr == 0 ) ? (Dialogs) null : new DialogsJCW(comPtr, true, addRef);
	}

	
	protected DialogsJCW(int comPtr, boolean addRef)
		throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	protected DialogsJCW(int comPtr)
		throws ComJniException
	{
		super(comPtr, Dialogs.IID);
	}
	
	protected DialogsJCW(int comPtr, Guid iid)
		throws ComJniException
	{
		super(comPtr, iid);
	}
	
	protected DialogsJCW(IUnknown unk)
		throws ComJniException
	{
		super(unk, Dialogs.IID);
	}

	protected DialogsJCW(IUnknown unk, Guid iid)
		throws ComJniException
	{
		super(unk, iid);
	}

	/**
	 * junk is never read; it only separates this signature from DialogsJCW(int, boolean).
	 */
	protected DialogsJCW(int comPtr, boolean junk, boolean addRef)
		throws ComJniException
	{
		super(comPtr, Dialogs.IID, addRef);
	}
	
	protected DialogsJCW(int comPtr, Guid iid, boolean addRef)
		throws ComJniException
	{
		super(comPtr, iid, addRef);
	}
	
	// Dialogs
	public Application getApplication()
		throws ComJniException
	{
		final Application pvarRetApp = (Application) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetApp, true)
		};


		// Call numbers 28 to 36 match those DialogJCW uses for its Application, Creator and Parent
		// accessors.
		vtblCall( 28,
			__vargs, Dialogs.IID );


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
			__vargs, Dialogs.IID );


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
			__vargs, Dialogs.IID );


		IDispatch __retArg0;
			__retArg0 = IDispatchJCW.getIDispatchFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	/**
	 * Returns the pointer from call 40 as a plain IUnknown wrapper, detached from its slot before
	 * the Variants are released.
	 */
	public IUnknown get_NewEnum()
		throws ComJniException
	{
		final IUnknown pvarRetNewEnum = (IUnknown) null;
		
		
		Variant __vargs[] = {
			new Variant(pvarRetNewEnum, true)
		};


		vtblCall( 40,
			__vargs, Dialogs.IID );


		IUnknown __retArg0;
			__retArg0 = IUnknownJCW.getIUnknownFromComPtr( __vargs[0].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	public int getCount()
		throws ComJniException
	{
		
		// A VT_I4 result slot, pre-filled with 0 and read with getInt after the call.
		Variant __vargs[] = {
			new Variant(0, Variant.VT_I4, true)
		};


		vtblCall( 44,
			__vargs, Dialogs.IID );


		int __retArg0;
			__retArg0 = (int)__vargs[0].getInt();
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}
	
	/**
	 * This method applies no range check to index before making the call.
	 */
	public Dialog item(int index)
		throws ComJniException
	{
		final Dialog Item = (Dialog) null;
		
		
		// Slot 0 is the input index (flag false) and slot 1 the result, so the dialog pointer is
		// read from index 1.
		Variant __vargs[] = {
			new Variant( index, Variant.VT_I4, false),
			new Variant(Item, true)
		};


		vtblCall( 48,
			__vargs, Dialogs.IID );


		Dialog __retArg0;
			// Detached before the release loop and wrapped with addRef false through DialogJCW's
			// factory, which returns null for a zero pointer.
			__retArg0 = DialogJCW.getDialogFromComPtr( __vargs[1].detachUnknownPtr(), false);
		

		for ( int i = 0; i < __vargs.length; ++i )
			__vargs[i].release();
		

		return __retArg0;
	}

}
