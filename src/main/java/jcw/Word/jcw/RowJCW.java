/*
 * Wraps a COM table-row object behind the Row interface. Each accessor follows the same steps: it
 * packs its arguments into an array of comjni Variant slots, then calls the inherited vtblCall
 * with a fixed method number and Row.IID. Afterwards it reads any result back out of a slot and
 * runs release on every slot. Object results are turned back into Java wrappers through the static
 * factories of this and related wrapper classes, and those factories map a zero pointer to null.
 * All constructors are protected, so outside callers get instances only from the static factories.
 */
package jcw.Word.jcw;

/**
 * Declares no fields of its own; every constructor hands the pointer or IUnknown to the
 * superclass, and every call goes through the inherited vtblCall.
 */
public class RowJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements jcw.Word.Row, com.inzoom.comjni.IDispatch {


	/**
	 * Returns null for a zero pointer instead of wrapping it. Otherwise addRef goes straight to
	 * the two-argument superclass constructor, which receives no interface ID.
	 */
	public static jcw.Word.Row getRowFromComPtr(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
		return (comPtr== 0) ? null : new jcw.Word.jcw.RowJCW(comPtr, addRef);
	}

	/**
	 * Unlike the two-argument overload, this passes Row.IID to the superclass so the wrapper is
	 * built against the Row interface ID; a zero pointer again yields null.
	 */
	public static jcw.Word.Row getRowFromComPtr(int comPtr) throws com.inzoom.comjni.ComJniException {
		return (comPtr== 0) ? null : new jcw.Word.jcw.RowJCW(comPtr);
	}

	/**
	 * A null IUnknown gives null; otherwise the existing IUnknown is wrapped with Row.IID.
	 */
	public static jcw.Word.Row getRowFromUnknown(com.inzoom.comjni.IUnknown unkn) throws com.inzoom.comjni.ComJniException {
		return (unkn == null) ? null : new jcw.Word.jcw.RowJCW(unkn);
	}

	/**
	 * Routes through the three-argument constructor with its middle flag fixed to true. That
	 * constructor does not forward the middle flag, so only addRef and Row.IID reach the
	 * superclass.
	 */
	public static jcw.Word.Row convertComPtrToRow(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
		return (comPtr == 0) ? null : new jcw.Word.jcw.RowJCW(comPtr, true, addRef);
	}

	/**
	 * Reached from getRowFromComPtr(int, boolean) and from every object getter in this class that
	 * returns a Row, always with a Row-typed pointer.
	 */
	protected RowJCW(int comPtr, boolean pAddRef) throws com.inzoom.comjni.ComJniException {
		super(comPtr, pAddRef);
	}

	protected RowJCW(int comPtr) throws com.inzoom.comjni.ComJniException {
		super(comPtr, jcw.Word.Row.IID);
	}

	/**
	 * Lets a subclass choose the interface ID instead of Row.IID; the IUnknown and three-argument
	 * forms below offer the same choice.
	 */
	protected RowJCW(int comPtr, com.inzoom.util.Guid guid) throws com.inzoom.comjni.ComJniException {
		super(comPtr, guid);
	}
	protected RowJCW(com.inzoom.comjni.IUnknown unkn) throws com.inzoom.comjni.ComJniException {
		super(unkn, jcw.Word.Row.IID);
	}

	protected RowJCW(com.inzoom.comjni.IUnknown unkn, com.inzoom.util.Guid guid) throws com.inzoom.comjni.ComJniException {
		super(unkn, guid);
	}

	/**
	 * pAddRef is not forwarded. The superclass gets Row.IID and secondArg, which
	 * convertComPtrToRow fills with its own addRef argument.
	 */
	protected RowJCW(int comPtr, boolean pAddRef, boolean secondArg) throws com.inzoom.comjni.ComJniException {
		super(comPtr, jcw.Word.Row.IID, secondArg);
	}

	protected RowJCW(int comPtr, com.inzoom.util.Guid guid, boolean addRef) throws com.inzoom.comjni.ComJniException {
		super(comPtr, guid, addRef);
	}

	
	/**
	 * The single slot starts as a null Range with flag true. After vtblCall, the pointer left in
	 * that slot is taken out with detachUnknownPtr and wrapped with addRef false. A zero pointer
	 * becomes null.
	 */
	public jcw.Word.Range getRange(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(range, true) };
		// Each property or method has its own number. A getter and its setter differ by 4, for
		// example 44 and 48 for AllowBreakAcrossPages, and overloads of one method share a number.
		vtblCall(28, invokeParams, jcw.Word.Row.IID);		
		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		// Reading the result has to come before this loop, because the loop releases every slot.
		// If vtblCall throws, the loop is never reached and the exception propagates to the
		// caller.
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public jcw.Word.Application getApplication(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Application application = (jcw.Word.Application)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(application, true) };
		vtblCall(32, invokeParams, jcw.Word.Row.IID);		
		// Unlike the other object getters, this one calls the factory on the Application interface
		// type rather than on a wrapper class in this package.
		application = jcw.Word.Application.getApplicationFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return application;
	}

	public int getCreator(
	) throws com.inzoom.comjni.ComJniException {
		int lc = 0;
		// Int values travel in a slot built with type code 3 and flag true. The initial 0 is
		// overwritten by what getInt reads back after the call.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, true) };
		vtblCall(36, invokeParams, jcw.Word.Row.IID);		
		lc = invokeParams[0].getInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return lc;
	}

	public com.inzoom.comjni.IDispatch getParent(
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.IDispatch idispatch = (com.inzoom.comjni.IDispatch)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(idispatch, true) };
		vtblCall(40, invokeParams, jcw.Word.Row.IID);		
		// The parent comes back as a generic IDispatch wrapper rather than a typed one, so callers
		// must query or cast it themselves.
		idispatch = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return idispatch;
	}

	public int getAllowBreakAcrossPages(
	) throws com.inzoom.comjni.ComJniException {
		int lc = 0;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, true) };
		vtblCall(44, invokeParams, jcw.Word.Row.IID);		
		lc = invokeParams[0].getInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return lc;
	}

	public void setAllowBreakAcrossPages(
		int lc
	) throws com.inzoom.comjni.ComJniException {
		// Setters build the slot with flag false and read nothing back after the call. The release
		// loop still runs over the one slot.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, false) };
		vtblCall(48, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public int getAlignment(
	) throws com.inzoom.comjni.ComJniException {
		int wdRowAlignment = 0;
		// Same int slot shape as getCreator, but the value is read back with toInt instead of
		// getInt; getHeightRule does the same.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(wdRowAlignment, (short) 3, true) };
		vtblCall(52, invokeParams, jcw.Word.Row.IID);		
		wdRowAlignment = invokeParams[0].toInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return wdRowAlignment;
	}

	public void setAlignment(
		int wdRowAlignment
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(wdRowAlignment, (short) 3, false) };
		vtblCall(56, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public int getHeadingFormat(
	) throws com.inzoom.comjni.ComJniException {
		int lc = 0;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, true) };
		vtblCall(60, invokeParams, jcw.Word.Row.IID);		
		lc = invokeParams[0].getInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return lc;
	}

	public void setHeadingFormat(
		int lc
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, false) };
		vtblCall(64, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public float getSpaceBetweenColumns(
	) throws com.inzoom.comjni.ComJniException {
		float f = 0.0F;
		// Float slots use the constructor without a type code, and getFloat reads the value back
		// after the call.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, true) };
		vtblCall(68, invokeParams, jcw.Word.Row.IID);		
		f = invokeParams[0].getFloat();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return f;
	}

	public void setSpaceBetweenColumns(
		float f
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, false) };
		vtblCall(72, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public float getHeight(
	) throws com.inzoom.comjni.ComJniException {
		float f = 0.0F;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, true) };
		vtblCall(76, invokeParams, jcw.Word.Row.IID);		
		f = invokeParams[0].getFloat();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return f;
	}

	public void setHeight(
		float f
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, false) };
		vtblCall(80, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public int getHeightRule(
	) throws com.inzoom.comjni.ComJniException {
		int wdRowHeightRule = 0;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(wdRowHeightRule, (short) 3, true) };
		vtblCall(84, invokeParams, jcw.Word.Row.IID);		
		wdRowHeightRule = invokeParams[0].toInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return wdRowHeightRule;
	}

	public void setHeightRule(
		int wdRowHeightRule
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(wdRowHeightRule, (short) 3, false) };
		vtblCall(88, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public float getLeftIndent(
	) throws com.inzoom.comjni.ComJniException {
		float f = 0.0F;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, true) };
		vtblCall(92, invokeParams, jcw.Word.Row.IID);		
		f = invokeParams[0].getFloat();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return f;
	}

	public void setLeftIndent(
		float f
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, false) };
		vtblCall(96, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public boolean getIsLast(
	) throws com.inzoom.comjni.ComJniException {
		boolean f = false;
		// Boolean slots likewise take no type code, and getBoolean reads the result back.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, true) };
		vtblCall(100, invokeParams, jcw.Word.Row.IID);		
		f = invokeParams[0].getBoolean();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return f;
	}

	public boolean getIsFirst(
	) throws com.inzoom.comjni.ComJniException {
		boolean f = false;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(f, true) };
		vtblCall(104, invokeParams, jcw.Word.Row.IID);		
		f = invokeParams[0].getBoolean();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return f;
	}

	public int getIndex(
	) throws com.inzoom.comjni.ComJniException {
		int lc = 0;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, true) };
		vtblCall(108, invokeParams, jcw.Word.Row.IID);		
		lc = invokeParams[0].getInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return lc;
	}

	public jcw.Word.Cells getCells(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Cells cells = (jcw.Word.Cells)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(cells, true) };
		vtblCall(112, invokeParams, jcw.Word.Row.IID);		
		// Same detach-then-wrap sequence as getRange, producing a Cells wrapper or null for a zero
		// pointer.
		cells = jcw.Word.jcw.CellsJCW.getCellsFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return cells;
	}

	public jcw.Word.Borders getBorders(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Borders borders = (jcw.Word.Borders)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(borders, true) };
		vtblCall(116, invokeParams, jcw.Word.Row.IID);		
		borders = jcw.Word.jcw.BordersJCW.getBordersFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return borders;
	}

	public void setBorders(
		jcw.Word.Borders borders
	) throws com.inzoom.comjni.ComJniException {
		// The caller's Borders object goes into a slot with flag false. Nothing is detached or
		// read back, and the slot is released after the call.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(borders, false) };
		vtblCall(120, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public jcw.Word.Shading getShading(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Shading shading = (jcw.Word.Shading)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(shading, true) };
		vtblCall(124, invokeParams, jcw.Word.Row.IID);		
		shading = jcw.Word.jcw.ShadingJCW.getShadingFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return shading;
	}

	public jcw.Word.Row getNext(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Row row = (jcw.Word.Row)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(row, true) };
		vtblCall(128, invokeParams, jcw.Word.Row.IID);		
		// Wraps the returned pointer with this class's own factory. When the call leaves a zero
		// pointer, the result is null rather than a wrapper.
		row = jcw.Word.jcw.RowJCW.getRowFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return row;
	}

	public jcw.Word.Row getPrevious(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Row row = (jcw.Word.Row)null;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(row, true) };
		vtblCall(132, invokeParams, jcw.Word.Row.IID);		
		row = jcw.Word.jcw.RowJCW.getRowFromComPtr(invokeParams[0].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return row;
	}

	public void select(
	) throws com.inzoom.comjni.ComJniException {
		// With a zero-length array, the call passes no arguments and reads no result, and the
		// release loop does nothing.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[0];
		vtblCall(136, invokeParams, jcw.Word.Row.IID);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public void delete(
	) throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[0];
		vtblCall(140, invokeParams, jcw.Word.Row.IID);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public void setLeftIndent(
		float leftIndent,
		int rulerStyle
	) throws com.inzoom.comjni.ComJniException {
		// This two-argument form uses method number 144, separate from the one-argument setter's
		// 96. Slots follow parameter order: the float indent first, then the int style with type
		// code 3.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(leftIndent, false), new com.inzoom.comjni.Variant(rulerStyle, (short) 3, false) };
		vtblCall(144, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public void setHeight(
		float rowHeight,
		int heightType
	) throws com.inzoom.comjni.ComJniException {
		// Likewise separate from the one-argument setHeight (80). The float height goes first,
		// then the int type with code 3.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(rowHeight, false), new com.inzoom.comjni.Variant(heightType, (short) 3, false) };
		vtblCall(148, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

	public jcw.Word.Range convertToTextOld(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		// Two slots: the first holds createNoParam for the omitted separator, and the second
		// receives the result. That is why the Range is read from index 1.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(range, true) };
		vtblCall(152, invokeParams, jcw.Word.Row.IID);		
		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[1].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public jcw.Word.Range convertToTextOld(
		com.inzoom.comjni.Variant[] separatorString
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		// The one-element array acts as an in/out holder. If it is null, the slot is built from a
		// null NativeMemory with type code 12; otherwise element 0 is wrapped with flag true. A
		// zero-length array throws ArrayIndexOutOfBoundsException here, before vtblCall.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { (separatorString == null) ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short) 12) : new com.inzoom.comjni.Variant(separatorString[0], true), new com.inzoom.comjni.Variant(range, true) };
		vtblCall(152, invokeParams, jcw.Word.Row.IID);		
		// After the call, the slot's value is stored back into element 0, so the caller sees
		// whatever vtblCall left in that slot.
		if (separatorString != null)
			separatorString[0] = invokeParams[0].getVariant();

		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[1].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public jcw.Word.Range convertToText(
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		// All three convertToText overloads share method number 156. Here both optional slots get
		// createNoParam and the Range sits in the third slot, index 2.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(range, true) };
		vtblCall(156, invokeParams, jcw.Word.Row.IID);		
		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[2].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public jcw.Word.Range convertToText(
		com.inzoom.comjni.Variant[] separatorString
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		// Only the first optional argument can be supplied; the second slot is always filled with
		// createNoParam.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { (separatorString == null) ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short) 12) : new com.inzoom.comjni.Variant(separatorString[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(range, true) };
		vtblCall(156, invokeParams, jcw.Word.Row.IID);		
		if (separatorString != null)
			separatorString[0] = invokeParams[0].getVariant();

		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[2].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public jcw.Word.Range convertToText(
		com.inzoom.comjni.Variant[] Separator,
		com.inzoom.comjni.Variant[] Nested
	) throws com.inzoom.comjni.ComJniException {
		jcw.Word.Range range = (jcw.Word.Range)null;
		// The two holders are handled independently. For example, a non-null Separator and a null
		// Nested give slot 0 from Separator[0], slot 1 a null NativeMemory with type code 12, and
		// slot 2 for the Range; afterwards only Separator[0] is written back.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { (Separator == null) ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short) 12) : new com.inzoom.comjni.Variant(Separator[0], true), (Nested == null) ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short) 12) : new com.inzoom.comjni.Variant(Nested[0], true), new com.inzoom.comjni.Variant(range, true) };
		vtblCall(156, invokeParams, jcw.Word.Row.IID);		
		if (Separator != null)
			Separator[0] = invokeParams[0].getVariant();

		if (Nested != null)
			Nested[0] = invokeParams[1].getVariant();

		range = jcw.Word.jcw.RangeJCW.getRangeFromComPtr(invokeParams[2].detachUnknownPtr(), false);
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return range;
	}

	public int getNestingLevel(
	) throws com.inzoom.comjni.ComJniException {
		int lc = 0;
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(lc, (short) 3, true) };
		// Same int read-back pattern as getCreator, using its own method number.
		vtblCall(160, invokeParams, jcw.Word.Row.IID);		
		lc = invokeParams[0].getInt();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return lc;
	}

	public java.lang.String getID(
	) throws com.inzoom.comjni.ComJniException {
		java.lang.String ucs2_string = (java.lang.String)null;
		// Strings use type code 8. The slot starts from a null String, and getString reads the
		// result back after the call.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(ucs2_string, (short) 8, true) };
		vtblCall(164, invokeParams, jcw.Word.Row.IID);		
		ucs2_string = invokeParams[0].getString();
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
		return ucs2_string;
	}

	public void setID(
		java.lang.String ucs2_string
	) throws com.inzoom.comjni.ComJniException {
		// The string goes in with type code 8 and flag false, and nothing is read back.
		com.inzoom.comjni.Variant[] invokeParams = new com.inzoom.comjni.Variant[] { new com.inzoom.comjni.Variant(ucs2_string, (short) 8, false) };
		vtblCall(168, invokeParams, jcw.Word.Row.IID);		
		for (int i=0;i<invokeParams.length;i++) { invokeParams[i].release(); }
	
	}

}
