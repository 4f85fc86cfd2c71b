/*
 * Abstract Copyable base whose subclasses must implement copy, returning a new ExtendedStyle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public abstract class ExtendedStyle implements Copyable<ExtendedStyle> {
  public abstract ExtendedStyle copy();
}
