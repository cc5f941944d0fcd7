/*
 * A 27-slot container, matching the menu's 3 by 9 salvage grid.
 */
package talvevio.salvageinventory.data;

import net.minecraft.world.SimpleContainer;

public class SalvageContainer extends SimpleContainer {
    public static final int SIZE = 27;

    public SalvageContainer() {
        super(SIZE);
    }

    public void clearAndDeleteContents() {
        this.m_6211_();
    }
}
