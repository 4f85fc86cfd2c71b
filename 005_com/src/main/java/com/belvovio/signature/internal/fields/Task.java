package com.belvovio.signature.internal.fields;

/// <summary>
/// Task. Describes interface of internal tasks.
/// </summary>
abstract class Task
{
    /// <summary>
    /// Runs this task.
    /// </summary>
    abstract void run() throws Exception;

    /// <summary>
    /// Determines whether this task can run after the other task.
    /// </summary>
    /// <param name="other">The other task.</param>
    /// <returns>true if this task can run after the other task, otherwise false.</returns>
    abstract boolean canRunAfter(Task other) throws Exception;
}
