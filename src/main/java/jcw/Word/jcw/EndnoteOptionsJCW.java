/*
 * Wraps a COM endnote-options object so Java code can read and set its location, number style,
 * starting number and numbering rule, and reach its application and parent. Each accessor builds a
 * Variant array of input or output slots and passes it to the inherited vtblCall with a fixed
 * member number and EndnoteOptions.IID. It then reads any output slot and releases every Variant.
 * The static factories turn a raw pointer or an IUnknown into a wrapper, and give null for a zero
 * pointer or a null IUnknown. The class keeps no state of its own, so the accessors may be called
 * in any order.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.EndnoteOptions;

// Java wrapper for COM interface EndnoteOptions
public class EndnoteOptionsJCW extends IDispatchJCW implements EndnoteOptions, IDispatch {
  // static factory methods
  public static EndnoteOptions getEndnoteOptionsFromComPtr(int pUnknownOut, boolean bAddRef) throws ComJniException {
    // A zero pointer yields null instead of a wrapper; otherwise bAddRef is handed unchanged to
    // the base constructor.
    return pUnknownOut==0 ? null : new EndnoteOptionsJCW(pUnknownOut, bAddRef);
  }

  public static EndnoteOptions getEndnoteOptionsFromComPtr(int pUnknownOut) throws ComJniException {
    // This overload passes EndnoteOptions.IID to the base class instead of a reference flag.
    return pUnknownOut==0 ? null : new EndnoteOptionsJCW(pUnknownOut);
  }

  public static EndnoteOptions getEndnoteOptionsFromUnknown(IUnknown unknownOut) throws ComJniException {
    return unknownOut==null ? null : new EndnoteOptionsJCW(unknownOut);
  }

  public static EndnoteOptions convertComPtrToEndnoteOptions(int pInterfaceToUse, boolean bAddRef) throws ComJniException {
    // The true literal only selects the three-argument constructor, which supplies
    // EndnoteOptions.IID and bAddRef to the base class.
    return pInterfaceToUse==0 ? null : new EndnoteOptionsJCW(pInterfaceToUse, true, bAddRef);
  }

  protected EndnoteOptionsJCW(int pUnknownOut, boolean bAddRef) throws ComJniException {
    // Unlike the other pointer constructors, this one passes no IID.
    super(pUnknownOut, bAddRef);
  }

  protected EndnoteOptionsJCW(int pUnknownOut) throws ComJniException {
    super(pUnknownOut, EndnoteOptions.IID);
  }

  protected EndnoteOptionsJCW(int pUnknownOut, Guid iid) throws ComJniException {
    super(pUnknownOut, iid);
  }

  protected EndnoteOptionsJCW(IUnknown unknownOut) throws ComJniException {
    super(unknownOut, EndnoteOptions.IID);
  }

  protected EndnoteOptionsJCW(IUnknown unknownOut, Guid iid) throws ComJniException {
    super(unknownOut, iid);
  }

  protected EndnoteOptionsJCW(int pInterfaceToUse, boolean customInterface, boolean bAddRef) throws ComJniException {
    // customInterface only tells this signature apart from the two-argument one and is not
    // forwarded.
    super(pInterfaceToUse, EndnoteOptions.IID, bAddRef);
  }

  protected EndnoteOptionsJCW(int pInterfaceToUse, Guid iid, boolean customInterface) throws ComJniException {
    super(pInterfaceToUse, iid, customInterface);
  }

  // interface methods
  @Override
  public Application getApplication() throws ComJniException {
    Application _ret = (Application)null;
    // The one slot is marked as output and starts empty; the call fills it with the result.
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    // Member numbers in this class rise by four in declaration order, from 28 for getApplication
    // to 68 for setNumberingRule, so each accessor is tied to its position in the interface.
    vtblCall(28, params, EndnoteOptions.IID);
    // The pointer is detached from the Variant and wrapped with bAddRef false, so the wrapper
    // takes over the returned reference and the release loop below no longer holds it.
    _ret = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
    // Every Variant is released only after its value has been read; reversing these steps would
    // read from a released slot.
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public int getCreator() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(32, params, EndnoteOptions.IID);
    _ret = params[0].getInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public IDispatch getParent() throws ComJniException {
    IDispatch _ret = (IDispatch)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(36, params, EndnoteOptions.IID);
    // The parent comes back only as IDispatch, so callers must obtain a more specific interface
    // from it themselves.
    _ret = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public int getLocation() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(40, params, EndnoteOptions.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setLocation(int value) throws ComJniException {
    // The value goes in a single input slot typed as a four-byte signed integer; nothing comes
    // back, so the loop only releases it.
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    vtblCall(44, params, EndnoteOptions.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getNumberStyle() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(48, params, EndnoteOptions.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setNumberStyle(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    vtblCall(52, params, EndnoteOptions.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getStartingNumber() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(56, params, EndnoteOptions.IID);
    _ret = params[0].getInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setStartingNumber(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    // The starting number is passed through without a check on the Java side; any range limit is
    // enforced, if at all, by the COM object.
    vtblCall(60, params, EndnoteOptions.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getNumberingRule() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(64, params, EndnoteOptions.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setNumberingRule(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    vtblCall(68, params, EndnoteOptions.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }
}
