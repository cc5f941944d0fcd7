// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128425_(String key, int type) {
        Object value = get(key);
        return switch (type) {
            case 1 -> value instanceof Byte;
            case 3 -> value instanceof Integer;
            case 8 -> value instanceof String;
            // Type 99, which Minecraft reads as any number, gives false here, as every unlisted
            // type does.
            default -> false;
        };
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return get(key) instanceof Byte value && value != 0;
    }

    public String m_128461_(String key) {
        return get(key) instanceof String value ? value : "";
    }

    public int m_128451_(String key) {
        return get(key) instanceof Integer value ? value : 0;
    }
}
