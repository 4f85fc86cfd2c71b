/*
 * Keeps an ordered list of fill entries for one list element, each an ElementWrapper that pairs a
 * fill tag name with the object built for it. readXml appends every recognised fill child in
 * document order and skips everything else. writeXml replays the list in that same order under the
 * "a" prefix. Unlike the single-fill element, the factory from getFillStyleFactory appends a new
 * empty entry on every call, so repeated and mixed fill kinds are allowed.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class FillStyleListElementData extends ShapeElementBase
{
    /**
     * Insertion order is document order for read entries, followed by entries added through the
     * factory; writeXml and getFillStyles both follow it.
     */
    private GenericList<ElementWrapper> fillItems;
    private ElementWrapper.ElementFactory fillStyleFactory;
    private final static NameTable fillTypeNames = new NameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    @Override
    protected void readXml(XmlReader xmlReader)
    {
        // Captured so the loop stops at this list's own end tag and not at the end tag of a nested
        // fill.
        String name = xmlReader.getName();
        
        readAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
            return;
        
        boolean skip = false;
        
        // After a skip, read() is bypassed unless the reader is at its end, so the node left
        // behind by skip() is examined next.
        while ((skip && !xmlReader.isAtEnd()) || xmlReader.read())
        {
            skip = false;
            
            // 15 = EndElement
            if (xmlReader.getNodeType() == 15)
            {
                if (StringUtils.equalsNullSafe(xmlReader.getName(), name))
                    break;
            }
            // 1 = Element
            else if (xmlReader.getNodeType() == 1)
            {
                // Every recognised child is appended and duplicates are kept; for example,
                // solidFill, solidFill, gradFill gives three entries in that order.
                switch (fillTypeNames.indexOf(xmlReader.getName()))
                {
                    // noFill
                    case 0: 
                        EmptyEffect noFill = new EmptyEffect(xmlReader); 
                        fillItems.addItem(new ElementWrapper("noFill", noFill));
                        break;
                    
                    // solidFill
                    case 1: 
                        SolidColorFillProperties solidFill = new SolidColorFillProperties(xmlReader); 
                        fillItems.addItem(new ElementWrapper("solidFill", solidFill));
                        break;
                    
                    // gradFill
                    case 2: 
                        GradientFillProperties gradFill = new GradientFillProperties(xmlReader);  
                        fillItems.addItem(new ElementWrapper("gradFill", gradFill));
                        break;
                    
                    // blipFill
                    case 3: 
                        BlipFillProperties blipFill = new BlipFillProperties(xmlReader); 
                        fillItems.addItem(new ElementWrapper("blipFill", blipFill));
                        break;
                    
                    // pattFill
                    case 4: 
                        PatternFillElementData pattFill = new PatternFillElementData(xmlReader); 
                        fillItems.addItem(new ElementWrapper("pattFill", pattFill));
                        break;

                    //grpFill
                    case 5: 
                        GroupFillElementData grpFill = new GroupFillElementData(xmlReader); 
                        fillItems.addItem(new ElementWrapper("grpFill", grpFill));
                        break;

                    default: 
                            // Unknown children are skipped whole, and the flag makes the next loop
                            // test reuse the reader's current node.
                            xmlReader.skip(); 
                            skip = true; 
                            break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }
    
    public FillStyleListElementData(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }
    
    public FillStyleListElementData()
    {
        resetState();
    }
    
    @Override
    protected void initializeFields()
    {
        // Created here; readXml and addFillStyle append to it without a null check.
        this.fillItems = new GenericList<ElementWrapper>();
    }
    
    @Override
    protected void initializeDelegates()
    {
        // createPosition forwards to addFillStyle, so each call adds one more entry; getDelegateId
        // returns a fixed identifier string.
        this.fillStyleFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillStyleListElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name)
            {
                return addFillStyle(name);
            }
        };
    }

    @Override
    protected void initializeRequiredChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);
        
        // Entries are written in list order; an entry whose name is not one of the six fill names
        // writes nothing.
        Iterator iterator = fillItems.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ElementWrapper fillStyle = (ElementWrapper) iterator.next();
                // The name selects the cast and becomes the child tag; a value whose type does not
                // match its name makes the cast throw.
                switch (fillTypeNames.indexOf(fillStyle.getName()))
                {
                    case 0: ((EmptyEffect)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                        
                    case 1: ((SolidColorFillProperties)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                        
                    case 2: ((GradientFillProperties)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                        
                    case 3: ((BlipFillProperties)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                        
                    case 4: ((PatternFillElementData)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                        
                    case 5: ((GroupFillElementData)fillStyle.getValue()).writeXml("a", xmlWriter, fillStyle.getName());
                                break;
                }
            }
        }
        finally
        {
            // release the enumerator when it is disposable
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        
        xmlWriter.writeEndElement(); 
    }

    public final ElementWrapper.ElementFactory getFillStyleFactory()
    {
        return fillStyleFactory;
    }

    private ElementWrapper addFillStyle(String local)
    {
        ElementWrapper el; 
        
        // An unknown name throws before anything is appended, so the list is unchanged after a
        // failed call.
        switch (fillTypeNames.indexOf(local))
        {
            case 0: el = new ElementWrapper("noFill", new EmptyEffect()); break;
            case 1: el = new ElementWrapper("solidFill", new SolidColorFillProperties()); break;
            case 2: el = new ElementWrapper("gradFill", new GradientFillProperties()); break;
            case 3: el = new ElementWrapper("blipFill", new BlipFillProperties()); break;
            case 4: el = new ElementWrapper("pattFill", new PatternFillElementData()); break;
            case 5: el = new ElementWrapper("grpFill", new GroupFillElementData()); break;
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", local));
        }
        
        // The new entry goes to the end of the list and is returned so the caller can fill in its
        // value.
        fillItems.addItem(el);
        return el;
    }

    public final ElementWrapper[] getFillStyles()
    {
        // Returns the entries as an array in list order; an empty list gives a zero-length array.
        return fillItems.toArray(new ElementWrapper[0]);
    }
}
