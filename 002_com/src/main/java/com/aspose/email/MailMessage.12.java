/*
 * Turns a message's alternate views, attachments and linked resources into HTML and checks them by
 * content type, and keeps the message informed when those collections change. renderResourceUri
 * reads a resource's bytes, preferring a stream supplied through the event args. It then checks
 * the detected file type, encodes the bytes behind a media-type prefix and passes the result to
 * replaceCidReference, which looks for the resource's reference in the HTML through a chain of
 * fallback keys. findHtmlView, findPlainTextView and the part scans all walk the alternate views
 * and attachments. initDefaults subscribes handlers so that later edits to those collections reach
 * this message's callbacks.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Regex;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.Guid;
import com.aspose.email.internal.b.NumberConverter;
import com.aspose.email.internal.b.PseudoRandom;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;

@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable,
        IGenericEnumerable<MailMessage>, Closeable {
    /**
     * Built once per instance when it is constructed, from a fresh GUID, the current long time
     * string and a pseudo-random number, with fixed separators between the three pieces.
     */
    private final String uniqueId = StringHelper.concat(new String[] { Guid.newGuid().toString(), zbnx.a(new byte[]{}),
            DateTime.getNow().toLongTimeString(), zbnx.a(new byte[]{}),
            NumberConverter.toString(new PseudoRandom().next()) });
    private static final String textPrefix = zbnx.a(new byte[]{});
    private static final String textSuffix = zbnx.a(new byte[]{});
    private static final String textSeparator = zbnx.a(new byte[]{});
    /**
     * These three collections are created per instance; initDefaults subscribes to their events.
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    TextEncoding preferredTextEncoding;
    boolean isChanged;
    MessageContext context;
    List<String> stringValues = new List<>();
    private ParsedMessage parsedMessage;
    private MailAddress mailAddress;
    /**
     * Each thread sees its own value in this field, which stays null on a thread until that thread
     * sets it.
     */
    private static final ThreadLocal<Integer> threadCounter = new ThreadLocal<>();
    private MailboxInfo mailboxInfo;

    /**
     * Replaces the reference to the resource in the HTML with its content as an inline data value,
     * when the detected type of that content qualifies.
     */
    private static String renderResourceUri(final String html, final AttachmentBase resource,
            final ResourceHtmlRenderingEventArgs args) {
        String resUri;
        // A missing content type or an empty media type falls back to a fixed media-type string,
        // so the prefix below always has a value to format.
        if (resource.getContentType() == null || StringHelper.isNullOrEmpty(resource.getContentType().getMediaType())) {
            resUri = zbnx.a(new byte[]{});
        } else {
            resUri = resource.getContentType().getMediaType();
        }

        // The media type is formatted into the prefix that goes in front of the encoded bytes.
        resUri = StringHelper.format(zbnx.a(new byte[]{}), new Object[] { resUri });

        // A stream placed in the event args by a handler takes precedence over the resource's own
        // stream, so handlers can swap in replacement content.
        Stream stream = args.getStream();
        if (stream == null) {
            stream = resource.getStream();
        }

        // If there is no stream or it has no bytes, nothing can be inlined, so the HTML is
        // returned unchanged.
        if (stream == null || stream.getLength() == 0L) {
            return html;
        }

        // Rewinding makes the copy start at byte 0. A stream that cannot seek is copied from
        // wherever it currently stands.
        if (stream.canSeek()) {
            stream.seek(0L, 0);
        }

        // read the whole stream into a byte array
        byte[] value;
        // The buffer is disposed in the finally block even if the copy throws, and the byte array
        // has already been taken out of it by then.
        MemoryStream ms = new MemoryStream();
        try {
            StreamCopyUtils.copyStream(stream, ms);
            value = ms.toArray();
        }
        finally {
            if (ms != null)
                ms.dispose();
        }

        String imgType = HtmlContentUtils.detectFileType(value);
        // The bytes are inlined only when the detected file type is non-empty and contains a fixed
        // marker; any other content leaves the HTML as it was.
        if (StringHelper.isNullOrEmpty(imgType) || !StringHelper.contains(imgType, zbnx.a(new byte[]{}))) {
            return html;
        }

        String result = BinaryEncoder.encode(value);

        // The final value is the media-type prefix followed directly by the encoded bytes.
        result = StringHelper.concat(new String[] { resUri, result });

        return replaceCidReference(html, resource, result, args.getCaption());
    }

    private static String replaceCidReference(final String html, final AttachmentBase resource, final String value,
            final String caption) {
        // An empty replacement value would erase the reference, so the HTML is returned as is.
        if (StringHelper.isNullOrEmpty(value)) {
            return html;
        }

        // The first candidate key is the content id formatted into a reference string, or null
        // when the resource has no content id.
        String key = StringHelper.isNullOrEmpty(resource.getContentId()) ? null : StringHelper.format(zbnx.a(new byte[]{}),
                new Object[] { resource.getContentId() });

        // Fallback order when the content-id key is absent from the HTML: the content location
        // value, then the formatted content-type name, then a fixed literal, then the first regex
        // match. The search stops at the first one that is found.
        if (StringHelper.isNullOrEmpty(key) || !StringHelper.containsIgnoreCase(html, key)) {
            if (resource.getContentLocation() != null && StringHelper.containsIgnoreCase(html, resource.getContentLocation()
                    .getValue())) {
                key = resource.getContentLocation().getValue();
            } else {
                if (resource.getContentType() != null
                        && !StringHelper.isNullOrEmpty(resource.getContentType().getName())
                        && StringHelper.containsIgnoreCase(html, StringHelper.format(zbnx.a(new byte[]{}), new Object[] {
                                resource.getContentType().getName() }))) {
                    key = StringHelper.format(zbnx.a(new byte[]{}), new Object[] { resource.getContentType().getName() });
                } else {
                    if (StringHelper.containsIgnoreCase(html, zbnx.a(new byte[]{}))) {
                        key = zbnx.a(new byte[]{});
                    } else {
                        RegexMatch match = Regex.match(html, zbnx.a(new byte[]{}));
                        if (match.isSuccess()) {
                            key = match.getValue();
                        }
                    }
                }
            }
        }

        // If even the last fallback is missing or does not occur in the HTML (checked
        // case-insensitively), the HTML is returned unchanged.
        if (StringHelper.isNullOrEmpty(key) || !StringHelper.containsIgnoreCase(html, key)) {
            return html;
        }

        if (StringHelper.isNullOrEmpty(caption)) {
            // Without a caption, only the first occurrence of the key is replaced.
            return HtmlContentUtils.replaceFirst(html, key, value);
        } else {
            // With a caption, the last occurrence of the key is used. For example, in "<p><img
            // src=KEY></p>", contentPos points at KEY and tagStart at the '>' right after it, so
            // the formatted caption is inserted just behind that '>'.
            int contentPos = StringHelper.lastIndexOf(html, key);
            int tagStart = StringHelper.indexOf(html, ">", contentPos);

            String body = StringHelper.insert(html, tagStart + 1,
                    StringHelper.format(zbnx.a(new byte[]{}), new Object[] { caption }));

            // walk back to the start of the tag that holds the reference
            int pos = contentPos;
            // The caption was inserted after contentPos, so every index before contentPos still
            // matches in body. The loop steps back to the '<' that opens the tag and stops at
            // index 0 if there is none.
            do {
                pos--;
            } while (body.charAt(pos) != '<' && pos != 0);

            // Fixed text is inserted before the opening tag, and only then is the key replaced by
            // the inlined value.
            body = StringHelper.insert(body, pos, zbnx.a(new byte[]{}));
            body = HtmlContentUtils.replaceFirst(body, key, value);
            return body;
        }
    }

    /**
     * Find the HTML alternate view by content type
     *
     * @return alternate view found by content type
     */
    final AlternateView findHtmlView() {
        // Returns the first view in collection order whose media type matches text/html, or null
        // when none matches.
        for (AlternateView view : getAlternateViews()) {
            if (view.getContentType() != null && !StringHelper.isNullOrEmpty(view.getContentType().getMediaType())
                    && StringHelper.equalsText(view.getContentType().getMediaType(), MediaTypeNames.Text.HTML,
                            (short) 5)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Find the plain text alternate view by content type
     *
     * @return alternate view found by content type
     */
    final AlternateView findPlainTextView() {
        // Returns the first view in collection order whose media type matches text/plain, or null
        // when none matches.
        for (AlternateView view : getAlternateViews()) {
            if (view.getContentType() != null && !StringHelper.isNullOrEmpty(view.getContentType().getMediaType())
                    && StringHelper.equalsText(view.getContentType().getMediaType(), MediaTypeNames.Text.PLAIN,
                            (short) 5)) {
                return view;
            }
        }
        return null;
    }

    private static final String blankLine = zbnx.a(new byte[]{});

    private boolean hasInlineContentIssue() {
        // A single matching part among the views and attachments is enough to return true, and
        // parts without a content type are skipped.
        for (AttachmentBase part : getAllParts()) {
            if (part.getContentType() != null) {
                if (StringHelper.startsWith(part.getContentType().getMediaType(), zbnx.a(new byte[]{}))
                        && !StringHelper.startsWith(part.getContentType().getMediaType(), zbnx.a(new byte[]{}))) {
                    return true;
                }

                if (part.getContentType().getParameters().containsKey(zbnx.a(new byte[]{}))
                        && StringHelper.equalsText(part.getContentType().getParameters().get_Item(zbnx.a(new byte[]{})),
                                zbnx.a(new byte[]{}), (short) 5)) {
                    return true;
                }
            }

            // Because && binds tighter than ||, the content-type name test counts only when the
            // fixed parameter does not also hold the fixed value. The whole test applies only to
            // the two listed media types.
            if (part.getContentType() != null && (zbnx.a(new byte[]{}).equals(part.getContentType().getMediaType())
                    || zbnx.a(new byte[]{}).equals(part.getContentType().getMediaType()))
                    && (zbnx.a(new byte[]{}).equals(part.getContentType().getParameters().get_Item(zbnx.a(new byte[]{})))
                            || zbnx.a(new byte[]{}).equals(part.getContentType().getName())
                            && !zbnx.a(new byte[]{}).equals(part.getContentType().getParameters()
                                    .get_Item(zbnx.a(new byte[]{}))))) {
                return true;
            }
        }

        return false;
    }

    private boolean hasSpecialParameter() {
        // Returns true on the first part whose content-type parameters hold the fixed key with a
        // matching value.
        for (AttachmentBase part : getAllParts()) {
            if (part.getContentType() != null && part.getContentType().getParameters().containsKey(zbnx.a(new byte[]{}))
                    && StringHelper.equalsText(part.getContentType().getParameters().get_Item(zbnx.a(new byte[]{})),
                            zbnx.a(new byte[]{}), (short) 5)) {
                return true;
            }
        }
        return false;
    }

    final List<AttachmentBase> getAllParts() {
        // Builds a new list on every call, with alternate views first and then attachments. Linked
        // resources are not included, and changing the list does not change the message.
        List<AttachmentBase> allParts = new List<AttachmentBase>();
        for (AttachmentBase item : getAlternateViews()) {
            allParts.addItem(item);
        }
        for (AttachmentBase item : getAttachments()) {
            allParts.addItem(item);
        }

        return allParts;
    }

    private static String replaceTagContent(final String value, final String contentEnd, final String newContent,
            boolean[] found) {
        // found starts out true, so the early return for empty inputs reports true even though
        // nothing was replaced.
        found[0] = true;

        if (StringHelper.isNullOrEmpty(value) || StringHelper.isNullOrEmpty(contentEnd)
                || StringHelper.isNullOrEmpty(newContent)) {
            return value;
        }

        String result = null;
        // Only the first occurrence of contentEnd is used, and both markers are searched for in
        // the text before it.
        int endTagIndex = StringHelper.indexOf(value, contentEnd);
        if (endTagIndex == -1) {
            found[0] = false;
            return value;
        }

        int startTagIndex = 0;
        String sub = StringHelper.substring(value, 0, endTagIndex);
        int firstMarkerIndex = StringHelper.indexOfText(sub, zbnx.a(new byte[]{}), (short) 5);
        int secondMarkerIndex = StringHelper.indexOfText(sub, zbnx.a(new byte[]{}), (short) 5);
        String oldContent = StringHelper.emptyValue;
        startTagIndex = firstMarkerIndex;
        // Replacement happens only when the first marker lies after the second one. If neither
        // marker is found, both indexes are -1, so the test fails and found is set to false.
        if (startTagIndex > secondMarkerIndex) {
            // The length spans from the marker through the end of contentEnd. For example, with
            // the marker at 10, the end tag at 30 and a six-character contentEnd, the length is 30
            // + 6 - 10 = 26.
            oldContent = StringHelper.substring(value, startTagIndex, endTagIndex + contentEnd.length() - startTagIndex);
            // The old tag content is replaced by newContent formatted into a fixed wrapper.
            result = StringHelper.replace(value, oldContent, StringHelper.format(zbnx.a(new byte[]{}), new Object[] { newContent }));
        } else {
            found[0] = false;
            return value;
        }

        return result;
    }

    /**
     * Replaces regular expression metacharacters in the text
     *
     * @return result string
     */
    private static String replaceRegexChars(final String text) {
        // Ten characters are rewritten in sequence, and each replace call works on the output of
        // the previous one.
        String result = text;
        result = StringHelper.replace(result, ".", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "+", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "[", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "]", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "$", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "^", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "(", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, ")", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "{", zbnx.a(new byte[]{}));
        result = StringHelper.replace(result, "}", zbnx.a(new byte[]{}));
        return result;
    }

    /**
     * Removes every match of the pattern from the text.
     */
    private String removeMatches(final String value, final String text) {
        String pattern = StringHelper.concat(new String[] {});

        // The second constructor argument is passed as a raw option value.
        Regex regex = new Regex(pattern, 66);

        return regex.replace(text, StringHelper.emptyValue);
    }

    /**
     * Marks the TNEF reader as modified
     */
    private void refreshComposer() {
        // A message without a TNEF reader has nothing to mark, so the call does nothing.
        if (getTnefReader() != null) {
            getTnefReader().setModified(true);
        }
    }

    private void initDefaults() {
        // Each handler forwards its event to a callback on this message. Until this method runs,
        // changes to the collections are not seen by the message.
        this.getAlternateViews().viewsChanged.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                MailMessage.this.onAlternateViewsChanged(sender, e);
            }
        });
        this.getAlternateViews().viewRemoved.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            public void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e) {
                MailMessage.this.onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                // The event args are cast to the removal type, so raising this event with any
                // other args type throws ClassCastException.
                onAlternateViewRemoved(sender, (AlternateViewRemovedEventArgs) e);
            }
        });
        // Resource removals raised by the alternate views and by the message-level linked
        // resources both go to the same onLinkedResourceRemoved callback.
        this.getAlternateViews().resourceRemoved.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            public void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                onLinkedResourceRemoved(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        this.getLinkedResources().resourceRemoved.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            public void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                onLinkedResourceRemoved(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        this.getAttachments().cleared.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                MailMessage.this.onAttachmentsCleared(sender, e);
            }
        });
        // A content change in any alternate view is reported through onAttachmentsChanged, the
        // same path that attachment changes take.
        this.getAlternateViews().contentChanged.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                MailMessage.this.onAttachmentsChanged(sender, e);
            }
        });
        this.getLinkedResources().changed.add(new EventHandler() {
            @Override
            public String getDelegateId() {
                return zbnx.a(new byte[]{});
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                // Any change to the linked resources clears cached state through resetCache.
                MailMessage.this.resetCache(sender, e);
            }
        });
    }

}
