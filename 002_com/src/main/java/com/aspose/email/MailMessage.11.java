/*
 * Turns a mail message's HTML body into a complete HTML document written to a stream. saveHtml
 * drives the work: it may rewrite matching body fragments in two regex passes, each run on a
 * worker thread bounded by the options' timeout. It then inserts a charset declaration and applies
 * the header, property-list or whole-message formatting chosen by option bit flags. Finally it
 * collects linked resources and attachments and passes them to renderResources, which links, saves
 * or replaces each one according to the resource rendering mode. The progress handler is held in
 * conversionProgressHandler only while saveHtml runs.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.codec.Base64Encoder;
import com.aspose.email.internal.lang.ApiVisibility;
import com.aspose.email.internal.lang.ByteEncoder;
import com.aspose.email.internal.lang.ByteSequenceBuilder;
import com.aspose.email.internal.lang.Guid2;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DirectoryEntry;
import com.aspose.email.internal.io.DirectoryUtil;
import com.aspose.email.internal.io.FileNameHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents an email message.
 * 
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>, Closeable {
   /**
    * Unique id of message
    */
   private final String uniqueId = StringHelper.concat(new String[]{Guid2.newGuid().toString(), ByteStringDecoder.decode(new byte[]{}),
           DateTime.getNow().toLongTimeString(), ByteStringDecoder.decode(new byte[]{}), ByteEncoder.encode(new ByteSequenceBuilder().build())});
   private static final String primaryLiteral = ByteStringDecoder.decode(new byte[]{});
   private static final String secondaryLiteral = ByteStringDecoder.decode(new byte[]{});
   AlternateViewCollection alternateViews = new AlternateViewCollection();
   AttachmentCollection attachments = new AttachmentCollection();
   LinkedResourceCollection linkedResources = new LinkedResourceCollection();
   String bodyText;
   String htmlBody;
   /**
    * Encoding written into the HTML charset declaration by saveHtml; it takes priority over
    * fallbackEncoding, which is used only when this is null.
    */
   TextEncoding textEncoding;
   boolean dirty;
   TextEncoding fallbackEncoding;
   /**
    * Taken from HtmlSaveOptions at the start of saveHtml and reset to null in its finally block,
    * so it is set only during one conversion.
    */
   private ConversionProgressEventHandler conversionProgressHandler;

   /**
    * Builds the result in a TextBuilder seeded with the current HTML body. Matches are collected
    * by scanning the reversed body, so the list runs from the end of the body toward its start. A
    * match is rewritten only if it is non-empty, passes Base64Encoder.isMatch and the next
    * collected match lacks a decoded marker. The scan runs on a worker thread so that the options'
    * timeout can stop the wait for it.
    */
   private static String rewriteHtmlBodyReversed(final MailMessage message, final HeadersFormattingOptions options) {
       final TextBuilder html = new TextBuilder(message.getHtmlBody());
       Runnable p1Task = new Runnable() {
           @Override
           public void run() {
               // the pattern runs over the reversed body; each match is reversed back
               Matcher m = Pattern.compile(new StringBuilder(ByteStringDecoder.decode(new byte[]{})).reverse().toString()).matcher(
                   new StringBuilder(message.getHtmlBody()).reverse());
               java.util.List<String> content = new ArrayList<String>();
               while (m.find())
               {
                   content.add(new StringBuilder(m.group()).reverse().toString());
               }
               // The last match has no successor to inspect, so it is never rewritten. For
               // example, with three matches a, b and c, a is checked against b, b against c, and
               // c is skipped because 2 < 2 is false.
               for (int len = 0; len < content.size(); len++)
               {
                   String item = content.get(len);
                   if (StringHelper.areEqual(item, StringHelper.EMPTY)
                       || !Base64Encoder.isMatch(item, ByteStringDecoder.decode(new byte[]{})))
                   {
                       continue;
                   }

                   if (len < content.size() - 1 && !content.get(len + 1).contains(ByteStringDecoder.decode(new byte[]{})))
                   {
                       String replacement = StringHelper.replace(item, ByteStringDecoder.decode(new byte[]{}),
                           ByteStringDecoder.decode(new byte[]{}));
                       // The edit goes to the shared builder, not to the text being scanned, so
                       // later matches are still found in the unmodified body.
                       html.replace(item, replacement);
                   }
               }
           }
       };
       // Each call gets its own single-thread executor, so this task never waits in a queue behind
       // another conversion.
       ExecutorService executor = Executors.newSingleThreadExecutor();
       Future<?> future = executor.submit(p1Task);

       try
       {
           // A timeout of zero or less means waiting with no limit.
           if (options.getTimeout() <= 0)
           {
               future.get();
           }
           else
           {
               future.get(options.getTimeout(), TimeUnit.MILLISECONDS);
           }
       }
       catch (java.util.concurrent.TimeoutException timeout)
       {
           // After a timeout the options are notified and the method still returns whatever the
           // builder holds, rather than failing the save.
           options.notifyTimeout(message);
       }
       catch (InterruptedException ie) {

       }
       catch (ExecutionException ex) {
           // ExecutionException wraps what the task threw; its cause is rethrown as the library's
           // own exception so saveHtml sees the real failure.
           if (ex.getCause() != null) {
               throw new AsposeException(ex.getCause());
           }
       }
       finally {
           // Runs on every path, including timeout and failure, so the worker is interrupted and
           // the executor never outlives the call.
           future.cancel(true);
           executor.shutdownNow();
       }

       String html_1 = html.toString();
       return html_1;
   }
   /**
    * Second rewrite pass over source, which saveHtml passes as the first pass's output. Each match
    * has two decoded literals removed before it replaces the matched text in the builder. It uses
    * the same timeout, notify and rethrow scheme as the reversed pass.
    */
   private static String rewriteHtmlBody(final MailMessage message, final String source, final HeadersFormattingOptions options) {
       final TextBuilder html = new TextBuilder(source);
       Runnable p1Task = new Runnable() {
           @Override
           public void run() {
               Matcher m = Pattern.compile(ByteStringDecoder.decode(new byte[]{})).matcher(source);
               while (m.find())
               {
                   String found = m.group();
                   String result = StringHelper.replace(found, ByteStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
                   result = StringHelper.replace(result, ByteStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
                   html.replace(found, result);
               }
           }
       };
       ExecutorService executor = Executors.newSingleThreadExecutor();
       Future<?> future = executor.submit(p1Task);

       try
       {
           if (options.getTimeout() <= 0)
           {
               future.get();
           }
           else
           {
               future.get(options.getTimeout(), TimeUnit.MILLISECONDS);
           }
       }
       catch (java.util.concurrent.TimeoutException timeout)
       {
           options.notifyTimeout(message);
       }
       catch (InterruptedException ie) {

       }
       catch (ExecutionException ex) {
           if (ex.getCause() != null) {
               throw new AsposeException(ex.getCause());
           }
       }
       finally {
           future.cancel(true);
           executor.shutdownNow();
       }

       String html_1 = html.toString();
       return html_1;
   }
   /**
    * Returns an empty string when there is no encoding or no text. saveHtml treats an empty result
    * as "no rewrite" and falls back to getHtmlBody. Otherwise it tries three strategies in order:
    * overwrite an existing charset value, insert a declaration after a found tag, or wrap the
    * whole text in a format template.
    */
   private String insertCharset(String text, TextEncoding encoding)
   {
       if (encoding == null || StringHelper.isNullOrEmpty(text))
       {
           return StringHelper.EMPTY;
       }
       int idx = StringHelper.find(text, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison());
       if (idx != -1)
       {
           int gt = StringHelper.indexOf(text, ">", idx);
           // The third argument is a length, not an end index. If the marker starts at 10 with
           // length 8 and the next '>' is at 30, the value is the 12 characters from 18 to 29.
           String val = StringHelper.substring(text, idx + ByteStringDecoder.decode(new byte[]{}).length(),
               gt - (idx + ByteStringDecoder.decode(new byte[]{}).length()));
           // A value that starts with a quote gets the web name in quotes on both sides. Otherwise
           // the web name gets only a closing quote.
           String rval = StringHelper.replace(text, val, StringHelper.startsWith(val, "\"", (short) 4)
               ? StringHelper.concat(Character.valueOf('"'), encoding.getWebName(), Character.valueOf('"'))
               : StringHelper.concat(new Object[]{
                   encoding
                       .getWebName(),
                   Character.valueOf('"')}));
           return rval;
       }
       idx = StringHelper.find(text, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison());
       if (idx != -1)
       {
           // The insertion point is just past the third literal when that literal appears after
           // idx. If it does not, the point is one past the first '>' after idx, which keeps the
           // insertion outside the tag's closing bracket.
           int gt = StringHelper.find(text, ByteStringDecoder.decode(new byte[]{}), idx, EncodingHelper.comparison());
           if (gt != -1)
           {
               return StringHelper.insert(text, gt + ByteStringDecoder.decode(new byte[]{}).length(),
                   StringHelper.format(ByteStringDecoder.decode(new byte[]{}), new Object[]{encoding.getWebName()}));
           }
           return StringHelper.insert(text, StringHelper.find(text, ">", idx, EncodingHelper.comparison()) + 1,
               StringHelper.format(ByteStringDecoder.decode(new byte[]{}), new Object[]{
              encoding.getWebName()
           }));
       }
       else if (StringHelper.find(text, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison()) != -1)
       {
           return StringHelper.format(ByteStringDecoder.decode(new byte[]{}), new Object[]{encoding.getWebName(), text});
       }
       return StringHelper.format(ByteStringDecoder.decode(new byte[]{}), new Object[]{encoding.getWebName(), text});
   }

   /**
    * Reads the declared charset from the last occurrence of the marker. It returns null for null
    * or empty input, when no closing quote is found, or when the name is not a supported encoding.
    */
   static TextEncoding parseCharset(String html)
   {
       if (StringHelper.isNullOrEmpty(html))
       {
           return null;
       }
       TextEncoding result = null;
       int index = StringHelper.findLast(html, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison());
       if (index != -1)
       {
           // The search starts one character past the marker's end, which skips an opening quote.
           // For a marker at 40 with length 8, the closing double quote is looked for from index
           // 49.
           int end = StringHelper.indexOf(html, "\"", index + ByteStringDecoder.decode(new byte[]{}).length() + 1);
           if (end == -1 || end < index)
           {
               // If there is no double quote, a single quote closes the value instead.
               end = StringHelper.indexOf(html, "'", index + ByteStringDecoder.decode(new byte[]{}).length() + 1);
           }
           // This also covers both searches returning -1, since -1 is less than index.
           if (end <= index)
           {
               return null;
           }

           String charset = StringHelper.substring(html, index + ByteStringDecoder.decode(new byte[]{}).length(),
               end - (index + ByteStringDecoder.decode(new byte[]{}).length()));
           try
           {
               // Double quotes are stripped before the lookup. A name delimited by single quotes
               // still reaches the lookup, and the lookup failing leaves result null.
               result = EncodingHelper.getEncoding(StringHelper.replace(charset, "\"", StringHelper.EMPTY));
           }
           catch (RuntimeException ignored)
           {
               // an unsupported charset name yields no encoding
           }

       }
       return result;
   }
   /**
    * Converts current MailMessage to HTML.
    * @param stream The output stream.
    * @param options The HtmlSaveOptions.
    */
   private void saveHtml(Stream stream, HtmlSaveOptions options)
   {
       try
       {
           // Stored before any work starts so that every raiseProgress call during this conversion
           // can reach the caller's handler.
           this.conversionProgressHandler = options.getCustomProgressHandler();
           ProgressEventHandlerInfo progressInfo = new ProgressEventHandlerInfo();
           // An empty value means "not rewritten". Later steps test for it and use getHtmlBody
           // instead.
           String rewrittenHtml = StringHelper.EMPTY;

           /*
           Summary:
              Rewrites matching fragments of the HTML body.
           */
           if (StringHelper.contains(this.getHtmlBody(), ByteStringDecoder.decode(new byte[]{})))
           {
               rewrittenHtml = rewriteHtmlBodyReversed(this, options);
               if (StringHelper.contains(this.getHtmlBody(), ByteStringDecoder.decode(new byte[]{})))
               {

                   // The second pass runs only after the first one and is fed its output, so its
                   // edits build on the first pass's edits.
                   rewrittenHtml = rewriteHtmlBody(this, rewrittenHtml, options);
               }
           }
           if (this.fallbackEncoding != null || this.textEncoding != null)
           {
               TextEncoding encodingToUse;
               if (this.textEncoding == null)
               {
                   encodingToUse = this.fallbackEncoding;
               }
               else
               {
                   encodingToUse = this.textEncoding;
               }

               // If neither rewrite pass ran, the charset is inserted into the original body.
               rewrittenHtml = this.insertCharset(StringHelper.isNullOrEmpty(rewrittenHtml) ? this.getHtmlBody() : rewrittenHtml, encodingToUse);
           }
           // A decoded literal is removed from the body before formatting.
           String html = Base64Encoder.replace(StringHelper.isNullOrEmpty(rewrittenHtml) ? this.getHtmlBody() : rewrittenHtml,
               ByteStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
           /*
           Summary:
              Apply additional formatting options.
           */
           if ((options.getHtmlFormatOptions() & 1) == 1  ||
               (options.getHtmlFormatOptions() & 0x80) == 0x80 ||
               (options.getHtmlFormatOptions() &
               0x100) == 0x100)
           {

               FlagSet flags = new FlagSet();
               // Bit 1 turns on flags H and C and copies bits 2 through 0x40 into flags A, D, B,
               // E, F and G. For example, 0x0B (1+2+8) sets H, A, B and C and clears D, E, F and
               // G.
               if ((options.getHtmlFormatOptions() & 1) == 1)
               {
                   flags.setFlagH(true);
                   flags.setFlagA((options.getHtmlFormatOptions() & 2) == 2);
                   flags.setFlagD((options.getHtmlFormatOptions() & 4) == 4);
                   flags.setFlagB((options.getHtmlFormatOptions() & 8) == 8);
                   flags.setFlagE((options.getHtmlFormatOptions() & 0x10) == 0x10);
                   flags.setFlagF((options.getHtmlFormatOptions() & 0x20) == 0x20);
                   flags.setFlagG((options.getHtmlFormatOptions() & 0x40) == 0x40);
                   flags.setFlagC(true);
               }
               boolean includeHeaders = (options.getHtmlFormatOptions() & 0x80) == 0x80  ||
               (options.getHtmlFormatOptions() & 0x200) == 0x200;


               /*
               Summary:
                  Flag 0x100 selects output of the property list.
               */
               boolean includeBody = (options.getHtmlFormatOptions() & 0x100) == 0x100;

               /*
               Summary:
                  Splits the message into its header block and property list.
               */
               HtmlMessageFormatter filter = new HtmlMessageFormatter(options);
               HeaderBlock tempPara1 = null;
               // Single-element arrays act as out parameters so that splitMessage can return both
               // the header block and the property list.
               final HeaderBlock[] tempRef_tempPara1 = new HeaderBlock[] { tempPara1 };
               PropertyList tempPara2 = null;
               final PropertyList[] tempRef_tempPara2 = new PropertyList[] { tempPara2 };
               HtmlMessageFormatter.splitMessage(this, tempRef_tempPara1, tempRef_tempPara2);
               tempPara1 = tempRef_tempPara1[0];
               tempPara2 = tempRef_tempPara2[0];
               HeaderBlock headerBlock = tempPara1;
               PropertyList propertyList = tempPara2;

               // Headers take priority over the property list, and the property list over
               // whole-message formatting. Header formatting starts from getHtmlBody, not from the
               // rewritten html.
               if (headerBlock != null && includeHeaders)
               {
                   html = filter.formatHeaders(headerBlock, this.getHtmlBody(), this.getState(), flags.copy());
               }
               else if (propertyList != null && propertyList.size() > 0 && includeBody)
               {

                   // Set before the property list is formatted, so the writer's charset, read
                   // later from getBodyCharset, is meant to be UTF-8 in this branch.
                   this.setBodyCharset(TextEncoding.getUtf8());
                   html = filter.formatProperties(propertyList);
               }
               else
               {
                   TextBuilder builder = filter.formatMessage(this, flags.copy());
                   if (builder.length() > 0) {
                       builder.append(ByteStringDecoder.decode(new byte[]{}));
                   }
                   // An empty HTML body falls back to the plain text, decoded with the message
                   // state's encoding.
                   if (StringHelper.isNullOrEmpty(html) && !StringHelper.isNullOrEmpty(this.bodyText))
                   {
                       html = TextCodec.decodeWith(this.bodyText, this.getState());
                   }
                   HtmlBodyComposer codec = new HtmlBodyComposer();
                   // The parsed body combined with the formatter's style becomes the composer's
                   // source, and the formatted header text is transformed into it.
                   codec.setSource(HtmlMessageFormatter.combine(HtmlMessageFormatter.parseDocument(html), filter.getStyle()));
                   html = codec.transform(builder.toString());
               }
               // Bit 0x400 appends a decoded literal only when there is HTML to append it to.
               if ((options.getHtmlFormatOptions() & 0x400) == 0x400 &&
                    !StringHelper.isNullOrEmpty(html))
               {
                   html = HtmlMessageFormatter.combine(html, ByteStringDecoder.decode(new byte[]{}));
               }
           }
           // Collected in this order: the message's linked resources, then its attachments, then
           // the linked resources of the HTML alternate view if there is one.
           List<AttachmentBase> list = new List<AttachmentBase>();
           // collect the parts that may be rendered as resources
           for (LinkedResource linkedResource : getLinkedResources())
           {
               list.addItem(linkedResource);
           }
           for (Attachment attachment : getAttachments())
           {
               list.addItem(attachment);
           }
           AlternateView htmlView = findHtmlView();
           if (htmlView != null)
           {
               for (LinkedResource linkedResource : htmlView.getLinkedResources())
               {
                   list.addItem(linkedResource);
               }
           }
           progressInfo.setEventType(0);
           // The body counts as one part on top of the resources. Two attachments and one linked
           // resource give a total of 4, and no resources give a total of 1.
           progressInfo.setTotalMimePartCount(list.size() == 0 ? 1 : list.size() + 1);
           this.raiseProgress(progressInfo);
           if (!StringHelper.isNullOrEmpty(html))
           {
               progressInfo.setEventType(1);
               progressInfo.setSavedMimePartCount(1);
               this.raiseProgress(progressInfo);
           }
           // Rendering also runs with an empty list when extraction is requested, because
           // extraction can add attachments from the HTML itself.
           if (!list.isEmpty() || options.getExtractHTMLBodyResourcesAsAttachments() ) {
                html = this.renderResources(options, progressInfo, html, list);
                html = StringHelper.replace(html, ByteStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
            }
           // Covers a body that is still empty after formatting and rendering, for example when
           // the formatting block was skipped and there is no HTML body.
           if (StringHelper.isNullOrEmpty(html) && !StringHelper.isNullOrEmpty(this.bodyText))
           {
               html = TextCodec.decodeWith(this.bodyText, this.getState());
           }
           // Only when neither document literal is found is the HTML wrapped in a template.
           if (StringHelper.find(html, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison()) < 0
               && StringHelper.find(html, ByteStringDecoder.decode(new byte[]{}), EncodingHelper.comparison()) < 0)
           {
               html = StringHelper.format(ByteStringDecoder.decode(new byte[]{}), new Object[]{html});
           }
           if (progressInfo.getSavedMimePartCount() == 0)
           {
               progressInfo.setEventType(1);
               progressInfo.setSavedMimePartCount(1);
               this.raiseProgress(progressInfo);
           }
           // The message state's encoding is used when no body charset is set.
           TextEncoding finalBodyCharset = this.getBodyCharset();
           if (finalBodyCharset == null) {
                finalBodyCharset = this.getState();
            }
           StreamWriter writer = new StreamWriter(stream, finalBodyCharset);
           StreamReader reader = new StreamReader(new MemoryStream(TextEncoding.getUtf8().getBytes(html)));
           String line;
           while ((line = reader.readLine()) != null)
           {
               // A trailing '=' is dropped from each line, so "abc=" is written as "abc".
               // writeLine also replaces the original line breaks with the writer's own.
               writer.writeLine(!StringHelper.endsWith(line, "=") ? line : StringHelper.substring(line, 0, line.length() - 1));
           }
           writer.flush();
           // Event types seen here: 0 announces the part total, 1 reports each saved part, and 2
           // marks completion after the flush.
           progressInfo.setEventType(2);
           this.raiseProgress(progressInfo);
       }
       finally
       {
           // Cleared even when the conversion throws, so a later call never reports through a
           // stale handler.
           this.conversionProgressHandler = null;
       }
   }

   /**
    * Mode 1, or extraction of body resources, rewrites the HTML through renderResourceUri. Mode 2
    * saves each resource to a file and links it. Mode 3 links each resource to a path supplied by
    * the event handler. Any other mode returns html unchanged. Extraction takes the first branch
    * even when the mode is 2 or 3.
    */
   private String renderResources(HtmlSaveOptions options, ProgressEventHandlerInfo progressInfo, String html, List<AttachmentBase> attachments) {

       if (options.getResourceRenderingMode() == 1 ||
           options.getExtractHTMLBodyResourcesAsAttachments())
       {
           if (options.getExtractHTMLBodyResourcesAsAttachments())
           {
               HtmlResourceAttachmentResolver resolver = new HtmlResourceAttachmentResolver(html, options);
               html = resolver.resolve();
               // Resources pulled out of the HTML are appended to the caller's list, so they are
               // rendered in the loop below along with the others.
               for (AttachmentBase att : resolver.getAttachments())
               {
                   attachments.addItem(att);
               }
           }
           //replace linked resources into html
           for (AttachmentBase att : attachments)
           {
               ResourceHtmlRenderingEventArgs args = new ResourceHtmlRenderingEventArgs();
               // The rendering event runs before each resource is used, so the handler can fill in
               // a path and caption.
               options.invokeResourceHtmlRendering(att, args);
               html = this.renderResourceUri(html, att, args);
               if (!StringHelper.isNullOrEmpty(html))
               {
                   progressInfo.setEventType(1);
                   progressInfo.setSavedMimePartCount(progressInfo.getSavedMimePartCount() + 1);
                   this.raiseProgress(progressInfo);
               }
           }
       }
       else if (options.getResourceRenderingMode() == 2)
       {
           for (AttachmentBase att : attachments)
           {
               ResourceHtmlRenderingEventArgs args = new ResourceHtmlRenderingEventArgs();
               options.invokeResourceHtmlRendering(att, args);
               // The alias is the content type's name if that is non-empty, otherwise the content
               // ID. It is then reduced to its file name part.
               String attAlias = att.getContentType() != null && !StringHelper.isNullOrEmpty(att.getContentType().getName())
                   ? att.getContentType().getName() : att.getContentId();
               if (attAlias != null)
               {
                   attAlias = FileNameHelper.getFileName(attAlias);
               }
               String renderedLink = StringHelper.EMPTY;
               // With no handler path, the resource is saved only when an output path exists. It
               // goes into a directory beside the output file, named from the file name without
               // its extension plus a literal. With no output path nothing is saved and the link
               // stays empty.
               if (StringHelper.isNullOrEmpty(args.getPathToResourceFile()))
               {
                   if (!StringHelper.isNullOrEmpty(options.getOutputPath()))
                   {
                       String resourcePath = StringHelper.concat( new String[]{FileNameHelper.getFileNameWithoutExtension(options.getOutputPath()),
                           ByteStringDecoder.decode(new byte[]{})});
                       DirectoryEntry resourceContainer = DirectoryUtil.createDirectory(FileNameHelper.combine(
                           FileNameHelper.getDirectoryName(options.getOutputPath()),
                           resourcePath));
                       att.save(FileNameHelper.combine(resourceContainer.getFullName(), attAlias));
                       // The link is either the directory name plus alias, which is relative, or
                       // the full path, depending on the options.
                       renderedLink = options.getUseRelativePathToResources()
                           ? FileNameHelper.combine(resourceContainer.getName(),
                               attAlias)
                           : FileNameHelper.combine(resourceContainer.getFullName(),
                               attAlias);
                   }
               }
               else
               {
                   renderedLink = StringHelper.trimEnd(args.getPathToResourceFile(), new char[]{});
                   String outputFileDirectory =  StringHelper.replace(FileNameHelper.getDirectoryName(options.getOutputPath()),
                       FileNameHelper.getFileName(options.getOutputPath()), StringHelper.EMPTY);
                   // In relative mode the handler's path is resolved against the output file's
                   // directory. Otherwise it is used as given.
                   String currentOutputFileName =
                           options.getUseRelativePathToResources()
                               ? FileNameHelper.combine(outputFileDirectory, StringHelper.trimStart(args.getPathToResourceFile(), new char[]{}))
                               : args.getPathToResourceFile();
                   String directoryName = FileNameHelper.getDirectoryName(currentOutputFileName);
                   // The target directory is created if needed so that the save does not fail on a
                   // missing folder.
                   if (!DirectoryUtil.exists(directoryName)) {
                       DirectoryUtil.createDirectory(directoryName);
                   }
                   att.save(currentOutputFileName);

               }
               // The HTML links to renderedLink, which is the handler's path, not the resolved
               // save location.
               html = this.replaceCidReference(html, att, renderedLink, args.getCaption());
               if (!StringHelper.isNullOrEmpty(html))
               {
                   progressInfo.setEventType(1);
                   progressInfo.setSavedMimePartCount(progressInfo.getSavedMimePartCount() + 1);
                   this.raiseProgress(progressInfo);
               }
           }
       }
       else if (options.getResourceRenderingMode() == 3)
       {
           // Mode 3 writes no files; it only substitutes the handler's path and caption.
           for (AttachmentBase att : attachments)
           {
               ResourceHtmlRenderingEventArgs args = new ResourceHtmlRenderingEventArgs();
               options.invokeResourceHtmlRendering(att, args);
               html = this.replaceCidReference(html, att, args.getPathToResourceFile(),  args.getCaption());
               if (!StringHelper.isNullOrEmpty(html))
               {
                   progressInfo.setEventType(1);
                   progressInfo.setSavedMimePartCount(progressInfo.getSavedMimePartCount() + 1);
                   this.raiseProgress(progressInfo);
               }
           }
       }
       // Progress is counted once per resource, but only while the returned HTML is non-empty.
       return html;


   }
}
