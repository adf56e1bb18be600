// Stand-in for App Inventor's Button: reports Click, TouchDown and TouchUp (a disabled view reports none).
package com.google.appinventor.components.runtime;

import android.view.MotionEvent;

/**
 * Is the Android view itself, unlike App Inventor's Button, which wraps one.
 */
public class Button extends android.widget.Button implements Component
{
  final Form form;

  public Button(Form form)
  {
    super(form);
    this.form = form;
    form.addView(this);
    setOnClickListener(v -> click());
    setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
        EventDispatcher.dispatchEvent(form, this, "TouchDown");
      else if (event.getAction() == MotionEvent.ACTION_UP)
        EventDispatcher.dispatchEvent(form, this, "TouchUp");
      return false;
    });
  }

  void click()
  {
    EventDispatcher.dispatchEvent(form, this, "Click");
  }

  public void Text(String text)
  {
    setText(text);
  }

  public void Enabled(boolean enabled)
  {
    setEnabled(enabled);
  }
}
