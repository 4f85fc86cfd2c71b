/*
 * Converts a MAPI message that holds a task into a MailMessage. The base converter builds the mail
 * first. The task is then rendered as VTODO text and added as an alternate view. The task comes
 * from the message itself, or from its single embedded Outlook message when the message class and
 * attachments match.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.runtime.ObjectConverter;

class MapiTaskMessageConverter extends MapiMessageConverter
{
	@Override
	MailMessage toMailMessage(MapiMessage mapiMessage)
	{
		Preconditions.requireNonNull(mapiMessage, zbnx.a(new byte[]{}));
		MailMessage mailMessage = super.toMailMessage(mapiMessage);
		Object ics = null;
		MapiTask mapiTask;
		// The embedded path is taken only when there is exactly one attachment and its object data
		// is present and is an Outlook message.
		if (zbnx.a(new byte[]{}).equals(mapiMessage.getMessageClass())
			&& (mapiMessage.getAttachments().size() == 1) && (mapiMessage.getAttachments().get_Item(0).getObjectData() != null)
			&& mapiMessage.getAttachments().get_Item(0).getObjectData().isOutlookMessage())
		{
			MapiMessage message;
			message = MapiMessage.fromObjectData(mapiMessage.getAttachments().get_Item(0).getObjectData(), mapiMessage.getUserObject());
			mapiTask = ObjectConverter.castTo(message.toMapiMessageItem(), MapiTask.class);
			// The embedded message's content travels in the VTODO view, so the attachment copied
			// by the base conversion is removed.
			mailMessage.getAttachments().clear();
		}
		else
		{
			mapiTask = ObjectConverter.castTo(mapiMessage.toMapiMessageItem(), MapiTask.class);
		}
		if (mapiTask != null)
		{
			AlternateView alternate = AlternateView.fromString(
				mapiTask.buildVTodo(null).toString(),
				TextEncoding.getDefault(),
				zbnx.a(new byte[]{}));
			mailMessage.getAlternateViews().addItem(alternate);
		}
		return mailMessage;
	}

	@Override
	MapiMessageConverter newInstance()
	{
		return new MapiTaskMessageConverter();
	}
}
