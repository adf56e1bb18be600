// Stand-in for App Inventor's EventDispatcher: hands a component's event to the form's handlers.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public class EventDispatcher
{
  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    form.registeredEvents.computeIfAbsent(eventName, k -> new LinkedHashSet<>()).add(componentName);
  }

  /**
   * Is passed the form; App Inventor's version gets it from the component.
   */
  public static boolean dispatchEvent(Form form, Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String name : form.registeredEvents.getOrDefault(eventName, Set.of()))
      handled |= form.dispatchEvent(component, name, eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
