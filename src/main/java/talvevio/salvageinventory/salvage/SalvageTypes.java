/*
 * Holds Gson type tokens for the two rule file shapes. They keep the rule class type argument,
 * which erasure would otherwise lose, so Gson builds the right rule objects.
 */
package talvevio.salvageinventory.salvage;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class SalvageTypes {
    public static final Type BY_ID_RULE_FILE = new TypeToken<SalvageRuleManager.RuleFile<SalvageRuleManager.ByIdRule>>() {}.getType();
    public static final Type BY_TAG_RULE_FILE = new TypeToken<SalvageRuleManager.RuleFile<SalvageRuleManager.ByTagRule>>() {}.getType();

    private SalvageTypes() {
    }
}
