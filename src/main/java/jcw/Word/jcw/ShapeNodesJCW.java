/*
 * Wraps a COM interface pointer for a collection of shape nodes and exposes each interface member
 * as a Java method. Static factories turn a raw pointer or an IUnknown into a wrapper and return
 * null for a zero pointer or a null input. Their constructors pass the pointer to the base class,
 * in most cases together with ShapeNodes.IID. Every method follows one pattern: it builds a
 * Variant array of inputs followed by any result slot, calls vtblCall with a fixed offset and the
 * interface ID, reads any result out, and then releases every slot. Object results are wrapped
 * through the factory of the returned type, such as ShapeNodeJCW for item.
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
import jcw.Word.ShapeNode;
import jcw.Word.ShapeNodes;

public class ShapeNodesJCW extends IDispatchJCW implements jcw.Word.ShapeNodes, IDispatch
{
  /**
   * Returns null instead of a wrapper when the pointer is 0, so callers must null-check results
   * built from a raw pointer. The boolean goes unchanged to the two-argument base constructor.
   */
  public static ShapeNodes getShapeNodesFromComPtr(int paramInt, boolean paramBoolean) throws ComJniException
  {
    return paramInt == 0 ? null : new ShapeNodesJCW(paramInt, paramBoolean);
  }

  public static ShapeNodes getShapeNodesFromComPtr(int paramInt) throws ComJniException {
    return paramInt == 0 ? null : new ShapeNodesJCW(paramInt);
  }

  /**
   * A null IUnknown yields null; otherwise the wrapper is built against ShapeNodes.IID.
   */
  public static ShapeNodes getShapeNodesFromUnknown(IUnknown paramIUnknown) throws ComJniException {
    return paramIUnknown == null ? null : new ShapeNodesJCW(paramIUnknown);
  }

  /**
   * Goes through the three-argument constructor, so the flag given here reaches the base class
   * together with ShapeNodes.IID.
   */
  public static ShapeNodes convertComPtrToShapeNodes(int paramInt, boolean paramBoolean) throws ComJniException {
    return paramInt == 0 ? null : new ShapeNodesJCW(paramInt, true, paramBoolean);
  }

  protected ShapeNodesJCW(int paramInt, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramBoolean);
  }

  protected ShapeNodesJCW(int paramInt) throws ComJniException {
    super(paramInt, ShapeNodes.IID);
  }

  protected ShapeNodesJCW(int paramInt, Guid paramGuid) throws ComJniException {
    super(paramInt, paramGuid);
  }

  protected ShapeNodesJCW(IUnknown paramIUnknown) throws ComJniException {
    super(paramIUnknown, ShapeNodes.IID);
  }

  protected ShapeNodesJCW(IUnknown paramIUnknown, Guid paramGuid) throws ComJniException {
    super(paramIUnknown, paramGuid);
  }

  /**
   * Only the second boolean is passed to the base class, paired with ShapeNodes.IID.
   */
  protected ShapeNodesJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2) throws ComJniException {
    super(paramInt, ShapeNodes.IID, paramBoolean2);
  }

  protected ShapeNodesJCW(int paramInt, Guid paramGuid, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramGuid, paramBoolean);
  }

  /**
   * The single slot starts as a null Application and is the result slot that the call at offset 28
   * fills. The pointer is detached and wrapped before the release loop runs, because that loop
   * releases every slot in the array.
   */
  public Application getApplication() throws ComJniException {
    Application localApplication1 = (Application)null;
    Variant[] arrayOfVariant = { new Variant(localApplication1, true) };
    vtblCall(28, arrayOfVariant, ShapeNodes.IID);
    Application localApplication2 = Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();

    return localApplication2;
  }

  public int getCreator() throws ComJniException {
    // Slot 0 is an int result slot seeded with 0 and type code 3; getInt reads whatever the call
    // at offset 32 left there.
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(32, arrayOfVariant, ShapeNodes.IID);
    int i = arrayOfVariant[0].getInt();

    for (int j = 0; j < arrayOfVariant.length; ++j)
      arrayOfVariant[j].release();

    return i;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch localIDispatch1 = (IDispatch)null;
    Variant[] arrayOfVariant = { new Variant(localIDispatch1, true) };
    vtblCall(36, arrayOfVariant, ShapeNodes.IID);
    // The parent is wrapped only as a generic IDispatch through IDispatchJCW, so a caller that
    // needs a specific type must convert it.
    IDispatch localIDispatch2 = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();

    return localIDispatch2;
  }

  public int getCount() throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(40, arrayOfVariant, ShapeNodes.IID);
    int i = arrayOfVariant[0].getInt();

    for (int j = 0; j < arrayOfVariant.length; ++j)
      arrayOfVariant[j].release();

    return i;
  }

  /**
   * Returns the enumerator object as a bare IUnknown wrapper from IUnknownJCW, with no narrower
   * interface applied.
   */
  public IUnknown get_NewEnum() throws ComJniException {
    IUnknown localIUnknown1 = (IUnknown)null;
    Variant[] arrayOfVariant = { new Variant(localIUnknown1, true) };
    vtblCall(44, arrayOfVariant, ShapeNodes.IID);
    IUnknown localIUnknown2 = IUnknownJCW.getIUnknownFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();

    return localIUnknown2;
  }

  public void delete(int paramInt) throws ComJniException {
    // The index goes in as an input slot built with false, and nothing is read back after the call
    // at offset 48.
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false) };
    vtblCall(48, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  public ShapeNode item(Variant[] paramArrayOfVariant) throws ComJniException {
    ShapeNode localShapeNode1 = (ShapeNode)null;
    // With a null array, slot 0 is a type-12 variant over null native memory; otherwise it wraps
    // element 0 of the caller's array. A non-null but empty array therefore throws
    // ArrayIndexOutOfBoundsException before any call is made. Slot 1 receives the node.
    Variant[] arrayOfVariant = { paramArrayOfVariant == null ? new Variant((NativeMemory)null, (short)12) : new Variant(paramArrayOfVariant[0], true), new Variant(localShapeNode1, true) };

    vtblCall(52, arrayOfVariant, ShapeNodes.IID);
    // Element 0 of the caller's array is overwritten with the value read back from slot 0, so the
    // caller sees any change the call made to that argument.
    if (paramArrayOfVariant != null) {
      paramArrayOfVariant[0] = arrayOfVariant[0].getVariant();
    }
    // The node is taken from slot 1, not slot 0, because slot 0 holds the index argument.
    ShapeNode localShapeNode2 = ShapeNodeJCW.getShapeNodeFromComPtr(arrayOfVariant[1].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();

    return localShapeNode2;
  }

  public void setEditingType(int paramInt1, int paramInt2) throws ComJniException {
    // Both ints are sent as input slots, in parameter order, to offset 56, and no result is read.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false) };

    vtblCall(56, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  public void setPosition(int paramInt, float paramFloat1, float paramFloat2) throws ComJniException {
    // One int and then two floats, each input-only, go to offset 60. The floats use the float
    // Variant constructor, which takes no type code.
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false) };

    vtblCall(60, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  public void setSegmentType(int paramInt1, int paramInt2) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false) };

    vtblCall(64, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  /**
   * Every insert overload sends exactly nine slots to the same offset 68: three ints, then six
   * float slots, with 0.0F filling each float the caller omits. Here two floats are given, so
   * slots 5 through 8 are 0.0F.
   */
  public void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1, float paramFloat2) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramInt3, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), new Variant(0.0F, false), new Variant(0.0F, false), new Variant(0.0F, false), new Variant(0.0F, false) };

    vtblCall(68, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  /**
   * Uses the same nine-slot layout: paramFloat3 lands in slot 5 and slots 6 to 8 are 0.0F.
   */
  public void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1, float paramFloat2, float paramFloat3) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramInt3, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), new Variant(paramFloat3, false), new Variant(0.0F, false), new Variant(0.0F, false), new Variant(0.0F, false) };

    vtblCall(68, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  /**
   * paramFloat4 lands in slot 6, and slots 7 and 8 are 0.0F.
   */
  public void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramInt3, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), new Variant(paramFloat3, false), new Variant(paramFloat4, false), new Variant(0.0F, false), new Variant(0.0F, false) };

    vtblCall(68, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  /**
   * Only slot 8 is padded with 0.0F here.
   */
  public void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramInt3, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), new Variant(paramFloat3, false), new Variant(paramFloat4, false), new Variant(paramFloat5, false), new Variant(0.0F, false) };

    vtblCall(68, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }

  /**
   * All nine slots carry caller values, so no padding is added.
   */
  public void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6) throws ComJniException {
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramInt3, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), new Variant(paramFloat3, false), new Variant(paramFloat4, false), new Variant(paramFloat5, false), new Variant(paramFloat6, false) };

    vtblCall(68, arrayOfVariant, ShapeNodes.IID);

    for (int i = 0; i < arrayOfVariant.length; ++i)
      arrayOfVariant[i].release();
  }
}
