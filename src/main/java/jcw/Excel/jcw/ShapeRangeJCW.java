/*
 * Wraps a COM automation object for a range of drawing shapes so Java code can use it through the
 * typed jcw.Excel.ShapeRange interface, on top of the late-bound invoke inherited from
 * IDispatchJCW. The static factories turn a raw interface pointer or an IUnknown into a wrapper
 * and return null for a zero pointer or a null IUnknown. Each property and method below does the
 * same steps. It builds argument Variants, calls super.invoke with a fixed dispatch id and a call
 * kind, and turns the result Variant into a Java value or another wrapper. Except in getVertices,
 * it then releases the Variants it created. For object results, the interface pointer is detached
 * from the result Variant before that Variant is released, so the new wrapper ends up holding the
 * pointer.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * Every constructor is protected, so outside code gets instances through the static factories or
 * the package's converters. The class declares no fields of its own, so the wrapped pointer lives
 * in IDispatchJCW.
 */
public class ShapeRangeJCW extends IDispatchJCW implements jcw.Excel.ShapeRange, com.inzoom.comjni.IDispatch {

   /**
    * A zero pointer yields null instead of a wrapper. Otherwise addRef goes unchanged to the
    * IDispatchJCW(int, boolean) constructor.
    */
   public static jcw.Excel.ShapeRange getShapeRangeFromComPtr(int ptr, boolean addRef) throws com.inzoom.comjni.ComJniException {
     return (ptr==0) ? null : new ShapeRangeJCW(ptr, addRef);
   }
   /**
    * Like the two-argument form, but the pointer is wrapped together with IDispatch.IID instead of
    * an addRef flag.
    */
   public static jcw.Excel.ShapeRange getShapeRangeFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
     return (ptr==0) ? null : new ShapeRangeJCW(ptr);
   }
   /**
    * A null IUnknown yields null. Otherwise the wrapper is built from the existing IUnknown
    * together with IDispatch.IID.
    */
   public static jcw.Excel.ShapeRange getShapeRangeFromUnknown(com.inzoom.comjni.IUnknown unknown) throws com.inzoom.comjni.ComJniException {
     return (unknown == null) ? null : new ShapeRangeJCW(unknown);
   }
   /**
    * Used by duplicate and ungroup below. The literal true is not an addRef flag: it only selects
    * the three-argument constructor whose middle boolean is ignored, and isAutoDelete is what
    * reaches the superclass. A zero pointer becomes null, so callers of those two methods must
    * handle null.
    */
   public static jcw.Excel.ShapeRange convertComPtrToShapeRange(int ptr,boolean isAutoDelete) throws com.inzoom.comjni.ComJniException {
       return (ptr == 0) ? null : new jcw.Excel.jcw.ShapeRangeJCW(ptr, true, isAutoDelete);
   }

  protected ShapeRangeJCW(int ptr, boolean addRef) throws com.inzoom.comjni.ComJniException {
     super(ptr, addRef);
  }
  protected ShapeRangeJCW(int ptr) throws com.inzoom.comjni.ComJniException {
     super(ptr, com.inzoom.comjni.IDispatch.IID);
  }
  protected ShapeRangeJCW(com.inzoom.comjni.IUnknown unknown) throws com.inzoom.comjni.ComJniException {
      super(unknown, com.inzoom.comjni.IDispatch.IID);
  }

  /**
   * dummy is never read. The extra boolean gives this overload a signature distinct from (int,
   * boolean), and the interface id is fixed to IDispatch.IID.
   */
  protected ShapeRangeJCW(int ptr, boolean dummy, boolean isAutodelStream) throws com.inzoom.comjni.ComJniException {
      super(ptr, com.inzoom.comjni.IDispatch.IID, isAutodelStream);
   }

  /**
   * Lets a subclass or code in this package choose the interface id as well as the auto-delete
   * flag.
   */
  protected ShapeRangeJCW(int ptr, com.inzoom.util.Guid iid, boolean isAutodelStream) throws com.inzoom.comjni.ComJniException {
      super(ptr, iid, isAutodelStream);
  }

  /**
   * Property reads pass call kind 2 and an empty argument array, as every getter in this class
   * does. The pointer is detached into the Application wrapper before retVal.release(), so
   * releasing the Variant happens after the pointer has moved into the wrapper.
   */
  public jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x94, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Application result = jcw.Excel.Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Reads the value with toInt. getCount, getConnectionSiteCount, getZOrderPosition and getID read
   * theirs with getInt instead. When editing a getter, keep the accessor it already uses.
   */
  public int getCreator() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x95, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * The parent is wrapped through IDispatchJCW's own converter as a plain IDispatch, not as a
   * typed Excel interface. Only late-bound calls are available on it without further conversion.
   */
  public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x96, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     com.inzoom.comjni.IDispatch result = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Uses getInt, one of the four integer getters that do. The value is taken before retVal is
   * released.
   */
  public int getCount() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x76, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.getInt();
     retVal.release();
     return result;
  }

  /**
   * The caller's index Variant is placed in the argument array as is and is never released here,
   * so the caller keeps it and must release it. The call uses kind 1, the same kind the action
   * methods use, and the result is wrapped through ShapeJCW.
   */
  public jcw.Excel.Shape item(com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = index;
     com.inzoom.comjni.Variant retVal = super.invoke(0xaa, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     jcw.Excel.Shape result = jcw.Excel.jcw.ShapeJCW.convertComPtrToShape(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Identical to item except for dispatch id 0x00, the id COM reserves for an object's default
   * member. Both return a Shape wrapper and leave the index Variant to the caller.
   */
  public jcw.Excel.Shape _Default(com.inzoom.comjni.Variant index) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = index;
     com.inzoom.comjni.Variant retVal = super.invoke(0x00, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     jcw.Excel.Shape result = jcw.Excel.jcw.ShapeJCW.convertComPtrToShape(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * 0xfffffffc is -4 as a signed int, the id COM reserves for an object's enumerator. The result
   * is wrapped only as IUnknown, so the enumeration interface still has to be obtained from it.
   */
  public com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0xfffffffc, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     com.inzoom.comjni.IUnknown result = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * IDispatch takes its argument array last-first. For align(relativeTo=1, alignCmd=2) the array
   * is {Variant(2), Variant(1)}, so relativeTo, the first COM parameter, sits at the end. Listing
   * them in declaration order would swap the two values on the COM side.
   */
  public void align(int relativeTo, int alignCmd) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(alignCmd, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(relativeTo, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x6cc, 1024, 1, new com.inzoom.comjni.Variant[] { arg1, arg0 }, null);
    
     // Void calls release the result only when it is non-null. Both argument Variants built above
     // are released once invoke has returned.
     if (retVal != null) retVal.release();
     arg0.release();arg1.release();
  }

  /**
   * A no-argument method call. Any returned Variant is released and nothing is passed back to the
   * caller.
   */
  public void apply() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x68b, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     if (retVal != null) retVal.release();
  }

  /**
   * This wrapper is neither released nor cleared here, so after the call it still holds its
   * interface pointer.
   */
  public void delete() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x75, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     if (retVal != null) retVal.release();
  }

  /**
   * Same layout as align: distributeCmd is first in the array and relativeTo is last, matching the
   * last-first order.
   */
  public void distribute(int relativeTo, int distributeCmd) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(distributeCmd, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(relativeTo, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x6ce, 1024, 1, new com.inzoom.comjni.Variant[] { arg1, arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();arg1.release();
  }

  /**
   * The copy is wrapped by this class's own converter with auto-delete on, so a zero pointer comes
   * back as null rather than as a wrapper.
   */
  public jcw.Excel.ShapeRange duplicate() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x40f, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ShapeRange result = jcw.Excel.jcw.ShapeRangeJCW.convertComPtrToShapeRange(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Int parameters are wrapped with type tag 0x3, as every int parameter in this class is. Float
   * parameters instead use the Variant(float, boolean) constructor with no explicit tag.
   */
  public void flip(int flipCmd) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(flipCmd, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x68c, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * The float increment is wrapped without a type tag and passed unchanged. The Variant is
   * released once invoke returns.
   */
  public void incrementLeft(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x68e, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Same steps as incrementLeft. Only the dispatch id differs (0x690).
   */
  public void incrementRotation(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x690, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Same steps again, with dispatch id 0x691. incrementLeft, incrementRotation and incrementTop
   * each send exactly one float.
   */
  public void incrementTop(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x691, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);

     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Returns a single Shape wrapper built through ShapeJCW, unlike ungroup, which returns a
   * ShapeRange through this class's converter.
   */
  public jcw.Excel.Shape group() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x2e, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Shape result = jcw.Excel.jcw.ShapeJCW.convertComPtrToShape(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * A method call with no arguments. As in the other void methods, the possibly null result is
   * released and nothing is returned.
   */
  public void pickUp() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x692, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     if (retVal != null) retVal.release();
  }

  public void rerouteConnections() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x693, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     if (retVal != null) retVal.release();
  }

  /**
   * Like group, the pointer is detached and wrapped through ShapeJCW with auto-delete on before
   * retVal is released.
   */
  public jcw.Excel.Shape regroup() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6d0, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Shape result = jcw.Excel.jcw.ShapeJCW.convertComPtrToShape(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * The optional third COM argument is filled with createNoParam. Because the order is last-first,
   * it sits at index 0, giving {no-param, relativeToOriginalSize, factor}. All three Variants were
   * made here, so all three are released.
   */
  public void scaleHeight(float factor, int relativeToOriginalSize) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg2 = new com.inzoom.comjni.Variant(factor, false);
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(relativeToOriginalSize, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = com.inzoom.comjni.Variant.createNoParam();
     com.inzoom.comjni.Variant retVal = super.invoke(0x694, 1024, 1, new com.inzoom.comjni.Variant[] { arg0, arg1, arg2 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();arg1.release();arg2.release();
  }

  /**
   * The caller's scale Variant becomes arg0 and stays the caller's; only the Variants made here
   * are released.
   */
  public void scaleHeight(float factor, int relativeToOriginalSize, com.inzoom.comjni.Variant scale) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg2 = new com.inzoom.comjni.Variant(factor, false);
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(relativeToOriginalSize, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = scale;
     // Same layout as the two-argument overload: {scale, relativeToOriginalSize, factor}. factor
     // is the first COM argument even though it is last in the array.
     com.inzoom.comjni.Variant retVal = super.invoke(0x694, 1024, 1, new com.inzoom.comjni.Variant[] { arg0, arg1, arg2 }, null);
    
     if (retVal != null) retVal.release();
     arg1.release();arg2.release();
  }

  /**
   * Mirrors scaleHeight with dispatch id 0x698. The omitted scale argument again occupies index 0
   * and is released with the other two.
   */
  public void scaleWidth(float factor, int relativeToOriginalSize) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg2 = new com.inzoom.comjni.Variant(factor, false);
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(relativeToOriginalSize, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = com.inzoom.comjni.Variant.createNoParam();
     com.inzoom.comjni.Variant retVal = super.invoke(0x698, 1024, 1, new com.inzoom.comjni.Variant[] { arg0, arg1, arg2 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();arg1.release();arg2.release();
  }

  /**
   * As with scaleHeight, the caller's scale Variant stays the caller's.
   */
  public void scaleWidth(float factor, int relativeToOriginalSize, com.inzoom.comjni.Variant scale) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg2 = new com.inzoom.comjni.Variant(factor, false);
     com.inzoom.comjni.Variant arg1 = new com.inzoom.comjni.Variant(relativeToOriginalSize, (short) 0x3, false);
     com.inzoom.comjni.Variant arg0 = scale;
     // Only arg1 and arg2 are released below. Adding arg0.release() would release the caller's
     // Variant.
     com.inzoom.comjni.Variant retVal = super.invoke(0x698, 1024, 1, new com.inzoom.comjni.Variant[] { arg0, arg1, arg2 }, null);
    
     if (retVal != null) retVal.release();
     arg1.release();arg2.release();
  }

  /**
   * The single optional argument is sent as createNoParam, so the COM side sees it as omitted. The
   * Variant is still released afterwards.
   */
  public void select() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = com.inzoom.comjni.Variant.createNoParam();
     com.inzoom.comjni.Variant retVal = super.invoke(0xeb, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * replace goes straight into the array and is not released, so the caller keeps it. This is the
   * same rule as for item and the scale overloads.
   */
  public void select(com.inzoom.comjni.Variant replace) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = replace;
     com.inzoom.comjni.Variant retVal = super.invoke(0xeb, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
  }

  /**
   * An argument-free method call with dispatch id 0x699. Any result is released and nothing is
   * returned.
   */
  public void setShapesDefaultProperties() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x699, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     if (retVal != null) retVal.release();
  }

  /**
   * Goes through convertComPtrToShapeRange, so a zero pointer yields null. Otherwise the new
   * wrapper is created with auto-delete on.
   */
  public jcw.Excel.ShapeRange ungroup() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0xf4, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ShapeRange result = jcw.Excel.jcw.ShapeRangeJCW.convertComPtrToShapeRange(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * One int argument with tag 0x3. It is released after the call, as in flip.
   */
  public void zOrder(int zOrderCmd) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(zOrderCmd, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x26e, 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Each object-valued getter from here on detaches the pointer into its matching converter with
   * true as the second argument, then releases retVal. Dropping the detach step would leave the
   * pointer inside a Variant that is about to be released.
   */
  public jcw.Excel.Adjustments getAdjustments() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x69b , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Adjustments result = jcw.Excel.jcw.AdjustmentsJCW.convertComPtrToAdjustments(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public jcw.Excel.TextFrame getTextFrame() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x69c , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.TextFrame result = jcw.Excel.jcw.TextFrameJCW.convertComPtrToTextFrame(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Read with call kind 2. setAutoShapeType below writes the same id 0x69d with call kind 4.
   */
  public int getAutoShapeType() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x69d , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * Property writes pass call kind 4 and the one-element named-argument array {-3}, the id COM
   * reserves for the value of a property put. Every setter here uses both together, so a new
   * setter needs the pair.
   */
  public void setAutoShapeType(int autoShapeType) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(autoShapeType, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x69d , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public jcw.Excel.CalloutFormat getCallout() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x69e , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.CalloutFormat result = jcw.Excel.jcw.CalloutFormatJCW.convertComPtrToCalloutFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * One of the four getInt reads. The others in this group use toInt.
   */
  public int getConnectionSiteCount() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x69f , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.getInt();
     retVal.release();
     return result;
  }

  public int getConnector() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a0 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  public jcw.Excel.ConnectorFormat getConnectorFormat() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a1 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ConnectorFormat result = jcw.Excel.jcw.ConnectorFormatJCW.convertComPtrToConnectorFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Same detach-then-release steps, wrapping the pointer through FillFormatJCW.
   */
  public jcw.Excel.FillFormat getFill() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x67f , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.FillFormat result = jcw.Excel.jcw.FillFormatJCW.convertComPtrToFillFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public jcw.Excel.GroupShapes getGroupItems() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a2 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.GroupShapes result = jcw.Excel.jcw.GroupShapesJCW.convertComPtrToGroupShapes(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Float properties are read with getFloat. setHeight writes the same id 0x7b with the put
   * pattern.
   */
  public float getHeight() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x7b , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     float result = retVal.getFloat();
     retVal.release();
     return result;
  }

  /**
   * The float is wrapped without a type tag, sent as the property-put value, and released after
   * the call.
   */
  public void setHeight(float height) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(height, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x7b , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public int getHorizontalFlip() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a3 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * Reads id 0x7f with getFloat. setLeft below writes that id.
   */
  public float getLeft() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x7f , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     float result = retVal.getFloat();
     retVal.release();
     return result;
  }

  /**
   * Same put pattern as setHeight. Only the dispatch id (0x7f) differs.
   */
  public void setLeft(float left) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(left, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x7f , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public jcw.Excel.LineFormat getLine() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x331 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.LineFormat result = jcw.Excel.jcw.LineFormatJCW.convertComPtrToLineFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Read and written as an int, never as a Java boolean. setLockAspectRatio wraps the value with
   * tag 0x3.
   */
  public int getLockAspectRatio() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a4 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  public void setLockAspectRatio(int value) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(value, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a4 , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * String properties are read with getString. The String is taken before retVal is released.
   */
  public java.lang.String getName() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6e , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     java.lang.String result = retVal.getString();
     retVal.release();
     return result;
  }

  /**
   * Same put pattern as the numeric setters, but the Variant is built with type tag 0x8.
   */
  public void setName(java.lang.String value) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(value, (short) 0x8, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x6e , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public jcw.Excel.ShapeNodes getNodes() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a5 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ShapeNodes result = jcw.Excel.jcw.ShapeNodesJCW.convertComPtrToShapeNodes(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Reads id 0x3b with getFloat. setRotation writes the same id.
   */
  public float getRotation() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x3b , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     float result = retVal.getFloat();
     retVal.release();
     return result;
  }

  /**
   * Float put on id 0x3b. The value is wrapped and released exactly as in setHeight.
   */
  public void setRotation(float value) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(value, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x3b , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public jcw.Excel.PictureFormat getPictureFormat() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x65f , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.PictureFormat result = jcw.Excel.jcw.PictureFormatJCW.convertComPtrToPictureFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public jcw.Excel.ShadowFormat getShadow() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x67 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ShadowFormat result = jcw.Excel.jcw.ShadowFormatJCW.convertComPtrToShadowFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public jcw.Excel.TextEffectFormat getTextEffect() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a6 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.TextEffectFormat result = jcw.Excel.jcw.TextEffectFormatJCW.convertComPtrToTextEffectFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public jcw.Excel.ThreeDFormat getThreeD() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a7 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.ThreeDFormat result = jcw.Excel.jcw.ThreeDFormatJCW.convertComPtrToThreeDFormat(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public float getTop() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x7e , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     float result = retVal.getFloat();
     retVal.release();
     return result;
  }

  /**
   * Writes id 0x7e, the id getTop reads, using the float put pattern.
   */
  public void setTop(float top) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(top, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x7e , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public int getType() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6c , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  public int getVerticalFlip() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a8 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * Unlike every other getter, retVal is returned without being released or converted, so the
   * caller receives the Variant itself and must release it.
   */
  public com.inzoom.comjni.Variant getVertices() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x26d , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     return retVal;
  }

  /**
   * Read with toInt. setVisible below writes the same id 0x22e with an int tagged 0x3.
   */
  public int getVisible() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x22e , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * Int put with the {-3} named argument. The wrapped value is released after the call.
   */
  public void setVisible(int visible) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(visible, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x22e , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public float getWidth() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x7a , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     float result = retVal.getFloat();
     retVal.release();
     return result;
  }

  /**
   * Float put on id 0x7a, the id getWidth reads.
   */
  public void setWidth(float width) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(width, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x7a , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Read with getInt, like getCount and getID.
   */
  public int getZOrderPosition() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6a9 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.getInt();
     retVal.release();
     return result;
  }

  /**
   * Read with toInt. setBlackWhiteMode writes the same id 0x6ab.
   */
  public int getBlackWhiteMode() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x6ab , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * Int put tagged 0x3 with the named argument {-3}. The Variant is released once invoke returns.
   */
  public void setBlackWhiteMode(int value) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(value, (short) 0x3, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x6ab , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Read with getString, paired with setAlternativeText on id 0x763.
   */
  public java.lang.String getAlternativeText() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x763 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     java.lang.String result = retVal.getString();
     retVal.release();
     return result;
  }

  /**
   * String put tagged 0x8, released after the call like the other setters.
   */
  public void setAlternativeText(java.lang.String alternativeText) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(alternativeText, (short) 0x8, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x763 , 1024, 4, new com.inzoom.comjni.Variant[] { arg0 }, new int[]{ -3 });
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public jcw.Excel.DiagramNode getDiagramNode() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x875 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.DiagramNode result = jcw.Excel.jcw.DiagramNodeJCW.convertComPtrToDiagramNode(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Read with toInt. getHasDiagram, getChild and the other flag-style getters use the same
   * accessor.
   */
  public int getHasDiagramNode() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x876 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  public jcw.Excel.Diagram getDiagram() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x877 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Diagram result = jcw.Excel.jcw.DiagramJCW.convertComPtrToDiagram(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  public int getHasDiagram() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x878 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  public int getChild() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x879 , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.toInt();
     retVal.release();
     return result;
  }

  /**
   * The pointer is wrapped as a Shape through ShapeJCW with auto-delete on, as in group and item.
   */
  public jcw.Excel.Shape getParentGroup() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x87a , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Excel.Shape result = jcw.Excel.jcw.ShapeJCW.convertComPtrToShape(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Converted with a wrapper from the jcw.Office package instead of jcw.Excel, so this getter also
   * depends on the Office wrappers.
   */
  public jcw.Office.CanvasShapes getCanvasItems() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x87b , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     jcw.Office.CanvasShapes result = jcw.Office.jcw.CanvasShapesJCW.convertComPtrToCanvasShapes(retVal.detachUnknownPtr(), true);
     retVal.release();
     return result;
  }

  /**
   * Read with getInt. It is the last of the four integer getters that do not use toInt.
   */
  public int getID() throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant retVal = super.invoke(0x23a , 1024, 2, new com.inzoom.comjni.Variant[0], null);
    
     int result = retVal.getInt();
     retVal.release();
     return result;
  }

  /**
   * The four canvasCrop methods share one pattern on ids 0x87c to 0x87f. Each sends one float
   * increment as a method call and releases it afterwards.
   */
  public void canvasCropLeft(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x87c , 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public void canvasCropTop(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x87d , 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  public void canvasCropRight(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x87e , 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }

  /**
   * Last of the crop calls. Like the others, it returns nothing and releases the result only when
   * it is non-null.
   */
  public void canvasCropBottom(float increment) throws com.inzoom.comjni.ComJniException {
     com.inzoom.comjni.Variant arg0 = new com.inzoom.comjni.Variant(increment, false);
     com.inzoom.comjni.Variant retVal = super.invoke(0x87f , 1024, 1, new com.inzoom.comjni.Variant[] { arg0 }, null);
    
     if (retVal != null) retVal.release();
     arg0.release();
  }
}
