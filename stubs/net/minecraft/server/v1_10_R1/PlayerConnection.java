// Stand-in for the Minecraft 1.10 server (v1_10_R1), which no registry serves: a player's network connection.
package net.minecraft.server.v1_10_R1;

public class PlayerConnection {
	public final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutWorldParticles packet) {
		// Prints a line rather than sending the packet to a client.
		System.out.println("[" + player.getName() + "] particles " + packet.particle);
	}
}
