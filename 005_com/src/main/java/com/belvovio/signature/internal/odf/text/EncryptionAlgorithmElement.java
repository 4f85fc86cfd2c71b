/*
 * Reads and writes a manifest algorithm element that carries two attributes, an algorithm name and
 * an initialisation vector. readXml first hands the reader to parseAttributes, which fills both
 * fields from the start tag and returns the reader to the element. It then walks the content up to
 * the matching end tag and skips every child element, so nothing inside the element is kept.
 * writeXml writes the start tag, both attributes and the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class EncryptionAlgorithmElement extends ShapeElementBase
{
    private String algorithmName;
    private ShapeTypeAttributes initVector;
    /**
     * The lookup in readXml has no cases, so every child element it finds falls to default and is
     * skipped.
     */
    private static final NameTable attributeIndex = new NameTable("manifest:algorithm-name"
    					, "manifest:initialisation-vector");
    @Override
    protected void readXml(XmlReader r)
    {
        String tag = r.getLocalName();
        parseAttributes(r);
        if (r.isEmptyElement())
        {
            return;
        }
        // Set after r.skip(), which already leaves the reader on the next node; the loop then
        // tests that node instead of calling read(), which would step past a sibling. isEof ends
        // the loop if the skip reached the end of input.
        boolean skipped = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((skipped && !r.isEof() || r.read()) && (r.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(r.getLocalName(), tag)))
        {
            skipped = false;
            if (r.getNodeType() == 1)
            {
                switch (attributeIndex.indexOf(r.getLocalName()))
                {
                    default: 
                        r.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(r.getPrefix()))
            {
                continue;
            }
            Boolean handled = true;
            // The name is first matched as written, prefix included. If it is not in the table,
            // the lookup is retried with the name resolveQualifiedName gives, and an attribute
            // matching neither is ignored. A repeated attribute overwrites the earlier value.
            switch (attributeIndex.indexOf(r.getName()))
            {
                // algorithm_name
                case 0: 
                    algorithmName = r.getValue();
                    break;
                // initialisation_vector
                case 1: 
                    initVector = new ShapeTypeAttributes(r);
                    break;
                default: 
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeIndex.indexOf(resolveQualifiedName(r)))
                {
                    // algorithm_name
                    case 0: 
                        algorithmName = r.getValue();
                        break;
                    // initialisation_vector
                    case 1: 
                        initVector = new ShapeTypeAttributes(r);
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it asks isEmptyElement and reads the content.
        r.moveToElement();
    }

    /**
     * Builds the element from the reader's current node through the base class's readFrom; the
     * no-argument constructor below calls resetState instead, for an element built in code.
     */
    public EncryptionAlgorithmElement(XmlReader r)
    {
        readFrom(r);
    }

    public EncryptionAlgorithmElement() 
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String w, XmlWriter r, String tag)
    {
        // Both attributes are always written. initVector may be null here: in this class only
        // attribute parsing assigns it, and setDefaults and initChildren leave it unset.
        r.writeStartElement(w, tag, null);
        r.writeAttributeString("manifest:algorithm-name", algorithmName);
        r.writeAttributeString("manifest:initialisation-vector", initVector == null ? null : initVector.getStringValue());
        r.writeEndElement();
    	
    }

}
