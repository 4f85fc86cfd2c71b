/*
 * Shared services for an export: holds the output writer, options and page index, keeps one
 * CharMapping per font key, saves resource files and hands out a running counter. Managers can be
 * chained with setParent. getFontEntry stores and finds font entries in the root of the chain, so
 * every manager in it shares them. saveResource resolves a path and lets the options' consumer
 * supply a stream, name or URI; otherwise it writes into the output folder.
 */
package com.belvovio.signature.internal.pdf;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ResourceManager
{
	private int counter;
	private FormatDetector encoder;
	private ResourceManager parent;
	private PartStyle resourceWriter;
	private ExportOptions options;
	private PageSizeUtil writer;
	private int pageIndex;
	private ElementConsumer fontSettings;
	private OrderedMap charEntries = new OrderedMap();

	protected ResourceManager(PageSizeUtil writer, ExportOptions options, int pageIndex)
	{
		this.writer = writer;
		this.options = options;
		this.pageIndex = pageIndex;
		// Both references are taken once here, so later replacing the style or consumer on the
		// options does not reach this manager.
		resourceWriter = options.getStyle();
		fontSettings = options.getFontSettings();
	}

	final void setParent(ResourceManager value)
	{
		parent = value;
	}

	abstract void initialize() throws Exception;

	protected abstract FormatDetector createEncoder();

	final CharMapping getFontEntry(FontInfo codePointFont)
	{
		// entries are shared through the root manager
		ResourceManager p = this;
		while (p.parent != null)
		{
			p = p.parent;
		}

		// The key comes from the root's getFontKey, so the root's subclass decides which fonts
		// share an entry.
		String key = p.getFontKey(codePointFont);
		CharMapping entry = (CharMapping)p.charEntries.get(key);
		if (entry == null)
		{
			entry = new CharMapping(codePointFont);
			p.charEntries.set(key, entry);
		}
		return entry;
	}

	abstract String getFontKey(FontInfo font);

	final String encodeBytes(byte[] bytes, ImageOptions2 options) throws Exception
	{
		return encodeWith(getEncoder().convert(bytes), options);
	}

	protected abstract String encodeWith(byte[] data, ImageOptions2 options) throws Exception;

	final void registerResource(int offset, String value)
	{
		// Each registration is tagged with this manager's page index.
		resourceWriter.register(offset, pageIndex, value);
	}

	final int nextCounter()
	{
		// Pre-increment: from 0 the first call returns 1, and after setCounter(5) the next returns
		// 6.
		return ++counter;
	}

	final void setCounter(int value)
	{
		counter = value;
	}

	final String saveResource(String name, byte[] data, boolean embeddedResource) throws Exception
	{
		String realPath = resolveResourcePath(name, embeddedResource);
		Element2 resourceFileEntry = new Element2(name, realPath);
		fontSettings.accept(resourceFileEntry);
		OutputStream stream;
		if (resourceFileEntry.hasResourceStream())
		{
			stream = resourceFileEntry.getResourceStream();
		}
		else
		{
			// Without a stream from the consumer an output folder is required; it is created if
			// absent, and the file is opened under the consumer's file name.
			if (StringHelper2.hasValue(options.getOutputFolder()))
			{
				if (!DirectoryUtil.exists(options.getOutputFolder()))
				{
					DirectoryUtil.createDirectory(options.getOutputFolder());
				}
				String filePath = PathUtils.combine(options.getOutputFolder(), resourceFileEntry.getResourceFileName());
				stream = new FileOutputStream(filePath);
			}
			else
			{
				throw new IllegalStateException("Resource file(s) cannot be written to disk. When saving the document to a stream either ResourceFolder should be specified or ExportEmbeddedImages, ExportEmbeddedFonts, ExportEmbeddedCss, and ExportEmbeddedSvg should be set or custom streams should be provided via ResourceSavingCallback.");
			}
		}
		// A stream the consumer asks to keep open is written but left to the caller to close; any
		// other stream is closed even if the write throws.
		if (resourceFileEntry.getKeepResourceStreamOpen())
		{
			stream.write(data, 0, data.length);
		}
		else
		{
			try
			{
				stream.write(data, 0, data.length);
			}
			finally
			{
				if (stream != null)
				{
					stream.close();
				}
			}
		}

		if (resourceFileEntry.hasResourceFileUri())
		{
			return resourceFileEntry.getResourceFileUri();
		}
		else
		{
			// The path is resolved again from the file name, which the consumer may have changed.
			return resolveResourcePath(resourceFileEntry.getResourceFileName(), embeddedResource);
		}
	}

	protected final FontHandler[] getGlyphSets()
	{
		// Reads only this manager's own map; because getFontEntry stores entries in the root, a
		// manager with a parent returns an empty array.
		ArrayList list = new ArrayList(charEntries.getCount());
		Iterator iterator = charEntries.getValues().iterator();
		while (iterator.hasNext())
		{
			Adapters.add(list, ((CharMapping)iterator.next()).getGlyphs());
		}
		FontHandler[] sets = (FontHandler[])Adapters.toArray(list, FontHandler.class);
		return sets;
	}

	private String resolveResourcePath(String fileName, boolean embeddedResource) throws Exception
	{
		String realPath;
		// Absolute URIs pass unchanged, embedded resources are reduced by PathUtils.getFileName,
		// and all others are combined with the resources folder alias from the options.
		if (UriUtils.isAbsoluteUri(fileName))
		{
			realPath = fileName;
		}
		else if (embeddedResource)
		{
			realPath = PathUtils.getFileName(fileName);
		}
		else
		{
			realPath = UriUtils.combine(options.getResourcesFolderAlias(), fileName);
		}
		return realPath;
	}

	final PageSizeUtil getXmlWriter()
	{
		return writer;
	}

	final FormatDetector getEncoder()
	{
		// Created on first use and reused after that.
		if (encoder == null)
		{
			encoder = createEncoder();
		}
		return encoder;
	}

	public final ExportOptions getOptions()
	{
		return options;
	}

	final int getCounter()
	{
		return counter;
	}

	final PartStyle getResourceWriter()
	{
		return resourceWriter;
	}
}
