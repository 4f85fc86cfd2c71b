/*
 * Abstract base whose subclasses must implement copy, returning a new BaseStyle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public abstract class BaseStyle implements Copyable<BaseStyle> {
  public abstract BaseStyle copy();
}
