/*
 * Wraps the collection of VPageBreak objects. getItem and get_Default both fetch an item by int
 * index, getCount gives the size, and get_NewEnum returns a bare IUnknown for enumeration. add
 * inserts a break before a given dispatch object and returns it.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

/**
 * VPageBreak types its Parent as Worksheet, but this collection returns its Parent as plain
 * IDispatch.
 */
public interface VPageBreaks extends IDispatch {
   public static Guid DIID =
           new Guid(148485, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* property Count */
   public int getCount() throws ComJniException;

   /* property Item */
   public VPageBreak getItem(int index) throws ComJniException;

   /* property Default */
   public VPageBreak get_Default(int index) throws ComJniException;

   /* property _NewEnum */
   public IUnknown get_NewEnum() throws ComJniException;

   /* method Add */
   public VPageBreak add(IDispatch before) throws ComJniException;
}
