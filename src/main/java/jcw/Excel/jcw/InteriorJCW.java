/*
 * Exposes a COM dispatch object through the Interior interface by turning each Java getter and
 * setter into one late-bound invoke call on the inherited IDispatchJCW. The static factories
 * return null for a zero pointer or null IUnknown, and otherwise pick a constructor that only
 * forwards the pointer, an interface id or a flag to the superclass. Reads pass flag 2 with an
 * empty argument array. Writes pass flag 4 with the value as the single argument named -3,
 * matching IDispatch's property-get and property-put flags and DISPID_PROPERTYPUT. Every call
 * passes the same 1024 as its second argument.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Interior;

public class InteriorJCW extends IDispatchJCW implements Interior , com.inzoom.comjni.IDispatch
{
  /**
   * A zero pointer gives null instead of a wrapper, so callers must null-check the result; any
   * other value goes to the two-argument constructor, which hands the flag straight to the
   * superclass.
   */
  public static Interior getInteriorFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    if (paramInt == 0) return null;
    return new InteriorJCW(paramInt, paramBoolean);
  }
  
  /**
   * Same zero check, but the pointer is wrapped against IDispatch.IID instead of passing a caller
   * flag.
   */
  public static Interior getInteriorFromComPtr(int paramInt) throws ComJniException {
    if (paramInt == 0) return null;
    return new InteriorJCW(paramInt);
  }
  
  public static Interior getInteriorFromUnknown(IUnknown paramIUnknown) throws ComJniException {
    if (paramIUnknown == null) return null;
    return new InteriorJCW(paramIUnknown);
  }
  
  /**
   * Builds the wrapper through the three-argument constructor, so the caller's flag reaches the
   * superclass together with IDispatch.IID.
   */
  public static Interior convertComPtrToInterior(int paramInt, boolean paramBoolean) throws ComJniException {
    if (paramInt == 0) return null;
    return new InteriorJCW(paramInt, true, paramBoolean);
  }
  
  protected InteriorJCW(int paramInt, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramBoolean);
  }
  
  protected InteriorJCW(int paramInt) throws ComJniException {
    super(paramInt, IDispatch.IID);
  }
  
  protected InteriorJCW(IUnknown paramIUnknown) throws ComJniException {
    super(paramIUnknown, IDispatch.IID);
  }
  
  /**
   * Forwards only the pointer and the second flag, along with IDispatch.IID; the boolean middle
   * parameter keeps this signature apart from the (int, boolean) and (int, Guid, boolean)
   * overloads.
   */
  protected InteriorJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2) throws ComJniException {
    super(paramInt, IDispatch.IID, paramBoolean2);
  }
  
  /**
   * Lets a caller name its own interface id instead of IDispatch.IID.
   */
  protected InteriorJCW(int paramInt, Guid paramGuid, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramGuid, paramBoolean);
  }
  
  @Override
  public Application getApplication() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(148, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The interface pointer is detached before the release, so the Application wrapper holds it
    // and releasing the emptied variant leaves that wrapper intact.
    Application localApplication = Application.convertComPtrToApplication(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localApplication;
  }
  
  @Override
  public int getCreator() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(149, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The value is copied out with toInt before the release, so the caller gets a plain int and
    // owns no variant.
    int i = localVariant.toInt();
    localVariant.release();
    return i;
  }
  
  @Override
  public IDispatch getParent() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(150, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The parent comes back only as a generic IDispatch, because nothing here narrows it to a
    // specific Excel type.
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }
  
  @Override
  public com.inzoom.comjni.Variant getColor() throws ComJniException {
    // The result variant is returned unreleased, so the caller owns it and must release it.
    com.inzoom.comjni.Variant localVariant = invoke(99, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setColor(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    // The caller's variant is passed straight in and is not released here, so the caller keeps
    // owning it; only a non-null result of the put is released.
    com.inzoom.comjni.Variant localVariant = invoke(99, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getColorIndex() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(97, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setColorIndex(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(97, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getInvertIfNegative() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(132, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setInvertIfNegative(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(132, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getPattern() throws ComJniException {
    // Like the other Variant-typed properties here, the value is handed back raw without any
    // conversion to a Java type.
    com.inzoom.comjni.Variant localVariant = invoke(95, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setPattern(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(95, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getPatternColor() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(100, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setPatternColor(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(100, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getPatternColorIndex() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(98, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setPatternColorIndex(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    // Same put pattern as setColor; only the dispatch id differs between these setter pairs.
    com.inzoom.comjni.Variant localVariant = invoke(98, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
}
