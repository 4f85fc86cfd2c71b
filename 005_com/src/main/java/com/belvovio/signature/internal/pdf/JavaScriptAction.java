/*
 * JavaScript action that writes its script as the /JS string; the script must be set through
 * setScript before the action is written.
 */
package com.belvovio.signature.internal.pdf;

class JavaScriptAction extends Action {
    private String script;

    @Override
    final String getActionType() {
        return "JavaScript";
    }

    @Override
    final void writeFields(final Output output) throws Exception {
        output.writeStringEntry("/JS", this.script, true);
    }

    final void setScript(final String value) {
        this.script = value;
    }
}
