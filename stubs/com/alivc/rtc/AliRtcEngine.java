// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc:AliRTCSdk, not served by any registry): the
// engine's nested enums that the app's own RTC code passes around and compares, and a plain engine
// that keeps the channel, role, mic and audio-effect settings it is given. It sends and receives
// no audio: nothing is captured, streamed or played.
package com.alivc.rtc;

import java.util.HashMap;
import java.util.Map;

public final class AliRtcEngine {

    /** Returned by joinChannel for an empty channel name or an engine already destroyed. */
    private static final int ERR_INVALID_STATE = -1;

    private String channel;
    private String userName;
    private AliRTCSDK_Client_Role clientRole = AliRTCSDK_Client_Role.AliRTCSDK_live;
    private boolean localMicMuted;
    private boolean remoteAudioMuted;
    private boolean earBack;
    private AliRtcAudioEffectReverbMode reverbMode = AliRtcAudioEffectReverbMode.AliRtcSdk_AudioEffect_Reverb_Off;
    private AliRtcAudioEffectVoiceChangerMode voiceChangerMode =
            AliRtcAudioEffectVoiceChangerMode.AliRtcSdk_AudioEffect_Voice_Changer_OFF;
    /** Started audio effects: sound id to file path. */
    private final Map<Integer, String> audioEffects = new HashMap<>();
    private final Map<Integer, Integer> audioEffectVolumes = new HashMap<>();
    private boolean destroyed;

    public AliRtcEngine() {
    }

    /** Enters channel as userName; 0 on success. */
    public int joinChannel(String channel, String userName) {
        if (destroyed || channel == null || channel.isEmpty()) {
            return ERR_INVALID_STATE;
        }
        this.channel = channel;
        this.userName = userName;
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        userName = null;
        audioEffects.clear();
        return 0;
    }

    public boolean isInCall() {
        return channel != null;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserName() {
        return userName;
    }

    public int setClientRole(AliRTCSDK_Client_Role role) {
        clientRole = role;
        return 0;
    }

    public AliRTCSDK_Client_Role getCurrentClientRole() {
        return clientRole;
    }

    public int muteLocalMic(boolean mute) {
        localMicMuted = mute;
        return 0;
    }

    public boolean isLocalMicMuted() {
        return localMicMuted;
    }

    public int muteAllRemoteAudioPlaying(boolean mute) {
        remoteAudioMuted = mute;
        return 0;
    }

    public int enableEarBack(boolean enable) {
        earBack = enable;
        return 0;
    }

    public int setAudioEffectReverbMode(AliRtcAudioEffectReverbMode mode) {
        reverbMode = mode;
        return 0;
    }

    public int setAudioEffectVoiceChangerMode(AliRtcAudioEffectVoiceChangerMode mode) {
        voiceChangerMode = mode;
        return 0;
    }

    /** Records the effect as started; cycles and publish are accepted but nothing is played. */
    public int playAudioEffect(int soundId, String filePath, int cycles, boolean publish) {
        audioEffects.put(soundId, filePath);
        return 0;
    }

    public int stopAudioEffect(int soundId) {
        audioEffects.remove(soundId);
        return 0;
    }

    public int stopAllAudioEffects() {
        audioEffects.clear();
        return 0;
    }

    public int setAudioEffectPublishVolume(int soundId, int volume) {
        audioEffectVolumes.put(soundId, volume);
        return 0;
    }

    public void destroy() {
        leaveChannel();
        destroyed = true;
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
