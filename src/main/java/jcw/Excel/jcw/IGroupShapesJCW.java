/*
 * Wraps a native group-shapes collection pointer as an IGroupShapes Java object, forwarding calls
 * through vtblCall with IGroupShapes.IID at offsets 28 to 56. Factories return null for a zero
 * pointer or a null IUnknown and otherwise construct a wrapper that hands the interface ID and
 * ownership flag to IDispatchJCW. Indexed members put the caller's index in slot 0 and receive
 * their result in slot 1. The other members use a single output slot. Each member releases every
 * slot after copying its result out.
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
import jcw.Excel.IGroupShapes;
import jcw.Excel.Shape;
import jcw.Excel.ShapeRange;

public class IGroupShapesJCW extends IDispatchJCW implements IGroupShapes, IDispatch {
public static IGroupShapes getIGroupShapesFromComPtr(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGroupShapesJCW(theIUP, owned);
}
public static IGroupShapes getIGroupShapesFromComPtr(int theIUP) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGroupShapesJCW(theIUP);
}
public static IGroupShapes getIGroupShapesFromUnknown(IUnknown theIU) throws ComJniException {
if (theIU == null)
return null;
else
return new IGroupShapesJCW(theIU);
}
/**
 * Uses the three-argument constructor so IGroupShapes.IID and the owned flag are both passed up;
 * the true argument is dropped there.
 */
public static IGroupShapes convertComPtrToIGroupShapes(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGroupShapesJCW(theIUP, true, owned);
}
protected IGroupShapesJCW(int theIUP, boolean owned) throws ComJniException {
super(theIUP, owned);
}
protected IGroupShapesJCW(int theIUP) throws ComJniException {
super(theIUP, IGroupShapes.IID);
}
protected IGroupShapesJCW(int theIUP, Guid iid) throws ComJniException {
super(theIUP, iid);
}
protected IGroupShapesJCW(IUnknown theIU) throws ComJniException {
super(theIU, IGroupShapes.IID);
}
protected IGroupShapesJCW(IUnknown theIU, Guid iid) throws ComJniException {
super(theIU, iid);
}
protected IGroupShapesJCW(int theIUP, boolean shouldKeepReference, boolean ownRef) throws ComJniException {
super(theIUP, IGroupShapes.IID, ownRef);
}
protected IGroupShapesJCW(int theIUP, Guid iid, boolean ownRef) throws ComJniException {
super(theIUP, iid, ownRef);
}
@Override
public Application getApplication() throws ComJniException {
Application application;
application = null ;
Variant p[] = new Variant[1];
p[0] = new Variant(application, true );
vtblCall(28, p, IGroupShapes.IID);
application = Application.getApplicationFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return application;
}
@Override
public int getCreator() throws ComJniException {
int creator;
Variant p[] = new Variant[1];
p[0] = new Variant((int) 0, (short) 3, true );
vtblCall(32, p, IGroupShapes.IID);
creator = (int)p[0].toInt();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return creator;
}
@Override
public IDispatch getParent() throws ComJniException {
IDispatch parent;
parent = null ;
Variant p[] = new Variant[1];
p[0] = new Variant(parent, true );
vtblCall(36, p, IGroupShapes.IID);
parent = IDispatchJCW.getIDispatchFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return parent;
}
@Override
public int getCount() throws ComJniException {
int count;
Variant p[] = new Variant[1];
p[0] = new Variant((int) 0, (short) 3, true );
vtblCall(40, p, IGroupShapes.IID);
// The count comes back through a type-code-3 slot and is read with getInt.
count = (int)p[0].getInt();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return count;
}
@Override
public Shape item(Variant index) throws ComJniException {
Shape shape;
shape = null ;
Variant p[] = new Variant[2];
// The index is wrapped by createVTblVArg into slot 0, so the result moves to slot 1 and the
// release loop frees both Variants.
p[0] = createVTblVArg(index);
p[1] = new Variant(shape, true);
vtblCall(44, p, IGroupShapes.IID);
// Reads slot 1, not slot 0, because slot 0 holds the index argument.
shape = ShapeJCW.getShapeFromComPtr(p[1].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return shape;
}
@Override
public Shape _Default(Variant index) throws ComJniException {
Shape _default;
_default = null ;
Variant p[] = new Variant[2];
p[0] = createVTblVArg(index);
p[1] = new Variant(_default, true);
// Same two-slot layout as item, at the next offset; the returned pointer is wrapped through
// ShapeJCW with owned false.
vtblCall(48, p, IGroupShapes.IID);
_default = ShapeJCW.getShapeFromComPtr(p[1].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return _default;
}
@Override
public IUnknown get_NewEnum() throws ComJniException {
IUnknown _NewEnum;
_NewEnum = null ;
Variant p[] = new Variant[1];
p[0] = new Variant(_NewEnum, true );
vtblCall(52, p, IGroupShapes.IID);
// The enumerator pointer is wrapped as a plain IUnknown, so callers must query it for any further
// interface.
_NewEnum = IUnknownJCW.getIUnknownFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return _NewEnum;
}
@Override
public ShapeRange getRange(Variant index) throws ComJniException {
ShapeRange range;
range = null ;
Variant p[] = new Variant[2];
p[0] = createVTblVArg(index);
p[1] = new Variant(range, true);
vtblCall(56, p, IGroupShapes.IID);
// The range pointer is detached from slot 1 and wrapped through ShapeRangeJCW with owned false
// before both slots are released.
range = ShapeRangeJCW.getShapeRangeFromComPtr(p[1].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return range;
}
}
