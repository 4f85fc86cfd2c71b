/*
 * Wraps a COM automation collection of chart legend entries, exposing its size, indexed access and
 * an enumerator. Each member calls the inherited invoke with a dispatch id, then converts the
 * result Variant or wraps the interface pointer it holds before releasing the Variant. The
 * factories map a zero pointer or a null unknown to a Java null.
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
import jcw.Excel.LegendEntries;
import jcw.Excel.LegendEntry;

public class LegendEntriesJCW extends IDispatchJCW implements LegendEntries, IDispatch {
/**
 * A zero pointer yields null; b is handed unchanged to the base constructor.
 */
public static LegendEntries getLegendEntriesFromComPtr(int p, boolean b) throws ComJniException {
    return p==0? null: new LegendEntriesJCW(p, b);
}

public static LegendEntries getLegendEntriesFromComPtr(int p) throws ComJniException {
    return p==0? null: new LegendEntriesJCW(p);
}

public static LegendEntries getLegendEntriesFromUnknown(IUnknown unknownObject) throws ComJniException {
    return unknownObject==null? null: new LegendEntriesJCW(unknownObject);
}

/**
 * Builds the wrapper through the IDispatch.IID constructor with b; this is the form other wrappers
 * use on detached result pointers.
 */
public static LegendEntries convertComPtrToLegendEntries(int p, boolean b) throws ComJniException {
    return p==0? null: new LegendEntriesJCW(p, true, b);
}

protected LegendEntriesJCW(int p, boolean b) throws ComJniException {
    super(p, b);
}

protected LegendEntriesJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
}

protected LegendEntriesJCW(IUnknown unknownObject) throws ComJniException {
    super(unknownObject, IDispatch.IID);
}

protected LegendEntriesJCW(int p, boolean convertFrom, boolean b) throws ComJniException {
    super(p, IDispatch.IID, b);
}

protected LegendEntriesJCW(int p, Guid guid, boolean b) throws ComJniException{
    super(p, guid, b);
}

@Override
public Application getApplication() throws ComJniException {
    Variant variant = invoke(148, 1024, 2, new Variant[]{}, null);
    Application result = Application.convertComPtrToApplication(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public int getCreator() throws ComJniException {
    Variant variant = invoke(149, 1024, 2, new Variant[]{}, null);
    int result = variant.toInt();
    variant.release(); return result;
}

@Override
public IDispatch getParent() throws ComJniException {
    Variant variant = invoke(150, 1024, 2, new Variant[]{}, null);
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public int getCount() throws ComJniException {
    // The count is read as a property (call kind 2) and converted with getInt.
    Variant variant = invoke(118, 1024, 2, new Variant[]{}, null);
    int result = variant.getInt();
    variant.release(); return result;
}

@Override
public LegendEntry item(Variant index) throws ComJniException {
    // The caller's index is passed as is and not released; the element pointer becomes a typed
    // LegendEntry wrapper rather than a plain IDispatch.
    Variant variant = invoke(170, 1024, 1, new Variant[]{index}, null);
    LegendEntry result = LegendEntryJCW.convertComPtrToLegendEntry(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public IUnknown _NewEnum() throws ComJniException {
    // Dispatch id -4 asks the collection for its enumerator, which comes back wrapped as a bare
    // IUnknown.
    Variant variant = invoke(-4, 1024, 1, new Variant[]{}, null);
    IUnknown result = IUnknownJCW.convertComPtrToIUnknown(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

}
