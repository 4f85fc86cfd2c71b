/*
 * Declares the Java side of a COM dispatch interface for a collection of pictures. Each method
 * mirrors one member reached through the IDispatch base, and any failure comes back as the checked
 * ComJniException. Properties appear as get/set pairs and optional arguments as shorter overloads.
 * Creation calls such as add, insert and paste return a typed Picture.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Pictures  extends IDispatch {
   /**
    * DIID is a static final Guid created once when the interface loads and shared by every
    * implementation and caller.
    */
   public static final Guid DIID = new Guid(0x000208A7,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   /**
    * Actions such as bringToFront return a Variant rather than void, so the call's result value
    * can be read or ignored.
    */
   public Variant bringToFront() throws ComJniException;
   
   public Variant copy() throws ComJniException;
   
   /**
    * The copyPicture overloads model optional arguments: none, then appearance, then appearance
    * and format. Format can only be passed together with appearance.
    */
   public Variant copyPicture() throws ComJniException;
   
   public Variant copyPicture(int appearance) throws ComJniException;
   
   public Variant copyPicture(int appearance, int format) throws ComJniException;
   
   public Variant cut() throws ComJniException;
   
   public Variant delete() throws ComJniException;
   
   public IDispatch duplicate() throws ComJniException;
   
   public boolean getEnabled() throws ComJniException;

   public void setEnabled(boolean parm) throws ComJniException;
   
   public double getHeight() throws ComJniException;

   public void setHeight(double parm) throws ComJniException;
   
   public double getLeft() throws ComJniException;

   public void setLeft(double parm) throws ComJniException;
   
   public boolean getLocked() throws ComJniException;

   public void setLocked(boolean parm) throws ComJniException;
   
   public String getOnAction() throws ComJniException;

   public void setOnAction(String parm) throws ComJniException;
   
   public Variant getPlacement() throws ComJniException;

   public void setPlacement(Variant parm) throws ComJniException;
   
   public boolean getPrintObject() throws ComJniException;

   public void setPrintObject(boolean parm) throws ComJniException;
   
   public Variant select() throws ComJniException;
   
   public Variant select(Variant replace) throws ComJniException;
   
   public Variant sendToBack() throws ComJniException;
   
   public double getTop() throws ComJniException;

   public void setTop(double parm) throws ComJniException;
   
   public boolean getVisible() throws ComJniException;

   public void setVisible(boolean parm) throws ComJniException;
   
   public double getWidth() throws ComJniException;

   public void setWidth(double parm) throws ComJniException;
   
   public int getZOrder() throws ComJniException;
   
   public ShapeRange getShapeRange() throws ComJniException;
   
   public Border getBorder() throws ComJniException;
   
   public Interior getInterior() throws ComJniException;
   
   public boolean getShadow() throws ComJniException;

   public void setShadow(boolean parm) throws ComJniException;
   
   public String getFormula() throws ComJniException;

   public void setFormula(String parm) throws ComJniException;
   
   public Picture add(double left, double top, double width, double height) throws ComJniException;
   
   public int getCount() throws ComJniException;
   
   public GroupObject group() throws ComJniException;
   
   /**
    * insert requires the file name as a String, and the second overload adds an optional converter
    * as a Variant.
    */
   public Picture insert(String fileName) throws ComJniException;
   
   public Picture insert(String fileName, Variant converter) throws ComJniException;
   
   /**
    * item returns an untyped IDispatch, unlike the creation methods, so a caller needing Picture
    * members must convert the result itself.
    */
   public IDispatch item(Variant Index) throws ComJniException;
   
   public IUnknown _NewEnum() throws ComJniException;
   
   /**
    * paste without arguments leaves out the optional link Variant that the second overload passes.
    */
   public Picture paste() throws ComJniException;
   
   public Picture paste(Variant link) throws ComJniException;
}
