package com.veltevia.config;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The cat's place, size and strike time, kept in config/bongocathud.json under the game directory.
 * Gson reads and writes the static fields; only the final ones are left out.
 */
public class ModConfig {
    /** Position as fractions of the free space (screen size minus cat size). */
    public static float hudX = 1.0f;
    public static float hudY = 1.0f;
    public static float hudScale = 1.0f;
    /** How long a paw stays down after release, in milliseconds. */
    public static int strikeSpeedMs = 100;

    private static final Path FILE = Path.of("config", "bongocathud.json");
    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL)
            .setPrettyPrinting()
            .create();
    private static final String DEFAULTS = GSON.toJson(new ModConfig());

    public static void load() {
        // Defaults first, then the file: a missing file is written with them.
        GSON.fromJson(DEFAULTS, ModConfig.class);
        if (!Files.exists(FILE)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            GSON.fromJson(reader, ModConfig.class);
        } catch (IOException | RuntimeException e) {
            // A file that fails half way may have set some fields already.
            GSON.fromJson(DEFAULTS, ModConfig.class);
            System.err.println("Bongo Cat HUD: can't read " + FILE + ", using defaults: " + e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(new ModConfig()));
        } catch (IOException e) {
            System.err.println("Bongo Cat HUD: can't write " + FILE + ": " + e);
        }
    }
}
