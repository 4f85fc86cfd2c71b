/*
 * Abstract base for extension lists that can copy themselves. copy asks the subclass for a fresh
 * instance through createInstance, then walks the source's extensions. For each one it has the
 * copy's own getExtensionCreator factory create an entry and gives that entry the source
 * extension's raw XML. Creator and Setter are delegate types for building and assigning such
 * lists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;

public abstract class ExtensionListBase extends ShapeElementBase {
    public abstract XmlBackedNamespaces[] getExtensions();

    public abstract XmlBackedNamespaces.Factory getExtensionCreator();

    protected abstract ExtensionListBase createInstance();

    public final ExtensionListBase copy() {
        ExtensionListBase copy = createInstance();
        copy.copyExtensions(this);
        return copy;
    }

    private void copyExtensions(ExtensionListBase source) {
        for (XmlBackedNamespaces ext : source.getExtensions()) {
            getExtensionCreator().create().setRawXml(ext.getRawXml());
        }
    }

    public abstract static class Creator extends Delegate {
        public abstract ExtensionListBase create();
    }

    public abstract static class Setter extends Delegate {
        public abstract void apply(ExtensionListBase value);
    }
}
