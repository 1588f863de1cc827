package chat.stub;

import static chat.stub.StubServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.HttpUrl;

/**
 * The app's update check (README.md): the newest release and the oldest version still allowed, from
 * seed-update.json beside the pom. A version older than the newest gets the release with r 1 (the user
 * may skip it), or r 2 (must install) when it is older than minVersion; the newest or a newer one gets r 0.
 * The release's APK is served at the path of its address, and that path (without the leading slash) is the app's
 * download link, which the invite QR code carries.
 */
final class UpdateApi {

  static void register(StubServer s) {
    JsonObject seed;
    try {
      seed = new JsonParser().parse(new String(
          Files.readAllBytes(StubServer.moduleDir().resolve("seed-update.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    JsonObject latest = seed.getAsJsonObject("latest");
    String minVersion = seed.get("minVersion").getAsString();

    s.open("POST /api/v1/app.version", c -> {
      String version = c.query("version", "");
      String v = latest.get("v").getAsString();
      int r = compare(version, v) >= 0 ? 0 : compare(version, minVersion) < 0 ? 2 : 1;
      return obj("code", "0000", "data", obj("v", v, "r", r, "ut", latest.get("ut").getAsInt(),
          "c", latest.get("c").getAsString(), "u", latest.get("u").getAsString()));
    });

    String apkPath = HttpUrl.get(latest.get("u").getAsString()).encodedPath();
    byte[] apk = apk(latest.get("v").getAsString());
    s.open("GET /api/v1/app.downloadUrl", c -> obj("url", apkPath.substring(1)));
    s.open("GET " + apkPath, c -> StubServer.bytes("application/vnd.android.package-archive", apk));
  }

  /** A stand-in APK of the release: a zip holding one text entry with its version. */
  private static byte[] apk(String version) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(out)) {
      zip.putNextEntry(new ZipEntry("release.txt"));
      zip.write(("tinchat " + version + "\n").getBytes(StandardCharsets.UTF_8));
      zip.closeEntry();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  /** Dotted versions compared number by number ("1.10" > "1.9"); a missing or non-numeric part counts as 0. */
  static int compare(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = Integer.compare(part(x, i), part(y, i));
      if (d != 0) return d;
    }
    return 0;
  }

  private static int part(String[] parts, int i) {
    try {
      return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
