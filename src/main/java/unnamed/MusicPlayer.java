package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer {
	private String currentTrack;
	private Player player;
	private static MusicPlayer instance;
	protected MusicPlayer () {
		currentTrack = "";
	}
	
	
	/**
	 * Keeps a single Player. loop goes to setLoopCount, where -1 repeats forever. ".mid" is
	 * appended and the file is loaded as a resource.
	 */
	public static void play (String trackFileName, int loop) throws IOException, MediaException {
		if (instance == null)
			instance = new MusicPlayer();
		// the same track is restarted instead of being reloaded
		if (instance.currentTrack.equals(trackFileName)) {
			instance.player.stop();
			instance.player.start();
			return;
		}
		// The old player is stopped and closed before a new one is created, so only one is ever
		// held. Its name and player are dropped, so a failed switch leaves none to restart.
		if (instance.player != null) {
			instance.player.stop();
			instance.player.close();
			instance.player = null;
			instance.currentTrack = "";
		}
		instance.player = Manager.createPlayer("".getClass().getResourceAsStream(trackFileName + ".mid"), "audio/midi");
		instance.player.realize();
		VolumeControl control = (VolumeControl) instance.player.getControl("VolumeControl");
		control.setLevel(100);
		instance.player.setLoopCount(loop);
		instance.player.prefetch();
		instance.player.start();
		// Set last, once the new track has started.
		instance.currentTrack = trackFileName;
	}
	
}
