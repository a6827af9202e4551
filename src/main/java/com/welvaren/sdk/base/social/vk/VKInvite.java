/*
 * Wraps VK social calls: fetching a user's profile, listing friends through apps.getFriendsList,
 * sending app invites or requests, and opening a community after a membership check. Methods
 * taking an Activity first look for a VK access token. Without one they set
 * WelvarenSDK.mVKLoginForSocial and a pending flag on VKLogin, then start login; with one they
 * call the matching AfterLogin method or startJoin directly. Results arrive asynchronously through
 * VKRequestListener callbacks and go to listeners stored in fields of the single shared instance,
 * so a newer call replaces the listener that an earlier, still running request reports to.
 * Listener codes are 0 for success, 1 for failure and 2 for a missing group id.
 */
package com.welvaren.sdk.base.social.vk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welvaren.net.SsjjHaiWaiListener;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.login.VKLogin;
import com.welvaren.sdk.base.social.SocialLog;
import com.welvaren.sdk.base.ui.WebPage;
import com.welvaren.social.WelvarenSocialCallback;
import com.welvaren.social.WelvarenVKGetFriendsCallback;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKRequest.VKRequestListener;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class VKInvite {
	/**
	 * Created lazily by getInstance and shared by every caller, so the fields below are shared as
	 * well.
	 */
	private static VKInvite mVKInvite = null;
	/**
	 * Set by joinGroup and read later by startJoin and openVKGroup, possibly after a login round
	 * trip.
	 */
	Integer mGroupId;
	private String mGroupLink;
	private Activity mActivity;
	
	private String mUserId;
	/**
	 * Shared by getVKUserInfo and joinGroup, so whichever of them ran last receives the callbacks.
	 */
	SsjjHaiWaiListener mListener;
	/**
	 * Shared by getFriendsInstall and getFriendsUnInstall; a second call replaces the callback of
	 * one still in flight.
	 */
	WelvarenVKGetFriendsCallback mCallback;
	
	/**
	 * The outer test skips locking once the instance exists; the inner test, inside the lock,
	 * stops two racing threads from each creating one.
	 */
	public static VKInvite getInstance(){
		if(mVKInvite == null){
			synchronized (VKInvite.class) {
				if(mVKInvite == null){
					mVKInvite = new VKInvite();
				}
			}
		}
		return mVKInvite;
	}
	
	/**
	 * A null activity returns silently without invoking the listener.
	 */
	public void getVKUserInfo(Activity activity,String userId,SsjjHaiWaiListener listener){
		if(activity != null){
			// Stored in fields rather than passed on, because getVKUserInfoAfterLogin reads
			// mUserId and mListener when it runs, which may be after login.
			mUserId = userId;
			mListener = listener;
			
			if(VKAccessToken.currentToken() == null){//未登录
				WelvarenSDK.mVKLoginForSocial = true;
				VKLogin.userInfoPending = true;
				VKLogin.getInstance().login(activity);
			}else {
				getVKUserInfoAfterLogin();
			}	
		}
	}

	/**
	 * Sends users.get for mUserId, asking for the photo_100 field, and reports through mListener.
	 */
	public void getVKUserInfoAfterLogin() {
		final SsjjHaiWaiParams ret = new SsjjHaiWaiParams();
		VKRequest request = new VKRequest("users.get", VKParameters.from(
				"user_ids", mUserId, "fields",
				"photo_100"));
		request.executeWithListener(new VKRequestListener() {
			@Override
			public void attemptFailed(VKRequest request, int attemptNumber,
					int totalAttempts) {
				if (mListener != null) {
					mListener.onCallback(1, "failed", null);
				}

			}

			@Override
			public void onComplete(VKResponse response) {
				try {
					JSONArray jArr = response.json.getJSONArray("response");
					JSONObject jObj = null;
					final int jArrLen = jArr.length();
					// Each pass replaces jObj, so only the last user in the response array is
					// reported.
					for (int idx = 0; idx < jArrLen; idx++) {
						final VKApiUser userInfo = new VKApiUser(
								jArr.getJSONObject(idx));

						jObj = new JSONObject();

						jObj.put("id", userInfo.id);
						jObj.put("name", userInfo.first_name + " "
								+ userInfo.last_name);
						jObj.put("photo", userInfo.photo_100);
					}

					// With an empty response array jObj stays null, so jObj.toString() throws and
					// the catch reports code 1 with the exception text.
					if (mListener != null) {
						// The result travels as a JSON string under the key userInfo, for example
						// {"id":5,"name":"Ann Lee","photo":"<url>"}, with the name built as first
						// name, a space, then last name.
						ret.add("userInfo", jObj.toString());
						mListener.onCallback(0, "success", ret);
					}

				} catch (Exception e) {
					if (mListener != null) {
						mListener.onCallback(1, e.toString(), null);
					}
				}
			}

			@Override
			public void onError(VKError error) {
				if (mListener != null) {
					mListener.onCallback(1, error.toString(), null);
				}
			}
		});	
	}
	
	public void getFriendsInstall(Activity activity,WelvarenVKGetFriendsCallback callback){
		if(activity != null){
			mCallback = callback;
			if(VKAccessToken.currentToken() == null){//未登录
				WelvarenSDK.mVKLoginForSocial = true;
				VKLogin.friendsInstallPending = true;
				VKLogin.getInstance().login(activity);
			}else {
				getFriendsInstallAfterLogin();
			}	
		}
	}

	public void getFriendsInstallAfterLogin() {
		// extended=1 makes response.items hold user objects, which the loop parses as VKApiUser;
		// count asks for at most 1000 entries.
		VKRequest request = new VKRequest("apps.getFriendsList",VKParameters.from("extended",1,"type","request","count","1000","fields","photo_100"));
	    request.executeWithListener(new VKRequestListener() {
	            @Override
	            public void onComplete(VKResponse response) {
	            	try {
						JSONArray jArrResult = new JSONArray();
						JSONArray jArr = response.json.getJSONObject("response").getJSONArray("items");
						final int jArrLen = jArr.length();
						for (int idx = 0; idx < jArrLen; idx++) {
							final VKApiUser user = new VKApiUser(jArr.getJSONObject(idx));
							
							JSONObject jObj = new JSONObject();
							jObj.put("id",user.id);
					    	jObj.put("name",user.first_name+" "+user.last_name);
					    	jObj.put("photot",user.photo_100);
					    	// Both photot and photo carry the same photo_100 URL.
					    	jObj.put("photo", user.photo_100);
					    	
					    	jArrResult.put(jObj);
						}

						// An empty items array yields an empty JSONArray passed to
						// onGetFriendsSuccess, not a failure.
						if(mCallback != null){
							mCallback.onGetFriendsSuccess(jArrResult);
						}
					} catch (Exception e) {
						if(mCallback != null){
							mCallback.onFail(e.toString());
						}
					}
	            }
	            @Override
	            public void onError(VKError error) {
	            	if(mCallback != null){
						mCallback.onFail(error.toString());
					}
	      	 	}
	      	 	@Override
	      	 	public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
	      	 		if(mCallback != null){
						mCallback.onFail("attemptFailed");
					}
	      	 	}
	    });
	}
	
	public void getFriendsUnInstall(Activity activity,WelvarenVKGetFriendsCallback callback){
		if(activity != null){
			mCallback = callback;
			if(VKAccessToken.currentToken() == null){//未登录
				WelvarenSDK.mVKLoginForSocial = true;
				VKLogin.friendsUnInstallPending = true;
				VKLogin.getInstance().login(activity);
			}else {
				getFriendsUnInstallAfterLogin();
			}	
		}
	}

	public void getFriendsUnInstallAfterLogin() {
		// Identical to getFriendsInstallAfterLogin except that type is invite instead of request.
		VKRequest request = new VKRequest("apps.getFriendsList",VKParameters.from("extended",1,"type","invite","count","1000","fields","photo_100"));
	    request.executeWithListener(new VKRequestListener() {
	            @Override
	            public void onComplete(VKResponse response) {
	            	try {
						JSONArray jArrResult = new JSONArray();
						JSONArray jArr = response.json.getJSONObject("response").getJSONArray("items");
						
						final int jArrLen = jArr.length();
						for (int idx = 0; idx < jArrLen; idx++) {
							final VKApiUser user = new VKApiUser(jArr.getJSONObject(idx));
							
							JSONObject jObj = new JSONObject();
							jObj.put("id",user.id);
					    	jObj.put("name",user.first_name+" "+user.last_name);
					    	jObj.put("photot",user.photo_100);
					    	jObj.put("photo", user.photo_100);
					    	
					    	jArrResult.put(jObj);
						}

						if(mCallback != null){
							mCallback.onGetFriendsSuccess(jArrResult);
						}
					} catch (Exception e) {
						if(mCallback != null){
							mCallback.onFail(e.toString());
						}
					}
	            }
	            @Override
	            public void onError(VKError error) {
	            	if(mCallback != null){
						mCallback.onFail(error.toString());
					}
	      	 	}
	      	 	@Override
	      	 	public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
	      	 		if(mCallback != null){
						mCallback.onFail("attemptFailed");
					}
	      	 	}
	    });
	}
	
	public void invite(final Context context,final Integer friendsId,final WelvarenSocialCallback callback){
		Map<String,String> params = new HashMap<String,String>();
		params.put("social_tool", "3");
		params.put("social_type", "1");
		params.put("social_click", "1");
		params.put("social_sum", "0");
		params.put("social_result", "0");
		// Logged before the null check, so the click is recorded even when friendsId is null and
		// no request is sent.
		SocialLog.getInstance().sendSocialLog(context, "social_share", params);
		
		if(friendsId == null){
			if(callback != null){
				callback.onFail("friendsId is null");
			}
		}else {
			// Unlike the other requests here, this one does not check for a token first.
			VKRequest request = new VKRequest("apps.sendRequest",VKParameters.from("user_id",friendsId,"type","invite"));
		    request.executeWithListener(new VKRequestListener() {
		            @Override
		            public void onComplete(VKResponse response) {
		            	if(callback != null){
    						callback.onSuccess(response.json.toString());
    					}
    					// A second social_share log, with null params, is sent only after a
    					// successful response.
    					SocialLog.getInstance().sendSocialLog(context, "social_share", null);
		            }
		            @Override
		            public void onError(VKError error) {
		            	if(callback != null){
    						callback.onFail(error.toString());
    					}
		      	 	}
		      	 	@Override
		      	 	public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
		      	 		if(callback != null){
    						callback.onFail("attemptFailed");
    					}
		      	 	}
		    });
		}
	}
	
	public void request(final Context context,final Integer friendsId,final WelvarenSocialCallback callback){
		if(friendsId == null){
			if(callback != null){
				callback.onFail("friendsId is null");
			}
		}else {
			// Same as invite but with type request, and it sends no social log.
			VKRequest request = new VKRequest("apps.sendRequest",VKParameters.from("user_id",friendsId,"type","request"));
		    request.executeWithListener(new VKRequestListener() {
		            @Override
		            public void onComplete(VKResponse response) {
		            	if(callback != null){
    						callback.onSuccess(response.json.toString());
    					}
		            }
		            @Override
		            public void onError(VKError error) {
		            	if(callback != null){
    						callback.onFail(error.toString());
    					}
		      	 	}
		      	 	@Override
		      	 	public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
		      	 		if(callback != null){
    						callback.onFail("attemptFailed");
    					}
		      	 	}
		    });
		}
	}	
	
	public void joinGroup(Activity activity,Integer groupId,String groupLink,SsjjHaiWaiListener listener){
		mActivity = activity;
		mGroupId = groupId;
		mGroupLink = groupLink;
		mListener = listener;
		
		// The fields are stored before this check because openVKGroup reads mActivity, mGroupLink
		// and mGroupId later, after login or the isMember request.
		if(mGroupId == null){
			if(mListener != null){
				mListener.onCallback(2, "groupId is null", null);
			}
		}else {
			if(VKAccessToken.currentToken() == null){
				WelvarenSDK.mVKLoginForSocial = true;
				VKLogin.joinPending = true;
				VKLogin.getInstance().login(mActivity);
			}else {
				startJoin();
			}
		}
	}
	
	public void startJoin(){
		// VKSdk.getAccessToken() must be non-null here; joinGroup checks the token before calling,
		// and direct callers must do the same.
		VKRequest request = new VKRequest("groups.isMember", VKParameters.from("group_id",mGroupId, "user_id",VKSdk.getAccessToken().userId));
		request.executeWithListener(new VKRequestListener() {
		        @Override
		        public void onComplete(VKResponse response) {
		        	if(mListener != null){
		        		mListener.onCallback(0, response.json.toString(), null);
		        	}
		        	// The group is opened whatever the isMember answer is; the listener first gets
		        	// code 0 with the raw response JSON.
		        	openVKGroup();
		        }
		        @Override
		        public void onError(VKError error) {
		        	if(mListener != null){
		        		mListener.onCallback(1, error.toString(), null);
		        	}
		        }
		        
		        @Override
		        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
		        	if(mListener != null){
		        		mListener.onCallback(1, "failed", null);
		        	}
		        }
		});
	}

	// Opens the group in the VK app if installed, otherwise in a web view
	final void openVKGroup(){
		PackageInfo ph = null;
		try {
			// getPackageInfo throws NameNotFoundException when the VK app is not installed, which
			// the catch turns into a null ph.
			ph = mActivity.getPackageManager().getPackageInfo("com.vkontakte.android", 0);
		} catch (PackageManager.NameNotFoundException e) {
			ph = null;
		}
		// A missing VK package falls back to opening mGroupLink through WebPage.open.
		if(ph == null){
			WebPage.open(mActivity, mGroupLink, "BK", null);
		}else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( String.format ("vkontakte://profile/%d", -mGroupId )));
				mActivity.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}
}
