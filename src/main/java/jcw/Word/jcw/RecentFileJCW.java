/*
 * Wraps a COM pointer as a Java RecentFile and maps its properties (name, index, read-only flag,
 * path) and its open and delete actions onto vtblCall invocations against the RecentFile IID. The
 * static factories and protected constructors use the same pattern as the other wrappers: null in
 * gives null out, and anything else gives a new wrapper over the pointer. Each method packs its
 * arguments and any result slot into a Variant array and calls the native slot. It then reads the
 * result back as a string, int, boolean or wrapped object, and releases all the Variants.
 */
package jcw.Word.jcw;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.RecentFile;

public class RecentFileJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements RecentFile, com.inzoom.comjni.IDispatch
{
	/**
	 * A zero pointer gives null, so callers such as RecentFilesJCW.item may pass a returned
	 * pointer straight through and get null for "no entry".
	 */
	public static jcw.Word.RecentFile getRecentFileFromComPtr(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFileJCW(ptr, isRef);
	}

	public static jcw.Word.RecentFile getRecentFileFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFileJCW(ptr);
	}

	public static jcw.Word.RecentFile getRecentFileFromUnknown(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		if(pUnknown == null) return null;
		return new RecentFileJCW(pUnknown);
	}

	/**
	 * The caller's isRef becomes the constructor's third argument, which is forwarded to
	 * IDispatchJCW with the RecentFile IID.
	 */
	public static jcw.Word.RecentFile convertComPtrToRecentFile(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new RecentFileJCW(ptr, true, isRef);
	}

	/**
	 * Reached from the two-argument factory. The flag goes to the superclass with no interface
	 * IID.
	 */
	protected RecentFileJCW(int ptr,boolean adopt) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, adopt);
	}

	protected RecentFileJCW(int ptr) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.RecentFile.IID);
	}

	protected RecentFileJCW(int ptr,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId);
	}

	protected RecentFileJCW(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, jcw.Word.RecentFile.IID);
	}

	protected RecentFileJCW(com.inzoom.comjni.IUnknown pUnknown,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, interfaceId);
	}

	protected RecentFileJCW(int ptr,boolean isRef,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.RecentFile.IID, reserved);
	}

	protected RecentFileJCW(int ptr,com.inzoom.util.Guid interfaceId,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId, reserved);
	}

	/*This property returns an Application object that represents the Microsoft Word application.*/
	public jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Application rv = (jcw.Word.Application) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(28, __o, jcw.Word.RecentFile.IID);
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
		vtblCall(32, __o, jcw.Word.RecentFile.IID);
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
		vtblCall(36, __o, jcw.Word.RecentFile.IID);
		rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr( __o[0].detachUnknownPtr(), false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Returns the name of the most recently used file.*/
	public String getName() throws com.inzoom.comjni.ComJniException
	{
		String rv = (String) null;
		// The slot is built with a string type code so that getString can read the returned text.
		// The null initial value only fixes the type.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)8, true)};
		vtblCall(40, __o, jcw.Word.RecentFile.IID);
		rv = __o[0].getString(); 
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Returns the index number of the RecentFile object within the RecentFiles collection.*/
	public int getIndex() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		// The index is read back with getInt from the typed int slot, the same way as getCreator.
		vtblCall(44, __o, jcw.Word.RecentFile.IID);
		rv = __o[0].getInt();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Returns or sets the read-only status of a most-recently-used file.*/
	public boolean getReadOnly() throws com.inzoom.comjni.ComJniException
	{
		boolean rv = false;
		// The boolean result uses the Variant(value, true) form, the same out-slot marker as the
		// object getters, and is read back with getBoolean.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(48, __o, jcw.Word.RecentFile.IID);
		rv = __o[0].getBoolean();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*setter function for property*/
	public void setReadOnly(boolean newValue) throws com.inzoom.comjni.ComJniException
	{
		// The new value goes in with the flag false, unlike the getters' result slots, and nothing
		// is read back. The setter uses slot 52, just after the getter's 48.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(newValue, false)};
		vtblCall(52, __o, jcw.Word.RecentFile.IID);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
	}
	/*Returns the full path and name of the most recently used file.*/
	public String getPath() throws com.inzoom.comjni.ComJniException
	{
		String rv = (String) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)8, true)};
		// The path is read the same way as getName, only from slot 56 instead of 40.
		vtblCall(56, __o, jcw.Word.RecentFile.IID);
		rv = __o[0].getString(); 
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Opens the document.*/
	public jcw.Word.Document open() throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Document rv = (jcw.Word.Document) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(60, __o, jcw.Word.RecentFile.IID);
		// The returned document pointer is detached and wrapped with false, as in the Application
		// and Parent getters, before the release loop runs.
		rv = Document.getDocumentFromComPtr(__o[0].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*Deletes the RecentFile object from the RecentFiles collection (that is, removes the document from the list of recently used documents).*/
	public void delete() throws com.inzoom.comjni.ComJniException
	{
		// There are no arguments and no result, so the array is empty and the release loop does
		// nothing. The native call is still made.
		com.inzoom.comjni.Variant __o[] = {};
		vtblCall(64, __o, jcw.Word.RecentFile.IID);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
	}
	
}
