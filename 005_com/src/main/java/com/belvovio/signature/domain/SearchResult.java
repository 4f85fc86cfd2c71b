package com.belvovio.signature.domain;

import com.belvovio.signature.domain.signatures.BaseSignature;
import com.belvovio.signature.internal.core.platform.ms.convert.collections.BorderSource2;
import com.belvovio.signature.internal.core.platform.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.convert.collections.generic.Assignment;
import com.belvovio.signature.internal.core.platform.ms.convert.collections.generic.ItemIterator;
import com.belvovio.signature.utils.common.Public;

import java.util.Iterator;
import java.util.List;

/**
 * Collects found signatures in the order they are added; every iterator reads the same internal
 * list.
 */
public class SearchResult implements Assignment<BaseSignature> {
    /**
     * Gets found signatures info
     *
     * @return the signatures
     */
    @Public
    public List<BaseSignature> getSignatures() {
        return ArrayList2.toJavaList(getSignatureList());
    }

    /**
     * Never null, because the list is created in the constructor and the private setter is used
     * nowhere else.
     */
    public ArrayList2<BaseSignature> getSignatureList() {
        return signatures;
    }

    private void setSignatureList(ArrayList2<BaseSignature> value) {
        signatures = value;
    }

    private ArrayList2<BaseSignature> signatures;

    /**
     * Initializes a new instance of the {@link SearchResult} class.
     */
    @Public
    public SearchResult() {
        setSignatureList(new ArrayList2<BaseSignature>());
    }

    /**
     * Adds signatures info
     *
     * @param baseSignature Found Signature object
     */
    @Public
    public void add(BaseSignature baseSignature) {
        getSignatureList().addItem(baseSignature);
    }

    /**
     * Enumerate signatures
     *
     * @return iterator over the signatures
     */
    public ItemIterator<BaseSignature> getSignatureIterator() {
        return getSignatureList().getItemIterator();
    }

    /**
     * Get signature iterator
     *
     * @return the iterator
     */
    @Override
    public BorderSource2 getEnumerator() {
        // Returns the same iterator kind as iterator(), so both ways of enumerating see the same
        // items.
        return getSignatureIterator();
    }

    /**
     * Get signature iterator
     *
     * @return the iterator
     */
    @Override
    public Iterator iterator() {
        return getSignatureIterator();
    }
}
