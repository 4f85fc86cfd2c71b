/*
 * Contract for supplying font search directories and for accepting a culture dictionary.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;

public interface FontDirectoryProvider {
    String[] getFontDirectories();

    void setCulture(IDictionary culture);
}
