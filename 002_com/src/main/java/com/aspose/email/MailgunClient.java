/*
 * Sends a MailMessage through an HTTP delivery service as one multipart form POST and turns the
 * reply into a DeliveryServiceResponse. The constructor fixes the endpoint URL once from the
 * domain and region. send first gathers sender, recipients, subject, bodies, tags and custom
 * headers into an ordered map, then reads each attachment fully into memory. It writes all fields,
 * then all files, and parses the reply from the error stream or the normal stream depending on the
 * status code.
 */
package com.aspose.email;

import com.aspose.email.internal.b.EnvironmentHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.system.exceptions.ArgumentException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MailgunClient implements IDeliveryServiceClient
{
	private final String apiKey;
	private final String domain;
	private final String baseUrl;

	public MailgunClient(String domainName, String apiKey)
	{
		this(domainName, apiKey, MailgunRegion.USA);
	}

	/**
	 * Only MailgunRegion.USA and MailgunRegion.EU are accepted; any other value throws
	 * ArgumentException, so baseUrl is always assigned exactly once.
	 */
	public MailgunClient(String domainName, String apiKey, int mailGunRegion)
	{
		this.domain = domainName;
		this.apiKey = apiKey;

		switch (mailGunRegion)
		{
			case MailgunRegion.USA:
				baseUrl = TextDecoder.decode(new byte[] {}) + domainName
						+ TextDecoder.decode(new byte[] {});
				break;

			case MailgunRegion.EU:
				baseUrl = TextDecoder.decode(new byte[] {}) + domainName + TextDecoder.decode(new byte[] {});
				break;
			default:
				throw new ArgumentException(TextDecoder.decode(new byte[] {}));
		}
	}

	@Override
	public final DeliveryServiceResponse send(MailMessage message)
	{
		return send(message, null, null);
	}

	/**
	 * Header names, compared after lower-casing, that the header loop in send skips when copying
	 * message headers into the form.
	 */
	private final Set<String> reservedHeaders = new HashSet<String>(
			Arrays.asList(new String[] { TextDecoder.decode(new byte[] {}), "", "cc",
					TextDecoder.decode(new byte[] {}),
					TextDecoder.decode(new byte[] {}),
					TextDecoder.decode(new byte[] {}) }));

	@Override
	public final DeliveryServiceResponse send(MailMessage message, List<String> tags, CancellationToken token)
	{
		// A LinkedHashMap keeps insertion order, so fields reach the request in the order they are
		// put here.
		HashMap<String, String> form = new LinkedHashMap<String, String>();
		form.put(TextDecoder.decode(new byte[] {}),
				message.getFrom().toString());
		for (MailAddress to : message.getTo())
		{
			form.put("", to.toString());
		}

		for (MailAddress cc : message.getCC())
		{
			form.put("cc", cc.toString());
		}

		for (MailAddress bcc : message.getBcc())
		{
			form.put(TextDecoder.decode(new byte[] {}), bcc.toString());
		}

		for (MailAddress replyTo : message.getReplyToList())
		{
			form.put(TextDecoder.decode(new byte[] {}),
					replyTo.toString());
		}

		form.put(TextDecoder.decode(new byte[] {}), message.getSubject());

		// The HTML body is added only for HTML messages, while the plain body on the next step is
		// always added.
		if (message.isBodyHtml())
		{
			form.put(TextDecoder.decode(new byte[] {}),
					message.getHtmlBody());
		}

		form.put(TextDecoder.decode(new byte[] {}), message.getBody());

		// A null tag list simply adds no tag fields.
		if (tags != null)
		{
			for (String tag : tags)
			{
				form.put(TextDecoder.decode(new byte[] {}),
						tag);
			}
		}

		for (String k : message.getHeaders().getAllKeys())
		{
			if (!reservedHeaders.contains(k.toLowerCase()))
			{
				String h = k;
				String v = ObjectConverter.convert(message.getHeaders().get(h), String.class);
				// A header whose value converts to null is still sent, with an empty value.
				if (v == null)
				{
					v = "";
				}
				final String value = v;

				if (!StringHelper.isEqual(h, ""))
					h = StringHelper.concat(new String[] { "", h });

				form.put(h, value);
			}
		}

		String action;
		List<FilePart> attachments = new ArrayList<FilePart>();
		// The attachment's content disposition picks the form field name: inline attachments get a
		// different field from regular ones.
		for (Attachment a : message.getAttachments())
		{
			if (a.getContentDisposition().getInline())
			{
				action = TextDecoder.decode(new byte[] {});
			}
			else
				action = TextDecoder.decode(new byte[] {});

			FilePart item = new FilePart();
			item.setFieldName(action);
			// The buffer is sized from the stream length, and the stream is rewound to 0 so
			// earlier reads do not shift the start of the copied data.
			byte[] data = new byte[(int) a.getInternalStream().getLength()];
			a.getInternalStream().setPosition(0L);
			a.getInternalStream().read(data, 0, data.length);
			item.setData(data);

			item.setFileName(a.getName());
			item.setContentType(a.getContentType().toString());
			attachments.add(item);
		}

		try
		{
			Map<String, String> header = new HashMap<String, String>();
			// The authorization header holds a prefix plus the Base64 of a fixed text joined to
			// the API key, encoded as UTF-8.
			header.put(TextDecoder.decode(new byte[] {}),
					TextDecoder.decode(new byte[] {})
							+ Base64Decoder.encode((TextDecoder.decode(new byte[] {}) + apiKey)
									.getBytes(StandardCharsets.UTF_8)));
			MultipartFormWriter writer = new MultipartFormWriter(baseUrl,
					TextDecoder.decode(new byte[] {}), header);

			Iterator<String> keys = form.keySet().iterator();
			while (keys.hasNext())
			{
				String k = keys.next();
				writer.addFormField(k, form.get(k));
			}

			// File parts go after every plain field, each with its own field name, file name and
			// content type.
			for (FilePart attachment : attachments)
			{
				writer.addFilePart(attachment.getFieldName(), attachment.getFileName(), attachment.getData(),
						attachment.getContentType());
			}

			HttpURLConnection conn = writer.finishAndGetConnection();

			DeliveryServiceResponse response = new DeliveryServiceResponse();

			// Status 400 or above means the body is read from the error stream and recorded as
			// error messages.
			if (conn.getResponseCode() >= 400)
			{
				String data = readResponse(conn.getErrorStream());
				PropertyBag result = new PropertyBag(data);

				if (result.containsKey(""))
				{
					response.setMessage(result.getValue(""));
				}

				// If the expected error key is missing, the whole parsed bag is recorded as text
				// so no detail is lost.
				if (result.containsKey(TextDecoder.decode(new byte[] {})))
				{
					response.getErrorMessages().addItem(
							result.getValue(TextDecoder.decode(new byte[] {})));
				}
				else
				{
					response.getErrorMessages().addItem(
							TextDecoder.decode(new byte[] {}) + result);
				}

			}
			else
			{

				String data = readResponse(conn.getInputStream());
				PropertyBag result = new PropertyBag(data);

				response.setMessage(result.getValue(""));
			}

			conn.disconnect();

			return response;
		}
		catch (Exception ex)
		{
			// Any failure, including network and parsing errors, is wrapped in AsposeException.
			throw new AsposeException(ex);
		}
	}

	private String readResponse(InputStream data)
	{
		// A null stream, possible when the connection has no body, yields an empty string.
		if (data == null)
			return "";

		BufferedReader in = new BufferedReader(new InputStreamReader(data));
		String line;
		final StringBuilder strBuilder = new StringBuilder();
		try
		{
			// Each line is rejoined with the platform line separator, so the result ends with one;
			// an IOException stops reading and keeps what was read.
			while ((line = in.readLine()) != null)
			{
				strBuilder.append(line).append(EnvironmentHelper.lineSeparator());
			}
		}
		catch (IOException e)
		{
		}
		return strBuilder.toString();
	}

	/**
	 * Nothing to release: each send disconnects its own connection.
	 */
	@Override
	public void dispose()
	{
	}
}
