/*
 * Abstract base for presentation part descriptors that supplies one shared prefix-to-namespace map
 * holding the p14 and p15 entries.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.collections.Generic.OrderedDictionary;

public abstract class PresentationPartBase extends BasePartType {
    /**
     * Static and shared by all subclasses; getNamespaces returns this very object, so a change
     * made through it is seen everywhere.
     */
    public final static OrderedDictionary<String, String> namespaces = new OrderedDictionary<String, String>();

    static {
        namespaces.addItem("p14", "http://schemas.microsoft.com/office/powerpoint/2010/main");
        namespaces.addItem("p15", "http://schemas.microsoft.com/office/powerpoint/2012/main");
    }

    @Override
    public OrderedDictionary<String, String> getNamespaces() {
        return namespaces;
    }
}
