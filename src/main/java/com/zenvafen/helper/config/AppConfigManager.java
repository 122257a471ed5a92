/*
 * Implementations report whether a config is already held and store new JSON text.
 */
package com.zenvafen.helper.config;

/**
 * Holds the application configuration that the app downloaded.
 */
public interface AppConfigManager {

    boolean isAppConfigReady();

    /** Takes the downloaded JSON text; throws if it can't be read. */
    void saveAppConfig(String config);
}
