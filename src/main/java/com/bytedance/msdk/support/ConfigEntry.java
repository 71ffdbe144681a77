/*
 * Holds a name with a count and a level, set once by the constructor and read back through
 * getters, though all three fields stay public and writable.
 */
package com.bytedance.msdk.support;

public class ConfigEntry {
    public String name;
    public int count;
    public int level;

    public ConfigEntry(String name, int count, int level) {
        this.name = name;
        this.count = count;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
