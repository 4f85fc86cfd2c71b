/*
 * Wraps a COM endnote collection so Java code can enumerate, count, index and add endnotes. It can
 * also read and set numbering properties, reach the separator and continuation ranges, and run
 * collection-wide actions. Every method builds a Variant array of input and output slots and calls
 * vtblCall with a fixed member number and Endnotes.IID. It then copies outputs back and releases
 * every Variant. Returned interface pointers are wrapped by the matching factory, which gives null
 * for a zero pointer. The three add overloads reach the same member and differ only in which
 * optional arguments they fill.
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
import jcw.Word.Endnote;
import jcw.Word.Endnotes;
import jcw.Word.Range;

// Java wrapper for COM interface Endnotes
public class EndnotesJCW extends IDispatchJCW implements Endnotes, IDispatch {
  // static factory methods
  public static Endnotes getEndnotesFromComPtr(int pUnknownOut, boolean bAddRef) throws ComJniException {
    // A missing COM result, a zero pointer, maps to a Java null instead of a wrapper; bAddRef is
    // passed on unchanged.
    return pUnknownOut==0 ? null : new EndnotesJCW(pUnknownOut, bAddRef);
  }

  public static Endnotes getEndnotesFromComPtr(int pUnknownOut) throws ComJniException {
    return pUnknownOut==0 ? null : new EndnotesJCW(pUnknownOut);
  }

  public static Endnotes getEndnotesFromUnknown(IUnknown unknownOut) throws ComJniException {
    return unknownOut==null ? null : new EndnotesJCW(unknownOut);
  }

  public static Endnotes convertComPtrToEndnotes(int pInterfaceToUse, boolean bAddRef) throws ComJniException {
    // The true literal only selects the three-argument constructor, which supplies Endnotes.IID
    // and bAddRef to the base class.
    return pInterfaceToUse==0 ? null : new EndnotesJCW(pInterfaceToUse, true, bAddRef);
  }

  protected EndnotesJCW(int pUnknownOut, boolean bAddRef) throws ComJniException {
    super(pUnknownOut, bAddRef);
  }

  protected EndnotesJCW(int pUnknownOut) throws ComJniException {
    super(pUnknownOut, Endnotes.IID);
  }

  protected EndnotesJCW(int pUnknownOut, Guid iid) throws ComJniException {
    super(pUnknownOut, iid);
  }

  protected EndnotesJCW(IUnknown unknownOut) throws ComJniException {
    super(unknownOut, Endnotes.IID);
  }

  protected EndnotesJCW(IUnknown unknownOut, Guid iid) throws ComJniException {
    super(unknownOut, iid);
  }

  protected EndnotesJCW(int pInterfaceToUse, boolean customInterface, boolean bAddRef) throws ComJniException {
    // customInterface only distinguishes this constructor from the two-argument one and is not
    // forwarded.
    super(pInterfaceToUse, Endnotes.IID, bAddRef);
  }

  protected EndnotesJCW(int pInterfaceToUse, Guid iid, boolean customInterface) throws ComJniException {
    super(pInterfaceToUse, iid, customInterface);
  }

  // interface methods
  @Override
  public IUnknown get_NewEnum() throws ComJniException {
    IUnknown _ret = (IUnknown)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    // Member numbers here rise by four in declaration order, from 28 for get_NewEnum to 116 for
    // resetContinuationNotice; any change to the member list has to keep each call matched to its
    // position.
    vtblCall(28, params, Endnotes.IID);
    // The enumerator is wrapped only as IUnknown, so callers must obtain a more specific interface
    // from it before iterating.
    _ret = IUnknownJCW.getIUnknownFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public int getCount() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(32, params, Endnotes.IID);
    _ret = params[0].getInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Application getApplication() throws ComJniException {
    Application _ret = (Application)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(36, params, Endnotes.IID);
    // The detached pointer is wrapped with bAddRef false so the wrapper owns the returned
    // reference rather than adding another.
    _ret = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public int getCreator() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(40, params, Endnotes.IID);
    _ret = params[0].getInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public IDispatch getParent() throws ComJniException {
    IDispatch _ret = (IDispatch)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(44, params, Endnotes.IID);
    // The parent comes back only as IDispatch; its concrete type is left for the caller to
    // discover.
    _ret = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public int getLocation() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(48, params, Endnotes.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setLocation(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    // The value goes in one input slot typed as a four-byte signed integer, and no output slot is
    // created.
    vtblCall(52, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getNumberStyle() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(56, params, Endnotes.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setNumberStyle(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    vtblCall(60, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getStartingNumber() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(64, params, Endnotes.IID);
    _ret = params[0].getInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setStartingNumber(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    // The starting number is forwarded without a Java-side check; the COM object decides what
    // values it accepts.
    vtblCall(68, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public int getNumberingRule() throws ComJniException {
    int _ret = 0;
    Variant[] params = new Variant[] { new Variant(_ret, (short)3/*VT_I4*/, true) }; // return only
    vtblCall(72, params, Endnotes.IID);
    _ret = params[0].toInt();
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void setNumberingRule(int value) throws ComJniException {
    Variant[] params = new Variant[] { new Variant(value, (short)3/*VT_I4*/, false) }; // input only
    vtblCall(76, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public Range getSeparator() throws ComJniException {
    Range _ret = (Range)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(80, params, Endnotes.IID);
    // Each of the three range getters wraps its result with RangeJCW, so a zero pointer comes back
    // as null rather than a Range.
    _ret = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Range getContinuationSeparator() throws ComJniException {
    Range _ret = (Range)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(84, params, Endnotes.IID);
    _ret = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Range getContinuationNotice() throws ComJniException {
    Range _ret = (Range)null;
    Variant[] params = new Variant[] { new Variant(_ret, true) }; // return only
    vtblCall(88, params, Endnotes.IID);
    _ret = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Endnote item(int index) throws ComJniException {
    Endnote _ret = (Endnote)null;
    // The index goes in slot 0 and the result comes back in slot 1, which is why the detach below
    // reads params[1]; the index is passed as given, with no bounds check here.
    Variant[] params = new Variant[] { new Variant(index, (short)3/*VT_I4*/, false), new Variant(_ret, true) };
    vtblCall(92, params, Endnotes.IID);
    _ret = EndnoteJCW.getEndnoteFromComPtr(params[1].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Endnote add(Range range) throws ComJniException {
    Endnote _ret = (Endnote)null;
    // The two optional arguments are filled with createNoParam placeholders so the call still
    // receives all four slots; the new endnote comes back in slot 3.
    Variant[] params = new Variant[] { new Variant(range, false), // input only
      new Variant(Variant.createNoParam(), true),
      new Variant(Variant.createNoParam(), true),
      new Variant(_ret, true) };
    vtblCall(96, params, Endnotes.IID);
    _ret = EndnoteJCW.getEndnoteFromComPtr(params[3].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Endnote add(Range range, Variant[] inOutReference) throws ComJniException {
    Endnote _ret = (Endnote)null;
    // A null inOutReference becomes an empty VT_VARIANT slot; otherwise only element 0 is sent,
    // and any further elements of the array are ignored.
    Variant[] params = new Variant[] { new Variant(range, false), // input only
      inOutReference==null ? new Variant((NativeMemory)null, (short)12/*VT_VARIANT*/) : new Variant(inOutReference[0], true),
      new Variant(Variant.createNoParam(), true),
      new Variant(_ret, true) };
    vtblCall(96, params, Endnotes.IID);
    // Element 0 is overwritten with what the call left in slot 1, so the caller sees any change;
    // this has to happen before the release loop.
    if( inOutReference!=null ) inOutReference[0] = params[1].getVariant();
    _ret = EndnoteJCW.getEndnoteFromComPtr(params[3].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public Endnote add(Range range, Variant[] inOutReference, Variant[] inOutText) throws ComJniException {
    Endnote _ret = (Endnote)null;
    // The slot layout matches the two-argument overload, with inOutText filling slot 2 instead of
    // a placeholder; for example add(r, null, t) sends an empty VT_VARIANT for the reference and
    // t[0] for the text.
    Variant[] params = new Variant[] { new Variant(range, false), // input only
      inOutReference==null ? new Variant((NativeMemory)null, (short)12/*VT_VARIANT*/) : new Variant(inOutReference[0], true),
      inOutText==null ? new Variant((NativeMemory)null, (short)12/*VT_VARIANT*/) : new Variant(inOutText[0], true),
      new Variant(_ret, true) };
    vtblCall(96, params, Endnotes.IID);
    if( inOutReference!=null ) inOutReference[0] = params[1].getVariant();
    // Slot 2 is copied back into inOutText[0] only when an array was given; with null nothing is
    // written.
    if( inOutText!=null ) inOutText[0] = params[2].getVariant();
    _ret = EndnoteJCW.getEndnoteFromComPtr(params[3].detachUnknownPtr(), false);
    for(int i=0; i<params.length; ++i) params[i].release();
    return _ret;
  }

  @Override
  public void convert() throws ComJniException {
    // The method takes no arguments and returns nothing, so an empty array is passed and the
    // release loop does no work.
    Variant[] params = new Variant[0];
    vtblCall(100, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public void swapWithFootnotes() throws ComJniException {
    Variant[] params = new Variant[0];
    // Nothing is returned, so the only outcome seen here is a normal return or a thrown
    // ComJniException.
    vtblCall(104, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public void resetSeparator() throws ComJniException {
    Variant[] params = new Variant[0];
    // The three reset methods differ only in member number: 108 for the separator, 112 for the
    // continuation separator and 116 for the continuation notice, following the same order as the
    // three range getters above.
    vtblCall(108, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public void resetContinuationSeparator() throws ComJniException {
    Variant[] params = new Variant[0];
    vtblCall(112, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }

  @Override
  public void resetContinuationNotice() throws ComJniException {
    Variant[] params = new Variant[0];
    vtblCall(116, params, Endnotes.IID);
    for(int i=0; i<params.length; ++i) params[i].release();
  }
}
