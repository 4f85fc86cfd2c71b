/*
 * Wraps a COM dispatch pointer to a smart tag action so Java code can read and set its properties
 * and run it through late-bound calls. Static factories turn a raw pointer or an IUnknown into a
 * wrapper, and return null for a zero pointer or a null IUnknown. Every accessor goes through the
 * inherited invoke with a fixed member id and a call-kind flag, then unpacks and releases the
 * returned Variant. Object results are detached and rewrapped as Application or IDispatch. Each
 * getter and setter pair shares one member id and differs only in the flag (2 to read, 4 to write)
 * and in the argument array.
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

public class SmartTagActionJCW extends IDispatchJCW implements SmartTagAction, IDispatch {

  /**
   * A zero pointer means there is no object, so null is returned instead of a wrapper; addRef goes
   * straight to the two-argument superclass constructor.
   */
  public static SmartTagAction getSmartTagActionFromComPtr(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionJCW(p, addRef));
  }

  /**
   * This single-argument form passes IDispatch.IID with the pointer instead of an addRef flag.
   */
  public static SmartTagAction getSmartTagActionFromComPtr(int p) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionJCW(p));
  }

  public static SmartTagAction getSmartTagActionFromUnknown(IUnknown unk) throws ComJniException {
    return (unk == null) ? null : (new SmartTagActionJCW(unk));
  }

  /**
   * SmartTagActionsJCW calls this to wrap pointers it detaches from its item lookups. It builds
   * through the three-argument constructor, which passes IDispatch.IID and its convert flag to the
   * superclass.
   */
  public static SmartTagAction convertComPtrToSmartTagAction(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagActionJCW(p, true, addRef));
  }

  protected SmartTagActionJCW(int p, boolean addRef) throws ComJniException {
    super(p, addRef);
  }

  protected SmartTagActionJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
  }

  protected SmartTagActionJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  protected SmartTagActionJCW(int p, boolean addRef, boolean convert) throws ComJniException {
    super(p, IDispatch.IID, convert);
  }

  /**
   * Lets a caller pick the interface id instead of the IDispatch.IID used by the other
   * constructors.
   */
  protected SmartTagActionJCW(int p, Guid iid, boolean addRef) throws ComJniException {
    super(p, iid, addRef);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // Flag 2 with an empty argument array reads the property. The pointer is detached from the
    // Variant before the Variant is released, so the returned wrapper holds it, and a zero pointer
    // comes back as null.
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
  public String getName() throws ComJniException {
    Variant result = invoke(110, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public void execute() throws ComJniException {
    // Flag 1 calls the member as a method rather than reading a property; the call may return no
    // Variant, so release is guarded.
    Variant result = invoke(2211, 1024, 1, new Variant[0], null);
    if (result != null) {
      result.release();
    }
  }

  @Override
  public String get_Default() throws ComJniException {
    Variant result = invoke(0, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public int getType() throws ComJniException {
    Variant result = invoke(108, 1024, 2, new Variant[0], null);
    int obj = result.toInt();
    result.release();
    return obj;
  }

  @Override
  public boolean getPresentInPane() throws ComJniException {
    Variant result = invoke(2297, 1024, 2, new Variant[0], null);
    boolean obj = result.getBoolean();
    result.release();
    return obj;
  }

  @Override
  public boolean getExpandHelp() throws ComJniException {
    Variant result = invoke(2298, 1024, 2, new Variant[0], null);
    boolean obj = result.getBoolean();
    result.release();
    return obj;
  }

  @Override
  public void setExpandHelp(boolean expandHelp) throws ComJniException {
    // The wrapper creates this Variant itself, so it releases it once invoke returns. The
    // parameter id array {-3} marks the single argument as the value being assigned, as COM
    // property puts require.
    Variant[] args = { new Variant(expandHelp, false) };
    // This is the same member id as getExpandHelp; only flag 4 and the argument make it a write.
    Variant result = invoke(2298, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public boolean getCheckboxState() throws ComJniException {
    Variant result = invoke(2299, 1024, 2, new Variant[0], null);
    boolean obj = result.getBoolean();
    result.release();
    return obj;
  }

  @Override
  public void setCheckboxState(boolean bCheckBoxState) throws ComJniException {
    Variant[] args = { new Variant(bCheckBoxState, false) };
    Variant result = invoke(2299, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public String getTextboxText() throws ComJniException {
    Variant result = invoke(2300, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }

  @Override
  public void setTextboxText(String bstrTextboxText) throws ComJniException {
    // The string is placed in the Variant as given, with no null or length check here.
    Variant[] args = { new Variant(bstrTextboxText, (short) 8, false) };
    Variant result = invoke(2300, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public int getListSelection() throws ComJniException {
    Variant result = invoke(2301, 1024, 2, new Variant[0], null);
    int obj = result.getInt();
    result.release();
    return obj;
  }

  @Override
  public void setListSelection(int lListSelection) throws ComJniException {
    // The list index is forwarded as is, with no range check on the Java side.
    Variant[] args = { new Variant(lListSelection, (short) 3, false) };
    Variant result = invoke(2301, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public int getRadioGroupSelection() throws ComJniException {
    Variant result = invoke(2302, 1024, 2, new Variant[0], null);
    int obj = result.getInt();
    result.release();
    return obj;
  }

  @Override
  public void setRadioGroupSelection(int lRadioGroupSelection) throws ComJniException {
    Variant[] args = { new Variant(lRadioGroupSelection, (short) 3, false) };
    Variant result = invoke(2302, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public IDispatch getActiveXControl() throws ComJniException {
    Variant result = invoke(2303, 1024, 2, new Variant[0], null);
    // The control comes back only as a generic IDispatch wrapper, so its own members are reachable
    // only through dispatch calls.
    IDispatch obj = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return obj;
  }
}
