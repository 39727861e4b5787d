// Stand-in for the SugarTask library: background work whose outcome reaches a still-added fragment.
package io.github.mthli.sugartask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

public final class SugarTask {

    public interface TaskDescription { Object onBackground(); }
    public interface MessageListener { void handleMessage(Message message); }
    public interface FinishListener { void onFinish(Object result); }
    public interface BrokenListener { void onBroken(Exception e); }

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

    /** The stand-in sends no messages. */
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
        new Thread(() -> {
            try {
                Object result = description.onBackground();
                deliver(() -> finishListener.onFinish(result));
            } catch (RuntimeException e) {
                deliver(() -> brokenListener.onBroken(e));
            }
        }, "SugarTask").start();
    }

    private void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                call.run();
            }
        });
    }
}
