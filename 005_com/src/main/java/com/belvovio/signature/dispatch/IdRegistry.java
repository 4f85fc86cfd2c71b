package com.belvovio.signature.dispatch;

import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.Assignment;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.Dictionary;

/**
 * Non-public class for internal API usage.
 */
class IdRegistry {
    /**
     * Session ids this registry allows. The list is copied from the constructor argument.
     */
    private ArrayList2<Long> ids;

    /**
     * Id list
     */
    public ArrayList2<Long> getIds() {
        return ids;
    }

    protected void setIds(ArrayList2<Long> value) {
        ids = value;
    }

    /**
     * Per-item exclusion lists, keyed by item id. The map starts empty.
     */
    private Dictionary<Integer, ArrayList2<Long>> excluded;

    /**
     * Excluded id list
     */
    public Dictionary<Integer, ArrayList2<Long>> getExcluded() {
        return excluded;
    }

    private void setExcluded(Dictionary<Integer, ArrayList2<Long>> value) {
        excluded = value;
    }

    /**
     * Creates an IdRegistry object
     */
    public IdRegistry(Assignment<Long> ids) {
        setIds(new ArrayList2<Long>(ids));
        setExcluded(new Dictionary<Integer, ArrayList2<Long>>());
    }

    /**
     * Checks if current option allowed according to filter
     *
     * @param itemId
     *            Key of the exclusion list
     * @param sessionId
     *            Id to look up
     * @return Returns true if the id is listed and not excluded for itemId
     */
    public boolean isAllowed(int itemId, Long sessionId) {
        // An id that is not listed is never allowed, whatever the exclusions hold.
        boolean result = getIds().containsItem(sessionId);

        // Exclusions are consulted only for listed ids, and only when itemId has an exclusion
        // list.
        if (result && getExcluded().containsKey(itemId)) {
            result = getExcluded().get_Item(itemId).containsItem(sessionId);
            result = !result;
        }

        return result;
    }
}
