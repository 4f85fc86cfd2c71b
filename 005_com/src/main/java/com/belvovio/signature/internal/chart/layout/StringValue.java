/*
 * Carries one string value, which is read through getValue.
 */
package com.belvovio.signature.internal.chart.layout;

public interface StringValue {

    String getValue();
}
