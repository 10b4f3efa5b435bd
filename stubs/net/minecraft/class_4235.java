// Stand-in for Minecraft's Channel.
package net.minecraft;

import java.util.function.Consumer;

public class class_4235 {
	// Stand-in for Channel.SourceManager: it runs the work on its source at once.
	public static class class_4236 {
		private final class_4224 source = new class_4224();

		public void method_19735(Consumer<class_4224> action) {
			action.accept(source);
		}

		public String toString() {
			return source.paused ? " paused" : "";
		}
	}
}
