/*
 * Wraps Excel's Styles collection over COM automation, with the same null-returning factories and
 * constructor set as the single-style wrapper. getItem, get_Default and both add overloads return
 * their Style through StyleJCW.convertComPtrToStyle. getCount and get_NewEnum let callers walk the
 * collection. merge returns its raw Variant unreleased.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Style;
import jcw.Excel.Styles;

/**
* <H3>说明: </H3>
* <P>
* java COM wrapper for MicroSoft Excel COM 
* Styles Interface
* </P>
*/
public class StylesJCW extends IDispatchJCW implements Styles, IDispatch {


//---------------------------- 静态函数-开始 --------------
public static Styles getStylesFromComPtr(int comPtr, boolean aTake) throws ComJniException {
	return (comPtr==0) ? null : new StylesJCW(comPtr, aTake);
}

public static Styles getStylesFromComPtr(int comPtr) throws ComJniException {
	return (comPtr==0) ? null : new StylesJCW(comPtr);
}

public static Styles getStylesFromUnknown(IUnknown unknown) throws ComJniException {
	return (unknown==null) ? null : new StylesJCW(unknown);
}

public static Styles convertComPtrToStyles(int comPtr, boolean aTake) throws ComJniException {
	// As in the Style converter, the second constructor argument is fixed to true and the caller's
	// aTake travels as the third.
	return (comPtr==0) ? null : new StylesJCW(comPtr, true, aTake);
}

//---------------------------- 静态函数-结束 --------------

protected StylesJCW(int comPtr, boolean aTake) throws ComJniException {
	super(comPtr, aTake);
}

protected StylesJCW(int comPtr) throws ComJniException {
	super(comPtr, IDispatch.IID);
}

protected StylesJCW(IUnknown unknown) throws ComJniException {
	super(unknown, IDispatch.IID);
}

protected StylesJCW(int comPtr, boolean aTake, boolean non) throws ComJniException {
	super(comPtr, IDispatch.IID, non);
}

protected StylesJCW(int comPtr, Guid iid, boolean aTake) throws ComJniException {
	super(comPtr, iid, aTake);
}


//--------------------------- 属性-开始 -----

public Application getApplication() throws ComJniException {
	Variant vReturn = invoke(148, 1024, 2, new Variant[0], null);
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

//--------------------------- 方法Add -- 

public Style add(String p1) throws ComJniException {
	Variant[] ps = new Variant[2];
	// createNoParam fills slot 0, so the call still carries two arguments with the first one left
	// out; the name goes in slot 1.
	ps[0] = Variant.createNoParam();
	ps[1] = new Variant(p1, (short)8, false);
	// Method call, with 1 as the call kind, on member 181; both add overloads use it and differ
	// only in what sits in slot 0.
	Variant vReturn = invoke(181, 1024, 1, ps, null);
	ps[0].release() ;
	ps[1].release() ;
	// The new style is wrapped only after both argument Variants are released, and the result
	// Variant is released only after its pointer is detached.
	Style theReturn = StyleJCW.convertComPtrToStyle(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

public Style add(String p1, Variant p2) throws ComJniException {
	Variant[] ps = new Variant[2];
	// The caller's p2 takes slot 0 and the name takes slot 1, the reverse of the Java parameter
	// order.
	ps[0] = p2;
	ps[1] = new Variant(p1, (short)8, false);
	Variant vReturn = invoke(181, 1024, 1, ps, null);
	ps[0].release() ;
	Style theReturn = StyleJCW.convertComPtrToStyle(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

//--------------------------- 方法Add -- 结束 --

//---------------------------- 属性Count -- 

public int getCount() throws ComJniException {
	Variant vReturn = invoke(118, 1024, 2, new Variant[0], null);
	// The count is read with getInt.
	int theReturn = vReturn.getInt();
	vReturn.release();
	return theReturn;
}


//--------------------------- 属性Item -- 

public Style getItem(Variant p1) throws ComJniException {
	// p1 is passed straight through and not released here, so the caller keeps ownership of it.
	Variant vReturn = invoke(170, 1024, 2, 
		new Variant[]{p1}, null);
	Style theReturn = StyleJCW.convertComPtrToStyle(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

//--------------------------- 属性Item -- 结束 --

//--------------------------- 方法Merge -- 

public Variant merge(Variant p1) throws ComJniException {
	// The Variant passed in and the one returned are both left for the caller to release.
	Variant vReturn = invoke(564, 1024, 1, new Variant[]{p1}, null);
	return vReturn;
}

//--------------------------- 方法Merge -- 结束 --

//---------------------------- 属性_NewEnum -- 

public IUnknown get_NewEnum() throws ComJniException {
	Variant vReturn = invoke(-4, 1024, 2, new Variant[0], null);
	// Member -4 gives back a plain IUnknown wrapper rather than a typed one.
	IUnknown theReturn = IUnknownJCW.convertComPtrToIUnknown(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性_Default -- 

public Style get_Default(Variant p1) throws ComJniException {
	// Member 0 takes the same single argument as getItem and converts the result to a Style in the
	// same way.
	Variant vReturn = invoke(0, 1024, 2, 
		new Variant[]{p1}, null);
	Style theReturn = StyleJCW.convertComPtrToStyle(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}


//--------------------------- 属性-结束 -----
}
