/*
 * Holds one ItemGroupKey in a package-visible field, read through a getter.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ItemGroupKey;

class ZipHolder
{
    ItemGroupKey groupKey;

    public final ItemGroupKey getGroupKey() {
        return groupKey;
    }
}
