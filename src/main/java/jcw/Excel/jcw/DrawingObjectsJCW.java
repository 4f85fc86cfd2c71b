package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.DrawingObjects;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * This class is a Java implementation of the DrawingObjects Excel
 * standard interface. 
 * @see jcw.Excel.DrawingObjects
 */
public class DrawingObjectsJCW extends IDispatchJCW implements
		 DrawingObjects, IDispatch {

  /**
   *  A converter factory that, given a com pointer, returns a 
   *  DrawingObjectsJCW. The pointer may be 0, in which case the method
   *  will return null.
   */
  public static DrawingObjects getDrawingObjectsFromComPtr(
                  int pUnknown, boolean attach) throws ComJniException {
    // A pointer of 0 yields null instead of a wrapper around nothing. The attach flag is handed to
    // the constructor as its addRef argument.
    if (pUnknown == 0) {
      return null;
    } else {
      return new DrawingObjectsJCW(pUnknown, attach);
    }
  }

  /**
   *  A converter factory that, given a com pointer, returns a 
   *  DrawingObjectsJCW. The pointer may be 0, in which case the method
   *  will return null.
   */
  public static DrawingObjects getDrawingObjectsFromComPtr(
                  int pUnknown) throws ComJniException {
    // A pointer of 0 yields null. Any other pointer goes to the constructor that requests
    // IDispatch.IID.
    if (pUnknown == 0) {
      return null;
    } else {
      return new DrawingObjectsJCW(pUnknown);
    }
  }

  /**
   * A converter factory that, given an IUnknown Object, returns a 
   * DrawingObjectsJCW Object.  The method will return null only if the
   * passed object is null.
   */
  public static DrawingObjects getDrawingObjectsFromUnknown(
			IUnknown unknown) throws ComJniException {
    // A null IUnknown yields null. Any other object is wrapped by requesting IDispatch.IID from
    // it.
    if (unknown == null) {
      return null;
    } else {
      return new DrawingObjectsJCW(unknown);
    }
  }

  public static DrawingObjects convertComPtrToDrawingObjects(
       int pUnknown, boolean attach) throws ComJniException {
    // A pointer of 0 yields null, as in the other factories.
    if (pUnknown == 0) {
      return null;
    } else {
      // The attach flag is forwarded as the useVtbl argument, and the addRef slot is given true.
      // The (int, boolean, boolean) constructor passes only pUnk, IDispatch.IID and useVtbl up to
      // the superclass.
      return new DrawingObjectsJCW(pUnknown, true, attach);
    }
  }

  protected DrawingObjectsJCW(int pUnk, boolean addRef)
                    throws ComJniException {
    // The pointer and addRef flag are passed up unchanged. No interface id is requested here,
    // unlike the other constructors.
    super(pUnk, addRef);
  }

  protected DrawingObjectsJCW(int pUnk)
                    throws ComJniException {
    // IDispatch.IID is requested for the raw pointer.
    super(pUnk, IDispatch.IID);
  }

  protected DrawingObjectsJCW(IUnknown iUnk)
                     throws ComJniException {
    // IDispatch.IID is requested from the given IUnknown.
    super(iUnk, IDispatch.IID);
  }
  protected DrawingObjectsJCW(int pUnk, boolean addRef, boolean useVtbl)
                    throws ComJniException {
    // The addRef argument is not passed on. Only the pointer, IDispatch.IID and useVtbl reach the
    // superclass.
    super(pUnk, IDispatch.IID, useVtbl);
  }

  protected DrawingObjectsJCW(int pUnk, Guid reqIid, boolean useVtbl)
                    throws ComJniException {
    // The caller chooses the interface id here, instead of the fixed IDispatch.IID.
    super(pUnk, reqIid, useVtbl);
  }

  /**
   * Returns the Excel Application object.
   */
  public Application getApplication()
                         throws ComJniException {
    // The arguments to invoke are the dispatch id, the locale 1024 (0x400, LOCALE_SYSTEM_DEFAULT),
    // the flag 2 (DISPATCH_PROPERTYGET), no positional arguments and no named arguments. Every
    // getter in this class follows this pattern and differs only in the dispatch id.
    Variant pvarResult = super.invoke(148, 1024, 2, new Variant[]{}, null);
    // The interface pointer is detached before the Variant is released. This way the release frees
    // only the Variant and does not take the pointer back from the wrapper returned here. Keep the
    // detach ahead of the release.
    Application outResult = Application.convertComPtrToApplication(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns a 32-bit integer indicating the application in which the 
   * object was created.
   */
  public int getCreator()
                         throws ComJniException {
    Variant pvarResult = super.invoke(149, 1024, 2, new Variant[]{}, null);
    // The creator code is read as a 32-bit int, and the Variant is released once it has been read.
    int outResult = pvarResult.toInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns the parent object for the specified object.
   */
  public IDispatch getParent()
                         throws ComJniException {
    Variant pvarResult = super.invoke(150, 1024, 2, new Variant[]{}, null);
    // The parent is wrapped as a plain IDispatch, since its concrete type is not fixed by this
    // interface.
    IDispatch outResult = IDispatchJCW.convertComPtrToIDispatch(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * Moves an object to the front of the z-order.
   */
  public Variant bringToFront()
                         throws ComJniException {
    // The flag 1 is DISPATCH_METHOD. The result Variant is returned unreleased, so the caller owns
    // it and must release it.
    Variant pvarResult = super.invoke(602, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Copies the objects to the Clipboard.
   */
  public Variant copy()
                         throws ComJniException {
    Variant pvarResult = super.invoke(551, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Copies an image of the objects to the Clipboard.
   */
  public Variant copyPicture()
                         throws ComJniException {
    // IDispatch::Invoke takes positional arguments in reverse order, so args[1] is the first COM
    // parameter and args[0] the last. With no arguments given, the first parameter gets the fixed
    // 2 and the last gets the fixed -4147. Both Variants are created here, so they are released
    // here once the call returns.
    Variant[] args = { new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false) };
    Variant pvarResult = super.invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * Copies an image of the objects to the Clipboard.
   */
  public Variant copyPicture(int xlPictureAppearance)
                         throws ComJniException {
    // The caller's value goes in args[1], the first COM parameter. The last parameter keeps the
    // same fixed -4147 as the no-argument overload.
    Variant[] args = { new Variant(-4147, (short) 3, false), new Variant(xlPictureAppearance, (short) 3, false) };
    Variant pvarResult = super.invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * Copies an image of the objects to the Clipboard.
   */
  public Variant copyPicture(int xlPictureAppearance, int xlPictureAppearance0)
                         throws ComJniException {
    // Because the order is reversed, the second Java parameter goes into args[0] and becomes the
    // last COM parameter. The first Java parameter goes into args[1] and becomes the first COM
    // parameter.
    Variant[] args = { new Variant(xlPictureAppearance0, (short) 3, false), new Variant(xlPictureAppearance, (short) 3, false) };
    Variant pvarResult = super.invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * Cuts the objects to the Clipboard.
   */
  public Variant cut()
                         throws ComJniException {
    Variant pvarResult = super.invoke(565, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Deletes the object.
   */
  public Variant delete()
                         throws ComJniException {
    Variant pvarResult = super.invoke(117, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Creates a duplicate of the specified object and returns a reference 
   * to the duplicate object.
   */
  public IDispatch duplicate()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1039, 1024, 1, new Variant[]{}, null);
    // duplicate is invoked as a method, and the copy it returns is wrapped as a plain IDispatch.
    IDispatch outResult = IDispatchJCW.convertComPtrToIDispatch(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the object responds to mouse and keyboard events.
   */
  public boolean getEnabled()
                         throws ComJniException {
    Variant pvarResult = super.invoke(600, 1024, 2, new Variant[]{}, null);
    // The boolean is read out before the Variant is released. The same read-then-release order
    // holds for every value getter here.
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the object responds to mouse and keyboard events.
   */
  public void setEnabled(boolean pvarEnabled)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarEnabled, false) };
    // The flag 4 is DISPATCH_PROPERTYPUT. Automation requires the value of a property put to be
    // passed as a named argument with the id DISPID_PROPERTYPUT, which is the -3 here. Without it
    // the put is not accepted as a property assignment.
    Variant pvarResult = super.invoke(600, 1024, 4, args, new int[] { -3 });
    args[0].release();
    // A property put may come back with no result, so the result is released only when invoke
    // returned one.
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the height, in points, of the object.
   */
  public double getHeight()
                         throws ComJniException {
    Variant pvarResult = super.invoke(123, 1024, 2, new Variant[]{}, null);
    double outResult = pvarResult.getDouble();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the height, in points, of the object.
   */
  public void setHeight(double pvarHeight)
                         throws ComJniException {
    // The (short) 5 tags the value as VT_R8, a double. That matches getHeight, which reads it back
    // with getDouble.
    Variant[] args = { new Variant(pvarHeight, (short) 5, false) };
    Variant pvarResult = super.invoke(123, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the distance, in points, of the object from the left 
   * edge of the document window.
   */
  public double getLeft()
                         throws ComJniException {
    Variant pvarResult = super.invoke(127, 1024, 2, new Variant[]{}, null);
    double outResult = pvarResult.getDouble();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the distance, in points, of the object from the left 
   * edge of the document window.
   */
  public void setLeft(double pvarLeft)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarLeft, (short) 5, false) };
    Variant pvarResult = super.invoke(127, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * True if the sheet is locked and this object cannot be moved or sized.
   */
  public boolean getLocked()
                         throws ComJniException {
    Variant pvarResult = super.invoke(269, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the sheet is locked and this object cannot be moved or sized.
   */
  public void setLocked(boolean pvarEnabled)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarEnabled, false) };
    Variant pvarResult = super.invoke(269, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * The name of the macro that will run when the user clicks the object 
   * or presses the object's shortcut key.
   */
  public String getOnAction()
                         throws ComJniException {
    Variant pvarResult = super.invoke(596, 1024, 2, new Variant[]{}, null);
    String outResult = pvarResult.getString();
    pvarResult.release();
    return outResult;
  }

  /**
   * The name of the macro that will run when the user clicks the object 
   * or presses the object's shortcut key.
   */
  public void setOnAction(String pvarOnAction)
                         throws ComJniException {
    // The (short) 8 tags the value as VT_BSTR, a COM string. This local Variant is released once
    // the put returns.
    Variant[] args = { new Variant(pvarOnAction, (short) 8, false) };
    Variant pvarResult = super.invoke(596, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets a value that determines how the object is attached to 
   * the cells below it.
   */
  public Variant getPlacement()
                         throws ComJniException {
    // The Variant is returned without being converted or released, so the caller must release it.
    Variant pvarResult = super.invoke(617, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Returns/sets a value that determines how the object is attached to 
   * the cells below it.
   */
  public void setPlacement(Variant pvarPlacement)
                         throws ComJniException {
    // The caller's Variant is passed through as it is and is not released here. Ownership stays
    // with the caller, unlike the setters that build their own Variant.
    Variant pvarResult = super.invoke(617, 1024, 4, new Variant[]{ pvarPlacement }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * True if the object is printed when the worksheet is printed.
   */
  public boolean getPrintObject()
                         throws ComJniException {
    Variant pvarResult = super.invoke(618, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the object is printed when the worksheet is printed.
   */
  public void setPrintObject(boolean pvarPrintObject)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarPrintObject, false) };
    Variant pvarResult = super.invoke(618, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Selects the object.
   */
  public Variant select()
                         throws ComJniException {
    // createNoParam stands in for the one optional parameter, leaving it omitted. Because it is
    // created here, it is released here.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam };
    Variant pvarResult = super.invoke(235, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * Selects the object.
   */
  public Variant select(Variant pvarReplace)
                         throws ComJniException {
    // pvarReplace belongs to the caller, so nothing is released here, unlike the no-argument
    // overload.
    Variant pvarResult = super.invoke(235, 1024, 1, new Variant[]{ pvarReplace }, null);
    return pvarResult;
  }

  /**
   * Moves an object to the back of the z-order.
   */
  public Variant sendToBack()
                         throws ComJniException {
    Variant pvarResult = super.invoke(605, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Returns/sets the distance, in points, from the top edge of the object 
   * to the top edge of row 1 (on a worksheet) or the top edge of the 
   * drawing area (on a chart).
   */
  public double getTop()
                         throws ComJniException {
    Variant pvarResult = super.invoke(126, 1024, 2, new Variant[]{}, null);
    double outResult = pvarResult.getDouble();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the distance, in points, from the top edge of the object 
   * to the top edge of row 1 (on a worksheet) or the top edge of the 
   * drawing area (on a chart).
   */
  public void setTop(double pvarTop)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarTop, (short) 5, false) };
    Variant pvarResult = super.invoke(126, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * True if the object is visible.
   */
  public boolean getVisible()
                         throws ComJniException {
    Variant pvarResult = super.invoke(558, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the object is visible.
   */
  public void setVisible(boolean pvarVisible)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarVisible, false) };
    Variant pvarResult = super.invoke(558, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the width, in points, of the object.
   */
  public double getWidth()
                         throws ComJniException {
    Variant pvarResult = super.invoke(122, 1024, 2, new Variant[]{}, null);
    double outResult = pvarResult.getDouble();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the width, in points, of the object.
   */
  public void setWidth(double pvarWidth)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarWidth, (short) 5, false) };
    Variant pvarResult = super.invoke(122, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns the position of the object in the z-order.
   */
  public int getZOrder()
                         throws ComJniException {
    Variant pvarResult = super.invoke(622, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns a ShapeRange object that represents either a single shape or 
   * a range of shapes.
   */
  public ShapeRange getShapeRange()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1528, 1024, 2, new Variant[]{}, null);
    // The detached pointer is wrapped as a ShapeRange; the Variant itself is released right after.
    ShapeRange outResult = ShapeRangeJCW.convertComPtrToShapeRange(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the accelerator key for the object.
   */
  public Variant getAccelerator()
                         throws ComJniException {
    Variant pvarResult = super.invoke(846, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the accelerator key for the object.
   */
  public void setAccelerator(Variant pvarAccelerator)
                         throws ComJniException {
    Variant pvarResult = super.invoke(846, 1024, 4, new Variant[]{ pvarAccelerator }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the text is automatically indented when it is 
   * aligned with the left edge.
   */
  public boolean getAddIndent()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1063, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the text is automatically indented when it is 
   * aligned with the left edge.
   */
  public void setAddIndent(boolean pvarAddIndent0)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarAddIndent0, false) };
    Variant pvarResult = super.invoke(1063, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Adds an item to the list.
   */
  public Variant addItem(Variant pvarIndex)
                         throws ComJniException {
    // The single argument sits in the last array slot, which makes it the first COM parameter.
    // That is the same slot the two-argument overload fills from pvarItem. The second COM
    // parameter is omitted, and only the local noParam is released because pvarIndex belongs to
    // the caller.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam, pvarIndex };
    Variant pvarResult = super.invoke(851, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * (Forms) Adds an item to the list.
   */
  public Variant addItem(Variant pvarItem, Variant pvarIndex)
                         throws ComJniException {
    // pvarItem is placed last in the array, so it is the first COM parameter; pvarIndex is the
    // second. Neither is released, since both belong to the caller.
    Variant pvarResult = super.invoke(851, 1024, 1, new Variant[]{ pvarIndex, pvarItem }, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the arrowhead length.
   */
  public Variant getArrowHeadLength()
                         throws ComJniException {
    Variant pvarResult = super.invoke(611, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the arrowhead length.
   */
  public void setArrowHeadLength(Variant pvarArrowheadLength)
                         throws ComJniException {
    Variant pvarResult = super.invoke(611, 1024, 4, new Variant[]{ pvarArrowheadLength }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the arrowhead style.
   */
  public Variant getArrowHeadStyle()
                         throws ComJniException {
    Variant pvarResult = super.invoke(612, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the arrowhead style.
   */
  public void setArrowHeadStyle(Variant pvarArrowheadStyle)
                         throws ComJniException {
    Variant pvarResult = super.invoke(612, 1024, 4, new Variant[]{ pvarArrowheadStyle }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the arrowhead width.
   */
  public Variant getArrowHeadWidth()
                         throws ComJniException {
    Variant pvarResult = super.invoke(613, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the arrowhead width.
   */
  public void setArrowHeadWidth(Variant pvarArrowheadWidth)
                         throws ComJniException {
    Variant pvarResult = super.invoke(613, 1024, 4, new Variant[]{ pvarArrowheadWidth }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the control is automatically resized to display its 
   * entire content.
   */
  public boolean getAutoSize()
                         throws ComJniException {
    Variant pvarResult = super.invoke(614, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the control is automatically resized to display its 
   * entire content.
   */
  public void setAutoSize(boolean pvarAutoSize)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarAutoSize, false) };
    Variant pvarResult = super.invoke(614, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns a Border object that represents the border of the 
   * specified object.
   */
  public Border getBorder()
                         throws ComJniException {
    Variant pvarResult = super.invoke(128, 1024, 2, new Variant[]{}, null);
    Border outResult = BorderJCW.convertComPtrToBorder(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is the Cancel button.
   */
  public boolean getCancelButton()
                         throws ComJniException {
    Variant pvarResult = super.invoke(858, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is the Cancel button.
   */
  public void setCancelButton(boolean pvarCancel)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarCancel, false) };
    Variant pvarResult = super.invoke(858, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the caption of the object.
   */
  public String getCaption()
                         throws ComJniException {
    Variant pvarResult = super.invoke(139, 1024, 2, new Variant[]{}, null);
    String outResult = pvarResult.getString();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the caption of the object.
   */
  public void setCaption(String pvarCaption)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarCaption, (short) 8, false) };
    Variant pvarResult = super.invoke(139, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns a Characters object that represents a range of characters 
   * within the object's text.
   */
  public Characters getCharacters()
                         throws ComJniException {
    // Both optional parameters are omitted. The noParam marker is made here and is not passed in
    // by the caller.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam, noParam };
    Variant pvarResult = super.invoke(603, 1024, 2, args, null);
    args[0].release();
    args[1].release();
    Characters outResult = CharactersJCW.convertComPtrToCharacters(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns a Characters object that represents a range of characters 
   * within the object's text.
   */
  public Characters getCharacters(Variant pvarStart)
                         throws ComJniException {
    // pvarStart goes in the last slot, so it is the first COM parameter, and the count after it is
    // omitted. Only the local noParam is released; pvarStart stays with the caller.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam, pvarStart };
    Variant pvarResult = super.invoke(603, 1024, 2, args, null);
    args[0].release();
    Characters outResult = CharactersJCW.convertComPtrToCharacters(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns a Characters object that represents a range of characters 
   * within the object's text.
   */
  public Characters getCharacters(Variant pvarStart, Variant pvarCount)
                         throws ComJniException {
    // The order is reversed: pvarStart is the first COM parameter and pvarCount the second. Both
    // belong to the caller and are not released.
    Variant pvarResult = super.invoke(603, 1024, 2, new Variant[]{ pvarCount, pvarStart }, null);
    Characters outResult = CharactersJCW.convertComPtrToCharacters(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * Performs a spelling check on the object.
   */
  public Variant checkSpelling()
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // All four optional spelling parameters are omitted.
    Variant[] args = { noParam, noParam, noParam, noParam };
    Variant pvarResult = super.invoke(505, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    args[2].release();
    args[3].release();
    return pvarResult;
  }

  /**
   * Performs a spelling check on the object.
   */
  public Variant checkSpelling(Variant pvarCustomDictionary)
                         throws ComJniException {
    // pvarCustomDictionary sits in the last slot, so it is the first COM parameter, and the three
    // after it are omitted. Across these overloads, omitted parameters only ever trail the
    // supplied ones. Each overload fills from the front and pads the rest with noParam.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam, noParam, noParam, pvarCustomDictionary };
    Variant pvarResult = super.invoke(505, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    args[2].release();
    return pvarResult;
  }

  /**
   * Performs a spelling check on the object.
   */
  public Variant checkSpelling(Variant pvarIgnoreUppercase, Variant pvarCustomDictionary)
                         throws ComJniException {
    // This passes two parameters, pvarCustomDictionary first and pvarIgnoreUppercase second, and
    // omits the last two. Only the two noParam slots are released here.
    Variant noParam = Variant.createNoParam();
    Variant[] args = { noParam, noParam, pvarCustomDictionary, pvarIgnoreUppercase };
    Variant pvarResult = super.invoke(505, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * Performs a spelling check on the object.
   */
  public Variant checkSpelling(Variant pvarIgnoreUppercase, Variant pvarAlwaysSuggest, Variant pvarCustomDictionary)
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // The COM order is pvarCustomDictionary, pvarAlwaysSuggest, pvarIgnoreUppercase, and the
    // fourth parameter is omitted. This differs from the order of the Java parameters.
    Variant[] args = { noParam, pvarCustomDictionary, pvarAlwaysSuggest, pvarIgnoreUppercase };
    Variant pvarResult = super.invoke(505, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * Performs a spelling check on the object.
   */
  public Variant checkSpelling(Variant pvarIgnoreUppercase, Variant pvarAlwaysSuggest, Variant pvarSpellLang, Variant pvarCustomDictionary)
                         throws ComJniException {
    // All four values come from the caller. In COM order they are pvarCustomDictionary,
    // pvarSpellLang, pvarAlwaysSuggest, pvarIgnoreUppercase, and none is released here.
    Variant pvarResult = super.invoke(505, 1024, 1, new Variant[]{ pvarCustomDictionary, pvarSpellLang, pvarAlwaysSuggest, pvarIgnoreUppercase }, null);
    return pvarResult;
  }

  /**
   * Returns/sets the default property value of the object.
   */
  public int get_Default()
                         throws ComJniException {
    // Dispatch id 0 is DISPID_VALUE, the object's default member. It is read as a 32-bit int.
    Variant pvarResult = super.invoke(0, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the default property value of the object.
   */
  public void set_Default(int pvarIndex)
                         throws ComJniException {
    // The default member is set through DISPID_VALUE, with the value tagged as VT_I4 ((short) 3).
    Variant[] args = { new Variant(pvarIndex, (short) 3, false) };
    Variant pvarResult = super.invoke(0, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the command button is the Default button.
   */
  public boolean getDefaultButton()
                         throws ComJniException {
    Variant pvarResult = super.invoke(857, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is the Default button.
   */
  public void setDefaultButton(boolean pvarDefault)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarDefault, false) };
    Variant pvarResult = super.invoke(857, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the command button is a Dismiss button.
   */
  public boolean getDismissButton()
                         throws ComJniException {
    Variant pvarResult = super.invoke(859, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is a Dismiss button.
   */
  public void setDismissButton(boolean pvarDismiss)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarDismiss, false) };
    Variant pvarResult = super.invoke(859, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the control is three-dimensional.
   */
  public boolean getDisplay3DShading()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1122, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the control is three-dimensional.
   */
  public void setDisplay3DShading(boolean pvarDisplay3DShading)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarDisplay3DShading, false) };
    Variant pvarResult = super.invoke(1122, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a value that indicates whether a vertical scroll 
   * bar is displayed.
   */
  public boolean getDisplayVerticalScrollBar()
                         throws ComJniException {
    Variant pvarResult = super.invoke(922, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a value that indicates whether a vertical scroll 
   * bar is displayed.
   */
  public void setDisplayVerticalScrollBar(boolean pvarDisplay)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarDisplay, false) };
    Variant pvarResult = super.invoke(922, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the number of items shown in the drop-down portion 
   * of the combo box.
   */
  public int getDropDownLines()
                         throws ComJniException {
    Variant pvarResult = super.invoke(848, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the number of items shown in the drop-down portion 
   * of the combo box.
   */
  public void setDropDownLines(int pvarDropDownLines)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarDropDownLines, (short) 3, false) };
    Variant pvarResult = super.invoke(848, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns a Font object that represents the font of the specified object.
   */
  public Font getFont()
                         throws ComJniException {
    Variant pvarResult = super.invoke(146, 1024, 2, new Variant[]{}, null);
    Font outResult = FontJCW.convertComPtrToFont(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is a Help button.
   */
  public boolean getHelpButton()
                         throws ComJniException {
    Variant pvarResult = super.invoke(860, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the command button is a Help button.
   */
  public void setHelpButton(boolean pvarHelp)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarHelp, false) };
    Variant pvarResult = super.invoke(860, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets how the specified object is horizontally aligned.
   */
  public Variant getHorizontalAlignment()
                         throws ComJniException {
    Variant pvarResult = super.invoke(136, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Returns/sets how the specified object is horizontally aligned.
   */
  public void setHorizontalAlignment(Variant pvarHorizontalAlignment)
                         throws ComJniException {
    Variant pvarResult = super.invoke(136, 1024, 4, new Variant[]{ pvarHorizontalAlignment }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the type of data accepted by a text box.
   */
  public int getInputType()
                         throws ComJniException {
    Variant pvarResult = super.invoke(854, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the type of data accepted by a text box.
   */
  public void setInputType(int pvarInputType)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarInputType, (short) 3, false) };
    Variant pvarResult = super.invoke(854, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns an Interior object that represents the interior of an object.
   */
  public Interior getInterior()
                         throws ComJniException {
    Variant pvarResult = super.invoke(129, 1024, 2, new Variant[]{}, null);
    Interior outResult = InteriorJCW.convertComPtrToInterior(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the increment to 
   * adjust a scrollbar when a large change event occurs.
   */
  public int getLargeChange()
                         throws ComJniException {
    Variant pvarResult = super.invoke(845, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the increment to 
   * adjust a scrollbar when a large change event occurs.
   */
  public void setLargeChange(int pvarChange)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarChange, (short) 3, false) };
    Variant pvarResult = super.invoke(845, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a String identifying the Microsoft Excel cell 
   * (A1-style reference) that is linked to the value of the control.
   */
  public String getLinkedCell()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1058, 1024, 2, new Variant[]{}, null);
    String outResult = pvarResult.getString();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a String identifying the Microsoft Excel cell 
   * (A1-style reference) that is linked to the value of the control.
   */
  public void setLinkedCell(String pvarLinkedCellFormula)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarLinkedCellFormula, (short) 8, false) };
    Variant pvarResult = super.invoke(1058, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the items in the list.
   */
  public Variant list()
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // The one optional parameter is omitted here; list(Variant) supplies it instead.
    Variant[] args = { noParam };
    Variant pvarResult = super.invoke(861, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the items in the list.
   */
  public Variant list(Variant pvarIndex)
                         throws ComJniException {
    // The caller's index is passed through and not released here.
    Variant pvarResult = super.invoke(861, 1024, 1, new Variant[]{ pvarIndex }, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the reference for a Range object that contains 
   * the list.
   */
  public String getListFillRange()
                         throws ComJniException {
    Variant pvarResult = super.invoke(847, 1024, 2, new Variant[]{}, null);
    String outResult = pvarResult.getString();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the reference for a Range object that contains 
   * the list.
   */
  public void setListFillRange(String pvarListFillRange)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarListFillRange, (short) 8, false) };
    Variant pvarResult = super.invoke(847, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a Long value indicating the currently selected 
   * item in the list by its index.
   */
  public int getListIndex()
                         throws ComJniException {
    Variant pvarResult = super.invoke(850, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value indicating the currently selected 
   * item in the list by its index.
   */
  public void setListIndex(int pvarIndex)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarIndex, (short) 3, false) };
    Variant pvarResult = super.invoke(850, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) True if the text in the control is locked and can't be 
   * changed by the user.
   */
  public boolean getLockedText()
                         throws ComJniException {
    Variant pvarResult = super.invoke(616, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the text in the control is locked and can't be 
   * changed by the user.
   */
  public void setLockedText(boolean pvarLockedText)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarLockedText, false) };
    Variant pvarResult = super.invoke(616, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the maximum value 
   * (or position) of a scrollbar.
   */
  public int getMax()
                         throws ComJniException {
    Variant pvarResult = super.invoke(842, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the maximum value 
   * (or position) of a scrollbar.
   */
  public void setMax(int pvarMax0)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarMax0, (short) 3, false) };
    Variant pvarResult = super.invoke(842, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the minimum value 
   * (or position) of a scrollbar.
   */
  public int getMin()
                         throws ComJniException {
    Variant pvarResult = super.invoke(843, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the minimum value 
   * (or position) of a scrollbar.
   */
  public void setMin(int pvarMin0)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarMin0, (short) 3, false) };
    Variant pvarResult = super.invoke(843, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a value that indicates if the object can 
   * accept more than one line of entry.
   */
  public boolean getMultiLine()
                         throws ComJniException {
    Variant pvarResult = super.invoke(855, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a value that indicates if the object can 
   * accept more than one line of entry.
   */
  public void setMultiLine(boolean pvarMultiline0)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarMultiline0, false) };
    Variant pvarResult = super.invoke(855, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a Boolean value that indicates whether multiple 
   * items can be selected in a list box.
   */
  public boolean getMultiSelect()
                         throws ComJniException {
    Variant pvarResult = super.invoke(32, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Boolean value that indicates whether multiple 
   * items can be selected in a list box.
   */
  public void setMultiSelect(boolean pvarMultiSelect)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarMultiSelect, false) };
    Variant pvarResult = super.invoke(32, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the orientation of the specified object.
   */
  public Variant getOrientation()
                         throws ComJniException {
    Variant pvarResult = super.invoke(134, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Returns/sets the orientation of the specified object.
   */
  public void setOrientation(Variant pvarOrientation)
                         throws ComJniException {
    Variant pvarResult = super.invoke(134, 1024, 4, new Variant[]{ pvarOrientation }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets the phonetic accelerator key for the object.
   */
  public Variant getPhoneticAccelerator()
                         throws ComJniException {
    Variant pvarResult = super.invoke(1121, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets the phonetic accelerator key for the object.
   */
  public void setPhoneticAccelerator(Variant pvarPhoneticAccelerator)
                         throws ComJniException {
    Variant pvarResult = super.invoke(1121, 1024, 4, new Variant[]{ pvarPhoneticAccelerator }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Removes all items from a combo box or list box.
   */
  public Variant removeAllItems()
                         throws ComJniException {
    // The method takes no parameters, and its result Variant is handed to the caller unreleased.
    Variant pvarResult = super.invoke(853, 1024, 1, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * (Forms) Removes an item from a combo box or list box.
   */
  public Variant removeItem(int pvarIndex)
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // pvarIndex goes in args[1], the first COM parameter, as a VT_I4. The count that follows it is
    // omitted.
    Variant[] args = { noParam, new Variant(pvarIndex, (short) 3, false) };
    Variant pvarResult = super.invoke(852, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * (Forms) Removes an item from a combo box or list box.
   */
  public Variant removeItem(int pvarIndex, Variant pvarCount)
                         throws ComJniException {
    // In COM order this is the index first and pvarCount second.
    Variant[] args = { pvarCount, new Variant(pvarIndex, (short) 3, false) };
    Variant pvarResult = super.invoke(852, 1024, 1, args, null);
    args[1].release();
    return pvarResult;
  }

  /**
   * Changes the shape of the object.
   */
  public Variant reshape(int pvarShapeType, Variant pvarInitialState)
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // In COM order the parameters are the shape type, pvarInitialState, then two omitted ones. The
    // shape type is wrapped here as a VT_I4.
    Variant[] args = { noParam, noParam, pvarInitialState, new Variant(pvarShapeType, (short) 3, false) };
    Variant pvarResult = super.invoke(604, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    args[3].release();
    return pvarResult;
  }

  /**
   * Changes the shape of the object.
   */
  public Variant reshape(int pvarShapeType, Variant pvarInitialState, Variant pvarVerticalFlip)
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // In COM order the parameters are the shape type, pvarInitialState, pvarVerticalFlip, then one
    // omitted.
    Variant[] args = { noParam, pvarVerticalFlip, pvarInitialState, new Variant(pvarShapeType, (short) 3, false) };
    Variant pvarResult = super.invoke(604, 1024, 1, args, null);
    args[0].release();
    args[3].release();
    return pvarResult;
  }

  /**
   * Changes the shape of the object.
   */
  public Variant reshape(int pvarShapeType, Variant pvarInitialState, Variant pvarVerticalFlip, Variant pvarHorizontalFlip)
                         throws ComJniException {
    // In COM order the parameters are the shape type, pvarInitialState, pvarVerticalFlip,
    // pvarHorizontalFlip. None is omitted.
    Variant[] args = { pvarHorizontalFlip, pvarVerticalFlip, pvarInitialState, new Variant(pvarShapeType, (short) 3, false) };
    Variant pvarResult = super.invoke(604, 1024, 1, args, null);
    args[3].release();
    return pvarResult;
  }

  /**
   * (Forms) True if the control has rounded corners.
   */
  public boolean getRoundedCorners()
                         throws ComJniException {
    Variant pvarResult = super.invoke(619, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) True if the control has rounded corners.
   */
  public void setRoundedCorners(boolean pvarRoundedCorners)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarRoundedCorners, false) };
    Variant pvarResult = super.invoke(619, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets item selections in a list box, combo box, or 
   * controls group.
   */
  public Variant selected()
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // The one optional parameter is omitted here; selected(Variant) supplies it instead.
    Variant[] args = { noParam };
    Variant pvarResult = super.invoke(1123, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * (Forms) Returns/sets item selections in a list box, combo box, or 
   * controls group.
   */
  public Variant selected(Variant pvarIndex)
                         throws ComJniException {
    Variant pvarResult = super.invoke(1123, 1024, 1, new Variant[]{ pvarIndex }, null);
    return pvarResult;
  }

  /**
   * True if the object has a shadow.
   */
  public boolean getShadow()
                         throws ComJniException {
    Variant pvarResult = super.invoke(103, 1024, 2, new Variant[]{}, null);
    boolean outResult = pvarResult.getBoolean();
    pvarResult.release();
    return outResult;
  }

  /**
   * True if the object has a shadow.
   */
  public void setShadow(boolean pvarShadow)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarShadow, false) };
    Variant pvarResult = super.invoke(103, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the amount to adjust 
   * a scrollbar when a small change event occurs.
   */
  public int getSmallChange()
                         throws ComJniException {
    Variant pvarResult = super.invoke(844, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets a Long value that indicates the amount to adjust 
   * a scrollbar when a small change event occurs.
   */
  public void setSmallChange(int pvarChange)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarChange, (short) 3, false) };
    Variant pvarResult = super.invoke(844, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets the object text.
   */
  public String getText()
                         throws ComJniException {
    Variant pvarResult = super.invoke(138, 1024, 2, new Variant[]{}, null);
    String outResult = pvarResult.getString();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets the object text.
   */
  public void setText(String pvarText)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarText, (short) 8, false) };
    Variant pvarResult = super.invoke(138, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Ungroups a grouped object.
   */
  public IDispatch ungroup()
                         throws ComJniException {
    // Although it returns an object, ungroup is invoked as a method (1) rather than a property
    // get. The pointer is then detached and wrapped in the same way.
    Variant pvarResult = super.invoke(244, 1024, 1, new Variant[]{}, null);
    IDispatch outResult = IDispatchJCW.convertComPtrToIDispatch(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the current value of the control.
   */
  public int getValue()
                         throws ComJniException {
    Variant pvarResult = super.invoke(6, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Returns/sets the current value of the control.
   */
  public void setValue(int pvarValue)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarValue, (short) 3, false) };
    Variant pvarResult = super.invoke(6, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns/sets how the specified object is vertically aligned.
   */
  public Variant getVerticalAlignment()
                         throws ComJniException {
    Variant pvarResult = super.invoke(137, 1024, 2, new Variant[]{}, null);
    return pvarResult;
  }

  /**
   * Returns/sets how the specified object is vertically aligned.
   */
  public void setVerticalAlignment(Variant pvarVerticalAlignment)
                         throws ComJniException {
    Variant pvarResult = super.invoke(137, 1024, 4, new Variant[]{ pvarVerticalAlignment }, new int[] { -3 });
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * (Forms) Returns a Variant array of the vertices of a freeform.
   */
  public Variant vertices()
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // Both optional parameters are omitted.
    Variant[] args = { noParam, noParam };
    Variant pvarResult = super.invoke(621, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return pvarResult;
  }

  /**
   * (Forms) Returns a Variant array of the vertices of a freeform.
   */
  public Variant vertices(Variant pvarStart)
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // pvarStart goes in the last slot, so it is the first COM parameter, and the count after it is
    // omitted.
    Variant[] args = { noParam, pvarStart };
    Variant pvarResult = super.invoke(621, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * (Forms) Returns a Variant array of the vertices of a freeform.
   */
  public Variant vertices(Variant pvarStart, Variant pvarCount)
                         throws ComJniException {
    // The order is reversed: pvarStart is the first COM parameter and pvarCount the second.
    Variant pvarResult = super.invoke(621, 1024, 1, new Variant[]{ pvarCount, pvarStart }, null);
    return pvarResult;
  }

  /**
   * Returns/sets a Long specifying the reading order for the object. 
   * Can be one of the following XlReadingOrder constants: 
   * xlRTL xlLTR xlContext
   */
  public int getReadingOrder()
                         throws ComJniException {
    Variant pvarResult = super.invoke(975, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns/sets a Long specifying the reading order for the object. 
   * Can be one of the following XlReadingOrder constants: 
   * xlRTL xlLTR xlContext
   */
  public void setReadingOrder(int pvarReadingOrder)
                         throws ComJniException {
    Variant[] args = { new Variant(pvarReadingOrder, (short) 3, false) };
    Variant pvarResult = super.invoke(975, 1024, 4, args, new int[] { -3 });
    args[0].release();
    if(pvarResult != null) pvarResult.release();
  }

  /**
   * Returns a Long value that represents the number of objects in the 
   * collection.
   */
  public int getCount()
                         throws ComJniException {
    // The collection size is read as a 32-bit int.
    Variant pvarResult = super.invoke(118, 1024, 2, new Variant[]{}, null);
    int outResult = pvarResult.getInt();
    pvarResult.release();
    return outResult;
  }

  /**
   * Returns a single object from a collection.
   */
  public IDispatch item(Variant index)
                         throws ComJniException {
    // Item is invoked as a method, with the caller's index as its only parameter. The index is not
    // released here.
    Variant pvarResult = super.invoke(170, 1024, 1, new Variant[]{ index }, null);
    IDispatch outResult = IDispatchJCW.convertComPtrToIDispatch(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Groups the objects.
   */
  public GroupObject group()
                         throws ComJniException {
    Variant pvarResult = super.invoke(46, 1024, 1, new Variant[]{}, null);
    // The result is wrapped as a GroupObject and not as a plain IDispatch.
    GroupObject outResult = GroupObjectJCW.convertComPtrToGroupObject(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }

  /**
   * (Forms) Links the value of a combo box to the Value property of 
   * another object.
   */
  public Variant linkCombo()
                         throws ComJniException {
    Variant noParam = Variant.createNoParam();
    // The one optional parameter is omitted here; linkCombo(Variant) supplies it instead.
    Variant[] args = { noParam };
    Variant pvarResult = super.invoke(856, 1024, 1, args, null);
    args[0].release();
    return pvarResult;
  }

  /**
   * (Forms) Links the value of a combo box to the Value property of 
   * another object.
   */
  public Variant linkCombo(Variant pvarDestination)
                         throws ComJniException {
    Variant pvarResult = super.invoke(856, 1024, 1, new Variant[]{ pvarDestination }, null);
    return pvarResult;
  }

  /**
   * The Enumerator of the interface
   */
  public IUnknown _NewEnum()
                            throws ComJniException {
    // Dispatch id -4 is DISPID_NEWENUM. The IUnknown returned is the collection's enumerator, and
    // the pointer is detached before release as in the other object getters.
    Variant pvarResult = super.invoke(-4, 1024, 1, new Variant[]{}, null);
    IUnknown outResult = IUnknownJCW.convertComPtrToIUnknown(
      pvarResult.detachUnknownPtr(), true);
    pvarResult.release();
    return outResult;
  }
}
