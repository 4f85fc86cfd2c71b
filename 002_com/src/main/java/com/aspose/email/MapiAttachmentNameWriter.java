/*
 * Builds one MAPI attachment from a list of attachment entries and adds it to the message being
 * written. writeEntries lets a node for each entry write its properties. applyFileNameProperties
 * then derives long and short file names for an attachment that embeds an Outlook message. The
 * name comes from a property on the embedded object, read in that object's body code page from
 * getBodyCodePage, or else from a property already on the attachment. makeDosFileName produces the
 * short DOS-style form.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

class MapiAttachmentNameWriter extends AttachmentHandlerMatcher {
    static void applyFileNameProperties(MapiAttachment mapiAttachment, boolean isUnicode) {
        // When isUnicode is true, presence checks look at the tag one above the base tag passed to
        // setStringAsUnicode. The name lookup likewise tries one tag and then the tag above it.
        int propOffset = isUnicode ? 1 : 0;
        MapiObjectProperty attachData = mapiAttachment.getObjectData();
        // Only embedded Outlook messages get file names; any other attachment stays as the entries
        // wrote it.
        if (attachData != null && attachData.isOutlookMessage()) {
            String extension = StringDecoder.decode(new byte[]{});
            MapiProperty name = attachData.getProperties().get_Item(3604510L);
            if (name == null)
                name = attachData.getProperties().get_Item(3604511L);
            // The name is trimmed, colons are removed, and / * ? " < > | each become a space.
            if (name != null && !StringHelper.isNullOrEmpty(name.getString())) {
                String longName = StringHelper.trim(name.getString(getBodyCodePage(attachData)));
                longName = StringHelper.replace(longName, ":", StringHelper.EMPTY);
                longName = StringHelper.replaceChar(longName, '/', ' ');
                longName = StringHelper.replaceChar(longName, '*', ' ');
                longName = StringHelper.replaceChar(longName, '?', ' ');
                longName = StringHelper.replaceChar(longName, '\"', ' ');
                longName = StringHelper.replaceChar(longName, '<', ' ');
                longName = StringHelper.replaceChar(longName, '>', ' ');
                longName = StringHelper.replaceChar(longName, '|', ' ');
                String longFileName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{longName, extension});
                String shortFileName = makeDosFileName(longName, extension);
                // An existing short name is kept, while the long name and the extension are always
                // overwritten.
                if (!mapiAttachment.getProperties().containsKey(923009054L + propOffset)) {
                    mapiAttachment.setStringAsUnicode(923009054L, shortFileName, isUnicode);
                }
                mapiAttachment.setStringAsUnicode(923205662L, longFileName, isUnicode);
                mapiAttachment.setStringAsUnicode(922943518L, extension, isUnicode);
            } else {
                // Without a usable name on the embedded object, the extension is still written.
                // Names then come from an existing attachment property for the current Unicode
                // mode, and a null string there leaves only the extension.
                mapiAttachment.setStringAsUnicode(922943518L, extension, isUnicode);
                if (!mapiAttachment.getProperties().containsKey(805371934L + propOffset))
                    return;
                String string = mapiAttachment.getProperties().get_Item(805371934L + propOffset).getString();
                String longFileName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{string, extension});
                if (string != null) {
                    String shortFileName = makeDosFileName(string, extension);
                    mapiAttachment.setStringAsUnicode(923205662L, longFileName, isUnicode);
                    if (!mapiAttachment.getProperties().containsKey(923009054L + propOffset)) {
                        mapiAttachment.setStringAsUnicode(923009054L, shortFileName, isUnicode);
                    }
                }
            }
        }
    }

    private static int getBodyCodePage(MapiObjectProperty objectProperty) {
        // A single-element array receives tryGetValue's out value. The three tags are tried in
        // order, and the first hit wins because || short-circuits.
        MapiProperty[] resultProp = {null};
        boolean found = objectProperty.getProperties().tryGetValue(1071513603L, resultProp) ||
                objectProperty.getProperties().tryGetValue(1073545219L, resultProp) ||
                objectProperty.getProperties().tryGetValue(1072758787L, resultProp);
        MapiProperty prop = resultProp[0];

        // When Body Codepage is not found use default TextEncoding
        return found ? prop.getInt32() : TextEncoding.getDefault().getCodePage();
    }

    @Override
    public long getTag() {
        return 9223372036854774805L;
    }

    @Override
    protected void writeEntries(MapiPropertyContainer mapiPropertyContainer, AttachmentEntry attachmentEntry, AttachmentList attachmentList, PropertyStorage propertyStorage) {
        // A null or empty list adds no attachment.
        if (attachmentList == null || attachmentList.size() <= 0)
            return;

        MapiAttachment mapiAttachment = new MapiAttachment();
        // The attachment takes the container's code page before any node writes into it.
        mapiAttachment.codePage = mapiPropertyContainer.getCodePage();

        for (AttachmentEntry de : attachmentList) {
            MapiPropertyWriter node = mapiAttachment.createMapiNode(de.getName());
            AttachmentHandlerMatcher nameHandler = null;
            // A node that is itself a matcher gets this writer's context before isHandled runs.
            if (ObjectConverter.isInstanceOf(node, AttachmentHandlerMatcher.class)) {
                nameHandler = ObjectConverter.castTo(node, AttachmentHandlerMatcher.class);
                nameHandler.context = context;
            }

            // Entries claimed by isHandled skip the generic writeProperties call.
            if (AttachmentHandlerMatcher.isHandled(node, mapiAttachment, de, propertyStorage)) {
                continue;
            }

            node.writeProperties(mapiAttachment, de, propertyStorage);
        }

        // File names are derived only after every entry is written, because the derivation reads
        // the object data and properties those nodes set.
        applyFileNameProperties(mapiAttachment, mapiPropertyContainer.isStoreUnicodeOk());

        // The attachment is stored only if some property was set; the container is cast to
        // MapiMessage here.
        if (mapiAttachment.getProperties().size() > 0) {
            ((MapiMessage) mapiPropertyContainer).setProperty(mapiAttachment, 6L, getTag());
        }

    }

    /**
     * Forms a short file name from the given longFileName and ext.
     *
     * @param longFileName Long FileName
     * @param ext          File extension
     * @return the short file name
     */
    private static String makeDosFileName(String longFileName, String ext) {
        // Chars above 127 become 'X', so the name is plain ASCII before uppercasing.
        TextBuilder buildFileName = new TextBuilder();

        for (int i = 0; i < longFileName.length(); i++) {
            if (longFileName.charAt(i) > 127)
                buildFileName.appendChar('X');
            else
                buildFileName.appendChar(longFileName.charAt(i));
        }

        // The extension is uppercased and then cut to its first 4 chars; for example ".html"
        // becomes ".HTM".
        String nameExtension = StringHelper.toUpper(ext);
        String fileName = StringHelper.toUpper(buildFileName.toString());

        // Get the truncated extension and file name
        if (nameExtension.length() > 4)
            nameExtension = StringHelper.substring(nameExtension, 0, 4);
        // Separators and punctuation are deleted and '-' becomes '_'. Dots are removed too, so
        // "a.b" shortens to "AB".
        fileName = StringHelper.replace(fileName, ";", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, ".", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "=", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, " ", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "\\", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "[", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "]", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "+", StringHelper.EMPTY);
        fileName = StringHelper.replace(fileName, "-", "_");

        // If file name is empty
        if (StringHelper.areEqual(fileName, StringHelper.EMPTY))
            fileName = StringHelper.EMPTY;
        else if (fileName.length() <= 8)
            fileName = StringHelper.concat(new String[]{fileName, nameExtension});
        else
            fileName = StringHelper.concat(new String[]{StringHelper.substring(fileName, 0, 6), "~1", nameExtension});

        // An empty name gives an empty result without the extension, and a name of up to 8 chars
        // is kept whole. Example: "quarterly report-v2" with ".txt" becomes "QUARTERLYREPORT_V2";
        // at 18 chars it is cut to "QUARTE" plus "~1" plus ".TXT", which gives "QUARTE~1.TXT".
        return fileName;
    }
}
