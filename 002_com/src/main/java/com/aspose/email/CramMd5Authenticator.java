/*
 * Builds the client reply for CRAM-MD5 authentication from a server challenge and a credential.
 * The challenge, minus any leading "+ " marker, is decoded with BinaryEncoder and combined with
 * the password through the HMAC-MD5 construction. The digest is written as lowercase hex after the
 * user name and encoded again. The AuthResult carries that reply plus a log string in which the
 * digest is masked unless EmailClient.showCredentialsInLog is set.
 */
package com.aspose.email;

import com.aspose.email.internal.crypto.Md5Hasher;
import com.aspose.email.internal.helpers.BinaryEncoder;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;

/// <summary>
/// Represents the CRAM-MD5 authenticator.
/// </summary>
class CramMd5Authenticator extends AbstractAuthMethod {

    /// <overloads>
    /// Creates new authentication session.
    /// </overloads>
    /// <summary>
    /// Starts new authentication session.
    /// </summary>
    /// <param name="challenge">The challenge.</param>
    /// <param name="credential">The credentials.</param>
    /// <param name="additionalData">Additional data.</param>
    /// <returns>The authentication request.</returns>
    @Override
    public AuthResult createSession(String challenge, NetworkCredential credential, Object additionalData) {
        String sChallenge = challenge;
        // A null challenge is treated as empty for these checks, so it ends in an empty,
        // unsuccessful result instead of an exception.
        if (sChallenge == null)
            sChallenge = "";
        // The prefix is tested on the null-safe copy but removed from challenge itself, which is
        // the value that gets decoded; for example "+ abc" becomes "abc".
        if (com.aspose.email.internal.helpers.StringHelper.startsWith(sChallenge, "+ "))
            challenge = com.aspose.email.internal.helpers.StringHelper.remove(challenge, 0, 2);

        sChallenge = challenge;
        if (sChallenge == null)
            sChallenge = "";
        // An empty or all-whitespace challenge returns an empty reply marked false, without any
        // hashing.
        if (com.aspose.email.internal.helpers.StringHelper.trim(sChallenge).length() == 0)
            return new AuthResult("", false);
        Md5Hasher md5Hash = Md5Hasher.create();
        try {
            byte[] bytesContent = BinaryEncoder.decode(challenge);

            String strUserName = credential.getUserName();

            byte[] bytesPassword = com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(credential.getPassword());

            byte b1 = (byte) 0x36;
            byte b2 = (byte) 0x5c;

            // A key longer than the 64-byte block is first replaced by its 16-byte MD5 digest so
            // that it fits the pads.
            if (bytesPassword.length > 64) {
                bytesPassword = md5Hash.computeHash(bytesPassword);
            }
            // New arrays are zero-filled, so a key shorter than 64 bytes is padded with zeros
            // before the XOR.
            byte[] ipad = new byte[64];
            byte[] opad = new byte[64];

            Array.copy(Array.boxing(bytesPassword), 0, Array.boxing(ipad), 0, bytesPassword.length);
            Array.copy(Array.boxing(bytesPassword), 0, Array.boxing(opad), 0, bytesPassword.length);

            // Each pad byte is XORed with its constant, 0x36 for the inner pad and 0x5c for the
            // outer pad; & binds tighter than ^, so the mask applies before the XOR.
            for (int i = 0; i < 64; i++) {
                ipad[i] = (byte) (ipad[i] & 0xff ^ b1);
                opad[i] = (byte) (opad[i] & 0xff ^ b2);
            }

            // The inner hash is MD5 over the inner pad followed by the challenge bytes, and the
            // outer hash is MD5 over the outer pad followed by the inner hash, giving a 16-byte
            // digest.
            byte[] data = new byte[ipad.length + bytesContent.length];
            Array.copy(Array.boxing(ipad), 0, Array.boxing(data), 0, ipad.length);
            Array.copy(Array.boxing(bytesContent), 0, Array.boxing(data), ipad.length, bytesContent.length);

            byte[] md5hash = md5Hash.computeHash(data);

            byte[] ddata = new byte[opad.length + md5hash.length];
            Array.copy(Array.boxing(opad), 0, Array.boxing(ddata), 0, opad.length);
            Array.copy(Array.boxing(md5hash), 0, Array.boxing(ddata), opad.length, md5hash.length);

            byte[] bytesResult = md5Hash.computeHash(ddata);

            // Dash-separated hex pairs such as 0A-FF become 0aff, so 16 digest bytes give 32
            // characters.
            StringBuilder md5String = new StringBuilder(StringHelper.toLower(StringHelper.replace(BitConverter.toString(bytesResult), "-", StringHelper.EMPTY)));

            String responseStr = BinaryEncoder.encode(com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(StringHelper.concat(new String[]{strUserName, " ", md5String.toString()})));
            String logStr = BinaryEncoder.encode(com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(StringHelper.concat(new String[]{strUserName, " ", Formatter.MASKED_VALUE})));
            if (EmailClient.showCredentialsInLog) {
                logStr = responseStr;
            }
            return new AuthResult(responseStr, true, logStr);

        } finally {
            // The hasher is disposed on every exit from the try, including exceptions from
            // decoding or from reading the credential.
            if (md5Hash != null) {
                md5Hash.dispose();
            }
        }
    }

    /// <summary>
    /// Gets the settings.
    /// </summary>
    @Override
    public ItemFlag getSettings() {
        return ItemFlag.FLAG_32;
    }
}
