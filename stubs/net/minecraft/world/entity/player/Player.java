// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Inventory inventory = new Inventory(this);
    /**
     * The level is always built with the client-side flag false, so code that branches on that
     * flag takes only the server path.
     */
    private final Level level = new Level(false);
    private final RandomSource random = new RandomSource();
    public AbstractContainerMenu f_36096_;

    public RandomSource m_217043_() {
        return random;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return 0;
    }

    public double m_20186_() {
        return 0;
    }

    public double m_20189_() {
        return 0;
    }

    public void m_6915_() {
        if (f_36096_ == null) return;
        f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
