/*
 * Wraps a COM dispatch pointer to a smart tag recognizer, exposing an enabled switch and three
 * read-only string properties. Factories return null for a zero pointer or a null IUnknown.
 * Getters read through invoke with flag 2 and an empty argument list, and the one setter writes
 * through flag 4 with a wrapper-built Variant. Every path releases the result Variant after its
 * value has been taken out.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.SmartTagRecognizer;

public class SmartTagRecognizerJCW extends IDispatchJCW implements SmartTagRecognizer, IDispatch {

  public static SmartTagRecognizer getSmartTagRecognizerFromComPtr(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagRecognizerJCW(p, addRef));
  }

  public static SmartTagRecognizer getSmartTagRecognizerFromComPtr(int p) throws ComJniException {
    return (p == 0) ? null : (new SmartTagRecognizerJCW(p));
  }

  public static SmartTagRecognizer getSmartTagRecognizerFromUnknown(IUnknown unk) throws ComJniException {
    return (unk == null) ? null : (new SmartTagRecognizerJCW(unk));
  }

  /**
   * Wraps through the three-argument constructor, which hands IDispatch.IID and the convert flag
   * to the superclass.
   */
  public static SmartTagRecognizer convertComPtrToSmartTagRecognizer(int p, boolean addRef) throws ComJniException {
    return (p == 0) ? null : (new SmartTagRecognizerJCW(p, true, addRef));
  }

  protected SmartTagRecognizerJCW(int p, boolean addRef) throws ComJniException {
    super(p, addRef);
  }

  protected SmartTagRecognizerJCW(int p) throws ComJniException {
    super(p, IDispatch.IID);
  }

  protected SmartTagRecognizerJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  protected SmartTagRecognizerJCW(int p, boolean addRef, boolean convert) throws ComJniException {
    super(p, IDispatch.IID, convert);
  }

  protected SmartTagRecognizerJCW(int p, Guid iid, boolean addRef) throws ComJniException {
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
  public boolean getEnabled() throws ComJniException {
    // The enabled state is read with getBoolean from member id 600, which the setter below also
    // uses.
    Variant result = invoke(600, 1024, 2, new Variant[0], null);
    boolean obj = result.getBoolean();
    result.release();
    return obj;
  }

  @Override
  public void setEnabled(boolean enabled) throws ComJniException {
    // The wrapper builds and then releases the argument Variant. The named id -3 marks it as the
    // value being assigned, and any result is released only when present.
    Variant[] args = { new Variant(enabled, false) };
    Variant result = invoke(600, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public String getProgID() throws ComJniException {
    // The ProgID is read as a string and returned after the Variant has been released.
    Variant result = invoke(2216, 1024, 2, new Variant[0], null);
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
  public String getFullName() throws ComJniException {
    // The full name comes from member id 289 and is read the same way as the other string
    // properties.
    Variant result = invoke(289, 1024, 2, new Variant[0], null);
    String obj = result.getString();
    result.release();
    return obj;
  }
}
