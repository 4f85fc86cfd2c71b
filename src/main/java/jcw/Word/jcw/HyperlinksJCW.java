/*
 * Wraps a COM hyperlink-collection interface so Java code can read its properties, index into it
 * and add entries through numbered vtable calls. Each method follows one pattern: it packs
 * arguments and an empty result slot into a Variant array, calls vtblCall with a slot number and
 * Hyperlinks.IID, and copies any in/out values back into the caller's one-element arrays. It then
 * moves the returned interface pointer into a new wrapper and releases every Variant it created.
 * The static factories and the constructors hand pointer ownership and interface identity to
 * IDispatchJCW, which all calls rely on.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Hyperlink;
import jcw.Word.Hyperlinks;

public  class HyperlinksJCW
  extends IDispatchJCW
  implements Hyperlinks, IDispatch {

  /**
   * Returns null for a zero pointer instead of wrapping it; otherwise bAddRef is passed unchanged
   * to the base constructor, which decides whether a reference is added.
   */
  static public Hyperlinks getHyperlinksFromComPtr(int comPtr, boolean bAddRef) throws ComJniException {
    return comPtr == 0 ? null : new HyperlinksJCW(comPtr, bAddRef);
  }
  /**
   * Binds the pointer under Hyperlinks.IID rather than under a caller-given interface id.
   */
  static public Hyperlinks getHyperlinksFromComPtr(int comPtr) throws ComJniException {
    return comPtr == 0 ? null : new HyperlinksJCW(comPtr);
  }
  /**
   * A null unknown yields null, so callers can chain lookups without their own null check.
   */
  static public Hyperlinks getHyperlinksFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown==null ? null : new HyperlinksJCW( unknown );
  }
  /**
   * bClone is forwarded to the base class together with Hyperlinks.IID through the three-argument
   * constructor.
   */
  static public Hyperlinks convertComPtrToHyperlinks(int comPtr, boolean bClone) throws ComJniException {
    return comPtr == 0 ? null : new HyperlinksJCW(comPtr, true, bClone);
  }
  /**
   * All constructors only delegate to IDispatchJCW; those without an explicit riid default to
   * Hyperlinks.IID.
   */
  protected HyperlinksJCW(int comPtr, boolean bAddRef) throws ComJniException {
    super(comPtr, bAddRef);
  }
  protected HyperlinksJCW( int comPtr ) throws ComJniException {
    super(comPtr, Hyperlinks.IID);
  }
  protected HyperlinksJCW( int comPtr, Guid riid ) throws ComJniException {
    super(comPtr, riid);
  }
  protected HyperlinksJCW( IUnknown pUnkOuter ) throws ComJniException {
    super(pUnkOuter, Hyperlinks.IID );
  }
  protected HyperlinksJCW( IUnknown pUnkOuter, Guid riid ) throws ComJniException {
    super(pUnkOuter, riid );
  }
  /**
   * The middle boolean is not passed on; only the pointer, Hyperlinks.IID and bClone reach the
   * base constructor.
   */
  protected HyperlinksJCW(int pPtbl, boolean copy_ITypeInfo_to_vtbl, boolean bClone) throws ComJniException {
     super( pPtbl, Hyperlinks.IID, bClone); 
  }
  protected HyperlinksJCW(int comPtr, Guid riid, boolean bClone) throws ComJniException {
     super( comPtr, riid, bClone); 
  }
  /**
   * Reads the owning application object through an out-parameter slot and wraps the returned
   * pointer.
   */
  public Application getApplication() throws ComJniException {
    Application result = null;
    Variant[] parms = new Variant[1];
    // A Variant built from a null reference serves as the out slot that the native call fills.
    parms[0] = new Variant(result, true);
    this.vtblCall(28,parms,Hyperlinks.IID);
    // The pointer is detached before the release loop below, so releasing parms does not drop the
    // interface handed to the new wrapper, which is built with bAddRef false.
    Application result_inst = Application.getApplicationFromComPtr( parms[0].detachUnknownPtr() , false);
    // Every Variant in parms is released whether or not it carried a result; if vtblCall throws,
    // this loop is skipped.
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Returns a plain int read from the out slot after the call.
   */
  public int getCreator() throws ComJniException {
    int result;
    Variant[] parms = new Variant[1];
    // The out slot starts at zero with type code 3, and getInt reads back what the call stored in
    // it.
    parms[0] = new Variant((int)0, (short)3, true);
    this.vtblCall(32,parms,Hyperlinks.IID);
    result = parms[0].getInt();
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result;
  }
  /**
   * Unlike getApplication, the parent comes back as a generic IDispatch wrapper, because its
   * concrete type is not fixed here.
   */
  public IDispatch getParent() throws ComJniException {
    IDispatch result = null;
    Variant[] parms = new Variant[1];
    parms[0] = new Variant(result, true);
    this.vtblCall(36,parms,Hyperlinks.IID);
    IDispatch result_inst = IDispatchJCW.getIDispatchFromComPtr( parms[0].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Element count, read the same way as getCreator but from a different vtable slot.
   */
  public int getCount() throws ComJniException {
    int result;
    Variant[] parms = new Variant[1];
    parms[0] = new Variant((int)0, (short)3, true);
    this.vtblCall(40,parms,Hyperlinks.IID);
    result = parms[0].getInt();
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result;
  }
  /**
   * Returns the enumerator as a bare IUnknown wrapper; callers must query it for an enumeration
   * interface themselves.
   */
  public IUnknown get_NewEnum() throws ComJniException {
    IUnknown result = null;
    Variant[] parms = new Variant[1];
    parms[0] = new Variant(result, true);
    this.vtblCall(44,parms,Hyperlinks.IID);
    IUnknown result_inst = IUnknownJCW.getIUnknownFromComPtr( parms[0].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Looks up one hyperlink; Index is a one-element array used as an in/out argument, and only
   * Index[0] is read or written.
   */
  public Hyperlink item(com.inzoom.comjni.Variant[] Index) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[2];
    // A null Index sends an empty Variant of type code 12 in place of a key; otherwise Index[0] is
    // wrapped as the key.
    parms[0] = Index == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Index[0], true);
    parms[1] = new Variant(result, true);
    this.vtblCall(48,parms,Hyperlinks.IID);
    // The key Variant is copied back after the call, so the caller sees any value the callee
    // changed.
    if(Index != null) Index[0] = parms[0].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[1].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Shortest _Add overload, which fills both optional positions with no-param placeholders; all
   * three overloads share slot 52 and a four-slot layout.
   */
  public Hyperlink _Add(IDispatch Anchor) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[4];
    // The anchor is wrapped with flag false while every other slot uses true, so it is passed by
    // value rather than as an in/out slot.
    parms[0] = new Variant(Anchor, false);
    parms[1] = new Variant(Variant.createNoParam(), true);
    parms[2] = new Variant(Variant.createNoParam(), true);
    parms[3] = new Variant(result, true);
    this.vtblCall(52,parms,Hyperlinks.IID);
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[3].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Same as the one-argument form but supplies ScreenTip; a null array becomes an empty Variant,
   * not a no-param placeholder.
   */
  public Hyperlink _Add(IDispatch Anchor, com.inzoom.comjni.Variant[] ScreenTip) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[4];
    parms[0] = new Variant(Anchor, false);
    parms[1] = ScreenTip == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(ScreenTip[0], true);
    parms[2] = new Variant(Variant.createNoParam(), true);
    parms[3] = new Variant(result, true);
    this.vtblCall(52,parms,Hyperlinks.IID);
    // Only done when ScreenTip was given, because a null array has no element to receive the
    // value.
    if(ScreenTip != null) ScreenTip[0] = parms[1].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[3].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Fullest _Add overload; each optional array is handled independently, so either may be null.
   */
  public Hyperlink _Add(IDispatch Anchor, com.inzoom.comjni.Variant[] ScreenTip, com.inzoom.comjni.Variant[] TextToDisplay) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[4];
    parms[0] = new Variant(Anchor, false);
    parms[1] = ScreenTip == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(ScreenTip[0], true);
    parms[2] = TextToDisplay == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(TextToDisplay[0], true);
    parms[3] = new Variant(result, true);
    this.vtblCall(52,parms,Hyperlinks.IID);
    if(ScreenTip != null) ScreenTip[0] = parms[1].getVariant();
    if(TextToDisplay != null) TextToDisplay[0] = parms[2].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[3].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * add uses slot 56 with seven slots: the anchor, five optional arguments and the result; this
   * form fills all five optionals with no-param placeholders.
   */
  public Hyperlink add(IDispatch Anchor) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = new Variant(Variant.createNoParam(), true);
    parms[2] = new Variant(Variant.createNoParam(), true);
    parms[3] = new Variant(Variant.createNoParam(), true);
    parms[4] = new Variant(Variant.createNoParam(), true);
    parms[5] = new Variant(Variant.createNoParam(), true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Supplies Address; the remaining four optionals stay as placeholders so the slot count never
   * changes.
   */
  public Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = Address == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Address[0], true);
    parms[2] = new Variant(Variant.createNoParam(), true);
    parms[3] = new Variant(Variant.createNoParam(), true);
    parms[4] = new Variant(Variant.createNoParam(), true);
    parms[5] = new Variant(Variant.createNoParam(), true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    // Write-back uses parms[1], matching the position where Address was placed.
    if(Address != null) Address[0] = parms[1].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Adds SubAddress at position 2; for example, add(a, null, sub) sends an empty Variant for
   * Address, sub[0] for SubAddress and placeholders for the rest.
   */
  public Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] SubAddress) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = Address == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Address[0], true);
    parms[2] = SubAddress == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(SubAddress[0], true);
    parms[3] = new Variant(Variant.createNoParam(), true);
    parms[4] = new Variant(Variant.createNoParam(), true);
    parms[5] = new Variant(Variant.createNoParam(), true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    if(Address != null) Address[0] = parms[1].getVariant();
    if(SubAddress != null) SubAddress[0] = parms[2].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Each overload fills one more optional position in order; ScreenTip occupies slot 3 here,
   * unlike _Add where it is slot 1.
   */
  public Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] SubAddress, com.inzoom.comjni.Variant[] ScreenTip) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = Address == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Address[0], true);
    parms[2] = SubAddress == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(SubAddress[0], true);
    parms[3] = ScreenTip == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(ScreenTip[0], true);
    parms[4] = new Variant(Variant.createNoParam(), true);
    parms[5] = new Variant(Variant.createNoParam(), true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    if(Address != null) Address[0] = parms[1].getVariant();
    if(SubAddress != null) SubAddress[0] = parms[2].getVariant();
    if(ScreenTip != null) ScreenTip[0] = parms[3].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * TextToDisplay sits at position 4, leaving only the last optional as a placeholder.
   */
  public Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] SubAddress, com.inzoom.comjni.Variant[] ScreenTip, com.inzoom.comjni.Variant[] TextToDisplay) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = Address == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Address[0], true);
    parms[2] = SubAddress == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(SubAddress[0], true);
    parms[3] = ScreenTip == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(ScreenTip[0], true);
    parms[4] = TextToDisplay == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(TextToDisplay[0], true);
    parms[5] = new Variant(Variant.createNoParam(), true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    if(Address != null) Address[0] = parms[1].getVariant();
    if(SubAddress != null) SubAddress[0] = parms[2].getVariant();
    if(ScreenTip != null) ScreenTip[0] = parms[3].getVariant();
    if(TextToDisplay != null) TextToDisplay[0] = parms[4].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
  /**
   * Fullest add overload, with no placeholders; every optional is either a given value or an empty
   * Variant for a null array.
   */
  public Hyperlink add(IDispatch Anchor, com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] SubAddress, com.inzoom.comjni.Variant[] ScreenTip, com.inzoom.comjni.Variant[] TextToDisplay, com.inzoom.comjni.Variant[] Target) throws ComJniException {
    Hyperlink result = null;
    Variant[] parms = new Variant[7];
    parms[0] = new Variant(Anchor, false);
    parms[1] = Address == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Address[0], true);
    parms[2] = SubAddress == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(SubAddress[0], true);
    parms[3] = ScreenTip == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(ScreenTip[0], true);
    parms[4] = TextToDisplay == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(TextToDisplay[0], true);
    parms[5] = Target == null ? new Variant((com.inzoom.comjni.NativeMemory)null,(short)12) : new Variant(Target[0], true);
    parms[6] = new Variant(result, true);
    this.vtblCall(56,parms,Hyperlinks.IID);
    if(Address != null) Address[0] = parms[1].getVariant();
    if(SubAddress != null) SubAddress[0] = parms[2].getVariant();
    if(ScreenTip != null) ScreenTip[0] = parms[3].getVariant();
    if(TextToDisplay != null) TextToDisplay[0] = parms[4].getVariant();
    // Write-backs happen in position order after the single vtblCall; the result pointer in
    // parms[6] is detached only after all of them.
    if(Target != null) Target[0] = parms[5].getVariant();
    Hyperlink result_inst = jcw.Word.jcw.HyperlinkJCW.getHyperlinkFromComPtr( parms[6].detachUnknownPtr() , false);
    for(int i=0;i<parms.length;i++) parms[i].release();
    return result_inst;
  }
}
