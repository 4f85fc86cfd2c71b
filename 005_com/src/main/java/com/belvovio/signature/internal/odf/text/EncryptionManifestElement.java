/*
 * Reads and writes a manifest encryption-data element: a checksum type and checksum taken from
 * attributes, plus an algorithm child and a key-derivation child, each parsed into its own element
 * object. readXml lets parseAttributes fill the two attribute fields, then walks the content and
 * hands the reader to each recognised child's constructor; other children are skipped. writeXml
 * writes the attributes and then both children under the manifest prefix, in that fixed order,
 * whatever order the input had. The two nested delegate types have no members and serve as field
 * types in ManifestFileEntryElement.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class EncryptionManifestElement extends ShapeElementBase
{
    private String checksumType;
    private ShapeTypeAttributes checksum;
    private EncryptionAlgorithmElement algorithmElement;
    private ManifestEncryptionData keyDerivationElement;
    /**
     * Indexes 0 and 1 are child element local names, and 2 and 3 are qualified attribute names.
     * The case numbers in readXml and parseAttributes depend on this order, so inserting a name
     * shifts every later index.
     */
    private static final NameTable attributeIndex = new NameTable("algorithm", "key-derivation", "manifest:checksum-type", "manifest:checksum"
    								)
    ;
    @Override
    protected void readXml(XmlReader r)
    {
        String tag = r.getLocalName();
        parseAttributes(r);
        if (r.isEmptyElement())
        {
            return;
        }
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
                    // algorithm
                    case 0: 
                        // The child is built from the reader while it is on the child's start tag.
                        // A second algorithm child replaces the first, and the same holds for
                        // key-derivation.
                        algorithmElement = new EncryptionAlgorithmElement(r);
                        break;
                    // key_derivation
                    case 1: 
                        keyDerivationElement = new ManifestEncryptionData(r);
                        break;
                    default: 
                        // Unknown children are skipped whole. skipped makes the loop test the node
                        // skip() left the reader on instead of reading past it.
                        r.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            if ("xmlns".equals(r.getPrefix()))
            {
                continue;
            }
            Boolean handled = true;
            // Only cases 2 and 3 are attributes. A child element name used as an attribute, such
            // as algorithm, falls to default here and again in the resolveQualifiedName retry, so
            // it is ignored.
            switch (attributeIndex.indexOf(r.getName()))
            {
                // checksum_type
                case 2: 
                    checksumType = r.getValue();
                    break;
                // checksum
                case 3: 
                    checksum = new ShapeTypeAttributes(r);
                    break;
                default: 
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeIndex.indexOf(resolveQualifiedName(r)))
                {
                    // checksum_type
                    case 2: 
                        checksumType = r.getValue();
                        break;
                    // checksum
                    case 3: 
                        checksum = new ShapeTypeAttributes(r);
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element so the isEmptyElement check in readXml sees the
        // element, not the last attribute.
        r.moveToElement();
    }

    public EncryptionManifestElement(XmlReader r)
    {
        readFrom(r);
    }

    public EncryptionManifestElement() 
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
        // Gives a new element empty children, which writeXml relies on because it calls writeXml
        // on both without a null check.
        algorithmElement = new EncryptionAlgorithmElement();
        keyDerivationElement = new ManifestEncryptionData();
    }

    @Override
    public void writeXml(String w, XmlWriter r, String tag)
    {
        r.writeStartElement(w, tag, null);
        r.writeAttributeString("manifest:checksum-type", checksumType);
        // checksum may be null here; only attribute parsing assigns it.
        r.writeAttributeString("manifest:checksum", checksum == null ? null : checksum.getStringValue());
        // Children are written with the fixed manifest prefix, not the prefix passed in as w.
        algorithmElement.writeXml("manifest", r, "algorithm");
        keyDerivationElement.writeXml("manifest", r, "key-derivation");
        r.writeEndElement();
    }

    public static abstract class EncryptionDataAddDelegate extends Delegate
    {
    }

    public static abstract class EncryptionDataSetDelegate extends Delegate
    {
    }
}
