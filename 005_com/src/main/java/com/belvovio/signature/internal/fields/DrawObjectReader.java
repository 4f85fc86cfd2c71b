/*
 * Fills a DrawingShape from draw:object, draw:object-ole and draw:image elements. The xlink href
 * attribute either names an external source, kept as a source name, or a package part whose bytes
 * are loaded. For object elements those bytes are opened as a compound file and turned into OLE
 * data; for image elements they become image or fill bytes. Loaded bytes go through
 * convertMetafile and then the context's image cache. parseDrawObject reads the attributes first,
 * then the child elements, and adds the shape to its container last.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.ByteArrayKey;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.core.CompoundFile;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.core.Metafile;
import com.belvovio.signature.internal.core.ObjectCache;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.core.RenderingSupport;
import com.belvovio.signature.internal.core.StorageStream;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.core.TextEncoding;

final class DrawObjectReader
{
	/**
	 * The position of each name is its switch index in parseObjectAttributes: 0 is href, 1 is
	 * class-id, and 2 to 10 are reported as unsupported.
	 */
	private static final ElementNameTable objectAttributes = new ElementNameTable("href", "class-id", "filter-name", "actuate", "show", "type", "id", "level", "opacity", "position", "repeat");

	/// <summary>
	/// Reads a draw:object element, the draw:object-ole element or the draw:image element.
	/// </summary>
	/// <param name="context">The revision read context.</param>
	/// <param name="container">The parent node if this is a shape and it must be added to it.</param>
	/// <param name="shape">The shape object being filled.</param>
	static void parseDrawObject(RevisionContext context, CompositeNode container, DrawingShape shape) throws Exception
	{
		context.setCurrentId(null);
		RevisionXmlReader reader = context.getReader();
		String elementName = reader.getLocalName();
		// Attributes are read while the reader still sits on the element start, so this call must
		// come before moveToNextChild walks the children.
		parseObjectAttributes(context, shape, elementName, false);
		reader = context.getReader();
		while (reader.moveToNextChild(elementName))
		{
			// Children that readShapeChild handles for the shape attributes are consumed there;
			// the rest fall through to the checks below.
			if (context.readShapeChild(shape.getShapeAttributes()))
				continue;
			String childName = reader.getLocalName();
			// These three child names are reported as unsupported draw:image content. Any other
			// unhandled child is skipped.
			if ("binary-data".equals(childName) || "list".equals(childName) || "p".equals(childName))
				context.warnUnsupported(1, true, "draw:image");
			else
				reader.skip();
		}

		// Keeps the shape from being added twice when it is already among the container's
		// children.
		if (container != null && container.getChildren().contains(shape))
			return;
		context.addShape(container, shape);
	}

	/// <summary>
	/// Reads a draw:object-ole element, the draw:image element or other element having the xlink attributes.
	/// </summary>
	/// <param name="context">Read context.</param>
	/// <param name="shape"></param>
	/// <param name="elementName">Name of the element.</param>
	static void parseObjectElement(RevisionContext context, DrawingShape shape, String elementName) throws Exception
	{
		parseObjectAttributes(context, shape, elementName, false);
	}

	/// <summary>
	/// Reads XML attributes for draw:object-ole element and other elements containing object reference.
	/// </summary>
	/// <param name="context">Read context.</param>
	/// <param name="shape"></param>
	/// <param name="elementName">Name of the element.</param>
	/// <param name="skipPlaceholders">If <c>true</c> then image bytes are set on the fill format instead of the image data.</param>
	static void parseObjectAttributes(RevisionContext context, DrawingShape shape, String elementName, boolean skipPlaceholders) throws Exception
	{
		RevisionXmlReader reader = context.getReader();
		String classId = null, sourceFullName = null;
		while (reader.moveToNextAttribute())
		{
			switch (objectAttributes.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					String sourceValue = context.getReader().getValue();
					String objectClassId = null;
					// Only relative references are loaded from the package. Absolute http, https
					// or file references are stored as source names with the file URL prefix
					// stripped.
					if (!sourceValue.startsWith("http:") && !sourceValue.startsWith("https:") && !sourceValue.startsWith("file:"))
					{
						if ("object-ole".equals(elementName) || "object".equals(elementName))
						{
							byte[] data = loadImageBytes(context);
							// If no package part matches the reference, the reference itself
							// becomes the image data's source name.
							if (data == null)
								shape.getImageData().setSourceFullName(OdfHelper.stripFileUrlPrefix(sourceValue));
							else
							{
								CompoundFile storage = new CompoundFile(new ByteSource(data));
								CompObjStream compObjStream = OdfHelper.readCompObj(storage.getRootStorage());
								OleShapeInfo oleData = shape.getOleData();
								OleObject ole = null;
								// For octet-stream parts the content type comes from the CompObj
								// ProgId when it ends with ".12", and from its class id otherwise.
								// Only a type other than the generic oleObject one wraps the
								// "Package" stream; every other case falls back to the whole root
								// storage below.
								if ("application/octet-stream".equals(OdfHelper.findMediaType(context, sourceValue)))
								{
									String contentType = "application/vnd.openxmlformats-officedocument.oleObject";
									if (compObjStream != null)
										if (StringHelper2.hasText(compObjStream.getProgId()) && compObjStream.getProgId().endsWith(".12"))
											contentType = AlignmentParser.getContentTypeByProgId(compObjStream.getProgId());
										else
											contentType = AlignmentParser.getContentTypeByClassId(compObjStream.getClsid().toString());
									if (!"application/vnd.openxmlformats-officedocument.oleObject".equals(contentType))
										ole = new PackagePartInfo((StorageStream)storage.getRootStorage().get("Package"), contentType);
								}
								if (ole == null)
									ole = new OleStorageEntry(storage.getRootStorage());
								oleData.setOleData(ole);
								if (compObjStream != null && StringHelper2.hasText(compObjStream.getProgId()))
									oleData.setProgId(compObjStream.getProgId());
								// The descriptor recorded here becomes classId. It stays null when
								// the part is missing or the reference is absolute.
								objectClassId = oleData.getSourceDescriptor().toString();
							}
						}
						// This check is separate from the object check above, so it applies to any
						// element name ending in "image".
						if (elementName.endsWith("image"))
						{
							byte[] data = loadImageBytes(context);
							if (data != null)
								if (skipPlaceholders)
									shape.getFillFormat().setImageBytes(data);
								else
									shape.getImageData().setImageBytes(data);
						}
					}
					else
					{
						if ("object-ole".equals(elementName) || "object".equals(elementName))
							shape.getOleData().setSourceFullName(OdfHelper.stripFileUrlPrefix(sourceValue));
						if (elementName.endsWith("image"))
							shape.getImageData().setSourceFullName(OdfHelper.stripFileUrlPrefix(sourceValue));
					}
					classId = objectClassId;
					break;
				}
				case 1:
					// The class-id value is kept only as a fallback for the ProgId lookup after
					// the loop.
					sourceFullName = reader.getValue();
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					context.warnUnsupported(256, false, elementName);
					break;
				default:
					context.warnUnknownAttribute(elementName, reader.getLocalName());
					break;
			}
		}

		// Fills a missing ProgId on object elements. It uses classId unless that is empty or the
		// all-zero GUID, and then uses the class-id attribute instead. Example: classId is the
		// all-zero GUID and class-id holds "X", so the ProgId is looked up from "X".
		if (shape.getOleData() != null && !StringHelper2.hasText(shape.getOleData().getProgId()) && ("object-ole".equals(elementName) || "object".equals(elementName)) && StringHelper2.hasText((!StringHelper2.hasText(classId) || "00000000-0000-0000-0000-000000000000".equals(classId)) ? sourceFullName : classId))
			shape.getOleData().setProgId(AlignmentParser.getProgIdByClassId((!StringHelper2.hasText(classId) || "00000000-0000-0000-0000-000000000000".equals(classId)) ? sourceFullName : classId));
	}

	/**
	 * Every "./" is removed and a "/" is put in front, so "./Pictures/a.png" looks up part
	 * "/Pictures/a.png". Returns null when the part is absent. The cache is keyed by byte content,
	 * so a later image with equal bytes gets back the array cached first.
	 */
	private static byte[] loadImageBytes(RevisionContext context) throws Exception
	{
		String sourceValue = context.getReader().getValue().replace("./", "");
		String partName = StringHelper.format("/{0}", sourceValue);
		PackagePart2 part = context.getPackage().getPart(partName);
		if (part == null)
			return null;
		byte[] data = convertMetafile(context, part.getContent());
		ByteArrayKey key = Adapters.createKey(data);
		ObjectCache cache = context.getImageCache();
		byte[] cachedData = ((byte[])cache.get(key));
		if (cachedData == null)
		{
			cachedData = data;
			cache.put(key, cachedData);
		}

		return cachedData;
	}

	private static byte[] convertMetafile(RevisionContext context, ByteSource data) throws Exception
	{
		// Wraps the part content so its first bytes can be checked as a metafile header.
		Metafile metafile = new Metafile(data, new WarningLogger(context.getWarningCallback()), context.getDocument().getLoadSettings());
		metafile.getStream().setPosition(0L);
		TextEncoding reader = TextEncoding.getDefault();
		String typeword = reader.getString(metafile.readBytes(6));
		// Reading the six header bytes moved the stream, so it is reset to the start before
		// rendering.
		metafile.getStream().setPosition(0L);
		// Only VCLMTF metafiles are rendered; any other data is returned as is.
		if (!"VCLMTF".equals(typeword))
			return data.toArray();
		ByteSource dest = new ByteSource();
		try
		{
			int sizeForResolution = 103;
			ImageSaveOptions options = new ImageSaveOptions(sizeForResolution);
			// The GDI EMF renderer is used unless rendering support is disabled.
			options.setUseGdiEmfRenderer(!RenderingSupport.isDisabled());
			ImageSaver.save(metafile.getImage(), PageSizeUtil.packSize(metafile.getWidth(), metafile.getHeight()), dest, options, null, context.getDocument().getLoadSettings());
			return Adapters.toByteArray(dest);
		}
		finally
		{
			// The destination is closed in finally, so it is released even when saving throws.
			dest.close();
		}
	}
}
