/*
 * Computes on-screen positions for each point of one series and the lengths of its horizontal and
 * vertical error bars. calculateDataPoints first picks the category and value axes and maps each
 * point's X and Y into the plot area. It stores the position on the point's labels and error-bar
 * labels. It then collects an entry for each point with a shown data label and hands the positions
 * to the smoothing step. The instance part carries no state, so its copies, clones and equality
 * are trivial.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.core.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.core.chart.layout.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.core.chart.layout.ms.System.ObjectHelper;

class SeriesPointCalculator extends ArrayEnumeratorBase {

  public SeriesPointCalculator() {}

  /**
   * count bounds the loop, but indexes past the series' point list are skipped without a
   * placeholder; baseline is the Y from which value offsets are measured.
   */
  static GenericList<WeightedEntry> calculateDataPoints(ChartSeries5 series, IntRectangle plotArea, float baseline, double origin, int count, ChartContext context) {
    AxisLayout categoryAxis;
    AxisLayout valueAxis;
    // On the secondary axis, each of the two axes falls back to its primary counterpart on its own
    // when it is not visible.
    if (!series.getSeriesModel().getPlotOnSecondAxis()) {
      valueAxis = context.getPrimaryValueAxis();
      categoryAxis = context.getPrimaryCategoryAxis();
    } else {
      if (context.getSecondaryCategoryAxis().getAxis().isVisible()) {
        categoryAxis = context.getSecondaryCategoryAxis();
      } else {
        categoryAxis = context.getPrimaryCategoryAxis();
      }

      if (context.getSecondaryValueAxis().getAxis().isVisible()) {
        valueAxis = context.getSecondaryValueAxis();
      } else {
        valueAxis = context.getPrimaryValueAxis();
      }
    }

    double valueMin = valueAxis.getMinValueScaled();
    double valueMax = valueAxis.getMaxValueScaled();
    // Only origin goes through toLogScale; the point's Y value is used as given.
    if (valueAxis.getAxis().isLogarithmic()) {
      origin = valueAxis.toLogScale(origin);
    }

    double categoryMin = categoryAxis.getMinValueScaled();
    double categoryMax = categoryAxis.getMaxValueScaled();
    GenericList entries = new GenericList<>();
    GenericList positionGroups = new GenericList<>();
    GenericList positions = new GenericList<>();
    GenericList points = series.getPoints();

    for (int i = 0; i < count; ++i) {
      if (i <= points.size() - 1) {
        SeriesPoint point = (SeriesPoint) points.get_Item(i);
        if (point != null && !point.hasMissingValue()) {
          // Example: plot X 50, width 400, category range 0 to 10 and X value 3 give xScale 40,
          // xOffset 120 and x 170, or 50 + 400 - 120 = 330 when the category axis is reversed.
          double xScale = plotArea.getWidth() / (categoryMax - categoryMin);
          double xOffset = (float) xScale * (point.getXValue() - categoryMin);
          double x;
          if (categoryAxis.getAxis().isPlotOrderReversed()) {
            x = plotArea.getX() + plotArea.getWidth() - xOffset;
          } else {
            x = plotArea.getX() + xOffset;
          }

          double base = (double) baseline;
          double yValue = point.getYValue();
          // Example: baseline 300, origin 0, value range 0 to 100, height 200 and Y value 25 give
          // yOffset 50 and y 250, or 350 when the value axis is reversed.
          double yOffset = (yValue - origin) / (valueMax - valueMin) * plotArea.getHeight();
          double y;
          if (!valueAxis.getAxis().isPlotOrderReversed()) {
            y = base - yOffset;
          } else {
            y = base + yOffset;
          }

          PointF position = new PointF((float) x, (float) y);
          positions.addItem(position.copy());
          point.getPointLabels().setStartPoint(position.copy());
          // Horizontal error settings come from the series' error format, cast to
          // NumericValueFormat.
          NumericValueFormat xErrorFormat = (NumericValueFormat) series.getSeriesModel().getErrorFormat();
          PointF errorOrigin = new PointF((float) x, (float) y);
          double minus = 0.0D;
          double plus = 0.0D;
          float minusLength = 0.0F;
          float plusLength = 0.0F;
          // horizontal error bars
          if (point.getPrimaryLabels() != null) {
            double xValue;
            // On a log axis X is held as an exponent. It is raised back to data units before the
            // error amounts are applied, and the bounds are taken back to log units below.
            if (categoryAxis.getAxis().isLogarithmic()) {
              xValue = MathUtils.pow(categoryAxis.getAxis().getLogBase(), point.getXValue());
            } else {
              xValue = point.getXValue();
            }

            // Type 0 reads per-point custom amounts, 1 a fixed amount on both sides, and 2 a
            // percentage of X (10 on a value of 50 gives 5); other types give no bar.
            switch (xErrorFormat.getValueType()) {
            case 0: {
              double customValue = 0.0D;
              try {
                customValue = series.getPoints().size() > i ? ChartValue.toDoubleValue(point.getSeriesData().getErrorBars().getMinusValue()) : 0.0D;
              } catch (RuntimeException e) {
                ArrayHelper.ignoreException(e);
              }

              minus = customValue;
              // A failed read is ignored and leaves customValue as it was, so if only the plus
              // read fails, plus equals the minus amount.
              try {
                customValue = series.getPoints().size() > i ? ChartValue.toDoubleValue(point.getSeriesData().getErrorBars().getPlusValue()) : 0.0D;
              } catch (RuntimeException e) {
                ArrayHelper.ignoreException(e);
              }

              plus = customValue;
              break;
            }
            case 1:
              minus = xErrorFormat.getValue();
              plus = minus;
              break;
            case 2:
              minus = xErrorFormat.getValue() * xValue / 100.0D;
              plus = minus;
              break;
            default:
              minus = 0.0D;
              plus = 0.0D;
            }

            double lower = xValue - minus;
            double upper = xValue + plus;
            if (categoryAxis.getAxis().isLogarithmic()) {
              lower = MathUtils.logBase(lower, categoryAxis.getAxis().getLogBase());
              upper = MathUtils.logBase(upper, categoryAxis.getAxis().getLogBase());
            }

            // Lengths are pixel distances from x to each scaled bound: with x 170, xScale 40,
            // category min 0, plot X 50, minus 1 and plus 2 on X 3, minusLength is 170 - 130 = 40
            // and plusLength is 250 - 170 = 80.
            minusLength = (float) (x - (plotArea.getX() + xScale * (lower - categoryMin)));
            plusLength = (float) (plotArea.getX() + xScale * (upper - categoryMin) - x);
            // The primary labels store the minus length as current X, the plus length as current Y
            // and the point position as start.
            point.getPrimaryLabels().setCurrentX(minusLength);
            point.getPrimaryLabels().setCurrentY(plusLength);
            point.getPrimaryLabels().setStartPoint(errorOrigin.copy());
          }

          // vertical error bars
          NumericValueFormat yErrorFormat = (NumericValueFormat) series.getSeriesModel().getLabelFormat();
          double lowerY = 0.0D;
          double upperY = 0.0D;
          // Vertical settings come from the series' label format; custom lower and upper amounts
          // are each converted with logBase when the value axis is logarithmic.
          if (((SeriesPoint) series.getPoints().get_Item(i)).getSecondaryLabels() != null) {
            switch (yErrorFormat.getValueType()) {
            case 0: {
              double customValue = 0.0D;
              try {
                customValue = series.getPoints().size() > i ? ChartValue.toDoubleValue(point.getSeriesData().getErrorBars().getLowerValue()) : 0.0D;
              } catch (RuntimeException e) {
                ArrayHelper.ignoreException(e);
              }

              if (valueAxis.getAxis().isLogarithmic()) {
                customValue = MathUtils.logBase(customValue, valueAxis.getAxis().getLogBase());
              }

              lowerY = customValue;
              try {
                customValue = series.getPoints().size() > i ? ChartValue.toDoubleValue(point.getSeriesData().getErrorBars().getUpperValue()) : 0.0D;
              } catch (RuntimeException e) {
                ArrayHelper.ignoreException(e);
              }

              if (valueAxis.getAxis().isLogarithmic()) {
                customValue = MathUtils.logBase(customValue, valueAxis.getAxis().getLogBase());
              }

              upperY = customValue;
              break;
            }
            case 1:
              lowerY = yErrorFormat.getValue();
              upperY = lowerY;
              break;
            case 2:
              // The percentage uses the raw Y value, not a log-converted one.
              lowerY = yErrorFormat.getValue() * point.getYValue() / 100.0D;
              upperY = lowerY;
              break;
            default:
              upperY = 0.0D;
              lowerY = 0.0D;
            }

            // Amounts scale by plot height over the value range: 10 on a range of 100 with height
            // 200 is 20.
            float lowerLength = (float) lowerY / (float) (valueMax - valueMin) * plotArea.getHeight();
            float upperLength = (float) upperY / (float) (valueMax - valueMin) * plotArea.getHeight();
            // As with the horizontal bar, current X holds the lower length and current Y the upper
            // one.
            point.getSecondaryLabels().setCurrentX(lowerLength);
            point.getSecondaryLabels().setCurrentY(upperLength);
            point.getSecondaryLabels().setStartPoint(errorOrigin.copy());
          }

          DataPointLabel label = point.getAxisLabel();
          // An entry is kept when the data label is visible or its built text is not empty; it
          // records the series index, point index, position and category axis with weight 0.
          if (label.getDataLabel().isVisible() || !"".equals(label.buildLabelText().getText())) {
            entries.addItem(new WeightedEntry(series.getIndex(), i, position.copy(), categoryAxis, 0.0F));
          }
        } else {
          // A null or missing point adds a null position so positions stay aligned with point
          // indexes.
          positions.addItem(null);
        }
      }
    }

    // Smoothing runs only with at least two positions, null placeholders included.
    if (positions.size() > 1) {
      BarSeriesLayout3.applySmoothing(series, positions, plotArea.copy());
    }

    positionGroups.addItem(positions);
    return entries;
  }

  /**
   * There are no fields, so copying transfers nothing.
   */
  public void copyStateTo(SeriesPointCalculator target) {}

  public SeriesPointCalculator copy() {
    SeriesPointCalculator result = new SeriesPointCalculator();
    this.copyStateTo(result);
    return result;
  }

  @Override
  public Object clone() {
    return this.copy();
  }

  /**
   * With no state, every pair of instances compares equal.
   */
  private boolean isSameState(SeriesPointCalculator other) {
    return true;
  }

  @Override
  public boolean equals(Object other) {
    if (ObjectHelper.referenceEquals(null, other)) {
      return false;
    } else if (ObjectHelper.referenceEquals(this, other)) {
      return true;
    } else {
      // Any non-null SeriesPointCalculator is therefore equal to this one; objects of other types
      // are not.
      return !(other instanceof SeriesPointCalculator) ? false : this.isSameState((SeriesPointCalculator) other);
    }
  }

  /**
   * Both clone spellings return a fresh copy.
   */
  @Override
  public Object Clone() {
    return this.copy();
  }
}
