/*
 * Fetches one task list and rejects a null or empty path. The body is the locator folder plus
 * "/storeId" when a non-blank store id exists. The JSON response becomes a GraphTaskListInfo whose
 * object URI property holds an encoded locator built from two response values and this request's
 * type, folder, index and suffix.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.system.exceptions.ArgumentException;

class TaskListInfoRequest extends GraphRequest<GraphTaskListInfo> {
    // Fields
    private final ItemIdentifier locator;

    public TaskListInfoRequest(RequestContext client, String path){
        super (client);
        // Only null and "" are rejected here; a whitespace-only path passes through to the lenient
        // parser.
        if (StringHelper.isNullOrEmpty(path)) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }

        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        String Id = locator.getStoreId();
        if (Id == null) {
            Id = "";
        }

        // get full request body
        TextBuilder sb = new TextBuilder();
        // No suffix is appended: folder "f" with store id "x" gives "f/x", and a blank store id
        // gives "f".
        sb.append(locator.getFolder())
                .append((StringHelper.trim(Id).length() == 0 ? "" : StringHelper.concat(new String[] {
                        "/",
                        locator.getStoreId()
                })));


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


    /**
     * Called when [string result].
     * @param s The string result contains task list information.
     */
    @Override
    protected void onStringResult(String s) {
        // parse response
        PropertyBag result = new PropertyBag(s);
        setResult(GraphTaskListInfo.fromJson(result));

        // complete locator to include full item id
        ItemIdentifier locator = new ItemIdentifier(this.locator.getType(),
                result.getString(""),
                result.getString(TextDecoder.decode(new byte[]{})),
                this.locator.getFolder(),
                this.locator.getIndex(),
                this.locator.getSuffix());

        // Set after fromJson, so this locator overrides any object URI the converter stored.
        getResult().getProperties().setProperty(KnownPropertyList.OBJECT_URI, locator.toEncodedString());
    }
}
