package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.ErrorBars;
import jcw.Excel.Interior;
import jcw.Excel.LeaderLines;
import jcw.Excel.Series;

/**
 * A Series object. Represents a single series in a chart.
 */
public class SeriesJCW extends IDispatchJCW implements Series, IDispatch {

  /**
   * For use only by Java/COM bridge<br>
   * Returns a object representing interface {@linkplain Series}
   *
   * @param comPtr  raw pointer to a COM object
   * @param addRef true, if function should call method "addRef()" of COM object
   * @return object representing interface {@linkplain Series}
   */
  public static Series getSeriesFromComPtr(int comPtr, boolean addRef)
    throws ComJniException
  {
      // A zero pointer means there is no object, so null is returned instead of a wrapper.
      return (comPtr == 0) ? null : new jcw.Excel.jcw.SeriesJCW(comPtr, addRef);
  }

  /**
   * For use only by Java/COM bridge<br>
   * Returns a object representing interface {@linkplain Series}
   *
   * @param comPtr  raw pointer to a COM object
   * @return object representing interface {@linkplain Series}
   */
  public static Series getSeriesFromComPtr(int comPtr)
    throws ComJniException
  {
      // A zero pointer gives null. Otherwise the object is kept under IDispatch.IID.
      return (comPtr == 0) ? null : new jcw.Excel.jcw.SeriesJCW(comPtr);
  }

  /**
   * For use only by Java/COM bridge<br>
   * Returns a object representing interface {@linkplain Series}
   *
   * @param unknown  the COM object to wrap
   * @return object representing interface {@linkplain Series}
   */
  public static Series getSeriesFromUnknown(IUnknown unknown)
    throws ComJniException
  {
      // A null object gives null instead of a wrapper around nothing.
      return (unknown == null) ? null : new jcw.Excel.jcw.SeriesJCW(unknown);
  }

  /**
   * For use only by Java/COM bridge<br>
   * Returns a object representing interface {@linkplain Series}
   *
   * @param comPtr  raw pointer to a COM object
   * @param addRef true, if function should call method "addRef()" of COM object
   * @return object representing interface {@linkplain Series}
   */
  public static Series convertComPtrToSeries(int comPtr, boolean addRef)
    throws ComJniException
  {
            // The true in the middle only selects the three-argument constructor. That constructor
            // always keeps IDispatch.IID, whatever this flag says.
            return (comPtr == 0) ? null : new jcw.Excel.jcw.SeriesJCW(comPtr, true, addRef);
  }

    /**
     * The constructor assigns a raw pointer to a COM object.
     * 
     * @param comPtr raw pointer to a COM object
     * @param addRef true, if method "addRef()" of COM object should be called
     * @throws ComJniException
     */
    protected SeriesJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }
    
    /**
     * The constructor assigns a raw pointer to a COM object and remembers the 
     * identifier(IID) of the IDispatch interface.
     * 
     * @param comPtr raw pointer to a COM object
     * @throws ComJniException
     */
    protected SeriesJCW(int comPtr) throws ComJniException {
        // No addRef flag is given here. The pointer is kept under IDispatch.IID, and reference
        // handling follows the superclass constructor.
        super(comPtr, IDispatch.IID);
    }
    
    /**
     * The constructor wraps the passed COM object using the identifier(IID)
     * of the IDispatch interface.
     * 
     * @param other the COM object to wrap
     * @throws ComJniException
     */
    protected SeriesJCW(IUnknown other) throws ComJniException {
        super(other, IDispatch.IID);
    }    
    
    /**
     * The constructor assigns a raw pointer to a COM object and remembers the 
     * identifier(IID) of the IDispatch interface.
     * 
     * @param comPtr raw pointer to a COM object
     * @param newIID unused
     * @param addRef add reference count.
     *
     * @throws ComJniException
     */
    protected SeriesJCW(int comPtr, boolean newIID,  boolean addRef)
      throws ComJniException
    {
        // newIID is never read. The object is always kept under IDispatch.IID, and only addRef is
        // passed on.
        super(comPtr, IDispatch.IID, addRef);
    }

    /**
     * The constructor assigns a raw pointer to a COM object and remembers the 
     * given identifier(IID) of the COM interface.
     * 
     * @param comPtr raw pointer to a COM object
     * @param newIID IID, which is used for the COM object and remembered
     * @param addRef add reference count.
     *
     * @throws ComJniException
     */
    protected SeriesJCW(int comPtr, Guid newIID, boolean addRef) throws ComJniException {
        // Unlike the boolean overload, this one keeps whatever IID the caller supplies.
        super(comPtr, newIID, addRef);
    }
    
    /**
     * Returns the parent application of the specified object.
     *
     * @return an Application object representing the parent
     * application of the specified object.
     */
    @Override
    public Application getApplication() throws ComJniException {
        // Flag 2 reads a property. A plain getter needs an empty argument array and no named
        // arguments.
        Variant var = invoke(148, 1024, 2,  new Variant[]{}, null);
        // The pointer is taken out of the result variant and wrapped with addRef set. The wrapper
        // then holds its own reference before the variant is released.
        Application result = Application.convertComPtrToApplication(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns an integer indicating the application in
     * which the specified object was created.
     *
     * @return an integer indicating the application in
     * which the specified object was created.
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant var = invoke(149, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Returns the parent object of the specified object.
     *
     * @return a parent object as IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant var = invoke(150, 1024, 2,  new Variant[]{}, null);
        // The parent comes back as a generic IDispatch wrapper, built with addRef set like the
        // typed getters.
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     */
    @Override
    public Variant _ApplyDataLabels() throws ComJniException {
        // One no-param marker object fills every omitted slot in the array.
        Variant noParam = Variant.createNoParam();

        // Four slots in reverse order. Index 3 carries type, the first argument, and the three
        // trailing arguments are sent as omitted. Passing 2 makes this match _ApplyDataLabels(2).
        Variant[] params = new Variant[]{ noParam, noParam, noParam, new Variant(2, (short) 3, false)};
        // Flag 0x1 calls a method rather than reading or writing a property.
        Variant result = invoke(151, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     */
    @Override
    public Variant _ApplyDataLabels(int type) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // Same four-slot layout, with the caller's type at index 3.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, new Variant(type, (short) 3, false)};
        Variant result = invoke(151, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     */
    @Override
    public Variant _ApplyDataLabels(int type, Variant legendKey) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // legendKey, the second argument, sits at index 2, next to type.
        Variant[] params = new Variant[]{ noParam, noParam, legendKey, new Variant(type, (short) 3, false)};
        Variant result = invoke(151, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[3].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showSeriesName if true, then show series name
     */
    @Override
    public Variant _ApplyDataLabels(int type, Variant legendKey, Variant showSeriesName) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showSeriesName is the third argument, at index 1. Only index 0 is still omitted.
        Variant[] params = new Variant[]{ noParam, showSeriesName, legendKey, new Variant(type, (short) 3, false)};
        Variant result = invoke(151, 1024, 0x1, params, null);
        params[0].release();
        params[3].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showSeriesName if true, then show series name
     * @param showCategoryName if true, then show category name
     */
    @Override
    public Variant _ApplyDataLabels(int type, Variant legendKey, Variant showSeriesName, Variant showCategoryName) throws ComJniException {
        // All four slots are filled, so no no-param marker is created. showCategoryName, the
        // fourth argument, sits at index 0.
        Variant[] params = new Variant[]{ showCategoryName, showSeriesName, legendKey, new Variant(type, (short) 3, false)};
        Variant result = invoke(151, 1024, 0x1, params, null);
        params[3].release();
        return result;
    }
        
    /**
     * Returns the type of axis group in which a series is plotted.
     */
    @Override
    public int getAxisGroup() throws ComJniException {
        // Member id 47 serves both getAxisGroup and setAxisGroup. Only the flag, 2 or 4, decides
        // between reading and writing.
        Variant var = invoke(47, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the type of axis group in which a series is plotted.
     */
    @Override
    public void setAxisGroup(int axisGroup) throws ComJniException {
        // Type code 3 is VT_I4, so the value is sent as a 32-bit signed integer.
        Variant var = new Variant(axisGroup, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        // Flag 0x4 writes a property. IDispatch requires the new value to be named with
        // DISPID_PROPERTYPUT (-3), otherwise the put is not accepted as a property assignment.
        Variant result = invoke(47, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        // The put may return no result, so release happens only when a result came back.
        if (result != null) result.release();
    }
        
    /**
     * Returns the border of the series.
     */
    @Override
    public Border getBorder() throws ComJniException {
        Variant var = invoke(128, 1024, 2,  new Variant[]{}, null);
        Border result = BorderJCW.convertComPtrToBorder(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Clears the formatting of the specified object.
     */
    @Override
    public Variant clearFormats() throws ComJniException {
        // The method result is handed back to the caller unreleased.
        return invoke(112, 1024, 0x1, new Variant[]{}, null);
    }
        
    /**
     * Copies the object.
     */
    @Override
    public Variant copy() throws ComJniException {
        // The method result is handed back to the caller unreleased.
        return invoke(551, 1024, 0x1, new Variant[]{}, null);
    }
        
    /**
     * Returns the data labels of the series.
     */
    @Override
    public IDispatch dataLabels() throws ComJniException {
        // The index slot is filled with the no-param marker, so the call keeps its one-argument
        // shape with the index left out.
        Variant varIndex = Variant.createNoParam();

        Variant[] params = new Variant[]{ varIndex};
        Variant var = invoke(157, 1024, 0x1, params, null);
        params[0].release();
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns the data label of the specified point or all data labels of the series.
     *
     * @param index the name or number of the object
     */
    @Override
    public IDispatch dataLabels(Variant index) throws ComJniException {
        // The caller's index is passed as is and is not released here, so the caller keeps
        // ownership of it.
        Variant var = invoke(157, 1024, 0x1, new Variant[]{ index}, null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Deletes the specified series.
     */
    @Override
    public Variant delete() throws ComJniException {
        // The method result is handed back to the caller unreleased.
        return invoke(117, 1024, 0x1, new Variant[]{}, null);
    }
        
    /**
     * Add error bars for a data series.
     */
    @Override
    public Variant errorBar(int direction, int include, int type) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // Arguments run last-to-first. direction at index 4 is the first argument, followed by
        // include and type, and the two trailing arguments are sent as omitted.
        Variant[] params = new Variant[]{ noParam, noParam, new Variant(type, (short) 3, false),
                new Variant(include, (short) 3, false), new Variant(direction, (short) 3, false)};
        Variant result = invoke(152, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return result;
    }
        
    /**
     * Add error bars for a data series.
     */
    @Override
    public Variant errorBar(int direction, int include, int type, Variant amount) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // amount, the fourth argument, takes index 1. Only minusValues at index 0 stays omitted.
        Variant[] params = new Variant[]{ noParam, amount, new Variant(type, (short) 3, false),
                new Variant(include, (short) 3, false), new Variant(direction, (short) 3, false)};
        Variant result = invoke(152, 1024, 0x1, params, null);
        params[0].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return result;
    }
        
    /**
     * Add error bars for a data series.
     */
    @Override
    public Variant errorBar(int direction, int include, int type, Variant amount, Variant minusValues) throws ComJniException {
        // All five slots are filled: minusValues at index 0 is the fifth argument and direction at
        // index 4 is the first.
        Variant[] params = new Variant[]{ minusValues, amount, new Variant(type, (short) 3, false),
                new Variant(include, (short) 3, false), new Variant(direction, (short) 3, false)};
        Variant result = invoke(152, 1024, 0x1, params, null);
        params[2].release();
        params[3].release();
        params[4].release();
        return result;
    }
        
    /**
     * Returns the error bars associated with the series.
     */
    @Override
    public ErrorBars getErrorBars() throws ComJniException {
        Variant var = invoke(159, 1024, 2,  new Variant[]{}, null);
        ErrorBars result = ErrorBarsJCW.convertComPtrToErrorBars(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Specifies how far pie-chart slices are offset from the center of the chart.
     */
    @Override
    public int getExplosion() throws ComJniException {
        Variant var = invoke(182, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     * Specifies how far pie-chart slices are offset from the center of the chart.
     */
    @Override
    public void setExplosion(int explosion) throws ComJniException {
        Variant var = new Variant(explosion, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(182, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns a series formula.
     */
    @Override
    public String getFormula() throws ComJniException {
        // Id 261 serves getFormula and setFormula. The local and R1C1 forms use their own ids:
        // 263, 264 and 265.
        Variant var = invoke(261, 1024, 2,  new Variant[]{}, null);
        String result = var.getString();
        var.release();
        return result;
    }
        
    /**
     * Sets a series formula.
     */
    @Override
    public void setFormula(String formula) throws ComJniException {
        // Type code 8 is VT_BSTR, the COM string type.
        Variant var = new Variant(formula, (short) 8, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(261, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns a series formula in the user's language.
     */
    @Override
    public String getFormulaLocal() throws ComJniException {
        Variant var = invoke(263, 1024, 2,  new Variant[]{}, null);
        String result = var.getString();
        var.release();
        return result;
    }
        
    /**
     * Sets a series formula in the user's language.
     */
    @Override
    public void setFormulaLocal(String formulaLocal) throws ComJniException {
        Variant var = new Variant(formulaLocal, (short) 8, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(263, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns a series formula in R1C1 notation.
     */
    @Override
    public String getFormulaR1C1() throws ComJniException {
        Variant var = invoke(264, 1024, 2,  new Variant[]{}, null);
        String result = var.getString();
        var.release();
        return result;
    }
        
    /**
     * Sets a series formula in R1C1 notation.
     */
    @Override
    public void setFormulaR1C1(String formulaR1C1) throws ComJniException {
        Variant var = new Variant(formulaR1C1, (short) 8, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(264, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns a series formula in R1C1 notation in the user's language.
     */
    @Override
    public String getFormulaR1C1Local() throws ComJniException {
        Variant var = invoke(265, 1024, 2,  new Variant[]{}, null);
        String result = var.getString();
        var.release();
        return result;
    }
        
    /**
     * Sets a series formula in R1C1 notation in the user's language.
     */
    @Override
    public void setFormulaR1C1Local(String formulaR1C1Local) throws ComJniException {
        Variant var = new Variant(formulaR1C1Local, (short) 8, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(265, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the series has data labels.
     */
    @Override
    public boolean getHasDataLabels() throws ComJniException {
        Variant var = invoke(78, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the series has data labels.
     */
    @Override
    public void setHasDataLabels(boolean hasDataLabels) throws ComJniException {
        Variant var = new Variant(hasDataLabels, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(78, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether error bars are displayed for the specified series in a chart.
     */
    @Override
    public boolean getHasErrorBars() throws ComJniException {
        Variant var = invoke(160, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Indicates whether error bars are displayed for the specified series in a chart.
     */
    @Override
    public void setHasErrorBars(boolean hasErrorBars) throws ComJniException {
        Variant var = new Variant(hasErrorBars, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(160, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Used to return formating information for the interior.
     */
    @Override
    public Interior getInterior() throws ComJniException {
        Variant var = invoke(129, 1024, 2,  new Variant[]{}, null);
        Interior result = InteriorJCW.convertComPtrToInterior(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns the fill format of the series.
     */
    @Override
    public ChartFillFormat getFill() throws ComJniException {
        Variant var = invoke(1663, 1024, 2,  new Variant[]{}, null);
        ChartFillFormat result = ChartFillFormatJCW.convertComPtrToChartFillFormat(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Indicates whether the fill pattern is inverted for negative values.
     */
    @Override
    public boolean getInvertIfNegative() throws ComJniException {
        Variant var = invoke(132, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the fill pattern is inverted for negative values.
     */
    @Override
    public void setInvertIfNegative(boolean invertIfNegative) throws ComJniException {
        Variant var = new Variant(invertIfNegative, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(132, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     *  Returns the background color for the markers.
     */
    @Override
    public int getMarkerBackgroundColor() throws ComJniException {
        Variant var = invoke(73, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     *  Sets the background color for the markers.
     */
    @Override
    public void setMarkerBackgroundColor(int markerBackgroundColor) throws ComJniException {
        Variant var = new Variant(markerBackgroundColor, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(73, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the background color index for the markers.
     */
    @Override
    public int getMarkerBackgroundColorIndex() throws ComJniException {
        Variant var = invoke(74, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the background color index for the markers.
     */
    @Override
    public void setMarkerBackgroundColorIndex(int markerBackgroundColorIndex) throws ComJniException {
        Variant var = new Variant(markerBackgroundColorIndex, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(74, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the foreground color for the markers.
     */
    @Override
    public int getMarkerForegroundColor() throws ComJniException {
        Variant var = invoke(75, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the foreground color for the markers.
     */
    @Override
    public void setMarkerForegroundColor(int markerForegroundColor) throws ComJniException {
        Variant var = new Variant(markerForegroundColor, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(75, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the foreground color index for the markers.
     */
    @Override
    public int getMarkerForegroundColorIndex() throws ComJniException {
        Variant var = invoke(76, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the foreground color index for the markers.
     */
    @Override
    public void setMarkerForegroundColorIndex(int markerForegroundColorIndex) throws ComJniException {
        Variant var = new Variant(markerForegroundColorIndex, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(76, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     *  Returns the size of the markers.
     */
    @Override
    public int getMarkerSize() throws ComJniException {
        Variant var = invoke(231, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     *  Sets the size of the markers.
     */
    @Override
    public void setMarkerSize(int markerSize) throws ComJniException {
        Variant var = new Variant(markerSize, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(231, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the style of the markers.
     */
    @Override
    public int getMarkerStyle() throws ComJniException {
        Variant var = invoke(72, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the style of the markers.
     */
    @Override
    public void setMarkerStyle(int markerStyle) throws ComJniException {
        Variant var = new Variant(markerStyle, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(72, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the name of the specified object.
     */
    @Override
    public String getName() throws ComJniException {
        Variant var = invoke(110, 1024, 2,  new Variant[]{}, null);
        String result = var.getString();
        var.release();
        return result;
    }
        
    /**
     * Sets the name of the specified object.
     */
    @Override
    public void setName(String name) throws ComJniException {
        Variant var = new Variant(name, (short) 8, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(110, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Pastes into this chart series.
     */
    @Override
    public Variant paste() throws ComJniException {
        // The method result is handed back to the caller unreleased.
        return invoke(211, 1024, 0x1, new Variant[]{}, null);
    }
        
    /**
     * Returns the picture type of the series.
     */
    @Override
    public int getPictureType() throws ComJniException {
        Variant var = invoke(161, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the picture type of the series.
     */
    @Override
    public void setPictureType(int pictureType) throws ComJniException {
        Variant var = new Variant(pictureType, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(161, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the picture unit of the series.
     */
    @Override
    public int getPictureUnit() throws ComJniException {
        Variant var = invoke(162, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the picture unit of the series.
     */
    @Override
    public void setPictureUnit(int pictureUnit) throws ComJniException {
        Variant var = new Variant(pictureUnit, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(162, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the plot order of the specified series in a chart.
     */
    @Override
    public int getPlotOrder() throws ComJniException {
        Variant var = invoke(228, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the plot order of the specified series in a chart.
     */
    @Override
    public void setPlotOrder(int plotOrder) throws ComJniException {
        Variant var = new Variant(plotOrder, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(228, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns all the points in a series.
     */
    @Override
    public IDispatch points() throws ComJniException {
        // As in dataLabels(), one omitted index slot is sent so that the collection itself is
        // requested.
        Variant varIndex = Variant.createNoParam();

        Variant[] params = new Variant[]{ varIndex};
        Variant var = invoke(70, 1024, 0x1, params, null);
        params[0].release();
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns an object that represents either a single point or all the points in a series.
     *
     * @param index the name or number of the object
     */
    @Override
    public IDispatch points(Variant index) throws ComJniException {
        // The caller's index is passed unchanged and is not released here.
        Variant var = invoke(70, 1024, 0x1, new Variant[]{ index}, null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Selects the object.
     */
    @Override
    public Variant select() throws ComJniException {
        // The method result is handed back to the caller unreleased.
        return invoke(235, 1024, 0x1, new Variant[]{}, null);
    }
        
    /**
     * Indicates whether the lines of the series are smoothed.
     */
    @Override
    public boolean getSmooth() throws ComJniException {
        Variant var = invoke(163, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the lines of the series are smoothed.
     */
    @Override
    public void setSmooth(boolean smooth) throws ComJniException {
        Variant var = new Variant(smooth, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(163, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns all the trendlines for a series.
     */
    @Override
    public IDispatch trendlines() throws ComJniException {
        // One omitted index slot is sent, the same as the parameterless points and dataLabels
        // calls.
        Variant varIndex = Variant.createNoParam();

        Variant[] params = new Variant[]{ varIndex};
        Variant var = invoke(154, 1024, 0x1, params, null);
        params[0].release();
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns an object that represents either a single trendline or all the trendlines for a series.
     *
     * @param index the name or number of the object
     */
    @Override
    public IDispatch trendlines(Variant index) throws ComJniException {
        // The caller's index is passed unchanged and is not released here.
        Variant var = invoke(154, 1024, 0x1, new Variant[]{ index}, null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Returns the type of the series.
     */
    @Override
    public int getType() throws ComJniException {
        Variant var = invoke(108, 1024, 2,  new Variant[]{}, null);
        int result = var.getInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the type of the series.
     */
    @Override
    public void setType(int type) throws ComJniException {
        Variant var = new Variant(type, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        // Member id 108 serves getType and setType. Chart type uses a separate id, 1400.
        Variant result = invoke(108, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the type of chart to which a series belongs.
     */
    @Override
    public int getChartType() throws ComJniException {
        Variant var = invoke(1400, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the type of chart to which a series belongs.
     */
    @Override
    public void setChartType(int chartType) throws ComJniException {
        Variant var = new Variant(chartType, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        // Id 1400 is shared with getChartType. It is distinct from both setType and
        // applyCustomType, which uses id 1401.
        Variant result = invoke(1400, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     *  Applies a custom chart type to the series.
     *
     * @param chartType specifies the chart type to apply
     */
    @Override
    public void applyCustomType(int chartType) throws ComJniException {
        Variant varChartType = new Variant(chartType, (short) 3, false);

        Variant[] params = new Variant[]{ varChartType};
        // Called as a method with flag 0x1, not as a property put, so no named argument -3 is
        // given.
        Variant result = invoke(1401, 1024, 0x1, params, null);
        params[0].release();
        // A method call may return nothing, so its result is released only when present.
        if (result != null) result.release();
    }
        
    /**
     *  Returns the values of the series.
     */
    @Override
    public Variant getValues() throws ComJniException {
        // The result variant is returned without being released here. The caller receives it
        // directly.
        return invoke(164, 1024, 2,  new Variant[]{}, null);
    }
        
    /**
     *  Sets the values of the series.
     */
    @Override
    public void setValues(Variant values) throws ComJniException {
        // values is passed without wrapping and is not released here, so the caller still owns it
        // after the put.
        Variant[] params = new Variant[]{ values};
        Variant result = invoke(164, 1024, 0x4, params, new int[]{-3});
        if (result != null) result.release();
    }
        
    /**
     *  Returns the x values of the series.
     */
    @Override
    public Variant getXValues() throws ComJniException {
        // The x values come back as the raw result variant, unreleased.
        return invoke(1111, 1024, 2,  new Variant[]{}, null);
    }
        
    /**
     *  Sets the x values of the series.
     */
    @Override
    public void setXValues(Variant xValues) throws ComJniException {
        // xValues is passed as is and left for the caller to release. Member id 1111 is shared
        // with getXValues.
        Variant[] params = new Variant[]{ xValues};
        Variant result = invoke(1111, 1024, 0x4, params, new int[]{-3});
        if (result != null) result.release();
    }
        
    /**
     * Returns the bubble sizes of the series.
     */
    @Override
    public Variant getBubbleSizes() throws ComJniException {
        // The bubble sizes come back as the raw result variant, unreleased.
        return invoke(1664, 1024, 2,  new Variant[]{}, null);
    }
        
    /**
     * Sets the bubble sizes of the series.
     */
    @Override
    public void setBubbleSizes(Variant bubbleSizes) throws ComJniException {
        // bubbleSizes is passed as is and left for the caller to release.
        Variant[] params = new Variant[]{ bubbleSizes};
        Variant result = invoke(1664, 1024, 0x4, params, new int[]{-3});
        if (result != null) result.release();
    }
        
    /**
     * Returns the shape of 3D bars or columns.
     */
    @Override
    public int getBarShape() throws ComJniException {
        Variant var = invoke(1403, 1024, 2,  new Variant[]{}, null);
        int result = var.toInt();
        var.release();
        return result;
    }
        
    /**
     * Sets the shape of 3D bars or columns.
     */
    @Override
    public void setBarShape(int barShape) throws ComJniException {
        Variant var = new Variant(barShape, (short) 3, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1403, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the picture is applied to the sides.
     */
    @Override
    public boolean getApplyPictToSides() throws ComJniException {
        Variant var = invoke(1659, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the picture is applied to the sides.
     */
    @Override
    public void setApplyPictToSides(boolean applyPictToSides) throws ComJniException {
        Variant var = new Variant(applyPictToSides, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1659, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the picture is applied to the front.
     */
    @Override
    public boolean getApplyPictToFront() throws ComJniException {
        Variant var = invoke(1660, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the picture is applied to the front.
     */
    @Override
    public void setApplyPictToFront(boolean applyPictToFront) throws ComJniException {
        Variant var = new Variant(applyPictToFront, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1660, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the picture is applied to the end.
     */
    @Override
    public boolean getApplyPictToEnd() throws ComJniException {
        Variant var = invoke(1661, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the picture is applied to the end.
     */
    @Override
    public void setApplyPictToEnd(boolean applyPictToEnd) throws ComJniException {
        Variant var = new Variant(applyPictToEnd, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1661, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the series has a 3D effect.
     */
    @Override
    public boolean getHas3DEffect() throws ComJniException {
        Variant var = invoke(1665, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the series has a 3D effect.
     */
    @Override
    public void setHas3DEffect(boolean has3DEffect) throws ComJniException {
        Variant var = new Variant(has3DEffect, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1665, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the series has a shadow.
     */
    @Override
    public boolean getShadow() throws ComJniException {
        Variant var = invoke(103, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the series has a shadow.
     */
    @Override
    public void setShadow(boolean shadow) throws ComJniException {
        Variant var = new Variant(shadow, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(103, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Indicates whether the series has leader lines.
     */
    @Override
    public boolean getHasLeaderLines() throws ComJniException {
        Variant var = invoke(1394, 1024, 2,  new Variant[]{}, null);
        boolean result = var.getBoolean();
        var.release();
        return result;
    }
        
    /**
     * Sets whether the series has leader lines.
     */
    @Override
    public void setHasLeaderLines(boolean hasLeaderLines) throws ComJniException {
        Variant var = new Variant(hasLeaderLines, false);
        Variant[] params = new Variant[]{ var};
        Variant result = invoke(1394, 1024, 0x4, params, new int[]{-3});
        params[0].release();
        if (result != null) result.release();
    }
        
    /**
     * Returns the leader lines of the series.
     */
    @Override
    public LeaderLines getLeaderLines() throws ComJniException {
        Variant var = invoke(1666, 1024, 2,  new Variant[]{}, null);
        LeaderLines result = LeaderLinesJCW.convertComPtrToLeaderLines(var.detachUnknownPtr(), true);
        var.release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     */
    @Override
    public Variant applyDataLabels() throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // Ten slots are always sent. Slots for arguments the caller did not give hold the no-param
        // marker, and type sits in the last slot because the arguments run in reverse. Passing 2
        // here makes this call send the same arguments as applyDataLabels(2).
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
                new Variant(2, (short) 3, false)};
        // All applyDataLabels overloads call member 1922 with ten slots. The _ApplyDataLabels
        // overloads call member 151 with four slots, so the two families cannot share an array
        // layout.
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     */
    @Override
    public Variant applyDataLabels(int type) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // Same ten-slot layout as the parameterless form, with the caller's type in index 9 and
        // the other nine slots left out.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // legendKey is the second argument, so it goes in index 8, just before type at the end of
        // the reversed array.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showValue is the third argument and sits at index 7. Indexes 0 to 6 stay as omitted
        // markers.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, noParam, noParam, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showCategoryName is the fourth argument, at index 6. Each added argument moves one slot
        // toward the front.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, noParam, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showSeriesName is the fifth argument, at index 5.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, noParam, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     * @param showPercentage if true, then show percentage
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName, Variant showPercentage) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showPercentage is the sixth argument, at index 4.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, noParam, showPercentage, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     * @param showPercentage if true, then show percentage
     * @param showBubbleSize if true, then show bubble size
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // showBubbleSize is the seventh argument, at index 3.
        Variant[] params = new Variant[]{ noParam, noParam, noParam, showBubbleSize, showPercentage, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     * @param showPercentage if true, then show percentage
     * @param showBubbleSize if true, then show bubble size
     * @param autoText if true, then show auto text
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize, Variant autoText) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // autoText is the eighth argument, at index 2. Only indexes 0 and 1 are still sent as
        // omitted.
        Variant[] params = new Variant[]{ noParam, noParam, autoText, showBubbleSize, showPercentage, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[1].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     * @param showPercentage if true, then show percentage
     * @param showBubbleSize if true, then show bubble size
     * @param autoText if true, then show auto text
     * @param hasLeaderLines if true, then show leader lines
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize, Variant autoText, Variant hasLeaderLines) throws ComJniException {
        Variant noParam = Variant.createNoParam();

        // hasLeaderLines is the ninth argument, at index 1. Only separator at index 0 is left out.
        Variant[] params = new Variant[]{ noParam, hasLeaderLines, autoText, showBubbleSize, showPercentage, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[0].release();
        params[9].release();
        return result;
    }
        
    /**
     * Applies or removes data labels for a series.
     *
     * @param type specifies the type of data label to apply
     * @param legendKey if true, then show legend key
     * @param showValue if true, then show value
     * @param showCategoryName if true, then show category name
     * @param showSeriesName if true, then show series name
     * @param showPercentage if true, then show percentage
     * @param showBubbleSize if true, then show bubble size
     * @param autoText if true, then show auto text
     * @param hasLeaderLines if true, then show leader lines
     * @param separator separator character
     */
    @Override
    public Variant applyDataLabels(int type, Variant legendKey, Variant showValue, Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize, Variant autoText, Variant hasLeaderLines, Variant separator) throws ComJniException {
        // IDispatch takes positional arguments last-to-first, so index 9 holds type, the first
        // argument, and index 0 holds separator, the tenth. Any new slot must keep this reversed
        // order, or every flag shifts onto the wrong argument.
        Variant[] params = new Variant[]{ separator, hasLeaderLines, autoText, showBubbleSize, showPercentage, showSeriesName, showCategoryName, showValue, legendKey,
                new Variant(type, (short) 3, false)};
        Variant result = invoke(1922, 1024, 0x1, params, null);
        params[9].release();
        return result;
    }

}
