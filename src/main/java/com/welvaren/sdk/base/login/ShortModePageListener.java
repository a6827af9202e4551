/*
 * ShortModePage's callbacks; onClickSubmit answers the terms link beside the box.
 */
package com.welvaren.sdk.base.login;

/** Listener of the short mode's first page. */
interface ShortModePageListener {
	void onClickFBSubmit(ShortModePage loginView);

	void onClickGuestSubmit(ShortModePage loginView);

	void onClickSubmit(ShortModePage loginView);
}
