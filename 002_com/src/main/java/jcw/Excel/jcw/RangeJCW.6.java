package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;

/**
 * Late-bound IDispatch wrapper for the Excel Range interface.
 */

public class RangeJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements
                                                                      jcw.Excel.Range,
                                                                      IDispatch
{
    // Arguments are passed to invoke in reverse order; omitted trailing arguments are filled with "no param" values.

    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws com.inzoom.comjni.ComJniException
    {
        // With 15 arguments, argK lands at index 30 - K, so arg1 sits at 29 and arg15 at 15.
        // Indices 0 to 14 all hold the same no-param placeholder.
        Variant newParam = Variant.createNoParam();
        // Every run overload sends exactly 30 entries for dispid 259. The callee always sees the
        // full list, with the unsupplied trailing ones marked as not passed.
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = newParam;
        rgvarg[14] = newParam;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        // Flag 1 makes this a method call. The array must stay populated until invoke returns,
        // which is why the releases come after it.
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        // Only the placeholder slots are released here, one call per slot filled with newParam.
        // Arguments from the caller are left for the caller to release. If the number of
        // placeholder slots changes, this list must change with it.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();
        rgvarg[14].release();

        // The result variant goes to the caller, who owns it from here on.
        return retArg;
    }

    /**
     * This has the same layout with 16 arguments. arg16 sits at index 14 and indices 0 to 13 are
     * placeholders, matched by 14 release calls.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = newParam;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();

        return retArg;
    }

    /**
     * With 17 arguments, arg17 is at index 13 and placeholders fill 0 to 12, matched by 13
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();

        return retArg;
    }

    /**
     * With 18 arguments, arg18 is at index 12 and placeholders fill 0 to 11, matched by 12
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();

        return retArg;
    }

    /**
     * With 19 arguments, arg19 is at index 11 and placeholders fill 0 to 10, matched by 11
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();

        return retArg;
    }

    /**
     * With 20 arguments, arg20 is at index 10 and placeholders fill 0 to 9, matched by 10
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();

        return retArg;
    }

    /**
     * With 21 arguments, arg21 is at index 9 and placeholders fill 0 to 8, matched by 9 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();

        return retArg;
    }

    /**
     * With 22 arguments, arg22 is at index 8 and placeholders fill 0 to 7, matched by 8 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();

        return retArg;
    }

    /**
     * With 23 arguments, arg23 is at index 7 and placeholders fill 0 to 6, matched by 7 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();

        return retArg;
    }

    /**
     * With 24 arguments, arg24 is at index 6 and placeholders fill 0 to 5, matched by 6 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();

        return retArg;
    }

    /**
     * With 25 arguments, arg25 is at index 5 and placeholders fill 0 to 4, matched by 5 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();

        return retArg;
    }

    /**
     * With 26 arguments, arg26 is at index 4 and placeholders fill 0 to 3, matched by 4 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();

        return retArg;
    }

    /**
     * With 27 arguments, arg27 is at index 3 and placeholders fill 0 to 2, matched by 3 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();

        return retArg;
    }

    /**
     * With 28 arguments, arg28 is at index 2 and placeholders fill 0 and 1, matched by 2 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();

        return retArg;
    }

    /**
     * With 29 arguments, arg29 is at index 1 and only index 0 holds a placeholder, matched by a
     * single release.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = arg29;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();

        return retArg;
    }

    /**
     * All 30 arguments are supplied, so no placeholder is created and nothing is released here.
     * Every entry belongs to the caller.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = arg30;
        rgvarg[1] = arg29;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * This call takes no arguments, so an empty array is passed. The result is returned to the
     * caller unreleased.
     */
    @Override
    public Variant select() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(235, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    @Override
    public Variant show() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(496, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * A single no-param placeholder makes the member run with its optional argument omitted. The
     * overload below sends the caller's value through the same dispid 877.
     */
    @Override
    public Variant showDependents() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = newParam;
        Variant retArg = invoke(877, 1024, 1, rgvarg, null) ;

        // This releases only the placeholder created in this method.
        rgvarg[0].release();

        return retArg;
    }

    /**
     * The caller's arg1 is passed as is and not released, so ownership stays with the caller.
     */
    @Override
    public Variant showDependents(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = arg1;
        Variant retArg = invoke(877, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * Flag 2 reads the property. It uses the same dispid 585 as the setter below.
     */
    @Override
    public Variant getShowDetail() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(585, 1024, 2, rgvarg, null) ;

        return retArg;
    }

    /**
     * Flag 4 writes the property. The value is the single positional entry, and the one
     * named-argument id marks it as the value being assigned.
     */
    @Override
    public void setShowDetail(Variant value) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = value;
        int[] rgdispidNamedArgs = new int[1] ;
        // DISPID_PROPERTYPUT
        rgdispidNamedArgs[0] = -3;
        Variant retArg = invoke(585, 1024, 4, rgvarg, rgdispidNamedArgs) ;

        // The setter returns nothing, so any result variant is released here. invoke may hand back
        // null, hence the check.
        if (retArg != null) retArg.release();
 
    }

    @Override
    public Variant showErrors() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(878, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * This follows the same pattern as showDependents on dispid 879: one placeholder, released
     * after the call.
     */
    @Override
    public Variant showPrecedents() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = newParam;
        Variant retArg = invoke(879, 1024, 1, rgvarg, null) ;

        rgvarg[0].release();

        return retArg;
    }

    @Override
    public Variant showPrecedents(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = arg1;
        Variant retArg = invoke(879, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * Getter and setter share dispid 209, in the same pattern as ShowDetail: flag 2 to read, flag
     * 4 with the put id to write.
     */
    @Override
    public Variant getShrinkToFit() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(209, 1024, 2, rgvarg, null) ;

        return retArg;
    }

    @Override
    public void setShrinkToFit(Variant value) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = value;
        int[] rgdispidNamedArgs = new int[1] ;
        // DISPID_PROPERTYPUT
        rgdispidNamedArgs[0] = -3;
        Variant retArg = invoke(209, 1024, 4, rgvarg, rgdispidNamedArgs) ;

        if (retArg != null) retArg.release();
 
    }

    /**
     * All 15 entries are in reverse order, so index 14 is the first positional argument and index
     * 0 the last. Slots holding newParam are sent as omitted, and the rest are fixed values built
     * here with type code 3.
     */
    @Override
    public Variant sort() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[15] ;
        // These fixed values are created fresh on each call, so they can be released after invoke
        // without touching anything the caller owns.
        rgvarg[0] = new Variant(0, (short) 3, false) ;
        rgvarg[1] = new Variant(0, (short) 3, false) ;
        rgvarg[2] = new Variant(0, (short) 3, false) ;
        rgvarg[3] = new Variant(1, (short) 3, false) ;
        rgvarg[4] = new Variant(2, (short) 3, false) ;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = new Variant(2, (short) 3, false) ;
        rgvarg[8] = new Variant(1, (short) 3, false) ;
        rgvarg[9] = newParam;
        rgvarg[10] = new Variant(1, (short) 3, false) ;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = new Variant(1, (short) 3, false) ;
        rgvarg[14] = newParam;
        // Dispid 880 is invoked as a method call, and the array must remain intact until it
        // returns.
        Variant retArg = invoke(880, 1024, 1, rgvarg, null) ;

        // All 15 slots are released, because every entry, fixed value or placeholder alike, was
        // created in this method.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();
        rgvarg[14].release();

        return retArg;
    }

    /**
     * This sends the same fixed values as sort(), except that arg1 replaces the placeholder at
     * index 14, the first positional argument.
     */
    @Override
    public Variant sort(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[15] ;
        rgvarg[0] = new Variant(0, (short) 3, false) ;
        rgvarg[1] = new Variant(0, (short) 3, false) ;
        rgvarg[2] = new Variant(0, (short) 3, false) ;
        rgvarg[3] = new Variant(1, (short) 3, false) ;
        rgvarg[4] = new Variant(2, (short) 3, false) ;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = new Variant(2, (short) 3, false) ;
        rgvarg[8] = new Variant(1, (short) 3, false) ;
        rgvarg[9] = newParam;
        rgvarg[10] = new Variant(1, (short) 3, false) ;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = new Variant(1, (short) 3, false) ;
        rgvarg[14] = arg1;
        Variant retArg = invoke(880, 1024, 1, rgvarg, null) ;

        // Releases stop at index 13 because index 14 holds the caller's arg1, which remains the
        // caller's to release.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();

        return retArg;
    }

}
