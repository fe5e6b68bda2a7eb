/*
 * Starts the client side: loads ModConfig, has InputHandler register its key, adds a HudRenderer
 * as HUD callback, and at each client tick end polls input before checking the editor key.
 */
package com.veltevia.client;

import com.veltevia.config.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class BongoCatHudClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModConfig.load();
        InputHandler.init();
        HudRenderCallback.EVENT.register(new HudRenderer());
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            InputHandler.tick();
            
            while (InputHandler.openEditorKey.method_1436()) {
                // Each loop pass opens an editor, passing field_1755 in as the parent it returns
                // to on close.
                client.method_1507(new HudEditorScreen(client.field_1755));
            }
        });
    }
}
