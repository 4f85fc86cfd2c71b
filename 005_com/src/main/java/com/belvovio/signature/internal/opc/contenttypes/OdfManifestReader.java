/*
 * Gives parts their content types from the ODF manifest. It finds the manifest part in the parts
 * dictionary, walks its XML for the manifest element, and reads the media-type and full-path
 * attributes of each file-entry child. It then writes the media type onto every part named "/"
 * plus that path. A .wmf entry with an empty media type gets "image/x-wmf" instead. The shared
 * name table maps attribute names to switch cases, and the manifest part's resources are released
 * after a successful pass.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.XmlReaderFactory;
import com.belvovio.signature.internal.vendor.office.shared.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Parses/reads the META-INF/manifest.xml to assign correct content-type to each
 * of the parts.
 */
class OdfManifestReader {

    /**
     * Passed as the schema set when the manifest reader is created; nothing in this class assigns
     * it, so here it stays null.
     */
    private static SchemaSet manifestSchemas = null;
    /**
     * Used both as the dictionary key for the manifest part and in every error message below.
     */
    static final String manifestPath = new ManagedStringBuilder("/META-INF/manifest.xml").toString();
    /**
     * Index order matters: the switch below treats index 0 as media-type and index 1 as full-path.
     */
    private static final NameTable manifestAttributes = new NameTable("media-type", "full-path");

    /**
     * Parses the manifest stream and corrects mime types for the parts.
     * 
     * @param parts Parts to parse the mime types for.
     */
    public static void readManifest(OrderedDictionary<String, PackagePart2> parts) {
        // One-element array used as an out parameter for tryGetValue; the slot stays null when the
        // key is absent.
        PackagePart2[] tempManifestPart = new PackagePart2[]{null};
        parts.tryGetValue(manifestPath, tempManifestPart);
        PackagePart2 manifestPart = tempManifestPart[0];
        // A package without the manifest cannot be typed, so this fails at once rather than
        // leaving parts unchanged.
        if (manifestPart == null) {
            throw new PackageException(StringUtils.concatAll("Can't find part \"", manifestPath, "\"."));
        }
        MemoryStream manifestStream = manifestPart.getStream();
        if (manifestStream == null) {
            throw new PackageException(StringUtils.concatAll("manifestStream is null when reading \"", manifestPath, "\" relationships part"));
        }
        try {
            // The reader gets the manifest schema set, null namespace list and ignored namespaces,
            // and false for omitting unknown elements.
            XmlReader reader =
                    XmlReaderFactory.readXml(new StreamPump(manifestStream, true), manifestSchemas, null, null, false);
            while (reader.read()) {
                // node type 1 is an element start, 15 an element end
                if (reader.getNodeType() == 1
                        && "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(reader.getNamespaceUri()) && "manifest".equals(reader.getLocalName())) {
                    // After skip() the reader already sits on the next node, so the flag makes the
                    // loop handle that node without calling read() again. Without it, a file-entry
                    // directly following another would be passed over.
                    boolean advanced = false;
                    while (advanced || reader.read()) {
                        advanced = false;
                        // Leaves the inner loop at the closing manifest element, and the outer
                        // loop resumes reading after it.
                        if (reader.getNodeType() == 15 && "manifest".equals(reader.getLocalName())) {
                            break;
                        }
                        if (reader.getNodeType() == 1 && "file-entry".equals(reader.getLocalName())) {
                            String mediaType = null;
                            String fullPath = null;

                            while (reader.moveToNextAttribute()) {
                                // Any other attribute name matches neither case and is ignored.
                                switch (manifestAttributes.indexOf(reader.getLocalName())) {
                                case 0:
                                    mediaType = reader.getValue();
                                    break;
                                case 1:
                                    fullPath = reader.getValue();
                                    break;
                                }
                            }

                            // Every matching part is updated, not just the first. For example,
                            // full-path "content.xml" matches the part named "/content.xml".
                            if (!"".equals(mediaType)) {
                                Iterator iterator = parts.getValues().iterator();
                                try {
                                    while (iterator.hasNext()) {
                                        PackagePart2 part = (PackagePart2) iterator.next();
                                        if (StringUtils.equalsNullSafe(part.getName(), StringUtils.concatAll("/", fullPath))) {
                                            part.contentType = mediaType;
                                        }
                                    }
                                } finally {
                                    // Runs in finally, so a disposable iterator is released even
                                    // if the loop throws.
                                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                                        ((Disposable) iterator).dispose();
                                    }
                                }
                            }

                            // This can only hold when the branch above was skipped. The extension
                            // is lowercased first, so "Pic.WMF" also becomes "image/x-wmf".
                            if ("".equals(mediaType)
                                    && StringUtils.equalsNullSafe(StringUtils.toLower(FontNames.getExtension(fullPath)), ".wmf")) {
                                Iterator iterator = parts.getValues().iterator();
                                try {
                                    while (iterator.hasNext()) {
                                        PackagePart2 part = (PackagePart2) iterator.next();
                                        if (StringUtils.equalsNullSafe(part.getName(), StringUtils.concatAll("/", fullPath))) {
                                            part.contentType = "image/x-wmf";
                                        }
                                    }
                                } finally {
                                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                                        ((Disposable) iterator).dispose();
                                    }
                                }
                            }
                            // Moves past the rest of the file-entry element onto the next node,
                            // which is then handled without another read.
                            reader.skip();
                            advanced = true;
                        }
                    }
                }
            }
        }
        catch (RuntimeException ex) {
            // The original RuntimeException is kept as the cause of the PackageException.
            throw new PackageException(StringUtils.concatAll("Error reading \"", manifestPath, "\" relationships part"), ex);
        }

        // Release the manifest part's resources
        manifestPart.releaseResources(true);
    }

}
