/*
 * Authenticates OAuth credentials by building an encoded token from the user name and access
 * token, and reports a masked variant for logging.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.NetworkCredential;

class OAuthAuthenticator extends AbstractAuthMethod {

    @Override
    public boolean authenticate(NetworkCredential credential) {
        // Accepts only OAuthNetworkCredential instances; any other credential returns false.
        return ObjectConverter.isInstance(credential, OAuthNetworkCredential.class);
    }

    /**
     * Formats the user name and token into one string, converts it to bytes with the default text
     * encoding and encodes those bytes with BinaryEncoder.
     */
    private String computeToken(String username, String token) {
        String prepared = StringHelper.format("", username, token);
        return BinaryEncoder.encode(TextEncoding.getEncoding().getBytes(prepared));
    }

    private String computeTokenFromProvider(String username, ITokenProvider provider) {
        return computeToken(username, provider.getAccessToken(true).getToken());
    }

    @Override
    public AuthResult createAuthentication(String context, NetworkCredential credential, Object capabilities) {
        OAuthNetworkCredential temp = ObjectConverter.tryCast(credential, OAuthNetworkCredential.class);
        if (temp == null) {
            return null;
        }

        String token;
        // A non-empty stored access token wins; otherwise the token provider is asked, with true
        // passed to getAccessToken.
        if (!StringHelper.isNullOrEmpty(temp.getAccessToken())) {
            token = computeToken(temp.getUserName(), temp.getAccessToken());
        } else {
            token = computeTokenFromProvider(temp.getUserName(), temp.getTokenProvider());
        }

        // The log copy puts Formatter.defaultHeaderText in place of the access token, so logs hold
        // the real token only when showCredentialsInLog is set.
        String logToken = computeToken(temp.getUserName(), Formatter.defaultHeaderText);
        if (EmailClient.showCredentialsInLog) {
            logToken = token;
        }

        return new AuthResult(token, true, logToken);
    }

    @Override
    public ItemFlag getSettings() {
        return ItemFlag.FLAG_2A;
    }
}
