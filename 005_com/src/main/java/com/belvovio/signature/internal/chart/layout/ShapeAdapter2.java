/*
 * Adapts a shape style object to the chart's bounds interface. Position, size, mode factors and
 * two extension lists are stored in style fields whose names do not match the accessors: X→margin
 * top, Y→margin left, width→margin bottom, height→margin right, and the left, right, top and
 * bottom margins map to the top, left, bottom and right borders. Fill maps to fill and line color
 * to effect. LayoutApplier relies on exactly this mapping.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.Factor;

class ShapeAdapter2 extends ObservableBase implements Bounds {

  /**
   * Created per adapter and never replaced, so all accessors read and write this one instance.
   */
  private ShapeStyle3 geometry = new ShapeStyle3();
  /**
   * May be null. The presentation and fill lookups then return null, while getChartModel returns
   * it unchanged.
   */
  private ChartModel parentDocument;

  @Override
  public float getX() {
    return geometry.getMarginTop();
  }

  public void setX(float value) {
    geometry.setMarginTop(value);
  }

  @Override
  public float getY() {
    return geometry.getMarginLeft();
  }

  public void setY(float value) {
    geometry.setMarginLeft(value);
  }

  @Override
  public float getWidth() {
    return geometry.getMarginBottom();
  }

  public void setWidth(float value) {
    geometry.setMarginBottom(value);
  }

  @Override
  public float getHeight() {
    return geometry.getMarginRight();
  }

  public void setHeight(float value) {
    geometry.setMarginRight(value);
  }

  /**
   * Factor accessors return whatever was stored, including null. LayoutApplier substitutes a
   * factor of 1 for null X and Y modes.
   */
  public Factor getLeftMargin() {
    return geometry.getTopBorder();
  }

  public void setLeftMargin(Factor value) {
    geometry.setTopBorder(value);
  }

  public Factor getRightMargin() {
    return geometry.getLeftBorder();
  }

  public void setRightMargin(Factor value) {
    geometry.setLeftBorder(value);
  }

  public Factor getTopMargin() {
    return geometry.getBottomBorder();
  }

  public void setTopMargin(Factor value) {
    geometry.setBottomBorder(value);
  }

  public Factor getBottomMargin() {
    return geometry.getRightBorder();
  }

  public void setBottomMargin(Factor value) {
    geometry.setRightBorder(value);
  }

  public ExtensionListBase getFillColor() {
    return geometry.getFill();
  }

  public void setFillColor(ExtensionListBase value) {
    geometry.setFill(value);
  }

  public ExtensionListBase getLineColor() {
    return geometry.getEffect();
  }

  public void setLineColor(ExtensionListBase value) {
    geometry.setEffect(value);
  }

  @Override
  public ChartModel getChartModel() {
    return parentDocument;
  }

  /**
   * Delegates to the parent document, so the result changes if the parent's fill format changes.
   */
  @Override
  public ISlide getFillFormat() {
    return parentDocument != null ? parentDocument.getFillFormat() : null;
  }

  @Override
  public Presentation getPresentation() {
    return (parentDocument != null) ? parentDocument.getPresentation() : null;
  }

  public ShapeAdapter2(ChartModel parentDocument) {
    this.parentDocument = parentDocument;
  }

}
