package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves attachments from HTML-referenced resources by replacing external URLs with content ID references.
 */
public class HtmlResourceAttachmentResolver
{
    /**
     * The HTML content providing the resource URLs.
     */
    private final String htmlContent;
    /**
     * The list of attachments resolved from referenced resources.
     */
    private final List<AttachmentBase> attachments = new ArrayList<AttachmentBase>();
    /**
     * The formatting options that receive download callbacks.
     */
    private final HeadersFormattingOptions options;

    /**
     * Initializes a new instance with the given HTML content and rendering options.
     *
     * @param htmlContent The HTML content providing resource URLs.
     * @param options The formatting options that receive resource callbacks.
     */
    public HtmlResourceAttachmentResolver(String htmlContent, HeadersFormattingOptions options)
    {
        this.htmlContent = htmlContent;
        this.options = options;
    }

    /**
     * Resolves the HTML content by replacing external resource URLs with content ID references.
     *
     * @return The HTML content with resource URLs replaced by content ID references.
     */
    public String resolve()
    {
        attachments.clear();
        Pattern resourcePattern = Pattern.compile(TextDecoder.decode(new byte[] {}), Pattern.CASE_INSENSITIVE);
        Matcher matcher = resourcePattern.matcher(htmlContent);

        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find())
        {
            String src = matcher.group(2);
            String replacement = src;
            AttachmentBase attachment = downloadResource(src);
            if (attachment != null)
            {
                replacement = TextDecoder.decode(new byte[] {}) + attachment.getContentId();
                attachments.add(attachment);
            }
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group(1) + replacement + matcher.group(3)));
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    /**
     * Downloads an HTML referenced resource and returns an attachment based on this resource.
     *
     * @param src The URL of the resource.
     * @return The attachment based on the resource.
     */
    private AttachmentBase downloadResource(String src)
    {
        Attachment attachment = null;
        try
        {
            URL url = new URL(src);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod(TextDecoder.decode(new byte[] {}));
            try (InputStream is = conn.getInputStream())
            {
                MemoryStream ms = new MemoryStream();
                byte[] buf = new byte[4096];
                int bytesRead = -1;
                while ((bytesRead = is.read(buf)) != -1)
                {
                    ms.write(buf, 0, bytesRead);
                }
                String path = url.getPath();
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String ext = "*";
                if (path.lastIndexOf(".") > path.length() - 6)
                {
                    ext = path.substring(path.lastIndexOf('.') + 1);
                }
                attachment = new Attachment(ms, fileName);
                attachment.setContentId(UUID.randomUUID().toString());
                attachment.getContentDisposition().setInline(true);
                ContentType contentType = new ContentType();
                contentType.setMediaType(TextDecoder.decode(new byte[] {}) + ext);
                contentType.setName(fileName);
                attachment.setContentType(contentType);
                ResourceHtmlRenderingEventArgs args = new ResourceHtmlRenderingEventArgs();
                args.setPathToResourceFile(src);
                args.setCaption(fileName);
                options.invokeResourceHtmlRendering(attachment, args);
            }
        }
        catch (Exception ex)
        {
            ResourceHtmlRenderingEventArgs args = new ResourceHtmlRenderingEventArgs();
            args.setPathToResourceFile(src);
            args.setException(ex);
            options.invokeResourceHtmlRendering(new Attachment(), args);
        }
        return attachment;
    }

    /**
     * Gets the attachments resolved from HTML referenced resources.
     *
     * @return The list of attachments.
     */
    public Iterable<AttachmentBase> getAttachments()
    {
        return attachments;
    }
}
