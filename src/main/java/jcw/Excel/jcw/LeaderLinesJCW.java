/*
 * Wraps a COM automation object for chart leader lines, giving access to its owning objects, its
 * border and its delete and select actions. Each member calls the inherited invoke with a dispatch
 * id and wraps or converts the returned Variant. The factories turn a zero pointer or a null
 * unknown into a Java null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.LeaderLines;

public class LeaderLinesJCW extends IDispatchJCW implements LeaderLines, IDispatch {
/**
 * A zero pointer yields null; b is handed unchanged to the base constructor.
 */
public static LeaderLines getLeaderLinesFromComPtr(int p, boolean b) throws ComJniException {
    return p==0? null: new LeaderLinesJCW(p, b);
}

public static LeaderLines getLeaderLinesFromComPtr(int p) throws ComJniException {
    return p==0? null: new LeaderLinesJCW(p);
}

public static LeaderLines getLeaderLinesFromUnknown(IUnknown unknownObject) throws ComJniException {
    return unknownObject==null? null: new LeaderLinesJCW(unknownObject);
}

/**
 * Builds the wrapper through the IDispatch.IID constructor; convertFrom is passed as true, but
 * that constructor does not forward it.
 */
public static LeaderLines convertComPtrToLeaderLines(int p, boolean b) throws ComJniException {
    return p==0? null: new LeaderLinesJCW(p, true, b);
}

protected LeaderLinesJCW(int p, boolean b) throws ComJniException {
    super(p, b);
}

protected LeaderLinesJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
}

protected LeaderLinesJCW(IUnknown unknownObject) throws ComJniException {
    super(unknownObject, IDispatch.IID);
}

protected LeaderLinesJCW(int p, boolean convertFrom, boolean b) throws ComJniException {
    super(p, IDispatch.IID, b);
}

protected LeaderLinesJCW(int p, Guid guid, boolean b) throws ComJniException{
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
public Border getBorder() throws ComJniException {
    // The border pointer is detached from the result Variant and wrapped as a Border, and the
    // Variant is then released.
    Variant variant = invoke(128, 1024, 2, new Variant[]{}, null);
    Border result = BorderJCW.convertComPtrToBorder(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public void delete() throws ComJniException {
    Variant[] varPtr = new Variant[0];
    // Unlike the Variant-returning delete on labels, this result is released here, after a null
    // check, since nothing is returned.
    Variant variant = invoke(117, 1024, 1, varPtr, null);
    if(variant!= null) variant.release();
}

@Override
public void select() throws ComJniException {
    Variant[] varPtr = new Variant[0];
    // Same pattern as delete: the method is run with no arguments and any result is released at
    // once.
    Variant variant = invoke(235, 1024, 1, varPtr, null);
    if(variant!= null) variant.release();
}

}
