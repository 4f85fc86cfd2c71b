/*
 * Maps part names to their resolved names through a rename table and a table of per-name flags. It
 * also holds the Storage it was built with and its own options object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.model.opc.storage.Storage;

class ResourceNameMapper
{
    boolean enabled;
    int revision;
    Dictionary2<String, String> renames;
    Dictionary2<String, Boolean> enabledFlags;
    ClonablePortion options;
    int codePage;
    private final Storage stream;
    
    public ResourceNameMapper(final Storage stream, final ClonablePortion clonablePortion) {
        this.enabled = false;
        this.revision = 0;
        this.codePage = 1038;
        this.stream = stream;
        this.renames = new Dictionary2<>();
        this.enabledFlags = new Dictionary2<>();
        // Options come from clonablePortion.deepCopy(), or a new ClonablePortion when none is
        // given.
        this.options = ((clonablePortion != null) ? clonablePortion.deepCopy() : new ClonablePortion());
    }
    
    public final void addMapping(final String from, final String to) {
        this.renames.set_Item(from, to);
        // The relationships path of the source is mapped to that of the target, so a part's rels
        // entry follows the rename.
        this.renames.set_Item(OpcPackageReader.getRelsPath(from), OpcPackageReader.getRelsPath(to));
    }
    
    public final String resolve(final String name) {
        // Flags take precedence over renames: true returns the name unchanged, false returns null.
        // Otherwise a rename applies, and an unknown name comes back as is.
        if (this.enabledFlags.containsKey(name)) {
            return this.enabledFlags.get_Item(name) ? name : null;
        }
        if (this.renames.containsKey(name)) {
            return this.renames.get_Item(name);
        }
        return name;
    }
    
    final Storage getStream() {
        return this.stream;
    }
}
