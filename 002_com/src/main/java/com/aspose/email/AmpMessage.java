package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/** 
 Represents an Email message with AMP support. 
*/
public class AmpMessage extends MailMessage
{
	static final String ampViewKey = StringDecoder.decode(new byte[]{});
	private final String emptyBody = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { com.aspose.email.internal.core.Environment.newLine() });

	/** 
	 Gets the HTML body with AMP supports for the message. 
	*/
	String ampHtmlBody;

	/** 
	 Gets the HTML body with AMP supports for the message. 
	*/
	public String getAmpHtmlBody()
	{
		return ampHtmlBody;
	}

	/** 
	 Sets the HTML body with AMP supports for the message. 
	*/
	public void setAmpHtmlBody(String value)
	{
		ampHtmlBody = value;
		toAmpMessage();
	}

	/** 
	 Sets the AMP component for the alternative body of the message. 
	 
	 @param component The given component.
	*/
	public final void addAmpComponent(AmpComponent component)
	{
		if (StringHelper.isNullOrEmpty(ampHtmlBody))
		{
			this.ampHtmlBody = emptyBody;
		}

		AmpHtmlEditor transformer = new AmpHtmlEditor();
		transformer.setHtml(ampHtmlBody);
		transformer.setMode(1);

		if (!StringHelper.isNullOrEmpty(component.getRequiredScript()))
		{
			transformer.setHtml(transformer.addScript(component.getRequiredScript()));
		}

		this.ampHtmlBody = transformer.insertComponent(component.toAmpHtml());
		toAmpMessage();
		if (!StringHelper.isNullOrEmpty(getHtmlBody()))
		{
			transformer.setHtml(getHtmlBody());
			this.setHtmlBody(transformer.insertComponent(component.toHtml()));
		}
	}

	@Override
	void saveToStream(Stream stream, SaveOptions options)
	{
		final EmlSaveOptions eo = (EmlSaveOptions) com.aspose.email.internal.conversion.ObjectConverter.tryCast(options, EmlSaveOptions.class);
		if(eo != null)
			toAmpMessage();

		super.saveToStream(stream, options);
	}

	/** 
	 Saves the message in a file represented by a stream. The format for saving is determined by the <see cref="SaveOptions"  /> parameter. 
	 
	 @param options Save options 
	  
	 @param stream Output stream where to save the mail message.
	*/
	@Override
	public void save(OutputStream stream, SaveOptions options)
	{
		com.aspose.email.internal.streams.StreamInvoker.invoke(new com.aspose.email.internal.streams.OutputStreamAction(stream)
		{
			@Override
			public void invoke(Stream aOutputStream)
			{
				AmpMessage.this.saveToStream(aOutputStream, options);
			}
		});
	}

	private void toAmpMessage()
	{
		if (StringHelper.isNullOrEmpty(ampHtmlBody))
		{
			AlternateView currentView = getAlternateViews().findByKey(ampViewKey);
			if (currentView != null)
			{
				getAlternateViews().removeItem(currentView);
			}
		}
		else
		{
			ContentType contentType = new ContentType(StringHelper.concat(new String[]{}));
			AlternateView newView = AlternateView.createAlternateViewFromString(ampHtmlBody, contentType);
			if(getAlternateViews().containsKey(ampViewKey))
			{
				addOrReplaceAlternateView(ampViewKey, newView);
			}
			else
			{
				AlternateView existingView = findHtmlView();
				if (existingView == null)
				{
					// safety check: we shall not add AMP view to the partial (no text or html) message
					if (findTextView() == null)
					{
						getAlternateViews().addItem(newView);
						this.setBody((new HtmlTextConverter()).toPlainText(ampHtmlBody, false));
					}
				}
				else
				{
					int indexOfItem = getAlternateViews().indexOfItem(existingView);
					getAlternateViews().insertItem(indexOfItem, newView);
				}
			}
		}
	}
}
