package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.FreeformBuilder;
import jcw.Excel.Shape;
import jcw.Excel.ShapeRange;
import jcw.Excel.Shapes;

/**
 * JCW implementation of Shapes.
 */
public class ShapesJCW extends IDispatchJCW implements Shapes, IDispatch
{

/**
 * Creates a jcw.Excel.Shapes JCW Java object from a COM pointer to an instance of jcw.Excel.Shapes.
 * @param comPtr A COM interface pointer to jcw.Excel.Shapes.
 * @param ownComPtr Flag passed on to the base constructor together with the COM pointer.
 * @return A jcw.Excel.Shapes JCW Java object encapsulating the given COM pointer, or null if the pointer is 0.
 */
   public static Shapes getShapesFromComPtr (int comPtr, boolean ownComPtr)
      throws ComJniException
   {
      // A zero pointer maps to null and never reaches a constructor, so callers of every factory
      // here must be ready for a null result.
      if (comPtr == 0)
         return null;
      else
         return new ShapesJCW(comPtr, ownComPtr);
   }

/**
 * Creates a jcw.Excel.Shapes JCW Java object from a COM pointer to an instance of jcw.Excel.Shapes.
 * @param comPtr A COM interface pointer to jcw.Excel.Shapes.
 * @return A jcw.Excel.Shapes JCW Java object encapsulating the given COM pointer, or null if the pointer is 0.
 */
   public static Shapes getShapesFromComPtr (int comPtr)
      throws ComJniException
   {
      // Same zero check as the two-argument overload; here the base constructor receives
      // IDispatch.IID instead of an ownership flag.
      if (comPtr == 0)
         return null;
      else
         return new ShapesJCW(comPtr);
   }

/**
 * Creates a jcw.Excel.Shapes JCW Java object from an IUnknown JCW Java object.
 * @param unknown An IUnknown JCW Java object representing any COM component.
 * @return A jcw.Excel.Shapes JCW Java object, or null if unknown is null.
 */
   public static Shapes getShapesFromUnknown (IUnknown unknown)
      throws ComJniException
   {
      // A null unknown yields null rather than a wrapper around nothing.
      if (unknown == null)
         return null;
      else
         return new ShapesJCW(unknown);
   }

/**
 * Converts a COM pointer to a jcw.Excel.Shapes JCW Java object, or null.
 * @param comPtr A COM interface pointer.
 * @param ownComPtr Flag passed on to the base constructor as its last argument.
 * @return A jcw.Excel.Shapes JCW Java object, or null if the pointer is 0.
 */
   public static Shapes convertComPtrToShapes (int comPtr, boolean ownComPtr)
      throws ComJniException
   {
      // This routes through the three-flag constructor. The literal true fills that constructor's
      // ownComPtr parameter, and the caller's ownComPtr arrives as addRefToComPtr, which is the
      // only flag the base constructor receives.
      if (comPtr == 0)
         return null;
      else
         return new ShapesJCW(comPtr, true, ownComPtr);
   }

/**
 * Do not call this protected constructor directly. Instead use the static factory method getShapesFromComPtr.
 */
   protected ShapesJCW (int comPtr, boolean ownComPtr)
      throws ComJniException
   {
      // Pointer and flag are passed through unchanged with no interface id, unlike the other
      // constructors, which all supply one.
      super(comPtr, ownComPtr);
   }

/**
 * Do not call this protected constructor directly. Instead use the static factory method getShapesFromComPtr.
 */
   protected ShapesJCW (int comPtr)
      throws ComJniException
   {
      // IDispatch.IID is requested because every member below is called late-bound through invoke
      // rather than through a typed vtable.
      super(comPtr, IDispatch.IID);
   }

/**
 * Do not call this protected constructor directly. Instead use the static factory method getShapesFromUnknown.
 */
   protected ShapesJCW (IUnknown unknown)
      throws ComJniException
   {
      // Same interface id as the pointer constructor, so a wrapper built from any IUnknown is
      // driven through invoke in the same way.
      super(unknown, IDispatch.IID);
   }

/**
 * Do not call this protected constructor directly. Instead use the static factory method convertComPtrToShapes.
 */
   protected ShapesJCW (int comPtr, boolean ownComPtr, boolean addRefToComPtr)
      throws ComJniException
   {
      // The ownComPtr parameter is not forwarded; only addRefToComPtr reaches the base, together
      // with IDispatch.IID.
      super(comPtr, IDispatch.IID, addRefToComPtr);
   }

/**
 * Do not call this protected constructor directly. Use the static factory method getShapesFromComPtr.
 */
   protected ShapesJCW (int comPtr, Guid iid, boolean addRef)
      throws ComJniException
   {
      // The Guid parameter distinguishes this overload from the three-flag one above and lets the
      // caller choose the interface id.
      super(comPtr, iid, addRef);
   }

/*
 * Methods from jcw.Excel.Shapes
 */
 
/**
 * Returns an object representing the Microsoft Excel application for the specified object. Read-only Application object.
 * @return The application.
 */
   @Override
   public Application getApplication ()
      throws ComJniException
   {
      // Flag 2 is a COM property get with no arguments. The object pointer is detached from vRet
      // before vRet.release(), so that order must be kept when editing any getter below.
      Variant vRet = invoke(148, 1024, 2, new Variant[0], null);
      Application retObj = Application.convertComPtrToApplication(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Returns an integer indicating the application in which this object was created. Read-only long.
 * @return The creator.
 */
   @Override
   public int getCreator ()
      throws ComJniException
   {
      // The value is read with toInt, while getCount reads its result with getInt; keep each
      // accessor as it stands when editing.
      Variant vRet = invoke(149, 1024, 2, new Variant[0], null);
      int retObj = vRet.toInt();
      vRet.release();
      return retObj;
   }

/**
 * Returns an object's container. Read-only Object.
 * @return The parent.
 */
   @Override
   public IDispatch getParent ()
      throws ComJniException
   {
      Variant vRet = invoke(150, 1024, 2, new Variant[0], null);
      IDispatch retObj = IDispatchJCW.convertComPtrToIDispatch(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Returns the number of objects in the collection. Read-only Long.
 * @return The count.
 */
   @Override
   public int getCount ()
      throws ComJniException
   {
      // Property get with no arguments; the count is read from the result before the Variant is
      // released.
      Variant vRet = invoke(118, 1024, 2, new Variant[0], null);
      int retObj = vRet.getInt();
      vRet.release();
      return retObj;
   }

/**
 * Returns a single object from a collection.
 * @param index The name or index number of the object.
 * @return The item.
 */
   @Override
   public Shape item (Variant index)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[1];
      avArgs[0] = index;
      // The caller's index Variant goes into the call as is and is not released here, so its
      // ownership stays with the caller. Flag 1 makes this a method call.
      Variant vRet = invoke(170, 1024, 1, avArgs, null);
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Returns a single object from a collection.
 * @param index The name or index number of the object.
 * @return The item (default member).
 */
   @Override
   public Shape _Default (Variant index)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[1];
      avArgs[0] = index;
      // Dispatch id 0 is the standard COM default member, so this reaches the collection through
      // its default member instead of a named one.
      Variant vRet = invoke(0, 1024, 1, avArgs, null);
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Returns the enumerator of the collection. Read-only IUnknown.
 * @return The new enumeration.
 */
   @Override
   public IUnknown get_NewEnum ()
      throws ComJniException
   {
      // Dispatch id -4 is the standard COM id for _NewEnum. The result is wrapped only as
      // IUnknown, so an enumerator interface has to be obtained from it separately.
      Variant vRet = invoke(-4, 1024, 2, new Variant[0], null);
      IUnknown retObj = IUnknownJCW.convertComPtrToIUnknown(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Create a callout.
 * @param type Type of callout to add.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the callout.
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the callout.
 * @param width A floating-point value that represents the width of the callout.
 * @param height A floating-point value that represents the height of the callout.
 * @return The added callout.
 */
   @Override
   public Shape addCallout (int type, float left, float top, float width, float height)
      throws ComJniException
   {
      // IDispatch::Invoke takes its arguments in reverse order, so slot 0 holds the last
      // parameter. For addCallout(1, 10, 20, 100, 50) the array is [50, 100, 20, 10, 1]. Every
      // method below keeps this reversal, and swapping slots silently swaps parameters.
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      // Integer arguments are tagged with type 3, the COM 4-byte integer type, while the float
      // coordinates use the untagged constructor.
      avArgs[4] = new Variant(type, (short) 3, false);
      Variant vRet = invoke(1713, 1024, 1, avArgs, null);
      // Only Variants created in this method are released, and only after invoke has returned,
      // because the call reads them.
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a connector.
 * @param type The type of connector to add.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the connector (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the connector (the y-coordinate is measured in points).
 * @param width A floating-point value that represents the width of the connector (in points).
 * @param height A floating-point value that represents the height of the connector (in points).
 * @return The added connector.
 */
   @Override
   public Shape addConnector (int type, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      avArgs[4] = new Variant(type, (short) 3, false);
      // Same reversed five-slot layout as addCallout; type sits in the last slot.
      Variant vRet = invoke(1714, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a curve.
 * @param safeArrayOfCoords A variant that contains the coordinates of the curve.
 * @return The added curve.
 */
   @Override
   public Shape addCurve (Variant safeArrayOfCoords)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[1];
      // The coordinate Variant comes from the caller and is neither copied nor released here; the
      // caller keeps ownership.
      avArgs[0] = safeArrayOfCoords;
      Variant vRet = invoke(1719, 1024, 1, avArgs, null);
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a label.
 * @param orientation Orientation of the new label.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the label (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the label (the y-coordinate is measured in points).
 * @param width A floating-point value that represents the width of the label (in points).
 * @param height A floating-point value that represents the height of the label (in points).
 * @return The added label.
 */
   @Override
   public Shape addLabel (int orientation, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      avArgs[4] = new Variant(orientation, (short) 3, false);
      // orientation goes in the last slot, in the position type holds in the other five-argument
      // add methods.
      Variant vRet = invoke(1721, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a line shape that has the specified starting and ending points.
 * @param beginX A floating-point value that represents the x-coordinate for the line's starting point
 *    (the x-coordinate is measured in points).
 * @param beginY A floating-point value that represents the y-coordinate for the line's starting point
 *    (the y-coordinate is measured in points).
 * @param endX A floating-point value that represents the x-coordinate for the line's ending point
 *    (the x-coordinate is measured in points).
 * @param endY A floating-point value that represents the y-coordinate for the line's ending point
 *    (the y-coordinate is measured in points).
 * @return The added line.
 */
   @Override
   public Shape addLine (float beginX, float beginY, float endX, float endY)
      throws ComJniException
   {
      // Four floats in reverse order. For addLine(0, 0, 100, 50) the array is [50, 100, 0, 0],
      // with beginX in slot 3.
      Variant[] avArgs = new Variant[4];
      avArgs[0] = new Variant(endY, false);
      avArgs[1] = new Variant(endX, false);
      avArgs[2] = new Variant(beginY, false);
      avArgs[3] = new Variant(beginX, false);
      Variant vRet = invoke(1722, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a new picture.
 * @param fileName The file name.
 * @param linkToFile Whether to link the picture to the source file.
 * @param saveWithDocument Whether to save the picture with the document.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the picture (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the picture (the y-coordinate is measured in points).
 * @param width A floating-point value that represents the width of the picture (in points).
 * @param height A floating-point value that represents the height of the picture (in points).
 * @return The added picture.
 */
   @Override
   public Shape addPicture (String fileName, int linkToFile, int saveWithDocument, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[7];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      // linkToFile and saveWithDocument are sent as 4-byte integers (type 3), not booleans, so the
      // caller supplies their numeric values.
      avArgs[4] = new Variant(saveWithDocument, (short) 3, false);
      avArgs[5] = new Variant(linkToFile, (short) 3, false);
      // Type 8 is the COM string type; fileName takes the last slot because it is the first
      // parameter.
      avArgs[6] = new Variant(fileName, (short) 8, false);
      Variant vRet = invoke(1723, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a polyline.
 * @param safeArrayOfCoords A variant that contains the coordinates of the polyline.
 * @return The added polyline.
 */
   @Override
   public Shape addPolyline (Variant safeArrayOfCoords)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[1];
      avArgs[0] = safeArrayOfCoords;
      // Same ownership as addCurve: the caller's Variant is passed as is and is not released here.
      Variant vRet = invoke(1726, 1024, 1, avArgs, null);
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an AutoShape of the specified type.
 * @param type The type of shape to add.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the shape (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the shape (the y-coordinate is measured in points).
 * @param width A floating-point value that represents the width of the new shape (in points).
 * @param height A floating-point value that represents the height of the new shape (in points).
 * @return The added shape.
 */
   @Override
   public Shape addShape (int type, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      avArgs[4] = new Variant(type, (short) 3, false);
      // Reversed five-slot layout; the integer shape type goes last and is tagged type 3.
      Variant vRet = invoke(1727, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a WordArt object.
 * @param presetTextEffect The preset text effect.
 * @param text The text of the WordArt object.
 * @param fontName The font.
 * @param fontSize A floating-point value that represents the size of the font in points.
 * @param fontBold Whether the font characters are bold.
 * @param fontItalic Whether the font characters are italic.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the WordArt object (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the WordArt object (the y-coordinate is measured in points).
 * @return The added text effect.
 */
   @Override
   public Shape addTextEffect (int presetTextEffect, String text, String fontName, float fontSize, int fontBold, int fontItalic, float left, float top)
      throws ComJniException
   {
      // Eight mixed arguments reversed: presetTextEffect ends in slot 7 and top in slot 0. The two
      // strings are tagged type 8, the flags and effect type 3, and fontSize is an untagged float.
      Variant[] avArgs = new Variant[8];
      avArgs[0] = new Variant(top, false);
      avArgs[1] = new Variant(left, false);
      avArgs[2] = new Variant(fontItalic, (short) 3, false);
      avArgs[3] = new Variant(fontBold, (short) 3, false);
      avArgs[4] = new Variant(fontSize, false);
      avArgs[5] = new Variant(fontName, (short) 8, false);
      avArgs[6] = new Variant(text, (short) 8, false);
      avArgs[7] = new Variant(presetTextEffect, (short) 3, false);
      Variant vRet = invoke(1728, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      avArgs[7].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a text box shape that has the specified size and orientation.
 * @param orientation Text box orientation.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the bounding box for the text box (the x-coordinate is measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the bounding box for the text box (the y-coordinate is measured in points).
 * @param width A floating-point value that represents the width of the text box (in points).
 * @param height A floating-point value that represents the height of the text box (in points).
 * @return The added text box.
 */
   @Override
   public Shape addTextbox (int orientation, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      avArgs[4] = new Variant(orientation, (short) 3, false);
      // Same layout as addLabel, with orientation in the last slot.
      Variant vRet = invoke(1734, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Start a freeform drawing.
 * @param editingType Specifies how the first vertex is edited.
 * @param x1 A floating-point value that represents the x-coordinate of the first segment (the x-coordinate is measured in points).
 * @param y1 A floating-point value that represents the y-coordinate of the first segment (the y-coordinate is measured in points).
 * @return The freeform builder.
 */
   @Override
   public FreeformBuilder buildFreeform (int editingType, float x1, float y1)
      throws ComJniException
   {
      // Three arguments reversed: editingType in slot 2 and y1 in slot 0.
      Variant[] avArgs = new Variant[3];
      avArgs[0] = new Variant(y1, false);
      avArgs[1] = new Variant(x1, false);
      avArgs[2] = new Variant(editingType, (short) 3, false);
      Variant vRet = invoke(1735, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      // Unlike the add methods, the result is wrapped as a FreeformBuilder rather than a Shape.
      FreeformBuilder retObj = FreeformBuilderJCW.convertComPtrToFreeformBuilder(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Returns a ShapeRange object that represents a single shape or a set of shapes.
 * @param index The index.
 * @return The range.
 */
   @Override
   public ShapeRange getRange (Variant index)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[1];
      avArgs[0] = index;
      // This is a property get that takes an argument (flag 2 with one slot), unlike item, which
      // passes its index through a method call.
      Variant vRet = invoke(197, 1024, 2, avArgs, null);
      ShapeRange retObj = ShapeRangeJCW.convertComPtrToShapeRange(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Selects all shapes in the collection.
 */
   @Override
   public void selectAll ()
      throws ComJniException
   {
      Variant vRet = invoke(1737, 1024, 1, new Variant[0], null);
      // Only this method checks vRet for null before releasing it; no value is returned.
      if (vRet != null) vRet.release();
   }

/**
 * Add a form control.
 * @param type A constant that indicates the type of control to add.
 * @param left The x-coordinate of the upper-left corner of the control (the x-coordinate is measured in points).
 * @param top The y-coordinate of the upper-left corner of the control (the y-coordinate is measured in points).
 * @param width The width of the control (in points).
 * @param height The height of the control (in points).
 * @return The added form control.
 */
   @Override
   public Shape addFormControl (int type, int left, int top, int width, int height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      // Here all four coordinates are ints tagged type 3, unlike the float coordinates of the
      // other add methods.
      avArgs[0] = new Variant(height, (short) 3, false);
      avArgs[1] = new Variant(width, (short) 3, false);
      avArgs[2] = new Variant(top, (short) 3, false);
      avArgs[3] = new Variant(left, (short) 3, false);
      avArgs[4] = new Variant(type, (short) 3, false);
      Variant vRet = invoke(1738, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object with all arguments omitted.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject ()
      throws ComJniException
   {
      // One shared marker Variant fills all eleven slots, so the server sees every parameter as
      // not supplied.
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      avArgs[6] = vMissing;
      avArgs[7] = vMissing;
      avArgs[8] = vMissing;
      avArgs[9] = vMissing;
      avArgs[10] = vMissing;
      // Every addOLEObject overload calls the same dispatch id with eleven slots. The shorter
      // overloads leave the trailing parameters as markers instead of sending fewer arguments.
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      avArgs[7].release();
      avArgs[8].release();
      avArgs[9].release();
      avArgs[10].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left)
      throws ComJniException
   {
      // Because of the reversal, caller arguments fill the array from the top: left is always slot
      // 10 and top slot 9. The lower slots hold the marker.
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      avArgs[6] = vMissing;
      avArgs[7] = vMissing;
      avArgs[8] = vMissing;
      avArgs[9] = vMissing;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      // The release calls stop at the last marker slot, so the caller's Variants (here slot 10)
      // are never released by this class.
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      avArgs[7].release();
      avArgs[8].release();
      avArgs[9].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      avArgs[6] = vMissing;
      avArgs[7] = vMissing;
      avArgs[8] = vMissing;
      // For two arguments, slots 9 and 10 are supplied and slots 0 to 8 are markers, so the last
      // nine parameters count as omitted.
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      avArgs[7].release();
      avArgs[8].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      avArgs[6] = vMissing;
      avArgs[7] = vMissing;
      // width, the third parameter, maps to slot 8. In general parameter n (1-based) goes in slot
      // 11 - n.
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      avArgs[7].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      avArgs[6] = vMissing;
      // Slots 7 to 10 hold the caller's values; releases cover slots 0 to 6 only.
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      avArgs[6].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      avArgs[5] = vMissing;
      // classType is the fifth parameter, so it sits in slot 6.
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      avArgs[5].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      avArgs[4] = vMissing;
      // filename, the sixth parameter, sits in slot 5; five marker slots remain.
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @param displayAsIcon The seventh argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename, Variant displayAsIcon)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      avArgs[3] = vMissing;
      // displayAsIcon occupies slot 4, leaving slots 0 to 3 as markers.
      avArgs[4] = displayAsIcon;
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @param displayAsIcon The seventh argument.
 * @param iconFileName The eighth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      avArgs[2] = vMissing;
      // iconFileName fills slot 3; only slots 0 to 2 are released.
      avArgs[3] = iconFileName;
      avArgs[4] = displayAsIcon;
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining arguments are omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @param displayAsIcon The seventh argument.
 * @param iconFileName The eighth argument.
 * @param iconIndex The ninth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName, Variant iconIndex)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      avArgs[1] = vMissing;
      // iconIndex fills slot 2; two marker slots remain.
      avArgs[2] = iconIndex;
      avArgs[3] = iconFileName;
      avArgs[4] = displayAsIcon;
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object; the remaining argument is omitted.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @param displayAsIcon The seventh argument.
 * @param iconFileName The eighth argument.
 * @param iconIndex The ninth argument.
 * @param iconLabel The tenth argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel)
      throws ComJniException
   {
      Variant vMissing = Variant.createNoParam();
      Variant[] avArgs = new Variant[11];
      avArgs[0] = vMissing;
      // Only the final parameter, link in slot 0, is left as a marker.
      avArgs[1] = iconLabel;
      avArgs[2] = iconIndex;
      avArgs[3] = iconFileName;
      avArgs[4] = displayAsIcon;
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      avArgs[0].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add an OLE object.
 * @param left The first argument.
 * @param top The second argument.
 * @param width The third argument.
 * @param height The fourth argument.
 * @param classType The fifth argument.
 * @param filename The sixth argument.
 * @param displayAsIcon The seventh argument.
 * @param iconFileName The eighth argument.
 * @param iconIndex The ninth argument.
 * @param iconLabel The tenth argument.
 * @param link The eleventh argument.
 * @return The added OLE object.
 */
   @Override
   public Shape addOLEObject (Variant left, Variant top, Variant width, Variant height, Variant classType, Variant filename, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant link)
      throws ComJniException
   {
      // All eleven arguments come from the caller, so no marker is created and nothing is released
      // here apart from the result.
      Variant[] avArgs = new Variant[11];
      avArgs[0] = link;
      avArgs[1] = iconLabel;
      avArgs[2] = iconIndex;
      avArgs[3] = iconFileName;
      avArgs[4] = displayAsIcon;
      avArgs[5] = filename;
      avArgs[6] = classType;
      avArgs[7] = height;
      avArgs[8] = width;
      avArgs[9] = top;
      avArgs[10] = left;
      Variant vRet = invoke(1739, 1024, 1, avArgs, null);
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a diagram.
 * @param type The type of diagram to add.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the object (measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the object (measured in points).
 * @param width A floating-point value that represents the width of the object (in points).
 * @param height A floating-point value that represents the height of the object (in points).
 * @return The added diagram.
 */
   @Override
   public Shape addDiagram (int type, float left, float top, float width, float height)
      throws ComJniException
   {
      Variant[] avArgs = new Variant[5];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      avArgs[4] = new Variant(type, (short) 3, false);
      // Same reversed five-slot layout as addShape, sent to its own dispatch id.
      Variant vRet = invoke(2176, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      avArgs[4].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

/**
 * Add a drawing canvas.
 * @param left A floating-point value that represents the x-coordinate of the upper-left corner of the object (measured in points).
 * @param top A floating-point value that represents the y-coordinate of the upper-left corner of the object (measured in points).
 * @param width A floating-point value that represents the width of the object (in points).
 * @param height A floating-point value that represents the height of the object (in points).
 * @return The added canvas.
 */
   @Override
   public Shape addCanvas (float left, float top, float width, float height)
      throws ComJniException
   {
      // Four float arguments with no type argument, reversed as in addLine: height in slot 0, left
      // in slot 3.
      Variant[] avArgs = new Variant[4];
      avArgs[0] = new Variant(height, false);
      avArgs[1] = new Variant(width, false);
      avArgs[2] = new Variant(top, false);
      avArgs[3] = new Variant(left, false);
      Variant vRet = invoke(2177, 1024, 1, avArgs, null);
      avArgs[0].release();
      avArgs[1].release();
      avArgs[2].release();
      avArgs[3].release();
      Shape retObj = ShapeJCW.convertComPtrToShape(vRet.detachUnknownPtr(), true);
      vRet.release();
      return retObj;
   }

}
