/*
 * Entry point for the mod's shared setup: on initialization it registers items, network payload
 * types, entities, the server tick scheduler, recipes and sounds, in that order, through each
 * module's static register method.
 */
package net.allelor;

import net.fabricmc.api.ModInitializer;
import net.allelor.entity.PaintEntities;
import net.allelor.item.PaintItems;
import net.allelor.recipe.PaintRecipes;
import net.allelor.sound.PaintSounds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the shared registration steps; MOD_ID is also the namespace for the ids built in
 * PaintClient and PaintNetworking.
 */
public class Paint implements ModInitializer {
    public static final String MOD_ID = "paint";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PaintItems.register();
        PaintNetworking.register();
        PaintEntities.register();
        ServerTickScheduler.register();
        PaintRecipes.register();
        PaintSounds.register();
    }
}
