/*
 * Contract for a player: set up with renderers and track objects, seek with or without starting
 * playback, read the status, and pause, resume or release it.
 */
package unnamed;

public interface PlaybackController {

    void initialize(PlaybackRenderer[] renderers,
                    TrackGroups trackSelector,
                    TrackSelections loadControl);

    boolean trySeek(long seekPosition);

    boolean trySeekAndPlay(long seekPosition,boolean play);

    PlaybackStatus getStatus();

    void pause();

    void resume();

    void release();
}
