/*
 * Wraps an IDispatch pointer to a collection of phonetic entries and turns each call into an
 * invoke on that pointer. Factories and constructors adopt the pointer as in the single-entry
 * wrapper. Property reads pass flag 2 and writes pass flag 4 with the named-argument array {-3},
 * while delete and add pass flag 1. Element lookup goes through two paths, getItem and
 * get_Default, that differ only in member id. get_NewEnum returns a plain IUnknown. Every Variant
 * each method creates is released before it returns.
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
import jcw.Excel.Font;
import jcw.Excel.Phonetics;

public class PhoneticsJCW extends IDispatchJCW implements Phonetics, IDispatch {

  /**
   * A zero pointer gives null. Otherwise incrRefCount is forwarded as is.
   */
  public static Phonetics getPhoneticsFromComPtr(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticsJCW(ptr, incrRefCount);
  }

  public static Phonetics getPhoneticsFromComPtr(int ptr) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticsJCW(ptr);
  }

  /**
   * A null IUnknown gives null. A non-null one is wrapped under IDispatch.IID.
   */
  public static Phonetics getPhoneticsFromUnknown(IUnknown ptr) throws ComJniException {
    return (ptr == null) ? null : new PhoneticsJCW(ptr);
  }

  /**
   * Goes through the three-argument constructor, so the wrapper is bound to IDispatch.IID whatever
   * the middle flag is.
   */
  public static Phonetics convertComPtrToPhonetics(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticsJCW(ptr, true, incrRefCount);
  }

  // Base constructor.
  protected PhoneticsJCW(int ptr, boolean incrRefCount) throws ComJniException {
    super(ptr, incrRefCount);
  }

  protected PhoneticsJCW(int ptr) throws ComJniException {
    super(ptr, IDispatch.IID);
  }

  protected PhoneticsJCW(IUnknown ptr) throws ComJniException {
    super(ptr, IDispatch.IID);
  }

  /**
   * The useIID flag is not read here. The binding is always IDispatch.IID, with the caller's
   * incrRefCount.
   */
  protected PhoneticsJCW(int ptr, boolean useIID, boolean incrRefCount) throws ComJniException {
    super(ptr, IDispatch.IID, incrRefCount);
  }

  protected PhoneticsJCW(int ptr, Guid iid, boolean incrRefCount) throws ComJniException {
    super(ptr, iid, incrRefCount);
  }

  public Application getApplication() throws ComJniException {
    Variant retVarg = invoke(148, 1024, 2, new Variant[0], null);
    Application appl = Application.convertComPtrToApplication(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return appl;
  }

  public int getCreator() throws ComJniException {
    Variant retVarg = invoke(149, 1024, 2, new Variant[0], null);
    int i = retVarg.toInt();
    retVarg.release();
    return i;
  }

  public IDispatch getParent() throws ComJniException {
    Variant retVarg = invoke(150, 1024, 2, new Variant[0], null);
    // The parent pointer is detached before the result is released, and is wrapped with
    // incrRefCount true.
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return dispatch;
  }

  public int getCount() throws ComJniException {
    // Reads the entry count as an int through member id 118 with no arguments.
    Variant retVarg = invoke(118, 1024, 2, new Variant[0], null);
    int i = retVarg.getInt();
    retVarg.release();
    return i;
  }

  public int getStart() throws ComJniException {
    // Start and length are read-only here and use adjacent member ids 608 and 609. No setters
    // exist for them in this wrapper.
    Variant retVarg = invoke(608, 1024, 2, new Variant[0], null);
    int i = retVarg.getInt();
    retVarg.release();
    return i;
  }

  public int getLength() throws ComJniException {
    Variant retVarg = invoke(609, 1024, 2, new Variant[0], null);
    int i = retVarg.getInt();
    retVarg.release();
    return i;
  }

  public boolean getVisible() throws ComJniException {
    Variant retVarg = invoke(558, 1024, 2, new Variant[0], null);
    boolean b = retVarg.getBoolean();
    retVarg.release();
    return b;
  }

  public void setVisible(boolean value) throws ComJniException {
    Variant[] vargs = { new Variant(value, false) };
    Variant retVarg = invoke(558, 1024, 4, vargs, new int[] { -3 });

    vargs[0].release();
    if (retVarg != null) retVarg.release();
  }

  public int getCharacterType() throws ComJniException {
    Variant retVarg = invoke(1674, 1024, 2, new Variant[0], null);
    int i = retVarg.getInt();
    retVarg.release();
    return i;
  }

  public void setCharacterType(int value) throws ComJniException {
    Variant[] vargs = { new Variant(value, (short)3, false) };
    Variant retVarg = invoke(1674, 1024, 4, vargs, new int[] { -3 });

    vargs[0].release();
    if (retVarg != null) retVarg.release();
  }

  public int getAlignment() throws ComJniException {
    Variant retVarg = invoke(453, 1024, 2, new Variant[0], null);
    int i = retVarg.getInt();
    retVarg.release();
    return i;
  }

  public void setAlignment(int value) throws ComJniException {
    Variant[] vargs = { new Variant(value, (short)3, false) };
    Variant retVarg = invoke(453, 1024, 4, vargs, new int[] { -3 });

    vargs[0].release();
    if (retVarg != null) retVarg.release();
  }

  public Font getFont() throws ComJniException {
    Variant retVarg = invoke(146, 1024, 2, new Variant[0], null);
    Font font = FontJCW.convertComPtrToFont(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return font;
  }

  public IDispatch getItem(int index) throws ComJniException {
    // The index is passed as an int-tagged Variant in a read call with no named arguments.
    Variant[] vargs = { new Variant(index, (short)3, false) };
    Variant retVarg = invoke(170, 1024, 2, vargs, null);

    // The index Variant is released before the result is converted. The returned pointer is
    // detached first so that retVarg.release does not touch it.
    vargs[0].release();
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return dispatch;
  }

  public void delete() throws ComJniException {
    // Flag 1 with no arguments. The result is released only if invoke returned one.
    Variant retVarg = invoke(117, 1024, 1, new Variant[0], null);
    if (retVarg != null) retVarg.release();
  }

  public void add(int start, int length, String phonetic) throws ComJniException {
    // The three arguments are placed in reverse of the Java parameter order: phonetic, then
    // length, then start. Any change to the signature must keep the array in this reversed order,
    // because invoke receives the array as built.
    Variant[] vargs = { new Variant(phonetic, (short)8, false), new Variant(length, (short)3, false), new Variant(start, (short)3, false) };
    // Flag 1 with no named-argument array, unlike the property setters.
    Variant retVarg = invoke(181, 1024, 1, vargs, null);

    // All three argument Variants are released, one per array slot.
    vargs[0].release();
    vargs[1].release();
    vargs[2].release();
    if (retVarg != null) retVarg.release();
  }

  public String getText() throws ComJniException {
    Variant retVarg = invoke(138, 1024, 2, new Variant[0], null);
    String str = retVarg.getString();
    retVarg.release();
    return str;
  }

  public void setText(String value) throws ComJniException {
    Variant[] vargs = { new Variant(value, (short)8, false) };
    Variant retVarg = invoke(138, 1024, 4, vargs, new int[] { -3 });

    vargs[0].release();
    if (retVarg != null) retVarg.release();
  }

  public IDispatch get_Default(int phoneticIndex) throws ComJniException {
    Variant[] vargs = { new Variant(phoneticIndex, (short)3, false) };
    // Same shape as getItem, but uses member id 0 instead of 170. The argument is an int-tagged
    // index, and the result is wrapped as IDispatch with incrRefCount true.
    Variant retVarg = invoke(0, 1024, 2, vargs, null);

    vargs[0].release();
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return dispatch;
  }

  public IUnknown get_NewEnum() throws ComJniException {

    // Member id -4 with no arguments. The detached pointer is wrapped as a plain IUnknown, not as
    // IDispatch.
    Variant retVarg = invoke(-4, 1024, 2, new Variant[0], null);
    IUnknown unknown = IUnknownJCW.convertComPtrToIUnknown(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return unknown;
  }
}
