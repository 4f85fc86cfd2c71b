package com.belvovio.signature.internal.chart.layout;

/**
 * Raw, untyped ObjectCollection subtype that declares no further members.
 */
public abstract interface TokenList extends ObjectCollection {
}
