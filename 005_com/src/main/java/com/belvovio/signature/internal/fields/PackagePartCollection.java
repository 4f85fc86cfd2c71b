/*
 * Keeps package parts in an Options map keyed by each part's name. findPart looks up by that exact
 * name, and iteration walks the stored parts rather than the names.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

import com.belvovio.signature.internal.pdf.Options;

final class PackagePartCollection implements Iterable
{
    private Options parts;

    public PackagePartCollection() {
        this.parts = new Options(false);
    }

    final void addPart(final PackagePart2 part) {
        this.parts.add(part.getName(), part);
    }

    final PackagePart2 findPart(final String name) {
        return (PackagePart2)this.parts.get(name);
    }

    @Override
    public final Iterator iterator() {
        return this.parts.getValues().iterator();
    }
}
