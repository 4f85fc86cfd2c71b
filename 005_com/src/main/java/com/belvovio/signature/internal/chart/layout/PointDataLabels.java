/*
 * Holds the label settings for one chart point. The constructor seeds them from the owning series'
 * label format, so a point starts out like its series and can then change on its own. Position and
 * size come from a CustomLabelContainer, while fill format and presentation come from the series.
 * The label text lives in a single TextShape that findChildShape overwrites. Visibility is derived
 * from seven show flags, and the static getSupportedOptions checks whether a series type allows a
 * given label position.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

public class PointDataLabels
  implements IChartElement, ChartShape
{
  /**
   * This point's own label format, separate from the series one; isVisible, hide and getFormat all
   * read or change this object.
   */
  private DataLabelFormat dataLabelSettings;
  private TextShape labelText;
  private CustomLabelContainer bounds;
  private SeriesPoint2 chartElement;
  private ChartSeries series;
  /**
   * Cell item stored through setFill; SeriesDataLabels.getCellsAddress collects the non-null ones
   * from every point into one address.
   */
  private CellItem cellRange;
  private float byteValue;
  private float caseValue;
  private float charValue;
  private float elseValue;
  
  public PointDataLabels(ChartSeries3 dataPoint)
  {
    // The argument is cast to SeriesPoint2, so any other ChartSeries3 fails here with a
    // ClassCastException, and the series is then reached through the point's series model.
    this.chartElement = ((SeriesPoint2)dataPoint);
    this.series = ((SeriesPoint2)dataPoint).getSeriesModel().getSeries();
    this.bounds = new CustomLabelContainer(this.series.getChartModel());
    this.labelText = new TextShape(this);
    this.dataLabelSettings = new DataLabelFormat(this);
    ((StyleContext)this.dataLabelSettings.getTextFormat()).mergeFrom(this.series.getLabels().getDataLabels().getTextFormat());
    
    // Number format, position, separator and six show flags are copied one at a time from the
    // series-level labels; the cell-value flag is not among them.
    this.dataLabelSettings.setNumberFormatLinkedToSource(this.series.getLabels().getDataLabels().isNumberFormatLinkedToSource());
    this.dataLabelSettings.setNumberFormat(this.series.getLabels().getDataLabels().getNumberFormat());
    this.dataLabelSettings.setPosition(this.series.getLabels().getDataLabels().getPosition());
    this.dataLabelSettings.setSeparator(this.series.getLabels().getDataLabels().getSeparator());
    this.dataLabelSettings.setShowBubbleSize(this.series.getLabels().getDataLabels().getShowBubbleSize());
    this.dataLabelSettings.setShowCategoryName(this.series.getLabels().getDataLabels().getShowCategoryName());
    this.dataLabelSettings.setShowLegendKey(this.series.getLabels().getDataLabels().getShowLegendKey());
    this.dataLabelSettings.setShowPercentage(this.series.getLabels().getDataLabels().getShowPercentage());
    this.dataLabelSettings.setShowSeriesName(this.series.getLabels().getDataLabels().getShowSeriesName());
    this.dataLabelSettings.setShowValue(this.series.getLabels().getDataLabels().getShowValue());
    
    // Shadow settings are carried over through a throwaway TextShape: the series shadow format is
    // applied to it, then this label's shadow format reads them back from it.
    TextShape shadowShape = new TextShape(this);
    ((ShadowFormat)this.series.getLabels().getDataLabels().getShadowFormat()).applyTo(shadowShape);
    ((ShadowFormat)this.dataLabelSettings.getShadowFormat()).readFrom(shadowShape);
  }
  
  CustomLabelContainer getBounds()
  {
    return this.bounds;
  }
  
  @Override
  public IChartElement getOwner()
  {
    return this.chartElement;
  }
  
  @Override
  public ChartModel getChartModel()
  {
    return getSeries().getChartModel();
  }
  
  @Override
  public final boolean isVisible()
  {
    // True when at least one of the seven show flags is set; for example a label with only
    // ShowPercentage on is visible, and one with all flags off is not, whatever its text.
    return (this.dataLabelSettings.getShowLegendKey()) || (this.dataLabelSettings.getShowValue()) || (this.dataLabelSettings.getShowCategoryName()) || (this.dataLabelSettings.getShowSeriesName()) || (this.dataLabelSettings.getShowPercentage()) || (this.dataLabelSettings.getShowBubbleSize()) || (this.dataLabelSettings.getShowLabelValueFromCell());
  }
  
  @Override
  public void hide()
  {
    // Every flag that isVisible() reads is cleared here, so isVisible() returns false after hide().
    this.dataLabelSettings.setShowLegendKey(false);
    this.dataLabelSettings.setShowValue(false);
    this.dataLabelSettings.setShowCategoryName(false);
    this.dataLabelSettings.setShowSeriesName(false);
    this.dataLabelSettings.setShowPercentage(false);
    this.dataLabelSettings.setShowBubbleSize(false);
    this.dataLabelSettings.setShowLabelValueFromCell(false);
  }
  
  @Override
  public TextFrame2 findChildShape(String text)
  {
    // A new text shape is made only if the field is null; otherwise the same shape is reused and
    // its text replaced, so each call discards the previous label text and returns the same
    // object.
    if (this.labelText == null) {
      this.labelText = new TextShape(this);
    }
    ((ParagraphCollection)this.labelText.getParagraphs()).setText(text);
    return this.labelText;
  }
  
  @Override
  public TextFrame2 getChildShape()
  {
    return this.labelText;
  }
  
  @Override
  public TextFormatHolder getShadowFormat()
  {
    return this.dataLabelSettings.getShadowFormat();
  }
  
  @Override
  public float getX()
  {
    // The four geometry getters read the CustomLabelContainer built in the constructor, so
    // whatever layout writes there is what they return.
    return getBounds().getX();
  }
  
  @Override
  public float getY()
  {
    return getBounds().getY();
  }
  
  @Override
  public float getWidth()
  {
    return getBounds().getWidth();
  }
  
  @Override
  public float getHeight()
  {
    return getBounds().getHeight();
  }
  
  @Override
  public DataLabels getFormat()
  {
    return this.dataLabelSettings;
  }
  
  @Override
  public final CellItem getFill()
  {
    return this.cellRange;
  }
  
  @Override
  public final void setFill(CellItem cellItem)
  {
    this.cellRange = cellItem;
  }
  
  ChartSeries getSeries()
  {
    return this.series;
  }
  
  // Returns the list of label positions allowed for the series' chart type,
  // or an empty string when the given position is allowed.
  static String getSupportedOptions(ChartSeries2 chartSeries, int position)
  {
    // A position of -1 is accepted for every series type, including types no branch below matches.
    if (position == -1) {
      return "";
    }
    // Types 0 and 34 accept positions 6, 3, 4 and 2; for example type 0 with position 5 falls out
    // of the switch and returns the names of LabelAlignment values 2, 3, 4 and 6 joined by ", ".
    if ((chartSeries.getType() == 0) || (chartSeries.getType() == 34))
    {
      switch (position)
      {
      case 6: 
      case 3: 
      case 4: 
      case 2: 
        return "";
      }
      return StringUtils.concatAll(EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 2L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 3L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 4L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 6L));
    }
    // Types 1, 2, 35 and 32 accept only 3, 4 and 2, and the rejection lists those three.
    if ((chartSeries.getType() == 1) || (chartSeries.getType() == 2) || (chartSeries.getType() == 35) || (chartSeries.getType() == 32))
    {
      switch (position)
      {
      case 3: 
      case 4: 
      case 2: 
        return "";
      }
      return StringUtils.concatAll(EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 2L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 3L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 4L));
    }
    // Because && binds tighter than ||, types 66 and 67 join this group only when the doughnut
    // hole size converts to 0, while types 26 to 31 always do; with another hole size, 66 and 67
    // reach the final return. Accepted positions are 4, 6, 2 and 1.
    if ((chartSeries.getType() == 26) || (chartSeries.getType() == 27) || (chartSeries.getType() == 28) || (chartSeries.getType() == 31) || (chartSeries.getType() == 29) || (chartSeries.getType() == 30) || ((chartSeries.getType() == 66) || (chartSeries.getType() == 67)) && (TypeHelper.castToInt(Byte.valueOf(chartSeries.getDoughnutHoleSize()), 6) == 0)) {
      switch (position)
      {
      case 4: 
      case 6: 
      case 2: 
      case 1: 
        return "";
      }
      return StringUtils.concatAll(EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 2L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 4L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 1L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 6L));
    }
    // This group accepts five positions, 2, 0, 8, 5 and 7, and lists the same five when rejecting
    // one.
    if ((chartSeries.getType() == 22) || (chartSeries.getType() == 23) || (chartSeries.getType() == 24) || (chartSeries.getType() == 19) || (chartSeries.getType() == 21) || (chartSeries.getType() == 20) || (chartSeries.getType() == 53) || (chartSeries.getType() == 55) || (chartSeries.getType() == 54) || (chartSeries.getType() == 57) || (chartSeries.getType() == 56) || (chartSeries.getType() == 58) || (chartSeries.getType() == 59) || (chartSeries.getType() == 60) || (chartSeries.getType() == 61) || (chartSeries.getType() == 68) || (chartSeries.getType() == 69)) {
      switch (position)
      {
      case 2: 
      case 0: 
      case 8: 
      case 5: 
      case 7: 
        return "";
      }
      return StringUtils.concatAll(EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 2L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 0L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 8L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 5L), ", ", EnumUtils.formatEnum(com.belvovio.signature.internal.chart.layout.LabelAlignment.class, 7L));
    }
    // Unmatched types allow only -1, so any other position gets this fixed message instead of a
    // list.
    return "supports only default value";
  }
  
  final void setByteValue(float value)
  {
    this.byteValue = value;
  }
  
  final void setCaseValue(float value)
  {
    this.caseValue = value;
  }
  
  final void setCharValue(float value)
  {
    this.charValue = value;
  }
  
  final void setElseValue(float value)
  {
    this.elseValue = value;
  }
  
  @Override
  public FillFormat getFillFormat()
  {
    return this.series.getFillFormat();
  }
  
  @Override
  public Presentation getPresentation()
  {
    return this.series.getPresentation();
  }
}
