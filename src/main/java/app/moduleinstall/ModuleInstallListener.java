/*
 * Callback interface with one method that receives each ModuleInstallStatusUpdate.
 */
package app.moduleinstall;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface ModuleInstallListener {
  void onStatusUpdate(ModuleInstallStatusUpdate moduleInstallStatusUpdate);
}
