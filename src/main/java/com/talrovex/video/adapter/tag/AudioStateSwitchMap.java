/*
 * Holds a table that turns each BackgroundAudioManager.AudioState into a small int case number, so
 * switch statements over the enum can branch on plain ints. The array is indexed by ordinal, sized
 * to the enum's value count, and filled once when the class loads; any state not assigned below
 * keeps 0, which matches no case.
 */
package com.talrovex.video.adapter.tag;

import com.talrovex.video.audioservice.manager.BackgroundAudioManager;

public final class AudioStateSwitchMap {

    // Case index of each audio state for switch statements over BackgroundAudioManager.AudioState.
    public static final int[] $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState = new int[BackgroundAudioManager.AudioState.values().length];

    static {
        // Case numbers 1 to 5 follow the order of these assignments, not the enum's declaration
        // order.
        $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState[BackgroundAudioManager.AudioState.BUFFERING.ordinal()] = 1;
        $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState[BackgroundAudioManager.AudioState.PLAYING.ordinal()] = 2;
        $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState[BackgroundAudioManager.AudioState.PAUSED.ordinal()] = 3;
        $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState[BackgroundAudioManager.AudioState.IDLE.ordinal()] = 4;
        $SwitchMap$com$talrovex$video$audioservice$manager$BackgroundAudioManager$AudioState[BackgroundAudioManager.AudioState.STOPPED.ordinal()] = 5;
    }
}
