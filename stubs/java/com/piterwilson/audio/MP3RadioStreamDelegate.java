// Stand-in for the piterwilson MP3 stream player (audio device, not served): player events.
package com.piterwilson.audio;

public interface MP3RadioStreamDelegate {
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);

    void onRadioPlayerStopped(MP3RadioStreamPlayer player);

    void onRadioPlayerError(MP3RadioStreamPlayer player);

    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);
}
