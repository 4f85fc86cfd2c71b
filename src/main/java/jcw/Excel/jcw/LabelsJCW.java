/*
 * Wraps a COM automation object for a collection of labels so Java code can read and set its
 * properties and call its methods. Each property and method member builds an array of Variant
 * arguments and calls the inherited invoke with a dispatch id and a call kind. It then turns the
 * returned Variant into a Java value or into another wrapper. The factories map a zero pointer or
 * a null unknown to a Java null. Variants that a method creates itself are released after the
 * call, while Variants passed in by the caller are never released here.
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
import jcw.Excel.Characters;
import jcw.Excel.GroupObject;
import jcw.Excel.Label;
import jcw.Excel.Labels;
import jcw.Excel.ShapeRange;

/**
 * Implements IDispatch as well as Labels, so an instance can be handed wherever a plain dispatch
 * object is expected.
 */
public class LabelsJCW extends IDispatchJCW implements Labels, IDispatch {
/**
 * A zero pointer yields null instead of a wrapper; b goes unchanged to the base constructor, which
 * gets no interface id here.
 */
public static Labels getLabelsFromComPtr(int p, boolean b) throws ComJniException {
    return p==0? null: new LabelsJCW(p, b);
}

/**
 * Same null rule, but the wrapper is bound through IDispatch.IID.
 */
public static Labels getLabelsFromComPtr(int p) throws ComJniException {
    return p==0? null: new LabelsJCW(p);
}

/**
 * A null unknown yields null; otherwise the wrapper is obtained from the object through
 * IDispatch.IID.
 */
public static Labels getLabelsFromUnknown(IUnknown unknownObject) throws ComJniException {
    return unknownObject==null? null: new LabelsJCW(unknownObject);
}

/**
 * Same conversion form that the methods below use on pointers detached from result Variants, for
 * example convertComPtrToShapeRange with true.
 */
public static Labels convertComPtrToLabels(int p, boolean b) throws ComJniException {
    return p==0? null: new LabelsJCW(p, true, b);
}

protected LabelsJCW(int p, boolean b) throws ComJniException {
    super(p, b);
}

protected LabelsJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
}

protected LabelsJCW(IUnknown unknownObject) throws ComJniException {
    super(unknownObject, IDispatch.IID);
}

/**
 * convertFrom is not passed on; the base receives the pointer, IDispatch.IID and b.
 */
protected LabelsJCW(int p, boolean convertFrom, boolean b) throws ComJniException {
    super(p, IDispatch.IID, b);
}

protected LabelsJCW(int p, Guid guid, boolean b) throws ComJniException{
    super(p, guid, b);
}

@Override
public Application getApplication() throws ComJniException {
    // Call kind 2 reads a property. The interface pointer is detached from the result, wrapped
    // through a static on Application, and the Variant is released afterwards. Getters like this
    // one assume invoke returns a non-null Variant.
    Variant variant = invoke(148, 1024, 2, new Variant[]{}, null);
    Application result = Application.convertComPtrToApplication(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public int getCreator() throws ComJniException {
    // The value is converted with toInt, whereas getCount and getZOrder use getInt.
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
public Variant bringToFront() throws ComJniException {
    // Call kind 1 runs a method with no arguments, and the result Variant goes straight to the
    // caller, who must release it.
    Variant[] varPtr = new Variant[0]; return invoke(602, 1024, 1, varPtr, null);
}

@Override
public Variant copy() throws ComJniException {
    Variant[] varPtr = new Variant[0]; return invoke(551, 1024, 1, varPtr, null);
}

@Override
public Variant copyPicture() throws ComJniException {
    // Dispatch arguments are listed last to first, so slot 0 is size and slot 1 is appearance.
    // This overload fixes appearance at 2 and size at -4147, both as Variant type 3.
    Variant[] varPtr = {new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false)};
    Variant result = invoke(213, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); return result;
}

@Override
public Variant copyPicture(int appearance) throws ComJniException {
    // Only appearance varies; size keeps the value that the no-argument overload sends.
    Variant[] varPtr = {new Variant(-4147, (short) 3, false), new Variant(appearance, (short) 3, false)};
    Variant result = invoke(213, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); return result;
}

@Override
public Variant copyPicture(int appearance, int size) throws ComJniException {
    // Example: copyPicture(1, 2) sends {2, 1}, with size first because of the reversed argument
    // order.
    Variant[] varPtr = {new Variant(size, (short) 3, false), new Variant(appearance, (short) 3, false)};
    Variant result = invoke(213, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); return result;
}

@Override
public Variant cut() throws ComJniException {
    Variant[] varPtr = new Variant[0]; return invoke(565, 1024, 1, varPtr, null);
}

@Override
public Variant delete() throws ComJniException {
    Variant[] varPtr = new Variant[0]; return invoke(117, 1024, 1, varPtr, null);
}

@Override
public IDispatch duplicate() throws ComJniException {
    Variant variant = invoke(1039, 1024, 1, new Variant[]{}, null);
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public boolean getEnabled() throws ComJniException {
    Variant variant = invoke(600, 1024, 2, new Variant[]{}, null);
    boolean result = variant.getBoolean();
    variant.release(); return result;
}

@Override
public void setEnabled(boolean enabled) throws ComJniException {
    Variant[] varPtr = {new Variant(enabled, false)};
    // Call kind 4 with named argument id -3 is the dispatch form of a property put. Because the
    // put may return null, the result is checked before release.
    Variant variant = invoke(600, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public double getHeight() throws ComJniException {
    Variant variant = invoke(123, 1024, 2, new Variant[]{}, null);
    double result = variant.getDouble();
    variant.release(); return result;
}

@Override
public void setHeight(double val) throws ComJniException {
    // The double is sent as Variant type 5, the same value that getHeight reads back with
    // getDouble.
    Variant[] varPtr = {new Variant(val, (short) 5, false)};
    Variant variant = invoke(123, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public double getLeft() throws ComJniException {
    Variant variant = invoke(127, 1024, 2, new Variant[]{}, null);
    double result = variant.getDouble();
    variant.release(); return result;
}

@Override
public void setLeft(double val) throws ComJniException {
    Variant[] varPtr = {new Variant(val, (short) 5, false)};
    Variant variant = invoke(127, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public boolean getLocked() throws ComJniException {
    Variant variant = invoke(269, 1024, 2, new Variant[]{}, null);
    boolean result = variant.getBoolean();
    variant.release(); return result;
}

@Override
public void setLocked(boolean locked) throws ComJniException {
    Variant[] varPtr = {new Variant(locked, false)};
    Variant variant = invoke(269, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public String getOnAction() throws ComJniException {
    Variant variant = invoke(596, 1024, 2, new Variant[]{}, null);
    String result = variant.getString();
    variant.release(); return result;
}

@Override
public void setOnAction(String macro) throws ComJniException {
    // The macro string is sent as Variant type 8, and that created Variant is released once the
    // put returns.
    Variant[] varPtr = {new Variant(macro, (short) 8, false)};
    Variant variant = invoke(596, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public Variant getPlacement() throws ComJniException {
    // Placement comes back as a raw Variant, which the caller owns and must release.
    Variant[] varPtr = new Variant[0]; return invoke(617, 1024, 2, varPtr, null);
}

@Override
public void setPlacement(Variant placement) throws ComJniException {
    // The caller's Variant is sent as it is and is not released here, so ownership stays with the
    // caller.
    Variant[] varPtr = new Variant[1]; varPtr[0] = placement;
    Variant variant = invoke(617, 1024, 4, varPtr, new int[]{-3});
    if(variant!= null) variant.release();
}

@Override
public boolean getPrintObject() throws ComJniException {
    Variant variant = invoke(618, 1024, 2, new Variant[]{}, null);
    boolean result = variant.getBoolean();
    variant.release(); return result;
}

@Override
public void setPrintObject(boolean printObject) throws ComJniException {
    Variant[] varPtr = {new Variant(printObject, false)};
    Variant variant = invoke(618, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public Variant select() throws ComJniException {
    // A no-param placeholder fills the optional replace argument and is released after the call.
    Variant[] varPtr = {Variant.createNoParam()};
    Variant result = invoke(235, 1024, 1, varPtr, null); 
    varPtr[0].release(); return result;
}

@Override
public Variant select(Variant replace) throws ComJniException {
    Variant[] varPtr = {replace};
    // replace belongs to the caller, so only the returned Variant leaves this method.
    return invoke(235, 1024, 1, varPtr, null); 
}

@Override
public Variant sendToBack() throws ComJniException {
    Variant[] varPtr = new Variant[0]; return invoke(605, 1024, 1, varPtr, null);
}

@Override
public double getTop() throws ComJniException {
    Variant variant = invoke(126, 1024, 2, new Variant[]{}, null);
    double result = variant.getDouble();
    variant.release(); return result;
}

@Override
public void setTop(double val) throws ComJniException {
    Variant[] varPtr = {new Variant(val, (short) 5, false)};
    Variant variant = invoke(126, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public boolean getVisible() throws ComJniException {
    Variant variant = invoke(558, 1024, 2, new Variant[]{}, null);
    boolean result = variant.getBoolean();
    variant.release(); return result;
}

@Override
public void setVisible(boolean visible) throws ComJniException {
    Variant[] varPtr = {new Variant(visible, false)};
    Variant variant = invoke(558, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public double getWidth() throws ComJniException {
    Variant variant = invoke(122, 1024, 2, new Variant[]{}, null);
    double result = variant.getDouble();
    variant.release(); return result;
}

@Override
public void setWidth(double val) throws ComJniException {
    Variant[] varPtr = {new Variant(val, (short) 5, false)};
    Variant variant = invoke(122, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public int getZOrder() throws ComJniException {
    Variant variant = invoke(622, 1024, 2, new Variant[]{}, null);
    int result = variant.getInt();
    variant.release(); return result;
}

@Override
public ShapeRange getShapeRange() throws ComJniException {
    Variant variant = invoke(1528, 1024, 2, new Variant[]{}, null);
    // The returned pointer is detached and wrapped as a ShapeRange with true, like the other
    // object-valued getters.
    ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public String getCaption() throws ComJniException {
    Variant variant = invoke(139, 1024, 2, new Variant[]{}, null);
    String result = variant.getString();
    variant.release(); return result;
}

@Override
public void setCaption(String caption) throws ComJniException {
    Variant[] varPtr = {new Variant(caption, (short) 8, false)};
    Variant variant = invoke(139, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public Characters getCharacters() throws ComJniException {
    // One placeholder Variant fills both optional slots, which in reversed order are length and
    // then start.
    Variant noParam = Variant.createNoParam();
    Variant[] varPtr = {noParam, noParam};
    Variant variant = invoke(603, 1024, 2, varPtr, null); 
    varPtr[0].release(); varPtr[1].release();
    Characters result = CharactersJCW.convertComPtrToCharacters(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public Characters getCharacters(Variant start) throws ComJniException {
    // With only start given, slot 0 (length) gets a placeholder and slot 1 holds start. Only the
    // placeholder is released.
    Variant[] varPtr = {Variant.createNoParam(), start};
    Variant variant = invoke(603, 1024, 2, varPtr, null); 
    varPtr[0].release();
    Characters result = CharactersJCW.convertComPtrToCharacters(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public Characters getCharacters(Variant start, Variant length) throws ComJniException {
    // Example: getCharacters(s, l) sends {l, s}. Both belong to the caller, so only the result
    // Variant is released.
    Variant[] varPtr = {length, start};
    Variant variant = invoke(603, 1024, 2, varPtr, null); 
    Characters result = CharactersJCW.convertComPtrToCharacters(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public Variant checkSpelling() throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // All four optional slots share one placeholder; the reversed order is spellLang,
    // alwaysSuggest, ignoreUppercase, customDictionary.
    Variant[] varPtr = {noParam, noParam, noParam, noParam};
    Variant result = invoke(505, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); varPtr[2].release(); varPtr[3].release(); return result;
}

@Override
public Variant checkSpelling(Variant customDictionary) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // Only the last slot carries the caller's dictionary, so the three placeholder slots are the
    // ones released.
    Variant[] varPtr = {noParam, noParam, noParam, customDictionary};
    Variant result = invoke(505, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); varPtr[2].release(); return result;
}

@Override
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // ignoreUppercase and customDictionary come from the caller, and the two leading placeholder
    // slots are released.
    Variant[] varPtr = {noParam, noParam, ignoreUppercase, customDictionary};
    Variant result = invoke(505, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); return result;
}

@Override
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
    // Only spellLang is left out, so slot 0 is the sole created Variant and the only one released.
    Variant[] varPtr = {Variant.createNoParam(), alwaysSuggest, ignoreUppercase, customDictionary};
    Variant result = invoke(505, 1024, 1, varPtr, null); 
    varPtr[0].release(); return result;
}

@Override
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException {
    // Every argument comes from the caller, so nothing is released and the result Variant passes
    // to the caller.
    return invoke(505, 1024, 1, new Variant[]{spellLang, alwaysSuggest, ignoreUppercase, customDictionary}, null); 
}

@Override
public boolean getLockedText() throws ComJniException {
    Variant variant = invoke(616, 1024, 2, new Variant[]{}, null);
    boolean result = variant.getBoolean();
    variant.release(); return result;
}

@Override
public void setLockedText(boolean lockedText) throws ComJniException {
    Variant[] varPtr = {new Variant(lockedText, false)};
    Variant variant = invoke(616, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public String getText() throws ComJniException {
    Variant variant = invoke(138, 1024, 2, new Variant[]{}, null);
    String result = variant.getString();
    variant.release(); return result;
}

@Override
public void setText(String text) throws ComJniException {
    Variant[] varPtr = {new Variant(text, (short) 8, false)};
    Variant variant = invoke(138, 1024, 4, varPtr, new int[]{-3});
    varPtr[0].release(); if(variant!= null) variant.release();
}

@Override
public Variant getAccelerator() throws ComJniException {
    // The accelerator is returned as a raw Variant that the caller owns.
    Variant[] varPtr = new Variant[0]; return invoke(846, 1024, 2, varPtr, null);
}

@Override
public void setAccelerator(Variant accelerator) throws ComJniException {
    Variant[] varPtr = new Variant[1]; varPtr[0] = accelerator;
    Variant variant = invoke(846, 1024, 4, varPtr, new int[]{-3});
    if(variant!= null) variant.release();
}

@Override
public Variant getPhoneticAccelerator() throws ComJniException {
    Variant[] varPtr = new Variant[0]; return invoke(1121, 1024, 2, varPtr, null);
}

@Override
public void setPhoneticAccelerator(Variant variant) throws ComJniException {
    // The parameter is named variant, so the put's result is held in variant_ and released only if
    // non-null.
    Variant[] varPtr = new Variant[1]; varPtr[0] = variant;
    Variant variant_ = invoke(1121, 1024, 4, varPtr, new int[]{-3});
    if(variant_!= null) variant_.release();
}

@Override
public Label add(double left, double top, double width, double height) throws ComJniException {
    // Coordinates are sent reversed, height first and left last, each as a double Variant. The
    // four created Variants are released before the new label's pointer is wrapped.
    Variant[] varPtr = {new Variant(height, (short) 5, false), new Variant(width, (short) 5, false), new Variant(top, (short) 5, false), new Variant(left, (short) 5, false)};
    Variant variant = invoke(181, 1024, 1, varPtr, null); 
    varPtr[0].release(); varPtr[1].release(); varPtr[2].release(); varPtr[3].release();
    Label result = LabelJCW.convertComPtrToLabel(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public int getCount() throws ComJniException {
    Variant variant = invoke(118, 1024, 2, new Variant[]{}, null);
    int result = variant.getInt();
    variant.release(); return result;
}

@Override
public GroupObject group() throws ComJniException {
    // Grouping is a method call, and the pointer it returns becomes a GroupObject wrapper.
    Variant variant = invoke(46, 1024, 1, new Variant[]{}, null);
    GroupObject result = GroupObjectJCW.convertComPtrToGroupObject(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public IDispatch item(Variant index) throws ComJniException {
    // index is caller-owned and not released; the element comes back as a plain IDispatch wrapper,
    // not a Label.
    Variant variant = invoke(170, 1024, 1, new Variant[]{index}, null);
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

@Override
public IUnknown _NewEnum() throws ComJniException {
    // Dispatch id -4 is the standard id for a collection's enumerator, which is wrapped here as a
    // bare IUnknown.
    Variant variant = invoke(-4, 1024, 1, new Variant[]{}, null);
    IUnknown result = IUnknownJCW.convertComPtrToIUnknown(variant.detachUnknownPtr(), true);
    variant.release(); return result;
}

}
