/*
 * Holds a list of SearchOptions and keeps derived views in step with it: a list per signature
 * type, a list of all options in item order, and the highest page number. The constructors, add,
 * and a successful remove each call rebuildIndexes, which clears and refills the per-type lists
 * and replaces the other list. getOptionsForType creates per-type lists in optionsByType on
 * demand, so even a read for an unseen type stores an empty list. setSignatureConfig hands a
 * shared config to options that have none.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.enums.SevenIndexesA;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.core.platform.ms.system.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.platform.ms.system.collections.BorderSource2;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.AssignmentList;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.Dictionary2;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.GenericEnumerable;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.util.Iterator;
import java.util.List;

/**
 * SearchOptions list.
 */
public class SearchOptionsCollection implements DeepCloneable, GenericEnumerable<SearchOptions>
{

    public int getMaxDocumentPageNumber() {
        return maxDocumentPageNumber;
    }

    private void setMaxDocumentPageNumber(int maxDocumentPageNumber) {
        this.maxDocumentPageNumber = maxDocumentPageNumber;
    }

    /**
     * Holds 0 for an empty collection; otherwise the largest page number found during the last
     * rebuild.
     */
    private int maxDocumentPageNumber;

    /**
     * Each call returns the same list object for type 3, and its contents change on every rebuild.
     */
    public ArrayList2<SearchOptions> getTypeThreeOptions() {
        return getOptionsForType(3);
    }


    public ArrayList2<SearchOptions> getTypeSixOptions() {
        return getOptionsForType(6);
    }

    public ArrayList2<SearchOptions> getTypeFourOptions() {
        return getOptionsForType(4);
    }


    /**
     * Lists for known types are cleared and refilled rather than replaced, so a list obtained
     * earlier keeps reflecting the current items.
     */
    private Dictionary2<Integer, ArrayList2<SearchOptions>> optionsByType;


    Dictionary2<Integer, ArrayList2<SearchOptions>> getOptionsByType() {
        return optionsByType;
    }

    void setOptionsByType(Dictionary2<Integer, ArrayList2<SearchOptions>> value) {
        optionsByType = value;
    }

    /**
     * Replaced by a fresh list on every rebuild, so a reference obtained earlier stops following
     * changes; entries keep the item list's order, not page order.
     */
    private ArrayList2<Object> optionsByPage;


    public ArrayList2<Object> getOptionsByPage() {
        return optionsByPage;
    }

    void setOptionsByPage(ArrayList2<Object> value) {
        optionsByPage = value;
    }

    private SignatureConfig signatureConfig;

    /**
     * Only options whose config is still null receive this one; add does not pass it to options
     * added after this call.
     */
    public void setSignatureConfig(SignatureConfig config) {
        signatureConfig = config;
        Iterator iterator = getItemList().getEnumerator();
        try {
            while (iterator.hasNext()) {
                SearchOptions options = (SearchOptions) iterator.next();
                if (options.getSignatureConfig() == null) {
                    options.setSignatureConfig(signatureConfig);
                }
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Gets the options list for a specific signature type, creating it when absent.
     *
     * @param signatureType Type of signature.
     * @return The options of that signature type.
     */
    ArrayList2<SearchOptions> getOptionsForType(int signatureType) {
        ArrayList2<SearchOptions> list = null;
        if (getOptionsByType().containsKey(signatureType)) {
            list = getOptionsByType().get_Item(signatureType);
        }
        // An absent key gets a new empty list stored under it, so callers receive a non-null list.
        if (list == null) {
            list = new ArrayList2<SearchOptions>();
            getOptionsByType().addItem(signatureType, list);
        }
        return list;
    }

    public boolean hasOptionsForType(int signatureType) {
        // Because getOptionsForType creates missing lists, asking about an unseen type adds an
        // empty list to the map and returns false.
        ArrayList2<SearchOptions> list = this.getOptionsForType(signatureType);
        return list != null && list.size() > 0;
    }

    /**
     * Gets all items.
     *
     * @return Returns all items.
     */
    @Public
    public List<SearchOptions> getItems() {
        return ArrayList2.toJavaList(this.getItemList());
    }

    private ArrayList2<SearchOptions> items;

    ArrayList2<SearchOptions> getItemList() {
        return items;
    }

    private void setItemList(ArrayList2<SearchOptions> value) {
        items = value;
    }

    /**
     * Adds an item into the collection.
     *
     * @param item Item to be added into.
     */
    @Public
    public void add(SearchOptions item) {
        // Each add triggers a full rebuild over all items, so adding n options one at a time costs
        // time that grows with n squared.
        this.getItemList().addItem(item);
        this.rebuildIndexes();
    }

    /**
     * Removes the item from the collection.
     *
     * @param item Item to be removed.
     * @return True if item was found otherwise false
     */
    @Public
    public boolean remove(SearchOptions item) {
        boolean result = false;
        // When the item is absent nothing changes, the indexes are left as they are, and false is
        // returned.
        if (this.getItemList().containsItem(item)) {
            result = this.getItemList().removeItem(item);
            this.rebuildIndexes();
        }
        return result;
    }


    /**
     * Creates a new instance of SearchOptionsCollection class.
     */
    @Public
    public SearchOptionsCollection() {
        setOptionsByType(new Dictionary2<Integer, ArrayList2<SearchOptions>>());
        setItemList(new ArrayList2<SearchOptions>());
        setOptionsByPage(new ArrayList2<Object>());
        setMaxDocumentPageNumber(0);
    }

    @Public
    public SearchOptionsCollection(SearchOptions item) {
        this();
        getItemList().addItem(item);
        rebuildIndexes();
    }

    /**
     * Creates a new instance of SearchOptionsCollection class.
     *
     * @param list List of search options.
     */
    @Public
    public SearchOptionsCollection(List<SearchOptions> list) {
        this(ArrayList2.fromJavaList(list));
    }

    SearchOptionsCollection(ArrayList2<SearchOptions> list) {
        this();
        // All items are appended before a single rebuild, instead of one rebuild per item.
        this.getItemList().addRange(list);
        rebuildIndexes();
    }


    /**
     * Example: options a (page 1, type 3), b (page 4, type 3) and c (page 2, type 6) give a
     * maximum of 4, type 3 list [a, b], type 6 list [c], and page list [a, b, c].
     */
    void rebuildIndexes() {
        this.setMaxDocumentPageNumber(0);
        try {
            // Only the types returned by SevenIndexesA.getIndexes are cleared here; any checked
            // exception from this loop is rethrown wrapped in a RuntimeException.
            for (int item : SevenIndexesA.getIndexes()) {
                ArrayList2<SearchOptions> options = getOptionsForType(item);
                if (options != null) {
                    options.clear();
                }
            }
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
        this.setOptionsByPage(new ArrayList2<Object>());
        Iterator iterator = this.getItemList().getEnumerator();
        try {
            while (iterator.hasNext()) {
                SearchOptions opts = (SearchOptions) iterator.next();
                if (opts.getDocumentPageNumber().intValue() > this.getMaxDocumentPageNumber()) {
                    this.setMaxDocumentPageNumber(opts.getDocumentPageNumber());
                }
                // A type that has no list yet gets one created on demand before the option is
                // added.
                ArrayList2<SearchOptions> options = getOptionsForType(opts.getSignatureType());
                if (options != null) {
                    options.addItem(opts);
                }
                getOptionsByPage().addItem(opts);
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }


    /**
     * Only types 3, 6 and 4 are served; any other type is reported to ErrorRaiser with the type as
     * argument, and options stays null if that call returns.
     */
    public ArrayList2<SearchOptions> getOptionsOfType(int signatureType) {
        ArrayList2<SearchOptions> options = null;
        switch (signatureType) {
            case 3:
                options = this.getTypeThreeOptions();
                break;
            case 6:
                options = this.getTypeSixOptions();
                break;
            case 4:
                options = this.getTypeFourOptions();
                break;
            default:
                ErrorRaiser.raiseWithArgs("BELVOVIO.SIGNATURE.OPTIONS.UNSUPPORRTED.SIGNATURETYPE", TypeConverter.boxing(signatureType));
                break;
        }
        return options;
    }


    /**
     * Forwards release to each option in item order; the iterator is disposed afterwards when it
     * supports that.
     */
    public void release() {
        Iterator iterator = this.getItemList().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((SearchOptions) iterator.next()).release();
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Adds up the sizes of the page lists each option reports for the type; two options reporting
     * 2 and 3 pages give 5.
     */
    public int getSearchPagesCount(int signatureType){

        int result = 0;
        Iterator iterator = this.getItemList().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ArrayList2<Integer> pages = ((SearchOptions) iterator.next()).getSearchPages(signatureType);
                result += pages.size();
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    @Override
    @Public
    public Object deepClone() {
        // Builds a new collection with its own list and indexes, but the SearchOptions objects
        // inside are the same instances as in this one.
        return new SearchOptionsCollection(this.getItemList());
    }

    /**
     * Iterates the underlying item list directly; iterator and getUntypedEnumerator both return
     * this same enumerator.
     */
    public AssignmentList<SearchOptions> getEnumerator() {
        return this.getItemList().getEnumerator();
    }

    @Override
    public BorderSource2 getUntypedEnumerator() {
        return getEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }

}
