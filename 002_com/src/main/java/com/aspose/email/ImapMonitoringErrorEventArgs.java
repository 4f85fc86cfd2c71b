package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.system.EventArgs;

/**
 * Represents a container of events arguments that correspond to IMAP folder monitoring failure. An instance of this class
 * is sent to a client's monitoring error event handler.
 */
@ApiVisibility
public class ImapMonitoringErrorEventArgs extends EventArgs
{
    private final String folderName;

	/**
	* Returns a name of an IMAP folder that was being monitored.
	*/	
	public final String getFolderName()
	{         
		return this.folderName;
	}

	private final Throwable error;

	/**
	* Returns an error information (exception) containing details of an error that occurred.
	*/	
	public final Throwable getError()
	{         
		return this.error;
	}

	private final FolderMonitoringState monitoringState;

	/**
	* Returns state information available when a monitoring error occurred.
	*/	
	public final IImapMonitoringState getMonitoringState()
	{         
		return this.monitoringState;
	}

	ImapMonitoringErrorEventArgs(String folderName, Throwable error, ImapMessageInfoCollection monitoringStateMessages)
	{
		this.monitoringState = new FolderMonitoringState(monitoringStateMessages, folderName);
		this.folderName = folderName;
		this.error = error;
	}    
}
