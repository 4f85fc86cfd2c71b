package com.aspose.note;

import com.aspose.note.internal.drawing.DrawingColor;
import com.aspose.note.internal.nodes.NodeId;
import com.aspose.note.internal.system.DateTime;
import com.aspose.note.internal.system.Guid;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.exceptions.ArgumentException;

import java.io.InputStream;
import java.io.OutputStream;

import javax.print.PrintException;
import javax.print.attribute.AttributeSet;

/**
 
 Root node of the document tree.*/
public class Document extends CompositeNode<Page> implements INotebookChildNode
{
    /**
     
     Initializes a new instance of the {@link Document} class.*/
    public Document()
    {
        super(0);

        setCreationTimeInternal(DateTime.getNow());
        setGuid(Guid.newGuid());
        setNotebookManagementEntityGuid(Guid.newGuid());
        setFileFormat(1);
        setColorInternal(DrawingColor.getEmpty());
        setAutomaticLayoutChangesDetectionEnabled(true);
        pageHistories = new Dictionary<NodeId, com.aspose.note.PageHistory>();
    }

    /**
     
     Opens a document from the specified file. Automatically detects document format.
     
     @param documentFile The name of the document file to load.*/
    public Document(String documentFile)
    {
        this(documentFile, null);
    }

    /**
     
     Opens a document from the specified file using the specified load options.
     
     @param documentFile The name of a file containing the document to load.
     @param loadOptions Load options to be applied when loading the document.*/
    public Document(String documentFile, LoadOptions loadOptions)
    {
        this();
        loadFromFile(documentFile, loadOptions);
    }

    /**
     
     Opens a document from a stream.
     
     @param stream The stream that contains the document to load.*/
    public Document(InputStream stream)
    {
        this(stream, null);
    }

    /**
     
     Opens a document from a stream using the specified load options.
     
     @param stream The stream that contains the document to load.
     @param loadOptions Load options to be applied when loading the document.*/
    public Document(InputStream stream, LoadOptions loadOptions)
    {
        this(com.aspose.note.internal.io.Stream.fromJava(stream), loadOptions);
    }

    Document(com.aspose.note.internal.io.Stream stream, LoadOptions loadOptions)
    {
        this();
        loadFromStream(stream, loadOptions);
    }

    /**
     
     Gets a value indicating whether automatic (slow) layout changes detection is enabled.
     Overwise {@link #detectLayoutChanges()} method should be called before each {@link HtmlSaveOptions}
     saving to verify all elements layouts.
     The default value is true.*/
    public boolean getAutomaticLayoutChangesDetectionEnabled()
    {
        return automaticLayoutChangesDetectionEnabled;
    }

    public void setAutomaticLayoutChangesDetectionEnabled(boolean value)
    {
        automaticLayoutChangesDetectionEnabled = value;
    }

    /**
     
     Gets the creation date and time. It is automatically equal to date and time of the {@link Document}
     object creating.*/
    public java.util.Date getCreationTime()
    {
        return DateTime.toJava(getCreationTimeInternal());
    }

    DateTime getCreationTimeInternal()
    {
        return creationTime.copy();
    }

    /**
     
     Sets the creation time.*/
    public void setCreationTime(java.util.Date value)
    {
        setCreationTimeInternal(DateTime.fromJava(value));
    }

    void setCreationTimeInternal(DateTime value)
    {
        creationTime = value.copy();
    }

    /**
     
     Gets color.*/
    @Override
    public java.awt.Color getColor()
    {
        return DrawingColor.toJava(getColorInternal());
    }

    DrawingColor getColorInternal()
    {
        return color.copy();
    }

    public void setColor(java.awt.Color value)
    {
        setColorInternal(DrawingColor.fromJava(value));
    }

    void setColorInternal(DrawingColor value)
    {
        color = value.copy();
    }

    /**
     
     Gets the user-defined name of the entity.*/
    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     
     Sets the user-defined name of the entity.*/
    public void setDisplayName(String value)
    {
        displayName = value;
    }

    /**
     
     Gets {@link java.util.UUID} associated with the object.*/
    @Override
    public java.util.UUID getGuid()
    {
        return Guid.toJava(getGuidInternal());
    }

    @Override
    public Guid getGuidInternal()
    {
        return guid.copy();
    }

    void setGuid(Guid value)
    {
        guid = value.copy();
    }

    /**
     
     Gets the file format of the document.*/
    public int getFileFormat()
    {
        return fileFormat;
    }

    void setFileFormat(int value)
    {
        fileFormat = value;
    }

    /**
     
     Gets the identifier associated with this instance for notebook management purposes.*/
    Guid getNotebookManagementEntityGuid()
    {
        return notebookManagementEntityGuid.copy();
    }

    void setNotebookManagementEntityGuid(Guid value)
    {
        notebookManagementEntityGuid = value.copy();
    }

    final FontResolver getDocumentContext()
    {
            FontResolver result = documentContext;
        if (result == null)
        {
            result = FontResolver.DEFAULT;
        }

        return result;
    }

    final void setDocumentContext(FontResolver value)
    {
        documentContext = value;
    }

    /**
     
     Accepts a visitor to traverse the document.*/
    @Override
    public void accept(DocumentVisitor visitor)
    {
        visitor.visitDocumentStart(this);
        super.accept(visitor);
        visitor.visitDocumentEnd(this);
    }

    public PageHistory getPageHistory(Page page)
    {
        return pageHistories.get_Item(page.getNodeId());
    }

    /**
     
     Saves the document to a file on disk.
     
     @param outputFileName The name of the resulting file.*/
    public void save(String outputFileName) throws java.io.IOException
    {
        DocumentExporter.saveToFile(this, outputFileName);
    }

    /**
     
     Saves the document to a stream.
     
     @param stream The stream to store the document in.*/
    public void save(OutputStream stream) throws java.io.IOException
    {
        saveInternal(stream);
    }

    void saveInternal(OutputStream stream) throws java.io.IOException
    {
        DocumentExporter.save(this, stream);
    }

    /**
     
     Saves the document to a file on disk in the specified format.
     
     @param outputFileName The name of the resulting file.
     @param format Format of the generated document.*/
    public void save(String outputFileName, int format) throws java.io.IOException
    {
        DocumentExporter.saveToFile(this, outputFileName, format);
    }

    /**
     
     Saves the document to a stream in the specified format.
     
     @param stream The stream to store the document in.
     @param format Format of the generated document.*/
    public void save(OutputStream stream, int format) throws java.io.IOException
    {
        DocumentExporter.save(this, stream, format);
    }

    /**
     
     Saves the document to a file on disk as specified in a {@link SaveOptions} object.
     
     @param outputFileName The file name under which to save the document.
     @param saveOptions The object that provides additional information about the document being saved.*/
    public void save(String outputFileName, SaveOptions saveOptions) throws java.io.IOException
    {
        DocumentExporter.saveToFile(this, outputFileName, saveOptions);
    }

    /**
     
     Saves the document to a stream as specified in a {@link SaveOptions} object.
     
     @param stream The stream to store the document in.
     @param saveOptions The object that provides additional information about the document being saved.*/
    public void save(OutputStream stream, SaveOptions saveOptions) throws java.io.IOException
    {
        saveInternal(stream, saveOptions);
    }

    void saveInternal(OutputStream stream, SaveOptions saveOptions) throws java.io.IOException
    {
        DocumentExporter.save(this, stream, saveOptions);
    }

    public void print() throws PrintException
    {
        print(new PrintOptions());
    }

    public void print(String printerName) throws PrintException
    {
        print(new DocumentPrintAttributeSet(printerName));
    }

    public void print(AttributeSet printerSettings) throws PrintException
    {
        PrintOptions options = new PrintOptions();
        options.setPrinterSettings(printerSettings);

        print(options);
    }

    public void print(PrintOptions printOptions) throws PrintException
    {
        PrintOptions options = printOptions;
        if (options == null)
        {
            options = new PrintOptions();
        }

        DocumentExporter.print(this, options);
    }

    public void detectLayoutChanges()
    {
        resetLayout();
    }

    @Override
    void onChildAdded(Page page)
    {
        if (pageHistories.containsKey(page.getNodeId()))
        {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }

            PageHistory history = new PageHistory(page);


        for (Page versionPage : history)
        {
            versionPage.setDocument(this);
        }

        pageHistories.addItem(page.getNodeId(), history);
    }

    @Override
    void onChildRemoved(Page child)
    {
        pageHistories.removeItemByKey(child.getNodeId());
    }

    private void loadFromFile(String fileName, LoadOptions loadOptions)
    {
            com.aspose.note.internal.io.FileStream stream = com.aspose.note.internal.io.File.open(com.aspose.note.internal.io.Path.getFullPath(fileName), 3, 1);
        try
        {
            loadFromStream(stream, loadOptions);
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    private void loadFromStream(com.aspose.note.internal.io.Stream stream, LoadOptions loadOptions)
    {
        DocumentLoader.load(stream, this, loadOptions != null ? loadOptions : new LoadOptions());
    }

    @Override
    void checkNodeToBeInserted(Page node)
    {
        if (node.getDocument() != null && node.getDocument() != this)
        {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }

        super.checkNodeToBeInserted(node);
    }

    private final Dictionary<NodeId, com.aspose.note.PageHistory> pageHistories;
    private FontResolver documentContext;
    private boolean automaticLayoutChangesDetectionEnabled;
    private DateTime creationTime = new DateTime();
    private DrawingColor color = new DrawingColor();
    private String displayName;
    private Guid guid = new Guid();
    private int fileFormat;
    private Guid notebookManagementEntityGuid = new Guid();
}
