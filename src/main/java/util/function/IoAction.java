package util.function;

import java.io.IOException;

/**
 * An action that can throw an IOException.
 */
public interface IoAction {
    void run() throws IOException;
}
