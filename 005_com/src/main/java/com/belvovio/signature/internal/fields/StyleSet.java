/*
 * Groups three optional property objects, for runs, paragraphs and cells, which can be set and
 * read independently.
 */
package com.belvovio.signature.internal.fields;

class StyleSet {
  private SeriesFormat runProps;
  private ShapeLineFormat2 paraProps;
  private EffectCollection cellProps;

  final SeriesFormat getRunProps() {
    return this.runProps;
  }

  final void setRunProps(final SeriesFormat runProps) {
    this.runProps = runProps;
  }

  final ShapeLineFormat2 getParaProps() {
    return this.paraProps;
  }

  final void setParaProps(final ShapeLineFormat2 paraProps) {
    this.paraProps = paraProps;
  }

  final EffectCollection getCellProps() {
    return this.cellProps;
  }

  final void setCellProps(final EffectCollection cellProps) {
    this.cellProps = cellProps;
  }

  /**
   * Each non-null part is copied through its own copy method, and a part that is absent stays null
   * in the new set. The copy is therefore independent of the original only as far as those copy
   * methods make it.
   */
  final StyleSet copy() {
    final StyleSet set = new StyleSet();
    if (this.runProps != null) {
      set.runProps = this.runProps.copy();
    }
    if (this.paraProps != null) {
      set.paraProps = this.paraProps.copy();
    }
    if (this.cellProps != null) {
      set.cellProps = this.cellProps.copy();
    }
    return set;
  }
}
