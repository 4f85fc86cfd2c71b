/*
 * Wraps Excel's recent-file list as a RecentFiles collection and forwards each member to IDispatch
 * by dispatch id. Items are fetched by int index through either the item property or the default
 * member and wrapped as RecentFileJCW. add registers a file name and wraps the entry it returns,
 * and the list maximum can be read and set. Factories return null for a zero pointer or a null
 * IUnknown, and each call releases the argument and result Variants it created.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.RecentFile;
import jcw.Excel.RecentFiles;

public class RecentFilesJCW extends IDispatchJCW implements RecentFiles, IDispatch {
  public static RecentFiles getRecentFilesFromComPtr(int cptr, boolean weHold) throws ComJniException {
    return cptr == 0 ? null : new RecentFilesJCW(cptr, weHold);
  }

  public static RecentFiles getRecentFilesFromComPtr(int cptr) throws ComJniException {
    return cptr == 0 ? null : new RecentFilesJCW(cptr);
  }

  public static RecentFiles getRecentFilesFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new RecentFilesJCW(unknown);
  }

  public static RecentFiles convertComPtrToRecentFiles(int cptr, boolean add) throws ComJniException {
    return cptr == 0 ? null : new RecentFilesJCW(cptr, true, add);
  }

  protected RecentFilesJCW(int cptr, boolean weHold) throws ComJniException {
    super(cptr, weHold);
  }

  protected RecentFilesJCW(int cptr) throws ComJniException {
    super(cptr, IDispatch.IID);
  }

  protected RecentFilesJCW(IUnknown unknown) throws ComJniException {
    super(unknown, IDispatch.IID);
  }

  protected RecentFilesJCW(int cptr, boolean weHold, boolean add) throws ComJniException {
    super(cptr, IDispatch.IID, add);
  }

  protected RecentFilesJCW(int cptr, Guid riid, boolean add) throws ComJniException {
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
  public int getMaximum() throws ComJniException {
    Variant result = this.invoke(1423, 1024, 2, new Variant[0], (int[])null);
    int ret = result.getInt();
    result.release();
    return ret;
  }

  @Override
  public void setMaximum(int rhs) throws ComJniException {
    // Type 3 is VT_I4; the value is sent as the put's only argument under DISPID_PROPERTYPUT (-3),
    // with flag 4 for a property put.
    Variant [] params = new Variant [] { new Variant(rhs, (short) 3, false) };
    Variant result = this.invoke(1423, 1024, 4, params, new int [] { -3 });
    params[0].release();
    if (result != null) {
      result.release();
    }
  }

  @Override
  public int getCount() throws ComJniException {
    Variant result = this.invoke(118, 1024, 2, new Variant[0], (int[])null);
    int ret = result.getInt();
    result.release();
    return ret;
  }

  @Override
  public RecentFile getItem(int index) throws ComJniException {
    // Unlike QueryTablesJCW.item, the index here is a plain int wrapped as VT_I4 and read with a
    // property get (flag 2). The argument Variant is released as soon as invoke returns.
    Variant [] params = new Variant [] { new Variant(index, (short) 3, false) };
    Variant result = this.invoke(170, 1024, 2, params, (int[])null);
    params[0].release();
    RecentFile ret = RecentFileJCW.convertComPtrToRecentFile(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public RecentFile get_Default(int index) throws ComJniException {
    Variant [] params = new Variant [] { new Variant(index, (short) 3, false) };
    // Dispatch id 0 is DISPID_VALUE, so this reads the collection's default member with the same
    // VT_I4 index argument.
    Variant result = this.invoke(0, 1024, 2, params, (int[])null);
    params[0].release();
    RecentFile ret = RecentFileJCW.convertComPtrToRecentFile(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public RecentFile add(String name) throws ComJniException {
    // Type 8 is VT_BSTR, so name goes over as a COM string; add is called as a method (flag 1) and
    // the new entry is wrapped with add set to true.
    Variant [] params = new Variant [] { new Variant(name, (short) 8, false) };
    Variant result = this.invoke(181, 1024, 1, params, (int[])null);
    params[0].release();
    RecentFile ret = RecentFileJCW.convertComPtrToRecentFile(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public IUnknown get_NewEnum() throws ComJniException {
    // -4 is DISPID_NEWENUM, read here as a property get (flag 2), whereas QueryTablesJCW._NewEnum
    // calls the same id as a method.
    Variant result = this.invoke(-4, 1024, 2, new Variant[0], (int[])null);
    IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }
}
