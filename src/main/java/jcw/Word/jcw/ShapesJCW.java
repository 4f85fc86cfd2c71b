/*
 * Wraps a native COM pointer for the Shapes interface. Each Java method becomes exactly one
 * vtblCall against Shapes.IID. The static factories turn a raw pointer or an IUnknown into a
 * wrapper, and they return null for 0 or null. Each call method packs its arguments into a Variant
 * array in parameter order, makes the call, copies in/out holders back into the caller's
 * one-element arrays, wraps any returned interface pointer, and releases every Variant. Overloads
 * of one member share a vtable offset. They differ only in how many trailing optional parameters
 * are given by the caller and how many are sent as no-param markers.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.FreeformBuilder;
import jcw.Word.Shape;
import jcw.Word.ShapeRange;
import jcw.Word.Shapes;

/**
 * Binds the Shapes interface to IDispatchJCW's vtable dispatch. The vtable offsets passed to
 * vtblCall rise in steps of 4 through the file, from 28 to 116, and each overload reuses the
 * offset of its member. So adding or reordering a member means matching its offset, not just its
 * name. Every call passes Shapes.IID explicitly, even on an instance built with another iid.
 */
public class ShapesJCW extends IDispatchJCW implements Shapes, IDispatch {

  /**
   * Hands pointer and iid straight to the base class. No needsAddRef flag is given, so the
   * reference handling is whatever IDispatchJCW's two-argument constructor does.
   */
  protected ShapesJCW(int comPtr, Guid iid) throws ComJniException {
    super(comPtr, iid);
  }

  /**
   * Same as the iid form, with the iid fixed to Shapes.IID. getShapesFromComPtr(int) uses this
   * constructor.
   */
  protected ShapesJCW(int comPtr) throws ComJniException {
    super(comPtr, Shapes.IID);
  }

  /**
   * Returns null for a zero pointer instead of building a wrapper around it. Otherwise it uses the
   * (int, boolean) constructor, which passes no iid to the base class. This differs from
   * convertComPtrToShapes, which pins Shapes.IID with the same flag.
   */
  public static Shapes getShapesFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException {
    if (comPtr == 0) {
      return null;
    } else {
      return new ShapesJCW(comPtr, needsAddRef);
    }
  }

  /**
   * Null for pointer 0. Any other value is wrapped with Shapes.IID and the base class's default
   * reference handling.
   */
  public static Shapes getShapesFromComPtr(int comPtr) throws ComJniException {
    if (comPtr == 0) {
      return null;
    } else {
      return new ShapesJCW(comPtr);
    }
  }

  /**
   * The middle boolean only selects this overload over the (int, boolean) constructor. The value
   * sent on is Shapes.IID together with the caller's needsAddRef. For example,
   * convertComPtrToShapes(p, false) arrives here as (p, true, false) and calls super(p,
   * Shapes.IID, false).
   */
  protected ShapesJCW(int comPtr, boolean BAD, boolean needsAddRef) throws ComJniException {
    super(comPtr, Shapes.IID, needsAddRef);
  }

  /**
   * Full form that takes the iid and the add-ref choice from the caller and passes both on
   * unchanged.
   */
  protected ShapesJCW(int comPtr, Guid iid, boolean needsAddRef) throws ComJniException {
    super(comPtr, iid, needsAddRef);
  }

  /**
   * Passes the pointer and flag without an iid. This is the path getShapesFromComPtr(int, boolean)
   * takes.
   */
  protected ShapesJCW(int comPtr, boolean needsAddRef) throws ComJniException {
    super(comPtr, needsAddRef);
  }

  /**
   * Wraps an existing IUnknown under Shapes.IID. Asking the object for that interface is left to
   * IDispatchJCW.
   */
  protected ShapesJCW(IUnknown oUnk) throws ComJniException {
    super(oUnk, Shapes.IID);
  }

  /**
   * IUnknown form with a caller-chosen iid. Method calls still name Shapes.IID.
   */
  protected ShapesJCW(IUnknown oUnk, Guid iid) throws ComJniException {
    super(oUnk, iid);
  }

  /**
   * Null in, null out. Otherwise the unknown is wrapped through the Shapes.IID constructor.
   */
  public static Shapes getShapesFromUnknown(IUnknown oUnk) throws ComJniException {
    if (oUnk == null) {
      return null;
    } else {
      return new ShapesJCW(oUnk);
    }
  }
  /**
   * Like getShapesFromComPtr(int, boolean), but it goes through the three-argument constructor, so
   * the wrapper is tied to Shapes.IID as well as to the caller's needsAddRef choice. A zero
   * pointer gives null.
   */
  public static Shapes convertComPtrToShapes(int comPtr, boolean needsAddRef)
    throws ComJniException {
    if (comPtr == 0) {
      return null;
    }
    else {
      return new ShapesJCW(comPtr, true, needsAddRef);
    }
  }

    /**
     * Reads an object-valued property. A single Variant built over a null Application serves as
     * the out slot. After the call, its pointer is taken out and wrapped by Application's factory
     * with needsAddRef false, so the returned wrapper adds no reference of its own to the pointer
     * the call produced.
     */
    public Application getApplication() throws ComJniException {
    Application lpdisp = (Application)null;
    // The true flag marks this slot as the one the callee writes into. Input-only arguments
    // elsewhere in the file use false.
    Variant rgvarg[] = {new Variant(lpdisp, true)};
    this.vtblCall(28, rgvarg, Shapes.IID);
    // The raw pointer is taken out of the slot before the release loop below, so releasing the
    // Variant does not touch the pointer handed to the wrapper.
    int oOutParam = rgvarg[0].detachUnknownPtr();
    Application oReturn = Application.getApplicationFromComPtr(oOutParam, false);
    // Releases every Variant the method created, including the now-detached result slot. This runs
    // only if vtblCall returned without throwing.
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Integer property read. The out slot is an int Variant created with value 0 and type code 3,
     * and getInt reads what the callee wrote. If the call leaves it unchanged, the result is 0.
     */
    public int getCreator() throws ComJniException {
    Variant rgvarg[] = {new Variant(0, (short)3, true)};
    this.vtblCall(32, rgvarg, Shapes.IID);
    // Read before the release loop, because the loop frees the Variant that holds the value.
    int iOutReturn = rgvarg[0].getInt();
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return iOutReturn;
  }

    /**
     * Same out-pointer sequence as getApplication, but the pointer is wrapped as a plain IDispatch
     * through IDispatchJCW. The caller gets no typed interface and must query for one if needed.
     */
    public IDispatch getParent() throws ComJniException {
    IDispatch lpdisp = (IDispatch)null;
    Variant rgvarg[] = {new Variant(lpdisp, true)};
    this.vtblCall(36, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[0].detachUnknownPtr();
    // needsAddRef false here as well, so the wrapper relies on the reference returned by the call.
    IDispatch oReturn = IDispatchJCW.getIDispatchFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same int-slot sequence as getCreator at the next vtable offset. The returned count comes
     * straight from getInt on slot 0, with no check on its range.
     */
    public int getCount() throws ComJniException {
    Variant rgvarg[] = {new Variant(0, (short)3, true)};
    this.vtblCall(40, rgvarg, Shapes.IID);
    int iOutReturn = rgvarg[0].getInt();
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return iOutReturn;
  }

    /**
     * Returns the raw IUnknown the call produces, wrapped by IUnknownJCW without an extra add-ref.
     * Nothing here walks or typecasts the enumerator; that is up to the caller.
     */
    public IUnknown get_NewEnum() throws ComJniException {
    IUnknown lppunk = (IUnknown)null;
    Variant rgvarg[] = {new Variant(lppunk, true)};
    this.vtblCall(44, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[0].detachUnknownPtr();
    IUnknown oReturn = IUnknownJCW.getIUnknownFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Looks up one Shape by a caller-supplied Variant. aWhich is an in/out holder: only element 0
     * is read and written. A null array sends a placeholder instead, and an empty non-null array
     * throws ArrayIndexOutOfBoundsException before any call.
     */
    public Shape item(Variant[] aWhich) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // Slot 0 is the selector and slot 1 is the result. A null holder becomes a Variant over null
    // memory with type code 3's neighbour code 12 used throughout this file for absent holders.
    // This is distinct from the createNoParam marker used for parameters an overload drops.
    Variant rgvarg[] = {(aWhich == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(aWhich[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(48, rgvarg, Shapes.IID);
    // Copies the post-call value of slot 0 back into the caller's array, so any change the callee
    // makes is visible. If vtblCall throws, this copy never happens and aWhich[0] keeps its old
    // value.
    if (aWhich != null)
      aWhich[0] = rgvarg[0].getVariant();
    // The result pointer sits in the last slot. Its index is always rgvarg.length - 1 in this
    // file, here 1.
    int oOutParam = rgvarg[1].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Short form: the trailing anchor parameter is sent as Variant.createNoParam(), so the callee
     * sees it as omitted. type goes as a code-3 int and the four floats use Variant's float
     * constructor. Seven slots in all, with the result at index 6.
     */
    public Shape addCallout(int type, float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // Order must match the interface: type, left, top, width, height, anchor, result. The four
    // floats are positional, so swapping two float arguments still compiles but changes the shape.
    Variant rgvarg[] = {new Variant(type, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(52, rgvarg, Shapes.IID);
    // Index 6 only holds because exactly five inputs and one optional slot precede the result.
    // Adding a slot would shift it.
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same offset and slot layout as the short form, except slot 5 carries the caller's anchor
     * holder, or the null-memory placeholder when anchor is null, instead of a no-param marker.
     */
    public Shape addCallout(int type, float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // Passing anchor as null differs from calling the short overload. Null sends the code-12
    // placeholder, while the short overload sends createNoParam.
    Variant rgvarg[] = {new Variant(type, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(52, rgvarg, Shapes.IID);
    // Write-back of slot 5 into anchor[0], done before the result pointer is taken.
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Has no optional parameter and no no-param marker: five inputs then the result at index 5.
     * Every value is sent input-only with the false flag.
     */
    public Shape addConnector(int type, float beginX, float beginY, float endX, float endY) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(type, (short)3, false), new Variant(beginX, false), new Variant(beginY, false), new Variant(endX, false), new Variant(endY, false), new Variant(oReturnObj, true)};
    this.vtblCall(56, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[5].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Takes the points as a Variant holder, not a Java array of coordinates; the caller must
     * already have built the Variant. Slot layout: points, no-param anchor, result at index 2.
     */
    public Shape addCurve(Variant[] safearrayOfPoints) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // A null points array sends the null-memory placeholder. Nothing here checks that the callee
    // accepts that.
    Variant rgvarg[] = {(safearrayOfPoints == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(safearrayOfPoints[0], true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(60, rgvarg, Shapes.IID);
    // The points Variant is copied back after the call, the same as any other holder, even though
    // it is normally only read.
    if (safearrayOfPoints != null)
      safearrayOfPoints[0] = rgvarg[0].getVariant();
    int oOutParam = rgvarg[2].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Both points and anchor are holders. Each null array becomes its own placeholder
     * independently, so either may be given without the other.
     */
    public Shape addCurve(Variant[] safearrayOfPoints, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(safearrayOfPoints == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(safearrayOfPoints[0], true), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(60, rgvarg, Shapes.IID);
    if (safearrayOfPoints != null)
      safearrayOfPoints[0] = rgvarg[0].getVariant();
    // Slot 1 is the anchor here. In the short overload that slot carries the no-param marker
    // instead.
    if (anchor != null)
      anchor[0] = rgvarg[1].getVariant();
    int oOutParam = rgvarg[2].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same layout as addCallout, with orientation in slot 0 and the result at index 6. Only the
     * vtable offset differs.
     */
    public Shape addLabel(int orientation, float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(orientation, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(64, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Full form: slot 5 is the anchor holder, copied back into anchor[0] after the call.
     */
    public Shape addLabel(int orientation, float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(orientation, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(64, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Four float coordinates, a no-param anchor, and the result at index 5. No integer type
     * argument comes first, so the indexes are one lower than in addCallout.
     */
    public Shape addLine(float beginX, float beginY, float endX, float endY) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(beginX, false), new Variant(beginY, false), new Variant(endX, false), new Variant(endY, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(68, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[5].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * The anchor holder takes slot 4 and its write-back reads slot 4. The result stays at 5.
     */
    public Shape addLine(float beginX, float beginY, float endX, float endY, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(beginX, false), new Variant(beginY, false), new Variant(endX, false), new Variant(endY, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(68, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[4].getVariant();
    int oOutParam = rgvarg[5].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Only fileName is given. It is sent as a code-8 string Variant, and the remaining seven
     * optional parameters are all no-param markers. The result therefore lands at index 8: 1 + 7 =
     * 8.
     */
    public Shape addPicture(String fileName) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // Every addPicture overload keeps this nine-slot array. Each longer overload replaces the next
    // no-param marker, left to right, with a caller holder. The result index stays 8 in all of
    // them.
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    // Index 8 is shared by all eight addPicture overloads, so a change to the slot count must be
    // made in every one.
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Worked layout: [0] fileName, [1] linkToFile holder or placeholder, [2..7] six no-param
     * markers, [8] result. Only slot 1 is copied back.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Adds saveWithDocument in slot 2. Five markers remain in slots 3 to 7.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * left here is a Variant holder, not a float as in the other add methods, so the caller
     * chooses its Variant type. It sits in slot 3.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument, Variant[] left) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    if (left != null)
      left[0] = rgvarg[3].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * top goes in slot 4 and is copied back from slot 4. Three markers remain.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument, Variant[] left, Variant[] top) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    if (left != null)
      left[0] = rgvarg[3].getVariant();
    if (top != null)
      top[0] = rgvarg[4].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * width goes in slot 5. Markers fill only slots 6 and 7.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument, Variant[] left, Variant[] top, Variant[] width) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    if (left != null)
      left[0] = rgvarg[3].getVariant();
    if (top != null)
      top[0] = rgvarg[4].getVariant();
    if (width != null)
      width[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * height goes in slot 6. One marker remains, at slot 7.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument, Variant[] left, Variant[] top, Variant[] width, Variant[] height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    if (left != null)
      left[0] = rgvarg[3].getVariant();
    if (top != null)
      top[0] = rgvarg[4].getVariant();
    if (width != null)
      width[0] = rgvarg[5].getVariant();
    if (height != null)
      height[0] = rgvarg[6].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * All eight parameters are supplied, so no createNoParam marker is sent. Each non-null holder
     * gets its element 0 replaced after the call, in slot order 1 through 7.
     */
    public Shape addPicture(String fileName, Variant[] linkToFile, Variant[] saveWithDocument, Variant[] left, Variant[] top, Variant[] width, Variant[] height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(fileName, (short)8, false), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (saveWithDocument == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(saveWithDocument[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(72, rgvarg, Shapes.IID);
    if (linkToFile != null)
      linkToFile[0] = rgvarg[1].getVariant();
    if (saveWithDocument != null)
      saveWithDocument[0] = rgvarg[2].getVariant();
    if (left != null)
      left[0] = rgvarg[3].getVariant();
    if (top != null)
      top[0] = rgvarg[4].getVariant();
    if (width != null)
      width[0] = rgvarg[5].getVariant();
    if (height != null)
      height[0] = rgvarg[6].getVariant();
    if (anchor != null)
      anchor[0] = rgvarg[7].getVariant();
    int oOutParam = rgvarg[8].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same three-slot layout as addCurve at the next offset: points holder, no-param anchor,
     * result at index 2.
     */
    public Shape addPolyline(Variant[] safearrayOfPoints) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(safearrayOfPoints == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(safearrayOfPoints[0], true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(76, rgvarg, Shapes.IID);
    if (safearrayOfPoints != null)
      safearrayOfPoints[0] = rgvarg[0].getVariant();
    int oOutParam = rgvarg[2].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Both holders given. The result is still at index 2, and slots 0 and 1 are copied back when
     * their arrays are non-null.
     */
    public Shape addPolyline(Variant[] safearrayOfPoints, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(safearrayOfPoints == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(safearrayOfPoints[0], true), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(76, rgvarg, Shapes.IID);
    if (safearrayOfPoints != null)
      safearrayOfPoints[0] = rgvarg[0].getVariant();
    if (anchor != null)
      anchor[0] = rgvarg[1].getVariant();
    int oOutParam = rgvarg[2].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same seven-slot layout as addCallout: a code-3 type, four floats, a no-param anchor, and the
     * result at index 6.
     */
    public Shape addShape(int type, float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(type, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(80, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Anchor holder in slot 5, write-back from slot 5.
     */
    public Shape addShape(int type, float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(type, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(80, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Ten slots: presetTextEffect, text, fontName, fontSize, fontBold, fontItalic, left, top, a
     * no-param anchor, and the result at index 9. fontBold and fontItalic are sent as code-3 ints,
     * not booleans, so the callee interprets their values.
     */
    public Shape addTextEffect(int presetTextEffect, String text, String fontName, float fontSize, int fontBold, int fontItalic, float left, float top) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // The two strings use code 8 and the floats use Variant's float constructor. The order must
    // match the interface exactly, since text and fontName have the same Java type and would
    // compile if swapped.
    Variant rgvarg[] = {new Variant(presetTextEffect, (short)3, false), new Variant(text, (short)8, false), new Variant(fontName, (short)8, false), new Variant(fontSize, false), new Variant(fontBold, (short)3, false), new Variant(fontItalic, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(84, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[9].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Anchor holder at slot 8, copied back from slot 8. The result stays at index 9.
     */
    public Shape addTextEffect(int presetTextEffect, String text, String fontName, float fontSize, int fontBold, int fontItalic, float left, float top, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(presetTextEffect, (short)3, false), new Variant(text, (short)8, false), new Variant(fontName, (short)8, false), new Variant(fontSize, false), new Variant(fontBold, (short)3, false), new Variant(fontItalic, (short)3, false), new Variant(left, false), new Variant(top, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(84, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[8].getVariant();
    int oOutParam = rgvarg[9].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same layout as addLabel: orientation, four floats, a no-param anchor, and the result at 6.
     */
    public Shape addTextbox(int orientation, float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(orientation, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(88, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Anchor holder at slot 5, copied back after the call.
     */
    public Shape addTextbox(int orientation, float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(orientation, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(88, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * The only method here that returns a FreeformBuilder. It has three inputs, editingType as a
     * code-3 int and two floats, then the out slot at index 3, wrapped by FreeformBuilderJCW
     * without an add-ref.
     */
    public FreeformBuilder buildFreeform(int editingType, float x1, float y1) throws ComJniException {
    FreeformBuilder oReturnObj = (FreeformBuilder)null;
    Variant rgvarg[] = {new Variant(editingType, (short)3, false), new Variant(x1, false), new Variant(y1, false), new Variant(oReturnObj, true)};
    this.vtblCall(92, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[3].detachUnknownPtr();
    FreeformBuilder oReturn = FreeformBuilderJCW.getFreeformBuilderFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Like item, but the result slot is wrapped as a ShapeRange. index is an in/out holder. Null
     * sends the placeholder, and an empty array fails with ArrayIndexOutOfBoundsException before
     * the call.
     */
    public ShapeRange range(Variant[] index) throws ComJniException {
    ShapeRange oReturnObj = (ShapeRange)null;
    Variant rgvarg[] = {(index == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(index[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(96, rgvarg, Shapes.IID);
    // index[0] is refreshed from slot 0 whether or not the callee changed it.
    if (index != null)
      index[0] = rgvarg[0].getVariant();
    int oOutParam = rgvarg[1].detachUnknownPtr();
    ShapeRange oReturn = ShapeRangeJCW.getShapeRangeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * A call with no arguments and no result.
     */
    public void selectAll() throws ComJniException {
    // An empty array still goes to vtblCall, so the base class receives a zero-length argument
    // list rather than null.
    Variant rgvarg[] = {};
    this.vtblCall(100, rgvarg, Shapes.IID);
    // Runs zero times because the array is empty. It is kept so that all methods share the same
    // sequence.
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return;
  }

    /**
     * No caller arguments: all twelve parameter slots are no-param markers and the result is at
     * index 12. Thirteen slots in all, matching every addOLEObject overload.
     */
    public Shape addOLEObject() throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // Each longer overload swaps the next marker, starting from slot 0, for a caller holder. Only
    // the twelve-argument form sends no markers at all.
    Variant rgvarg[] = {new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    // Index 12 is shared by all thirteen addOLEObject overloads and must move in every one if the
    // layout changes.
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * classType goes in slot 0 and eleven markers follow. A null classType sends the code-12
     * placeholder, not a marker.
     */
    public Shape addOLEObject(Variant[] classType) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * fileName here is a Variant holder in slot 1, unlike the String fileName of addPicture. Ten
     * markers remain.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * linkToFile goes in slot 2, leaving nine markers in slots 3 to 11.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * displayAsIcon goes in slot 3. Holders are copied back in slot order, 0 to 3.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * iconFileName goes in slot 4. Seven markers remain, in slots 5 to 11.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * iconIndex goes in slot 5. As a holder, its numeric Variant type is chosen by the caller.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * iconLabel goes in slot 6. Five markers remain.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * left goes in slot 7 as a holder. Four markers remain, in slots 8 to 11.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel, Variant[] left) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    if (left != null)
      left[0] = rgvarg[7].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * top goes in slot 8. Three markers remain.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel, Variant[] left, Variant[] top) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    if (left != null)
      left[0] = rgvarg[7].getVariant();
    if (top != null)
      top[0] = rgvarg[8].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * width goes in slot 9. Two markers remain, in slots 10 and 11.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel, Variant[] left, Variant[] top, Variant[] width) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    if (left != null)
      left[0] = rgvarg[7].getVariant();
    if (top != null)
      top[0] = rgvarg[8].getVariant();
    if (width != null)
      width[0] = rgvarg[9].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * height goes in slot 10. Only slot 11 is still a no-param marker.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel, Variant[] left, Variant[] top, Variant[] width, Variant[] height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    if (left != null)
      left[0] = rgvarg[7].getVariant();
    if (top != null)
      top[0] = rgvarg[8].getVariant();
    if (width != null)
      width[0] = rgvarg[9].getVariant();
    if (height != null)
      height[0] = rgvarg[10].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Every parameter is supplied by the caller. Slots 0 to 11 are holders or placeholders and
     * each non-null holder is copied back. The result is still at 12.
     */
    public Shape addOLEObject(Variant[] classType, Variant[] fileName, Variant[] linkToFile, Variant[] displayAsIcon, Variant[] iconFileName, Variant[] iconIndex, Variant[] iconLabel, Variant[] left, Variant[] top, Variant[] width, Variant[] height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (fileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(fileName[0], true), (linkToFile == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(linkToFile[0], true), (displayAsIcon == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(displayAsIcon[0], true), (iconFileName == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconFileName[0], true), (iconIndex == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconIndex[0], true), (iconLabel == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(iconLabel[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(104, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (fileName != null)
      fileName[0] = rgvarg[1].getVariant();
    if (linkToFile != null)
      linkToFile[0] = rgvarg[2].getVariant();
    if (displayAsIcon != null)
      displayAsIcon[0] = rgvarg[3].getVariant();
    if (iconFileName != null)
      iconFileName[0] = rgvarg[4].getVariant();
    if (iconIndex != null)
      iconIndex[0] = rgvarg[5].getVariant();
    if (iconLabel != null)
      iconLabel[0] = rgvarg[6].getVariant();
    if (left != null)
      left[0] = rgvarg[7].getVariant();
    if (top != null)
      top[0] = rgvarg[8].getVariant();
    if (width != null)
      width[0] = rgvarg[9].getVariant();
    if (height != null)
      height[0] = rgvarg[10].getVariant();
    if (anchor != null)
      anchor[0] = rgvarg[11].getVariant();
    int oOutParam = rgvarg[12].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Six no-param markers and the result at index 6. This is the seven-slot layout shared by all
     * addOLEControl overloads.
     */
    public Shape addOLEControl() throws ComJniException {
    Shape oReturnObj = (Shape)null;
    // As with addOLEObject, each longer overload replaces markers from slot 0 onward. The result
    // slot stays at 6.
    Variant rgvarg[] = {new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * classType holder in slot 0. Five markers follow.
     */
    public Shape addOLEControl(Variant[] classType) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * left goes in slot 1 as a Variant holder. Four markers remain.
     */
    public Shape addOLEControl(Variant[] classType, Variant[] left) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (left != null)
      left[0] = rgvarg[1].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * top goes in slot 2. Three markers remain.
     */
    public Shape addOLEControl(Variant[] classType, Variant[] left, Variant[] top) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (left != null)
      left[0] = rgvarg[1].getVariant();
    if (top != null)
      top[0] = rgvarg[2].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * width goes in slot 3. Two markers remain.
     */
    public Shape addOLEControl(Variant[] classType, Variant[] left, Variant[] top, Variant[] width) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (left != null)
      left[0] = rgvarg[1].getVariant();
    if (top != null)
      top[0] = rgvarg[2].getVariant();
    if (width != null)
      width[0] = rgvarg[3].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * height goes in slot 4. Only slot 5 remains a no-param marker.
     */
    public Shape addOLEControl(Variant[] classType, Variant[] left, Variant[] top, Variant[] width, Variant[] height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (left != null)
      left[0] = rgvarg[1].getVariant();
    if (top != null)
      top[0] = rgvarg[2].getVariant();
    if (width != null)
      width[0] = rgvarg[3].getVariant();
    if (height != null)
      height[0] = rgvarg[4].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * All six parameters are given. Slots 0 to 5 are copied back when their holders are non-null,
     * and the result is read from slot 6.
     */
    public Shape addOLEControl(Variant[] classType, Variant[] left, Variant[] top, Variant[] width, Variant[] height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {(classType == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(classType[0], true), (left == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(left[0], true), (top == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(top[0], true), (width == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(width[0], true), (height == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(height[0], true), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(108, rgvarg, Shapes.IID);
    if (classType != null)
      classType[0] = rgvarg[0].getVariant();
    if (left != null)
      left[0] = rgvarg[1].getVariant();
    if (top != null)
      top[0] = rgvarg[2].getVariant();
    if (width != null)
      width[0] = rgvarg[3].getVariant();
    if (height != null)
      height[0] = rgvarg[4].getVariant();
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Same layout as addShape: diagramType as a code-3 int, four floats, a no-param anchor, and
     * the result at 6.
     */
    public Shape addDiagram(int diagramType, float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(diagramType, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(112, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Anchor holder at slot 5, copied back before the result pointer is taken.
     */
    public Shape addDiagram(int diagramType, float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(diagramType, (short)3, false), new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(112, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[5].getVariant();
    int oOutParam = rgvarg[6].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * No leading type argument: four floats, a no-param anchor, and the result at index 5, the
     * same layout as addLine.
     */
    public Shape addCanvas(float left, float top, float width, float height) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), new Variant(Variant.createNoParam(), true), new Variant(oReturnObj, true)};
    this.vtblCall(116, rgvarg, Shapes.IID);
    int oOutParam = rgvarg[5].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }

    /**
     * Anchor holder at slot 4 and write-back from slot 4. The result remains at 5.
     */
    public Shape addCanvas(float left, float top, float width, float height, Variant[] anchor) throws ComJniException {
    Shape oReturnObj = (Shape)null;
    Variant rgvarg[] = {new Variant(left, false), new Variant(top, false), new Variant(width, false), new Variant(height, false), (anchor == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(anchor[0], true), new Variant(oReturnObj, true)};
    this.vtblCall(116, rgvarg, Shapes.IID);
    if (anchor != null)
      anchor[0] = rgvarg[4].getVariant();
    int oOutParam = rgvarg[5].detachUnknownPtr();
    Shape oReturn = ShapeJCW.getShapeFromComPtr(oOutParam, false);
    for (int i = 0; i < rgvarg.length; i++) { rgvarg[i].release(); }
    return oReturn;
  }


}
