/*
 * Loads a contact's photo in two steps. First, a request with an extra query parameter returns
 * metadata from which a MIME type is read. Then a ContentBytesRequest for the same locator fetches
 * the image bytes, and both are combined into a MapiContactPhoto. A null or empty path falls back
 * to the known contact folders, and a fixed lookup table maps the MIME type to a numeric photo
 * type.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.lb.PropertyBag;

class ContactPhotoRequest2 extends GraphRequest<MapiContactPhoto> {
    // Fields
    private final ItemIdentifier locator;

    public ContactPhotoRequest2(RequestContext client, String path){
        super (client);
        this.locator = ItemIdentifier.parseLenient(StringHelper.isNullOrEmpty(path) ? GraphKnownFolders.ContactFolders : path);

        // extra query parameter for this request
        queryParameters.addItem(TextDecoder.decode(new byte[]{}));
    }

    @Override
    public String getRequestBody() {
        String Id = locator.getStoreId();
        if (Id == null) {
            Id = "";
        }

        // get full request body
        TextBuilder sb = new TextBuilder();
        // The store id segment is added only when it is non-blank, giving folder + suffix or
        // folder/storeId + suffix.
        sb.append(locator.getFolder())
                .append((StringHelper.trim(Id).length() == 0 ? "" : StringHelper.concat(new String[] {
                        "/",
                        locator.getStoreId()
                })))
                .append(TextDecoder.decode(new byte[]{}));

        return sb.toString();
    }

    @Override
    public int getResource2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getIndex() : super.getResource2();
    }

    @Override
    public String getResourceId2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getSuffix() : super.getResourceId2();
    }


    @Override
    protected void onStringResult(String s) {
        PropertyBag metadata = new PropertyBag(s);
        final String mimeType = metadata.getString(TextDecoder.decode(new byte[]{}));

        // The locator is serialized back into a path so the content request targets the same item
        // as this metadata request.
        ContentBytesRequest contentRequest = new ContentBytesRequest((RequestContext) getClient(), ItemIdentifier.serialize(this.locator));
        byte[] content = contentRequest.executeWithRetry();
        setResult(new MapiContactPhoto(content, toPhotoType(mimeType)));
    }

    /**
     * Returns -1 for a null, empty or unlisted MIME type. Table positions 0 and 1 both give 0, and
     * positions 2, 3, 4 and 5 give 3, 1, 4 and 2.
     */
    private static int toPhotoType(String mimeType) {
        if (StringHelper.isNullOrEmpty(mimeType)) {
            return -1;
        }

        switch (photoTypeMap.indexOf(mimeType)) {
            case 0:
            case 1:
                return 0;
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 4;
            case 5:
                return 2;

        }

        return -1;
    }

    private final static LookupTable photoTypeMap = new LookupTable(TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}));
}
