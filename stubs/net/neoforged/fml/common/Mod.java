// Stand-in for NeoForge's @Mod, which the game brings: marks the mod's main class.
package net.neoforged.fml.common;

public @interface Mod
{
    // The mod id
    String value();
}
