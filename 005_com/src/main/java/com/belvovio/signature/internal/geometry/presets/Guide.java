/*
 * Abstract base whose subclasses supply copies through createCopy().
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public abstract class Guide implements Copyable<Guide> {
    public abstract Guide createCopy();
}
