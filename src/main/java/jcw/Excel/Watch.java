/*
 * Wraps one watch entry. It reports its Application, creator and Parent, returns its Source as a
 * Variant, and can delete itself.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Watch extends IDispatch {
   /**
    * Source has no setter in this interface; a source is given through Watches.add.
    */
   public static Guid DIID =
           new Guid(148567, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* method Delete */
   public void delete() throws ComJniException;

   /* property Source */
   public Variant getSource() throws ComJniException;

}
