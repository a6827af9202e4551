package com.welvaren.sdk.base.e.a;

import android.content.Context;

import com.welvaren.sdk.a_2;
import com.welvaren.sdk.j;
import com.welvaren.sdk.base.ui.ad;

/** The support page. */
public class r {
	private static r instance;

	public static synchronized r a() {
		if (instance == null)
			instance = new r();
		return instance;
	}

	public void a(Context context) {
		new ad(context, j.b + "user/service", null).a("Service", a_2.b("客服"));
	}
}
