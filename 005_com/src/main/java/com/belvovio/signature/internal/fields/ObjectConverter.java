/*
 * Writes an embedded or linked OLE object from a shape into the ODF output. It adds an object
 * element, the package parts and manifest entries that back it, and a draw:image replacement when
 * the shape carries image data. convertObject first advances the context's bookmark index, and
 * that number names every part created for the shape. It then picks one of four paths: embedded
 * ODF, plain embedded OLE, an OLE link rebuilt into a storage, or an external file link. Three
 * per-call fields carry the results between steps: m_mediaType is read later by getObjectClassId,
 * and m_objectHref and m_embeddedFile feed the element and the part list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.OleContainer;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Converts an ODT embedded object into the output document.
 */
final class ObjectConverter {
    ObjectConverter(OdtExporter context) {
        m_context = context;
    }

    final void convertObject(ShapeDefinition shape) throws Exception {
        // The index is advanced once per shape, so the object and its replacement image share a
        // number: index 3 gives "Object 3" and "ObjectReplacements/Object 3".
        m_context.setBookmarkIndex(m_context.getBookmarkIndex() + 1);

        // These fields are reset because the converter may handle several shapes, and
        // getObjectClassId reads m_mediaType, so a value left from an earlier shape would change
        // the class id.
        m_mediaType = null;
        m_objectHref = null;
        m_embeddedFile = null;

        OleShapeInfo oleData = shape.getOleData();
        OleContainer olecont;

        String objectClsName = "draw:object-ole";

        // The labelled block lets the no-data case skip the object element while still writing the
        // replacement image below.
        objectElement:
        {
            if (!oleData.isLink()) {
                String dstName = StringHelper.format("Object {0}", m_context.getBookmarkIndex());

                if (oleData.getOleObject() != null) {
                    olecont = new OleContainer(oleData.getOleObject().getStorage());
                    // The presence of an "EmbeddedOdf" stream in the root storage decides whether
                    // the object is an ODF package or a plain OLE storage.
                    ByteSource oldStream = olecont.getRootStorage().getStream("EmbeddedOdf");

                    if (oldStream != null) {
                        objectClsName = "draw:object";
                        // It is an ODF file.

                        OdfPackage pkg = new OdfPackage(oldStream);
                        PackagePart2 manifestPart = pkg.getParts().getPartByName("/META-INF/manifest.xml");

                        XmlReader manifestReader = new XmlReader(manifestPart.getContent());
                        // Walks the children of the manifest root, reading the media-type and
                        // full-path attributes of each file entry.
                        while (manifestReader.isElementNamed("manifest")) {

                            if ("file-entry".equals(manifestReader.getLocalName()) == false) {
                                manifestReader.skipElement();
                            }

                            String mediaType = null;
                            String fullPath = null;

                            while (manifestReader.nextAttribute()) {
                                if ("media-type".equals(manifestReader.getLocalName())) {
                                    mediaType = manifestReader.getValue();
                                } else if ("full-path".equals(manifestReader.getLocalName())) {
                                    fullPath = manifestReader.getValue();
                                }
                            }

                            // XML subdocuments other than the manifest are copied under the
                            // object's folder: with index 3, full-path "content.xml" is read from
                            // "/content.xml" and stored as "Object 3/content.xml".
                            if ("text/xml".equals(mediaType) && fullPath != null && !fullPath.endsWith("manifest.xml")) {
                                String srcName2 = StringHelper.format("/{0}", fullPath);
                                String dstName2 = StringHelper.format("{0}{1}", dstName, srcName2);
                                PackagePart2 srcPart = pkg.getParts().getPartByName(srcName2);

                                m_context.getPartPackage().getParts().add(new PackagePart2(dstName2, srcPart.getContent()));
                                Adapters.add(m_context.getFrames(), new ManifestEntry(mediaType, dstName2));
                            } else if (mediaType != null && mediaType.startsWith("application/vnd.oasis.opendocument.") &&
                                    "/".equals(fullPath)) {
                                // The "/" entry with an OpenDocument media type describes the
                                // object itself. With index 3 the href becomes "./Object 3" and
                                // the manifest gets a folder entry "Object 3/". Its media type is
                                // kept for the class-id fallback.
                                m_objectHref = StringHelper.format("./{0}", dstName);
                                Adapters.add(m_context.getFrames(), new ManifestEntry(mediaType, StringHelper.format("{0}/", dstName)));
                                m_mediaType = mediaType;
                            }
                        }
                    } else {
                        // Without an ODF stream, the whole OLE container is serialised into a
                        // single part named like the object.
                        m_embeddedFile = new PackagePart2(dstName);
                        olecont.writeContent(m_embeddedFile.getContent());
                    }
                } else if (oleData.getOleLink() != null) {
                    String ole2Name = dstName;
                    // A linked OLE object is rebuilt as a compound storage from its ProgID and
                    // link data, then written the same way as an embedded one.
                    CompoundStorage ole2Storage = OlePackageHelper.createEmbeddedOdfEntry(oleData.getProgId(), oleData.getOleLink(), true);
                    olecont = new OleContainer(ole2Storage);
                    m_embeddedFile = new PackagePart2(ole2Name);
                    olecont.writeContent(m_embeddedFile.getContent());
                } else {
                    // Neither embedded nor linked data: no object element is written.
                    break objectElement;
                }

                if (m_embeddedFile != null) {
                    // The oleLink test separates the two sources that reach this point: embedded
                    // OLE storages are typed as OLE objects, and storages rebuilt from a link as
                    // raw octet streams.
                    String mediaType = oleData.getOleLink() == null ? "application/vnd.sun.star.oleobject"
                            : "application/octet-stream";

                    Adapters.add(m_context.getFrames(), new ManifestEntry(mediaType, dstName));

                    m_context.getPartPackage().getParts().add(m_embeddedFile);
                    m_objectHref = dstName;
                }
            } else {
                // For a linked shape the href is the source file's URL, resolved against the
                // document's base URI, so no part is added to the package.
                m_objectHref = OdfHelper.resolveFileUrl(oleData.getSourceFullName(), m_context.getDocument().getBaseUri(),
                        true);
            }

            // getObjectClassId runs only here, after the ODF branch has had a chance to set
            // m_mediaType.
            writeObjectElement(objectClsName, m_objectHref, getObjectClassId(shape));
        }

        ImageWrapper imgData = shape.getImageData();

        // Stored image bytes become a package part referenced by a draw:image element. A linked
        // image is referenced by its resolved URL instead.
        if (imgData.hasImageBytes()) {
            byte[] buffer = imgData.getImageBytes();
            String dstName = StringHelper.format("ObjectReplacements/Object {0}", m_context.getBookmarkIndex());

            PackagePart2 dstPart = new PackagePart2(dstName);
            m_context.getPartPackage().getParts().add(dstPart);

            dstPart.getContent().write(buffer, 0, buffer.length);

            writeObjectElement("draw:image", dstName, null);

            m_context.setInCellMerge(true);
        } else if (imgData.isLink()) {
            writeObjectElement("draw:image", OdfHelper.resolveFileUrl(imgData.getSourceFullName(),
                    m_context.getDocument().getBaseUri(), true), null);
        }
    }

    /**
     * Writes the element with fixed xlink attributes for an embedded, load-time link and closes it
     * as empty with a raw "/>". For images classId is null.
     */
    private void writeObjectElement(String name, String objectHref, String classId) throws Exception {
        XmlWriter writer = m_context.getXmlWriter();

        writer.startElement(name);
        {
            writer.addAttribute("xlink:href", objectHref);
            writer.addAttribute("xlink:type", "simple");
            writer.addAttribute("xlink:show", "embed");
            writer.addAttribute("xlink:actuate", "onLoad");
            writer.addAttribute("draw:class-id", classId);
        }

        writer.writeRaw("/>");
    }

    /**
     * Returns ClsId of the specified OLE object.
     */
    private String getObjectClassId(ShapeDefinition shape) {
        // The class id is chosen by fallback: first the CLSID in the object's CompObj stream, then
        // a registry lookup by ProgID if that CLSID is all zeros, then a lookup by the ProgID
        // matching m_mediaType. Linked objects go straight to the ProgID lookup, and the result is
        // upper-cased.
        if (shape.getOleData() == null) {
            return null;
        }

        OleShapeInfo oleData = shape.getOleData();

        ClassId clsId;
        if (oleData.getOleObject() == null) {
            clsId = new ClassId(OleFormatRegistry.getClassIdForProgId(oleData.getProgId()));
        } else {
            CompObjStream cobj = OdfHelper.readCompObj(oleData.getOleObject().getStorage());
            clsId = cobj == null ? ClassId.EMPTY : cobj.getClsid();

            if ("00000000-0000-0000-0000-000000000000".equals(clsId.toString())) {
                clsId = new ClassId(OleFormatRegistry.getClassIdForProgId(oleData.getProgId()));

                if ("00000000-0000-0000-0000-000000000000".equals(clsId.toString())) {
                    clsId = new ClassId(OleFormatRegistry.getClassIdForProgId(AlignmentParser.getProgIdForMediaType(
                            m_mediaType)));
                }
            }
        }

        return clsId.toString().toUpperCase();
    }

    private OdtExporter m_context;

    /**
     * m_mediaType is set only for an embedded ODF object's root entry and stays null on every
     * other path.
     */
    private String m_mediaType;
    private String m_objectHref;
    private PackagePart2 m_embeddedFile;
}
