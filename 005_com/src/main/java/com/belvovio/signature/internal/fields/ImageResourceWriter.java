package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/// <summary>
/// Writes images as binData elements for the WordML result.
/// </summary>
final class ImageResourceWriter implements TextFormatter
{
    private ShapeLayoutContext document;
    private WordMLWriter writer;
    private RelationTable relationTable;
    /**
     * Stays null when no storages are pending, so every later call rebuilds the container and
     * checks again.
     */
    private com.belvovio.signature.internal.pdf.ByteSource packedImageData;
    private ArrayList resultList;
    /**
     * Keyed by the format object derived from the raw image bytes, so repeated images reuse one
     * URI and one binData element.
     */
    private com.belvovio.signature.internal.pdf.ObjectCache imageNameCache = new com.belvovio.signature.internal.pdf.ObjectCache();
    /**
     * Starts at 1 and only grows, so every binData element written by this instance gets a
     * distinct number in its URI.
     */
    private int imageCounter = 1;
    /**
     * Built on the first formatNumber call and not refreshed afterwards, so shapes renamed later
     * are not seen.
     */
    private com.belvovio.signature.internal.pdf.GlyphList nameTable;
    /**
     * Exposed to callers through isLeadingZero.
     */
    private boolean skipFlag;

    /// <summary>
    /// Creates a new image resource writer instance.
    /// </summary>
    /// <param name="document">The export context.</param>
    /// <param name="writer">The WordML writer instance.</param>
    ImageResourceWriter(ShapeLayoutContext document, WordMLWriter writer)
    {
        this.document = document;
        this.writer = writer;

        relationTable = new RelationTable(this.document.owner.getCompatibility());
    }

    /// <summary>
    /// Gets the parent document.
    /// </summary>
    final Document2 getStore()
    {
        return document.owner;
    }

    /// <summary>
    /// Gets the save options of the export context.
    /// </summary>
    final FixedFormatSaveOptions getPackagePart()
    {
        return (FixedFormatSaveOptions)document.saveOptions;
    }

    /// <summary>
    /// Gets external target by ID.
    /// </summary>
    final String getRelationTarget(int imageId)
    {
        return relationTable.getTarget(imageId);
    }

    /// <summary>
    /// Gets a stream with a compound file that holds the pending storages of the document,
    /// or null if there are none.
    /// </summary>
    final com.belvovio.signature.internal.pdf.ByteSource getImageData() throws Exception
    {
        // Built once and cached; the result is reused for every later call.
        if (packedImageData == null)
        {
            document.hasPendingFloating();
            com.belvovio.signature.internal.pdf.CompoundFileWriter container = new com.belvovio.signature.internal.pdf.CompoundFileWriter(com.belvovio.signature.internal.pdf.ImageFormat.DEFAULT);
            for (Iterator iter = document.pendingFloating.iterator(); iter.hasNext(); )
            {
                Map.Entry imageInfo = (Map.Entry)iter.next();
                String key = (String)imageInfo.getKey();
                com.belvovio.signature.internal.pdf.CompoundStorage objInfo = (com.belvovio.signature.internal.pdf.CompoundStorage)imageInfo.getValue();
                // Every pending storage becomes a stream of the one root storage, named by its map
                // key.
                com.belvovio.signature.internal.pdf.CompoundStorage newStorage = container.getRootStorage();

                // Each pending storage is serialized into a compound file of its own before it is
                // packed.
                com.belvovio.signature.internal.pdf.CompoundFileWriter writer = new com.belvovio.signature.internal.pdf.CompoundFileWriter(objInfo);
                com.belvovio.signature.internal.pdf.ByteSource foo = new com.belvovio.signature.internal.pdf.ByteSource();
                writer.save(foo);
                // Rewinds the buffer that save just wrote, so the copy starts at the first byte
                // rather than at the end.
                foo.setPosition(0L);
                com.belvovio.signature.internal.pdf.ByteSource foo2 = new com.belvovio.signature.internal.pdf.ByteSource();
                // The packed stream holds the serialized length first, then the bytes, so a reader
                // can find where the data ends.
                com.belvovio.signature.internal.pdf.Adapters.writeInt32( (int) foo.getLength(), foo2);
                com.belvovio.signature.internal.pdf.Adapters.copyStream( foo, foo2, 1);
                newStorage.addStream(key, foo2);
            }

            // With nothing packed the field stays null, which is the documented result for a
            // document without pending storages.
            if (container.getRootStorage().getCount() > 0)
            {
                packedImageData = new com.belvovio.signature.internal.pdf.ByteSource();
                container.save(packedImageData);
                packedImageData.setPosition(0L);
            }
        }

        return packedImageData;
    }

    /// <summary>
    /// Gets the export context.
    /// </summary>
    @Override
    public final ShapeLayoutContext getCulture()
    {
        return document;
    }

    /// <summary>
    /// Returns the name of the image source attribute.
    /// </summary>
    @Override
    public final String getDateFormat()
    {
        return "src";
    }

    /// <summary>
    /// Returns the name of the image link attribute.
    /// </summary>
    @Override
    public final String getTimeFormat()
    {
        return "o:href";
    }

    /// <summary>
    /// Gets the item list, creating it on first use.
    /// </summary>
    @Override
    public final ArrayList getItems()
    {
        if (resultList == null)
            resultList = new ArrayList();

        return resultList;
    }

    /// <summary>
    /// Gets the name of the shape whose "_s" name maps to the given ID.
    /// </summary>
    @Override
    public final String formatNumber(int glyphID)
    {
        if (nameTable == null)
        {
            nameTable = new com.belvovio.signature.internal.pdf.GlyphList();

            // Only shapes whose names start with "_s" are indexed by the hash of the name; when
            // two names hash alike, the later shape overwrites the earlier one.
            for (Iterator iter = document.owner.getChildNodes(18, true).iterator(); iter.hasNext(); )
            {
                ShapeBase shape = (ShapeBase)iter.next();
                String shapeName = shape.getName();

                if (shapeName.startsWith("_s"))
                {
                    int nameHash = ShapeAttributeFormatter.stringHash(shapeName);
                    nameTable.set(nameHash, shapeName);
                }
            }
        }

        return com.belvovio.signature.internal.pdf.Adapters.asType(nameTable.get(glyphID), String.class);
    }

    @Override
    public final String formatString(String value)
    {
        return value;
    }

    /// <summary>
    /// Always returns <c>false</c>.
    /// </summary>
    @Override
    public final boolean isUpperCase()
    {
        return false;
    }

    /// <summary>
    /// Gets the skip flag.
    /// </summary>
    @Override
    public final boolean isLeadingZero()
    {
        return skipFlag;
    }

    /// <summary>
    /// Sets the skip flag.
    /// </summary>
    public final void setSkipFlag(boolean value)
    {
        skipFlag = value;
    }

    /// <summary>
    /// Writes the binData element for the given image stream and returns its URI.
    /// </summary>
    final String buildImageElement(String imageFormat, String extension, com.belvovio.signature.internal.pdf.ByteSource imageBytes) throws Exception
    {
        // Goes straight to writeBinDataElement and skips imageNameCache, so each call writes a new
        // element and uses up a counter value.
        return writeBinDataElement(imageFormat, extension, imageBytes.toArray());
    }

    /// <summary>
    /// Registers a new image and receives its URI. If the image has
    /// been registered already, returns the URI for that image.
    /// </summary>
    @Override
    public final String encodeBytes(byte[] imageData) throws Exception
    {
        String uri;
        String imageFormat = null;
        String imageExtension = null;

        // The cache key comes from the bytes as passed in, before any gzip or EMF wrapping, so
        // duplicates are matched on the input data.
        com.belvovio.signature.internal.pdf.ImageFormat format = com.belvovio.signature.internal.pdf.Adapters.toImageFormat(imageData);
        if ((uri = (String)imageNameCache.get(format)) == null)
        {
            // The detected type picks the two-digit format code and the extension that go into the
            // URI.
            int type = com.belvovio.signature.internal.pdf.ImageHeaders.detectImageType(imageData);

            switch (type)
            {
                case 2:
                    imageFormat = "06"; imageExtension = "emz";
                    // EMF and WMF data is stored gzip-wrapped, which is why the extensions are
                    // "emz" and "wmz".
                    imageData = ShapeAttributeFormatter.addGzipHeader(imageData);
                    break;

                case 3:
                    imageFormat = "08"; imageExtension = "wmz";
                    imageData = ShapeAttributeFormatter.addGzipHeader(imageData);
                    break;

                case 4:
                    imageFormat = "0A"; imageExtension = "pcz";
                    // This type is wrapped as EMF before it is stored.
                    imageData = ShapeAttributeFormatter.wrapAsEmf(imageData);
                    break;
                case 6:
                    imageFormat = "03"; imageExtension = "png";
                    break;

                case 5:
                    imageFormat = "02"; imageExtension = "jpg";
                    break;

                case 7:
                    // BMP and GIF share format code "01" and differ only by extension.
                    imageFormat = "01"; imageExtension = "bmp";
                    break;

                case 9:
                    imageFormat = "01"; imageExtension = "gif";
                    break;

                default:
                    // An unknown type writes nothing and leaves the counter and cache unchanged.
                    throw new IllegalStateException("Unrecognized image type encountered during WordML export.");
            }

            uri = writeBinDataElement(imageFormat, imageExtension, imageData);
            // Cached only after the element is written, so a failed write does not leave a URI
            // that points at nothing.
            imageNameCache.put(format, uri);
        }

        return uri;
    }

    /// <summary>
    /// Generates the binData element for this image.
    /// </summary>
    /// <param name="imageFormat">The 2-Hex-Digit identifier for the image format.</param>
    /// <param name="imageExt">The filename extension for this image.</param>
    /// <param name="data">The bytes of the image.</param>
    /// <returns>The URI for this image.</returns>
    private String writeBinDataElement(String imageFormat, String imageExt, byte[] data)
    {
        // The number is taken before the increment, so the first image gets 1.
        String imageNo = com.belvovio.signature.internal.pdf.NumberFormatter.formatInt(imageCounter);
        ++imageCounter;
        String uri = com.belvovio.signature.internal.pdf.StringHelper.format("wordml://{0}{1}.{2}", imageFormat, imageNo, imageExt);

        // The element goes to the writer's current position, so callers must be at a point where
        // binData is allowed.
        writer.startElement("w:binData");
        writer.writeAttribute("w:name", uri);
        writer.writeBinary(data, 0, data.length);
        writer.endElement();
        return uri;
    }
}
