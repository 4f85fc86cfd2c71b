/*
 * Produces a DKIM-signed copy of a message. signMessage deep-clones the input, removes any
 * existing signature header, and adds a new one. It then moves the clone's MIME content, views,
 * attachments and linked resources into a ReadOnlyMailMessage. addSignatureHeader first calls
 * buildSignatureParams, which writes the tag list including a hash of the canonicalized body, then
 * signs the canonical header section through signData. The header canonicalization setting picks
 * one of two signing paths, and the hash algorithm setting drives getHashAlgorithmName, signData
 * and hashData; the key and settings are set only in the constructor.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * Implements DKIM signing (DomainKeys Identified Mail).
 * Creates the signature header of a message.
 */
class DkimSigner
{
    /**
     * Name of the header this class writes; signMessage removes it from the clone first so a
     * previous value does not carry into the signed copy.
     */
    public static final String signatureHeader = StringDecoder.decode(new byte[] {});
    private PrivateKey privateKey;
    private DKIMSignatureInfo signatureInfo;

    public DkimSigner(PrivateKey privateKey, DKIMSignatureInfo signatureInfo)
    {
        this.privateKey = privateKey;
        this.signatureInfo = signatureInfo;
    }

    /**
     * Signs a message with DKIM signature.
     * 
     * @return A read-only copy of the source message with the signature header added.
     */
    public final MailMessage signMessage(MailMessage message)
    {
        // Header edits and boundary updates below go to the clone rather than to the message
        // passed in.
        MailMessage clone = message.deepClone();
        clone.getHeaders().remove(signatureHeader);
        // Add signature header
        addSignatureHeader(clone);

        // The result takes the clone's boundaries, which buildSignatureParams wrote back after
        // serializing the body, together with the clone's MIME entity.
        ReadOnlyMailMessage result = new ReadOnlyMailMessage();
        result.boundaries = clone.boundaries;
        result.setMimeEntity(clone.getMimeEntity());
        // Views, attachments and linked resources are added item by item into the result's own
        // collections.
        for (AlternateView view : clone.getAlternateViews())
        {
            result.getAlternateViews().addItem(view);
        }

        for (Attachment attachment : clone.getAttachments())
        {
            result.getAttachments().addItem(attachment);
        }

        for (LinkedResource im : clone.getLinkedResources())
        {
            result.getLinkedResources().addItem(im);
        }

        return result;
    }

    /**
     * Adds the signature header to the message.
     */
    private void addSignatureHeader(MailMessage message)
    {
        // The parameter string ends with the delimiter followed by an empty string, so the base64
        // signature appended below becomes the header's last value.
        String signatureHeaderValue = buildSignatureParams(message);
        String dkimData = "";
        final int dkimPlaceholderLength = 78;
        // 80 bytes are cut from the canonical output: the 78 placeholder characters plus 2 more.
        // This requires the placeholder and two trailing bytes to end the canonical stream, so
        // that the signed data stops just before the placeholder.
        int dkimBufferLength = 2 + dkimPlaceholderLength;
        if (signatureInfo.getHeaderCanonicalization() == 0)
        {
            // 78 '0' characters reserve the signature's position, so the header is present with a
            // known length when the header section is serialized.
            dkimData = StringHelper.concat(signatureHeaderValue, StringHelper.repeat('0', dkimPlaceholderLength));
            message.getHeaders().formatValue(signatureHeader, dkimData);

            // get signature of dkim value
            byte[] headerBytes = HeaderCanonicalizer.toCanonicalBytes(message.getHeaders(), signatureInfo.getHeaders());
            // Example: 500 canonical bytes give a 420-byte array holding the first 420 bytes, and
            // that array is what gets signed.
            byte[] newHeader = new byte[headerBytes.length - dkimBufferLength];
            Array.copy(Array.boxing(headerBytes), Array.boxing(newHeader), headerBytes.length - dkimBufferLength);
            byte[] hashedData = signData(newHeader);

            // Replace the placeholder with the base64 signature
            dkimData = StringHelper.substring(dkimData, 0, dkimData.length() - dkimPlaceholderLength);
            dkimData = StringHelper.concat(new String[] {dkimData, BinaryEncoder.toBase64(hashedData)});
        }
        else
        {
            // Sign the canonical header section first, then append the signature to the header value.
            message.getHeaders().formatValue(signatureHeader, signatureHeaderValue);
            // Here the signature header carries only the parameters, and toCanonicalString joins
            // the selected headers without a terminator after the last, so no signature text is
            // part of what is signed.
            String headerSection = HeaderCanonicalizer.toCanonicalString(message.getHeaders(), signatureInfo.getHeaders());
            // The canonical string is turned into bytes with the message state's encoding before
            // signing.
            byte[] signature = signData(message.getState().getBytes(headerSection));
            dkimData = StringHelper.concat(signatureHeaderValue, BinaryEncoder.toBase64(signature));
        }

        // The final value, parameters followed by the base64 signature, is stored under the same
        // header name written above.
        message.getHeaders().set(signatureHeader, dkimData);
    }

    /**
     * Builds the DKIM signature parameters.
     */
    private String buildSignatureParams(MailMessage message)
    {
        // Seconds elapsed from a fixed parsed date, marked with kind 1, to the current UTC time;
        // the value is written later as a timestamp tag.
        TimeSpan t = DateTime.op_Subtraction(DateTime.getNow().toUniversalTime(), DateTime.specifyKind(DateTime.parse(StringDecoder.decode(new byte[] {})).Clone(), 1L)).Clone();
        String delimiter = "; ";
        TextBuilder sb = new TextBuilder();
        sb.append("");
        sb.append(signatureInfo.getVersion());
        sb.append(delimiter);
        sb.append("");
        sb.append(getHashAlgorithmName());
        sb.append(delimiter);
        sb.append("");
        // The header and body canonicalization enum values are written by name in lower case,
        // joined by '/'.
        sb.append(StringHelper.toLowerInvariant(EnumExtensions.toString(CanonicalizationType.class, signatureInfo.getHeaderCanonicalization())));
        sb.append('/');
        sb.append(StringHelper.toLowerInvariant(EnumExtensions.toString(CanonicalizationType.class, signatureInfo.getBodyCanonicalization())));
        sb.append(delimiter);
        sb.append("");
        sb.append(signatureInfo.getDomain());
        sb.append(delimiter);
        sb.append("");
        for (String headerName : signatureInfo.getHeaders())
        {
            // With header canonicalization 1, each listed name is trimmed and lowercased, matching
            // toCanonicalString; otherwise it is only trimmed.
            if (signatureInfo.getHeaderCanonicalization() == 1)
            {
                sb.append(StringHelper.toLowerInvariant(StringHelper.trim(headerName)));
            }
            else
            {
                sb.append(StringHelper.trim(headerName));
            }

            sb.append(':');
        }

        // With no configured headers a single fixed name is written instead, so the list always
        // ends in a ':' for the next step to remove.
        if (signatureInfo.getHeaders().size() == 0)
        {
            sb.append(signatureInfo.getHeaderCanonicalization() == 1 ? StringDecoder.decode(new byte[] {}) : StringDecoder.decode(new byte[] {}));
            sb.append(':');
        }

        // drop the trailing ':'
        sb.setLength(sb.getLength() - 1);
        sb.append(delimiter);
        sb.append(StringDecoder.decode(new byte[] {}));
        sb.append(delimiter);
        sb.append("");
        sb.append(signatureInfo.getSelector());
        sb.append(delimiter);
        sb.append("");
        Object timeObj = t.getTotalSeconds();
        sb.appendNumber(ObjectConverter.convert(timeObj, 14));
        sb.append(delimiter);
        sb.append(StringDecoder.decode(new byte[] {}));
        // toBytes receives the boundary list through a one-element array and may replace it;
        // copying it back keeps those boundaries for later serialization of this message and of
        // the read-only result.
        Object[] boundariesRef = new Object[] {message.boundaries};
        byte[] bodyBytes = message.toBytes(boundariesRef);
        message.boundaries = (List)boundariesRef[0];
        // The serialized message is decoded with the state's encoding and trimmed before body
        // canonicalization, which then adds one line terminator.
        String body = StringHelper.trim(message.getState().getString(bodyBytes));
        body = HeaderCanonicalizer.canonicalizeText(body, signatureInfo.getBodyCanonicalization());
        // The canonical body is re-encoded with the same encoding, hashed with the configured
        // algorithm and written as base64.
        sb.append(BinaryEncoder.toBase64(hashData(message.getState().getBytes(body))));
        sb.append(delimiter);
        sb.append("");
        return sb.toString();
    }

    /**
     * Signs the provided data.
     */
    private byte[] signData(byte[] data)
    {
        // A null input fails with ArgumentNullException before any provider is looked up.
        if (data == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));

        try
        {
            Signature signer;
            // Hash algorithm 0 selects one JCA signature name and any other value selects the
            // second. getHashAlgorithmName has already rejected values other than 0 and 1 by the
            // time addSignatureHeader gets here.
            if (signatureInfo.getHashAlgorithm() == 0)
            {
                signer = Signature.getInstance(StringDecoder.decode(new byte[] {}));
            }
            else
            {
                signer = Signature.getInstance(StringDecoder.decode(new byte[] {}));
            }

            // The constructor's private key signs the data in one update; checked failures, such
            // as an unknown algorithm or an unusable key, come out wrapped in RuntimeException.
            signer.initSign(privateKey);
            signer.update(data);
            return signer.sign();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hashes the provided data.
     */
    private byte[] hashData(byte[] data)
    {
        if (data == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));

        try
        {
            MessageDigest digest;
            // Uses the same 0-versus-other choice as signData, so the body hash and the signature
            // follow one setting.
            if (signatureInfo.getHashAlgorithm() == 0)
            {
                digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}));
            }
            else
            {
                digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}));
            }

            // The whole array is hashed in one call; checked exceptions are rethrown wrapped in
            // RuntimeException.
            return digest.digest(data);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets hash algorithm name for DKIM signature.
     */
    private String getHashAlgorithmName()
    {
        // Maps 0 and 1 to the names written into the header; any other value throws
        // ArgumentException, which stops buildSignatureParams before the body is hashed.
        switch (signatureInfo.getHashAlgorithm())
        {
            case 0:
                return StringDecoder.decode(new byte[] {});
            case 1:
                return StringDecoder.decode(new byte[] {});
            default:
                throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
    }

    private DkimSigner()
    {
    }
}
