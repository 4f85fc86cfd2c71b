/*
 * Object collection typed to NamespaceSchemas, adding no members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface NamespaceSchemaCollection extends ObjectCollection<NamespaceSchemas>
{
}
