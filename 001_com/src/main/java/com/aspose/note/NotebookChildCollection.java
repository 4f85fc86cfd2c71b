/*
 * Holds a notebook's children as an ordered list of wrapped node descriptors, plus a guid-keyed
 * lookup of node infos for children the loader could not map. Loaded descriptors are added
 * directly. Nodes the user adds are wrapped as document or notebook entries. restoreFromLookup
 * reinserts a node using its stored info, so it lands according to its index. Enumeration yields
 * the nodes themselves rather than the descriptors.
 */
package com.aspose.note;

import com.aspose.note.internal.CastEnumerator;
import com.aspose.note.internal.runtime.GuidValue;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.ArgumentNullException;

class NotebookChildCollection implements IGenericEnumerable<INotebookChildNode> {
    /**
     * A child's position in this list is its order; each wrapper holds one descriptor.
     */
    private final IGenericList<NodeContextWrapper> children = new List<NodeContextWrapper>();
    /**
     * Empty unless the three-argument constructor supplies the lookup.
     */
    private IGenericDictionary<GuidValue, NodeInfo> childLookup = new Dictionary<GuidValue, NodeInfo>();

    NotebookChildCollection() {

    }


    NotebookChildCollection(IGenericList<NodeDescriptor> entries) {
        this();

        for (NodeDescriptor entry : entries)
            this.add(entry);
    }

    NotebookChildCollection(IGenericList<NodeDescriptor> entries, IGenericDictionary<GuidValue, NodeInfo> extraNodes) {
        this(entries);
        // The given dictionary becomes the lookup itself; its contents are not copied into the
        // default one.
        this.childLookup = extraNodes;
    }

    public int size() {
        return this.children.size();
    }

    public INotebookChildNode getChild(int index) {
        return this.children.get_Item(index).getNode();
    }

    @Override
    public IGenericEnumerator<INotebookChildNode> iterator() {
        return new NotebookChildEnumerator(this.children);
    }

    /**
     * Walks the wrappers through a cast enumerator instead of calling getNode on each.
     */
    public IGenericEnumerable<NodeDescriptor> getEntries() {
        return new IGenericEnumerable<NodeDescriptor>() {
            @Override
            public IGenericEnumerator<NodeDescriptor> iterator() {
                return new CastEnumerator<>(children.iterator());
            }
        };
    }

    void add(NodeDescriptor entry) {
        this.children.addItem(this.wrap(entry));
    }

    void insert(int index, NodeDescriptor entry) {
        this.children.insertItem(index, this.wrap(entry));
    }

    void removeAt(int index) {
        this.children.removeAt(index);
    }

    /**
     * Throws ArgumentNullException on null. Otherwise it wraps the node through createEntry,
     * appends it at the end and returns the same node.
     */
    INotebookChildNode add(INotebookChildNode node) {
        if (node == null)
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}), ResourceStrings.decode(new byte[]{}));

        NodeDescriptor entry = this.createEntry(node);
        this.add(entry);
        return node;
    }

    /**
     * Removes only the first child whose guid matches and whose node is this very instance. If no
     * child matches, the list is unchanged and the node is still returned.
     */
    INotebookChildNode remove(INotebookChildNode node) {
        if (node == null)
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}), ResourceStrings.decode(new byte[]{}));

        for (int i = 0; i < this.children.size(); i++) {
            NodeContextWrapper entry = this.children.get_Item(i);
            if (GuidValue.areEqual(entry.getInfo().getGuid(), node.getGuidInternal()) && entry.getNode() == node) {
                this.children.removeAt(i);
                break;
            }
        }

        return node;
    }

    /**
     * Looks up the node's guid among the stored extra infos. If found, the node is inserted after
     * every leading child whose index is at most the stored index. For example, children with
     * indices 0, 2 and 5 and a stored index of 2 stop the scan at position 2, so the node lands
     * between 2 and 5. The info stays in the lookup, so a second call inserts another entry.
     * Returns false and changes nothing when the guid is absent.
     */
    boolean restoreFromLookup(INotebookChildNode node) {
        // The one-element array receives tryGetValue's out value.
        NodeInfo[] nodeInfoHolder = new NodeInfo[]{null};
        boolean found = this.childLookup.tryGetValue(node.getGuidInternal().copy(), nodeInfoHolder);
        NodeInfo info = nodeInfoHolder[0];

        if (found) {
            int idx = 0;

            while (idx < (this.children.size()) && this.children.get_Item(idx).getInfo().getIndex() <= info.getIndex())
                idx++;

            this.insert(idx, this.createEntryWithInfo(node, info));
            return true;
        }

        return false;
    }

    private NodeContextWrapper wrap(NodeDescriptor descriptor) {
        return new NodeContextWrapper(descriptor);
    }

    /**
     * A Document becomes a DocumentNode2 carrying its own name and the maximal index. A Notebook
     * becomes a NotebookNode. Any other type throws ArgumentException.
     */
    private NodeDescriptor createEntry(INotebookChildNode node) {
        Document document = TypeHelper.castOrNull(node, Document.class);
        if (document != null)
            return new DocumentNode2(document);

        Notebook notebook = TypeHelper.castOrNull(node, Notebook.class);
        if (notebook != null)
            return new NotebookNode(notebook);

        throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
    }

    /**
     * Uses the same dispatch as createEntry but passes the stored info. For a document, this also
     * renames it to the info's name.
     */
    private NodeDescriptor createEntryWithInfo(INotebookChildNode node, NodeInfo info) {
        Document document = TypeHelper.castOrNull(node, Document.class);
        if (document != null)
            return new DocumentNode2(document, info);

        Notebook notebook = TypeHelper.castOrNull(node, Notebook.class);
        if (notebook != null)
            return new NotebookNode(notebook, info);

        throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
    }
}
