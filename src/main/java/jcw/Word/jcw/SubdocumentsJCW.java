/*
 * Wraps a COM interface pointer for a collection of subdocument objects and exposes its properties
 * and methods as Java calls through the comjni library. Every accessor follows the same sequence:
 * it builds an array of comjni Variants holding inputs plus a slot for the result, invokes
 * vtblCall with a fixed per-operation number and Subdocuments.IID, reads results and written-back
 * arguments out of that array, and finally releases every Variant it built. Interface results
 * (Application, Subdocument, the parent dispatch and the enumerator) are wrapped from raw pointers
 * detached from their result slots. Optional arguments are one-element Variant arrays used as
 * in/out parameters. The overloads of addFromFile and merge differ only in how many leading slots
 * hold caller values rather than no-parameter markers.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;

import jcw.Word.Application;
import jcw.Word.Range;
import jcw.Word.Subdocument;
import jcw.Word.Subdocuments;

/**
 * All constructors are protected, so code outside the package and its subclasses obtains instances
 * only through the static factories below.
 */
public class SubdocumentsJCW extends com.inzoom.comjni.jcw.IDispatchJCW
implements Subdocuments, com.inzoom.comjni.IDispatch 
{
	/**
	 * Returns null for a zero pointer instead of wrapping it. Otherwise the boolean goes to the
	 * two-argument constructor, which hands it to the base as its second argument without any
	 * interface id.
	 */
	public static Subdocuments getSubdocumentsFromComPtr(int comPtr, boolean autoRelease) 
	throws ComJniException {
		return ( comPtr == 0 ) ? null : new SubdocumentsJCW(comPtr, autoRelease);
	}
	/**
	 * Wraps a non-zero pointer bound to Subdocuments.IID; a zero pointer yields null.
	 */
	public static Subdocuments getSubdocumentsFromComPtr(int comPtr) 
	throws ComJniException {
		return ( comPtr == 0 ) ? null : new SubdocumentsJCW(comPtr);
	}
	/**
	 * Null in gives null out; a non-null IUnknown is wrapped and bound to Subdocuments.IID.
	 */
	public static Subdocuments getSubdocumentsFromUnknown(com.inzoom.comjni.IUnknown unknown) 
	throws ComJniException {
		return ( unknown == null ) ? null : new SubdocumentsJCW(unknown);
	}
	
	/**
	 * Unlike getSubdocumentsFromComPtr(int, boolean), this factory goes through the three-argument
	 * constructor. The pointer is therefore bound to Subdocuments.IID, and autoRelease reaches the
	 * base as its releasePtr argument. Zero still maps to null.
	 */
	public static Subdocuments convertComPtrToSubdocuments(int comPtr, boolean autoRelease) 
	throws ComJniException {
		return ( comPtr == 0 ) ? null : new SubdocumentsJCW(comPtr, true, autoRelease);
	}
	
	protected SubdocumentsJCW(int comPtr) 
	throws ComJniException {
		super(comPtr, Subdocuments.IID);
	}
	
	/**
	 * Forwards the flag unchanged and passes no interface id; getSubdocumentsFromComPtr(int,
	 * boolean) reaches the base through this constructor.
	 */
	protected SubdocumentsJCW(int comPtr, boolean init) 
	throws ComJniException {
		super(comPtr, init);
	}
	
	/**
	 * Lets a subclass or same-package caller bind the pointer to an interface id other than
	 * Subdocuments.IID and choose whether it is released.
	 */
	protected SubdocumentsJCW(int comPtr, com.inzoom.util.Guid guid, boolean releasePtr) 
	throws ComJniException {
		super(comPtr, guid, releasePtr);
	}

	protected SubdocumentsJCW(com.inzoom.comjni.IUnknown unknown) 
	throws ComJniException {
		super(unknown, Subdocuments.IID);
	}
	
	/**
	 * Variant of the IUnknown constructor that takes the interface id from the caller instead of
	 * fixing it to Subdocuments.IID.
	 */
	protected SubdocumentsJCW(com.inzoom.comjni.IUnknown unknown, com.inzoom.util.Guid guid) 
	throws ComJniException {
		super(unknown, guid);
	}

	protected SubdocumentsJCW(int comPtr, com.inzoom.util.Guid guid) 
	throws ComJniException {
		super(comPtr, guid);
	}
	
	/**
	 * The init flag is not passed on: the id is fixed to Subdocuments.IID and only releasePtr
	 * reaches the base. convertComPtrToSubdocuments always calls this constructor with init set to
	 * true.
	 */
	protected SubdocumentsJCW(int comPtr, boolean init, boolean releasePtr)
	throws ComJniException {
		super(comPtr, Subdocuments.IID, releasePtr);
	}
	
	/**
	 * Reads the Application property: vargs holds only a result slot, and after the call the
	 * pointer written there is detached and wrapped with autoRelease false.
	 */
	public Application getApplication()
	throws ComJniException {
		jcw.Word.Application retval_Application = (Application)null;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval_Application, true)
		};
		vtblCall(28, vargs, Subdocuments.IID);
		// The pointer has to be taken out before the release loop below, because that loop
		// releases every slot in vargs, this result slot included.
		int __ApplicationPtr = vargs[0].detachUnknownPtr();
		retval_Application = Application.getApplicationFromComPtr(__ApplicationPtr, false);
		
		// Releases each Variant built for this call; the same loop closes every method in this
		// class.
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Application;
	}
	/**
	 * The result slot is an int Variant with type code 3, the same code item uses for its index
	 * argument. If vtblCall throws, the ComJniException propagates before getInt runs, so the
	 * initial 0 is never returned for a failed call.
	 */
	public int getCreator()
	throws ComJniException {
		int retval_Creator = (int)0;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval_Creator, (short)3, true)
		};
		vtblCall(32, vargs, Subdocuments.IID);
		retval_Creator = vargs[0].getInt();
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Creator;
	}
	/**
	 * Same shape as getApplication, but the pointer is wrapped through IDispatchJCW as a plain
	 * IDispatch rather than as a specific type.
	 */
	public com.inzoom.comjni.IDispatch getParent()
	throws ComJniException {
		com.inzoom.comjni.IDispatch retval_Parent = (com.inzoom.comjni.IDispatch)null;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval_Parent, true)
		};
		vtblCall(36, vargs, Subdocuments.IID);
		int __Parent__idPtr = vargs[0].detachUnknownPtr();
		retval_Parent = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(__Parent__idPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Parent;
	}
	/**
	 * Read exactly like getCreator (type code 3, getInt), only with its own call number, 40.
	 */
	public int getCount()
	throws ComJniException {
		int retval_Count = (int)0;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval_Count, (short)3, true)
		};
		vtblCall(40, vargs, Subdocuments.IID);
		retval_Count = vargs[0].getInt();
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Count;
	}
	/**
	 * The enumerator pointer is wrapped as a bare IUnknown with autoRelease false; no further
	 * interface is requested here.
	 */
	public com.inzoom.comjni.IUnknown get_NewEnum()
	throws ComJniException {
		com.inzoom.comjni.IUnknown retval__NewEnum = (com.inzoom.comjni.IUnknown)null;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval__NewEnum, true)
		};
		vtblCall(44, vargs, Subdocuments.IID);
		int __UnknownPtr = vargs[0].detachUnknownPtr();
		retval__NewEnum = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(__UnknownPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval__NewEnum;
	}
	/**
	 * The boolean result is read back with getBoolean. The setter uses a separate call number (52)
	 * rather than sharing 48 with this getter.
	 */
	public boolean getExpanded()
	throws ComJniException {
		boolean retval_Expanded = (boolean)false;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(retval_Expanded, true)
		};
		vtblCall(48, vargs, Subdocuments.IID);
		retval_Expanded = vargs[0].getBoolean();
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Expanded;
	}
	/**
	 * The value travels in a single input Variant (flag false), and nothing is read back from
	 * vargs after the call.
	 */
	public void setExpanded(boolean arg_Expanded)
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(arg_Expanded, false)
		};
		vtblCall(52, vargs, Subdocuments.IID);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
	/**
	 * vargs puts the index in slot 0 as an input int (type code 3, flag false) and the result in
	 * slot 1. For example, item(2) sends 2 in slot 0 and wraps whatever pointer the call leaves in
	 * vargs[1].
	 */
	public Subdocument item(int arg_Index)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(arg_Index, (short)3, false),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(56, vargs, Subdocuments.IID);
		int __SubdocumentPtr = vargs[1].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Every addFromFile overload issues the same call number, 60, with a nine-slot array: eight
	 * argument slots followed by the result in slot 8. This overload supplies only the file name,
	 * so slots 1 to 7 are filled with Variants from createNoParam.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		// A null array becomes a Variant of type code 12 over null memory. A non-null array must
		// have at least one element, because element 0 is read here and an empty array throws
		// ArrayIndexOutOfBoundsException.
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		// Copies the value left in slot 0 back into the caller's array, which makes the array an
		// in/out argument; nothing is written when the array is null.
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		
		// The result is taken from index 8 in every overload, however many argument slots the
		// caller filled.
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds ConfirmConversions in slot 1; slots 2 to 7 remain createNoParam Variants.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds ReadOnly in slot 2. After the call, each of the three caller arrays that is non-null
	 * gets its element 0 replaced from the matching slot.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds PasswordDocument in slot 3, leaving four no-parameter slots before the result.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			(arg_PasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordDocument[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		if (arg_PasswordDocument != null) arg_PasswordDocument[0] = vargs[3].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds PasswordTemplate in slot 4; slots 5 to 7 remain no-parameter.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			(arg_PasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordDocument[0], true),
			(arg_PasswordTemplate == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordTemplate[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		if (arg_PasswordDocument != null) arg_PasswordDocument[0] = vargs[3].getVariant();
		if (arg_PasswordTemplate != null) arg_PasswordTemplate[0] = vargs[4].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds Revert in slot 5; write-back now covers slots 0 to 5.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate, Variant[] arg_Revert)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			(arg_PasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordDocument[0], true),
			(arg_PasswordTemplate == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordTemplate[0], true),
			(arg_Revert == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_Revert[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		if (arg_PasswordDocument != null) arg_PasswordDocument[0] = vargs[3].getVariant();
		if (arg_PasswordTemplate != null) arg_PasswordTemplate[0] = vargs[4].getVariant();
		if (arg_Revert != null) arg_Revert[0] = vargs[5].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Adds WritePasswordDocument in slot 6, leaving only slot 7 as a no-parameter marker.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate, Variant[] arg_Revert, Variant[] arg_WritePasswordDocument)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			(arg_PasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordDocument[0], true),
			(arg_PasswordTemplate == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordTemplate[0], true),
			(arg_Revert == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_Revert[0], true),
			(arg_WritePasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_WritePasswordDocument[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		if (arg_PasswordDocument != null) arg_PasswordDocument[0] = vargs[3].getVariant();
		if (arg_PasswordTemplate != null) arg_PasswordTemplate[0] = vargs[4].getVariant();
		if (arg_Revert != null) arg_Revert[0] = vargs[5].getVariant();
		if (arg_WritePasswordDocument != null) arg_WritePasswordDocument[0] = vargs[6].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Full form: all eight argument slots come from the caller and none are no-parameter markers.
	 * For example, passing null for arg_ReadOnly sends a type-12 placeholder in slot 2, and that
	 * argument is skipped during write-back.
	 */
	public Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions, Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate, Variant[] arg_Revert, Variant[] arg_WritePasswordDocument, Variant[] arg_WritePasswordTemplate)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			(arg_FileName == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_FileName[0], true),
			(arg_ConfirmConversions == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ConfirmConversions[0], true),
			(arg_ReadOnly == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_ReadOnly[0], true),
			(arg_PasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordDocument[0], true),
			(arg_PasswordTemplate == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_PasswordTemplate[0], true),
			(arg_Revert == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_Revert[0], true),
			(arg_WritePasswordDocument == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_WritePasswordDocument[0], true),
			(arg_WritePasswordTemplate == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_WritePasswordTemplate[0], true),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(60, vargs, Subdocuments.IID);
		if (arg_FileName != null) arg_FileName[0] = vargs[0].getVariant();
		if (arg_ConfirmConversions != null) arg_ConfirmConversions[0] = vargs[1].getVariant();
		if (arg_ReadOnly != null) arg_ReadOnly[0] = vargs[2].getVariant();
		if (arg_PasswordDocument != null) arg_PasswordDocument[0] = vargs[3].getVariant();
		if (arg_PasswordTemplate != null) arg_PasswordTemplate[0] = vargs[4].getVariant();
		if (arg_Revert != null) arg_Revert[0] = vargs[5].getVariant();
		if (arg_WritePasswordDocument != null) arg_WritePasswordDocument[0] = vargs[6].getVariant();
		if (arg_WritePasswordTemplate != null) arg_WritePasswordTemplate[0] = vargs[7].getVariant();
		
		int __SubdocumentPtr = vargs[8].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * The range goes in slot 0 as an input (flag false), and the new subdocument pointer is
	 * detached from slot 1.
	 */
	public Subdocument addFromRange(Range arg_Range)
	throws ComJniException {
		jcw.Word.Subdocument retval_Subdocument = (Subdocument)null;
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(arg_Range, false),
			new com.inzoom.comjni.Variant(retval_Subdocument, true)
		};
		vtblCall(64, vargs, Subdocuments.IID);
		int __SubdocumentPtr = vargs[1].detachUnknownPtr();
		retval_Subdocument = SubdocumentJCW.getSubdocumentFromComPtr(__SubdocumentPtr, false);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
		return retval_Subdocument;
	}
	/**
	 * Both slots of the merge call (68) are filled with createNoParam Variants here. The one- and
	 * two-argument overloads replace slot 0, and then slot 1, with caller values.
	 */
	public void merge()
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = {
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
		};
		vtblCall(68, vargs, Subdocuments.IID);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
	public void merge(Variant[] arg_MergeTarget)
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = {
			(arg_MergeTarget == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_MergeTarget[0], true),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)
		};
		vtblCall(68, vargs, Subdocuments.IID);
		// Write-back follows addFromFile: only a non-null array receives the value left in its
		// slot after the call.
		if (arg_MergeTarget != null) arg_MergeTarget[0] = vargs[0].getVariant();
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
	/**
	 * Target goes in slot 0 and source in slot 1; each array is optional and independently written
	 * back.
	 */
	public void merge(Variant[] arg_MergeTarget, Variant[] arg_MergeSource)
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = {
			(arg_MergeTarget == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_MergeTarget[0], true),
			(arg_MergeSource == null) ? new com.inzoom.comjni.Variant((NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(arg_MergeSource[0], true)
		};
		vtblCall(68, vargs, Subdocuments.IID);
		if (arg_MergeTarget != null) arg_MergeTarget[0] = vargs[0].getVariant();
		if (arg_MergeSource != null) arg_MergeSource[0] = vargs[1].getVariant();
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
	/**
	 * Passes a zero-length array, so the call receives no arguments and the release loop that
	 * follows does nothing.
	 */
	public void delete()
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[0];
		vtblCall(72, vargs, Subdocuments.IID);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
	/**
	 * Same empty-argument shape as delete, with call number 76.
	 */
	public void select()
	throws ComJniException {
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[0];
		vtblCall(76, vargs, Subdocuments.IID);
		
		for ( int i=0; i<vargs.length; i++ ) vargs[i].release();
	}
}
