/*
 * Wraps a COM dispatch object so Java callers can read and set its properties and call its methods
 * through the Drawings interface. Every member funnels into the inherited invoke call with a
 * numeric dispatch id: getters pass 2 with no arguments, setters pass 4 with the named-argument
 * array {-3}, and action methods pass 1. Arguments are packed into Variants last parameter first,
 * and an omitted optional argument is filled by a Variant.createNoParam placeholder. Variants the
 * wrapper creates are released after the call, while Variants supplied by or returned to the
 * caller are left for the caller to release. Interface results are taken out of the returned
 * Variant and rewrapped in a typed wrapper before that Variant is released.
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
import jcw.Excel.Drawing;
import jcw.Excel.Drawings;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * Holds no fields of its own; the COM pointer and the invoke machinery come from IDispatchJCW, and
 * the constructors are protected, so outside code obtains instances through the static factories
 * below.
 */
public class DrawingsJCW extends IDispatchJCW implements Drawings, IDispatch {
   /**
    * Returns null for a zero pointer instead of wrapping it; fAddRef is handed to the two-argument
    * constructor, where it becomes the bOwns flag.
    */
   public static Drawings getDrawingsFromComPtr(int x, boolean fAddRef) throws ComJniException {
      return x == 0 ? null : new DrawingsJCW(x, fAddRef);
   }

   /**
    * Single-argument form: the pointer is wrapped against IDispatch.IID, and a zero pointer again
    * yields null.
    */
   public static Drawings getDrawingsFromComPtr(int x) throws ComJniException {
      return x == 0 ? null : new DrawingsJCW(x);
   }

   /**
    * A null IUnknown yields null; otherwise the unknown is wrapped against IDispatch.IID.
    */
   public static Drawings getDrawingsFromUnknown(IUnknown x) throws ComJniException {
      return x == null ? null : new DrawingsJCW(x);
   }

   /**
    * Calls the three-argument constructor with true as its middle flag; that constructor's
    * superclass call forwards only the pointer, IDispatch.IID and fAddRef.
    */
   public static Drawings convertComPtrToDrawings(int x, boolean fAddRef) throws ComJniException {
      return x == 0 ? null : new DrawingsJCW(x,true,fAddRef);
   }

   /**
    * Passes bOwns straight through; unlike the other constructors, this one supplies no interface
    * id.
    */
   protected DrawingsJCW(int id, boolean bOwns) throws ComJniException {
      super(id,bOwns);
   }

   protected DrawingsJCW(int dw) throws ComJniException
   {
      super(dw,IDispatch.IID);
   }

   protected DrawingsJCW(IUnknown unk) throws ComJniException
   {
      super(unk,IDispatch.IID);
   }

   protected DrawingsJCW(int dw,boolean fFromGetInterface,boolean fAddRef) throws ComJniException
   {
      super(dw,IDispatch.IID,fAddRef);
   }

   /**
    * Lets a caller choose the interface id instead of IDispatch.IID, together with the ownership
    * flag.
    */
   protected DrawingsJCW(int iunknownPtr, Guid riid, boolean bOwns) throws ComJniException {
      super(iunknownPtr,riid,bOwns);
   }

   @Override
   public Application getApplication() throws ComJniException {
      // The interface pointer is taken out of the result and wrapped before the Variant itself is
      // released, so the release comes after the pointer has been handed to the new wrapper.
      Variant result = invoke(148,1024,2,new Variant[] {},null);
      Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public int getCreator() throws ComJniException {
      Variant result = invoke(149,1024,2,new Variant[] {},null);
      int ret = result.toInt();
      result.release();
      return ret;
   }

   @Override
   public IDispatch getParent() throws ComJniException {
      Variant result = invoke(150,1024,2,new Variant[] {},null);
      // The parent is wrapped as a generic IDispatch rather than a typed wrapper.
      IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public Variant bringToFront() throws ComJniException {
      // Action methods such as this pass flag 1 and hand the raw result Variant to the caller, who
      // is then responsible for releasing it.
      return invoke(602,1024,1,new Variant[] {},null);
   }

   @Override
   public Variant copy() throws ComJniException {
      return invoke(551,1024,1,new Variant[] {},null);
   }

   @Override
   public Variant copyPicture() throws ComJniException {
      // With no arguments, both slots get fixed values: slot 0 carries the Size value -4147 and
      // slot 1 the Format value 2, because arguments are stored last first.
      Variant _args[] = new Variant[] {new Variant((int)-4147,(short)3,false),new Variant((int)2,(short)3,false)};
      Variant result = invoke(213,1024,1,_args,null);
      // Both argument Variants were created here, so both are released; the result is not, since
      // it goes back to the caller.
      _args[0].release();
      _args[1].release();
      return result;
   }

   @Override
   public Variant copyPicture(int Format) throws ComJniException {
      // Only Format comes from the caller; Size keeps the same fixed -4147 as the no-argument
      // overload.
      Variant _args[] = new Variant[] {new Variant((int)-4147,(short)3,false),new Variant((int)Format,(short)3,false)};
      Variant result = invoke(213,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      return result;
   }

   @Override
   public Variant copyPicture(int Format, int Size) throws ComJniException {
      // Size goes in slot 0 and Format in slot 1, so copyPicture(2, 1) builds the array {1, 2}.
      Variant _args[] = new Variant[] {new Variant((int)Size,(short)3,false),new Variant((int)Format,(short)3,false)};
      Variant result = invoke(213,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      return result;
   }

   @Override
   public Variant cut() throws ComJniException {
      return invoke(565,1024,1,new Variant[] {},null);
   }

   @Override
   public Variant delete() throws ComJniException {
      return invoke(117,1024,1,new Variant[] {},null);
   }

   @Override
   public IDispatch duplicate() throws ComJniException {
      // Duplicate yields an object rather than a raw Variant, so the pointer is taken out of the
      // result and wrapped as IDispatch, as in getParent.
      Variant result = invoke(1039,1024,1,new Variant[] {},null);
      IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public boolean getEnabled() throws ComJniException {
      // Boolean properties are read with getBoolean after a flag-2 call, and the Variant is
      // released before the value is returned.
      Variant result = invoke(600,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setEnabled(boolean paramEnabled) throws ComJniException {
      // Setters pack the new value into a Variant they own, then call with flag 4 and the
      // named-argument array {-3} that every setter here supplies.
      Variant _args[] = new Variant[] {new Variant(paramEnabled,false)};
      Variant result = invoke(600,1024,4,_args,new int[]{-3});
      _args[0].release();

      // A property write may come back without a result Variant, so the result is released only
      // when it is present.
      if(result != null)
         result.release();
   }

   @Override
   public double getHeight() throws ComJniException {
      // getHeight, getLeft, getTop and getWidth differ only in dispatch id (123, 127, 126, 122);
      // each returns the Variant's double value.
      Variant result = invoke(123,1024,2,new Variant[] {},null);
      double ret = result.getDouble();
      result.release();
      return ret;
   }

   @Override
   public void setHeight(double paramHeight) throws ComJniException {
      // Doubles are packed with type code 5, the code that all the coordinate and size setters and
      // add use.
      Variant _args[] = new Variant[] {new Variant(paramHeight,(short)5,false)};
      Variant result = invoke(123,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public double getLeft() throws ComJniException {
      Variant result = invoke(127,1024,2,new Variant[] {},null);
      double ret = result.getDouble();
      result.release();
      return ret;
   }

   @Override
   public void setLeft(double paramLeft) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramLeft,(short)5,false)};
      Variant result = invoke(127,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public boolean getLocked() throws ComJniException {
      Variant result = invoke(269,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setLocked(boolean paramLocked) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramLocked,false)};
      Variant result = invoke(269,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public String getOnAction() throws ComJniException {
      Variant result = invoke(596,1024,2,new Variant[] {},null);
      String ret = result.getString();
      result.release();
      return ret;
   }

   @Override
   public void setOnAction(String paramOnAction) throws ComJniException {
      // Strings are packed with type code 8, the same code that setCaption, setFormula and setText
      // use.
      Variant _args[] = new Variant[] {new Variant(paramOnAction,(short)8,false)};
      Variant result = invoke(596,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant getPlacement() throws ComJniException {
      // Placement is exposed as a raw Variant, so the caller releases the returned value.
      return invoke(617,1024,2,new Variant[] {},null);
   }

   @Override
   public void setPlacement(Variant Placement) throws ComJniException {
      // The caller's Variant is passed as is and not released here; ownership stays with the
      // caller.
      Variant result = invoke(617,1024,4,new Variant[] {Placement},new int[]{-3});

      if(result != null)
         result.release();
   }

   @Override
   public boolean getPrintObject() throws ComJniException {
      Variant result = invoke(618,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setPrintObject(boolean ppropval) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(ppropval,false)};
      Variant result = invoke(618,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant select() throws ComJniException {
      // With no Replace given, a no-parameter placeholder fills the optional slot and is released
      // after the call.
      Variant _args[] = new Variant[] {Variant.createNoParam()};
      Variant result = invoke(235,1024,1,_args,null);
      _args[0].release();
      return result;
   }

   @Override
   public Variant select(Variant Replace) throws ComJniException {
      // The caller's Replace Variant is not released, unlike the placeholder in the overload
      // above.
      Variant _args[] = new Variant[] {Replace};
      Variant result = invoke(235,1024,1,_args,null);
      return result;
   }

   @Override
   public Variant sendToBack() throws ComJniException {
      return invoke(605,1024,1,new Variant[] {},null);
   }

   @Override
   public double getTop() throws ComJniException {
      Variant result = invoke(126,1024,2,new Variant[] {},null);
      double ret = result.getDouble();
      result.release();
      return ret;
   }

   @Override
   public void setTop(double paramTop) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramTop,(short)5,false)};
      Variant result = invoke(126,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public boolean getVisible() throws ComJniException {
      Variant result = invoke(558,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setVisible(boolean paramVisible) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramVisible,false)};
      Variant result = invoke(558,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public double getWidth() throws ComJniException {
      Variant result = invoke(122,1024,2,new Variant[] {},null);
      double ret = result.getDouble();
      result.release();
      return ret;
   }

   @Override
   public void setWidth(double paramWidth) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramWidth,(short)5,false)};
      Variant result = invoke(122,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public int getZOrder() throws ComJniException {
      Variant result = invoke(622,1024,2,new Variant[] {},null);
      int ret = result.getInt();
      result.release();
      return ret;
   }

   @Override
   public ShapeRange getShapeRange() throws ComJniException {
      // The shape range is wrapped through ShapeRangeJCW once the pointer has been taken out of
      // the result.
      Variant result = invoke(1528,1024,2,new Variant[] {},null);
      ShapeRange ret = ShapeRangeJCW.convertComPtrToShapeRange(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public boolean getAddIndent() throws ComJniException {
      Variant result = invoke(1063,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setAddIndent(boolean paramAddIndent) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramAddIndent,false)};
      Variant result = invoke(1063,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant getAutoScaleFont() throws ComJniException {
      return invoke(1525,1024,2,new Variant[] {},null);
   }

   @Override
   public void setAutoScaleFont(Variant Placement) throws ComJniException {
      // As with setPlacement, the passed Variant is sent unchanged and remains the caller's to
      // release.
      Variant result = invoke(1525,1024,4,new Variant[] {Placement},new int[]{-3});

      if(result != null)
         result.release();
   }

   @Override
   public boolean getAutoSize() throws ComJniException {
      Variant result = invoke(614,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setAutoSize(boolean paramAutoSize) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramAutoSize,false)};
      Variant result = invoke(614,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public String getCaption() throws ComJniException {
      Variant result = invoke(139,1024,2,new Variant[] {},null);
      String ret = result.getString();
      result.release();
      return ret;
   }

   @Override
   public void setCaption(String paramCaption) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramCaption,(short)8,false)};
      Variant result = invoke(139,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Characters getCharacters() throws ComJniException {
      // Both Start and Length are omitted, so one placeholder fills both slots; slot 0 stands for
      // Length and slot 1 for Start.
      Variant noParam = Variant.createNoParam();
      Variant _args[] = new Variant[] {noParam,noParam};
      Variant result = invoke(603,1024,2,_args,null);
      _args[0].release();
      _args[1].release();
      Characters ret = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public Characters getCharacters(Variant Start) throws ComJniException {
      // Only Start is given, and it goes in slot 1; slot 0 (Length) gets a placeholder, which is
      // the only Variant released.
      Variant _args[] = new Variant[] {Variant.createNoParam(),Start};
      Variant result = invoke(603,1024,2,_args,null);
      _args[0].release();
      Characters ret = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public Characters getCharacters(Variant Start, Variant Length) throws ComJniException {
      // Length precedes Start in the array because arguments are stored last first; neither caller
      // Variant is released.
      Variant _args[] = new Variant[] {Length,Start};
      Variant result = invoke(603,1024,2,_args,null);
      Characters ret = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public Variant checkSpelling() throws ComJniException {
      // All four optional arguments are omitted; from slot 0 to slot 3 the array stands for
      // SpellLanguage, AlwaysSuggest, IgnoreUppercase and CustomDictionary.
      Variant noParam = Variant.createNoParam();
      Variant _args[] = new Variant[] {noParam,noParam,noParam,noParam};
      Variant result = invoke(505,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      _args[2].release();
      _args[3].release();
      return result;
   }

   @Override
   public Variant checkSpelling(Variant CustomDictionary) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // CustomDictionary, the first parameter, lands in the last slot; only the three placeholder
      // slots are released.
      Variant _args[] = new Variant[] {noParam,noParam,noParam,CustomDictionary};
      Variant result = invoke(505,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      _args[2].release();
      return result;
   }

   @Override
   public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // Placeholders now fill only slots 0 and 1, and only those two are released.
      Variant _args[] = new Variant[] {noParam,noParam,IgnoreUppercase,CustomDictionary};
      Variant result = invoke(505,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      return result;
   }

   @Override
   public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest) throws ComJniException {
      // Only SpellLanguage is omitted, so the single placeholder in slot 0 is the one Variant
      // released.
      Variant _args[] = new Variant[] {Variant.createNoParam(),AlwaysSuggest,IgnoreUppercase,CustomDictionary};
      Variant result = invoke(505,1024,1,_args,null);
      _args[0].release();
      return result;
   }

   @Override
   public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest, Variant SpellLanguage) throws ComJniException {
      // All four slots hold caller Variants, so nothing is released here.
      Variant _args[] = new Variant[] {SpellLanguage,AlwaysSuggest,IgnoreUppercase,CustomDictionary};
      Variant result = invoke(505,1024,1,_args,null);
      return result;
   }

   @Override
   public Font getFont() throws ComJniException {
      Variant result = invoke(146,1024,2,new Variant[] {},null);
      // Font is returned as a typed wrapper around the pointer taken from the result.
      Font ret = FontJCW.convertComPtrToFont(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public String getFormula() throws ComJniException {
      Variant result = invoke(261,1024,2,new Variant[] {},null);
      String ret = result.getString();
      result.release();
      return ret;
   }

   @Override
   public void setFormula(String fval) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(fval,(short)8,false)};
      Variant result = invoke(261,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant getHorizontalAlignment() throws ComJniException {
      // Alignment is returned as a raw Variant that the caller releases; setHorizontalAlignment
      // takes the matching Variant form and does not release it.
      return invoke(136,1024,2,new Variant[] {},null);
   }

   @Override
   public void setHorizontalAlignment(Variant HorizontalAlignment) throws ComJniException {
      Variant result = invoke(136,1024,4,new Variant[] {HorizontalAlignment},new int[]{-3});

      if(result != null)
         result.release();
   }

   @Override
   public boolean getLockedText() throws ComJniException {
      Variant result = invoke(616,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setLockedText(boolean paramLockedText) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(paramLockedText,false)};
      Variant result = invoke(616,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant getOrientation() throws ComJniException {
      return invoke(134,1024,2,new Variant[] {},null);
   }

   @Override
   public void setOrientation(Variant Orientation) throws ComJniException {
      Variant result = invoke(134,1024,4,new Variant[] {Orientation},new int[]{-3});

      if(result != null)
         result.release();
   }

   @Override
   public String getText() throws ComJniException {
      Variant result = invoke(138,1024,2,new Variant[] {},null);
      String ret = result.getString();
      result.release();
      return ret;
   }

   @Override
   public void setText(String ptext) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(ptext,(short)8,false)};
      Variant result = invoke(138,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant getVerticalAlignment() throws ComJniException {
      return invoke(137,1024,2,new Variant[] {},null);
   }

   @Override
   public void setVerticalAlignment(Variant VerticalAlignment) throws ComJniException {
      Variant result = invoke(137,1024,4,new Variant[] {VerticalAlignment},new int[]{-3});

      if(result != null)
         result.release();
   }

   @Override
   public int getReadingOrder() throws ComJniException {
      Variant result = invoke(975,1024,2,new Variant[] {},null);
      int ret = result.getInt();
      result.release();
      return ret;
   }

   @Override
   public void setReadingOrder(int plReadingOrder) throws ComJniException {
      // Reading order is packed with type code 3, the same code used for the integer arguments of
      // copyPicture and reshape.
      Variant _args[] = new Variant[] {new Variant(plReadingOrder,(short)3,false)};
      Variant result = invoke(975,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Border getBorder() throws ComJniException {
      // Border and Interior are object-valued reads: the pointer is taken out and rewrapped before
      // the Variant is released.
      Variant result = invoke(128,1024,2,new Variant[] {},null);
      Border ret = BorderJCW.convertComPtrToBorder(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public Interior getInterior() throws ComJniException {
      Variant result = invoke(129,1024,2,new Variant[] {},null);
      Interior ret = InteriorJCW.convertComPtrToInterior(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public boolean getShadow() throws ComJniException {
      Variant result = invoke(103,1024,2,new Variant[] {},null);
      boolean ret = result.getBoolean();
      result.release();
      return ret;
   }

   @Override
   public void setShadow(boolean pshadow) throws ComJniException {
      Variant _args[] = new Variant[] {new Variant(pshadow,false)};
      Variant result = invoke(103,1024,4,_args,new int[]{-3});
      _args[0].release();

      if(result != null)
         result.release();
   }

   @Override
   public Variant reshape(int VertexCount, boolean EST) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // Both arrays are omitted: slots 0 and 1 are placeholders for YArray and XArray, slot 2
      // holds EST and slot 3 holds VertexCount, and all four are released.
      Variant _args[] = new Variant[] {noParam,noParam,new Variant(EST,false),new Variant((int)VertexCount,(short)3,false)};
      Variant result = invoke(604,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      _args[2].release();
      _args[3].release();
      return result;
   }

   @Override
   public Variant reshape(int VertexCount, boolean EST, Variant XArray) throws ComJniException {
      // The caller's XArray sits in slot 1 and is kept; slots 0, 2 and 3 were made here and are
      // released.
      Variant _args[] = new Variant[] {Variant.createNoParam(),XArray,new Variant(EST,false),new Variant((int)VertexCount,(short)3,false)};
      Variant result = invoke(604,1024,1,_args,null);
      _args[0].release();
      _args[3].release();
      _args[2].release();
      return result;
   }

   @Override
   public Variant reshape(int VertexCount, boolean EST, Variant XArray, Variant YArray) throws ComJniException {
      // Only the EST and VertexCount Variants in slots 2 and 3 were created here, so only they are
      // released.
      Variant _args[] = new Variant[] {YArray,XArray,new Variant(EST,false),new Variant((int)VertexCount,(short)3,false)};
      Variant result = invoke(604,1024,1,_args,null);
      _args[2].release();
      _args[3].release();
      return result;
   }

   @Override
   public Drawing add(double Left, double Top, double Width, double Height, boolean EST) throws ComJniException {
      // Arguments run EST, Height, Width, Top, Left from slot 0 up, the reverse of the parameter
      // list; add(10, 20, 100, 50, true) builds the array {true, 50, 100, 20, 10}.
      Variant _args[] = new Variant[] {new Variant(EST,false),new Variant(Height,(short)5,false),new Variant(Width,(short)5,false),new Variant(Top,(short)5,false),new Variant(Left,(short)5,false)};
      Variant result = invoke(181,1024,1,_args,null);
      _args[0].release();
      _args[1].release();
      _args[2].release();
      _args[3].release();
      _args[4].release();
      // The new drawing's pointer is taken from the result and wrapped as a Drawing after all five
      // argument Variants have been released.
      Drawing ret = DrawingJCW.convertComPtrToDrawing(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public int getCount() throws ComJniException {
      // The count is a property read with flag 2, unlike item and _NewEnum, which pass flag 1.
      Variant result = invoke(118,1024,2,new Variant[] {},null);
      int ret = result.getInt();
      result.release();
      return ret;
   }

   @Override
   public GroupObject group() throws ComJniException {
      // Group builds a GroupObject wrapper from the pointer taken out of the result.
      Variant result = invoke(46,1024,1,new Variant[] {},null);
      GroupObject ret = GroupObjectJCW.convertComPtrToGroupObject(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public IDispatch item(Variant Index) throws ComJniException {
      // Index is forwarded untouched and not released, so the caller stays responsible for it.
      Variant result = invoke(170,1024,1,new Variant[] {Index},null);
      IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }

   @Override
   public IUnknown _NewEnum() throws ComJniException {
      // Uses dispatch id -4 with no arguments; the result is wrapped as a bare IUnknown rather
      // than a typed wrapper.
      Variant result = invoke(-4,1024,1,new Variant[] {},null);
      IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(),true);
      result.release();
      return ret;
   }
}
