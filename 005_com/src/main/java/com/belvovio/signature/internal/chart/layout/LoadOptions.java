package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.ArgumentException;
import com.belvovio.signature.internal.chart.layout.impl.util.ProgressStartNotice;
import com.belvovio.signature.internal.chart.layout.impl.util.ProgressStepNotice;

/**
 * Defines how existing document will be loaded.
 */
public class LoadOptions implements TextOperand
{
	private int fileFormat;
	private String defaultRegularFont;
	private String defaultSymbolFont;
	private String defaultAsianFont;
	private String password;
	private boolean onlyLoadDocumentProperties;
	private License2 progressCallback;
	private TimedPair resourceLoader;
	/**
	 * Both settings objects are created with the instance and have no setters, so their getters
	 * never return null.
	 */
	private PresentationOptions fontSettings = new PresentationSettings();
	private FontSources2 textSettings = new FontSources();
	
	/**
	 * Initializes new instance of {@link LoadOptions} with default settings.
	 */
	public LoadOptions()
	{
		this.fileFormat = 0;
	}

	/**
	 * Gets the default regular font name.
     *
	 * @return the String value.
	 */
	public final String getDefaultRegularFont()
	{
		return this.defaultRegularFont;
	}

	/**
	 * Gets the default symbol font name.
     *
	 * @return the String value.
	 */
	public final String getDefaultSymbolFont()
	{
		return this.defaultSymbolFont;
	}

	/**
	 * Gets the default Asian font name.
     *
	 * @return the String value.
	 */
	public final String getDefaultAsianFont()
	{
		return this.defaultAsianFont;
	}

	/**
	 * Gets password for loading.
     *
	 * @return the String value.
	 */
	public final String getPassword()
	{
		return this.password;
	}

	/**
	 * Sets password for loading.
     *
	 * @param value the String value.
	 */
	public final void setPassword(String value)
	{
		// An empty string is rejected, but null is accepted and means no password. hasPassword
		// tests only for null.
		if("".equals(value))
		{
			throw new ArgumentException("Password can\'t be an empty string","value");
		}
		this.password = value;
	}

	/**
	 * Specifies that only document properties must be loaded. Default value is false.
     *
	 * @return the boolean value.
	 */
	@Override
	public final boolean getOnlyLoadDocumentProperties()
	{
		return this.onlyLoadDocumentProperties;
	}

	/**
	 * Gets the progress callback.
     *
	 * @return the {@link License2} value.
	 */
	@Override
	public final License2 getProgressCallback()
	{
		return this.progressCallback;
	}

	/**
	 * @return the {@link PresentationOptions} value.
	 */
	public final PresentationOptions getFontSettings()
	{
		return this.fontSettings;
	}

	/**
	 * @return the {@link FontSources2} value.
	 */
	public final FontSources2 getTextSettings()
	{
		return this.textSettings;
	}

	final TimedPair getResourceLoader()
	{
		return this.resourceLoader;
	}

	/**
	 * True for any non-null password. setPassword never stores an empty string, so true here
	 * always means a non-empty value.
	 */
	final boolean hasPassword()
	{
		return this.password != null;
	}

	/**
	 * Sends a start notice only when a progress callback is set. With no callback this does
	 * nothing.
	 */
	final void applyProgressCallback()
	{
		if (this.getProgressCallback() != null)
		{
			new ProgressStartNotice().sendTo(this.getProgressCallback());
		}
	}

	/**
	 * Forwards the user name and permissions as a step notice to the progress callback, if one is
	 * set. Otherwise the values are dropped.
	 */
	final void applyCredentials(String userName, int permissions)
	{
		if (this.getProgressCallback() != null)
		{
			new ProgressStepNotice(userName, permissions).sendTo(this.getProgressCallback());
		}
	}
}
