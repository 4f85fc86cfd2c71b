/*
 * Wraps a single page break. It exposes the owning Application, Worksheet and creator code, its
 * type, extent and location as a Range, and it can delete the break or drag it off.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface VPageBreak extends IDispatch {
   public static Guid DIID =
           new Guid(148482, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public Worksheet getParent() throws ComJniException;

   /* method Delete */
   public void delete() throws ComJniException;

   /* method DragOff */
   public void dragOff(int direction, int regionIndex) throws ComJniException;

   /* property Type */
   public int getType() throws ComJniException;

   /**
    * Type is the only int property here with a setter; Extent can only be read.
    */
   public void setType(int type) throws ComJniException;

   /* property Extent */
   public int getExtent() throws ComJniException;

   /* property Location */
   public Range getLocation() throws ComJniException;

   /**
    * Location is read through getLocation but written through this differently named
    * setRefLocation, which takes the Range itself.
    */
   public void setRefLocation(Range location) throws ComJniException;

}
