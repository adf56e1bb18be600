// Stand-in for App Inventor's CheckBox: reports Changed when it is ticked or unticked.
package com.google.appinventor.components.runtime;

public class CheckBox extends android.widget.CheckBox implements Component
{
  public CheckBox(Form form)
  {
    super(form);
    form.addView(this);
    setOnCheckedChangeListener((view, checked) -> EventDispatcher.dispatchEvent(form, this, "Changed"));
  }

  public void Text(String text)
  {
    setText(text);
  }

  public boolean Checked()
  {
    return isChecked();
  }

  public void Checked(boolean checked)
  {
    setChecked(checked);
  }
}
