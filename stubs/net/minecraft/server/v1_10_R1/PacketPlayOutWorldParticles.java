// Stand-in for the Minecraft 1.10 server (v1_10_R1), which no registry serves: a packet that shows particles.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutWorldParticles {
	final EnumParticle particle;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		// Keeps only the particle and ignores the position, offsets, speed, count and data that
		// the server's packet sends.
		this.particle = particle;
	}
}
