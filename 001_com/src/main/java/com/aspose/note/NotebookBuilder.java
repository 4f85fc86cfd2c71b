/*
 * Assembles a Notebook from its stored data. Each child record goes through the node mapper.
 * Mapped records become entries sorted by index. Unmapped ones are kept as node infos keyed by
 * guid, so NotebookChildCollection.restoreFromLookup can later put such a node back at its stored
 * position. Header values and the new child collection are then set on the notebook. getModel
 * calls build, so each call repeats the mapping and replaces the notebook's children.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookChildData;
import com.aspose.note.internal.NotebookData;
import com.aspose.note.internal.io.PathHelper;
import com.aspose.note.internal.runtime.GuidValue;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.List;

import java.util.Comparator;

class NotebookBuilder implements ModelSource
{
    private final Notebook notebook;
    private final NotebookData notebookData;
    private final NodeMapper mapper;

    public NotebookBuilder(Notebook notebook, NotebookData notebookData,
            NodeMapper mapper)
    {
        this.notebook = notebook;
        this.notebookData = notebookData;
        this.mapper = mapper;
    }

    public Notebook build()
    {
        List<NodeDescriptor> entries = new List<NodeDescriptor>();
        Dictionary<GuidValue, NodeInfo> extraNodes = new Dictionary<GuidValue, NodeInfo>();

        for(NotebookChildData nodeData : notebookData.getChildren())
        {
            NodeDescriptor entry = mapper.mapNode(nodeData);
            if(entry != null)
                entries.addItem(entry);
            else
                extraNodes.addItem(nodeData.getGuid(), new NodeInfo(PathHelper.getFileNameWithoutExtension(nodeData.getName()), nodeData.getColor(), nodeData.getIndex(), nodeData.getGuid()));
        }

        //sort nodes based on index
        entries.sort(new Comparator() {
            private int compareDescriptors(NodeDescriptor first, NodeDescriptor second){
                return first.getInfo().getIndex() - second.getInfo().getIndex();
            }

            @Override
            public int compare(Object first, Object second) {
                return  compareDescriptors((NodeDescriptor) first, (NodeDescriptor) second);
            }
        });

        this.notebook.setGuid(this.notebookData.getHeader().getGuid());
        // The file format is derived by classifying the header's format flags.
        this.notebook.setFileFormat(FlagClassifier.classify(this.notebookData.getHeader().getFormatFlags()));
        this.notebook.setHistoryEnabled(this.notebookData.isHistoryEnabled());
        this.notebook.setColorInternal(this.notebookData.getColor());
        this.notebook.setChildren(new NotebookChildCollection(entries, extraNodes));

        return this.notebook;
    }

    @Override
    public Object getModel()
    {
        return this.build();
    }
}
