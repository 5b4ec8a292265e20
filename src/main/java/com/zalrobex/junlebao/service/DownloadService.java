/*
 * Downloads an APK named by the "url" extra and installs it once it is signed with the same
 * certificates as the running app. onStartCommand first looks for an earlier copy under external
 * storage, stored under the URL-encoded URL as its file name, and installs that if it passes the
 * check. Otherwise it posts a progress notification with id 100 and starts DownloadThread.
 * HttpDownloader reports progress into the notification through progressListener. On finish a
 * verified file is passed to the main-thread handler to install. A failed download makes the
 * handler exit the process. The fields set in onStartCommand are then read by the thread, the
 * listener and the handler.
 */
package com.zalrobex.junlebao.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.util.HttpDownloader;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;

public class DownloadService extends Service {
	private String downloadUrl = null;
	private NotificationManager notificationManager = null;
	private Notification notification = null;
	private PendingIntent pendingIntent = null;

	private File downloadDir = null;
	private File downloadFile = null;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplicationContext(), "新版本下载成功,开始安装.",
						Toast.LENGTH_LONG).show();
				installApk(downloadFile);
				break;
			case -1:
				Toast.makeText(getApplicationContext(), "新版本下载失败，请稍后再试.",
						Toast.LENGTH_LONG).show();
				notificationManager.cancel(100);
				System.exit(0);
				break;
			}
		};
	};

	/**
	 * On API 16 and above the notification is rebuilt with the builder, e.g. rate 42 gives text
	 * "42%" and a bar at 42 of 100. Below that the earlier notification is kept unchanged.
	 */
	private void updateNotification(int rate) {
		if (Build.VERSION.SDK_INT >= 16) {
			notification = new Notification.Builder(this)
					.setContentTitle("示例应用")
					.setContentText(rate + "%")
					.setContentIntent(pendingIntent)
					.setProgress(100, rate, false)
					.setTicker("开始下载")
					.setFullScreenIntent(pendingIntent, false)
					.setSmallIcon(R.mipmap.icon_head).build();

		}
	}

	private HttpDownloader.DownloadListener progressListener = new HttpDownloader.DownloadListener() {

		@Override
		public void onProgress(int percent) {
			updateNotification(percent);
			// Each progress step reposts under id 100, replacing the previous notification rather
			// than adding one.
			notificationManager.notify(100, notification);
		}

		@Override
		public void onFinish() {
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.contentIntent = pendingIntent;
			notificationManager.notify(100, notification);

			// Installation is requested only for an existing regular file that passes the
			// signature check. Otherwise no message is sent and the notification is simply
			// removed.
			if (downloadFile.exists() && downloadFile.isFile()
					&& isApkValid(downloadFile.getPath())) {
				android.os.Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessage(msg);
			}

			// Runs right after the message is queued, so the notification is gone before the
			// install is started.
			notificationManager.cancel(100);
		}
	};

	class DownloadThread extends Thread {
		public void run() {
			String state = Environment.getExternalStorageState();

			// If storage is not mounted, or the directory can neither be found nor created, the
			// thread only stops the service.
			if (state.equals(Environment.MEDIA_MOUNTED)) {

				if (downloadDir == null) {
					downloadDir = new File(
							Environment.getExternalStorageDirectory(),
							"app/download/");
				}

				if (downloadDir.exists() || downloadDir.mkdirs()) {

					// The file name must be built the same way as in onStartCommand for an earlier
					// download to be found again.
					downloadFile = new File(downloadDir.getPath() + "/"
							+ URLEncoder.encode(downloadUrl));

					// 判断是否已下载
					if (downloadFile.exists() && downloadFile.isFile()
							&& isApkValid(downloadFile.getPath())) {
						// A cached, verified copy is installed straight from this background
						// thread without downloading again.
						installApk(downloadFile);
					} else {
						try {
							HttpDownloader.download(downloadUrl, downloadFile,
									false, progressListener);
						} catch (Exception e) {
							// Any exception from the download becomes a what -1 message, which
							// ends the process on the main thread.
							android.os.Message msg = handler.obtainMessage();
							msg.what = -1;
							handler.sendMessage(msg);
							e.printStackTrace();
						}
					}
				}
			}
			// Reached on every path through run.
			DownloadService.this.stopSelf();
		}
	};

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Toast.makeText(this, "开始下载新版本", Toast.LENGTH_SHORT).show();
		// The tap intent built below carries no "url", so tapping the notification re-enters here
		// and returns after the toast.
		if (intent == null || null == intent.getStringExtra("url")) {
			return super.onStartCommand(intent, flags, startId);
		}
		downloadUrl = intent.getStringExtra("url");
		intent.getStringExtra("appname");
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			return super.onStartCommand(intent, flags, startId);
		}
		downloadDir = new File(Environment.getExternalStorageDirectory(),
				"app/download/");
		if (downloadDir.exists()) {
			File file = new File(downloadDir.getPath() + "/"
					+ URLEncoder.encode(downloadUrl));
			// A verified earlier download is installed at once and the service stops without
			// posting a notification.
			if (file.exists() && file.isFile() && isApkValid(file.getPath())) {
				installApk(file);
				stopSelf();
				return super.onStartCommand(intent, flags, startId);
			}
		}

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notification = new Notification();
		RemoteViews remoteView = new RemoteViews(getApplication()
				.getPackageName(), R.layout.app_upgrade_notification);
		notification.contentView = remoteView;

		Intent intentItem = new Intent();
		intentItem.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intentItem.setClass(getApplication().getApplicationContext(),
				DownloadService.class);
		// The tap target is this same service, under request code R.string.app_name;
		// FLAG_UPDATE_CURRENT reuses one PendingIntent across starts.
		pendingIntent = PendingIntent.getService(this, R.string.app_name,
				intentItem, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.icon = R.mipmap.icon_head;
		notification.tickerText = "开始下载";
		notification.contentIntent = pendingIntent;
		remoteView.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
		remoteView.setTextViewText(R.id.msg, "正在下载：" + "示例应用");
		remoteView.setTextViewText(R.id.app_upgrade_progresstext, "0%");

		updateNotification(1);
		// Cancelling first clears any notification left from an earlier run under the same id.
		notificationManager.cancel(100);
		notificationManager.notify(100, notification);

		// The thread starts only after the notification fields are set, since its progress
		// callbacks use them.
		new DownloadThread().start();
		return super.onStartCommand(intent, flags, startId);
	}

	public boolean isApkValid(String apkFilePath) {
		boolean result = false;
		try {
			PackageManager pkgMgr = getPackageManager();
			// getPackageArchiveInfo gives null for a file that cannot be parsed as a package, and
			// any exception also leaves result false.
			PackageInfo info = pkgMgr.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
			if (info != null) {
				PackageInfo own = pkgMgr.getPackageInfo(getPackageName(),
						PackageManager.GET_SIGNATURES);
				result = sameSignatures(own.signatures, info.signatures);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return result;
	}

	private static boolean sameSignatures(Signature[] expected, Signature[] actual) {
		// Missing or empty signature arrays never match.
		if (expected == null || actual == null || expected.length == 0 || actual.length == 0) {
			return false;
		}
		// Compared as sets, so order and duplicates do not matter. For example {A} against {A}
		// matches, but {A} against {A, B} does not.
		return new HashSet<Signature>(Arrays.asList(expected))
				.equals(new HashSet<Signature>(Arrays.asList(actual)));
	}


	protected void installApk(File fileSave) {
		// From Android N the file is exposed through FileProvider with a read grant; earlier
		// versions pass a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri = FileProvider.getUriForFile(MyApp.instance, MyApp.instance.getPackageName() + ".fileProvider", fileSave);//在AndroidManifest中的android:authorities值
			Intent install = new Intent();
			// NEW_TASK is needed because the installer is started from the application context,
			// not from an Activity.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
			install.setAction(Intent.ACTION_VIEW);
			install.setDataAndType(apkUri, "application/vnd.android.package-archive");
			MyApp.instance.startActivity(install);
			// The process ends right after the installer is launched, on both branches.
			System.exit(0);

		} else {
			Uri uri = Uri.fromFile(fileSave);
			Intent install = new Intent();
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.setAction(Intent.ACTION_VIEW);
			install.setDataAndType(uri, "application/vnd.android.package-archive");
			MyApp.instance.startActivity(install);
			System.exit(0);
		}
	}
}
