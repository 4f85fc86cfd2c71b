/*
 * Lets Java code call the event methods of an application-events dispatch interface through
 * numbered vtable calls. Methods without arguments pass an empty Variant array, so their release
 * loops do nothing. Methods with document, window or selection arguments pass them by value.
 * Boolean flags such as cancel are in/out: a one-element Java array becomes a single by-reference
 * boolean, and any other array goes through a C-style array wrapper; after the call, values are
 * copied back into the caller's array. The factories and constructors delegate ownership and
 * interface identity to IDispatchJCW, using IApplicationEvents2.IID by default.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Document;
import jcw.Word.IApplicationEvents2;
import jcw.Word.Selection;
import jcw.Word.Window;

public  class IApplicationEvents2JCW
  extends IDispatchJCW
  implements IApplicationEvents2, IDispatch {

  /**
   * Returns null for a zero pointer; otherwise bAddRef is forwarded to the base constructor.
   */
  static public IApplicationEvents2 getIApplicationEvents2FromComPtr(int comPtr, boolean bAddRef) throws ComJniException {
    return comPtr == 0 ? null : new IApplicationEvents2JCW(comPtr, bAddRef);
  }
  static public IApplicationEvents2 getIApplicationEvents2FromComPtr(int comPtr) throws ComJniException {
    return comPtr == 0 ? null : new IApplicationEvents2JCW(comPtr);
  }
  /**
   * A null unknown yields null rather than a wrapper.
   */
  static public IApplicationEvents2 getIApplicationEvents2FromUnknown(IUnknown unknown) throws ComJniException {
    return unknown==null ? null : new IApplicationEvents2JCW( unknown );
  }
  /**
   * Forwards bClone together with IApplicationEvents2.IID through the three-argument constructor.
   */
  static public IApplicationEvents2 convertComPtrToIApplicationEvents2(int comPtr, boolean bClone) throws ComJniException {
    return comPtr == 0 ? null : new IApplicationEvents2JCW(comPtr, true, bClone);
  }
  protected IApplicationEvents2JCW(int comPtr, boolean bAddRef) throws ComJniException {
    super(comPtr, bAddRef);
  }
  protected IApplicationEvents2JCW( int comPtr ) throws ComJniException {
    super(comPtr, IApplicationEvents2.IID);
  }
  protected IApplicationEvents2JCW( int comPtr, Guid riid ) throws ComJniException {
    super(comPtr, riid);
  }
  protected IApplicationEvents2JCW( IUnknown pUnkOuter ) throws ComJniException {
    super(pUnkOuter, IApplicationEvents2.IID );
  }
  protected IApplicationEvents2JCW( IUnknown pUnkOuter, Guid riid ) throws ComJniException {
    super(pUnkOuter, riid );
  }
  /**
   * The middle boolean is not passed to the base class.
   */
  protected IApplicationEvents2JCW(int pPtbl, boolean copy_ITypeInfo_to_vtbl, boolean bClone) throws ComJniException {
     super( pPtbl, IApplicationEvents2.IID, bClone); 
  }
  protected IApplicationEvents2JCW(int comPtr, Guid riid, boolean bClone) throws ComJniException {
     super( comPtr, riid, bClone); 
  }
  /**
   * Event calls with no arguments use a zero-length parms array, so only the vtable slot differs
   * between them.
   */
  public void startup() throws ComJniException {
    Variant[] parms = new Variant[0];
    this.vtblCall(28,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  public void quit() throws ComJniException {
    Variant[] parms = new Variant[0];
    this.vtblCall(32,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  public void documentChange() throws ComJniException {
    Variant[] parms = new Variant[0];
    this.vtblCall(36,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * The document is wrapped with flag false, so no value is copied back after the call.
   */
  public void documentOpen(Document pDoc) throws ComJniException {
    Variant[] parms = new Variant[1];
    parms[0] = new Variant(pDoc, false);
    this.vtblCall(40,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * pCancel lets the callee change the flag; the caller reads the result from the same array
   * afterwards.
   */
  public void documentBeforeClose(Document pDoc, boolean[] pCancel) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pDoc, false);
    // A length-1 array is sent as one by-reference boolean; null, empty or longer arrays go
    // through wrapCStyleArray instead.
    parms[1] = pCancel != null && pCancel.length == 1 ? new Variant(pCancel[0], true) : Variant.wrapCStyleArray(pCancel);
    this.vtblCall(44,parms,IApplicationEvents2.IID);
    // The same length test picks the copy-back path, so the branch always matches the way the
    // value was sent.
    if(pCancel != null && pCancel.length == 1) pCancel[0] = parms[1].getBoolean();
    else { parms[1].getCStyleArrayValues(pCancel); }
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Same cancel handling as documentBeforeClose, on a different vtable slot.
   */
  public void documentBeforePrint(Document pDoc, boolean[] pCancel) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pDoc, false);
    parms[1] = pCancel != null && pCancel.length == 1 ? new Variant(pCancel[0], true) : Variant.wrapCStyleArray(pCancel);
    this.vtblCall(48,parms,IApplicationEvents2.IID);
    if(pCancel != null && pCancel.length == 1) pCancel[0] = parms[1].getBoolean();
    else { parms[1].getCStyleArrayValues(pCancel); }
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Two independent in/out flags; each one chooses its own single-value or array path from its own
   * length.
   */
  public void documentBeforeSave(Document pDoc, boolean[] pSaveAsUI, boolean[] pCancel) throws ComJniException {
    Variant[] parms = new Variant[3];
    parms[0] = new Variant(pDoc, false);
    parms[1] = pSaveAsUI != null && pSaveAsUI.length == 1 ? new Variant(pSaveAsUI[0], true) : Variant.wrapCStyleArray(pSaveAsUI);
    parms[2] = pCancel != null && pCancel.length == 1 ? new Variant(pCancel[0], true) : Variant.wrapCStyleArray(pCancel);
    this.vtblCall(52,parms,IApplicationEvents2.IID);
    // pSaveAsUI is read from parms[1] and pCancel from parms[2], in the order they were packed.
    if(pSaveAsUI != null && pSaveAsUI.length == 1) pSaveAsUI[0] = parms[1].getBoolean();
    else { parms[1].getCStyleArrayValues(pSaveAsUI); }
    if(pCancel != null && pCancel.length == 1) pCancel[0] = parms[2].getBoolean();
    else { parms[2].getCStyleArrayValues(pCancel); }
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  public void newDocument(Document pDoc) throws ComJniException {
    Variant[] parms = new Variant[1];
    parms[0] = new Variant(pDoc, false);
    this.vtblCall(56,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Both the document and the window are passed by value with flag false.
   */
  public void windowActivate(Document pDoc, Window pWin) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pDoc, false);
    parms[1] = new Variant(pWin, false);
    this.vtblCall(60,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  public void windowDeactivate(Document pDoc, Window pWin) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pDoc, false);
    parms[1] = new Variant(pWin, false);
    this.vtblCall(64,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Passes only the selection; nothing is copied back.
   */
  public void windowSelectionChange(Selection pSel) throws ComJniException {
    Variant[] parms = new Variant[1];
    parms[0] = new Variant(pSel, false);
    this.vtblCall(68,parms,IApplicationEvents2.IID);
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Cancel flag handled as in documentBeforeClose; for example, new boolean[]{false} is sent as
   * one boolean, and pCancel[0] holds the callee's value afterwards.
   */
  public void windowBeforeRightClick(Selection pSel, boolean[] pCancel) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pSel, false);
    parms[1] = pCancel != null && pCancel.length == 1 ? new Variant(pCancel[0], true) : Variant.wrapCStyleArray(pCancel);
    this.vtblCall(72,parms,IApplicationEvents2.IID);
    if(pCancel != null && pCancel.length == 1) pCancel[0] = parms[1].getBoolean();
    else { parms[1].getCStyleArrayValues(pCancel); }
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
  /**
   * Same pattern as windowBeforeRightClick, differing only in vtable slot.
   */
  public void windowBeforeDoubleClick(Selection pSel, boolean[] pCancel) throws ComJniException {
    Variant[] parms = new Variant[2];
    parms[0] = new Variant(pSel, false);
    parms[1] = pCancel != null && pCancel.length == 1 ? new Variant(pCancel[0], true) : Variant.wrapCStyleArray(pCancel);
    this.vtblCall(76,parms,IApplicationEvents2.IID);
    if(pCancel != null && pCancel.length == 1) pCancel[0] = parms[1].getBoolean();
    else { parms[1].getCStyleArrayValues(pCancel); }
    for(int i=0;i<parms.length;i++) parms[i].release();
  }
}
