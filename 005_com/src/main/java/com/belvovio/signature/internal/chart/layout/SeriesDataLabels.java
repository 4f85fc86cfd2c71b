/*
 * Pairs a series' own label settings with the labels of its points, which come from the list
 * returned by getErrorBars().getPicture(), each entry giving its label through getLabel().
 * Visibility combines both levels, while hide touches only the series level. getCellsAddress
 * gathers the cell items assigned to point labels into one address.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;

public class SeriesDataLabels
  implements IChartElement, ChartShapeCollection
{
  private final ChartSeries series;
  private final DataLabelFormat dataLabels;
  private TextFormat defaultLabel;
  private final StyledShapeBase ranges;
  
  SeriesDataLabels(ChartSeries series)
  {
    this.series = series;
    this.ranges = new StyledShapeBase();
    this.dataLabels = new DataLabelFormat(this);
    this.defaultLabel = new StyleContext(this);
  }
  
  final StyledShapeBase getRanges()
  {
    return this.ranges;
  }
  
  @Override
  public final IChartElement getOwner()
  {
    return this.series;
  }
  
  @Override
  public final ChartModel getChartModel()
  {
    return getErrorBars().getChartModel();
  }
  
  @Override
  public final IEnumerator<ChartShape> getPointsIterator()
  {
    // Each call builds a new ShapeIterator, so iterator, getEnumerator and the loops below never
    // share iteration state; getErrorBars returns the series itself.
    return new ShapeIterator(getErrorBars().getPicture());
  }
  
  @Override
  public final boolean isVisible()
  {
    // Series-level flags are checked first, so the walk over points runs only when all seven are
    // off, and then one visible point label is enough.
    if ((this.dataLabels.getShowLegendKey()) || (this.dataLabels.getShowValue()) || (this.dataLabels.getShowCategoryName()) || (this.dataLabels.getShowSeriesName()) || (this.dataLabels.getShowPercentage()) || (this.dataLabels.getShowBubbleSize()) || (this.dataLabels.getShowLabelValueFromCell())) {
      return true;
    }
    Iterator iterator = getPointsIterator();
    try
    {
      while (iterator.hasNext())
      {
        ChartShape shape = (ChartShape)iterator.next();
        if (shape.isVisible()) {
          return true;
        }
      }
    }
    finally
    {
      // Disposal sits in finally so it also runs when the loop returns early.
      if (TypeHelper.isInstance(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    return false;
  }
  
  @Override
  public final void hide()
  {
    // Point-level flags are left as they are, so isVisible() may still return true afterwards.
    this.dataLabels.setShowLegendKey(false);
    this.dataLabels.setShowValue(false);
    this.dataLabels.setShowCategoryName(false);
    this.dataLabels.setShowSeriesName(false);
    this.dataLabels.setShowPercentage(false);
    this.dataLabels.setShowBubbleSize(false);
    this.dataLabels.setShowLabelValueFromCell(false);
  }
  
  @Override
  public final int getCount()
  {
    return getErrorBars().getPicture().size();
  }
  
  @Override
  public final DataLabels getDataLabels()
  {
    return this.dataLabels;
  }
  
  final TextFormat getDefaultLabel()
  {
    return this.defaultLabel;
  }
  
  @Override
  public final ChartSeries2 getErrorBars()
  {
    return this.series;
  }
  
  @Override
  public final int indexOf(ChartShape shape)
  {
    // Shapes are compared by reference, not equals, and the list size is re-read on each pass; a
    // shape not in the list makes the loop run to the end and return -1.
    for (int i = 0; i < getErrorBars().getPicture().size(); i++) {
      if (getShape(i) == shape) {
        return i;
      }
    }
    return -1;
  }
  
  @Override
  public final ChartShape getShape(int index)
  {
    return getErrorBars().getPicture().get(index).getLabel();
  }
  
  final String getCellsAddress()
  {
    CellRange cellRange = new CellRange(this);
    Iterator iterator = getPointsIterator();
    try
    {
      while (iterator.hasNext())
      {
        // Each point label is cast to PointDataLabels, so an iterator yielding another ChartShape
        // type throws ClassCastException; labels with no cell item are skipped.
        PointDataLabels pointLabels = (PointDataLabels)iterator.next();
        if (pointLabels.getFill() != null) {
          cellRange.addCell(pointLabels.getFill());
        }
      }
    }
    finally
    {
      if (TypeHelper.isInstance(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    return cellRange.getCellsAddress();
  }
  
  @Override
  public final FillFormat getFillFormat()
  {
    return getErrorBars().getFillFormat();
  }
  
  @Override
  public final Presentation getPresentation()
  {
    return getErrorBars().getPresentation();
  }
  
  @Override
  public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator()
  {
    return getPointsIterator();
  }
  
  @Override
  public Iterator iterator()
  {
    return getPointsIterator();
  }
}
