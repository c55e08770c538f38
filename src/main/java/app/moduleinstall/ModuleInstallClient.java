/*
 * Client for checking whether optional modules are available and for requesting their
 * installation, with both results delivered asynchronously as Task objects.
 */
package app.moduleinstall;

import api.Api;
import api.ApiClient;
import api.ModuleApi;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import tasks.Task;

public interface ModuleInstallClient extends ApiClient<Api.ApiOptions.NoOptions> {

  /**
   * Takes any number of ModuleApi values; the returned Task has no declared result type.
   */
  Task areModulesAvailable(ModuleApi... apis);

  Task<ModuleInstallResponse> installModules(ModuleInstallRequest request);
}
