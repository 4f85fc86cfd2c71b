package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.IPivotTable;

// Overloads of dummy15 that pass their arguments through a COM virtual table call,
// padding unused slots with no-param values.
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch {
    /**
     * Ten caller arguments fill slots 0 to 9, slots 10 to 29 get the no-param value, and slot 30
     * receives the result. Every overload in this class builds the same 31-entry layout. They
     * differ only in where the caller's arguments stop and padding starts, with 30 - N padding
     * slots for N arguments.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10) throws ComJniException {
        // One no-param value serves every padding slot. createVTblVArg is still called once per
        // padding slot, and each of those results is released in the loop below.
        final Variant nopVar = Variant.createNoParam();
        // After the call the result is read from slot 30, not from this variable.
        final Variant retVar = new Variant();
        // Entries are positional: argument pN goes to index N - 1, and the return entry must stay
        // last at index 30. Adding or dropping an entry would shift the return slot and break the
        // args[30] read below.
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(nopVar) // p11
      , createVTblVArg(nopVar) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        // All overloads pass the same offset and interface ID, so they all reach one COM method.
        // That method always receives 30 parameter slots plus the return slot, whichever overload
        // is used.
        this.vtblCall(488, args, IPivotTable.IID);
        // The result is taken before the loop releases the slots, slot 30 included. Moving this
        // line after the loop would read from a released slot.
        final Variant rv = args[30].getVariant();
        // Covers all 31 slots: the caller's arguments, the padding entries and the return entry.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Eleven arguments fill slots 0 to 10, 19 padding slots fill 11 to 29, and the result lands in
     * slot 30. Layout, call and release follow the ten-argument overload.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(nopVar) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        // Index 30 holds the result here too, because padding keeps the array at 31 entries
        // whatever the caller passes.
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twelve arguments fill slots 0 to 11, 18 padding slots fill 12 to 29, and the result lands in
     * slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Thirteen arguments fill slots 0 to 12, 17 padding slots fill 13 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Fourteen arguments fill slots 0 to 13, 16 padding slots fill 14 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Fifteen arguments fill slots 0 to 14, 15 padding slots fill 15 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Sixteen arguments fill slots 0 to 15, 14 padding slots fill 16 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Seventeen arguments fill slots 0 to 16, 13 padding slots fill 17 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Eighteen arguments fill slots 0 to 17, 12 padding slots fill 18 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Nineteen arguments fill slots 0 to 18, 11 padding slots fill 19 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty arguments fill slots 0 to 19, 10 padding slots fill 20 to 29, and the result lands in
     * slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty-one arguments fill slots 0 to 20, 9 padding slots fill 21 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(p21) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty-two arguments fill slots 0 to 21, 8 padding slots fill 22 to 29, and the result lands
     * in slot 30. This is the widest overload here, and it still pads because the method always
     * takes 30 parameter slots.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(p21) // p21
      , createVTblVArg(p22) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        // Slot 30 stays the return slot even at 22 arguments, since the padding shrinks to keep
        // the array at 31 entries.
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

}
