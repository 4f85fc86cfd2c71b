/*
 * Reads a run-properties element into an ordered list of NamedChoice entries, each pairing a child
 * name with the object parsed from it, and writes the list back in the same order. Fifteen child
 * names are known. readXml builds the matching element type from the reader, and writeXml casts
 * each stored value back by looking up the same name index. createRunProperty, reached through
 * runPropertyFactory, builds a default-valued entry for a name and appends it. ELEMENT_NAMES links
 * the three switches, so a new property needs the same index in the table and in all three.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class RunPropertiesElement extends ElementBase
{
    /**
     * Holds one entry per child read or created, in order. Duplicates, such as two b elements, are
     * all kept and all written.
     */
    private GenericList<NamedChoice> runPropertyList;
    public abstract static class RunPropertiesAddCallback extends Delegate
    {
    }

    public abstract static class RunPropertiesSetCallback extends Delegate
    {
    }

    /**
     * Set in initializeDelegates. Its createPosition forwards to createRunProperty, so each call
     * also appends to runPropertyList.
     */
    private NamedChoice.CreatorDelegate runPropertyFactory;
    /**
     * Indices 0 to 14 must line up with the cases in readXml, writeXml and createRunProperty.
     * Reordering the names would pair stored values with the wrong casts.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("rFont", "charset", "family", "b", "i", "strike", "outline", "shadow", "condense", "extend", "color", "sz", "u", "vertAlign", "scheme");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Saved so the loop ends at the end node with this element's own name rather than at a
        // child's.
        String eltName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no properties, and the list gains nothing.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean lastSkipped = false;
        for (;;)
        {
            // after a skip the reader already stands on the next node, so it reads only at EOF
            if (!(lastSkipped && !reader.isEof()) && !reader.read())
            {
                return;
            }

            // Both the node type 15 and the name must match before reading stops, so a child's end
            // node does not end this element.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), eltName))
            {
                return;
            }

            lastSkipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                {
                    switch (ELEMENT_NAMES.indexOf(reader.getName()))
                    {
                        // Each case passes the reader to the element's constructor, which consumes
                        // that child, then wraps the result with a literal name. That literal
                        // equals the table entry, so writeXml finds the same index again.
                        case 0:
                        {
							FontName elt = new FontName(reader);
                            runPropertyList.addItem(new NamedChoice("rFont", elt));
                            break;
                        }
                        // charset and family both use IntValueElement4, and only the name stored
                        // in NamedChoice tells them apart on write.
                        case 1:
                        {
							IntValueElement4 elt = new IntValueElement4(reader);
                            runPropertyList.addItem(new NamedChoice("charset", elt));
                            break;
                        }
                        case 2:
                        {
							IntValueElement4 elt = new IntValueElement4(reader);
                            runPropertyList.addItem(new NamedChoice("family", elt));
                            break;
                        }
                        case 3:
                        {
							// Cases 3 to 9 all build BooleanValue4. The stored name is what
							// separates b from i, strike, outline, shadow, condense and extend.
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("b", elt));
                            break;
                        }
                        case 4:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("i", elt));
                            break;
                        }
                        case 5:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("strike", elt));
                            break;
                        }
                        case 6:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("outline", elt));
                            break;
                        }
                        case 7:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("shadow", elt));
                            break;
                        }
                        case 8:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("condense", elt));
                            break;
                        }
                        case 9:
                        {
							BooleanValue4 elt = new BooleanValue4(reader);
                            runPropertyList.addItem(new NamedChoice("extend", elt));
                            break;
                        }
                        case 10:
                        {
							// color goes to Color2 and sz to FontSize; each constructor consumes
							// its child before the entry is added.
							Color2 elt = new Color2(reader);
                            runPropertyList.addItem(new NamedChoice("color", elt));
                            break;
                        }
                        case 11:
                        {
							FontSize elt = new FontSize(reader);
                            runPropertyList.addItem(new NamedChoice("sz", elt));
                            break;
                        }
                        case 12:
                        {
							// u uses SingleValueElement, and vertAlign uses IntValueElement5, a
							// different type from the IntValueElement4 used for charset and
							// family.
							SingleValueElement elt = new SingleValueElement(reader);
                            runPropertyList.addItem(new NamedChoice("u", elt));
                            break;
                        }
                        case 13:
                        {
							IntValueElement5 elt = new IntValueElement5(reader);
                            runPropertyList.addItem(new NamedChoice("vertAlign", elt));
                            break;
                        }
                        case 14:
                        {
							FontScheme elt = new FontScheme(reader);
                            runPropertyList.addItem(new NamedChoice("scheme", elt));
                            break;
                        }
                        // An unlisted child is skipped and never stored, so it does not appear
                        // when the list is written. lastSkipped prevents a second read past the
                        // node that skip landed on.
                        default:
                            reader.skip();
                            lastSkipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public RunPropertiesElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public RunPropertiesElement()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        runPropertyList = (new GenericList<NamedChoice>());
    }

    @Override
    protected void initializeDelegates()
    {
    	// The anonymous delegate's createPosition builds and stores an entry, and its
    	// getDelegateId returns a fixed identifier string.
    	runPropertyFactory = new NamedChoice.CreatorDelegate()
        {
    		@Override
    		public NamedChoice createPosition(String name)
            {
                // Because this forwards to createRunProperty, an unknown name makes it throw
                // BaseException.
                return createRunProperty(name);
            }

		@Override
		public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData.AddRunPropertyInternal(System.String)";
            }

        };
    }

    @Override
    protected void completeInitialization()
    {
    }

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String eltName)
    {
        // The start tag uses the caller's prefix and name, while each entry below is always
        // written with the ssml prefix.
        writer.writeStartElement(writerPrefix, eltName, null);
        // The finally block disposes the iterator when it is Disposable, so it is released even if
        // a cast or a write throws.
        Iterator<NamedChoice> iterator = runPropertyList.getIterator();
        try
        {
            while (iterator.hasNext())
            {

            	NamedChoice item = iterator.next();
                
            	// The cast is chosen by looking up the entry's name again. For example, an entry
            	// named sz gives index 11 and is written as FontSize. A name outside the table
            	// matches no case, and that entry is not written at all.
            	switch (ELEMENT_NAMES.indexOf(item.getName()))
                   {
                    case 0:{
                    	((FontName) item.getValue()).writeXml("ssml", writer, item.getName());
                        break;
                    }
                       case 1:{
                    	   ((IntValueElement4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 2:{
                    	   ((IntValueElement4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 3:{
                    	   ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 4:{
                    	   ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 5:{
                    	   ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 6:{
                    	   ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 7:{
                    	   ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName()); 
                           break;
                       }
                       case 8:{
                           ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
                           break;
                       }
                       case 9:{
                           ((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
                           break;
                       }
                       case 10:{
                           ((Color2) item.getValue()).writeXml("ssml", writer, item.getName());
                           break;
                       }
                       case 11:{
                    	   ((FontSize) item.getValue()).writeXml("ssml", writer, item.getName());
                    	   break;
                         }
                       case 12:{
                    	   ((SingleValueElement) item.getValue()).writeXml("ssml", writer, item.getName());
                    	   break;
                       }
                       case 13:{
                    	   ((IntValueElement5) item.getValue()).writeXml("ssml", writer, item.getName());
                    	   break;
                       }
                       case 14:{
                           ((FontScheme) item.getValue()).writeXml("ssml", writer, item.getName());
                           break;
                       }
                   }

            }

        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Builds a default-valued property for a known name, appends it to runPropertyList and returns
     * that same object, which the list now shares. For example, "u" gives index 12 and a new
     * SingleValueElement.
     */
    private NamedChoice createRunProperty(String name)
    {
        NamedChoice result;
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 0:
                result = new NamedChoice("rFont", new FontName());
                break;
            case 1:
                result = new NamedChoice("charset", new IntValueElement4());
                break;
            case 2:
                result = new NamedChoice("family", new IntValueElement4());
                break;
            case 3:
                result = new NamedChoice("b", new BooleanValue4());
                break;
            case 4:
                result = new NamedChoice("i", new BooleanValue4());
                break;
            case 5:
                result = new NamedChoice("strike", new BooleanValue4());
                break;
            case 6:
                result = new NamedChoice("outline", new BooleanValue4());
                break;
            case 7:
                result = new NamedChoice("shadow", new BooleanValue4());
                break;
            case 8:
                result = new NamedChoice("condense", new BooleanValue4());
                break;
            case 9:
                result = new NamedChoice("extend", new BooleanValue4());
                break;
            case 10:
                result = new NamedChoice("color", new Color2());
                break;
            case 11:
                result = new NamedChoice("sz", new FontSize());
                break;
            case 12:
                result = new NamedChoice("u", new SingleValueElement());
                break;
            case 13:
                result = new NamedChoice("vertAlign", new IntValueElement5());
                break;
            case 14:
                result = new NamedChoice("scheme", new FontScheme());
                break;
            default:
                // readXml skips unknown names, but this method throws with the rejected name in
                // the message, and nothing is appended.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // The append runs only after a case has assigned result, so this method never adds a null
        // entry.
        runPropertyList.addItem(result);
        return result;
    }
}
