/*
 * Watches one mailbox while an idle command runs and reports message changes. monitor loops until
 * the operation is completed or cancelled. Each pass waits for the idle command's response event,
 * refreshes folder info, lists the current messages and compares them by unique id against the
 * list the idle command holds. It then stores the new list there and calls the idle command's
 * monitoring handler only when something was added or removed. The idle command thus supplies the
 * signal, the previous snapshot and the handler.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.Iterator;

class ImapFolderMonitor extends ImapOperation
{
    private final ImapIdleCommand folderMonitor;

    public ImapFolderMonitor(ImapClientContext cc, ImapIdleCommand folderMonitor)
    {
        super(zbnx.a(new byte[]{}), cc.getClient().getTimeout());
        setResponse(cc);
        this.folderMonitor = folderMonitor;
    }

    @Override
    public int getInterval()
    {
        // one day in milliseconds
        return 86400000;
    }

    // On every signal, compares the stored message list with the current one and reports new and deleted messages.
    @Override
    void monitor()
    {
        while (!isCompleted() && !isCanceled())
        {
            // Blocks with no timeout until signalled; the reset right after makes the next pass
            // wait for a fresh signal.
            folderMonitor.getResponseEvent().waitOne();
            folderMonitor.getResponseEvent().reset();
            ImapFolderInfoCommand folderInfoCmd = new ImapFolderInfoCommand(this, folderMonitor.getMailbox2());
            folderInfoCmd.execute();
            ImapMessageListCommand messagelist = new ImapMessageListCommand(this, null, 0L, false, null, true);
            messagelist.execute();
            ImapMessageInfoCollection messageCollection = (ImapMessageInfoCollection)messagelist.getResult();
            Iterable<ImapMessageInfo> oldList = (Iterable<ImapMessageInfo>)folderMonitor.getMessages();
            String currentMailbox = folderMonitor.getMailbox2();
            // Tables keyed by unique id turn each membership check into a lookup: old ids {1,2,3}
            // and new ids {2,3,4} give deleted {1} and new {4}.
            Dictionary<String, ImapMessageInfo> oldMessagesTable = new Dictionary<String, ImapMessageInfo>();
            Dictionary<String, ImapMessageInfo> newMessagesTable = new Dictionary<String, ImapMessageInfo>();
            List<ImapMessageInfo> list = new List<ImapMessageInfo>();
            List<ImapMessageInfo> list1 = new List<ImapMessageInfo>();
            for (Iterator oldMessageEnum = (Iterator)((oldList != null) ? oldList.iterator() : null); oldMessageEnum.hasNext();)
            {
                ImapMessageInfo oldmi = (ImapMessageInfo)oldMessageEnum.next();
                oldMessagesTable.addItem(oldmi.getUniqueId(), oldmi);
            }
            for (Iterator newMessageEnum = (Iterator)((messageCollection != null) ? messageCollection.iterator() : null); newMessageEnum.hasNext();)
            {
                ImapMessageInfo newmi = (ImapMessageInfo)newMessageEnum.next();
                newMessagesTable.addItem(newmi.getUniqueId(), newmi);
            }
            for (Iterator oldMessages = (Iterator)((oldList != null) ? oldList.iterator() : null); oldMessages.hasNext();)
            {
                ImapMessageInfo oldMessageInfo = (ImapMessageInfo)oldMessages.next();
                if (!newMessagesTable.containsKey(oldMessageInfo.getUniqueId()))
                {
                    list1.addItem(oldMessageInfo);
                }
            }
            for (Iterator newMessages = (Iterator)((messageCollection != null) ? messageCollection.iterator() : null); newMessages.hasNext();)
            {
                ImapMessageInfo newMessageInfo = (ImapMessageInfo)newMessages.next();
                if (!oldMessagesTable.containsKey(newMessageInfo.getUniqueId()))
                {
                    list.addItem(newMessageInfo);
                }
            }
            ImapMonitoringEventArgs eventArgs = new ImapMonitoringEventArgs(currentMailbox, (ImapMessageInfo[])list.toArray(new ImapMessageInfo[]{}), (ImapMessageInfo[])list1.toArray(new ImapMessageInfo[]{}));
            // The current list replaces the snapshot before the handler runs, so the next signal
            // is compared against it even if the handler fails.
            folderMonitor.setMessages(messageCollection);
            try
            {
                if (eventArgs.getDeletedMessages().length > 0 || eventArgs.getNewMessages().length > 0)
                {
                    // Exceptions from the handler are caught and dropped so the loop keeps
                    // watching.
                    folderMonitor.getMonitoringHandler().invoke(this, eventArgs);
                }
            }
            catch (RuntimeException handlerException)
            {
            }
        }
    }
}
