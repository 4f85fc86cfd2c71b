/*
 * Reads and writes an element that carries two enumerated ruby attributes, ruby position and ruby
 * alignment, and keeps any other attributes and child elements it holds so they survive a read and
 * write. readXml first runs parseAttributes, which fills the two int fields and the attributes
 * list, and then stores every child element as a ShapeStyle2 in anyElements. writeXml emits the
 * two fields only when they are non-zero, then the stored attributes in their read order, then the
 * stored children. initFields provides the zero defaults and the empty lists that both paths rely
 * on.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class RubyProperties extends ElementBase {
	
	/**
	 * Holds the value from CaptionPlacement.parseValue; 0 is the initFields default, and writeXml
	 * treats it as absent.
	 */
	private int rubyPosition;
	private int rubyAlign;
	@Override
	protected void readXml(XmlReader reader)
    {
        // Kept so the loop can stop at the closing node that carries this element's local name.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, so reading further would run past it into its
        // siblings.
        if (reader.isEmptyElement())
            return;
        boolean emptyElement = false;
        // emptyElement is never set true in this class, so every pass calls reader.read(), and the
        // loop ends at the end of input or at the matching close.
        while (emptyElement && !reader.isEof() || reader.read())
        {
            emptyElement = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            else if (reader.getNodeType() == 1)
            {
                // The switch has only a default branch, so every child element is kept as a
                // ShapeStyle2, even one whose local name is in rubyPropertyNames.
                switch (rubyPropertyNames.indexOf(reader.getLocalName()))
                {
                    default:
                        ShapeStyle2 anyElement = new ShapeStyle2(reader);
                        anyElements.addItem(anyElement);
                        break;
                }
            }
        }        
    }	
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String namespaceUri = reader.getNamespaceURI();
            // Namespace declarations are passed over, so they are neither parsed nor copied into
            // the attributes list.
            if ("xmlns".equals(namespaceUri)) continue;
            // Matches on the resolved qualified name. Index 0 is style:ruby-position and index 1
            // is style:ruby-align, following the order in the static table.
            switch (rubyPropertyNames.indexOf(resolveQualifiedName(reader)))
            {
                case 0: rubyPosition = CaptionPlacement.parseValue(reader.getValue()); break;
                case 1: rubyAlign = TextAlignment3.parseValue(reader.getValue()); break;
                default:
                {
                    // unknown attributes are kept so they can be written back
                    attributes.addItem(new NamedChoice(reader.getName(), reader.getValue()));
                    break;
                }
            }
        }
		// Moves the reader back from its last attribute to the element, which readXml needs for
		// its isEmptyElement check and for reading the children.
		reader.moveToElement();
    }
    public RubyProperties(XmlReader reader)
    {
        readFrom(reader);
    }
    
    /// <summary>
/// Creates an instance of the RubyProperties class
/// </summary>
public RubyProperties()
{
    resetState();
}
@Override
	protected void initFields()
    {
        // Zero for both enums means not set, so a fresh or reset object writes neither attribute.
        rubyPosition = 0;
        rubyAlign = 0;
        attributes = new GenericList<NamedChoice>();
        anyElements = new GenericList<ShapeStyle2>();
    }

@Override
	protected void initDelegates()
    {
        addAnyElementDelegate = new RootNamespaces.Callback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AddAnyElementInternal()";
			}
        	
        };
        appendAnyElementDelegate = new ShapeStyle2.Options() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
        	
        };
    }

@Override
	protected void afterInit()
    {
    }	
    private GenericList<NamedChoice> attributes;
    private GenericList<ShapeStyle2> anyElements;
    private RootNamespaces.Callback addAnyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;

@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
    {
		writer.writeStartElement(prefix, name, null);
        // A position that parsed to 0 cannot be told apart from a missing one, so it is left out
        // as well.
        if (rubyPosition != 0)
            writer.writeAttributeString("style:ruby-position", CaptionPlacement.toXmlName(rubyPosition));
        if (rubyAlign != 0)
            writer.writeAttributeString("style:ruby-align", TextAlignment3.format(rubyAlign));
        // Unknown attributes are written under the names exactly as read and always after the two
        // known ones. Their order among themselves is kept, but their place relative to the known
        // ones may change.
        Iterator<NamedChoice> namedChoiceIterator = attributes.getIterator();
		try
		{
			while (namedChoiceIterator.hasNext())
			{
				NamedChoice namedChoice = (NamedChoice) namedChoiceIterator.next();
				writer.writeAttributeString(namedChoice.getName(), (String) namedChoice.getValue());
			}
		}
		finally
		{
			// Disposal sits in finally, so the iterator is released even when writing an attribute
			// throws.
			if (TypeHelper.isInstanceOf(namedChoiceIterator, Disposable.class))
				((Disposable) namedChoiceIterator).dispose();
		}
		Iterator<ShapeStyle2> anyElementDataIterator = anyElements.getIterator();
		try
		{
			while (anyElementDataIterator.hasNext())
			{
				ShapeStyle2 anyElement = (ShapeStyle2) anyElementDataIterator.next();
				// An empty prefix and name are passed, which leaves it to the child's own writeXml
				// to decide what it emits.
				anyElement.writeXml("", writer, "");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(anyElementDataIterator, Disposable.class))
				((Disposable) anyElementDataIterator).dispose();
		}
        writer.writeEndElement();
    }	
    
    private static final NameTable rubyPropertyNames;
    
    static
    {
        // The switches above match these names by index, so inserting or reordering entries shifts
        // every case number.
        rubyPropertyNames = new NameTable("style:ruby-position", "style:ruby-align");
    }
}
