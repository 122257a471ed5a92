/*
 * Runs AppConfigServiceRxWrapper against a local AppConfigServer and checks where the downloaded
 * config ends up. Each test builds the service from one or more parameter sets, waits for the
 * completable to finish and then inspects the PrefUtil that the wrapper saves the config into.
 */
package com.zenvafen.musicconverter.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvafen.configserver.AppConfigServer;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.videoconverter.config.AppConfigServiceImpl;
import com.zenvafen.videoconverter.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.DisposableCompletableObserver;

@RunWith(RobolectricTestRunner.class)
public class AppConfigServiceRxWrapperTest {

    private final AppConfigServer server = new AppConfigServer();
    private final PrefUtil prefUtil = new PrefUtil(RuntimeEnvironment.getApplication());
    private Throwable error;
    private boolean done;

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Only the variation differs between calls. All calls point at the same local server, which
     * answers "missing" with an error and "default" with a config.
     */
    private AppConfigHelper.Parameters params(String variation) {
        return new AppConfigHelper.Parameters(server.getUrl(), "videoconverter", "", "android", "videoconverter", variation);
    }

    private void download(AppConfigHelper.Parameters... servers) throws InterruptedException {
        new AppConfigServiceRxWrapper(new AppConfigServiceImpl(servers), prefUtil)
                .downloadConfigIfNeeded(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        done = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        error = e;
                        done = true;
                    }
                });
        // Polls up to 200 times at 25 ms, about 5 s in all. The main looper is idled each time so
        // callbacks posted to it can run and set done.
        for (int i = 0; i < 200 && !done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done);
    }

    @Test
    public void downloadsTheConfigFromTheNextServerWhenOneFails() throws InterruptedException {
        // The first parameter set fails and the second returns a config. No error reaching the
        // observer shows that the failure was passed over.
        download(params("missing"), params("default"));

        assertNull(error);
        assertTrue(prefUtil.isAppConfigReady());
        assertEquals("local-cloudconvert-key-v2", prefUtil.getAppConfig().getKeys().getCloudConvertKeyV2());
        assertEquals(104857600L, prefUtil.getRequiredStorage());
    }

    @Test
    public void reportsTheErrorWhenNoServerHasTheConfig() throws InterruptedException {
        download(params("missing"));

        // With one failing server, the HTTP 404 reaches onError and PrefUtil is left without a
        // config.
        assertTrue(error.getMessage().contains("404"));
        assertFalse(prefUtil.isAppConfigReady());
    }
}
