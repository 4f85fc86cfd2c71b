/*
 * Leaves the style unchanged for every element.
 */
package com.belvovio.signature.internal.fields;

/**
 * Adds no CSS properties.
 */
final class NoStyleRule extends StyleRule
{
    @Override
    protected final void apply(FeatureFlags element, CssStyleBuilder2 style)
    {
    }
}
