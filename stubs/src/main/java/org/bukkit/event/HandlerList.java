// Stand-in of the Bukkit API.
package org.bukkit.event;

/** Empty: the PluginManager finds the handlers itself. */
public class HandlerList {
}
