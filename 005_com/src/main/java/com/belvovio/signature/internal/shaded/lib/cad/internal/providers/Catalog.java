/*
 * Declares a lookup that returns a Collection2 of Provider objects for a given processor string
 * and implementation-type string.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.providers;

import com.belvovio.signature.internal.shaded.lib.cad.util.collections.generic.Collection2;

public interface Catalog
{
    Collection2<Provider> query(String processor, String implementationType);
}
