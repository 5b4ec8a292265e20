/*
 * Starts the download service directly with a url extra and checks the whole run: the starting
 * toast, the saved file, and what is left afterwards. The service is built through Robolectric and
 * runs until it stops itself. After that the file on external storage must match the reference
 * package under target byte for byte.
 */
package com.zalrobex.junlebao.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.service.DownloadService;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** DownloadService, which nothing starts: started with the url of the app's package. */
public class DownloadTest extends AppTestCase {

    @Test
    public void downloadsTheFileWithItsNotificationAndInstallsNoInvalidPackage() throws Exception {
        // External storage is reported as mounted so the service has somewhere to save the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = "http://api.example/precision/app/download/junlebao.apk";
        DownloadService service = Robolectric.buildService(DownloadService.class,
                new Intent().putExtra("url", url)).create().startCommand(0, 1).get();
        assertEquals("开始下载新版本", latestToast());

        // isStoppedBySelf turns true once the service calls stopSelf, which the test takes as the
        // end of the download.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The saved name is the URL-encoded full url under app/download, so its slashes and colon
        // become percent escapes.
        File saved = new File(Environment.getExternalStorageDirectory(), "app/download/" + URLEncoder.encode(url));
        assertArrayEquals(Files.readAllBytes(Paths.get("target", "app-res.apk")), Files.readAllBytes(saved.toPath()));
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is left behind and no activity is started, so the downloaded file is not
        // handed on to be installed.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
