package crypto.engine;

public interface CipherEngine {
    void init(boolean forEncryption, CipherCallback cipher);

    int getOutputSize();

    int process(int inOff, int len, byte[] output, byte[] outBytes);

    void reset();
}
