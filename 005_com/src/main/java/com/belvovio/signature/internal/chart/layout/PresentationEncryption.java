package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.i.cfb.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundFileException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.binary.records.StreamHolder;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

public final class PresentationEncryption implements EncryptionSettings
{
    private Presentation2 owner;

    PresentationEncryption(Presentation2 document)
    {
        owner = document;
    }

    private boolean encryptDocumentProperties = true;

    @Override
    public final boolean getEncryptDocumentProperties()
    {
        return encryptDocumentProperties;
    }
    private boolean encrypted;

    @Override
    public final boolean isEncrypted()
    {
        return encrypted;
    }
    private StreamHolder documentProperties;

    @Override
    public final boolean isOnlyDocumentPropertiesLoaded()
    {
        return documentProperties != null;
    }

    @Override
    public final void encrypt(String password)
    {
        encrypted = true;
        this.password = password;
    }
    @Override
    public final void removeEncryption()
    {
        encrypted = false;
        password = null;
    }

    private String password;
    @Override
    public final String getEncryptionPassword()
    {
        return password;
    }

    final void loadFromStream(RandomAccessStream stream)
    {
        stream.setPosition(0L);
        CompoundFile fileSystem;
        try
        {
            fileSystem = new CompoundFile(stream);
        }
        catch (CompoundFileException ex)
        {
            throw new DocumentRuntimeStateException(ex.getMessage(), ex);
        }
        catch (RuntimeException e)
        {
            throw new DocumentRuntimeArgumentException("Can't read MSCDFileSystem.", e);
        }
        CompoundFile mscdFileSystem = fileSystem;
        if (mscdFileSystem.getRootStorage().hasEntry("EncryptedPackage") && mscdFileSystem.getRootStorage().hasEntry("EncryptionInfo"))
        {
            encryptDocumentProperties = !mscdFileSystem.getRootStorage().hasEntry("\u0005SummaryInformation") && !mscdFileSystem.getRootStorage().hasEntry("\u0005DocumentSummaryInformation");
            if (!encryptDocumentProperties)
            {
                owner.readDocumentProperties(mscdFileSystem);
            }
        }
    }

    final void loadOnlyDocumentProperties(CompoundFile mscdFileSystem)
    {
        encryptDocumentProperties = !mscdFileSystem.getRootStorage().hasEntry("\u0005SummaryInformation") && !mscdFileSystem.getRootStorage().hasEntry("\u0005DocumentSummaryInformation");
        if (owner.getLoadOptions().getOnlyLoadDocumentProperties())
        {
            if (encryptDocumentProperties)
            {
                documentProperties = null;
                throw new OperationException(StringUtils.concatAll("Can't load document properties. ", "Document properties are encrypted. ", "Set LoadOptions.OnlyLoadDocumentProperties to false ", "and try to load presentation with right password."));
            }
            else
            {
                documentProperties = new StreamHolder(mscdFileSystem, true);
                owner.readDocumentProperties(mscdFileSystem);
            }
        }
        else
        {
            throw new OperationException(StringUtils.concatAll("Presentation is encrypted but LoadOptions.Password is null. ", "Set right password " + "or " + "set LoadOptions.OnlyLoadDocumentProperties to true."));
        }
    }
}
