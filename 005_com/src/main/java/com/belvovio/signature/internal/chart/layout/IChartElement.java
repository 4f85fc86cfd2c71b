/*
 * Lets a chart element report its parent element.
 */
package com.belvovio.signature.internal.chart.layout;

interface IChartElement {
    IChartElement getParent();
}
