// Stand-in for Minecraft's client: it takes steps from its arguments and prints the sounds after each.
package net.minecraft.client.main;

import net.minecraft.class_1102;
import net.minecraft.class_1140;
import net.minecraft.class_3419;

public class Main {
	public static void main(String[] args) {
		class_1140 system = new class_1140();
		for (String step : args) {
			switch (step) {
				case "record" -> system.method_4854(new class_1102(class_3419.field_15247) {});
				case "music" -> system.method_4854(new class_1102(class_3419.field_15253) {});
				case "stop" -> system.method_4838(null, class_3419.field_15247);
				default -> system.method_20185(step.equals("paused"));
			}
			System.out.println(step + ": " + system.field_18950.entrySet().stream().map(entry -> entry.getKey() + "" + entry.getValue()).toList());
		}
	}
}
