/*
 * Salvages stacks whose tag holds rarity, tier and initialized entries, producing fragment items
 * looked up by id under the weaponrarity namespace. matches checks those entries, and resolve then
 * may give one rarity fragment plus a count of fusion fragments based on rarity and tier.
 * SalvageRuleManager calls resolve before applying its own rules and adds these outputs once,
 * whatever the stack size.
 */
package talvevio.salvageinventory.salvage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class WeaponRaritySalvageHandler {

    private static final String MOD_ID = "weaponrarity";
    private static final String NBT_RARITY = "R";
    private static final String NBT_TIER = "T";
    private static final String NBT_INITIALIZED = "WR_Initialized";
    private static final double RARITY_FRAGMENT_CHANCE = 0.5D;

    private WeaponRaritySalvageHandler() {
    }

    /**
     * All three entries must exist with the listed tag types, and the initialized entry must also
     * read true through m_128471_. A missing tag or a wrong type fails.
     */
    public static boolean matches(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) {
            return false;
        }
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return false;
        }
        // NBT type ids: 8 = string, 3 = int, 1 = byte
        boolean hasRarity = tag.m_128425_(NBT_RARITY, 8);
        boolean hasTier = tag.m_128425_(NBT_TIER, 3);
        boolean hasInit = tag.m_128425_(NBT_INITIALIZED, 1) && tag.m_128471_(NBT_INITIALIZED);
        return hasRarity && hasTier && hasInit;
    }

    /**
     * A matched result reports a count of 1, and its outputs do not depend on the stack size. For
     * example, rarity rare at tier 3 gives a 50% chance of one rare_fragment plus 10
     * fusion_fragment.
     */
    public static SalvageResult resolve(ItemStack stack, Player player) {
        if (!matches(stack)) {
            return SalvageResult.noMatch();
        }
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return SalvageResult.noMatch();
        }

        String rarity = tag.m_128461_(NBT_RARITY);
        // A negative tier is treated as 0, which gives no fragments at all.
        int tier = Math.max(0, tag.m_128451_(NBT_TIER));
        List<ItemStack> outputs = new ArrayList<>();

        Item rarityFragment = getRarityFragment(rarity);
        if (tier > 0 && rarityFragment != null) {
            boolean giveRarityFragment;
            // With no player, Math.random takes the place of the player's random source, so
            // salvaging still works without one.
            if (player != null) {
                giveRarityFragment = player.m_217043_().m_188500_() < RARITY_FRAGMENT_CHANCE;
            } else {
                giveRarityFragment = Math.random() < RARITY_FRAGMENT_CHANCE;
            }
            if (giveRarityFragment) {
                outputs.add(new ItemStack(rarityFragment, 1));
            }
        }

        // Fusion fragments are not random: they are added whenever the item is found and the count
        // is positive.
        Item fusionFragment = getItem("fusion_fragment");
        int fusionCount = getFusionCount(rarity, tier);
        if (fusionFragment != null && fusionCount > 0) {
            outputs.add(new ItemStack(fusionFragment, fusionCount));
        }

        return new SalvageResult(true, 1, outputs);
    }

    private static Item getRarityFragment(String rarity) {
        return switch (rarity) {
            case "common" -> getItem("common_fragment");
            case "uncommon" -> getItem("uncommon_fragment");
            case "rare" -> getItem("rare_fragment");
            case "epic" -> getItem("epic_fragment");
            case "legendary" -> getItem("legendary_fragment");
            case "mythic" -> getItem("mythic_fragment");
            case "divine" -> getItem("divine_fragment");
            case "unique" -> getItem("unique_fragment");
            case "ascendant" -> getItem("ascendant_fragment");
            default -> null;
        };
    }

    /**
     * Unknown rarities give 0, which getFusionCount treats as no fusion fragments.
     */
    private static int getRarityBonus(String rarity) {
        return switch (rarity) {
            case "common" -> 4;
            case "uncommon" -> 5;
            case "rare" -> 7;
            case "epic" -> 9;
            case "legendary" -> 12;
            case "mythic" -> 15;
            case "divine" -> 18;
            case "unique" -> 22;
            case "ascendant" -> 26;
            default -> 0;
        };
    }

    /**
     * Returns tier plus the rarity bonus, so legendary at tier 2 gives 14. Returns zero when
     * either the tier or the bonus is not positive.
     */
    private static int getFusionCount(String rarity, int tier) {
        if (tier <= 0) {
            return 0;
        }
        int rarityBonus = getRarityBonus(rarity);
        if (rarityBonus <= 0) {
            return 0;
        }
        return tier + rarityBonus;
    }

    /**
     * Returns what the Forge item registry gives for weaponrarity:path; callers skip the item when
     * that is null.
     */
    private static Item getItem(String path) {
        ResourceLocation id = new ResourceLocation(MOD_ID, path);
        return ForgeRegistries.ITEMS.getValue(id);
    }
}
