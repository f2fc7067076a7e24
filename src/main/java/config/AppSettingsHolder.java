package config;

/**
 * The companion that NDKNativeKeyHelper keeps as its static keys field.
 */
public final class AppSettingsHolder {
}
