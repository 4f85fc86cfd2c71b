package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Global;

/**
 * Vtable-based wrapper of Excel's _Global interface.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch {
  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7) throws
    ComJniException {
    // A single missing-argument value supplies every optional slot the caller did not fill. The
    // caller's own Variants go in first and in order, so argN always lands at position N-1. For
    // example, arg3 is at position 2 and arg7 at position 6.
    Variant oMissing = Variant.createNoParam();
    // This local stays null in Java. The result comes back through the Variant built from it with
    // true at the end of the array, never through this variable.
    Range oTempRef = null;

    // The layout is fixed at 32 entries. Positions 0 to 29 are argument slots, 30 holds the
    // constant 1024, and 31 is the slot read back after the call. Here arg1 to arg7 fill 7 slots
    // and 23 missing values fill the rest, giving 30. Adding or dropping a filler shifts 1024 and
    // the out slot, and the read of index 31 below would then no longer find the result.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // Every overload passes this same 144 and _Global.IID, so they all share one native signature.
    // They differ only in how many of slots 2 to 29 carry caller values rather than missing ones.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This must stay after the result pointer has been detached from slot 31 and wrapped in ret.
    // Releasing the array first would release that slot before its pointer is read. The loop runs
    // only when vtblCall returns normally.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws
    ComJniException {
    // As in the 7-argument form, each optional slot the caller leaves open gets a wrapper of this
    // one missing value.
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg8 fill 8 slots and 22 missing values fill the rest, making 30 argument
    // slots. That keeps 1024 at position 30 and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // This uses the same entry and interface as the other overloads. Only the count of filled
    // slots changes.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This must follow the detach of slot 31, for the same reason as in the 7-argument form.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result is taken from the last array element, not from this local.
    Range oTempRef = null;

    // Here arg1 to arg9 fill 9 slots and 21 missing values follow, giving 30. Slot 31 is still the
    // last element and the one read after the call.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases every entry, including the wrappers around arg1 and arg2, only after ret has
    // been built.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10) throws ComJniException {
    // As in the other overloads, arg3 to arg10 take positions 2 to 9 in call order. Missing values
    // follow them.
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. Any result arrives through the Variant built from it with true, not
    // through this local.
    Range oTempRef = null;

    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11) throws
    ComJniException {
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg11 fill 11 slots and 19 missing values follow, giving 30. The trailing 1024
    // and the out slot stay at 30 and 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // The same 144 and _Global.IID are used as in every other overload.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This runs after slot 31 has been detached into ret, so the returned range is already built
    // when the arguments go.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg12 fill 12 slots and 18 missing values follow, giving 30. The constant 1024
    // sits at 30, just before the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // Ordering matters here. The release comes after the result is read from slot 31, never
    // before.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The Variant created from it with true is the one the call fills.
    Range oTempRef = null;

    // Here arg1 to arg13 fill 13 slots and 17 missing values follow, giving 30. The out slot
    // remains the 32nd entry.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases all 32 entries once ret holds the detached result.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13,
                         Variant arg14) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result is read from the array's last entry instead.
    Range oTempRef = null;

    // Here arg1 to arg14 fill 14 slots and 16 missing values follow, giving 30. 1024 stays at 30
    // and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases the arguments only after the result has been detached from slot 31.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. The call writes through the Variant built from it with true.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg15 take positions 2 to 14 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. Any result arrives through the array entry built from it, not through this
    // local.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg16 take positions 2 to 15 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16,
                         Variant arg17) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. The entry built from it with true is where the call writes.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg17 take positions 2 to 16 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @param arg18 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16, Variant arg17,
                         Variant arg18) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result comes from the last array entry, not from this local.
    Range oTempRef = null;

    // Here arg1 to arg18 fill 18 slots and 12 missing values follow, giving 30. 1024 stays at 30
    // and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(arg18),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // This uses the same entry and interface as every other overload, with 16 of the 28 optional
    // slots filled by the caller.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This runs after ret is built from the detached slot 31, so releasing the array does not come
    // before the read.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @param arg18 Optional.
   * @param arg19 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16, Variant arg17,
                         Variant arg18, Variant arg19) throws ComJniException {
    // Even in the widest form shown, 11 optional slots are left to this missing value.
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg19 fill 19 slots and 11 missing values follow, giving 30. That is 17 caller
    // optionals plus 11 fillers across the 28 optional positions, with 1024 at 30 and the out slot
    // at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(arg18), createVTblVArg(arg19),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // The same 144 and _Global.IID are used here as in the narrower overloads.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // The release follows the detach of slot 31. The returned range is therefore built before any
    // argument is released.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }
}
