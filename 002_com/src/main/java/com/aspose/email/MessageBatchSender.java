/*
 * Sends mail files from the client's directory in batches until the task is canceled or stopped,
 * marking the client as processing for the whole run. Each pass loads up to batchSize files into
 * MailMessage objects, sends them with one SmtpSendMessagesTask, appends the result to sendResult
 * and deletes the handled files. Paths whose deletion threw are kept in failedItems, skipped by
 * later batches and retried for deletion after every batch. When the directory is missing or holds
 * no files, the loop waits pauseMillis and checks again.
 */
package com.aspose.email;

import com.aspose.email.internal.common.MathUtil;
import com.aspose.email.internal.helpers.ObjectConverter;
import com.aspose.email.internal.io.DirectoryUtil;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;

/// <hide/>
class MessageBatchSender extends SmtpCommandBase
{
    /**
     * Maximum files taken per pass: with 120 files the first pass takes 50, with 30 it takes all
     * 30.
     */
    private int batchSize = 50;

    private int pauseMillis = 2000;

    /**
     * Accumulates every batch's result; it is set as the task result before the loop, so the same
     * object grows while the task runs.
     */
    private final SendMessagesResult sendResult = new SendMessagesResult();

    public MessageBatchSender(SmtpSession session)
    {
        super(StringDecoder.decode(new byte[] {}), session);
    }

    @Override
    void run()
    {
        setResult(sendResult);
        try
        {
            getClient().setProcessing(true);

            // Declared outside the loop so paths whose deletion failed are remembered across
            // passes.
            List<String> failedItems = new List<String>();
            while (!isCanceled() && !isStopped())
            {
                if (DirectoryUtil.exists(getClient().getDirectory()) == false)
                {
                    ThreadIdAllocator.waitForSignal(pauseMillis);
                    continue;
                }

                // Paths are taken in the order getFiles returns them; skipped failed paths still
                // count toward batchCount.
                List<String> list = new List<String>(Array.toGenericList(DirectoryUtil.getFiles(getClient().getDirectory())));
                int batchCount = MathUtil.min(list.size(), batchSize);

                if (batchCount > 0)
                {
                    String[] eml = new String[batchCount];
                    {
                        list.copyTo(0, eml, 0, batchCount);
                    }

                    // Maps each loaded message back to its file so sent and failed messages in the
                    // result can be traced to the paths to delete.
                    Dictionary<MailMessage, String> uniqueMessages = new Dictionary<MailMessage, String>();

                    for (String filePath : eml)
                    {
                        if (failedItems.containsItem(filePath))
                            continue;

                        // A file that throws while opening or parsing is left out of the batch; it
                        // is deleted below only if result is null, otherwise it stays and is
                        // listed again on a later pass.
                        try
                        {
                            FileStream stream = FileOpener.openRead(filePath);
                            try
                            {
                                MailMessage message = MailMessage.loadFromStream(stream);
                                uniqueMessages.addItem(message, filePath);
                            }
                            finally
                            {
                                if (stream != null)stream.dispose();
                            }
                        }
                        catch (RuntimeException ignore)
                        {
                        }
                    }

                    SendMessagesResult result = null;

                    try
                    {
                        SmtpSendMessagesTask sendTask = new SmtpSendMessagesTask(this, uniqueMessages.getKeys(), null);
                        sendTask.execute();
                        result = (SendMessagesResult)ObjectConverter.tryCast(sendTask.getResult(), SendMessagesResult.class);
                        if (result != null)
                        {
                            sendResult.append(result);
                        }
                    }
                    catch (AsposeException exp)
                    {
                        // On a send exception the error details may carry a partial result; it
                        // drives deletion below but is not appended to sendResult.
                        result = (SendMessagesResult)ObjectConverter.tryCast(exp.getErrorDetails(), SendMessagesResult.class);
                    }

                    // When no SendMessagesResult was obtained, every path in the batch is deleted,
                    // including files that failed to load.
                    if (result == null)
                    {
                        // delete all
                        for (String filePath : eml)
                        {
                            try
                            {
                                if (FileOpener.exists(filePath))
                                    FileOpener.delete(filePath);

                            }
                            catch (RuntimeException ignore)
                            {
                                failedItems.addItem(filePath);
                            }
                        }
                    }
                    else
                    {
                        // Files of both sent and failed messages are deleted, so a message that
                        // fails to send is not tried again by this loop.
                        for (MailMessage item : result.getSent())
                        {
                            String filePath = (String)uniqueMessages.get_Item(item);
                            try
                            {
                                if (FileOpener.exists(filePath))
                                    FileOpener.delete(filePath);
                            }
                            catch (RuntimeException ignore)
                            {
                                failedItems.addItem(filePath);
                            }
                        }

                        for (KeyValuePair<MailMessage, String> item : result.getFailed())
                        {
                            String filePath = (String)uniqueMessages.get_Item(item.getKey());
                            try
                            {
                                if (FileOpener.exists(filePath))
                                    FileOpener.delete(filePath);
                            }
                            catch (RuntimeException ignore)
                            {
                                failedItems.addItem(filePath);
                            }
                        }
                    }

                    // Paths deleted now, or already gone, are gathered here and removed from
                    // failedItems after the loop rather than while iterating it.
                    List<String> processedList = new List<String>();
                    for (String filePath : failedItems)
                    {
                        try
                        {
                            if (FileOpener.exists(filePath))
                                FileOpener.delete(filePath);

                            processedList.addItem(filePath);
                        }
                        catch (RuntimeException ignore)
                        {
                        }
                    }

                    for (String tmp : processedList)
                    {
                        if (failedItems.containsItem(tmp))
                            failedItems.removeItem(tmp);
                    }
                }
                else
                {
                    ThreadIdAllocator.waitForSignal(pauseMillis);
                }
            }
        }
        finally
        {
            // Runs even when the loop throws, so the client is not left marked as processing.
            getClient().setProcessing(false);
        }
    }
}
