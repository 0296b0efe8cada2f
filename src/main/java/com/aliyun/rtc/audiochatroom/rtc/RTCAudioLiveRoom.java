package com.aliyun.rtc.audiochatroom.rtc;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngine.AliRTCSDK_Client_Role;
import com.alivc.rtc.AliRtcEngine.AliRtcAudioEffectReverbMode;
import com.alivc.rtc.AliRtcEngine.AliRtcAudioEffectVoiceChangerMode;
import com.aliyun.rtc.audiochatroom.bean.SeatInfo;

/**
 * The audio chat room over the RTC engine: joins and leaves the channel, takes and leaves a seat
 * on the mic, mutes the mic and runs the audio effects, and tells its delegate what happened.
 * Callbacks run on the calling thread.
 */
public class RTCAudioLiveRoom {

    /** The room the chat room screen works with. */
    public static RTCAudioLiveRoom instance;

    public static RTCAudioLiveRoom sharedInstance() {
        return instance;
    }

    private final AliRtcEngine engine = new AliRtcEngine();
    private RTCAudioLiveRoomDelegate delegate;
    /** The local user's seat; set while the local user is on the mic. */
    private SeatInfo localSeat;

    public void setDelegate(RTCAudioLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Joins channelId as userName in role; when already in that channel, only switches the role.
     */
    public void joinChannel(String channelId, String userName, AliRTCSDK_Client_Role role) {
        if (engine.isInCall() && channelId != null && channelId.equals(engine.getChannel())) {
            if (localSeat != null && role != AliRTCSDK_Client_Role.AliRTCSDK_Interactive) {
                leaveSeat();
            }
            switchRole(role);
            return;
        }
        if (engine.isInCall()) {
            leaveChannel();
        }
        engine.setClientRole(role);
        int result = engine.joinChannel(channelId, userName);
        if (delegate != null) {
            delegate.onJoinChannelResult(result, channelId);
        }
    }

    public void leaveChannel() {
        if (!engine.isInCall()) {
            return;
        }
        localSeat = null;
        int result = engine.leaveChannel();
        if (delegate != null) {
            delegate.onLeaveChannelResult(result);
        }
    }

    /** Takes a seat on the mic: the local user becomes interactive (a speaker). */
    public void enterSeat() {
        if (!engine.isInCall() || localSeat != null) {
            return;
        }
        switchRole(AliRTCSDK_Client_Role.AliRTCSDK_Interactive);
        localSeat = new SeatInfo();
        localSeat.setUserId(engine.getUserName());
        localSeat.setMuteMic(engine.isLocalMicMuted());
        if (delegate != null) {
            delegate.onEnterSeat(localSeat);
        }
    }

    /** Leaves the seat: the local user goes back to listening. */
    public void leaveSeat() {
        if (localSeat == null) {
            return;
        }
        SeatInfo seat = localSeat;
        localSeat = null;
        switchRole(AliRTCSDK_Client_Role.AliRTCSDK_live);
        if (delegate != null) {
            delegate.onLeaveSeat(seat);
        }
    }

    /** Returns 0 on success. */
    public int muteLocalMic(boolean mute) {
        int result = engine.muteLocalMic(mute);
        if (result == 0 && localSeat != null) {
            localSeat.setMuteMic(mute);
        }
        return result;
    }

    public void muteAllRemoteAudioPlaying(boolean mute) {
        engine.muteAllRemoteAudioPlaying(mute);
    }

    public void enableEarBack(boolean enable) {
        engine.enableEarBack(enable);
    }

    public void setAudioEffectReverbMode(AliRtcAudioEffectReverbMode mode) {
        engine.setAudioEffectReverbMode(mode);
    }

    public void setAudioEffectVoiceChangerMode(AliRtcAudioEffectVoiceChangerMode mode) {
        engine.setAudioEffectVoiceChangerMode(mode);
    }

    public void playAudioEffect(int soundId, String filePath, int cycles, boolean publish) {
        engine.playAudioEffect(soundId, filePath, cycles, publish);
    }

    public void setAudioEffectVolume(int soundId, int volume) {
        engine.setAudioEffectPublishVolume(soundId, volume);
    }

    public void stopAudioEffect(int soundId) {
        engine.stopAudioEffect(soundId);
    }

    public void stopAllAudioEffects() {
        engine.stopAllAudioEffects();
    }

    /** Leaves the channel and releases the engine; this room cannot be used again. */
    public void destroy() {
        leaveChannel();
        engine.destroy();
    }

    private void switchRole(AliRTCSDK_Client_Role role) {
        AliRTCSDK_Client_Role oldRole = engine.getCurrentClientRole();
        if (oldRole == role) {
            return;
        }
        engine.setClientRole(role);
        if (delegate != null) {
            delegate.onUpdateRoleNotify(oldRole, role);
        }
    }
}
