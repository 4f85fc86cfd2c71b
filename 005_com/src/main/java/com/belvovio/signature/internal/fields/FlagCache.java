/*
 * Memoises Run.computeFlag per run: the first request computes the flag and stores it boxed in a
 * hashtable keyed by the run, and later requests for that key return the stored value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.system.BoxingUtils;
import com.belvovio.signature.internal.system.ObjectHashtable;

final class FlagCache
{
    
    private ObjectHashtable cache;
    
     FlagCache() {
        super();
        this.cache = new ObjectHashtable();
    }
    
    final boolean getCachedFlag(final Run content) {
        final Object result;
        if ((result = this.cache.get(content)) != null) {
            return BoxingUtils.unboxBoolean(result);
        }
        final boolean flag = content.computeFlag();
        this.cache.put(content, BoxingUtils.boxBoolean(flag));
        return flag;
    }
}
