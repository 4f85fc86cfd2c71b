/*
 * Wraps a COM pointer as the Java RecentFiles collection and forwards count, maximum size, item
 * lookup, enumeration and add to vtblCall against the RecentFiles IID. Entries come back as
 * RecentFileJCW wrappers through getRecentFileFromComPtr, which turns a zero pointer into null, so
 * item and add can return null. Factories and constructors match the other wrappers, and every
 * method ends by releasing each Variant it built.
 */
package jcw.Word.jcw;

import jcw.Word.Application;
import jcw.Word.RecentFiles;

public class RecentFilesJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements RecentFiles, com.inzoom.comjni.IDispatch
{
	/**
	 * A zero pointer gives null. Otherwise the flag goes to the two-argument constructor and on to
	 * IDispatchJCW without an IID.
	 */
	public static jcw.Word.RecentFiles getRecentFilesFromComPtr(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFilesJCW(ptr, isRef);
	}

	public static jcw.Word.RecentFiles getRecentFilesFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFilesJCW(ptr);
	}

	public static jcw.Word.RecentFiles getRecentFilesFromUnknown(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		if(pUnknown == null) return null;
		return new RecentFilesJCW(pUnknown);
	}

	/**
	 * The caller's isRef is passed as the third constructor argument, which reaches the superclass
	 * with the RecentFiles IID.
	 */
	public static jcw.Word.RecentFiles convertComPtrToRecentFiles(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFilesJCW(ptr, true, isRef);
	}

	protected RecentFilesJCW(int ptr,boolean adopt) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, adopt);
	}

	protected RecentFilesJCW(int ptr) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.RecentFiles.IID);
	}

	protected RecentFilesJCW(int ptr,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId);
	}

	protected RecentFilesJCW(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, jcw.Word.RecentFiles.IID);
	}

	protected RecentFilesJCW(com.inzoom.comjni.IUnknown pUnknown,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, interfaceId);
	}

	protected RecentFilesJCW(int ptr,boolean isRef,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.RecentFiles.IID, reserved);
	}

	protected RecentFilesJCW(int ptr,com.inzoom.util.Guid interfaceId,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId, reserved);
	}

	/*This property returns an Application object that represents the Microsoft Word application.*/
	public jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Application rv = (jcw.Word.Application) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(28, __o, jcw.Word.RecentFiles.IID);
		rv = Application.getApplicationFromComPtr(__o[0].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*This property returns a 32-bit integer indicating the application in which this object was created.*/
	public int getCreator() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		vtblCall(32, __o, jcw.Word.RecentFiles.IID);
		rv = __o[0].getInt();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*This property returns the parent object for the specified object.*/
	public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.IDispatch rv = (com.inzoom.comjni.IDispatch) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(36, __o, jcw.Word.RecentFiles.IID);
		rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr( __o[0].detachUnknownPtr(), false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	public com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.IUnknown rv = (com.inzoom.comjni.IUnknown) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(40, __o, jcw.Word.RecentFiles.IID);
		// Returns the enumerator as a plain IUnknown wrapper. The release loop begins on this same
		// line and runs after the wrap.
		rv = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(__o[0].detachUnknownPtr(), false);		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Returns the number of documents listed in the RecentFiles collection.*/
	public int getCount() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		// The count comes back in a typed int slot and is read with getInt.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		vtblCall(44, __o, jcw.Word.RecentFiles.IID);
		rv = __o[0].getInt();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Returns or sets a value indicating the number of entries in the RecentFiles list of recently accessed files.*/
	public int getMaximum() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		// Maximum is read from slot 48; setMaximum writes the same property through slot 52.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		vtblCall(48, __o, jcw.Word.RecentFiles.IID);
		rv = __o[0].getInt();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*setter function for property*/
	public void setMaximum(int newValue) throws com.inzoom.comjni.ComJniException
	{
		// The int is sent with the same type code the getter uses, and the flag is false because
		// nothing is read back from this Variant.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(newValue, (short)3, false)};
		vtblCall(52, __o, jcw.Word.RecentFiles.IID);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
	}
	/*Returns a RecentFile object that represents one entry in the RecentFiles collection.*/
	public jcw.Word.RecentFile item(int Index) throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.RecentFile rv = (jcw.Word.RecentFile) null;
		// Index goes by value as a typed int, so unlike the item method of ReadabilityStatistics
		// there is no write-back. The result sits in the second slot. For example, item(1) sends 1
		// and wraps the pointer returned in __o[1], giving null if that pointer is zero.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(Index, (short)3, false),new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(56, __o, jcw.Word.RecentFiles.IID);
		rv = RecentFileJCW.getRecentFileFromComPtr(__o[1].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Adds a new entry to the RecentFiles collection.*/
	public jcw.Word.RecentFile add(com.inzoom.comjni.Variant[] Name) throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.RecentFile rv = (jcw.Word.RecentFile) null;
		// Name is the only argument the caller supplies. The middle slot holds
		// Variant.createNoParam(), so the native method sees the second argument as omitted, and
		// the result slot is third. A null Name array sends an empty Variant instead, and only
		// Name[0] is used.
		com.inzoom.comjni.Variant __o[] = {Name == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Name[0], true),new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(60, __o, jcw.Word.RecentFiles.IID);
		// Name[0] receives the argument Variant as it stands after the call.
		if(Name != null) Name[0] = __o[0].getVariant();
		rv = RecentFileJCW.getRecentFileFromComPtr(__o[2].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Adds a new entry to the RecentFiles collection.*/
	public jcw.Word.RecentFile add(com.inzoom.comjni.Variant[] Name,com.inzoom.comjni.Variant[] ReadOnly) throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.RecentFile rv = (jcw.Word.RecentFile) null;
		// Uses the same native slot 60 as the one-argument overload, but ReadOnly takes the middle
		// position. Either array may be null, which sends an empty Variant, and each non-null
		// array supplies only its element 0.
		com.inzoom.comjni.Variant __o[] = {Name == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Name[0], true),ReadOnly == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReadOnly[0], true),new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(60, __o, jcw.Word.RecentFiles.IID);
		if(Name != null) Name[0] = __o[0].getVariant();
		// Both arrays get their element 0 written back, so the caller sees each argument as it
		// stands after the call.
		if(ReadOnly != null) ReadOnly[0] = __o[1].getVariant();
		// The result is third in both add overloads, at __o[2], and is wrapped before the release
		// loop.
		rv = RecentFileJCW.getRecentFileFromComPtr(__o[2].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	
}
