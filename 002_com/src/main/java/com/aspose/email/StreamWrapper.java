package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class StreamWrapper extends StreamCopyUtils
{
    private Stream stream;

    StreamWrapper()
    {
    }

    StreamWrapper(Stream stream)
    {
        this.stream = stream;
    }

    final Stream getWrappedStream()
    {
        return stream;
    }

    /**
     * Gets a value indicating whether the wrapped stream supports reading.
     *
     * @return true if the stream supports reading; otherwise, false.
     */
    @Override
    public boolean canRead()
    {
        return stream.canRead();
    }

    /**
     * Gets a value indicating whether the wrapped stream supports seeking.
     *
     * @return true if the stream supports seeking; otherwise, false.
     */
    @Override
    public boolean canSeek()
    {
        return stream.canSeek();
    }

    ///<summary>
    ///Gets a value indicating whether the wrapped stream supports writing.
    ///</summary>
    ///<returns>
    ///true if the stream supports writing; otherwise, false.
    ///</returns>
    @Override
    public boolean canWrite()
    {
        return stream.canWrite();
    }

    ///<summary>
    ///Gets the length in bytes of the wrapped stream.
    ///</summary>
    ///<returns>
    ///A long value representing the length of the stream in bytes.
    ///</returns>
    @Override
    public long getLength()
    {
        return stream.getLength();
    }

    ///<summary>
    ///Gets the position within the wrapped stream.
    ///</summary>
    ///<returns>
    ///The current position within the stream.
    ///</returns>
    @Override
    public long getPosition()
    {
        return stream.getPosition();
    }

    @Override
    public void setPosition(long value)
    {
        stream.setPosition(value);
    }

    ///<summary>
    ///Begins an asynchronous read operation on the wrapped stream.
    ///</summary>
    ///<returns>
    ///An IAsyncResult that represents the asynchronous read, which could still be pending.
    ///</returns>
    ///<param name="buffer"> The buffer to read the data into. </param>
    ///<param name="offset"> The byte offset in buffer at which to begin writing data read from the stream. </param>
    ///<param name="count"> The maximum number of bytes to read. </param>
    ///<param name="callback"> An optional asynchronous callback, to be called when the read is complete. </param>
    ///<param name="state"> A user-provided object that distinguishes this particular asynchronous read request from other requests. </param>
    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
    {
        return stream.beginRead(buffer, offset, count, callback, state);
    }

    ///<summary>
    ///Begins an asynchronous write operation on the wrapped stream.
    ///</summary>
    ///<returns>
    ///An IAsyncResult that represents the asynchronous write, which could still be pending.
    ///</returns>
    ///<param name="buffer"> The buffer to write data from. </param>
    ///<param name="offset"> The byte offset in buffer from which to begin writing. </param>
    ///<param name="count"> The maximum number of bytes to write. </param>
    ///<param name="callback"> An optional asynchronous callback, to be called when the write is complete. </param>
    ///<param name="state"> A user-provided object that distinguishes this particular asynchronous write request from other requests. </param>
    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
    {
        return stream.beginWrite(buffer, offset, count, callback, state);
    }

    ///<summary>
    ///Waits for the pending asynchronous read to complete.
    ///</summary>
    ///<returns>
    ///The number of bytes read from the stream.
    ///</returns>
    ///<param name="asyncResult"> The reference to the pending asynchronous request to finish. </param>
    ///<exception cref="T:System.ArgumentNullException"> <paramref name="asyncResult"/> is null. </exception>
    @Override
    public int endRead(IAsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        return stream.endRead(asyncResult);
    }

    ///<summary>
    ///Ends an asynchronous write operation.
    ///</summary>
    ///<param name="asyncResult"> A reference to the outstanding asynchronous I/O request. </param>
    ///<exception cref="T:System.ArgumentNullException"> <paramref name="asyncResult"/> is null. </exception>
    @Override
    public void endWrite(IAsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        stream.endWrite(asyncResult);
    }

    ///<summary>
    ///Closes the wrapped stream, if there is one.
    ///</summary>
    @Override
    public void close()
    {
        if (stream != null)
        {
            stream.close();
        }
    }

    ///<summary>
    ///Releases the unmanaged resources and optionally releases the managed resources.
    ///</summary>
    ///<param name="disposing"> true to release both managed and unmanaged resources; false to release only unmanaged resources. </param>
    @Override
    protected void dispose(boolean disposing)
    {
        super.dispose(disposing);
    }

    ///<summary>
    ///Clears all buffers of the wrapped stream and causes any buffered data to be written to the underlying device.
    ///</summary>
    @Override
    public void flush()
    {
        stream.flush();
    }

    ///<summary>
    ///Reads a sequence of bytes from the wrapped stream and advances the position within the stream by the number of bytes read.
    ///</summary>
    ///<returns>
    ///The total number of bytes read into the buffer.
    ///</returns>
    ///<param name="buffer"> An array of bytes. </param>
    ///<param name="offset"> The zero-based byte offset in buffer at which to begin storing the data read from the current stream. </param>
    ///<param name="count"> The maximum number of bytes to be read from the current stream. </param>
    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        return stream.read(buffer, offset, count);
    }

    ///<summary>
    ///Sets the position within the wrapped stream.
    ///</summary>
    ///<returns>
    ///The new position within the current stream.
    ///</returns>
    ///<param name="offset"> A byte offset relative to the <paramref name="origin"/> parameter. </param>
    ///<param name="origin"> A value indicating the reference point used to obtain the new position. </param>
    @Override
    public long seek(long offset, int origin)
    {
        return stream.seek(offset, origin);
    }

    ///<summary>
    ///Sets the length of the wrapped stream.
    ///</summary>
    ///<param name="value"> The desired length of the current stream in bytes. </param>
    @Override
    public void setLength(long value)
    {
        stream.setLength(value);
    }

    ///<summary>
    ///Writes a sequence of bytes to the wrapped stream.
    ///</summary>
    ///<param name="buffer"> An array of bytes. This method copies <paramref name="count"/> bytes from buffer to the current stream. </param>
    ///<param name="offset"> The zero-based byte offset in buffer at which to begin copying bytes to the current stream. </param>
    ///<param name="count"> The number of bytes to be written to the current stream. </param>
    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        stream.write(buffer, offset, count);
    }
}
