/*
 * Builds the client config spec once, in a static block. It defines a legendarytabs section
 * holding enableLegendaryTab, default true, which SalvageLegendaryTab reads. SPEC is built only
 * after that value is defined.
 */
package talvevio.salvageinventory.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_LEGENDARY_TAB;

    static {
        var builder = new ForgeConfigSpec.Builder();

        builder.push("legendarytabs");
        ENABLE_LEGENDARY_TAB = builder
                .comment("Enable the Salvage tab in Legendary Tabs integration")
                .define("enableLegendaryTab", true);

        builder.pop();
        SPEC = builder.build();
    }
}
