/*
 * Creates dictionaries whose string keys match regardless of case.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.core.platform.shared.collections.Specialized.CollectionsUtil;
import com.belvovio.signature.internal.core.platform.shared.ms.System.StringComparerBase;

public class CultureFactory {
    public static IDictionary getDefaultCulture() {
        // The key comparison rule comes from the CollectionsUtil helper, not from this class.
        return CollectionsUtil.createCaseInsensitiveHashtable();
    }

    public static IDictionary createCurrentCulture() {
        // Keys are compared with the current culture's ignore-case comparer, which is read each
        // time a table is built.
        return new HashTable(StringComparerBase.getCurrentCultureIgnoreCase());
    }
}
