/*
 * Wraps a picture-format interface and calls its methods directly by slot number through vtblCall
 * rather than through invoke. Constructors bind the wrapper to PictureFormat.IID or to a given
 * Guid. Still, each vtblCall names PictureFormat.IID. Each method puts one Variant into an array:
 * inputs are built with the flag false, while out slots for getters are built with the flag true,
 * filled by the call and read back afterwards. The slot numbers rise by 4 from 36 to 116, and each
 * getter's slot comes just before its setter's.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.PictureFormat;
import jcw.Office.jcw._IMsoDispObjJCW;

/**
 * Extends _IMsoDispObjJCW rather than IDispatchJCW, so calls go through vtblCall rather than
 * invoke.
 */
public class PictureFormatJCW extends _IMsoDispObjJCW implements PictureFormat {

  /**
   * A zero pointer gives null. Otherwise incrRefCount is forwarded with no IID.
   */
  public static PictureFormat getPictureFormatFromComPtr(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PictureFormatJCW(ptr, incrRefCount);
  }

  public static PictureFormat getPictureFormatFromComPtr(int ptr) throws ComJniException {
    return (ptr == 0L) ? null : new PictureFormatJCW(ptr);
  }

  /**
   * A null IUnknown gives null. Otherwise the wrapper is bound to PictureFormat.IID.
   */
  public static PictureFormat getPictureFormatFromUnknown(IUnknown ptr) throws ComJniException {
    return (ptr == null) ? null : new PictureFormatJCW(ptr);
  }

  /**
   * Uses the three-argument constructor, which binds to PictureFormat.IID whatever the middle flag
   * is.
   */
  public static PictureFormat convertComPtrToPictureFormat(int ptr, boolean incrRefCount) throws ComJniException {
    return (ptr == 0L) ? null : new PictureFormatJCW(ptr, true, incrRefCount);
  }

  // Base constructor.
  protected PictureFormatJCW(int ptr, boolean incrRefCount) throws ComJniException {
    super(ptr, incrRefCount);
  }

  // No IID constructor.
  protected PictureFormatJCW(int ptr) throws ComJniException {
    super(ptr, PictureFormat.IID);
  }

  /**
   * This and the other Guid-taking constructors let a subclass bind another interface id. The
   * method calls below still pass PictureFormat.IID.
   */
  protected PictureFormatJCW(int ptr, Guid iid) throws ComJniException {
    super(ptr, iid);
  }

  protected PictureFormatJCW(IUnknown ptr) throws ComJniException {
    super(ptr, PictureFormat.IID);
  }

  protected PictureFormatJCW(IUnknown ptr, Guid iid) throws ComJniException {
    super(ptr, iid);
  }

  protected PictureFormatJCW(int ptr, boolean useIID, boolean incrRefCount) throws ComJniException {
    super(ptr, PictureFormat.IID, incrRefCount);
  }

  protected PictureFormatJCW(int ptr, Guid iid, boolean incrRefCount) throws ComJniException {
    super(ptr, iid, incrRefCount);
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch retPtr = null;
    // The out slot is seeded from a null IDispatch with the flag true, so the call can fill it
    // with a pointer.
    Variant[] args = new Variant[] { new Variant(retPtr, true) };
    vtblCall(36, args, PictureFormat.IID);

    // The pointer is detached and wrapped with incrRefCount false, unlike the invoke-based
    // getParent methods, which pass true.
    retPtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    // Every method ends with this loop, which releases each Variant in args. With one-element
    // arrays, that is one release per call.
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return retPtr;
  }

  public void incrementBrightness(float increment) throws ComJniException {
    // Increment methods pass one float input, built with the flag false, and read nothing back.
    Variant[] args = { new Variant(increment, false) };
    vtblCall(40, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public void incrementContrast(float increment) throws ComJniException {
    Variant[] args = { new Variant(increment, false) };
    vtblCall(44, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getBrightness() throws ComJniException {
    // Float getters seed the out slot with 0.0F and the flag true, then read it with getFloat
    // after vtblCall and before the release loop. Reading after the release would lose the value.
    Variant[] args = { new Variant(0.0F, true) };
    vtblCall(48, args, PictureFormat.IID);

    float fValue = args[0].getFloat();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setBrightness(float brightness) throws ComJniException {
    Variant[] args = { new Variant(brightness, false) };
    vtblCall(52, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public int getColorType() throws ComJniException {
    // Int getters use tag 3 for the out slot and read it with toInt. getTransparencyColor reads
    // its slot with getInt instead.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(56, args, PictureFormat.IID);

    int iValue = args[0].toInt();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return iValue;
  }

  public void setColorType(int colorType) throws ComJniException {
    // Int setters pass the value with tag 3 and the flag false, the same as the int inputs in the
    // invoke-based wrappers.
    Variant[] args = { new Variant(colorType, (short)3, false) };
    vtblCall(60, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getContrast() throws ComJniException {
    Variant[] args = { new Variant(0.0F, true) };
    vtblCall(64, args, PictureFormat.IID);

    float fValue = args[0].getFloat();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setContrast(float contrast) throws ComJniException {
    Variant[] args = { new Variant(contrast, false) };
    vtblCall(68, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getCropBottom() throws ComJniException {
    Variant[] args = { new Variant(0.0F, true) };
    // The four crop edges use slots 72 to 100: bottom, left, right and top, with each getter
    // followed by its setter.
    vtblCall(72, args, PictureFormat.IID);

    float fValue = args[0].getFloat();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setCropBottom(float size) throws ComJniException {
    Variant[] args = { new Variant(size, false) };
    vtblCall(76, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getCropLeft() throws ComJniException {
    Variant[] args = { new Variant(0.0F, true) };
    vtblCall(80, args, PictureFormat.IID);

    float fValue = args[0].getFloat();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setCropLeft(float size) throws ComJniException {
    Variant[] args = { new Variant(size, false) };
    vtblCall(84, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getCropRight() throws ComJniException {
    Variant[] args = { new Variant(0.0F, true) };
    vtblCall(88, args, PictureFormat.IID);

    float fValue = args[0].getFloat();

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setCropRight(float size) throws ComJniException {
    Variant[] args = { new Variant(size, false) };
    vtblCall(92, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public float getCropTop() throws ComJniException {
    Variant[] args = { new Variant(0.0F, true) };
    vtblCall(96, args, PictureFormat.IID);

    float fValue = args[0].getFloat();

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return fValue;
  }

  public void setCropTop(float size) throws ComJniException {
    Variant[] args = { new Variant(size, false) };
    vtblCall(100, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public int getTransparencyColor() throws ComJniException {
    Variant[] args = { new Variant(0, (short)3, true) };
    // The color is read as a raw int with getInt and returned unchanged.
    vtblCall(104, args, PictureFormat.IID);

    int colorRef = args[0].getInt();

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return colorRef;
  }

  public void setTransparencyColor(int color) throws ComJniException {
    Variant[] args = { new Variant(color, (short)3, false) };
    vtblCall(108, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }

  public int getTransparentBackground() throws ComJniException {
    // The transparent-background setting is exchanged as an int, not a boolean, in both
    // directions. Slot 112 reads it and slot 116 writes it.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(112, args, PictureFormat.IID);

    int iValue = args[0].toInt();

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return iValue;
  }

  public void setTransparentBackground(int transparent) throws ComJniException {
    Variant[] args = { new Variant(transparent, (short)3, false) };
    vtblCall(116, args, PictureFormat.IID);

    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
}
