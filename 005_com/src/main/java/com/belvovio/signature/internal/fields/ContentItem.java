/*
 * Base type for parsed content entries; each subclass defines how it applies itself to a
 * NamespaceRegistry.
 */
package com.belvovio.signature.internal.fields;

abstract class ContentItem
{
    abstract void apply(final NamespaceRegistry registry);
}
