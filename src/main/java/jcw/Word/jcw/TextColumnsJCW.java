/*
 * Wraps a COM text-column collection as a Java TextColumns, forwarding property reads and writes,
 * indexed lookup, enumeration and column creation as vtblCall calls on the TextColumns interface.
 * Each method fills a Variant array whose last slot receives any result, makes the call, reads or
 * detaches the result, then releases every slot in order. Returned objects are wrapped as
 * TextColumn, Application, IDispatch or IUnknown through their factories, which give null for a
 * zero pointer, so item and add hand out TextColumnJCW instances or null. The add overloads share
 * one call and differ only in how many of its three optional arguments the caller supplies.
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
import jcw.Word.TextColumn;
import jcw.Word.TextColumns;

public class TextColumnsJCW extends IDispatchJCW implements jcw.Word.TextColumns, IDispatch {

	/**
	 * A zero pointer gives null; a nonzero one is wrapped with the caller's bAddRef choice.
	 */
	public static TextColumns getTextColumnsFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnsJCW(pUnk, bAddRef);
	}

	public static TextColumns getTextColumnsFromComPtr(int pUnk) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnsJCW(pUnk);
	}

	public static TextColumns getTextColumnsFromUnknown(IUnknown punk) throws ComJniException {
		if ( punk == null ) return null;
		return new TextColumnsJCW(punk);
	}

	/**
	 * Builds through the ownership-aware constructor, bound to TextColumns.IID.
	 */
	public static TextColumns convertComPtrToTextColumns(int pUnk, boolean bTakeOwnership) throws ComJniException {
		if ( pUnk == 0 ) return null;
		return new TextColumnsJCW(pUnk, true, bTakeOwnership);
	}

	protected TextColumnsJCW(int pUnk, boolean bAddRef) throws ComJniException {
		super(pUnk, bAddRef);
	}

	protected TextColumnsJCW(int pUnk) throws ComJniException {
		super(pUnk, TextColumns.IID);
	}

	protected TextColumnsJCW(int pUnk, Guid interfaceID) throws ComJniException {
		super(pUnk, interfaceID);
	}

	protected TextColumnsJCW(IUnknown punk) throws ComJniException {
		super(punk, TextColumns.IID);
	}

	protected TextColumnsJCW(IUnknown punk, Guid interfaceID) throws ComJniException {
		super(punk, interfaceID);
	}

	protected TextColumnsJCW(int pUnk, boolean bAddRef, boolean bTakeOwnership) throws ComJniException {
		super(pUnk, TextColumns.IID, bTakeOwnership);
	}

	protected TextColumnsJCW(int pUnk, Guid interfaceID, boolean bTakeOwnership) throws ComJniException {
		super(pUnk, interfaceID, bTakeOwnership);
	}

	/**
	 * Returns the collection's enumerator as a plain IUnknown. The pointer is detached before the
	 * slots are released and wrapped without an added reference, and a zero pointer comes back as
	 * null.
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown COMjcw = (IUnknown)null;
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(COMjcw, true);
		vtblCall(28, vArgs, TextColumns.IID);
		COMjcw = IUnknownJCW.getIUnknownFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * Read with getInt from a VT_I4 output slot before release. setCount, further down, writes the
	 * count through its own call number, 88, not the one next to this getter.
	 */
	public int getCount() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(32, vArgs, TextColumns.IID);
		int result = vArgs[0].getInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public jcw.Word.Application getApplication() throws ComJniException {
		Application COMjcw = (Application)null;
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(COMjcw, true);
		vtblCall(36, vArgs, TextColumns.IID);
		COMjcw = jcw.Word.Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	public int getCreator() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(40, vArgs, TextColumns.IID);
		int result = vArgs[0].getInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch COMjcw = (IDispatch)null;
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(COMjcw, true);
		vtblCall(44, vArgs, TextColumns.IID);
		COMjcw = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * The flag travels as a VT_I4 int, not a boolean, so callers pass and receive whatever integer
	 * the COM side uses; getLineBetween and its setter follow the same pattern.
	 */
	public int getEvenlySpaced() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(48, vArgs, TextColumns.IID);
		int result = vArgs[0].getInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public void setEvenlySpaced(int pfEvenlySpaced) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pfEvenlySpaced, Variant.VT_I4, false); 
		vtblCall(52, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	public int getLineBetween() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(56, vArgs, TextColumns.IID);
		int result = vArgs[0].getInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public void setLineBetween(int pfLineBetween) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pfLineBetween, Variant.VT_I4, false); 
		vtblCall(60, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	public float getWidth() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0.0f, true); 
		vtblCall(64, vArgs, TextColumns.IID);
		float result = vArgs[0].getFloat();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public void setWidth(float pvarRetVal) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pvarRetVal, false); 
		vtblCall(68, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	/**
	 * Float properties use the float Variant constructor with no VT code, and the result is read
	 * with getFloat.
	 */
	public float getSpacing() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0.0f, true); 
		vtblCall(72, vArgs, TextColumns.IID);
		float result = vArgs[0].getFloat();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	public void setSpacing(float pvarRetVal) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pvarRetVal, false); 
		vtblCall(76, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	/**
	 * Uses two slots: the index goes in slot 0 as a VT_I4 input and the column comes back in slot
	 * 1. A zero result pointer makes getTextColumnFromComPtr return null instead of a wrapper, so
	 * callers must check for null.
	 */
	public jcw.Word.TextColumn item(int Index) throws ComJniException {
		TextColumn COMjcw = (TextColumn)null;
		Variant[] vArgs = new Variant[2];
		vArgs[0] = new Variant(Index, Variant.VT_I4, false); 
		vArgs[1] = new Variant(COMjcw, true);
		vtblCall(80, vArgs, TextColumns.IID);
		COMjcw = TextColumnJCW.getTextColumnFromComPtr(vArgs[1].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * Makes the same call, number 84, as the other add overloads. All three arguments are
	 * createNoParam Variants and the result lands in slot 3.
	 */
	public jcw.Word.TextColumn add() throws ComJniException {
		TextColumn COMjcw = (TextColumn)null;
		Variant[] vArgs = new Variant[4];
		vArgs[0] = new Variant(Variant.createNoParam(), true); 
		vArgs[1] = new Variant(Variant.createNoParam(), true); 
		vArgs[2] = new Variant(Variant.createNoParam(), true); 
		vArgs[3] = new Variant(COMjcw, true);
		vtblCall(84, vArgs, TextColumns.IID);
		COMjcw = TextColumnJCW.getTextColumnFromComPtr(vArgs[3].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * The array is a holder: only element 0 is read, and after the call it is overwritten with the
	 * value left in its slot. A null array sends a Variant of type 12 over null memory instead.
	 * Arguments outside this overload's signature are sent as createNoParam.
	 */
	public jcw.Word.TextColumn add(Variant[] paramIndex) throws ComJniException {
		TextColumn COMjcw = (TextColumn)null;
		Variant[] vArgs = new Variant[4];
		vArgs[0] = paramIndex == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramIndex[0], true);
		vArgs[1] = new Variant(Variant.createNoParam(), true); 
		vArgs[2] = new Variant(Variant.createNoParam(), true); 
		vArgs[3] = new Variant(COMjcw, true);
		vtblCall(84, vArgs, TextColumns.IID);
		// The write-back reads slot 0 after vtblCall and before the slots are released, which is
		// why it sits ahead of the release loop.
		if ( paramIndex != null )
			paramIndex[0] = vArgs[0].getVariant();
		COMjcw = TextColumnJCW.getTextColumnFromComPtr(vArgs[3].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * Example: add(null, w) with w = {x} sends a type-12 null Variant in slot 0, x in slot 1 and a
	 * no-param Variant in slot 2. Afterwards w[0] holds vArgs[1].getVariant(), and the new column
	 * comes from slot 3.
	 */
	public jcw.Word.TextColumn add(Variant[] paramIndex, Variant[] Width) throws ComJniException {
		TextColumn COMjcw = (TextColumn)null;
		Variant[] vArgs = new Variant[4];
		vArgs[0] = paramIndex == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramIndex[0], true);
		vArgs[1] = Width == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(Width[0], true);
		vArgs[2] = new Variant(Variant.createNoParam(), true); 
		vArgs[3] = new Variant(COMjcw, true);
		vtblCall(84, vArgs, TextColumns.IID);
		if ( paramIndex != null )
			paramIndex[0] = vArgs[0].getVariant();
		if ( Width != null )
			Width[0] = vArgs[1].getVariant();
		COMjcw = TextColumnJCW.getTextColumnFromComPtr(vArgs[3].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * All three optional arguments come from the caller here. Each non-null array gets its element
	 * 0 written back, and all write-backs come before the release loop because they read the
	 * slots.
	 */
	public jcw.Word.TextColumn add(Variant[] paramIndex, Variant[] Width, Variant[] SpaceBefore) throws ComJniException {
		TextColumn COMjcw = (TextColumn)null;
		Variant[] vArgs = new Variant[4];
		vArgs[0] = paramIndex == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramIndex[0], true);
		vArgs[1] = Width == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(Width[0], true);
		vArgs[2] = SpaceBefore == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(SpaceBefore[0], true);
		vArgs[3] = new Variant(COMjcw, true);
		vtblCall(84, vArgs, TextColumns.IID);
		if ( paramIndex != null )
			paramIndex[0] = vArgs[0].getVariant();
		if ( Width != null )
			Width[0] = vArgs[1].getVariant();
		if ( SpaceBefore != null )
			SpaceBefore[0] = vArgs[2].getVariant();
		COMjcw = TextColumnJCW.getTextColumnFromComPtr(vArgs[3].detachUnknownPtr(), false);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return COMjcw;
	}

	/**
	 * Writes the column count as a VT_I4 input; getCount is the matching reader.
	 */
	public void setCount(int pcColumns) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pcColumns, Variant.VT_I4, false); 
		vtblCall(88, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

	public int getFlowDirection() throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(0, Variant.VT_I4, true); 
		vtblCall(92, vArgs, TextColumns.IID);
		// Reads with toInt where the other int getters in this class use getInt.
		int result = vArgs[0].toInt();
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
		return result;
	}

	/**
	 * The direction goes in as a plain VT_I4 int, and the call number 96 sits next to the getter's
	 * 92.
	 */
	public void setFlowDirection(int pflowDirection) throws ComJniException {
		Variant[] vArgs = new Variant[1];
		vArgs[0] = new Variant(pflowDirection, Variant.VT_I4, false); 
		vtblCall(96, vArgs, TextColumns.IID);
		for ( int index = 0; index < vArgs.length; ++index ) vArgs[index].release();
	}

}
