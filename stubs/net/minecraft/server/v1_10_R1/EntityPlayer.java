// Stand-in for the Minecraft 1.10 server (v1_10_R1), which no registry serves: the server's own player entity.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
	private final String name;
	public PlayerConnection playerConnection;

	/**
	 * Built from a name alone, unlike the server's class, which also needs world and profile.
	 */
	public EntityPlayer(String name) {
		this.name = name;
		this.playerConnection = new PlayerConnection(this);
	}

	public String getName() {
		return name;
	}
}
