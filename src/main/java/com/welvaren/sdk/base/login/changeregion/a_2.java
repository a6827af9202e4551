package com.welvaren.sdk.base.login.changeregion;

import android.content.Context;

import com.welvaren.sdk.base.g.d;

public class a_2 {
	/** From the third server error on, suggests another region's server. */
	public static void a(Context context, int count) {
		if (count >= 3)
			d.b(context, com.welvaren.sdk.a_2.b("伺服器連線異常，請嘗試切換其他地區的伺服器"));
	}
}
