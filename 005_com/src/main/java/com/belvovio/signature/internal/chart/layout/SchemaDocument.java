/*
 * Holds XML content as a reader built by the owning presentation's blob manager, together with
 * namespace schemas and a class identifier. The constructor writes default identifier values first
 * and then copies from the presentation's property cache into the identifier. Adding a child links
 * both ways: the child records this document, and this document records the child.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.xml.XmlReader;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;

/// <summary>
/// Represents textual XML content.
/// </summary>
public class SchemaDocument implements NamespaceSchemas {
    private Presentation2 owner;
    private XmlReader xmlReader;
    private ClassIdentifier ms = new ClassIdentifier();
    private String[] namespaceSchemas;
    private GenericList<EffectCollection> children;

    public final byte[] getXmlData() {
        return xmlReader.getData();
    }

    ClassIdentifier getMs() {
        return ms;
    }

    void copyMs(ClassIdentifier ms) {
        // The parameter shadows the field, so this.ms names the target that receives the copy from
        // the argument.
        ms.copyTo(this.ms);
    }

    /// <summary>
    /// Gets the namespace schemas of the document.
    /// </summary>
    /// <value>
    /// The namespace schemas.
    /// </value>
    @Override
    public final String[] getNamespaceSchemas() {
        return namespaceSchemas;
    }

    final void setNamespaceSchemas(String[] value) {
        // The array reference is stored as given, so the getter hands back the same array object.
        namespaceSchemas = value;
    }

    SchemaDocument(Presentation2 parent, byte[] xmlData, ClassIdentifier contentType, String[] namespaceSchemas) {
        owner = parent;

        xmlReader = owner.getBlobManager().createReader(xmlData);
        ClassIdentifier.createDefault().copyTo(ms);

        this.namespaceSchemas = namespaceSchemas;
        children = new GenericList<EffectCollection>();
        // Runs after the defaults at the top of the constructor, so values copied from the
        // property cache are applied last.
        this.copyMs(parent.getPropertyCache());
    }

    final void addChild(EffectCollection child) {
        // The child gets its back-link to this document before it is added to this document's list
        // of children.
        child.getEntryList().addItem(this);
        children.addItem(child);
    }
}
