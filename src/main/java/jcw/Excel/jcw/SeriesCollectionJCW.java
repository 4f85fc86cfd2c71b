/*
 * Wraps a series collection object reached over COM automation and turns each Java call into a
 * late-bound invoke on the held dispatch interface, using a fixed dispatch id per member. Static
 * factories build a wrapper from a raw pointer or an IUnknown, and give null for a zero pointer or
 * a null IUnknown. Each method packs its arguments into a Variant array and calls invoke. It then
 * either wraps the returned interface pointer as an Application, Series, IDispatch or IUnknown, or
 * hands the raw Variant back. The overloads of add, extend and paste differ only in how many
 * leading array slots get a no-param marker instead of a caller value.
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
import jcw.Excel.Series;
import jcw.Excel.SeriesCollection;

/**
 * Keeps no fields of its own, so all of its state is the pointer held by IDispatchJCW, and every
 * member below reaches COM through the inherited invoke.
 */
public class SeriesCollectionJCW extends IDispatchJCW implements SeriesCollection, IDispatch
{
    /**
     * A zero pointer gives null; any other value goes with createCopy unchanged to the
     * IDispatchJCW constructor, without naming an interface id.
     */
    public static SeriesCollection getSeriesCollectionFromComPtr(int voidDispatchPtr, boolean createCopy)
                                                                 throws ComJniException {
        return (voidDispatchPtr == 0) ? null : new SeriesCollectionJCW(voidDispatchPtr,createCopy);
    }

    /**
     * A zero pointer gives null; otherwise the wrapper is built with IDispatch.IID requested.
     */
    public static SeriesCollection getSeriesCollectionFromComPtr(int voidDispatchPtr)
                                                                 throws ComJniException {
        return (voidDispatchPtr == 0) ? null : new SeriesCollectionJCW(voidDispatchPtr);
    }

    /**
     * A null IUnknown gives null rather than a wrapper; otherwise IDispatch.IID is requested from
     * it.
     */
    public static SeriesCollection getSeriesCollectionFromUnknown(IUnknown unkPtr)
                                                                  throws ComJniException {
        return (unkPtr == null) ? null : new SeriesCollectionJCW(unkPtr);
    }

    /**
     * A zero pointer gives null; otherwise this reaches the three-argument constructor with true
     * in the middle and fromClass passed through.
     */
    public static SeriesCollection convertComPtrToSeriesCollection(int unknownPtr, boolean fromClass)
                                                                   throws ComJniException {
        return (unknownPtr == 0) ? null : new SeriesCollectionJCW(unknownPtr,true,fromClass);
    }

    protected SeriesCollectionJCW(int voidDispatchPtr, boolean createCopy)
                                  throws ComJniException {
        super(voidDispatchPtr, createCopy);
    }

    protected SeriesCollectionJCW(int unknownPtr)
                                  throws ComJniException {
        super(unknownPtr, IDispatch.IID);
    }

    protected SeriesCollectionJCW(IUnknown unkPtr)
                                  throws ComJniException {
        super(unkPtr, IDispatch.IID);
    }

    /**
     * Requests IDispatch.IID and forwards fromClass to the superclass.
     */
    protected SeriesCollectionJCW(int unknownPtr, boolean calledFromFactory, boolean fromClass)
                                  throws ComJniException {
        super(unknownPtr, IDispatch.IID, fromClass);
    }

    /**
     * Lets a caller request an interface id other than IDispatch.IID.
     */
    protected SeriesCollectionJCW(int unknownPtr, Guid requestedIID, boolean fromClass)
                                  throws ComJniException {
        super(unknownPtr, requestedIID, fromClass);
    }

    // Override the inherited property getter.

    @Override
    public Application getApplication() throws ComJniException {
        Variant returnVal = invoke(0x94, 0x400, 0x2, new Variant[]{},null);

        // The pointer is taken out of returnVal with detachUnknownPtr before returnVal is
        // released, so the Application wrapper is built from it first, with fromClass true.
        Application retObj = Application.convertComPtrToApplication(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited property getter.

    @Override
    public int getCreator() throws ComJniException {
        Variant returnVal = invoke(0x95, 0x400, 0x2, new Variant[]{},null);

        // The value is copied into a Java int before the result Variant is released, so nothing
        // from the call is held after return.
        int retInt = returnVal.toInt();
        returnVal.release();
        return retInt;
    }

    // Override the inherited property getter.

    @Override
    public IDispatch getParent() throws ComJniException {
        Variant returnVal = invoke(0x96, 0x400, 0x2, new Variant[]{},null);

        // The parent is wrapped only as a plain IDispatch, in the same detach-then-release order
        // as getApplication.
        IDispatch retObj = IDispatchJCW.convertComPtrToIDispatch(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Series add(Variant source)
               throws ComJniException {
        // A single no-param marker object fills every omitted optional slot, so the same object
        // appears three times in the array below.
        Variant noparam = Variant.createNoParam();
        // Arguments run from the last parameter to the first, as IDispatch invoke argument arrays
        // do, so source sits at the end and the omitted trailing parameters lead. With no rowCol
        // given, the value 2 is wrapped in its slot, in the same Variant form the other overloads
        // build from their rowCol argument.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        noparam,
                                        new Variant(2,(short)3,false),
                                        source};
        // All five add overloads call the same dispatch id 0xB5 and differ only in which slots
        // hold caller values.
        Variant returnVal = invoke(0xB5, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        parms[3].release();
        // The returned pointer becomes a Series wrapper. source is never released by any add
        // overload.
        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Series add(Variant source, int rowCol)
               throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // Same layout as add(source), but the caller's rowCol replaces the fixed 2.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        noparam,
                                        new Variant(rowCol,(short)3,false),
                                        source};
        Variant returnVal = invoke(0xB5, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        parms[3].release();
        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Series add(Variant source, int rowCol, Variant seriesLabels)
               throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // seriesLabels takes the third slot from the front, so one fewer no-param marker is used.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        seriesLabels,
                                        new Variant(rowCol,(short)3,false),
                                        source};
        Variant returnVal = invoke(0xB5, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Series add(Variant source, int rowCol, Variant seriesLabels, Variant categoryLabels)
               throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // categoryLabels fills the second slot, leaving only the first slot, for replace, as a
        // marker.
        Variant[] parms = new Variant[]{noparam,
                                        categoryLabels,
                                        seriesLabels,
                                        new Variant(rowCol,(short)3,false),
                                        source};
        Variant returnVal = invoke(0xB5, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Series add(Variant source, int rowCol, Variant seriesLabels, Variant categoryLabels, Variant replace)
               throws ComJniException {
        // Every slot holds a caller value, so no marker is created. The order is replace,
        // categoryLabels, seriesLabels, rowCol, source, which is the parameter list reversed.
        Variant[] parms = new Variant[]{replace,
                                        categoryLabels,
                                        seriesLabels,
                                        new Variant(rowCol,(short)3,false),
                                        source};
        Variant returnVal = invoke(0xB5, 0x400, 0x1, parms, null);

        parms[0].release();
        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited property getter.

    @Override
    public int getCount() throws ComJniException {
        Variant returnVal = invoke(0x76, 0x400, 0x2, new Variant[]{},null);

        // The count is read with getInt, where getCreator uses toInt, and is copied out before
        // returnVal is released.
        int retInt = returnVal.getInt();
        returnVal.release();
        return retInt;
    }

    /**
     * Unlike add, extend hands back the Variant that invoke produced without releasing it. series
     * is the last slot, with overlap and cfmt ahead of it.
     */
    @Override
    public Variant extend(Variant series)
                          throws ComJniException {
        Variant noparam = Variant.createNoParam();
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        series};
        // The three extend overloads share dispatch id 0xE3.
        Variant returnVal = invoke(0xE3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        return returnVal;
    }

    @Override
    public Variant extend(Variant series, Variant overlap)
                          throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // overlap replaces the middle marker; the first slot, for cfmt, stays a no-param marker.
        Variant[] parms = new Variant[]{noparam,
                                        overlap,
                                        series};
        Variant returnVal = invoke(0xE3, 0x400, 0x1, parms, null);

        parms[0].release();
        return returnVal;
    }

    @Override
    public Variant extend(Variant series, Variant overlap, Variant cfmt)
                          throws ComJniException {
        // With all three arguments given, no marker is built and nothing is released before
        // returning.
        Variant[] parms = new Variant[]{cfmt,
                                        overlap,
                                        series};
        Variant returnVal = invoke(0xE3, 0x400, 0x1, parms, null);

        return returnVal;
    }

    // Override inherited method.

    @Override
    public Series item(Variant index)
               throws ComJniException {
        // index is passed through unchanged and is not released. The result is wrapped as a Series
        // with fromClass true.
        Variant[] parms = new Variant[]{index};
        Variant returnVal = invoke(0xAA, 0x400, 0x1, parms, null);

        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override inherited method.

    @Override
    public IUnknown _NewEnum() throws ComJniException {
        Variant returnVal = invoke(0xFFFFFFFC, 0x400, 0x1, new Variant[]{},null);

        // The enumerator that comes back is wrapped only as a bare IUnknown through IUnknownJCW.
        IUnknown retObj = IUnknownJCW.convertComPtrToIUnknown(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override inherited method.

    @Override
    public Variant paste() throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // paste has five positional slots. With no arguments, the first four are markers and the
        // last carries the value 2 for rowCol, the same default that add(source) uses.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        noparam,
                                        noparam,
                                        new Variant(2,(short)3,false)};
        // paste returns the result Variant unreleased, as extend does.
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        parms[3].release();
        parms[4].release();
        return returnVal;
    }

    // Override inherited method.

    @Override
    public Variant paste(int rowCol)
                         throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // Same as paste(), but the caller's rowCol goes in the last slot instead of 2.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        noparam,
                                        noparam,
                                        new Variant(rowCol,(short)3,false)};
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        parms[3].release();
        parms[4].release();
        return returnVal;
    }

    // Override inherited method.

    @Override
    public Variant paste(int rowCol, Variant type)
                         throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // type fills the fourth slot, right before rowCol.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        noparam,
                                        type,
                                        new Variant(rowCol,(short)3,false)};
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        parms[3].release();
        return returnVal;
    }

    // Override inherited method.

    @Override
    public Variant paste(int rowCol, Variant type, Variant overwriteTitles)
                         throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // overwriteTitles fills the third slot, leaving two markers in front.
        Variant[] parms = new Variant[]{noparam,
                                        noparam,
                                        overwriteTitles,
                                        type,
                                        new Variant(rowCol,(short)3,false)};
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        parms[2].release();
        return returnVal;
    }

    // Override inherited method.

    @Override
    public Variant paste(int rowCol, Variant type, Variant overwriteTitles, Variant overwriteCategories)
                         throws ComJniException {
        Variant noparam = Variant.createNoParam();
        // overwriteCategories fills the second slot; only addNewSeries is still a marker.
        Variant[] parms = new Variant[]{noparam,
                                        overwriteCategories,
                                        overwriteTitles,
                                        type,
                                        new Variant(rowCol,(short)3,false)};
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        parms[1].release();
        return returnVal;
    }

    // Override inherited method.

    @Override
    public Variant paste(int rowCol, Variant type, Variant overwriteTitles, Variant overwriteCategories, Variant addNewSeries)
                         throws ComJniException {
        // Every slot carries a caller value, in reverse parameter order: addNewSeries,
        // overwriteCategories, overwriteTitles, type, rowCol.
        Variant[] parms = new Variant[]{addNewSeries,
                                        overwriteCategories,
                                        overwriteTitles,
                                        type,
                                        new Variant(rowCol,(short)3,false)};
        Variant returnVal = invoke(0xD3, 0x400, 0x1, parms, null);

        parms[0].release();
        return returnVal;
    }

    // Override the inherited method.

    @Override
    public Series newSeries() throws ComJniException {
        // Calls dispatch id 0x45D with no arguments and wraps the result as a Series, in the same
        // detach-then-release order as add.
        Variant returnVal = invoke(0x45D, 0x400, 0x1, new Variant[]{},null);

        Series retObj = SeriesJCW.convertComPtrToSeries(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

}
