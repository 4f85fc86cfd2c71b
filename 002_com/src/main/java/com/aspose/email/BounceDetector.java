/*
 * Decides whether a MailMessage, or a MapiMessage converted to one, is a bounce, and fills a
 * BounceResult with the bounce flag, action code, recipient, reason, status and original message.
 * detect runs its checks in a fixed order, with each check reading what the earlier ones left in
 * the result. The content-type check comes first, then the attachment parsing, then the header
 * check and the template scan. The template scan loads an XML resource on every call and scores
 * each entry by matches against the sender, subject and body. One static lookup table serves both
 * the delivery-status field names and the template action names.
 */
package com.aspose.email;

import com.aspose.email.internal.af.Regex;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.ai.XmlDocument;
import com.aspose.email.internal.ai.XmlElement;
import com.aspose.email.internal.ai.XmlResolver;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.u.ResourceProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BounceDetector {
	/**
	 * Resource name handed to ResourceProvider by loadTemplates.
	 */
	final static String templatesResource = StringDecoder.decode(new byte[] {});
	public final BounceResult detectMapi(MapiMessage message) {
		
		ArgumentGuard.checkNotNull(message, StringDecoder.decode(new byte[] {}));
		
		MessageConverterRegistry registry = MessageConverterRegistry.getInstance();
		// The message is converted by the handler registered for its message class, so all
		// detection logic lives in the MailMessage path.
		return detect(registry.getHandler(message.getMessageClass()).toMailMessage(message));
	}
	
	public final BounceResult detect(MailMessage message) {
		ArgumentGuard.checkNotNull(message, StringDecoder.decode(new byte[] {}));
		
		BounceResult result = new BounceResult();
		checkReportContentType(message, result);
		
		// Attachments are examined only after the content-type check has already marked the
		// message as bounced.
		if (result.isBounced() && message.getAttachments().size() > 0) {
			if (StringDecoder.decode(new byte[] {}).equals(message.getAttachments().get_Item(0).getName())) {
				// When the first attachment's name matches, its data is read as key-value
				// delivery-status lines instead of scanning templates.
				parseDeliveryStatus(com.aspose.email.internal.kz.ObjectConverter.safeCast(message.getAttachments().get_Item(0).getDataStream(),MemoryStream.class), result);
			} else {
				if (message.getAttachments().get_Item(0).getContentType() != null && StringDecoder.decode(new byte[] {}).equals(message.getAttachments().get_Item(0).getContentType().getMediaType())) {
					// Templates are still scanned after this, so an original message and template
					// results can both be recorded.
					result.setOriginalMessage(MailMessage.loadUnmetered(message.getAttachments().get_Item(0).getDataStream()));
				}
				
				scanTemplates(message, result);
			}
			// A matching second attachment replaces any original message taken from the first one.
			if (message.getAttachments().size() > 1 && message.getAttachments().get_Item(1).getContentType() != null && StringDecoder.decode(new byte[] {}).equals(message.getAttachments().get_Item(1).getContentType().getMediaType())) {
				result.setOriginalMessage(MailMessage.loadUnmetered(message.getAttachments().get_Item(1).getDataStream()));
			}
		}
		
		// Each fallback runs only while the result is not bounced or is incomplete, so an earlier
		// success skips the later checks.
		if (!result.isBounced() || result.isIncomplete()) {
			checkStatusHeader(message, result);
		}
		
		if (!result.isBounced() || result.isIncomplete()) {
			scanTemplates(message, result);
		}
		
		return result;
	}
	
	private void checkStatusHeader(MailMessage message, BounceResult result) {
		
		String status = (String)message.getHeaders().getParsedValue(StringDecoder.decode(new byte[] {}));
		if (!StringHelper.isNullOrEmpty(status)) {
			result.setBounced(true);
			// Uses the same action code 4 as the delivery-status parser and template case 4.
			result.setAction(4);
			result.setRecipient(status);
		}
	}
	
	private void checkReportContentType(MailMessage message, BounceResult result) {
		
		ContentType contentType = (ContentType)message.getHeaders().getParsedValue(StringDecoder.decode(new byte[] {}));
		if (contentType != null) {
			// The result is marked bounced only when the parameter exists and equals the expected
			// value; otherwise it is left untouched.
			if (contentType.getParameters().containsKey(StringDecoder.decode(new byte[] {})) && StringDecoder.decode(new byte[] {}).equals(contentType.getParameters().get_Item(StringDecoder.decode(new byte[] {})))) {
				result.setBounced(true);
			}
		}
	}
	
	private void parseDeliveryStatus(MemoryStream content, BounceResult result) {
		
		String deliveryStatus = com.aspose.email.internal.ae.TextEncoding.getDefaultEncoding().getString(content.toArray());
		String[] lines = StringHelper.split(deliveryStatus,new String[] {StringDecoder.decode(new byte[] {}) },1);
		for (String line : lines) {
			// Lines that do not split into exactly two parts are ignored.
			String[] parts = StringHelper.splitChars(line,new char[] {},(short)1);
			if (parts.length == 2) {
				// Only indices 0 to 3 name delivery-status fields; any other lookup result falls
				// through without effect.
				switch (patterns.lookup(parts[0])) {
				
					case 0 : {
						String recipient = StringHelper.trim(parts[1]);
						// The value is trimmed, a decoded substring is removed, and it is trimmed
						// again so that no padding is left next to the removed text.
						recipient = StringHelper.replace(recipient, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY);
						recipient = StringHelper.trim(recipient);
						result.setRecipient(recipient);
						break;
					}
				
					case 1 : {
						// An unrecognised action value leaves the previous action unchanged.
						if (StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(parts[1]))) {
							result.setAction(4);
						} else if (StringDecoder.decode(new byte[] {}).equals(StringHelper.trim(parts[1]))) {
							result.setAction(1);
						}
						break;
					}
				
					case 2 : {
						result.setReason(StringHelper.trim(parts[1]));
						break;
					}
				
					case 3 : {
						result.setStatus(StringHelper.trim(parts[1]));
						break;
					}
				}
			}
		}
	}
	
	private void scanTemplates(MailMessage message, BounceResult result) {
		
		XmlDocument templates = loadTemplates();
		// Holds the highest count seen so far. It is never reset, so after one entry scores 2
		// every later entry also runs the capture block.
		int matches = 0;
		for (XmlElement entry : (Iterable<XmlElement>) templates.selectNodes(StringDecoder.decode(new byte[] {}))) {
			
			// A one-element array lets the three match helpers increment a shared counter.
			int no[] = {0};
			matchFrom(entry, message, no);
			matchSubject(entry, message, result, no);
			matchBody(entry, message, result, no);
			matches = MathUtil.max(no[0], matches);
			// For example, an entry matching both subject and body gives 2, which runs the block,
			// while a single match gives 1 and does not.
			if (matches > 1) {
				String body = message.getBody();
				// The capture starts where the entry's attribute occurs in the body, or at 0 when
				// it is absent, because max turns -1 into 0.
				int offset = MathUtil.max(StringHelper.indexOf(body, entry.getAttribute(StringDecoder.decode(new byte[] {})), (short)5), 0);
				String capturePattern = StringDecoder.decode(new byte[] {});
				Regex ex = new Regex(capturePattern);
				RegexMatch match = ex.match(body,offset);
				if (match != null) {
					if (match.isSuccess()) {
						result.setRecipient(match.getValue());
					}
				}
				result.setBounced(true);
				// The scan stops early only once both an action and a recipient are known;
				// otherwise later entries may overwrite them.
				if (result.getAction() != 0 && !StringHelper.isNullOrEmpty(result.getRecipient())) {
					break;
				}
			}
		}
	}
	
	private void matchFrom(XmlElement entry, MailMessage message, int[] no) {
		
		// A blank attribute contributes nothing, and the sender must be non-null with a non-empty
		// address.
		if (!"".equals(StringHelper.trim(entry.getAttribute(StringDecoder.decode(new byte[] {}))))) {
			if (message.getFrom() != null) {
				if (!StringHelper.isNullOrEmpty(message.getFrom().getAddress())) {
					int index = StringHelper.indexOf(message.getFrom().getAddress(), entry.getAttribute(StringDecoder.decode(new byte[] {})), (short)5);
					if (index != -1) {
						no[0]++;
					}
				}
			}
		}
	}
	
	private void matchSubject(XmlElement entry, MailMessage message, BounceResult result, int[] no) {
		
		if (message.getSubject() != null) {
			if (!"".equals(StringHelper.trim(entry.getAttribute(StringDecoder.decode(new byte[] {}))))) {
				int index = StringHelper.indexOf(message.getSubject(), entry.getAttribute(StringDecoder.decode(new byte[] {})), (short)5);
				if (index != -1) {
					no[0]++;
					// Subject and body matches also apply the entry's action, so a later match
					// overwrites an earlier one.
					applyAction(entry, result);
				}
			}
		}
	}
	
	private void matchBody(XmlElement entry, MailMessage message, BounceResult result, int[] no) {
		
		if (!"".equals(StringHelper.trim(entry.getAttribute(StringDecoder.decode(new byte[] {}))))) {
			int index = StringHelper.indexOf(message.getBody(), entry.getAttribute(StringDecoder.decode(new byte[] {})), (short)5);
			if (index != -1) {
				no[0]++;
				applyAction(entry, result);
			}
		}
	}
	
	private void applyAction(XmlElement entry, BounceResult result) {
		
		// Cases 4 to 8 turn template action names into action codes; indices 0 to 3 belong to
		// delivery-status fields and are ignored here.
		switch (patterns.lookup(entry.getAttribute(StringDecoder.decode(new byte[] {})))) {
		
			case 4 : {
				result.setAction(4);
				break;
			}
		
			case 5 : {
				result.setAction(1);
				break;
			}
		
			case 6 : {
				result.setAction(5);
				break;
			}
		
			case 7 : {
				result.setAction(3);
				break;
			}
		
			case 8 : {
				result.setAction(2);
				break;
			}
		}
	}
	
	private XmlDocument loadTemplates() {
		
		XmlDocument templates = new XmlDocument();
		// No resolver is set, so loading the document does not go through one.
		templates.setXmlResolver((XmlResolver) null);
		Stream s = ResourceProvider.getInstance().openStream(com.aspose.email.internal.kz.ObjectConverter.toType(BounceDetector.class), BounceDetector.templatesResource);
		try {
			templates.load(s);
		} finally {
			s.dispose();
		}
		return templates;
	}
	
	/**
	 * Nine names: indices 0 to 3 are read by parseDeliveryStatus and indices 4 to 8 by
	 * applyAction.
	 */
	private static final LookupTable patterns = new LookupTable(StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}),StringDecoder.decode(new byte[] {}));
}
