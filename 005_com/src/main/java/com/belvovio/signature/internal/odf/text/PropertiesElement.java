/*
 * Holds an ordered list of property and list-property children and reads no attributes of its own.
 * readXml wraps each recognized child in an ElementWrapper tagged with its name and appends it to
 * properties, skipping other children. writeXml walks that list and lets each child write itself
 * under the form prefix, using the stored name to choose the child type. createItem, reachable
 * through itemFactory, appends new empty children the same way and rejects any other name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.ms.System.Delegate;
import com.belvovio.signature.internal.engine.ms.System.Disposable;
import com.belvovio.signature.internal.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.odf.util.NameTable;
import com.belvovio.signature.internal.engine.odf.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// Properties element holding "property" and "list-property" children.
/// </summary>
public class PropertiesElement extends ElementBase {

    /// <summary>
    /// Child elements in document order.
    /// </summary>
    private GenericList<ElementWrapper> properties;

    public abstract static class PropertyDelegate
            extends Delegate
    {
    }

    public abstract static class ListPropertyDelegate
            extends Delegate
    {
    }

    /// <summary>
    /// Factory that creates and appends child elements by name.
    /// </summary>
    private ElementWrapper.ElementFactory itemFactory;

    /// <summary>
    /// Child element names.
    /// </summary>
    private static final NameTable elementNames;

    /// <summary>
    /// Reads the element and its children.
    /// </summary>
    /// <param name="reader">
    /// Xml reader.
    /// </param>
    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skipElement so the next loop check uses isEndOfDocument instead of calling
        // hasNext; the loop stops at the end tag named like rootName.
        boolean done = false;
        // node type 1 is an element, 15 an end element
        while ((done && !reader.isEndOfDocument() || reader.hasNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), rootName)))
        {
            done = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // Unlike NumberElement, the full name from getName is looked up, not the part after a
            // colon.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 0:

                    // The child constructor reads the child from the reader; the wrapper name is
                    // what writeXml later switches on.
                    FormProperty property = new FormProperty(reader);
                    properties.addItem(new ElementWrapper("property", property));
                    break;

                case 1:

                    ListPropertyElement listProperty = new ListPropertyElement(reader);
                    properties.addItem(new ElementWrapper("list-property", listProperty));
                    break;

                default:

                    reader.skipElement();
                    done = true;
                    break;
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public PropertiesElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public PropertiesElement()
    {
        resetState();
    }

    @Override
    protected void initializeFields()
    {
        // Starts empty; both readXml and createItem append to it.
        properties = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initializeDelegates()
    {
        // Forwards createItem calls to this element's createItem, so items made through the
        // factory land in properties too.
        itemFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData.AddFormPropertyInternal(System.String)";
            }

            @Override
            public ElementWrapper createItem(String name)
            {
                return PropertiesElement.this.createItem(name);
            }
        };
    }

    @Override
    protected void completeInitialization()
    {
    }

    /// <summary>
    /// Write the data to Xml.
    /// </summary>
    /// <param name="namespace">
    /// The namespace.
    /// </param>
    /// <param name="writer">
    /// Xml writer.
    /// </param>
    /// <param name="localName">
    /// The local name.
    /// </param>
    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespace, localName, null);

        Iterator iterator = properties.iterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper property = (ElementWrapper) iterator.next();
                // The stored name picks the cast; a wrapper whose name is neither entry is passed
                // over without output.
                switch (elementNames.indexOf(property.getName()))
                {
                    case 0:

                        ((FormProperty) property.getValue()).writeXml("form",
                                writer,
                                property.getName());
                        break;

                    case 1:

                        ((ListPropertyElement) property.getValue()).writeXml("form",
                                writer,
                                property.getName());
                        break;

                }
            }
        } finally {
            // The iterator is disposed in finally only when it implements Disposable, so a failing
            // child write still releases it.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Creates new item and appends it to the children.
    /// </summary>
    /// <param name="name">
    /// The local name.
    /// </param>
    private ElementWrapper createItem(String name)
    {
        ElementWrapper item;
        // createItem("property") appends a wrapper holding a fresh FormProperty;
        // createItem("other") finds no entry and throws with the message "Wrong element: other".
        switch (elementNames.indexOf(name))
        {
            case 0:

                item = new ElementWrapper("property", new FormProperty());
                break;

            case 1:

                item = new ElementWrapper("list-property", new ListPropertyElement());
                break;

            default:

                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        // Appended only after the switch succeeds, so a rejected name leaves properties unchanged.
        properties.addItem(item);

        return item;

    }

    /// <summary>
    /// Static constructor.
    /// </summary>
    static
    {
        // Order fixes the indexes used in readXml, writeXml and createItem: property is 0,
        // list-property is 1.
        elementNames = new NameTable("property", "list-property");
    }

}
