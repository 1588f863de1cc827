/*
 * Shared string keys naming overrides for connect, read and write timeouts.
 */
package chat.rocket.android.directory.http.interceptor;

public interface Consts {

    String OVERRIDE_CONNECT_TIMEOUT = "motor-oct";
    String OVERRIDE_READ_TIMEOUT = "motor-ort";
    String OVERRIDE_WRITE_TIMEOUT = "motor-owt";
}
