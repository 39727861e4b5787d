// Stand-in for the SugarTask library (mthli): runs one piece of work on a background thread and
// delivers its result, or the RuntimeException it threw, on the main thread, but only while the
// fragment that started it is still added.
package io.github.mthli.sugartask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SugarTask {

    public interface TaskDescription {
        Object onBackground();
    }

    public interface MessageListener {
        void handleMessage(Message message);
    }

    public interface FinishListener {
        void onFinish(Object result);
    }

    public interface BrokenListener {
        void onBroken(Exception e);
    }

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SugarTask");
        thread.setDaemon(true);
        return thread;
    });

    private final Fragment fragment;
    private TaskDescription description;
    private FinishListener finishListener;
    private BrokenListener brokenListener;

    private SugarTask(Fragment fragment) {
        this.fragment = fragment;
    }

    public static SugarTask with(Fragment fragment) {
        return new SugarTask(fragment);
    }

    public SugarTask assign(TaskDescription description) {
        this.description = description;
        return this;
    }

    /** Nothing in the stand-in sends messages, so the listener is never called. */
    public SugarTask handle(MessageListener listener) {
        return this;
    }

    public SugarTask finish(FinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public SugarTask broken(BrokenListener listener) {
        this.brokenListener = listener;
        return this;
    }

    public void execute() {
        if (description == null) {
            throw new IllegalStateException("assign() must be called before execute()");
        }
        final TaskDescription task = description;
        final FinishListener onFinish = finishListener;
        final BrokenListener onBroken = brokenListener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = null;
            RuntimeException error = null;
            try {
                result = task.onBackground();
            } catch (RuntimeException e) {
                error = e;
            }
            final Object finalResult = result;
            final RuntimeException finalError = error;
            mainHandler.post(() -> {
                if (!fragment.isAdded()) {
                    return;
                }
                if (finalError != null) {
                    if (onBroken != null) {
                        onBroken.onBroken(finalError);
                    }
                } else if (onFinish != null) {
                    onFinish.onFinish(finalResult);
                }
            });
        });
    }
}
