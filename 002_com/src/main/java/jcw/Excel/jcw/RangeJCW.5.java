package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;

// Arguments are handed to invoke in reverse order; optional slots that are not given
// are filled with a no-param variant, which is released again after the call.
public class RangeJCW extends IDispatchJCW implements Range, IDispatch {

    /**
     * All four replace overloads call member 226 with flag 1 and return its result as a boolean.
     * They differ only in how many of the trailing slots are fillers.
     */
    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase) throws ComJniException {
        // Every filler slot refers to this one no-param object, so the release lines below all go
        // through the same instance.
        Variant nullVar=Variant.createNoParam();
        // With five arguments the array has 8 slots. `what` sits in slot 7 and is passed first,
        // and `matchCase` sits in slot 3. Slots 0 to 2 hold the three trailing optionals nobody
        // supplied.
        Variant where[]={nullVar,nullVar,nullVar,matchCase,searchOrder,lookAt,replacement,what};
        // If invoke throws, the release lines below are not reached.
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        // The boolean is read out of `va` before `va` is released. Keep this order so nothing is
        // read from `va` after its release.
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase, Variant matchByte) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Slots 0 and 1 are fillers for the two positions the longer overloads use for
        // `replaceFormat` and `searchFormat`. Only those two slots are released.
        Variant where[]={nullVar,nullVar,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        where[1].release();
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase, Variant matchByte, Variant searchFormat) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Only slot 0, the `replaceFormat` position, is a filler here, so only it is released.
        Variant where[]={nullVar,searchFormat,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                          Variant matchCase, Variant matchByte, Variant searchFormat,
                          Variant replaceFormat) throws ComJniException {
        // The caller supplies all eight slots, so no filler is created and only the result is
        // released. The argument variants stay with the caller.
        Variant where[]={replaceFormat,searchFormat,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

// VBA DISPID: 256 = 100h
    @Override
    public Range getResize() throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Both slots are fillers, so the property is read with `rowSize` and `columnSize` left
        // out. Both are released after the call.
        Variant  where[]={nullVar,nullVar};
        // Flag 2 reads member 256 as a property that takes arguments, rather than calling it as a
        // method.
        Variant va=invoke(256,1024,2,where,null);
        where[0].release();
        where[1].release();
        // The interface pointer is taken out of `va` before `va` is released. Keep this order in
        // every method that returns a Range.
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Range getResize(Variant rowSize) throws ComJniException {
        Variant  nullVar=Variant.createNoParam();
        // `rowSize` in slot 1 is passed first. Only slot 0, the `columnSize` position, is a
        // filler.
        Variant  where[]={nullVar,rowSize};
        Variant va=invoke(256,1024,2,where,null);
        where[0].release();
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Range getResize(Variant rowSize, Variant columnSize) throws ComJniException {
        // `columnSize` comes first in the array so that `rowSize`, in slot 1, is the first
        // argument the callee sees. No filler is created.
        Variant  where[]={columnSize,rowSize};
        Variant va=invoke(256,1024,2,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

// VBA DISPID: 257 = 101h
    @Override
    public int getRow() throws ComJniException {
        // With an empty array the row is read as a property with no arguments.
        Variant  where[]={};
        Variant va=invoke(257,1024,2,where,null);
        // The int is read before `va` is released.
        int i=va.getInt();
        va.release();
        return i;
    }

    @Override
    public Range rowDifferences(Variant comparison) throws ComJniException {
        Variant  where[]={comparison};
        // `rowDifferences` is called as a method with its one argument. No filler is needed, so
        // only the result is released.
        Variant va=invoke(511,1024,1,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Variant getRowHeight() throws ComJniException {
        Variant  where[]={};
        // The raw Variant is returned unreleased, so releasing it falls to the caller.
        return invoke(272,1024,2,where,null);
    }

    @Override
    public void setRowHeight(Variant rowHeight) throws ComJniException {
        Variant  where[]={rowHeight};
        // -3 names the argument as the value of a property put
        Variant va=invoke(272,1024,4,where,new int[]{-3});
        // A put may come back with no result, so `va` is only released when it is present.
        if(va!=null) va.release();
    }

// VBA DISPID: 258 = 102h
    @Override
    public Range getRows() throws ComJniException {
        Variant  where[]={};
        // The returned pointer is wrapped the same way as in `getResize`, and `va` is released
        // only after the pointer has been taken out.
        Variant va=invoke(258,1024,2,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

// VBA DISPID: 259 = 103h
    @Override
    public Variant run() throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // There are thirty slots in all, and slot 29 is the first argument the callee sees. Here
        // every slot, the macro slot included, is a no-param filler, and all 30 are released
        // below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar};
        // Flag 1 calls member 259 as a method. Every run overload uses the same call and differs
        // only in how many slots are fillers.
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        where[28].release();
        where[29].release();
        // The result goes back unreleased, so releasing it falls to the caller. The same holds for
        // every run overload.
        return va;
    }

    /**
     * The number of fillers is 29 minus the number of argN values given. The release lines must
     * cover exactly slots 0 up to that count minus one. One more argument means one release line
     * fewer.
     */
    @Override
    public Variant run(Variant macro) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` goes in slot 29 so it is passed first. Slots 0 to 28 are the 29 fillers released
        // below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        where[28].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // After the reversal the callee sees `macro` and then `arg28`. The 28 fillers in slots 0
        // to 27 are released below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // The callee sees `macro`, `arg27`, `arg28` in that order, and slots 0 to 26 hold the 27
        // fillers.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg26,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg25,Variant arg26,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28)
            throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28)
            throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 6 values fill slots 23 to 29, leaving 23 fillers in slots 0 to 22.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,arg23,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        return va;
    }

    @Override
    public Variant run(Variant macro, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
                       Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,arg23,arg22,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,
                       Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,
                       Variant arg27,Variant arg28)
                       throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 9 values fill slots 20 to 29, leaving 20 fillers in slots 0 to 19.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
                       Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
                       Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 12 values fill slots 17 to 29. The 17 fillers are slots 0 to 16.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,arg17,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
                       Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // With `macro` and the 13 values `arg16` to `arg28`, 14 slots are filled, which leaves 16
        // fillers in slots 0 to 15. `arg16` lands in slot 28, right after `macro` in call order,
        // and `arg28` in slot 16.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,arg17,arg16,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        return va;
    }

}
