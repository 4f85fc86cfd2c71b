/*
 * Wraps one user access entry as a dispatch interface. Its name can only be read, its edit
 * permission can be read and changed, and delete removes the entry.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface UserAccess extends IDispatch {
   public static Guid DIID =
           new Guid(148589, (short) 0, (short) 0, new char[]{});

   /* property Name */
   public String getName() throws ComJniException;

   /* property AllowEdit */
   public boolean getAllowEdit() throws ComJniException;

   /**
    * AllowEdit is the only property here with a setter; Name can only be read.
    */
   public void setAllowEdit(boolean allowEdit) throws ComJniException;

   /* method Delete */
   public void delete() throws ComJniException;
}
