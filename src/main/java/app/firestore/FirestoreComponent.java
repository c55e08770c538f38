/*
 * Stores the given AppInstance and registers itself as that container's AppLifecycleListener while
 * still inside the constructor. Lifecycle callbacks can therefore reach this object from the
 * moment registration returns.
 */
package app.firestore;

import android.content.Context;

import app.AppInstance;
import app.AppLifecycleListener;
import appcheck.AppCheckProvider;
import auth.AuthProvider;
import inject.Deferred;

import java.util.HashMap;

public class FirestoreComponent implements AppLifecycleListener {
  public final AppInstance componentContainer;

  public FirestoreComponent(
      Context context,
      AppInstance componentContainer,
      Deferred<AuthProvider> authProvider,
      AppCheckProvider appCheckProvider) {
    new HashMap<>();
    // The container is stored before registration, so the field is set before any callback could
    // read it.
    this.componentContainer = componentContainer;
    // Registers this component as a lifecycle listener of the given container.
    this.componentContainer.addLifecycleListener(this);
  }
}
