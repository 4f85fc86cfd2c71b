/*
 * Sends a stored contact and turns the JSON reply into a new Contact. getBody serializes the
 * contact with VCardWriter2. processResult converts the reply with MapiContactConverter into
 * contactResult. sendRequest only returns that stored result, which is null until a reply has been
 * processed.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.web.RequestParameters;

class ContactRequest extends GmailResponseCommand {
    private Contact contactResult;
    protected Contact contact;

    ContactRequest(IBaseGmailClient client, Contact contact, String id) {
        super(client);

        this.url = zbnx.a(new byte[]{});
        this.httpMethod = zbnx.a(new byte[]{});
        this.contact = contact;
    }

    @Override
    protected void addParameters(RequestParameters parameters) {
    }

    @Override
    protected byte[] getBody() {
        VCardWriter2 wr = new VCardWriter2(this.contact);
        return wr.serialize();
    }

    @Override
    protected void processResult(com.aspose.email.internal.json.PropertyBag response, TextBuilder body) {

        MapiContactConverter converter = new MapiContactConverter(response);
        contactResult = converter.toContact();
    }

    public final Contact sendRequest() {
        return contactResult;
    }
}
