/*
 * Shows the region-switch alert each time the error count passed in is 3 or more; below that it
 * does nothing.
 */
package com.welvaren.sdk.base.login.changeregion;

import android.content.Context;

import com.welvaren.sdk.base.g.Prompt;

public class RegionTip {
	/** From the third server error on, suggests another region's server. */
	public static void suggest(Context context, int count) {
		if (count >= 3)
			Prompt.alert(context, com.welvaren.sdk.Texts.get("伺服器連線異常，請嘗試切換其他地區的伺服器"));
	}
}
