/*
 * Links an item to its TextSourceList and to its TextFrame2.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface TextSource {
    TextSourceList getTextSourceList();

    TextFrame2 getTextFrame();
}
