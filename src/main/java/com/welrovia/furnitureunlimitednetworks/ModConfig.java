/*
 * Reads a JSON file under the "config" folder, creating it with defaults if absent, and copies its
 * limits into the public static fields that the mixins read. load must run before those fields are
 * used. Until then, and after any read failure, the field initializers apply. When unlimited is
 * true all three limits become Integer.MAX_VALUE; otherwise the file's numbers are used as
 * written.
 */
package com.welrovia.furnitureunlimitednetworks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfig {

    public static int maxNodes = 100000;
    public static int maxGeneratorLinks = 100000;
    public static int maxNodeLinks = 100000;
    public static boolean unlimited = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void load() {
        try {
            Path folder = Path.of("config");
            Files.createDirectories(folder);
            Path file = folder.resolve("furniture_unlimited_networks.json");
            // On first run the default Data is both written out and applied, so the limits end up
            // unlimited.
            if (Files.notExists(file)) {
                try (var writer = Files.newBufferedWriter(file)) {
                    GSON.toJson(new Data(), writer);
                }
                applyLimits(new Data());
                return;
            }
            try (var reader = Files.newBufferedReader(file)) {
                Data data = GSON.fromJson(reader, Data.class);
                // Gson returns null for an empty file, and in that case the current static values
                // are left unchanged.
                if (data != null) {
                    applyLimits(data);
                }
            }
        } catch (IOException e) {
            // An I/O error is only printed, so the game keeps whatever limits were already set.
            e.printStackTrace();
        }
    }

    private static void applyLimits(Data data) {
        unlimited = data.unlimited;
        // With unlimited set, the file's numeric entries are ignored.
        if (data.unlimited) {
            maxNodes = Integer.MAX_VALUE;
            maxGeneratorLinks = Integer.MAX_VALUE;
            maxNodeLinks = Integer.MAX_VALUE;
        } else {
            maxNodes = data.maximumNodesInNetwork;
            maxGeneratorLinks = data.maximumLinksPerGenerator;
            maxNodeLinks = data.maximumLinksPerNode;
        }
    }

    /**
     * Mirrors the JSON layout; the initializers are the defaults written to a new file.
     */
    private static class Data {
        boolean unlimited = true;
        int maximumNodesInNetwork = 100000;
        int maximumLinksPerGenerator = 100000;
        int maximumLinksPerNode = 100000;
    }
}
