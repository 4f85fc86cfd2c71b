package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Application;

/**
 * Every union overload fills the same fixed 32-slot Variant array and makes the same vtable call,
 * so all overloads must keep one slot layout. The two ranges go in slots 0 and 1, then the caller
 * values, then missing-argument fillers up to slot 29, the constant 1024 in slot 30 and the result
 * holder in slot 31.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /** union with 16 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16)
            throws ComJniException
    {
        // One no-param Variant is created per call and handed to createVTblVArg for each unused
        // slot. The number of fillers is the only thing that varies with the overload's argument
        // count.
        final Variant noParam = Variant.createNoParam();
        // This is a typed null placeholder, so slot 31 is built from a Range while holding no
        // object before the call.
        final Range rgRet = (Range) null;
        // The slots add up to 32 here: 2 ranges + 14 caller values (varg3..varg16) + 14 fillers +
        // 1024 + result slot = 32. Adding a caller value means dropping one filler, or the result
        // no longer sits at index 31. The two ranges are built with the flag false and the result
        // slot with true, and only the true slot is read back. Slot 30 holds 1024 in every
        // overload and must stay directly before the result slot.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        // All overloads pass the same 0xc8 target and _Application.IID. They differ only in how
        // many of the 28 optional slots carry caller values rather than fillers.
        vtblCall(0xc8, vargs, _Application.IID);
        // Index 31 is hard-coded, so it names the result slot only while the array has exactly 32
        // entries. The result is taken out before the loop below releases the slots, so this line
        // must stay ahead of that loop.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        // The loop releases every slot, including the range wrappers, the fillers, the constant
        // and the result slot.
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 17 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17)
            throws ComJniException
    {
        // As in the 16-argument overload, the filler is created once and wrapped again for each
        // unused slot.
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 15 caller values (varg3..varg17) + 13 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read from fixed slot 31 before every slot is released, the same order as
        // in the 16-argument overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 18 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 16 caller values (varg3..varg18) + 12 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // This must come before the release loop, which frees all 32 slots including slot 31.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 19 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 17 caller values (varg3..varg19) + 11 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 is still the result slot because the array length stays at 32.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 20 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 18 caller values (varg3..varg20) + 10 fillers + 1024 + result
        // slot = 32. Keeping the fillers between the last caller value and slot 30 keeps 1024 and
        // the result holder at fixed indexes.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        // The call target and interface ID are the same as in every other union overload.
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read before release, matching the other overloads.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 21 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 19 caller values (varg3..varg21) + 9 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 is read first, then the loop releases everything.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 22 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 20 caller values (varg3..varg22) + 8 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The hard-coded index 31 depends on the 32-entry layout above.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 23 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 21 caller values (varg3..varg23) + 7 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is taken out of slot 31 before the slots are released.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 24 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 22 caller values (varg3..varg24) + 6 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The same fixed result index and read-then-release order as every other overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 25 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 23 caller values (varg3..varg25) + 5 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // This read must stay ahead of the release loop.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 26 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25, Variant varg26)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 24 caller values (varg3..varg26) + 4 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(varg26),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 holds the result only because exactly 32 entries were built above.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 27 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25, Variant varg26, Variant varg27)
            throws ComJniException
    {
        // Only three filler slots are left in this overload, but the no-param Variant is still
        // created once and wrapped for each of them.
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 25 caller values (varg3..varg27) + 3 fillers + 1024 + result
        // slot = 32. This leaves three optional slots unused, so the layout still has room for
        // more caller values as long as fillers are removed one for one.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(varg26),
            createVTblVArg(varg27),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read from slot 31 before the loop releases all 32 slots, as in every union
        // overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

}
