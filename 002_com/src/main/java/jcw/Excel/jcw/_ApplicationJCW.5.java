package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Overloads of run that pass a varying number of Variant arguments to the automation
 * method in vtable slot 168. Unused argument slots are filled with a no-param marker,
 * and the last slot receives the result.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {
    

    /**
     * Takes 14 caller arguments, then 17 no-param fillers, then the result slot. That makes 14 +
     * 17 + 1 = 32 entries, the same length every overload here builds.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException{
        // One marker instance serves every unused slot. Each filler still goes through
        // createVTblVArg on its own, so each has its own entry in args and the loop below releases
        // it.
        Variant vA_NO_PARAM = Variant.createNoParam();
        // This starts empty. The value handed back to the caller comes from the slot built on it,
        // read through args[31], and var itself is never returned.
        Variant var = new Variant();
        // The order is fixed. The caller's arguments come first in declaration order, then the
        // fillers, and the result slot is last at index 31, because the code after the call reads
        // the result by that index. If you add or remove an entry without changing the filler
        // count, the result slot is no longer at index 31.
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        // Every overload calls the same vtable slot, 168, on _Application.IID. The only difference
        // between overloads is how many of the 31 argument positions hold caller values and how
        // many hold fillers.
        vtblCall(168,args,_Application.IID);
        // This must run before the release loop, because that loop also releases args[31].
        Variant ret = args[31].getVariant();
        // This releases every entry in args once the result has been taken out, including the
        // fillers and the result slot.
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 15 caller arguments, 16 fillers and the result slot: 15 + 16 + 1 = 32, so the result
     * stays at index 31.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 16 caller arguments, 15 fillers and the result slot: 16 + 15 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 17 caller arguments, 14 fillers and the result slot: 17 + 14 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 18 caller arguments, 13 fillers and the result slot: 18 + 13 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 19 caller arguments, 12 fillers and the result slot: 19 + 12 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 20 caller arguments, 11 fillers and the result slot: 20 + 11 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 21 caller arguments, 10 fillers and the result slot: 21 + 10 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 22 caller arguments, 9 fillers and the result slot: 22 + 9 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(arg22),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 23 caller arguments, 8 fillers and the result slot: 23 + 8 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(arg22),
            createVTblVArg(arg23),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 24 caller arguments, 7 fillers and the result slot: 24 + 7 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(arg22),
            createVTblVArg(arg23),
            createVTblVArg(arg24),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 25 caller arguments, 6 fillers and the result slot: 25 + 6 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(arg22),
            createVTblVArg(arg23),
            createVTblVArg(arg24),
            createVTblVArg(arg25),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 26 caller arguments, 5 fillers and the result slot: 26 + 5 + 1 = 32. This is the most
     * caller arguments any overload here takes. An overload with one more argument would need one
     * fewer filler so that the array stays at 32 and the result stays at index 31.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
            createVTblVArg(arg3),
            createVTblVArg(arg4),
            createVTblVArg(arg5),
            createVTblVArg(arg6),
            createVTblVArg(arg7),
            createVTblVArg(arg8),
            createVTblVArg(arg9),
            createVTblVArg(arg10),
            createVTblVArg(arg11),
            createVTblVArg(arg12),
            createVTblVArg(arg13),
            createVTblVArg(arg14),
            createVTblVArg(arg15),
            createVTblVArg(arg16),
            createVTblVArg(arg17),
            createVTblVArg(arg18),
            createVTblVArg(arg19),
            createVTblVArg(arg20),
            createVTblVArg(arg21),
            createVTblVArg(arg22),
            createVTblVArg(arg23),
            createVTblVArg(arg24),
            createVTblVArg(arg25),
            createVTblVArg(arg26),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
}
