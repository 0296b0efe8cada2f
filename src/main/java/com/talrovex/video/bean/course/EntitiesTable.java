/*
 * Keeps static, process-wide state shared by every caller: a key-to-entity map and one ordered
 * list of AudioInterface items. Navigation methods find neighbours, first and last positions by
 * comparing audio ids during a linear scan. setEntityList replaces the list and then notifies the
 * single registered listener. setAudioList, setSingleAudio, addAudio and reverseAudioList change
 * the same list without any notification.
 */
package com.talrovex.video.bean.course;

import com.talrovex.video.audioservice.AudioInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EntitiesTable {

    private static HashMap<String, Object> mEntities = new HashMap<>();

    private static List<AudioInterface> mAudios = new ArrayList<>();

    /**
     * 将数据放进来并保存
     */
    public static void setEntityList(String key, Object entity, List<? extends AudioInterface> audios) {
        // Clearing first makes the new list a full replacement. The map entry is added without
        // removing other keys, and the listener runs only after both updates.
        mAudios.clear();
        mEntities.put(key, entity);
        mAudios.addAll(audios);
        if (dataChangeListener != null)
            dataChangeListener.onDataChange();
    }

    /**
     * 获取歌曲列表
     */
    public static List<? extends AudioInterface> getAudioList() {
        return mAudios;
    }

    /**
     * True only when exactly one item is loaded.
     */
    public static boolean isSingle() {
        return mAudios.size() == 1;
    }

    /**
     * 根据audioId获取audio
     */
    public static AudioInterface findAudioById(int audioId) {
        // Returns the first item whose id equals audioId, or null when none matches.
        for (int i = 0; i < mAudios.size(); i++)   // 循环遍历列表
            if (audioId == Integer.valueOf(mAudios.get(i).getAudioId()))
                return mAudios.get(i);

        return null;
    }

    /**
     * 获取当前音频的下一个音频
     */
    public static <T extends AudioInterface> T getNext(int audioId) {
        // Returns the element after the first match that is not in the final slot, so an id in the
        // last position or an absent id gives null.
        for (int i = 0; i < mAudios.size(); i++)  // 循环遍历列表
            if (audioId == Integer.valueOf(mAudios.get(i).getAudioId()) && i != mAudios.size() - 1)
                return (T) mAudios.get(i + 1);

        return null;
    }

    /**
     * 获取当前音频的上一个音频
     */
    public static <T extends AudioInterface> T getPre(int audioId) {
        // Mirrors getNext, skipping a match at index 0 and returning the element before the match.
        for (int i = 0; i < mAudios.size(); i++)  // 循环遍历列表
            if (audioId == Integer.valueOf(mAudios.get(i).getAudioId()) && i != 0)
                return (T) mAudios.get(i - 1);

        return null;
    }

    /**
     * 判断是否有上一个
     */
    public static boolean hasPre(int audioId) {
        // Starts true and turns false only when element 0 has the id. An absent id or an empty
        // list therefore reports true; for ids [5, 7], hasPre(9) returns true.
        boolean hasPre = true;
        for (int i = 0; i < mAudios.size() ; i++) {
            if (i == 0 && audioId == Integer.valueOf(mAudios.get(i).getAudioId())) {
                hasPre = false;
                break;
            }
        }
        return hasPre;
    }

    /**
     * 判断是否有下一个
     */
    public static boolean hasNext(int audioId) {
        // Starts false and turns true only for a match outside the last slot. An absent id gives
        // false, which is the opposite default from hasPre.
        boolean hasNext = false;
        for (int i = 0; i < mAudios.size() ; i++) {  // 循环遍历列表
            if (i != mAudios.size() - 1 && audioId == Integer.valueOf(mAudios.get(i).getAudioId())) {
                hasNext = true;
                break;
            }
        }
        return hasNext;
    }

    /**
     * 获取audio列表中的最后一个audio
     */
    public static AudioInterface getLastAudio() {
        // On an empty list this throws IndexOutOfBoundsException, because size() - 1 is -1.
        return mAudios.get(mAudios.size() - 1);
    }

    public static boolean isLastAudio(AudioInterface audio) {
        // The empty-list guard avoids the out-of-range index that getLastAudio would hit.
        if (mAudios.size() == 0) return false;
        if (mAudios.get(mAudios.size() - 1).getAudioId() == audio.getAudioId())
            return true;
        else
            return false;
    }

    /**
     * 将audioList倒排
     */
    public static List<? extends AudioInterface> reverseAudioList() {
        // Reverses the shared list in place and returns the same instance, so any reference
        // obtained earlier from getAudioList also sees the new order.
        Collections.reverse(mAudios);
        return mAudios;
    }

    public static void setSingleAudio(AudioInterface audio) {
        mAudios.clear();
        mAudios.add(audio);
    }


    public static void setEntities(String key, Object entity) {
        // Unlike setEntityList, this clears the map first, so only this one entry remains.
        mEntities.clear();
        mEntities.put(key, entity);
    }

    public static void setAudioList(List<? extends AudioInterface> audios) {
        mAudios.clear();
        mAudios.addAll(audios);
    }

    /**
     * Holds one listener; each setDataChangeListener call replaces the previous one. The field is
     * package-private.
     */
    static DataChangeListener dataChangeListener;

    public static void setDataChangeListener(DataChangeListener dataChangeListener) {
        EntitiesTable.dataChangeListener = dataChangeListener;
    }

    /**
     * Appends only when no held item has the same id, so duplicates are dropped and the order of
     * existing items is kept.
     */
    public static void addAudio(AudioInterface audio) {
        boolean has = false;
        for (AudioInterface au : mAudios){
            if (au.getAudioId() == audio.getAudioId()){
                has = true;
                break;
            }
        }
        if (!has){
            mAudios.add(audio);
        }
    }

    public interface DataChangeListener {
        void onDataChange();
    }
}
