/*
 * Holds one node of an SVG tree: a tag name, four string maps of attributes, a parent link and
 * children keyed by integer. Attribute edits go through the AttributeMap named attributes.
 * defaultAttributes is seeded with stroke-width 0 and fill black when the node is built, while the
 * extra and override maps start empty and are only copied in this file. addChild sets the child's
 * parent and stores it under the current child count, so keys run 0, 1, 2 in insertion order, and
 * the descending comparator makes iteration visit the newest child first. clone rebuilds the node
 * through SvgElementFactory and copies every map and child recursively.
 */
package com.belvovio.signature.internal.svg.dom;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.SortedDictionary;
import com.belvovio.signature.internal.common.api.shared.svg.util.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.dotnet.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.common.api.shared.dotnet.System.StringUtils;

import java.util.Comparator;
import java.util.Iterator;

// Base node of the SVG tree: tag name, attribute maps and indexed children.
public class SvgNode
{
    /**
     * Set by addChild and clone; null for a root or for a node not yet added anywhere.
     */
    public SvgNode parent;
    public AttributeMap attributes;
    /**
     * Filled by initDefaults in the constructor, so each new node starts with stroke-width and
     * fill entries.
     */
    public Dictionary2<String, String> defaultAttributes;
    public Dictionary2<String, String> extraAttributes;
    public Dictionary2<String, String> overrideAttributes;
    // Children keyed by insertion index, sorted in descending key order.
    public SortedDictionary<Integer, SvgNode> children;
    public String tagName;
    /**
     * Starts at -1, and clone leaves the copy at that value rather than copying it.
     */
    public int index;
    
    public SvgNode() {
        this.parent = null;
        this.attributes = new AttributeMap();
        this.defaultAttributes = new Dictionary2<String, String>();
        this.extraAttributes = new Dictionary2<String, String>();
        this.overrideAttributes = new Dictionary2<String, String>();
        this.children = new SortedDictionary<Integer, SvgNode>(new DescendingIntegerComparator());
        this.tagName = StringUtils.Empty;
        this.index = -1;
        // Runs last, so the default map already exists when the two defaults are added.
        this.initDefaults();
    }
    
    private void initDefaults() {
        this.defaultAttributes.addItem("stroke-width", "0");
        this.defaultAttributes.addItem("fill", "black");
    }
    
    /**
     * True once any child has been stored, whether through addChild or placed directly in the
     * public children map.
     */
    public boolean hasChildren() {
        return this.children.size() > 0;
    }
    
    public final String getId() {
        return this.attributes.getAttribute("id");
    }
    
    public final void setId(final String s) {
        this.attributes.setAttribute("id", s);
    }
    
    /**
     * The key is the count before insertion, so the first child gets 0 and the third gets 2.
     * Reassigning parent does not remove the child from a previous parent's children map.
     */
    public final void addChild(final SvgNode svgNode) {
        svgNode.parent = this;
        this.children.addItem(this.children.size(), svgNode);
    }
    
    public final void setClipPath(final String s) {
        this.attributes.setAttribute("clip-path", s);
    }
    
    public final void setTransform(final String s) {
        this.attributes.setAttribute("transform", s);
    }
    
    // Deep copy: a new node of the same tag with all attribute maps and cloned children.
    public SvgNode clone() {
        // Going through the factory gives the copy the same tag name and, for known tags, the same
        // class as the source.
        final SvgNode element = SvgElementFactory.createElement(this.tagName);
        final Iterator<DictionaryEntry<String, String>> iterator = (Iterator<DictionaryEntry<String, String>>)this.attributes.iterator();
        while (iterator.hasNext()) {
            final DictionaryEntry<String, String> dictionaryEntry = iterator.next();
            // containsKey keeps any entry the copy's constructor already placed and avoids adding
            // the same key twice.
            if (!element.attributes.containsKey(dictionaryEntry.getKey())) {
                element.attributes.addItem(dictionaryEntry.getKey(), dictionaryEntry.getValue());
            }
        }
        final Iterator<DictionaryEntry<String, String>> iterator2 = this.defaultAttributes.entryIterator();
        try {
            while (iterator2.hasNext()) {
                final DictionaryEntry<String, String> dictionaryEntry2 = iterator2.next();
                // The copy's constructor already ran initDefaults, so stroke-width and fill are
                // present and keep the copy's values rather than the source's; only other default
                // keys are copied.
                if (!element.defaultAttributes.containsKey(dictionaryEntry2.getKey())) {
                    element.defaultAttributes.addItem(dictionaryEntry2.getKey(), dictionaryEntry2.getValue());
                }
            }
        }
        finally {
            // Disposes the iterator only when it implements Disposable, and does so even if the
            // loop throws; the two blocks below repeat this pattern.
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable)iterator2).dispose();
            }
        }
        final Iterator<DictionaryEntry<String, String>> iterator3 = this.extraAttributes.entryIterator();
        try {
            while (iterator3.hasNext()) {
                final DictionaryEntry<String, String> dictionaryEntry3 = iterator3.next();
                if (!element.extraAttributes.containsKey(dictionaryEntry3.getKey())) {
                    element.extraAttributes.addItem(dictionaryEntry3.getKey(), dictionaryEntry3.getValue());
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator3, Disposable.class)) {
                ((Disposable)iterator3).dispose();
            }
        }
        final Iterator<DictionaryEntry<String, String>> iterator4 = this.overrideAttributes.entryIterator();
        try {
            while (iterator4.hasNext()) {
                final DictionaryEntry<String, String> dictionaryEntry4 = iterator4.next();
                if (!element.overrideAttributes.containsKey(dictionaryEntry4.getKey())) {
                    element.overrideAttributes.addItem(dictionaryEntry4.getKey(), dictionaryEntry4.getValue());
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator4, Disposable.class)) {
                ((Disposable)iterator4).dispose();
            }
        }
        // The copy shares the source's parent reference but is not added to that parent's
        // children.
        element.parent = this.parent;
        final Iterator<DictionaryEntry<Integer, SvgNode>> iterator5 = this.children.entryIterator();
        try {
            while (iterator5.hasNext()) {
                final DictionaryEntry<Integer, SvgNode> dictionaryEntry5 = iterator5.next();
                // Recursion copies the whole subtree. Each copied child is reparented to the new
                // element and keeps its original key, so child order is preserved.
                final SvgNode clone = dictionaryEntry5.getValue().clone();
                clone.parent = element;
                element.children.addItem(dictionaryEntry5.getKey(), clone);
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator5, Disposable.class)) {
                ((Disposable)iterator5).dispose();
            }
        }
        return element;
    }
    
    // Orders integer keys from largest to smallest.
    private static class DescendingIntegerComparator implements Comparator
    {
        /**
         * Passing the arguments swapped reverses the order Int32Helper.compare gives, which puts
         * larger keys first.
         */
        public final int compareDescending(final Integer n, final Integer n2) {
            return Int32Helper.compare(n2, n);
        }
        
        @Override
        public int compare(Object o, Object o2)
        {
            // The raw Comparator casts each argument to Integer, so a key of any other type throws
            // ClassCastException.
            return compareDescending((Integer)o, (Integer)o2);
        }
    }
}
