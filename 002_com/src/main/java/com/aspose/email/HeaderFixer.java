/*
 * Adds a notice to a message's subject, HTML and plain-text body, taking the text from a payload
 * attached to the message. Both applyHeaders, for MailMessage, and applyMapiHeaders, for
 * MapiMessageItemBase, first call parseHeaders, which fills three one-element arrays used as out
 * parameters with a subject suffix, an HTML fragment and a plain-text block, any of which may stay
 * null. Each apply method then appends the suffix and inserts the two body fragments, and skips
 * any part the message already contains. For MAPI messages the HTML goes into the RTF body through
 * applyRtfBody, and the plain text is written as a raw body property through applyPlainBody.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextEncoding;

/**
 * Header fixer.
 */
class HeaderFixer
{
	//--------------------------------------------------------
    // Fields
	//--------------------------------------------------------

    private final static String subjectMarker = StringDecoder.decode(new byte[]{});
    private final static String bodyMarker = StringDecoder.decode(new byte[]{});

    //--------------------------------------------------------
    // Class methods
	//--------------------------------------------------------

    /**
     * Parse headers from msg property and update message (subject and body).
     * @param message MailMessage object.
     */
    static void applyHeaders(MailMessage message)
    {
        // Read-only messages return here untouched, before parseHeaders runs.
        if (com.aspose.email.internal.util.ObjectConverter.isInstanceOf(message, ReadOnlyMailMessage.class)) return;
        // extract header
        /*out*/ String[] subjectVal = {null};
        /*out*/ String[] htmlVal = {null};
        /*out*/ String[] plainVal = {null};
        // The sync root is the object parseHeaders casts to VerifiedBlob, so a sync root of any
        // other non-null type throws ClassCastException.
        HeaderFixer.parseHeaders(message.getSyncRoot(), message.bodyText, 
        		subjectVal, htmlVal, plainVal);
        String subject = subjectVal[0];
        String html = htmlVal[0];
        String plain = plainVal[0];

        // The suffix is appended only to a non-empty subject that does not already end with it, so
        // repeated calls add it once. Example: "Report" with suffix " X" becomes "Report X", and a
        // second call sees the ending and leaves it alone.
        if (subject != null)
        {
            // update subject
            if (!StringHelper.endsWith(message.getSubject(), subject) && !StringHelper.isNullOrEmpty(message.getSubject()))
            {
	            message.setSubject(StringHelper.concat(new String[]{message.getSubject(), subject}));
            }
        }

        // update body
        if (html != null)
        {
            // update html
            if (message.dirty)
            {
                // HTML is inserted only when the message is dirty, already has an HTML body, and
                // that body does not yet contain the fragment.
                if (message.htmlBody != null)
                {
	                if (!StringHelper.contains(message.htmlBody, html))
	                {
	                    // The transformer is given the current HTML body and a count of one, and
	                    // its result for the extracted fragment replaces the body.
	                    HtmlTransformer cmd = new HtmlTransformer();
	                    // set text
	                    cmd.setText(message.getHtmlBody());
	                    // set tokens
	                    cmd.setCount(1);
	                    // apply changes
	                    message.setHtmlBody(cmd.transform(html));
	                }
                }
            }
        }
        if (plain != null)
        {
            // update plain text
            if (message.bodyText != null)
            {
	            // The plain body is rebuilt only when bodyMarker is not already present, which
	            // keeps the block from being inserted twice.
	            if (StringHelper.indexOf(message.bodyText, bodyMarker, (short)5) == -1)
	            {
	                // apply changes
	                AffixedTextFormatter cmd = new AffixedTextFormatter();
	                // set text
	                cmd.setText(message.bodyText);
	                // set tokens
	                cmd.setCount(1);
	                // apply changes
	                message.setBody(cmd.transform(plain));
	            }
            }
        }
    }

    /**
     * Parse headers from msg property and update message (subject and body).
     * @param message MapiMessageItemBase object.
     */
    static void applyMapiHeaders(MapiMessageItemBase message)
    {

        // extract header
        /*out*/ String[] subjectVal = {null};
        /*out*/ String[] htmlVal = {null};
        /*out*/ String[] plainVal = {null};
        // MAPI items supply the payload through getUserObject instead of a sync root.
        HeaderFixer.parseHeaders(message.getUserObject(),
                message.getBodyText(), 
                subjectVal, htmlVal, plainVal);
        String subject = subjectVal[0];
        String html = htmlVal[0];
        String plain = plainVal[0];

        // Unlike applyHeaders, this also requires a non-null current subject before the suffix
        // check.
        if ((subject != null) && (message.getSubject() != null))
        {
            // update subject
            if (!StringHelper.endsWith(message.getSubject(), subject) && !StringHelper.isNullOrEmpty(message.getSubject()))
            {
	            message.setSubject(StringHelper.concat(new String[]{message.getSubject(), subject}));
            }
        }

        // update body
        if (html != null)
        {
            applyRtfBody(message, html);
        }
        if (plain != null)
        {
            // update plain text
            if (message.getBody() != null)
            {
	            if (StringHelper.indexOf(message.getBody(), bodyMarker, (short)5) == -1)
	            {
	                applyPlainBody(message, plain);
	            }
            }
        }
    }

    /**
     * Writes the transformed body straight into the body property instead of calling a body
     * setter.
     */
    private static void applyPlainBody(MapiMessageItemBase message,
			String plain) 
    {
        // apply changes
        AffixedTextFormatter cmd = new AffixedTextFormatter();
        // set text
        cmd.setText(message.getBody());
        // set tokens
        cmd.setCount(1);
        String newBody = cmd.transform(plain);
        byte[] newBodyPropertyValue;

        // The byte encoding follows the store's Unicode support; otherwise the message's own code
        // page is used.
        boolean useUnicodeProperties = message.isStoreUnicodeOk();
        if (useUnicodeProperties)
        {
        	newBodyPropertyValue = TextEncoding.getUnicode().getBytes(newBody);
        }
        else
        {
        	newBodyPropertyValue = EncodingHelper.getEncoding(message.getCodePage()).getBytes(newBody);
        }

        // In the MAPI tag 0x1000001E the low word 0x001E is the 8-bit string type. Adding 1 gives
        // 0x001F, the Unicode string type, so the tag matches the bytes chosen above.
        message.setProperty(new MapiProperty(0x1000001EL + (useUnicodeProperties ? 1 : 0), newBodyPropertyValue));
	}

	/**
     * Applies rtf body if appropriate.
     * @param message Message to apply body to.
     * @param html HTML extracted from header.
     */
    private static void applyRtfBody(MapiMessageItemBase message, String html)
    {

        // Body type 1 rebuilds the RTF from the HTML body. Any other type with the fragment
        // missing takes the else branch. A type-1 message that already contains the fragment fails
        // both checks and is left unchanged.
        if (message.getBodyType() == 1 && !StringHelper.contains(message.getBodyHtml(), html))
        {
            // update html
            TokenGenerator tokenGenerator = TokenGeneratorFactory.create(1);
            tokenGenerator.setText(message.getBodyHtml());
            tokenGenerator.setCount(1);
            message.setBodyRtf(TextCodec.normalizeText(tokenGenerator.transform(html)),
                    false);
            // After the RTF is replaced, the binary property 0x10130102 (type 0x0102) is removed.
            message.removeProperty(0x10130102L);
        }
        else if (!StringHelper.contains(message.getBodyHtml(), html))
        {
            //Update RTF
            TokenGenerator tokenGenerator = TokenGeneratorFactory.create(2);
            tokenGenerator.setText(message.getBodyRtf());
            tokenGenerator.setCount(1);
            // The HTML fragment is converted using the message's body encoding before the
            // generator, which already holds the current RTF, transforms it.
            String bodyRtfTmp = TextCodec.compressWith(html,
                    message.getBodyEncoding());

            if (!StringHelper.isNullOrEmpty(message.getBodyRtf()))
            {

                // An existing RTF body is changed only if it lacks bodyMarker. An empty or null
                // RTF body is always replaced.
                if (!StringHelper.contains(message.getBodyRtf(), bodyMarker))
                {
                    message.setBodyRtf(tokenGenerator.transform(bodyRtfTmp),
                            false);
                }
            }
            else
            {
                message.setBodyRtf(tokenGenerator.transform(bodyRtfTmp),
                        false);
            }

        }
    }

    /**
     * Reads the notice stored in the given object and builds the subject suffix, html and plain text to apply.
     */
    static void parseHeaders(Object userObject, String bodyText, /*out*/ String[] subjectVal, /*out*/ String[] htmlVal, /*out*/ String[] plainVal)
    {
        // All outputs are reset first, so callers see null for any part this method does not
        // produce.
        subjectVal[0] = null;
        htmlVal[0] = null;
        plainVal[0] = null;

        int result;
        byte[][] message = {null};

        // readPayload fills message[0]. Result 1 builds the texts from that payload, result 0
        // falls back to the license check, and any other result leaves all three outputs null.
        result = VerifiedBlob.readPayload((VerifiedBlob) userObject, message);

        if (result == 1)
        {
            // The decoded payload has one substring replaced, is trimmed, and becomes empty
            // instead of null.
            String remoteMsgSubject = StringHelper.trim(StringHelper.replace(TrialNotice.decode(message[0]), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})));
            if (remoteMsgSubject == null) remoteMsgSubject = StringHelper.EMPTY;
            // The same text feeds both the subject template and the first argument of the HTML
            // template.
            String remoteMsgXhtmlBody = remoteMsgSubject;
            String msgSubj = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{remoteMsgXhtmlBody});
            // subjectMarker is used as the HTML template. Its second argument is empty here and
            // holds the link text in the branch below.
            String msgHtml = StringHelper.format(subjectMarker, new Object[]{remoteMsgXhtmlBody, StringHelper.EMPTY});

            subjectVal[0] = msgSubj;
            htmlVal[0] = msgHtml;

            // Plain text is produced only when a body exists and does not already contain the
            // notice text, so applying twice does not duplicate it.
            if (bodyText != null)
            {
                if (StringHelper.contains(bodyText, remoteMsgXhtmlBody) == false)
                {
                    plainVal[0] = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{remoteMsgXhtmlBody, com.aspose.email.internal.lang.EnvironmentInfo.getNewLine()});
                }
            }
        }
        else if (result == 0)
        {
            // The fallback texts are built only when checkLicense returns 0.
            if (LicenseVerifier.checkLicense() == 0)
            {
                subjectVal[0] = TrialNotice.getSubject();
                // The link text and URL are formatted first and passed as the second argument of
                // the HTML template.
                String rtfBody = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TrialNotice.getLinkText(), TrialNotice.getLinkUrl()});
                htmlVal[0] = StringHelper.format(subjectMarker, new Object[]{TrialNotice.getText(), rtfBody});

                if (bodyText != null)
                {
                    // The containment test uses the trimmed notice text, so surrounding whitespace
                    // does not cause a second insertion.
                    if (StringHelper.contains(bodyText, StringHelper.trim(TrialNotice.getText())) == false)
                    {
                        String trialMessage = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TrialNotice.getLinkText(), TrialNotice.getLinkUrl()});
                        plainVal[0] = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trim(TrialNotice.getText()), com.aspose.email.internal.lang.EnvironmentInfo.getNewLine(), trialMessage});
                    }
                }
            }
        }
    }
}
