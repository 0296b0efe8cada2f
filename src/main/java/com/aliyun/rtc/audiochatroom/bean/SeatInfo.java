package com.aliyun.rtc.audiochatroom.bean;

import java.util.Objects;

/**
 * One seat of the audio chat room: who sits there, whether the seat's mic is muted and whether
 * its user is speaking. Two seats are equal when they hold the same user id.
 */
public class SeatInfo {

    private String userId;
    private String seatIndex;
    private boolean muteMic;
    private boolean speaking;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeatIndex() {
        return seatIndex;
    }

    public boolean isMuteMic() {
        return muteMic;
    }

    public void setMuteMic(boolean muteMic) {
        this.muteMic = muteMic;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SeatInfo && Objects.equals(getUserId(), ((SeatInfo) o).getUserId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getUserId());
    }
}
