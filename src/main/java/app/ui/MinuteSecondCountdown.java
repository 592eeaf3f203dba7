package app.ui;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counts down minutes:seconds on the Looper of the thread that constructs it. Nothing ticks until
 * restart is called.
 */
public final class MinuteSecondCountdown {

    private long intervalSeconds;
    private long initialMinutes;
    private long initialSeconds;
    private long minutes;
    private long seconds;
    private final CountdownListener listener;
    private Handler handler;
    private final Calendar calendar;
    private boolean finished;
    private final Runnable tickRunnable;

    public MinuteSecondCountdown(
            long initialMinutes,
            long seconds,
            CountdownListener onCountDownListener,
            long intervalSeconds) {

        super();
        Intrinsics.checkParameterIsNotNull(onCountDownListener, "onCountDownListener");
        this.initialMinutes = initialMinutes;
        this.initialSeconds = seconds;
        this.listener = onCountDownListener;
        this.intervalSeconds = intervalSeconds;
        this.calendar = Calendar.getInstance();
        this.handler = new Handler();

        SimpleDateFormat sdf = new SimpleDateFormat("s", Locale.getDefault());

        this.tickRunnable = new Runnable() {
            @Override
            public final void run() {
                MinuteSecondCountdown.runTick(MinuteSecondCountdown.this);
            }
        };

        // Rejects 0:00 and any start where both parts are non-positive.
        if (this.initialMinutes <= 0 && this.initialSeconds <= 0) {

            // Invalid state: neither minutes nor seconds are positive
            throw new IllegalStateException(MinuteSecondCountdown.class.getSimpleName() + " can't work in state 0:00");
        } else {

            if (this.intervalSeconds <= 0) {

                // A non-positive interval becomes one second.
                this.intervalSeconds = 1L;
            }
            this.reset(this.initialMinutes, this.initialSeconds);
        }
    }

    public MinuteSecondCountdown(long initialMinutes, long seconds, CountdownListener onCountDownListener) {
        this(initialMinutes, seconds, onCountDownListener, 1L);
    }

    public MinuteSecondCountdown(
            long initialMinutes,
            long seconds,
            CountdownListener onCountDownListener,
            long intervalSeconds,
            int mask,
            DefaultConstructorMarker marker) {
        // Interval defaults to one second when its mask bit is set
        this(initialMinutes, seconds, onCountDownListener, (mask & 8) != 0 ? 1L : intervalSeconds);
    }

    public static final void runTick(MinuteSecondCountdown countdown) {
        countdown.tick();
    }

    private final void tick() {
        // Decrease the seconds by one
        long remaining = this.seconds - 1L;
        this.seconds = remaining;

        // Check if countdown has finished
        if (this.minutes == 0L && remaining == 0L) {
            // Finishing cancels and sets finished, so notifyAndSchedule sends no onTick for 0:00.
            this.onFinished();
        }

        // Adjust minutes and seconds if seconds rollover to negative
        remaining = this.seconds;
        // Borrowing happens after the finish check. Example: 2:00 becomes 1:59, while 0:01 becomes
        // 0:00 and finishes.
        if (remaining < 0L) {
            remaining = this.minutes;
            if (remaining > 0L) {
                // Borrow a minute and reset seconds to 59
                this.seconds = 59L;
                this.minutes = remaining - 1L;
            }
        }

        // Notify listeners and schedule the next tick
        this.notifyAndSchedule();
    }

    /**
     * Every tick removes one second whatever intervalSeconds is; with an interval of 2, a 1:00
     * countdown takes about 120 seconds.
     */
    private final void scheduleTick() {
        // Post the tick runnable with the specified delay
        this.handler.postDelayed(this.tickRunnable, TimeUnit.SECONDS.toMillis(this.intervalSeconds));

    }

    // This method is invoked when the countdown reaches zero
    private final void onFinished() {
        // Notify listener that the countdown has finished
        this.listener.onFinish();

        // Mark the countdown as finished
        this.finished = true;

        // Cancel the countdown to stop further ticks
        this.cancel();
    }

    // This method formats the current time left as a string
    private final String formatTime() {
        // Update the calendar's time with the current minutes and seconds
        this.calendar.set(Calendar.MINUTE, (int) this.minutes);
        // The returned text holds total seconds only. Example: 1:59 gives "119".
        this.calendar.set(Calendar.SECOND, (int) this.seconds);

        // Calculate the total time left in seconds
        long totalSeconds = 60L * this.minutes + this.seconds;

        // Return the formatted time as a string
        return String.valueOf(totalSeconds);
    }

    // This method notifies listeners of the tick and schedules the next tick
    private void notifyAndSchedule() {
        // Check if the countdown has not finished
        if (!this.finished) {
            // Send a tick update to the listener
            this.notifyListener();

            // Schedule the next tick
            this.scheduleTick();
        }
    }

    private final void reset(long initialMinutes, long initialSeconds) {
        this.initialMinutes = initialMinutes;
        this.initialSeconds = initialSeconds;

        this.minutes = initialMinutes;
        // Normalises the start. Minutes with no positive seconds give m:00, seconds from 1 to 59
        // are kept, and any other seconds become 59. Example: 0:75 starts at 0:59.
        if (initialMinutes > 0L && initialSeconds <= 0L) {
            this.seconds = 0L;
        } else {

            if (initialSeconds > 0L && initialSeconds <= 59) {

                this.seconds = initialSeconds;
            } else {

                this.seconds = 59L;
            }
        }
    }

    public static void restartDefault(MinuteSecondCountdown countdown, boolean resume, int mask, Object marker) {
        // Bit 1 of mask selects the default, which is a full restart.
        if ((mask & 1) != 0) {
            resume = false;
        }

        countdown.restart(resume);
    }

    private final void notifyListener() {
        this.listener.onTick(this.formatTime());
    }

    public final void cancel() {
        // Stops pending ticks but keeps the current time, so restart(true) continues from here.
        this.handler.removeCallbacks(this.tickRunnable);
    }

    public final void restart(boolean resume) {
        // A full restart resets to the initial time and clears finished. Resuming keeps the
        // current time and does nothing once finished.
        if (!resume) {
            this.reset(this.initialMinutes, this.initialSeconds);
            this.finished = false;
        }

        // Sends onTick with the current value at once, then schedules. Calling this while ticks
        // are pending starts a second chain, so call cancel first.
        this.notifyAndSchedule();
    }

    public interface CountdownListener {


        /**
         * secondsLeft is the total remaining seconds as decimal text.
         */
        void onTick(String secondsLeft);

        void onFinish();
    }
}
