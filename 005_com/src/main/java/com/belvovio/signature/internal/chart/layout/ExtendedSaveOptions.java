package com.belvovio.signature.internal.chart.layout;

/**
 * Extended save options.
 */
public interface ExtendedSaveOptions extends SaveOptions {

}
