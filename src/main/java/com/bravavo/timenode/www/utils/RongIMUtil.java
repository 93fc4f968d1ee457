/*
 * Registers user info providers with the Rong IM kit so chat screens can show a name and avatar
 * for user ids.
 */
package com.bravavo.timenode.www.utils;

import android.net.Uri;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

/**
 * @Description:融云IM SDK::工具
 */

public class RongIMUtil {

    /**
     * 设置IM用户信息
     *
     * @param friendId 用户ID
     * @param nickName 用户昵称
     * @param headImg  用户头像URL
     */
    public static void setImUserInfo(String friendId, String nickName, String headImg) {
        // Answers only for the given friend id with its name and avatar; any other id gets null
        // from this provider.
        RongUserInfoManager.getInstance().setUserInfoProvider(userId -> userId.equals(friendId) ? new UserInfo(friendId, nickName, Uri.parse(headImg)) : null, true);
    }

    /**
     * 设置IM用户信息
     */
    public static void setImUserInfo(final String nickName, final String headImg) {
        // Answers every requested id with the same nickname and avatar, and pushes that record
        // into the user info cache before returning it.
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                UserInfo info = new UserInfo(s, nickName, Uri.parse(headImg));
                RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                return info;
            }
        }, true);
    }
}
