/*
 * Bukkit plugin that, on a repeating main-thread timer, picks a random online player and
 * broadcasts a shoutout built from the configured Prefix and ShoutoutMessage. The timer's period
 * comes from Interval in config.yml, read once at enable. The rpsreload command rereads the
 * config, so later broadcasts use the new texts but the period stays as scheduled.
 */
package com.ralvotia.randomshout;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	
    @Override
    public void onEnable() {
        
    	int pluginId = 8167;
    	// Registers bStats metrics under this fixed plugin id.
    	new Metrics(this, pluginId);
    	saveDefaultConfig();
    	
    	// Ticks per minute at 20 ticks per second; with Interval 5 the period is 1200 * 5 = 6000
    	// ticks.
    	int minute = 20*60;
    	
    	// Initial delay 0, so the first shoutout fires as soon as the scheduler starts.
    	getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
    	    @Override
    	    public void run() {
    	    	//Defines player collection.
    	    	System.out.println("[RandomPlayerShoutout] Finding random player to shoutout");
    	        Collection<? extends Player> players = Bukkit.getOnlinePlayers();
    	        //If no players, no broadcast.
    	        if(!players.isEmpty()) {
    	        Random rd = new Random();
    	        // pos is 0 to size-1; with 3 players and pos 2, the loop skips two and the next
    	        // call returns the third.
    	        int pos = rd.nextInt(players.size());
    	        Iterator<? extends Player> iterator = players.iterator();
    	        for (int i = 0; i < pos; i++) {
    	            iterator.next();
    	        }
    	        //Broadcast
    	        Player winner = iterator.next();
    	        System.out.println("[RandomPlayerShoutout] " + "Random Player " + winner.getName() + " was chosen");
    	        
    	        // Without ShoutoutMessage a fixed text is used, but Prefix is still read and
    	        // translated.
    	        if(getConfig().getString("ShoutoutMessage") == null) {
    	        	System.out.println("[RandomPlayerShoutout] ShoutoutMessage doesnt exist in your config.yml, ignoring it.");
    	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")) + " \u00a7rShoutout to Player, " + winner.getName() + "!");
    	        }
    	        else {
    	        	String ShoutoutMSG = getConfig().getString("ShoutoutMessage");
    	        	ShoutoutMSG = ShoutoutMSG.replaceAll("%player%", winner.getName());
    	        	// The reset code keeps the prefix's colours from carrying into the message.
    	        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")) + " \u00a7r" + ChatColor.translateAlternateColorCodes('&', ShoutoutMSG));
    	        }
    	        }
    	        else {
    	        	System.out.println("[RandomPlayerShoutout] Cannot find a Player to shoutout");
    	        }
    	    }
    	}, 0, minute * getConfig().getInt("Interval"));
    }
    
    //Commands
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
       
    	if (command.getName().equalsIgnoreCase("rpsreload")) {
           reloadConfig();
           // Writes the bundled config.yml only when the file is absent.
           saveDefaultConfig();
           sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")) + " \u00a7rPlugin Reloaded!");
           return true;
       }
    	
    	// Returning false makes Bukkit show the command's usage.
    	return false;
   }
    
    
}
