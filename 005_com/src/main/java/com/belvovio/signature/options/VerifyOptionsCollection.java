/*
 * Keeps a list of verification options plus a derived index: per-type lists keyed by the code from
 * getSignatureType, a flat list of all items and the highest non-null document page number. add,
 * remove and the filling constructors end with rebuildIndex, which recomputes that index from the
 * list. isValid combines the items' flags, and config and release calls are passed down to each
 * item. getOptionsOfTypeChecked is a strict lookup that accepts only the text, image and digital
 * codes.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.enums.SevenIndexesC;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.core.runtime.ms.convert.CollectionBase;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.BorderSource2;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.Assignment;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.AssignmentList;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.verification.VerifyOptionsBase;
import com.belvovio.signature.options.barcodeverification.VerifyBarcodeOptions;
import com.belvovio.signature.options.digitalverification.VerifyDigitalOptions;
import com.belvovio.signature.options.qrcodeverification.VerifyQRCodeOptions;
import com.belvovio.signature.options.textverification.VerifyTextOptions;
import com.belvovio.signature.utils.common.Public;

import java.util.Iterator;
import java.util.List;

public class VerifyOptionsCollection
	implements CollectionBase, Assignment<VerifyOptions>
{
    /**
     * Set by rebuildIndex; stays 0 when no item has a page number above 0.
     */
    public int getMaxDocumentPageNumber() { return maxDocumentPageNumber; }
    private void setMaxDocumentPageNumber(int value) { maxDocumentPageNumber = value; }
    private int maxDocumentPageNumber;
    /**
     * Maps each code from getSignatureType to its options; lists are created on first lookup and
     * cleared and refilled in place by rebuildIndex.
     */
    private Dictionary<Integer, ArrayList2<VerifyOptions>> optionsByType;
    /**
     * Replaced by a new list on every rebuildIndex, so a reference taken earlier stops following
     * changes.
     */
    private ArrayList2<Object> flatOptions;
    /**
     * Last config passed to applySignatureConfig; deepClone does not carry it over.
     */
    private SignatureConfig signatureConfig;

    public ArrayList2<VerifyOptions> getTextOptions() { return getOptionsOfType(1); }

    public ArrayList2<VerifyOptions> getImageOptions() { return getOptionsOfType(2); }

    public ArrayList2<VerifyOptions> getBarcodeOptions() { return getOptionsOfType(3); }

    public ArrayList2<VerifyOptions> getQrCodeOptions() { return getOptionsOfType(4); }

    /**
     * The codes match getSignatureType below; no getter is given for 5.
     */
    public ArrayList2<VerifyOptions> getDigitalOptions() { return getOptionsOfType(6); }

    Dictionary<Integer, ArrayList2<VerifyOptions>> getOptionsByType() { return optionsByType; }
    void setOptionsByType(Dictionary<Integer, ArrayList2<VerifyOptions>> value) { optionsByType = value; }

    public ArrayList2<Object> getFlatOptions() { return flatOptions; }
    void setFlatOptions(ArrayList2<Object> value) { flatOptions = value; }

    public void applySignatureConfig(SignatureConfig signatureConfig)
    {
        this.signatureConfig = signatureConfig;
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                VerifyOptions options = (VerifyOptions) iterator.next();
                // Only options without a config receive this one; the rest keep their own.
                if (options.getSignatureConfig() == null)
                {
                    options.setSignatureConfig(this.signatureConfig);
                }
            }
        }
        finally
        {
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Never returns null: a missing or null entry is replaced by a new empty list stored under the
     * code, so any lookup adds a key.
     */
    ArrayList2<VerifyOptions> getOptionsOfType(int type)
    {
        ArrayList2<VerifyOptions> options = null;
        if (getOptionsByType().containsKey(type))
        {
            options = getOptionsByType().get_Item(type);
        }
        if (options == null)
        {
            options = new ArrayList2<VerifyOptions>();
            getOptionsByType().addItem(type, options);
        }
        return options;
    }

    public boolean hasOptionsOfType(int signatureType)
    {
        // Goes through getOptionsOfType, so asking about an absent type leaves an empty entry
        // behind and answers false.
        ArrayList2<VerifyOptions> options = getOptionsOfType(signatureType);
        return options != null && options.size() > 0;
    }

    /**
     * List of signature options.
     */
    @Public
    public List<VerifyOptions> getItems() { return ArrayList2.toJavaList(getItemList()); }
    /**
     * Package-private access to the live list; changing it directly leaves the index stale until
     * rebuildIndex runs.
     */
    ArrayList2<VerifyOptions> getItemList() { return items; }
    private void setItemList(ArrayList2<VerifyOptions> value) { items = value; }
    private ArrayList2<VerifyOptions> items;

    @Public
    public boolean isValid()
    {
        // Starts true, so an empty collection counts as valid; the loop stops at the first invalid
        // item.
        boolean result = true;
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                if (!((VerifyOptions) iterator.next()).isValid())
                {
                    result = false;
                    break;
                }
            }
        }
        finally
        {
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    @Public
    public void add(VerifyOptions options)
    {
        // No duplicate check: the same options object can be added twice and then appears twice in
        // the flat list and its type list.
        getItemList().addItem(options);
        rebuildIndex();
    }
    @Public
    public boolean remove(VerifyOptions options)
    {
        boolean result = false;
        // The index is rebuilt only when the option was present; otherwise false is returned
        // without other work.
        if (getItemList().containsItem(options))
        {
            result = getItemList().removeItem(options);
            rebuildIndex();
        }
        return result;
    }

    @Public
    public VerifyOptionsCollection()
    {
        // The dictionary and item list must exist before any rebuildIndex call made by the other
        // constructors.
        setOptionsByType(new Dictionary<Integer, ArrayList2<VerifyOptions>>());
        setItemList(new ArrayList2<VerifyOptions>());
        setFlatOptions(new ArrayList2<Object>());
        setMaxDocumentPageNumber(0);
    }

    @Public
    public VerifyOptionsCollection(VerifyOptions options)
    {
        this();
        // No duplicate check is made on this path.
        getItemList().addItem(options);
        rebuildIndex();
    }

    @Public
    public VerifyOptionsCollection(List<VerifyOptions> options)
    {
        // The Java list is converted first, then passed to the package-private constructor below.
        this(ArrayList2.fromJavaList(options));
    }

    VerifyOptionsCollection(ArrayList2<VerifyOptions> options)
    {
        this();
        getItemList().addRange(options);
        rebuildIndex();
    }

    static int getSignatureType(VerifyOptions options)
    {
        // Codes are digital 6, VerifyOptionsBase 2, barcode 3, QR code 4, text 1, otherwise 0; the
        // first matching check wins, so an object that is both a VerifyOptionsBase and a
        // VerifyTextOptions would get 2, not 1.
        int res = 0;
        if (TypeConverter.is(options, VerifyDigitalOptions.class))
        {
            res = 6;
        }
        else if (TypeConverter.is(options, VerifyOptionsBase.class))
        {
            res = 2;
        }
        else if (TypeConverter.is(options, VerifyBarcodeOptions.class))
        {
            res = 3;
        }
        else if (TypeConverter.is(options, VerifyQRCodeOptions.class))
        {
            res = 4;
        }
        else if (TypeConverter.is(options, VerifyTextOptions.class))
        {
            res = 1;
        }

        return res;
    }

    void rebuildIndex()
    {
        setMaxDocumentPageNumber(0);
        try
        {
            // Lists for the codes from SevenIndexesC.getIndexes are cleared in place, so lists
            // handed out earlier by the type getters show the rebuilt contents; checked exceptions
            // are rethrown unchecked.
            for (int signatureType : SevenIndexesC.getIndexes())
            {
                ArrayList2<VerifyOptions> options = getOptionsOfType(signatureType);
                if (options != null)
	            {
                    options.clear();
                }
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        setFlatOptions(new ArrayList2<Object>());
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                VerifyOptions options = (VerifyOptions) iterator.next();
                // Null page numbers are skipped before unboxing, so for 2, null and 7 the maximum
                // becomes 7.
                if (options.getDocumentPageNumber() != null && options.getDocumentPageNumber() > getMaxDocumentPageNumber())
                {
                    setMaxDocumentPageNumber(options.getDocumentPageNumber());
                }

                // An option with no recognised class goes to the list under code 0, created on
                // demand.
                ArrayList2<VerifyOptions> items = getOptionsOfType(getSignatureType(options));
                if (items != null){
                    items.addItem(options);
                }
                // Every item is also appended to the new flat list in item-list order.
                getFlatOptions().addItem(options);
            }
        }
        finally
        {
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public ArrayList2<VerifyOptions> getOptionsOfTypeChecked(int signatureType)
    {
        ArrayList2<VerifyOptions> options = null;
        // Only codes 1, 2 and 6 are accepted; any other code, including barcode 3 and QR code 4,
        // goes to ErrorRaiser with the unsupported-type key and the boxed code, and options stays
        // null if that call returns.
        switch (signatureType)
        {
            case 1:
                options = getTextOptions();
                break;
            case 2:
                options = getImageOptions();
                break;
            case 6:
                options = getDigitalOptions();
                break;

            default:
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.OPTIONS.UNSUPPORRTED.SIGNATURETYPE",
                        TypeConverter.boxing(signatureType));
                break;
        }
        return options;
    }

    /**
     * Test how many options (count of pages) of the specified signature type.
     */
    public int countItemsOfKind(int signatureType)
    {
        int result = 0;
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                // Sums the specified-page count each item reports for the given type.
                result += ((VerifyOptions) iterator.next()).getSpecifiedPages(signatureType).size();
            }
        }
        finally
        {
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    public void release()
    {
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            // Delegates to each item's release in list order; if one throws, later items are not
            // reached.
            while (iterator.hasNext())
            {
                ((VerifyOptions) iterator.next()).release();
            }
        }
        finally
        {
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    @Public
    public Object deepClone()
    {
        // Uses the package-private constructor, which fills a fresh item list and index from this
        // one's items; the signatureConfig field is not carried over.
        return new VerifyOptionsCollection(getItemList());
    }

    public AssignmentList<VerifyOptions> getEnumerator()
    {
        // Enumerates the master item list, not the flat or per-type lists.
        return getItemList().getEnumerator();
    }

    //region Collection interface implementation
    @Override
    public BorderSource2 getNonGenericEnumerator()
    {
        return getEnumerator();
    }

    @Override
    public java.util.Iterator iterator()
    {
        // The item enumerator doubles as the Java iterator through a cast to the raw
        // AssignmentList type.
        return (AssignmentList)getEnumerator();
    }
    //endregion
}
