/*
 * Execution delegates to a ResponseErrorChecker built around this operation, which throws on
 * matching error responses.
 */
package com.aspose.email;

class CheckResponseCommand extends ImapOperation {
    public CheckResponseCommand(ProtocolClient session) {
        super(StringDecoder.decode(new byte[]{}), session);
    }

    @Override
    void execute() {
        ResponseErrorChecker cmd = new ResponseErrorChecker(this);
        cmd.run();
    }
}
