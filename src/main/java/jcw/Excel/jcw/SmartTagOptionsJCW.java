/*
 * Wraps a COM dispatch pointer to the smart tag options object, reading and writing two settings:
 * an int display mode and a boolean embed flag. Factories return null for a zero pointer or a null
 * IUnknown. Each setting has a getter and setter that share one member id. The setter builds a
 * Variant from its argument, invokes with flag 4 and a single named parameter id, then releases
 * both that Variant and any result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.SmartTagOptions;

public class SmartTagOptionsJCW extends IDispatchJCW implements SmartTagOptions, IDispatch {

  public static SmartTagOptions getSmartTagOptionsFromComPtr(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagOptionsJCW(p, addRef));
  }

  public static SmartTagOptions getSmartTagOptionsFromComPtr(int p) throws ComJniException {
    return (p == 0) ? null : (new SmartTagOptionsJCW(p));
  }

  public static SmartTagOptions getSmartTagOptionsFromUnknown(IUnknown unk) throws ComJniException {
    return (unk == null) ? null : (new SmartTagOptionsJCW(unk));
  }

  /**
   * Wraps through the three-argument constructor, which hands IDispatch.IID to the superclass.
   */
  public static SmartTagOptions convertComPtrToSmartTagOptions(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagOptionsJCW(p, true, addRef));
  }

  protected SmartTagOptionsJCW(int p, boolean addRef) throws ComJniException {
    super(p, addRef);
  }

  protected SmartTagOptionsJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
  }

  protected SmartTagOptionsJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  protected SmartTagOptionsJCW(int p, boolean addRef, boolean convert) throws ComJniException {
    super(p, IDispatch.IID, convert);
  }

  protected SmartTagOptionsJCW(int p, Guid iid, boolean addRef) throws ComJniException {
    super(p, iid, addRef);
  }

  @Override
  public Application getApplication() throws ComJniException {
    Variant result = invoke(148, 1024, 2, new Variant[0], null);
    Application obj = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public int getCreator() throws ComJniException {
    Variant result = invoke(149, 1024, 2, new Variant[0], null);
    int obj = result.toInt();
    result.release();
    return obj;
  }

  @Override
  public IDispatch getParent() throws ComJniException {
    Variant result = invoke(150, 1024, 2, new Variant[0], null);
    IDispatch obj = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public int getDisplaySmartTags() throws ComJniException {
    // The display mode is read with toInt, and the value is not checked against any range here.
    Variant result = invoke(2218, 1024, 2, new Variant[0], null);
    int obj = result.toInt();
    result.release();
    return obj;
  }

  @Override
  public void setDisplaySmartTags(int displaySmartTags) throws ComJniException {
    // Any int is wrapped and forwarded unchanged; the Java side does no range check before the
    // write.
    Variant[] args = { new Variant(displaySmartTags, (short) 3, false) };
    // Member id 2218 is shared with getDisplaySmartTags; flag 4 makes this call a write.
    Variant result = invoke(2218, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public boolean getEmbedSmartTags() throws ComJniException {
    Variant result = invoke(2219, 1024, 2, new Variant[0], null);
    // The embed setting is read back as a Java boolean through getBoolean.
    boolean obj = result.getBoolean();
    result.release();
    return obj;
  }

  @Override
  public void setEmbedSmartTags(boolean embedSmartTags) throws ComJniException {
    // The boolean Variant is built by the wrapper, so the wrapper releases it after invoke
    // returns, whether or not a result came back.
    Variant[] args = { new Variant(embedSmartTags, false) };
    Variant result = invoke(2219, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }
}
