/*
 * Wraps one COM text-column object as a Java TextColumn and forwards each property read or write
 * as a vtblCall on the TextColumn interface, passing an array of Variant slots. Getters pass one
 * output slot, read the value back from it, then release every slot. Setters pass the new value in
 * one slot and release it. Object-valued properties detach the returned pointer and wrap it in the
 * matching Java wrapper. The static factories turn a raw pointer or an IUnknown into an instance,
 * giving null for a zero pointer or a null reference.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.TextColumn;

public class TextColumnJCW extends IDispatchJCW implements jcw.Word.TextColumn, IDispatch {

	/**
	 * A zero pointer gives null instead of a wrapper; otherwise bAddRef is handed to the base
	 * constructor unchanged.
	 */
	public static TextColumn getTextColumnFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnJCW(pUnk, bAddRef);
	}

	public static TextColumn getTextColumnFromComPtr(int pUnk) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnJCW(pUnk);
	}

	public static TextColumn getTextColumnFromUnknown(IUnknown punk) throws ComJniException {
		if ( punk == null ) return null;
		return new TextColumnJCW(punk);
	}

	/**
	 * Zero gives null; otherwise the three-argument constructor binds to TextColumn.IID and
	 * forwards bTakeOwnership.
	 */
	public static TextColumn convertComPtrToTextColumn(int pUnk, boolean bTakeOwnership) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnJCW(pUnk, true, bTakeOwnership);
	}

	protected TextColumnJCW(int pUnk, boolean bAddRef) throws ComJniException {
		super(pUnk, bAddRef);
	}

	/**
	 * With no interface ID given, binds to TextColumn.IID; the IUnknown constructor below does the
	 * same.
	 */
	protected TextColumnJCW(int pUnk) throws ComJniException {
		super(pUnk, TextColumn.IID);
	}

	protected TextColumnJCW(int pUnk, Guid interfaceID) throws ComJniException {
		super(pUnk, interfaceID);
	}

	protected TextColumnJCW(IUnknown punk) throws ComJniException {
		super(punk, TextColumn.IID);
	}

	protected TextColumnJCW(IUnknown punk, Guid interfaceID) throws ComJniException {
		super(punk, interfaceID);
	}

	protected TextColumnJCW(int pUnk, boolean bAddRef, boolean bTakeOwnership) throws ComJniException {
		super(pUnk, TextColumn.IID, bTakeOwnership);
	}

	protected TextColumnJCW(int pUnk, Guid interfaceID, boolean bTakeOwnership) throws ComJniException {
		super(pUnk, interfaceID, bTakeOwnership);
	}

	/**
	 * The result slot starts as a null Application. Its pointer is detached before the release
	 * loop so that releasing the Variants leaves the object alone, and it is wrapped with bAddRef
	 * false, keeping the reference taken from the Variant. A zero pointer comes back as null
	 * through the factory.
	 */
	public jcw.Word.Application getApplication() throws ComJniException {
		Application COMjcw = (Application)null;
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(COMjcw, true);
		vtblCall(28, vArgs, TextColumn.IID);
		COMjcw = jcw.Word.Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	public int getCreator() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		// VT_I4 output slot, read with getInt after the call and before the slot is released.
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(32, vArgs, TextColumn.IID);
		int result = vArgs[0].getInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch COMjcw = (IDispatch)null;
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(COMjcw, true);
		vtblCall(36, vArgs, TextColumn.IID);
		COMjcw = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	public float getWidth() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0.0f, true); 
		vtblCall(40, vArgs, TextColumn.IID);
		float result = vArgs[0].getFloat();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	/**
	 * The value goes in a slot built with false, unlike the getters' result slots, and nothing is
	 * read back; the Width getter and setter use neighbouring call numbers, 40 and 44.
	 */
	public void setWidth(float pvarRetVal) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pvarRetVal, false); 
		vtblCall(44, vArgs, TextColumn.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	public float getSpaceAfter() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0.0f, true); 
		vtblCall(48, vArgs, TextColumn.IID);
		float result = vArgs[0].getFloat();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public void setSpaceAfter(float pvarRetVal) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pvarRetVal, false); 
		vtblCall(52, vArgs, TextColumn.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

}
