package app.dls.config;

import config.ColorConfig;

/**
 * The color config of a component styled by a ComponentStyler.
 */
public interface StyleConfig extends ColorConfig {
}
