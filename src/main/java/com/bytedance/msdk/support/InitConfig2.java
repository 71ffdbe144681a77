/*
 * Mutable configuration holder built from an app id and a channel. Every field is public and can
 * be set directly, and most accessors just return a field as is. Only three accessors do more:
 * setDebug encodes a flag into initState, getFactory falls back to a default factory, and
 * getStatsCallback returns null whatever is set.
 */
package com.bytedance.msdk.support;

import android.accounts.Account;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class InitConfig2 {

    public boolean statsEnabled = true;
    public boolean forceInit = false;
    /**
     * Tri-state debug setting written by setDebug; it stays 0 until that method is called, so an
     * unset choice can be told apart from an explicit false.
     */
    public int initState = 0;
    public String host;
    public String appId;
    public String channel;
    public ServerConfig serverConfig;
    public ConfigFactory factory;
    /**
     * Fallback returned by getFactory while factory is null; every instance gets its own
     * DefaultConfigFactory at construction.
     */
    public ConfigFactory defaultFactory = new DefaultConfigFactory();
    /**
     * Fields with an initializer start with the value written here; booleans without one start
     * false, ints start at 0 and references start null.
     */
    public boolean crashReport = true;
    public boolean debugMode;
    public boolean debugOnly = false;
    public boolean autoStart = true;

    public boolean needsPermission = true;
    public boolean trackEvents = false;
    public boolean testMode;
    public boolean logEnabled = true;
    public boolean ready = true;
    /**
     * Default database file and stats table names; getDbName and getStatsTable return whatever
     * these fields hold at the time of the call.
     */
    public String dbName = "bd_tea_agent.db";
    public String statsTable = "applog_stats";
    public boolean enabled;
    public boolean sandbox;
    public boolean encrypt;
    public boolean active = true;
    public ConfigListener listener;
    public AccountCallback authCallback = null;
    public String appName;
    public String channelName;
    public int timeout;
    public int loginType;
    public String versionName;
    public String sdkVersion;
    public String deviceId;
    public String appNameId;
    public ConfigSettings settings;
    public Account account;
    public String accountName;
    public Map<String, Object> extras;
    public String appSecret;
    public String accountKey;
    public String port;
    public String region;

    public boolean useHttps;
    public int logLevel;

    public TaskRunner taskRunner;

    public EventCallback eventCallback;

    /**
     * Stores both values without checking them; an empty or null channel only logs an error, so
     * construction never fails because of it.
     */
    public InitConfig2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;

        if (TextUtils.isEmpty(this.channel)) {
            Log.e("InitConfig", "channel is empty, please check!!!");
        }
    }

    public boolean isStatsEnabled() {
        return this.statsEnabled;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getDbName() {
        return this.dbName;
    }

    public String getStatsTable() {
        return this.statsTable;
    }

    public String getHost() {
        return this.host;
    }

    public ServerConfig getServerConfig() {
        return this.serverConfig;
    }

    public TaskRunner getTaskRunner() {
        return this.taskRunner;
    }

    public boolean isCrashReport() {
        return this.crashReport;
    }

    /**
     * Ignores every field and always returns null, so callers must cope with a missing stats
     * callback.
     */
    public StatsCallback getStatsCallback() {
        return null;
    }

    public AccountCallback getAuthCallback() {
        return this.authCallback;
    }

    public EventCallback getEventCallback() {
        return this.eventCallback;
    }

    public ConfigListener getListener() {
        return this.listener;
    }

    public ConfigSettings getSettings() {
        return this.settings;
    }

    public int getInitState() {
        return this.initState;
    }

    public boolean isForceInit() {
        return forceInit;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    /**
     * Returns this so calls can be chained; once it has run, initState goes back to 0 only if the
     * field is assigned directly, since no method here resets it.
     */
    public InitConfig2 setDebug(boolean is_debug) {
        // 0 正常状态，1 启用 debug，2 禁用 debug
        if (is_debug) {
            initState = 1;
        } else {
            initState = 2;
        }
        return this;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isTestMode() {
        return this.testMode;
    }

    public boolean isDebugOnly() {
        return this.debugOnly;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public boolean isTrackEvents() {
        return trackEvents;
    }

    public boolean isNeedsPermission() {
        return needsPermission;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getAppNameId() {
        return this.appNameId;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Returns the stored map reference itself, so changes made through it show up in this config,
     * and the result is null if extras was never set.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * With factory null it returns defaultFactory, so a fresh config yields its
     * DefaultConfigFactory; assigning factory overrides that, and if both fields are null the
     * result is null.
     */
    public ConfigFactory getFactory() {
        return null == this.factory ? this.defaultFactory : factory;
    }

    public Account getAccount() {
        return account;
    }

    public String getPort() {
        return port;
    }

    /**
     * Single-method callback kept in authCallback, which is null by default; it receives an array
     * of account strings and answers with a boolean.
     */
    public interface AccountCallback {
        boolean onAccountResult(String[] accounts);
    }
}
