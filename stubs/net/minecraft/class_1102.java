// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
	protected final class_3419 field_5447;
	protected float field_5442;
	/**
	 * Minecraft's sounds start at 0,0,0; these nonzero defaults exist only here.
	 */
	protected double field_5439 = 8, field_5450 = 64, field_5449 = -3;
	protected boolean field_18936;
	protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;

	protected class_1102(class_3419 category) {
		field_5447 = category;
	}

	public class_3419 method_4774() {
		return field_5447;
	}

	public String toString() {
		return field_5447 + " " + field_5440 + " " + field_18936 + " " + field_5439 + "," + field_5450 + "," + field_5449;
	}
}
