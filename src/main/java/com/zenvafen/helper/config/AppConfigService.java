package com.zenvafen.helper.config;

/**
 * Fetches the application configuration (a JSON text) from the config servers.
 */
public interface AppConfigService {

    /** Blocking; throws when no server answers. */
    String downloadAppConfig() throws Exception;
}
