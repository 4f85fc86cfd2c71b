/*
 * Holds at most one fill choice and at most one effect choice, each a NamedChoice pairing a tag
 * name with its properties object. A single elementIndex table serves both kinds: positions 0 to 5
 * are fill tags and positions 6 and 7 are effect tags. readXml fills the two slots from child
 * elements. The add methods, reached through the creators from the two factory getters, create an
 * empty value for a tag. writeXml writes the fill before the effect, and a slot still null is not
 * written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 Element data holding one optional fill properties choice and one optional effect properties choice.
*/
public class BackgroundFormatting extends ShapeElementBase
{
    /**
     * Null until a fill child is read or addFillProperties runs.
     */
    private NamedChoice fillProperties;

    /**
     * Null until an effectLst or effectDag child is read or addEffectProperties runs.
     */
    private NamedChoice effectProperties;

    private NamedChoice.Creator fillPropertiesFactory;

    private NamedChoice.Creator effectPropertiesFactory;

    /**
     Initializes a new instance of the <see cref="BackgroundFormatting"/> class.
     *@param xmlReader The XML reader.
    */
    public BackgroundFormatting(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     Initializes a new instance of the <see cref="BackgroundFormatting"/> class.
    */
    public BackgroundFormatting()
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
        // Same read pattern as the sibling elements: isLoop suppresses the extra read after a
        // skip, and reading stops at node type 15 with this element's name.
        while (((isLoop && !r.isEof()) || r.read()) && !(r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), elName)))
        {
            isLoop = false;
            if (r.getNodeType() == 1)
            {
                // A later child of the same group overwrites the earlier one, so solidFill
                // followed by gradFill leaves only the gradFill choice. Fill and effect tags go to
                // separate fields, so one of each can coexist.
                switch (elementIndex.indexOf(r.getLocalName()))
                {
                    case 0:
                        EmptyEffect v = new EmptyEffect(r);
                        this.fillProperties = new NamedChoice("noFill", v);
                        continue;
                    case 1:
                        SolidColorFillProperties v1 = new SolidColorFillProperties(r);
                        this.fillProperties = new NamedChoice("solidFill", v1);
                        continue;
                    case 2:
                        GradientFillProperties v2 = new GradientFillProperties(r);
                        this.fillProperties = new NamedChoice("gradFill", v2);
                        continue;
                    case 3:
                        BlipFillProperties v3 = new BlipFillProperties(r);
                        this.fillProperties = new NamedChoice("blipFill", v3);
                        continue;
                    case 4:
                        PatternFill2 v4 = new PatternFill2(r);
                        this.fillProperties = new NamedChoice("pattFill", v4);
                        continue;
                    case 5:
                        GroupFillProperties v5 = new GroupFillProperties(r);
                        this.fillProperties = new NamedChoice("grpFill", v5);
                        continue;
                    case 6:
                        EffectList v6 = new EffectList(r);
                        this.effectProperties = new NamedChoice("effectLst", v6);
                        continue;
                    case 7:
                        EffectContainer v7 = new EffectContainer(r);
                        this.effectProperties = new NamedChoice("effectDag", v7);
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
    }

    @Override
    protected void initDelegates()
    {
        fillPropertiesFactory = new NamedChoice.Creator()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddFillPropertiesInternal(System.String)";
    		}

    		@Override
    		public NamedChoice createPosition(String tagName)
    		{
    			return addFillProperties(tagName);
    		}    		
    	};
        effectPropertiesFactory = new NamedChoice.Creator()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddEffectPropertiesInternal(System.String)";
    		}

    		@Override
    		public NamedChoice createPosition(String tagName)
    		{
    			return addEffectProperties(tagName);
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

        // The fill is written before the effect regardless of read order, so input with effectLst
        // before solidFill comes out as solidFill then effectLst.
        if (this.fillProperties != null)
        {
            switch (elementIndex.indexOf(this.fillProperties.getName()))
            {
                case 0:
                    EmptyEffect v1 = (EmptyEffect)this.fillProperties.getValue();
                    v1.writeXml("a",wr,this.fillProperties.getName());
                    break;
                case 1:
                    SolidColorFillProperties v2 = (SolidColorFillProperties)this.fillProperties.getValue();
                    v2.writeXml("a",wr,this.fillProperties.getName());
                    break;
                case 2:
                    GradientFillProperties v3 = (GradientFillProperties)this.fillProperties.getValue();
                    v3.writeXml("a",wr,this.fillProperties.getName());
                    break;
                case 3:
                    BlipFillProperties v4 = (BlipFillProperties)this.fillProperties.getValue();
                    v4.writeXml("a",wr,this.fillProperties.getName());
                    break;
                case 4:
                    PatternFill2 v5 = (PatternFill2)this.fillProperties.getValue();
                    v5.writeXml("a",wr,this.fillProperties.getName());
                    break;
                case 5:
                    GroupFillProperties v6 = (GroupFillProperties)this.fillProperties.getValue();
                    v6.writeXml("a",wr,this.fillProperties.getName());
                    break;
            }
        }

        if (this.effectProperties != null)
        {
            // Only cases 6 and 7 appear because the effect slot receives only effectLst or
            // effectDag, from readXml or addEffectProperties.
            switch (elementIndex.indexOf(this.effectProperties.getName()))
            {
                case 6:
                    EffectList v7 = (EffectList)this.effectProperties.getValue();
                    v7.writeXml("a",wr,this.effectProperties.getName());
                    break;
                case 7:
                    EffectContainer v8 = (EffectContainer)this.effectProperties.getValue();
                    v8.writeXml("a",wr,this.effectProperties.getName());
                    break;
            }
        }

        wr.writeEndElement();
    }

    public final NamedChoice.Creator getEffectPropertiesFactory()
    {
        return effectPropertiesFactory;
    }

    /**
     * For example, "effectDag" is index 7 and yields an empty EffectContainer. "solidFill" is
     * index 1, which has no case here, so it throws BaseException "Wrong element: solidFill".
     */
    private NamedChoice addEffectProperties(String tagName)
    {
        // The already-set check runs before the tag is validated, so a second call reports the
        // existing value even for an unknown tag. Unlike readXml, which overwrites, this path
        // refuses to replace a value.
        if (this.effectProperties != null)
        {
            throw new BaseException("EffectProperties already is initialized.");
        }

        NamedChoice v;
        switch (elementIndex.indexOf(tagName))
        {
            case 6:
                v = new NamedChoice("effectLst", new EffectList());
                break;
            case 7:
                v = new NamedChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", tagName));
        }

        this.effectProperties = v;

        return this.effectProperties;
    }

    public final NamedChoice.Creator getFillPropertiesFactory()
    {
        return fillPropertiesFactory;
    }

    /**
     * Accepts only indices 0 to 5; "effectLst" is index 6, falls to default and throws, even
     * though the table contains it.
     */
    private NamedChoice addFillProperties(String tagName)
    {
        // Guards the single fill slot in the same way, checking before the tag is validated.
        if (this.fillProperties != null)
        {
            throw new BaseException("FillProperties already is initialized.");
        }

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

        this.fillProperties = v;

        return this.fillProperties;
    }

    /**
     Gets the fill properties.
    */
    public final NamedChoice getFillProperties()
    {
        return this.fillProperties;
    }

    /**
     Gets the effect properties.
    */
    public final NamedChoice getEffectProperties()
    {
        return this.effectProperties;
    }

    /**
     * Fill tags take positions 0 to 5 and effect tags 6 and 7. Both add methods and both write
     * switches depend on this split, so any new name has to keep it.
     */
    private static final NameTable elementIndex = new NameTable(new String[]{ "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag" });

    public static abstract class BackgroundFormattingHolder extends Delegate
    {
    }

    public static abstract class BackgroundFormattingFactory extends Delegate
    {
        /**
         * Delegate type whose implementations supply a new BackgroundFormatting.
         */
        public abstract BackgroundFormatting createBackgroundFormatting();
    }
}
