/*
 * Adapts the collection's wrapper list into an enumerator of notebook child nodes by calling
 * getNode on each wrapper as it is reached.
 */
package com.aspose.note;

import com.aspose.note.internal.GenericEnumeratorBase;
import com.aspose.note.system.collections.Generic.IGenericList;

class NotebookChildEnumerator extends GenericEnumeratorBase<NodeContextWrapper, INotebookChildNode>
{
    public NotebookChildEnumerator(IGenericList<NodeContextWrapper> parent) {
        super(parent);
    }

    @Override
    protected INotebookChildNode convertItem(NodeContextWrapper node)
    {
        return node.getNode();
    }
}
