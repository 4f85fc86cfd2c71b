/*
 * Wraps a native COM interface pointer and exposes each property as a Java getter or setter that
 * calls a fixed vtable slot through the inherited vtblCall. Static factories turn a raw pointer or
 * an IUnknown into a wrapper, and the protected constructors forward the pointer, interface id and
 * ownership flags to IDispatchJCW. Every accessor follows one pattern: build a Variant array, make
 * the call, read any result out of slot 0, then release every Variant in the array.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.HorizontalLineFormat;

public class HorizontalLineFormatJCW extends IDispatchJCW implements HorizontalLineFormat, IDispatch {

  /**
   * A zero pointer yields null instead of a wrapper; alreadyChecked is passed through to the
   * superclass unchanged.
   */
  public static HorizontalLineFormat getHorizontalLineFormatFromComPtr(int var_comPtr, boolean alreadyChecked) throws ComJniException {
    return var_comPtr == 0 ? null : new HorizontalLineFormatJCW(var_comPtr, alreadyChecked);
  }
  /**
   * Unlike the two-argument form, this path gives the superclass HorizontalLineFormat.IID rather
   * than an alreadyChecked flag.
   */
  public static HorizontalLineFormat getHorizontalLineFormatFromComPtr(int var_comPtr) throws ComJniException {
    return var_comPtr == 0 ? null : new HorizontalLineFormatJCW(var_comPtr);
  }

  /**
   * A null delegate yields null; otherwise the wrapper is built around the delegate with this
   * interface's IID.
   */
  public static HorizontalLineFormat getHorizontalLineFormatFromUnknown(IUnknown unk) throws ComJniException {
    return unk == null ? null : new HorizontalLineFormatJCW(unk);
  }

  /**
   * This is the only factory that forwards an ownership flag, handing alreadyOwned to the
   * superclass together with the interface IID.
   */
  public static HorizontalLineFormat convertComPtrToHorizontalLineFormat(int var_comPtr, boolean alreadyOwned) throws ComJniException {
    return var_comPtr == 0 ? null : new HorizontalLineFormatJCW(var_comPtr, true, alreadyOwned);
  }

  protected HorizontalLineFormatJCW(int var_comPtr, boolean alreadyChecked) throws ComJniException {
    super(var_comPtr, alreadyChecked);
  }

  protected HorizontalLineFormatJCW(int var_comPtr) throws ComJniException {
    super(var_comPtr, HorizontalLineFormat.IID);
  }

  protected HorizontalLineFormatJCW(int var_comPtr, Guid var_iId) throws ComJniException {
    super(var_comPtr, var_iId);
  }

  protected HorizontalLineFormatJCW(IUnknown var_delegate) throws ComJniException {
    super(var_delegate, HorizontalLineFormat.IID);
  }

  protected HorizontalLineFormatJCW(IUnknown var_delegate, Guid var_iId) throws ComJniException {
    super(var_delegate, var_iId);
  }

  protected HorizontalLineFormatJCW(int var_comPtr, boolean alreadyChecked, boolean alreadyOwned) throws ComJniException {
    super(var_comPtr, HorizontalLineFormat.IID, alreadyOwned);
  }

  protected HorizontalLineFormatJCW(int var_comPtr, Guid var_iId, boolean alreadyOwned) throws ComJniException {
    super(var_comPtr, var_iId, alreadyOwned);
  }

  // Methods
  
  public Application getApplication() throws ComJniException {
    Application var_result = (Application)null;
    // The single output slot starts from a null Application and is built with the flag true, as
    // every getter's slot is here; the setters below pass false.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(28, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_Application
    // The pointer is detached and wrapped before the release loop runs, so the loop does not touch
    // the returned wrapper.
    var_result = Application.getApplicationFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    // Releases each Variant built for this call; the same loop closes every accessor in this
    // class.
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public int getCreator() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0, (short)3, true) };
    this.vtblCall(32, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_Creator
    // The value is read with getInt before the loop below frees the slot.
    int var_result = var_vtblParams[0].getInt();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch var_result = (IDispatch)null;
    Variant[] var_vtblParams = new Variant[] { new Variant(var_result, true) };
    this.vtblCall(36, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_Parent
    // The parent comes back as a plain IDispatch wrapper, because the interface gives no more
    // specific type for it.
    var_result = IDispatchJCW.getIDispatchFromComPtr(var_vtblParams[0].detachUnknownPtr(), false);
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public float getPercentWidth() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0.0F, true) };
    this.vtblCall(40, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_PercentWidth
    // getFloat reads the property from the output slot; the initial 0.0F only seeds it.
    float var_result = var_vtblParams[0].getFloat();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setPercentWidth(float var_p1) throws ComJniException {
    // Setters build an input slot with the flag false and return nothing; the Java side applies no
    // range check, so any float is sent as given.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, false) };
    this.vtblCall(44, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::put_PercentWidth
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public boolean getNoShade() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(false, true) };
    this.vtblCall(48, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_NoShade
    // The flag is read with getBoolean before the slot is released.
    boolean var_result = var_vtblParams[0].getBoolean();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setNoShade(boolean var_p1) throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, false) };
    this.vtblCall(52, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::put_NoShade
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public int getAlignment() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0, (short)3, true) };
    this.vtblCall(56, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_Alignment
    // Read with toInt rather than getInt as in getCreator; the int is returned as is, not mapped
    // to any constant set.
    int var_result = var_vtblParams[0].toInt();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setAlignment(int var_p1) throws ComJniException {
    // Uses the same type code (short)3 as the getter's slot, so the int written here has the form
    // getAlignment reads back.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)3, false) };
    this.vtblCall(60, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::put_Alignment
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

  public int getWidthType() throws ComJniException {
    Variant[] var_vtblParams = new Variant[] { new Variant(0, (short)3, true) };
    this.vtblCall(64, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::get_WidthType
    // Same read pattern as getAlignment, one slot further along.
    int var_result = var_vtblParams[0].toInt();
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
    return var_result;
  }

  public void setWidthType(int var_p1) throws ComJniException {
    // The int is passed unchanged; whatever value the interface rejects surfaces as a
    // ComJniException from vtblCall.
    Variant[] var_vtblParams = new Variant[] { new Variant(var_p1, (short)3, false) };
    this.vtblCall(68, var_vtblParams, HorizontalLineFormat.IID); // HorizontalLineFormat::put_WidthType
    for (int var_i = 0; var_i < var_vtblParams.length; var_i++)
      var_vtblParams[var_i].release();
  }

}
