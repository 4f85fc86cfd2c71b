/*
 * Wraps a native gridlines interface pointer as an IGridlines Java object whose calls all go
 * through vtblCall with IGridlines.IID at offsets 28 to 52. Factories return null for a zero
 * pointer or a null IUnknown and otherwise pick a constructor that passes the interface ID and
 * ownership flag to IDispatchJCW. Each member fills a one-element Variant array, reads slot 0
 * after the call and releases the array before returning.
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
import jcw.Excel.IGridlines;

public class IGridlinesJCW extends IDispatchJCW implements IGridlines, IDispatch {
/**
 * A zero pointer gives null; the owned flag is forwarded without an interface ID.
 */
public static IGridlines getIGridlinesFromComPtr(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGridlinesJCW(theIUP, owned);
}
public static IGridlines getIGridlinesFromComPtr(int theIUP) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGridlinesJCW(theIUP);
}
public static IGridlines getIGridlinesFromUnknown(IUnknown theIU) throws ComJniException {
if (theIU == null)
return null;
else
return new IGridlinesJCW(theIU);
}
/**
 * Routes through the three-argument constructor so IGridlines.IID and the owned flag reach the
 * superclass together; the true argument is not forwarded.
 */
public static IGridlines convertComPtrToIGridlines(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGridlinesJCW(theIUP, true, owned);
}
protected IGridlinesJCW(int theIUP, boolean owned) throws ComJniException {
super(theIUP, owned);
}
protected IGridlinesJCW(int theIUP) throws ComJniException {
super(theIUP, IGridlines.IID);
}
protected IGridlinesJCW(int theIUP, Guid iid) throws ComJniException {
super(theIUP, iid);
}
protected IGridlinesJCW(IUnknown theIU) throws ComJniException {
super(theIU, IGridlines.IID);
}
protected IGridlinesJCW(IUnknown theIU, Guid iid) throws ComJniException {
super(theIU, iid);
}
protected IGridlinesJCW(int theIUP, boolean shouldKeepReference, boolean ownRef) throws ComJniException {
super(theIUP, IGridlines.IID, ownRef);
}
protected IGridlinesJCW(int theIUP, Guid iid, boolean ownRef) throws ComJniException {
super(theIUP, iid, ownRef);
}
@Override
public Application getApplication() throws ComJniException {
Application application;
application = null ;
Variant p[] = new Variant[1];
p[0] = new Variant(application, true );
vtblCall(28, p, IGridlines.IID);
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
vtblCall(32, p, IGridlines.IID);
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
vtblCall(36, p, IGridlines.IID);
parent = IDispatchJCW.getIDispatchFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return parent;
}
@Override
public String getName() throws ComJniException {
String name;
name = null ;
Variant p[] = new Variant[1];
// Type code 8 marks a string slot; the null start value is replaced by what the call writes.
p[0] = new Variant(name, (short) 8, true );
vtblCall(40, p, IGridlines.IID);
name = (String)p[0].getString();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return name;
}
@Override
public Variant select() throws ComJniException {
// Starts from an empty Variant so the slot holds a Variant; whatever Variant the call leaves is
// returned as is.
Variant select_ = new Variant();
Variant p[] = new Variant[1];
p[0] = new Variant(select_, true );
vtblCall(44, p, IGridlines.IID);
select_ = (Variant)p[0].getVariant();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return select_;
}
@Override
public Border getBorder() throws ComJniException {
Border border;
border = null ;
Variant p[] = new Variant[1];
p[0] = new Variant(border, true );
vtblCall(48, p, IGridlines.IID);
// The border pointer is detached and wrapped through BorderJCW with owned false before the Variant
// is released.
border = BorderJCW.getBorderFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return border;
}
@Override
public Variant delete() throws ComJniException {
// Same pattern as select, one offset later: the call's Variant result is returned without
// conversion.
Variant delete_ = new Variant();
Variant p[] = new Variant[1];
p[0] = new Variant(delete_, true );
vtblCall(52, p, IGridlines.IID);
delete_ = (Variant)p[0].getVariant();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return delete_;
}
}
