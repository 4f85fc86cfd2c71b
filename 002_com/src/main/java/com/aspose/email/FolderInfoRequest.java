/*
 * Requests information about one folder and rejects a null or blank path. The locator built from
 * the path gives folder or folder/storeId as the body, sent with an extra query parameter. The
 * JSON response is turned into a folder info object together with the locator and a parent folder
 * path.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

import java.io.File;

class FolderInfoRequest extends GraphRequest<GraphFolderInfo> {
    // Fields
    private final ItemIdentifier locator;

    public FolderInfoRequest(RequestContext client, String path){
        super (client);
        String tempVar = path;
        if (tempVar == null) {
            tempVar = "";
        }
        // Null is mapped to "" first, so null, empty and whitespace-only paths all throw here
        // instead of producing an empty request.
        if ("".equals(StringHelper.trim(tempVar))) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", TextDecoder.decode(new byte[]{}));
        }

        this.locator = ItemIdentifier.parseLenient(path);

        // extra query parameter for this request
        queryParameters.addItem(TextDecoder.decode(new byte[]{}));
    }

    @Override
    public String getRequestBody() {
        String folder, storeId = locator.getStoreId();
        if (storeId == null) {
            storeId = "";
        }
        if (StringHelper.trim(storeId).length() == 0) {
            folder = locator.getFolder();
        }
        else {
            folder = StringHelper.concat(new String[] {
                    locator.getFolder(),
                    "/",
                    locator.getStoreId()
            });
        }

        return folder;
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
    protected void onStringResult(String result) {
        String folder = this.locator.getFolder();
        // With no store id and a slash after the first character, the parent path is used: "a/b"
        // becomes "a". A slash only at index 0 leaves the folder unchanged.
        if ((this.locator.getStoreId() == null || "".equals(this.locator.getStoreId().trim())) && folder.indexOf("/") > 0) {
            folder = new File(folder).getParent();
        }

        setResult(GraphFolderInfo.fromResponse(new PropertyBag(result), this.locator, folder));
    }
}
