/*
 * Holds an ordered, unbounded list of fill choices. Each entry is a NamedChoice pairing a tag name
 * (noFill, solidFill, gradFill, blipFill, pattFill or grpFill) with its parsed properties object.
 * readXml appends one entry per recognised child in document order. addFillProperties, reached
 * through the creator that getFillPropertiesFactory returns, appends a new empty entry for a given
 * tag. writeXml walks the list in the same order, and a name's position in elementIndex selects
 * the concrete type and cast in every switch.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 Element data holding a list of fill properties.
*/
public class BackgroundFillStyleList extends ShapeElementBase
{
    /**
     * Created by initCollections; entries keep insertion order and duplicates, so two solidFill
     * children give two separate entries.
     */
    private GenericList<NamedChoice> fillList;

    private NamedChoice.Creator fillPropertiesFactory;

    /**
     Initializes a new instance of the <see cref="BackgroundFillStyleList"/> class.
     *@param xmlReader The XML reader.
    */
    public BackgroundFillStyleList(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     Initializes a new instance of the <see cref="BackgroundFillStyleList"/> class.
    */
    public BackgroundFillStyleList()
    {
        initialize();
    }

    @Override
    protected void readXml(XmlReader r)
    {
        String elName = r.getLocalName();

        readAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        // Reads child elements up to the matching end element; after a skip the reader already sits on the next node.
        boolean isLoop = false;
        // Same read pattern as the other elements: after a skip, isLoop makes the condition bypass
        // r.read(), and the loop ends at node type 15 carrying this element's own name.
        while (((isLoop && !r.isEof()) || r.read()) && !(r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), elName)))
        {
            isLoop = false;
            if (r.getNodeType() == 1)
            {
                // Each recognised fill is appended rather than stored in a single field. Input
                // noFill then gradFill yields entries named noFill and gradFill in that order, and
                // unknown children are skipped without being kept.
                switch (elementIndex.indexOf(r.getLocalName()))
                {
                    case 0:
                        EmptyEffect v = new EmptyEffect(r);
                        fillList.addItem(new NamedChoice("noFill", v));
                        continue;
                    case 1:
                        SolidColorFillProperties v1 = new SolidColorFillProperties(r);
                        fillList.addItem(new NamedChoice("solidFill", v1));
                        continue;
                    case 2:
                        GradientFillProperties v2 = new GradientFillProperties(r);
                        fillList.addItem(new NamedChoice("gradFill", v2));
                        continue;
                    case 3:
                        BlipFillProperties v3 = new BlipFillProperties(r);
                        fillList.addItem(new NamedChoice("blipFill", v3));
                        continue;
                    case 4:
                        PatternFill2 v4 = new PatternFill2(r);
                        fillList.addItem(new NamedChoice("pattFill", v4));
                        continue;
                    case 5:
                        GroupFillProperties v5 = new GroupFillProperties(r);
                        fillList.addItem(new NamedChoice("grpFill", v5));
                        continue;
                    default:
                        r.skip();
                        isLoop = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader r)
    {
    }

    @Override
    protected void initCollections()
    {
        this.fillList = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        fillPropertiesFactory = new NamedChoice.Creator()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFillStyleListElementData.AddFillPropertiesInternal(System.String)";
    		}

    		@Override
    		public NamedChoice createPosition(String tagName)
    		{
    			return addFillProperties(tagName);
    		}    		
    	};
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    public void writeXml(String ns, XmlWriter wr, String elName)
    {
        wr.writeStartElement(ns, elName, null);

        // Each stored name is looked up again in elementIndex to choose the cast. A name outside
        // the table matches no case and is not written, but readXml and addFillProperties store
        // only names from the table.
        Iterator iterator = this.fillList.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice v1 = (NamedChoice) iterator.next();
                switch (elementIndex.indexOf(v1.getName()))
                {
                    case 0:
                        EmptyEffect v2 = (EmptyEffect)v1.getValue();
                        v2.writeXml("a",wr,v1.getName());
                        break;
                    case 1:
                        SolidColorFillProperties v3 = (SolidColorFillProperties)v1.getValue();
                        v3.writeXml("a",wr,v1.getName());
                        break;
                    case 2:
                        GradientFillProperties v4 = (GradientFillProperties)v1.getValue();
                        v4.writeXml("a",wr,v1.getName());
                        break;
                    case 3:
                        BlipFillProperties v5 = (BlipFillProperties)v1.getValue();
                        v5.writeXml("a",wr,v1.getName());
                        break;
                    case 4:
                        PatternFill2 v6 = (PatternFill2)v1.getValue();
                        v6.writeXml("a",wr,v1.getName());
                        break;
                    case 5:
                        GroupFillProperties v7 = (GroupFillProperties)v1.getValue();
                        v7.writeXml("a",wr,v1.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposal sits in finally so that the iterator is released even when a child's
            // writeXml throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        wr.writeEndElement();
    }

    public final NamedChoice.Creator getFillPropertiesFactory()
    {
        return fillPropertiesFactory;
    }

    /**
     * For example, "pattFill" is index 4, so an empty PatternFill2 is wrapped, appended and
     * returned for the caller to populate. A tag outside the table, such as "effectLst", throws
     * BaseException with "Wrong element: " plus the tag, and the list is left unchanged.
     */
    private NamedChoice addFillProperties(String tagName)
    {
        NamedChoice v;
        switch (elementIndex.indexOf(tagName))
        {
            case 0:
                v = new NamedChoice("noFill", new EmptyEffect());
                break;
            case 1:
                v = new NamedChoice("solidFill", new SolidColorFillProperties());
                break;
            case 2:
                v = new NamedChoice("gradFill", new GradientFillProperties());
                break;
            case 3:
                v = new NamedChoice("blipFill", new BlipFillProperties());
                break;
            case 4:
                v = new NamedChoice("pattFill", new PatternFill2());
                break;
            case 5:
                v = new NamedChoice("grpFill", new GroupFillProperties());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", tagName));
        }

        // No limit or duplicate check applies, because the list takes repeated fills just as
        // readXml does.
        this.fillList.addItem(v);

        return v;
    }

    /**
     Gets the fill properties.
    */
    public final NamedChoice[] getFillProperties()
    {
        return this.fillList.toArray(new NamedChoice[]{});
    }

    /**
     * Array positions are the case labels in readXml, writeXml and addFillProperties, so
     * reordering the names changes which type each name maps to.
     */
    private static final NameTable elementIndex = new NameTable(new String[]{ "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill" });
}
