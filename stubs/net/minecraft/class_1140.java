// Stand-in for Minecraft's SoundSystem: it tracks sounds and plays none.
package net.minecraft;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1140 {
	private boolean field_5563 = true;
	public final Map<class_1113, class_4235.class_4236> field_18950 = new LinkedHashMap<>();
	private final Multimap<class_3419, class_1113> field_18951 = ArrayListMultimap.create();
	private final List<class_1117> field_5557 = new ArrayList<>();

	public class_11518 method_4854(class_1113 sound) {
		field_18951.put(sound.method_4774(), sound);
		field_18950.put(sound, new class_4235.class_4236());
		return class_11518.field_60954;
	}

	public void method_20185(boolean paused) {}

	/**
	 * The id is ignored here; Minecraft stops only sounds with that id when one is given.
	 */
	public void method_4838(class_2960 id, class_3419 category) {
		for (class_1113 sound : field_18951.removeAll(category)) {
			field_18950.remove(sound);
		}
	}

	public enum class_11518 {
		field_60954
	}
}
