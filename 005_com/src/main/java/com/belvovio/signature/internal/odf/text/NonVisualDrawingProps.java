/*
 * Holds non-visual drawing properties: two flags, isPhoto and userDrawn, an optional placeholder,
 * at most one media item out of five kinds, an optional customer data list and an optional
 * extension list. Parsing reads both flag attributes, then walks the child elements until the
 * matching end tag, building each recognised part and skipping the rest. An instance built empty
 * is filled through adder delegates, each of which throws when its part already exists. setMedia
 * and the extension setter replace values directly. writeXml writes the flags only when true, then
 * ph, media, custDataLst and extLst in that order. Media gets the "a" prefix and the other
 * children get "p".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Application non-visual drawing properties: placeholder, media, customer data and extensions.
 */
public class NonVisualDrawingProps extends ShapeElementBase
{
    /**
     * Both flags default to false in initAttributes, and writeXml leaves out whichever is false.
     */
    private boolean
        isPhoto,
        userDrawn;
    /**
     * At most one placeholder; written under the fixed local name "ph".
     */
    private PlaceholderElement2 ph;
    /**
     * The name is one of "audioCd", "wavAudioFile", "audioFile", "videoFile" or "quickTimeFile",
     * and it selects the cast in writeXml.
     */
    private NamedChoice media;
    private CustomerDataList custDataLst;
    private ExtensionList extLst;

    private PlaceholderElement2.PlaceholderElementFactory phAdder;
    /**
     * This field and custDataLstSetter only supply an identifier; neither overrides anything that
     * reaches this object's fields.
     */
    private PlaceholderElement2.PlaceholderElementBase phSetter;
    private NamedChoice.CreatorDelegate mediaAdder;
    private CustomerDataList.CustomerDataListAdder custDataLstAdder;
    private CustomerDataList.CustomerDataListAppender custDataLstSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so that the loop below ends only on this element's own end tag, not on a nested
        // child's.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so parsing stops after the attributes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Node type 15 is an end element, 1 is an element; after skip() the reader already stands on the next node.
        boolean skipped = false;
        // Calls read() only when the last step did not skip, because skip() already moved to the
        // next node; isEof stops the loop at the end of input.
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            
            // Matches the name exactly as getName returns it, so only names equal to a NAMES entry
            // reach the cases.
            switch (NAMES.indexOf(reader.getName()))
            {
                case 0:
                    {
                        // A second ph child replaces the first while reading; only addPh refuses a
                        // duplicate.
                        ph = new PlaceholderElement2(reader);
                        break;
                    }
                case 1:
                    {
                        // All five media kinds share one field, so if several appear the last one
                        // read is kept.
                        media = new NamedChoice("audioCd", new AudioCDTimeRange(reader));
                        break;
                    }
                case 2:
                    {
                        media = new NamedChoice("wavAudioFile", new SoundElement2(reader));
                        break;
                    }
                case 3:
                    {
                        media = new NamedChoice("audioFile", new AudioFile(reader));
                        break;
                    }
                case 4:
                    {
                        media = new NamedChoice("videoFile", new VideoFile(reader));
                        break;
                    }
                case 5:
                    {
                        media = new NamedChoice("quickTimeFile", new QuickTimeFile(reader));
                        break;
                    }
                case 6:
                    {
                        // Like ph and extLst, a repeated custDataLst child replaces the earlier
                        // one.
                        custDataLst = new CustomerDataList(reader);
                        break;
                    }
                case 7:
                    {
                        extLst = new ExtensionList(reader);
                        break;
                    }
                default:
                    {
                        // Unknown children, and the attribute names "isPhoto" and "userDrawn" if
                        // used as elements, are skipped with their subtree.
                        reader.skip();
                        skipped = true;
                        break;
                    }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
        	// Only an attribute named exactly "xmlns" is passed over.
        	if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean handled = true;
            // Indices 8 and 9 are the only attributes stored; any other attribute is ignored.
            switch (NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 8:
                    {
                        isPhoto = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
                case 9:
                    {
                        userDrawn = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
                default:
                    {
                        handled = false;
                        break;
                    }
            }

            if (handled)
                continue;
            // Fallback lookup with the inherited resolveQualifiedName, tried only when the local
            // name matched nothing.
            switch (NAMES.indexOf(resolveQualifiedName(reader)))
            {
                case 8:
                    {
                        isPhoto = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
                case 9:
                    {
                        userDrawn = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
            }
        }

        // Moves the reader back to the element so that isEmptyElement and getName in readXml see
        // the element.
        reader.moveToElement();
    }

    public NonVisualDrawingProps(XmlReader reader)
    {
        readFrom(reader);
    }

    public NonVisualDrawingProps()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        isPhoto = false;
        userDrawn = false;
    }

    @Override
    protected void initDelegates()
    {
        // Forwards to addPh so a builder can create the placeholder; it throws if one already
        // exists.
        phAdder = new PlaceholderElement2.PlaceholderElementFactory() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddPhInternal()"; }
                
                @Override
                public PlaceholderElement2 create() 
                {
                	return addPh();
                }
            };
        phSetter = new PlaceholderElement2.PlaceholderElementBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData)"; } };
        // Creates media by element name through addMedia.
        mediaAdder = new NamedChoice.CreatorDelegate() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddMediaInternal(System.String)"; }
                
                @Override
                public NamedChoice createPosition(String elementName) 
                {
                	return addMedia(elementName);
                }
            };
        // Creates the customer data list through addCustDataLst.
        custDataLstAdder = new CustomerDataList.CustomerDataListAdder() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddCustDataLstInternal()"; }
                
                @Override
                public CustomerDataList createCustomerDataList() 
                {
                	return addCustDataLst();
                }
            };
        custDataLstSetter = new CustomerDataList.CustomerDataListAppender() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)"; } };
        extLstAdder = new ExtensionListBase.Creator() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddExtLstInternal()"; }
                
                @Override
                public ExtensionListBase create() 
                {
                	return addExtLst();
                }
            };
        // Replaces the extension list through setExtLst without the duplicate check that addExtLst
        // applies.
        extLstSetter = new ExtensionListBase.Setter() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
                
                @Override
                public void apply(ExtensionListBase value) 
                {
                    setExtLst(value);
                }
            };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // A flag is written only when true, always as "1".
        if (isPhoto)
            writer.writeAttributeString("isPhoto", isPhoto ? "1" : "0");
        if (userDrawn)
            writer.writeAttributeString("userDrawn", userDrawn ? "1" : "0");
        
        if (ph != null)
        	ph.writeXml("p", writer, "ph");

        if (media != null)
        {
            // Cases 1 to 5 pair each media name with its stored type. Index 0 is "ph", so it never
            // appears here, and any other name writes nothing.
            switch (NAMES.indexOf(media.getName()))
            {
                case 1:
                    {
                        ((AudioCDTimeRange) media.getValue()).writeXml("a", writer, media.getName());
                        break;
                    }
                case 2:
                    {
                        ((SoundElement2) media.getValue()).writeXml("a", writer, media.getName());
                        break;
                    }
                case 3:
                    {
                        ((AudioFile) media.getValue()).writeXml("a", writer, media.getName());
                        break;
                    }
                case 4:
                    {
                        ((VideoFile) media.getValue()).writeXml("a", writer, media.getName());
                        break;
                    }
                case 5:
                    {
                        ((QuickTimeFile) media.getValue()).writeXml("a", writer, media.getName());
                        break;
                    }
            }
        }

        // Written after media and before extLst; this fixed order holds however the parts were
        // added.
        if (custDataLst != null)
        	custDataLst.writeXml("p", writer, "custDataLst");
        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");
        writer.writeEndElement();
    }

    public final PlaceholderElement2.PlaceholderElementFactory getPhAdder()
    {
        return phAdder;
    }

    /**
     * Refuses a second placeholder, then stores and returns a new empty one.
     */
    private PlaceholderElement2 addPh()
    {
        if (ph != null)
            throw new InvalidOperationException("Only one <ph> element can be added.");
        return ph = new PlaceholderElement2();
    }

    public final CustomerDataList.CustomerDataListAdder getCustDataLstAdder()
    {
        return custDataLstAdder;
    }

    /**
     * Refuses a second list; the new list is stored before it is returned.
     */
    private CustomerDataList addCustDataLst()
    {
        if (custDataLst != null)
            throw new InvalidOperationException("Only one <custDataLst> element can be added.");
        return custDataLst = new CustomerDataList();
    }

    public final ExtensionListBase.Creator getExtLstAdder()
    {
        return extLstAdder;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Refuses a second list; the new list is stored before it is returned.
     */
    private ExtensionListBase addExtLst()
    {
        if (extLst != null)
            throw new InvalidOperationException("Only one <extLst> element can be added.");
        return extLst = new ExtensionList();
    }

    private void setExtLst(ExtensionListBase value)
    {
        // The cast requires an ExtensionList, so another ExtensionListBase subclass throws
        // ClassCastException; null clears the list.
        extLst = (ExtensionList) value;
    }

    public final NamedChoice.CreatorDelegate getMediaAdder()
    {
        return mediaAdder;
    }

    /**
     * Throws if media already exists. Otherwise the name must map to 1 through 5: for example,
     * "videoFile" gives 4 and creates a VideoFile, while "ph" gives 0 and throws "Wrong element".
     */
    private NamedChoice addMedia(String elementName)
    {
        if (media != null)
            throw new InvalidOperationException("Media already is initialized.");
        
        switch (NAMES.indexOf(elementName))
        {
            case 1:
                {
                    media = new NamedChoice("audioCd", new AudioCDTimeRange());
                    break;
                }
            case 2:
                {
                    media = new NamedChoice("wavAudioFile", new SoundElement2());
                    break;
                }
            case 3:
                {
                    media = new NamedChoice("audioFile", new AudioFile());
                    break;
                }
            case 4:
                {
                    media = new NamedChoice("videoFile", new VideoFile());
                    break;
                }
            case 5:
                {
                    media = new NamedChoice("quickTimeFile", new QuickTimeFile());
                    break;
                }
            default:
                throw new InvalidOperationException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        return media;
    }

    public final boolean isPhoto()
    {
        return isPhoto;
    }

    public final void setPhoto(boolean value)
    {
        isPhoto = value;
    }

    public final boolean isUserDrawn()
    {
        return userDrawn;
    }

    public final void setUserDrawn(boolean value)
    {
        userDrawn = value;
    }

    public final PlaceholderElement2 getPh()
    {
        return ph;
    }

    public final NamedChoice getMedia()
    {
        return media;
    }

    /**
     * Bypasses addMedia's checks. writeXml casts by name, so the value must be the type paired
     * with its name there, and a name outside cases 1 to 5 is not written.
     */
    public final void setMedia(NamedChoice value)
    {
        media = value;
    }

    public final CustomerDataList getCustDataLst()
    {
        return custDataLst;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
    /**
     * The order fixes the case numbers: ph 0, media 1 to 5, custDataLst 6, extLst 7, isPhoto 8,
     * userDrawn 9. Reordering these names changes every switch in this class.
     */
    private static final NameTable NAMES = new NameTable("ph", "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile", "custDataLst", "extLst", "isPhoto", "userDrawn");
}
