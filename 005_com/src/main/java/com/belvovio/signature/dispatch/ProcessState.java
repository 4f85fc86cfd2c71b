package com.belvovio.signature.dispatch;

import com.belvovio.signature.handler.events.ProcessCompleteEventArgs;
import com.belvovio.signature.handler.events.ProcessProgressEventArgs;
import com.belvovio.signature.handler.events.ProcessStartEventArgs;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Decimal;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;

/**
 * Tracks one operation's progress. Status is 0 after initialize, 1 once any progress is recorded,
 * and 2 after markComplete. All times are wall-clock milliseconds despite the ticks names.
 */
public class ProcessState
{

	/**
	 * Process guid
	 */
	private String guid;

	public String getGuid()
	{
		return guid;
	}

	private void setGuid(String value)
	{
		guid = value;
	}
	/**
	 * Process status
	 */
	private int status;

	int getStatus()
	{
		return status;
	}

	private void setStatus(int value)
	{
		status = value;
	}
	/**
	 * Start of signing process
	 */
	private DateTime signatures = new DateTime();

	public DateTime getSignatures()
	{
		return signatures;
	}

	public void setSignatures(DateTime value)
	{
		signatures = value;
	}
	/**
	 * Start of signing process in ticks
	 */
	private long startTicks;

	long getStartTicks()
	{
		return startTicks;
	}

	private void setStartTicks(long value)
	{
		startTicks = value;
	}
	/**
	 * Completion of signing process
	 */
	private DateTime completedSignatures = new DateTime();

	DateTime getCompletedSignatures()
	{
		return completedSignatures;
	}

	private void setCompletedSignatures(DateTime value)
	{
		completedSignatures = value;
	}
	/**
	 * Completion of signing process in ticks
	 */
	private long endTicks;

	long getEndTicks()
	{
		return endTicks;
	}

	private void setEndTicks(long value)
	{
		endTicks = value;
	}
	/**
	 * Total signing process time, measured in ticks
	 */
	private long ticks;

	public long getTicks()
	{
		return ticks;
	}

	private void setTicks(long value)
	{
		ticks = value;
	}
	/**
	 * Total counter for signing process
	 */
	private Decimal totalCounter = new Decimal();

	Decimal getTotalCounter()
	{
		return totalCounter;
	}

	private void setTotalCounter(Decimal value)
	{
		totalCounter = value;
	}
	/**
	 * Process counter for signing process
	 */
	private Decimal progressCounter = new Decimal();

	Decimal getProgressCounter()
	{
		return progressCounter;
	}

	private void setProgressCounter(Decimal value)
	{
		progressCounter = value;
	}
	/**
	 * Total number of signatures in the process
	 */
	private int totalSignatures;

	int getTotalSignatures()
	{
		return totalSignatures;
	}

	private void setTotalSignatures(int value)
	{
		totalSignatures = value;
	}
	/**
	 * Number of processed signatures
	 */
	private int processedSignatures;

	int getSignature()
	{
		return processedSignatures;
	}

	private void setSignature(int value)
	{
		processedSignatures = value;
	}
	/**
	 * Progress percent of signing process
	 */
	private int progress;

	public int getProgress()
	{
		return progress;
	}

	private void setProgress(int value)
	{
		progress = value;
	}


	/**
	 * Initializes the state
	 * 
	 * @param guid
	 *            The identifier
	 * @param totalSignatures
	 *            The total number of signatures
	 */
	public void initialize(String guid, int totalSignatures)
	{
		// get provided parameters
		setGuid(guid);
		// calculate signing process state
		setSignatures(DateTime.createEmpty());
		setStartTicks(System.currentTimeMillis());
		setProgress(0);
		setStatus(0);

		// A zero total is treated as one so the division below never divides by zero. The total
		// reported in the start and complete events is then 1 as well.
		int total = totalSignatures == 0 ? 1 : totalSignatures;

		// totalCounter is 100 divided by the total, for example 25 for 4 signatures.
		setTotalCounter(Decimal.divide(new Decimal("100"), TypeConverter.toDecimal(Integer.valueOf(total), 9)));
		setProgressCounter(new Decimal("0"));
		setTotalSignatures(total);
		setSignature(0);
	}

	/**
	 * Increments the process state
	 */
	public void incrementProgress()
	{
		// increment values
		setProgressCounter(Decimal.add(getProgressCounter(), new Decimal("1")));
		// get the progress
		setProgress(TypeConverter.castToInt32(Decimal.ratio(getProgressCounter(), Decimal.divide(TypeConverter.toDecimal(Integer.valueOf(getTotalSignatures()), 9), new Decimal("100"))), 15));
		// The percentage is capped at 100 because incrementProgress can be called more times than
		// the declared total.
		if (getProgress() > 100)
		{
			setProgress(100);
		}

		setSignature(getSignature() + 1);
		// Elapsed time is recomputed from the start of initialize on every increment.
		setTicks(System.currentTimeMillis() - getStartTicks());

		// set status to running
		setStatus(1);
	}

	/**
	 * Marks the state as complete
	 */
	void markComplete()
	{
		setCompletedSignatures(DateTime.createEmpty());
		setEndTicks(System.currentTimeMillis());
		// Completion forces progress to 100 whatever the increments reached.
		setProgress(100);

		// completed successfully
		setStatus(2);
	}

	/**
	 * Creates the start event args for the document operation.
	 */
	ProcessStartEventArgs createStartArgs()
	{
		ProcessStartEventArgs result = new ProcessStartEventArgs();
		result.setGuid(getGuid());
		result.setStatus(getStatus());
		result.setSignatures(getSignatures());
		result.setTotalSignatures(getTotalSignatures());

		return result;
	}

	/**
	 * Creates the progress event args for the document operation.
	 */
	ProcessProgressEventArgs createProgressArgs()
	{
		ProcessProgressEventArgs result = new ProcessProgressEventArgs();
		result.setGuid(getGuid());
		result.setStatus(getStatus());
		result.setProgress(getProgress());
		result.setTicks(getTicks());
		result.setProcessedSignatures(getSignature());

		return result;
	}

	/**
	 * Creates the complete event args for the document operation.
	 */
	ProcessCompleteEventArgs createCompleteArgs()
	{
		ProcessCompleteEventArgs result = new ProcessCompleteEventArgs();
		result.setGuid(getGuid());
		result.setStatus(getStatus());
		result.setCompletedSignatures(getCompletedSignatures());
		// Duration is end minus start, so markComplete must run before this. Otherwise endTicks is
		// still 0 and the value comes out negative.
		result.setTicks(getEndTicks() - getStartTicks());
		result.setTotalSignatures(getTotalSignatures());

		return result;
	}
}
