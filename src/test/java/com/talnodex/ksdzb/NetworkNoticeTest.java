/*
 * Checks the app's reaction to connectivity broadcasts: it must stay silent while a connected
 * Wi-Fi network is active, and show a toast with its notice once the active network is gone.
 */
package com.talnodex.ksdzb;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.msdk.support.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The system's connectivity broadcast reaches NetworkChangeReceiver, which tells the user when the network is gone. */
@RunWith(RobolectricTestRunner.class)
public class NetworkNoticeTest {

    @Test
    public void losingTheNetworkShowsTheNotice() {
        // Consent is stored before launch so the app starts past its consent step.
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a connected Wi-Fi network. The broadcast makes the app check again,
        // and settle lets the queued work run before the latest toast is read, which must still be
        // none.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // A null active network is how the shadow reports no connection, so the same broadcast
        // must now produce the notice toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
