/*
 * Wraps an Excel Tab object over COM automation, giving read and write access to its color either
 * as a raw Variant or as an int index. The factories and constructors mirror the other wrappers in
 * this package and return null for a zero pointer or a null IUnknown. Reads go through invoke with
 * 2 as the call kind. Writes use 4 plus the {-3} array, on the same member number as the read.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Tab;

/**
* <H3>说明: </H3>
* <P>
* java COM wrapper for MicroSoft Excel COM 
* Tab Interface
* </P>
*/
public class TabJCW extends IDispatchJCW implements Tab, IDispatch {


//---------------------------- 静态函数-开始 --------------
public static Tab getTabFromComPtr(int comPtr, boolean aTake) throws ComJniException {
	return (comPtr==0) ? null : new TabJCW(comPtr, aTake);
}

public static Tab getTabFromComPtr(int comPtr) throws ComJniException {
	return (comPtr==0) ? null : new TabJCW(comPtr);
}

public static Tab getTabFromUnknown(IUnknown unknown) throws ComJniException {
	return (unknown==null) ? null : new TabJCW(unknown);
}

public static Tab convertComPtrToTab(int comPtr, boolean aTake) throws ComJniException {
	// The constant true takes the second constructor slot, and the caller's aTake becomes the
	// third argument, which the constructor forwards.
	return (comPtr==0) ? null : new TabJCW(comPtr, true, aTake);
}

//---------------------------- 静态函数-结束 --------------

protected TabJCW(int comPtr, boolean aTake) throws ComJniException {
	super(comPtr, aTake);
}

protected TabJCW(int comPtr) throws ComJniException {
	super(comPtr, IDispatch.IID);
}

protected TabJCW(IUnknown unknown) throws ComJniException {
	super(unknown, IDispatch.IID);
}

protected TabJCW(int comPtr, boolean aTake, boolean non) throws ComJniException {
	super(comPtr, IDispatch.IID, non);
}

protected TabJCW(int comPtr, Guid iid, boolean aTake) throws ComJniException {
	super(comPtr, iid, aTake);
}


//--------------------------- 属性-开始 -----

public Application getApplication() throws ComJniException {
	Variant vReturn = invoke(148, 1024, 2, new Variant[0], null);
	// The application pointer is detached and converted before the result Variant is released.
	Application theReturn = Application.convertComPtrToApplication(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

public int getCreator() throws ComJniException {
	Variant vReturn = invoke(149, 1024, 2, new Variant[0], null);
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}

public IDispatch getParent() throws ComJniException {
	Variant vReturn = invoke(150, 1024, 2, new Variant[0], null);
	IDispatch theReturn = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

//---------------------------- 属性Color -- 

public Variant getColor() throws ComJniException {
	// Color is returned as the raw Variant, unreleased, so the caller decides how to read it and
	// must release it.
	Variant vReturn = invoke(99, 1024, 2, new Variant[0], null);
	return vReturn ;
}


public void setColor(Variant p1) throws ComJniException {
	// p1 is wrapped in a new array but never released here, so the caller still owns it.
	Variant vReturn = invoke(99, 1024, 4, 
		new Variant[]{p1}, new int[]{-3});
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性ColorIndex -- 

public int getColorIndex() throws ComJniException {
	Variant vReturn = invoke(97, 1024, 2, new Variant[0], null);
	// ColorIndex is read on member 97, separate from Color's 99, and converted with toInt.
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}


public void setColorIndex(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	// The index is wrapped with type code 3 and released after the write returns.
	ps[0] = new Variant(p1, (short)3, false);
	Variant vReturn = invoke(97, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//--------------------------- 属性-结束 -----
}
