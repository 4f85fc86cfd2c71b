/*
 * Keeps an ordered list of build entries backed by one GenericList. createBuildInfo makes a new
 * BuildInfoImpl, appends it through add and hands it back so the caller can fill it in. Count,
 * copying and both enumeration styles delegate to that same list, so entries come back in the
 * order they were added.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.office.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public class BuildInfoCollection implements BuildInfoList {
    private final GenericList<BuildInfo> items = new GenericList<BuildInfo>();

    final GenericList<BuildInfo> getItems() {
        return this.items;
    }

    @Override
    public final int size() {
        return this.getItems().size();
    }

    final void add(BuildInfoImpl item) {
        this.getItems().addItem(item);
    }

    public final BuildInfoImpl createBuildInfo() {
        BuildInfoImpl result = new BuildInfoImpl();
        // The entry is appended before it is returned, so later changes the caller makes to it are
        // visible through this collection.
        this.add(result);
        return result;
    }

    @Override
    public final IGenericEnumerator<BuildInfo> getTypedEnumerator() {
        return this.getItems().getListEnumerator();
    }

    @Override
    public final void copyTo(SystemArray dst, int dstIdx) {
        this.getItems().copyTo(dst, dstIdx);
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself serves as the lock object for callers that synchronize on it.
        return this;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        // Both iterator and getEnumerator return the same typed enumerator, so Java for-each loops
        // and enumerator users see identical item order.
        return getTypedEnumerator();
    }
}
