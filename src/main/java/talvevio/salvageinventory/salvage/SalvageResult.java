package talvevio.salvageinventory.salvage;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * What salvaging one stack gives: whether any source matched it, how many of its items are consumed,
 * and the items handed to the player.
 */
public record SalvageResult(boolean matched, int consume, List<ItemStack> outputs) {
    public static SalvageResult noMatch() {
        return new SalvageResult(false, 0, Collections.emptyList());
    }
}
