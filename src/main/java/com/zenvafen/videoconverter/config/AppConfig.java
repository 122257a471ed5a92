/*
 * Holds the two values read from the config: the keys block and the storage a conversion needs.
 */
package com.zenvafen.videoconverter.config;

/**
 * The application configuration that the config servers serve as JSON (read with Gson).
 */
public class AppConfig {

    /**
     * Gson leaves a field at its default when the JSON lacks it, so keys is then null and
     * requiredStorage is 0.
     */
    private Keys keys;
    /** Free space, in bytes, that a conversion needs on the device. */
    private long requiredStorage;

    public Keys getKeys() {
        return keys;
    }

    public long getRequiredStorage() {
        return requiredStorage;
    }

    public static class Keys {
        private String cloudConvertKeyV2;

        public String getCloudConvertKeyV2() {
            return cloudConvertKeyV2;
        }
    }
}
