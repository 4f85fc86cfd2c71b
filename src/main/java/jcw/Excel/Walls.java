/*
 * Wraps a walls element that carries a Border, an Interior and a ChartFillFormat. It reports its
 * Application, creator, Parent and name, and it can be selected, cleared of formats and pasted
 * into.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * select and clearFormats return a Variant result, while paste returns nothing.
 */
public interface Walls extends IDispatch {
   public static Guid DIID =
           new Guid(133320, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* property Name */
   public String getName() throws ComJniException;

   /* method Select */
   public Variant select() throws ComJniException;

   /* property Border */
   public Border getBorder() throws ComJniException;

   /* method ClearFormats */
   public Variant clearFormats() throws ComJniException;

   /* property Interior */
   public Interior getInterior() throws ComJniException;

   /* property Fill */
   public ChartFillFormat getFill() throws ComJniException;

   /* property PictureType */
   public Variant getPictureType() throws ComJniException;

   /**
    * PictureType and PictureUnit are both read and written as Variant, so the Java signature
    * accepts any Variant value.
    */
   public void setPictureType(Variant pictureType) throws ComJniException;

   /* method Paste */
   public void paste() throws ComJniException;

   /* property PictureUnit */
   public Variant getPictureUnit() throws ComJniException;

   /**
    * PictureUnit is a getter/setter pair like PictureType above.
    */
   public void setPictureUnit(Variant pictureUnit) throws ComJniException;

}
