package chat.rocket.android.directory.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Runs shell commands and reads system properties. */
public final class CommandUtil {

    private static volatile CommandUtil instance;

    private CommandUtil() {
    }

    public static CommandUtil getSingleInstance() {
        if (instance == null) {
            synchronized (CommandUtil.class) {
                if (instance == null) {
                    instance = new CommandUtil();
                }
            }
        }
        return instance;
    }

    /** The system property {@code name} ("getprop name"); null when it cannot be read. */
    public String getProperty(String name) {
        String value = exec("getprop " + name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** What {@code command} prints, without the last line break; null when it cannot be run. */
    public String exec(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (output.length() > 0) {
                        output.append('\n');
                    }
                    output.append(line);
                }
            }
            return output.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
