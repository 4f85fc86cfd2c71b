/*
 * Empty subclass that exposes DictionaryBase in this package and adds no behavior.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.components.imaging.cad.runtime.collections.generic.DictionaryBase;

public class CadDictionary<K, V> extends DictionaryBase<K, V> {
}
