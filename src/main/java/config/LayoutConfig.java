package config;

/**
 * Sizes, spacings and fonts a config helper gives its view.
 */
public interface LayoutConfig {
}
