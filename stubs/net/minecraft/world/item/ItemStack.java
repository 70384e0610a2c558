// Stand-in for Minecraft's item stack: not the real game. An item and the data components it carries.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Set<DataComponentType> components;

    public ItemStack(Item item, DataComponentType... components) {
        this.item = item;
        this.components = Set.of(components);
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public boolean has(DataComponentType type) {
        return components.contains(type);
    }
}
