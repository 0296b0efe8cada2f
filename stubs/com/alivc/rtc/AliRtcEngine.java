// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc:AliRTCSdk, not served by any registry): the
// engine's nested enums that the app's own RTC code passes around and compares.
package com.alivc.rtc;

public final class AliRtcEngine {

    private AliRtcEngine() {
    }

    /** Audience members only listen; interactive members also speak. */
    public enum AliRTCSDK_Client_Role {
        AliRTCSDK_Interactive,
        AliRTCSDK_live
    }

    public enum AliRtcAudioEffectReverbMode {
        AliRtcSdk_AudioEffect_Reverb_Off
    }

    public enum AliRtcAudioEffectVoiceChangerMode {
        AliRtcSdk_AudioEffect_Voice_Changer_OFF
    }

    public enum AliRtcAudioPlayingStateCode {
        AliRtcAudioPlayingEnded
    }

    /** Link quality; a larger value is a worse link (the levels between are not used by the app). */
    public enum AliRtcNetworkQuality {
        Network_Good(1),
        Network_Bad(3),
        Network_VeryBad(4);

        public final int value;

        AliRtcNetworkQuality(int value) {
            this.value = value;
        }
    }
}
