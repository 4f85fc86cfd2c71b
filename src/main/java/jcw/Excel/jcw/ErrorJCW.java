/*
 * Wraps a COM dispatch object for one error entry. It reads a boolean value, reads and writes an
 * ignore flag, and returns the application, creator and parent handles. Each method runs the same
 * invoke, convert, release sequence as the other wrappers in this package, with dispatch ids 148
 * to 150 for the shared handles. ErrorsJCW builds its results through convertComPtrToError.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;

//------------------------------------------------------------------------------
// class: ErrorJCW
//
// Implementation of the Error interface
// invoke(dispId, locale, flags: 2 = property get, 4 = property put, args, arg types)
//------------------------------------------------------------------------------
public class ErrorJCW extends IDispatchJCW implements jcw.Excel.Error , IDispatch {

// static factory methods
static public jcw.Excel.Error getErrorFromComPtr(int ptr, boolean addRef) throws ComJniException
    { return ptr == 0 ? null : new ErrorJCW(ptr, addRef); }

/**
 * Passes IDispatch.IID to the superclass instead of an addRef flag; a zero pointer yields null.
 */
static public jcw.Excel.Error getErrorFromComPtr(int ptr) throws ComJniException
    { return ptr == 0 ? null : new ErrorJCW(ptr); }

static public jcw.Excel.Error getErrorFromUnknown(IUnknown unknown) throws ComJniException
    { return unknown == null ? null : new ErrorJCW(unknown); }

/**
 * ErrorsJCW.getItem and get_Default call this with addRef true, so a zero pointer returned by
 * their COM call becomes a null Error.
 */
static public jcw.Excel.Error convertComPtrToError(int ptr, boolean addRef) throws ComJniException
    { return (ptr == 0) ? null : new ErrorJCW(ptr, true, addRef); }

// constructors
protected ErrorJCW(int ptr, boolean addRef) throws ComJniException
    { super(ptr, addRef); }

protected ErrorJCW(int ptr) throws ComJniException
    { super(ptr, IDispatch.IID); }

protected ErrorJCW(IUnknown unknown) throws ComJniException
    { super(unknown, IDispatch.IID); }

/**
 * Only the overload signature matters here; the guid value is never read and IDispatch.IID is
 * passed on.
 */
protected ErrorJCW(int ptr, boolean guid, boolean addRef) throws ComJniException
    { super(ptr, IDispatch.IID, addRef); }

protected ErrorJCW(int p, Guid iid, boolean addRef)
throws ComJniException { super(p, iid, addRef); }


//-------------------------------
// Error::GetApplication
//-------------------------------
public Application getApplication() throws ComJniException {
    // A property get on dispatch id 148 with no arguments, identical to the other wrappers in this
    // package.
    Variant ret = invoke(148, 1024, 2, new Variant[0], null);
    // The pointer is detached and wrapped with addRef true before the Variant is released below.
    Application retApp = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
    ret.release();
    return retApp;
}

//-------------------------------
// Error::GetCreator
//-------------------------------
public int getCreator() throws ComJniException {
    Variant ret = invoke(149, 1024, 2, new Variant[0], null);
    int retVal = ret.toInt();
    ret.release();
    return retVal;
}

//-------------------------------
// Error::GetParent
//-------------------------------
public IDispatch getParent() throws ComJniException {
    Variant ret = invoke(150, 1024, 2, new Variant[0], null);
    // Same as getApplication, except that the pointer becomes a plain IDispatch wrapper.
    IDispatch retDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
    ret.release();
    return retDisp;
}

//-------------------------------
// Error::GetValue
//-------------------------------
public boolean getValue() throws ComJniException {
    // Dispatch id 6 has a getter but no matching setter in this class, so the value is read-only
    // through this wrapper.
    Variant ret = invoke(6, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// Error::GetIgnore
//-------------------------------
public boolean getIgnore() throws ComJniException {
    // Ignore is the only writable property here; its getter and setter both use dispatch id 2210.
    Variant ret = invoke(2210, 1024, 2, new Variant[0], null);
    boolean retVal = ret.getBoolean();
    ret.release();
    return retVal;
}

//-------------------------------
// Error::SetIgnore
//-------------------------------
public void setIgnore(boolean retVal) throws ComJniException {
    Variant[] args = new Variant[] {new Variant(retVal, false)};
    // A put with flag 4; the argument is released only after invoke returns, because the call
    // still reads it.
    Variant ret = invoke(2210, 1024, 4, args, new int[]{-3});
    args[0].release();
    // The result may be absent after a put, hence the null check that the getters do not have.
    if (ret != null) ret.release();
}

}
