/*
 * Downloads a URL into a file with OkHttp and reports the outcome through OnDownloadListener.
 * download first sends the request once synchronously and discards that reply. It then queues the
 * same request on the shared client, whose callback copies the body to destFileDir/destFileName in
 * 2048-byte chunks. While copying it reports percentage progress, then reports success with the
 * file or failure with the exception.
 */
package chat.rocket.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class DownloadUtil {
  private static DownloadUtil downloadUtil;
  private final OkHttpClient okHttpClient;

  /**
   * Returns the same lazily created instance on later calls; the public constructor still allows
   * separate instances, each with its own client.
   */
  public static DownloadUtil get() {
    if (downloadUtil == null) {
      downloadUtil = new DownloadUtil();
    }

    return downloadUtil;
  }

  public DownloadUtil() {
    okHttpClient = new OkHttpClient();
  }

  /**
   * @param url            下载连接
   * @param destFileDir    下载的文件储存目录
   * @param destFileName   下载文件名称
   * @param listener       下载监听
   */
  public void download(final String url, final String destFileDir, final String destFileName,
      final OnDownloadListener listener) {
    Request request = new Request.Builder().url(url).build();
    OkHttpClient client = new OkHttpClient();

    try {
      // Blocks the calling thread until this response arrives, then closes it unread; any error is
      // only printed, so the queued call below runs either way.
      client.newCall(request).execute().close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    Call call = okHttpClient.newCall(request);
    call.enqueue(new Callback() {
      // Runs on OkHttp's background thread when no response could be obtained; the listener is
      // told before the failure is logged.
      @Override public void onFailure(Call call, IOException e) {
        // 下载失败
        listener.onDownloadFailed(e);
        Timber.e("文件下载失败 地址: " + URLDecoder.decode(url));
        Timber.e("文件下载失败: " + e.toString());
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File dir = new File(destFileDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        try {
          is = response.body().byteStream();
          // A non-2xx status is thrown into the catch below, so the listener gets onDownloadFailed
          // and no output file is opened.
          if (!response.isSuccessful()) {
            throw new IOException("Unexpected response code: " + response.code());
          }
          long total = response.body().contentLength();
          fos = new FileOutputStream(file);
          long sum = 0;
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            sum += len;
            // contentLength is -1 when unknown, so progress is reported only for a known size; for
            // example, 1024 of 4096 bytes gives (int)(0.25 * 100) = 25.
            if (total > 0) {
              int progress = (int) (sum * 1.0f / total * 100);
              listener.onDownloading(progress);
            }
          }
          fos.flush();
          // 下载完成
          listener.onDownloadSuccess(file);
        } catch (Exception e) {
          listener.onDownloadFailed(e);
        } finally {
          try {
            if (is != null) is.close();
          } catch (IOException e) {
          }
          try {
            if (fos != null) fos.close();
          } catch (IOException e) {
          }
        }
      }
    });
  }

  public interface OnDownloadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess(File file);

    /**
     * 下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed(Exception e);
  }
}
