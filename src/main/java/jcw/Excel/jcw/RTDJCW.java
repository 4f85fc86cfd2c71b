/*
 * Wraps Excel's RTD object through IDispatch. It exposes a throttle interval that is read and
 * written under one dispatch id, and two methods that take no arguments and refresh data or
 * restart servers. Factories return null for a zero pointer or a null IUnknown, and each call
 * releases every Variant it creates.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.RTD;

public class RTDJCW extends IDispatchJCW implements RTD, IDispatch {
  public static RTD getRTDFromComPtr(int cptr, boolean weHold) throws ComJniException {
    return cptr == 0 ? null : new RTDJCW(cptr, weHold);
  }

  public static RTD getRTDFromComPtr(int cptr) throws ComJniException {
    return cptr == 0 ? null : new RTDJCW(cptr);
  }

  public static RTD getRTDFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new RTDJCW(unknown);
  }

  public static RTD convertComPtrToRTD(int cptr, boolean add) throws ComJniException {
    return cptr == 0 ? null : new RTDJCW(cptr, true, add);
  }

  protected RTDJCW(int cptr, boolean weHold) throws ComJniException {
    super(cptr, weHold);
  }

  protected RTDJCW(int cptr) throws ComJniException {
    super(cptr, IDispatch.IID);
  }

  protected RTDJCW(IUnknown unknown) throws ComJniException {
    super(unknown, IDispatch.IID);
  }

  protected RTDJCW(int cptr, boolean weHold, boolean add) throws ComJniException {
    super(cptr, IDispatch.IID, add);
  }

  protected RTDJCW(int cptr, Guid riid, boolean add) throws ComJniException {
    super(cptr, riid, add);
  }

  @Override
  public int getThrottleInterval() throws ComJniException {
    Variant result = this.invoke(2240, 1024, 2, new Variant[0], (int[])null);
    int ret = result.getInt();
    result.release();
    return ret;
  }

  @Override
  public void setThrottleInterval(int milliseconds) throws ComJniException {
    // Type 3 is VT_I4, so milliseconds goes over as a 32-bit integer.
    Variant [] params = new Variant [] { new Variant(milliseconds, (short) 3, false) };
    // Flag 4 is DISPATCH_PROPERTYPUT, and the named-argument id -3 (DISPID_PROPERTYPUT) marks the
    // single argument as the new value, as property puts require.
    Variant result = this.invoke(2240, 1024, 4, params, new int [] { -3 });
    params[0].release();
    // A void call may return no result Variant, so the result is released only when one is
    // present.
    if (result != null) {
      result.release();
    }
  }

  @Override
  public void refreshData() throws ComJniException {
    // Method call (flag 1) with an empty argument array; any result is discarded.
    Variant result = this.invoke(2241, 1024, 1, new Variant [] {}, (int[])null);
    if (result != null) {
      result.release();
    }
  }

  @Override
  public void restartServers() throws ComJniException {
    Variant result = this.invoke(2242, 1024, 1, new Variant [] {}, (int[])null);
    if (result != null) {
      result.release();
    }
  }
}
