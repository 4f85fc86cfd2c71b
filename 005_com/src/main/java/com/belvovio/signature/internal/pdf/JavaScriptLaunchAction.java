/*
 * JavaScript action that opens a URI through app.launchURL. The URI is first normalized by
 * UriAction.normalizeUri and then escaped so it fits inside a double-quoted script literal.
 */
package com.belvovio.signature.internal.pdf;

final class JavaScriptLaunchAction extends JavaScriptAction {
    JavaScriptLaunchAction(final String uri, final boolean openInNewWindow, final boolean escape) {
        // the script always asks for a new window
        this.setScript(StringHelper.format("app.launchURL(\"{0}\", {1});", toStringLiteralContent(UriAction.normalizeUri(uri, escape)), "true"));
    }

    /**
     * Escapes backslashes, both quote kinds, CR, LF and the two Unicode line separators, so the
     * URI cannot end the literal early. For example, a"b becomes a\"b.
     */
    private static String toStringLiteralContent(final String value) {
        final StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); ++i) {
            final char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }
}
