package com.aspose.email;

import com.aspose.email.internal.b.LineSeparators;
import com.aspose.email.internal.b.StringHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 Represents the SendGrid client.
 */
public class SendGridClient implements IDeliveryServiceClient
{

	private final String endpoint = StringDecoder.decode(new byte[]{});

	private final String apiKey;
	private final boolean sandBoxMode;

	private final String[] csvItems = StringHelper.split(StringDecoder.decode(new byte[]{}), ',');

	/** 
	 Initializes a new instance of the 'SendGridClient' class.

	 @param apiKey SendGrid API key.
	*/
	public SendGridClient(String apiKey)
	{
		this(apiKey, false);
	}

	/** 
	 Initializes a new instance of the 'SendGridClient' class.

	 @param apiKey SendGrid API key.
	 @param sandBoxMode Enable or disable sandbox mode. 
	*/
	public SendGridClient(String apiKey, boolean sandBoxMode)
	{
		this.apiKey = apiKey;
		this.sandBoxMode = sandBoxMode;
	}

	/** 
	 Sends an email.

	 @param message The message to send.
	 @return Returns a DeliveryServiceResponse object.
	*/
	@Override
	public final DeliveryServiceResponse send(MailMessage message)
	{
		return this.send(message, null, null);
	}

	/** 
	 Sends an email.

	 @param message The message to send.
	 @param tags The message tags.
	 @param token Cancels a running operation (unused in SendGrid client).
	 @return Returns a DeliveryServiceResponse object.
	*/
	@Override
	public final DeliveryServiceResponse send(MailMessage message, List<String> tags, CancellationToken token)
	{
		HttpURLConnection con = null;
		try
		{
			URL url = new URL(this.endpoint);
			con = (HttpURLConnection)url.openConnection();
			HttpUtility.applySslContext(con);

			con.setRequestMethod(StringDecoder.decode(new byte[]{}));
			con.setUseCaches(false);
			con.setDoInput(true);

			con.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
			con.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}) + this.apiKey);

			con.setDoOutput(true);

			// Preparing parameters
			String json = MessageSerializer.serializeMessage(message, sandBoxMode);

			byte[] postData = json.getBytes(StringDecoder.decode(new byte[]{}));
			con.setRequestProperty(StringDecoder.decode(new byte[]{}), "" + postData.length);
			con.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

			OutputStream output = con.getOutputStream();
			try
			{
				output.write(postData, 0, postData.length);
			}
			finally
			{
				output.flush();
				output.close();
			}

			DeliveryServiceResponse response = new DeliveryServiceResponse();
			int responseCode = con.getResponseCode();
			response.setHeaderValue(con.getHeaderField(StringDecoder.decode(new byte[]{})));
			if (responseCode >= 400)
			{
				String responseText = this.readResponse(con.getErrorStream());
				if (responseText.startsWith("{"))
				{
					com.aspose.email.internal.lb.PropertyBag jsonResponse = new com.aspose.email.internal.lb.PropertyBag(responseText);
					if (jsonResponse.containsKey(StringDecoder.decode(new byte[]{})))
					{
						for (com.aspose.email.internal.lb.PropertyBag error : (Iterable<com.aspose.email.internal.lb.PropertyBag>) (Iterable) jsonResponse.getItems(StringDecoder.decode(new byte[]{})))
						{
							response.getErrorMessages().addItem(error.toString());
						}
					}
				}
				else
				{
					response.getErrorMessages().addItem(responseText);
				}
			}
			else
			{
				this.readResponse(con.getInputStream());
			}

			con.disconnect();
			return response;
		}
		catch (Exception ex)
		{
			throw new AsposeException(ex);
		}
	}

	private String readResponse(InputStream responseStream)
	{
		if (responseStream == null)
		{
			return "";
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(responseStream));
		String inputLine = "";
		StringBuilder response = new StringBuilder();
		try
		{
			while ((inputLine = in.readLine()) != null)
			{
				response.append(inputLine).append(LineSeparators.lineSeparator());
			}
		}
		catch (IOException ex)
		{
		}
		return response.toString();
	}

	@Override
	public void dispose()
	{

	}

}
