package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Menu;
import jcw.Excel.Sheets;
import jcw.Excel.Toolbars;
import jcw.Excel.Workbook;
import jcw.Excel._Application;

// JCW wrapper of the Excel _Application interface. Each method packs its arguments into Variants,
// calls the matching vtable slot and reads the result back from the last Variant.
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /**
     * These _Run2 overloads differ only in how many caller arguments they take, from 22 to 31.
     * Each one fills a fixed 33-slot array: slots 0 to 30 hold arguments, slot 31 holds the value
     * 1024, and slot 32 receives the result. All of them call vtable slot 172.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21) throws ComJniException {

        // This one no-param Variant fills every argument position the caller did not supply. The
        // same instance is reused for all of the padding slots.
        Variant nullvt = Variant.createNoParam();

        // This is the result holder. It is wrapped at index 32 below and is not read directly
        // afterwards.
        Variant variantRetval = new Variant();

        // 22 caller arguments plus 9 padding entries make 31, so the constant lands at index 31
        // and the result at index 32. Adding or dropping a padding entry shifts both, and the read
        // at index 32 would then hit the wrong slot.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        // Slot 172 must match _Run2's position in _Application. Every overload uses the same
        // number and only the padding differs.
        vtblCall(172, reqByrefParam, _Application.IID);
        // The result is read here, before the loop below releases every slot, including index 32.
        Variant u_variant = reqByrefParam[32].getVariant();
        // This releases all 33 slots, both the argument wrappers and the padding. Nothing from the
        // array is used after this loop.
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 23 arguments plus 8 padding entries fill slots 0 to 30, which keeps the result at index
        // 32.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        // This read must stay ahead of the release loop.
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 24 arguments plus 7 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 25 arguments plus 6 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 26 arguments plus 5 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 27 arguments plus 4 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 28 arguments plus 3 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 29 arguments plus 2 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 30 arguments plus 1 padding entry fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(arg29), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    /**
     * With 31 arguments, slots 0 to 30 are all taken by the caller, so this overload creates no
     * padding Variant.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {

        Variant variantRetval = new Variant();

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(arg29), createVTblVArg(arg30),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    /**
     * The getter's array holds the 1024 entry at index 0 and the result slot at index 1.
     */
    @Override
    public IDispatch getSelection() throws ComJniException {

        IDispatch defArg = (IDispatch) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(1024),
            new Variant(defArg, true)
        };
        vtblCall(176, reqByrefParam, _Application.IID);
        // The pointer is taken out of slot 1 before the loop below releases that slot, and the
        // wrapper is built from the detached pointer.
        long ptr1 = reqByrefParam[1].detachUnknownPtr();
        IDispatch u_iid = IDispatchJCW.getIDispatchFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * In this one-argument form the second position is filled with a no-param Variant. There is no
     * result slot, so the array has 3 entries and nothing is read back.
     */
    @Override
    public void sendKeys(Variant arg0) throws ComJniException {

        // This pads the second argument position so that the layout matches the two-argument
        // overload on vtable slot 180.
        Variant nullvt = Variant.createNoParam();

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(nullvt),
            new Variant(1024)
        };
        vtblCall(180, reqByrefParam, _Application.IID);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
    }

    /**
     * Both arguments come from the caller here, so no padding Variant is needed. The 1024 entry
     * still follows at index 2.
     */
    @Override
    public void sendKeys(Variant arg0, Variant arg1) throws ComJniException {

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1),
            new Variant(1024)
        };
        vtblCall(180, reqByrefParam, _Application.IID);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
    }

    /**
     * This getter has no 1024 entry. The array has a single slot and the result is read from index
     * 0, not index 1 as in getSelection.
     */
    @Override
    public Sheets getSheets() throws ComJniException {

        Sheets defArg = (Sheets) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(defArg, true)
        };
        vtblCall(184, reqByrefParam, _Application.IID);
        // Index 0 is the only slot here. The pointer is detached before the release loop runs.
        long ptr1 = reqByrefParam[0].detachUnknownPtr();
        Sheets u_iid = SheetsJCW.getSheetsFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * arg0 is wrapped with type code 3. The result slot follows at index 1, and there is no 1024
     * entry.
     */
    @Override
    public Menu getShortcutMenus(int arg0) throws ComJniException {

        Menu defArg = (Menu) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(arg0, (short) 3, false),
            new Variant(defArg, true)
        };
        vtblCall(188, reqByrefParam, _Application.IID);
        // The result sits at index 1 because arg0 occupies index 0.
        long ptr1 = reqByrefParam[1].detachUnknownPtr();
        Menu u_iid = MenuJCW.getMenuFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * This getter uses the same layout as getSelection: 1024 at index 0 and the result at index 1.
     */
    @Override
    public Workbook getThisWorkbook() throws ComJniException {

        Workbook defArg = (Workbook) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(1024),
            new Variant(defArg, true)
        };
        vtblCall(192, reqByrefParam, _Application.IID);
        long ptr1 = reqByrefParam[1].detachUnknownPtr();
        // The wrapper here comes from Workbook.getWorkbookFromComPtr, whereas the other getters
        // use their JCW classes.
        Workbook u_iid = Workbook.getWorkbookFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * Like getSheets, this getter has a single slot with no 1024 entry, so the result is at index
     * 0.
     */
    @Override
    public Toolbars getToolbars() throws ComJniException {

        Toolbars defArg = (Toolbars) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(defArg, true)
        };
        vtblCall(196, reqByrefParam, _Application.IID);
        // The read index must stay 0 for this one-slot layout.
        long ptr1 = reqByrefParam[0].detachUnknownPtr();
        Toolbars u_iid = ToolbarsJCW.getToolbarsFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }
}
