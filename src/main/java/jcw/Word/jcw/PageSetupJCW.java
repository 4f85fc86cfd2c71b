/*
 * Wraps a COM interface pointer as a Java PageSetup and turns each property read, property write
 * and action into one vtblCall against PageSetup.IID. The static factories return null for a zero
 * pointer or a null unknown; otherwise they build a wrapper through one of the protected
 * constructors. Every accessor follows the same sequence: pack the argument or result slot into a
 * Variant array, call vtblCall with a fixed number, read the answer out of vars[0] if it is a
 * getter, then release every Variant. Getters that return objects turn the returned pointer into
 * an Application, IDispatch, LineNumbering or TextColumns wrapper. The class keeps no state beyond
 * what its superclass holds.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.LineNumbering;
import jcw.Word.PageSetup;
import jcw.Word.TextColumns;

/**
 * Declares no fields of its own, so everything an instance needs to reach the COM object lives in
 * IDispatchJCW, which each constructor below initialises through super.
 */
public class PageSetupJCW extends IDispatchJCW implements PageSetup, IDispatch {
  
/**
 * Return a PageSetup object from the specified COM pointer.
 * If the value passed in is 0, return null
 * @param ptr COM pointer
 * @param checked check if interface is supported
 * @return new PageSetup object
 * @exception ComJniException 
 */

    public static PageSetup getPageSetupFromComPtr(int ptr, boolean checked) throws ComJniException 
      { return ((ptr == 0) ? null : new PageSetupJCW(ptr, checked)); }
      
/**
 * Return a PageSetup object from the specified COM pointer.
 * If the value passed in is 0, return null
 * @param ptr COM pointer
 * @return new PageSetup object
 * @exception ComJniException 
 */

   public static PageSetup getPageSetupFromComPtr(int ptr) throws ComJniException 
      { return ((ptr == 0) ? null : new PageSetupJCW(ptr)); }
      
/**
 * Return a PageSetup object from the specified Unknown object.
 * If the value passed in is null, return null
 * @param unknown Unknown object
 * @return new PageSetup object
 * @exception ComJniException 
 */

    public static PageSetup getPageSetupFromUnknown(IUnknown unknown) throws ComJniException 
      { return ((unknown == null) ? null : new PageSetupJCW(unknown)); }
      
/**
 * Return a PageSetup object from the specified COM pointer.
 * If the value passed in is 0, return null
 * @param ptr COM pointer
 * @param fAddRef if true, add a reference
 * @return new PageSetup object
 * @exception ComJniException 
 */

    public static PageSetup convertComPtrToPageSetup(int ptr, boolean fAddRef) throws ComJniException 
      { return ((ptr == 0) ? null : new PageSetupJCW(ptr, true, fAddRef)); }
      
    /**
     * Forwards the caller's check flag unchanged. getPageSetupFromComPtr(ptr, checked) uses this
     * constructor and returns null before reaching it when ptr is 0.
     */
    protected PageSetupJCW(int pUnknown, boolean fCheck) throws ComJniException 
      { super(pUnknown, fCheck); }
      
    /**
     * Binds the pointer to PageSetup.IID. getPageSetupFromComPtr(ptr) uses this constructor after
     * filtering out a zero pointer.
     */
    protected PageSetupJCW(int pUnknown) throws ComJniException 
      { super(pUnknown, PageSetup.IID); }
      
    /**
     * Takes an explicit interface id in place of PageSetup.IID, for a wrapper bound to another id.
     */
    protected PageSetupJCW(int pUnknown, Guid guid) throws ComJniException 
      { super(pUnknown, guid); }
      
    /**
     * Reached from getPageSetupFromUnknown, which returns null for a null unknown first, so
     * unknown is non-null on that path.
     */
    protected PageSetupJCW(IUnknown unknown) throws ComJniException 
      { super(unknown, PageSetup.IID); }
      
    /**
     * Same as the IUnknown constructor above, but the interface id comes from the caller.
     */
    protected PageSetupJCW(IUnknown unknown, Guid guid) throws ComJniException 
      { super(unknown, guid); }
      
    /**
     * Reached from convertComPtrToPageSetup. It forwards PageSetup.IID and the caller's fAddRef,
     * so the caller decides whether a reference is added.
     */
    protected PageSetupJCW(int ptr, boolean fCheck, boolean fAddRef) throws ComJniException 
      { super(ptr, PageSetup.IID, fAddRef); }
      
    /**
     * Forwards all three arguments, so the pointer, the interface id and the check flag all come
     * from the caller.
     */
    protected PageSetupJCW(int pUnknown, Guid guid, boolean fCheck) throws ComJniException 
      { super(pUnknown, guid, fCheck); }
      
  /**
   * Fetches the owning Application through number 28, the lowest number in this class. Each later
   * accessor's number is 4 higher than the one before it, and every property with a setter uses
   * the getter's number plus 4 for the setter, for example getTopMargin at 40 and setTopMargin at
   * 44.
   */
  public Application getApplication() throws ComJniException 
  {
    // Starts as null only so the Variant below can be built from a typed value; the result of the
    // call replaces it.
    Application _nexRes = null;
    // Getters build their single Variant with true and read it back after the call. Setters pass
    // false and read nothing back.
    Variant[] vars = { new Variant(_nexRes, true) };
    // vtblCall fills vars[0]. If it throws ComJniException, nothing after this line runs, so the
    // release loop is skipped and the exception reaches the caller.
    vtblCall(28, vars, PageSetup.IID);
    // The pointer is detached and wrapped before the release loop, so the wrapper is built while
    // vars[0] still holds the result; false goes to getApplicationFromComPtr as its second
    // argument.
    _nexRes = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(), false);
    // Releases each Variant in the array. In every getter and setter here the array has exactly
    // one element.
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Reads an int result at number 32 and takes it out with getInt.
   */
  public int getCreator() throws ComJniException 
  {
    int _nexRes = 0;
    // The short 3 is the type code that this class pairs with every int argument and int result,
    // in getters and setters alike.
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(32, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Returns the parent wrapped by IDispatchJCW.getIDispatchFromComPtr as a plain IDispatch, not as
   * a more specific interface. It is read-only here: 40 is the next number, and it belongs to
   * getTopMargin.
   */
  public IDispatch getParent() throws ComJniException 
  {
    IDispatch _nexRes = null;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(36, vars, PageSetup.IID);
    _nexRes = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(), false);
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Float getters start from 0.0f, so Java picks the float overload of the Variant constructor,
   * and they read the answer with getFloat.
   */
  public float getTopMargin() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(40, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Float setters pass the new value with false and run the same release loop; nothing is
   * returned, so the caller sees only success or a ComJniException.
   */
  public void setTopMargin(float topMargin) throws ComJniException 
  {
    Variant[] vars = { new Variant(topMargin, false) };
    vtblCall(44, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Same float read as getTopMargin, at 48, with its setter at 52.
   */
  public float getBottomMargin() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(48, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setBottomMargin(float bottomMargin) throws ComJniException 
  {
    Variant[] vars = { new Variant(bottomMargin, false) };
    vtblCall(52, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Left margin uses 56 for the getter and 60 for the setter, following the same pairing.
   */
  public float getLeftMargin() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(56, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setLeftMargin(float leftMargin) throws ComJniException 
  {
    Variant[] vars = { new Variant(leftMargin, false) };
    vtblCall(60, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Right margin uses 64 for the getter and 68 for the setter.
   */
  public float getRightMargin() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(64, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setRightMargin(float rightMargin) throws ComJniException 
  {
    Variant[] vars = { new Variant(rightMargin, false) };
    vtblCall(68, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Gutter uses 72 for the getter and 76 for the setter, read and written as a float like the
   * margins.
   */
  public float getGutter() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(72, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setGutter(float gutter) throws ComJniException 
  {
    Variant[] vars = { new Variant(gutter, false) };
    vtblCall(76, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Page width is read at 80 with getFloat; its setter follows at 84.
   */
  public float getPageWidth() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(80, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setPageWidth(float pageWidth) throws ComJniException 
  {
    Variant[] vars = { new Variant(pageWidth, false) };
    vtblCall(84, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Page height is read at 88; its setter follows at 92.
   */
  public float getPageHeight() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(88, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setPageHeight(float pageHeight) throws ComJniException 
  {
    Variant[] vars = { new Variant(pageHeight, false) };
    vtblCall(92, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Reads the int with toInt. Some other int getters in this class, such as getCreator and
   * getMirrorMargins, use getInt, so a change to one getter's reader does not carry over to the
   * others.
   */
  public int getOrientation() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(96, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Int setters pass the value with type code 3 and false, matching their getter's Variant in
   * everything except the flag.
   */
  public void setOrientation(int orientation) throws ComJniException 
  {
    Variant[] vars = { new Variant(orientation, (short) 3, false) };
    vtblCall(100, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * First-page tray uses 104 and 108 and is read with toInt, like getOrientation.
   */
  public int getFirstPageTray() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(104, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setFirstPageTray(int firstPageTray) throws ComJniException 
  {
    Variant[] vars = { new Variant(firstPageTray, (short) 3, false) };
    vtblCall(108, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Other-pages tray uses 112 and 116, the pair right after the first-page tray.
   */
  public int getOtherPagesTray() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(112, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setOtherPagesTray(int otherPagesTray) throws ComJniException 
  {
    Variant[] vars = { new Variant(otherPagesTray, (short) 3, false) };
    vtblCall(116, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Vertical alignment uses 120 and 124 and is read with toInt.
   */
  public int getVerticalAlignment() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(120, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setVerticalAlignment(int verticalAlignment) throws ComJniException 
  {
    Variant[] vars = { new Variant(verticalAlignment, (short) 3, false) };
    vtblCall(124, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Returned as an int, not a boolean, and read with getInt. The boolean getters further down use
   * the boolean Variant constructor and getBoolean instead.
   */
  public int getMirrorMargins() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(128, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setMirrorMargins(int mirrorMargins) throws ComJniException 
  {
    Variant[] vars = { new Variant(mirrorMargins, (short) 3, false) };
    vtblCall(132, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Header distance is a float at 136 and 140.
   */
  public float getHeaderDistance() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(136, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setHeaderDistance(float headerDistance) throws ComJniException 
  {
    Variant[] vars = { new Variant(headerDistance, false) };
    vtblCall(140, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Footer distance is a float at 144 and 148, the pair after the header distance.
   */
  public float getFooterDistance() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(144, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setFooterDistance(float footerDistance) throws ComJniException 
  {
    Variant[] vars = { new Variant(footerDistance, false) };
    vtblCall(148, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Section start uses 152 and 156 and is read with toInt.
   */
  public int getSectionStart() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(152, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setSectionStart(int sectionStart) throws ComJniException 
  {
    Variant[] vars = { new Variant(sectionStart, (short) 3, false) };
    vtblCall(156, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Like getMirrorMargins, this flag travels as an int with type code 3 and is read with getInt.
   */
  public int getOddAndEvenPagesHeaderFooter() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(160, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setOddAndEvenPagesHeaderFooter(int oddAndEvenPagesHeaderFooter) throws ComJniException 
  {
    Variant[] vars = { new Variant(oddAndEvenPagesHeaderFooter, (short) 3, false) };
    vtblCall(164, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Another int-typed flag, read with getInt at 168; its setter is at 172.
   */
  public int getDifferentFirstPageHeaderFooter() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(168, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setDifferentFirstPageHeaderFooter(int differentFirstPageHeaderFooter) throws ComJniException 
  {
    Variant[] vars = { new Variant(differentFirstPageHeaderFooter, (short) 3, false) };
    vtblCall(172, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Endnote suppression is an int-typed flag at 176 and 180, read with getInt.
   */
  public int getSuppressEndnotes() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(176, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setSuppressEndnotes(int suppressEndnotes) throws ComJniException 
  {
    Variant[] vars = { new Variant(suppressEndnotes, (short) 3, false) };
    vtblCall(180, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Wraps the returned pointer with LineNumberingJCW.getLineNumberingFromComPtr, passing false as
   * its second argument, the same pattern as getApplication.
   */
  public LineNumbering getLineNumbering() throws ComJniException 
  {
    LineNumbering _nexRes = null;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(184, vars, PageSetup.IID);
    _nexRes = LineNumberingJCW.getLineNumberingFromComPtr(vars[0].detachUnknownPtr(), false);
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Hands the LineNumbering object itself, not a pointer, to the Variant constructor, with false
   * as the flag like the other setters.
   */
  public void setLineNumbering(LineNumbering lineNumbering) throws ComJniException 
  {
    Variant[] vars = { new Variant(lineNumbering, false) };
    vtblCall(188, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Same detach-then-wrap sequence as getLineNumbering, here through TextColumnsJCW at 192.
   */
  public TextColumns getTextColumns() throws ComJniException 
  {
    TextColumns _nexRes = null;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(192, vars, PageSetup.IID);
    _nexRes = TextColumnsJCW.getTextColumnsFromComPtr(vars[0].detachUnknownPtr(), false);
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Passes the TextColumns object to the Variant at 196, the getter's 192 plus 4.
   */
  public void setTextColumns(TextColumns textColumns) throws ComJniException 
  {
    Variant[] vars = { new Variant(textColumns, false) };
    vtblCall(196, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Paper size uses 200 and 204 and is read with toInt.
   */
  public int getPaperSize() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(200, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setPaperSize(int paperSize) throws ComJniException 
  {
    Variant[] vars = { new Variant(paperSize, (short) 3, false) };
    vtblCall(204, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Boolean getters start from false, so Java picks the boolean overload of the Variant
   * constructor, and they read the answer with getBoolean.
   */
  public boolean getTwoPagesOnOne() throws ComJniException 
  {
    boolean _nexRes = false;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(208, vars, PageSetup.IID);
    _nexRes = vars[0].getBoolean();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Boolean setters pass the value with false, so the boolean overload is used going out as well.
   */
  public void setTwoPagesOnOne(boolean twoPagesOnOne) throws ComJniException 
  {
    Variant[] vars = { new Variant(twoPagesOnOne, false) };
    vtblCall(212, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Gutter-on-top is a boolean at 216 and 220.
   */
  public boolean getGutterOnTop() throws ComJniException 
  {
    boolean _nexRes = false;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(216, vars, PageSetup.IID);
    _nexRes = vars[0].getBoolean();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setGutterOnTop(boolean gutterOnTop) throws ComJniException 
  {
    Variant[] vars = { new Variant(gutterOnTop, false) };
    vtblCall(220, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Characters per line travels as a float at 224, not as an int.
   */
  public float getCharsLine() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(224, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setCharsLine(float charsLine) throws ComJniException 
  {
    Variant[] vars = { new Variant(charsLine, false) };
    vtblCall(228, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Lines per page is also a float, at 232 and 236.
   */
  public float getLinesPage() throws ComJniException 
  {
    float _nexRes = 0.0f;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(232, vars, PageSetup.IID);
    _nexRes = vars[0].getFloat();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setLinesPage(float linesPage) throws ComJniException 
  {
    Variant[] vars = { new Variant(linesPage, false) };
    vtblCall(236, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Grid display is a boolean at 240 and 244.
   */
  public boolean getShowGrid() throws ComJniException 
  {
    boolean _nexRes = false;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(240, vars, PageSetup.IID);
    _nexRes = vars[0].getBoolean();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setShowGrid(boolean showGrid) throws ComJniException 
  {
    Variant[] vars = { new Variant(showGrid, false) };
    vtblCall(244, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Takes no arguments: the array is empty, vtblCall gets zero Variants, and the release loop runs
   * zero times.
   */
  public void togglePortrait() throws ComJniException 
  {
    Variant[] vars = { };
    vtblCall(248, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Same empty-argument call as togglePortrait, at 252, the number right after it; neither action
   * has a matching getter.
   */
  public void setAsTemplateDefault() throws ComJniException 
  {
    Variant[] vars = { };
    vtblCall(252, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * The get/set pairing resumes after the two actions, here with 256 for the getter and 260 for
   * the setter.
   */
  public int getGutterStyle() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(256, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setGutterStyle(int gutterStyle) throws ComJniException 
  {
    Variant[] vars = { new Variant(gutterStyle, (short) 3, false) };
    vtblCall(260, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Section direction uses 264 and 268 and is read with toInt.
   */
  public int getSectionDirection() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(264, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setSectionDirection(int sectionDirection) throws ComJniException 
  {
    Variant[] vars = { new Variant(sectionDirection, (short) 3, false) };
    vtblCall(268, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Layout mode uses 272 and 276 and is read with toInt.
   */
  public int getLayoutMode() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(272, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setLayoutMode(int layoutMode) throws ComJniException 
  {
    Variant[] vars = { new Variant(layoutMode, (short) 3, false) };
    vtblCall(276, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Gutter position uses 280 and 284 and is read with toInt.
   */
  public int getGutterPos() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(280, vars, PageSetup.IID);
    _nexRes = vars[0].toInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setGutterPos(int gutterPos) throws ComJniException 
  {
    Variant[] vars = { new Variant(gutterPos, (short) 3, false) };
    vtblCall(284, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Book-fold printing is a boolean at 288 and 292.
   */
  public boolean getBookFoldPrinting() throws ComJniException 
  {
    boolean _nexRes = false;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(288, vars, PageSetup.IID);
    _nexRes = vars[0].getBoolean();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setBookFoldPrinting(boolean bookFoldPrinting) throws ComJniException 
  {
    Variant[] vars = { new Variant(bookFoldPrinting, false) };
    vtblCall(292, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Reverse book-fold printing is a boolean at 296 and 300.
   */
  public boolean getBookFoldRevPrinting() throws ComJniException 
  {
    boolean _nexRes = false;
    Variant[] vars = { new Variant(_nexRes, true) };
    vtblCall(296, vars, PageSetup.IID);
    _nexRes = vars[0].getBoolean();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  public void setBookFoldRevPrinting(boolean bookFoldRevPrinting) throws ComJniException 
  {
    Variant[] vars = { new Variant(bookFoldRevPrinting, false) };
    vtblCall(300, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
  /**
   * Last pair in the class: the getter is at 304 and the setter at 308, and the count is read with
   * getInt.
   */
  public int getBookFoldPrintingSheets() throws ComJniException 
  {
    int _nexRes = 0;
    Variant[] vars = { new Variant(_nexRes, (short) 3, true) };
    vtblCall(304, vars, PageSetup.IID);
    _nexRes = vars[0].getInt();
    for (int i = 0; i < vars.length; i++) vars[i].release();
    return _nexRes;
  }
  
  /**
   * Passes the sheet count with type code 3, like the other int setters, at 308.
   */
  public void setBookFoldPrintingSheets(int bookFoldPrintingSheets) throws ComJniException 
  {
    Variant[] vars = { new Variant(bookFoldPrintingSheets, (short) 3, false) };
    vtblCall(308, vars, PageSetup.IID);
    for (int i = 0; i < vars.length; i++) vars[i].release();
  }
  
}
