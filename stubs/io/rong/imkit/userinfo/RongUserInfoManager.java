/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager, written from this app's callers; not RongCloud
 * code. Keeps user infos in memory. getUserInfo answers from that cache; on a miss it asks the
 * registered provider once per user id (per provider), caching a non-null answer. refreshUserInfoCache
 * stores an answer given later and tells the observers (the conversation list redraws).
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager sInstance = new RongUserInfoManager();

    private UserDataProvider.UserInfoProvider mProvider;
    private boolean mIsCacheUserInfo;
    private final Map<String, UserInfo> mCache = new HashMap<>();
    private final Set<String> mAsked = new HashSet<>();
    private final List<UserDataObserver> mObservers = new ArrayList<>();

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    /** isCacheUserInfo is kept; this stand-in always caches in memory. */
    public synchronized void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
        mIsCacheUserInfo = isCacheUserInfo;
        mAsked.clear();
    }

    public UserInfo getUserInfo(String userId) {
        UserDataProvider.UserInfoProvider provider;
        synchronized (this) {
            UserInfo info = mCache.get(userId);
            if (info != null || mProvider == null || userId == null || !mAsked.add(userId)) {
                return info;
            }
            provider = mProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null) {
            synchronized (this) {
                mCache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        final List<UserDataObserver> observers;
        synchronized (this) {
            UserInfo old = mCache.get(info.getUserId());
            if (old != null && TextUtils.equals(old.getName(), info.getName())
                    && (old.getPortraitUri() == null ? info.getPortraitUri() == null : old.getPortraitUri().equals(info.getPortraitUri()))) {
                return;
            }
            mCache.put(info.getUserId(), info);
            observers = new ArrayList<>(mObservers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UserDataObserver observer : observers) {
                    observer.onUserUpdate(info);
                }
            }
        });
    }

    public synchronized void addUserDataObserver(UserDataObserver observer) {
        mObservers.add(observer);
    }

    public synchronized void removeUserDataObserver(UserDataObserver observer) {
        mObservers.remove(observer);
    }

    /** Told on the main thread when refreshUserInfoCache changes a user's info. */
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);
    }
}
