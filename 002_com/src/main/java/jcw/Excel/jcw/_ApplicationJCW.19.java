package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

// Wraps the Excel Application automation object.
// Each _WSFunction overload packs its arguments into 30 argument slots, filling the unused ones with
// "no parameter" placeholders, followed by a flag and the return slot, calls the automation method
// through vtblCall and returns the value of the return slot.
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

  /**
   * Puts arg1..arg13 in slots 0 to 12 and the placeholder in slots 13 to 29, so 13 + 17 = 30
   * argument slots. The flag sits at 30 and the return slot at 31, giving 32 entries in all.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13)
      throws ComJniException {

    // A single placeholder per call serves every padding slot. Each slot still gets its own
    // createVTblVArg wrapper, so the loop below releases each wrapper once.
    final Variant _NO_PARAM = Variant.createNoParam();

    // Empty holder for the result. It reaches the call only through the wrapper built in the last
    // array entry.
    Variant lp_retv = new Variant();

    // Slots are positional: argN must sit at index N-1, and the flag and return slot must stay at
    // 30 and 31. Adding or removing an entry shifts the return slot away from the index read after
    // the call.
    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    // Every overload makes this same call with the same offset and interface ID. Only the number
    // of slots holding caller values differs.
    vtblCall(1196, _vargs, _Application.IID);

    // Read the result before the loop below, which also releases slot 31.
    Variant lp_v = _vargs[31].getVariant();

    // Releases all 32 entries, including the padding, the flag and the return-slot wrapper.
    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    // This is the variant taken from slot 31 before the releases.
    return lp_v;
  }

  /**
   * Puts arg1..arg14 in slots 0 to 13 and the placeholder in slots 14 to 29, so 14 + 16 = 30.
   * Otherwise the steps match the 13-argument overload.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Index 31 does not depend on the argument count, because the padding always keeps the array
    // at 32 entries.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg15 in slots 0 to 14 and the placeholder in slots 15 to 29, so 15 + 15 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg16 in slots 0 to 15 and the placeholder in slots 16 to 29, so 16 + 14 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg17 in slots 0 to 16 and the placeholder in slots 17 to 29, so 17 + 13 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg18 in slots 0 to 17 and the placeholder in slots 18 to 29, so 18 + 12 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg19 in slots 0 to 18 and the placeholder in slots 19 to 29, so 19 + 11 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg20 in slots 0 to 19 and the placeholder in slots 20 to 29, so 20 + 10 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg21 in slots 0 to 20 and the placeholder in slots 21 to 29, so 21 + 9 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg22 in slots 0 to 21 and the placeholder in slots 22 to 29, so 22 + 8 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg23 in slots 0 to 22 and the placeholder in slots 23 to 29, so 23 + 7 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg24 in slots 0 to 23 and the placeholder in slots 24 to 29, so 24 + 6 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
      com.inzoom.comjni.Variant arg24) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg25 in slots 0 to 24 and the placeholder in slots 25 to 29, so 25 + 5 = 30. This
   * is the largest overload, leaving five padding slots before the flag.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
      com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    // Even with 25 caller values the array keeps 32 entries, so the flag stays at 30 and the
    // return slot at 31.
    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
        createVTblVArg(arg25), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }
}
