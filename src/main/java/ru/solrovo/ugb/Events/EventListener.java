/*
 * Handles a player breaking the spawned gold block. When the broken block is at the stored spawn
 * location, it clears the block, announces the breaker, gives a configured item, removes the
 * hologram and sets the shared flags to the ended state.
 */
package ru.solrovo.ugb.Events;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import ru.solrovo.ugb.GoldBlockPlugin;
import ru.solrovo.ugb.Items;
import ru.solrovo.ugb.Utils.Utils;

public class EventListener implements Listener {

    @EventHandler
    public void onBreakBlock(BlockBreakEvent e) {
        for (String name : Utils.getConfig().getConfigurationSection("items").getKeys(false)) {
            // Clearing isspawn below makes this false for every later key, so only the first key
            // iterated gives its item.
            if (GoldBlockPlugin.isspawn) {
                Location bloc = e.getBlock().getLocation();
                Location loc = GoldBlockPlugin.loc;
                if (loc.equals(bloc)) {
                    loc.getBlock().setType(Material.AIR);
                    List<String> list = Utils.getStringList("block-breaked");
                    list.forEach(message -> Bukkit.broadcastMessage(Utils.color(message.replace("%player%", e.getPlayer().getName()))));
                    Items items = GoldBlockPlugin.instance().getItemsManager().getItem(name);
                    Utils.giveItem(e.getPlayer(), items.getItem());
                    GoldBlockPlugin.instance().holo.delete();
                    GoldBlockPlugin.isend = true;
                    GoldBlockPlugin.isspawn = false;
                    // Cancelling stops the normal break and its drops. The block was already set
                    // to air above.
                    e.setCancelled(true);
                }
            }
        }
    }
}
