/*
 * Contract for a cipher engine: initialise direction and Bouncy Castle parameters, process byte
 * ranges into output, then reset.
 */
package crypto.engine;

import org.bouncycastle.crypto.CipherParameters;

public interface CipherEngine {
    void init(boolean forEncryption, CipherParameters cipher);

    int getOutputSize();

    int process(int inOff, int len, byte[] output, byte[] outBytes);

    void reset();
}
