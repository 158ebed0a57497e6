// Stand-in for Cloth Config's built screen: shows each category's entries whose display requirement
// holds, and on Save, refused while an entry is in error, calls every save consumer, then the
// saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import java.util.Optional;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
	public final List<ConfigCategory> categories;
	private final Runnable savingRunnable;

	public ClothConfigScreen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.categories = categories;
		this.savingRunnable = savingRunnable;
	}

	/** Renders the entries shown in a category, as a frame of the screen would. */
	public List<TooltipListEntry<?>> shownEntries(ConfigCategory category) {
		List<TooltipListEntry<?>> shown = category.entries.stream().filter(TooltipListEntry::isDisplayed).toList();
		int y = 0;
		for (int i = 0; i < shown.size(); i++) {
			TooltipListEntry<?> entry = shown.get(i);
			entry.render(new class_332(), i, y, 0, 300, entry.getItemHeight(), 0, 0, false, 0F);
			y += entry.getItemHeight();
		}
		return shown;
	}

	public Optional<class_2561> getError() {
		return categories.stream().flatMap(c -> c.entries.stream()).map(TooltipListEntry::getError).flatMap(Optional::stream).findFirst();
	}

	/** The Save button: returns false, changing nothing, while an entry is in error. */
	public boolean save() {
		Optional<class_2561> error = getError();
		if (error.isPresent()) {
			System.out.println("Save refused: " + error.get());
			return false;
		}
		categories.forEach(c -> c.entries.forEach(TooltipListEntry::save));
		savingRunnable.run();
		return true;
	}

	public String describe() {
		StringBuilder out = new StringBuilder("Screen: " + field_22785);
		for (ConfigCategory category : categories) {
			out.append("\n  Category: ").append(category.name);
			shownEntries(category).forEach(e -> out.append("\n    ").append(e));
		}
		return out.toString();
	}
}
