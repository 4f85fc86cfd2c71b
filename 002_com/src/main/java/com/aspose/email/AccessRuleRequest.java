/*
 * Describes a client request for one access-control rule, found by user id and rule id, and parses
 * the reply into an AccessControlRule that getRule returns once readResponse has run.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.io.StreamReader;

class AccessRuleRequest extends ApiRequest
{
	private AccessControlRule rule;

	public AccessRuleRequest(IBaseGmailClient client, String userId, String ruleId)
	{
		super(client);
		requestPath = StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { userId, ruleId });
		requestMethod = StringDecoder.decode(new byte[] { });
	}

	@Override
	protected void readResponse(StreamReader reader, TextBuilder sb)
	{
		// readRule writes its result back through this one-slot array.
		final AccessControlRule[] result = new AccessControlRule[] { rule };
		new AclReader().readRule(reader, result);
		rule = result[0];
	}

	public final AccessControlRule getRule()
	{
		return rule;
	}
}
