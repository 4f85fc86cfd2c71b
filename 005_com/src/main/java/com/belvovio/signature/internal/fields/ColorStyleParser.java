/*
 * Reads a colorStyle element from an AbstractDocumentReader into a ColorStyle3, first its
 * attributes and then its children. One ElementNameTable serves both passes: indexes 0 and 1 match
 * the meth and id attributes, and indexes 2 and 3 match the variation and extLst child elements.
 * Children are gathered into lists and turned into arrays at the end.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

import java.util.ArrayList;

final class ColorStyleParser extends ShapeTagMapper {

	private static final ElementNameTable ATTRIBUTE_NAMES;
	
	static {
		ATTRIBUTE_NAMES = new ElementNameTable("meth", "id", "variation", "extLst");
	}
	
	/**
	 * Returns null without reading anything when the current element is not colorStyle, so callers
	 * can try it on any element.
	 */
	static ColorStyle3 parse(AbstractDocumentReader reader) throws Exception 
	{
        if (!"colorStyle".equals(reader.getSettings().getLocalName()))
        {
            return null;
        }

        ColorStyle3 style = new ColorStyle3();

        WmlElementReader attrs = reader.getSettings();
        ColorStyle3 target = style;
        WmlElementReader attrReader = attrs;
        
        // Only indexes 0 and 1 are attributes; any other name goes to reportUnexpectedTag,
        // including variation or extLst when given as an attribute.
        while (attrReader.hasNextAttribute())
        {
            switch (ATTRIBUTE_NAMES.indexOf(attrReader.getLocalName()))
            {
            	case 0:
                    target.setMethod(attrReader.getValue());
                    break;

                case 1:
                	target.setId(attrReader.getValue());
                    break;

                default:
                    reportUnexpectedTag(attrReader);
                    break;
            }
        }

        // Closes the attribute pass so that the child loop below starts at the element's content.
        attrReader.finishAttributes();

        ColorStyle3 colorStyle = style;
        AbstractDocumentReader currentReader = reader;
        WmlElementReader children = reader.getSettings();
        ArrayList colors = new ArrayList();
        ArrayList modifiers = new ArrayList();
        // A variation child becomes a ColorModifierList2, extLst sets the extensions, and any
        // other child is offered to parseColorChoice; a null result is dropped.
        while (children.atElement("colorStyle"))
        {
            ColorSpec color;
            
            switch (ATTRIBUTE_NAMES.indexOf(children.getLocalName()))
            {
	            case 2:
	                ColorModifierList2 modifier;
	                modifier = new ColorModifierList2();
	                modifier.setItems(ColorReader.readColorList(children, currentReader.getFieldFactory()));
	                Adapters.add(modifiers, modifier);
	                break;
	
	            case 3:
	            	colorStyle.setExtensions(ExtLstReader.readExtLst(currentReader));
	                break;
	
	            default:
	            	color = ColorReader.parseColorChoice(children, currentReader.getFieldFactory());
	                if (color != null)
	                {
	                	Adapters.add(colors, color);
	                }
	                break;    
            }
        }

        // The arrays are set only when a list is non-empty, so a colorStyle with no color children
        // keeps getColors null rather than an empty array. For example, two color children and one
        // variation give arrays of length 2 and 1, in document order.
        if (colors.size() > 0)
        {
            colorStyle.setColors(new ColorSpec[colors.size()]);
            for (int i = 0; i < colors.size(); i++)
            {
                // Writes into the array just set, relying on getColors returning that same array.
                colorStyle.getColors()[i] = (ColorSpec)colors.get(i);
            }
        }

        if (modifiers.size() > 0)
        {
            colorStyle.setModifiers(new ColorModifierList2[modifiers.size()]);
            for (int i = 0; i < modifiers.size(); i++)
            {
                colorStyle.getModifiers()[i] = (ColorModifierList2)modifiers.get(i);
            }
        }

        return style;
    }
}
