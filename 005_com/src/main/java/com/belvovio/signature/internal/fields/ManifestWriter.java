/*
 * Writes META-INF/manifest.xml for an exported ODF package from the lists that the OdtExporter
 * keeps. write emits the root entry for "/" first, then the encryptable parts, pictures, object
 * replacements and embedded objects. Each group is written in its list's order, between
 * startDocument and endDocument.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class ManifestWriter
{
	private XmlWriter manifestWriter;
	private OdtExporter packageContext;

	ManifestWriter(OdtExporter packageContext) throws Exception
	{
		this.packageContext = packageContext;
		manifestWriter = packageContext.createXmlWriter("/META-INF/manifest.xml");
	}

	final void write(String mediaType) throws Exception
	{
		manifestWriter.startDocument();
		manifestWriter.writeElement("manifest:file-entry", "manifest:media-type", mediaType, "manifest:full-path", "/");

        // Each encryptable part writes its own entry through writeEntry, using the exporter's
        // getXmlWriter().
        Iterator iterator = packageContext.getEncryptableParts().iterator();
		while (iterator.hasNext())
        {
            ManifestEntry entry;
            (entry = (ManifestEntry)iterator.next()).writeEntry(packageContext.getXmlWriter());
        }
		ManifestWriter writer = this;
		// The Pictures/ folder entry, with an empty media type, is written only when there is at
		// least one drawing.
		if (packageContext.getDrawings().size() > 0)
        {
			writer.addFileEntry("", "Pictures/");
		}

        for (ManifestEntry manifestEntry : (ArrayList<ManifestEntry>) writer.packageContext.getDrawings() )
			writer.addFileEntry( manifestEntry.getMediaType(), manifestEntry.getFullPath());

		ManifestWriter writer1 = this;
		if (packageContext.isInCellMerge())
        {
			writer1.addFileEntry("", "ObjectReplacements/");
		}
        for (ManifestEntry manifestEntry : (ArrayList<ManifestEntry>) writer1.packageContext.getFrames() )
        {
		    writer1.addFileEntry(manifestEntry.getMediaType(), manifestEntry.getFullPath());
			// A frame whose media type is not text/xml gets a second entry under
			// ObjectReplacements/ with the same media type. For example, an image/png frame at
			// x.png also yields ObjectReplacements/x.png.
			if (!"text/xml".equals(manifestEntry.getMediaType()))
            {
                writer1.addFileEntry(manifestEntry.getMediaType(), StringHelper.format("ObjectReplacements/{0}", manifestEntry.getFullPath()));
            }
        }
		ManifestWriter writer2 = this;
        for (ManifestEntry manifestEntry : (ArrayList<ManifestEntry>) packageContext.getEmbeddedObjects() )
        {
           // Each embedded object first gets a folder entry with the formula media type, made from
           // the parent directory of its path plus a trailing slash, and then an entry of its own.
           writer2.addFileEntry("application/vnd.oasis.opendocument.formula", StringHelper.format("{0}/", PathUtils.getParentDirectory(manifestEntry.getFullPath())));
		    writer2.addFileEntry(manifestEntry.getMediaType(), manifestEntry.getFullPath());
        }
		manifestWriter.endDocument();
	}

	private void addFileEntry(String mediaType, String fullPath)
	{
		manifestWriter.startElement("manifest:file-entry");
		manifestWriter.writeValue("manifest:media-type", mediaType);
		manifestWriter.writeAttribute("manifest:full-path", fullPath);
		manifestWriter.endElement("manifest:file-entry");
	}
}
