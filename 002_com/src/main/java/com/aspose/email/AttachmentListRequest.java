/*
 * Lists the attachments behind one identifier, page by page, and converts each JSON page into
 * AttachmentBase objects through AttachmentConverter2. folderId is parsed once into folderPath,
 * which supplies the request path and the resource overrides. For attachment content, parsePage
 * gives the converter a loader that runs a ByteArrayRequest on this request's client.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.List;

class AttachmentListRequest extends PagedCollectionRequest<List<AttachmentBase>> {
    private final ItemIdentifier folderPath;

    public AttachmentListRequest(RequestContext client, String folderId) {
        super(client);
        this.folderPath = ItemIdentifier.parseLenient(folderId);
    }

    @Override
    public String getRequestBody() {
        // Unlike the collection requests, the store id and its slash are always inserted, with no
        // blank check on the store id.
        return StringHelper.concat(new String[]{folderPath.getFolder(), "/", folderPath.getStoreId(), TextDecoder.decode(new byte[]{})});
    }

    @Override
    public int getResource() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        // Each load call issues its own ByteArrayRequest for the given URL, using the enclosing
        // request's client, and returns the raw bytes.
        AttachmentConverter2.ContentLoader loader = new AttachmentConverter2.ContentLoader() {
            @Override
            public byte[] load(String attachmentUrl) {
                return (new ByteArrayRequest((RequestContext) AttachmentListRequest.this.client, attachmentUrl)).execute();
            }
        };

        // Only the array under one fixed key of the page is converted. folderPath and the request
        // path go along with it.
        super.setResult(AttachmentConverter2.toAttachmentList(
                json.getArray(TextDecoder.decode(new byte[]{})),
                folderPath,
                getRequestBody(),
                loader));
    }
}
