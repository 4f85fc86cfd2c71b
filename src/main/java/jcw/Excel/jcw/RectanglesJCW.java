/*
 * Exposes a COM automation object through the Rectangles interface by turning each Java getter,
 * setter and method into a call to the inherited invoke. Each call passes a fixed dispatch number,
 * the same 1024 everywhere, a call kind (2 for property reads, 4 for property writes, 1 for
 * methods), and an argument array. Static factories build wrappers from a raw pointer or an
 * IUnknown, and return null for a zero pointer or null input. Scalar results are read out of the
 * returned Variant, which is then released, while object results are detached and wrapped by the
 * matching converter. Arguments are packed last-to-first, and createNoParam placeholders stand in
 * for trailing parameters an overload leaves out.
 */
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
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.Rectangle;
import jcw.Excel.Rectangles;
import jcw.Excel.ShapeRange;

/**
 * Holds no fields of its own, so every piece of state lives in the base wrapper, and each member
 * below is a single round trip through invoke. A getter and its setter share one dispatch number
 * and differ only in call kind, so changing that number in one of them without the other splits
 * the property.
 */
public class RectanglesJCW extends IDispatchJCW implements Rectangles, IDispatch
{
   /**
    * Wraps a raw interface pointer and hands bAddReference straight to the base constructor. A
    * zero pointer yields null instead of a wrapper, so a caller has to check the result before
    * using it.
    */
   public static Rectangles getRectanglesFromComPtr(int iUnknown, boolean bAddReference) throws ComJniException
   {
      if(0 == iUnknown)
         return null;
      return new RectanglesJCW(iUnknown, bAddReference);
   }

   /**
    * Has the same zero check as the two-argument form. The one-argument constructor it uses passes
    * IDispatch.IID to the base instead of a reference flag.
    */
   public static Rectangles getRectanglesFromComPtr(int iUnknown) throws ComJniException
   {
      if(0 == iUnknown)
         return null;
      return new RectanglesJCW(iUnknown);
   }

   /**
    * Starts from an existing IUnknown wrapper rather than a raw pointer. Null in gives null out,
    * and otherwise the base receives the wrapper together with IDispatch.IID.
    */
   public static Rectangles getRectanglesFromUnknown(IUnknown unknown) throws ComJniException
   {
      if(null == unknown)
         return null;
      return new RectanglesJCW(unknown);
   }

   /**
    * The flag received here reaches the base constructor as its last argument, after
    * IDispatch.IID. The object getters in this file call other wrappers' converters in this same
    * shape, always passing true.
    */
   public static Rectangles convertComPtrToRectangles(int iUnknown, boolean bAddReference)
      throws ComJniException
   {
      if(0 == iUnknown)
         return null;
      return new RectanglesJCW(iUnknown, true, bAddReference);
   }

   /**
    * Constructors are protected, so outside code gets instances through the static factories above
    * or through a subclass.
    */
   protected RectanglesJCW(int iUnknown, boolean bAddReference)
      throws ComJniException
   {
      super(iUnknown, bAddReference);
   }

   protected RectanglesJCW(int iUnknown) throws ComJniException
   {
      super(iUnknown, IDispatch.IID);
   }

   protected RectanglesJCW(IUnknown unknown) throws ComJniException
   {
      super(unknown, IDispatch.IID);
   }

   /**
    * The base constructor receives bRelease together with IDispatch.IID, which makes the third
    * parameter the one that reaches it.
    */
   protected RectanglesJCW(int iUnknown, boolean bAddReference, boolean bRelease)
   throws ComJniException
   {
      super(iUnknown, IDispatch.IID, bRelease);
   }

   /**
    * Lets a subclass supply its own interface id in place of the IDispatch.IID that the other
    * constructors fix.
    */
   protected RectanglesJCW(int iUnknown, Guid guidInterface, boolean bAddReference)
   throws ComJniException
   {
      super(iUnknown, guidInterface, bAddReference);
   }

   @Override
   public Application getApplication() throws ComJniException
   {
      // Call kind 2 with an empty argument array is a property read. The pointer is detached from
      // ret and wrapped before ret is released, and every object getter below keeps that same
      // detach, wrap and release order.
      Variant ret = invoke(148, 1024, 2, new Variant[]  {
                           }, null);
      Application retApp = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
      ret.release();
      return retApp;
   }

   @Override
   public int getCreator() throws ComJniException
   {
      Variant ret = invoke(149, 1024, 2, new Variant[]  {
                           }, null);
      // Reads the result as an int through toInt, and releases the Variant once the value has been
      // copied into a Java int.
      int iRet = ret.toInt();
      ret.release();
      return iRet;
   }

   @Override
   public IDispatch getParent() throws ComJniException
   {
      Variant ret = invoke(150, 1024, 2, new Variant[]  {
                           }, null);
      // The parent comes back as a generic IDispatch wrapper, not a typed one, so a caller must
      // query or convert it further itself.
      IDispatch retIDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
      ret.release();
      return retIDisp;
   }

   @Override
   public Variant bringToFront() throws ComJniException
   {
      // Call kind 1 with no arguments invokes a method. The result Variant is handed back
      // unreleased, leaving its release to the caller, and the same holds for copy, cut, delete,
      // sendToBack, select and checkSpelling.
      Variant ret = invoke(602, 1024, 1, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public Variant copy() throws ComJniException
   {
      Variant ret = invoke(551, 1024, 1, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public Variant copyPicture() throws ComJniException
   {
      // Because arguments go last-to-first, args[0] is the size slot and args[1] the appearance
      // slot. The parameterless overload fills them with the fixed values -4147 and 2.
      Variant[] args = new Variant[2];
      args[0] = new Variant(-4147, (short) 3, false);
      args[1] = new Variant(2, (short) 3, false);
      Variant ret = invoke(213, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      return ret;
   }

   @Override
   public Variant copyPicture(int appearance) throws ComJniException
   {
      Variant[] args = new Variant[2];
      // Keeps the same fixed -4147 in the size slot, so copyPicture(1) sends [-4147, 1].
      args[0] = new Variant(-4147, (short) 3, false);
      args[1] = new Variant(appearance, (short) 3, false);
      Variant ret = invoke(213, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      return ret;
   }

   @Override
   public Variant copyPicture(int appearance, int size) throws ComJniException
   {
      Variant[] args = new Variant[2];
      // The Java parameter order is reversed in the array, so copyPicture(1, 7) sends [7, 1]. Both
      // Variants were created here, so both are released after the call.
      args[0] = new Variant(size, (short) 3, false);
      args[1] = new Variant(appearance, (short) 3, false);
      Variant ret = invoke(213, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      return ret;
   }

   @Override
   public Variant cut() throws ComJniException
   {
      Variant ret = invoke(565, 1024, 1, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public Variant delete() throws ComJniException
   {
      Variant ret = invoke(117, 1024, 1, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public IDispatch duplicate() throws ComJniException
   {
      Variant ret = invoke(1039, 1024, 1, new Variant[]  {
                           }, null);
      // Like getParent, the copy comes back as a generic IDispatch wrapper built from the detached
      // pointer.
      IDispatch retIDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
      ret.release();
      return retIDisp;
   }

   @Override
   public boolean getEnabled() throws ComJniException
   {
      Variant ret = invoke(600, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setEnabled(boolean enabled) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(enabled, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(600, 1024, 4, args, byrefArgs);
      args[0].release();
      // A write may return null, so the Variant is released only when present. Getters in this
      // file skip that check.
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public double getHeight() throws ComJniException
   {
      Variant ret = invoke(123, 1024, 2, new Variant[]  {
                           }, null);
      double dRet = ret.getDouble();
      ret.release();
      return dRet;
   }

   @Override
   public void setHeight(double height) throws ComJniException
   {
      Variant[] args = new Variant[1];
      // Every double in this file is wrapped with the short tag 5, as here.
      args[0] = new Variant(height, (short) 5, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(123, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public double getLeft() throws ComJniException
   {
      Variant ret = invoke(127, 1024, 2, new Variant[]  {
                           }, null);
      double dRet = ret.getDouble();
      ret.release();
      return dRet;
   }

   @Override
   public void setLeft(double left) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(left, (short) 5, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(127, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getLocked() throws ComJniException
   {
      // Reads the flag as a boolean through getBoolean. The Variant is released only after the
      // value has been taken out.
      Variant ret = invoke(269, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setLocked(boolean locked) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(locked, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(269, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public String getOnAction() throws ComJniException
   {
      Variant ret = invoke(596, 1024, 2, new Variant[]  {
                           }, null);
      String sRet = ret.getString();
      ret.release();
      return sRet;
   }

   @Override
   public void setOnAction(String onAction) throws ComJniException
   {
      Variant[] args = new Variant[1];
      // Every String argument in this file is wrapped with the short tag 8, and the Variant is
      // released after the write.
      args[0] = new Variant(onAction, (short) 8, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(596, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant getPlacement() throws ComJniException
   {
      // The property comes back as a raw Variant without conversion or release, so the caller owns
      // it.
      Variant ret = invoke(617, 1024, 2, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public void setPlacement(Variant placement) throws ComJniException
   {
      // The caller's Variant goes into the array as is and is not released here, so its ownership
      // stays with the caller.
      Variant ret = invoke(617, 1024, 4, new Variant[]  {
                              placement,
                           }, new int[]  {
                              -3,
                           });
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getPrintObject() throws ComJniException
   {
      Variant ret = invoke(618, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setPrintObject(boolean printObject) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(printObject, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(618, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant select() throws ComJniException
   {
      Variant[] args = new Variant[1];
      // A createNoParam placeholder stands in for the omitted replace argument. It was created
      // here, so it is released after the call.
      args[0] = Variant.createNoParam();
      Variant ret = invoke(235, 1024, 1, args, null);
      args[0].release();
      return ret;
   }

   @Override
   public Variant select(Variant replace) throws ComJniException
   {
      // Passes the caller's replace Variant directly and does not release it.
      Variant ret = invoke(235, 1024, 1, new Variant[]  {
                              replace,
                           }, null);
      return ret;
   }

   @Override
   public Variant sendToBack() throws ComJniException
   {
      Variant ret = invoke(605, 1024, 1, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public double getTop() throws ComJniException
   {
      Variant ret = invoke(126, 1024, 2, new Variant[]  {
                           }, null);
      double dRet = ret.getDouble();
      ret.release();
      return dRet;
   }

   @Override
   public void setTop(double top) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(top, (short) 5, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(126, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getVisible() throws ComJniException
   {
      Variant ret = invoke(558, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setVisible(boolean visible) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(visible, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(558, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public double getWidth() throws ComJniException
   {
      Variant ret = invoke(122, 1024, 2, new Variant[]  {
                           }, null);
      double dRet = ret.getDouble();
      ret.release();
      return dRet;
   }

   @Override
   public void setWidth(double width) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(width, (short) 5, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(122, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public int getZOrder() throws ComJniException
   {
      Variant ret = invoke(622, 1024, 2, new Variant[]  {
                           }, null);
      // Reads the value with getInt, whereas getCreator uses toInt.
      int iRet = ret.getInt();
      ret.release();
      return iRet;
   }

   @Override
   public ShapeRange getShapeRange() throws ComJniException
   {
      Variant ret = invoke(1528, 1024, 2, new Variant[]  {
                           }, null);
      // The pointer is detached and wrapped by the shape range converter before ret is released.
      ShapeRange retShapeRng = ShapeRangeJCW.convertComPtrToShapeRange(ret.detachUnknownPtr(), true);
      ret.release();
      return retShapeRng;
   }

   @Override
   public boolean getAddIndent() throws ComJniException
   {
      Variant ret = invoke(1063, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setAddIndent(boolean addIndent) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(addIndent, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(1063, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant getAutoScaleFont() throws ComJniException
   {
      // Returns the raw Variant unconverted and unreleased, the same way as the other
      // Variant-typed properties.
      Variant ret = invoke(1525, 1024, 2, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException
   {
      Variant ret = invoke(1525, 1024, 4, new Variant[]  {
                              autoScaleFont,
                           }, new int[]  {
                              -3,
                           });
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getAutoSize() throws ComJniException
   {
      Variant ret = invoke(614, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setAutoSize(boolean autoSize) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(autoSize, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(614, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public String getCaption() throws ComJniException
   {
      Variant ret = invoke(139, 1024, 2, new Variant[]  {
                           }, null);
      String sRet = ret.getString();
      ret.release();
      return sRet;
   }

   @Override
   public void setCaption(String caption) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(caption, (short) 8, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(139, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Characters getCharacters() throws ComJniException
   {
      Variant[] args = new Variant[2];
      // One placeholder instance fills both slots, which cover the omitted length and start.
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      args[1] = noParam;
      Variant ret = invoke(603, 1024, 2, args, null);
      args[0].release();
      args[1].release();
      Characters retChars = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
      ret.release();
      return retChars;
   }

   @Override
   public Characters getCharacters(Variant start) throws ComJniException
   {
      Variant[] args = new Variant[2];
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      // Since arguments go last-to-first, start belongs in args[1] and the placeholder in args[0]
      // takes the omitted length. Only args[0] is released, because start belongs to the caller.
      args[1] = start;
      Variant ret = invoke(603, 1024, 2, args, null);
      args[0].release();
      Characters retChars = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
      ret.release();
      return retChars;
   }

   @Override
   public Characters getCharacters(Variant start, Variant length) throws ComJniException
   {
      // Length comes first and start second, in reverse of the Java order, and neither is released
      // here.
      Variant ret = invoke(603, 1024, 2, new Variant[]  {
                              length,
                              start,
                           }, null);
      Characters retChars = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
      ret.release();
      return retChars;
   }

   @Override
   public Variant checkSpelling() throws ComJniException
   {
      // The four slots hold spellLanguage, alwaysSuggest, ignoreUppercase and customDictionary,
      // last parameter first. Each shorter overload fills the leading slots with a placeholder.
      Variant[] args = new Variant[4];
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      args[1] = noParam;
      args[2] = noParam;
      args[3] = noParam;
      Variant ret = invoke(505, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      args[2].release();
      args[3].release();
      return ret;
   }

   @Override
   public Variant checkSpelling(Variant customDictionary) throws ComJniException
   {
      Variant[] args = new Variant[4];
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      args[1] = noParam;
      args[2] = noParam;
      // The only supplied parameter is the first in Java order, so it lands in the last slot,
      // args[3]. Slots 0 to 2 hold the placeholder.
      args[3] = customDictionary;
      Variant ret = invoke(505, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      args[2].release();
      return ret;
   }

   @Override
   public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException
   {
      Variant[] args = new Variant[4];
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      args[1] = noParam;
      // checkSpelling(d, u) sends [noParam, noParam, u, d], and only slots 0 and 1 are released
      // because u and d stay with the caller.
      args[2] = ignoreUppercase;
      args[3] = customDictionary;
      Variant ret = invoke(505, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      return ret;
   }

   @Override
   public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException
   {
      Variant[] args = new Variant[4];
      Variant noParam = Variant.createNoParam();
      args[0] = noParam;
      args[1] = alwaysSuggest;
      args[2] = ignoreUppercase;
      args[3] = customDictionary;
      Variant ret = invoke(505, 1024, 1, args, null);
      // The placeholder in slot 0 is the only Variant this overload created, so it is the only one
      // released.
      args[0].release();
      return ret;
   }

   @Override
   public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLanguage) throws ComJniException
   {
      // All four Variants come from the caller, so nothing is released here.
      Variant ret = invoke(505, 1024, 1, new Variant[]  {
                              spellLanguage,
                              alwaysSuggest,
                              ignoreUppercase,
                              customDictionary,
                           }, null);
      return ret;
   }

   @Override
   public Font getFont() throws ComJniException
   {
      Variant ret = invoke(146, 1024, 2, new Variant[]  {
                           }, null);
      // Wraps the detached pointer as a Font, then releases ret.
      Font retFont = FontJCW.convertComPtrToFont(ret.detachUnknownPtr(), true);
      ret.release();
      return retFont;
   }

   @Override
   public String getFormula() throws ComJniException
   {
      Variant ret = invoke(261, 1024, 2, new Variant[]  {
                           }, null);
      // The string is copied out of the Variant before the Variant is released.
      String sRet = ret.getString();
      ret.release();
      return sRet;
   }

   @Override
   public void setFormula(String formula) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(formula, (short) 8, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(261, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant getHorizontalAlignment() throws ComJniException
   {
      Variant ret = invoke(136, 1024, 2, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException
   {
      // Like the other Variant-typed setters, it passes the caller's Variant and the {-3} array
      // inline, and leaves the argument unreleased.
      Variant ret = invoke(136, 1024, 4, new Variant[]  {
                              horizontalAlignment,
                           }, new int[]  {
                              -3,
                           });
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getLockedText() throws ComJniException
   {
      Variant ret = invoke(616, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setLockedText(boolean lockedText) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(lockedText, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(616, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant getOrientation() throws ComJniException
   {
      // Returned unconverted, so the caller inspects and releases the Variant.
      Variant ret = invoke(134, 1024, 2, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public void setOrientation(Variant orientation) throws ComJniException
   {
      Variant ret = invoke(134, 1024, 4, new Variant[]  {
                              orientation,
                           }, new int[]  {
                              -3,
                           });
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public String getText() throws ComJniException
   {
      Variant ret = invoke(138, 1024, 2, new Variant[]  {
                           }, null);
      String sRet = ret.getString();
      ret.release();
      return sRet;
   }

   @Override
   public void setText(String text) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(text, (short) 8, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(138, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Variant getVerticalAlignment() throws ComJniException
   {
      Variant ret = invoke(137, 1024, 2, new Variant[]  {
                           }, null);
      return ret;
   }

   @Override
   public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException
   {
      Variant ret = invoke(137, 1024, 4, new Variant[]  {
                              verticalAlignment,
                           }, new int[]  {
                              -3,
                           });
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public int getReadingOrder() throws ComJniException
   {
      Variant ret = invoke(975, 1024, 2, new Variant[]  {
                           }, null);
      int iRet = ret.getInt();
      ret.release();
      return iRet;
   }

   @Override
   public void setReadingOrder(int readingOrder) throws ComJniException
   {
      Variant[] args = new Variant[1];
      // Every int in this file is wrapped with the short tag 3, here the reading order.
      args[0] = new Variant(readingOrder, (short) 3, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(975, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Border getBorder() throws ComJniException
   {
      Variant ret = invoke(128, 1024, 2, new Variant[]  {
                           }, null);
      // The border object is wrapped from the detached pointer with the converter flag set to
      // true.
      Border retBorder = BorderJCW.convertComPtrToBorder(ret.detachUnknownPtr(), true);
      ret.release();
      return retBorder;
   }

   @Override
   public Interior getInterior() throws ComJniException
   {
      Variant ret = invoke(129, 1024, 2, new Variant[]  {
                           }, null);
      // Follows the same detach, wrap and release order as getBorder, but builds an Interior
      // wrapper.
      Interior retInt = InteriorJCW.convertComPtrToInterior(ret.detachUnknownPtr(), true);
      ret.release();
      return retInt;
   }

   @Override
   public boolean getShadow() throws ComJniException
   {
      Variant ret = invoke(103, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setShadow(boolean shadow) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(shadow, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(103, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public boolean getRoundedCorners() throws ComJniException
   {
      Variant ret = invoke(619, 1024, 2, new Variant[]  {
                           }, null);
      boolean bRet = ret.getBoolean();
      ret.release();
      return bRet;
   }

   @Override
   public void setRoundedCorners(boolean roundedCorners) throws ComJniException
   {
      Variant[] args = new Variant[1];
      args[0] = new Variant(roundedCorners, false);
      int[] byrefArgs = new int[1];
      byrefArgs[0] = -3;
      Variant ret = invoke(619, 1024, 4, args, byrefArgs);
      args[0].release();
      if(null != ret)
      {
         ret.release();
      }
   }

   @Override
   public Rectangle add(double left, double top, double width, double height) throws ComJniException
   {
      // The four coordinates go in reverse, so add(10, 20, 100, 50) sends [50, 100, 20, 10], which
      // is height, width, top, left. Swapping two assignments here silently exchanges dimensions.
      Variant[] args = new Variant[4];
      args[0] = new Variant(height, (short) 5, false);
      args[1] = new Variant(width, (short) 5, false);
      args[2] = new Variant(top, (short) 5, false);
      args[3] = new Variant(left, (short) 5, false);
      Variant ret = invoke(181, 1024, 1, args, null);
      args[0].release();
      args[1].release();
      args[2].release();
      args[3].release();
      // The new shape comes back as a single Rectangle wrapper, not a collection.
      Rectangle retRect = RectangleJCW.convertComPtrToRectangle(ret.detachUnknownPtr(), true);
      ret.release();
      return retRect;
   }

   @Override
   public int getCount() throws ComJniException
   {
      Variant ret = invoke(118, 1024, 2, new Variant[]  {
                           }, null);
      // Count is read with getInt and the Variant is then released.
      int iRet = ret.getInt();
      ret.release();
      return iRet;
   }

   @Override
   public GroupObject group() throws ComJniException
   {
      Variant ret = invoke(46, 1024, 1, new Variant[]  {
                           }, null);
      // Call kind 1 runs the method, and its result is wrapped as a GroupObject.
      GroupObject retGroupObj = GroupObjectJCW.convertComPtrToGroupObject(ret.detachUnknownPtr(), true);
      ret.release();
      return retGroupObj;
   }

   @Override
   public IDispatch item(Variant index) throws ComJniException
   {
      // The caller's index Variant passes through untouched and unreleased. The member found comes
      // back as a generic IDispatch wrapper.
      Variant ret = invoke(170, 1024, 1, new Variant[]  {
                              index,
                           }, null);
      IDispatch retIDisp = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
      ret.release();
      return retIDisp;
   }

   @Override
   public IUnknown _NewEnum() throws ComJniException
   {
      // Uses a negative dispatch number, -4, unlike every other member, and wraps the result as an
      // IUnknown rather than an IDispatch.
      Variant ret = invoke(-4, 1024, 1, new Variant[]  {
                           }, null);
      IUnknown retUnk = IUnknownJCW.convertComPtrToIUnknown(ret.detachUnknownPtr(), true);
      ret.release();
      return retUnk;
   }
}
