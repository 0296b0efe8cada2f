package com.aliyun.rtc.audiochatroom.rtc;

import com.alivc.rtc.AliRtcEngine.AliRTCSDK_Client_Role;
import com.alivc.rtc.AliRtcEngine.AliRtcAudioPlayingStateCode;
import com.alivc.rtc.AliRtcEngine.AliRtcNetworkQuality;
import com.aliyun.rtc.audiochatroom.bean.SeatInfo;

/**
 * Callbacks of {@link RTCAudioLiveRoom}. Every callback does nothing here; a screen overrides the
 * ones it handles.
 */
public abstract class RTCAudioLiveRoomDelegate {

    public void onAudioPlayingStateChanged(AliRtcAudioPlayingStateCode audioPlayingStatus) {
    }

    /** The local user took a seat (went on the mic). */
    public void onEnterSeat(SeatInfo seatInfo) {
    }

    /** result is 0 on success, else the engine's error code. */
    public void onJoinChannelResult(int result, String channel) {
    }

    public void onLeaveChannelResult(int result) {
    }

    /** The local user left its seat (went back to listening). */
    public void onLeaveSeat(SeatInfo seatInfo) {
    }

    /** uid is empty for the local user. */
    public void onNetworkQualityChanged(String uid, AliRtcNetworkQuality downQuality, AliRtcNetworkQuality upQuality) {
    }

    public void onOccurError(int error) {
    }

    public void onPublishChangedNotify(int uid, boolean isPublished) {
    }

    public void onRoomDestroy() {
    }

    /** uid is the index of the seat whose mic was muted or opened. */
    public void onSeatMutedChanged(int uid, boolean isMuted) {
    }

    public void onSeatVolumeChanged(int seatIndex, boolean speaking) {
    }

    public void onUpdateRoleNotify(AliRTCSDK_Client_Role oldRole, AliRTCSDK_Client_Role newRole) {
    }
}
