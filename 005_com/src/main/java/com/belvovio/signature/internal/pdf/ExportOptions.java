package com.belvovio.signature.internal.pdf;

/** 
 Defines the settings that control the exported output.
*/
public abstract class ExportOptions extends SaveOptions implements IExportOptions
{
	private boolean privateShowPageBorder;
	private String privateOutputFolder;
	private String privateResourcesFolderAlias;
	private int privateJpegQuality;
	private boolean privateExportEmbeddedImages;
	private String privateResourceBaseUri;
	private RenderingContext privateResourceManager;
	private ElementConsumer privateFontSettings;
	private Options2 privateContext;

	private boolean privatePrettyFormat;

	public final boolean getPrettyFormat()
	{
		return privatePrettyFormat;
	}

	public final void setPrettyFormat(boolean value)
	{
		privatePrettyFormat = value;
	}

	public final boolean getShowPageBorder()
	{
		return privateShowPageBorder;
	}

	public final void setShowPageBorder(boolean value)
	{
		privateShowPageBorder = value;
	}

	/** 
	 Gets or sets the folder where resource files are written.
	*/
	@Override
	public final String getOutputFolder()
	{
		return privateOutputFolder;
	}

	@Override
	public final void setOutputFolder(String value)
	{
		privateOutputFolder = value;
	}

	/** 
	 Gets or sets the folder alias that is combined with the file name of resources that are not embedded.
	*/
	@Override
	public final String getResourcesFolderAlias()
	{
		return privateResourcesFolderAlias;
	}

	@Override
	public final void setResourcesFolderAlias(String value)
	{
		privateResourcesFolderAlias = value;
	}

	/** 
	 Gets or sets quality of JPEG image compression. Values from 0 to 100.
	*/
	public final int getJpegQuality()
	{
		return privateJpegQuality;
	}

	/**
	 * Accepts 0 through 100 inclusive. Any other value throws and leaves the stored quality as it
	 * was.
	 */
	public final void setJpegQuality(int value)
	{
		if (value >= 0 && value <= 100)
		{
			privateJpegQuality = value;
		}
		else
		{
			throw new IllegalArgumentException("value");
		}
	}

	public final boolean getExportEmbeddedImages()
	{
		return privateExportEmbeddedImages;
	}

	public final void setExportEmbeddedImages(boolean value)
	{
		privateExportEmbeddedImages = value;
	}

	public final String getResourceBaseUri()
	{
		return privateResourceBaseUri;
	}

	public final void setResourceBaseUri(String value)
	{
		privateResourceBaseUri = value;
	}

	public final RenderingContext getResourceManager()
	{
		return privateResourceManager;
	}

	public final void setResourceManager(RenderingContext value)
	{
		privateResourceManager = value;
	}

	public final Options2 getContext()
	{
		return privateContext;
	}

	/**
	 * Defaults are page border shown, JPEG quality 95 and the default consumer. Each options
	 * object also gets its own RenderingContext built from options.
	 */
	protected ExportOptions(Options2 options)
	{
		privateShowPageBorder = true;
		privateJpegQuality = 95;
		privateFontSettings = DefaultElementConsumer.INSTANCE;

		privateContext = options;

		privateResourceManager = new RenderingContext(options);
	}

	/** 
	 Returns the configured consumer, falling back to the default one when none is set.
	*/
	public final ElementConsumer getFontSettings()
	{
		// setFontSettings(null) is allowed; the default is restored here on the next read.
		if (privateFontSettings == null)
		{
			privateFontSettings = DefaultElementConsumer.INSTANCE;
		}
		return privateFontSettings;
	}

	public final void setFontSettings(ElementConsumer value)
	{
		privateFontSettings = value;
	}
}
