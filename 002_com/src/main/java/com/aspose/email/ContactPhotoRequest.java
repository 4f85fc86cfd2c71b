/*
 * Uploads a contact's photo and records the identifier the server returns on the photo. The
 * constructor builds the address from the value part of the contact's prefixed Google id and keeps
 * the photo data. getBody sends that data encoded by BinaryEncoder, together with one more fixed
 * property. processResult writes the first returned entry's identifier back into the photo's id.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.BinaryEncoder;
import com.aspose.email.internal.text.TextBuilder;

class ContactPhotoRequest extends GmailResponseCommand {
    private final ContactPhoto photo;
    private final byte[] photoData;

    ContactPhotoRequest(IBaseGmailClient client, ContactPhoto photo) {
        super(client);

        PrefixedString ps = PrefixedString.parse(photo.getId().getGoogleId());
        this.url = zbnx.a(new byte[]{}) + ps.getValue() + zbnx.a(new byte[]{});
        this.httpMethod = zbnx.a(new byte[]{});
        this.photo = photo;
        photoData = photo.getData();
    }

    @Override
    protected byte[] getBody() {
        com.aspose.email.internal.json.PropertyBag contactInput = new com.aspose.email.internal.json.PropertyBag();
        contactInput.put(zbnx.a(new byte[]{}), (Object) BinaryEncoder.encode(photoData));
        contactInput.put(zbnx.a(new byte[]{}), (Object) zbnx.a(new byte[]{}));
        return com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(contactInput.toString());
    }

    @Override
    protected void processResult(com.aspose.email.internal.json.PropertyBag response, TextBuilder body) {
        // A reply without the expected object, or with a missing or empty list, leaves the photo
        // id unchanged.
        if (response.getObject(zbnx.a(new byte[]{})) == null)
            return;
        com.aspose.email.internal.json.PropertyList photos = response.getObject(zbnx.a(new byte[]{})).getList(zbnx.a(new byte[]{}));

        if (photos == null || photos.size() == 0)
            return;
        photo.getId().setValue(zbnx.a(new byte[]{}), photos.get(0).getString(zbnx.a(new byte[]{})));
    }
}
