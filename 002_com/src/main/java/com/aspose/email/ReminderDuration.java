package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/*
 * Represents the duration of trigger in ReminderAlarm.
 */
public class ReminderDuration
  {
    private TimeSpan duration = new TimeSpan();
    private boolean negative;//default value = false
    
    /*
     * Gets the duration in milliseconds.
     * 
     * @return Returns a  value.
     */
    public final double getDuration()
    {
      return TimeSpan.toMilliseconds( getDurationSpan() );
    }
    
    TimeSpan getDurationSpan()
    {
      return duration;
    }
    
    /*
     * Initializes a new instance of the ReminderDuration class.
     * 
     * @param milliseconds Duration in milliseconds.
     */
    public ReminderDuration( double milliseconds )
    {
      this( TimeSpan.fromMilliseconds( milliseconds ) );
    }
    
    ReminderDuration( TimeSpan span )
    {
      span.CloneTo(this.duration);
    }
    
    ReminderDuration( Duration2 dur )
    {
      ArgumentGuard.requireNonNull( dur, StringDecoder.decode( new byte[]{} ) );
      if ( dur.getWeeks() != 0 )
      {
        duration = new TimeSpan( dur.getWeeks() * 7, 0, 0, 0 );
      }
      else
      {
        duration = new TimeSpan( dur.getDays(), dur.getHours(), dur.getMinutes(), dur.getSeconds() );
      }
      
      negative = dur.isNegative();
    }
    
    final Duration2 toDurationValue()
    {
      int days = negative ? -duration.getDays() : duration.getDays();
      int hours = negative ? -duration.getHours() : duration.getHours();
      int minutes = negative ? -duration.getMinutes() : duration.getMinutes();
      int seconds = negative ? -duration.getSeconds() : duration.getSeconds();
      return new Duration2( days, hours, minutes, seconds );
    }
  }
