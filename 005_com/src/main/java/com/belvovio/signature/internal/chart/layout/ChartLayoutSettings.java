/*
 * Holds a frame value and four edge-line values (left, right, top, bottom) for chart layout; each
 * starts as null in the constructor and stays so until its setter runs. The frame can be read back
 * through getFrame, while the four lines only have setters here.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.FontElementData;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ChartLayoutSettings extends ObjectBase2 {
  private FontElementData frame;

  public ChartLayoutSettings() {
    this.frame = null;
    this.leftLine = null;
    this.rightLine = null;
    this.topLine = null;
    this.bottomLine = null;
  }

  public FontElementData getFrame() {
    return this.frame;
  }

  public void setFrame(FontElementData value) {
    this.frame = value;
  }

  private PackagePart leftLine;

  public void setLeftLine(PackagePart value) {
    this.leftLine = value;
  }

  private PackagePart rightLine;

  public void setRightLine(PackagePart value) {
    this.rightLine = value;
  }

  private PackagePart topLine;

  public void setTopLine(PackagePart value) {
    this.topLine = value;
  }

  private PackagePart bottomLine;

  public void setBottomLine(PackagePart value) {
    this.bottomLine = value;
  }
}
