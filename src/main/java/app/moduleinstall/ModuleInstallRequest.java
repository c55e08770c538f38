/*
 * Describes an install request: a non-empty list of ModuleApi values, an optional listener with an
 * optional executor, and a parallel install flag. The constructor enforces its rules. Builder
 * collects APIs and passes its own list straight through, so the built request keeps that same
 * list object.
 */
package app.moduleinstall;

import api.ModuleApi;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ModuleInstallRequest {
  public final List<ModuleApi> apis;
  public final ModuleInstallListener listener;
  public final Executor executor;
  public final boolean parallelEnabled;

  public ModuleInstallRequest(
      List<ModuleApi> apis,
      ModuleInstallListener listener,
      Executor executor,
      boolean isParallelInstallEnabled,
      RequestMarker marker) {
    // The null check comes first so that the isEmpty call below cannot throw NullPointerException.
    // A null list fails here and an empty list fails on the next line.
    Preconditions.checkNotNull(apis, "APIs must not be null.");
    Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
    // An executor without a listener is rejected. A listener without an executor, or neither, is
    // allowed.
    if (executor != null) {
      Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
    }
    this.apis = apis;
    this.listener = listener;
    this.executor = executor;
    this.parallelEnabled = isParallelInstallEnabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public List<ModuleApi> getApis() {
    return apis;
  }

  public ModuleInstallListener getListener() {
    return listener;
  }

  public Executor getExecutor() {
    return executor;
  }

  public final boolean isParallelEnabled() {
    return parallelEnabled;
  }

  public static class Builder {
    public final List<ModuleApi> apis = new ArrayList<>();
    public ModuleInstallListener listener;
    public Executor executor;
    /**
     * Parallel install defaults to true unless this field is changed before build.
     */
    public boolean parallelEnabled = true;

    public Builder addApi(ModuleApi module) {
      apis.add(module);
      return this;
    }

    public ModuleInstallRequest build() {
      // Calling build with no added APIs fails the constructor's empty-list check.
      return new ModuleInstallRequest(apis, listener, executor, parallelEnabled, null);
    }
  }
}
