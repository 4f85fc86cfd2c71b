package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.Frameset;
import jcw.Word.Pane;
import jcw.Word.Selection;
import jcw.Word.View;
import jcw.Word.Zooms;

/**
 * Word pane.
 * 
 */
public class PaneJCW extends IDispatchJCW implements jcw.Word.Pane,
    com.inzoom.comjni.IDispatch
{
  /**
   * Converts the COM pointer to an instance of <code>Pane</code>.
   */
  public static Pane getPaneFromComPtr(int int0, boolean b0)
    throws ComJniException
  {
    // Zero means no interface pointer and gives null instead of a wrapper. Any other value is
    // wrapped as is, with b0 handed straight to the two-argument constructor.
    return int0 == 0 ? null : new PaneJCW(int0, b0);
  }

  public  static Pane getPaneFromComPtr(int int0) throws ComJniException {
    // Zero gives null. Otherwise the wrapper is built against Pane.IID, the interface whose
    // offsets every call here uses.
    return int0 == 0 ? null : new PaneJCW(int0);
  }

  public static Pane getPaneFromUnknown(IUnknown unknown)
    throws ComJniException
  {
    // A null unknown gives null. Otherwise Pane.IID is requested from it.
    return unknown == null ? null : new PaneJCW(unknown);
  }

  public static Pane convertComPtrToPane(int int0, boolean b0)
    throws ComJniException
  {
    // Zero yields null. Otherwise the three-argument constructor is used, which always requests
    // Pane.IID and passes b0 on as muli0. The true given here fills its relinquishOwnership
    // parameter.
    return int0 == 0 ? null
                     : new PaneJCW(int0, true, b0);
  }

  protected PaneJCW(int int0b, boolean b0) throws ComJniException
  {
    // Unlike the other constructors, this one passes no IID. The pointer and b0 reach the
    // superclass unchanged.
    super(int0b, b0);
  }
  
  protected PaneJCW(int int0b) throws ComJniException
  {
    super(int0b, Pane.IID);
  }

  /**
   * The caller picks the IID requested from the superclass. Every method in this class still calls
   * with Pane.IID and its offsets, whatever IID was requested here.
   */
  protected PaneJCW(int int0b, Guid requestedIID) throws ComJniException
  {
    super(int0b, requestedIID);
  }
  
  protected PaneJCW(IUnknown iunknown) throws ComJniException
  {
    super(iunknown, Pane.IID);
  }

  protected PaneJCW(IUnknown iunknown, Guid requestedIID)
    throws ComJniException
  {
    // As with the pointer form, the requested IID does not change the IID passed by the calls
    // below.
    super(iunknown, requestedIID);
  }

  protected PaneJCW(int int0b, boolean relinquishOwnership, boolean muli0)
    throws ComJniException
  {
    super(int0b, Pane.IID, muli0);
  }
  
  protected PaneJCW(int int0b, Guid requestedIID, boolean muli0)
    throws ComJniException
  {
    super(int0b, requestedIID, muli0);
  }

  /**
   * The application.
   */
  public Application getApplication()
    throws ComJniException
  {
    // prepare native call (property get)
    Application property0 = null;
    // Every call in this class passes an offset that starts at 28 and rises by 4 per member, in
    // the order the members are declared here (28, 32, 36 ... 152). A getter and its setter take
    // neighbouring offsets, e.g. 48 and 52 for DisplayRulers. Inserting, removing or reordering a
    // member means renumbering every later call. With 4-byte entries, 28 is 7 × 4, the first slot
    // after the seven IUnknown and IDispatch methods.
    Variant[] vargs0 = new Variant[1];
    // On every property get the Variant flag is true, and the value is read back from this Variant
    // after the call. Puts and autoScroll pass false and read nothing back.
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(28, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = Application.getApplicationFromComPtr(vargs0[0].
                                                         detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    // Keep the detachUnknownPtr step ahead of the release loop. The wrapper has to be built from
    // the pointer before the Variants are released.
    return property0;
  }
  
  /**
   * A 32-bit number that indicates the application in which this object was created.
   */
  public int getCreator()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    // Type code 3 is used for every int property in this class, on both get and put, so a getter
    // and its setter marshal the value the same way.
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(32, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * The parent object.
   */
  public IDispatch getParent()
    throws ComJniException
  {
    // prepare native call (property get)
    IDispatch property0 = null;
    Variant[] vargs0 = new Variant[1];
    // The result is wrapped only as a plain IDispatch, not as a typed Word object, so it has no
    // Pane-specific methods.
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(36, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = IDispatchJCW.getIDispatchFromComPtr(vargs0[0].
                                                        detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * The pane's document.
   */
  public Document getDocument()
    throws ComJniException
  {
    // prepare native call (property get)
    Document property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(40, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = Document.getDocumentFromComPtr(vargs0[0].
                                                   detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * The selection.
   */
  public Selection getSelection()
    throws ComJniException
  {
    // prepare native call (property get)
    Selection property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(44, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = SelectionJCW.getSelectionFromComPtr(vargs0[0].
                                                        detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * True if horizontal ruler is visible.
   */
  public boolean getDisplayRulers()
    throws ComJniException
  {
    // prepare native call (property get)
    boolean property0 = false;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(48, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getBoolean();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * True if horizontal ruler is visible.
   */
  public void setDisplayRulers(boolean property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Flag false: the value only goes in, and nothing is read back after the call.
    vargs0[0] = new Variant(property0, false);

    // make the native call
    vtblCall(52, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * True if vertical ruler is visible.
   */
  public boolean getDisplayVerticalRuler()
    throws ComJniException
  {
    // prepare native call (property get)
    boolean property0 = false;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(56, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getBoolean();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * True if vertical ruler is visible.
   */
  public void setDisplayVerticalRuler(boolean property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Paired with getDisplayVerticalRuler at offset 56. Flag false as on every put.
    vargs0[0] = new Variant(property0, false);

    // make the native call
    vtblCall(60, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * The zoom setting for the pane.
   */
  public Zooms getZooms()
    throws ComJniException
  {
    // prepare native call (property get)
    Zooms property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(64, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = ZoomsJCW.getZoomsFromComPtr(vargs0[0].
                                                detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * The pane index.
   */
  public int getIndex()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    // Type code 3, as for every int getter here. The value comes back through getInt.
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(68, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * The view.
   */
  public View getView()
    throws ComJniException
  {
    // prepare native call (property get)
    View property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(72, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = ViewJCW.getViewFromComPtr(vargs0[0].
                                              detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * Next pane.
   */
  public Pane getNext()
    throws ComJniException
  {
    // prepare native call (property get)
    Pane property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(76, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = PaneJCW.getPaneFromComPtr(vargs0[0].
                                              detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    // Null when the call returns a zero pointer, since getPaneFromComPtr maps zero to null. Loops
    // walking panes through getNext can stop on null.
    return property0;
  }
  
  /**
   * Previous pane.
   */
  public Pane getPrevious()
    throws ComJniException
  {
    // prepare native call (property get)
    Pane property0 = null;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(80, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = PaneJCW.getPaneFromComPtr(vargs0[0].
                                              detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    // Null on a zero pointer, as with getNext. The same two-argument factory with false is used
    // for both directions.
    return property0;
  }
  
  /**
   * Horizontal percentage scrolled.
   */
  public int getHorizontalPercentScrolled()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(84, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * Horizontal percentage scrolled.
   */
  public void setHorizontalPercentScrolled(int property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Sent as an int with type code 3, matching getHorizontalPercentScrolled at the offset just
    // below.
    vargs0[0] = new Variant(property0, (short) 3, false);

    // make the native call
    vtblCall(88, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Vertical percentage scrolled.
   */
  public int getVerticalPercentScrolled()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(92, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * Vertical percentage scrolled.
   */
  public void setVerticalPercentScrolled(int property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Paired with getVerticalPercentScrolled at offset 92. Both use type code 3.
    vargs0[0] = new Variant(property0, (short) 3, false);

    // make the native call
    vtblCall(96, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Minimum font size.
   */
  public int getMinimumFontSize()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(100, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * Minimum font size.
   */
  public void setMinimumFontSize(int property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Paired with getMinimumFontSize at offset 100. Both use type code 3.
    vargs0[0] = new Variant(property0, (short) 3, false);

    // make the native call
    vtblCall(104, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * True if the pane is Web browse capable.
   */
  public boolean getBrowseToWindow()
    throws ComJniException
  {
    // prepare native call (property get)
    boolean property0 = false;
    Variant[] vargs0 = new Variant[1];
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(108, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getBoolean();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * True if the pane is Web browse capable.
   */
  public void setBrowseToWindow(boolean property0)
    throws ComJniException
  {
    // prepare native call (property put)
    Variant[] vargs0 = new Variant[1];
    // Flag false as on every put. Paired with getBrowseToWindow at offset 108.
    vargs0[0] = new Variant(property0, false);

    // make the native call
    vtblCall(112, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Browse width.
   */
  public int getBrowseWidth()
    throws ComJniException
  {
    // prepare native call (property get)
    int property0 = 0;
    Variant[] vargs0 = new Variant[1];
    // Read-only here: offset 120 goes to activate, with no setter in between.
    vargs0[0] = new Variant(property0, (short) 3, true);

    // make the native call
    vtblCall(116, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = vargs0[0].getInt();

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
  
  /**
   * Activates the pane.
   */
  public void activate()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[0];

    // make the native call
    vtblCall(120, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Closes the pane.
   */
  public void close()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[0];

    // make the native call
    vtblCall(124, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane one screen at a time. The arguments Down, Up, Right, and Left indicate which direction and how many screens to scroll.
   */
  public void largeScroll()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    // All four positions hold the no-param placeholder, so the call always carries exactly four
    // arguments. Each overload below replaces them from the left, one position per array it takes.
    vargs0[0] = new Variant(Variant.createNoParam(), true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(128, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane one screen at a time. The arguments Down, Up, Right, and Left indicate which direction and how many screens to scroll.
   */
  public void largeScroll(com.inzoom.comjni.Variant[] arg0)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    // A null array sends a Variant with null memory and type 12 in this position, not the no-param
    // placeholder used for positions past the last argument. A non-null array must hold at least
    // one element, because only arg0[0] is sent. After the call arg0[0] is overwritten from the
    // Variant, so the array acts as an in/out slot. With a null array nothing is written back.
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(128, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane one screen at a time. The arguments Down, Up, Right, and Left indicate which direction and how many screens to scroll.
   */
  public void largeScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    // Position k of vargs0 always comes from argk. Each array's element 0 is sent, and after the
    // call it is replaced from the same position.
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(128, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    // Write-backs go to the same positions they were read from. An argument given as null gets no
    // write-back.
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane one screen at a time. The arguments Down, Up, Right, and Left indicate which direction and how many screens to scroll.
   */
  public void largeScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1,
                          com.inzoom.comjni.Variant[] arg2)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(128, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();
    if (arg2 != null) arg2[0] = vargs0[2].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane one screen at a time. The arguments Down, Up, Right, and Left indicate which direction and how many screens to scroll.
   */
  public void largeScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1,
                          com.inzoom.comjni.Variant[] arg2,
                          com.inzoom.comjni.Variant[] arg3)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
    // With all four arrays supplied, no no-param placeholder is sent. Each position is either a
    // caller value or a type-12 null Variant.
    vargs0[3] = (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);

    // make the native call
    vtblCall(128, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();
    if (arg2 != null) arg2[0] = vargs0[2].getVariant();
    if (arg3 != null) arg3[0] = vargs0[3].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane in small steps. The arguments Down, Up, Right, and Left indicate which direction and how far to scroll.
   */
  public void smallScroll()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    // Same four-position scheme as largeScroll, but at offset 132. Omitted trailing arguments
    // become no-param placeholders.
    vargs0[0] = new Variant(Variant.createNoParam(), true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(132, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane in small steps. The arguments Down, Up, Right, and Left indicate which direction and how far to scroll.
   */
  public void smallScroll(com.inzoom.comjni.Variant[] arg0)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    // Same null and in/out rules as largeScroll: only arg0[0] is sent and then overwritten, and a
    // null array sends a type-12 null Variant.
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(132, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane in small steps. The arguments Down, Up, Right, and Left indicate which direction and how far to scroll.
   */
  public void smallScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = new Variant(Variant.createNoParam(), true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(132, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane in small steps. The arguments Down, Up, Right, and Left indicate which direction and how far to scroll.
   */
  public void smallScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1,
                          com.inzoom.comjni.Variant[] arg2)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
    vargs0[3] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(132, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();
    if (arg2 != null) arg2[0] = vargs0[2].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the specified pane in small steps. The arguments Down, Up, Right, and Left indicate which direction and how far to scroll.
   */
  public void smallScroll(com.inzoom.comjni.Variant[] arg0,
                          com.inzoom.comjni.Variant[] arg1,
                          com.inzoom.comjni.Variant[] arg2,
                          com.inzoom.comjni.Variant[] arg3)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[4];
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
    vargs0[2] = (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
    vargs0[3] = (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);

    // make the native call
    vtblCall(132, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();
    if (arg2 != null) arg2[0] = vargs0[2].getVariant();
    if (arg3 != null) arg3[0] = vargs0[3].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls the pane up or down.
   */
  public void autoScroll(int arg0)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[1];
    // The int goes in with type code 3 and flag false, like a property put. Nothing is read back.
    vargs0[0] = new Variant(arg0, (short) 3, false);

    // make the native call
    vtblCall(136, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the pane. You can scroll up or down by specifying the direction of the Down and Up arguments.
   */
  public void pageScroll()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[2];
    // Only two positions here, unlike the four of largeScroll and smallScroll. Both default to the
    // no-param placeholder.
    vargs0[0] = new Variant(Variant.createNoParam(), true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(140, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the pane. You can scroll up or down by specifying the direction of the Down and Up arguments.
   */
  public void pageScroll(com.inzoom.comjni.Variant[] arg0)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[2];
    // A null array sends a type-12 null Variant, not the placeholder. A non-null array needs at
    // least one element, and element 0 is overwritten after the call.
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = new Variant(Variant.createNoParam(), true);

    // make the native call
    vtblCall(140, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Scrolls through the document represented by the pane. You can scroll up or down by specifying the direction of the Down and Up arguments.
   */
  public void pageScroll(com.inzoom.comjni.Variant[] arg0,
                         com.inzoom.comjni.Variant[] arg1)
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[2];
    // Position 0 comes from arg0 and position 1 from arg1. Each is written back only when its
    // array is non-null.
    vargs0[0] = (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true);
    vargs0[1] = (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);

    // make the native call
    vtblCall(140, vargs0, Pane.IID);

    // refresh (out)ref parameters from Variant(s)
    if (arg0 != null) arg0[0] = vargs0[0].getVariant();
    if (arg1 != null) arg1[0] = vargs0[1].getVariant();

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Creates a new frameset to split a pane into two parts.
   */
  public void newFrameset()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[0];

    // make the native call
    vtblCall(144, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * Splits the pane into two halves with the table of contents in the second half.
   */
  public void tOCInFrameset()
    throws ComJniException
  {
    // prepare native call
    Variant[] vargs0 = new Variant[0];

    // make the native call
    vtblCall(148, vargs0, Pane.IID);

    // perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;
  }
  
  /**
   * The frameset for the pane.
   */
  public Frameset getFrameset()
    throws ComJniException
  {
    // prepare native call (property get)
    Frameset property0 = null;
    Variant[] vargs0 = new Variant[1];
    // At 152 this is the highest offset in the class. A member added after it would take 156.
    vargs0[0] = new Variant(property0, true);

    // make the native call
    vtblCall(152, vargs0, Pane.IID);

    // retrieve property value(s) from the Variant(s)
    property0 = FramesetJCW.getFramesetFromComPtr(vargs0[0].
                                                      detachUnknownPtr(), false);

    // release the Variants' resources and perform cleanup
    for (int i = 0; i < vargs0.length; ++i)
      vargs0[i].release();
    vargs0 = null;

    return property0;
  }
 
}
