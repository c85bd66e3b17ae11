package config

/**
 * The configs a config helper gives a Configurable view: its sizes, fonts and colors together.
 */
interface Configs
