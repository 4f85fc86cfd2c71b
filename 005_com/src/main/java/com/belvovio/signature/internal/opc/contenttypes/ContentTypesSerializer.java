/*
 * Reads and writes the package's /[Content_Types].xml part, which maps part names and file
 * extensions to content type handlers. Reading walks the Types element, applying each Override to
 * its named part and each Default to every still-untyped part whose name ends in that extension.
 * Writing computes one Default for each extension whose parts all share a type and emits an
 * Override for every other part. OpcPackage calls readContentTypes while loading, before
 * relationships are resolved, and writeContentTypes while saving, after removing the old part.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.XmlReaderFactory;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.RecipientEntry;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class ContentTypesSerializer {
    /**
     * Attribute names are looked up by position: index 0 is PartName, 1 is ContentType and 2 is
     * Extension. The switch cases in both readers depend on this order, and any other attribute
     * matches no case and is ignored.
     */
    private static final NameTable attributeNames = new NameTable("PartName", "ContentType", "Extension");


    /**
     * Sets a content type handler on parts named by an Override or matched by a Default extension,
     * then gives the content types part its own descriptor and marks it loaded. Throws
     * MissingPartException when the part or its stream is absent, and wraps any RuntimeException
     * from parsing in one as well.
     */
    public static void readContentTypes(OrderedDictionary<String, PackagePart> parts) {
        // Let's retrieve /[Content_Types].xml
        PackagePart contentTypesPart = null;
        {
            // tryGetValue returns its result through the first slot of a one-element array, which
            // is why the lookup goes through po.
            PackagePart[] po = new PackagePart[]{contentTypesPart};

            parts.tryGetValue("/[Content_Types].xml", po);
            contentTypesPart = po[0];
        }
        if (contentTypesPart == null) {
            throw new MissingPartException("Can't find part \"/[Content_Types].xml\".");
        }
        MemoryStream contentTypesStream = contentTypesPart.getStream();
        if (contentTypesStream == null) {
            throw new MissingPartException(StringUtils.concatAll("contentTypesStream is null when reading \"", "/[Content_Types].xml", "\" relationships part"));
        }
        {
            try {
                ContentTypesPart contentTypesDescriptor = new ContentTypesPart();
                // The reader's schema, namespaces and content type come from a fresh
                // ContentTypesPart descriptor.
                XmlReader reader = XmlReaderFactory.readXml(new StreamPump(contentTypesStream, true), contentTypesDescriptor.getSchema(), contentTypesDescriptor.getNamespaces(), contentTypesDescriptor.getContentType(), contentTypesDescriptor.isExtended());
                while (reader.read()) {
                    // node type 1 is an element
                    if (reader.getNodeType() != 1) {
                        continue;
                    }
                    // Only a Types element in the content types namespace is processed; elements
                    // in other namespaces are passed over by the outer loop.
                    if ("http://schemas.openxmlformats.org/package/2006/content-types".equals(reader.getNamespaceUri())) {
                        if ("Types".equals(reader.getLocalName())) {
                            // node type 15 is an end element
                            boolean hasNode = reader.read();
                            // Runs until the closing Types tag or the end of input; any other node
                            // is stepped over one read at a time.
                            while (hasNode && !((reader.getNodeType() == 15) && "Types".equals(reader.getLocalName()))) {
                                if (reader.getNodeType() == 1 && ("Override".equals(reader.getLocalName()) || "Default".equals(reader.getLocalName()))) {
                                    // Both readers skip past their element, so no read() here.
                                    readOverride(reader, parts);
                                    // Calling both is harmless because each checks the node name
                                    // first and does nothing on a mismatch. As a result, when an
                                    // Override is skipped and a Default follows directly, that
                                    // Default is handled in the same pass.
                                    readDefault(reader, parts);
                                } else {
                                    hasNode = reader.read();
                                }
                            }
                        }
                    }
                }
            } catch (RuntimeException cause) {
                throw new MissingPartException(StringUtils.concatAll("Error reading \"", "/[Content_Types].xml", "\" relationships part"), cause);
            }
        }
        // Reached only after a successful parse, so the descriptor and loaded flag are set only
        // when every entry was applied.
        contentTypesPart.setContentType(new ContentTypesPart());
        contentTypesPart.setLoaded(true);
    }

    /**
     * Applies one Override element. Both PartName and ContentType must be present, and the name
     * must match an existing key exactly, since the package dictionary is ordinal; otherwise
     * nothing changes. The handler is set without checking the current type, so an Override
     * replaces a type already given by an earlier Default.
     */
    private static void readOverride(XmlReader reader, OrderedDictionary<String, PackagePart> parts) {
        if (reader.getNodeType() == 1 && "Override".equals(reader.getLocalName())) {
            String partName = null;
            String contentType = null;
            // If an attribute repeats, the later value wins because each case overwrites the
            // local.
            while (reader.moveToNextAttribute()) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        partName = reader.getValue();
                        continue;
                    }
                    case 1: {
                        contentType = reader.getValue();
                        continue;
                    }
                }
            }
            if ((partName != null) && (contentType != null)) {
                if (parts.containsKey(partName)) {
                    parts.get_Item(partName).setContentType(ContentTypeRegistry.getHandler(contentType));
                }
            }
            // Moves the reader past the whole element, including any children, so the caller must
            // not read again.
            reader.skip();
        }
    }

    /**
     * Applies one Default element to every part whose content type is still null and whose
     * lowercased name ends with a dot plus the lowercased extension. For example, Extension="PNG"
     * becomes ".png", which types "/media/Image1.PNG" but leaves alone a part already typed by an
     * Override.
     */
    private static void readDefault(XmlReader reader, OrderedDictionary<String, PackagePart> parts) {
        if (reader.getNodeType() == 1 && "Default".equals(reader.getLocalName())) {
            String extension = null;
            String contentType = null;
            while (reader.moveToNextAttribute()) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 2: {
                        extension = StringUtils.toLower(reader.getValue());
                        continue;
                    }
                    case 1: {
                        contentType = reader.getValue();
                        continue;
                    }
                }
            }
            if ((extension != null) && (contentType != null)) {
                String extensionString = StringUtils.concatAll(".", extension);
                String contentTypeForThisExtension = contentType;
                Iterator iterator = parts.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        PackagePart part = (PackagePart) iterator.next();
                        if ((part.getContentType() == null) && (StringUtils.endsWith(StringUtils.toLower(part.getName()), extensionString))) {
                            part.setContentType(ContentTypeRegistry.getHandler(contentTypeForThisExtension));
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
            reader.skip();
        }
    }

    /**
     * Builds a new /[Content_Types].xml from the package's current parts and adds it as a part
     * holding the UTF-8 bytes. Parts whose names contain no dot get neither a Default nor an
     * Override. Every part whose name does contain a dot must have a content type, since its
     * getContentType() is dereferenced.
     */
    public static void writeContentTypes(OpcPackage opcPackage) {
        MemoryStream contentTypesStream = new MemoryStream();
        try {
            {
                RecipientEntry writer = new RecipientEntry(contentTypesStream, Encoding.getUTF8());
                writer.setIndentation(4);
                // The standalone flag is 1 for a loaded package and 0 otherwise.
                writer.setStandalone(opcPackage.isLoaded() ? 1 : 0);
                writer.writeStartDocument();
                writer.writeStartElement("Types");
                writer.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");
                int dotIndex;
                // Write out the extension given to specific parts
                Dictionary2<String, String> contentTypes = new Dictionary2<String, String>();
                for (PackagePart part : opcPackage.getParts()) {
                    String name = part.getName();
                    {
                        dotIndex = StringUtils.lastIndexOfChar(name, '.');
                    }
                    if (dotIndex >= 0) {
                        String extension = StringUtils.toLower(StringUtils.substringFrom(name, dotIndex));
                        String[] existingItem = new String[]{null};
                        {
                            boolean missing = !contentTypes.tryGetValue(extension, existingItem);
                            String existingType = existingItem[0];
                            if (missing) {
                                contentTypes.set_Item(extension, part.getContentType().getContentType());
                            } else if (!"".equals(existingType) && !StringUtils.equalsNullSafe(existingType, part.getContentType().getContentType())) {
                                contentTypes.set_Item(extension, "");
                            }
                        }
                    }
                }
                Iterator iterator = contentTypes.entries();
                try {
                    while (iterator.hasNext()) {
                        DictionaryEntry contentTypePair = (DictionaryEntry) iterator.next();
                        String contentType = (String) contentTypePair.getValue();
                        {
                            // Conflicted extensions produce no Default element.
                            if (!"".equals(contentType)) {
                                writer.writeStartElement("Default");
                                // The key keeps its leading dot, which the attribute omits: ".png"
                                // is written as png.
                                writer.writeAttributeString("Extension", StringUtils.substringFrom((String) contentTypePair.getKey(), 1));
                                writer.writeAttributeString("ContentType", contentType);
                                writer.writeEndElement();
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                // Now write out the specific associations of given parts to their content types
                for (PackagePart part : opcPackage.getParts()) {
                    String name = part.getName();
                    {
                        dotIndex = StringUtils.lastIndexOfChar(name, '.');
                    }
                    if (dotIndex >= 0) {
                        // An Override is written whenever the part's type differs from its
                        // extension's entry. Parts of a conflicted extension always differ from
                        // the empty string, so each of them gets one.
                        if (!StringUtils.equalsNullSafe(contentTypes.get_Item(StringUtils.toLower(StringUtils.substringFrom(name, dotIndex))), part.getContentType().getContentType())) {
                            writer.writeStartElement("Override");
                            writer.writeAttributeString("PartName", name);
                            writer.writeAttributeString("ContentType", part.getContentType().getContentType());
                            writer.writeEndElement();
                        }
                    }
                }
                writer.writeEndElement();
                writer.writeEndDocument();
                // Closed before toArray() below copies the stream's bytes.
                writer.close();
            }
            PackagePart contentTypesPart = null;
            {
                // A null documentInfo makes addPart use the name as given. The part is attached
                // only after both listing loops, so it never appears in its own Default or
                // Override entries.
                contentTypesPart = opcPackage.addPart("/[Content_Types].xml", null, new ContentTypesPart());
            }
            contentTypesPart.setData(contentTypesStream.toArray());
        } finally {
            if (contentTypesStream != null) {
                // Released in finally, so the buffer is disposed even when writing fails.
                contentTypesStream.dispose();
            }
        }
    }
}
