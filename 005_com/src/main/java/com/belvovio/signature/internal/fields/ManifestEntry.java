/*
 * Holds one file entry of an ODF package manifest: its path, media type, size and optional
 * encryption data. An entry is filled either by readEntry from a manifest file-entry element or
 * from a package part. writeEntry writes it back out and adds the size and encryption data only
 * for encrypted entries.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ManifestEntry
{
	private String mediaType;
	private String fullPath;
	private int size;
	private EncryptionData encryptionData;
	/**
	 * The case labels below follow this order: 0 full-path, 1 media-type, 2 size, 3
	 * encryption-data.
	 */
	private static final ElementNameTable manifestAttributeNames = new ElementNameTable("full-path", "media-type", "size", "encryption-data");

	ManifestEntry()
	{
	}
	
	ManifestEntry(String mediaType, String fullPath)
    {
        this.mediaType = mediaType;
        this.fullPath = fullPath;
    }

	ManifestEntry(PackagePart2 part) throws Exception
	{
		fullPath = part.getZipEntryName();
		mediaType = part.getMediaType();
		size = (int)part.getContent().getLength();
	}

	/**
	 * Reads the attributes first, then the child elements until file-entry closes. Unknown
	 * attributes are dropped, and any child other than encryption-data is skipped. A later
	 * encryption-data child replaces an earlier one.
	 */
	final void readEntry(OdfImporter importer)
	{
		XmlReader reader = importer.getReader();
		while (reader.hasNext())
        {
            switch (manifestAttributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    fullPath = reader.getValue();
                    break;
                case 1:
                    mediaType = reader.getValue();
                    break;
                case 2:
                    size = reader.readInt();
                    break;
            }
        }
        com.belvovio.signature.internal.pdf.XmlReader fileReader = reader;
		ManifestEntry entry = this;
		while (fileReader.isElement("file-entry"))
        {
            switch (manifestAttributeNames.indexOf(fileReader.getLocalName()))
            {
                case 3:
                    entry.encryptionData = new EncryptionData();
                    entry.encryptionData.readEncryptionData(fileReader);
                    break;
                default:
                    fileReader.skip();
                    break;
            }
        }
	}

	final void writeEntry(OoxmlWriter writer)
    {
        writer.startElement("manifest:file-entry");
        writer.writeValue("manifest:media-type", mediaType);
        writer.writeAttribute("manifest:full-path", fullPath);
        // The size is written only together with encryption data; a plain entry carries just its
        // media type and path.
        if (isEncrypted())
        {
            writer.writeIntAttribute("manifest:size", size);
            encryptionData.writeEncryptionData(writer);
        }
        writer.endElement("manifest:file-entry");
    }

	final boolean isEncrypted()
    {
        return encryptionData != null;
    }

	final EncryptionData getEncryptionData()
    {
        return encryptionData;
    }

	final void setEncryptionData(EncryptionData encryptionData)
    {
        this.encryptionData = encryptionData;
    }

	/**
	 * Returns the manifest's full-path in the form OdfHelper.toAbsolutePath produces, and
	 * isReservedPartName tests that same form with OdfHelper.isRootXmlPart.
	 */
	final String getPartName()
	{
		ManifestEntry entry = this;
		return OdfHelper.toAbsolutePath(fullPath);
	}

	final boolean isReservedPartName()
	{
		return OdfHelper.isRootXmlPart(getPartName());
	}

	final String getMediaType()
	{
		return mediaType;
	}

	final String getFullPath()
	{
		return fullPath;
	}

	final int getSize()
	{
		return size;
	}
}
