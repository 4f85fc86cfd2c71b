/*
 * Wraps a collection of user access entries. A caller can count them, look one up through getItem
 * or get_Default with a Variant name, add one with a name and an edit flag, or clear them all with
 * deleteAll.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface UserAccessList extends IDispatch {
   public static Guid DIID =
           new Guid(148588, (short) 0, (short) 0, new char[]{});

   /* property Count */
   public int getCount() throws ComJniException;

   /* property Item */
   public UserAccess getItem(Variant name) throws ComJniException;

   /* method Add */
   public UserAccess add(String name, boolean allowEdit) throws ComJniException;

   /* method DeleteAll */
   public void deleteAll() throws ComJniException;

   /* property Default */
   public UserAccess get_Default(Variant name) throws ComJniException;

   /* property _NewEnum */
   public IUnknown get_NewEnum() throws ComJniException;
}
