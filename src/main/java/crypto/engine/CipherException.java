package crypto.engine;

import androidx.fragment.app.z_2;

public final class CipherException extends z_2 {
    public CipherException(String message) {
        super(message);
    }
}
