/*
 * Reads and writes one manifest file-entry element: its full path, size and media type from
 * attributes, plus an optional encryption-data child parsed into an EncryptionManifestElement.
 * readXml lets parseAttributes fill the fields, then walks the content to the matching end tag,
 * keeping the encryption-data child and skipping others. setDefaults marks the size as unset with
 * the value 0xffffffff, and writeXml leaves the size attribute out while it still holds that
 * value. The two setters let callers build an entry without parsing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class ManifestFileEntryElement extends ShapeElementBase
{
    private String fullPath;
    /**
     * Held as a long so the full unsigned 32-bit range fits; 0xffffffffL marks that no size was
     * given.
     */
    private long size;
    private String mediaType;
    private EncryptionManifestElement encryptionData;
    /**
     * Both delegate fields are set in initDelegates, where each returns a fixed identifier string.
     */
    private EncryptionManifestElement.EncryptionDataAddDelegate addEncryptionDataDelegate;
    private EncryptionManifestElement.EncryptionDataSetDelegate setEncryptionDataDelegate;
    /**
     * Index 0 is the child element name, and 1 to 3 are qualified attribute names; the case
     * numbers below rely on this order.
     */
    private static final NameTable attributeIndex = new NameTable("encryption-data", "manifest:full-path"
    					, "manifest:size", "manifest:media-type")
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
                    // encryption_data
                    case 0: 
                        // A later encryption-data child replaces an earlier one.
                        encryptionData = new EncryptionManifestElement(r);
                        break;
                    default: 
                        // Unknown children are skipped whole, and skipped keeps the loop from
                        // reading past the node skip() left the reader on.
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
            switch (attributeIndex.indexOf(r.getName()))
            {
                // full_path
                case 1: 
                    fullPath = r.getValue();
                    break;
                // size
                case 2: 
                    // The mask keeps the low 32 bits as an unsigned value: if toUInt32 yields a
                    // value whose 32 bits are all ones, as for "4294967295", the result is
                    // 4294967295 rather than -1.
                    size = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                // media_type
                case 3: 
                    mediaType = r.getValue();
                    break;
                default: 
                    handled = false;
                    break;
            }
            if (!handled)
            {
                // Retried with the name resolveQualifiedName gives, for attributes whose written
                // name did not match the table.
                switch (attributeIndex.indexOf(resolveQualifiedName(r)))
                {
                    // full_path
                    case 1: 
                        fullPath = r.getValue();
                        break;
                    // size
                    case 2: 
                        size = (XmlConvert.toUInt32(r.getValue()) & 0xffffffffL);
                        break;
                    // media_type
                    case 3: 
                        mediaType = r.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Back on the element so the isEmptyElement check in readXml refers to the element, not
        // the last attribute.
        r.moveToElement();
    }

    public ManifestFileEntryElement(XmlReader r)
    {
        readFrom(r);
    }

    public ManifestFileEntryElement() 
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // The all-ones sentinel for an unset size, which writeXml compares against.
        size = 0xffffffffL;
    }

    @Override
    protected void initDelegates()
    {
        addEncryptionDataDelegate = new EncryptionManifestElement.EncryptionDataAddDelegate()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.AddEncryptionDataInternal()";
							}
                        };
        setEncryptionDataDelegate = new EncryptionManifestElement.EncryptionDataSetDelegate()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.SetEncryptionDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData)";
							}
                        };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String w, XmlWriter r, String tag)
    {
        r.writeStartElement(w, tag, null);
        // Full path and media type are written on every call, even while still unset.
        r.writeAttributeString("manifest:full-path", fullPath);
        // The size attribute is left out while size holds the sentinel, so a size of exactly
        // 4294967295 read from input is not written back either. A size of 1024 is written as
        // "1024".
        if ((size & 0xffffffffL) != 0xffffffffL)
        {
            r.writeAttributeString("manifest:size", XmlConvert
            .toString(size));
        }
        r.writeAttributeString("manifest:media-type", mediaType);
        // Written only when readXml created one; initChildren leaves this field null.
        if (encryptionData != null)
        {
            encryptionData.writeXml("manifest", r, "encryption-data"
            );
        }
        r.writeEndElement();
    }

    public final void setFullPath(String value)
    {
        fullPath = value;
    }

    public final void setMediaType(String value)
    {
        mediaType = value;
    }

    public static abstract class FileEntryAddDelegate extends Delegate
    {
        /**
         * Abstract factory method; implementers create and return a new entry.
         */
        public abstract ManifestFileEntryElement newFileEntry();
    }

    public static abstract class FileEntrySetDelegate extends Delegate
    {
    }
}
