/*
 * Wraps an IDispatch pointer to a phonetic object and turns each property read or write into an
 * invoke call on that pointer. Static factories and protected constructors choose how the pointer
 * is adopted: with or without a reference-count increment, and bound to IDispatch.IID or to a
 * given Guid. Each accessor builds its argument Variants, calls invoke with a numeric member id,
 * takes the value out of the result, and then releases every Variant it created.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Font;
import jcw.Excel.Phonetic;

public class PhoneticJCW extends IDispatchJCW implements Phonetic, IDispatch {

  /**
   * A zero pointer gives null instead of a wrapper. Otherwise incrRefCount goes unchanged to the
   * two-argument base constructor, which is given no IID.
   */
  public static Phonetic getPhoneticFromComPtr(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticJCW(ptr, incrRefCount);
  }

  public static Phonetic getPhoneticFromComPtr(int ptr) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticJCW(ptr);
  }

  /**
   * A null IUnknown gives null. Otherwise the wrapper is bound to IDispatch.IID.
   */
  public static Phonetic getPhoneticFromUnknown(IUnknown ptr) throws ComJniException {
    return (ptr == null) ? null : new PhoneticJCW(ptr);
  }

  /**
   * Makes the same zero check and then goes through the three-argument constructor, which binds to
   * IDispatch.IID with the given incrRefCount whatever the middle flag is.
   */
  public static Phonetic convertComPtrToPhonetic(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PhoneticJCW(ptr, true, incrRefCount);
  }

  // Base constructor.
  protected PhoneticJCW(int ptr, boolean incrRefCount) throws ComJniException {
    super(ptr, incrRefCount);
  }

  protected PhoneticJCW(int ptr) throws ComJniException {
    super(ptr, IDispatch.IID);
  }

  protected PhoneticJCW(IUnknown ptr) throws ComJniException {
    super(ptr, IDispatch.IID);
  }

  protected PhoneticJCW(int ptr, boolean useIID, boolean incrRefCount) throws ComJniException {
    super(ptr, IDispatch.IID, incrRefCount);
  }

  protected PhoneticJCW(int ptr, Guid iid, boolean incrRefCount) throws ComJniException {
    super(ptr, iid, incrRefCount);
  }

  public Application getApplication() throws ComJniException {
    // Getters pass flag 2 and an empty argument array. The pointer is detached from the result
    // before the Variant is released, so the release does not act on the pointer just handed to
    // the Application wrapper.
    Variant retVarg = invoke(148, 1024, 2, new Variant[0], null);
    Application appl = Application.convertComPtrToApplication(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return appl;
  }

  public int getCreator() throws ComJniException {
    // The result is read with toInt, while the other int getters in this class use getInt.
    Variant retVarg = invoke(149, 1024, 2, new Variant[0], null);
    int i = retVarg.toInt();
    retVarg.release();
    return i;
  }

  public IDispatch getParent() throws ComJniException {
    Variant retVarg = invoke(150, 1024, 2, new Variant[0], null);
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return dispatch;
  }

  public boolean getVisible() throws ComJniException {
    // Member id 558 is shared with setVisible. Only the flag, 2 here and 4 there, separates the
    // read from the write.
    Variant retVarg = invoke(558, 1024, 2, new Variant[0], null);
    boolean b = retVarg.getBoolean();
    retVarg.release();
    return b;
  }

  public void setVisible(boolean value) throws ComJniException {
    // Setters pass flag 4, one argument and the named-argument array {-3}. The argument Variant is
    // released after the call, and the result is released only when invoke returned one.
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
    // Tag 3 is the type code used for every int argument in these wrappers, and tag 8 (setText) is
    // used for strings.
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
    // Follows the same detach-then-release order as getApplication, with the Font wrapper taking
    // the pointer with incrRefCount true.
    Font font = FontJCW.convertComPtrToFont(retVarg.detachUnknownPtr(), true);
    retVarg.release();
    return font;
  }

  public String getText() throws ComJniException {
    // Text is read and written through the same member id 138.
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
}
