/*
 * Forwards assertions to the Debug checks only while the static enabled flag is set; it starts
 * false, so calls return at once.
 */
package com.aspose.email;

import com.aspose.email.internal.debug.Debug;


class DebugAssert
{
  static boolean enabled = false;

  public static void assertCondition ( boolean condition )
  {
    if ( !DebugAssert.enabled )
      return;
    Debug.check ( condition );
  }

  public static void assertConditionWithMessage ( boolean condition , String message )
  {
    if ( !DebugAssert.enabled )
      return;
    Debug.checkMessage ( condition , message );
  }
}
