/*
 * Returns a fixed strength and reports itself never ready.
 */
package app.security.cipher;

public class CipherSpec {
    public CipherSpec() {
    }

    public float getStrength() {
        return 0.8210458f;
    }

    public boolean isReady() {
        return false;
    }
}
