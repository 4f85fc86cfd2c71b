/*
 * Sends one access control rule for a calendar and reads back the rule that the server returns.
 * The constructor fills the inherited url and HTTP method and keeps the input rule in newRule.
 * serialize turns newRule into text bytes for the request body. readResponse parses the reply into
 * rule, which getRule returns; rule stays null until a response has been read.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class AccessControlRuleRequest extends ApiRequest {
    protected AccessControlRule rule;
    protected AccessControlRule newRule;

    AccessControlRuleRequest(IBaseGmailClient client) {
        super(client);
    }

    public AccessControlRuleRequest(IBaseGmailClient client, String calendarId, AccessControlRule rule) {
        super(client);
        // The calendar id is inserted into a format string to build the request address.
        url = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{calendarId});
        this.httpMethod = zbnx.a(new byte[]{});
        this.newRule = rule;
    }

    @Override
    protected byte[] serialize() {
        AclRuleSerializer serializer = new AclRuleSerializer();
        String newContent = serializer.serialize(this.newRule);
        return com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(newContent);
    }

    @Override
    protected void readResponse(StreamReader reader, TextBuilder response) {
        // The reader uses a one-element array as an out parameter, and the rule it stores in slot
        // 0 is copied back into the field.
        AccessControlRule[] tempVar = new AccessControlRule[]{rule};
        new AclReader().readRule(reader, tempVar);
        rule = tempVar[0];
    }

    public final AccessControlRule getRule() {
        return rule;
    }
}
