/*
 * Process-wide mutable switches: strict parsing and tracing start off, caching starts on.
 */
package com.belvovio.signature.internal.chart.layout;

class FeatureFlags
{
    public static boolean strictParsing = false;
    public static boolean cacheEnabled = true;
    public static boolean traceEnabled = false;

}
