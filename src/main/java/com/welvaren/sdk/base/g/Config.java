/*
 * Loads config.properties once, from the class's own package, when the class is first used. get
 * prefers a value stored under the key in the welvaren_config preferences and falls back to the
 * file. It returns null if neither has the key.
 */
package com.welvaren.sdk.base.g;

import android.content.Context;

import java.io.IOException;
import java.util.Properties;

/** The SDK's config: the shipped config.properties, where the game's "welvaren_config" preferences may override a key. */
public class Config {
	private static final Properties defaults = new Properties();

	static {
		try {
			defaults.load(Config.class.getResourceAsStream("config.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Config(Context context) {
	}

	public String get(Context context, String key) {
		return context.getSharedPreferences("welvaren_config", Context.MODE_PRIVATE).getString(key, defaults.getProperty(key));
	}
}
