/*
 * Declares video playback flags for rewind, loop, hiding and full screen, plus an int volume, as
 * getter and setter pairs on ShapeFrameWrapper, along with a setter for the long link path.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a video options.
/// </summary>
public abstract interface VideoOptions extends ShapeFrameWrapper {
    boolean getRewindVideo();

    void setRewindVideo(boolean value);

    boolean getPlayLoopMode();

    void setPlayLoopMode(boolean value);

    boolean getHideAtShowing();

    void setHideAtShowing(boolean value);

    int getVolume();

    void setVolume(int value);

    boolean getFullScreenMode();

    void setFullScreenMode(boolean value);

    void setLinkPathLong(String value);
}
