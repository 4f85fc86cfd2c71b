/*
 * Turns an MHTML byte stream into document content: MimeParser builds the part tree,
 * registerResources caches referable parts in the ResourceCache, and processPart walks the tree
 * inserting HTML, plain text and images through one DocumentBuilder3. HTML and text candidates
 * inside related or alternative blocks wait in rootParts until their block, sitting directly under
 * a mixed part, is finished and findRootPart picks one. The shared hasContent flag lets
 * separateFromPrevious separate pieces, never before the first.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;

final class MhtmlLoader
{
	private DocumentBuilder3 builder;
	/**
	 * Filled by registerResources, so under a mixed part an octet-stream whose bytes were already
	 * found to be an image is inserted as a picture.
	 */
	private com.belvovio.signature.internal.pdf.ObjectSet imageParts;
	private ImageOptionsBase loadOptions;
	private boolean hasContent;
	private HtmlDocumentConverter htmlConverter;
	private String html;
	private com.belvovio.signature.internal.fields.ResourceCache resourceStore;
	private ArrayList<MimePart> rootParts;
	
	MhtmlLoader(ImageOptionsBase loadOptions)
	{
		this.imageParts = new com.belvovio.signature.internal.pdf.ObjectSet();
		this.rootParts = new ArrayList<MimePart>();
		this.loadOptions = loadOptions;
	}
	
	final void load(com.belvovio.signature.internal.pdf.PageSource stream, Document2 document) throws Exception
	{
		// Each byte becomes one char from 0 to 255, so the string keeps the raw bytes and parser
		// offsets map directly onto input bytes; parts are decoded later.
		final StringBuilder sb = new StringBuilder();
		final byte[] array = new byte[4096];
		for (int i = stream.read(array, 0, array.length); i > 0; i = stream.read(array, 0, array.length))
		{
			for (int j = 0; j < i; ++j)
			{
				sb.append((char)(array[j] & 0xFF));
			}
		}
		this.html = sb.toString();
		this.resourceStore = new ResourceCache(this.loadOptions.getResourceSettings(), document.getWarningCallback());
		this.resourceStore.setWebRequestTimeout(this.loadOptions.getWebRequestTimeout());
		this.htmlConverter = new HtmlDocumentConverter(this.loadOptions, 51, this.resourceStore);
		final MimePart parse = MimeParser.parse(this.html);
		this.builder = new DocumentBuilder3(document);
		// Registration comes first so HTML conversion can resolve cid: and location references and
		// processPart can consult imageParts.
		this.registerResources(parse);
		this.processPart(parse);
	}
	
	private void processPart(final MimePart mimePart) throws Exception
	{
		// Children go first, filling rootParts before the block is finished below; children with
		// invalid headers are skipped.
		if (mimePart.getHeader().getMultipartType() != 0)
		{
			for (final Object item : mimePart.getChildren())
			{
				final MimePart child = (MimePart)item;
				if (child.getHeader().isValid())
				{
					this.processPart(child);
				}
			}
			// A non-mixed block directly under a mixed one is finished here: its root is picked
			// and inserted, and the candidates are cleared so the next block starts empty. The
			// empty check guards findRootPart's fallback to element 0.
			if (mimePart.getParent().getHeader().isMixed() && !mimePart.getHeader().isMixed())
			{
				if (this.rootParts.size() == 0)
				{
					throw new IllegalStateException("Root resource is not found in a multipart structure.");
				}
				final MimePart part = this.findRootPart(mimePart.getHeader().getStart());
				this.rootParts.clear();
				// A located block gives the mixed parent the chosen part's location, which
				// getBaseLocation of parts below that parent then finds.
				if (mimePart.getHeader().getContentLocation().length() != 0)
				{
					mimePart.getParent().setLocation(part.getHeader().getContentLocation());
				}
				if (part.getHeader().isHtml())
				{
					this.insertHtml(part);
				}
				else if (part.getHeader().isPlainText())
				{
					this.insertPlainText(part);
				}
			}
			return;
		}
		if (mimePart.getHeader().isHtml())
		{
			if (!"attachment".equals(mimePart.getHeader().getDisposition()))
			{
				this.registerResource(mimePart, null);
				final MimePart parent2 = mimePart.getParent();
				// The location moves up when the parent is mixed or no candidate has been
				// collected yet.
				if ((parent2.getHeader().isMixed() || this.rootParts.size() == 0) && mimePart.getHeader().getContentLocation().length() != 0)
				{
					mimePart.getParent().setLocation(mimePart.getHeader().getContentLocation());
				}
				// Under related or alternative it only becomes a candidate; under mixed it is
				// inserted at once.
				if (parent2.getHeader().isMultipartRelated() || parent2.getHeader().isMultipartAlternative())
				{
					com.belvovio.signature.internal.pdf.ValueStringBuilder.addItem(this.rootParts, mimePart);
				}
				if (parent2.getHeader().isMixed())
				{
					this.insertHtml(mimePart);
				}
			}
		}
		else if (mimePart.getHeader().isPlainText() && mimePart.getParent().getHeader().isMultipartRelated())
		{
			if (!"attachment".equals(mimePart.getHeader().getDisposition()))
			{
				com.belvovio.signature.internal.pdf.ValueStringBuilder.addItem(this.rootParts, mimePart);
			}
		}
		else if (mimePart.getParent().getHeader().isMultipartRelated() || mimePart.getParent().getHeader().isMultipartAlternative())
		{
			// Other parts under related or alternative serve only as referable resources.
			this.registerResource(mimePart, null);
		}
		else if (mimePart.getParent().getHeader().isMixed())
		{
			boolean isImage = mimePart.getHeader().isImage();
			if (!isImage && mimePart.getHeader().isOctetStream() && this.imageParts.contains(mimePart))
			{
				isImage = true;
			}
			// Attachments pass only when they are images whose stream ShapeUtils accepts.
			if (!"attachment".equals(mimePart.getHeader().getDisposition()) || (isImage && ShapeUtils.isImageStream(mimePart.getBodyStream())))
			{
				// Non-image parts with a non-text type are dropped; an empty content type falls
				// through to plain text.
				if (!isImage && mimePart.getHeader().getContentType().length() != 0 && !mimePart.getHeader().isText())
				{
					return;
				}
				if (isImage)
				{
					final com.belvovio.signature.internal.pdf.ByteSource bodyStream = mimePart.getBodyStream();
					if (bodyStream == null)
					{
						return;
					}
					InlineShape inlineShape;
					if (ShapeUtils.isSupportedImage(bodyStream))
					{
						this.separateFromPrevious();
						inlineShape = this.builder.insertImage(bodyStream);
					}
					else
					{
						// Unsupported bytes still yield a picture: a warning plus a placeholder
						// image.
						ShapeUtils.warn(this.builder.getDocument().getWarningCallback(), 16777216, 16, "Unsupported image format.");
						this.separateFromPrevious();
						inlineShape = this.builder.insertImageData(com.belvovio.signature.internal.pdf.ImageHeaders.getPlaceholderImage());
					}
					if (inlineShape != null)
					{
						inlineShape.getParentParagraph().getParagraphFormat().setAlignment(1);
						this.hasContent = true;
					}
				}
				else
				{
					this.insertPlainText(mimePart);
				}
			}
		}
	}
	
	// Prefers the part referenced by the start parameter, then the first HTML part, then the first collected part.
	private MimePart findRootPart(final String anObject)
	{
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(anObject))
		{
			for (final MimePart mimePart : this.rootParts)
			{
				if (com.belvovio.signature.internal.pdf.StringHelper.equals(mimePart.getHeader().getContentId(), anObject))
				{
					return mimePart;
				}
			}
		}
		for (final MimePart mimePart2 : this.rootParts)
		{
			if (mimePart2.getHeader().isHtml())
			{
				return mimePart2;
			}
		}
		// Reached only when nothing matched and no candidate is HTML; processPart ensures the list
		// is non-empty.
		return this.rootParts.get(0);
	}
	
	private void registerResources(final MimePart root) throws Exception
	{
		// Maps a multipart boundary to the location of the HTML part inside it.
		final HashMap<String, String> hashMap = new HashMap<String, String>();
		final MimePart[] parts = root.getAllDescendants();
		for (int length = parts.length, i = 0; i < length; ++i)
		{
			final MimePart mimePart = parts[i];
			if (!mimePart.getHeader().hasContentIdentity())
			{
				continue;
			}
			final MimeHeader header = mimePart.getHeader();
			final String boundary = mimePart.getParent().getHeader().getBoundary();
			// The first HTML part with a location under a boundary wins.
			if ("text/html".equals(header.getContentType()) && !com.belvovio.signature.internal.pdf.StringHelper.isNullOrEmpty(header.getContentLocation()))
			{
				if (!hashMap.containsKey(boundary))
				{
					hashMap.put(boundary, header.getContentLocation());
				}
			}
			else
			{
				if (header.isImage())
				{
					// An image after that HTML part in the same block takes its location as base,
					// so relative keys are built against that HTML part.
					if (hashMap.containsKey(boundary))
					{
						mimePart.setLocation(hashMap.get(boundary));
					}
					this.registerResource(mimePart, null);
					this.imageParts.add(mimePart);
				}
				// Octet-streams with a locator are registered only when their bytes are a
				// supported image, passing the decoded stream on so it is not decoded twice.
				if (!header.isOctetStream() || !header.hasAnyLocator())
				{
					continue;
				}
				final com.belvovio.signature.internal.pdf.ByteSource bodyStream = mimePart.getBodyStream();
				if (!ShapeUtils.isSupportedImage(bodyStream))
				{
					continue;
				}
				this.registerResource(mimePart, bodyStream);
				this.imageParts.add(mimePart);
			}
		}
	}
	
	private void registerResource(final MimePart mimePart, com.belvovio.signature.internal.pdf.ByteSource byteSource) throws Exception
	{
		// Parts without a locator, or whose body fails to decode, are not stored.
		if (!mimePart.getHeader().hasAnyLocator())
		{
			return;
		}
		if (byteSource == null)
		{
			byteSource = mimePart.getBodyStream();
		}
		if (byteSource == null)
		{
			return;
		}
		// Rewound because the caller may have read it; toArray is used when the backing buffer's
		// length differs from the content length.
		byteSource.setPosition(0L);
		byte[] array = byteSource.getBuffer();
		if (array.length != byteSource.getLength())
		{
			array = byteSource.toArray();
		}
		if (mimePart.getHeader().getContentId().length() != 0)
		{
			this.resourceStore.putOverride("cid:" + mimePart.getHeader().getContentId(), array);
		}
		if (mimePart.getHeader().getContentLocation().length() != 0)
		{
			this.resourceStore.putOverride(mimePart.getHeader().getContentLocation(), array);
			if (!mimePart.getHeader().getContentLocation().equals(mimePart.getHeader().getRawLocation()))
			{
				this.resourceStore.putOverride(mimePart.getHeader().getRawLocation(), array);
			}
			// Also stores the location with the base and following slashes cut off: base pages and
			// location pages//img/a.png give img/a.png; nothing when only slashes remain.
			if (mimePart.getBaseLocation().length() != 0 && mimePart.getHeader().getContentLocation().startsWith(mimePart.getBaseLocation()))
			{
				int length = mimePart.getBaseLocation().length();
				final int length2 = mimePart.getHeader().getContentLocation().length();
				for (; length < length2 && mimePart.getHeader().getContentLocation().charAt(length) == '/'; ++length)
				{}
				if (length < length2)
				{
					this.resourceStore.putOverride(mimePart.getHeader().getContentLocation().substring(length), array);
				}
			}
			// Example: base pages/index.html and location pages/img/a.png share pages/, so
			// img/a.png is stored too.
			final String relativeLocation = getRelativeLocation(mimePart.getBaseLocation(), mimePart.getHeader().getContentLocation());
			if (com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(relativeLocation))
			{
				this.resourceStore.putOverride(relativeLocation, array);
			}
		}
		if (mimePart.getHeader().getFilename().length() != 0 && !com.belvovio.signature.internal.pdf.StringHelper.equals(mimePart.getHeader().getFilename(), mimePart.getHeader().getContentLocation()))
		{
			this.resourceStore.putOverride(mimePart.getHeader().getFilename(), array);
		}
	}
	
	/**
	 * Does nothing before the first piece; later, a break is added only when the current paragraph
	 * already has children, then a default shape node follows and the font formatting is reset.
	 */
	private void separateFromPrevious() throws Exception
	{
		if (this.hasContent)
		{
			if (this.builder.getCurrentParagraph().hasChildNodes())
			{
				this.builder.insertBreak(0, false);
			}
			this.builder.insertNode(InlineShape.createDefaultShape(this.builder.getDocument()));
			this.builder.getFont().clearFormatting();
		}
	}
	
	/**
	 * A file path base is converted to a URI first. The charset comes from getCharset, so a body
	 * meta tag can override the header; an undecodable body is skipped.
	 */
	private void insertHtml(final MimePart mimePart) throws Exception
	{
		final String baseLocation = mimePart.getBaseLocation();
		if (baseLocation.length() != 0)
		{
			this.builder.getDocument().setBaseUri(com.belvovio.signature.internal.pdf.UriUtils.isFilePath(baseLocation) ? com.belvovio.signature.internal.pdf.UriUtils.toUri(baseLocation) : baseLocation);
		}
		final com.belvovio.signature.internal.pdf.TextEncoding charset = mimePart.getCharset();
		final com.belvovio.signature.internal.pdf.ByteSource bodyStream = mimePart.getBodyStream();
		if (bodyStream != null)
		{
			this.separateFromPrevious();
			this.htmlConverter.convertHtmlWithBuilder(bodyStream, charset, this.builder);
			this.hasContent = true;
		}
	}
	
	/**
	 * Uses only the header charset; when parseCharset yields null, the StreamReader's own default
	 * applies.
	 */
	private void insertPlainText(final MimePart mimePart) throws Exception
	{
		final com.belvovio.signature.internal.pdf.ByteSource bodyStream = mimePart.getBodyStream();
		if (bodyStream != null)
		{
			this.separateFromPrevious();
			com.belvovio.signature.internal.pdf.StreamReader streamReader;
			final com.belvovio.signature.internal.pdf.TextEncoding charset = MimeContentEncoder.parseCharset(mimePart.getHeader().getCharset());
			if (charset != null)
			{
				streamReader = new com.belvovio.signature.internal.pdf.StreamReader(bodyStream, charset);
			}
			else
			{
				streamReader = new com.belvovio.signature.internal.pdf.StreamReader(bodyStream);
			}
			this.builder.write(streamReader.readToEnd());
			this.hasContent = true;
		}
	}
	
	// Strips the path segments shared with the base location from the given location.
	private static String getRelativeLocation(final String s, final String s2)
	{
		if (com.belvovio.signature.internal.pdf.UriUtils.isPathLike(s) && com.belvovio.signature.internal.pdf.UriUtils.isPathLike(s2))
		{
			final String[] baseParts = com.belvovio.signature.internal.pdf.StringHelper.split(s, '/');
			final String[] locationParts = com.belvovio.signature.internal.pdf.StringHelper.split(s2, '/');
			final StringBuilder sb = new StringBuilder();
			for (int n = 0; n < baseParts.length && n < locationParts.length && com.belvovio.signature.internal.pdf.StringHelper.equals(baseParts[n], locationParts[n]); ++n)
			{
				com.belvovio.signature.internal.pdf.ValueStringBuilder.append(sb, baseParts[n]);
				sb.append('/');
			}
			final String string = sb.toString();
			if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(string))
			{
				return null;
			}
			// A prefix covering the whole location, as for base a/b and location a/b, returns the
			// location instead of an empty string.
			if (string.length() >= s2.length())
			{
				return s2;
			}
			return s2.substring(string.length());
		}
		else
		{
			return null;
		}
	}
}
