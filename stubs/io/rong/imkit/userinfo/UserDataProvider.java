/*
 * Stand-in for RongCloud IMKit's UserDataProvider, written from this app's callers; not RongCloud code.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    /** Answers a user's name and portrait; may return null and hand the answer later through refreshUserInfoCache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
