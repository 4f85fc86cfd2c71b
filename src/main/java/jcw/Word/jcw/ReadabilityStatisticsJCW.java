/*
 * Wraps a native COM interface pointer as a Java ReadabilityStatistics object and forwards each
 * property read to the native object through vtblCall, naming the ReadabilityStatistics IID.
 * Static factories turn a raw pointer or an IUnknown into a wrapper, giving null for a zero
 * pointer or null reference, and pick among the protected constructors that hand the pointer to
 * IDispatchJCW. Every accessor follows one sequence: it builds a Variant array of arguments plus a
 * result slot, makes the call, turns the result slot into a Java value or wrapper, then releases
 * every Variant in the array.
 */
package jcw.Word.jcw;

import jcw.Word.Application;
import jcw.Word.ReadabilityStatistics;

public class ReadabilityStatisticsJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements ReadabilityStatistics, com.inzoom.comjni.IDispatch
{
	/**
	 * A zero pointer gives null. Otherwise the flag goes to the two-argument constructor, which
	 * passes it to IDispatchJCW with no interface IID.
	 */
	public static jcw.Word.ReadabilityStatistics getReadabilityStatisticsFromComPtr(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new ReadabilityStatisticsJCW(ptr, isRef);
	}

	/**
	 * Unlike the overload above, this binds the new wrapper to the ReadabilityStatistics IID.
	 */
	public static jcw.Word.ReadabilityStatistics getReadabilityStatisticsFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new ReadabilityStatisticsJCW(ptr);
	}

	/**
	 * Wraps an existing IUnknown against the ReadabilityStatistics IID. A null reference gives
	 * null rather than a wrapper.
	 */
	public static jcw.Word.ReadabilityStatistics getReadabilityStatisticsFromUnknown(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		if(pUnknown == null) return null;
		return new ReadabilityStatisticsJCW(pUnknown);
	}

	/**
	 * The caller's isRef goes in the third constructor position, which is the value handed to
	 * IDispatchJCW along with the ReadabilityStatistics IID.
	 */
	public static jcw.Word.ReadabilityStatistics convertComPtrToReadabilityStatistics(int ptr, boolean isRef) throws com.inzoom.comjni.ComJniException
	{
		if(ptr == 0) return null;
		return new ReadabilityStatisticsJCW(ptr, true, isRef);
	}

	/**
	 * Used by the first getReadabilityStatisticsFromComPtr overload. The flag is passed straight
	 * to the superclass.
	 */
	protected ReadabilityStatisticsJCW(int ptr,boolean adopt) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, adopt);
	}

	protected ReadabilityStatisticsJCW(int ptr) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.ReadabilityStatistics.IID);
	}

	protected ReadabilityStatisticsJCW(int ptr,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId);
	}

	protected ReadabilityStatisticsJCW(com.inzoom.comjni.IUnknown pUnknown) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, jcw.Word.ReadabilityStatistics.IID);
	}

	protected ReadabilityStatisticsJCW(com.inzoom.comjni.IUnknown pUnknown,com.inzoom.util.Guid interfaceId) throws com.inzoom.comjni.ComJniException
	{
		super(pUnknown, interfaceId);
	}

	protected ReadabilityStatisticsJCW(int ptr,boolean isRef,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, jcw.Word.ReadabilityStatistics.IID, reserved);
	}

	protected ReadabilityStatisticsJCW(int ptr,com.inzoom.util.Guid interfaceId,boolean reserved) throws com.inzoom.comjni.ComJniException
	{
		super(ptr, interfaceId, reserved);
	}

	/*This property returns an Application object that represents the Microsoft Word application.*/
	public jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Application rv = (jcw.Word.Application) null;
		// The single Variant is the result slot, marked with true, and vtblCall fills it in. rv
		// starts as null and only its declared type matters here.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(28, __o, jcw.Word.ReadabilityStatistics.IID);
		// The pointer is taken out of the result slot and wrapped with false before the loop below
		// releases every Variant in the array.
		rv = Application.getApplicationFromComPtr(__o[0].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	/*This property returns a 32-bit integer indicating the application in which this object was created.*/
	public int getCreator() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		// The int result slot carries an explicit type code, which matches the getInt read that
		// follows the call.
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		vtblCall(32, __o, jcw.Word.ReadabilityStatistics.IID);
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
		vtblCall(36, __o, jcw.Word.ReadabilityStatistics.IID);
		rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr( __o[0].detachUnknownPtr(), false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	public com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.IUnknown rv = (com.inzoom.comjni.IUnknown) null;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(40, __o, jcw.Word.ReadabilityStatistics.IID);
		// The release loop starts on this same line, and it still runs after the enumerator
		// pointer has been wrapped as an IUnknown.
		rv = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(__o[0].detachUnknownPtr(), false);		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	public int getCount() throws com.inzoom.comjni.ComJniException
	{
		int rv = 0;
		com.inzoom.comjni.Variant __o[] = {new com.inzoom.comjni.Variant(rv, (short)3, true)};
		vtblCall(44, __o, jcw.Word.ReadabilityStatistics.IID);
		rv = __o[0].getInt();
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	public jcw.Word.ReadabilityStatistic item(com.inzoom.comjni.Variant[] Index) throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.ReadabilityStatistic rv = (jcw.Word.ReadabilityStatistic) null;
		// A null Index array sends an empty Variant in its place. Otherwise only Index[0] is
		// wrapped by reference, so an empty array throws ArrayIndexOutOfBoundsException before any
		// native call. The result slot is second, at __o[1].
		com.inzoom.comjni.Variant __o[] = {Index == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Index[0], true),new com.inzoom.comjni.Variant(rv, true)};
		vtblCall(48, __o, jcw.Word.ReadabilityStatistics.IID);
		// Copies the argument back after the call, so any change the native side made to the
		// by-reference index shows up in the caller's Index[0].
		if(Index != null) Index[0] = __o[0].getVariant();
		rv = ReadabilityStatisticJCW.getReadabilityStatisticFromComPtr(__o[1].detachUnknownPtr(),false);
		for(int i = 0; i < __o.length ;i++)
			__o[i].release();
		return rv;
	}
	
}
