/*
 * Keeps two child coordinate nodes at the anchors of two chart elements and asks the chart to draw
 * a shadow line between their centers. markMeasured copies the start element's end anchor and the
 * end element's start anchor into the children's offsets and marks both dirty. onBeginLayout lays
 * out both children, onLayout marks every child dirty, and onPending draws the line.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointD;

class DualGroup
  extends ShapeNode
{
  /**
   * Taken from the start element's owner in the constructor, so a null start element fails during
   * construction.
   */
  private final ChartSeries5 chart;
  private ChartElement2 startElement;
  private ChartElement2 endElement;
  private CoordinatePair startPoint;
  private CoordinatePair endPoint;
  
  DualGroup(ChartElement2 startElement, ChartElement2 endElement)
  {
    this.chart = startElement.getOwner().getChart();
    this.startElement = startElement;
    this.endElement = endElement;
    this.startPoint = new CoordinatePair();
    this.endPoint = new CoordinatePair();
    // Registering both points as children puts them in the getChildren loop in onLayout.
    addChild(this.startPoint);
    addChild(this.endPoint);
  }
  
  @Override
  protected void onBeginLayout(PointF pointF)
  {
    this.startPoint.layout(pointF);
    this.endPoint.layout(pointF);
  }
  
  @Override
  protected void onLayout(PointF pointF)
  {
    ShapeNode[] children = getChildren();
    int count = children.length;
    for (int j = 0; j < count; j++)
    {
      ShapeNode child = children[j];
      child.markDirty();
    }
  }
  
  public final void markMeasured()
  {
    PointD startLocation = this.startElement.getEndAnchor().getEndAnchor();
    PointD endLocation = this.endElement.getStartAnchor().getEndAnchor();
    this.startPoint.setOffsetX(startLocation.getX());
    this.startPoint.setOffsetY(startLocation.getY());
    this.endPoint.setOffsetX(endLocation.getX());
    this.endPoint.setOffsetY(endLocation.getY());
    this.startPoint.markDirty();
    this.endPoint.markDirty();
  }
  
  @Override
  protected void onPending()
  {
    // Draws from the start point's center to the end point's center, using the offsets set by the
    // last markMeasured call.
    this.chart.drawShadowLine(this.startPoint.getCenter().copy(), this.endPoint.getCenter().copy());
  }
}
