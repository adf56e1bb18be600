// Stand-in for App Inventor's ListPicker: a click lists the elements in a dialog; a choice reports AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

import java.util.List;

public class ListPicker extends Button
{
  private String[] elements = {};
  private String selection = "";

  public ListPicker(Form form)
  {
    super(form);
  }

  @Override
  void click()
  {
    String[] items = elements;
    new AlertDialog.Builder(form).setItems(items, (dialog, which) -> {
      selection = items[which];
      EventDispatcher.dispatchEvent(form, this, "AfterPicking");
    }).show();
  }

  public void Elements(List<?> list)
  {
    elements = list.stream().map(String::valueOf).toArray(String[]::new);
  }

  public String Selection()
  {
    return selection;
  }
}
