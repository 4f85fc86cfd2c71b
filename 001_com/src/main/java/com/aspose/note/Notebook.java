/*
 * Models a notebook as a tree whose children, held in one child collection, can be documents or
 * nested notebooks. A notebook is either built empty with fresh defaults, or built empty and then
 * filled by a load task that reads the file at a given path. Search methods walk the children
 * recursively. Every save overload hands the notebook to the saver with a path or a stream, plus
 * either nothing, a format code or an options object.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.DrawingColor;
import com.aspose.note.internal.interop.Operators;
import com.aspose.note.internal.io.FileStream;
import com.aspose.note.internal.io.FileStreamFactory;
import com.aspose.note.internal.io.PathUtil;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.system.Guid;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.IEnumerable;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class Notebook implements INotebookChildNode, IGenericEnumerable<INotebookChildNode>
{
    private boolean historyEnabled;
    private DrawingColor color;
    private String displayName;
    private Guid guid;
    private int fileFormat;
    private NotebookChildCollection children;

    /**
     * Defaults are set in this order: a new random GUID, file format code 1, the default colour
     * and an empty child collection. The loading constructor relies on all of these being in place
     * before load runs.
     */
    public Notebook()
    {
        this.color = new DrawingColor();
        this.guid = new Guid();
        this.setGuid(Guid.newGuid());
        this.setFileFormat(1);
        this.setColorInternal(DrawingColor.getDefaultColor());
        this.setChildren(new NotebookChildCollection());
    }

    public Notebook(String filePath)
    {
        this(filePath, (NotebookLoadOptions)null);
    }

    /**
     * Delegating to this() first means load fills an already initialized notebook. Null options
     * are replaced by defaults further down the load path.
     */
    public Notebook(String filePath, NotebookLoadOptions loadOptions)
    {
        this();
        this.load(filePath, loadOptions);
    }

    public boolean isHistoryEnabled()
    {
        return this.historyEnabled;
    }

    public void setHistoryEnabled(boolean value)
    {
        this.historyEnabled = value;
    }

    @Override
    public Color getColor()
    {
        return DrawingColor.toJava(this.getColorInternal());
    }

    DrawingColor getColorInternal()
    {
        return this.color.copy();
    }

    public void setColor(Color value)
    {
        this.setColorInternal(DrawingColor.fromJava(value));
    }

    void setColorInternal(DrawingColor value)
    {
        this.color = value.copy();
    }

    @Override
    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String value)
    {
        this.displayName = value;
    }

    @Override
    public UUID getGuid()
    {
        return Guid.toJava(this.getGuidInternal());
    }

    @Override
    public Guid getGuidInternal()
    {
        return this.guid.copy();
    }

    void setGuid(Guid value)
    {
        this.guid = value.copy();
    }

    /**
     * Counts only direct children, not the nodes inside nested documents or notebooks.
     */
    public int getCount()
    {
        return this.getChildren().size();
    }

    public int getFileFormat()
    {
        return this.fileFormat;
    }

    void setFileFormat(int value)
    {
        this.fileFormat = value;
    }

    NotebookChildCollection getChildren()
    {
        return this.children;
    }

    void setChildren(NotebookChildCollection value)
    {
        this.children = value;
    }

    /**
     * Reads a direct child by position. Nested content can be reached only through that child.
     */
    public INotebookChildNode get_Item(int index)
    {
        return this.getChildren().getChild(index);
    }

    @Override
    public IGenericEnumerator<INotebookChildNode> iterator()
    {
        return this.getChildren().iterator();
    }

    /**
     * Returns the recursive search result converted to a java.util.List.
     */
    public <T1 extends Node> List<T1> getChildNodes(Class<T1> typeParameterClass)
    {
        return com.aspose.note.system.collections.Generic.List.toJava(this.getChildNodesInternal(typeParameterClass));
    }

    <T1 extends Node> com.aspose.note.system.collections.Generic.List<T1> getChildNodesInternal(Class<T1> typeParameterClass)
    {
        // Starts from an empty list and fills it depth-first from the direct children.
        com.aspose.note.system.collections.Generic.List<T1> result = new com.aspose.note.system.collections.Generic.List<T1>();
        this.collectChildNodes(typeParameterClass, result, this.getChildren());
        return result;
    }

    /**
     * Returns whatever the collection's add method returns.
     */
    public INotebookChildNode appendChild(INotebookChildNode newChild)
    {
        return this.getChildren().add(newChild);
    }

    public INotebookChildNode removeChild(INotebookChildNode oldChild)
    {
        return this.getChildren().remove(oldChild);
    }

    public void loadChildDocument(String filePath)
    {
        this.loadChildDocument(filePath, (LoadOptions)null);
    }

    /**
     * A null options argument is replaced by default LoadOptions before the document is read.
     */
    public void loadChildDocument(String filePath, LoadOptions loadOptions)
    {
        if ((loadOptions) == (null))
        {
            loadOptions = new LoadOptions();
        }

        // The document is fully loaded by its constructor first. It is then passed to
        // restoreFromLookup, not to the add path that appendChild uses.
        this.getChildren().restoreFromLookup(new Document(filePath, loadOptions));
    }

    public void loadChildDocument(InputStream stream)
    {
        this.loadChildDocument(stream, (LoadOptions)null);
    }

    public void loadChildDocument(InputStream stream, LoadOptions loadOptions)
    {
        if ((loadOptions) == (null))
        {
            loadOptions = new LoadOptions();
        }

        this.getChildren().restoreFromLookup(new Document(stream, loadOptions));
    }

    public void loadChildNotebook(String filePath)
    {
        this.loadChildNotebook(filePath, (NotebookLoadOptions)null);
    }

    public void loadChildNotebook(String filePath, NotebookLoadOptions loadOptions)
    {
        if ((loadOptions) == (null))
        {
            loadOptions = new NotebookLoadOptions();
        }

        // The child notebook is loaded through the loading constructor, so its own children are
        // read before it is attached here.
        this.getChildren().restoreFromLookup(new Notebook(filePath, loadOptions));
    }

    public void save(String fileName) throws IOException
    {
        NotebookSaver.saveToPath(this, fileName);
    }

    /**
     * Stream saves go through the package-private saveInternal, which internal callers can also
     * use. Path saves go straight to the saver.
     */
    public void save(OutputStream stream) throws IOException
    {
        this.saveInternal(stream);
    }

    void saveInternal(OutputStream stream) throws IOException
    {
        NotebookSaver.saveToStream(this, stream);
    }

    public void save(String fileName, int format) throws IOException
    {
        NotebookSaver.saveToPathFormat(this, fileName, format);
    }

    public void save(OutputStream stream, int format) throws IOException
    {
        this.saveInternal(stream, format);
    }

    void saveInternal(OutputStream stream, int format) throws IOException
    {
        NotebookSaver.saveToStreamFormat(this, stream, format);
    }

    public void save(String fileName, NotebookSaveOptions options) throws IOException
    {
        NotebookSaver.saveToPathWithOptions(this, fileName, options);
    }

    public void save(OutputStream stream, NotebookSaveOptions options) throws IOException
    {
        this.saveInternal(stream, options);
    }

    void saveInternal(OutputStream stream, NotebookSaveOptions options) throws IOException
    {
        NotebookSaver.saveToStreamWithOptions(this, stream, options);
    }

    void load(String filePath, NotebookLoadOptions loadOptions)
    {
        // Opens the file by its absolute path. The finally block disposes the stream even if
        // loading throws, so the load task must finish reading before it returns.
        FileStream fileStream = FileStreamFactory.open(PathUtil.getFullPath(filePath), 3, 1);

        try
        {
            this.load(filePath, fileStream, loadOptions);
        }
        finally
        {
            if (fileStream != null)
            {
                fileStream.dispose();
            }
        }
    }

    /**
     * Runs the load task synchronously against this notebook, passing the absolute path and
     * default options when none are given.
     */
    void load(String filePath, Stream stream, NotebookLoadOptions loadOptions)
    {
        (new NotebookLoadTask(PathUtil.getFullPath(filePath), stream, this, loadOptions != null ? loadOptions : new NotebookLoadOptions())).run();
    }

    // Collects matching nodes, descending into child notebooks and documents.
    private <T1 extends Node> void collectChildNodes(Class<T1> clazz, com.aspose.note.system.collections.Generic.List<T1> list, IEnumerable enumerable)
    {
        // Each child is tested three ways, independently: it is added if it is an instance of the
        // requested type, and it is searched recursively if it is a notebook or a document. For
        // example, children [docA, nb[docB]] queried for one node type yield docA's matches first,
        // then docB's, in child order.
        Iterator iterator = enumerable.iterator();

        while (iterator.hasNext())
        {
            Object o1 = iterator.next();
            T1 node = Operators.as(o1, (Class<T1>)clazz);

            if (node != null)
            {
                list.addItem(node);
            }

            Notebook notebook = Operators.as(o1, Notebook.class);

            if (notebook != null)
            {
                list.addRange(notebook.getChildNodesInternal((Class<T1>)clazz));
            }

            Document document = Operators.as(o1, Document.class);

            if (document != null)
            {
                list.addRange(document.getChildNodesInternal((Class<T1>)clazz));
            }
        }
    }
}
