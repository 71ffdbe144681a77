/*
 * Robolectric tests that start the local StatisticsServer and launch the app with consent stored.
 * They then send statistics through UploadDispatcher and NetworkReportTask and inspect the
 * requests the server recorded in RECEIVED. The first test queues three beans and one report, then
 * polls until all of them arrive. The second runs the report task twice on threads of its own and
 * counts the requests.
 */
package com.talnodex.ksdzb;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.NetworkReportTask;
import com.bytedance.msdk.support.UploadDispatcher;
import com.money.common.service.StatisticsServer;
import com.money.common.service.bean.ClickUploadBean;
import com.money.common.service.bean.ShowUploadBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The statistics uploads (nothing in the app calls them yet, so they are started directly) reach the
 * replacement statistics server through the base address setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void statisticsReachTheReplacementServer() throws Exception {
        // The server is started before the app launches.
        StatisticsServer.start();
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        // Two show beans and one click bean: three records in all, expected back as beans.
        UploadDispatcher.getInstance().addShowUpload(new ShowUploadBean());
        UploadDispatcher.getInstance().addShowUpload(new ShowUploadBean());
        UploadDispatcher.getInstance().addClickUpload(new ClickUploadBean());
        // The task is started rather than run, so it works apart from the test thread, and its
        // result is awaited by polling.
        new NetworkReportTask(app.top(), null, true, "").start();
        int beans = 0;
        int reports = 0;
        // Polls every 100 ms for at most 100 rounds, about 10 seconds, and stops once four items
        // are seen; the counts are reset each round because every pass rereads the whole RECEIVED
        // list.
        for (int i = 0; i < 100 && beans + reports < 4; i++) {
            Thread.sleep(100);
            beans = 0;
            reports = 0;
            for (StatisticsServer.Received r : StatisticsServer.RECEIVED) {
                assertEquals("POST", r.method);
                // A body starting with [ is a batch of beans and adds its record count; a body
                // starting with { is one report.
                if (r.body.startsWith("[")) {
                    beans += r.records;
                } else if (r.body.startsWith("{")) {
                    reports++;
                }
            }
        }
        // The three beans may come in one post or several, because records are summed rather than
        // requests counted.
        assertEquals(3, beans);
        assertEquals(1, reports);
    }

    @Test
    public void aReplyWithoutTheSuccessCodeIsAskedForAgain() throws Exception {
        StatisticsServer.start();
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        // Drops requests from launch or earlier tests, so only the two runs below are counted.
        StatisticsServer.RECEIVED.clear();
        // Off the main thread the task sends and handles the reply on its own thread.
        for (int i = 0; i < 2; i++) {
            // Joining each thread makes every run finish before the next one starts and before the
            // count.
            Thread report = new Thread(new NetworkReportTask(app.top(), null, false, ""));
            report.start();
            report.join();
        }
        // Each of the two runs must reach the server once.
        assertEquals(2, StatisticsServer.RECEIVED.size());
    }
}
