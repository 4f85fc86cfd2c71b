/*
 * Fetches an item's content as a byte array. The path is parsed into a locator whose folder and
 * store id form the request body. The string response is then re-encoded with the default text
 * encoding to give the result.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;

class ByteArrayRequest extends GraphRequest<byte[]> {
    // Fields
    private final ItemIdentifier locator;

    public ByteArrayRequest(RequestContext client, String path){
        super (client);
        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        return StringHelper.concat(new String[] {
                this.locator.getFolder(),
                "/",
                this.locator.getStoreId(),
                TextDecoder.decode(new byte[]{})
        });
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
        // The response arrives here as text rather than through a bytes handler, so it is turned
        // back into bytes with the default encoding.
        setResult(TextEncoding.getDefault().getBytes(s));
    }
}
