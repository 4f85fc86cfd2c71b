/*
 * Wraps a COM dispatch pointer to a collection of smart tag actions, giving its count, indexed
 * access and an enumerator. The factories mirror those of the single-action wrapper: a zero
 * pointer or a null IUnknown yields null. Indexed lookups pass the caller's Variant index as the
 * only argument. They wrap the returned pointer through
 * SmartTagActionJCW.convertComPtrToSmartTagAction, so a zero pointer comes back as null rather
 * than as a wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.SmartTagAction;
import jcw.Excel.SmartTagActions;

public class SmartTagActionsJCW extends IDispatchJCW implements SmartTagActions, IDispatch {

  public static SmartTagActions getSmartTagActionsFromComPtr(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionsJCW(p, addRef));
  }

  public static SmartTagActions getSmartTagActionsFromComPtr(int p) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionsJCW(p));
  }

  public static SmartTagActions getSmartTagActionsFromUnknown(IUnknown unk) throws ComJniException {
    return (unk == null) ? null : (new SmartTagActionsJCW(unk));
  }

  /**
   * Wraps through the three-argument constructor, which passes IDispatch.IID and the convert flag
   * to the superclass.
   */
  public static SmartTagActions convertComPtrToSmartTagActions(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionsJCW(p, true, addRef));
  }

  protected SmartTagActionsJCW(int p, boolean addRef) throws ComJniException {
    super(p, addRef);
  }

  protected SmartTagActionsJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
  }

  protected SmartTagActionsJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  protected SmartTagActionsJCW(int p, boolean addRef, boolean convert) throws ComJniException {
    super(p, IDispatch.IID, convert);
  }

  protected SmartTagActionsJCW(int p, Guid iid, boolean addRef) throws ComJniException {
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
  public int getCount() throws ComJniException {
    // The count is read with getInt from a plain property read.
    Variant result = invoke(118, 1024, 2, new Variant[0], null);
    int obj = result.getInt();
    result.release();
    return obj;
  }

  @Override
  public SmartTagAction get_Default(Variant index) throws ComJniException {
    // The index is wrapped in a one-element array and is not released here, so the caller keeps
    // ownership of it. This differs from the setters, which build and release their own argument
    // Variants.
    Variant result = invoke(0, 1024, 2, new Variant[] { index }, null);
    SmartTagAction obj = jcw.Excel.jcw.SmartTagActionJCW.convertComPtrToSmartTagAction(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public SmartTagAction getItem(Variant index) throws ComJniException {
    // Same lookup as get_Default but through member id 170; both return a SmartTagAction wrapper
    // built the same way.
    Variant result = invoke(170, 1024, 2, new Variant[] { index }, null);
    SmartTagAction obj = jcw.Excel.jcw.SmartTagActionJCW.convertComPtrToSmartTagAction(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public IUnknown get_NewEnum() throws ComJniException {
    // The enumerator is returned only as a plain IUnknown wrapper; no enumeration interface is
    // applied here.
    Variant result = invoke(-4, 1024, 2, new Variant[0], null);
    IUnknown obj = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }
}
