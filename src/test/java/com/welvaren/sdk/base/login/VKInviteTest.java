package com.welvaren.sdk.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vk.sdk.VKSdk;
import com.welvaren.net.SsjjHaiWaiListener;
import com.welvaren.sdk.base.social.vk.VKInvite;
import com.welvaren.social.WelvarenSocialCallback;
import com.welvaren.social.WelvarenVKGetFriendsCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** VK's user info, friends, invites, requests and groups, each after a VK sign-in. */
public class VKInviteTest extends Player {
	final List<String> answers = new ArrayList<>();
	final SsjjHaiWaiListener listener = (code, message, params) -> answers
			.add(code + " " + (params == null ? message : params.get("userInfo")));
	final WelvarenVKGetFriendsCallback friends = new WelvarenVKGetFriendsCallback() {
		public void onGetFriendsSuccess(JSONArray list) {
			answers.add(list.toString());
		}

		public void onFail(String message) {
			answers.add("fail " + message);
		}
	};
	final WelvarenSocialCallback social = new WelvarenSocialCallback() {
		public void onSuccess(String result) {
			answers.add("ok " + result);
		}

		public void onFail(String message) {
			answers.add("fail " + message);
		}
	};

	@Before
	public void signedOutOfVK() throws Exception {
		for (int id = 5; id <= 7; id++)
			server.vkUsers.put(id, new JSONObject().put("id", id).put("first_name", "U" + id).put("last_name", "K")
					.put("photo_100", "https://vk.example/" + id + ".jpg"));
		server.vkFriends.addAll(Arrays.asList(6, 7));
		server.vkPlayers.add(6);
		server.vkGroups.put(9, new HashSet<>(Arrays.asList(5)));
		start();
		VKSdk.logout();
	}

	private void answered(int count) {
		waitFor(() -> answers.size() == count);
	}

	@Test
	public void userInfoAfterSignIn() {
		VKInvite.getInstance().getVKUserInfo(game, "5", listener);
		ProviderTest.vkAnswers(game, "5");
		answered(1);
		assertEquals("0 {\"id\":5,\"name\":\"U5 K\",\"photo\":\"https:\\/\\/vk.example\\/5.jpg\"}", answers.get(0));
	}

	@Test
	public void friendsWithAndWithoutTheGame() {
		VKInvite.getInstance().getFriendsInstall(game, friends);
		ProviderTest.vkAnswers(game, "5");
		answered(1);
		VKInvite.getInstance().getFriendsUnInstall(game, friends);
		answered(2);
		assertTrue(answers.get(0).startsWith("[{\"id\":6,\"name\":\"U6 K\""));
		assertTrue(answers.get(1).startsWith("[{\"id\":7,"));
	}

	@Test
	public void inviteAndRequestAreSentAndLogged() {
		int shares = server.logs.getOrDefault("social:social_share", 0);
		VKInvite.getInstance().getVKUserInfo(game, "5", listener);
		ProviderTest.vkAnswers(game, "5");
		VKInvite.getInstance().invite(game, 7, social);
		VKInvite.getInstance().request(game, 6, social);
		answered(3);
		assertTrue(answers.contains("ok {\"response\":1}"));
		waitFor(() -> server.logs.getOrDefault("social:social_share", 0) == shares + 2);
	}

	@Test
	public void joinGroupOpensItsWebPage() {
		VKInvite.getInstance().joinGroup(game, 9, "https://vk.com/welvaren", listener);
		ProviderTest.vkAnswers(game, "5");
		answered(1);
		assertEquals("0 {\"response\":1}", answers.get(0));
		assertEquals("https://vk.com/welvaren", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void missingIdsAndVKErrorsReachTheCallbacks() {
		VKInvite.getInstance().getVKUserInfo(game, "404", listener);
		ProviderTest.vkAnswers(game, "5");
		VKInvite.getInstance().invite(game, null, social);
		VKInvite.getInstance().request(game, 404, social);
		VKInvite.getInstance().joinGroup(game, null, null, listener);
		answered(4);
		assertTrue(answers.stream().anyMatch(a -> a.startsWith("1 ") && a.contains("Invalid user id")));
		assertTrue(answers.contains("fail friendsId is null"));
		assertTrue(answers.contains("2 groupId is null"));
		assertTrue(answers.stream().anyMatch(a -> a.startsWith("fail ") && a.contains("not a friend")));
	}
}
