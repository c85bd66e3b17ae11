package config;

/**
 * Colors and shadow a config helper gives its view.
 */
public interface ColorConfig {
}
