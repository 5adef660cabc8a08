// Stand-in for Agora's io.agora.rtc2.Constants: the served Agora SDK needs native libraries that
// cannot load on a JVM. Only the constants the app uses.
package io.agora.rtc2;

public final class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;

    private Constants() {
    }
}
