/*
 * Wraps one Excel Style object reached through COM automation and exposes each of its properties
 * as a Java getter or setter that forwards to the inherited invoke call. The static factories turn
 * a raw COM pointer or an IUnknown into a wrapper, and they return null for a zero pointer or a
 * null input, so callers must check the result. Each getter sends a read call with 2 as the call
 * kind, turns the result Variant into a Java value or a child wrapper, and then releases it. Each
 * setter sends a write call on the same member number with 4 as the call kind. Beyond what the
 * superclass keeps for the COM pointer, the class holds no state.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Borders;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import jcw.Excel.Style;

/**
* <H3>说明: </H3>
* <P>
* java COM wrapper for MicroSoft Excel COM 
* Style Interface
* </P>
*/
public class StyleJCW extends IDispatchJCW implements Style, IDispatch {


//---------------------------- 静态函数-开始 --------------
public static Style getStyleFromComPtr(int comPtr, boolean aTake) throws ComJniException {
	// A zero pointer gives null instead of a wrapper; otherwise the caller's aTake flag goes
	// straight to the two-argument superclass constructor.
	return (comPtr==0) ? null : new StyleJCW(comPtr, aTake);
}

public static Style getStyleFromComPtr(int comPtr) throws ComJniException {
	// This overload passes IDispatch.IID to the superclass together with the pointer, instead of a
	// take flag.
	return (comPtr==0) ? null : new StyleJCW(comPtr);
}

public static Style getStyleFromUnknown(IUnknown unknown) throws ComJniException {
	return (unknown==null) ? null : new StyleJCW(unknown);
}

public static Style convertComPtrToStyle(int comPtr, boolean aTake) throws ComJniException {
	// The constant true fills the constructor's second argument and the caller's aTake arrives as
	// its third. That constructor hands only the third one to the superclass, along with
	// IDispatch.IID. The child-object getters in this package build their wrappers through
	// converters of this form.
	return (comPtr==0) ? null : new StyleJCW(comPtr, true, aTake);
}

//---------------------------- 静态函数-结束 --------------

protected StyleJCW(int comPtr, boolean aTake) throws ComJniException {
	super(comPtr, aTake);
}

protected StyleJCW(int comPtr) throws ComJniException {
	super(comPtr, IDispatch.IID);
}

protected StyleJCW(IUnknown unknown) throws ComJniException {
	super(unknown, IDispatch.IID);
}

protected StyleJCW(int comPtr, boolean aTake, boolean non) throws ComJniException {
	super(comPtr, IDispatch.IID, non);
}

protected StyleJCW(int comPtr, Guid iid, boolean aTake) throws ComJniException {
	super(comPtr, iid, aTake);
}


//--------------------------- 属性-开始 -----

public Application getApplication() throws ComJniException {
	// Read call on member 148 with no arguments. The pointer is detached from the result and given
	// to the converter with true before the Variant itself is released, so the conversion has to
	// come first.
	Variant vReturn = invoke(148, 1024, 2, new Variant[0], null);
	Application theReturn = Application.convertComPtrToApplication(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

public int getCreator() throws ComJniException {
	// The result is read with toInt and released afterwards; an empty array stands in for the
	// missing arguments.
	Variant vReturn = invoke(149, 1024, 2, new Variant[0], null);
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}

public IDispatch getParent() throws ComJniException {
	Variant vReturn = invoke(150, 1024, 2, new Variant[0], null);
	// The parent is wrapped as a generic IDispatch through IDispatchJCW's converter rather than as
	// a typed Excel wrapper.
	IDispatch theReturn = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}

//---------------------------- 属性AddIndent -- 

public boolean getAddIndent() throws ComJniException {
	// Boolean read: getBoolean takes the value out before the Variant is released, so the two
	// steps cannot be swapped.
	Variant vReturn = invoke(1063, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setAddIndent(boolean p1) throws ComJniException {
	// A fresh one-slot array is built on each call; the Variant made from p1 is owned here and
	// released right after the call.
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	// Same member 1063 as the getter, but with 4 as the call kind and the array {-3} passed
	// alongside the value; every setter in this class uses this same pair.
	Variant vReturn = invoke(1063, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	// A write may give back no Variant at all, so the result is released only when it is not null.
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性BuiltIn -- 

public boolean getBuiltIn() throws ComJniException {
	// BuiltIn is read-only here; no setter is defined for member 553.
	Variant vReturn = invoke(553, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性Borders -- 

public Borders getBorders() throws ComJniException {
	Variant vReturn = invoke(435, 1024, 2, new Variant[0], null);
	// The Borders child comes back as a pointer and is wrapped by BordersJCW's converter with true
	// as its take flag, before the result Variant is released.
	Borders theReturn = BordersJCW.convertComPtrToBorders(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}


//--------------------------- 方法Delete -- 

public Variant delete() throws ComJniException {
	// Delete is a method call, with 1 as the call kind instead of 2. Its result Variant is
	// returned without being released, so the caller owns it and must release it.
	Variant vReturn = invoke(117, 1024, 1, new Variant[0], null);
	return vReturn;
}

//--------------------------- 方法Delete -- 结束 --

//---------------------------- 属性Font -- 

public Font getFont() throws ComJniException {
	Variant vReturn = invoke(146, 1024, 2, new Variant[0], null);
	// Font follows the same detach, convert, then release order as Borders, using FontJCW's
	// converter.
	Font theReturn = FontJCW.convertComPtrToFont(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性FormulaHidden -- 

public boolean getFormulaHidden() throws ComJniException {
	Variant vReturn = invoke(262, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setFormulaHidden(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	// Boolean setters use the two-argument Variant constructor, with false as the second argument.
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(262, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性HorizontalAlignment -- 

public int getHorizontalAlignment() throws ComJniException {
	Variant vReturn = invoke(136, 1024, 2, new Variant[0], null);
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}


public void setHorizontalAlignment(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	// The int is wrapped with type code 3, the code every int setter here uses.
	ps[0] = new Variant(p1, (short)3, false);
	Variant vReturn = invoke(136, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludeAlignment -- 

public boolean getIncludeAlignment() throws ComJniException {
	Variant vReturn = invoke(413, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


/**
 * Each Include flag (alignment, border, font, number, patterns, protection) is a separate member,
 * numbered 413 through 418 in that order; the getter and setter of a flag share its number.
 */
public void setIncludeAlignment(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(413, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludeBorder -- 

public boolean getIncludeBorder() throws ComJniException {
	Variant vReturn = invoke(414, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setIncludeBorder(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(414, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludeFont -- 

public boolean getIncludeFont() throws ComJniException {
	Variant vReturn = invoke(415, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setIncludeFont(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(415, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludeNumber -- 

public boolean getIncludeNumber() throws ComJniException {
	Variant vReturn = invoke(416, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setIncludeNumber(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(416, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludePatterns -- 

public boolean getIncludePatterns() throws ComJniException {
	Variant vReturn = invoke(417, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setIncludePatterns(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(417, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IncludeProtection -- 

public boolean getIncludeProtection() throws ComJniException {
	Variant vReturn = invoke(418, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setIncludeProtection(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(418, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性IndentLevel -- 

public int getIndentLevel() throws ComJniException {
	Variant vReturn = invoke(201, 1024, 2, new Variant[0], null);
	// IndentLevel reads with getInt, while the alignment and orientation getters read with toInt.
	int theReturn = vReturn.getInt();
	vReturn.release();
	return theReturn;
}


public void setIndentLevel(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, (short)3, false);
	Variant vReturn = invoke(201, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性Interior -- 

public Interior getInterior() throws ComJniException {
	Variant vReturn = invoke(129, 1024, 2, new Variant[0], null);
	// Interior is wrapped through InteriorJCW's converter; the pointer is detached from the
	// Variant before the Variant is released.
	Interior theReturn = InteriorJCW.convertComPtrToInterior(vReturn.detachUnknownPtr(), true);
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性Locked -- 

public boolean getLocked() throws ComJniException {
	Variant vReturn = invoke(269, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setLocked(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(269, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性MergeCells -- 

public Variant getMergeCells() throws ComJniException {
	// MergeCells is handed back as the raw result Variant without release, so the caller must
	// release it.
	Variant vReturn = invoke(208, 1024, 2, new Variant[0], null);
	return vReturn ;
}


public void setMergeCells(Variant p1) throws ComJniException {
	// p1 goes into the argument array as it is and is never released here, unlike in the boolean
	// and int setters, so the caller keeps ownership of it.
	Variant vReturn = invoke(208, 1024, 4, 
		new Variant[]{p1}, new int[]{-3});
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性Name -- 

public String getName() throws ComJniException {
	Variant vReturn = invoke(110, 1024, 2, new Variant[0], null);
	// The string is copied out with getString before the Variant is released.
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性NameLocal -- 

public String getNameLocal() throws ComJniException {
	// NameLocal uses member 937, distinct from Name's 110; both are read-only here.
	Variant vReturn = invoke(937, 1024, 2, new Variant[0], null);
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性NumberFormat -- 

public String getNumberFormat() throws ComJniException {
	Variant vReturn = invoke(193, 1024, 2, new Variant[0], null);
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


public void setNumberFormat(String p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	// Strings are wrapped with type code 8, the code both number-format setters use.
	ps[0] = new Variant(p1, (short)8, false);
	Variant vReturn = invoke(193, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性NumberFormatLocal -- 

public String getNumberFormatLocal() throws ComJniException {
	// NumberFormatLocal has its own member, 1097, separate from NumberFormat's 193, so the two are
	// read and written independently.
	Variant vReturn = invoke(1097, 1024, 2, new Variant[0], null);
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


public void setNumberFormatLocal(String p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, (short)8, false);
	Variant vReturn = invoke(1097, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性Orientation -- 

public int getOrientation() throws ComJniException {
	Variant vReturn = invoke(134, 1024, 2, new Variant[0], null);
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}


/**
 * Orientation is written as a plain int with type code 3, like the alignment setters.
 */
public void setOrientation(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, (short)3, false);
	Variant vReturn = invoke(134, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性ShrinkToFit -- 

public boolean getShrinkToFit() throws ComJniException {
	Variant vReturn = invoke(209, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setShrinkToFit(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(209, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性Value -- 

public String getValue() throws ComJniException {
	// Value is read-only, under member 6, and comes back as a string.
	Variant vReturn = invoke(6, 1024, 2, new Variant[0], null);
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性VerticalAlignment -- 

public int getVerticalAlignment() throws ComJniException {
	Variant vReturn = invoke(137, 1024, 2, new Variant[0], null);
	int theReturn = vReturn.toInt();
	vReturn.release();
	return theReturn;
}


public void setVerticalAlignment(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, (short)3, false);
	// Same write pattern as HorizontalAlignment but on member 137; the getter reads it back with
	// toInt.
	Variant vReturn = invoke(137, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性WrapText -- 

public boolean getWrapText() throws ComJniException {
	Variant vReturn = invoke(276, 1024, 2, new Variant[0], null);
	boolean theReturn = vReturn.getBoolean();
	vReturn.release();
	return theReturn;
}


public void setWrapText(boolean p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	ps[0] = new Variant(p1, false);
	Variant vReturn = invoke(276, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//---------------------------- 属性_Default -- 

public String get_Default() throws ComJniException {
	// Member 0 is read with no arguments and returned as a string; no setter is defined.
	Variant vReturn = invoke(0, 1024, 2, new Variant[0], null);
	String theReturn = vReturn.getString();
	vReturn.release();
	return theReturn;
}


//---------------------------- 属性ReadingOrder -- 

public int getReadingOrder() throws ComJniException {
	Variant vReturn = invoke(975, 1024, 2, new Variant[0], null);
	// ReadingOrder, like IndentLevel, reads with getInt rather than toInt.
	int theReturn = vReturn.getInt();
	vReturn.release();
	return theReturn;
}


public void setReadingOrder(int p1) throws ComJniException {
	Variant[] ps = new Variant[1];
	// The int value is wrapped with type code 3 and released once the write on member 975 returns.
	ps[0] = new Variant(p1, (short)3, false);
	Variant vReturn = invoke(975, 1024, 4, ps, 
		new int[]{-3});
	ps[0].release();
	if ( vReturn != null )
		vReturn.release();
}

//--------------------------- 属性-结束 -----
}
