/*
 * Wraps the collection of Watch objects. add creates one from a Variant source, getItem and
 * get_Default both fetch an item by Variant index, getCount gives the size, and get_NewEnum
 * returns a bare IUnknown for enumeration.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * delete is declared on the collection itself and takes no argument naming a single watch.
 */
public interface Watches extends IDispatch {
   public static Guid DIID =
           new Guid(148566, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* method Add */
   public Watch add(Variant source) throws ComJniException;

   /* property Count */
   public int getCount() throws ComJniException;

   /* property Default */
   public Watch get_Default(Variant index) throws ComJniException;

   /* property Item */
   public Watch getItem(Variant index) throws ComJniException;

   /* property _NewEnum */
   public IUnknown get_NewEnum() throws ComJniException;

   /* method Delete */
   public void delete() throws ComJniException;
}
