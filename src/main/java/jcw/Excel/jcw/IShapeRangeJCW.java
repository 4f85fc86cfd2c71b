/*
 * Exposes a COM shape-range interface to Java by forwarding each method of IShapeRange to vtblCall
 * on the wrapped pointer, always under IShapeRange.IID. Static factories and protected
 * constructors turn a raw int pointer or an IUnknown into a wrapper, and each factory returns null
 * for a zero pointer or a null IUnknown instead of building one. Every call builds a Variant array
 * in one fixed layout: the input arguments first, then, for getters, one result slot created with
 * the flag true. After vtblCall the result is read out of that slot, and every element of the
 * array is released before the method returns. Object results are wrapped again through the
 * factory of their own wrapper type, so a caller can chain calls such as getTextFrame on the
 * returned objects.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IShapeRange;

/** COM wrapper for the IShapeRange interface, see {@link jcw.Excel.IShapeRange} */
public class IShapeRangeJCW extends IDispatchJCW implements IShapeRange, IDispatch
{
  
/**
 * Returns null when comPtr is 0, so a caller can pass an empty pointer straight through without a
 * check; otherwise unknownEnabled is handed unchanged to the two-argument constructor and on to
 * IDispatchJCW.
 */
public static IShapeRange getIShapeRangeFromComPtr(int comPtr, boolean unknownEnabled) throws ComJniException
{
    return comPtr == 0 ? null : new IShapeRangeJCW(comPtr, unknownEnabled);
}



/**
 * Single-argument form of the factory above: 0 still maps to null, and a non-zero pointer goes to
 * the constructor that supplies IShapeRange.IID itself.
 */
public static IShapeRange getIShapeRangeFromComPtr(int comPtr) throws ComJniException
{
    return comPtr == 0 ? null : new IShapeRangeJCW(comPtr);
}



/**
 * Wraps an existing IUnknown instead of a raw pointer; a null pUnk gives null rather than an
 * exception, and the wrapper is built against IShapeRange.IID.
 */
public static IShapeRange getIShapeRangeFromUnknown(IUnknown pUnk) throws ComJniException
{
    return pUnk == null ? null : new IShapeRangeJCW(pUnk);
}



/**
 * Passes the literal true as the nullvtbl argument only to pick the three-argument constructor;
 * that constructor then supplies IShapeRange.IID, so the result is tied to this interface whatever
 * the flag's value. A comPtr of 0 returns null before any constructor runs.
 */
public static IShapeRange convertComPtrToIShapeRange(int comPtr, boolean autoRemoveEnabled) throws ComJniException
{
    return comPtr == 0 ? null : new IShapeRangeJCW(comPtr, true, autoRemoveEnabled);
}



/**
 * Keeps the interface choice to IDispatchJCW: no IID is passed here, unlike the single-int
 * constructor below.
 */
protected IShapeRangeJCW(int comPtr, boolean autoRemoveEnabled) throws ComJniException
{
    super(comPtr, autoRemoveEnabled);
}



/**
 * Ties a raw pointer to IShapeRange.IID, the same IID that every vtblCall in this class passes.
 */
protected IShapeRangeJCW(int unknownVal) throws ComJniException
{
    super(unknownVal, IShapeRange.IID);
}


/**
 * Lets a caller supply a different IID while keeping this class's method bodies, which still pass
 * IShapeRange.IID to vtblCall on each call.
 */
protected IShapeRangeJCW(int unknownVal, Guid iid) throws ComJniException
{
    super(unknownVal, iid);
}



/**
 * IUnknown-based counterpart of the single-int constructor; the IID is fixed to IShapeRange.IID.
 */
protected IShapeRangeJCW(IUnknown unknown) throws ComJniException
{
    super(unknown, IShapeRange.IID);
}



/**
 * Same as the IUnknown constructor above but with a caller-chosen IID handed straight to the
 * superclass.
 */
protected IShapeRangeJCW(IUnknown unknown, Guid iid) throws ComJniException
{
    super(unknown, iid);
}



/**
 * The value of nullvtbl is not read; the boolean exists only to make this signature differ from
 * the (int, Guid, boolean) overload, and the IID passed up is always IShapeRange.IID.
 */
protected IShapeRangeJCW(int vtbl, boolean nullvtbl, boolean autoRemoveEnabled) throws ComJniException
{
    super(vtbl, IShapeRange.IID, autoRemoveEnabled);
}



/**
 * Passes vtbl, iid and autoRemoveEnabled straight to the matching IDispatchJCW constructor with no
 * checks.
 */
protected IShapeRangeJCW(int vtbl, Guid iid, boolean autoRemoveEnabled) throws ComJniException
{
    super(vtbl, iid, autoRemoveEnabled);
}



@Override
public jcw.Excel.Application getApplication() throws ComJniException
{
    // result is still null here; it serves only to pick the object-typed Variant constructor for
    // the result slot, and the value the call fills in replaces it below.
    jcw.Excel.Application result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    // Every method in this class passes its own constant as the first argument; the constants rise
    // by 4 in declaration order, from 28 here to 340 in canvasCropBottom, so getCreator uses 32
    // and getParent 36. Moving or inserting a method means checking the constant, not the method's
    // position.
    vtblCall(  28 , vArgs, IShapeRange.IID);
    // The pointer is taken out of the slot with detachUnknownPtr before the release loop below
    // runs over the same slot, so the order of these two steps matters. The false second argument
    // is the flag that this file's own getIShapeRangeFromComPtr calls unknownEnabled, and every
    // object getter here passes it as false.
    result = jcw.Excel.Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    // Releases every Variant built for the call, including the result slot already read. If
    // vtblCall throws, this loop is skipped and the ComJniException goes straight to the caller.
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getCreator() throws ComJniException
{
    // The result slot for an int getter starts as 0 with type code 3 and flag true; the int
    // argument slots in setters use the same type code with flag false.
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  32 , vArgs, IShapeRange.IID);
    // Read with toInt; getCount, getConnectionSiteCount, getZOrderPosition and getID read their
    // slot with getInt instead, while all other int getters here use toInt.
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public com.inzoom.comjni.IDispatch getParent() throws ComJniException
{
    com.inzoom.comjni.IDispatch result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  36 , vArgs, IShapeRange.IID);
    // The parent comes back as a plain IDispatch wrapper, not a typed Excel object, so a caller
    // that needs a specific type must convert it.
    result = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getCount() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  40 , vArgs, IShapeRange.IID);
    // Copies the count out with getInt before the loop releases the slot; with an empty range this
    // simply returns whatever number the call wrote.
    int result = vArgs[0].getInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.Shape item(com.inzoom.comjni.Variant index) throws ComJniException
{
    jcw.Excel.Shape result = null;
    // The index Variant goes through createVTblVArg and sits first, so the result slot is at
    // position 1, not 0 as in the getters that take no argument.
    Variant vArgs[] = new Variant[] {createVTblVArg(index), new Variant(result, true)};      
    vtblCall(  44 , vArgs, IShapeRange.IID);
    // Reads vArgs[1] because the index occupies vArgs[0]; using index 0 here would detach from the
    // argument slot instead of the result.
    result = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(vArgs[1].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.Shape _Default(com.inzoom.comjni.Variant index) throws ComJniException
{
    jcw.Excel.Shape result = null;
    Variant vArgs[] = new Variant[] {createVTblVArg(index), new Variant(result, true)};      
    vtblCall(  48 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(vArgs[1].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException
{
    com.inzoom.comjni.IUnknown result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  52 , vArgs, IShapeRange.IID);
    // The enumerator is handed back as a bare IUnknown wrapper; any enumeration interface has to
    // be obtained from it by the caller.
    result = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void align(int alignCmd, int relativeTo) throws ComJniException
{
    // Both ints are wrapped with type code 3 and flag false, in the order alignCmd then
    // relativeTo, the order the target receives them in.
    Variant vArgs[] = new Variant[] {new Variant(alignCmd, (short) 3, false), new Variant(relativeTo, (short) 3, false)};
    vtblCall(  56 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void apply() throws ComJniException
{
    // An empty array is passed for calls without arguments or results; the release loop then runs
    // zero times.
    Variant vArgs[] = new Variant[] {};
    vtblCall(  60 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void delete() throws ComJniException
{
    // Nothing comes back from the call, so any change it makes is not seen by this wrapper until a
    // later getter queries it again.
    Variant vArgs[] = new Variant[] {};
    vtblCall(  64 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void distribute(int distributeCmd, int relativeTo) throws ComJniException
{
    // Same two-int layout as align, with distributeCmd in the first slot and the call constant 68.
    Variant vArgs[] = new Variant[] {new Variant(distributeCmd, (short) 3, false), new Variant(relativeTo, (short) 3, false)};
    vtblCall(  68 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.ShapeRange duplicate() throws ComJniException
{
    jcw.Excel.ShapeRange result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  72 , vArgs, IShapeRange.IID);
    // The copy is wrapped as a ShapeRange through ShapeRangeJCW, a different type from the
    // IShapeRange this class implements.
    result = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void flip(int flipCmd) throws ComJniException
{
    // flipCmd is sent as a single int slot; no range check is done on the Java side, so any int
    // reaches the call.
    Variant vArgs[] = new Variant[] {new Variant(flipCmd, (short) 3, false)};
    vtblCall(  76 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void incrementLeft(float by) throws ComJniException
{
    // A float argument uses the two-argument Variant constructor with flag false and no type code,
    // unlike the int and String arguments.
    Variant vArgs[] = new Variant[] {new Variant(by, false)};
    vtblCall(  80 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void incrementRotation(float by) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(by, false)};
    vtblCall(  84 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void incrementTop(float by) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(by, false)};
    vtblCall(  88 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.Shape group() throws ComJniException
{
    jcw.Excel.Shape result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  92 , vArgs, IShapeRange.IID);
    // The grouped result comes back as a single Shape, not a range, wrapped through ShapeJCW with
    // the same false flag as the other object getters.
    result = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void pickUp() throws ComJniException
{
    Variant vArgs[] = new Variant[] {};
    // Takes and returns nothing; the pickUp, rerouteConnections, apply, delete and
    // setShapesDefaultProperties calls all share this empty-array form.
    vtblCall(  96 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void rerouteConnections() throws ComJniException
{
    Variant vArgs[] = new Variant[] {};
    vtblCall(  100 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.Shape regroup() throws ComJniException
{
    jcw.Excel.Shape result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  104 , vArgs, IShapeRange.IID);
    // Wrapped the same way as group, through ShapeJCW, but with constant 104.
    result = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void scaleHeight(float factor, int relativeToOriginalSize, com.inzoom.comjni.Variant scale/*optional*/) throws ComJniException
{
    // The optional scale argument is placed third after factor and relativeToOriginalSize and goes
    // through createVTblVArg like item's index.
    Variant vArgs[] = new Variant[] {new Variant(factor, false), new Variant(relativeToOriginalSize, (short) 3, false), createVTblVArg(scale)};
    vtblCall(  108 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}
@Override
public void scaleHeight(float factor, int relativeToOriginalSize) throws ComJniException
{
          // Stands in for the omitted optional argument; the call is otherwise identical to the
          // three-argument overload and uses the same constant 108, so both overloads reach one
          // entry.
          com.inzoom.comjni.Variant scale = Variant.createNoParam();
      Variant vArgs[] = new Variant[] {new Variant(factor, false), new Variant(relativeToOriginalSize, (short) 3, false), createVTblVArg(scale)};
    vtblCall(  108 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void scaleWidth(float factor, int relativeToOriginalSize, com.inzoom.comjni.Variant scale/*optional*/) throws ComJniException
{
    // Width counterpart of scaleHeight with constant 112; the argument order factor,
    // relativeToOriginalSize, scale is the same.
    Variant vArgs[] = new Variant[] {new Variant(factor, false), new Variant(relativeToOriginalSize, (short) 3, false), createVTblVArg(scale)};
    vtblCall(  112 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}
@Override
public void scaleWidth(float factor, int relativeToOriginalSize) throws ComJniException
{
          // As in scaleHeight's short form, createNoParam fills the third slot so the call keeps
          // three arguments.
          com.inzoom.comjni.Variant scale = Variant.createNoParam();
      Variant vArgs[] = new Variant[] {new Variant(factor, false), new Variant(relativeToOriginalSize, (short) 3, false), createVTblVArg(scale)};
    vtblCall(  112 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void select(com.inzoom.comjni.Variant replace/*optional*/) throws ComJniException
{
    // replace is the only argument and is passed through createVTblVArg, so any Variant the caller
    // built is accepted unchanged.
    Variant vArgs[] = new Variant[] {createVTblVArg(replace)};
    vtblCall(  116 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}
@Override
public void select() throws ComJniException
{
          // The no-argument overload still sends one slot, filled by createNoParam, to constant
          // 116, the same entry used by select(Variant).
          com.inzoom.comjni.Variant replace = Variant.createNoParam();
      Variant vArgs[] = new Variant[] {createVTblVArg(replace)};
    vtblCall(  116 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void setShapesDefaultProperties() throws ComJniException
{
    Variant vArgs[] = new Variant[] {};
    vtblCall(  120 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.ShapeRange ungroup() throws ComJniException
{
    jcw.Excel.ShapeRange result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  124 , vArgs, IShapeRange.IID);
    // Like duplicate, the result is a ShapeRange built by ShapeRangeJCW, so ungrouping yields a
    // range of shapes rather than one Shape.
    result = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void zOrder(int zOrderCmd) throws ComJniException
{
    // zOrderCmd travels as one int slot with constant 128; getZOrderPosition, further down, reads
    // a position through constant 276.
    Variant vArgs[] = new Variant[] {new Variant(zOrderCmd, (short) 3, false)};
    vtblCall(  128 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.Adjustments getAdjustments() throws ComJniException
{
    jcw.Excel.Adjustments result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  132 , vArgs, IShapeRange.IID);
    // Each format getter such as this one follows the same steps: object slot, call, detach, wrap
    // through the result type's own JCW factory, release.
    result = jcw.Excel.jcw.AdjustmentsJCW.getAdjustmentsFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.TextFrame getTextFrame() throws ComJniException
{
    jcw.Excel.TextFrame result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  136 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.TextFrameJCW.getTextFrameFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getAutoShapeType() throws ComJniException
{
    // The shape type is returned as a raw int; this class does no mapping of its value.
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  140 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setAutoShapeType(int autoShapeType) throws ComJniException
{
    // Setters take their value as an input slot with flag false and return nothing;
    // getAutoShapeType uses 140 and this setter 144, and the other getter and setter pairs sit
    // next to each other the same way.
    Variant vArgs[] = new Variant[] {new Variant(autoShapeType, (short) 3, false)};
    vtblCall(  144 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.CalloutFormat getCallout() throws ComJniException
{
    jcw.Excel.CalloutFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  148 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.CalloutFormatJCW.getCalloutFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getConnectionSiteCount() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  152 , vArgs, IShapeRange.IID);
    // Read with getInt, like getCount, rather than toInt.
    int result = vArgs[0].getInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getConnector() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  156 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.ConnectorFormat getConnectorFormat() throws ComJniException
{
    jcw.Excel.ConnectorFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  160 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.ConnectorFormatJCW.getConnectorFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.FillFormat getFill() throws ComJniException
{
    jcw.Excel.FillFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  164 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.FillFormatJCW.getFillFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.GroupShapes getGroupItems() throws ComJniException
{
    jcw.Excel.GroupShapes result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  168 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.GroupShapesJCW.getGroupShapesFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public float getHeight() throws ComJniException
{
    // Float getters seed the result slot with 0.0f and flag true, then read it back with getFloat
    // before release.
    Variant vArgs[] = new Variant[] {new Variant(0.0f, true)};      
    vtblCall(  172 , vArgs, IShapeRange.IID);
    float result = vArgs[0].getFloat();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setHeight(float height) throws ComJniException
{
    // height is sent as a float slot; getHeight and setHeight use the neighbouring constants 172
    // and 176.
    Variant vArgs[] = new Variant[] {new Variant(height, false)};
    vtblCall(  176 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public int getHorizontalFlip() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  180 , vArgs, IShapeRange.IID);
    // The flip state is returned as an int, not a boolean, as are getVerticalFlip,
    // getLockAspectRatio, getVisible and the other flag getters here.
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public float getLeft() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0.0f, true)};      
    vtblCall(  184 , vArgs, IShapeRange.IID);
    float result = vArgs[0].getFloat();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setLeft(float left) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(left, false)};
    vtblCall(  188 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.LineFormat getLine() throws ComJniException
{
    jcw.Excel.LineFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  192 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.LineFormatJCW.getLineFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getLockAspectRatio() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  196 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setLockAspectRatio(int lockAspectRatio) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(lockAspectRatio, (short) 3, false)};
    vtblCall(  200 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public String getName() throws ComJniException
{
    String result = null;
    // The String result slot uses type code 8 with flag true; its starting value is the null held
    // in result.
    Variant vArgs[] = new Variant[] {new Variant(result, (short) 8, true)};      
    vtblCall(  204 , vArgs, IShapeRange.IID);
    // getString copies the text out while the slot is still live, before the loop releases it.
    result = vArgs[0].getString();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setName(String name) throws ComJniException
{
    // name is wrapped with the same type code 8 and flag false; no null check is done on the Java
    // side.
    Variant vArgs[] = new Variant[] {new Variant(name, (short) 8, false)};
    vtblCall(  208 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.ShapeNodes getNodes() throws ComJniException
{
    jcw.Excel.ShapeNodes result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  212 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.ShapeNodesJCW.getShapeNodesFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public float getRotation() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0.0f, true)};      
    vtblCall(  216 , vArgs, IShapeRange.IID);
    float result = vArgs[0].getFloat();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setRotation(float rotation) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(rotation, false)};
    vtblCall(  220 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.PictureFormat getPictureFormat() throws ComJniException
{
    jcw.Excel.PictureFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  224 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.PictureFormatJCW.getPictureFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.ShadowFormat getShadow() throws ComJniException
{
    jcw.Excel.ShadowFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  228 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.ShadowFormatJCW.getShadowFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.TextEffectFormat getTextEffect() throws ComJniException
{
    jcw.Excel.TextEffectFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  232 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.TextEffectFormatJCW.getTextEffectFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.ThreeDFormat getThreeD() throws ComJniException
{
    jcw.Excel.ThreeDFormat result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  236 , vArgs, IShapeRange.IID);
    result = jcw.Excel.jcw.ThreeDFormatJCW.getThreeDFormatFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public float getTop() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0.0f, true)};      
    vtblCall(  240 , vArgs, IShapeRange.IID);
    float result = vArgs[0].getFloat();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setTop(float top) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(top, false)};
    vtblCall(  244 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public int getType() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  248 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getVerticalFlip() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  252 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public com.inzoom.comjni.Variant getVertices() throws ComJniException
{
      com.inzoom.comjni.Variant result;
    // Unlike the object getters, the result starts as a new empty Variant rather than null, and
    // that Variant becomes the contents of the result slot.
    result = new  com.inzoom.comjni.Variant();      
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  256 , vArgs, IShapeRange.IID);
    // The returned value is whatever getVariant yields from the slot, which replaces the empty
    // Variant created above.
    result = vArgs[0].getVariant();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getVisible() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  260 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setVisible(int visible) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(visible, (short) 3, false)};
    vtblCall(  264 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public float getWidth() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0.0f, true)};      
    vtblCall(  268 , vArgs, IShapeRange.IID);
    float result = vArgs[0].getFloat();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setWidth(float width) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(width, false)};
    vtblCall(  272 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public int getZOrderPosition() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  276 , vArgs, IShapeRange.IID);
    // Read with getInt; this position is the one zOrder changes through its own call.
    int result = vArgs[0].getInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getBlackWhiteMode() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  280 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setBlackWhiteMode(int blackWhiteMode) throws ComJniException
{
    // Same single int setter layout; getBlackWhiteMode and setBlackWhiteMode use the neighbouring
    // constants 280 and 284.
    Variant vArgs[] = new Variant[] {new Variant(blackWhiteMode, (short) 3, false)};
    vtblCall(  284 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public String getAlternativeText() throws ComJniException
{
    String result = null;
    // Read back like getName: type code 8, flag true, copied out with getString before release.
    Variant vArgs[] = new Variant[] {new Variant(result, (short) 8, true)};      
    vtblCall(  288 , vArgs, IShapeRange.IID);
    result = vArgs[0].getString();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void setAlternativeText(String alternativeText) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(alternativeText, (short) 8, false)};
    vtblCall(  292 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public jcw.Excel.DiagramNode getDiagramNode() throws ComJniException
{
    jcw.Excel.DiagramNode result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  296 , vArgs, IShapeRange.IID);
    // The node is wrapped only through DiagramNodeJCW; getHasDiagramNode, the next getter, reads
    // the matching int flag.
    result = jcw.Excel.jcw.DiagramNodeJCW.getDiagramNodeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getHasDiagramNode() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  300 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.Diagram getDiagram() throws ComJniException
{
    jcw.Excel.Diagram result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  304 , vArgs, IShapeRange.IID);
    // Wrapped through DiagramJCW; getHasDiagram reports the related int flag through constant 308.
    result = jcw.Excel.jcw.DiagramJCW.getDiagramFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getHasDiagram() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  308 , vArgs, IShapeRange.IID);
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getChild() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  312 , vArgs, IShapeRange.IID);
    // Returned as an int flag read with toInt, like the other flag getters.
    int result = vArgs[0].toInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Excel.Shape getParentGroup() throws ComJniException
{
    jcw.Excel.Shape result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  316 , vArgs, IShapeRange.IID);
    // The parent group comes back as a Shape through ShapeJCW, not as a range.
    result = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public jcw.Office.CanvasShapes getCanvasItems() throws ComJniException
{
    jcw.Office.CanvasShapes result = null;
    Variant vArgs[] = new Variant[] {new Variant(result, true)};      
    vtblCall(  320 , vArgs, IShapeRange.IID);
    // This result type comes from the jcw.Office package instead of jcw.Excel, so it is wrapped
    // through jcw.Office.jcw.CanvasShapesJCW.
    result = jcw.Office.jcw.CanvasShapesJCW.getCanvasShapesFromComPtr(vArgs[0].detachUnknownPtr(), false) ;      
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public int getID() throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(0, (short) 3, true)};      
    vtblCall(  324 , vArgs, IShapeRange.IID);
    // One of the four int getters that read with getInt.
    int result = vArgs[0].getInt();
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();    
    return result;
}



@Override
public void canvasCropLeft(float cropLeft) throws ComJniException
{
    // The four crop methods differ only in constant, 328 to 340 in steps of 4; each sends one
    // float slot and returns nothing.
    Variant vArgs[] = new Variant[] {new Variant(cropLeft, false)};
    vtblCall(  328 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void canvasCropTop(float cropTop) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(cropTop, false)};
    vtblCall(  332 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void canvasCropRight(float cropRight) throws ComJniException
{
    Variant vArgs[] = new Variant[] {new Variant(cropRight, false)};
    vtblCall(  336 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}



@Override
public void canvasCropBottom(float cropBottom) throws ComJniException
{
    // Last entry of the sequence at constant 340; an entry added after it would continue from
    // there.
    Variant vArgs[] = new Variant[] {new Variant(cropBottom, false)};
    vtblCall(  340 , vArgs, IShapeRange.IID);
    for(int i = 0; i < vArgs.length; i++)
        vArgs[i].release();
}


}
