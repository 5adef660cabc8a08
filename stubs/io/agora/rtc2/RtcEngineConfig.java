// Stand-in for Agora's io.agora.rtc2.RtcEngineConfig: the served Agora SDK needs native libraries
// that cannot load on a JVM.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
