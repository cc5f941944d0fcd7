/*
 * Loads salvage rules from JSON under salvage/by_id and salvage/by_tag on each resource reload,
 * and turns an item stack into the items it salvages into. Reloading clears both rule lists, reads
 * and normalizes every file, then sorts each list by descending priority. resolve first asks
 * WeaponRaritySalvageHandler, then applies every matching by-id rule and then every matching
 * by-tag rule, adding up their outputs instead of stopping at the first match. The rule lists are
 * state held by the single INSTANCE and are rebuilt on every reload.
 */
package talvevio.salvageinventory.salvage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SalvageRuleManager extends SimpleJsonResourceReloadListener {

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final SalvageRuleManager INSTANCE = new SalvageRuleManager();

    /**
     * This is passed to the parent as its directory, while the rules themselves are listed
     * separately from the by_id and by_tag subfolders.
     */
    private static final String ROOT_PATH = "salvage";
    private static final String BY_ID_PATH = ROOT_PATH + "/by_id";
    private static final String BY_TAG_PATH = ROOT_PATH + "/by_tag";

    private final List<ByIdRule> byIdRules = new ArrayList<>();
    private final List<ByTagRule> byTagRules = new ArrayList<>();

    private SalvageRuleManager() {
        super(GSON, ROOT_PATH);
    }

    /**
     * Builds both lists from the resource manager instead of from the objects map. Clearing first
     * keeps rules from an earlier reload from piling up. List.sort is stable, so rules of equal
     * priority keep their load order.
     */
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager resourceManager, ProfilerFiller profiler) {
        byIdRules.clear();
        byTagRules.clear();

        loadByIdRules(resourceManager);
        loadByTagRules(resourceManager);

        Comparator<BaseRule> comparator = Comparator.comparingInt(BaseRule::priority).reversed();
        byIdRules.sort(comparator);
        byTagRules.sort(comparator);
    }

    /**
     * Returns noMatch only when stack.m_41619_() is true. Otherwise the result is marked matched
     * with the full stack count, and its outputs are empty if nothing matched. Weapon rarity
     * outputs are added once, while rule outputs scale with the stack count.
     */
    public SalvageResult resolve(ItemStack stack, Player player) {
        if (stack.m_41619_()) {
            return SalvageResult.noMatch();
        }

        int stackCount = stack.m_41613_();
        List<ItemStack> combinedOutputs = new ArrayList<>();
        boolean matchedAny = false;

        SalvageResult weaponRarityResult = WeaponRaritySalvageHandler.resolve(stack, player);
        if (weaponRarityResult.matched()) {
            matchedAny = true;
            combinedOutputs.addAll(copyOutputs(weaponRarityResult.outputs()));
        }

        // Every matching rule contributes. An item hit by two by-id rules and one tag rule gets
        // all three reward sets, in descending priority within each list.
        for (ByIdRule rule : byIdRules) {
            if (!rule.matches(stack)) continue;
            SalvageResult result = buildResult(rule, player, stackCount);
            if (!result.matched()) continue;
            matchedAny = true;
            combinedOutputs.addAll(copyOutputs(result.outputs()));
        }

        for (ByTagRule rule : byTagRules) {
            if (!rule.matches(stack)) continue;
            SalvageResult result = buildResult(rule, player, stackCount);
            if (!result.matched()) continue;
            matchedAny = true;
            combinedOutputs.addAll(copyOutputs(result.outputs()));
        }

        if (!matchedAny) {
            return new SalvageResult(true, stackCount, Collections.emptyList());
        }

        return new SalvageResult(true, stackCount, combinedOutputs);
    }

    /**
     * Rolls the rule's chance once per item in the stack. For example, chance 0.25 on a stack of 8
     * might give 3 successful rolls, so buildOutputs gets a multiplier of 3. With a chance of 1,
     * or with no player, every item counts and no draw is made.
     */
    private SalvageResult buildResult(BaseRule rule, Player player, int stackCount) {
        if (stackCount <= 0) {
            return SalvageResult.noMatch();
        }

        // A matching rule with no rewards still yields a matched result, with no outputs.
        if (rule.rewards == null || rule.rewards.isEmpty()) {
            return new SalvageResult(true, stackCount, Collections.emptyList());
        }

        double chance = clampChance(rule.chance);
        if (chance >= 1.0) {
            return new SalvageResult(true, stackCount, buildOutputs(rule, stackCount));
        }

        int successfulRolls = 0;
        if (player != null) {
            for (int i = 0; i < stackCount; i++) {
                // Uses the player's own random source, and a draw equal to chance still counts as
                // a success.
                if (player.m_217043_().m_188500_() <= chance) {
                    successfulRolls++;
                }
            }
        } else {
            successfulRolls = stackCount;
        }

        if (successfulRolls <= 0) {
            return new SalvageResult(true, stackCount, Collections.emptyList());
        }

        return new SalvageResult(true, stackCount, buildOutputs(rule, successfulRolls));
    }

    /**
     * Multiplies each reward's count by multiplier. It drops rewards that are null, have a blank
     * or unparseable item id, name an item the registry does not return, or have a count of zero
     * or less.
     */
    private List<ItemStack> buildOutputs(BaseRule rule, int multiplier) {
        List<ItemStack> outputs = new ArrayList<>();
        if (rule.rewards == null || multiplier <= 0) {
            return outputs;
        }

        for (RewardDefinition reward : rule.rewards) {
            if (reward == null || reward.item == null || reward.item.isBlank() || reward.count <= 0) {
                continue;
            }
            ResourceLocation id = ResourceLocation.m_135820_(reward.item);
            if (id == null) {
                continue;
            }
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null) {
                continue;
            }

            // Split the total into stacks no larger than the item's max stack size
            int remaining = reward.count * multiplier;
            int maxStackSize = item.m_41459_();
            // For example, a count of 40 times a multiplier of 3 is 120, which with a stack size
            // of 64 becomes stacks of 64 and 56.
            while (remaining > 0) {
                int amount = Math.min(remaining, maxStackSize);
                outputs.add(new ItemStack(item, amount));
                remaining -= amount;
            }
        }

        return outputs;
    }

    /**
     * Skips stacks where m_41619_() is true and adds m_41777_() of each remaining stack to a new
     * list.
     */
    private List<ItemStack> copyOutputs(List<ItemStack> outputs) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack output : outputs) {
            if (!output.m_41619_()) {
                copies.add(output.m_41777_());
            }
        }
        return copies;
    }

    /**
     * Limits chance to 0..1, so 1.7 becomes 1.0 and -0.5 becomes 0.0; values inside that range
     * pass through unchanged.
     */
    private double clampChance(double chance) {
        if (chance < 0.0D) {
            return 0.0D;
        }
        if (chance > 1.0D) {
            return 1.0D;
        }
        return chance;
    }

    private void loadByIdRules(ResourceManager resourceManager) {
        loadFiles(resourceManager, BY_ID_PATH, reader -> {
            // A file whose JSON fails to parse throws here, before any of its rules are added.
            // That file then contributes nothing, while other files still load.
            RuleFile<ByIdRule> file = GSON.fromJson(reader, SalvageTypes.BY_ID_RULE_FILE);
            if (file == null || file.rules == null) {
                return;
            }
            for (ByIdRule rule : file.rules) {
                normalizeByIdRule(rule);
                // normalizeByIdRule turned a missing item into a blank string, so this drops rules
                // that name no item, as well as null entries.
                if (rule == null || rule.item.isBlank()) {
                    continue;
                }
                byIdRules.add(rule);
            }
        });
    }

    private void loadByTagRules(ResourceManager resourceManager) {
        loadFiles(resourceManager, BY_TAG_PATH, reader -> {
            RuleFile<ByTagRule> file = GSON.fromJson(reader, SalvageTypes.BY_TAG_RULE_FILE);
            if (file == null || file.rules == null) {
                return;
            }
            for (ByTagRule rule : file.rules) {
                // As with by-id rules, normalizing turns a null tag into a blank one and leaves a
                // null rule untouched, so the null check has to come before isBlank.
                normalizeByTagRule(rule);
                if (rule == null || rule.tag.isBlank()) {
                    continue;
                }
                byTagRules.add(rule);
            }
        });
    }

    /**
     * Replaces a null reward list with an empty one and clamps chance into 0..1 once at load time;
     * buildResult clamps it again when the rule is used.
     */
    private void normalizeBaseRule(BaseRule rule) {
        if (rule == null) {
            return;
        }
        if (rule.rewards == null) {
            rule.rewards = new ArrayList<>();
        }
        rule.chance = clampChance(rule.chance);
    }

    private void normalizeByIdRule(ByIdRule rule) {
        if (rule == null) {
            return;
        }
        normalizeBaseRule(rule);
        if (rule.item == null) {
            rule.item = "";
        }
    }

    private void normalizeByTagRule(ByTagRule rule) {
        if (rule == null) {
            return;
        }
        normalizeBaseRule(rule);
        if (rule.id == null) {
            rule.id = "";
        }
        if (rule.tag == null) {
            rule.tag = "";
        }
    }

    /**
     * Lists the resources under path whose location ends in .json and passes each one's reader to
     * consumer. The reader is closed after each file, and an IOException or JsonParseException
     * skips only that file.
     */
    private void loadFiles(ResourceManager resourceManager, String path, JsonConsumer consumer) {
        Map<ResourceLocation, Resource> resources = resourceManager.m_214159_(path, location -> location.m_135815_().endsWith(".json"));
        for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
            try (BufferedReader reader = entry.getValue().m_215508_()) {
                consumer.accept(reader);
            } catch (IOException | JsonParseException ignored) {
            }
        }
    }

    /**
     * Acts like a consumer of a BufferedReader but may throw IOException, which loadFiles catches.
     */
    @FunctionalInterface
    private interface JsonConsumer {
        void accept(BufferedReader reader) throws IOException;
    }

    /**
     * Shape of each rule JSON file: a rules array holding the rule class for its folder.
     */
    public static class RuleFile<T extends BaseRule> {
        public boolean replace = false;
        public List<T> rules = new ArrayList<>();
    }

    /**
     * These defaults apply when a key is absent from the JSON: chance 1 always gives the rewards,
     * priority is 0 and there are no rewards.
     */
    public static abstract class BaseRule {
        public double chance = 1.0D;
        public int priority = 0;
        public List<RewardDefinition> rewards = new ArrayList<>();

        /**
         * Exposed as a method so it can act as the sort key in the reload comparator.
         */
        public int priority() {
            return priority;
        }
    }

    public static class ByIdRule extends BaseRule {
        public String item = "";

        /**
         * Compares the full registry key string for stack.m_41720_() with item, so item must
         * include its namespace, as in minecraft:iron_ingot.
         */
        public boolean matches(ItemStack stack) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            return key != null && key.toString().equals(item);
        }
    }

    public static class ByTagRule extends BaseRule {
        public String id = "";
        public String tag = "";

        /**
         * Parses tag on every call. A tag that parses to null never matches.
         */
        public boolean matches(ItemStack stack) {
            ResourceLocation tagId = ResourceLocation.m_135820_(tag);
            return tagId != null && stack.m_204117_(ItemTags.create(tagId));
        }
    }

    /**
     * One reward: item is a registry id string, and count is given per successful roll, defaulting
     * to 1.
     */
    public static class RewardDefinition {
        public String item = "";
        public int count = 1;
    }
}
