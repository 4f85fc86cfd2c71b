/*
 * Key that pairs a matched declaration with an integer index, and compares and hashes by both, so
 * it can serve as a hash map key.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class IndexedKey
{
    private MatchedDeclaration declaration;
    private int index;

    IndexedKey(MatchedDeclaration declaration, int index)
    {
        this.declaration = declaration;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if ((Adapters.referenceEquals((Object)null, obj)))
        {
            return false;
        }
        if ((Adapters.referenceEquals(this, obj)))
        {
            return true;
        }
        // Comparing exact runtime classes means an instance of any other class is never equal.
        if ((obj.getClass() != this.getClass()))
        {
            return false;
        }
        IndexedKey other = (IndexedKey) obj;
        return !(!declaration.equals(other.declaration) ||
                 (index != other.index));
    }

    @Override
    public final int hashCode()
    {
        // The declaration hash is multiplied by 397 before the XOR, so the two parts mix. For
        // example, a declaration hash of 1 and an index of 2 give 397 ^ 2 = 399.
        return declaration.hashCode() * 397 ^ index;
    }
}
