/*
 * Memberless hint type passed in arrays to select and findMatch.
 */
package com.belvovio.signature.internal.reflect.lookup;

public class ParameterHint {
}
