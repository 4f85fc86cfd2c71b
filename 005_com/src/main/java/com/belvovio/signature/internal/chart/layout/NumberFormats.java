/*
 * Converts one chart series between the in-memory series model and its chart XML element, in both
 * directions. readSeries loads the series index and order, name, fill and line styling, error
 * bars, trendlines and type-specific settings. It then reads four value kinds through
 * readDataSource, which branches on each range's span count into string points, numeric points or
 * a worksheet reference, before applying per-point formatting and data labels. writeSeries mirrors
 * this on save, picking writeNumRefSource or writeDataSource per kind; writeDataSource then
 * branches on the stored data source type. An integer kind, 0 to 7, runs through the read and
 * write helpers and getValueSource, choosing which per-point value, type slot and stored cell
 * range is used.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.odf.text.AxisDataSource;
import com.belvovio.signature.internal.odf.text.Bar3DChartElement;
import com.belvovio.signature.internal.odf.text.BarSerXmlParser;
import com.belvovio.signature.internal.odf.text.BubbleSerElement;
import com.belvovio.signature.internal.odf.text.ChartExtensionHelper;
import com.belvovio.signature.internal.odf.text.ChartRangeBase;
import com.belvovio.signature.internal.odf.text.DataLabelsRange;
import com.belvovio.signature.internal.odf.text.DataLabelsRangeHelper;
import com.belvovio.signature.internal.odf.text.DataPointData;
import com.belvovio.signature.internal.odf.text.ElementBase;
import com.belvovio.signature.internal.odf.text.ElementModel;
import com.belvovio.signature.internal.odf.text.ErrorBarsElementData;
import com.belvovio.signature.internal.odf.text.IndexedText;
import com.belvovio.signature.internal.odf.text.LongValue;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NumDataSerializer;
import com.belvovio.signature.internal.odf.text.NumDataSource;
import com.belvovio.signature.internal.odf.text.NumPoint;
import com.belvovio.signature.internal.odf.text.NumRef;
import com.belvovio.signature.internal.odf.text.PieSeriesElement;
import com.belvovio.signature.internal.odf.text.SolidColorFillProperties;
import com.belvovio.signature.internal.odf.text.StrData;
import com.belvovio.signature.internal.odf.text.StrRef;
import com.belvovio.signature.internal.odf.text.StringRefValue;
import com.belvovio.signature.internal.odf.text.TrendlineElement;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.impl.globalization.NumberStyles;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class NumberFormats
{

    /**
     * readSeriesName switches on the position of the name child's element name in this table:
     * position 0 for strRef and position 1 for v; any other result reaches the default branch and
     * throws.
     */
    private static final NameTable seriesNameElements = new NameTable("strRef", "v");

    /**
     * The element model is the series element itself, and elementbase is the enclosing chart-type
     * element. Where both carry a setting (smooth, bar 3D shape, data labels), the chart-level
     * value is applied first and the series-level value second, so the series element wins when
     * both are present.
     */
    public static void readSeries(ChartSeries2 chartseries, ElementModel elementmodel, WorkbookPackage workbook, ElementBase elementbase, ChartReadContext chartreadcontext)
    {
        // The series element is dereferenced on almost every following line, so a null is rejected
        // up front with a named error.
        if(elementmodel == null)
        {
            throw new BaseException("seriesElementData must not be null.");
        }
        // The resource cache is fetched once and handed to every helper below that resolves
        // styles, colors or relationships.
        ResourceCache resourcecache = chartreadcontext.getContext().getResourceCache();
        SeriesStyleSettings seriesstylesettings = ((ChartSeries)chartseries).getCounter();
        seriesstylesettings.setEncodedValue(elementmodel.getPrimaryFill().getValue());
        chartseries.setOrder((int)elementmodel.getSecondaryFill().getValue());
        readSeriesName(chartseries, elementmodel, workbook);
        ShapeApplier.applyShape(chartseries.getFillFormat(), elementmodel.getLineStyle(), resourcecache);
        ShapeStyleCopier.applyShapeStyle(chartseries.getSeriesLine(), elementmodel.getTable(), resourcecache);
        seriesstylesettings.setFill(elementmodel.getBorder());
        // Error bars are read before the data sources, so by the time readDataSource is called for
        // the four main kinds, the error-bar value ranges (kinds 4 to 7) are already recorded.
        readErrorBars(chartseries, elementmodel, workbook, resourcecache);
        // An explicit invert flag always wins; when it is absent, documents whose application
        // major version is 12 or lower get false. Otherwise the series keeps whatever value it
        // already had.
        if(elementmodel.getHeaderRow() != null)
        {
            chartseries.setInvertIfNegative(elementmodel.getHeaderRow().getValue());
        } else
        if(isOldApplicationVersion(resourcecache))
        {
            chartseries.setInvertIfNegative(false);
        }
        if(elementbase.getShading() != null)
        {
            chartseries.setSmooth(elementbase.getShading().getValue());
        }
        // Runs after the chart-level shading check, so a series-level smooth element overrides the
        // chart-level one.
        if(elementmodel.getRow() != null)
        {
            chartseries.setSmooth(elementmodel.getRow().getValue());
        }
        if(elementmodel.getRows() != null)
        {
            for(TrendlineElement trendlineelement : elementmodel.getRows())
            {
                // Each trendline element is routed to the series trendline slot addressed by its
                // own trendline type value.
                TrendlineConverter.applyTrendline(chartseries.getTrendlines().getTrendlineAt(trendlineelement.getTrendlineType().getValue()), trendlineelement, resourcecache);
            }

        }
        // The bar 3D shape is read only when the series element is a bar series and the enclosing
        // chart element is a 3D bar chart; for any other combination the shape is left as it was.
        boolean flag = TypeHelper.isInstance(elementmodel, BarSerXmlParser.class);
        if(flag)
        {
            BarSerXmlParser barserxmlparser = (BarSerXmlParser)elementmodel;
            flag = TypeHelper.isInstance(elementbase, Bar3DChartElement.class);
            if(flag)
            {
                if(elementbase.getCell() != null)
                {
                    chartseries.setBar3DShape(elementbase.getCell().getValue());
                }
                if(barserxmlparser.getCaption() != null)
                {
                    // The series caption is applied after the chart-level cell value, so a
                    // per-series shape overrides the chart-wide one.
                    chartseries.setBar3DShape(barserxmlparser.getCaption().getValue());
                }
            }
        }
        flag = TypeHelper.isInstance(elementmodel, PieSeriesElement.class);
        if(flag)
        {
            PieSeriesElement pieserieselement = (PieSeriesElement)elementmodel;
            // Explosion is only read for pie series, and only when the element is present; the
            // stored value is narrowed to int.
            if(pieserieselement.getNote() != null)
            {
                chartseries.setExplosion((int)pieserieselement.getNote().getValue());
            }
        }
        // Computed once and passed to the four main value kinds only; error-bar ranges are always
        // read with false, so trimming to the last non-empty cell applies only to the four main
        // kinds.
        boolean flag1 = ChartConverter.isSinglePieSeries(elementbase, chartreadcontext);
        // The four value kinds are read in fixed order: text frame as kind 0, run as kind 1, field
        // as kind 2 and paragraph as kind 3. writeSeries writes the same elements under the same
        // kind numbers.
        readDataSource(chartseries, elementmodel.getTextFrame(), 0, workbook, resourcecache, flag1);
        readDataSource(chartseries, elementmodel.getRun(), 1, workbook, resourcecache, flag1);
        readDataSource(chartseries, elementmodel.getField(), 2, workbook, resourcecache, flag1);
        readDataSource(chartseries, elementmodel.getParagraph(), 3, workbook, resourcecache, flag1);
        // Each number format goes through numFormatOf, so a missing source yields an empty string
        // and the format code Standard is stored as General.
        chartseries.setNumberFormatOfValues(numFormatOf(elementmodel.getParagraph()));
        chartseries.setNumberFormatOfXValues(numFormatOf(elementmodel.getTextFrame()));
        chartseries.setNumberFormatOfYValues(numFormatOf(elementmodel.getRun()));
        chartseries.setNumberFormatOfBubbleSizes(numFormatOf(elementmodel.getField()));
        if(elementmodel.getCells() != null)
        {
            // Per-point formatting is addressed by the point's index in the element, not by its
            // position in the list.
            for(DataPointData datapointdata : elementmodel.getCells())
            {
                DataPointFormatter.applyDataPoint(chartseries.getPicture().getSeriesByKey(datapointdata.getIndex().getValue()), datapointdata, resourcecache);
            }

        }
        DataLabelsApplier.applyLabels(chartseries.getLabels(), elementbase.getFill(), resourcecache);
        DataLabelsApplier.applyLabels(chartseries.getLabels(), elementmodel.getCell(), resourcecache);
        // The shadow element carries extension data read in three ways: it is stored as the
        // border, searched for a solid fill color for the data points, and searched for a data
        // labels range.
        seriesstylesettings.setBorder(elementmodel.getShadow());
        SolidColorFillProperties solidcolorfillproperties = ChartExtensionHelper.findExtensionData(elementmodel.getShadow());
        if(solidcolorfillproperties != null)
        {
            ColorApplier.applyColorElement(chartseries.getDataPoints(), solidcolorfillproperties.getColor());
        }
        DataLabelsRange datalabelsrange = DataLabelsRangeHelper.readDataLabelsRange(elementmodel.getShadow());
        // A labels range without a formula is ignored. With a formula, label i is bound to cell i
        // of the resolved range, so the number of labels touched equals the number of cells
        // returned.
        if(datalabelsrange != null && datalabelsrange.getFormula() != null)
        {
            GenericList genericlist = workbook.getCells(datalabelsrange.getFormula(), true, false);
            chartseries.getLabels().getDataLabels().setShowLabelValueFromCell(true);
            for(int i = 0; i < genericlist.size(); i++)
            {
                chartseries.getLabels().getShape(i).setCellItem((CellItem)genericlist.get_Item(i));
            }

        }
    }

    /**
     * A list of error-bar elements takes precedence over a single one; the single element is
     * consulted only when the list is absent.
     */
    private static void readErrorBars(ChartSeries2 chartseries, ElementModel elementmodel, WorkbookPackage workbook, ResourceCache resourcecache)
    {
        if(elementmodel.getFrames() != null)
        {
            for(ErrorBarsElementData errorbarselementdata : elementmodel.getFrames())
            {
                // In the list form each element must carry a direction. Direction 1 routes to the
                // X bars and direction 2 to the Y bars; any other direction value is skipped
                // without error.
                if(errorbarselementdata.getErrDir().getValue() == 1)
                {
                    readXErrorBars(chartseries, errorbarselementdata, workbook, resourcecache);
                } else
                if(errorbarselementdata.getErrDir().getValue() == 2)
                {
                    readYErrorBars(chartseries, errorbarselementdata, workbook, resourcecache);
                }
            }

        } else
        if(elementmodel.getFrame() != null)
        {
            ErrorBarsElementData errorbarselementdata1 = elementmodel.getFrame();
            // A single error-bar element may omit its direction; the chart type then decides which
            // axis it belongs to.
            if(errorbarselementdata1.getErrDir() != null)
            {
                if(errorbarselementdata1.getErrDir().getValue() == 1)
                {
                    readXErrorBars(chartseries, errorbarselementdata1, workbook, resourcecache);
                } else
                if(errorbarselementdata1.getErrDir().getValue() == 2)
                {
                    readYErrorBars(chartseries, errorbarselementdata1, workbook, resourcecache);
                }
            } else
            if(ChartTypes.isErrorBarsXAllowed(chartseries.getType()) && !ChartTypes.isErrorBarsYAllowed(chartseries.getType()))
            {
                readXErrorBars(chartseries, errorbarselementdata1, workbook, resourcecache);
            } else
            if(!ChartTypes.isErrorBarsXAllowed(chartseries.getType()) && ChartTypes.isErrorBarsYAllowed(chartseries.getType()))
            {
                readYErrorBars(chartseries, errorbarselementdata1, workbook, resourcecache);
            } else
            if(!ChartTypes.isErrorBarsXAllowed(chartseries.getType()) && !ChartTypes.isErrorBarsYAllowed(chartseries.getType()) || ChartTypes.isErrorBarsXAllowed(chartseries.getType()) && ChartTypes.isErrorBarsYAllowed(chartseries.getType()))
            {
                throw new BaseException("illegal situation");
            }
        }
    }

    /**
     * The value-type check runs after readLineFormat has filled the X error-bar object from the
     * element. Only value type 0 reads value ranges: minus as kind 5, then plus as kind 4.
     */
    private static void readXErrorBars(ChartSeries2 chartseries, ErrorBarsElementData errorbarselementdata, WorkbookPackage workbook, ResourceCache resourcecache)
    {
        LineFormatConverter.readLineFormat(((ChartSeries)chartseries).getErrorBarsX(), errorbarselementdata, resourcecache);
        if(((ChartSeries)chartseries).getErrorBarsX().getValueType() == 0)
        {
            readDataSource(chartseries, errorbarselementdata.getMinus(), 5, workbook, resourcecache, false);
            readDataSource(chartseries, errorbarselementdata.getPlus(), 4, workbook, resourcecache, false);
        }
    }

    /**
     * Same as the X case but for the Y bars, with minus read as kind 7 and plus as kind 6.
     */
    private static void readYErrorBars(ChartSeries2 chartseries, ErrorBarsElementData errorbarselementdata, WorkbookPackage workbook, ResourceCache resourcecache)
    {
        LineFormatConverter.readLineFormat(((ChartSeries)chartseries).getErrorBarsY(), errorbarselementdata, resourcecache);
        if(((ChartSeries)chartseries).getErrorBarsY().getValueType() == 0)
        {
            readDataSource(chartseries, errorbarselementdata.getMinus(), 7, workbook, resourcecache, false);
            readDataSource(chartseries, errorbarselementdata.getPlus(), 6, workbook, resourcecache, false);
        }
    }

    /**
     * A null range returns before anything is recorded, leaving the kind's stored data source type
     * and cell range untouched. Otherwise the span count is recorded as the kind's data source
     * type, which writeDataSource later reads back to choose literal or reference output.
     */
    private static void readDataSource(ChartSeries2 chartseries, ChartRangeBase chartrangebase, int i, WorkbookPackage workbook, ResourceCache resourcecache, boolean flag)
    {
        if(chartrangebase == null)
        {
            return;
        }
        // The span count both selects the branch below and is stored as the data source type; it
        // is recorded before the branch switch, so an unsupported span count is stored even though
        // the method then throws.
        int j = chartrangebase.getSpanCount();
        // The cell range text of each kind is parked on this object, one slot per kind.
        // writeDataSource restores the range from the same slot under the same kind number, so the
        // read and write mappings must stay in step.
        ThemeColors2 themecolors2 = ((SeriesCollection)chartseries.getPicture()).getTheme();
        switch(i)
        {
        case 0:
            chartseries.getPicture().setDataSourceTypeForXValues(j);
            themecolors2.setTextColor(chartrangebase.getCellRange());
            break;

        case 1:
            chartseries.getPicture().setDataSourceTypeForYValues(j);
            themecolors2.setBackgroundColor(chartrangebase.getCellRange());
            break;

        case 2:
            chartseries.getPicture().setDataSourceTypeForBubbleSizes(j);
            themecolors2.setAccentColor1(chartrangebase.getCellRange());
            break;

        case 3:
            chartseries.getPicture().setDataSourceTypeForValues(j);
            themecolors2.setAccentColor2(chartrangebase.getCellRange());
            break;

        case 4:
            ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().setDataSourceTypeForXPlusValues(j);
            themecolors2.setHyperlinkColor(chartrangebase.getCellRange());
            break;

        case 5:
            ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().setDataSourceTypeForXMinusValues(j);
            themecolors2.setAccentColor3(chartrangebase.getCellRange());
            break;

        case 6:
            ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().setDataSourceTypeForYPlusValues(j);
            themecolors2.setDarkColor(chartrangebase.getCellRange());
            break;

        case 7:
            ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().setDataSourceTypeForYMinusValues(j);
            themecolors2.setFollowedHyperlinkColor(chartrangebase.getCellRange());
            break;

        // A kind outside 0 to 7 throws before any point value is touched.
        default:
            throw new ArgumentOutOfRangeException2();
        }
        // Span count 1 reads string points, 2 reads numeric points and 0 links worksheet cells;
        // any other value throws.
        switch(j)
        {
        case 1:
            // String points are only expected on an axis source. Each text is stored as a literal
            // string on the point found by the cached index, so the point's value source for this
            // kind must be a NumericLiteral.
            for(IndexedText indexedtext : ((StrData)((AxisDataSource)chartrangebase).getDataSource().asElement()).getPts())
            {
                ((NumericLiteral)getValueSource(chartseries.getPicture().getSeriesByKey(indexedtext.getIndex()), i)).setAsLiteralString(indexedtext.getText());
            }

            break;

        case 2:
            // Both range kinds wrap their numeric points in a NumDataSerializer; only these two
            // range types are handled.
            NumDataSerializer numdataserializer = null;
            if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
            {
                numdataserializer = (NumDataSerializer)((AxisDataSource)chartrangebase).getDataSource().asElement();
            } else
            if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
            {
                numdataserializer = (NumDataSerializer)((NumDataSource)chartrangebase).getDataSource().asElement();
            }
            for(NumPoint numpoint : numdataserializer.getPts())
            {
                // The point lookup happens before the #N/A check, so a #N/A entry still goes
                // through getSeriesByKey but receives no literal value.
                ValueSource valuesource = getValueSource(chartseries.getPicture().getSeriesByKey(numpoint.getIndex()), i);
                if("#N/A".equals(numpoint.getValue()))
                {
                    continue;
                }
                // Literal doubles and numeric literals both take the value parsed with the
                // invariant culture, so a period is always the decimal separator here.
                if(TypeHelper.isInstance(valuesource, LiteralDouble.class))
                {
                    ((LiteralDouble)valuesource).setAsLiteralDouble(Convert.toDoubleFromString(numpoint.getValue(), Culture.getInvariantCulture()));
                } else
                if(TypeHelper.isInstance(valuesource, NumericLiteral.class))
                {
                    ((NumericLiteral)valuesource).setAsLiteralDouble(Convert.toDoubleFromString(numpoint.getValue(), Culture.getInvariantCulture()));
                }
            }

            break;

        case 0:
            // The reference name is resolved into workbook cells, and l, the number of points to
            // link, starts at that cell count. Later steps either only lower it or set it from a
            // cell index, so it never exceeds the cell count.
            GenericList genericlist = workbook.getCells(chartrangebase.getName(), true, false);
            NumDataSource numdatasource = TypeHelper.castTo(chartrangebase, NumDataSource.class);
            int l = genericlist.size();
            // Only kind 1 is capped by the last cached index plus one, computed in unsigned 32-bit
            // arithmetic. With 10 cells and a last cached index of 6, l becomes 7. With no cached
            // points, lastPointIndex returns 0xffffffff, the masked increment wraps to 0, and l
            // becomes 0.
            if(i == 1)
            {
                l = (int)MathUtils.minLong(l, (lastPointIndex(chartrangebase) & 0xffffffffL) + 1L & 0xffffffffL);
            }
            // For a numeric source whose cache declares a point count, that count caps l further.
            // For example, 10 cells with a declared count of 5 link only 5 points.
            if(numdatasource != null)
            {
                NumRef numref = (NumRef)numdatasource.getDataSource().asElement();
                if(numref.getNumCache() != null && numref.getNumCache().getPtCount() != null)
                {
                    int i1 = (int)numref.getNumCache().getPtCount().getValue();
                    if(i1 < l)
                    {
                        l = i1;
                    }
                }
            }
            // For a single pie series, l is reset to one past the last cell holding a value,
            // scanning from the end; this replaces both earlier caps. For example, 8 cells with
            // values only at 0 to 4 give l = 5. If every cell is empty, the earlier l is kept.
            if(flag)
            {
                for(int j1 = genericlist.size() - 1; j1 >= 0; j1--)
                {
                    if(((CellDataPoint)genericlist.get_Item(j1)).getValue() != null)
                    {
                        l = j1 + 1;
                        break;
                    }
                }

            }
            // Cell k1 is bound to the point with key k1, so points are numbered by position in the
            // resolved range, not by cached index.
            for(int k1 = 0; k1 < l; k1++)
            {
                getValueSource(chartseries.getPicture().getSeriesByKey(k1 & 0xffffffffL), i).setWorksheetValue((CellItem)genericlist.get_Item(k1));
            }

            // Cached numbers are copied into point metadata after the cells are linked, so points
            // already have worksheet values when the metadata is set.
            applyPointValues(i, chartrangebase, chartseries, resourcecache);
            break;

        default:
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Returns the index of the last entry in the cache array, which is its array order and not
     * necessarily the largest index. A numeric or string cache counts, but a null cache is not
     * guarded. Every other case, including an empty cache, returns 0xffffffff, which
     * readDataSource masks and increments to 0.
     */
    private static long lastPointIndex(ChartRangeBase chartrangebase)
    {
        if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
        {
            NumRef numref = (NumRef)TypeHelper.castTo(chartrangebase, NumDataSource.class).getDataSource().asElement();
            if(numref.getNumCache().getPts().length > 0)
            {
                return numref.getNumCache().getPts()[numref.getNumCache().getPts().length - 1].getIndex();
            }
        } else
        if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
        {
            AxisDataSource axisdatasource = TypeHelper.castTo(chartrangebase, AxisDataSource.class);
            if(TypeHelper.isInstance(axisdatasource.getDataSource().asElement(), NumRef.class))
            {
                NumRef numref1 = (NumRef)axisdatasource.getDataSource().asElement();
                if(numref1.getNumCache().getPts().length > 0)
                {
                    return numref1.getNumCache().getPts()[numref1.getNumCache().getPts().length - 1].getIndex();
                }
            } else
            if(TypeHelper.isInstance(axisdatasource.getDataSource().asElement(), StrRef.class))
            {
                StrRef strref = (StrRef)axisdatasource.getDataSource().asElement();
                if(strref.getStrCache().getPts().length > 0)
                {
                    return strref.getStrCache().getPts()[strref.getStrCache().getPts().length - 1].getIndex();
                }
            }
        }
        return 0xffffffffL;
    }

    /**
     * Only numeric reference caches are copied; string references and other range types return
     * without changes. Each cached number is written into the point's metadata for kinds 0 to 3,
     * and kinds 4 to 7 pass through without storing anything.
     */
    private static void applyPointValues(int i, ChartRangeBase chartrangebase, ChartSeries2 chartseries, ResourceCache resourcecache)
    {
        NumRef numref = null;
        if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
        {
            numref = (NumRef)TypeHelper.castTo(chartrangebase, NumDataSource.class).getDataSource().asElement();
        } else
        if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
        {
            AxisDataSource axisdatasource = TypeHelper.castTo(chartrangebase, AxisDataSource.class);
            if(TypeHelper.isInstance(axisdatasource.getDataSource().asElement(), NumRef.class))
            {
                numref = (NumRef)axisdatasource.getDataSource().asElement();
            } else
            {
                return;
            }
        } else
        {
            return;
        }
        // A numeric reference without a cache or without points leaves all point metadata
        // unchanged.
        if(numref.getNumCache() == null || numref.getNumCache().getPts() == null)
        {
            return;
        }
        ChartFormatSettings chartformatsettings = TypeHelper.castTo(chartseries.getChartModel(), Chart.class).getInternalModel();
        boolean flag = false;
        // The flag turns on only when the chart's text-properties relationship resolves and its
        // target mode is 1. It decides whether cached points beyond the current point count are
        // reached or skipped.
        if(chartformatsettings.getTextProperties() != null)
        {
            Relationship relationship = resourcecache.getRelatedPart().getRelationship(chartformatsettings.getTextProperties().getValue());
            if(relationship != null)
            {
                flag = relationship.getTargetMode() == 1;
            }
        }
        for(NumPoint numpoint : numref.getNumCache().getPts())
        {
            int j = (int)numpoint.getIndex();
            // A cached index at or past the point count is skipped unless the flag is set. For
            // example, with 3 points, index 3 gives 4 > 3; with the flag, getSeriesByKey is called
            // for index 3 before getSeriesAt reads it.
            if(j + 1 > chartseries.getPicture().size())
            {
                if(!flag)
                {
                    continue;
                }
                chartseries.getPicture().getSeriesByKey(j & 0xffffffffL);
            }
            SeriesPoint2 seriespoint2 = (SeriesPoint2)chartseries.getPicture().getSeriesAt(j);
            // The has-value mark is set for kinds 0 to 3 even when the cached value is #N/A;
            // writeNumRef later emits only points carrying this mark.
            if(i == 3 || i == 0 || i == 1 || i == 2)
            {
                seriespoint2.getDataLabelsMeta().setHasValue(true);
            }
            // A #N/A entry leaves the stored value as it was, while text that does not parse is
            // stored as NaN. writeNumRef turns NaN back into #N/A on save.
            if(!"#N/A".equals(numpoint.getValue()))
            {
                double ad[] = {
                    0.0D
                };
                boolean flag1 = !tryParseNumber(numpoint.getValue(), ad);
                double d = ad[0];
                if(flag1)
                {
                    d = (0.0D / 0.0D);
                }
                // Kind 0 fills value, 1 the X value, 2 the Y value and 3 the bubble size;
                // writeNumRef reads them back with this same mapping.
                switch(i)
                {
                case 0:
                    seriespoint2.getDataLabelsMeta().setValue(d);
                    break;

                case 1:
                    seriespoint2.getDataLabelsMeta().setXValue(d);
                    break;

                case 2:
                    seriespoint2.getDataLabelsMeta().setYValue(d);
                    break;

                case 3:
                    seriespoint2.getDataLabelsMeta().setBubbleSize(d);
                    break;
                }
            }
        }

    }

    // Value kinds: 0 x values, 1 y values, 2 bubble sizes, 3 values, 4/5 x plus/minus and 6/7 y plus/minus error values.
    static ValueSource getValueSource(ChartSeries3 formattedseries, int i)
    {
        // Kinds 4 to 7 require the point to be a SeriesPoint2 and read through its marker
        // settings; any kind outside 0 to 7 falls through to the throw.
        switch(i)
        {
        case 0:
            return formattedseries.getDataLabelsSettings();

        case 1:
            return formattedseries.getXValues();

        case 2:
            return formattedseries.getYValues();

        case 3:
            return formattedseries.getBubbleSizes();

        case 4:
            return ((SeriesPoint2)formattedseries).getMarkerSettings().getXPlus();

        case 5:
            return ((SeriesPoint2)formattedseries).getMarkerSettings().getXMinus();

        case 6:
            return ((SeriesPoint2)formattedseries).getMarkerSettings().getYPlus();

        case 7:
            return ((SeriesPoint2)formattedseries).getMarkerSettings().getYMinus();
        }
        throw new ArgumentOutOfRangeException2();
    }

    /**
     * Both overloads behave the same: a missing source yields the empty string, otherwise the
     * source's format code is normalized.
     */
    private static String numFormatOf(NumDataSource numdatasource)
    {
        if(numdatasource != null)
        {
            return normalizeFormat(numdatasource.getFormatCode());
        } else
        {
            return StringUtils.Empty;
        }
    }

    private static String numFormatOf(AxisDataSource axisdatasource)
    {
        if(axisdatasource != null)
        {
            return normalizeFormat(axisdatasource.getFormatCode());
        } else
        {
            return StringUtils.Empty;
        }
    }

    /**
     * Null becomes the empty string, and only the exact, case-sensitive code Standard is rewritten
     * to General. For example, standard or Standard with spaces passes through unchanged.
     */
    static String normalizeFormat(String s)
    {
        if(s != null)
        {
            if("Standard".equals(s))
            {
                s = "General";
            }
        } else
        {
            s = StringUtils.Empty;
        }
        return s;
    }

    /**
     * At most one of the two name forms is read, since the switch takes a single branch. A strRef
     * yields a formula and, when its cache holds exactly one point, a short name; a v element
     * yields a literal string.
     */
    private static void readSeriesName(ChartSeries2 chartseries, ElementModel elementmodel, NameLookup namelookup)
    {
        StringRefValue stringrefvalue = elementmodel.getReflection();
        String s = "";
        String s1 = null;
        String s2 = null;
        if(stringrefvalue != null)
        {
            String s3 = stringrefvalue.getElement().getName();
            switch(seriesNameElements.indexOf(s3))
            {
            case 0:
                StrRef strref = (StrRef)stringrefvalue.getElement().asElement();
                s = strref.getFormula();
                if(strref.getStrCache() != null)
                {
                    // A cache with zero or several points gives no short name; only a single
                    // cached text is taken.
                    IndexedText aindexedtext[] = strref.getStrCache().getPts();
                    if(aindexedtext != null && aindexedtext.length == 1)
                    {
                        s2 = aindexedtext[0].getText();
                    }
                }
                break;

            case 1:
                s1 = (String)stringrefvalue.getElement().getValue();
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", stringrefvalue.getElement().getName(), "\""));
            }
        }
        // The empty string is the marker for no reference. A strRef with a null formula also
        // passes this test; applyNameReference then returns on the null, leaving data source type
        // 0 with no cells reference set.
        if(!"".equals(s))
        {
            chartseries.getShadow().setDataSourceType(0);
            applyNameReference(chartseries, s, namelookup);
            if(s2 != null)
            {
                ((ChartSeries)chartseries).setShortName(s2);
            }
        }
        // A literal name sets data source type 1 and the literal text, which writeSeriesName reads
        // back under case 1.
        if(s1 != null)
        {
            chartseries.getShadow().setDataSourceType(1);
            chartseries.getShadow().setAsLiteralString(s1);
        }
    }

    /**
     * A null or empty name leaves the current cells reference untouched; otherwise the name is
     * looked up with the second argument false.
     */
    public static void applyNameReference(ChartSeries2 chartseries, String s, NameLookup namelookup)
    {
        if(StringUtils.isNullOrEmpty(s))
        {
            return;
        } else
        {
            chartseries.getShadow().setCellsReference(namelookup.findByName(s, false));
            return;
        }
    }

    /**
     * Counts the chart element's shape children whose values appear in the collected axis id list.
     * None found gives false and all found gives true. A partial match throws; for example, 2
     * children with only 1 found.
     */
    static boolean allPointsInSet(ElementBase elementbase, ChartReadContext chartreadcontext)
    {
        GenericList genericlist = ChartAxisBinder.collectAxisIds(chartreadcontext);
        int i = 0;
        LongValue alongvalue[] = elementbase.getShapeChildren();
        for(LongValue longvalue : alongvalue)
        {
            if(genericlist.containsItem(longvalue.getValue()))
            {
                i++;
            }
        }

        boolean flag = false;
        if(i != 0)
        {
            if(i != elementbase.getShapeChildren().length)
            {
                throw new BaseException();
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Writes the series back into a fresh element in roughly the same order readSeries reads it.
     * The data sources are written last among the values, after categories, using the data source
     * types and ranges readDataSource recorded.
     */
    public static void writeSeries(ChartSeries2 chartseries, ElementModel elementmodel, ElementBase elementbase, NameLookup namelookup, ChartWriteContext chartwritecontext)
    {
        SeriesStyleSettings seriesstylesettings = ((ChartSeries)chartseries).getCounter();
        PresentationExportContext presentationexportcontext = chartwritecontext.getSlideContext().getExportContext();
        elementmodel.getPrimaryFill().setValue(seriesstylesettings.getEncodedValue());
        // The order is written as an unsigned 32-bit value, so an order of -1 would be written as
        // 4294967295.
        elementmodel.getSecondaryFill().setValue((long)chartseries.getOrder() & 0xffffffffL);
        writeSeriesName(chartseries, elementmodel);
        ShapeApplier.applyShapeWithStyle(chartseries.getFillFormat(), elementmodel.getLineStyleBuilder(), presentationexportcontext, null, false);
        ShapeStyleCopier.exportShapeStyle(chartseries.getSeriesLine(), elementmodel.getTableBuilder(), presentationexportcontext);
        if(elementmodel.getBorderBuilder() != null)
        {
            elementmodel.getBorderBuilder().setFill(seriesstylesettings.getFill());
        }
        // Each visible error-bar axis obtains its element from the frame builder and gets
        // direction 1 for X or 2 for Y. Value ranges are written only for value type 0, minus
        // before plus, using kinds 5 and 4 for X and 7 and 6 for Y.
        if(((ChartSeries)chartseries).getErrorBarsX() != null && ((ChartSeries)chartseries).getErrorBarsX().isVisible())
        {
            ErrorBarsElementData errorbarselementdata = elementmodel.getFrameBuilder().getErrorBarsBuilder();
            errorbarselementdata.getErrDirCreator().getErrDirValue().setValue(1);
            LineFormatConverter.writeLineFormat(((ChartSeries)chartseries).getErrorBarsX(), errorbarselementdata, presentationexportcontext);
            if(((ChartSeries)chartseries).getErrorBarsX().getValueType() == 0)
            {
                writeDataSource(chartseries, errorbarselementdata.getMinusCreator().getRange(), 5, namelookup);
                writeDataSource(chartseries, errorbarselementdata.getPlusCreator().getRange(), 4, namelookup);
            }
        }
        if(((ChartSeries)chartseries).getErrorBarsY() != null && ((ChartSeries)chartseries).getErrorBarsY().isVisible())
        {
            ErrorBarsElementData errorbarselementdata1 = elementmodel.getFrameBuilder().getErrorBarsBuilder();
            errorbarselementdata1.getErrDirCreator().getErrDirValue().setValue(2);
            LineFormatConverter.writeLineFormat(((ChartSeries)chartseries).getErrorBarsY(), errorbarselementdata1, presentationexportcontext);
            if(((ChartSeries)chartseries).getErrorBarsY().getValueType() == 0)
            {
                writeDataSource(chartseries, errorbarselementdata1.getMinusCreator().getRange(), 7, namelookup);
                writeDataSource(chartseries, errorbarselementdata1.getPlusCreator().getRange(), 6, namelookup);
            }
        }
        if(elementmodel.getHeaderRowBuilder() != null)
        {
            elementmodel.getHeaderRowBuilder().getValueNode().setValue(chartseries.getInvertIfNegative());
        }
        if(elementmodel.getRowBuilder() != null)
        {
            elementmodel.getRowBuilder().getValueNode().setValue(chartseries.getSmooth());
        }
        if(chartseries.getTrendlines() != null)
        {
            // Every trendline is saved into an element obtained from the trendlines builder. The
            // iterator is disposed in the finally block when it implements Disposable, even if
            // saving a trendline throws.
            Iterator iterator = chartseries.getTrendlines().getEnumerator();
            try
            {
                while(iterator.hasNext()) 
                {
                    Trendline trendline = (Trendline)iterator.next();
                    TrendlineConverter.saveTrendline(trendline, elementmodel.getRowsBuilder().getTrendlineElement(), presentationexportcontext);
                }
            }
            finally
            {
                if(TypeHelper.implementsType(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }
        }
        if(TypeHelper.isInstance(elementmodel, BarSerXmlParser.class))
        {
            BarSerXmlParser barserxmlparser = (BarSerXmlParser)elementmodel;
            // A bar 3D shape of -1 is not written, and an explosion of 0 is likewise omitted
            // below.
            if(chartseries.getBar3DShape() != -1)
            {
                barserxmlparser.getCaptionBuilder().getValueNode().setValue(chartseries.getBar3DShape());
            }
        } else
        if(TypeHelper.isInstance(elementmodel, PieSeriesElement.class))
        {
            PieSeriesElement pieserieselement = (PieSeriesElement)elementmodel;
            if(chartseries.getExplosion() != 0)
            {
                pieserieselement.getNoteBuilder().getValueNode().setValue((long)chartseries.getExplosion() & 0xffffffffL);
            }
        } else
        if(TypeHelper.isInstance(elementmodel, BubbleSerElement.class))
        {
            ((BubbleSerElement)elementmodel).getFooterRowBuilder().getValueNode().setValue(chartseries.getType() == 69);
        }
        DataLabelsApplier.extractLabels(chartseries.getLabels(), elementmodel.getCellBuilder(), presentationexportcontext);
        // Secondary categories are written only when the series plots on the second axis and the
        // category axis uses secondary categories; otherwise the primary categories are written.
        if(chartseries.getPlotOnSecondAxis() && chartseries.getChartModel().getCategoryAxis().getUseSecondaryCategories())
        {
            SeriesReferenceWriter.applyTextValues(chartseries.getChartModel().getCategoryAxis().getSecondaryCategories(), elementmodel.getTextBoxBuilder());
        } else
        {
            SeriesReferenceWriter.applyTextValues(chartseries.getChartModel().getCategoryAxis().getPrimaryCategories(), elementmodel.getTextBoxBuilder());
        }
        // flag is true only when text properties, their auto-title element and its value are all
        // present and true.
        boolean flag = ((Chart)chartseries.getChartModel()).getInternalModel().getTextProperties() != null && ((Chart)chartseries.getChartModel()).getInternalModel().getTextProperties().getAutoTitle() != null && ((Chart)chartseries.getChartModel()).getInternalModel().getTextProperties().getAutoTitle().getValue();
        boolean flag1 = TypeHelper.castTo(chartseries.getChartModel(), Chart.class).getInternalModel().getDisplayBlanksAs() == 1;
        // Numeric reference output is forced when the category holder is enabled and either blanks
        // display mode 1 is set or the auto title is not on. For example, enabled with mode 0 and
        // auto title true gives false.
        boolean flag2 = TypeHelper.castTo(chartseries.getChartModel().getCategoryAxis(), CategoryHolder.class).isEnabled() && flag1 || TypeHelper.castTo(chartseries.getChartModel().getCategoryAxis(), CategoryHolder.class).isEnabled() && !flag;
        if(elementmodel.getTextFrameBuilder() != null)
        {
            // The forced numeric reference path is taken only for kinds whose stored data source
            // type is 0; literal kinds still go through writeDataSource.
            if(flag2 && chartseries.getPicture().getDataSourceTypeForXValues() == 0)
            {
                writeNumRefSource(chartseries, elementmodel.getTextFrameBuilder().getCategoryRange(), 0);
            } else
            {
                writeDataSource(chartseries, elementmodel.getTextFrameBuilder().getCategoryRange(), 0, namelookup);
            }
        }
        if(elementmodel.getRunBuilder() != null)
        {
            if(flag2 && chartseries.getPicture().getDataSourceTypeForYValues() == 0)
            {
                writeNumRefSource(chartseries, elementmodel.getRunBuilder().getRange(), 1);
            } else
            {
                writeDataSource(chartseries, elementmodel.getRunBuilder().getRange(), 1, namelookup);
            }
        }
        if(elementmodel.getFieldBuilder() != null)
        {
            if(flag2 && chartseries.getPicture().getDataSourceTypeForBubbleSizes() == 0)
            {
                writeNumRefSource(chartseries, elementmodel.getFieldBuilder().getRange(), 2);
            } else
            {
                writeDataSource(chartseries, elementmodel.getFieldBuilder().getRange(), 2, namelookup);
            }
        }
        if(elementmodel.getParagraphBuilder() != null)
        {
            if(flag2 && chartseries.getPicture().getDataSourceTypeForValues() == 0)
            {
                writeNumRefSource(chartseries, elementmodel.getParagraphBuilder().getRange(), 3);
            } else
            {
                writeDataSource(chartseries, elementmodel.getParagraphBuilder().getRange(), 3, namelookup);
            }
        }
        // Each point's formatting is written with its position and the total point count, both as
        // unsigned 32-bit values.
        for(int i = 0; i < chartseries.getPicture().size(); i++)
        {
            DataPointFormatter.updateDataPoint(chartseries.getPicture().getSeriesAt(i), elementmodel.getCellsBuilder(), (long)i & 0xffffffffL, (long)chartseries.getPicture().size() & 0xffffffffL, presentationexportcontext);
        }

        elementmodel.getGlow().setBorder(seriesstylesettings.getBorder());
        // A solid fill (type 1) with a set color type stores the color's low 24 bits as six
        // uppercase hex digits. For example, 0x00FF8000 becomes FF8000. The shadow element is
        // created first if missing, since the color is written into it.
        if(chartseries.getFillFormat().getFill().getFillType() == 1 && chartseries.getDataPoints().getColorType() != -1)
        {
            String s = Int32Helper.intToStringWithFormat(((SolidColorFormat)chartseries.getDataPoints()).getColorValue().getValue() & 0xffffff, "X6");
            if(elementmodel.getShadow() == null)
            {
                elementmodel.getShadowBuilder().ensureShadow();
            }
            ChartExtensionHelper.setInvertSolidFill(elementmodel.getShadow(), s);
        }
        // Showing label text from cells also needs the shadow element, because the labels range is
        // written into it. The range writer is called in every case, with the shadow possibly
        // still null.
        if(chartseries.getLabels().getDataLabels().getShowLabelValueFromCell() && elementmodel.getShadow() == null)
        {
            elementmodel.getShadowBuilder().ensureShadow();
        }
        DataLabelsRangeHelper.writeDataLabelsRange(elementmodel.getShadow(), chartseries.getLabels(), ((SeriesDataLabels)chartseries.getLabels()).getCellsAddress());
    }

    /**
     * A numeric range gets its numRef child from its own factory; any other range is cast to an
     * axis source and uses the axis factory.
     */
    private static void writeNumRefSource(ChartSeries2 chartseries, ChartRangeBase chartrangebase, int i)
    {
        if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
        {
            NumRef numref = (NumRef)((NumDataSource)chartrangebase).sourceFactory.createElement("numRef").asElement();
            writeNumRef(chartseries, numref, i);
        } else
        {
            NumRef numref1 = (NumRef)((AxisDataSource)chartrangebase).axisDataSourceAdder.createElement("numRef").asElement();
            writeNumRef(chartseries, numref1, i);
        }
    }

    /**
     * Builds a fresh reference from the worksheet cells of every point that has one for this kind.
     * The formula and point count come from the collected cells, and the cached points come from
     * the numbers applyPointValues stored earlier.
     */
    private static void writeNumRef(ChartSeries2 chartseries, NumRef numref, int i)
    {
        // The same empty-name lookup with true is used as in writeDataSource, here through the
        // category axis's date axis, to get a reference that collects cells added below.
        CellsReference cellsreference = chartseries.getChartModel().getCategoryAxis().getDateAxis().findByName("", true);
        Iterator iterator = chartseries.getPicture().getEnumerator();
        try
        {
            while(iterator.hasNext()) 
            {
                ValueSource valuesource = getValueSource((ChartSeries3)iterator.next(), i);
                if(valuesource.getWorksheetValue() != null)
                {
                    cellsreference.addCell(valuesource.getWorksheetValue());
                }
            }
        }
        finally
        {
            if(TypeHelper.implementsType(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        numref.setFormula(cellsreference.getCellsAddress());
        NumDataSerializer numdataserializer = numref.getNumCacheAdder().getNumCacheTarget();
        // The declared point count is the number of collected cells, not the number of series
        // points.
        numdataserializer.getPtCountFactory().getValueNode().setValue((long)cellsreference.getCount() & 0xffffffffL);
        // A blank or whitespace-only series number format leaves the collection format code unset.
        switch(i)
        {
        case 0:
            if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfXValues())))
            {
                numdataserializer.setFormatCode(chartseries.getNumberFormatOfXValues());
            }
            break;

        case 1:
            if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfYValues())))
            {
                numdataserializer.setFormatCode(chartseries.getNumberFormatOfYValues());
            }
            break;

        case 2:
            if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfBubbleSizes())))
            {
                numdataserializer.setFormatCode(chartseries.getNumberFormatOfBubbleSizes());
            }
            break;

        case 3:
            if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfValues())))
            {
                numdataserializer.setFormatCode(chartseries.getNumberFormatOfValues());
            }
            break;
        }
        // d starts as NaN, and each point with a has-value mark overwrites it through the switch
        // for kinds 0 to 3, the only kinds this method is called with.
        double d = (0.0D / 0.0D);
        for(int j = 0; j < chartseries.getPicture().size(); j++)
        {
            // Points without the has-value mark produce no cached point, leaving gaps in the
            // indices.
            if(!TypeHelper.castTo(chartseries.getPicture().getSeriesAt(j), SeriesPoint2.class).getDataLabelsMeta().hasValue())
            {
                continue;
            }
            switch(i)
            {
            case 1:
                d = TypeHelper.castTo(chartseries.getPicture().getSeriesAt(j), SeriesPoint2.class).getDataLabelsMeta().getXValue();
                break;

            case 2:
                d = TypeHelper.castTo(chartseries.getPicture().getSeriesAt(j), SeriesPoint2.class).getDataLabelsMeta().getYValue();
                break;

            case 3:
                d = TypeHelper.castTo(chartseries.getPicture().getSeriesAt(j), SeriesPoint2.class).getDataLabelsMeta().getBubbleSize();
                break;

            case 0:
                d = TypeHelper.castTo(chartseries.getPicture().getSeriesAt(j), SeriesPoint2.class).getDataLabelsMeta().getValue();
                break;
            }
            NumPoint numpoint = numdataserializer.getPtFactory().createPoint();
            numpoint.setIndex((long)j & 0xffffffffL);
            // NaN, which applyPointValues stores for unparseable text, is written as #N/A; other
            // numbers use the invariant culture.
            if(DoubleUtil.isNaN(d))
            {
                numpoint.setValue("#N/A");
            } else
            {
                numpoint.setValue(Convert.toStringFromDouble(Double.valueOf(d), Culture.getInvariantCulture()));
            }
            // The format of cell j is compared only when j is within the collected cells. If
            // earlier points had no worksheet cell, cell j may belong to a later point.
            if(j < cellsreference.getCount())
            {
                CellDataPoint celldatapoint = (CellDataPoint)cellsreference.getCellAt(j);
                // A per-point format code is written only when labels link their number format to
                // the source, and only when it differs from the collection format.
                if(celldatapoint.getValue() != null && chartseries.getLabels().getDataLabels().isNumberFormatLinkedToSource())
                {
                    String s = celldatapoint.getFormattedNumberFormat(false);
                    if(!StringUtils.equalsNullSafe(numdataserializer.getFormatCode(), s))
                    {
                        numpoint.setFormatCode(s);
                    }
                }
            }
        }

    }

    /**
     * Type 0 writes a strRef with the workbook-qualified address and a string cache; type 1 writes
     * a literal v element; any other type throws.
     */
    private static void writeSeriesName(ChartSeries2 chartseries, ElementModel elementmodel)
    {
        switch(chartseries.getShadow().getDataSourceType())
        {
        case 0:
        {
            // An empty reference writes no name element at all.
            if(chartseries.getShadow().getCellsReference().getCount() == 0)
            {
                return;
            }
            StrRef strref = (StrRef)elementmodel.getReflectionBuilder().getTextElements().getElementFactory().createElement("strRef").asElement();
            strref.setFormula(chartseries.getShadow().getCellsAddressInWorkbook());
            StrData strdata = strref.getAddStrCacheDelegate().getStrCacheTarget();
            CellsReference cellsreference = chartseries.getShadow().getCellsReference();
            // The cache point count is the full cell count, while points are created only for
            // non-empty cells and keep their cell positions. For example, cells a, null, b give
            // points 0 and 2 with a count of 3.
            strdata.getAddPtCountDelegate().getValueNode().setValue((long)cellsreference.getCount() & 0xffffffffL);
            for(int i = 0; i < cellsreference.getCount(); i++)
            {
                if(cellsreference.getCellAt(i).getValue() != null)
                {
                    IndexedText indexedtext = strdata.getAddPtDelegate().createPoint();
                    indexedtext.setIndex((long)i & 0xffffffffL);
                    indexedtext.setText(Convert.toStringValue(cellsreference.getCellAt(i).getValue(), Culture.getInvariantCulture()));
                }
            }

            break;
        }

        case 1:
            if(chartseries.getShadow().getAsLiteralString() == null)
            {
                return;
            }
            // A null literal writes nothing; otherwise a v element holding the text is added.
            NamedChoice namedchoice = new NamedChoice("v", chartseries.getShadow().getAsLiteralString());
            elementmodel.getReflectionBuilder().getTextElements().add(namedchoice);
            break;

        default:
            throw new BaseException();
        }
    }

    /**
     * The data source type stored for the kind selects the output: 1 writes a string literal and
     * is allowed only on an axis source, 2 writes a numeric literal, and 0 writes a reference.
     * Afterwards the cell range saved by readDataSource is copied back onto the element.
     */
    private static void writeDataSource(ChartSeries2 chartseries, ChartRangeBase chartrangebase, int i, NameLookup namelookup)
    {
        if(chartrangebase == null)
        {
            return;
        }
        int j = 0;
        switch(i)
        {
        case 0:
            j = chartseries.getPicture().getDataSourceTypeForXValues();
            break;

        case 1:
            j = chartseries.getPicture().getDataSourceTypeForYValues();
            break;

        case 3:
            j = chartseries.getPicture().getDataSourceTypeForValues();
            break;

        case 2:
            j = chartseries.getPicture().getDataSourceTypeForBubbleSizes();
            break;

        case 4:
            j = ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().getDataSourceTypeForXPlusValues();
            break;

        case 5:
            j = ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().getDataSourceTypeForXMinusValues();
            break;

        case 6:
            j = ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().getDataSourceTypeForYPlusValues();
            break;

        case 7:
            j = ((SeriesCollection)chartseries.getPicture()).getDataLabelsFormat().getDataSourceTypeForYMinusValues();
            break;

        default:
            throw new ArgumentOutOfRangeException2();
        }
        switch(j)
        {
        case 1:
            if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
            {
                StrData strdata = (StrData)((AxisDataSource)chartrangebase).axisDataSourceAdder.createElement("strLit").asElement();
                writeStrLiteral(chartseries.getPicture(), strdata, i);
            } else
            {
                throw new BaseException();
            }
            break;

        case 2:
            if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
            {
                NumDataSerializer numdataserializer = (NumDataSerializer)((AxisDataSource)chartrangebase).axisDataSourceAdder.createElement("numLit").asElement();
                writeNumLiteral(chartseries.getPicture(), numdataserializer, i);
            } else
            if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
            {
                NumDataSerializer numdataserializer1 = (NumDataSerializer)((NumDataSource)chartrangebase).sourceFactory.createElement("numLit").asElement();
                writeNumLiteral(chartseries.getPicture(), numdataserializer1, i);
            } else
            {
                throw new BaseException();
            }
            break;

        case 0:
            // Every point's worksheet cell for this kind is added in point order; points without
            // one are skipped, so the address covers only the linked cells.
            CellsReference cellsreference = namelookup.findByName("", true);
            Iterator iterator = chartseries.getPicture().getEnumerator();
            try
            {
                while(iterator.hasNext()) 
                {
                    ChartSeries3 formattedseries = (ChartSeries3)iterator.next();
                    ValueSource valuesource = getValueSource(formattedseries, i);
                    if(valuesource.getWorksheetValue() != null)
                    {
                        cellsreference.addCell(valuesource.getWorksheetValue());
                    }
                }
            }
            finally
            {
                if(TypeHelper.implementsType(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }
            // An axis source becomes a numRef only if every non-blank point value parses as a
            // number. For example, 1, 2.5 and abc give a strRef; if all points are blank, the flag
            // stays true and a numRef is written.
            if(TypeHelper.isInstance(chartrangebase, AxisDataSource.class))
            {
                boolean flag = true;
                String as[] = new String[chartseries.getPicture().size()];
                for(int k = 0; k < chartseries.getPicture().size(); k++)
                {
                    ValueSource valuesource1 = getValueSource(chartseries.getPicture().getSeriesAt(k), i);
                    if(ChartValue.isBlank(valuesource1) || WordSettings.isBlank(valuesource1))
                    {
                        continue;
                    }
                    as[k] = Convert.toStringValue(valuesource1.getWorksheetValue().getValue(), Culture.getInvariantCulture());
                    double ad[] = {
                        0.0D
                    };
                    boolean flag1 = tryParseNumber(as[k], ad);
                    double d = ad[0];
                    flag &= flag1;
                }

                if(flag)
                {
                    NumRef numref = (NumRef)((AxisDataSource)chartrangebase).axisDataSourceAdder.createElement("numRef").asElement();
                    writeNumCache(chartseries, cellsreference, numref, i);
                } else
                {
                    StrRef strref = (StrRef)((AxisDataSource)chartrangebase).axisDataSourceAdder.createElement("strRef").asElement();
                    writeStrRef(cellsreference, strref);
                }
            } else
            if(TypeHelper.isInstance(chartrangebase, NumDataSource.class))
            {
                NumRef numref1 = (NumRef)((NumDataSource)chartrangebase).sourceFactory.createElement("numRef").asElement();
                writeNumCache(chartseries, cellsreference, numref1, i);
            } else
            {
                throw new BaseException();
            }
            break;

        default:
            throw new ArgumentOutOfRangeException2();
        }
        ThemeColors2 themecolors2 = ((SeriesCollection)chartseries.getPicture()).getTheme();
        // Uses the same kind-to-slot mapping as readDataSource, so the range text read in for a
        // kind is written back to that kind's element.
        switch(i)
        {
        case 0:
            chartrangebase.setCellRange(themecolors2.getTextColor());
            break;

        case 1:
            chartrangebase.setCellRange(themecolors2.getBackgroundColor());
            break;

        case 2:
            chartrangebase.setCellRange(themecolors2.getAccentColor1());
            break;

        case 3:
            chartrangebase.setCellRange(themecolors2.getAccentColor2());
            break;

        case 4:
            chartrangebase.setCellRange(themecolors2.getHyperlinkColor());
            break;

        case 5:
            chartrangebase.setCellRange(themecolors2.getAccentColor3());
            break;

        case 6:
            chartrangebase.setCellRange(themecolors2.getDarkColor());
            break;

        case 7:
            chartrangebase.setCellRange(themecolors2.getFollowedHyperlinkColor());
            break;

        default:
            throw new ArgumentOutOfRangeException2();
        }
    }

    private static void writeNumCache(ChartSeries2 chartseries, CellsReference cellsreference, NumRef numref, int i)
    {
        numref.setFormula(cellsreference.getCellsAddress());
        NumDataSerializer numdataserializer = numref.getNumCacheAdder().getNumCacheTarget();
        // Kind-specific series formats apply only to kinds 0, 1 and 3, and only when the values
        // format is non-null. Kind 2 and the error-bar kinds rely on the first cell's format
        // alone.
        if(chartseries.getNumberFormatOfValues() != null)
        {
            switch(i)
            {
            case 0:
                if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfXValues())))
                {
                    numdataserializer.setFormatCode(chartseries.getNumberFormatOfXValues());
                }
                break;

            case 1:
                if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfYValues())))
                {
                    numdataserializer.setFormatCode(chartseries.getNumberFormatOfYValues());
                }
                break;

            case 3:
                if(!"".equals(StringUtils.trim(chartseries.getNumberFormatOfValues())))
                {
                    numdataserializer.setFormatCode(chartseries.getNumberFormatOfValues());
                }
                break;
            }
        }
        // A non-blank custom format on the first cell overrides any series-level format set above.
        if(cellsreference.getCount() > 0 && !"".equals(StringUtils.trim(cellsreference.getCellAt(0).getCustomNumberFormat())))
        {
            numdataserializer.setFormatCode(cellsreference.getCellAt(0).getCustomNumberFormat());
        }
        // The point count starts at the cell count. Empty cells are skipped but still counted, so
        // 4 cells with index 2 empty give points 0, 1 and 3 with a count of 4.
        long l = (long)cellsreference.getCount() & 0xffffffffL;
        for(int j = 0; j < cellsreference.getCount(); j++)
        {
            CellDataPoint celldatapoint = (CellDataPoint)cellsreference.getCellAt(j);
            if(celldatapoint.getValue() == null)
            {
                continue;
            }
            NumPoint numpoint = numdataserializer.getPtFactory().createPoint();
            numpoint.setIndex((long)j & 0xffffffffL);
            if(((numpoint.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (l & 0xffffffffL))
            {
                l = (numpoint.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
            }
            String s = Convert.toStringValue(celldatapoint.getValue(), Culture.getInvariantCulture());
            double ad[] = {
                0.0D
            };
            // Text that tryParseNumber rejects is written as 0. Accepted text is written as the
            // original string, not the parsed number.
            boolean flag = tryParseNumber(s, ad);
            double d = ad[0];
            if(flag)
            {
                numpoint.setValue(s);
            } else
            {
                numpoint.setValue("0");
            }
            // Per-point format codes are added only when labels link to the source, the cell is
            // not date formatted, and the code differs from the collection format.
            if(chartseries.getLabels().getDataLabels().isNumberFormatLinkedToSource() && !celldatapoint.isDateFormat())
            {
                String s1 = celldatapoint.getFormattedNumberFormat(false);
                if(!StringUtils.equalsNullSafe(numdataserializer.getFormatCode(), s1))
                {
                    numpoint.setFormatCode(s1);
                }
            }
        }

        numdataserializer.getPtCountFactory().getValueNode().setValue(l);
    }

    /**
     * The format is fixed to General and the point count to the number of series points. A
     * ChartValue source skips blank values, while any other source is cast to WordSettings and
     * written for every point.
     */
    private static void writeNumLiteral(ChartSeriesCollection3 chartseriescollection3, NumDataSerializer numdataserializer, int i)
    {
        numdataserializer.setFormatCode("General");
        numdataserializer.getPtCountFactory().getValueNode().setValue((long)chartseriescollection3.size() & 0xffffffffL);
        for(int j = 0; j < chartseriescollection3.size(); j++)
        {
            ValueSource valuesource = getValueSource(chartseriescollection3.getSeriesAt(j), i);
            if(TypeHelper.isInstance(valuesource, ChartValue.class))
            {
                ChartValue chartvalue = (ChartValue)valuesource;
                if(!ChartValue.isBlankValue(chartvalue, false))
                {
                    NumPoint numpoint1 = numdataserializer.getPtFactory().createPoint();
                    numpoint1.setIndex((long)j & 0xffffffffL);
                    numpoint1.setValue(ChartValue.toFormattedString(chartvalue));
                }
                continue;
            }
            WordSettings wordsettings = (WordSettings)valuesource;
            NumPoint numpoint = numdataserializer.getPtFactory().createPoint();
            numpoint.setIndex((long)j & 0xffffffffL);
            numpoint.setValue(WordSettings.toFormattedString(wordsettings));
        }

    }

    /**
     * The point count is the number of series points, and blank values of either source kind are
     * skipped, keeping their original indices.
     */
    private static void writeStrLiteral(ChartSeriesCollection3 chartseriescollection3, StrData strdata, int i)
    {
        strdata.getAddPtCountDelegate().getValueNode().setValue((long)chartseriescollection3.size() & 0xffffffffL);
        for(int j = 0; j < chartseriescollection3.size(); j++)
        {
            ValueSource valuesource = getValueSource(chartseriescollection3.getSeriesAt(j), i);
            if(TypeHelper.isInstance(valuesource, ChartValue.class))
            {
                ChartValue chartvalue = (ChartValue)valuesource;
                if(!ChartValue.isBlankValue(chartvalue, false))
                {
                    IndexedText indexedtext1 = strdata.getAddPtDelegate().createPoint();
                    indexedtext1.setIndex((long)j & 0xffffffffL);
                    indexedtext1.setText(ChartValue.toFormattedString(chartvalue));
                }
                continue;
            }
            WordSettings wordsettings = (WordSettings)valuesource;
            if(!WordSettings.isBlankValue(wordsettings, false))
            {
                IndexedText indexedtext = strdata.getAddPtDelegate().createPoint();
                indexedtext.setIndex((long)j & 0xffffffffL);
                indexedtext.setText(WordSettings.toFormattedString(wordsettings));
            }
        }

    }

    /**
     * Unlike writeNumCache, the point count here is one past the highest non-empty index, or 0
     * when every cell is empty. For example, cells null, a, null give one point at index 1 with a
     * count of 2.
     */
    private static void writeStrRef(CellsReference cellsreference, StrRef strref)
    {
        strref.setFormula(cellsreference.getCellsAddress());
        StrData strdata = strref.getAddStrCacheDelegate().getStrCacheTarget();
        long l = 0L;
        for(int i = 0; i < cellsreference.getCount(); i++)
        {
            if(cellsreference.getCellAt(i).getValue() != null)
            {
                IndexedText indexedtext = strdata.getAddPtDelegate().createPoint();
                indexedtext.setIndex((long)i & 0xffffffffL);
                indexedtext.setText(Convert.toStringValue(cellsreference.getCellAt(i).getValue(), Culture.getInvariantCulture()));
                if(((indexedtext.getIndex() & 0xffffffffL) + 1L & 0xffffffffL) > (l & 0xffffffffL))
                {
                    l = (indexedtext.getIndex() & 0xffffffffL) + 1L & 0xffffffffL;
                }
            }
        }

        strdata.getAddPtCountDelegate().getValueNode().setValue(l);
    }

    // Parses a cached value; infinity spellings, a lone minus and #N/A are accepted too.
    private static boolean tryParseNumber(String s, double ad[])
    {
        // The library parse with the invariant number info is tried first. Only if it fails is the
        // string trimmed and matched exactly, case-sensitively, against the fallback spellings.
        if(DoubleUtil.tryParseStyle(s, 511, NumberStyles.getInvariantInfo(), ad))
        {
            return true;
        }
        s = StringUtils.trim(s);
        if("Infinity".equals(s) || "INF".equals(s))
        {
            ad[0] = (1.0D / 0.0D);
            return true;
        }
        if("-Infinity".equals(s) || "-INF".equals(s))
        {
            ad[0] = (-1.0D / 0.0D);
            return true;
        }
        // A lone minus parses to negative zero.
        if("-".equals(s))
        {
            ad[0] = -0D;
            return true;
        }
        // #N/A reports success with 0, so callers that must keep it apart, like applyPointValues,
        // check for #N/A before calling.
        if("#N/A".equals(s))
        {
            ad[0] = 0.0D;
            return true;
        } else
        {
            // On failure the output slot is reset to 0, so callers reading it always get a defined
            // value.
            ad[0] = 0.0D;
            return false;
        }
    }

    /**
     * True when the document's application version has a numeric first dot-separated component of
     * 12 or less. For example, 12.0000 gives true and 16.0300 gives false; a null or empty version
     * gives false.
     */
    static boolean isOldApplicationVersion(ResourceCache resourcecache)
    {
        boolean flag = false;
        ExtendedDocumentProperties extendeddocumentproperties = (ExtendedDocumentProperties)resourcecache.getContext().getDocumentProperties();
        String s = extendeddocumentproperties.getAppVersion();
        if(!StringUtils.isNullOrEmpty(s))
        {
            String as[] = StringUtils.split(s, '.');
            if(as.length > 0)
            {
                try
                {
                    flag = Int32Helper.parseInt(as[0]) <= 12;
                }
                catch(FormatException2 ignored)
                {
                    // an unparsable major version is not treated as old
                }
            }
        }
        return flag;
    }
}
