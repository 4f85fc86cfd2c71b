package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Audio media options.</p>
 */
public interface AudioMediaOptions extends ShapeFrameWrapper {
    /**
     * <p>Specifies the start track for the CD.</p>
     */
    void setAudioCdStartTrack(int value);

    /**
     * <p>Specifies the time from the beginning of the start track for the CD.</p>
     */
    void setAudioCdStartTrackTime(int value);

    /**
     * <p>Specifies the stop track for the CD.</p>
     */
    void setAudioCdEndTrack(int value);

    /**
     * <p>Specifies the time from the beginning of the stop track for the CD.</p>
     */
    void setAudioCdEndTrackTime(int value);

    /**
     * <p>Specifies the volume to playback the media at.</p>
     */
    int getVolume();

    /**
     * Sets the value that getVolume reads back; the interface sets no range.
     */
    void setVolume(int value);

    /**
     * <p>Specifies the play mode for the media.</p>
     *
     */
    int getPlayMode();

    /**
     * Sets the int play mode code that getPlayMode returns.
     */
    void setPlayMode(int value);

    /**
     * <p>Specifies whether the media is hidden during the slide show.</p>
     */
    boolean getHideAtShowing();

    /**
     * Sets the flag that getHideAtShowing reads back.
     */
    void setHideAtShowing(boolean value);

    /**
     * <p>Gets whether the media will be played in a loop.</p>
     */
    boolean getPlayLoopMode();

    /**
     * Sets the loop flag that getPlayLoopMode reads back.
     */
    void setPlayLoopMode(boolean value);
}
