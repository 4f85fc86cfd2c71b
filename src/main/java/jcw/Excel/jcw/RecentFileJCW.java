/*
 * Wraps one entry of Excel's recent-file list behind RecentFile and calls each member through
 * IDispatch by dispatch id. The getters read string and int properties of the entry, open()
 * returns a Workbook wrapper for the pointer Excel hands back, and delete() invokes a method whose
 * result is discarded. Factories yield null for a zero pointer or a null IUnknown. RecentFilesJCW
 * builds these wrappers from item pointers with convertComPtrToRecentFile.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.RecentFile;
import jcw.Excel.Workbook;

public class RecentFileJCW extends IDispatchJCW implements RecentFile, IDispatch {
  public static RecentFile getRecentFileFromComPtr(int cptr, boolean weHold) throws ComJniException {
    return cptr == 0 ? null : new RecentFileJCW(cptr, weHold);
  }

  public static RecentFile getRecentFileFromComPtr(int cptr) throws ComJniException {
    return cptr == 0 ? null : new RecentFileJCW(cptr);
  }

  public static RecentFile getRecentFileFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new RecentFileJCW(unknown);
  }

  /**
   * RecentFilesJCW calls this with add set to true for pointers detached from its results; add
   * goes to the superclass with IDispatch.IID.
   */
  public static RecentFile convertComPtrToRecentFile(int cptr, boolean add) throws ComJniException {
    return cptr == 0 ? null : new RecentFileJCW(cptr, true, add);
  }

  protected RecentFileJCW(int cptr, boolean weHold) throws ComJniException {
    super(cptr, weHold);
  }

  protected RecentFileJCW(int cptr) throws ComJniException {
    super(cptr, IDispatch.IID);
  }

  protected RecentFileJCW(IUnknown unknown) throws ComJniException {
    super(unknown, IDispatch.IID);
  }

  protected RecentFileJCW(int cptr, boolean weHold, boolean add) throws ComJniException {
    super(cptr, IDispatch.IID, add);
  }

  protected RecentFileJCW(int cptr, Guid riid, boolean add) throws ComJniException {
    super(cptr, riid, add);
  }

  @Override
  public Application getApplication() throws ComJniException {
    Variant result = this.invoke(148, 1024, 2, new Variant[0], (int[])null);
    Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public int getCreator() throws ComJniException {
    Variant result = this.invoke(149, 1024, 2, new Variant[0], (int[])null);
    // The creator value is read with toInt, while the other int getters in these wrappers use
    // getInt on the result.
    int ret = result.toInt();
    result.release();
    return ret;
  }

  @Override
  public IDispatch getParent() throws ComJniException {
    Variant result = this.invoke(150, 1024, 2, new Variant[0], (int[])null);
    IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public String getName() throws ComJniException {
    Variant result = this.invoke(110, 1024, 2, new Variant[0], (int[])null);
    // The string is taken from the result before release, because the Variant is not touched after
    // release.
    String ret = result.getString();
    result.release();
    return ret;
  }

  @Override
  public String getPath() throws ComJniException {
    Variant result = this.invoke(291, 1024, 2, new Variant[0], (int[])null);
    String ret = result.getString();
    result.release();
    return ret;
  }

  @Override
  public int getIndex() throws ComJniException {
    Variant result = this.invoke(486, 1024, 2, new Variant[0], (int[])null);
    int ret = result.getInt();
    result.release();
    return ret;
  }

  @Override
  public Workbook open() throws ComJniException {
    // Opening is a method call (flag 1) with no arguments; the returned workbook pointer is
    // detached and wrapped with add set to true.
    Variant result = this.invoke(1923, 1024, 1, new Variant [] {}, (int[])null);
    Workbook ret = Workbook.convertComPtrToWorkbook(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public void delete() throws ComJniException {
    // The call returns nothing of use, so the result is released only if invoke returned one.
    Variant result = this.invoke(117, 1024, 1, new Variant [] {}, (int[])null);
    if (result != null) {
      result.release();
    }
  }
}
