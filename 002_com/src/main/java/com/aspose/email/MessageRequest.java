/*
 * Fetches one message as a MapiMessage, defaulting to the inbox when the path is blank. A response
 * starting with "{" is read as JSON: its properties and recipients are copied in and the object
 * URI is set to a fuller locator. Any other response is read as MIME text, loaded as a mail
 * message and converted. For JSON messages with an HTML body, code page 20127 and no code-page
 * property, a charset named in the HTML can set the encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamWriter;

class MessageRequest extends GraphRequest<MapiMessage> {
    // Fields
    private final ItemIdentifier locator;

    public MessageRequest(RequestContext client, String path){
        super (client);
        String tempVar = path;
        if (tempVar == null) {
            tempVar = "";
        }
        if ("".equals(StringHelper.trim(tempVar))) {
            path = GraphKnownFolders.Inbox;
        }

        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        String subfolder, Id = locator.getStoreId();
        if (Id == null) {
            Id = "";
        }

        String folderId = locator.getFolder();
        if (folderId == null) {
            folderId = "";
        }

        // Only a marker found after the first character trims the folder, keeping the text that
        // follows the marker's first character.
        int index = folderId.indexOf(TextDecoder.decode(new byte[]{}));
        if (index > 0) {
            folderId = folderId.substring(index + 1);
        }

        // add subfolder path
        if (StringHelper.trim(Id).length() == 0) {
            subfolder = "";
        }
        else {
            subfolder = StringHelper.concat(new String[] {
                        "/",
                        locator.getStoreId()
                    });
        }

        // get full request body
        TextBuilder sb = new TextBuilder();
        sb.append(folderId)
                .append(subfolder)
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
        // The first character decides the format: JSON objects start with "{", and anything else
        // is treated as a MIME message.
        if (s.startsWith("{")) {
            PropertyBag propertySet = new PropertyBag(s);

            // process top-level properties
            MapiPropertyCollection props = GraphMessageInfo.toMapiProperties(propertySet);

            // store the full item locator as the object URI
            ItemIdentifier locator1 = new ItemIdentifier(this.locator.getType(),
                    propertySet.getString(""),
                    propertySet.getString(TextDecoder.decode(new byte[]{})),
                    this.locator.getFolder(),
                    this.locator.getIndex(),
                    this.locator.getSuffix());

            // The locator takes the id and a second value from the response plus this request's
            // type, folder, index and suffix. It is stored as the object URI before the properties
            // are copied.
            props.setProperty(KnownPropertyList.OBJECT_URI, locator1.toEncodedString());

            setResult(new MapiMessage());

            // Each collected property is copied onto the fresh message by descriptor and data.
            for (KeyValuePair prop : props) {
                getResult().setProperty(((MapiProperty) prop.getValue()).getDescriptor(), ((MapiProperty) prop.getValue()).getData());
            }

            // Runs only when no code-page property is set, the code page is 20127 and an HTML body
            // exists. If the HTML names a known charset, both the property and the cached code
            // page take that encoding's code page.
            if (!getResult().getProperties().containsKey(1071513603L) && getResult().getCodePage() == 20127 && !StringHelper.isNullOrEmpty(getResult().getBodyHtml())) {
                TextEncoding encoding = extractEmbeddedContent(getResult().getBodyHtml());

                if (encoding != null) {
                    getResult().setPropertyLong(1071513603L, encoding.getCodePage());
                    getResult().cachedCodePage = encoding.getCodePage();
                }
            }

            // process recipients
            GraphMessageInfo.fillRecipients(propertySet, getResult());

        }
        else {
            // load mapi message from mime stream
            MemoryStream stream = new MemoryStream();
            // The text is written to a memory stream and rewound to position 0 so the MIME loader
            // reads from the start. The finally block disposes the stream even if loading fails.
            try {
                StreamWriter writer = new StreamWriter(stream);
                writer.write(s);
                writer.flush();
                stream.setPosition(0L);

                MapiMessage message = MapiMessage.fromMailMessage(com.aspose.email.MailMessage.loadFromStream(stream), com.aspose.email.MapiConversionOptions.getUnicodeFormat());

                // complete locator to include full item id
                ItemIdentifier locator = new ItemIdentifier(this.locator.getType(),
                        this.locator.getStoreId(),
                        null,
                        this.locator.getFolder(),
                        this.locator.getIndex(),
                        this.locator.getSuffix());

                // A MIME response has no JSON to read an id from, so the request's own store id
                // goes into the object URI locator.
                message.setProperty(KnownPropertyList.OBJECT_URI, locator.toEncodedString());
                setResult(message);
            }
            finally {
                stream.dispose();
            }
        }
    }

    /**
     * Finds the decoded marker using the helper's comparison and takes the text between the
     * marker's end and one character before the next ">". Returns that name's encoder, or null
     * when the marker is absent, the name is unknown or no encoder is available.
     */
    private static TextEncoding extractEmbeddedContent(String body) {
        int indexhead = StringHelper.indexOf(body, TextDecoder.decode(new byte[]{}), EncodingHelper.getComparison());
        if (indexhead != -1) {
            int indextail = StringHelper.indexOfFrom(body, ">", indexhead);
            String encName = StringHelper.substring(body, indexhead + TextDecoder.decode(new byte[]{}).length(), indextail - 1 - (indexhead + TextDecoder.decode(new byte[]{}).length()));
            CodePageInfo[] tempOut_codepage = new CodePageInfo[1];
            boolean res = CodePageInfo.tryGetByName(encName, tempOut_codepage);
            CodePageInfo codepage = tempOut_codepage[0];
            if (res) {
                TextEncoding[] tempOut_encoding = new TextEncoding[1];
                boolean encres = codepage.tryGetEncoder(tempOut_encoding);
                TextEncoding encoding = tempOut_encoding[0];
                if (encres) {
                    return encoding;
                }
            }
        }
        return null;
    }
}
