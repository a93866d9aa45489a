// Stand-in for the Minecraft 1.10 server (v1_10_R1), which no registry serves: the particles this plug-in sends.
package net.minecraft.server.v1_10_R1;

/**
 * Holds only MOB_APPEARANCE, while the server's enum lists every particle.
 */
public enum EnumParticle {
	MOB_APPEARANCE
}
