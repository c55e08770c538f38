/*
 * Creates a new ModuleInstallClientImpl for the given context on every call.
 */
package app.moduleinstall;

import android.content.Context;

import moduleinstallimpl.ModuleInstallClientImpl;

public final class ModuleInstalls {

  public static ModuleInstallClient getClient(Context context) {
    return new ModuleInstallClientImpl(context);
  }
}
