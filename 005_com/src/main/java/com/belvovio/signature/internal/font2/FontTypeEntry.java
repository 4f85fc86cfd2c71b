/*
 * Font entry whose getTypeName ignores the given parser and always returns StringUtils.Empty.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

class FontTypeEntry extends FontEntryBase {
    public final String getTypeName(BaseParser parser) {
        return StringUtils.Empty;
    }
}
