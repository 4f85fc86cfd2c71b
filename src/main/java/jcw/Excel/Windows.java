/*
 * Wraps the collection of Window objects. arrange lays the windows out with an int style and
 * optional Variants. getItem and get_Default fetch a window by Variant index, and get_NewEnum
 * returns a bare IUnknown. The side-by-side calls start, end, sync and reset a comparison with
 * another workbook.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Windows extends IDispatch {
   public static Guid DIID =
           new Guid(133266, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* method Arrange */
   public Variant arrange() throws ComJniException;

   /**
    * arrangeStyle is an int. The later arguments are Variants in the order activeWorkbook,
    * syncHorizontal, syncVertical, and the bare form passes none.
    */
   public Variant arrange(int arrangeStyle) throws ComJniException;

   public Variant arrange(int arrangeStyle, Variant activeWorkbook)
           throws ComJniException;

   public Variant arrange(int arrangeStyle, Variant activeWorkbook,
                                       Variant syncHorizontal) throws ComJniException;

   /**
    * syncVertical can only be given together with all three earlier arguments.
    */
   public Variant arrange(int arrangeStyle, Variant activeWorkbook,
                                       Variant syncHorizontal, Variant syncVertical)
           throws ComJniException;

   /* property Count */
   public int getCount() throws ComJniException;

   /* property Item */
   public Window getItem(Variant index) throws ComJniException;

   /* property _NewEnum */
   public IUnknown get_NewEnum() throws ComJniException;

   /* property Default */
   public Window get_Default(Variant index) throws ComJniException;

   /* method CompareSideBySideWith */
   public boolean compareSideBySideWith(Variant workbook) throws ComJniException;

   /* method BreakSideBySide */
   public boolean breakSideBySide() throws ComJniException;

   /* property SyncScrollingSideBySide */
   public boolean getSyncScrollingSideBySide() throws ComJniException;

   /**
    * compareSideBySideWith takes the workbook as a Variant and returns a boolean, as
    * breakSideBySide does. SyncScrollingSideBySide is a boolean pair.
    */
   public void setSyncScrollingSideBySide(boolean syncScrolling) throws ComJniException;

   /* method ResetPositionsSideBySide */
   public void resetPositionsSideBySide() throws ComJniException;
}
