/*
 * Holds an automatic-styles container: an ordered list of children of ten style-like kinds, each
 * kept in an ElementWrapper under its element name. readXml builds a typed object for each known
 * child (StyleElement, ListStyle, several number-format styles, PageLayout) and skips any other
 * child. writeXml writes the children back in the same order, choosing the namespace prefix by
 * kind. The element reads and writes no attributes of its own. createElement builds an empty child
 * of any of the same kinds; it is reached through the factory from createDelegates, which
 * getElementFactory returns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.document.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.document.parser.util.TypeHelper;
import com.belvovio.signature.internal.core.office.document.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.document.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.document.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.document.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class AutomaticStylesElement extends ElementBase
{
    /**
     * Style children in the order they were read or created, each wrapped with the element name
     * that selects its class.
     */
    private GenericList<ElementWrapper> items;
    private ElementWrapper.ElementFactory elementFactory;
    /**
     * The indexes 0–9 drive the switches in readXml, writeXml and createElement, so the order must
     * stay in step with all three.
     */
    private static final NameTable AUTOMATIC_STYLE_ELEMENTS =
        new NameTable("style", "list-style", "number-style", "currency-style", "percentage-style", "date-style", "time-style", "boolean-style", "text-style", "page-layout");

    /**
     * Initializes a new AutomaticStylesElement; Reads element and attributes data from current node of source XmlReader
     */
    public AutomaticStylesElement(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Initializes a new AutomaticStylesElement
     */
    public AutomaticStylesElement()
	{
		resetState();
	}

    /**
     * Gets the element factory
     */
    public final ElementWrapper.ElementFactory getElementFactory()
    {
        // Returns the factory set in createDelegates. Its createPosition appends a new empty child
        // to items.
        return elementFactory;
    }

    /**
     * Returns the items of the automatic styles element
     */
    public final ElementWrapper[] getItems()
    {
        // Returns the wrapped children in list order as an array.
        return items.toArray(new ElementWrapper[0]);
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is kept so that a type-15 node with the same local name can end the loop below.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean readNext = false;
        // The readNext handling matches AnnotationElement: after skip() the current node is
        // processed without another read().
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == 1)
            {
                switch (AUTOMATIC_STYLE_ELEMENTS.indexOf(reader.getLocalName()))
                {
                    case 0: // style
                        // Each style constructor reads its own subtree, and the wrapper name
                        // decides the cast used later in writeXml.
                        StyleElement style = new StyleElement(reader);
                        items.addItem(new ElementWrapper("style", style));
                        break;
                    case 1: // list-style
                        ListStyle listStyle = new ListStyle(reader);
                        items.addItem(new ElementWrapper("list-style", listStyle));
                        break;
                    case 2: // number-style
                        NumberStyleElement numberStyle = new NumberStyleElement(reader);
                        items.addItem(new ElementWrapper("number-style", numberStyle));
                        break;
                    case 3: // currency-style
                        // currency-style is read into NumberStyle, and createElement uses the same
                        // class for that name.
                        NumberStyle currencyStyle = new NumberStyle(reader);
                        items.addItem(new ElementWrapper("currency-style", currencyStyle));
                        break;
                    case 4: // percentage-style
                        PercentageStyleElement percentageStyle = new PercentageStyleElement(reader);
                        items.addItem(new ElementWrapper("percentage-style", percentageStyle));
                        break;
                    case 5: // date-style
                        DateStyle dateStyle = new DateStyle(reader);
                        items.addItem(new ElementWrapper("date-style", dateStyle));
                        break;
                    case 6: // time-style
                        // time-style maps to NumberStyleElement3 and text-style to
                        // NumberStyleElement2, both here and in createElement.
                        NumberStyleElement3 timeStyle = new NumberStyleElement3(reader);
                        items.addItem(new ElementWrapper("time-style", timeStyle));
                        break;
                    case 7: // boolean-style
                        BooleanStyleElement booleanStyle = new BooleanStyleElement(reader);
                        items.addItem(new ElementWrapper("boolean-style", booleanStyle));
                        break;
                    case 8: // text-style
                        NumberStyleElement2 textStyle = new NumberStyleElement2(reader);
                        items.addItem(new ElementWrapper("text-style", textStyle));
                        break;
                    case 9: // page-layout
                        PageLayout pageLayout = new PageLayout(reader);
                        items.addItem(new ElementWrapper("page-layout", pageLayout));
                        break;
                    default:
                        // Unknown children are skipped whole, and readNext keeps the node that
                        // follows them.
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, so any attributes on this element are dropped.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void setDefaults()
    {
        // A new list replaces any earlier one, so children from a previous state are not kept.
        items = new GenericList<ElementWrapper>();
    }

    @Override
    protected void createDelegates()
    {
        // The factory's createPosition forwards to createElement. getDelegateId returns a fixed
        // identifier string only.
        elementFactory = new ElementWrapper.ElementFactory()
        {
            /**
             * Method-producer id
             *
             * @return The delegate id
             */
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData.AddItemsInternal(System.String)";
            }

            /**
             * Create Item
             *
             * @param nodeName Name of the node
             * @return ElementWrapper
             */
            @Override
            public ElementWrapper createPosition(String nodeName)
            {
                return createElement(nodeName);
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * Serializes current instance of AutomaticStylesElement to specified XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Only the start tag is written for this element itself, with no attributes before the
		// children.
		writer.writeStartElement(prefix, name, null);
		Iterator<ElementWrapper> iterator = this.items.iterator();
		try 
		{
			while (iterator.hasNext()) 
			{
				ElementWrapper elementWrapper = iterator.next();
				// The prefix depends on the kind: style and page-layout are written under "style",
				// list-style under "text", and the seven number-format kinds under "number".
				switch (AUTOMATIC_STYLE_ELEMENTS.indexOf(elementWrapper.getName())) 
				{
					case 0:
						((StyleElement) elementWrapper.getValue()).writeXml("style", writer, elementWrapper.getName());
						break;
					case 1:
						((ListStyle) elementWrapper.getValue()).writeXml("text", writer, elementWrapper.getName());
						break;
					case 2:
						((NumberStyleElement) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 3:
						((NumberStyle) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 4:
						((PercentageStyleElement) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 5:
						((DateStyle) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 6:
						((NumberStyleElement3) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 7:
						((BooleanStyleElement) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 8:
						((NumberStyleElement2) elementWrapper.getValue()).writeXml("number", writer, elementWrapper.getName());
						break;
					case 9:
						((PageLayout) elementWrapper.getValue()).writeXml("style", writer, elementWrapper.getName());
						break;
					default:
						break;
				}
			}
		} 
		finally 
		{
			// The iterator is disposed only when it implements Disposable, even if a child's write
			// throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

    /**
     * Builds an empty child of the named kind and appends it to items before returning it. A name
     * not in the table throws BaseException with "Wrong element: " followed by the name.
     */
    private ElementWrapper createElement(String name)
    {
        ElementWrapper element;
        switch (AUTOMATIC_STYLE_ELEMENTS.indexOf(name))
        {
            case 0: // style
                element = new ElementWrapper("style", new StyleElement());
                break;
            case 1: // list-style
                element = new ElementWrapper("list-style", new ListStyle());
                break;
            case 2: // number-style
                element = new ElementWrapper("number-style", new NumberStyleElement());
                break;
            case 3: // currency-style
                element = new ElementWrapper("currency-style", new NumberStyle());
                break;
            case 4: // percentage-style
                element = new ElementWrapper("percentage-style", new PercentageStyleElement());
                break;
            case 5: // date-style
                element = new ElementWrapper("date-style", new DateStyle());
                break;
            case 6: // time-style
                element = new ElementWrapper("time-style", new NumberStyleElement3());
                break;
            case 7: // boolean-style
                element = new ElementWrapper("boolean-style", new BooleanStyleElement());
                break;
            case 8: // text-style
                element = new ElementWrapper("text-style", new NumberStyleElement2());
                break;
            case 9: // page-layout
                element = new ElementWrapper("page-layout", new PageLayout());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        items.addItem(element);
        return element;
    }

    /**
     * The delegate
     */
    public static abstract class AutomaticStylesElementMutator extends Delegate
    {
    }

    /**
     * The delegate
     */
    public static abstract class AutomaticStylesElementAccessor extends Delegate
    {
        /**
         * Create ElementBase
         *
         * @return An AutomaticStylesElement
         */
        public abstract AutomaticStylesElement createElement();
    }
}
