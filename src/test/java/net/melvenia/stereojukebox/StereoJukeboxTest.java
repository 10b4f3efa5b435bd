package net.melvenia.stereojukebox;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Knot;
import org.junit.Test;

public class StereoJukeboxTest {
	// The record plays centred; music pauses on each tick with a record, but not while paused or once it stops.
	@Test
	public void recordsPlayInStereoAndPauseMusic() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush, so every line Main prints is already in the buffer when the assert reads it.
		System.setOut(new PrintStream(out, true));
		Knot.main("music record tick paused tick stop tick".split(" "));
		System.setOut(console);
		// MUSIC keeps the class_1102 stub defaults, so RECORD's other class_1114 value, true flag
		// and zero position can only come from the mod's changes.
		assertEquals("""
				music: [MUSIC]
				record: [MUSIC, RECORD]
				tick: [MUSIC paused, RECORD]
				paused: [MUSIC, RECORD]
				tick: [MUSIC paused, RECORD]
				stop: [MUSIC paused]
				tick: [MUSIC]
				""".replace("MUSIC", "field_15253 field_5476 false 8.0,64.0,-3.0")
				.replace("RECORD", "field_15247 field_5478 true 0.0,0.0,0.0"), out.toString());
	}
}
