package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

abstract class StreamTransform implements ImapEventSink

{

	int bufferSize = 4096, chunkSize = 64 * 1024;
boolean leaveOpen;

/// <summary>  
///Copies the source stream through this filter into the destination stream  
/// </summary>  
/// <param name="sourceStream">Source stream</param>  
/// <param name="destinationStream">Destination stream</param>  
public final void transform(Stream sourceStream, Stream destinationStream)
{
    if (destinationStream == null)
    {
        throw new ArgumentNullException("destinationStream");
    }

    ReaderOptions readerOptions = new ReaderOptions(sourceStream, this);
    StreamCopyUtils.copyStream(readerOptions, destinationStream);
    destinationStream.flush();
}

/// <summary>  
///Create filter class instance  
/// </summary>  
/// <param name="sourceStream">Source stream</param>  
/// <param name="readerOptions"></param>  
abstract ImapFolderBase createFilter(Stream sourceStream, ReaderOptions readerOptions);

void onEvent2(int eventType, Object virtualMachine)
{

}

/// <summary>  
///Gets buffer size  
/// </summary>  
final int getBufferSize()
{
    return bufferSize;
}

/// <summary>  
///Gets chunk size  
/// </summary>  
final int getChunkSize()
{
    return chunkSize;
}

@Override
public final void onEvent(int eventType, Object virtualMachine)
{
    onEvent2(eventType, virtualMachine);
}

}
