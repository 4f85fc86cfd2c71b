package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.TypeHelper;
import com.aspose.email.internal.runtime.ObjectExt;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 A Factory class for the service client.
*/
public class DeliveryServiceClientFactory
{
	/** 
	 Gets the mail delivery client which is implementation of {@link IDeliveryServiceClient}.
	 
	 @param options The Delivery service of Client Option.
	 @return The DeliveryServiceClient.
	 @throws InvalidOperationException 
	*/
	public static IDeliveryServiceClient get(DeliveryServiceOptions options)
	{
		ArgumentGuard.checkNotNull(options, zbnx.a(new byte[]{}));
		MailgunClientOptions mailgun = ObjectExt.tryCast(options, MailgunClientOptions.class);
		if (mailgun != null)
		{
			return (new MailgunClient((mailgun.getDomain()), (mailgun.getApiKey()), (mailgun.getRegion())));
		}
		SendGridClientOptions sendgrid = ObjectExt.tryCast(options, SendGridClientOptions.class);
		if (sendgrid != null)
		{
			return (new SendGridClient((sendgrid.getApiKey()), (sendgrid.getSandBoxMode())));
		}
		throw new InvalidOperationException(StringHelper.format(zbnx.a(new byte[]{}), new Object[] { TypeHelper.getType(options) }));
	}
}
