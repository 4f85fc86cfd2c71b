/*
 * Turns an embedded OpenDocument chart OLE object into a rendered image. visit reads the chart
 * model from the object's storage, builds a chart shape that copies the OLE shape's attributes,
 * fills it through configureChart, and stores the rendered bytes as the shape's image data.
 * configureChart creates one series group per series chart type via createChartObject, gives each
 * distinct series key its own axes configured by configureAxis, and adds series whose values and
 * categories it reads from the model's cells through cell references. applySeriesStyle and
 * applyPointStyle carry label, number-format and marker settings onto series and points. The
 * diagnostics field is set at the start of visit and read by the later helpers for warnings, so
 * they must run only after visit has set it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryUtil;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CellRange;
import com.belvovio.signature.internal.pdf.ChartItemCollection;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.OleStorage;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringUtil;

import java.util.Iterator;

final class EmbeddedChartConverter implements ExpressionHandler
{
    /**
     * Warning sink taken from the visited shape's container template; createChartObject,
     * configureAxis and applySeriesStyle pass it on when they report unsupported settings.
     */
    private ErrorHandler diagnostics;

    /**
     * Only acts on shapes whose OLE data has the ProgId opendocument.ChartDocument.1; the model is
     * read from the EmbeddedOdf stream of that storage, and when no model results the shape is
     * left unchanged.
     */
    @Override
    public final void visit(DrawingShape shape) throws Exception
{   diagnostics = shape.getOwnerContainer().getTemplate();

        ChartModel model = null;
        if (shape.getOleData() != null && "opendocument.ChartDocument.1".equals(shape.getOleData().getProgId()))
{            OleStorage oleStorage = new OleStorage(shape.getOleData().getStorage().toBytes());
            model = OdfChartReader.readChart(oleStorage.getRoot().openStream("EmbeddedOdf"), null);
        }

        DrawingShape container = null;
        if (model != null)
{            ShapeNode chartObj = createChartObject(model.getType(), model.getDataTable().getOptions());

            // the chart shape takes over the attributes of the OLE shape
            container = new DrawingShape(shape.getOwnerContainer(), (byte) 0);
            for (int i = 0; i < shape.getShapeAttributes().getCount(); i++)
{                int key = shape.getShapeAttributes().getKeyAt(i);
                container.setShapeAttr(key, shape.getShapeAttributes().get(key));
            }

            // Attributes are copied key by key and then the keys below are dropped, so the chart
            // container keeps every other attribute the OLE shape carried.
            ShapeAttributeCollection attributes = container.getShapeAttributes();
            attributes.remove(4116);
            attributes.remove(4119);
            attributes.remove(826);
            attributes.remove(4118);
            attributes.remove(4117);
            attributes.remove(4112);
            attributes.remove(4113);
            attributes.remove(4114);
            attributes.remove(4115);
            attributes.remove(267);
            attributes.remove(4155);

            container.appendChild(chartObj);

            ShapeGroup chart = chartObj.getShapeGroup();
            // Existing charts and axes are cleared so that configureChart can add one group per
            // series chart type and the axes of each series key.
            chart.getChartData().getCharts().clear();
            chart.getChartData().getAxes().clear();
            configureChart(model, chartObj);
            // The 3D view is switched on for 3D options except for model type 9, which renders
            // without it even when is3D is set.
            if (model.getDataTable().getOptions().is3D() && model.getType() != 9)
{                chart.getView3D().setEnabled(true);
            }

            // A missing legend removes the group's legend; otherwise the model's position code is
            // mapped, 2 to 5, 3 and 7 to 4, 5 to 3, 6 to 2, and any other code logs a warning and
            // falls back to 1.
            if (model.getLegend() == null)
{                chartObj.getShapeGroup().setLegend((Legend) null);
            }
            else
{                Legend legend = new Legend();
                chartObj.getShapeGroup().setLegend(legend);

                int legendPosition;
                switch (model.getLegend().getPosition())
{                    case 2:
                        legendPosition = 5;
                        break;
                    case 3:
                    case 7:
                        legendPosition = 4;
                        break;
                    case 5:
                        legendPosition = 3;
                        break;
                    case 6:
                        legendPosition = 2;
                        break;
                    default:
                        ChartHelper.warn(diagnostics, 65536, "Not supported legend position, legend will be rendered with default position.");
                        legendPosition = 1;
                        break;
                }

                legend.setPosition(legendPosition);
                // Run properties are copied only when the text base has a run list, while the
                // shape properties below are copied in every case.
                if (model.getTextBase().getRunList() != null)
{                    ChartHelper.copy(model.getTextBase().getRunList(), legend.getFont().getRunProperties());
                }

                ChartHelper.copy(model.getTextBase(), legend.getShapeProperties());
            }

            PositionedChartText titleText = model.getTitle();
            ShapeGroup titleOwner = chartObj.getShapeGroup();
            ChartTitle title;
            if (titleText == null)
{                title = null;
            }
            else
{                title = new ChartTitle(titleOwner, shape.getOwnerContainer());
                if (StringUtil.hasText(titleText.getText()))
{                    title.setText(titleText.getText());
                }

                ChartHelper.copy(titleText.getTextBase(), title.getShapeProperties());
                // When the title carries rich text, the first paragraph's default run properties
                // take the font settings; otherwise the plain font's run properties do.
                RunProperties runProperties = title.getRichText() == null
                        ? title.getFont().getRunProperties()
                        : ((TextParagraph) title.getRichText().getParagraphs().toList().get(0)).getParagraphProperties().getDefaultRunProperties();
                ChartHelper.copy(titleText.getTextBase().getRunList(), runProperties);

                // position is given in points and stored relative to the shape size
                if (!Double.isNaN(titleText.getX()) || !Double.isNaN(titleText.getY()))
{                    title.setLayout(new ManualLayout());
                    // Example: an x of 36 points on a 360-point-wide shape gives a left of 0.1.
                    title.getLayout().setLeft(titleText.getX() / shape.getWidth());
                    title.getLayout().setTop(titleText.getY() / shape.getHeight());
                }
            }

            chart.setTitle(title);
        }

        // Rendering uses the new container, but the bytes replace the image data of the original
        // OLE shape; renderChartImage returns null for an empty bounds size and that null is
        // passed on.
        if (container != null)
{            shape.getImageData().setImageBytes(renderChartImage(container));
        }

    }

    /**
     * Lays the chart out through ShapeRendererFactory and saves the fitted target at its bounds
     * size into an in-memory byte source; returns null without saving when the bounds size is
     * empty.
     */
    private byte[] renderChartImage(DrawingShape chart) throws Exception
{        DmlEffectsContext context = new DmlEffectsContext();
        context.setWarningLogger(new WarningLogger(chart.getOwnerContainer().getTemplate()));
        ShapeFitter fitter = ShapeRendererFactory.create(chart, context);
        if (PageSizeUtil.isEmpty(fitter.getBounds().getSize()))
            return null;

        ByteSource source = new ByteSource();
        try
{            ImageSaveOptions options = new ImageSaveOptions(legacyFormat ? 101 : 103);

            ImageSaver.save(fitter.getTarget(), fitter.getBounds().getSize(), source, options, chart.getOwnerContainer().getTemplate(), chart.getOwnerContainer().getLayoutOptions());
            return BinaryUtil.toByteArray(source);
        }
        finally
{            source.close();
        }
    }

    /**
     * Maps a chart type code plus the 3D, horizontal and deep options to the type id passed to
     * ChartTypeSetter, then sets stacking and axis properties on the resulting chart group. Throws
     * IllegalArgumentException for any code outside 0 to 11.
     */
    private ShapeNode createChartObject(int chartType, PropertyReader options) throws Exception
{        ShapeNode chartObj = new ShapeNode("");

        int chartTypeId;
        // Example: code 1 that is not horizontal, 3D and not deep yields 20, while the same code
        // horizontal and flat yields 6. Code 5 logs a warning and takes the same id as flat
        // vertical code 1.
        switch (chartType)
{            case 11:
                chartTypeId = options.is3D() ? 34 : 33;
                break;
            case 10:
                chartTypeId = 32;
                break;
            case 9:
                chartTypeId = 31;
                break;
            case 8:
                chartTypeId = 21;
                break;
            case 7:
            case 4:
                chartTypeId = 30;
                break;
            case 6:
                chartTypeId = options.is3D() ? 25 : 22;
                break;
            case 5:
                ChartHelper.warn(diagnostics, 256, "Gantt chart type is unexpected, chart will be rendered as Column chart.");
                chartTypeId = 14;
                break;
            case 3:
                chartTypeId = options.is3D() ? 27 : 26;
                break;
            case 2:
                chartTypeId = 12;
                break;
            case 1:
                if (!options.isHorizontal())
{                    chartTypeId = options.is3D() ? (options.isDeep() ? 17 : 20) : 14;
                }
                else
{                    chartTypeId = options.is3D() ? 9 : 6;
                }

                break;
            case 0:
                chartTypeId = options.is3D() ? 3 : 0;
                break;
            default:
                throw new IllegalArgumentException("Unexpected chart type.");
        }

        ChartTypeSetter setter = new ChartTypeSetter();
        setter.apply(chartObj, chartTypeId);

        ChartGroup chartGroup = chartObj.getShapeGroup().getChartData().getChartSeries();
        PropertyBag chartProps = chartGroup.getProperties();
        // Stacking applies to every type except 4 and 7: property 17 becomes 100 and property 12
        // is 2 for stacked or 1 for percent-stacked, stacked winning when both flags are set.
        if ((options.isStacked() || options.isPercentStacked()) && chartType != 7 && chartType != 4)
{            chartProps.set(17, 100);
            chartProps.set(12, options.isStacked() ? 2 : 1);
        }

        // Types 4 and 7 share type id 30 and differ only by property 32, 0 for type 4 and 2 for
        // type 7.
        if (chartType == 4)
            chartProps.set(32, 0);

        if (chartType == 7)
            chartProps.set(32, 2);

        // Without the deep option, the axis at the index held in property 2 is removed from the
        // chart data and the property is cleared.
        if (!options.isDeep() && chartGroup.getProperties().hasValue(2))
        {            int indexToRemove = (Integer) chartProps.getValue(2);
            chartObj.getShapeGroup().getChartData().getAxes().removeAt(indexToRemove);
            chartProps.set(2, null);
        }

        return chartObj;
    }

    /**
     * Builds the chart's series groups and series from the model's data table. presentationCharts
     * maps each series chart type to the cache of its group, so series of one type share one
     * group; namedCharts maps each series key to its first group, so later groups with that key
     * reuse its axis properties instead of adding axes. chartIndex counts only series that are
     * actually added.
     */
    private void configureChart(ChartModel model, ShapeNode chartObj) throws Exception {
        ChartItemCollection presentationCharts = new ChartItemCollection();
        Options namedCharts = new Options();

        int chartIndex = 0;
        Iterator iterator = model.getDataTable().getSeriesList().iterator();
        while (iterator.hasNext())
{            ChartSeriesDefinition definition = (ChartSeriesDefinition) iterator.next();
            // Series without a values reference are skipped before any group is created for their
            // type.
            if (!StringUtil.hasText(definition.getValuesRef()))
{                continue;
            }

            // First series of a given chart type: a presenter chart of that type is built and its
            // series group is moved onto the main chart.
            if (!presentationCharts.containsKey(definition.getChartTypeId()))
{                ShapeNode presenterChartObj = createChartObject(definition.getChartTypeId(), model.getDataTable().getOptions());

                ChartGroup series = presenterChartObj.getShapeGroup().getChartData().getChartSeries();
                chartObj.getShapeGroup().getChartData().addChart(series);

                // A missing series key falls back to the empty string, so all unkeyed series share
                // one namedCharts entry.
                String name = StringUtil.hasText(definition.getSeriesKey()) ? definition.getSeriesKey() : "";
                // Only the first group per key contributes its axes and configures them from the
                // data table's series data at indices 0, 1 and 2.
                if (!namedCharts.containsKey(name))
{                    for (Axis axis : (Iterable<Axis>) presenterChartObj.getShapeGroup().getChartData().getAxes().getItems())
{                        chartObj.getShapeGroup().getChartData().addAxis(axis);
                    }

                    ChartDataTable dataTable = model.getDataTable();
                    ChartDataSeries valueAxis = dataTable.getSeriesData(definition, 0, false);
                    ChartDataSeries categoryAxis = dataTable.getSeriesData(definition, 1, false);
                    ChartDataSeries secondaryAxis = dataTable.getSeriesData(definition, 2, false);

                    Axis valueAxisPresentation = ChartHelper.getAxis(series, 0);
                    Axis categoryAxisPresentation = ChartHelper.getAxis(series, 1);
                    Axis secondaryAxisPresentation = ChartHelper.getAxis(series, 2);

                    configureAxis(valueAxis, valueAxisPresentation);
                    configureAxis(categoryAxis, categoryAxisPresentation);
                    configureAxis(secondaryAxis, secondaryAxisPresentation);

                    // For model type 1 the category axis gap width goes to property 11; overlap
                    // goes to property 17 only when not stacked, so a stacked group keeps the 100
                    // that createChartObject put there.
                    if (model.getType() == 1)
{                        series.getProperties().set(11, categoryAxis.getAxisOptions().getGapWidth());
                        
                        if (!model.getDataTable().getOptions().isStacked() && !model.getDataTable().getOptions().isPercentStacked())
{                            series.getProperties().set(17, categoryAxis.getAxisOptions().getOverlapValue());
                        }
                    }

                    // Percent-stacked models, except types 4 and 7, give the category axis a 0%
                    // number format.
                    if (dataTable.getOptions().isPercentStacked() && model.getType() != 7 && model.getType() != 4)
{                        categoryAxisPresentation.setPlotFormat(new NumberFormat());
                        categoryAxisPresentation.getPlotFormat().setFormatCode("0%");
                    }

                    namedCharts.set(name, series);
                }
                 else
{                    PropertyBag sharedAxisProperties = ((ChartGroup)namedCharts.get(name)).getProperties();
                    PropertyBag seriesProperties = series.getProperties();

                    seriesProperties.set(0, sharedAxisProperties.getValue(0));
                    seriesProperties.set(1, sharedAxisProperties.getValue(1));
                    seriesProperties.set(2, sharedAxisProperties.getValue(2));
                }

                // Series cached from the presenter chart are dropped so the group holds only the
                // series added below.
                series.getCache().getSeries().clear();

                // Groups of chart type 4 also take a title style when the data table has a title
                // reference, and a series style built from its fill and border options when it has
                // a series-line or high-low-line reference.
                if (series.getChartType() == 4)
{                    if (StringUtil.hasText(model.getDataTable().getTitleRef()))
{                        ShapeProperties titleStyle = new ShapeProperties();
                        ChartHelper.copy(model.getDataTable().getTitleStyle(), titleStyle);
                        series.getProperties().set(6, titleStyle);
                    }

                    if (StringUtil.hasText(model.getDataTable().getSeriesLinesRef()) || StringUtil.hasText(model.getDataTable().getHighLowLinesRef()))
{                        SeriesStyle lineStyle = new SeriesStyle();
                        ChartHelper.copy(model.getDataTable().getFillOptions(), lineStyle.getFillFormat());
                        ChartHelper.copy(model.getDataTable().getBorderOptions(), lineStyle.getBorderFormat());

                        // Line formats are removed from both copies, and the smooth and
                        // invert-if-negative flags then record whether the fill and border formats
                        // are non-empty.
                        lineStyle.getFillFormat().setLine((LineFormat) null);
                        lineStyle.getBorderFormat().setLine((LineFormat) null);

                        lineStyle.setSmooth(!lineStyle.getFillFormat().isEmpty());
                        lineStyle.setInvertIfNegative(!lineStyle.getBorderFormat().isEmpty());

                        series.getProperties().set(26, lineStyle);
                    }
                }

                // Later series of this type find the group's cache under the same key.
                presentationCharts.set(definition.getChartTypeId(), series.getCache());
            }

            ChartItem chartItem = (ChartItem)presentationCharts.get(definition.getChartTypeId());

            // Even when a group was just created, a series whose value data is missing is skipped
            // and does not advance chartIndex.
            ChartDataSeries data = model.getDataTable().getSeriesData(definition, 0, true);
            if (data == null)
{                continue;
            }

            double[] values = readNumericRange(model.getCells(), definition.getValuesRef());
            double[] horizontalValues = null;
        double[] verticalValues = null;
        // Type id 2 with a categories reference is read as a bubble series: categories become the
        // horizontal values and the data's values formula the vertical ones.
        if (definition.getChartTypeId() == 2 && StringUtil.hasText(definition.getCategoriesRef()))
{            horizontalValues = readNumericRange(model.getCells(), definition.getCategoriesRef());
            try {
                verticalValues = readNumericRange(model.getCells(), data.getValuesFormula());
                    } catch(Exception ex){
                verticalValues = new double[horizontalValues.length];
                    for(int index = 0; index < horizontalValues.length; index++)
                    {
                        verticalValues[index] = index + 1;
                    }
                }
            }

            // the cell reference packs the row into the high and the column into the low 32 bits
            long nameRef = parseCellReference(definition.getNameRef());
            // The series name is the trimmed text of the cell the name reference points to.
            String seriesName = StringHelper.trim(model.getCells().getRow((int) (nameRef >> 32)).getItem((int) nameRef).getValueRef().toString(70));

            ChartSeries seriesObj;
            // Categories come, in this order of preference, from text cells of the data's values
            // formula, numeric cells of the categories reference, or generated labels Category 1,
            // Category 2 and so on, one per value.
            if (horizontalValues == null)
{                if (StringUtil.hasText(data.getValuesFormula()))
{                    String[] categories = readStringRange(model.getCells(), data.getValuesFormula());
                    seriesObj = chartItem.getSeries().addSeriesWithTextCategories(seriesName, categories, values);
                }
                 else if (StringUtil.hasText(definition.getCategoriesRef()))
{                    double[] categories = readNumericRange(model.getCells(), definition.getCategoriesRef());
                    seriesObj = chartItem.getSeries().addSeriesWithNumericCategories(seriesName, categories, values);
                }
                 else
{                    String[] categories = new String[values.length];
                    for (int i = 0; i < categories.length; i++) 
                        categories[i] = StringHelper.format("Category {0}", i + 1);

                    seriesObj = chartItem.getSeries().addSeriesWithTextCategories(seriesName, categories, values);
                }
            }
             else
{                seriesObj = chartItem.getSeries().addBubbleSeries(seriesName, verticalValues, horizontalValues, values);
            }

            ChartGroup chartObjSeries = seriesObj.getChartGroup();
            // The series-wide point definition styles the default point, and its series options
            // style the data labels for the group's chart type.
            applyPointStyle(definition.getPointDefinition(), seriesObj.getDefaultPoint());
            applySeriesStyle(definition.getSeriesOptions(), definition, seriesObj.getDataLabels().getProperties(), chartObjSeries.getChartType());

            // Bubble groups of chart type 11 take property 16 from the marker's bar shape: 3 gives
            // 4, 2 gives 3, 1 gives 1 and anything else 0.
            if (chartObjSeries.getChartType() == 11)
{                PropertyBag bubbleSeriesProperties = chartObjSeries.getProperties();
            switch (definition.getPointDefinition().getMarkerOptions().getBarShape())
{                case 3:
                    bubbleSeriesProperties.set(16, 4);
                    break;
                case 2:
                    bubbleSeriesProperties.set(16, 3);
                    break;
                case 1:
                    bubbleSeriesProperties.set(16, 1);
                    break;
                default:
                    bubbleSeriesProperties.set(16, 0);
                    break;
            }
        }

            // Each point style covers getRepeatCount consecutive points, and styles without a name
            // only advance the index. Example: an unnamed style repeating 2 followed by a named
            // one repeating 3 produces overrides for points 2, 3 and 4.
            int pointIndex = 0;
            Iterator pointIterator = definition.getPointStyles().iterator();
            while (pointIterator.hasNext())
{                ChartPointDefinition format = (ChartPointDefinition) pointIterator.next();
                if (!StringUtil.hasText(format.getStyleName()))
{                    pointIndex += format.getRepeatCount();
                    continue;
                }

                // The series text format is copied into the point's format before that format is
                // applied.
                format.getTextBase().getChartTextFormat().copyFrom(definition.getTextBase().getChartTextFormat());
                for (int repeat = 0; repeat < format.getRepeatCount(); repeat++) 
                {                    DataPoint point = new DataPoint(chartObjSeries);
                    point.setIndex(pointIndex);

                    // Each override point starts with its own new shape properties at attribute 5
                    // before applyPointStyle copies styling onto it.
                    point.getAttributes().set(5, new ShapeProperties());
                    applyPointStyle(format, point);
                    seriesObj.getPoints().addPoint(point);

                    // The data label is looked up by the same index as the data point.
                    DataLabel label = seriesObj.getDataLabels().getItemAt(pointIndex);
                    applySeriesStyle(format.getSeriesOptions(), format, label.getProperties(), chartObjSeries.getChartType());

                    pointIndex++;
                }
            }

            // Points are finalized only after all overrides are added; index and order then take
            // the running count of added series across all groups.
            seriesObj.getPoints().finalizePoints();
            seriesObj.setIndex(chartIndex);
            seriesObj.setOrder(chartIndex);
            chartIndex++;

            boolean clearFill;
            // Series of type ids 6, 7 and 9 lose the default point's fill.
            switch (definition.getChartTypeId())
{                case 6:
                case 7:
                case 9:
                    clearFill = true;
                    break;
                default:
                    clearFill = false;
                    break;
            }

            if (clearFill)
                seriesObj.getDefaultPoint().getShapeProperties().setFill(null);

            // Any non-zero interpolation setting makes every added series smooth.
            if (model.getDataTable().getOptions().getInterpolation() != 0)
{                seriesObj.setSmooth(true);
            }
        }

        // The stock group is the one stored under type id 10; its series are renamed only when
        // there are exactly three or four of them.
        ChartItem stockChart = (ChartItem)presentationCharts.get(10);
        if (stockChart != null)
{            if (stockChart.getSeries().getCount() == 3)
{                stockChart.getSeries().getSeriesAt(0).setName("Low");
                stockChart.getSeries().getSeriesAt(1).setName("High");
                stockChart.getSeries().getSeriesAt(2).setName("Close");
            }
             else if (stockChart.getSeries().getCount() == 4)
{                stockChart.getSeries().getSeriesAt(0).setName("Open");
                stockChart.getSeries().getSeriesAt(1).setName("Low");
                stockChart.getSeries().getSeriesAt(2).setName("High");
                stockChart.getSeries().getSeriesAt(3).setName("Close");
            }
        }
    }

    /**
     * Applies one data series' axis settings to an axis; a null axis is ignored and a null data
     * series hides the axis.
     */
    private void configureAxis(ChartDataSeries data, Axis axis)
{        if (axis == null)
        {            return;
        }

        if (data == null)
{            axis.setHidden(true);
            return;
        }

        ChartHelper.copy(data.getTextBase(), axis.getShapeProperties());
        ChartHelper.copy(data.getTextBase().getRunList(), axis.getFont().getRunProperties());

        AxisOptions props = data.getAxisOptions();
        axis.setHidden(!props.isVisible());

        // An automatic label position is reset and logged with a warning, then given position 2;
        // an explicit position always maps to 3.
        int tickLabelPosition;
        if (!data.getAxisOptions().isAutoLabelPosition())
{            tickLabelPosition = 3;
        }
        else
{            data.getAxisOptions().resetLabelPosition();
            ChartHelper.warn(diagnostics, 65536, "Position of axis labels is set to default.");
            tickLabelPosition = 2;
        }

        axis.setTickLabelPosition(tickLabelPosition);
        // A NaN major unit leaves the unit automatic; the minor unit is derived from the major
        // unit only when that is set and the divisor is positive, so major 10 with divisor 4 gives
        // 2.5.
        if (!Double.isNaN(props.getMajorUnit()))
{            axis.getMajorUnitData().setValue(props.getMajorUnit());
        }
         else
{            axis.setMajorUnitIsAuto(true);
        }

        if (props.getMinorUnitDivisor() > 0 && !axis.getMajorUnitIsAuto())
{            axis.setMinorUnit(axis.getMajorUnit() / props.getMinorUnitDivisor());
        }

        axis.setMajorTickMark(combineTickMarks(props.getMajorTickOutside(), props.getMajorTickInside()));
        axis.setMinorTickMark(combineTickMarks(props.getMinorTickOutside(), props.getMinorTickInside()));

        // Reversed axes get orientation 0 and others 1; a NaN minimum or maximum leaves that bound
        // unset.
        axis.getScaling().setOrientation(props.isReversed() ? 0 : 1);
        if (!Double.isNaN(props.getMinimum()))
            axis.getScaling().setMinimum(props.getMinimum());

        if (!Double.isNaN(props.getMaximum()))
            axis.getScaling().setMaximum(props.getMaximum());

        // Crossing point: Double.MAX_VALUE selects 1, -Double.MAX_VALUE selects 2, zero selects 0,
        // and any other value selects 3 with that value stored as the crossing position.
        if (MathHelper.areEqual(props.getCrossesAt(), Double.MAX_VALUE))
{            axis.setCrosses(1);
        }
         else if (MathHelper.areEqual(props.getCrossesAt(), -Double.MAX_VALUE))
{            axis.setCrosses(2);
        }
         else if (MathHelper.isZero(props.getCrossesAt()))
{            axis.setCrosses(0);
        }
         else
{            axis.setCrosses(3);
            axis.setCrossesAt(props.getCrossesAt());
        }

        // A missing gridlines format sets the gridlines to null.
        axis.setMajorGridlines(convertTextFormat(data.getMajorGridlinesFormat()));
        axis.setMinorGridlines(convertTextFormat(data.getMinorGridlinesFormat()));
    }

    /**
     * Returns null for a null format; otherwise a holder whose shape properties are copied from
     * the format.
     */
    private static PropsHolder convertTextFormat(ChartElementFormat textFormat)
{        if (textFormat == null)
        {            return null;
        }

        PropsHolder shape = new PropsHolder();
        ChartHelper.copy(textFormat, shape.getShapeProperties());
        return shape;
    }

    /**
     * Writes label settings from series options onto data label properties. With no options, fresh
     * options are built from the origin's parent and style name, and nothing is written when they
     * have no text base.
     */
    private void applySeriesStyle(SeriesOptions options, ChartTextBase origin, DataLabelProperties seriesProps, int chartType)
{        if (options == null)
{            options = new SeriesOptions(origin.getSeriesParent());
            options.setStyleName(origin.getStyleName());
            if (options.getTextBase() == null)
            {                return;
            }
        }

        // A text format is stored at 17 only when the run list exists and holds at least one run;
        // its first paragraph is marked visible.
        if (options.getTextBase().getRunList() != null && options.getTextBase().getRunList().getCount() > 0)
{            TextFormat textProperties = new TextFormat();

            ChartHelper.copy(options.getTextBase().getRunList(), textProperties.getRunProperties());
            textProperties.getFirstParagraph().getParagraphProperties().setVisible(true);

            seriesProps.set(17, textProperties);
        }

        SeriesStyleOptions styleOptions = options.getStyleOptions();
        // Bar mode 3 sets flags 12 and 10, mode 2 only 12 and mode 1 only 10, while any other mode
        // clears both; modes 1 and 2 leave the other flag as it was.
        switch (styleOptions.getBarMode())
{            case 3:
                seriesProps.set(12, true);
                seriesProps.set(10, true);
                break;
            case 2:
                seriesProps.set(12, true);
                break;
            case 1:
                seriesProps.set(10, true);
                break;
            default:
                seriesProps.set(12, false);
                seriesProps.set(10, false);
                break;
        }

        // Gap and overlap are always written, a format code only when it has text, and property 2
        // always gets the number format built for the given chart type.
        seriesProps.set(8, styleOptions.getGapValue());
        seriesProps.set(9, styleOptions.getOverlapValue());
        if (StringUtil.hasText(styleOptions.getNumberFormatCode()))
{            seriesProps.set(6, styleOptions.getNumberFormatCode());
        }

        seriesProps.set(2, ChartHelper.createNumberFormat(styleOptions.getNumberFormatOptions(), chartType, diagnostics));
    }

    /**
     * Copies a point definition's text base onto a data point and sets explosion and marker;
     * nothing happens when the definition has no text base.
     */
    private static void applyPointStyle(ChartPointDefinition definition, DataPoint point)
{        if (definition.getTextBase() == null)
        {            return;
        }

        ChartHelper.copy(definition.getTextBase(), point.getShapeProperties());

        // Explosion is set only for positive values, so zero or negative leaves the point's
        // explosion as it was.
        if (definition.getMarkerOptions().getExplosion() > 0)
{            point.setExplosion(definition.getMarkerOptions().getExplosion());
        }

        Marker marker = point.getMarker();
        // Marker symbol type 2 turns on property 24 of the point's chart group and maps the symbol
        // code: 1 to 8, 2 to 3, 9 to 1, 10 to 9, 11 to 11, 12 to 7, 14 to 2, codes 3 to 8, 13 and
        // 15 to 0, and any other code to 5.
        if (definition.getMarkerOptions().getMarkerSymbolType() == 2)
{            point.getChartGroup().getProperties().set(24, true);

            int symbolName;
            switch (definition.getMarkerOptions().getMarkerSymbolCode())
{                case 1:
                    symbolName = 8;
                    break;
                case 2:
                    symbolName = 3;
                    break;
                case 3:
                    symbolName = 0;
                    break;
                case 4:
                    symbolName = 0;
                    break;
                case 5:
                    symbolName = 0;
                    break;
                case 6:
                    symbolName = 0;
                    break;
                case 7:
                    symbolName = 0;
                    break;
                case 8:
                    symbolName = 0;
                    break;
                case 9:
                    symbolName = 1;
                    break;
                case 10:
                    symbolName = 9;
                    break;
                case 11:
                    symbolName = 11;
                    break;
                case 12:
                    symbolName = 7;
                    break;
                case 13:
                    symbolName = 0;
                    break;
                case 14:
                    symbolName = 2;
                    break;
                case 15:
                    symbolName = 0;
                    break;
                default:
                    symbolName = 5;
                    break;
            }

            marker.setSymbol(symbolName);
            // Marker size is truncated toward zero, so 7.9 becomes 7; the marker then gets new
            // shape properties at store key 2 before the text base is copied onto them.
            marker.setSize((int)definition.getMarkerOptions().getMarkerSize());

            marker.getStore().set(2, new ShapeProperties());
            ChartHelper.copy(definition.getTextBase(), marker.getShapeProperties());
        }

        // Symbol type 0 turns property 24 off and sets symbol 5; other symbol types leave the
        // marker as it is.
        if (definition.getMarkerOptions().getMarkerSymbolType() == 0)
{            point.getChartGroup().getProperties().set(24, false);
            marker.setSymbol(5);
        }

        // For chart type 6 with a line fill of type 3 and symbol 5, the point gets a new line
        // whose fill is the point's own fill.
        if (point.getChartGroup().getChartType() == 6 && point.getShapeProperties().getLine().getFill().getFillType() == 3 && point.getMarker().getSymbol() == 5)
{            point.getShapeProperties().setLine(new LineFormat());
            point.getShapeProperties().getLine().setFill(point.getShapeProperties().getFill());
        }
    }

    /**
     * Combines tick flags: neither gives 3, both give 0, outside only gives 1 and inside only
     * gives 2.
     */
    private static int combineTickMarks(boolean outside, boolean inside)
{        if (!outside && !inside)
            return 3;

        if (outside && inside)
            return 0;

        return outside ? 1 : 2;
    }

    /**
     * Reads a column of cell texts for a range written as start:end. The result has getHeight()+1
     * entries, taken row by row from the range's packed start and always from its start column.
     */
    private static String[] readStringRange(RegionCells cells, String rangeReference) throws Exception {
        String[] parts = StringHelper.split(rangeReference, ':');
        long startRef = parseCellReference(parts[0]);
        long endRef = parseCellReference(parts[1]);

        // Start and end references unpack with the column in the low 32 bits and the row in the
        // high 32 bits.
        CellRange range = CellRange.of((int) startRef, (int) (startRef >> 32), (int) endRef, (int) (endRef >> 32));
        range.getWidth();
        String[] result = new String[range.getHeight() + 1];
        long rowRef = range.getPackedStart();
        for (int i = 0; i < result.length; i++)
{            result[i] = cells.getRow((int) (rowRef >> 32) + i).getItem((int) rowRef).getValue();
        }

        return result;
    }

    /**
     * Parses each cell text of the range as a double through NumberFormatter, keeping the range's
     * order.
     */
    private static double[] readNumericRange(RegionCells cells, String rangeReference) throws Exception {
        String[] items = readStringRange(cells, rangeReference);
        double[] result = new double[items.length];
        for (int i = 0; i < result.length; i++)
{            result[i] = NumberFormatter.parseDouble(items[i]);
        }

        return result;
    }

    /**
     * Matches an optional sheet prefix ending in a dot, then column letters and row digits, each
     * optionally preceded by $; group 4 holds the letters and group 5 the digits.
     */
    private static RegexReplacer CELL_REFERENCE_PATTERN = new RegexReplacer("^(([^\\.]+)?\\.)?(\\$?([A-Z]+)\\$?(\\d+)$)", 66);

    /**
     * Packs a cell reference into a long with the zero-based row above the column, so Sheet1.$B$3
     * gives row index 2 and the column that parseColumn returns for B.
     */
    private static long parseCellReference(String text)
{        RegexMatch match = CELL_REFERENCE_PATTERN.match(text);
        return BinaryUtil.makeLong(CellReferenceUtil.parseColumn(match.getGroups().getGroup(4).getValue()), NumberFormatter.parseInt(match.getGroups().getGroup(5).getValue()) - 1);
    }

    private boolean legacyFormat;
}
