/*
 * Returns fixed codec, volume and pan literals; pause has an empty body, so it changes none of
 * them.
 */
package app.media.player;

public class MediaTrack {
    public MediaTrack() {
    }

    public void pause() {
    }

    public String getCodec() {
        return "MF_";
    }

    public float getVolume() {
        return 0.35551012f;
    }

    public float getPan() {
        return 0.22914845f;
    }
}
