/*
 * Turns a draw:object element of an ODF import into document content. The constructor must run
 * while the importer's reader sits on that element. It takes the object folder from the href
 * attribute, passes over the children, and opens the folder's content.xml if the package has one.
 * write then picks one of three outputs. With no content.xml the element goes to DrawObjectReader
 * as a plain drawing object. A formula media type becomes an inline math node read from
 * content.xml. Any other type is repacked as a standalone ODF package and stored as OLE data on
 * the shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class EmbeddedObjectWriter
{
    /**
     * Reader over the object's content.xml. It stays null when the package has no such part, and
     * that sends write down the plain drawing path.
     */
    private XmlReader contentReader;
    /**
     * Importer that owns the shared reader, the source package and the target document. The
     * constructor reads from its reader, so this object is tied to one position in the import.
     */
    private OdfImporter context;

    /**
     * The position of each name in this list is the case label used in readObjectAttributes, so
     * reordering it changes which branch each attribute takes.
     */
    private static final ElementNameTable attributeNames = new ElementNameTable("href", "notify-on-update-of-ranges", "actuate", "show", "type", "id");
    /**
     * Object folder inside the package, with leading and trailing slashes removed. It stays null
     * if the element has no href.
     */
    private String objectPath;

    EmbeddedObjectWriter(OdfImporter context) throws Exception
    {
        this.context = context;
        // Attributes are read before the children are skipped, because objectPath is needed to
        // build the content path below.
        readObjectAttributes();
        skipObjectElements();

        // With objectPath Object 1 this looks up /Object 1/content.xml.
        String contentPath = StringHelper.format("/{0}/{1}", objectPath, "content.xml");
        PackagePart2 contentPart = this.context.getPartPackage().findPart(contentPath);
        // Without content the attributes are rewound, leaving them to be read again from the start
        // by DrawObjectReader in write.
        if (contentPart == null)
            this.context.getReader().rewindAttributes();
        else
            this.contentReader = new XmlReader(contentPart.getContent());
    }

    final void write(OdfImporter importer, CompositeNode parent, ShapeDefinition shape) throws Exception
    {
        if (this.contentReader == null)
        {
            shape.setRoundedFlag(-2);
            DrawObjectReader.parseDrawObject(importer, parent, shape);
        }
        else
        {
            // The folder is passed with a trailing slash, e.g. Object 1/.
            String mediaType = OdfHelper.findMediaType(importer, StringHelper.format("{0}/", objectPath));

            // Only the formula type becomes native math. Every other type, including a null
            // result, takes the OLE path.
            if ("application/vnd.oasis.opendocument.formula".equals(mediaType))
                writeMathAsInline(parent);
            else
                writeAsOleObject(importer, parent, shape, mediaType);
        }
    }

    /**
     * Reads content.xml as math markup into a new math node appended to parent. The shape given to
     * write is not inserted on this path.
     */
    private void writeMathAsInline(CompositeNode parent) throws Exception
    {
        if (this.contentReader != null)
        {
            OfficeMathNode node = new OfficeMathNode(this.context.getDocument(), new MathParagraphProps());
            node.setMathContent(OfficeMathReader.read(this.contentReader, this.context.getDocument(), this.context.getWarningCallback()));

            parent.appendChild(node);
        }
    }

    /**
     * Builds a new ODF package from the object's parts and serializes it in memory under the media
     * type. It then stores that package in an OLE storage entry, together with a ProgID derived
     * from the same media type.
     */
    private void writeAsOleObject
            (
                    OdfImporter importer,
                    CompositeNode parent,
                    ShapeDefinition shape,
                    String mediaType
            ) throws Exception
    {
        // The shape is inserted through the importer when parent is null or does not already hold
        // it, so an existing child is not added twice.
        if (parent == null || !parent.getChildren().contains(shape))
            importer.insertShape(parent, shape);
        shape.setRoundedFlag(-2);

        OdfPackage odf = createOdfPackage(importer, mediaType);
        ByteSource odfStream = new ByteSource();
        odf.writeTo(odfStream, mediaType);

        // The same ProgID is set on the OLE data and passed to the storage entry, so both carry
        // one value.
        String progId = AlignmentParser.getProgId(mediaType);
        shape.getOleData().setProgId(progId);
        final OleStorageEntry oleStorageEntry = new OleStorageEntry(OlePackageHelper.createEmbeddedOdfEntry(progId, odfStream, true));
        shape.getOleData().setOleStorage(oleStorageEntry);
    }

    /**
     * Makes the embedded object the root of a new package. The manifest gets a root entry with the
     * object's media type, then one entry for each copied part.
     */
    private OdfPackage createOdfPackage(OdfImporter importer, String mediaType) throws Exception
    {
        OdfPackage odfPackage = new OdfPackage();
        {
            PackagePart2 manifestPart = new PackagePart2("/META-INF/manifest.xml");
            XmlWriter manifest;
            (manifest = new XmlWriter(manifestPart, true)).startDocument();
            {
                manifest.writeEmptyElement("manifest:file-entry", "manifest:media-type", mediaType, "manifest:full-path", "/");

                // Copy the parts that belong to the embedded object into the new package
                for (ManifestEntry e : importer.getManifestEntries())
                {
                    final String entryPath = e.getFullPath();
                    // The source manifest is not copied, since a fresh one is written for the new
                    // package.
                    if (entryPath.endsWith("manifest.xml"))
                        continue;

                    String path = StringHelper.format("{0}/", this.objectPath);
                    // Example: with objectPath Object 1, the entry Object 1/content.xml gives
                    // relativeName content.xml and packagePartName /Object 1/content.xml.
                    String relativeName = entryPath.replace(path, "");
                    String packagePartName = StringHelper.format("/{0}", entryPath);
                    // Entries outside the folder and names ending in / are left out. The folder
                    // entry Object 1/ reduces to an empty name, which passes this test but is
                    // dropped by the empty-name check below.
                    if (entryPath.startsWith(path) && !relativeName.endsWith("/"))
                    {
                        String entryName = StringHelper.trim(relativeName, '/');
                        if (StringHelper2.isNotNullOrEmpty(entryName))
                        {
                            odfPackage.getParts().add(new PackagePart2(relativeName, importer.getPartPackage().getParts().getByName(packagePartName).getContent()));
                            // Every copied part is listed as text/xml, whatever its content.
                            String entryType = "text/xml";
                            manifest.writeEmptyElement("manifest:file-entry", "manifest:media-type", entryType, "manifest:full-path", relativeName);
                        }
                    }
                }
            }
            manifest.endDocument();
            odfPackage.getParts().add(manifestPart);
        }
        return odfPackage;
    }

    private void readObjectAttributes()
    {
        XmlReader reader = this.context.getReader();
        while (reader.moveToNextAttribute())
        {
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // ObjectReplacements/ is removed before ./ so that ./ObjectReplacements/Object
                    // 1 reduces to ./Object 1 and then, after the trim, to Object 1.
                    this.objectPath = StringHelper.trim(reader.getValue().replace("ObjectReplacements/", "").replace("./", ""), '/');
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                {
                    this.context.reportUnsupported(256, false, "draw:object");
                    break;
                }
                default:
                {
                    this.context.reportUnknownAttribute("draw:object", reader.getLocalName());
                }
                break;
            }
        }
    }

    /**
     * Moves past every child of draw:object. Math and document children are reported as
     * unsupported, and any other child is skipped.
     */
    private void skipObjectElements()
    {
        XmlReader reader = this.context.getReader();

        while (reader.moveToNextChild("object"))
        {
            if ("math".equals(reader.getLocalName()) || "document".equals(reader.getLocalName()))
                this.context.reportUnsupported(1, true, "draw:object");
            else
                reader.skipElement();
        }
    }
}
