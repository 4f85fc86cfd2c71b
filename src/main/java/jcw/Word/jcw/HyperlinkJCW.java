/*
 * Wraps a native COM interface pointer and maps each of its members to a Java method that calls a
 * fixed vtable slot through the inherited vtblCall. Static factories build the wrapper from a raw
 * pointer or an IUnknown, and the protected constructors pass the pointer, interface id and
 * ownership flags up to IDispatchJCW. Getters read slot 0 of a one-element Variant array, setters
 * send one input Variant, and the follow overloads always send five Variants, filling the ones the
 * caller leaves out with no-param markers. Each method releases every Variant it built before
 * returning.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Hyperlink;
import jcw.Word.Range;
import jcw.Word.Shape;

public class HyperlinkJCW extends IDispatchJCW implements Hyperlink, IDispatch {

  /**
   * A zero pointer yields null instead of a wrapper; alreadyChecked goes to the superclass
   * unchanged.
   */
  public static Hyperlink getHyperlinkFromComPtr(int var_comPtr, boolean alreadyChecked) throws ComJniException {
    return var_comPtr == 0 ? null : new HyperlinkJCW(var_comPtr, alreadyChecked);
  }
  /**
   * This form hands the superclass Hyperlink.IID instead of an alreadyChecked flag.
   */
  public static Hyperlink getHyperlinkFromComPtr(int var_comPtr) throws ComJniException {
    return var_comPtr == 0 ? null : new HyperlinkJCW(var_comPtr);
  }

  /**
   * A null delegate yields null; otherwise the delegate is wrapped with this interface's IID.
   */
  public static Hyperlink getHyperlinkFromUnknown(IUnknown unk) throws ComJniException {
    return unk == null ? null : new HyperlinkJCW(unk);
  }

  /**
   * The only factory that forwards an ownership flag; alreadyOwned reaches the superclass with the
   * interface IID.
   */
  public static Hyperlink convertComPtrToHyperlink(int var_comPtr, boolean alreadyOwned) throws ComJniException {
    return var_comPtr == 0 ? null : new HyperlinkJCW(var_comPtr, true, alreadyOwned);
  }

  protected HyperlinkJCW(int var_comPtr, boolean alreadyChecked) throws ComJniException {
    super(var_comPtr, alreadyChecked);
  }

  protected HyperlinkJCW(int var_comPtr) throws ComJniException {
    super(var_comPtr, Hyperlink.IID);
  }

  protected HyperlinkJCW(int var_comPtr, Guid var_iId) throws ComJniException {
    super(var_comPtr, var_iId);
  }

  protected HyperlinkJCW(IUnknown var_delegate) throws ComJniException {
    super(var_delegate, Hyperlink.IID);
  }

  protected HyperlinkJCW(IUnknown var_delegate, Guid var_iId) throws ComJniException {
    super(var_delegate, var_iId);
  }

  protected HyperlinkJCW(int var_comPtr, boolean alreadyChecked, boolean alreadyOwned) throws ComJniException {
    super(var_comPtr, Hyperlink.IID, alreadyOwned);
  }

  protected HyperlinkJCW(int var_comPtr, Guid var_iId, boolean alreadyOwned) throws ComJniException {
    super(var_comPtr, var_iId, alreadyOwned);
  }

  // Methods
  
  public Application getApplication() throws ComJniException {
    Application var_result = (Application)null;
    // The output slot is seeded with a null Application and built with the flag true; every getter
    // here builds its slot that way, and every setter uses false.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(28, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Application
    // The pointer is detached and wrapped before the release loop, so releasing the slot leaves
    // the returned wrapper in place.
    var_result = Application.getApplicationFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    // Frees each Variant created for this call; every method in the class ends with this loop.
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public int getCreator() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0, (short)3, true) };
    this.vtblCall(32, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Creator
    // The value is read with getInt while the slot is still live, before the loop frees it.
    int var_result = var_vtblParams[0].getInt();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch var_result = (IDispatch)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(36, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Parent
    // The parent is only known as an IDispatch, so it is wrapped by IDispatchJCW rather than by a
    // more specific wrapper.
    var_result = IDispatchJCW.getIDispatchFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public String getName() throws ComJniException {
    String var_result = (String)null;
    // (short)8 is the type code every string slot in this class uses, for both the getters and the
    // setters.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    this.vtblCall(40, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Name
    // getString copies the text out of the slot before the loop releases it.
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public String getAddressOld() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Reads a different slot from getAddress further down (44 against 84), so the two may return
    // different values.
    this.vtblCall(44, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Address_OffCase
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public int getType() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0, (short)3, true) };
    this.vtblCall(48, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Type
    // Read with toInt rather than getInt as in getCreator; the int is returned without mapping to
    // a constant set.
    int var_result = var_vtblParams[0].toInt();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public Range getRange() throws ComJniException {
    Range var_result = (Range)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(52, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Range
    // The range pointer is detached and handed to RangeJCW's factory before the slots are
    // released.
    var_result = RangeJCW.getRangeFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public Shape getShape() throws ComJniException {
    Shape var_result = (Shape)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(56, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Shape
    // Same pattern as getRange, with ShapeJCW building the wrapper.
    var_result = ShapeJCW.getShapeFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public String getSubAddressOld() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Like getAddressOld, this uses its own slot (60) separate from getSubAddress (92).
    this.vtblCall(60, var_vtblParams, Hyperlink.IID); // Hyperlink::get_SubAddress_OffCase
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public boolean getExtraInfoRequired() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(false, true) };
    this.vtblCall(64, var_vtblParams, Hyperlink.IID); // Hyperlink::get_ExtraInfoRequired
    boolean var_result = var_vtblParams[0].getBoolean();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void delete() throws ComJniException {
    // With no arguments the array is empty, so the release loop below runs zero times.
    Variant[] var_vtblParams = new Variant[] {};
    this.vtblCall(68, var_vtblParams, Hyperlink.IID); // Hyperlink::Delete
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow() throws ComJniException {
    // Follow always takes five slots; this overload fills all five with no-param markers so the
    // interface falls back to its own handling of omitted arguments.
    Variant[] var_vtblParams = new Variant[] { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow(Variant[] newWindow) throws ComJniException {
    // Each Variant[] parameter is an in/out holder: a non-null array sends its element 0 and gets
    // the post-call slot value back in that same element, while a null array sends a Variant built
    // from null NativeMemory with type code (short)12. A non-null array must therefore have at
    // least one element, or indexing [0] throws. For example follow(new Variant[]{v}) sends v in
    // slot 0 and no-param markers in slots 1 to 4.
    Variant[] var_vtblParams = new Variant[] { newWindow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(newWindow[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    // The write-back happens only for a non-null holder, and before the release loop, so the
    // caller sees the slot's final value.
    if (newWindow != null)
      newWindow[0] = var_vtblParams[0].getVariant();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow(Variant[] newWindow, Variant[] addHistory) throws ComJniException {
    // Two holders occupy slots 0 and 1, each mapped independently, so follow(null, h) sends the
    // null-memory Variant in slot 0 and h[0] in slot 1, then writes back only h[0].
    Variant[] var_vtblParams = new Variant[] { newWindow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(newWindow[0], true), addHistory == null ? new Variant((NativeMemory)null, (short)12) : new Variant(addHistory[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    if (newWindow != null)
      newWindow[0] = var_vtblParams[0].getVariant();
    // Slot 1 maps to addHistory; the positional order of slots must match the holders exactly or
    // values land in the wrong argument.
    if (addHistory != null)
      addHistory[0] = var_vtblParams[1].getVariant();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow(Variant[] newWindow, Variant[] addHistory, Variant[] extraInfo) throws ComJniException {
    // Three holders fill slots 0 to 2 and the last two slots stay as no-param markers.
    Variant[] var_vtblParams = new Variant[] { newWindow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(newWindow[0], true), addHistory == null ? new Variant((NativeMemory)null, (short)12) : new Variant(addHistory[0], true), extraInfo == null ? new Variant((NativeMemory)null, (short)12) : new Variant(extraInfo[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    if (newWindow != null)
      newWindow[0] = var_vtblParams[0].getVariant();
    if (addHistory != null)
      addHistory[0] = var_vtblParams[1].getVariant();
    // extraInfo reads back from slot 2, the third Variant in the array.
    if (extraInfo != null)
      extraInfo[0] = var_vtblParams[2].getVariant();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow(Variant[] newWindow, Variant[] addHistory, Variant[] extraInfo, Variant[] method) throws ComJniException {
    // Four holders fill slots 0 to 3; only slot 4 remains a no-param marker.
    Variant[] var_vtblParams = new Variant[] { newWindow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(newWindow[0], true), addHistory == null ? new Variant((NativeMemory)null, (short)12) : new Variant(addHistory[0], true), extraInfo == null ? new Variant((NativeMemory)null, (short)12) : new Variant(extraInfo[0], true), method == null ? new Variant((NativeMemory)null, (short)12) : new Variant(method[0], true), new Variant(Variant.createNoParam(), true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    if (newWindow != null)
      newWindow[0] = var_vtblParams[0].getVariant();
    if (addHistory != null)
      addHistory[0] = var_vtblParams[1].getVariant();
    if (extraInfo != null)
      extraInfo[0] = var_vtblParams[2].getVariant();
    // method is written back from slot 3 after the call.
    if (method != null)
      method[0] = var_vtblParams[3].getVariant();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void follow(Variant[] newWindow, Variant[] addHistory, Variant[] extraInfo, Variant[] method, Variant[] headerInfo) throws ComJniException {
    // All five slots come from the caller here, so no no-param marker is sent; each null holder
    // still becomes a null-memory Variant with type code (short)12.
    Variant[] var_vtblParams = new Variant[] { newWindow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(newWindow[0], true), addHistory == null ? new Variant((NativeMemory)null, (short)12) : new Variant(addHistory[0], true), extraInfo == null ? new Variant((NativeMemory)null, (short)12) : new Variant(extraInfo[0], true), method == null ? new Variant((NativeMemory)null, (short)12) : new Variant(method[0], true), headerInfo == null ? new Variant((NativeMemory)null, (short)12) : new Variant(headerInfo[0], true) };
    this.vtblCall(72, var_vtblParams, Hyperlink.IID); // Hyperlink::Follow
    if (newWindow != null)
      newWindow[0] = var_vtblParams[0].getVariant();
    if (addHistory != null)
      addHistory[0] = var_vtblParams[1].getVariant();
    if (extraInfo != null)
      extraInfo[0] = var_vtblParams[2].getVariant();
    if (method != null)
      method[0] = var_vtblParams[3].getVariant();
    // headerInfo maps to the last slot, index 4, the fifth Variant sent.
    if (headerInfo != null)
      headerInfo[0] = var_vtblParams[4].getVariant();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void addToFavorites() throws ComJniException {
    // Takes no arguments, so the empty array makes the call a bare invocation of slot 76.
    Variant[] var_vtblParams = new Variant[] {};
    this.vtblCall(76, var_vtblParams, Hyperlink.IID); // Hyperlink::AddToFavorites
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public void createNewDocument(String filename, boolean edit, boolean overwrite) throws ComJniException {
    // Three input slots, all with the flag false: the file name as a string with type code 8, then
    // the two booleans in the order edit, overwrite.
    Variant[] var_vtblParams = new Variant[] { new Variant(filename, (short)8, false), new Variant(edit, false), new Variant(overwrite, false) };
    this.vtblCall(80, var_vtblParams, Hyperlink.IID); // Hyperlink::CreateNewDocument
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getAddress() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    this.vtblCall(84, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Address
    // The string is copied out with getString before the slot is released.
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setAddress(String var_p1) throws ComJniException {
    // Setters send one input Variant and return nothing; a null string is passed through as built,
    // with no check on the Java side.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    this.vtblCall(88, var_vtblParams, Hyperlink.IID); // Hyperlink::put_Address
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getSubAddress() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    this.vtblCall(92, var_vtblParams, Hyperlink.IID); // Hyperlink::get_SubAddress
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setSubAddress(String var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    // Writes the slot that getSubAddress reads, not the one getSubAddressOld reads.
    this.vtblCall(96, var_vtblParams, Hyperlink.IID); // Hyperlink::put_SubAddress
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getEmailSubject() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Same string-read pattern as getAddress, in slot 100.
    this.vtblCall(100, var_vtblParams, Hyperlink.IID); // Hyperlink::get_EmailSubject
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setEmailSubject(String var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    // The subject text is sent unchanged; any rejection surfaces as a ComJniException from
    // vtblCall.
    this.vtblCall(104, var_vtblParams, Hyperlink.IID); // Hyperlink::put_EmailSubject
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getScreenTip() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Getter and setter for this property occupy adjacent slots, 108 and 112.
    this.vtblCall(108, var_vtblParams, Hyperlink.IID); // Hyperlink::get_ScreenTip
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setScreenTip(String var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    // Sends the tip text as a type-8 input slot; nothing is returned.
    this.vtblCall(112, var_vtblParams, Hyperlink.IID); // Hyperlink::put_ScreenTip
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getTextToDisplay() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Reads the display text with the same getString step used by every string getter here.
    this.vtblCall(116, var_vtblParams, Hyperlink.IID); // Hyperlink::get_TextToDisplay
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setTextToDisplay(String var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    // The new display text is sent as given, with no length or empty-string check on the Java
    // side.
    this.vtblCall(120, var_vtblParams, Hyperlink.IID); // Hyperlink::put_TextToDisplay
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public String getTarget() throws ComJniException {
    String var_result = (String)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, (short)8, true) };
    // Same string-read pattern in slot 124; the returned value may be null if the slot holds no
    // string.
    this.vtblCall(124, var_vtblParams, Hyperlink.IID); // Hyperlink::get_Target
    var_result = var_vtblParams[0].getString();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setTarget(String var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)8, false) };
    // The highest slot used in the class; it writes the value that getTarget reads back.
    this.vtblCall(128, var_vtblParams, Hyperlink.IID); // Hyperlink::put_Target
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

}
