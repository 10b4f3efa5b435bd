// Stand-in for Minecraft's Source, one sound's audio source: it only remembers whether it is paused.
package net.minecraft;

public class class_4224 {
	boolean paused;

	public void method_19653() {
		paused = true;
	}

	public void method_19654() {
		paused = false;
	}
}
