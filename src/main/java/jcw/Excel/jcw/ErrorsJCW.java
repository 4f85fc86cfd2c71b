/*
 * Wraps a COM dispatch collection of Error entries. Besides the shared application, creator and
 * parent getters, it has two lookups that pass a caller-supplied index Variant to invoke. Both
 * lookups wrap the returned pointer with ErrorJCW.convertComPtrToError. They differ only in
 * dispatch id, 170 for getItem and 0 for get_Default.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Errors;

//------------------------------------------------------------------------------
// class: ErrorsJCW
//
// Implementation of the Errors interface
// invoke(dispId, locale, flags: 2 = property get, args, arg types)
//------------------------------------------------------------------------------
public class ErrorsJCW extends IDispatchJCW implements Errors , IDispatch {

// static factory methods
static public Errors getErrorsFromComPtr(int ptr, boolean addRef) throws ComJniException
    { return ptr == 0 ? null : new ErrorsJCW(ptr, addRef); }

/**
 * Passes IDispatch.IID to the superclass instead of an addRef flag; a zero pointer yields null.
 */
static public Errors getErrorsFromComPtr(int ptr) throws ComJniException
    { return ptr == 0 ? null : new ErrorsJCW(ptr); }

static public Errors getErrorsFromUnknown(IUnknown unknown) throws ComJniException
    { return unknown == null ? null : new ErrorsJCW(unknown); }

/**
 * The guid argument true only selects the three-argument constructor, whose guid value is ignored.
 */
static public Errors convertComPtrToErrors(int ptr, boolean addRef) throws ComJniException
    { return (ptr == 0) ? null : new ErrorsJCW(ptr, true, addRef); }

// constructors
protected ErrorsJCW(int ptr, boolean addRef) throws ComJniException
    { super(ptr, addRef); }

protected ErrorsJCW(int ptr) throws ComJniException
    { super(ptr, IDispatch.IID); }

protected ErrorsJCW(IUnknown unknown) throws ComJniException
    { super(unknown, IDispatch.IID); }

protected ErrorsJCW(int ptr, boolean guid, boolean addRef) throws ComJniException
    { super(ptr, IDispatch.IID, addRef); }

protected ErrorsJCW(int p, Guid iid, boolean addRef)
throws ComJniException { super(p, iid, addRef); }


//-------------------------------
// Errors::GetApplication
//-------------------------------
public Application getApplication() throws ComJniException {
    // Application, creator and parent use dispatch ids 148, 149 and 150 here as well, with the
    // same detach and release steps.
    Variant ret = invoke(148, 1024, 2, new Variant[0], null);
    Application retApp = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
    ret.release();
    return retApp;
}

//-------------------------------
// Errors::GetCreator
//-------------------------------
public int getCreator() throws ComJniException {
    Variant ret = invoke(149, 1024, 2, new Variant[0], null);
    int retVal = ret.toInt();
    ret.release();
    return retVal;
}

//-------------------------------
// Errors::GetParent
//-------------------------------
public IDispatch getParent() throws ComJniException {
    Variant ret = invoke(150, 1024, 2, new Variant[0], null);
    IDispatch retDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
    ret.release();
    return retDisp;
}

//-------------------------------
// Errors::Item
//-------------------------------
public jcw.Excel.Error getItem(Variant index) throws ComJniException {
    // The caller's index Variant is sent as the only argument and is not released here, so the
    // caller still owns it after the call.
    Variant ret = invoke(170, 1024, 2, new Variant[]{index}, null);
    // If the call returns a zero pointer, convertComPtrToError gives null and not an ErrorJCW.
    jcw.Excel.Error retError = ErrorJCW.convertComPtrToError(ret.detachUnknownPtr(), true);
    // The result Variant is released only after its pointer has been detached and wrapped.
    ret.release();
    return retError;
}

//-------------------------------
// Errors::Default
//-------------------------------
public jcw.Excel.Error get_Default(Variant index) throws ComJniException {
    // Uses dispatch id 0 instead of 170 and is otherwise identical to getItem, including leaving
    // index unreleased.
    Variant ret = invoke(0, 1024, 2, new Variant[]{index}, null);
    // Same wrapping as getItem, so a zero pointer again comes back as a null Error.
    jcw.Excel.Error retError = ErrorJCW.convertComPtrToError(ret.detachUnknownPtr(), true);
    ret.release();
    return retError;
}

}
