// Stand-in for App Inventor's Clock: while enabled, reports Timer from the main looper every interval.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Reposts its tick before each Timer; changing the interval restarts the pending wait.
 */
public class Clock implements Component
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private final Form form;
  private int interval = 1000;
  private boolean enabled;

  public Clock(Form form)
  {
    this.form = form;
    TimerEnabled(true);
  }

  private void tick()
  {
    handler.postDelayed(tick, interval);
    EventDispatcher.dispatchEvent(form, this, "Timer");
  }

  public void TimerInterval(int ms)
  {
    interval = ms;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean enabled)
  {
    this.enabled = enabled;
    handler.removeCallbacks(tick);
    if (enabled)
      handler.postDelayed(tick, interval);
  }
}
