/*
 * Wraps a COM dispatch pointer to a single smart tag, exposing its name, download address, XML
 * text, the range it sits on, its action collection and its custom properties, plus a delete call.
 * Factories return null for a zero pointer or a null IUnknown. Each getter reads a property with
 * an empty argument list and releases the result Variant after taking out its value. Object
 * results are detached first and rewrapped through RangeJCW, SmartTagActionsJCW or
 * CustomPropertiesJCW, which links this wrapper to the others in the package.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomProperties;
import jcw.Excel.Range;
import jcw.Excel.SmartTag;
import jcw.Excel.SmartTagActions;

public class SmartTagJCW extends IDispatchJCW implements SmartTag, IDispatch {

  public static SmartTag getSmartTagFromComPtr(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagJCW(p, addRef));
  }

  public static SmartTag getSmartTagFromComPtr(int p) throws ComJniException {
    return (p == 0) ? null : (new SmartTagJCW(p));
  }

  public static SmartTag getSmartTagFromUnknown(IUnknown unk) throws ComJniException {
    return (unk == null) ? null : (new SmartTagJCW(unk));
  }

  /**
   * Other wrappers use this to turn a detached pointer into a SmartTag; it goes through the
   * three-argument constructor with IDispatch.IID.
   */
  public static SmartTag convertComPtrToSmartTag(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagJCW(p, true, addRef));
  }

  protected SmartTagJCW(int p, boolean addRef) throws ComJniException {
    super(p, addRef);
  }

  protected SmartTagJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
  }

  protected SmartTagJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  protected SmartTagJCW(int p, boolean addRef, boolean convert) throws ComJniException {
    super(p, IDispatch.IID, convert);
  }

  protected SmartTagJCW(int p, Guid iid, boolean addRef) throws ComJniException {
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
  public String getDownloadURL() throws ComJniException {
    // The value is read as a string, and the Variant is released only after getString has
    // returned.
    Variant result = invoke(2212, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public String getName() throws ComJniException {
    Variant result = invoke(110, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public String get_Default() throws ComJniException {
    Variant result = invoke(0, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public String getXML() throws ComJniException {
    // The XML text is read the same way as the other string properties, through a property read
    // and getString.
    Variant result = invoke(2213, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public Range getRange() throws ComJniException {
    Variant result = invoke(197, 1024, 2, new Variant[0], null);
    // The pointer is detached before release so the Range wrapper takes it over; a zero pointer
    // yields null.
    Range obj = jcw.Excel.jcw.RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public void delete() throws ComJniException {
    // Flag 1 calls delete as a method; the result may be absent and is released only when present.
    Variant result = invoke(117, 1024, 1, new Variant[0], null);
    if (result != null) {
      result.release();
    }
  }

  @Override
  public SmartTagActions getSmartTagActions() throws ComJniException {
    Variant result = invoke(2214, 1024, 2, new Variant[0], null);
    // The collection's items are built by SmartTagActionJCW, so this getter is the path from a tag
    // to its actions.
    SmartTagActions obj = jcw.Excel.jcw.SmartTagActionsJCW.convertComPtrToSmartTagActions(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }

  @Override
  public CustomProperties getProperties() throws ComJniException {
    Variant result = invoke(2135, 1024, 2, new Variant[0], null);
    // The property bag is wrapped through CustomPropertiesJCW using the same detach-then-release
    // order.
    CustomProperties obj = jcw.Excel.jcw.CustomPropertiesJCW.convertComPtrToCustomProperties(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }
}
