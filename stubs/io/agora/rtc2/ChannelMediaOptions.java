// Stand-in for Agora's io.agora.rtc2.ChannelMediaOptions: the served Agora SDK needs native
// libraries that cannot load on a JVM.
package io.agora.rtc2;

/**
 * How the local user takes part in a channel; null leaves a setting at the engine's choice.
 */
public class ChannelMediaOptions {

    public Integer channelProfile;
    public Integer clientRoleType;
}
