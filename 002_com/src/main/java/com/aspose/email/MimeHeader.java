/*
 * Immutable name/value pair for one MIME header. The constructor rejects null inputs, both fields
 * are final, and deepClone and toString build only from those two values.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

@ApiVisibility
public class MimeHeader {

    private final String rawContent;
    private final String name;

    public MimeHeader(String name, String content) {
        if (name == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (content == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        this.name = name;
        this.rawContent = content;
    }

    public final String getName() {
        return name;
    }

    public final String getRawContent() {
        return rawContent;
    }

    /**
     * Copies both string references into a new instance, which is enough because strings are
     * immutable.
     */
    public final MimeHeader deepClone() {
        return new MimeHeader(name, rawContent);
    }

    @Override
    public String toString() {
        // Produces "name: value"; for example, name Subject and content Hi give "Subject: Hi".
        return StringHelper.concat(new String[]{name, ": ", rawContent});
    }
}
