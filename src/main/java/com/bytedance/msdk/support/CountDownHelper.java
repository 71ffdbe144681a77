/*
 * Runs a countdown on a java.util.Timer that fires every intervalMillis and reports ticks, finish
 * and cancel to a listener through a Handler, so callbacks run on the handler's thread rather than
 * the timer thread. state moves among START, PAUSE and FINISH: startTimer and resume enter START,
 * pause stops the timer but keeps remainingMillis, and finish or cancel stop it, reset
 * remainingMillis to totalMillis and enter FINISH. Each new task measures time from where the
 * previous run left off.
 */
package com.bytedance.msdk.support;

import android.os.Handler;

import in.xiandan.countdowntimer.TimerState;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownHelper implements CountDownController {
  public long intervalMillis;
  public CountDownListener listener;
  public Handler handler;
  public Timer timer;
  public long totalMillis;
  public long remainingMillis;
  public TimerState state;

  public CountDownHelper(long totalMillis, long intervalMillis) {
    this.state = TimerState.FINISH;
    setTotalMillis(totalMillis);
    setIntervalMillis(intervalMillis);
    // The no-argument Handler binds to the Looper of the constructing thread, so that thread must
    // have one.
    this.handler = new Handler();
  }

  @Deprecated
  public void setIntervalMillis(long timeMillis) {
    this.intervalMillis = timeMillis;
  }

  @Deprecated
  public void setTotalMillis(long timeMillis) {
    this.totalMillis = timeMillis;
    this.remainingMillis = this.totalMillis;
  }

  public void setListener(CountDownListener listener) {
    this.listener = listener;
  }

  public void startTimer() {
    if (this.timer == null && this.state != TimerState.START) {
      this.timer = new Timer();
      // A delay of 0 makes the first run immediate, and that run reports the current remaining
      // time without recomputing it.
      this.timer.scheduleAtFixedRate(createTask(), 0, this.intervalMillis);
      this.state = TimerState.START;
    }
  }

  public void resume() {
    if (this.state == TimerState.PAUSE) {
      startTimer();
    }
  }

  public void pause() {
    if (this.timer != null && this.state == TimerState.START) {
      stopTimer();
      this.state = TimerState.PAUSE;
    }
  }

  public void cancel() {
    finish(true);
  }

  /**
   * Acts only while a timer exists, and is also called from the timer thread when the count
   * reaches zero.
   */
  public final void finish(final boolean isCancel) {
    if (this.timer != null) {
      stopTimer();
      this.remainingMillis = this.totalMillis;
      this.state = TimerState.FINISH;
      this.handler.post(new Runnable() {
        public void run() {
          if (CountDownHelper.this.listener != null) {
            if (isCancel) {
              CountDownHelper.this.listener.onCancel();
            } else {
              CountDownHelper.this.listener.onFinish();
            }
          }
        }
      });
    }
  }

  public final void stopTimer() {
    // Requires a non-null timer; pause and finish both check for one before calling.
    this.timer.cancel();
    this.timer.purge();
    this.timer = null;
  }

  public TimerTask createTask() {
    return new TimerTask() {
      public long startOffset = -1L;

      public void run() {
        if (this.startOffset < 0) {
          // Backdates the start by the time already used so the count continues: with total 10000
          // and 6000 remaining after a pause, a first run at T gives startOffset T - 4000, and a
          // run at T + 1000 yields 10000 - 5000 = 5000.
          this.startOffset = scheduledExecutionTime() - (CountDownHelper.this.totalMillis - CountDownHelper.this.remainingMillis);
          CountDownHelper.this.handler.post(new Runnable() {
            public void run() {
              if (CountDownHelper.this.listener != null) {
                // The field is read when this runnable runs on the handler thread, which may be
                // after the timer thread has changed it.
                CountDownHelper.this.listener.onTick(CountDownHelper.this.remainingMillis);
              }
            }
          });
        } else {
          CountDownHelper.this.remainingMillis = CountDownHelper.this.totalMillis - (scheduledExecutionTime() - this.startOffset);
          CountDownHelper.this.handler.post(new Runnable() {
            public void run() {
              if (CountDownHelper.this.listener != null) {
                CountDownHelper.this.listener.onTick(CountDownHelper.this.remainingMillis);
              }
            }
          });
          // The remaining time can drop below zero on the last tick: total 2500 with interval 1000
          // gives 1500, 500, then -500 before finish.
          if (CountDownHelper.this.remainingMillis <= 0) {
            CountDownHelper.this.finish(false);
          }
        }
      }
    };
  }
}
