/*
 * Wraps a native graphic interface pointer as an IGraphic Java object and forwards each property
 * get or set to a numbered native call through the inherited vtblCall. Static factories turn a raw
 * pointer or an IUnknown into a wrapper and return null for a zero pointer or a null reference.
 * The protected constructors pass the interface ID and the ownership flag up to IDispatchJCW. Each
 * accessor builds a one-element Variant array, calls with IGraphic.IID, reads a getter's result
 * out of slot 0, then releases every Variant before returning. Object results are detached as
 * pointers from their Variant and rewrapped with owned set to false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IGraphic;

public class IGraphicJCW extends IDispatchJCW implements IGraphic, IDispatch {
/**
 * Returns null for a zero pointer instead of wrapping it; otherwise the owned flag goes to the
 * superclass unchanged and no interface ID is given, unlike the one-argument overload below.
 */
public static IGraphic getIGraphicFromComPtr(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGraphicJCW(theIUP, owned);
}
/**
 * Same null rule, but the wrapper is bound to IGraphic.IID and no ownership flag is passed.
 */
public static IGraphic getIGraphicFromComPtr(int theIUP) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGraphicJCW(theIUP);
}
/**
 * Wraps an existing IUnknown under IGraphic.IID; a null reference yields null rather than a
 * wrapper.
 */
public static IGraphic getIGraphicFromUnknown(IUnknown theIU) throws ComJniException {
if (theIU == null)
return null;
else
return new IGraphicJCW(theIU);
}
/**
 * Unlike getIGraphicFromComPtr(int, boolean), this goes through the three-argument constructor, so
 * the superclass receives IGraphic.IID together with the owned flag.
 */
public static IGraphic convertComPtrToIGraphic(int theIUP, boolean owned) throws ComJniException {
if (theIUP == 0)
return null;
else
return new IGraphicJCW(theIUP, true, owned);
}
protected IGraphicJCW(int theIUP, boolean owned) throws ComJniException {
super(theIUP, owned);
}
protected IGraphicJCW(int theIUP) throws ComJniException {
super(theIUP, IGraphic.IID);
}
protected IGraphicJCW(int theIUP, Guid iid) throws ComJniException {
super(theIUP, iid);
}
protected IGraphicJCW(IUnknown theIU) throws ComJniException {
super(theIU, IGraphic.IID);
}
protected IGraphicJCW(IUnknown theIU, Guid iid) throws ComJniException {
super(theIU, iid);
}
/**
 * shouldKeepReference is not passed on; only IGraphic.IID and ownRef reach IDispatchJCW.
 */
protected IGraphicJCW(int theIUP, boolean shouldKeepReference, boolean ownRef) throws ComJniException {
super(theIUP, IGraphic.IID, ownRef);
}
protected IGraphicJCW(int theIUP, Guid iid, boolean ownRef) throws ComJniException {
super(theIUP, iid, ownRef);
}
@Override
public Application getApplication() throws ComJniException {
Application application;
application = null ;
// Slot 0 starts from a null Application and is built with true, as every getter's slot is; the
// call fills it and the result is read only afterwards.
Variant p[] = new Variant[1];
p[0] = new Variant(application, true );
// The offset selects the native member; in this class offsets rise by 4 per accessor from 28 to
// 124, and each property's setter sits 4 above its getter (brightness: 40 get, 44 set).
vtblCall(28, p, IGraphic.IID);
// The returned pointer is detached from the Variant and wrapped with owned false before the loop
// below releases that Variant.
application = Application.getApplicationFromComPtr(p[0].detachUnknownPtr() , false );
// Must run after the result is copied out, because it releases the Variant that held it.
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return application;
}
@Override
public int getCreator() throws ComJniException {
int creator;
Variant p[] = new Variant[1];
// Int properties use a slot with type code 3 and a zero start value, and the result is converted
// with toInt.
p[0] = new Variant((int) 0, (short) 3, true );
vtblCall(32, p, IGraphic.IID);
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
vtblCall(36, p, IGraphic.IID);
parent = IDispatchJCW.getIDispatchFromComPtr(p[0].detachUnknownPtr() , false );
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return parent;
}
@Override
public float getBrightness() throws ComJniException {
float brightness;
Variant p[] = new Variant[1];
// Float slots take their type from the float argument alone, with no explicit type code.
p[0] = new Variant((float) 0, true);
vtblCall(40, p, IGraphic.IID);
brightness = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return brightness;
}
@Override
public void setBrightness(float brightness) throws ComJniException {
Variant p[] = new Variant[1];
// Setters build the slot from the new value with false and read nothing back after the call.
p[0] = new Variant(brightness, false );
vtblCall(44, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public int getColorType() throws ComJniException {
int colorType;
Variant p[] = new Variant[1];
p[0] = new Variant((int) 0, (short) 3, true );
vtblCall(48, p, IGraphic.IID);
colorType = (int)p[0].toInt();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return colorType;
}
@Override
public void setColorType(int colorType) throws ComJniException {
Variant p[] = new Variant[1];
// The setter repeats type code 3 from getColorType, so both directions use the same slot type.
p[0] = new Variant(colorType, (short) 3, false );
vtblCall(52, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getContrast() throws ComJniException {
float contrast;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(56, p, IGraphic.IID);
contrast = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return contrast;
}
@Override
public void setContrast(float contrast) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(contrast, false );
vtblCall(60, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getCropBottom() throws ComJniException {
float cropBottom;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(64, p, IGraphic.IID);
cropBottom = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return cropBottom;
}
@Override
public void setCropBottom(float cropBottom) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(cropBottom, false );
vtblCall(68, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getCropLeft() throws ComJniException {
float cropLeft;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(72, p, IGraphic.IID);
cropLeft = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return cropLeft;
}
@Override
public void setCropLeft(float cropLeft) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(cropLeft, false );
vtblCall(76, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getCropRight() throws ComJniException {
float cropRight;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(80, p, IGraphic.IID);
cropRight = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return cropRight;
}
@Override
public void setCropRight(float cropRight) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(cropRight, false );
vtblCall(84, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getCropTop() throws ComJniException {
float cropTop;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(88, p, IGraphic.IID);
cropTop = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return cropTop;
}
@Override
public void setCropTop(float cropTop) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(cropTop, false );
vtblCall(92, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public String getFilename() throws ComJniException {
String filename;
filename = null ;
Variant p[] = new Variant[1];
// String slots carry type code 8; the null initial filename only sets up the slot before the call.
p[0] = new Variant(filename, (short) 8, true );
vtblCall(96, p, IGraphic.IID);
filename = (String)p[0].getString();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return filename;
}
@Override
public void setFilename(String filename) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(filename, (short) 8, false );
vtblCall(100, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getHeight() throws ComJniException {
float height;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(104, p, IGraphic.IID);
height = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return height;
}
@Override
public void setHeight(float height) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(height, false );
vtblCall(108, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public int getLockAspectRatio() throws ComJniException {
int lockAspectRatio;
Variant p[] = new Variant[1];
p[0] = new Variant((int) 0, (short) 3, true );
vtblCall(112, p, IGraphic.IID);
// The lock flag is returned as the raw int from the call, not converted to a boolean.
lockAspectRatio = (int)p[0].toInt();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return lockAspectRatio;
}
@Override
public void setLockAspectRatio(int lockAspectRatio) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(lockAspectRatio, (short) 3, false );
vtblCall(116, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
@Override
public float getWidth() throws ComJniException {
float width;
Variant p[] = new Variant[1];
p[0] = new Variant((float) 0, true);
vtblCall(120, p, IGraphic.IID);
width = (float)p[0].getFloat();
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
return width;
}
@Override
public void setWidth(float width) throws ComJniException {
Variant p[] = new Variant[1];
p[0] = new Variant(width, false );
vtblCall(124, p, IGraphic.IID);
for(int jcwCount = 0; jcwCount < p.length; jcwCount++)
p[jcwCount].release();
}
}
