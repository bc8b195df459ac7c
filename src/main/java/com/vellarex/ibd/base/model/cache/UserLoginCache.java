/*
 * Keeps the logged-in user and the home and company quick addresses in static fields, mirrored as
 * Gson JSON in preferences under userKey and the two QUICK_ADDRESS keys. The static initializer
 * loads them on first use of the class, so BaseModelApplication's context and Gson must be ready
 * by then. setUserInfo is the one switch for login state: it writes or blanks the stored JSON,
 * sets login, and posts UserLoginChangedEvent with 1 for login or 0 for logout. exitLogin,
 * clearUserDataOnAccountDeleted and loginReset each build on setUserInfo(null) with wider cleanup,
 * and loginReset acts at most once until the next login.
 */
package com.vellarex.ibd.base.model.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bumptech.glide.Glide;
import com.vellarex.ibd.base.model.app.BaseModelApplication;
import com.vellarex.ibd.base.model.bean.QuickAddress;
import com.vellarex.ibd.base.model.bean.UserInfo;
import com.vellarex.ibd.base.model.event.UserAccountDeletedEvent;
import com.vellarex.ibd.base.model.event.UserLoginChangedEvent;
import com.vellarex.ibd.base.model.router.RouterForwardUtils;
import com.vellarex.ibd.base.model.util.PreferencesUtils;
import com.vellarex.ibd.base.model.util.ToastUtil;
import com.vellarex.ibd.base.model.util.UserAccountDataCleanerKt;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登陆信息缓存
 */
public class UserLoginCache {

    /**
     * 用户登陆信息
     */
    private static UserInfo userInfo;

    /**
     * 是否重新登录
     */
    private static boolean isRestOpenLogin;

    // 是否登录
    private static boolean login;


    /**
     * 保存用户信息的key
     */
    private final static String userKey = "UserLoginInfo";
    public final static String QUICK_ADDRESS_HOME = "quick_address_home";
    public final static String QUICK_ADDRESS_COMPANY = "quick_address_company";
    /**
     * 家地址
     */
    private static QuickAddress homeQuickAddress;

    /**
     * 公司地址
     */
    private static QuickAddress companyQuickAddress;

    static {
        // initUserToken goes through setUserInfo, so merely loading the class writes the user
        // entry back and posts a login-changed event. That event is a logout event when nothing is
        // stored.
        initUserToken();
        initQuickAddress();
        // Set explicitly because the logout branch of setUserInfo never touches this flag; only
        // its login branch clears it.
        isRestOpenLogin = false;
    }

    /**
     * 判断是否已经登陆
     */
    public static boolean isLogin() {
        return login;
    }

    /**
     * 初始化登陆信息
     */
    private static void initUserToken() {
        String userInfoStr = PreferencesUtils.getString(BaseModelApplication.getContext(), userKey);

        if (TextUtils.isEmpty(userInfoStr)) {
            setUserInfo(null);
        } else {
            try {
                // Unparseable JSON lands in the catch and is treated as logged out, which also
                // overwrites the bad entry with an empty string.
                setUserInfo(BaseModelApplication.getGson().fromJson(userInfoStr, UserInfo.class));
            } catch (Exception e) {
                e.printStackTrace();
                setUserInfo(null);
            }
        }
    }

    /**
     * 初始化地址
     */
    private static void initQuickAddress() {
        String quickAddressHomeInfoStr = PreferencesUtils.getString(BaseModelApplication.getContext(), QUICK_ADDRESS_HOME);
        if (!TextUtils.isEmpty(quickAddressHomeInfoStr)) {
            // Unlike initUserToken there is no catch here, so a Gson parse exception propagates
            // out of the static initializer.
            homeQuickAddress = BaseModelApplication.getGson().fromJson(quickAddressHomeInfoStr, QuickAddress.class);
        }
        String quickAddressCompanyInfoStr = PreferencesUtils.getString(BaseModelApplication.getContext(), QUICK_ADDRESS_COMPANY);
        if (!TextUtils.isEmpty(quickAddressCompanyInfoStr)) {
            companyQuickAddress = BaseModelApplication.getGson().fromJson(quickAddressCompanyInfoStr, QuickAddress.class);
        }
    }


    /**
     * 获取家或公司地址
     */
    public static QuickAddress getQuickAddress(String key) {
        // A null key throws here; any key other than the two constants returns null.
        if (key.equals(QUICK_ADDRESS_HOME))
            return homeQuickAddress;
        else if (key.equals(QUICK_ADDRESS_COMPANY))
            return companyQuickAddress;
        else {
            return null;
        }
    }

    /**
     * 快捷地址设置
     */
    public static void setQuickAddress(QuickAddress quickAddress, String key) {
        // The JSON is written under whatever key is passed, but only the two known keys update the
        // in-memory copy that getQuickAddress returns.
        PreferencesUtils.putString(BaseModelApplication.getContext(), key, BaseModelApplication.getGson().toJson(quickAddress));

        if (key.equals(QUICK_ADDRESS_HOME))
            homeQuickAddress = quickAddress;
        else if (key.equals(QUICK_ADDRESS_COMPANY))
            companyQuickAddress = quickAddress;
    }

    /**
     * 快捷地址删除
     */
    public static void setRemoveQuickAddress(String key) {
        // Preferences are cleared first, then the matching field, mirroring setQuickAddress; other
        // keys are only removed from preferences.
        PreferencesUtils.remove(BaseModelApplication.getContext(), key);
        if (key.equals(QUICK_ADDRESS_HOME))
            homeQuickAddress = null;
        else if (key.equals(QUICK_ADDRESS_COMPANY))
            companyQuickAddress = null;
    }

    /**
     * 获取用户的token
     */
    public static String getToken() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
            // Returns an empty string rather than null when logged out or tokenless, so callers
            // can use the result without a null check.
            return "";
        } else {
            return userInfo.getToken();
        }
    }

    /**
     * 获得用户登陆信息
     */
    public static UserInfo getUserInfo() {

        // While logged out, every call rereads preferences and reloads only when a stored entry
        // exists, so an empty entry is not rewritten and no further logout event is posted.
        if (userInfo == null
                && !TextUtils.isEmpty(PreferencesUtils.getString(BaseModelApplication.getContext(), userKey))) {
            // 防止没有初始化过，避免二次判断
            initUserToken();
        }

        return userInfo;

    }

    /**
     * 用户登陆后，设置用户信息
     *
     * @param userInfo 用户登陆信息
     */
    public static void setUserInfo(UserInfo userInfo) {
        // The field is set before the event is posted, so subscribers that call getUserInfo or
        // isLogin already read the new state.
        UserLoginCache.userInfo = userInfo;
        if (userInfo == null) {
            // userInfo为null，就代表着退出登陆了
            login = false;
            // Blanking rather than removing the entry leaves an empty string, which is exactly
            // what initUserToken and getUserInfo test for.
            PreferencesUtils.putString(BaseModelApplication.getContext(), userKey, "");
            // 发送登出事件通知
            EventBus.getDefault().post(new UserLoginChangedEvent(0));
        } else {
            //登陆成功
            PreferencesUtils.putString(BaseModelApplication.getContext(), userKey, BaseModelApplication.getGson().toJson(userInfo));
            login = true;
            // 重新登录后，下次登录失效时再提示
            isRestOpenLogin = false;
            // 发送登陆事件通知
            EventBus.getDefault().post(new UserLoginChangedEvent(1));
        }
    }

    /**
     * 刷新用户信息
     */
    public static void refreshCacheUserInfo(UserInfo userInfo) {
        // Unlike setUserInfo, this neither changes login nor posts an event, and a null argument
        // is ignored rather than logging out.
        if (userInfo != null) {
            UserLoginCache.userInfo = userInfo;
            PreferencesUtils.putString(BaseModelApplication.getContext(), userKey, BaseModelApplication.getGson().toJson(userInfo));
        }
    }


    /**
     * 用户主动退出登陆
     */
    public static void exitLogin() {
        // The logout event is posted first. The default MMKV store, Glide's memory cache and the
        // WebView cookies are cleared after it.
        setUserInfo(null);
        MMKV.defaultMMKV().clearAll();
        Glide.get(BaseModelApplication.getContext()).clearMemory();
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null skips the completion callback, and cookie removal is asynchronous, so it
        // may still be running when this returns.
        cookieManager.removeAllCookies(null);
    }

    /**
     * 账号注销后清理本地用户数据并通知业务层
     */
    public static void clearUserDataOnAccountDeleted() {
        // exitLogin runs in full before the wider local data wipe, and UserAccountDeletedEvent is
        // posted last, after the logout event from setUserInfo(null).
        exitLogin();
        UserAccountDataCleanerKt.clearLocalUserData(BaseModelApplication.getContext());
        EventBus.getDefault().post(new UserAccountDeletedEvent());
    }

    public static void openLogin(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitle", false);
        RouterForwardUtils.Companion
                .startFragmentRouter(context, "LoginFragment", "登录", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 登录过期后重置要绑定的登录信息
     */
    public static void loginReset(Context context) {
        // The flag is set to true here and back to false on the next login, so the reset, toast
        // and login screen happen once per expired login.
        if (!isRestOpenLogin) {
            // Set before exitLogin, whose setUserInfo(null) leaves the flag alone. Repeat calls,
            // for example from several requests that expired together, skip the toast and the
            // login screen until a new login clears it.
            isRestOpenLogin = true;
            exitLogin();
            ToastUtil.showLongToast(context, "登录已失效，请您重新登录");
            openLogin(context);
        }
    }

    public static boolean bindPayAccount() {
        // Reads the field directly rather than through getUserInfo, so it never reloads from
        // preferences. Either a WeChat or an Alipay open id counts as bound.
        if (userInfo == null) {
            return false;
        }
        if (!TextUtils.isEmpty(userInfo.getWxOpenId()) || !TextUtils.isEmpty(userInfo.getAliOpenId())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是支付宝免密登录
     */
    private static boolean isAliLogin;

    /**
     * 是否是微信免密登录
     */
    private static boolean isWeChatLogin;

    /**
     * This flag and isAliLogin live only in memory: they are not persisted, not loaded by the
     * static initializer and not reset by exitLogin.
     */
    public static boolean isWeChatLogin() {
        return isWeChatLogin;
    }

    public static void setWeChatLogin(boolean isLogin) {
        isWeChatLogin = isLogin;
    }

    public static boolean isAliLogin() {
        return isAliLogin;
    }

    public static void setAliLogin(boolean isAliLogin) {
        UserLoginCache.isAliLogin = isAliLogin;
    }

}
