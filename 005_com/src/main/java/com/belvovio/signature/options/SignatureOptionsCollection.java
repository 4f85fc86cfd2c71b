/*
 * Holds a list of signing option objects and keeps a derived index over it: a dictionary from
 * numeric signature type to the options of that type, a flat list of all options, and the highest
 * document page number among them. add, remove and the filling constructors end with rebuildIndex
 * whenever they change the list, and rebuildIndex recomputes all three from the item list. The
 * type queries and counters read that index rather than scanning the items. Config, release and
 * validation calls are passed down to each held option in list order.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.domain.enums.SevenIndexesB;
import com.belvovio.signature.internal.core.runtime.ms.convert.CollectionBase;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.BorderSource2;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.Assignment;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.AssignmentList;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.barcodesignature.BarcodeSignOptions;
import com.belvovio.signature.options.digitalsignature.SignDigitalOptions;
import com.belvovio.signature.options.imagesignature.SignImageOptions;
import com.belvovio.signature.options.qrcodesignature.QRCodeSignOptions;
import com.belvovio.signature.options.stampsignature.StampSignOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.utils.common.Public;

import java.util.Iterator;
import java.util.List;

public class SignatureOptionsCollection
	implements CollectionBase, Assignment<SignOptions>
{
    /**
     * Maps each code from getSignatureType to the options of that type; entries are created on
     * first lookup, and rebuildIndex clears and refills their lists in place.
     */
    private Dictionary<Integer, ArrayList2<SignOptions>> optionsByType;
    /**
     * All items in list order, typed as Object; rebuildIndex replaces this list with a new one
     * each time, so a reference taken earlier from getFlatOptions stops following later changes.
     */
    private ArrayList2<Object> flatOptions;
    /**
     * Last config passed to applySignatureConfig; deepClone does not carry it over.
     */
    private SignatureConfig signatureConfig;
    /**
     * Highest document page number seen by the last rebuildIndex; stays 0 when the collection is
     * empty or every page number is 0 or below.
     */
    private int maxDocumentPageNumber;
    /**
     * Master list of options; the other fields are derived from it and are only brought up to date
     * by rebuildIndex.
     */
    private ArrayList2<SignOptions> items;

    /**
     * The codes 1 to 6 used by these getters match those assigned in getSignatureType; each getter
     * returns the live index list, which the next rebuildIndex clears and refills.
     */
    public ArrayList2<SignOptions> getTextOptions() { return getOptionsOfType(1); }

    public ArrayList2<SignOptions> getImageOptions() { return getOptionsOfType(2); }

    public ArrayList2<SignOptions> getBarcodeOptions() { return getOptionsOfType(3); }

    public ArrayList2<SignOptions> getQrCodeOptions() { return getOptionsOfType(4); }

    public ArrayList2<SignOptions> getStampOptions() { return getOptionsOfType(5); }

    public ArrayList2<SignOptions> getDigitalOptions() { return getOptionsOfType(6); }

    Dictionary<Integer, ArrayList2<SignOptions>> getOptionsByType() { return optionsByType; }
    void setOptionsByType(Dictionary<Integer, ArrayList2<SignOptions>> value) { optionsByType = value; }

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
                SignOptions signOptions = (SignOptions) iterator.next();
                // Only options without a config receive this one; options that already hold a
                // config keep it, and options added later through add are not given it.
                if (signOptions.getSignatureConfig() == null)
                {
                    signOptions.setSignatureConfig(this.signatureConfig);
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally when it implements Disposable, so it is
            // released even if a call on an option throws; every loop below closes the same way.
            if (TypeConverter.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Never returns null: a missing or null entry is replaced by a new empty list stored under the
     * code, so even a lookup of an unused code such as 0 adds a key to the dictionary.
     */
    public ArrayList2<SignOptions> getOptionsOfType(int type)
    {
        ArrayList2<SignOptions> options = null;
        if (getOptionsByType().containsKey(type))
        {
            options = getOptionsByType().get_Item(type);
        }
        if (options == null)
        {
            options = new ArrayList2<SignOptions>();
            getOptionsByType().addItem(type, options);
        }
        return options;
    }

    public boolean hasOptionsOfType(int signatureType)
    {
        // Goes through getOptionsOfType, so asking about an absent type leaves an empty entry
        // behind and answers false.
        ArrayList2<SignOptions> options = this.getOptionsOfType(signatureType);
        return options != null && options.size() > 0;
    }

    /**
     * Get the max document page number from options
     */
    public int getMaxDocumentPageNumber() { return maxDocumentPageNumber; }
    private void setMaxDocumentPageNumber(int value) { maxDocumentPageNumber = value; }

    public SignOptions getFirst()
    {
        // Returns null for an empty collection instead of throwing.
        return getItemList().size() > 0 ? getItemList().get_Item(0) : null;
    }

    /**
     * List of signature options.
     */
    @Public
    public List<SignOptions> getItems() { return ArrayList2.toJavaList(getItemList()); }
    /**
     * Package-private access to the live list; changing it directly bypasses rebuildIndex, so the
     * index lags until the next add, remove or explicit rebuildIndex call.
     */
    ArrayList2<SignOptions> getItemList() { return items; }
    private void setItemList(ArrayList2<SignOptions> value) { items = value; }

    @Public
    public void add(SignOptions options)
    {
        // Duplicates, as judged by containsItem, are ignored and leave the index untouched.
        if (!getItemList().containsItem(options))
        {
            getItemList().addItem(options);
            rebuildIndex();
        }
    }

    @Public
    public boolean remove(SignOptions options)
    {
        boolean result = false;
        // The index is rebuilt only when the option was in the list; removing an absent option
        // returns false without other work.
        if (getItemList().containsItem(options))
        {
            result = getItemList().removeItem(options);
            rebuildIndex();
        }
        return result;
    }

    @Public
    public SignatureOptionsCollection()
    {
        // The dictionary and item list must exist before any rebuildIndex call, which the other
        // constructors reach through this().
        setOptionsByType(new Dictionary<Integer, ArrayList2<SignOptions>>());
        setItemList(new ArrayList2<SignOptions>());
        setFlatOptions(new ArrayList2<Object>());
        setMaxDocumentPageNumber(0);
    }

    @Public
    public SignatureOptionsCollection(SignOptions options)
    {
        this();
        // Unlike add, this path makes no duplicate check.
        getItemList().addItem(options);
        rebuildIndex();
    }

    @Public
    public SignatureOptionsCollection(List<SignOptions> options)
    {
        // The Java list is converted first, then handed to the package-private constructor below.
        this(ArrayList2.fromJavaList(options));
    }

    SignatureOptionsCollection(ArrayList2<SignOptions> options)
    {
        this();
        // No duplicate check is made here, unlike add.
        getItemList().addRange(options);
        rebuildIndex();
    }

    public static int getSignatureType(SignOptions options)
    {
        // Codes are digital 6, barcode 3, QR code 4, stamp 5, image 2, text 1, and 0 for anything
        // else. The checks run in that order and the first match wins, so an object that is an
        // instance of both QRCodeSignOptions and BarcodeSignOptions would get 3.
        int res = 0;
        if (TypeConverter.is(options, SignDigitalOptions.class))
        {
            res = 6;
        }
        else if (TypeConverter.is(options, BarcodeSignOptions.class))
        {
            res = 3;
        }
        else if (TypeConverter.is(options, QRCodeSignOptions.class))
        {
            res = 4;
        }
        else if (TypeConverter.is(options, StampSignOptions.class))
        {
            res = 5;
        }
        else if (TypeConverter.is(options, SignImageOptions.class))
        {
            res = 2;
        }
        else if (TypeConverter.is(options, SignTextOptions.class))
        {
            res = 1;
        }

        return res;
    }

    public void rebuildIndex()
    {
        setMaxDocumentPageNumber(0);
        try
        {
            // Lists for the codes from SevenIndexesB.getIndexes are cleared in place rather than
            // replaced, so lists handed out earlier by the type getters show the rebuilt contents.
            for (int signatureType : SevenIndexesB.getIndexes())
            {
                ArrayList2<SignOptions> options = getOptionsOfType(signatureType);
                if (options != null)
	            {
                    options.clear();
                }
            }
        }
        catch (Exception e)
        {
            // Any checked exception from the code enumeration is rethrown unchecked, so callers
            // need not declare it.
            throw new RuntimeException(e);
        }

        setFlatOptions(new ArrayList2<Object>());
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                SignOptions options = (SignOptions) iterator.next();
                // Running maximum from 0: page numbers 3, 1 and 5 leave it at 5.
                if (options.getDocumentPageNumber() > getMaxDocumentPageNumber())
                {
                    setMaxDocumentPageNumber(options.getDocumentPageNumber());
                }

                // An option with no recognised class goes to the list under code 0, which
                // getOptionsOfType creates on demand.
                ArrayList2<SignOptions> items = getOptionsOfType(getSignatureType(options));
                if (items != null){
                    items.addItem(options);
                }
                // Every item, whatever its type, is also appended to the new flat list in
                // item-list order.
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

    public void release()
    {
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            // Delegates to each option's release in list order; if one throws, later options are
            // not reached.
            while (iterator.hasNext())
            {
                ((SignOptions) iterator.next()).release();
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

    public void validate()
    {
        Iterator iterator = getItemList().getEnumerator();
        try
        {
            // Runs each option's own validate in list order; no checks across options are made
            // here.
            while (iterator.hasNext())
            {
                ((SignOptions) iterator.next()).validate();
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

    public boolean hasNonDigitalOptions()
    {
        // Relies on the index being current: the size of the type-6 list is compared with the item
        // count, so 1 digital out of 3 gives true, 3 out of 3 gives false, and an empty collection
        // gives false.
        return (getDigitalOptions().size() < getItemList().size());
    }

    public boolean hasImageOptionsEnabled()
    {
        boolean result = false;
        Iterator iterator = getDigitalOptions().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                // Only entries of the type-6 list are examined, and of those only objects that are
                // also SignImageOptions; as returns null for the rest, which are skipped.
                SignImageOptions imageOptions = TypeConverter.as((SignOptions) iterator.next(), SignImageOptions.class);
                if (imageOptions != null && imageOptions.hasDigitalAppearance())
                {
                    result = true;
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

    public boolean hasDigitalImage()
    {
        boolean flag = false;
        // Skips the loop when no digital options are indexed; the check also creates the type-6
        // entry if it is absent.
        if (hasOptionsOfType(6))
        {
            Iterator iterator = getDigitalOptions().getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    // rebuildIndex puts an entry in the type-6 list only when getSignatureType
                    // matched it as SignDigitalOptions, so this cast yields a non-null value for
                    // those entries.
                    if (TypeConverter.as((SignOptions) iterator.next(), SignDigitalOptions.class).hasImage())
                    {
                        flag = true;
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

        }
        return flag;
    }

    /**
     * Returns deep cloned copy of this collection if it has digital image otherwise the same instance.
     */
    public SignatureOptionsCollection copyIfDigitalImage()
    {
        // Starts as this instance; a new collection is built only when some digital option has an
        // image, so callers can't assume the result differs from this.
        SignatureOptionsCollection signOptionsCollection = this;
        if (hasDigitalImage())
        {
            signOptionsCollection = (SignatureOptionsCollection) this.deepClone();
        }

        return signOptionsCollection;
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
                // Each option reports its own page positions for the given type and the sizes are
                // summed, so options with 2 and 3 positions give 5.
                result += ((SignOptions) iterator.next()).getPagePositions(signatureType).size();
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

    @Override
    @Public
    public Object deepClone()
    {
        // Uses the package-private constructor, which fills a fresh item list and index from this
        // one's items; the signatureConfig field is not carried over.
        return new SignatureOptionsCollection(getItemList());
    }

    public AssignmentList<SignOptions> getEnumerator()
    {
        // Enumerates the master item list, not the flat or per-type lists.
        return getItemList().getEnumerator();
    }

    //region Collection interface implementation
    @Override
    public BorderSource2 getNonGenericEnumerator()
    {
        // Non-generic view of the same item enumerator.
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
