package net.fabricmc.api;

/** Stand-in for Fabric Loader's client entrypoint (not the real one). */
public interface ClientModInitializer {
    void onInitializeClient();
}
