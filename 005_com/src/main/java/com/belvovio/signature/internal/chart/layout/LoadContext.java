/*
 * Holds per-load state while a presentation is read: the target presentation, the package parts
 * collected so far and a style registry set later on. It also passes load warnings to the warning
 * callback in the presentation's load options.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.opc.contenttypes.PartBase;

class LoadContext extends PartBase {
    /**
     * Null until setStyleRegistry is called.
     */
    private StyleRegistry styleRegistry;
    private final Presentation2 presentation;
    private final GenericList<PackagePart2> parts;

    /**
     * The cast requires the argument to be a Presentation2.
     */
    public LoadContext(Presentation val) {
        this.parts = new GenericList<>();
        this.presentation = (Presentation2) val;
    }

    final Presentation2 getPresentation() {
        return this.presentation;
    }

    public final GenericList<PackagePart2> getParts() {
        return this.parts;
    }

    public final StyleRegistry getStyleRegistry() {
        return this.styleRegistry;
    }

    public final void setStyleRegistry(StyleRegistry styleRegistry) {
        this.styleRegistry = styleRegistry;
    }

    /**
     * The warning is registered only when load options and their warning callback both exist;
     * otherwise it is dropped without notice. charCode is passed unchanged to IndexedName.
     */
    final void addIndexedName(String val, int charCode) {
        if (this.getPresentation().getLoadOptions() != null && this.getPresentation().getLoadOptions().getWarningCallback() != null) {
            (new IndexedName(val, charCode)).register(this.getPresentation().getLoadOptions().getWarningCallback());
        }

    }
}
