/*
 * Loads a ZIP-based package: each archive entry becomes a Part, then /[Content_Types].xml is
 * parsed into one map holding Default entries keyed by extension and Override entries keyed by
 * part name. Each part then takes its content type from that map, and relationship parts are
 * parsed last. save writes the parts back as ZIP entries, and cleanup drops relationship and
 * content-type parts before further package cleaning.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipException;

/**
 Represents MS Office OpenPackage Xml document.
 */
public final class ContentTypesPackage extends OpcPackage
{
	/**
	 Creates a new instance of the {@link ContentTypesPackage} class.
	 */
	public ContentTypesPackage()
	{
	}
	/**
	 Creates a new instance of the {@link ContentTypesPackage} class.
	 @param inputStream Input stream.
	 * @throws Exception
	 */
	public ContentTypesPackage(PageSource inputStream) throws Exception
	{
		this(inputStream, false, null);
	}
	/**
	 Creates a new instance of the {@link ContentTypesPackage} class.
	 @param inputStream Input stream.
	 * @throws Exception
	 */
	public ContentTypesPackage(PageSource inputStream, boolean lenient, PartStyle warningHandler) throws Exception
	{
		// Both fields must be set before loadParts, which reads them to decide what to extract and
		// where to report failures.
		this.warningHandler = warningHandler;
		this.lenient = lenient;
		this.loadParts(inputStream);

		HashMap contentTypes = new HashMap();
		// getPart throws IllegalStateException when the archive has no such entry; the name
		// carries the leading slash that loadParts adds.
		Part contentTypesPart = this.getPart("/[Content_Types].xml");
		XmlReader reader = new XmlReader(contentTypesPart.getStream());
		while (reader.moveToNextChild("Types"))
		{
			switch (contentTypeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					readDefaultElement(reader, contentTypes);
					break;
				case 1:
					readOverrideElement(reader, contentTypes);
					break;
				default:
					reader.skip();
					break;
			}
		}

		// applyContentTypes only touches parts already collected, so it must run after loadParts.
		this.applyContentTypes(contentTypes);
		this.loadRelationships();
	}

	private boolean lenient;

	private PartStyle warningHandler;
	/**
	 Save the package to a stream.
	 @param stream Output stream.
	 * @throws Exception
	 */
	@Override
	public final void save(PageSource stream) throws Exception
	{
		ZipArchiveWriter archive = new ZipArchiveWriter(stream);
		for (Iterator iterator = this.getParts().iterator(); iterator.hasNext(); /**/)
		{
			Part part = (Part) iterator.next();
			// The stream is rewound because it may have been read since loading; the entry name
			// drops the leading slash, so "/word/document.xml" is stored as "word/document.xml".
			part.getStream().setPosition(0L);
			archive.addEntry(StringHelper.trimStart(part.getName(), '/'), part.getStream());
		}
		archive.finish();
	}

	/**
	 Cleanups parts and relationships.
	 * @throws Exception
	 */
	public final void cleanup() throws Exception
	{
		// Matches are collected first and removed afterwards so the collection is not changed
		// while it is iterated.
		ArrayList<Part> partsToRemove = new ArrayList<>();
		for (Part part : (Iterable<Part>) this.getParts())
		{
			if ("application/vnd.openxmlformats-package.relationships+xml".equals(part.getContentType())
					|| "/[Content_Types].xml".equals(part.getName()))
			{
				Adapters.addToList(partsToRemove, part);
			}
		}

		for (Part part : partsToRemove)
		{
			this.getParts().remove(part.getName());
		}

		Adapters.cleanupPackage(this, false);
		PackageCleaner.clean(this, false);
	}

	/**
	 * The switch cases in this class use positions in this table: 0 Default, 1 Override, 2
	 * Extension, 3 ContentType, 4 PartName.
	 */
	private static final ElementNameTable contentTypeNames = new ElementNameTable("Default",
			"Override",
			"Extension",
			"ContentType",
			"PartName");

	/**
	 Load parts.
	 @param zipFile Zip file.
	 * @throws Exception
	 */
	private void loadParts(PageSource zipFile) throws Exception
	{
		ZipArchiveReader reader = new ZipArchiveReader(zipFile);
		try
		{
			while (reader.moveNext())
			{
				String fullName = reader.getEntryName();

				// An entry "word\document.xml" becomes "/word/document.xml"; the content type
				// stays empty until applyContentTypes.
				Part part = new Part("/" + fullName.replace("\\", "/"), "");
				this.getParts().add(part);
				if (this.lenient)
				{
					int extensionCode = ExtensionCodes.fromExtension(part.getExtension());
					// parts with these extension codes are left unextracted in this mode
					if (extensionCode == 7
							|| extensionCode == 2
							|| extensionCode == 9
							|| extensionCode == 5
							|| extensionCode == 40
							|| extensionCode == 4
							|| extensionCode == 6
							|| extensionCode == 34
							|| extensionCode == 8
							|| extensionCode == 3
							|| extensionCode == 42)
					{
						// Skipped parts stay in the package with an empty stream.
						continue;
					}
				}

				try
				{
					reader.extractTo(part.getStream());
					part.getStream().setPosition(0L);
				}
				catch (ZipException error)
				{
					// A failed extraction is reported, the part is kept and loading continues with
					// the next entry.
					if (this.warningHandler != null)
					{
						this.warningHandler.warning(0, 0, "Unable to extract {0} part.", part.getName());
					}
					else
					{
						error.getMessage();
					}
				}
			}
		}
		finally
		{
			reader.dispose();
		}

	}

	/**
	 * Attributes may come in any order; an entry with either attribute missing or empty is
	 * ignored, and a later duplicate extension replaces the earlier one.
	 */
	private static void readDefaultElement(XmlReader reader, HashMap contentTypes)
	{
		String contentType = null;
		String extension = null;
		while (reader.moveToNextAttribute())
		{
			switch (contentTypeNames.indexOf(reader.getLocalName()))
			{
				case 2:
					extension = reader.getValue();
					break;
				case 3:
					contentType = reader.getValue();
					break;
			}
		}
		if (StringHelper2.isNotEmpty(contentType) && StringHelper2.isNotEmpty(extension))
		{
			contentTypes.put(extension, contentType);
		}
	}

	/**
	 * Follows the same rules as readDefaultElement, but keys by PartName, which is matched later
	 * against full names such as "/word/document.xml".
	 */
	private static void readOverrideElement(XmlReader reader, HashMap contentTypes)
	{
		String contentType = null;
		String partName = null;
		while (reader.moveToNextAttribute())
		{
			switch (contentTypeNames.indexOf(reader.getLocalName()))
			{
				case 3:
					contentType = reader.getValue();
					break;
				case 4:
					partName = reader.getValue();
					break;
			}
		}

		if (StringHelper2.isNotEmpty(contentType) && StringHelper2.isNotEmpty(partName))
		{
			contentTypes.put(partName, contentType);
		}
	}

	private void applyContentTypes(HashMap contentTypes) throws Exception
	{
		for (Part part : (Iterable<Part>) this.getParts())
		{
			String contentType = (String) contentTypes.get(part.getName());
			// An Override for the exact name wins; otherwise the lowercased extension is looked
			// up, so "/media/Image1.PNG" uses a Default for "png". A part found in neither gets
			// null.
			if (!StringHelper2.isNotEmpty(contentType))
			{
				contentType = (String) contentTypes.get(part.getExtension().toLowerCase());
			}
			part.setContentType(contentType);
		}
	}
}
