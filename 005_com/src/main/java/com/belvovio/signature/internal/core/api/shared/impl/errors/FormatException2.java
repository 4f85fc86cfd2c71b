/*
 * Builds an exception's text only when it is requested: getMessage fetches a template for the
 * numeric id from FillFormat, rewrites the template's placeholders with a fixed list of
 * regular-expression rules, then fills them with java.util.Formatter and the stored arguments. The
 * rule list is built once in a static initializer and shared by every instance. The rules run in
 * list order, each on the output of the one before. The formatted result is also echoed to
 * ConsoleRedirect.output before it is returned.
 */
package com.belvovio.signature.internal.core.api.shared.impl.errors;

import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.core.api.shared.impl.resources.FillFormat;
import com.belvovio.signature.internal.system.util.ConsoleRedirect;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class FormatException2 extends ExternalException {
    private final int messageId;
    private Object[] arguments;

    public FormatException2(int messageId) {
        this.messageId = messageId;
    }

    public FormatException2(int messageId, String str) {
        super(str);
        this.messageId = messageId;
    }

    @Override
	public String getMessage() {
        return formatMessage(FillFormat.messageFor(this.messageId));
    }

    /**
     * Replaces a null array with an empty one on first call, so Formatter.format always receives a
     * non-null argument array.
     */
    public Object[] getArguments() {
        if (this.arguments == null) {
            this.arguments = new Object[0];
        }
        return this.arguments;
    }

    /**
     * Each rule goes through String.replaceAll, so patterns are regular expressions and
     * replacements use $n group references; a later rule sees text already rewritten by earlier
     * ones.
     */
    String applyReplacements(String message) {
        String local = message;
        for (Replacement repl : replacements) {
            local = local.replaceAll(repl.getPattern(), repl.getReplacement());
        }
        return local;
    }

    /**
     * A template placeholder such as "%1!s!" becomes "%1$s" here, and Formatter then inserts
     * argument 1; if an index exceeds the argument array, Formatter throws
     * MissingFormatArgumentException.
     */
    String formatMessage(String message) {
        String msg = applyReplacements(message);
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder);
        formatter.format(Locale.getDefault(), msg, this.getArguments());
        formatter.close();
        ConsoleRedirect.output.println("result string = " + builder.toString());
        return builder.toString();
    }

    private static List<Replacement> replacements = null;
    // rewrites message placeholders into java.util.Formatter syntax
    static {
        // Worked examples: "%2!lx!" becomes "%2$x", "%1 " becomes "%1$s ", "%wZ" becomes "%s", and
        // "0x%1!8lx!" passes the earlier rules untouched until the seventh turns it into
        // "0x%1$8X".
        replacements = Replacement.fromPairs(
                "(\\%\\d+)(!s!|!hs!)", "$1\\$s",
                "(\\%\\d+)(!lx!)", "$1\\$x",
                "(\\%\\d+)(!d!|!ld!)", "$1\\$d",
                "(\\%\\d+)(]|\\))", "$1\\$s$2",
                "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",
                "(\\%)(wZ)", "$1s",
                "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X",
                "(\\%\\d+)[^d^s^x^]^\\)\\w]", "$1\\$s"
                );
    }


    static class Replacement {
        String pattern;
        String replacement;

        /**
         * Reads the arguments two at a time as pattern then replacement; an odd count throws
         * ArrayIndexOutOfBoundsException when reading the missing replacement.
         */
        static List<Replacement> fromPairs(String... pairs) {
            List<Replacement> replacements = new ArrayList<Replacement>();
            String pattern = "";
            String replacement = "";
            for (int i = 0; i < pairs.length; i += 2) {
                pattern = pairs[i];
                replacement = pairs[i + 1];
                replacements.add(new Replacement(pattern, replacement));
            }
            return replacements;
        }

        Replacement(String pattern, String replacement) {
            this.pattern = pattern;
            this.replacement = replacement;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
