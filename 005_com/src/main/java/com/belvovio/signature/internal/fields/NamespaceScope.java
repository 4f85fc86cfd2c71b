/*
 * Tracks which XML namespace prefixes are in scope while elements are walked. The constructor
 * gathers xmlns: declarations from the node's ancestors, nearest first, and adds the xml prefix if
 * it is absent. Each pushScope copies the current top scope, or those root bindings when the stack
 * is empty, and lays the element's own declarations over it; popScope drops the top scope. Pushes
 * and pops must be balanced, and isPrefixBound needs at least one pushed scope.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayStack;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;
import java.util.Map;

final class NamespaceScope
{
    private ArrayStack scopeStack;
    private OrderedMap rootNamespaces;
    
    NamespaceScope(final XmlNode node) {
        this.scopeStack = new ArrayStack();
        this.rootNamespaces = new OrderedMap(false);
        // The walk starts at the nearest parent and does not replace prefixes it already holds, so
        // an inner declaration wins over an outer one with the same prefix.
        for (XmlElement element = node.getParentElement(); element != null; element = element.getParentElement()) {
            collectNamespaceDeclarations(this.rootNamespaces, element.getAttributes(), false);
        }
        if (!this.rootNamespaces.contains("xml")) {
            this.rootNamespaces.add("xml", "http://www.w3.org/XML/1998/namespace");
        }
    }
    
    final void pushScope(final XmlElement element) {
        final OrderedMap orderedMap;
        final OrderedMap obj = orderedMap = new OrderedMap(false);
        Iterable iterable;
        if (this.scopeStack.size() != 0) {
            iterable = this.currentScope();
        }
        else {
            iterable = this.rootNamespaces;
        }
        // The outer bindings are copied first and then collected with the replace flag set to
        // true, which lets the element rebind a prefix it inherited.
        for (final Map.Entry entry : (Iterable<Map.Entry>)iterable) {
            obj.add(entry.getKey(), entry.getValue());
        }
        collectNamespaceDeclarations(orderedMap, element.getAttributes(), true);
        this.scopeStack.push(obj);
    }
    
    final void popScope() {
        this.scopeStack.size();
        this.scopeStack.pop();
    }
    
    /**
     * A name without a colon counts as bound. For "a:b", the prefix "a" must be in the top scope,
     * and a prefix equal to xmlns, ignoring case, is always accepted. Example: "svg:rect" returns
     * false unless svg is declared on this element or an element above it.
     */
    final boolean isPrefixBound(final String s) {
        this.scopeStack.size();
        final int index;
        if ((index = s.indexOf(":")) == -1) {
            return true;
        }
        final String substring;
        if (!StringHelper2.equalsIgnoreCase(substring = s.substring(0, index + 0), "xmlns") && !this.currentScope().contains(substring)) {
            return false;
        }
        return true;
    }
    
    private static void collectNamespaceDeclarations(final OrderedMap orderedMap, final AttributeSet set, final boolean b) {
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final NameValuePair3 nameValuePair3 = (NameValuePair3)iterator.next();
            if (!nameValuePair3.getName().startsWith("xmlns:")) {
                continue;
            }
            final String substring;
            // substring(6) strips "xmlns:", so an attribute named just "xmlns:" is skipped, and a
            // plain xmlns attribute never passes the startsWith test. When the flag is false, an
            // existing prefix is kept.
            if (StringHelper.equals(substring = nameValuePair3.getName().substring(6), "") || (!b && orderedMap.contains(substring))) {
                continue;
            }
            orderedMap.set(substring, nameValuePair3.getValue());
        }
    }
    
    private OrderedMap currentScope() {
        return (OrderedMap)this.scopeStack.peek();
    }
}
