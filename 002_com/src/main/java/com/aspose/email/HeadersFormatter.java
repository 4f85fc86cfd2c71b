/*
 * Turns a MailMessage's headers into HTML and merges that HTML into the message's body, replacing
 * the HTML body in place. The constructor builds an ordered list of HeaderWriter callbacks from
 * the configured header names. buildHeaderText runs those callbacks in order into one TextBuilder,
 * using templates found in formatTemplates or derived from defaultHeaderFormat. applyFormat turns
 * a bit mask into a FlagSet and picks one of three body paths: a calendar item from an alternate
 * view, a contact card, or the plain header merge. After any of the three, it clears the
 * attachments unless saveAttachments is set.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.lang.IntFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.TimeZoneAdjuster;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.DateTimeOffset;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;
import com.aspose.util.java.JavaHelper;

import java.util.TimeZone;

/**
 * Implements IMessageFormatter. Its setup comes from formatting options copied once at
 * construction, so later changes to those option objects are not seen. The one exception is
 * formatTemplates, which is held by reference and also handed to VCardWriter.
 */
class HeadersFormatter implements com.aspose.email.IMessageFormatter {
    /**
     * Uses a fresh MhtSaveOptions, so both saveAttachments and preserveOriginalDate come from that
     * object's defaults rather than from the field initialisers.
     */
    public HeadersFormatter()
    {
        this(new MhtSaveOptions());
    }
    
    /**
     * Copies the template map, CSS, contact field mask and the four surrounding format strings,
     * then builds one HeaderWriter per rendering header name. The writers run in the order of
     * getRenderingHeadersInternal(), and that order is the order the headers appear in the output.
     * A name listed twice gets two writers and is rendered twice. This constructor never sets
     * saveAttachments, so it stays false and applyFormat will clear the message's attachments.
     */
    HeadersFormatter(com.aspose.email.HeadersFormattingOptions options)
    {
        this.formatTemplates = options.getFormatTemplates();
        this.cssStyles = options.getCssStyles();
        this.renderedContactFields = options.getRenderedContactFields();
        this.defaultHeaderFormat = options.getDefaultHeaderFormat();
        this.beforeHeadersFormat = options.getBeforeHeadersFormat();
        this.afterHeadersFormat = options.getAfterHeadersFormat();
        this.defaultPageHeaderFormat = options.getDefaultPageHeaderFormat();
        this.headerWriters = new List<HeaderWriter>();
        // headerName is final because the default-case anonymous writer captures it. That captured
        // value is what writeHeader later receives.
        for (final String headerName : options.getRenderingHeadersInternal())
        {
            // indexOfKey gives the key's position in the static lookup table. Positions 0 through
            // 8 pick a dedicated writer. Every other result, including the one for a name not in
            // the table, falls through to the generic writeHeader writer.
            switch (lookup.indexOfKey(headerName))
            {    
    		case 0:
    		{
    			// Each dedicated writer ignores its name argument and forwards a flags.copy() to
    			// the matching private write method, together with the shared TextBuilder.
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name,
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeFrom(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 1:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeSent(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 2:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    								     final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeTo(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 3:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeCc(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 4:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeBcc(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 5:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name,
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeSubject(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 6:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name,
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeAttachments(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 7:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    									  final MailMessage message,
    									  final TextBuilder builder,
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeImportance(message, builder , flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		case 8:
    		{
    			headerWriters.add(new HeaderWriter() {
    				@Override
    				public void write(final String name, 
    									  final MailMessage message, 
    									  final TextBuilder builder, 
    									  final FlagSet flags) {
    					HeadersFormatter.this.writeCategories(message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
    		
    		// The generic writer renders any other header by its own name. The name argument
    		// passed at call time is ignored in favour of the captured headerName.
    		default:
    		{
    			headerWriters.add(new HeaderWriter()
    			{
    				@Override
    				public void write(final String name, 
    									   final MailMessage message, 
    									   final TextBuilder builder, 
    									   final FlagSet flags) { 
    					HeadersFormatter.this.writeHeader(headerName, message, builder, flags.copy()); 
    				}
    			});
    			break;
    		}
            }         
            
        }
    }
    
    /**
     * Reuses the options-based constructor through a cast to HeadersFormattingOptions, then reads
     * the two MHT-only settings. saveAttachments controls whether applyFormat keeps attachments.
     * preserveOriginalDate controls which date path writeSent, buildTaskText and
     * buildAppointmentText take.
     */
    HeadersFormatter(com.aspose.email.MhtSaveOptions options)
    {
        this((com.aspose.email.HeadersFormattingOptions) ObjectConverter.cast(options, HeadersFormattingOptions.class));
        this.saveAttachments = options.getSaveAttachments();
        this.preserveOriginalDate = options.getPreserveOriginalDate();
    }
    
    /**
     * Every template getter of this shape first looks up its own key in formatTemplates. When the
     * key has no entry, it formats defaultHeaderFormat with the template name as argument 0, so
     * each header name gets a default label through one shared pattern.
     */
    public final String location()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.LOCATION);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.LOCATION});
        return value;
    }
    
    public final String start()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.START);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.START});
        return value;
    }
    
    public final String end()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.END);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.END});
        return value;
    }
    
    public final String showTimeAs()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.SHOW_TIME_AS);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.SHOW_TIME_AS});
        return value;
    }
    
    public final String recurrence()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.RECURRENCE);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.RECURRENCE});
        return value;
    }
    
    public final String recurrencePattern()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.RECURRENCE_PATTERN);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.RECURRENCE_PATTERN});
        return value;
    }
    
    public final String organizer()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.ORGANIZER);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.ORGANIZER});
        return value;
    }
    
    public final String requiredAttendees()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.REQUIRED_ATTENDEES);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.REQUIRED_ATTENDEES});
        return value;
    }
    
    public final String optionalAttendees()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.OPTIONAL_ATTENDEES);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.OPTIONAL_ATTENDEES});
        return value;
    }
    
    public final boolean isPreserveOriginalDate()
    {
        return preserveOriginalDate;
    }
    
    /**
     * Unlike the other getters, this one has no fallback and can return null. Callers treat a null
     * or empty result as "use the default date text", not as an error.
     */
    public final String dateTime()
    {
        return getFormatTemplates().get_Item(MhtTemplateName.DATE_TIME);
    }
    
    /**
     * Falls back to defaultPageHeaderFormat as it is, without substituting a name. buildHeaderText
     * later fills that template with the sender line.
     */
    public final String pageHeader()
    {
        String value = getFormatTemplates().get_Item(MhtTemplateName.PAGE_HEADER);
        if (value == null)
            value = this.defaultPageHeaderFormat;
        return value;
    }
    
    public final String from()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.FROM);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.FROM});
        return value;
    }
    
    public final String sent()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.SENT);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.SENT});
        return value;
    }
    
    /**
     * Follows the same lookup-then-fallback shape as the other getters, using the literal key
     * shown. writeTo passes its address text into the result.
     */
    public final String to()
    {
        String value = this.getFormatTemplates().get_Item("");
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{""});
        return value;
    }
    
    /**
     * Same shape as to(), and it is the template writeCc uses.
     */
    public final String cc()
    {
        String value = this.getFormatTemplates().get_Item("");
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{""});
        return value;
    }
    
    public final String subject()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.SUBJECT);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.SUBJECT});
        return value;
    }
    
    public final String categories()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.CATEGORIES);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.CATEGORIES});
        return value;
    }
    
    public final String attachments()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.ATTACHMENTS);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.ATTACHMENTS});
        return value;
    }
    
    public final String bcc()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.BCC);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.BCC});
        return value;
    }
    
    /**
     * The raw CSS text from the options. It is passed to insertBody and to the page-level formats
     * in applyFormat and formatProperties; an empty value makes insertBody return the body without
     * inserting anything.
     */
    public final String cssText()
    {
        return this.cssStyles;
    }
    
    public final String importance()
    {
        String value = this.getFormatTemplates().get_Item(MhtTemplateName.IMPORTANCE);
        if (value == null)
            value = StringHelper.format(this.defaultHeaderFormat, new Object[]{MhtTemplateName.IMPORTANCE});
        return value;
    }
    
    /**
     * A mask of 0 leaves every option in applyFormat unset. The body then always takes the third,
     * header-merge branch, the page header is shown, and recipients are rendered by display name.
     */
    public static int defaultFlags()
    {
        return 0;
    }
    
    @Override
    public final StringDictionary getFormatTemplates()
    {
        return formatTemplates;
    }
    
    /**
     * The public entry point, equivalent to formatWithFlags with defaultFlags(). It rejects a null
     * message before any work is done.
     */
    @Override
    public final void format(MailMessage message)
    {
        ArgumentValidator.checkNotNull(message, EncodedStrings.decode(new byte[]{}));
        this.applyFormat(message, defaultFlags());
    }
    
    /**
     * Has no check of its own, but applyFormat begins with the same non-null check on the message.
     */
    public final void formatWithFlags(MailMessage message, int formatOptions)
    {
        this.applyFormat(message, formatOptions);
    }
    
    /**
     * Null gives an empty string. Otherwise a non-empty display name is preferred over the full
     * address text. The chosen text is HTML-encoded once, so it can go straight into an HTML
     * template.
     */
    static String formatAddress(MailAddress address)
    {
        if (address == null)
            return StringHelper.EMPTY;
        
        String itemText = StringHelper.EMPTY;
        if (!StringHelper.isNullOrEmpty(address.getDisplayName()))
        {
            itemText = StringHelper.concat(itemText, address.getDisplayName());
        }
        else 
        {
            itemText = StringHelper.concat(itemText, address.toString());
        }
        return HttpUtility.htmlEncode(itemText);
    }
    
    /**
     * With useDisplayName it uses formatDisplay with an empty argument, otherwise the address's
     * full toString form. Null still gives an empty string, and the result is HTML-encoded.
     */
    static String formatAddressWith(MailAddress address, boolean useDisplayName)
    {
        if (address == null)
            return StringHelper.EMPTY;
        
        String itemText = StringHelper.EMPTY;
        itemText = StringHelper.concat(itemText, useDisplayName ? address.formatDisplay(StringHelper.EMPTY) : address.toString());
        return HttpUtility.htmlEncode(itemText);
    }
    
    /**
     * Appends each address through one format pattern, then removes the last two characters of the
     * whole text. This strips a trailing two-character separator when the pattern ends with one.
     * The joined text is HTML-encoded once at the end, not item by item. A null or empty
     * collection gives an empty string before any builder is made.
     */
    static String formatAddresses(MailAddressCollection addresses)
    {
        if (addresses == null || addresses.size() == 0)
            return StringHelper.EMPTY;
        TextBuilder text = new TextBuilder(50);
        for (MailAddress address : addresses)
        {
            text.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{address});
        }
        if (text.length() > 0)
        {
            text.remove(text.length() - 2, 2);
        }
        return HttpUtility.htmlEncode(text.toString());
    }
    
    /**
     * Same joining and two-character trim as formatAddresses. For each item it takes the display
     * name when one is present and the full address otherwise.
     */
    static String formatDisplayNames(MailAddressCollection addresses)
    {
        if (addresses == null || addresses.size() == 0)
            return StringHelper.EMPTY;
        TextBuilder text = new TextBuilder(50);
        for (MailAddress address : addresses)
        {
            text.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{!StringHelper.isNullOrEmpty(address.getDisplayName()) ? address.getDisplayName() : address.toString()});
        }
        if (text.length() > 0)
        {
            text.remove(text.length() - 2, 2);
        }
        return HttpUtility.htmlEncode(text.toString());
    }
    
    /**
     * Decodes the option mask, locates a calendar or contact alternate view, and rewrites the
     * message's HTML body along one of three paths. It also clears attachments when
     * saveAttachments is false. The message is changed in place, and nothing is returned.
     */
    final void applyFormat(MailMessage message, int formatOptions)
    {
        ArgumentValidator.checkNotNull(message, EncodedStrings.decode(new byte[]{}));
        FlagSet flags = new FlagSet();
        // Each test masks one bit and compares the result with that bit's own value, so it is true
        // exactly when that bit is set. For example, 0x1005 sets writeHeader (bit 1),
        // writeCompleteAddress (bit 4) and useDisplayFormat (bit 0x1000), and leaves the rest
        // false.
        flags.setWriteHeader((formatOptions & 1) == 1);
        flags.setWriteCompleteAddress((formatOptions & 0x4) == 4);
        flags.setWriteCompleteToAddress((formatOptions & 0x0020) == 32);
        flags.setWriteCompleteFromAddress((formatOptions & 0x0040) == 64);
        flags.setWriteCompleteCcAddress((formatOptions & 0x0080) == 128);
        flags.setWriteCompleteBccAddress((formatOptions & 0x0100) == 256);
        flags.setHidePageHeader((formatOptions & 0x0010) == 16);
        flags.setUseDisplayFormat((formatOptions & 0x1000) == 4096);
        
        // These four bits decide the body path, not how headers are written, so they stay local
        // and are not put in the FlagSet. 0x200 and 0x2000 select the calendar path, 0x800 the
        // contact path, and 0x400 skips the preamble.
        boolean replaceBody = (formatOptions & 0x0200) == 512;
        boolean replaceHtml = (formatOptions & 0x2000) == 8192;
        boolean ignoreEmptyBody = (formatOptions & 0x0800) == 2048;
        boolean ignoreNullState = (formatOptions & 0x0400) == 1024;
        
        HeaderBlock iCalBlock = null;
        PropertyList vCard = null;
        // One-element arrays act as out parameters, so extractBlocks can return both the calendar
        // block and the contact card at once.
        HeaderBlock[] iCalBlockRef = { iCalBlock };
        PropertyList[] vCardRef = { vCard };
        
        extractBlocks(message, iCalBlockRef, vCardRef);
        iCalBlock = iCalBlockRef[0];
        vCard = vCardRef[0];
        
        // The three branches are exclusive. A calendar block is used only with bit 0x200 or 0x2000
        // set, and formatBody returning empty leaves the body unchanged. Failing that, a non-empty
        // contact card is used only with bit 0x800. Everything else falls to the header merge.
        if (iCalBlock != null && (replaceBody || replaceHtml))
        {
            String html = this.formatBody(iCalBlock, message.getHtmlBody(), message.getState(), flags.copy());
            if (!StringHelper.isNullOrEmpty(html))
                message.setHtmlBody(html);
        }
        else if (vCard != null && vCard.size() > 0 && ignoreEmptyBody)
        {
            // Sets the body charset to the default encoding before putting in the contact HTML,
            // which formatProperties builds.
            message.setBodyCharset(TextEncoding.getDefault());
            message.setHtmlBody(this.formatProperties(vCard));
        }
        else 
        {
            // The header HTML comes from the configured writers. A closing piece is appended only
            // when some header text exists, so an empty header set adds nothing.
            TextBuilder headers = this.buildHeaderText(message, flags.copy());
            if (headers.length() > 0)
            {
                headers.append(EncodedStrings.decode(new byte[]{}));
            }
            // enc is null when the message has no state. A state equal to the fallback encoding is
            // replaced by the default encoding, and any other state is used as is. The same enc
            // decodes the plain text body further down.
            TextEncoding enc = message.getState() == null ? null : EncodingHelper.areEqual(message.getState(), TextEncoding.getFallback()) ? TextEncoding.getDefault() : message.getState();
            String preamble = StringHelper.EMPTY;
            // The preamble is built only when bit 0x400 is clear and an encoding exists. It
            // decodes the bytes returned by enc.getBytes(). Any exception leaves it empty, so
            // formatting goes on without it.
            if (!ignoreNullState && enc != null)
            {
                try
                {
                    preamble = enc.decodeBytes(enc.getBytes());
                }
                catch (Exception e)
                {
                    // an encoding that cannot be decoded leaves the prefix empty
                }
            }
            // With no HTML body, the plain text body, if any, goes after the headers. The whole
            // page is then built from a format pattern taking the CSS as argument 0, the headers
            // plus text as argument 1 and the preamble as argument 2.
            if (StringHelper.isNullOrEmpty(message.htmlBody))
            {
                if (message.bodyText != null)
                {
                    headers.append(enc != null ? TextCodec.decodeWith(message.bodyText, enc) : TextCodec.decodeDefault(message.bodyText));
                }
                
                message.setHtmlBody(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{this.cssText(), headers.toString(), preamble}));
            }
            else 
            {
                // With an existing HTML body, the body is first passed through cleanHtml, then
                // insertBody adds the CSS. The formatted header block is merged in through
                // TextTransformer.transform, and the preamble is inserted at index 0 of the
                // result.
                TextTransformer sb = new TextTransformer();
                sb.setText(insertBody(cleanHtml(message.getHtmlBody()), this.cssText()));
                message.setHtmlBody(StringHelper.insertAt(sb.transform(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{headers.toString()})), 0, preamble));
            }
        }
        // Runs after all three branches. writeAttachments has already listed the attachment names
        // by this point, so the rendered text can name attachments that are then removed from the
        // message.
        if (!this.saveAttachments)
        {
            message.getAttachments().clear();
        }
    }
    
    /**
     * Finds a body marker using the comparison mode from EncodingHelper. A result of 0 or -1 means
     * no split. When the marker lies past index 0, the text before it becomes headers and contents
     * is narrowed to the span the code takes. That leading part is then either inserted right
     * after a prefix of the marker's length, or merged in with TextTransformer.
     */
    static String cleanHtml(String contents)
    {
        int bodyPos = StringHelper.indexOfText(contents, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
        String headers = null;
        if (bodyPos > 0)
        {
            headers = StringHelper.slice(contents, 0, bodyPos);
            contents = StringHelper.substring(contents, 0, bodyPos);
        }
        TextTransformer sb = new TextTransformer();
        sb.setText(contents);
        if (!StringHelper.isNullOrEmpty(headers))
        {
            if (StringHelper.startsWith(headers, EncodedStrings.decode(new byte[]{})))
            {
                contents = StringHelper.insertAt(contents, EncodedStrings.decode(new byte[]{}).length(), headers);
            }
            else 
            {
                contents = sb.transform(headers);
            }
        }
        // A second pair of markers is searched for next. Both positions must be above 0, and the
        // end must lie beyond the start plus the marker's length, before a head section is taken
        // out. The slice begins 7 characters after the start position.
        int headPosStart = StringHelper.indexOfText(contents, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
        int headPosEnd = StringHelper.indexOfText(contents, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
        String head = null;
        if (headPosStart > 0 && headPosEnd > 0 && headPosEnd > headPosStart + EncodedStrings.decode(new byte[]{}).length())
        {
            head = StringHelper.slice(contents, headPosStart + 7, headPosEnd - headPosStart - 7);
            contents = StringHelper.substring(contents, headPosStart + 7, headPosEnd - headPosStart - 7);
        }
        // A non-empty head section is merged back into the narrowed contents with the same
        // transformer, which is reset to the new text first.
        if (!StringHelper.isNullOrEmpty(head))
        {
            sb.setText(contents);
            contents = sb.transform(head);
        }
        return contents;
    }
    
    /**
     * Both outputs are reset to null first, so a message with no matching views yields two nulls.
     * Each alternate view is checked against two media types. When several views match the same
     * type, the last one parsed wins.
     */
    static void extractBlocks(MailMessage message, HeaderBlock[] iCalBlock, PropertyList[] vCard)
    {
        iCalBlock[0] = null;
        vCard[0] = null;
        for (AlternateView av : message.getAlternateViews())
        {
            if (EncodedStrings.decode(new byte[]{}).equals(av.getContentType().getMediaType()))
            {
                // Rewinds the content stream to the start when an earlier read left it elsewhere.
                // Without this the parser would start mid-stream.
                if (av.getContentStream().getPosition() != 0)
                    av.getContentStream().seek(0, 0);
                iCalBlock[0] = HeaderBlock.parse(av.getContentStream());
            }
            
            if (EncodedStrings.decode(new byte[]{}).equals(av.getContentType().getMediaType()))
            {
                if (av.getContentStream().getPosition() != 0)
                    av.getContentStream().seek(0, 0);
                // The contact card is always loaded with the default text encoding, whatever the
                // view's own charset.
                VCardLoadOptions op = new VCardLoadOptions();
                op.setEncoding(TextEncoding.getDefault());
                vCard[0] = VCardIO.loadCard(av.getContentStream(), op);
            }
        }
    }
    
    /**
     * If the marker is absent the input comes back unchanged. Otherwise it takes the text from the
     * marker up to the next '>'. Only when that fragment ends in a single quote are its single
     * quotes turned into double quotes, and every copy of the fragment in the string is replaced.
     * For example, a fragment x='a' becomes x="a".
     */
    private static String normalizeQuotes(String str)
    {
        if (!StringMatcher.containsNonNull(str, EncodedStrings.decode(new byte[]{})))
        {
            return str;
        }
        // The (short)5 argument is the comparison mode that StringHelper.indexOfText expects. The
        // same value goes to indexOfWithFlag in insertBody.
        int timeZonePos = StringHelper.indexOfText(str, EncodedStrings.decode(new byte[]{}), (short)5);
        String tzPart = StringHelper.slice(str, timeZonePos, StringHelper.indexOf(str, ">", timeZonePos) - timeZonePos);
        if (!StringHelper.endsWith(tzPart, "'"))
        {
            return str;
        }
        return StringHelper.replace(str, tzPart, StringHelper.replace(tzPart, "'", "\""));
    }
    
    /**
     * Output order is fixed: the page header (unless bit 0x10 hid it), beforeHeadersFormat, each
     * writer in construction order, then afterHeadersFormat. The 1024 is only the builder's
     * starting capacity.
     */
    final TextBuilder buildHeaderText(MailMessage message, FlagSet opt)
    {
        TextBuilder sb = new TextBuilder(1024);
        if (!opt.getHidePageHeader())
        {
            // The page header template gets the same sender line that writeFrom renders, so the
            // sender can appear twice.
            sb.append(StringHelper.format(this.pageHeader(), new Object[]{this.formatSenderLine(message, opt.copy())}));
        }
        sb.append(this.beforeHeadersFormat);
        // Every writer gets an empty name argument and writes straight into sb. Each call receives
        // a fresh copy of the flags.
        for (HeaderWriter writer : this.headerWriters)
            writer.write(StringHelper.EMPTY, message, sb, opt.copy());
        sb.append(this.afterHeadersFormat);
        return sb;
    }
    
    /**
     * Returns the rendered sender, falling back to From when the Sender is missing or empty, and
     * an empty string when both are. When a Sender exists and From differs from it in display name
     * or address, both go through a two-argument pattern. The comparisons ignore case.
     */
    private String formatSenderLine(MailMessage message, FlagSet opt)
    {
        MailAddress addr = message.getSender();
        MailAddress from = message.getFrom();
        // A Sender whose text form is empty is treated the same as a null Sender.
        if (addr == null || StringHelper.isNullOrEmpty(addr.toString()))
        {
            if (from != null && !StringHelper.isNullOrEmpty(from.toString()))
            {
                String fromString2 = opt.getWriteCompleteAddress() || opt.getWriteCompleteFromAddress() || from.isEnabled() && opt.getUseDisplayFormat() ? HeadersFormatter.formatAddressWith(from, opt.getUseDisplayFormat()) : HeadersFormatter.formatAddress(from);
                return fromString2;
            }
            return StringHelper.EMPTY;
        }
        // The complete form (formatAddressWith) is used when bit 0x4 or 0x40 is set, or when the
        // address is enabled and bit 0x1000 is set. Otherwise only the display name or bare
        // address is shown.
        String senderName = opt.getWriteCompleteAddress() || opt.getWriteCompleteFromAddress() || addr.isEnabled() && opt.getUseDisplayFormat() ? HeadersFormatter.formatAddressWith(addr, opt.getUseDisplayFormat()) : HeadersFormatter.formatAddress(addr);
        // For example, Sender "Ann" and From "ann" with the same address compare equal here, so
        // only the Sender is returned.
        if (from != null && (StringHelper.compareIgnoreCase(message.getFrom().getDisplayName(), message.getSender().getDisplayName(), true) != 0 || StringHelper.compareIgnoreCase(message.getFrom().getAddress(), message.getSender().getAddress(), true) != 0))
        {
            // The From part uses the complete form when either complete-address flag is set, when
            // From is enabled, or when display format is requested.
            String fromString = opt.getWriteCompleteAddress() || opt.getWriteCompleteFromAddress() || from.isEnabled() || opt.getUseDisplayFormat() ? HeadersFormatter.formatAddressWith(from, opt.getUseDisplayFormat()) : HeadersFormatter.formatAddress(from);
            return StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{senderName, fromString});
        }
        return senderName;
    }
    
    /**
     * Checks two header names from StringIndexTable in turn. The first one present is written
     * through the importance template, HTML-encoded. If neither is present, nothing is written.
     */
    private void writeImportance(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        if (message.getHeaders().contains(StringIndexTable.getName(11)))
        {
            writer.appendFormat(this.importance(), new Object[]{HttpUtility.htmlEncode(message.getHeaders().get_Item(StringIndexTable.getName(11)))});
        }
        else if (message.getHeaders().contains(StringIndexTable.getName(49)))
        {
            writer.appendFormat(this.importance(), new Object[]{HttpUtility.htmlEncode(message.getHeaders().get_Item(StringIndexTable.getName(49)))});
        }
    }
    
    private void writeAttachments(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // Writes nothing when there are no attachments. Otherwise the joined names from getNames()
        // are HTML-encoded into the attachments template.
        if (message.getAttachments().size() > 0)
        {
            writer.append(StringHelper.format(this.attachments(), new Object[]{HttpUtility.htmlEncode(message.getAttachments().getNames())}));
        }
    }
    
    /**
     * Builds the categories value from the message's raw lines, not from a header. Each non-empty
     * line is followed by a semicolon. Null or empty raw lines mean nothing is written. If every
     * line is empty, the template is still written with an empty value.
     */
    private void writeCategories(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        if (message.getRawLines() != null && message.getRawLines().length > 0)
        {
            String hdrValue = StringHelper.EMPTY;
            for (String line : message.getRawLines())
            {
                if (!StringHelper.isNullOrEmpty(line))
                {
                    hdrValue = StringHelper.concat(hdrValue, StringHelper.concatAll(new String[]{line, ";"}));
                }
            }
            if (hdrValue.length() > 0)
            {
            	hdrValue = StringHelper.substring(hdrValue, hdrValue.length() - 1, 1);
            }
            writer.append(StringHelper.format(this.categories(), new Object[]{HttpUtility.htmlEncode(hdrValue)}));
        }
    }
    
    private void writeHeader(String headerName, MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // A header that is missing from the message is skipped entirely, so unknown names do no
        // harm.
        String hdrValue = message.getHeaders().get_Item(headerName);
        if (hdrValue == null)
            return;
        // Uses the header's own template when formatTemplates has one. Otherwise it builds a
        // default label from defaultHeaderFormat with the header name.
        String template = this.getFormatTemplates().get_Item(headerName);
        if (template == null)
            template = StringHelper.format(this.defaultHeaderFormat, new Object[]{headerName});
        writer.append(StringHelper.format(template, new Object[]{HttpUtility.htmlEncode(hdrValue)}));
    }
    
    private void writeSubject(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // A null or empty subject writes nothing. The trim is applied after HTML encoding, so only
        // whitespace around the encoded text is removed.
        if (!StringHelper.isNullOrEmpty(message.getSubject()))
        {
            writer.append(StringHelper.format(this.subject(), new Object[]{StringHelper.trim(HttpUtility.htmlEncode(message.getSubject()))}));
        }
    }
    
    private void writeBcc(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // Bit 0x4 or 0x100 writes full addresses, and otherwise display names are written. writeCc
        // and writeTo follow the same rule with 0x80 and 0x20.
        if (message.getBcc() != null && message.getBcc().size() > 0)
        {
            writer.append(StringHelper.format(this.bcc(), new Object[]{opt.getWriteCompleteAddress() || opt.getWriteCompleteBccAddress() ? HeadersFormatter.formatAddresses(message.getBcc()) : HeadersFormatter.formatDisplayNames(message.getBcc())}));
        }
    }
    
    private void writeCc(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        if (message.getCC() != null && message.getCC().size() > 0)
        {
            writer.append(StringHelper.format(this.cc(), new Object[]{opt.getWriteCompleteAddress() || opt.getWriteCompleteCcAddress() ? HeadersFormatter.formatAddresses(message.getCC()) : HeadersFormatter.formatDisplayNames(message.getCC())}));
        }
    }
    
    private void writeTo(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        if (message.getTo() != null && message.getTo().size() > 0)
        {
            writer.append(StringHelper.format(this.to(), new Object[]{opt.getWriteCompleteAddress() || opt.getWriteCompleteToAddress() ? HeadersFormatter.formatAddresses(message.getTo()) : HeadersFormatter.formatDisplayNames(message.getTo())}));
        }
    }
    
    private void writeSent(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // Messages whose date is not after DateTime.MinValue get no Sent row.
        if (DateTime.op_GreaterThan(message.getDateTime(), DateTime.MinValue))
        {
            String dateStr = null;
            DateTimeOffset ofs;
            // In preserve mode the date is shown as the sender's wall-clock time, using the
            // message's own time-zone span and not the machine's zone.
            if (this.isPreserveOriginalDate())
            {
                DateTime dt = message.getDateTime().Clone();
                // When the kind code is not 0, the value is moved to universal time and shifted by
                // the message's span, then marked kind 0. For example, 10:00 in universal time
                // with a span of +2 hours becomes 12:00.
                if (message.getDateTime().getKind() != 0)
                {
                    message.getDateTime().toUniversalTime().addTicks(message.getTimeZoneSpan().getTicks()).CloneTo(dt);
                    DateTime.specifyKind(dt.Clone(), 0).CloneTo(dt);
                }
                // With no DATE_TIME template, preserve mode prefers the message's raw date header
                // text over a reformatted value. It falls back to dt.toString() only when that
                // header is absent.
                if (StringHelper.isNullOrEmpty(this.dateTime()))
                {
                    String headerVal = message.getHeaders().get_Item(StringIndexTable.getName(9));
                    if (headerVal == null)
                        headerVal = dt.toString();
                    dateStr = headerVal;
                }
                ofs = new DateTimeOffset(dt, message.getTimeZoneSpan());
            }
            else 
            {
                // Outside preserve mode, a value with kind code 1 is converted with toLocalTime.
                // The offset attached for formatting comes from the JVM's default time zone at
                // that moment.
                DateTime dt = (message.getDateTime().getKind() == 1 ? message.getDateTime().toLocalTime() : message.getDateTime()).Clone();
                if (StringHelper.isNullOrEmpty(this.dateTime()))
                {
                    dateStr = dt.toString();
                }
                ofs = new DateTimeOffset(dt, TimeZoneAdjuster.getUtcOffset(TimeZone.getDefault(), dt.Clone()).Clone());
            }
            // When a DATE_TIME template exists it formats ofs. The final flag passed to
            // formatDateTime is true only when the original date is not being preserved. Otherwise
            // the prepared dateStr is placed into the Sent template.
            writer.append(!StringHelper.isNullOrEmpty(this.dateTime()) ? StringHelper.format(this.sent(), new Object[]{JavaHelper.formatDateTime(ofs, this.dateTime(), this.isPreserveOriginalDate() ? false : true)}) : StringHelper.format(this.sent(), new Object[]{dateStr}));
        }
    }
    
    private void writeFrom(MailMessage message, TextBuilder writer, FlagSet opt)
    {
        // Uses the same sender logic as the page header. An empty result means no From row.
        String senderLine = this.formatSenderLine(message, opt.copy());
        if (!StringHelper.isNullOrEmpty(senderLine))
        {
            TextBuilder tmp = writer;
            tmp.append(StringHelper.format(from(), new Object[]{senderLine}));
        }
    }
    
    final String formatProperties(PropertyList props)
    {
        // Contact rendering is delegated to VCardWriter, which gets the same templates, default
        // format, surrounding formats and field mask. The result is then wrapped in a page pattern
        // with the CSS as argument 0.
        String html = new VCardWriter(this.formatTemplates, this.defaultHeaderFormat
                , this.beforeHeadersFormat, this.afterHeadersFormat,
                this.renderedContactFields).format(props);
        return StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{this.cssText(), html});
    }
    
    final String formatBody(HeaderBlock iCalBlock, String originalHtml, TextEncoding encod, FlagSet opt)
    {
        String result = StringHelper.EMPTY;
        // An event component is preferred. A to-do is used only when no event exists. The
        // time-zone component is looked up separately and may be null, which the builders accept.
        ComponentBase ical = iCalBlock.findItem(ComponentBase.eventLabel);
        if (ical == null)
            ical = iCalBlock.findItem(ComponentBase.todoLabel);
        ZoneTime tz = (ZoneTime)iCalBlock.findItem(ComponentBase.timezoneLabel);
        if (ical != null)
        {
            // A MapiRecord is rendered as an appointment, and any other found component is cast to
            // FreeBusyComponent and rendered as a task.
            TextBuilder headers = ObjectConverter.isInstance(ical, MapiRecord.class) ? this.buildAppointmentText((MapiRecord)ical, opt.copy(), tz) : this.buildTaskText((FreeBusyComponent)ical, opt.copy(), tz);

            HeaderField2 attr = ical.getProperty(HeaderField2.htmlDescription);
            HeaderField2 attr2 = ical.getProperty(HeaderField2.description);
            String content = StringHelper.EMPTY;
            
            // Body content is chosen in this order. First comes a non-empty HTML description,
            // after two replacements. Next is a plain description, used only when the message had
            // no HTML body. Last is the existing HTML body. If none of these apply, the content
            // stays empty and only the headers are merged in.
            if (attr != null && !StringHelper.isNullOrEmpty(attr.getValue()))
            {
                content = StringHelper.replace(StringHelper.replace(attr.getValue(), EncodedStrings.decode(new byte[]{}), ";"), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
            }
            else if (attr2 != null && !StringHelper.isNullOrEmpty(attr2.getValue()) && StringHelper.isNullOrEmpty(originalHtml))
            {
                // The plain description is decoded with the message encoding when there is one.
                // The fallback encoding is swapped for the default, as in applyFormat.
                content = encod != null ? 
                          TextCodec.decodeWith(StringHelper.replace(attr2.getValue(), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}))
                        , EncodingHelper.areEqual(encod, TextEncoding.getFallback()) ? TextEncoding.getDefault() : encod) 
                        : TextCodec.decodeDefault(attr2.getValue());
            }
            else if (!StringHelper.isNullOrEmpty(originalHtml))
            {
                content = originalHtml;
            }

            TextTransformer t = new TextTransformer();
            t.setText(content);
            // The header text is merged only when non-empty. With bit 0x1 unset the builders
            // return empty text, so the body is rendered without header rows.
            if (headers.length() > 0)
                content = t.transform(headers.toString());
            
            // CSS insertion always happens last. The method returns an empty string when no event
            // or to-do exists, and applyFormat then keeps the original body.
            return result = HeadersFormatter.insertBody(content, this.cssText());
        }
        return result;
    }
    
    /**
     * Same lookup-then-default pattern as the public getters, but for any key. Task rows use it
     * because they have no dedicated getters.
     */
    private String lookupTemplate(String key)
    {
        String hdrTemplate = this.getFormatTemplates().get_Item(key);
        if (hdrTemplate == null)
        {
            hdrTemplate = StringHelper.format(this.defaultHeaderFormat, new Object[]{key});
        }
        return hdrTemplate;
    }
    
    private TextBuilder buildTaskText(FreeBusyComponent task, FlagSet opt, ZoneTime tz)
    {
        TextBuilder bodyStr = new TextBuilder(1024);
        // Task header rows are produced only when bit 0x1 of the option mask is set. Otherwise an
        // empty builder is returned.
        if (!opt.getWriteHeader())
            return bodyStr;

        if (task.getSubject() != null && !StringHelper.isNullOrEmpty(task.getSubject().getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.SUBJECT)
                    , new Object[]{HttpUtility.htmlEncode(task.getSubject().getValue())});
        }

        String startdateStr = StringHelper.EMPTY;
        DateTime dt1 = DateTime.MinValue.Clone();
        DateTime dt2 = DateTime.MinValue.Clone();
        CalendarDateTimeValue start = task.getStartDate();
        // A start date equal to DateTime.MinValue counts as absent and produces no row.
        if (start != null && DateTime.op_Inequality(start.getDateField().getDateTime(), DateTime.MinValue))
        {
            String dtStr = null;
            // In preserve mode with a known zone, the value's own zone is preferred over the
            // calendar's time-zone component. The date goes to universal time and is formatted
            // with that zone's offset. This path never fills dt1, so the work rows further down
            // fall back to placeholders.
            if (this.isPreserveOriginalDate() && (start.getTimeZone() != null || tz != null))
            {
                TimeZoneInfo ti = start.getTimeZone() != null ? start.getTimeZone() : new TimeZoneInfo(tz);
                String template = this.dateTime();
                if (template == null)
                    template = EncodedStrings.decode(new byte[]{});
                dtStr = DateTimeFormatter.format(start.getDateField().getDateTime().toUniversalTime().Clone(), template, TimeSpan.fromMilliseconds(ti.getOffset()).Clone());
            }
            else 
            {
                // Outside preserve mode a UTC value becomes local time. When no DATE_TIME template
                // is set, a fixed pattern with the invariant culture is used, so the output does
                // not depend on the machine's locale.
                DateTime dt = start.isUtc() ? DateTime.specifyKind(start.getDateField().getDateTime().Clone(), 1).toLocalTime() : start.getDateField().getDateTime();
                dt.CloneTo(dt1);
                dtStr = StringHelper.isNullOrEmpty(this.dateTime()) ? dt1.toString(EncodedStrings.decode(new byte[]{}), InvariantCulture.getCulture()) : dt1.toString(dateTime());
            }
            if (!StringHelper.isNullOrEmpty(dtStr))
                bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.START_DATE), new Object[]{dtStr});
        }

        String finishdateStr = StringHelper.EMPTY;
        // The due date follows the same two paths as the start date, filling dt2 only outside
        // preserve mode.
        DueDateValue end = (DueDateValue)task.getProperty(HeaderField2.due);
        if (end != null && DateTime.op_Inequality(end.getDateField().getDateTime(), DateTime.MinValue))
        {
            String dtStr = null;
            if (this.isPreserveOriginalDate() && (end.getTimeZone() != null || tz != null))
            {
                TimeZoneInfo ti = end.getTimeZone() != null ? end.getTimeZone() : new TimeZoneInfo(tz);
                String template = this.dateTime();
                if (template == null)
                    template = EncodedStrings.decode(new byte[]{});
                dtStr = DateTimeFormatter.format(end.getDateField().getDateTime().toUniversalTime().Clone(), template, TimeSpan.fromMilliseconds(ti.getOffset()).Clone());
            }
            else 
            {
                DateTime dt = end.isUtc() ? DateTime.specifyKind(end.getDateField().getDateTime().Clone(), 1).toLocalTime() : end.getDateField().getDateTime();
                dt.CloneTo(dt2);
                dtStr = StringHelper.isNullOrEmpty(this.dateTime()) ? dt2.toString(EncodedStrings.decode(new byte[]{}), InvariantCulture.getCulture()) : dt2.toString(dateTime());
            }
            if (!StringHelper.isNullOrEmpty(dtStr))
                bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.DUE_DATE), new Object[]{dtStr});
        }

        if (task.getPriority() != null && !StringHelper.isNullOrEmpty(task.getPriority().getValue()))
        {
            // Priority value "1" and value "9" each pick their own label, and any other value
            // picks a third one, so unusual values are never shown raw.
            String priority = "1".equals(task.getPriority().getValue()) ? EncodedStrings.decode(new byte[]{}) : "9".equals(task.getPriority().getValue()) ? EncodedStrings.decode(new byte[]{}) : EncodedStrings.decode(new byte[]{});
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.PRIORITY), new Object[]{priority});
        }

        if (task.getStatus() != null && !StringHelper.isNullOrEmpty(task.getStatus().getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.STATUS), new Object[]{HttpUtility.htmlEncode(task.getStatus().getValue())});
        }

        String stringPercent = StringHelper.EMPTY;
        int iPercent = 0;
        // The percent text is HTML-encoded and given a "%" suffix for display. The raw value is
        // also parsed into iPercent through a one-element array, which then drives the actual-work
        // row.
        if (task.getPercentComplete() != null && !StringHelper.isNullOrEmpty(task.getPercentComplete().getValue()))
        {
            stringPercent = StringHelper.concatAll(new String[]{HttpUtility.htmlEncode(task.getPercentComplete().getValue()), "%"});
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.COMPLETE), new Object[]{stringPercent});
            int[] percentRef = {iPercent};
            IntFormatter.parseInt(task.getPercentComplete().getValue(), percentRef);
            iPercent = percentRef[0];
        }

        TimeSpan ts;
        String strHours;
        // Work rows are computed only when both dates were filled. Otherwise both rows get a
        // placeholder value.
        if (DateTime.op_Inequality(dt1, DateTime.MinValue) && DateTime.op_Inequality(dt2, DateTime.MinValue))
        {
            // Total work is the due date minus the start date, rounded to whole minutes. For
            // example, 09:00 to 17:00 gives 480 minutes.
            ts = dt2.subtract(dt1.Clone()).Clone();
            strHours = HeadersFormatter.formatDuration(ObjectConverter.roundTo(Double.valueOf(ts.getTotalMinutes()), 14));
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.TOTAL_WORK), new Object[]{strHours});
            // Actual work is the total scaled by the percentage using integer arithmetic. For
            // example, 480 minutes at 33 percent gives 15840 / 100 = 158 minutes, with the
            // fraction dropped.
            if (iPercent > 0)
            {
            	int total = ObjectConverter.roundTo(Double.valueOf(ts.getTotalMinutes()), 14);
                strHours = HeadersFormatter.formatDuration(total * iPercent / 100);
                bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.ACTUAL_WORK), new Object[]{strHours});
            }
        }
        else
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.TOTAL_WORK), new Object[]{EncodedStrings.decode(new byte[]{})});
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.ACTUAL_WORK), new Object[]{EncodedStrings.decode(new byte[]{})});
        }

        String hdrValue = null;
        String text = null;
        // The owner row prefers the attribute's text as the name. The value, with a marker
        // removed, is used on its own when there is no name. When both exist, the value is
        // appended only if MailAddressValidator accepts it.
        if (task.getOwner() != null)
        {
            HeaderField oattr = task.getOwner().getAttribute("");
            if (oattr != null && !StringHelper.isNullOrEmpty(oattr.getValue()))
            {
                text = HttpUtility.htmlEncode(oattr.getValue());
            }
            hdrValue = StringHelper.replace(task.getOwner().getValue(), EncodedStrings.decode(new byte[]{}), StringHelper.EMPTY);
            if (!StringHelper.isNullOrEmpty(hdrValue))
            {
                if (StringHelper.isNullOrEmpty(text))
                {
                    text = HttpUtility.htmlEncode(hdrValue);
                }
                else if (MailAddressValidator.isValid(hdrValue))
                {
                    text = StringHelper.concat(text, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{HttpUtility.htmlEncode(hdrValue)}));
                }
            }
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.OWNER), new Object[]{text});
        }

        // Categories, company, mileage and billing rows each appear only when the property exists
        // and has a non-empty value. Each cast assumes the property has that specific type.
        CsvListValue categories = (CsvListValue)task.getProperty(HeaderField2.categories);
        if (categories != null && !StringHelper.isNullOrEmpty(categories.getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.CATEGORIES), new Object[]{HttpUtility.htmlEncode(categories.getValue())});
        }

        ComplexProperty company = (ComplexProperty)task.getProperty(HeaderField2.company);
        if (company != null && !StringHelper.isNullOrEmpty(company.getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.COMPANY), new Object[]{HttpUtility.htmlEncode(company.getValue())});
        }

        TextProperty mileage = (TextProperty)task.getProperty(HeaderField2.mileage);
        if (mileage != null && !StringHelper.isNullOrEmpty(mileage.getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.MILEAGE), new Object[]{HttpUtility.htmlEncode(mileage.getValue())});
        }

        TextItem2 billingInfo = (TextItem2)task.getProperty(HeaderField2.billingInformation);
        if (billingInfo != null && !StringHelper.isNullOrEmpty(billingInfo.getValue()))
        {
            bodyStr.appendFormat(lookupTemplate(MhtTemplateName.Task.BILLING_INFORMATION), new Object[]{HttpUtility.htmlEncode(billingInfo.getValue())});
        }

        // A closing piece is appended even when no task rows were written.
        bodyStr.append(EncodedStrings.decode(new byte[]{}));
        return bodyStr;
    }
    
    private static String formatDuration(int minutes)
    {
    	// Formats a minute count. Values of 60 or less stay in minutes. For example, 45 gives 45
    	// with the minute suffix.
    	String suffix = "";
        int tmpTime = minutes;
        String strWorkHrs = StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{Integer.valueOf(tmpTime), suffix});

        // Above 60 the count is turned into whole hours and the leftover minutes are dropped from
        // the output. For example, 90 minutes shows as 1 hour.
        if (tmpTime > 60)
        {
        	long tmpTimeMin = tmpTime % 60;
        	int amount = tmpTime / 60;
        	String amountSuffix = "";

            // An exact number of hours above 8 is turned into units of 8 hours. For example, 960
            // minutes is 16 hours, which becomes 2 units. An inexact count such as 970 minutes
            // stays at 16 hours.
            if (amount > 8 && tmpTimeMin == 0L)
            {
                long tmpTimeHour = amount % 8;
                amount /= 8;
                amountSuffix = "";
                // A unit count above 5 that divides exactly by 5 is regrouped by 5 once more. For
                // example, 4800 minutes is 80 hours, then 10 units of 8 hours, then 2 groups. 2400
                // minutes stops at 5 units, because 5 is not above 5.
                if (amount > 5 && tmpTimeHour == 0L && amount % 5 == 0L)
                {
                    amount /= 5;
                    amountSuffix = "";
                }
            }
            // The amount and its suffix replace the minutes text built earlier. Only the largest
            // unit reached is shown.
            strWorkHrs = StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{Integer.valueOf(amount), amountSuffix});
        }

        return strWorkHrs;
    }
    
    private TextBuilder buildAppointmentText(MapiRecord appointment, FlagSet opt, ZoneTime tz)
    {
        TextBuilder sb = new TextBuilder(1024);
        // As in buildTaskText, bit 0x1 must be set or the appointment renders no header rows.
        if (!opt.getWriteHeader())
            return sb;

        if (appointment.getSubjectValue() != null && !StringHelper.isNullOrEmpty(appointment.getSubjectValue().getValue()))
        {
            sb.appendFormat(this.subject(), new Object[]{HttpUtility.htmlEncode(appointment.getSubjectValue().getValue())});
        }

        // The sender property's value is split on a separator. The first piece goes through the
        // location template and each further piece through the TAB_FIELD template, or a fixed
        // pattern when that template is absent.
        if (appointment.getSender() != null && !StringHelper.isNullOrEmpty(appointment.getSender().getValue()))
        {
            String[] locSpl = StringHelper.split(appointment.getSender().getValue(), new String[]{EncodedStrings.decode(new byte[]{})}, 0);
            for (int i = 0; i < locSpl.length; i++)
            {
                if (i == 0)
                {
                    sb.appendFormat(this.location(), new Object[]{HttpUtility.htmlEncode(locSpl[i])});
                }
                else 
                {
                    String retOldStyle = this.formatTemplates.get_Item(MhtTemplateName.TAB_FIELD);
                    if (retOldStyle == null)
                        retOldStyle = EncodedStrings.decode(new byte[]{});
                    sb.appendFormat(retOldStyle, new Object[]{HttpUtility.htmlEncode(locSpl[i])});
                }
            }
        }
        // Closes the first group of rows. The closing piece is appended even when no subject or
        // location was written.
        sb.append(EncodedStrings.decode(new byte[]{}));

        DateTime dt1 = DateTime.MinValue.Clone();
        DateTime dt2 = DateTime.MinValue.Clone();
        CalendarDateTimeValue dateTime = appointment.getStartDate();
        String dtStr = StringHelper.EMPTY;
        if (dateTime != null && DateTime.op_Inequality(dateTime.getDateField().getDateTime(), DateTime.MinValue))
        {
            // In preserve mode the calendar's time-zone component is preferred over the value's
            // own zone. This is the reverse of the task order. dt1 is filled in both paths here,
            // so the recurrence row can still show times.
            if (this.isPreserveOriginalDate() && (dateTime.getTimeZone() != null || tz != null))
            {
                dateTime.getDateField().getDateTime().CloneTo(dt1);
                TimeZoneInfo ti = tz != null ? new TimeZoneInfo(tz) : dateTime.getTimeZone();
                // The zone is resolved by its id first, then through an alias lookup. With no
                // converter found the value is only moved to universal time, but the offset passed
                // to the formatter still comes from ti.
                TimeZoneConverter tConverter = TimeZoneResolver.findZone(ti.getZoneId());
                if (tConverter == null)
                    tConverter = TimeZoneResolver.findZoneWithAlias(ti.getZoneId(), false);
                TimeZoneConverter tc = tConverter;
                if (tc != null)
                {
                    // A value with kind code 0 is marked kind code 2 before conversion. This keeps
                    // the converter from treating it as kind code 0.
                    if (dt1.getKind() == 0)
                    {
                        DateTime.specifyKind(dt1.Clone(), 2).CloneTo(dt1);
                    }
                    tc.convert(dt1.Clone()).CloneTo(dt1);
                }
                else 
                {
                    dt1.toUniversalTime().CloneTo(dt1);
                }
                String template = this.dateTime();
                if (template == null)
                    template = EncodedStrings.decode(new byte[]{});
                dtStr = DateTimeFormatter.format(dt1.Clone(), template, TimeSpan.fromMilliseconds(ti.getOffset()).Clone());
            }
            else 
            {
                // Outside preserve mode this uses the same local-time and invariant-culture rules
                // as buildTaskText.
                DateTime dt = dateTime.isUtc() ? DateTime.specifyKind(dateTime.getDateField().getDateTime().Clone(), 1).toLocalTime() : dateTime.getDateField().getDateTime();
                dt.CloneTo(dt1);
                dtStr = StringHelper.isNullOrEmpty(this.dateTime()) ? dt1.toString(EncodedStrings.decode(new byte[]{}), InvariantCulture.getCulture()) : dt1.toString(this.dateTime());
            }
            if (!StringHelper.isNullOrEmpty(dtStr))
                sb.appendFormat(this.start(), new Object[]{dtStr});
        }

        // The end date mirrors the start-date logic and fills dt2 in both paths. It is written
        // through the end() template.
        CompletionDateValue end = (CompletionDateValue)appointment.getProperty(HeaderField2.end);
        if (end != null && DateTime.op_Inequality(end.getDateField().getDateTime(), DateTime.MinValue))
        {
            if (this.isPreserveOriginalDate() && (end.getTimeZone() != null || tz != null))
            {
                end.getDateField().getDateTime().CloneTo(dt2);
                TimeZoneInfo ti = tz != null ? new TimeZoneInfo(tz) : end.getTimeZone();
                TimeZoneConverter tConverter = TimeZoneResolver.findZone(ti.getZoneId());
                if (tConverter == null)
                    tConverter = TimeZoneResolver.findZoneWithAlias(ti.getZoneId(), false);
                TimeZoneConverter tc = tConverter;
                if (tc != null)
                {
                    if (dt2.getKind() == 0)
                    {
                        DateTime.specifyKind(dt2.Clone(), 2).CloneTo(dt2);
                    }
                    tc.convert(dt2.Clone()).CloneTo(dt2);
                }
                else 
                {
                    dt2.toUniversalTime().CloneTo(dt2);
                }
                String template = this.dateTime();
                if (template == null)
                    template = EncodedStrings.decode(new byte[]{});
                dtStr = DateTimeFormatter.format(dt2.Clone(), template, TimeSpan.fromMilliseconds(ti.getOffset()).Clone());
            }
            else 
            {
                DateTime dt = end.isUtc() ? DateTime.specifyKind(end.getDateField().getDateTime().Clone(), 1).toLocalTime() : end.getDateField().getDateTime();
                dt.CloneTo(dt2);
                dtStr = StringHelper.isNullOrEmpty(this.dateTime()) ? dt2.toString(EncodedStrings.decode(new byte[]{}), InvariantCulture.getCulture()) : dt2.toString(this.dateTime());
            }
            if (!StringHelper.isNullOrEmpty(dtStr))
                sb.appendFormat(this.end(), new Object[]{dtStr});
        }

        // The show-time-as value is normalised and looked up in the same static table as the
        // header names. Only positions 9 through 12 have labels. Any other value, or a lookup
        // miss, leaves hrValue empty and writes no row.
        HeaderField2 statusAttr = appointment.getProperty(HeaderField2.showTimeAs);
        if (statusAttr != null && !StringHelper.isNullOrEmpty(statusAttr.getValue()))
        {

            String hrValue = StringHelper.EMPTY;
            switch (lookup.indexOfKey(StringHelper.normalizeKey(statusAttr.getValue())))
            {

    		case 9:
    		{
    			hrValue = EncodedStrings.decode(new byte[]{});
    			break;
    		}
    		
    		case 10:
    		{
    			hrValue = EncodedStrings.decode(new byte[]{});
    			break;
    		}
    		
    		case 11:
    		{
    			hrValue = EncodedStrings.decode(new byte[]{});
    			break;
    		}
    		
    		case 12:
    		{
    			hrValue = EncodedStrings.decode(new byte[]{});
    			break;
    		}
            }
            if (!StringHelper.isNullOrEmpty(hrValue))
                sb.appendFormat(this.showTimeAs(), new Object[]{hrValue});
        }
        sb.append(EncodedStrings.decode(new byte[]{}));

        // The recurrence property is fetched by name and cast to RecurrencePropertyValue. A
        // missing property gives null and skips both recurrence rows.
        RecurrencePropertyValue recur = (RecurrencePropertyValue)ObjectConverter.cast(appointment.findProperty(EncodedStrings.decode(new byte[]{})), RecurrencePropertyValue.class);
        if (recur != null)
        {
            // The rule text is wrapped in a format pattern before parsing. A null parse result
            // skips the rows rather than failing.
            RecurrenceRule rr = RecurrenceRule.parse(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{recur.getRuleText()}));
            if (rr != null)
            {
                sb.appendFormat(this.recurrence(), new Object[]{EnumExtensions.toString(Frequency.class, rr.getFrequency())});
                String recurPattern = rr.getFriendlyText();
                // When both the start and end times are known, a range built from the two short
                // time strings is appended after trimming the friendly text. For example, a rule
                // text followed by the times 09:00 and 10:00.
                if (DateTime.op_Inequality(dt1, DateTime.MinValue) && DateTime.op_Inequality(dt2, DateTime.MinValue))
                {
                    String startPart = StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{dt1.toShortTimeString(), dt2.toShortTimeString()});
                    recurPattern = StringHelper.concatAll(new String[]{StringHelper.trimChars(recurPattern, new char[]{}), startPart});
                }
                sb.appendFormat(this.recurrencePattern(), new Object[]{recurPattern});
            }
        }
        sb.append(EncodedStrings.decode(new byte[]{}));

        String hdrValue = null;
        String text = null;
        // Builds the organizer row from getNotes() using the same name-then-address logic as the
        // task owner. Unlike the owner, the address is appended with no validity check.
        if (appointment.getNotes() != null)
        {
            HeaderField oattr = appointment.getNotes().getAttribute("");
            if (oattr != null && !StringHelper.isNullOrEmpty(oattr.getValue()))
            {
                text = HttpUtility.htmlEncode(oattr.getValue());
            }
            hdrValue = StringHelper.replace(appointment.getNotes().getValue(), EncodedStrings.decode(new byte[]{}), StringHelper.EMPTY);
            if (!StringHelper.isNullOrEmpty(hdrValue))
            {
                if (StringHelper.isNullOrEmpty(text))
                {
                    text = HttpUtility.htmlEncode(hdrValue);
                }
                else 
                {
                    text = StringHelper.concat(text, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{HttpUtility.htmlEncode(hdrValue)}));
                }
            }
            sb.appendFormat(this.organizer(), new Object[]{text});
        }

        // Attendees are split into required and optional lists. An attendee whose marker attribute
        // equals the optional value goes to the optional list. Any other attendee, including one
        // without that attribute, counts as required.
        Iterable attendees = appointment.findAll(EncodedStrings.decode(new byte[]{}));
        if (attendees != null)
        {
            String textReq = null;
            String textOpt = null;
            for (HeaderField2 attr : (Iterable<HeaderField2>) attendees)
            {
                // Each property is cast to ParsedTextProperty, so every attendee entry must be of
                // that type.
                ParsedTextProperty attendee = (ParsedTextProperty)attr;
                hdrValue = null;
                text = null;
                HeaderField oattr = attendee.getAttribute("");
                if (oattr != null && !StringHelper.isNullOrEmpty(oattr.getValue()))
                {
                    text = HttpUtility.htmlEncode(oattr.getValue());
                }
                hdrValue = StringHelper.replace(attendee.getValue(), EncodedStrings.decode(new byte[]{}), StringHelper.EMPTY);
                if (!StringHelper.isNullOrEmpty(hdrValue))
                {
                    if (StringHelper.isNullOrEmpty(text))
                    {
                        text = HttpUtility.htmlEncode(hdrValue);
                    }
                    else if (opt.getWriteCompleteToAddress())
                    {
                        // The attendee's address follows the name only when bit 0x20 is set.
                        // Otherwise a named attendee shows just the name.
                        text = StringHelper.concat(text, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{HttpUtility.htmlEncode(hdrValue)}));
                    }
                }
                oattr = attendee.getAttribute(EncodedStrings.decode(new byte[]{}));
                if (oattr != null && EncodedStrings.decode(new byte[]{}).equals(oattr.getValue()))
                {
                    textOpt = StringHelper.concat(textOpt, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{text}));
                }
                else 
                {
                    textReq = StringHelper.concat(textReq, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{text}));
                }
            }
            // Each list is trimmed and written only when non-empty. A meeting with only required
            // attendees writes no optional row.
            if (!StringHelper.isNullOrEmpty(textReq))
            {
                sb.appendFormat(this.requiredAttendees(), new Object[]{StringHelper.trimChars(textReq, new char[]{})});
            }
            if (!StringHelper.isNullOrEmpty(textOpt))
            {
                sb.appendFormat(this.optionalAttendees(), new Object[]{StringHelper.trimChars(textOpt, new char[]{})});
            }
        }
        sb.append(EncodedStrings.decode(new byte[]{}));
        return sb;
    }
    
    static String insertBody(String Data, String Styles)
    {
        // First normalizes quotes and removes a marker. With empty styles it returns right away,
        // so no CSS is inserted.
        String result = StringHelper.replace(normalizeQuotes(Data)
                , EncodedStrings.decode(new byte[]{})
                , StringHelper.EMPTY);
        if (StringHelper.isNullOrEmpty(Styles))
            return result;

        // When a head marker is found past index 0, the styles go just before it. The exception is
        // when the text ends in one of two suffixes and a second marker sits before the head
        // marker, in which case more precise placement follows.
        int posHead = StringHelper.indexOfText(result, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
        if (posHead > 0)
        {
            int posCt = StringHelper.indexOfText(result, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
            if (!StringHelper.endsWith(result, EncodedStrings.decode(new byte[]{}))
                    && !StringHelper.endsWith(result, EncodedStrings.decode(new byte[]{})) || posCt <= 0 || posCt >= posHead)
                return StringHelper.insertAt(result, posHead, Styles);

            // nextPos is the first '>' at or after the second marker. The text between it and the
            // head marker is searched for a final anchor.
            int nextPos = StringHelper.indexOfWithFlag(result, ">", posCt, (short)5);
            String substr = StringHelper.substring(result, nextPos + 1, posHead - (nextPos + 1));
            int posJ = StringHelper.indexOfLast(substr, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
            // If the anchor exists and ends at or before the second marker's position, styles are
            // inserted after the anchor in that span. Otherwise they are inserted in substr at the
            // second marker's position.
            if (posJ > 0 && posCt >= posJ + EncodedStrings.decode(new byte[]{}).length())
            {
                return StringHelper.insertAt(StringHelper.substring(substr, posJ + EncodedStrings.decode(new byte[]{}).length(),
                		posCt - (posJ + EncodedStrings.decode(new byte[]{}).length()))
                		, posJ + EncodedStrings.decode(new byte[]{}).length(), Styles);
            }
            else
            {
                return StringHelper.insertAt(substr, posCt, Styles) ;
            }
        }
        else 
        {
            // Without a head marker, styles are wrapped in a pattern and inserted 6 characters
            // past an html marker. With neither marker, styles and content are combined through
            // another pattern.
            int posHtml = StringHelper.indexOfText(result, EncodedStrings.decode(new byte[]{}), EncodingHelper.comparisonMode());
            if (posHtml > 0)
            {
                return StringHelper.insertAt(result, posHtml + 6, StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{Styles}));
            }
            else 
            {
                return StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{Styles, result});
            }
        }
    }
    
    /**
     * The callback type the constructor fills. buildHeaderText calls each writer with an empty
     * name, the message, the shared builder and a copy of the flags. Every write appends straight
     * to that builder.
     */
    abstract static class HeaderWriter extends MulticastDelegate
    {
        public abstract void write(String name, 
                                   MailMessage message, 
                                   TextBuilder builder, 
                                   FlagSet flags);
    }   
    
    /**
     * The live template map from the options. The getters, lookupTemplate, writeHeader and
     * VCardWriter all read it.
     */
    private final StringDictionary formatTemplates;
    /**
     * Defaults to false, so attachments are removed unless the MhtSaveOptions constructor sets it
     * to true.
     */
    private boolean saveAttachments;
    private String cssStyles;
    /**
     * The true default holds only when the options-based constructor is used directly. The
     * MhtSaveOptions constructor overwrites it.
     */
    private boolean preserveOriginalDate = true;
    /**
     * Passed to VCardWriter unchanged to select which contact fields are rendered.
     */
    private final int renderedContactFields;
    /**
     * The fallback pattern for any header without its own template, formatted with the header or
     * template name.
     */
    private final String defaultHeaderFormat;
    private final String beforeHeadersFormat;
    private final String afterHeadersFormat;
    private final String defaultPageHeaderFormat;
    /**
     * Built once in the constructor and never changed afterwards. Its order decides the header row
     * order.
     */
    private final List<HeaderWriter> headerWriters;
    
    /**
     * The table has thirteen keys. Positions 0 through 8 are the header names with dedicated
     * writers in the constructor, and positions 9 through 12 are the show-time-as values matched
     * in buildAppointmentText.
     */
    private static final LookupTable lookup = new LookupTable(EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            "",
            "",
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}));
}
