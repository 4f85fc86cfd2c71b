package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * Class that implements processing for files having Microsoft Outlook OLM format.
 */
public class OlmStorage implements IDisposable, java.io.Closeable
{
    private OlmReader reader;
    private List<OlmFolder> folders = null;
    private TraversalExceptionsCallback exceptionsCallback;
    private VerifiedBlob loadSettings;
    
    /**
     Creates an instance of the {@link com.aspose.email.OlmStorage} class. 
     This constructor enables to control what criteria are used to report exception.
     
     @param callback This is passed to constructor to control in the ongoing operation what criteria are used to report.
     */
    public OlmStorage(TraversalExceptionsCallback callback)
    {
        exceptionsCallback = callback;
    }
    
    /**
     Creates an instance of the {@link com.aspose.email.OlmStorage} class.
     
     @param fileName Full path to the file with OLM content.
     */
    public OlmStorage(String fileName)
    {
        this(fileName, true);
    }
    
    /**
     Creates an instance of the {@link com.aspose.email.OlmStorage} class. 
    
     @param stream The input stream which points to {@link com.aspose.email.OlmStorage}
     
     {@link java.io.InputStream}
     */
    public OlmStorage(InputStream stream)
    {
        this(Stream.fromJava(stream));
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.email.OlmStorage} class.
     
     @param stream The input stream which points to {@link com.aspose.email.OlmStorage}
     */
    OlmStorage(Stream stream)
    {
        this(stream, true);
    }

    private OlmStorage(String fileName, boolean initFolderHierarchy)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }
        
        try
        {
            reader = new OlmReader(fileName, null);
            
            if (initFolderHierarchy)
                folders = reader.listFolders();
        }
        catch(RuntimeException ex)
        {
            if (reader != null)
                reader.dispose();
            
            throw ex;
        }
    }
    
    private OlmStorage(Stream stream, boolean initFolderHierarchy)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }
        
        try
        {
            reader = new OlmReader(stream, null);
            
            if (initFolderHierarchy)
                folders = reader.listFolders();
        }
        catch(RuntimeException ex)
        {
            if (reader != null)
                reader.dispose();
            
            throw ex;
        }
    }
    
    /**
     Gets the file content structure. 
    
     @return the file content via standard Java list.
     {@link java.util.List}
     
     {@link com.aspose.email.OlmFolder}
     */
    public final java.util.List<OlmFolder> getFolderHierarchy()
    {
        return List.toJava(getCachedFolders());
    }
    
    /**
     Gets the hierarchy of the OLM file without loading items. 
     This method is used when iterating messages and need to access the 
     list without re-reading it from the file. 
    
     {@link com.aspose.email.OlmFolder}
     <returns>The hierarchy of folders in the current OLM file.</returns>
     */
    List<OlmFolder> getCachedFolders()
    {
        return folders;
    }
    
    /**
     Loads an {@link com.aspose.email.OlmStorage} file from the specified stream and parses its structure. 
     
     
     @param stream The stream which points to an {@link com.aspose.email.OlmStorage}. 
     <returns>The success or failure of the operation.</returns>
     */
    public final boolean load(InputStream stream)
    {
        return loadFromStream(Stream.fromJava(stream));
    }
    
    boolean loadFromStream(Stream stream)
    {
        reader = new OlmReader(stream, exceptionsCallback);
        
        if (reader.getCallback().hasError())
        {
            reader.getCallback().setCurrentPath((String) null);
            return false;
        }
        
        return true;
    }
    
    /**
     Loads an {@link com.aspose.email.OlmStorage} file by the specified file name and parses its structure. 
     
     
     @param fileName The name of the {@link com.aspose.email.OlmStorage} file to load.
     {@link com.aspose.email.OlmStorage}
     <returns>The success or failure of the operation.</returns>
     */
    public final boolean load(String fileName)
    {
        reader = new OlmReader(fileName, exceptionsCallback);
        
        if (reader.getCallback().hasError())
        {
            reader.getCallback().setCurrentPath((String) null);
            return false;
        }
        
        return true;
    }
    
    /**
     Creates a new instance of {@link com.aspose.email.OlmStorage} from the specified file name. 
     
     @param fileName The name of the OLM file to load.
     <returns>A new instance of {@link com.aspose.email.OlmStorage}.</returns>
     
     {@link com.aspose.email.OlmStorage}
     */
    public static OlmStorage fromFile(String fileName)
    {
        return new OlmStorage(fileName, false);
    }
    
    /**
     Creates a new instance of {@link com.aspose.email.OlmStorage} from the specified stream.
    
     @param stream The stream which points to an {@link com.aspose.email.OlmStorage}.
     
     @return A new instance of {@link com.aspose.email.OlmStorage}.
    
     {@link com.aspose.email.OlmStorage}
     */
    public static OlmStorage fromStream(InputStream stream)
    {
        return openFromStream(Stream.fromJava(stream));
    }
    
    static OlmStorage openFromStream(Stream stream)
    {
        return new OlmStorage(stream, false);
    }
    
    /**
     Iterates through all folders contained in the {@link com.aspose.email.OlmStorage} packed item and returns their list. 
     
     <returns>The list of {@link com.aspose.email.OlmFolder} objects.</returns>
     
     {@link com.aspose.email.OlmFolder}
     {@link java.util.List}
     */
    public final java.util.List<OlmFolder> getFolders()
    {
        return List.toJava(readFolders());
    }
    
    /**
     Gets the hierarchy of the OLM file. 
    
     {@link com.aspose.email.OlmFolder}
     <returns>The hierarchy of folders in the current OLM file.</returns>
     */
    List<OlmFolder> readFolders()
    {
        folders = reader.listFolders();
        return folders;
    }
    
    /**
     Finds and returns a folder by its name. 
    
     @param name The name of the folder to return.
     
     @param ignoreCase A boolean value specifies case insensitive search or not.
    
     @return If the folder exists, the value is the folder found in the current
     OLM file. Otherwise, the value is null.
     {@link com.aspose.email.OlmFolder}
     */
    public final OlmFolder getFolder(String name, boolean ignoreCase)
    {
        if (folders == null)
        {
            folders = readFolders();
        }
        
        for (OlmFolder folder : folders)
        {
            if (StringHelper.equals(folder.getName(), name, ignoreCase ? (short) 5 : (short) 4))
            {
                return folder;
            }
        }
        
        return null;
    }
    
    
    /**
     Iterates through all categories contained in the {@link com.aspose.email.OlmStorage} packed item and returns their list. 
     
     <returns>The list of {@link com.aspose.email.OlmItemCategory} objects.</returns>
     
     {@link com.aspose.email.OlmItemCategory} 
     {@link java.util.List}
     */
    public final java.util.List<OlmItemCategory> getCategories()
    {
        return List.toJava(readCategories());
    }
    
    /**
     Gets the categories defined in the current OLM file. 
     <returns>The categories defined in the current file.</returns>
     */
    List<OlmItemCategory> readCategories()
    {
        return reader.getCategories();
    }
    
    /**
     Extracts a message item by its ID.
    
     @param id The ID of the item to extract.
     @return A {@link com.aspose.email.MapiMessage} which contains the item data.
     
     {@link com.aspose.email.MapiMessage}
     */
    public final MapiMessage extractMapiMessage(String id)
    {
        OlmItemKey itemKey = new OlmItemKey(id);
        int kind = itemKey.getKind();
        
        // read a blob packed message
        BinaryResultException result = reader.readEntryAt(itemKey.getTicks(), 1);
        
        if (result.error != null)
        {
            reader.getCallback().report(result.error, id);
            return null;
        }
        
        try
        {
            HtmlNode root = new HtmlParser(result.getData()).parse();
            
            if (root == null)
                return null;
            
            // get the chunk selected by the item key from the blob - this is MapiMessage
            MapiMessage message = null;
            
            switch (messageTypeMap.indexOf(root.getChildren().get_Item(kind).getName()))
            {
                case 0:
                    message = new MapiContactConverter(root.getChildren().get_Item(kind), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 1:
                    message = new AppointmentConverter(root.getChildren().get_Item(kind), result.getData(), loadSettings).getMessage();
                    break;
                
                case 2:
                    message = new TaskConverter2(root.getChildren().get_Item(kind), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 3:
                    message = new OlmMessageConverter(root.getChildren().get_Item(kind), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 4:
                    message = new TnefMessageBuilder(root.getChildren().get_Item(kind), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                default:
                    throw new NotImplementedException();
            }
            
            // read saved attachments if there are any
            if (message.getAttachments().size() > 0)
            {
                IGenericList<String> urls = new List<String>();
                
                for (MapiAttachment attachment : message.getAttachments())
                {
                    String flatUrlName = attachment.getPropertyString(KnownPropertyList.FLAT_URL_NAME.getTag());
                    
                    if (!(flatUrlName == null || StringHelper.matches(flatUrlName, 
                     zbnx.a(new byte[]{}), (short) 5)))
                    {
                        urls.addItem(flatUrlName);
                    }
                }
                
                // look up the entries of all attachment URLs at once
                OlmReader.EntryIndex index = reader.readEntriesByName(urls);
                
                for (int i = 0; i < urls.size(); i++)
                {
                    // currently processing attachment
                    MapiAttachment attachment = message.getAttachments().get_Item(i);
                    
                    // read an item and pass it to continue processing
                    BinaryResultException itemRead = reader.readEntry(index.getEntry(urls.get_Item(i)));
                    
                    if (itemRead.error != null)
                    {
                        reader.getCallback().report(itemRead.error, urls.get_Item(i));
                        continue;
                    }
                    
                    // embedded message attachment
                    if (zbnx.a(new byte[]{}) 
                        .equals(attachment.getMimeTag()))
                    {
                        MemoryStream memStream = new MemoryStream(itemRead.getData());
                        
                        LoadOptions options;
                        
                        if (FileFormatUtil.isOleCompoundFile(memStream))
                            options = new MsgLoadOptions();
                        else
                            options = new EmlLoadOptions();
                        
                        options.setSettings(loadSettings);
                        MailMessage attached = MailMessage.loadUnmeteredWithOptions(memStream, options);
                        
                        MapiMessage msg = MapiMessage.fromMailMessage(attached, MapiConversionOptions.getUnicodeFormat());
                        
                        message.getAttachments().removeAt(i);
                        message.getAttachments().add(attached.getSubject(), msg);
                    }
                    else
                    {
                        // place binary content inside the message for later use.
                        message.getAttachments().get_Item(i).setProperty(KnownPropertyList.ATTACH_DATA_BINARY, itemRead.getData());
                    }
                }
            }
            
            return message;
        }
        catch(RuntimeException ex)
        {
            if (reader.getCallback() == null)
                throw ex;
            
            reader.getCallback().report(new TraversalAsposeException(zbnx.a(new byte[]{}), 2, 1, ex), result.getPath());
            return null;
        }
    }
    
    /**
     Extracts a message item by its {@link com.aspose.email.OlmMessageInfo} value. 
    
     The {@link com.aspose.email.OlmStorage#enumerateMessages(OlmFolder folder)} method provides the folder
     items in order. Alternatively an item can be extracted by using existing
     {@link com.aspose.email.OlmMessageInfo} item metadata.
    
     @param messageInfo The description of the message item to extract data from.
     @return A {@link com.aspose.email.MapiMessage} which contains the item data.
     
     {@link com.aspose.email.MapiMessage}
     {@link com.aspose.email.OlmMessageInfo}
     */
    public final MapiMessage extractMapiMessage(OlmMessageInfo messageInfo)
    {
        // read a blob packed message
        BinaryResultException result = reader.readEntryAt(messageInfo.item.getTicks(), 1);
        
        if (result.error != null)
        {
            reader.getCallback().report(result.error, messageInfo.item.getId());
            return null;
        }
        
        try
        {
            HtmlNode root = new HtmlParser(result.getData()).parse();
            
            if (root == null)
                return null;
            
            // get the chunk selected by the message info from the blob - this is MapiMessage
            MapiMessage message = null;
            
            switch (messageTypeMap.indexOf(root.getChildren().get_Item(messageInfo.index).getName()))
            {
                case 0:
                    message = new MapiContactConverter(root.getChildren().get_Item(messageInfo.index), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 1:
                    message = new AppointmentConverter(root.getChildren().get_Item(messageInfo.index), result.getData(), loadSettings).getMessage();
                    break;
                
                case 2:
                    message = new TaskConverter2(root.getChildren().get_Item(messageInfo.index), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 3:
                    message = new OlmMessageConverter(root.getChildren().get_Item(messageInfo.index), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                case 4:
                    message = new TnefMessageBuilder(root.getChildren().get_Item(messageInfo.index), result.getData(), loadSettings).toMapiMessage();
                    break;
                
                default:
                    throw new NotImplementedException();
            }
            
            // read saved attachments if there are any
            if (message.getAttachments().size() > 0)
            {
                for (int i = 0; i < message.getAttachments().size(); i++)
                {
                    // currently processing attachment
                    MapiAttachment attachment = message.getAttachments().get_Item(i);
                    
                    String flatUrlName = attachment.getPropertyString(KnownPropertyList.FLAT_URL_NAME.getTag());
                    
                    if (!(flatUrlName == null || StringHelper.matches(flatUrlName, 
                     zbnx.a(new byte[]{}), (short) 5)))
                    {
                        // read an item and pass it to continue processing
                        BinaryResultException itemRead = reader.readEntry(messageInfo.getAttachments().get_Item(flatUrlName));
                        
                        if (itemRead.error != null)
                        {
                            reader.getCallback().report(itemRead.error, flatUrlName);
                            continue;
                        }
                        
                        
                        // embedded message attachment
                        if (zbnx.a(new byte[]{}) 
                            .equals(attachment.getMimeTag()))
                        {
                            MemoryStream memStream = new MemoryStream(itemRead.getData());
                            
                            LoadOptions options;
                            
                            if (FileFormatUtil.isOleCompoundFile(memStream))
                                options = new MsgLoadOptions();
                            else
                                options = new EmlLoadOptions();
                            
                            options.setSettings(loadSettings);
                            MailMessage attached = MailMessage.loadUnmeteredWithOptions(memStream, options);
                            
                            MapiMessage msg = MapiMessage.fromMailMessage(attached, MapiConversionOptions.getUnicodeFormat());
                            
                            message.getAttachments().removeAt(i);
                            message.getAttachments().add(attached.getSubject(), msg);
                        }
                        else
                        {
                            // place binary content inside the message for later use.
                            message.getAttachments().get_Item(i).setProperty(KnownPropertyList.ATTACH_DATA_BINARY, itemRead.getData());
                        }
                    }
                }
            }
            
            return message;
        }
        catch(RuntimeException ex)
        {
            if (reader.getCallback() == null)
                throw ex;
            
            reader.getCallback().report(new TraversalAsposeException(zbnx.a(new byte[]{}), 2, 1, ex), result.getPath());
            return null;
        }
    }
    
    /**
     Gets the number of items contained in the current OLM file.
     
     <value>The amount of items in the file.</value>
     */
    public final int getTotalItemsCount()
    {
        return reader.countItems();
    }
    
    /**
     Returns an enumeration over all messages contained in the specified folder.
    
     The folder object can be one of those provided by
     {@link com.aspose.email.OlmStorage#getFolder(String name, boolean ignoreCase)} method. 
    
     
     @param folder A folder which items should be processed.
     <returns>An enumeration over all items in the specified folder.</returns>
     
     {@link com.aspose.email.MapiMessage}
     {@link com.aspose.email.OlmStorage#getFolders()}
     */
    public final IGenericEnumerable<MapiMessage> enumerateMessages(OlmFolder folder)
    {
        if (folder == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        return new OlmMessageEnumerable(reader, folder);
    }
    
    @Override
    public final void dispose()
    {
        dispose(true);
    }
    
    @Override
    public void close()
    {
        dispose();
    }
    
    protected void dispose(boolean disposing)
    {
        if (disposing && reader != null)
        {
            reader.dispose();
        }
        
        reader = null;
    }
    
    
    private static final LookupTable messageTypeMap = new LookupTable(
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
