package app.dls.config;

import config.LayoutConfig;

/**
 * The layout config of a component styled by a ComponentStyler.
 */
public interface SpecConfig extends LayoutConfig {
}
