/*
 * Wraps an Excel query-table collection behind the QueryTables interface by sending each call
 * through IDispatch invoke with a fixed dispatch id. Static factories turn a raw COM pointer or an
 * IUnknown into a wrapper, returning null for a zero pointer or null input. The protected
 * constructors pass the pointer and interface id on to IDispatchJCW. Every accessor builds a
 * Variant argument array, invokes, and turns the returned Variant into an int or another wrapper.
 * It then releases the Variants it created itself.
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
import jcw.Excel.QueryTable;
import jcw.Excel.QueryTables;
import jcw.Excel.Range;

public class QueryTablesJCW extends IDispatchJCW implements QueryTables, IDispatch {
  /**
   * A zero pointer stands for no object, so the factory yields null instead of wrapping it; weHold
   * is passed unchanged to IDispatchJCW.
   */
  public static QueryTables getQueryTablesFromComPtr(int cptr, boolean weHold) throws ComJniException {
    return cptr == 0 ? null : new QueryTablesJCW(cptr, weHold);
  }

  public static QueryTables getQueryTablesFromComPtr(int cptr) throws ComJniException {
    return cptr == 0 ? null : new QueryTablesJCW(cptr);
  }

  public static QueryTables getQueryTablesFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new QueryTablesJCW(unknown);
  }

  /**
   * The add flag goes to the superclass together with IDispatch.IID; a zero pointer again yields
   * null.
   */
  public static QueryTables convertComPtrToQueryTables(int cptr, boolean add) throws ComJniException {
    return cptr == 0 ? null : new QueryTablesJCW(cptr, true, add);
  }

  protected QueryTablesJCW(int cptr, boolean weHold) throws ComJniException {
    super(cptr, weHold);
  }

  protected QueryTablesJCW(int cptr) throws ComJniException {
    super(cptr, IDispatch.IID);
  }

  protected QueryTablesJCW(IUnknown unknown) throws ComJniException {
    super(unknown, IDispatch.IID);
  }

  protected QueryTablesJCW(int cptr, boolean weHold, boolean add) throws ComJniException {
    super(cptr, IDispatch.IID, add);
  }

  protected QueryTablesJCW(int cptr, Guid riid, boolean add) throws ComJniException {
    super(cptr, riid, add);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // Flag 2 is DISPATCH_PROPERTYGET and the empty array means no arguments. The interface pointer
    // is detached from the result before the result is released, then wrapped with add set to
    // true.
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
  public int getCount() throws ComJniException {
    Variant result = this.invoke(118, 1024, 2, new Variant[0], (int[])null);
    int ret = result.getInt();
    result.release();
    return ret;
  }

  @Override
  public QueryTable add(Variant variantConnection, Range destination) throws ComJniException {
    // createNoParam fills the optional slot because this overload takes no value for it.
    Variant cVariantOptionalParameter = Variant.createNoParam();
    // IDispatch takes arguments last-first, so this order (optional, destination, connection)
    // makes the connection the first argument and the optional value the third; destination is
    // wrapped in a new Variant here.
    Variant [] params = new Variant [] { cVariantOptionalParameter, new Variant(destination, false), variantConnection };
    Variant result = this.invoke(181, 1024, 1, params, (int[])null);
    // Only the two Variants made in this method are released; variantConnection stays owned by the
    // caller.
    params[0].release();
    params[1].release();
    QueryTable ret = QueryTable.convertComPtrToQueryTable(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public QueryTable add(Variant variantConnection, Range destination, Variant cVariantOptionalParameter) throws ComJniException {
    Variant [] params = new Variant [] { cVariantOptionalParameter, new Variant(destination, false), variantConnection };
    Variant result = this.invoke(181, 1024, 1, params, (int[])null);
    // Here the optional parameter also comes from the caller, so only the destination wrapper made
    // in this method is released.
    params[1].release();
    QueryTable ret = QueryTable.convertComPtrToQueryTable(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public QueryTable item(Variant variantIndex) throws ComJniException {
    // Dispatch id 170 is called as a method (flag 1) with the caller's index Variant, which is not
    // released here.
    Variant result = this.invoke(170, 1024, 1, new Variant [] { variantIndex }, (int[])null);
    QueryTable ret = QueryTable.convertComPtrToQueryTable(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public QueryTable get_Default(Variant variantIndex) throws ComJniException {
    // Dispatch id 0 is DISPID_VALUE, the collection's default member, read as a property get with
    // the same caller-owned index Variant.
    Variant result = this.invoke(0, 1024, 2, new Variant [] { variantIndex }, (int[])null);
    QueryTable ret = QueryTable.convertComPtrToQueryTable(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }

  @Override
  public IUnknown _NewEnum() throws ComJniException {
    // -4 is DISPID_NEWENUM; the returned IUnknown is the collection's enumerator, wrapped with add
    // set to true.
    Variant result = this.invoke(-4, 1024, 1, new Variant [] {}, (int[])null);
    IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
    result.release();
    return ret;
  }
}
