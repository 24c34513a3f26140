package app.kots.state;

/** A screen whose kots state an ad may switch off (the ad leaves the screen). */
public interface KotsStateListener {
    boolean getKotsEnabled();

    void setKotsEnabled(boolean enabled);
}
