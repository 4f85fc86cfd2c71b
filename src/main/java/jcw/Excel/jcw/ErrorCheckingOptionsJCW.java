/*
 * Wraps a COM dispatch object so Java code can read and write a set of error-checking flags and
 * one indicator colour index. Each accessor calls the inherited invoke with a fixed dispatch id
 * and flag 2 or 4, turns the returned Variant into a Java value, and then releases the Variants it
 * created. The getter and setter of one property share the same dispatch id, for example 2201 for
 * background checking. Instances come from the static factories, which return null instead of a
 * wrapper for a zero pointer or a null IUnknown.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ErrorCheckingOptions;

//------------------------------------------------------------------------------
// class: ErrorCheckingOptionsJCW
//
// Implementation of the ErrorCheckingOptions interface
// invoke(dispId, locale, flags: 2 = property get, 4 = property put, args, arg types)
//------------------------------------------------------------------------------
public class ErrorCheckingOptionsJCW extends IDispatchJCW implements ErrorCheckingOptions , IDispatch {

// static factory methods
static public ErrorCheckingOptions getErrorCheckingOptionsFromComPtr(int ptr, boolean addRef) throws ComJniException
    { return ptr == 0 ? null : new ErrorCheckingOptionsJCW(ptr, addRef); }

/**
 * The one-argument form passes IDispatch.IID to the superclass instead of an addRef flag; a zero
 * pointer still yields null.
 */
static public ErrorCheckingOptions getErrorCheckingOptionsFromComPtr(int ptr) throws ComJniException
    { return ptr == 0 ? null : new ErrorCheckingOptionsJCW(ptr); }

/**
 * Wraps an existing IUnknown and also asks for IDispatch.IID; a null reference yields null rather
 * than a wrapper.
 */
static public ErrorCheckingOptions getErrorCheckingOptionsFromUnknown(IUnknown unknown) throws ComJniException
    { return unknown == null ? null : new ErrorCheckingOptionsJCW(unknown); }

/**
 * Passes true as the guid flag only to select the three-argument constructor; that constructor
 * never reads the flag, so IDispatch.IID is used with the caller's addRef.
 */
static public ErrorCheckingOptions convertComPtrToErrorCheckingOptions(int ptr, boolean addRef) throws ComJniException
    { return (ptr == 0) ? null : new ErrorCheckingOptionsJCW(ptr, true, addRef); }

// constructors
protected ErrorCheckingOptionsJCW(int ptr, boolean addRef) throws ComJniException
    { super(ptr, addRef); }

/**
 * Unlike the (int, boolean) form, this one hands the superclass an interface id and no addRef
 * value.
 */
protected ErrorCheckingOptionsJCW(int ptr) throws ComJniException
    { super(ptr, IDispatch.IID); }

protected ErrorCheckingOptionsJCW(IUnknown unknown) throws ComJniException
    { super(unknown, IDispatch.IID); }

/**
 * The guid parameter only tells this overload apart from (int, boolean); its value is ignored and
 * IDispatch.IID is used.
 */
protected ErrorCheckingOptionsJCW(int ptr, boolean guid, boolean addRef) throws ComJniException
    { super(ptr, IDispatch.IID, addRef); }

/**
 * The only constructor that lets a caller choose an interface id other than IDispatch.IID.
 */
protected ErrorCheckingOptionsJCW(int p, Guid iid, boolean addRef)
throws ComJniException { super(p, iid, addRef); }


//-------------------------------
// ErrorCheckingOptions::GetApplication
//-------------------------------
public Application getApplication() throws ComJniException {
    // A property get with an empty argument array and no argument types; dispatch ids 148, 149 and
    // 150 are the same ones the Error and Errors wrappers use.
    Variant ret = invoke(148, 1024, 2, new Variant[0], null);
    // The interface pointer is taken out with detachUnknownPtr and wrapped with addRef true before
    // the Variant is released on the next line.
    Application retApp = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
    // Each getter releases its result Variant only after the Java value has been taken out of it,
    // and it does not check for null first.
    ret.release();
    return retApp;
}

//-------------------------------
// ErrorCheckingOptions::GetCreator
//-------------------------------
public int getCreator() throws ComJniException {
    // toInt turns the returned Variant into the Java int that is returned.
    Variant ret = invoke(149, 1024, 2, new Variant[0], null);
    int retVal = ret.toInt();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::GetParent
//-------------------------------
public IDispatch getParent() throws ComJniException {
    // Same steps as getApplication, except that the detached pointer is wrapped as a plain
    // IDispatch.
    Variant ret = invoke(150, 1024, 2, new Variant[0], null);
    IDispatch retDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
    ret.release();
    return retDisp;
}

//-------------------------------
// ErrorCheckingOptions::GetBackgroundChecking
//-------------------------------
public boolean getBackgroundChecking() throws ComJniException {
    // The boolean getters all follow this get, getBoolean, release sequence; only the dispatch id
    // changes (2201, 2203 to 2209, then 2296), while 2202 returns an int.
    Variant ret = invoke(2201, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetBackgroundChecking
//-------------------------------
public void setBackgroundChecking(boolean retVal) throws ComJniException {
    // The flag goes into a new Variant whose second constructor argument is false in every boolean
    // setter here.
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // A put on the same dispatch id as the getter, with a one-element type array; the argument
    // Variant is released only after invoke returns because the call still reads it.
    Variant ret = invoke(2201, 1024, 4, args, new int[]{-3});
    args[0].release();
    // A put may return no Variant, so the result is released only when one is present, unlike in
    // the getters.
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetIndicatorColorIndex
//-------------------------------
public int getIndicatorColorIndex() throws ComJniException {
    // Dispatch id 2202 serves both the colour index getter and setter; the value is read with
    // toInt and not getBoolean.
    Variant ret = invoke(2202, 1024, 2, new Variant[0], null);
    int retVal = ret.toInt();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetIndicatorColorIndex
//-------------------------------
public void setIndicatorColorIndex(int retVal) throws ComJniException {
    // The int setter passes an explicit type code of 3 to the Variant constructor, where the
    // boolean setters use the two-argument form.
    Variant[] args = new Variant[] {new Variant(retVal, (short) 3, false)};
    // Same put sequence as the boolean setters, with the same one-element type array.
    Variant ret = invoke(2202, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetEvaluateToError
//-------------------------------
public boolean getEvaluateToError() throws ComJniException {
    // Reads dispatch id 2203; setEvaluateToError must use the same id, or it would write a
    // different property from the one read here.
    Variant ret = invoke(2203, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetEvaluateToError
//-------------------------------
public void setEvaluateToError(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2203, which matches getEvaluateToError.
    Variant ret = invoke(2203, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetTextDate
//-------------------------------
public boolean getTextDate() throws ComJniException {
    // Dispatch id 2204, which setTextDate shares.
    Variant ret = invoke(2204, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetTextDate
//-------------------------------
public void setTextDate(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2204, then the same two-step release as the other setters.
    Variant ret = invoke(2204, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetNumberAsText
//-------------------------------
public boolean getNumberAsText() throws ComJniException {
    // Dispatch id 2205, which setNumberAsText shares.
    Variant ret = invoke(2205, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetNumberAsText
//-------------------------------
public void setNumberAsText(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2205; the argument is released after the call and the result only if it is not null.
    Variant ret = invoke(2205, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetInconsistentFormula
//-------------------------------
public boolean getInconsistentFormula() throws ComJniException {
    // Dispatch id 2206, which setInconsistentFormula shares.
    Variant ret = invoke(2206, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetInconsistentFormula
//-------------------------------
public void setInconsistentFormula(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2206, the same id as the getter above.
    Variant ret = invoke(2206, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetOmittedCells
//-------------------------------
public boolean getOmittedCells() throws ComJniException {
    // Dispatch id 2207, which setOmittedCells shares.
    Variant ret = invoke(2207, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetOmittedCells
//-------------------------------
public void setOmittedCells(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2207, the same id as the getter above.
    Variant ret = invoke(2207, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetUnlockedFormulaCells
//-------------------------------
public boolean getUnlockedFormulaCells() throws ComJniException {
    // Dispatch id 2208, which setUnlockedFormulaCells shares.
    Variant ret = invoke(2208, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetUnlockedFormulaCells
//-------------------------------
public void setUnlockedFormulaCells(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2208, the same id as the getter above.
    Variant ret = invoke(2208, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetEmptyCellReferences
//-------------------------------
public boolean getEmptyCellReferences() throws ComJniException {
    // Dispatch id 2209, the last id in the consecutive 2201 to 2209 run.
    Variant ret = invoke(2209, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetEmptyCellReferences
//-------------------------------
public void setEmptyCellReferences(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2209, the same id as the getter above.
    Variant ret = invoke(2209, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

//-------------------------------
// ErrorCheckingOptions::GetListDataValidation
//-------------------------------
public boolean getListDataValidation() throws ComJniException {
    // Dispatch id 2296 falls outside the consecutive run used by the other flags, so it must be
    // kept in step by hand with setListDataValidation.
    Variant ret = invoke(2296, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// ErrorCheckingOptions::SetListDataValidation
//-------------------------------
public void setListDataValidation(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // Put on 2296, which matches getListDataValidation.
    Variant ret = invoke(2296, 1024, 4, args, new int[]{-3});
    args[0].release();
    if (ret != null) ret.release();
}

}
