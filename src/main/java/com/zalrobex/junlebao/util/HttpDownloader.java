/*
 * Downloads a URL into a local file with Apache HttpClient and reports percent progress and
 * completion through DownloadListener. In append mode the size of the local file becomes a Range
 * offset. The response status picks the progress base, and gzip bodies are unpacked on the fly
 * with progress turned off. Returns the bytes written by this call, and throws when the status is
 * neither 200 nor 206.
 */
package com.zalrobex.junlebao.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpDownloader {
    /**
     * Callbacks run on the thread that called download: onProgress after each buffer is written
     * while the size is known, and onFinish once after a successful transfer.
     */
    public interface DownloadListener {
        void onProgress(int progress);

        void onFinish();
    }

    // 下载大文件（支持断点续传和GZIP解压缩）
    public static long download(String urlstr, File localFile, boolean isAppend, DownloadListener listener) throws Exception {
        // 查看本地文件是否存在
        if (!isAppend && localFile.exists() && localFile.isFile())
            localFile.delete();
        long offset = 0;

        if (isAppend) {
            if (localFile.exists() && localFile.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(localFile);
                    offset = fis.available();
                } catch (IOException e) {
                    throw e;
                } finally {
                    if (fis != null) {
                        fis.close();
                        fis = null;
                    }
                }
            }
        }

        // 连接地址
        HttpGet localHttpGet = new HttpGet(urlstr);
        if (offset > 0) {
            // Asks the server only for the bytes after those already on disk; for example, a
            // 1000-byte partial file sends bytes=1000-.
            localHttpGet.addHeader("RANGE", "bytes=" + offset + "-");
        }

        // 设置超时时间 10 秒
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 40000);
        HttpClient httpClient = new DefaultHttpClient(httpParams);

        FileOutputStream fos = null;
        InputStream is = null;
        long total = -1;
        try {
            HttpResponse response = httpClient.execute(localHttpGet);
            // 2xx: 操作成功
            // 3xx: 重定向，
            // 4xx: 客户端错误
            // 5xx: 服务器错误
            int status = response.getStatusLine().getStatusCode();
            if (status == 200 || status == 206) {
                is = response.getEntity().getContent();
                long fileSize = response.getEntity().getContentLength();
                // Only a 206 reply continues from offset; with 200 the base is 0, so progress
                // counts the whole body.
                long base = status == 206 ? offset : 0;

                Header h = response.getFirstHeader("Content-Encoding");
                if (h != null && "gzip".equalsIgnoreCase(h.getValue())) {
                    is = new GZIPInputStream(is);
                    // The content length is the compressed size and cannot measure unpacked bytes,
                    // so -1 turns progress reports off.
                    fileSize = -1;
                }
                fos = new FileOutputStream(localFile, isAppend);

                byte tmp[] = new byte[8192];

                int len = 0;
                total = 0;
                while ((len = is.read(tmp)) > 0) {
                    fos.write(tmp, 0, len);
                    fos.flush();

                    total += len;

                    if (listener != null && fileSize > 0)
                        listener.onProgress((int) ((base + total) * 100 / (base + fileSize)));
                }

                if (total < 0)
                    total = 0;
            }
        } finally {
            if (fos != null)
                fos.close();
            if (is != null)
                is.close();
            // The client is shut down on every path, including exceptions from execute or read.
            httpClient.getConnectionManager().shutdown();
        }

        // total is still -1 only when the status was neither 200 nor 206.
        if (total < 0)
            throw new Exception("Download file fail: " + urlstr);
        else if (listener != null)
            listener.onFinish();

        return total;
    }
}
