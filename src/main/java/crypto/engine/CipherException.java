/*
 * Unchecked exception extending Bouncy Castle's RuntimeCryptoException, built from a message
 * alone.
 */
package crypto.engine;

import org.bouncycastle.crypto.RuntimeCryptoException;

public final class CipherException extends RuntimeCryptoException {
    public CipherException(String message) {
        super(message);
    }
}
