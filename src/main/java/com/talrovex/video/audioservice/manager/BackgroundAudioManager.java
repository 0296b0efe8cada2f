/*
 * Keeps one process-wide client for BackgroundAudioService: commands such as play, pause, seek and
 * speed go out as Messages through a Messenger, and the service's replies come back through a
 * reply Messenger into a Handler. When no messenger is connected yet, a command is wrapped in a
 * Runnable and queued on the service connection. The connection runs it after binding and after
 * registering the reply messenger. Replies update a PlaybackInfo kept per audio id for the id the
 * service last reported, then fan out to the registered AudioListeners. A stop reply advances to
 * the next entry of EntitiesTable while the service is still bound, and release unbinds, tells the
 * service listeners and forgets all playback state.
 */
package com.talrovex.video.audioservice.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.AudioListLoader;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.audioservice.AudioSource;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmService;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackgroundAudioManager {
    private static BackgroundAudioManager instance;
    private AudioServiceConnection serviceConnection;
    private Messenger serviceMessenger;
    private Messenger replyMessenger;
    private List<ServiceListener> serviceListeners;
    private List<AudioListener> audioListeners;

    /**
     * Metadata and live state per audio id. openAudio fills entries and getCurrentInfo creates
     * IDLE ones on demand, so a query for an id with nothing stored also adds an entry.
     */
    private Map<Integer, PlaybackInfo> playbackInfos = new HashMap<>();
    /**
     * Id of the audio the service last named in a reply's arg1; zero until the first reply
     * carrying one and again after release.
     */
    private int currentAudioId;
    private Context appContext;

    /**
     * Keeps only the application context so the singleton does not hold an Activity, and starts
     * binding at once with no pending action.
     */
    private BackgroundAudioManager(Context context) {
        appContext = context.getApplicationContext();
        connect();
    }

    /**
     * Created lazily on the first call; once an instance exists, the context passed to later calls
     * is not used.
     */
    public static BackgroundAudioManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundAudioManager.class) {
                if (instance == null)
                    instance = new BackgroundAudioManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    public boolean isConnected() {
        // True only once a messenger is bound and at least one PlaybackInfo is stored;
        // getCurrentInfo adds an entry, so a prior state query also satisfies the second part.
        return instance.serviceMessenger != null && playbackInfos.size() > 0;
    }

    public boolean isBuffering() {
        // getCurrentInfo returns an object in every case, so these checks compare the stored
        // state; a freshly created entry is IDLE and yields false.
        PlaybackInfo info = getCurrentInfo();
        if (info == null) return false;

        return (getCurrentInfo().getState() == AudioState.BUFFERING);
    }

    public boolean isPaused() {
        PlaybackInfo info = getCurrentInfo();
        if (info == null) return false;
        return (getCurrentInfo().getState() == AudioState.PAUSED);
    }

    public boolean isPlaying() {
        PlaybackInfo info = getCurrentInfo();
        if (info == null) return false;

        return (getCurrentInfo().getState() == AudioState.PLAYING);
    }

    public boolean isCurrent(int id) {
        if (playbackInfos == null) return false;
        // Compares against the id from the latest service reply, not the last id passed to
        // openAudio.
        return (getCurrentAudioId() == id);
    }

    public boolean isBound() {
        return serviceConnection != null;
    }

    public void pause() {
        sendMessage(BackgroundAudioService.CLIENT_TO_SERVICE_PAUSE, null, 0, 0);
    }

    public void openAudio(AudioInterface audioInterface) {
        if (audioInterface == null) {
            return;
        }
        if (playbackInfos == null)
            playbackInfos = new HashMap<>();
        // Sets the openmain flag to true; openAudioAndShowMain overwrites it afterwards with its
        // own value.
        AppPreferences.getInstance().putBoolean2("openmain", true);
        String url = audioInterface.getAudioUrl();
        int id = audioInterface.getAudioId();
        // The command goes out before the metadata below is stored; the url travels as obj and the
        // id as arg1.
        sendMessage(BackgroundAudioService.CLIENT_TO_SERVICE_PLAY, url, id, 0);
        // An existing entry is reused so its state and progress fields carry over on a replay;
        // only the descriptive fields are overwritten.
        PlaybackInfo audioPiece = playbackInfos.get(id);

        if (audioPiece == null) {
            audioPiece = new PlaybackInfo();
        }
        audioPiece.imageUrl = audioInterface.getAudioImageUrl();
        audioPiece.audioUrl = url;
        audioPiece.audioId = audioInterface.getAudioId();
        audioPiece.audioName = audioInterface.getAudioName();
        // The source duration is in seconds: 90 becomes 90000 ms here, and a later duration reply
        // from the service replaces it.
        audioPiece.durationMs = audioInterface.getAudioDuration() * 1000L;
        audioPiece.imageRes = audioInterface.getAudioImageRes();
        audioPiece.courseId = audioInterface.getAudioParentId();
        Log.e("audio", "audioPiece.courseId:" + audioPiece.courseId);
        audioPiece.courseTitle = audioInterface.getAudioParentTitle();

        audioPiece.imageRes = audioInterface.getAudioImageRes();
        // A null type leaves the previous value, or the empty default for a new entry.
        if (audioInterface.getAudioType() != null)
            audioPiece.audioType = audioInterface.getAudioType();
        EntitiesTable.setEntities(audioInterface.getAudioParentId() + "", audioInterface.getAudioParentTitle());
        playbackInfos.put(id, audioPiece);
        // The play count goes to the FM endpoint for FmAudio items and to the question endpoint
        // for everything else.
        if (audioInterface instanceof FmAudio) {
            recordFmAudioPlay(audioInterface.getAudioId());
        } else recordAudioPlay(audioInterface.getAudioId());
        // When the last item of a playlist with more than one entry starts, the next page is
        // requested in advance unless the loader reports everything loaded, so stopPlayback can
        // find a successor.
        if (AudioSource.isPlaylist()   // 如果是列表
                && !EntitiesTable.isSingle() // 列表不是只有一首
                && EntitiesTable.isLastAudio(audioInterface)) { //列表是最后一首
            Log.e("audio", "后台自动加载:true");
            Log.e("audio", "AudioList is size() :" + EntitiesTable.getAudioList().size());
            if (!AudioListLoader.getInstance().loadedAll)
                AudioListLoader.getInstance().loadMore();
        } else {
            Log.e("audio", "后台自动加载:false");
        }
    }

    public void openAudioAndShowMain(AudioInterface audioInterface, boolean isShowMainActivity) {
        openAudio(audioInterface);
        // Runs after openAudio so this value replaces the true that openAudio wrote.
        AppPreferences.getInstance().putBoolean2("openmain", isShowMainActivity);
    }

    /**
     * Fire-and-forget request adding one play for this id; failures are only logged.
     */
    public void recordAudioPlay(int id) {
        Map<String, String> options = new HashMap<>(1);
        options.put("play_num", "1");
        Api.createRX(QuestionService.class).recordAudio(String.valueOf(id), options)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("play", "error:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Result<Object> booleanResult) {
                        super.onNext(booleanResult);
                        Log.e("play", "play:记录播放数量+1");
                    }

                });
    }

    /**
     * Same one-play count as recordAudioPlay, sent to the FM service instead.
     */
    public void recordFmAudioPlay(int id) {
        Map<String, String> options = new HashMap<>(1);
        options.put("play_num", "1");
        Api.createRX(FmService.class).recordFmAudio(String.valueOf(id), options)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("play", "error:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Result<Object> booleanResult) {
                        super.onNext(booleanResult);
                        Log.e("play", "play:记录播放数量+1");
                    }

                });
    }

    public void removeAudioListener(AudioListener audioListener) {
        if (audioListeners != null) {
            audioListeners.remove(audioListener);
        }
    }

    public void removeServiceListener(ServiceListener listener) {
        if (serviceListeners != null) {
            serviceListeners.remove(listener);
        }
    }

    public void resume() {
        // Resume is sent with MSG_START, the same code that ServiceMessageHandler handles as a
        // named start in replies.
        sendMessage(BackgroundAudioService.MSG_START, null, 0, 0);
    }

    public void seekTo(long position) {
        // The position is boxed as a Long and carried in obj, with both int arguments zero.
        sendMessage(BackgroundAudioService.CLIENT_TO_SERVICE_SEEK, position, 0, 0);
    }

    public void setSpeed(int speedIndex) {
        // The index rides in arg1; its meaning is left to the service.
        sendMessage(BackgroundAudioService.MSG_SET_SPEED, null, speedIndex, 0);
    }

    public void connect() {
        bindService(null);
    }

    public void stop() {
        sendMessage(BackgroundAudioService.MSG_STOP, null, 0, 0);
    }

    /**
     * Unbinds the service, notifies the service listeners and clears the playback state.
     */
    public void release() {
        // Nulling the connection also makes stopPlayback skip its auto-advance and makes the next
        // command bind again.
        if (serviceConnection != null) {
            appContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
        if (serviceListeners != null) {
            for (ServiceListener listener : serviceListeners) {
                listener.onStopService();
            }
        }


        // State is cleared after the listeners are told, so onStopService can still read the old
        // current info.
        playbackInfos.clear();
        currentAudioId = 0;
        serviceMessenger = null;
    }

    /**
     * Registers an audio listener.
     *
     * @param audioListener The listener.
     */
    public void addAudioListener(AudioListener audioListener) {

        if (audioListeners == null) {
            audioListeners = new ArrayList<>();
        }
        // Duplicates are not checked, so a listener added twice is notified twice per event.
        audioListeners.add(audioListener);
    }

    public void addServiceListener(ServiceListener listener) {
        if (serviceListeners == null) {
            serviceListeners = new ArrayList<>();
        }
        serviceListeners.add(listener);
    }

    public boolean hasAudioListener(AudioListener audioListener) {
        if (audioListeners == null || audioListeners.isEmpty())
            return false;
        return audioListeners.contains(audioListener);
    }

    public int getCurrentAudioId() {
        return currentAudioId;
    }

    /**
     * Looks up the info for the id last reported by the service. When none exists, a fresh IDLE
     * info is stored under that id and returned, so callers always get an object rather than null.
     */
    public PlaybackInfo getCurrentInfo() {
        PlaybackInfo info = playbackInfos.get(currentAudioId);
        if (info == null) {
            info = new PlaybackInfo();
            playbackInfos.put(currentAudioId, info);
        }
        return info;
    }

    /**
     * The Message is built only inside the Runnable, so a queued command reads serviceMessenger
     * when it finally runs, after onServiceConnected has set it.
     */
    private void sendMessage(final int what, final Object data, final int arg1, final int arg2) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain(null, what, arg1, arg2, data);
                try {
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        // Both must be set: after onServiceDisconnected the connection stays but the messenger is
        // null, so the command is queued and a rebind is requested.
        if (serviceConnection != null && serviceMessenger != null) {
            action.run();
        } else {
            // Not connected yet: bind the service first.
            bindService(action);
        }
    }

    /**
     * A new connection object is created only when none exists. An existing one runs the new
     * action after its own pending action.
     */
    private void bindService(Runnable pendingIntent) {
        Intent audioServiceIntent = new Intent(appContext, BackgroundAudioService.class);
        if (serviceConnection == null) {
            serviceConnection = new AudioServiceConnection(pendingIntent);
        } else if (pendingIntent != null) {
            final Runnable previous = serviceConnection.pendingAction;
            final Runnable next = pendingIntent;
            // Example: a pause queued and then a seek queued before connecting give one chain that
            // sends pause, then seek.
            serviceConnection.pendingAction = previous == null ? next : new Runnable() {
                @Override
                public void run() {
                    previous.run();
                    next.run();
                }
            };
        }

        // bindService is called on every path, including when a connection object already exists.
        appContext.bindService(audioServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void notifyListeners(AudioListenerCall call) {
        if (audioListeners != null) {
            // Iterating from the end by index lets a listener remove itself during its callback
            // without shifting the listeners still to be called.
            for (int i = audioListeners.size() - 1; i >= 0; i--) {
                AudioListener listener = audioListeners.get(i);
                if (listener != null) {
                    call.invoke(listener);
                }
            }
        }

    }

    ///////////////processMessage:statechange progresschange

    private void startBuffering(final long position) {
        // The buffering position is stored but not passed on; listeners only receive the new
        // state.
        getCurrentInfo().state = AudioState.BUFFERING;
        getCurrentInfo().position = position;
        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                listener.onAudioStateChange(getCurrentInfo().state);
            }
        });
    }

    private void setDuration(final long duration) {
        // Replaces the seconds-based estimate from openAudio with the service's millisecond value.
        getCurrentInfo().durationMs = duration;
        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                listener.onGetAudioDuration(getCurrentInfo().durationMs);
            }
        });
    }

    private void pausePlayback() {
        getCurrentInfo().state = AudioState.PAUSED;
        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                listener.onAudioStateChange(getCurrentInfo().state);
            }
        });
    }

    private void updateProgress(final long progress) {
        getCurrentInfo().progressMs = progress;
        // Example: 30000 ms into a 120000 ms audio gives 0.25. With durationMs at zero, the float
        // division gives NaN for zero progress and Infinity otherwise, rather than throwing.
        getCurrentInfo().progressRatio = (float) progress / (float) getCurrentInfo().durationMs;

        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                // Each progress tick also repeats the duration, so a listener registered
                // mid-playback still receives it.
                listener.onGetAudioDuration(getCurrentInfo().getDuration());
                listener.onProgressChange(getCurrentInfo().progressRatio);
            }
        });
    }

    private void startPlayback() {
        getCurrentInfo().state = AudioState.PLAYING;

        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                listener.onAudioStateChange(getCurrentInfo().state);
            }
        });
    }

    private void startPlaybackWithName(final String name) {
        getCurrentInfo().state = AudioState.PLAYING;

        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                // Listeners get the name stored by openAudio for the current id, not the string
                // carried by the message.
                listener.onGetAudioName(getCurrentInfo().audioName);
                listener.onAudioStateChange(getCurrentInfo().state);
            }
        });
    }

    //把进度恢复为0

    private void stopPlayback() {
        getCurrentInfo().state = AudioState.STOPPED;
        // Only the ratio is reset; progressMs keeps its last value.
        getCurrentInfo().progressRatio = 0;
        notifyListeners(new AudioListenerCall() {
            @Override
            public void invoke(AudioListener listener) {
                listener.onAudioStateChange(getCurrentInfo().state);
            }
        });
        // Auto-advance: while bound, the entry after the finished id is opened, and openAudio
        // returns at once when EntitiesTable yields null.
        if (serviceConnection != null)
            openAudio(EntitiesTable.getNext(getCurrentAudioId()));
    }


    /**
     * IDLE is the state of any info that no service reply has touched yet.
     */
    public enum AudioState {
        PLAYING, STOPPED, PAUSED, BUFFERING, IDLE
    }

    /**
     * Callbacks come from ServiceMessageHandler, which is created inside onServiceConnected and so
     * handles replies on the main thread's looper.
     */
    public interface AudioListener {
        void onProgressChange(float progress);

        void onAudioStateChange(AudioState newState);

        void onGetAudioDuration(long duration);

        void onGetAudioName(String name);
    }

    /**
     * Called from release for each registered listener, after unbinding.
     */
    public interface ServiceListener {
        void onStopService();
    }

    private class ServiceMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long data;
            // A non-zero arg1 switches the current id before the message is dispatched, so the
            // update lands on that audio's info; zero keeps the previous id.
            if (msg.arg1 != 0) {
                currentAudioId = msg.arg1;
            }
            switch (msg.what) {
                case BackgroundAudioService.MSG_PAUSE:
                    pausePlayback();
                    break;
                case BackgroundAudioService.MSG_RESUME:
                    startPlayback();
                    break;
                case BackgroundAudioService.MSG_STOP:
                    stopPlayback();
                    break;
                case BackgroundAudioService.MSG_UPDATE_PROGRESS:
                    // Only a Long obj is accepted; any other payload drops the update without
                    // notice.
                    if (msg.obj != null && (msg.obj instanceof Long || msg.obj.getClass() == long.class)) {
                        data = (Long) msg.obj;
                        updateProgress(data);
                    }
                    break;

                // Messages with what 128 carry a Long position and put the current info into
                // BUFFERING.
                case 128:
                    if (msg.obj != null && (msg.obj instanceof Long || msg.obj.getClass() == long.class)) {
                        data = (Long) msg.obj;
                        startBuffering(data);
                    }
                    break;
                case BackgroundAudioService.MSG_UPDATE_DURATION:
                    if (msg.obj != null && (msg.obj instanceof Long || msg.obj.getClass() == long.class)) {
                        data = (Long) msg.obj;
                        setDuration(data);
                    }
                    break;
                case BackgroundAudioService.MSG_START:
                    // Without a String obj the start reply is ignored and the state stays
                    // unchanged.
                    if (msg.obj != null && msg.obj instanceof String)
                        startPlaybackWithName((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    private class AudioServiceConnection implements ServiceConnection {
        /**
         * Action to run once connected; bindService chains further actions onto it while binding
         * is pending.
         */
        public Runnable pendingAction;

        public AudioServiceConnection(Runnable pendingAction) {
            this.pendingAction = pendingAction;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            // A new reply messenger and handler are made on each connection, and registering the
            // messenger lets the service address its replies here.
            replyMessenger = new Messenger(new ServiceMessageHandler());

            // Register the reply messenger with the service
            Message registerMsg = Message.obtain(null, BackgroundAudioService.CLIENT_TO_SERVICE_REGISTER);
            registerMsg.replyTo = replyMessenger;
            try {
                serviceMessenger.send(registerMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Runs after registration, so queued commands are sent with the reply channel already
            // in place; it is cleared so a reconnect does not repeat them.
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the messenger is cleared; the connection object stays, so sendMessage keeps
            // queuing actions onto it until the next connect.
            serviceMessenger = null;
        }
    }

    /**
     * Plain holder written by the manager; outside the package only the getters are visible.
     * Strings default to empty and state to IDLE, so a freshly created entry can be read without
     * null checks.
     */
    public static class PlaybackInfo {
        long durationMs;
        long progressMs;
        float progressRatio;
        int audioId;
        int courseId;
        String courseTitle = "";

        AudioState state = AudioState.IDLE;
        String audioName = "";
        String imageUrl = "";
        String audioUrl = "";
        String audioType = "";
        boolean prepared;
        /**
         * Set from buffering replies; progressMs comes from progress replies instead.
         */
        long position;
        int imageRes = 0;

        public long getPosition() {
            return position;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseTitle() {
            Log.e("audio", "coursetitle is" + courseTitle);
            return courseTitle;
        }

        public long getProgress() {
            return progressMs;
        }

        public long getDuration() {
            return durationMs;
        }

        public int getAudioId() {
            return audioId;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAudioName() {
            return audioName;
        }

        public AudioState getState() {
            return state;
        }

        public String getAudioType() {
            return audioType;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public boolean isPrepared() {
            return prepared;
        }
    }

    /**
     * Lets notifyListeners apply one callback to each listener in turn.
     */
    private interface AudioListenerCall {
        void invoke(AudioListener listener);
    }

    /**
     * No-op base, so a caller overrides only the callbacks it needs.
     */
    public static class EmptyAudioListener implements AudioListener {
        @Override
        public void onProgressChange(float progress) {

        }

        @Override
        public void onAudioStateChange(AudioState newState) {

        }

        @Override
        public void onGetAudioDuration(long duration) {

        }

        @Override
        public void onGetAudioName(String name) {

        }

    }

    /**
     * Keeps a list adapter's audio listener registered only while the list is on a window: a
     * dismissed popup detaches the list, showing it again attaches it. The listener is asked for
     * at each change, since the adapter replaces it with every new view holder.
     */
    public abstract static class ListenerWhileAttached implements View.OnAttachStateChangeListener {
        /** The adapter's current listener, or null before its first view holder. */
        protected abstract AudioListener listener();

        @Override
        public void onViewAttachedToWindow(View v) {
            // Removing first keeps attaching idempotent: addAudioListener does not check for
            // duplicates, so repeated attaches would otherwise register the listener more than
            // once.
            onViewDetachedFromWindow(v);
            if (listener() != null) {
                getInstance(v.getContext()).addAudioListener(listener());
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (listener() != null) {
                getInstance(v.getContext()).removeAudioListener(listener());
            }
        }
    }
}
