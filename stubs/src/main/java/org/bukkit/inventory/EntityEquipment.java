// Stand-in of the Bukkit API.
package org.bukkit.inventory;

/**
 * Bukkit's is an interface, also holding drop chances.
 */
public class EntityEquipment {
	private ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public ItemStack getHelmet() { return helmet; }
	public void setHelmet(ItemStack item) { helmet = item; }
	public ItemStack getChestplate() { return chestplate; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public ItemStack getLeggings() { return leggings; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public ItemStack getBoots() { return boots; }
	public void setBoots(ItemStack item) { boots = item; }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
}
