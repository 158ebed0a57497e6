/*
 * Cloth Config row holding a single button that calls TorraViaImportFolder.open. It carries no
 * value: getValue is null, there is no default and isEdited is always false, so the row never
 * affects saving.
 */
package com.torravia.client.config;

import com.google.common.collect.ImmutableList;
import com.torravia.client.util.TorraViaImportFolder;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

/** Cloth Config row: one button to open the sound import folder. */
@Environment(EnvType.CLIENT)
public final class OpenFolderListEntry extends TooltipListEntry<Object> {

	/**
	 * The size and position set here are placeholders, because render moves and resizes the button
	 * on every frame.
	 */
	private final class_4185 button = class_4185.method_46430(class_2561.method_43470("Open sounds folder"), b -> TorraViaImportFolder.open())
			.method_46434(0, 0, 200, 20)
			.method_46431();

	private final List<? extends class_364> childListeners = ImmutableList.of(button);
	private final List<? extends class_6379> narratableChildren = ImmutableList.of(button);

	public OpenFolderListEntry() {
		super(class_2561.method_43473(), null, false);
	}

	@Override
	public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
		super.render(graphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta);
		// Width is capped at 280, kept 4 pixels in from each side, then centred: entryWidth 300
		// gives 280 wide at x + 10, and entryWidth 200 gives 192 wide at x + 4.
		int bw = Math.min(280, entryWidth - 8);
		button.method_46421(x + (entryWidth - bw) / 2);
		button.method_46419(y + 2);
		button.method_25358(bw);
		// The button is clickable only while the row is editable.
		button.field_22763 = isEditable();
		button.method_25394(graphics, mouseX, mouseY, delta);
	}

	@Override
	public List<? extends class_364> method_25396() {
		return childListeners;
	}

	@Override
	public List<? extends class_6379> narratables() {
		return narratableChildren;
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public Optional<Object> getDefaultValue() {
		return Optional.empty();
	}

	@Override
	public boolean isEdited() {
		return false;
	}

	@Override
	public int getItemHeight() {
		// Fits the 20-pixel button drawn 2 pixels below the row top.
		return 26;
	}
}
