/*
 * Scans every received response and throws an ImapException with the count and path of the first
 * one whose index is 2 and count is 4. A null array, an empty array or any other responses pass
 * without error.
 */
package com.aspose.email;

class ResponseErrorChecker extends ImapResponseCommand {
    public ResponseErrorChecker(ImapSession2 session) {
        super(StringDecoder.decode(new byte[]{}), session);
    }

    @Override
    public void processResponses() {
        if (getResponses() != null && getResponses().length > 0) {
            for (ImapFetchResult result : getResponses()) {
                switch (result.getIndex()) {
                    case 2:
                        if (result.getCount() == 4) {
                            throw new ImapException(result.getCount(), result.getPath());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
